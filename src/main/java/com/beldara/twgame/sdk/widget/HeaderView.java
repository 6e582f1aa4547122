/*
 * Title bar of the SDK screens: a back item (header_left), the title and a close item
 * (header_iv_right). Both items send their clicks to the listener handed in with the title; the
 * close item shows only on the screens that ask for it.
 */
package com.beldara.twgame.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldara.twgame.sdk.R;

public class HeaderView extends LinearLayout {

    private TextView headerLeft;
    private TextView titleView;
    private TextView headerRight;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The back item wraps its text at the start of the bar.
        headerLeft = addItem(R.id.header_left, "<", 0);
        titleView = addItem(View.NO_ID, "", 1);
        titleView.setGravity(Gravity.CENTER);
        headerRight = addItem(R.id.header_iv_right, "X", 0);
        // INVISIBLE rather than GONE keeps the close item's space, so the title's width does not
        // change when setupHeader shows it.
        headerRight.setVisibility(View.INVISIBLE);
    }

    private TextView addItem(int id, String text, float weight) {
        TextView item = new TextView(getContext());
        item.setId(id);
        item.setText(text);
        // These padding values are raw pixels, not dp.
        item.setPadding(24, 16, 24, 16);
        // Weight 0 gives a wrap-content item; any other weight gives width 0, so the item takes
        // the width left over. Only the title is added with weight 1.
        addView(item, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0,
                LayoutParams.WRAP_CONTENT, weight));
        return item;
    }

    public void setupHeader(String title, View.OnClickListener listener) {
        titleView.setText(title);
        // One listener serves both items, so it has to tell them apart by the clicked view's id.
        headerLeft.setOnClickListener(listener);
        headerRight.setOnClickListener(listener);
        headerRight.setVisibility(View.VISIBLE);
    }

    public void setHeaderTitle(String title) {
        titleView.setText(title);
    }

    public void showTitle(String title, View.OnClickListener listener) {
        setupHeader(title, listener);
    }

    /**
     * Only the back item gets the listener, and the close item keeps whatever visibility it had,
     * so every int-title variant except setTitleWithClose leaves close hidden unless an earlier
     * call showed it.
     */
    public void setup(int titleId, View.OnClickListener listener) {
        titleView.setText(titleId);
        headerLeft.setOnClickListener(listener);
    }

    public void initHeader(int titleId, View.OnClickListener listener) {
        setup(titleId, listener);
    }

    public void setTitle(int titleId, View.OnClickListener listener) {
        setup(titleId, listener);
    }

    public void setTitleWithBack(int titleId, View.OnClickListener listener) {
        setup(titleId, listener);
    }

    /**
     * Resolves the string resource, then takes the path that also wires and shows the close item.
     */
    public void setTitleWithClose(int titleId, View.OnClickListener listener) {
        setupHeader(getContext().getString(titleId), listener);
    }

    public View getHeaderLeft() {
        return headerLeft;
    }
}
