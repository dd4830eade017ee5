/*
 * Declares the recognition API over the native engine: setup and recognition calls, plus getters
 * for the recognised text, bytes and codes. Calls that report success or failure return
 * ResultCode, while photo length, decode result, settings, callback, area and integer queries
 * return the engine's raw int.
 */
package com.syrirex;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.Serializable;

public interface IdCardReader extends Serializable {

    /**
     * 初始化读卡环境，用于执行各种动作。
     * @param context 读卡器使用的上下文。
     * @return 操作的返回信息，具见代码
     */
    ResultCode initWithContext(Context context, String routInteger);
    ResultCode processRequest(RecognizeType type);

    ResultCode initWithPath(String config);
    ResultCode readStatus();
    ResultCode recognizeBitmap(Bitmap bitmap);
    ResultCode getLastResult();
    ResultCode getBankCardInfo();
    ResultCode readEngineLog();
    ResultCode loadFileInfo(String imgPath);
    ResultCode setConfigPath(String config);

    ResultCode setSettingInt(ConfigOption option, int value);
    ResultCode setSettingString(ConfigOption option, String value);

    /**
     * Turns engine text bytes into a String; in IdCardReaderImpl a null array or an unsupported
     * charset yields null.
     */
    String decodeGbk(byte[] result);

    /**
     * 获得设备信息
     * @return 设备信息结果
     */
    String getDeviceInfo();

    String getBankField(BankQueryType id, String key);

    String getFieldText(IdField idField);

    String getNameText();
    String getAddressText();
    String getIssueText();
    String getPeriodText();
    byte[] getPhotoBytes();
    byte[] getFieldBytes(IdField idField);

    RecognizeType getRecord();
    int getPhotoLength();
    int getDecodeResult();
    int getSettingInt(ConfigOption option);
    /**
     * Unlike the setters, the result stays a raw int and is not mapped to ResultCode.
     */
    int processCallback(DataHandler handler);
    int queryArea(int left, int top, int width, int height);
    int queryInt(int key);
}
