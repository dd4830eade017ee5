/*
 * Implements IdCardReader by forwarding each call to a static native method of IdCardNative and
 * adapting the result. Integer status codes become ResultCode constants through
 * ResultCode.fromCode, text byte arrays are decoded as GBK by decodeGbk, and enum arguments are
 * sent as their code field. The class keeps no fields of its own. getErrorMessage and showMessage
 * turn a ResultCode into a Chinese message that is logged and, when a Context is given, shown as a
 * toast.
 */
package com.syrirex;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

public class IdCardReaderImpl implements IdCardReader, Serializable {

    @Override
    public ResultCode initWithContext(Context context, String routInteger) {
        int ret = IdCardNative.a(context, routInteger);
        // fromCode searches the constants linearly; an engine value with no constant, such as 3,
        // comes back as null rather than an exception, so callers must check before using the
        // result.
        return ResultCode.fromCode(ret);
    }

    @Override
    public ResultCode processRequest(RecognizeType type) {
        int requestCode = type.code;
        // type.code is read before the native call, so a null type throws NullPointerException and
        // nothing reaches the engine.
        int ret = IdCardNative.a(type.code);
        return ResultCode.fromCode(ret);
    }

    @Override
    public ResultCode initWithPath(String path) {
        int ret = IdCardNative.a(path);
        return ResultCode.fromCode(ret);
    }

    @Override
    public ResultCode readEngineLog() {
        int log = IdCardNative.b();
        ResultCode resultCode = ResultCode.fromCode(log);
        // The mapped code is passed with a null context and the tag "enginelog", so a known
        // network error is written to the Android log without a toast; codes such as TR_OK have no
        // case and log nothing.
        getErrorMessage(null,"enginelog",resultCode);
        return resultCode;
    }

    @Override
    public ResultCode readStatus() {
        int status = IdCardNative.c();
        return ResultCode.fromCode(status);
    }

    @Override
    public String getDeviceInfo() {
        byte[] info = IdCardNative.a() ;
        // decodeGbk returns null for a null array, so this and the other text getters can return
        // null.
        return decodeGbk(info);
    }

    @Override
    public String getNameText() {
        byte[] info = IdCardNative.d() ;
        return decodeGbk(info);
    }

    @Override
    public String getAddressText() {
        byte[] info = IdCardNative.e() ;
        return decodeGbk(info);
    }

    @Override
    public String getIssueText() {
        byte[] info = IdCardNative.f() ;
        return decodeGbk(info);
    }

    @Override
    public String getPeriodText() {
        byte[] info = IdCardNative.g() ;
        return decodeGbk(info);
    }

    @Override
    public String getFieldText(IdField idField) {
        // IdField codes are not contiguous (TIC_PRICE is 61 while TBANK_NUM is 36), so the code
        // field, not the ordinal, identifies the field.
        byte[] info = IdCardNative.b(idField.code) ;
        return decodeGbk(info);
    }

    @Override
    public ResultCode getLastResult() {
        int lastResult = IdCardNative.i();
        return ResultCode.fromCode(lastResult);
    }

    @Override
    public ResultCode recognizeBitmap(Bitmap bitmap) {
        int i = IdCardNative.a(bitmap);
        return ResultCode.fromCode(i);
    }

    @Override
    public ResultCode loadFileInfo(String value) {
        int i = IdCardNative.b(value);
        return ResultCode.fromCode(i);
    }

    @Override
    public ResultCode setConfigPath(String value) {
        int i = IdCardNative.c(value);
        return ResultCode.fromCode(i);
    }

    @Override
    public byte[] getPhotoBytes() {
        return IdCardNative.j();
    }

    @Override
    public int getPhotoLength() {
        return IdCardNative.k() ;
    }

    @Override
    public byte[] getFieldBytes(IdField idField) {
        return IdCardNative.c(idField.code)  ;
    }

    @Override
    public int getDecodeResult() {
        return IdCardNative.l() ;
    }

    @Override
    public ResultCode setSettingInt(ConfigOption option, int value) {
        // option.code selects the setting, e.g. 8 for T_SET_RECMODE; the int and String values
        // reach two different native overloads chosen by the value type.
        int i = IdCardNative.a(option.code, value);
        return ResultCode.fromCode(i);
    }

    @Override
    public ResultCode setSettingString(ConfigOption option, String value) {
        int i = IdCardNative.a(option.code, value);
        return ResultCode.fromCode(i);
    }

    @Override
    public int getSettingInt(ConfigOption option) {
        // Returns the engine's value as is, without a ResultCode mapping.
        return IdCardNative.d(option.code);
    }

    @Override
    public RecognizeType getRecord() {
        // The engine's record code is mapped through RecognizeType.fromCode.
        return RecognizeType.fromCode(IdCardNative.h()) ;
    }

    @Override
    public ResultCode getBankCardInfo() {
        int i = IdCardNative.m() ;
        return ResultCode.fromCode(i);
    }

    @Override
    public int processCallback(DataHandler handler) {
        return IdCardNative.a(handler);
    }

    @Override
    public int queryArea(int left, int top, int width, int height) {
        return IdCardNative.a(left,top,width,height);
    }

    @Override
    public String getBankField(BankQueryType id, String key) {
        // id.code is sent together with key, e.g. 2 for T_GET_BANK_NAME, and the reply bytes are
        // decoded as GBK.
        byte[] info = IdCardNative.b(id.code,key);
        return decodeGbk(info);
    }

    @Override
    public int queryInt(int key) {
        return IdCardNative.e(key);
    }

    @Override
    public String decodeGbk(byte[] result) {
        // A null array skips decoding and falls through to the final null return.
        if (result != null) {
            try {
                return new String(result, "GBK");
            } catch (UnsupportedEncodingException exception) {
                // An unsupported charset is only printed; control then reaches the null return
                // below.
                exception.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Logs the message under the tag and shows it as a toast when a context is given.
     */
    String showMessage(Context context, String tag, String info) {
        // Logging is skipped for a null tag and the toast for a null context, so passing both as
        // null only returns info.
        if (tag != null) Log.i(tag, info);
        if (context != null) Toast.makeText(context, info, Toast.LENGTH_SHORT).show();

        return info;
    }

    /**
     * Gives messages for codes 1001–1011, 1100, 1101 and 2001–2007; TR_FAIL, TR_OK, TR_TIME_OUT,
     * TR_BUILD_ERR and TR_NO_SUPPOR have no case, so info stays empty and nothing is logged or
     * shown. Example: ERR_HTTP_RECEIVE_1009 logs, toasts and returns the 次数不足 text.
     */
    public String getErrorMessage(Context context, String tag, ResultCode status) {
        String info = "";

        // Checked before the switch because switching on a null enum throws NullPointerException;
        // this branch shows a fixed notice but returns the empty string rather than that notice.
        if (status == null) {
            showMessage(context, tag, "mStatus 异常，请联系管理员");
            return "";
        }
        else {

            switch (status) {
                case ERR_HTTP_LOCAL_2001: {
                    info = showMessage(context, tag, "2001异常");
                    break;
                }
                case ERR_HTTP_LOCAL_2002: {
                    info = showMessage(context, tag, "连接失败");
                    break;
                }
                case ERR_HTTP_LOCAL_2003: {
                    info = showMessage(context, tag, "模式设置失败");
                    break;
                }
                case ERR_HTTP_LOCAL_2004: {
                    info = showMessage(context, tag, "连接超时");
                    break;
                }
                case ERR_HTTP_LOCAL_2005: {
                    info = showMessage(context, tag, "数据发送失败");
                    break;
                }
                case ERR_HTTP_LOCAL_2006: {
                    info = showMessage(context, tag, "数据异常");
                    break;
                }
                case ERR_HTTP_RECEIVE_2007: {
                    // The same text is used for ERR_HTTP_RECEIVE_1101 below, so the two are told
                    // apart only by the code.
                    info = showMessage(context, tag, "服务器异常");
                    break;
                }
                case ERR_HTTP_RECEIVE_1001: {
                    info = showMessage(context, tag, "账号为空");
                    break;
                }
                case ERR_HTTP_RECEIVE_1002: {
                    info = showMessage(context, tag, "密码为空");
                    break;
                }
                case ERR_HTTP_RECEIVE_1003: {
                    info = showMessage(context, tag, "sign null");
                    break;
                }
                case ERR_HTTP_RECEIVE_1004: {
                    info = showMessage(context, tag, "sign error");
                    break;
                }
                case ERR_HTTP_RECEIVE_1005: {
                    info = showMessage(context, tag, "账号不存在");
                    break;
                }
                case ERR_HTTP_RECEIVE_1006: {
                    info = showMessage(context, tag, "账号被禁用");
                    break;
                }
                case ERR_HTTP_RECEIVE_1007: {
                    info = showMessage(context, tag, "账号密码错误");
                    break;
                }
                case ERR_HTTP_RECEIVE_1008: {
                    info = showMessage(context, tag, "计费账号为空");
                    break;
                }
                case ERR_HTTP_RECEIVE_1009: {
                    info = showMessage(context, tag, "次数不足");
                    break;
                }
                case ERR_HTTP_RECEIVE_1010: {
                    info = showMessage(context, tag, "pid null");
                    break;
                }
                case ERR_HTTP_RECEIVE_1011: {
                    info = showMessage(context, tag, "pid error");
                    break;
                }
                case ERR_HTTP_RECEIVE_1100: {
                    info = showMessage(context, tag, "身份证号码为空");
                    break;
                }
                case ERR_HTTP_RECEIVE_1101: {
                    info = showMessage(context, tag, "服务器异常");
                    break;
                }
            }
        }

        return info;
    }
}
