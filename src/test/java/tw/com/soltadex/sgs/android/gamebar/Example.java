package tw.com.soltadex.sgs.android.gamebar;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: the game's side under Robolectric against the local server. It opens
 * UnityPlayerActivity (which runs Init), does what -Dexample names (Init, Login, Bind,
 * ChangeAccount, Pay or Personal; the last four sign in as a guest first) and prints the game's
 * log, the messages sent to Unity and the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        String example = System.getProperty("example", "Init");
        Screens.server();
        Screens screens = new Screens();
        UnityPlayerActivity game = example.equals("Init") || example.equals("Login")
                ? UnityPlayerActivityTest.startGame(screens) : AccountFlowTest.guestLogin(screens);
        switch (example) {
            case "Login":
                game.Login();
                break;
            case "Bind":
                game.Bind();
                break;
            case "ChangeAccount":
                game.ChangeAccount();
                break;
            case "Pay":
                game.Pay("ORDER-1", "gem100", "100 gems", 30f, "TWD", "server 1");
                break;
            case "Personal":
                game.Personal();
                break;
            default:
                break;
        }
        // Lets the screen open and load from the server.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            screens.step();
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity SDK:")) {
            System.out.println("Game log: " + item.msg);
        }
        System.out.println("Messages sent to Unity: " + UnityPlayer.sentMessages);
        Activity top = screens.top();
        String screen = top.getClass().getSimpleName();
        if (top instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                screen += fragment.isVisible() ? " > " + fragment.getClass().getSimpleName() : "";
            }
        }
        System.out.println("Screen open: " + screen);
    }
}
