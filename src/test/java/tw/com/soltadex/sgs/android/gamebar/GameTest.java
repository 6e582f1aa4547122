package tw.com.soltadex.sgs.android.gamebar;

import com.beldara.twgame.sdk.OMGGameSDK;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tests' common part: the local server for the run, and the SDK destroyed after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Screens.server();
    }

    /** The game's exit path, so that the next test starts the SDK afresh. */
    @After
    public void destroySdk() {
        OMGGameSDK.destroy(RuntimeEnvironment.getApplication());
    }
}
