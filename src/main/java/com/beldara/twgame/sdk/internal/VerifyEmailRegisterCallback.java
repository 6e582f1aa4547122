/*
 * Finishes email-verified registration for a VerifyEmailFragment. The loading indicator closes
 * first, in either case. A 0 result then shows the registration-success toast and starts login
 * from the fragment, while any other code shows the server message.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.account.fragment.VerifyEmailFragment;

public class VerifyEmailRegisterCallback implements ICallback<Void> {
	public final VerifyEmailFragment fragment;

	public VerifyEmailRegisterCallback(VerifyEmailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCallback(int result, String message, Void data) {
		VerifyEmailFragment.getLoadingHelper(fragment).dismiss();
		if (result == 0) {
			ToastUtils.showShortToast(VerifyEmailFragment.getFragmentContext(fragment), R.string.tw_register_success);
			VerifyEmailFragment.startLogin(fragment);
		} else {
			VerifyEmailFragment.showToast(fragment, message);
		}
	}
}
