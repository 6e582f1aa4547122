package com.beldara.twgame.sdk.function.payment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.internal.AccountInfo;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.Logger;
import com.beldara.twgame.sdk.internal.PayRefreshListener;
import com.beldara.twgame.sdk.internal.PayWebViewClient;
import com.beldara.twgame.sdk.internal.PaymentOrder;
import com.beldara.twgame.sdk.internal.ProgressWebChromeClient;
import com.beldara.twgame.sdk.widget.HeaderView;
import com.beldara.twgame.sdk.widget.webview.BoleWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WebPayActivity extends FragmentActivity implements View.OnClickListener {

    public static final String TAG = "WebPayActivity";

    public static final int REQUEST_CODE_FOR_WEB = 1051;

    /** 加载页面对话框 */
    public DialogHelper loadingDialog;

    public PaymentOrder orderInfo;

    public String url = "";

    /**
     * Both helpers are built at field initialisation, before onCreate, when webView, headerView
     * and refreshLayout are still null.
     */
    public WebViewClient webViewClient = new PayWebViewClient(this);
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new PayRefreshListener(this);

    public BoleWebView webView;
    public HeaderView headerView;
    public SwipeRefreshLayout refreshLayout;

    public static HeaderView getHeaderView(WebPayActivity webPayActivity) {
        return webPayActivity.headerView;
    }

    public static SwipeRefreshLayout getRefreshLayout(WebPayActivity webPayActivity) {
        return webPayActivity.refreshLayout;
    }

    public static BoleWebView getWebView(WebPayActivity webPayActivity) {
        return webPayActivity.webView;
    }

    /** 加载页面 */
    private void loadPayUrl() {
        webView.loadUrl(url);
    }

    /**
     * Cancel outcome: loginType -5002 and no other fields, the same code GooglePayActivity uses.
     */
    private void returnCancelResult() {
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setLoginType(-5002);

        sendResult(accountInfo);
    }

    @Override
    public void onBackPressed() {
        // Each press steps back one page while the WebView has history. Only at the first page
        // does back cancel the payment.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            returnCancelResult();
        }

    }

    @Override
    public void onClick(View v) {
        // The left header acts like back. The right icon cancels immediately, whatever the
        // history.
        int id = v.getId();
        if (id == R.id.header_left) {
            onBackPressed();
        } else if (id == R.id.header_iv_right) {
            returnCancelResult();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tw_activity_web);

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Consumes the back key without calling super, so page history is handled only by
                // onBackPressed.
                onBackPressed();

                return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    public static boolean dispatchPayUrl(WebPayActivity webPayActivity, String url) {
        return webPayActivity.handlePayUrl(url);
    }

    /** 初始化View */
    private void initViews() {
        // The order matters here: the views must exist before initWebSettings touches webView, and
        // readArguments comes last so the page loads into an already configured WebView.
        headerView = findViewById(R.id.header_web);
        /* 初始化控件 */
        headerView.setupHeader("", this);

        webView = findViewById(R.id.web_content);

        refreshLayout = findViewById(R.id.srl_refresh_web);
        refreshLayout.setOnRefreshListener(refreshListener);

        loadingDialog = new DialogHelper(this);

        initWebSettings();
        readArguments();
    }

    private void initWebSettings() {
        WebSettings settings = webView.getSettings();

        // Strips the "; wv" marker that Android adds to the WebView user agent, so the page sees a
        // browser-style agent.
        settings.setUserAgentString(
                webView.getSettings().getUserAgentString().replace("; wv", ""));

        settings.setSaveFormData(false);
        settings.setSavePassword(false);

	/* 缓存模式，此处不使用缓存 */
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Turns on scripts and script-opened windows. Wide viewport together with overview mode
        // makes the page fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebChromeClient(new ProgressWebChromeClient(this));
    }

    /** 获取传递过来的参数 */
    private void readArguments() {
        Bundle bundle = getIntent().getExtras();

        if (bundle == null) {
            return;
        }

        // loadPayUrl runs whenever a bundle exists, even when no url extra was given.
        url = bundle.getString("url");
        orderInfo = bundle.getParcelable("order_info");

        if (!TextUtils.isEmpty(url)) {
            if (orderInfo != null) {

            }
        }

        loadPayUrl();
    }

    private boolean handlePayUrl(String url) {
        boolean result = false;

        Logger.warn("url=" + url);

        if (!TextUtils.isEmpty(url) && url.startsWith("sdkme2://PayInfo?")) {
            String params = url.replace("sdkme2://PayInfo?", "");

            // A URL that has the prefix but nothing after it throws NullPointerException, with the
            // URL in the message.
            if (TextUtils.isEmpty(params)) {
                throw new NullPointerException(url + "is err");
            }

            String[] paramsArray = TextUtils.split(params, "&");
            if (paramsArray == null || paramsArray.length <= 0) {
                throw new NullPointerException(url + "is err");
            }

            String statusCode = "";
            String jsonResultStr = "";

            for (String param : paramsArray) {
                String[] str = TextUtils.split(param, "=");
                // Only pairs with exactly one "=" are read. A value containing a raw "=" splits
                // into three parts and is skipped. Only JsonResult is URL-decoded; StatusCode is
                // used as-is.
                if (str != null && str.length == 2) {
                    if (TextUtils.equals(str[0], "StatusCode")) {
                        statusCode = str[1];
                    } else if (TextUtils.equals(str[0], "JsonResult")) {
                        try {
                            jsonResultStr = URLDecoder.decode(str[1], "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            jsonResultStr = str[1];
                        }
                    }
                }

            }

            // Exactly "1" gives 0. Anything else, including a missing StatusCode that leaves "",
            // gives -5001.
            int resultCode = statusCode.equals("1") ? 0
                    : -5001;
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setLoginType(resultCode);

            // The JSON fields are stored in unrelated AccountInfo fields: Msg goes to account, the
            // status key to accessToken, payment method to password, amount to phone, item to
            // email and trade number to nickname. Absent keys become "". Invalid or empty JSON is
            // caught, and the result is sent with only loginType set.
            try {
                JSONObject jsonObject = new JSONObject(jsonResultStr);
                String msg = jsonObject.optString("Msg");
                String status = jsonObject.optString("交易狀態");
                String payType = jsonObject.optString("付款方式");
                String price = jsonObject.optString("消費金額");
                String productInfo = jsonObject.optString("購買品項");
                String tradeNo = jsonObject.optString("交易序號");

                accountInfo.setAccount(msg);
                accountInfo.setAccessToken(status);
                accountInfo.setPassword(payType);
                accountInfo.setPhone(price);
                accountInfo.setEmail(productInfo);
                accountInfo.setNickname(tradeNo);
                Logger.warn("jsonResultStr=" + jsonResultStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Finishes the activity. Returning true tells the caller the URL was consumed.
            sendResult(accountInfo);
            result = true;
        } else {
            webView.loadUrl(url);
        }

        return result;
    }

    /**
     * Always RESULT_OK, so the outcome is read from pay_result's loginType. order_info is echoed
     * back unchanged.
     */
    private void sendResult(AccountInfo accountInfo) {
        Intent data = new Intent();
        data.putExtra("pay_result", accountInfo);
        data.putExtra("order_info", orderInfo);

        setResult(RESULT_OK, data);
        finish();
    }
}
