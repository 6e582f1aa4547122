/*
 * Drives the SDK's pay flow under Robolectric against the local server. The game calls Pay, the
 * test waits through Screens until the channel list or the web pay screen is on top, then taps a
 * channel or hands the page a result address and waits for the game's log to report success,
 * failure or cancel. The helpers chain as pay, chooseFirstChannel, openPayPage and openResult, and
 * webPay joins them while writing the paid record on the server itself. Server state such as
 * orders, records and googlePlayGames carries over between tests, so tests read the newest order
 * or compare counts rather than assume empty collections.
 */
package tw.com.soltadex.sgs.android.gamebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.payment.GooglePayActivity;
import com.beldara.twgame.sdk.function.payment.PaymentActivity;
import com.beldara.twgame.sdk.function.payment.WebPayActivity;
import com.beldara.twgame.sdk.function.payment.fragment.PayChannelFragment;
import com.beldara.twgame.sdk.function.payment.fragment.PayResultFragment;
import com.beldara.twgame.sdk.internal.AccountInfo;
import com.beldara.twgame.sdk.internal.PayResponse;
import com.beldara.twgame.sdk.internal.PurchaseInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import sdkserver.SdkServer;

public class PaymentFlowTest extends GameTest {
    /**
     * Places the same order with the same six arguments in every test. The game needs a signed-in
     * account first, as payWhileLoggedOutAsksToLogIn checks.
     */
    static void pay(UnityPlayerActivity game) {
        game.Pay("ORDER-1", "gem100", "100 gems", 30f, "TWD", "server 1");
    }

    /** Taps the first pay channel that the server lists. */
    static void chooseFirstChannel(Screens screens) {
        // Waits for both the fragment and a non-empty list because the channels come from the
        // server after the fragment appears. A tap before the list fills would hit an empty list.
        screens.runUntil(() -> AccountFlowTest.fragment(screens, PayChannelFragment.class) != null
                && ((ListView) AccountFlowTest.fragment(screens, PayChannelFragment.class).getView().findViewById(R.id.lv_pay_channel)).getCount() > 0);
        ListView channels = AccountFlowTest.fragment(screens, PayChannelFragment.class).getView().findViewById(R.id.lv_pay_channel);
        // A null view is enough here, since performItemClick only drives the list's item-click
        // listener for position 0.
        channels.performItemClick(null, 0, 0);
    }

    /** Orders and opens the server's web pay page. */
    static WebView openPayPage(Screens screens, UnityPlayerActivity game) {
        pay(game);
        chooseFirstChannel(screens);
        // Choosing a channel starts WebPayActivity later on the looper, so it must be on top
        // before its WebView is looked up.
        screens.runUntil(() -> screens.top() instanceof WebPayActivity);
        return screens.top().findViewById(R.id.web_content);
    }

    /** Hands the pay page the result address and closes the result screen. */
    static void openResult(Screens screens, WebView page, String result) {
        // Calls the page's client directly, as the page would when it navigates to the result
        // address. The SDK then shows PayResultFragment, and its header's right button closes it
        // and passes the result back to the game.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, result);
        AccountFlowTest.screen(screens, PayResultFragment.class).findViewById(R.id.header_iv_right).performClick();
    }

    /** No payment provider stands behind the server's pay page, so the test pays the order and records it itself. */
    static void webPay(Screens screens, UnityPlayerActivity game) throws Exception {
        WebView page = openPayPage(screens, game);
        // Takes the last entry of the server's orders as the order this test just placed, since
        // orders from earlier tests remain in the map.
        SdkServer.Order order = new ArrayList<>(Screens.server().orders.values()).get(Screens.server().orders.size() - 1);
        // Writes the payment on the server with a method label, so screens that list records, such
        // as the personal center's payment records, show it.
        Screens.server().record(order, "Credit card");
        // The address carries StatusCode=1, and paidWebPayResultReachesTheGame expects the success
        // log after this.
        openResult(screens, page, "sdkme2://PayInfo?StatusCode=1&JsonResult=%7B%22Msg%22%3A%22Paid%22%7D");
    }

    @Test
    public void payWhileLoggedOutAsksToLogIn() {
        Screens screens = new Screens();
        pay(UnityPlayerActivityTest.startGame(screens));
        // A guest who has not signed in gets only the login-first string as a toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tw_login_first), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidWebPayResultReachesTheGame() throws Exception {
        Screens screens = new Screens();
        webPay(screens, AccountFlowTest.guestLogin(screens));
        screens.runUntil(() -> UnityPlayerActivityTest.logged("支付成功"));
    }

    @Test
    public void webPayPageEndsUnpaid() throws Exception {
        Screens screens = new Screens();
        // Counts the records before paying, so the last check proves that this run added none,
        // whatever earlier tests recorded.
        int recorded = Screens.server().records.size();
        WebView page = openPayPage(screens, AccountFlowTest.guestLogin(screens));
        // The page's Pay link answers with the result address that the page then opens.
        HttpURLConnection tap = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl().replace("/Pay/Web?", "/Pay/Web/Confirm?")).openConnection();
        // Leaves the redirect unfollowed so that the Location header, which holds the result
        // address, can be read and passed to the page.
        tap.setInstanceFollowRedirects(false);
        openResult(screens, page, tap.getHeaderField("Location"));
        screens.runUntil(() -> UnityPlayerActivityTest.logged("支付失败"));
        assertEquals(recorded, Screens.server().records.size());
    }

    @Test
    public void googlePlayWithTheStandInEndsUnpaid() throws Exception {
        // Registers this game id in the server's googlePlayGames before ordering. The finally
        // block empties the set so that other tests keep the web pay path.
        Screens.server().googlePlayGames.add("YOUR_GAME_ID");
        try {
            Screens screens = new Screens();
            pay(AccountFlowTest.guestLogin(screens));
            chooseFirstChannel(screens);
            // Closes the result screen without any purchase, and the game's log then reports
            // failure.
            AccountFlowTest.screen(screens, PayResultFragment.class).findViewById(R.id.header_iv_right).performClick();
            screens.runUntil(() -> UnityPlayerActivityTest.logged("支付失败"));
        } finally {
            Screens.server().googlePlayGames.clear();
        }
    }

    @Test
    public void paidGooglePurchaseIsReportedToTheBillingHost() throws Exception {
        Screens screens = new Screens();
        pay(AccountFlowTest.guestLogin(screens));
        // Waits until an order exists and the channel screen is shown, so the order number can be
        // read after backing out.
        screens.runUntil(() -> Screens.server.orders.size() > 0 && AccountFlowTest.fragment(screens, PayChannelFragment.class) != null);
        // Closes the SDK screens so GooglePayActivity can be built on its own below rather than
        // reached through the channel list.
        screens.backToGame();
        String orderNo = new ArrayList<>(Screens.server().orders.keySet()).get(Screens.server().orders.size() - 1);
        GooglePayActivity googlePay = Robolectric.buildActivity(GooglePayActivity.class).setup().get();
        googlePay.getPaymentInterface();
        PurchaseInfo purchase = new PurchaseInfo();
        // The payload carries the server's order number, which ties this purchase to that order.
        purchase.setPayload(orderNo);
        // The test gives the answer that Play billing sends for a paid purchase.
        googlePay.handleGooglePayResult(purchase, new PayResponse("inapp", "{\"productId\":\"gem100\"}", "signature"));
        screens.runUntil(googlePay::isFinishing);
        // Expects the activity to finish with an AccountInfo in pay_result whose login type is 0,
        // and the server to mark the order paid.
        assertEquals(0, ((AccountInfo) shadowOf(googlePay).getResultIntent().getParcelableExtra("pay_result")).getLoginType());
        assertTrue(Screens.server().orders.get(orderNo).paid);
    }

    @Test
    public void closingThePayScreenCancels() {
        Screens screens = new Screens();
        pay(AccountFlowTest.guestLogin(screens));
        screens.runUntil(() -> AccountFlowTest.fragment(screens, PayChannelFragment.class) != null);
        // Leaving the channel screen without choosing a channel makes the game log a cancel.
        screens.backToGame();
        screens.runUntil(() -> UnityPlayerActivityTest.logged("支付取消"));
        // The back key on a pay screen that shows no page cancels too.
        PaymentActivity empty = Robolectric.buildActivity(PaymentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PaymentActivity.class).putExtra(PaymentActivity.BUNDLE_KEY_SWITCH_TYPE, PaymentActivity.TYPE_PAY)).setup().get();
        empty.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Expects -5002 in the result; because the default is 0, a result with the extra missing
        // fails the check.
        assertEquals(-5002, shadowOf(empty).getResultIntent().getIntExtra("intent_key_callback_result_code", 0));
    }
}
