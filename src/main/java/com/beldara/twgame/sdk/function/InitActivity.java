/*
 * Shows the SDK initialization screen, starts a registration request as soon as it is created, and
 * reports the outcome to its caller as an activity result. startInit shows a progress text and
 * calls ApiFacade.initLogin with an InitResultCallback bound to this activity. That callback
 * and the InitCompleteRunnable timeout task reach the screen's state through the static accessors.
 * buildTipsView creates dialog content whose Cancel button ends the activity with
 * INIT_RESULT_CODE_FAIL and whose Retry button runs startInit again.
 */
package com.beldara.twgame.sdk.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beldara.twgame.sdk.OMGGameResult;
import com.beldara.twgame.sdk.OMGGameSDKSetting;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.internal.ApiFacade;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.InitCompleteRunnable;
import com.beldara.twgame.sdk.internal.InitResultCallback;
import com.beldara.twgame.sdk.internal.SdkRuntime;

/*
 * title：InitActivity
 * description：SDK初始化界面
 */

public class InitActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "InitActivity";
    public Context context;
    public Handler mHandler = new Handler();
    public TextView tipsView; // 显示的文字
    public String tipsText = ""; // 显示的说明文字，使用变量保存是因为需要横竖屏切换

    public String resultDesc = ""; // 默认说明条文字

    /** 提示对话框 **/
    public DialogHelper initHelper;

    /**
     * Created during field initialization with this activity, before onCreate has set the other
     * fields.
     */
    public Runnable timeoutTask = new InitCompleteRunnable(this);

    // 以下静态方法供外部回调类访问界面状态
    public static Context getContext(InitActivity activity) {
        return activity.context;
    }

    public static String getTipsText(InitActivity activity) {
        return activity.tipsText;
    }

    public static TextView getTipsView(InitActivity activity) {
        return activity.tipsView;
    }

    public static String getResultDesc(InitActivity activity) {
        return activity.resultDesc;
    }

    public static DialogHelper getInitHelper(InitActivity activity) {
        return activity.initHelper;
    }

    public static Runnable getTimeoutTask(InitActivity activity) {
        return activity.timeoutTask;
    }

    public static Handler getHandler(InitActivity activity) {
        return activity.mHandler;
    }

    /**
     * The setters return the value they store, so a caller can assign it and use it in one
     * expression.
     */
    public static String setTipsText(InitActivity activity, String text) {
        activity.tipsText = text;
        return text;
    }

    public static String setResultDesc(InitActivity activity, String desc) {
        activity.resultDesc = desc;
        return desc;
    }

    public static View createTipsView(InitActivity activity, String data) {
        return activity.buildTipsView(data);
    }

    public static void sendResult(InitActivity activity, int resultCode, String desc) {
        activity.finishWithResult(resultCode, desc);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tw_activity_init);
        tipsView = findViewById(R.id.tv_init_tips);
        context = this;
        initHelper = new DialogHelper(this);
        startInit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Setting the layout again replaces the views, so tipsView must be looked up again;
        // tipsText restores the text that was on screen.
        setContentView(R.layout.tw_activity_init);
        tipsView = findViewById(R.id.tv_init_tips);
        tipsView.setText(tipsText);
        // An open dialog gets a newly built view carrying the same resultDesc text, with its
        // buttons wired again.
        if (initHelper.isShowing()) {
            initHelper.dismiss();
            initHelper.showCustomView(context, buildTipsView(resultDesc));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ApiFacade.cancelRequests(TAG);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            initHelper.dismiss();  // 取消
            // A failed init is still returned with RESULT_OK; the real outcome is the result code
            // in the extras.
            finishWithResult(OMGGameResult.INIT_RESULT_CODE_FAIL, resultDesc);
            finish();
        } else if (id == R.id.btn_retry){
            initHelper.dismiss();  // 重试
            // Retry runs the whole request again and resets the progress text first.
            startInit();
        }
    }

    private void startInit() {
        // The progress shown is a fixed 30% label, not a measured value.
        tipsText = getString(R.string.tw_loading_init) + " (" + "30%" + ")";
        tipsView.setText(tipsText);
        OMGGameSDKSetting setting = SdkRuntime.getInstance().getSetting();
        String gameId = setting.getGameId();
        String company = setting.getCompany();

        // The callback gets this activity and reaches its state through the static accessors
        // above.
        ApiFacade.initLogin(context, "2", "", gameId, company, TAG, new InitResultCallback(this));
    }

    private View buildTipsView(String data) {
        // 显示提示说明语
        View tipsView = LayoutInflater.from(this).inflate(R.layout.tw_dialog_tips, null);
        TextView tipsTextView = tipsView.findViewById(R.id.tv_tips);
        Button cancelButton = tipsView.findViewById(R.id.btn_cancel);
        Button retryButton = tipsView.findViewById(R.id.btn_retry);
        // Both buttons share this activity's onClick, which tells them apart by view id.
        cancelButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        tipsTextView.setText(data);

        return tipsView;
    }

    private void finishWithResult(int resultCode, String desc) {
        Intent intent = new Intent();
        // The caller reads the outcome from these two extra keys.
        intent.putExtra("intent_key_callback_result_code", resultCode);
        intent.putExtra("intent_key_callback_result_desc", desc);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
