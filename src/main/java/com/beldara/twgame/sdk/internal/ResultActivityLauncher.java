/*
 * Starts a target activity for a result and turns the returned Intent into a single callback call.
 * launch copies the current activity's extras into the new Intent and records a fresh request
 * code, and onActivityResult later claims only results that carry that code. The callback fires at
 * most once and is then dropped.
 */
package com.beldara.twgame.sdk.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.beldara.twgame.sdk.ICallback;

public class ResultActivityLauncher implements ActivityLauncher {
	public static final String KEY_RESULT_CODE = "intent_key_callback_result_code";
	public static final String KEY_RESULT_DESC = "intent_key_callback_result_desc";
	public static final String KEY_EXTRA_DATA = "intent_key_callback_extradata";

	/**
	 * This seed is shared by all instances, and each launch pre-increments it, so the first launch
	 * uses 1001 and the next uses 1002.
	 */
	public static int requestCodeSeed = 1000;

	public int requestCode;
	public ICallback callback;
	public Class<?> targetClass;

	public ResultActivityLauncher(ICallback callback, Class<?> targetClass) {
		this.callback = callback;
		this.targetClass = targetClass;
	}

	private Intent buildIntent(Activity activity) {
		Intent intent = new Intent();
		Bundle bundle = activity.getIntent().getExtras();
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		intent.setClass(activity, targetClass);
		return intent;
	}

	@Override
	public void launch(Activity activity) {
		requestCode = ++requestCodeSeed; // 每次启动使用新的请求码
		activity.startActivityForResult(buildIntent(activity), requestCode);
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (requestCode == this.requestCode) {
			if (callback != null) {
				// Integer.MIN_VALUE marks a missing result code, both when no Intent comes back
				// and when the Intent lacks the code extra.
				int resultCode2 = Integer.MIN_VALUE;
				String resultDesc;
				Parcelable extraData;
				if (data == null) {
					resultDesc = "错误：返回数据空";
					extraData = null;
				} else {
					resultCode2 = data.getIntExtra(KEY_RESULT_CODE, Integer.MIN_VALUE);
					resultDesc = data.getStringExtra(KEY_RESULT_DESC);
					extraData = data.getParcelableExtra(KEY_EXTRA_DATA);
				}
				callback.onCallback(resultCode2, resultDesc, extraData);
				callback = null;
			}
			// A matching code is claimed even after the callback has been used, so a later result
			// with the same code still returns true but calls nothing.
			return true;
		}
		return false;
	}
}
