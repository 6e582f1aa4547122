/*
 * The loading mark of the progress dialog: a hexagon outline that draws itself clockwise, over and
 * over while the view is attached. When the animation ends on its own (animations turned off), the
 * whole hexagon stays.
 */
package com.beldara.twgame.sdk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.beldara.twgame.sdk.internal.HiveProgressAnimatorListener;
import com.beldara.twgame.sdk.internal.ProgressUpdateListener;

public class HiveProgressView extends View {

    /**
     * Fraction from 0 to 1 of the outline to draw, written each frame through setAnimatedValue.
     */
    public float animatedValue;
    public ValueAnimator animator;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path path = new Path();

    public HiveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(0xFF1E88E5);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A repeating animator is cancelled on detach so it does not keep running for a view that
        // is off screen; attaching again builds a new one.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is the smaller half-side minus 6, so the 6-pixel stroke is not clipped: a
        // 100×80 view gives a centre of (50, 40) and r 34.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - 6;
        // Rounded to whole sides: 0.5 gives 3 sides, and anything below 1/12 gives 0, so only the
        // start point is set and nothing shows.
        int sides = Math.round(animatedValue * 6);
        path.reset();
        path.moveTo(cx, cy - r);
        for (int i = 1; i <= sides; i++) {
            // Vertex i lies i × 60° clockwise from the top point. i 1 is upper right, and i 6
            // lands back on the top point, closing the outline.
            double angle = Math.PI / 3 * i - Math.PI / 2;
            path.lineTo(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)));
        }
        canvas.drawPath(path, paint);
    }

    private void startAnimation() {
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1200);
        // Each repeat starts again from 0, so the outline empties and draws itself again.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ProgressUpdateListener(this));
        animator.addListener(new HiveProgressAnimatorListener(this));
        animator.start();
    }

    public static void setAnimatedValue(HiveProgressView view, float value) {
        view.animatedValue = value;
    }

    public static void finishAnimation(HiveProgressView view) {
        view.animatedValue = 1f;
        view.invalidate();
    }
}
