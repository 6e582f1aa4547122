/*
 * Opens an ad described by intent extras, choosing dialog, web or image display by type and
 * handing the work to an AdFragmentHelper that is made on first use. A caller may also pass a
 * result code, description and data, which are only stored and then handed back as the activity
 * result when the screen closes. Back key presses go to the visible fragment first and then to
 * onBackPressed, which pops nested fragments before finishing.
 */
package com.beldara.twgame.sdk.function.ad;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseActivity;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.internal.AdFragmentHelper;

public class AdActivity extends BaseActivity {

    public static final String BUNDLE_KEY_AD_TYPE = "adType";
    public static final String BUNDLE_KEY_AD_TITLE = "adTitle";
    public static final String BUNDLE_KEY_AD_URL = "adUrl";
    public static final String BUNDLE_KEY_AD_JUMP_URL = "adJumpUrl";

    /**
     * These are read only when has_return is true; otherwise no result is set on close.
     */
    public static final String BUNDLE_HAS_RETURN = "has_return";
    public static final String BUNDLE_RETURN_CODE = "return_code";
    public static final String BUNDLE_RETURN_DESC = "return_desc";
    public static final String BUNDLE_RETURN_DATA = "return_data";

    public AdFragmentHelper fragmentHelper;

    public boolean hasReturn = false;
    public int returnCode;
    public String returnDesc;
    public Parcelable returnData;

    public enum AD_TYPE {
        DIALOG, WEB, IMAGE
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tw_activity_notice);
        loadAdFromIntent();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragmentHelper != null) {
            fragmentHelper.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseFragment curFragment = (BaseFragment) this.getVisibleFragment();
            if (curFragment != null) {
                curFragment.onBackPressed();
            } else {
                this.onBackPressed();
            }
            // Super is skipped for the back key, so the default back handling does not run as
            // well.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressed() {
        // 子界面返回
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // Runs only with 2 or more entries, so the first fragment is never popped on its own.
            getSupportFragmentManager().popBackStack();
        } else {
            // With 1 or 0 entries the screen closes, first setting the stored result if one was
            // passed in.
            if (hasReturn) {
                sendResult();
            }
            finish();
        }
    }


    private void sendResult() {
        Intent intent = new Intent();
        intent.putExtra("intent_key_callback_result_code", returnCode);
        intent.putExtra("intent_key_callback_result_desc", returnDesc);

        // Other Parcelable types are left out of the result.
        if (returnData instanceof OMGGameUserInfo) {
            intent.putExtra("intent_key_callback_extradata", (OMGGameUserInfo) returnData);
        }

        // RESULT_OK is used whatever returnCode holds, for example -1 when the code extra was
        // missing.
        this.setResult(RESULT_OK, intent);
    }


    private void loadAdFromIntent() {
        int adType = getIntent().getIntExtra(BUNDLE_KEY_AD_TYPE, -1);
        String adTitle = getIntent().getStringExtra(BUNDLE_KEY_AD_TITLE);
        String adUrl = getIntent().getStringExtra(BUNDLE_KEY_AD_URL);
        String adJumpUrl = getIntent().getStringExtra(BUNDLE_KEY_AD_JUMP_URL);

        hasReturn = getIntent().getBooleanExtra(BUNDLE_HAS_RETURN, false);
        if (hasReturn) {
            returnCode = getIntent().getIntExtra(BUNDLE_RETURN_CODE, -1);
            returnDesc = getIntent().getStringExtra(BUNDLE_RETURN_DESC);
            returnData = getIntent().getParcelableExtra(BUNDLE_RETURN_DATA);
        }

        // With no URL the screen closes during onCreate; the back stack is still empty then, so
        // this finishes and returns any stored result.
        if (TextUtils.isEmpty(adUrl)) {
            onBackPressed();
            return;
        }

        // adType is compared with enum ordinals (DIALOG 0, WEB 1, IMAGE 2), so reordering AD_TYPE
        // changes the mapping; the default of -1 or any other value shows nothing and leaves the
        // screen open.
        if (AD_TYPE.DIALOG.ordinal() == adType) {
            getAdFragmentHelper().showDialogAd(null, adTitle, adUrl);
        } else if (AD_TYPE.WEB.ordinal() == adType) {
            getAdFragmentHelper().showWebAd(null, adTitle, adUrl);
        } else if (AD_TYPE.IMAGE.ordinal() == adType) {
            getAdFragmentHelper().showImageAd(null, adTitle, adUrl, adJumpUrl);
        }
    }


    public AdFragmentHelper getAdFragmentHelper() {
        // The helper is created on first use, so onDestroy dismisses it only when one of the show
        // calls made it.
        if (fragmentHelper == null) {
            fragmentHelper = new AdFragmentHelper(this);
        }
        return fragmentHelper;
    }


}
