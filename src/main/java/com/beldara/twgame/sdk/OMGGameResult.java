/*
 * Result codes returned to the game for SDK calls. Every success code is 0, and each failure or
 * cancel code is a negative number grouped by operation, such as -1001 for init and -5001 for
 * payment.
 */
package com.beldara.twgame.sdk;

/*
 * title：SDK接口调用结果码
 */
@SuppressWarnings("unused")
public class OMGGameResult {
    /** 未知错误 **/
    public static final int RESULT_CODE_UNKNOWN = Integer.MIN_VALUE;
    /** 接口调用成功 **/
    public static final int RESULT_CODE_SUCCESS = 0;
    /** 接口调用失败 **/
    public static final int RESULT_CODE_FAIL = -1;




    //////////////////////////////////////////////////////////////////////////////////////////////////
    //////////                          接入回调结果使用的返回码                           ////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////


    public static final int INIT_RESULT_CODE_SUCCESS = RESULT_CODE_SUCCESS;
    public static final int INIT_RESULT_CODE_FAIL = -1001;

    public static final int LOGIN_RESULT_CODE_SUCCESS = RESULT_CODE_SUCCESS;
    public static final int LOGIN_RESULT_CODE_FAIL = -2001;// 登录失败或其他错误
    public static final int LOGIN_RESULT_CODE_CANCEL = -2002;// 登录取消
    public static final int LOGIN_RESULT_CODE_LOGOUT = -2003;// 登出

    public static final int CHANGE_ACCOUNT_RESULT_CODE_SUCCESS = RESULT_CODE_SUCCESS;
    /**
     * These reuse the login values -2001 and -2002, so a code alone cannot tell a change-account
     * failure from a login failure; the broadcast action or callback that carried it decides which
     * one it is.
     */
    public static final int CHANGE_ACCOUNT_RESULT_CODE_FAIL = -2001;// 登录失败了或者其他错误
    public static final int CHANGE_ACCOUNT_RESULT_CODE_CANCEL = -2002;// 登录取消

    public static final int BIND_RESULT_CODE_SUCCESS = RESULT_CODE_SUCCESS;
    public static final int BIND_RESULT_CODE_FAIL = -3001;// 绑定失败
    public static final int BIND_RESULT_CODE_CANCEL = -3002;// 绑定取消

    public static final int PAY_RESULT_CODE_SUCCESS = RESULT_CODE_SUCCESS;
    public static final int PAY_RESULT_CODE_FAIL = -5001;// 支付失败或其他错误
    public static final int PAY_RESULT_CODE_CANCEL = -5002;// 支付取消

}
