package tw.com.soltadex.sgs.android.gamebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.beldara.twgame.sdk.OMGGameSDK;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.account.AccountActivity;
import com.beldara.twgame.sdk.function.account.fragment.GuestLoginFragment;
import com.beldara.twgame.sdk.function.account.fragment.LoginChoiceChannelFragment;
import com.beldara.twgame.sdk.function.account.fragment.ReLoginFragment;
import com.beldara.twgame.sdk.internal.PayChannelInfo;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Screens.server();
    }

    static <T extends Fragment> T fragment(Screens screens, Class<T> type) {
        if (!(screens.top() instanceof FragmentActivity)) {
            return null;
        }
        for (Fragment fragment : ((FragmentActivity) screens.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Taps the login channel of this partner type on the channel choice screen. */
    static void chooseChannel(Screens screens, int partnerType) {
        screens.runUntil(() -> channelGrid(screens) != null);
        GridView grid = channelGrid(screens);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((PayChannelInfo) grid.getAdapter().getItem(i)).getPartnerTypeId() == partnerType) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no channel " + partnerType);
    }

    static GridView channelGrid(Screens screens) {
        LoginChoiceChannelFragment choice = fragment(screens, LoginChoiceChannelFragment.class);
        ViewPager pager = choice == null ? null : (ViewPager) choice.getView().findViewById(R.id.vp_choice_login_channel);
        return pager == null || pager.getChildCount() == 0 ? null : (GridView) pager.getChildAt(0);
    }

    static String lastUnityMessage() {
        return UnityPlayer.sentMessages.isEmpty() ? "" : UnityPlayer.sentMessages.get(UnityPlayer.sentMessages.size() - 1);
    }

    @After
    public void destroySdk() {
        OMGGameSDK.destroy(RuntimeEnvironment.getApplication());
    }

    /** Logs in as a new guest from the game's Login, as far as Unity's LoginSuccess. */
    static UnityPlayerActivity guestLogin(Screens screens) {
        UnityPlayerActivity game = UnityPlayerActivityTest.startGame(screens);
        UnityPlayer.sentMessages.clear();
        game.Login();
        // An account saved earlier in this run opens the re-login screen, which leads to the choice.
        screens.runUntil(() -> channelGrid(screens) != null || fragment(screens, ReLoginFragment.class) != null);
        if (fragment(screens, ReLoginFragment.class) != null) {
            fragment(screens, ReLoginFragment.class).getView().findViewById(R.id.btn_to_first_login).performClick();
        }
        chooseChannel(screens, 1001);
        screens.runUntil(() -> fragment(screens, GuestLoginFragment.class) != null);
        GuestLoginFragment.getDialog(fragment(screens, GuestLoginFragment.class)).dialog.findViewById(R.id.btn_retry).performClick();
        screens.runUntil(() -> lastUnityMessage().startsWith("OMGSDK.LoginSuccess("));
        return game;
    }

    /** Logs in again on the re-login screen that the game's Login opens for a known account. */
    static void reLogin(Screens screens, UnityPlayerActivity game) {
        UnityPlayer.sentMessages.clear();
        game.Login();
        screens.runUntil(() -> fragment(screens, ReLoginFragment.class) != null);
        fragment(screens, ReLoginFragment.class).getView().findViewById(R.id.btn_login).performClick();
        screens.runUntil(() -> lastUnityMessage().startsWith("OMGSDK.LoginSuccess("));
    }

    @Test
    public void guestLoginReachesUnity() {
        guestLogin(new Screens());
        assertEquals("OMGSDK.LoginSuccess(" + SDKData.Instance.getToken() + "|" + SDKData.Instance.getgid() + ")", lastUnityMessage());
    }

    @Test
    public void logoutThenLoginTakesTheReLoginPath() throws Exception {
        Screens screens = new Screens();
        UnityPlayerActivity game = guestLogin(screens);
        Method logout = UnityPlayerActivity.class.getDeclaredMethod("Logout");
        logout.setAccessible(true);
        logout.invoke(game);
        assertEquals("OMGSDK.LogoutSuccess()", lastUnityMessage());
        reLogin(screens, game);
    }

    @Test
    public void savedAccountComesBackOnTheNextStart() {
        guestLogin(new Screens());
        String guestGid = SDKData.Instance.getgid();
        OMGGameSDK.destroy(RuntimeEnvironment.getApplication());
        Screens screens = new Screens();
        reLogin(screens, UnityPlayerActivityTest.startGame(screens));
        assertEquals(guestGid, SDKData.Instance.getgid());
    }
}
