/*
 * Checks the game's start-up against the local server. startGame clears the log, opens
 * UnityPlayerActivity and polls the "Unity SDK:" log tag until the init success message appears.
 * The refusal test removes the game's entry from the shared server so init is refused, cancels the
 * InitActivity dialog, and expects the failure message and a finishing game; the finally block
 * puts the entry back for later tests.
 */
package tw.com.soltadex.sgs.android.gamebar;

import static org.junit.Assert.assertTrue;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.InitActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class UnityPlayerActivityTest extends GameTest {
    static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity SDK:")) {
            if (item.msg.equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the game and waits for its init callback. */
    static UnityPlayerActivity startGame(Screens screens) {
        // Without clearing, a success line logged by an earlier test would end the wait at once.
        ShadowLog.clear();
        UnityPlayerActivity game = screens.start(UnityPlayerActivity.class);
        screens.runUntil(() -> logged("初始化成功"));
        return game;
    }

    @Test
    public void initReachesTheServerAndCallsBack() {
        startGame(new Screens());
    }

    @Test
    public void refusedInitClosesTheGame() throws Exception {
        Screens screens = new Screens();
        String company = Screens.server().games.remove("YOUR_GAME_ID");
        try {
            UnityPlayerActivity game = screens.start(UnityPlayerActivity.class);
            screens.runUntil(() -> screens.top() instanceof InitActivity
                    && InitActivity.getInitHelper((InitActivity) screens.top()).isShowing());
            InitActivity.getInitHelper((InitActivity) screens.top()).dialog.findViewById(R.id.btn_cancel).performClick();
            screens.runUntil(() -> logged("初始化失败"));
            assertTrue(game.isFinishing());
        } finally {
            Screens.server().games.put("YOUR_GAME_ID", company);
        }
    }
}
