/*
 * Enumerates engine settings, each with the integer code that IdCardReaderImpl passes to its
 * native setter and getter calls.
 */
package com.syrirex;

public enum ConfigOption {

    /* 仅仅解析卡号 */
    T_ONLY_CARD_NUM(1),

    /* 是否需要解析头像 */
    T_SET_HEADIMG(2),

    /* 设置日志保存目录 */
    T_SET_LOGPATH(4),

    /* 版本 */
    T_SET_VERSION(5),

    /* 设置获得头像的模式 */
    T_SET_HEADIMGBUFMODE(6),

    /* 开启或关闭纠黑边功能 */
    T_SET_NDCORRECTION(7),

    /* 设置识别模式 */
    T_SET_RECMODE(8),

    /* 设置识别范围 */
    T_SET_AREA_LEFT(9),
    T_SET_AREA_TOP(16),
    T_SET_AREA_WIDTH(17),
    T_SET_AREA_HEIGHT(18),
    T_SET_BANK_LINE_STREAM(19),

    /* 设置SSC姓名区域 */
    T_SET_SSC_AREA_NAME(20),

    /* 设置是否需要做翻拍判断 */
    T_SET_CHECKCOPY_MODE(22),

    /* 设置认证参数 */
    T_SET_PER_CALL_ACCOUNT(23),
    T_SET_PER_CALL_PASSWORD(24),
    T_SET_PER_CALL_SERVERURL(25),
    T_SET_PER_CALL_TIMEOUT(32);

    public int code;

    ConfigOption(int id) {
        this.code = id;
    }

    /**
     * Codes are not contiguous: 9 is followed by 16, 17 and 18, and 3, 10–15, 21 and 26–31 have no
     * constant, so fromCode(10) returns null.
     */
    public static ConfigOption fromCode(int code) {
        for (ConfigOption query: ConfigOption.values()) {
            if (query.code == code) {
                return query;
            }
        }
        return null;
    }
}
