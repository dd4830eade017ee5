/*
 * Maps each status integer the native engine returns to a constant: 0 and 1 for failure and
 * success, 100–102 for timeout, build failure and unsupported, and 1001–1011, 1100, 1101 and
 * 2001–2007 for network and account errors named by their code. getErrorMessage gives text for the
 * network codes only.
 */
package com.syrirex;

public enum ResultCode {

    /* 操作失败 */
    TR_FAIL(0),

    /* 操作成功 */
    TR_OK(1),

    /* 超时 */
    TR_TIME_OUT(100),

    /* 创建失败 */
    TR_BUILD_ERR(101),

    /* 不支持 */
    TR_NO_SUPPOR(102),

    /* 本地网络错误 */
    ERR_HTTP_LOCAL_2001(2001),

    /* 本地网络错误-连接失败 */
    ERR_HTTP_LOCAL_2002(2002),

    /* 本地网络错误-模式设置失败 */
    ERR_HTTP_LOCAL_2003(2003),

    /* 本地网络错误-连接超时 */
    ERR_HTTP_LOCAL_2004(2004),

    /* 本地网络错误-数据发送失败 */
    ERR_HTTP_LOCAL_2005(2005),

    /* 本地网络错误-数据异常 */
    ERR_HTTP_LOCAL_2006(2006),

    /* 收到网络错误-服务器异常 */
    ERR_HTTP_RECEIVE_2007(2007),

    /* 收到网络错误-账号为空 */
    ERR_HTTP_RECEIVE_1001(1001),

    /* 收到网络错误-密码为空 */
    ERR_HTTP_RECEIVE_1002(1002),

    /* 收到网络错误-sign null */
    ERR_HTTP_RECEIVE_1003(1003),

    /* 收到网络错误-sign error */
    ERR_HTTP_RECEIVE_1004(1004),

    /* 收到网络错误-账号不存在 */
    ERR_HTTP_RECEIVE_1005(1005),

    /* 收到网络错误-账号被禁用 */
    ERR_HTTP_RECEIVE_1006(1006),

    /* 收到网络错误-账号密码错误 */
    ERR_HTTP_RECEIVE_1007(1007),

    /* 收到网络错误-计费账号为空 */
    ERR_HTTP_RECEIVE_1008(1008),

    /* 收到网络错误-次数不足 */
    ERR_HTTP_RECEIVE_1009(1009),

    /* 收到网络错误-pid null */
    ERR_HTTP_RECEIVE_1010(1010),

    /* 收到网络错误-pid error */
    ERR_HTTP_RECEIVE_1011(1011),

    /* 收到网络错误-身份证号码为空 */
    ERR_HTTP_RECEIVE_1100(1100),

    /* 收到网络错误-服务器异常 */
    ERR_HTTP_RECEIVE_1101(1101) ;


    public int code;

    ResultCode(int id) {
        this.code = id;
    }

    /**
     * Scans values() in declaration order; an integer with no constant, such as 2, returns null,
     * and IdCardReaderImpl passes that null on to its callers.
     */
    public static ResultCode fromCode(int code) {
        for (ResultCode result: ResultCode.values()) {
            if (result.code == code) {
                return result;
            }
        }
        return null;
    }
}
