/*
 * Transparent hop between the game and an SDK screen. GameSdkFacade stores a launcher here and
 * starts this activity; it launches the launcher's target for a result, hands that result to the
 * launcher's callback and closes.
 */
package com.beldara.twgame.sdk.function;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.beldara.twgame.sdk.internal.ActivityLauncher;

public class AssistActivity extends Activity {
    public static ActivityLauncher launcher;

    public static void setLauncher(ActivityLauncher activityLauncher) {
        launcher = activityLauncher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (launcher == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            launcher.launch(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (launcher != null && launcher.onActivityResult(this, requestCode, resultCode, data)) {
            finish();
        }
    }
}
