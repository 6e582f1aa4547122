/*
 * Pairs a numeric result code with a readable message built from GooglePayHelper's description of
 * that code; code 0 counts as success and -1005 as a user cancel.
 */
package com.beldara.twgame.sdk.internal;

public class ApiResult {
    public int code;
    public String message;

    public ApiResult(int code, String message) {
        this.code = code;
        // A null or blank message falls back to the code's description alone; otherwise the
        // description is appended, e.g. "timeout (response: <description>)".
        if (message == null || message.trim().length() == 0) {
            this.message = GooglePayHelper.getResultDescription(code);
        } else {
            this.message = message + " (response: " + GooglePayHelper.getResultDescription(code) + ")";
        }
    }

    public String getMessage() {
        return this.message;
    }

    public int getCode() {
        return this.code;
    }

    public boolean isUserCancelled() {
        return this.code == -1005;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public boolean isSuccess() {
        return this.code == 0;
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
