/*
 * Row of dots under a ViewPager: one dot per page, the selected page's dot marked. It follows the
 * pager adapter's count, and draws through the IndicatorController's
 * delegate, which animates the change of selection as the XML attributes choose.
 */
package com.beldara.twgame.sdk.widget.pageIndicatorview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.beldara.twgame.sdk.internal.IndicatorController;
import com.beldara.twgame.sdk.internal.PageIndicatorConfig;
import com.beldara.twgame.sdk.internal.PageIndicatorDataObserver;

public class PageIndicatorView extends View implements IndicatorController.OnIndicatorUpdatedListener {

    private IndicatorController manager;
    private ViewPager viewPager;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        manager = new IndicatorController(this);
        // The delegate reads the XML attributes before the first measure or draw.
        manager.getViewDelegate().init(context, attrs);
    }

    public static void onAdapterDataChanged(PageIndicatorView view) {
        // Without a pager or an adapter, the count is left as it is.
        if (view.viewPager != null && view.viewPager.getAdapter() != null) {
            view.setCount(view.viewPager.getAdapter().getCount());
        }
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        if (pager.getAdapter() != null) {
            // Only the adapter present now is observed; an adapter set on the pager after this
            // call is not watched.
            pager.getAdapter().registerDataSetObserver(new PageIndicatorDataObserver(this));
        }
        // Syncs the count at once instead of waiting for the first data change.
        onAdapterDataChanged(this);
    }

    public void setCount(int count) {
        PageIndicatorConfig config = manager.getIndicatorConfig();
        // Negative counts and repeats of the current count are ignored, so no layout pass is
        // spent; a new count requests layout because the measured size comes from the config.
        if (count >= 0 && config.getPageCount() != count) {
            config.setPageCount(count);
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Pair<Integer, Integer> size = manager.getViewDelegate().measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size.first, size.second);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        manager.getViewDelegate().draw(canvas);
    }

    @Override
    public void onIndicatorUpdated() {
        // Redraws whenever the controller reports a change.
        invalidate();
    }

    public void setSelection(int position) {
        PageIndicatorConfig config = manager.getIndicatorConfig();
        // The previous progress is saved into pageOffset before progress is overwritten with
        // position, so the restarted animation has both pages; e.g. going from page 0 to
        // setSelection(2) stores offset 0 and progress 2.
        config.setPageOffset(config.getProgress());
        config.setScrollOffset(position);
        config.setProgress(position);
        manager.getAnimationManager().restart();
    }
}
