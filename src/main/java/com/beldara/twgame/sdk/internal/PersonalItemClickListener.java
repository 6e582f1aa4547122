/*
 * Forwards a tap on the personal screen's menu list to the activity. It looks up the tapped
 * position in the activity's menu adapter and passes a MenuItem entry to the activity's menu click
 * handler.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;
import android.widget.AdapterView;

import com.beldara.twgame.sdk.function.personal.PersonalActivity;

public class PersonalItemClickListener implements AdapterView.OnItemClickListener {
    public final PersonalActivity activity;

    public PersonalItemClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = PersonalActivity.getMenuAdapter(activity).getItem(position);
        // Taps on entries that aren't MenuItem objects do nothing.
        if (obj != null && (obj instanceof MenuItem)) {
            MenuItem menu = (MenuItem) obj;
            PersonalActivity.onMenuItemClick(activity, menu);
        }
    }
}
