/*
 * Checked exception that carries an ApiResult. Every constructor leads to the one taking a result
 * and a cause, which uses the result's message as the exception message and keeps the result for
 * getError.
 */
package com.beldara.twgame.sdk.internal;

public class ApiException extends Exception {
    public ApiResult error;

    public ApiException(int result, String message) {
        this(new ApiResult(result, message), null /* cause */);

    }

    public ApiException(int result, String message, Exception cause) {
        this(new ApiResult(result, message), cause);
    }

    public ApiException(ApiResult errorResult) {
        this(errorResult, null);
    }

    public ApiException(ApiResult errorResult, Exception cause) {
        super(errorResult.getMessage(), cause);
        error = errorResult;
    }

    public ApiResult getError() {
        return error;
    }
}
