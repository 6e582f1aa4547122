/*
 * End-to-end account flows run under Robolectric. Each flow starts the game activity, finds the
 * visible SDK fragment on the top activity, types into its fields and clicks its buttons, then
 * waits with Screens.runUntil for the expected outcome. Screens.server() is an in-process server
 * whose accounts, sessions and outbox supply SMS codes and mail links and let results be checked.
 * The messages collected in UnityPlayer.sentMessages show how each flow ended, and SDKData holds
 * the token and gid the game received. Flows that first register an account then call
 * OMGGameSDK.destroy, so the next Screens starts the SDK afresh while the server still holds the
 * account.
 */
package tw.com.soltadex.sgs.android.gamebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.GridView;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.OMGGameSDK;
import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.account.FacebookLoginActivity;
import com.beldara.twgame.sdk.function.account.fragment.BindChoiceChannelFragment;
import com.beldara.twgame.sdk.function.account.fragment.ChangeAccountChoiceChannelFragment;
import com.beldara.twgame.sdk.function.account.fragment.EmailBindFragment;
import com.beldara.twgame.sdk.function.account.fragment.EmailLoginFragment;
import com.beldara.twgame.sdk.function.account.fragment.EmailRegisterFragment;
import com.beldara.twgame.sdk.function.account.fragment.GuestLoginFragment;
import com.beldara.twgame.sdk.function.account.fragment.PhoneForgotPasswordFragment;
import com.beldara.twgame.sdk.function.account.fragment.PhoneLoginFragment;
import com.beldara.twgame.sdk.function.account.fragment.PhoneRegisterFragment;
import com.beldara.twgame.sdk.function.account.fragment.PhoneResetPasswordFragment;
import com.beldara.twgame.sdk.function.account.fragment.VerifySMSFragment;
import com.beldara.twgame.sdk.function.account.fragment.VerifyEmailFragment;
import com.beldara.twgame.sdk.function.account.fragment.LoginChoiceChannelFragment;
import com.beldara.twgame.sdk.function.account.fragment.ReLoginFragment;
import com.beldara.twgame.sdk.internal.IndicatorCalculator;
import com.beldara.twgame.sdk.internal.PageIndicatorAttributeParser;
import com.beldara.twgame.sdk.internal.PageIndicatorConfig;
import com.beldara.twgame.sdk.internal.PayChannelInfo;
import com.beldara.twgame.sdk.widget.pageIndicatorview.PageIndicatorView;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class AccountFlowTest extends GameTest {
    /**
     * Returns the first visible fragment of the type on the top activity, or null when the top is
     * not a FragmentActivity or none is visible.
     */
    static <T extends Fragment> T fragment(Screens screens, Class<T> type) {
        if (!(screens.top() instanceof FragmentActivity)) {
            return null;
        }
        for (Fragment fragment : ((FragmentActivity) screens.top()).getSupportFragmentManager().getFragments()) {
            // isVisible skips fragments that are added but hidden or have no view shown, so a
            // screen left behind is not returned.
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Waits for the fragment to show and returns its view. */
    static View screen(Screens screens, Class<? extends Fragment> type) {
        // After the wait, the second lookup finds the same visible fragment.
        screens.runUntil(() -> fragment(screens, type) != null);
        return fragment(screens, type).getView();
    }

    /**
     * setText runs the field's TextWatchers as typing would, so watcher-driven state such as
     * enabled buttons updates too.
     */
    static void type(View view, int id, String text) {
        ((EditText) view.findViewById(id)).setText(text);
    }

    /** Opens the channel choice from the game's Login, passing the re-login screen if it shows. */
    static UnityPlayerActivity openLoginChoice(Screens screens) {
        UnityPlayerActivity game = UnityPlayerActivityTest.startGame(screens);
        // Cleared before Login so that lastUnityMessage reflects only this flow.
        UnityPlayer.sentMessages.clear();
        game.Login();
        // An account saved earlier in this run opens the re-login screen, which leads to the choice.
        screens.runUntil(() -> channelGrid(screens) != null || fragment(screens, ReLoginFragment.class) != null);
        // btn_to_first_login leaves the re-login screen for the channel grid.
        if (fragment(screens, ReLoginFragment.class) != null) {
            fragment(screens, ReLoginFragment.class).getView().findViewById(R.id.btn_to_first_login).performClick();
        }
        return game;
    }

    /** Taps the login channel of this partner type on the channel choice screen. */
    static void chooseChannel(Screens screens, int partnerType) {
        screens.runUntil(() -> channelGrid(screens) != null);
        // Waits for the grid first, since the pager builds its pages after the fragment shows.
        tapChannel(channelGrid(screens), partnerType);
    }

    /** Taps the entry of this partner type in a grid or list of channels. */
    static void tapChannel(AdapterView<?> channels, int partnerType) {
        for (int i = 0; i < channels.getCount(); i++) {
            // Entries are matched by partner type; in these flows 1000 leads to email login, 1001
            // to phone, 1004 to Facebook and 1005 to guest.
            if (((PayChannelInfo) channels.getItemAtPosition(i)).getPartnerTypeId() == partnerType) {
                // With a null view, performItemClick still calls the grid's item click listener,
                // here with position and id both i.
                channels.performItemClick(null, i, i);
                return;
            }
        }
        // A missing channel fails the flow instead of tapping nothing.
        throw new AssertionError("no channel " + partnerType);
    }

    static GridView channelGrid(Screens screens) {
        LoginChoiceChannelFragment choice = fragment(screens, LoginChoiceChannelFragment.class);
        ViewPager pager = choice == null ? null : (ViewPager) choice.getView().findViewById(R.id.vp_choice_login_channel);
        // The grid is the pager's first child view; null until the pager has created it.
        return pager == null || pager.getChildCount() == 0 ? null : (GridView) pager.getChildAt(0);
    }

    static String lastUnityMessage() {
        // An empty string when nothing was sent, so startsWith and equals checks just stay false.
        return UnityPlayer.sentMessages.isEmpty() ? "" : UnityPlayer.sentMessages.get(UnityPlayer.sentMessages.size() - 1);
    }

    /** Logs in as a new guest from the game's Login, as far as Unity's LoginSuccess. */
    static UnityPlayerActivity guestLogin(Screens screens) {
        UnityPlayerActivity game = openLoginChoice(screens);
        // 1005 is the guest channel, which opens GuestLoginFragment.
        chooseChannel(screens, 1005);
        screens.runUntil(() -> fragment(screens, GuestLoginFragment.class) != null);
        // The guest flow goes on through btn_retry in the dialog that the fragment opens.
        GuestLoginFragment.getDialog(fragment(screens, GuestLoginFragment.class)).dialog.findViewById(R.id.btn_retry).performClick();
        screens.runUntil(() -> lastUnityMessage().startsWith("OMGSDK.LoginSuccess("));
        return game;
    }

    /** Logs in again on the re-login screen that the game's Login opens for a known account. */
    static void reLogin(Screens screens, UnityPlayerActivity game) {
        UnityPlayer.sentMessages.clear();
        game.Login();
        // A known account makes Login open the re-login screen directly, without the channel
        // choice.
        screens.runUntil(() -> fragment(screens, ReLoginFragment.class) != null);
        fragment(screens, ReLoginFragment.class).getView().findViewById(R.id.btn_login).performClick();
        screens.runUntil(() -> lastUnityMessage().startsWith("OMGSDK.LoginSuccess("));
    }

    @Test
    public void pageDotsEndWithTheNewPageInTheSelectedColour() {
        // Every piv_animationType value goes through the same check.
        for (String type : new String[]{"color", "scale", "worm", "fill", "thinWorm", "drop", "scaleDown"}) {
            AttributeSet attributes = Robolectric.buildAttributeSet().addAttribute(R.attr.piv_animationType, type).build();
            PageIndicatorView dots = new PageIndicatorView(RuntimeEnvironment.getApplication(), attributes);
            // Selecting page 1 starts the animation, and idling the main looper for a second lets
            // it run to its end.
            dots.setSelection(1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // A second config parsed from the same attributes gives page 1's coordinates without
            // reaching into the view.
            PageIndicatorConfig config = new PageIndicatorConfig();
            new PageIndicatorAttributeParser(config).parseAttributes(RuntimeEnvironment.getApplication(), attributes);
            // These two positions are used as the centre the drawn shapes must match.
            int x = IndicatorCalculator.getStartPosition(config, 1), y = IndicatorCalculator.getEndPosition(config, 1);
            int[] colour = {0};
            // The canvas keeps the colour of the last circle or rounded rect centred exactly
            // there, so whatever is painted on top decides the result.
            dots.draw(new Canvas() {
                @Override
                public void drawCircle(float cx, float cy, float radius, Paint paint) {
                    colour[0] = cx == x && cy == y ? paint.getColor() : colour[0];
                }

                @Override
                public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                    colour[0] = rect.centerX() == x && rect.centerY() == y ? paint.getColor() : colour[0];
                }
            });
            // The type is the assertion message, so a failure names the animation.
            assertEquals(type, Color.WHITE, colour[0]);
        }
    }

    @Test
    public void guestLoginReachesUnity() {
        guestLogin(new Screens());
        // The message joins token and gid with a pipe, and both must equal what SDKData received.
        assertEquals("OMGSDK.LoginSuccess(" + SDKData.Instance.getToken() + "|" + SDKData.Instance.getgid() + ")", lastUnityMessage());
    }

    @Test
    public void logoutThenLoginTakesTheReLoginPath() throws Exception {
        Screens screens = new Screens();
        UnityPlayerActivity game = guestLogin(screens);
        // Logout is reached by reflection, with setAccessible, because the test cannot call it
        // directly.
        Method logout = UnityPlayerActivity.class.getDeclaredMethod("Logout");
        logout.setAccessible(true);
        logout.invoke(game);
        assertEquals("OMGSDK.LogoutSuccess()", lastUnityMessage());
        reLogin(screens, game);
    }

    @Test
    public void autoLoginWithTheLoginTokenAndWithAnUnknownOne() {
        Screens screens = new Screens();
        UnityPlayerActivity game = guestLogin(screens);
        String gid = SDKData.Instance.getgid();
        List<Object[]> results = new ArrayList<>();
        // Each result is stored as a (code, message, user) triple in arrival order, so the two
        // calls can be checked separately.
        ICallback<OMGGameUserInfo> collect = (code, message, user) -> results.add(new Object[]{code, message, user});
        // The token from the guest login must give back the same gid.
        OMGGameSDK.autoLogin(game, SDKData.Instance.getToken(), collect);
        screens.runUntil(() -> results.size() == 1);
        assertEquals(0, results.get(0)[0]);
        assertEquals(gid, ((OMGGameUserInfo) results.get(0)[2]).getGid());
        // An unknown token fails with code -2001 and the expiry message.
        OMGGameSDK.autoLogin(game, "unknown", collect);
        screens.runUntil(() -> results.size() == 2);
        assertEquals(-2001, results.get(1)[0]);
        assertEquals("The session has expired, please sign in", results.get(1)[1]);
    }

    @Test
    public void savedAccountComesBackOnTheNextStart() {
        guestLogin(new Screens());
        String guestGid = SDKData.Instance.getgid();
        // destroy drops the SDK's state; on the next start the saved account must lead through
        // re-login to the same gid.
        OMGGameSDK.destroy(RuntimeEnvironment.getApplication());
        Screens screens = new Screens();
        reLogin(screens, UnityPlayerActivityTest.startGame(screens));
        assertEquals(guestGid, SDKData.Instance.getgid());
    }

    /** Registers an email account, opening the link the server mails, as far as Unity's LoginSuccess. */
    static void registerEmail(Screens screens, String mail, String password) throws Exception {
        // 1000 is the email channel.
        signUp(screens, 1000, EmailLoginFragment.class, EmailRegisterFragment.class, mail, password);
        View verify = screen(screens, VerifyEmailFragment.class);
        // The player opens the link in the email.
        String sent = Screens.server().outbox.get(Screens.server().outbox.size() - 1);
        // The link is the text from "http" up to " to verify"; opening it lets the server mark the
        // account verified, which emailRegisterVerifyAndLogin checks.
        new URL(sent.substring(sent.indexOf("http"), sent.indexOf(" to verify"))).openStream().close();
        verify.findViewById(R.id.btn_confirm).performClick();
        screens.runUntil(() -> lastUnityMessage().startsWith("OMGSDK.LoginSuccess("));
        // Destroyed so that the caller's next Screens starts the SDK afresh.
        OMGGameSDK.destroy(RuntimeEnvironment.getApplication());
    }

    /** Taps the entry of this partner type in a channel list. */
    static void chooseListChannel(Screens screens, Class<? extends Fragment> type, int listId, int partnerType) {
        // Waits for entries as well as for the fragment, so tapChannel does not fail on an empty
        // list.
        screens.runUntil(() -> fragment(screens, type) != null
                && ((ListView) fragment(screens, type).getView().findViewById(listId)).getCount() > 0);
        tapChannel((ListView) fragment(screens, type).getView().findViewById(listId), partnerType);
    }

    @Test
    public void emailRegisterVerifyAndLogin() throws Exception {
        registerEmail(new Screens(), "mail@example.com", "secret1");
        assertTrue(Screens.server().accounts.get("mail@example.com").verified);
    }

    @Test
    public void bindGuestToEmailAccount() throws Exception {
        // The email account exists first; a separate guest session then binds to it.
        registerEmail(new Screens(), "bind@example.com", "secret1");
        Screens screens = new Screens();
        UnityPlayerActivity game = guestLogin(screens);
        String guestGid = SDKData.Instance.getgid();
        game.Bind();
        chooseListChannel(screens, BindChoiceChannelFragment.class, R.id.lv_bind_choice_channel, 1000);
        View bind = screen(screens, EmailBindFragment.class);
        // Masking keeps only the input class, so flags do not matter; the field must be the plain
        // text class, not phone or number.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) bind.findViewById(R.id.et_bind_account)).getInputType() & InputType.TYPE_MASK_CLASS);
        type(bind, R.id.et_bind_account, "bind@example.com");
        bind.findViewById(R.id.btn_confirm).performClick();
        // The password section appears only after the account step; waiting for it keeps the
        // typing off a hidden field.
        screens.runUntil(() -> bind.findViewById(R.id.layout_bind_password).getVisibility() == View.VISIBLE);
        type(bind, R.id.et_bind_password, "secret1");
        bind.findViewById(R.id.btn_bind).performClick();
        // Success of the bind is read from the log through UnityPlayerActivityTest.logged.
        screens.runUntil(() -> UnityPlayerActivityTest.logged("绑定成功"));
        // After the bind, the email account carries the guest's gid.
        assertEquals(guestGid, Screens.server().accounts.get("bind@example.com").gid);
    }

    @Test
    public void changeAccountToPhoneAccount() throws Exception {
        registerPhone(new Screens(), "0911000004", "secret1");
        Screens screens = new Screens();
        UnityPlayerActivity game = guestLogin(screens);
        game.ChangeAccount();
        chooseListChannel(screens, ChangeAccountChoiceChannelFragment.class, R.id.lv_change_account_choice_channel, 1001);
        View login = screen(screens, PhoneLoginFragment.class);
        type(login, R.id.et_login_account, "0911000004");
        type(login, R.id.et_login_password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        // Changing account ends with ChangeAccountSuccess, not LoginSuccess, and SDKData then
        // holds the phone account's gid.
        screens.runUntil(() -> lastUnityMessage().equals("OMGSDK.ChangeAccountSuccess()"));
        assertEquals(Screens.server().accounts.get("0911000004").gid, SDKData.Instance.getgid());
    }

    /** Signs up a phone account from the login choice, as far as the SMS code screen. */
    static View signUpPhone(Screens screens, String phone, String password) {
        // 1001 is the phone channel; the phone register form leads to the SMS code screen.
        signUp(screens, 1001, PhoneLoginFragment.class, PhoneRegisterFragment.class, phone, password);
        return screen(screens, VerifySMSFragment.class);
    }

    /** From the login choice, fills in and sends the register form of this channel. */
    static void signUp(Screens screens, int channel, Class<? extends Fragment> login,
                       Class<? extends Fragment> registerForm, String account, String password) {
        openLoginChoice(screens);
        chooseChannel(screens, channel);
        screen(screens, login).findViewById(R.id.btn_to_register).performClick();
        View register = screen(screens, registerForm);
        type(register, R.id.et_register_account, account);
        type(register, R.id.et_register_password, password);
        // The password is typed twice for the confirm field, and the agree box is ticked before
        // register is tapped.
        type(register, R.id.et_register_check_password, password);
        ((CheckBox) register.findViewById(R.id.cb_register_agree)).setChecked(true);
        register.findViewById(R.id.btn_register).performClick();
    }

    /** Registers a phone account with the SMS code the server sends, as far as Unity's LoginSuccess. */
    static void registerPhone(Screens screens, String phone, String password) throws Exception {
        View verify = signUpPhone(screens, phone, password);
        // The code is the last SMS the server sent to that number.
        type(verify, R.id.et_verify_sms_code, Screens.server().lastSentTo(phone));
        verify.findViewById(R.id.btn_confirm).performClick();
        screens.runUntil(() -> lastUnityMessage().startsWith("OMGSDK.LoginSuccess("));
        OMGGameSDK.destroy(RuntimeEnvironment.getApplication());
    }

    /** Types the phone and password on the phone login screen and taps login. */
    static void phoneLogin(Screens screens, String phone, String password) {
        openLoginChoice(screens);
        chooseChannel(screens, 1001);
        View login = screen(screens, PhoneLoginFragment.class);
        type(login, R.id.et_login_account, phone);
        type(login, R.id.et_login_password, password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void phoneRegisterWithSmsCodeAndLogin() throws Exception {
        registerPhone(new Screens(), "0911000001", "secret1");
        Screens screens = new Screens();
        phoneLogin(screens, "0911000001", "secret1");
        screens.runUntil(() -> lastUnityMessage().startsWith("OMGSDK.LoginSuccess("));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServerMessage() throws Exception {
        registerPhone(new Screens(), "0911000002", "secret1");
        Screens screens = new Screens();
        phoneLogin(screens, "0911000002", "wrong12");
        // The server's refusal text shows as a toast.
        screens.runUntil(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        screens.backToGame();
        // No Unity message came from the failed attempt, since openLoginChoice cleared the list.
        assertEquals("", lastUnityMessage());
    }

    @Test
    public void forgotAndResetPasswordThenLogin() throws Exception {
        registerPhone(new Screens(), "0911000003", "secret1");
        Screens screens = new Screens();
        openLoginChoice(screens);
        chooseChannel(screens, 1001);
        screen(screens, PhoneLoginFragment.class).findViewById(R.id.tv_login_forgot_password).performClick();
        View forgot = screen(screens, PhoneForgotPasswordFragment.class);
        type(forgot, R.id.et_forgot_password_account, "0911000003");
        forgot.findViewById(R.id.btn_confirm).performClick();
        // Waits until the latest SMS to the phone is 8 characters long: the temporary password
        // that the login below uses.
        screens.runUntil(() -> Screens.server.lastSentTo("0911000003").length() == 8);
        // Back on the login screen, the temporary password from the SMS leads to the reset screen.
        screens.top().onBackPressed();
        View login = screen(screens, PhoneLoginFragment.class);
        type(login, R.id.et_login_account, "0911000003");
        type(login, R.id.et_login_password, Screens.server().lastSentTo("0911000003"));
        // Logging in with the temporary password opens the reset screen instead of finishing the
        // login.
        login.findViewById(R.id.btn_login).performClick();
        View reset = screen(screens, PhoneResetPasswordFragment.class);
        type(reset, R.id.et_reset_password_new_pw, "newpass1");
        type(reset, R.id.et_reset_password_check_new_pw, "newpass1");
        // A successful reset goes on to a login with the new password through ResetCallback, which
        // ends in LoginSuccess.
        reset.findViewById(R.id.btn_confirm_send).performClick();
        screens.runUntil(() -> lastUnityMessage().startsWith("OMGSDK.LoginSuccess("));
        // The server now holds the new password.
        assertEquals("newpass1", Screens.server().accounts.get("0911000003").password);
    }

    @Test
    public void facebookSignInPageLogsIn() throws Exception {
        Screens screens = new Screens();
        openLoginChoice(screens);
        chooseChannel(screens, 1004);
        screens.runUntil(() -> screens.top() instanceof FacebookLoginActivity);
        // The sign-in page must be on screen before it is driven by hand.
        WebView page = ((FacebookLoginActivity) screens.top()).mWebView;
        assertTrue(page.isShown());
        // Facebook's own sign-in can't run here: the sign-in page gets a token and answers.
        HttpURLConnection done = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()
                .replace("/Login/Social?", "/Login/Social/Done?") + "&Token=fb-1&Bind=").openConnection();
        // The redirect is not followed, so its Location header can be handed to the web view
        // client as if the page had gone there.
        done.setInstanceFollowRedirects(false);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, done.getHeaderField("Location"));
        screens.runUntil(() -> lastUnityMessage().startsWith("OMGSDK.LoginSuccess("));
        // The server keys the Facebook account as "facebook:" plus the token.
        assertTrue(Screens.server().accounts.containsKey("facebook:fb-1"));
    }

    @Test
    public void wrongSmsCodeIsRefusedByTheServer() throws Exception {
        Screens screens = new Screens();
        View verify = signUpPhone(screens, "0911000005", "secret1");
        // Chooses a code that surely differs from the one sent: 111111 unless that is the real
        // code, then 222222.
        type(verify, R.id.et_verify_sms_code, Screens.server().lastSentTo("0911000005").equals("111111") ? "222222" : "111111");
        verify.findViewById(R.id.btn_confirm).performClick();
        screens.runUntil(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves the account unverified.
        assertFalse(Screens.server().accounts.get("0911000005").verified);
        screens.backToGame();
    }

    @Test
    public void expiredSessionOnReLoginGoesBackToTheChoice() throws Exception {
        Screens screens = new Screens();
        UnityPlayerActivity game = guestLogin(screens);
        // After logout the account is still known, and clearing the server's sessions makes its
        // stored session invalid.
        OMGGameSDK.logout(game);
        Screens.server().sessions.clear();
        game.Login();
        // The re-login screen still opens, but its login fails on the server.
        screen(screens, ReLoginFragment.class).findViewById(R.id.btn_login).performClick();
        screens.runUntil(() -> channelGrid(screens) != null);
        // The failed re-login brings back the channel choice together with the expiry toast.
        assertEquals("The session has expired, please sign in", ShadowToast.getTextOfLatestToast());
        screens.backToGame();
    }
}
