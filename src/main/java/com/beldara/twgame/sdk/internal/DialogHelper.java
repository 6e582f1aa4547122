/*
 * Manages at most one Dialog at a time for the context it was built with. Each show method
 * dismisses the current dialog, creates a new Dialog with a style, sets the content view, applies
 * the cancel rules and shows it. dismiss closes the dialog and clears the reference. Progress
 * dialogs inflate a layout with a message line, tips dialogs add a confirm button wired to the
 * caller's listener, and showCustomView takes any view.
 */
package com.beldara.twgame.sdk.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.beldara.twgame.sdk.R;

/**
 * 通用弹出对话框
 *
 */
public class DialogHelper {
    /**
     * Context used to create dialogs and inflate their layouts.
     */
    public Context context = null;
    /**
     * The dialog now on screen, or null before the first show and after dismiss.
     */
    public Dialog dialog = null;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * 是否按外部触摸取消对话框
     *
     * @param cancel 是否取消
     */
    private void setOutsideTouchCancelable(boolean cancel) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    /**
     * 显示自定义样式弹出
     *
     * @param context 当前活动实例
     * @param view    自定义样式
     */
    public void showCustomView(final Context context, View view) {
        dismiss();
        // The dialog is built on the helper's own context, while the context parameter is cast to
        // Activity to read the screen size, so passing anything other than an Activity throws
        // ClassCastException.
        createDialog(this.context, R.style.tw_dialog_no_fullscreen);
        setContent(view);
        setOutsideTouchCancelable(false);
        // The back key closes this dialog, but touches outside it do not.
        setCancelable(true);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        // Width is the screen width minus 200 pixels, e.g. 880 px on a 1080 px wide display.
        layoutParams.width = displayMetrics.widthPixels - 200;
        dialog.getWindow().setAttributes(layoutParams);
        showDialog();
    }

    /**
     * 显示对话框
     */
    public void showDialog() {
        // A dialog that is already visible is not shown a second time.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 获取对话框是否显示的状态
     *
     * @return 显示状态
     */
    public boolean isShowing() {
        // With no dialog created yet, or after dismiss, this reports false.
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * 显示进度对话框
     *
     * @param message 进度提示信息
     */
    public void showProgress(final String message) {
        dismiss();
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This string variant uses the fullscreen style, while the resource-id variant below uses
        // the non-fullscreen one.
        createDialog(context, R.style.tw_dialog_fullscreen);
        View progressContent = layoutInflater.inflate(R.layout.tw_dialog_progress, null);
        TextView messageView = progressContent.findViewById(R.id.tv_progress_dialog_tips);
        messageView.setText(message);
        setContent(progressContent);
        // Outside touches are ignored, but setCancelable is never called, so the Dialog default
        // still lets the back key cancel the progress dialog.
        setOutsideTouchCancelable(false);
        showDialog();
    }

    /**
     * 显示进度对话框
     *
     * @param messageResId 进度提示信息
     */
    public void showProgress(final int messageResId) {
        dismiss();
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        createDialog(context, R.style.tw_dialog_no_fullscreen);
        View progressContent = layoutInflater.inflate(R.layout.tw_dialog_progress, null);
        TextView textView = progressContent.findViewById(R.id.tv_progress_dialog_tips);
        textView.setText(messageResId);
        setContent(progressContent);
        setOutsideTouchCancelable(false);
        showDialog();
    }

    /**
     * 显示提示无取消对话框
     *
     * @param messageResId    提示消息ID
     * @param onClickListener 回调
     */
    public void showTips(final int messageResId, final View.OnClickListener onClickListener) {
        dismiss();
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        createDialog(context, R.style.tw_dialog_no_fullscreen);
        View content = layoutInflater.inflate(R.layout.tw_dialog_tips_no_cancel, null);
        TextView messageView = content.findViewById(R.id.tv_dialog_tips);
        // Lets a long message scroll inside its text view instead of being cut off.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        messageView.setText(messageResId);
        Button btnConfirm = content.findViewById(R.id.btn_dialog_confirm);
        btnConfirm.setOnClickListener(onClickListener);
        setContent(content);
        setOutsideTouchCancelable(false);
        // Neither the back key nor an outside touch closes a tips dialog; it stays until the
        // listener or other code calls dismiss.
        setCancelable(false);
        showDialog();
    }

    /**
     * 显示提示无取消对话框
     *
     * @param message         提示消息
     * @param onClickListener 回调
     */
    public void showTips(final String message, final View.OnClickListener onClickListener) {
        dismiss();
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        createDialog(context, R.style.tw_dialog_no_fullscreen);
        View content = layoutInflater.inflate(R.layout.tw_dialog_tips_no_cancel, null);
        TextView messageView = content.findViewById(R.id.tv_dialog_tips);
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        messageView.setText(message);
        Button btnConfirm = content.findViewById(R.id.btn_dialog_confirm);
        btnConfirm.setOnClickListener(onClickListener);
        setContent(content);
        setOutsideTouchCancelable(false);
        setCancelable(false);
        showDialog();
    }

    /**
     * 创建对话框
     *
     * @param context 弹出上下文
     * @param resId   弹出对话框样式
     */
    private void createDialog(Context context, int resId) {
        // Dismisses first so the old dialog is closed before its reference is overwritten, even
        // when the caller did not dismiss it.
        dismiss();
        dialog = new Dialog(context, resId);
    }

    /**
     * 设置对话框布局
     *
     * @param view 界面视图
     */
    private void setContent(View view) {
        // Does nothing when no dialog exists; setCancelable and setOutsideTouchCancelable follow
        // the same rule.
        if (this.dialog != null) {
            dialog.setContentView(view);
        }
    }

    /**
     * 设置点击返回键是否取消对话框
     *
     * @param cancelable 是否取消
     */
    private void setCancelable(boolean cancelable) {
        if (this.dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /**
     * 销毁对话框
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Both dismiss and cancel run before the reference is cleared; afterwards isShowing
            // returns false and the next show builds a new dialog.
            dialog.cancel();
            dialog = null;
        }
    }
}
