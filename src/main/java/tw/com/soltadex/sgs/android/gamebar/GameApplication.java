/*
 * The game's application: hands the SDK its application-level set-up before any screen opens.
 */
package tw.com.soltadex.sgs.android.gamebar;

import android.app.Application;

import com.beldara.twgame.sdk.OMGGameSDK;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        OMGGameSDK.initApplication(this);
    }
}
