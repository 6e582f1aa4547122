/*
 * Builds javascript: URLs that call the page functions GLogin or FBLogin with two escaped,
 * single-quoted string arguments.
 */
package com.beldara.twgame.sdk.internal;

public class JsScriptBuilder {

    public static String buildGLoginScript(String account, String idToken) {
        return "javascript:GLogin('" + escape(account) + "', '" + escape(idToken) + "')";
    }

    public static String buildFbLoginScript(String account, String accessToken) {
        return "javascript:FBLogin('" + escape(account) + "', '" + escape(accessToken) + "')";
    }

    // 转义后可安全放入单引号包围的JS字符串
    private static String escape(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added later for quotes and line
        // breaks are not doubled again: a'b becomes a\'b. A null value comes back as null and
        // appears in the script as the text null.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }
}
