/*
 * Handles the menu list loaded for the personal screen. It first dismisses the activity's loading
 * dialog. On code 0 with a non-null list it stores and redraws the menu; otherwise it toasts and
 * logs the code and message.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.personal.PersonalActivity;

import java.util.List;

public class PersonalListCallback implements ICallback<java.util.List<MenuItem>> {
    public final PersonalActivity activity;

    public PersonalListCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int code, String msg, List<MenuItem> data) {
        // Dismissed before the branch so the dialog closes on both success and failure.
        PersonalActivity.getLoadingDialog(activity).dismiss();
        if (code == 0 && data != null) {
            PersonalActivity.setMenuItems(activity, data);
            PersonalActivity.refreshMenu(activity);
        } else {
            ToastUtils.showShortToast(PersonalActivity.getContext(activity), msg);
            Logger.info(code + ":" + msg);
        }
    }
}
