/*
 * Integer result codes used by the callbacks. InitResultCallback treats CODE_SUCCESS (1) as
 * success. The login and bind callbacks branch on CODE_VERIFY_SMS, CODE_RESET_PASSWORD,
 * CODE_PASSWORD_NEEDED, CODE_1314 and CODE_ACCOUNT_NOT_FOUND and send other codes to their failure
 * paths.
 */
package com.beldara.twgame.sdk.internal;

public class ResultCodes {
    public static final int CODE_SUCCESS = 1;
    /**
     * The lowest int value, so it cannot equal any of the positive codes listed here.
     */
    public static final int CODE_UNKNOWN = Integer.MIN_VALUE;
    public static final int CODE_NO_CONTENT = 204;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_SERVER_ERROR = 999;
    public static final int CODE_NETWORK_ERROR = 1001;
    public static final int CODE_TIMEOUT = 1002;
    public static final int CODE_LOGIN_ERROR = 1101;
    public static final int CODE_PASSWORD_ERROR = 1102;
    public static final int CODE_REGISTER_ERROR = 1201;
    public static final int CODE_ACCOUNT_EXISTS = 1202;

    /**
     * Codes that the callbacks give no meaning of their own are named only by number. The others
     * are named for the screen their callers open: SMS verification, password reset, the password
     * step, or registration when the server knows no such account.
     */
    public static final int CODE_1303 = 1303;
    public static final int CODE_1304 = 1304;
    public static final int CODE_1305 = 1305;
    public static final int CODE_1306 = 1306;
    public static final int CODE_VERIFY_SMS = 1307;
    public static final int CODE_1308 = 1308;
    public static final int CODE_1309 = 1309;
    public static final int CODE_1310 = 1310;
    public static final int CODE_RESET_PASSWORD = 1311;
    public static final int CODE_1312 = 1312;
    public static final int CODE_PASSWORD_NEEDED = 1313;
    public static final int CODE_1314 = 1314;
    public static final int CODE_ACCOUNT_NOT_FOUND = 1401;

    public static final int CODE_1402 = 1402;
    public static final int CODE_1403 = 1403;
    public static final int CODE_1404 = 1404;
}
