package tw.com.soltadex.sgs.android.gamebar;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Screens.server();
    }

    static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity SDK:")) {
            if (item.msg.equals(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void initReachesTheServerAndCallsBack() {
        Screens screens = new Screens();
        screens.start(UnityPlayerActivity.class);
        screens.runUntil(() -> logged("初始化成功"));
    }
}
