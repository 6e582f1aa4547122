/*
 * Where the SDK's log goes: the application context and whether it is also written to a file.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

public class LogOutput {
    public final Context context;
    public final boolean toFile;

    public LogOutput(Context context, boolean toFile) {
        this.context = context;
        this.toFile = toFile;
    }
}
