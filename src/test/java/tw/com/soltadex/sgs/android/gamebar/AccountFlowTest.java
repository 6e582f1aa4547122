package tw.com.soltadex.sgs.android.gamebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.account.AccountActivity;
import com.beldara.twgame.sdk.function.account.fragment.GuestLoginFragment;
import com.beldara.twgame.sdk.function.account.fragment.LoginChoiceChannelFragment;
import com.beldara.twgame.sdk.internal.PayChannelInfo;
import com.unity3d.player.UnityPlayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void guestLoginReachesUnity() {
        Screens screens = new Screens();
        UnityPlayerActivity game = screens.start(UnityPlayerActivity.class);
        screens.runUntil(() -> UnityPlayerActivityTest.logged("初始化成功"));
        game.Login();
        chooseChannel(screens, 1001);
        screens.runUntil(() -> fragment(screens, GuestLoginFragment.class) != null);
        GuestLoginFragment.getDialog(fragment(screens, GuestLoginFragment.class)).dialog.findViewById(R.id.btn_retry).performClick();
        screens.runUntil(() -> lastUnityMessage().startsWith("OMGSDK.LoginSuccess("));
        assertTrue(lastUnityMessage().endsWith("|" + SDKData.Instance.getgid() + ")"));
    }
}
