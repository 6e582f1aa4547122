/*
 * Checks the personal center's screens under Robolectric against the local server. A guest signs
 * in, the game opens PersonalActivity, and openMenu taps the server-sent menu entry by its id.
 * Each test then waits for that fragment to load from the server and checks what it shows. The
 * feedback and payment-record tests change the shared server state (reports, records) and read it
 * back through the UI, and the feedback test edits a stored report to supply a staff reply. The ad
 * and contacts screens are built straight from intents instead of through the menu.
 */
package tw.com.soltadex.sgs.android.gamebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.WebActivity;
import com.beldara.twgame.sdk.function.ad.AdActivity;
import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackFragment;
import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackHistoryDetailFragment;
import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackHistoryFragment;
import com.beldara.twgame.sdk.function.notice.fragment.NoticeDetailFragment;
import com.beldara.twgame.sdk.function.notice.fragment.NoticeFragment;
import com.beldara.twgame.sdk.function.friend.ContactsActivity;
import com.beldara.twgame.sdk.function.payment.fragment.PaymentRecordFragment;
import com.beldara.twgame.sdk.function.personal.PersonalActivity;
import com.beldara.twgame.sdk.internal.MenuItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class PersonalFlowTest extends GameTest {
    /** Signs in as a guest, opens the personal center and taps the menu entry with this id. */
    static void openMenu(Screens screens, int menuId) {
        // guestLogin returns the game activity, which the second overload uses to open the
        // personal center.
        openMenu(screens, AccountFlowTest.guestLogin(screens), menuId);
    }

    /** Opens the personal center from the game and taps the menu entry with this id. */
    static void openMenu(Screens screens, UnityPlayerActivity game, int menuId) {
        game.Personal();
        // The menu comes from the server, so this waits until PersonalActivity is on top and its
        // list has entries.
        screens.runUntil(() -> screens.top() instanceof PersonalActivity
                && ((ListView) screens.top().findViewById(R.id.lv_personal_menu)).getCount() > 0);
        ListView menu = screens.top().findViewById(R.id.lv_personal_menu);
        // Matches on the menu id, not on its position. The tests here use id 4 for notices, 5 for
        // payment records and 6 for feedback.
        for (int i = 0; i < menu.getCount(); i++) {
            if (((MenuItem) menu.getItemAtPosition(i)).getMenuId() == menuId) {
                menu.performItemClick(null, i, i);
                return;
            }
        }
        // An id absent from the loaded menu fails the test at once instead of timing out later.
        throw new AssertionError("no menu " + menuId);
    }

    @Test
    public void personalCenterListsTheServerMenu() {
        Screens screens = new Screens();
        AccountFlowTest.guestLogin(screens).Personal();
        screens.runUntil(() -> screens.top() instanceof PersonalActivity
                && ((ListView) screens.top().findViewById(R.id.lv_personal_menu)).getCount() > 0);
        ListView menu = screens.top().findViewById(R.id.lv_personal_menu);
        // The server's menu has six entries, and its first entry is Bind account.
        assertEquals(6, menu.getCount());
        assertEquals("Bind account", ((MenuItem) menu.getItemAtPosition(0)).getMenuName());
        screens.backToGame();
    }

    @Test
    public void noticesListAndOpen() {
        Screens screens = new Screens();
        openMenu(screens, 4);
        // Waits for laid-out child rows and not only adapter items, because getChildAt(0) needs a
        // real row to click.
        screens.runUntil(() -> AccountFlowTest.fragment(screens, NoticeFragment.class) != null
                && ((RecyclerView) AccountFlowTest.fragment(screens, NoticeFragment.class).getView().findViewById(R.id.rv_notice)).getChildCount() > 0);
        RecyclerView notices = AccountFlowTest.fragment(screens, NoticeFragment.class).getView().findViewById(R.id.rv_notice);
        // The adapter counts both of the server's notices, even when fewer rows are laid out.
        assertEquals(2, notices.getAdapter().getItemCount());
        notices.getChildAt(0).performClick();
        View detail = AccountFlowTest.screen(screens, NoticeDetailFragment.class);
        // The detail title arrives after a server load, so this waits until its text is non-empty.
        screens.runUntil(() -> ((TextView) detail.findViewById(R.id.tv_notice_detail_title)).getText().length() > 0);
        assertEquals("Server maintenance", ((TextView) detail.findViewById(R.id.tv_notice_detail_title)).getText().toString());
        screens.backToGame();
    }

    @Test
    public void feedbackRefusedWhenEmptyThenStoredAndShownInHistory() throws Exception {
        Screens screens = new Screens();
        openMenu(screens, 6);
        View form = AccountFlowTest.screen(screens, FeedbackFragment.class);
        // Waits for the feedback types to fill the spinner before the first submit.
        screens.runUntil(() -> ((Spinner) form.findViewById(R.id.sp_feedback_type)).getCount() > 0);
        // The first submit has no text, so it is refused with a toast and nothing reaches the
        // server.
        form.findViewById(R.id.btn_confirm).performClick();
        screens.runUntil(() -> "Please describe the problem".equals(ShadowToast.getTextOfLatestToast()));
        AccountFlowTest.type(form, R.id.et_feedback_content, "The shop does not open");
        form.findViewById(R.id.btn_confirm).performClick();
        // The second submit stores one report on the server, and its Contents field holds the
        // typed text.
        screens.runUntil(() -> Screens.server.reports.size() == 1);
        assertEquals("The shop does not open", Screens.server().reports.get(0).get("Contents").getAsString());
        View detail = openFirstReport(screens);
        screens.runUntil(() -> ((TextView) detail.findViewById(R.id.tv_feedback_history_detail_ask_content)).getText().length() > 0);
        assertEquals("The shop does not open", ((TextView) detail.findViewById(R.id.tv_feedback_history_detail_ask_content)).getText().toString());
        screens.backToGame();
        // Once the staff answer, the detail shows their reply and its date.
        Screens.server().reports.get(0).addProperty("Status", 3);
        Screens.server().reports.get(0).addProperty("ReplyContent", "Please update the game");
        Screens.server().reports.get(0).addProperty("ReplyDatetime", "2026-12-24T10:00:00");
        // backToGame leaves the game on top, so screens.top() is cast back to the game to reopen
        // feedback.
        openMenu(screens, (UnityPlayerActivity) screens.top(), 6);
        // Waits for the feedback screen before openFirstReport switches its pager to history.
        AccountFlowTest.screen(screens, FeedbackFragment.class);
        View answered = openFirstReport(screens);
        screens.runUntil(() -> ((TextView) answered.findViewById(R.id.tv_feedback_history_detail_answer_content)).getText().length() > 0);
        assertEquals("Please update the game", ((TextView) answered.findViewById(R.id.tv_feedback_history_detail_answer_content)).getText().toString());
        // Only the date part of ReplyDatetime appears on the screen.
        assertEquals("2026-12-24", ((TextView) answered.findViewById(R.id.tv_feedback_history_detail_answered_date)).getText().toString());
        screens.backToGame();
    }

    /** On the feedback screen, switches to the history page and opens the newest report. */
    static View openFirstReport(Screens screens) {
        ((ViewPager) screens.top().findViewById(R.id.vp_feedback)).setCurrentItem(1);
        // Page 1 of vp_feedback is the history list. Its rows appear only after the history loads,
        // so this waits for a laid-out first row before clicking it.
        screens.runUntil(() -> AccountFlowTest.fragment(screens, FeedbackHistoryFragment.class) != null
                && ((RecyclerView) AccountFlowTest.fragment(screens, FeedbackHistoryFragment.class).getView().findViewById(R.id.rv_feedback_history)).getChildCount() > 0);
        ((RecyclerView) AccountFlowTest.fragment(screens, FeedbackHistoryFragment.class).getView().findViewById(R.id.rv_feedback_history)).getChildAt(0).performClick();
        return AccountFlowTest.screen(screens, FeedbackHistoryDetailFragment.class);
    }

    @Test
    public void paymentRecordsListTheServerRecords() throws Exception {
        Screens screens = new Screens();
        UnityPlayerActivity game = AccountFlowTest.guestLogin(screens);
        // Pays by web first so that the server holds a record. The test then waits for the game to
        // be on top again before it opens the menu.
        PaymentFlowTest.webPay(screens, game);
        screens.runUntil(() -> screens.top() == game);
        openMenu(screens, game, 5);
        View records = AccountFlowTest.screen(screens, PaymentRecordFragment.class);
        screens.runUntil(() -> ((ListView) records.findViewById(R.id.lv_payment_record)).getCount() > 0);
        // Expects exactly one row, the payment this test just made.
        assertEquals(1, ((ListView) records.findViewById(R.id.lv_payment_record)).getCount());
        screens.backToGame();
    }

    @Test
    public void adScreensOpenTheirPages() {
        // Uses the local server's base address, so every ad page and jump page points at it.
        String page = Screens.server.base + "/ad";
        // Runs once for each ad type with the same extras, and passes the type as its ordinal.
        for (AdActivity.AD_TYPE type : AdActivity.AD_TYPE.values()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdActivity.class)
                    .putExtra(AdActivity.BUNDLE_KEY_AD_TYPE, type.ordinal())
                    .putExtra(AdActivity.BUNDLE_KEY_AD_TITLE, "Winter event")
                    .putExtra(AdActivity.BUNDLE_KEY_AD_URL, page)
                    .putExtra(AdActivity.BUNDLE_KEY_AD_JUMP_URL, page + "/more");
            Screens screens = new Screens();
            AdActivity ad = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
            // Pushes a game activity controller onto the Screens stack beneath the ad.
            screens.stack.add(Robolectric.buildActivity(UnityPlayerActivity.class));
            screens.runUntil(() -> ad.getVisibleFragment() != null);
            if (type == AdActivity.AD_TYPE.IMAGE) {
                // Tapping the image opens its page in WebActivity.
                ad.findViewById(R.id.iv_image_ad).performClick();
                // Robolectric does not launch started activities itself, so the captured intent is
                // built into WebActivity by hand.
                WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(ad).getNextStartedActivity()).setup().get();
                assertEquals(page + "/more", shadowOf((WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl());
            } else {
                // Dialog ads load into wv_dialog_ad and the other non-image types into wv_web_ad.
                // Both load the ad URL, not the jump URL.
                int id = type == AdActivity.AD_TYPE.DIALOG ? R.id.wv_dialog_ad : R.id.wv_web_ad;
                assertEquals(page, shadowOf((WebView) ad.findViewById(id)).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void contactsOpenAndLoadOnceAllowed() {
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        // Setup already requests the permissions, and index 1 of that request is READ_CONTACTS.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(contacts).getLastRequestedPermission().requestedPermissions[1]);
        // Grants the permissions before reporting the result, so that code run by the callback
        // sees them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ContactsActivity.PERMISSIONS);
        contacts.onRequestPermissionsResult(ContactsActivity.REQUEST_CODE_PERMISSIONS, ContactsActivity.PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Once the permissions are allowed, the contacts screen shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Advances the main looper by one second so that work queued behind the dialog runs before
        // the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
