package cn.org.bjca.signet.component.ocr.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Messages for the ERR_CODE values handed to CaptureLauncher.onResult, keyed by the code.
 */
public class ErrorMessages {

    /**
     * Shared and mutable. Look up with messages.get(code); an unknown code gives null.
     */
    public static Map<String, String> messages = new HashMap<String, String>();

    static {
        messages.put("0x00000000", "识别成功");
        messages.put("0x11000001", "用户取消拍摄");
        messages.put("0x12200000", "相机打开失败:");
        messages.put("0x14100001", "没有相机权限");
    }
}
