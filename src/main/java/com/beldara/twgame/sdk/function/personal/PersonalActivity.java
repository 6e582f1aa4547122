/*
 * The personal center: lists the SDK menu that the server sends (/api/SDK/SDKMenu) and opens the
 * screen of a tapped entry by its menu id. Bind and change account run the facade's flows, whose
 * results reach the game through the account broadcasts; entries with a page address open it in
 * WebActivity.
 */
package com.beldara.twgame.sdk.function.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseActivity;
import com.beldara.twgame.sdk.function.WebActivity;
import com.beldara.twgame.sdk.function.feedback.FeedbackActivity;
import com.beldara.twgame.sdk.function.notice.NoticeActivity;
import com.beldara.twgame.sdk.function.payment.PaymentActivity;
import com.beldara.twgame.sdk.internal.AccountService;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.GameSdkFacade;
import com.beldara.twgame.sdk.internal.Logger;
import com.beldara.twgame.sdk.internal.MenuItem;
import com.beldara.twgame.sdk.internal.PersonalItemClickListener;
import com.beldara.twgame.sdk.internal.PersonalListCallback;
import com.beldara.twgame.sdk.internal.PersonalMenuAdapter;
import com.beldara.twgame.sdk.widget.HeaderView;

import java.util.List;

public class PersonalActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = PersonalActivity.class.getSimpleName();

    public DialogHelper loadingDialog;
    public PersonalMenuAdapter menuAdapter;
    public List<MenuItem> menuItems;
    /**
     * Its requests carry TAG, so onDestroy can cancel whatever is still running under that tag.
     */
    public AccountService personalInterface = new AccountService();

    /** The flows' own results go to the game by broadcast; this one only logs them. */
    public ICallback accountCallback = (code, message, data) -> Logger.info(code + ":" + message);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tw_activity_personal);

        HeaderView headerView = findViewById(R.id.header_personal);
        headerView.setTitleWithClose(R.string.tw_title_personal, this);

        menuAdapter = new PersonalMenuAdapter(this);
        ListView menuList = findViewById(R.id.lv_personal_menu);
        menuList.setAdapter(menuAdapter);
        // Taps go through PersonalItemClickListener, which reaches the private openMenu by way of
        // onMenuItemClick.
        menuList.setOnItemClickListener(new PersonalItemClickListener(this));

        loadingDialog = new DialogHelper(this);
        // The progress stays up until PersonalListCallback handles the menu reply; that callback
        // gets at this activity through the static accessors below.
        loadingDialog.showProgress(R.string.tw_loading);
        personalInterface.loadMenu(this, TAG, new PersonalListCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tagged menu request is dropped first, then the progress dialog that onCreate opened
        // is closed.
        personalInterface.cancelRequests(TAG);
        loadingDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Both the left button and the right close icon end the screen; this activity was given to
        // setTitleWithClose as their click listener.
        if (v.getId() == R.id.header_left || v.getId() == R.id.header_iv_right) {
            finish();
        }
    }

    /**
     * The target is chosen by the menu id the server sent: ids 1, 2, 4, 5 and 6 have fixed
     * screens, and any other id opens its url in WebActivity. With an empty or null url, nothing
     * opens.
     */
    private void openMenu(MenuItem menu) {
        switch (menu.getMenuId()) {
            case 1:
                GameSdkFacade.getInstance().bindAccount(this, accountCallback);
                break;
            case 2:
                GameSdkFacade.getInstance().changeAccount(this, accountCallback);
                break;
            case 4:
                startActivity(new Intent(this, NoticeActivity.class));
                break;
            case 5:
                // PaymentActivity opens with its switch type set to the payment record.
                startActivity(new Intent(this, PaymentActivity.class)
                        .putExtra(PaymentActivity.BUNDLE_KEY_SWITCH_TYPE, PaymentActivity.TYPE_PAYMENT_RECORD));
                break;
            case 6:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            default:
                if (!TextUtils.isEmpty(menu.getUrl())) {
                    startActivity(new Intent(this, WebActivity.class)
                            .putExtra(WebActivity.BUNDLE_KEY_TITLE, menu.getMenuName())
                            .putExtra(WebActivity.BUNDLE_KEY_URL, menu.getUrl()));
                }
                break;
        }
    }

    /**
     * These static accessors are the route by which the menu callback and click listener read and
     * change this activity's fields and reach openMenu.
     */
    public static DialogHelper getLoadingDialog(PersonalActivity activity) {
        return activity.loadingDialog;
    }

    /**
     * Returns the list it was given, so a caller can store and use it in one expression. The list
     * view is not touched; refreshMenu does that.
     */
    public static List<MenuItem> setMenuItems(PersonalActivity activity, List<MenuItem> menuItems) {
        activity.menuItems = menuItems;
        return menuItems;
    }

    /**
     * Hands the stored menuItems to the adapter. Call it after setMenuItems; before the first
     * reply, menuItems is still null.
     */
    public static void refreshMenu(PersonalActivity activity) {
        activity.menuAdapter.setItems(activity.menuItems);
    }

    public static Context getContext(PersonalActivity activity) {
        return activity;
    }

    public static PersonalMenuAdapter getMenuAdapter(PersonalActivity activity) {
        return activity.menuAdapter;
    }

    /**
     * openMenu is private, so click handling from outside this class comes in here.
     */
    public static void onMenuItemClick(PersonalActivity activity, MenuItem menu) {
        activity.openMenu(menu);
    }
}
