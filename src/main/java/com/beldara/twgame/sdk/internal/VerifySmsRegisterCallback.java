/*
 * Finishes SMS-verified registration for a VerifySMSFragment. The loading indicator closes first,
 * in either case. A 0 result then toasts the registration success and starts login from the
 * fragment, while any other code shows the server message.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.account.fragment.VerifySMSFragment;

public class VerifySmsRegisterCallback implements ICallback<Void> {
	public final VerifySMSFragment fragment;

	public VerifySmsRegisterCallback(VerifySMSFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCallback(int result, String message, Void unused) {
		VerifySMSFragment.getLoadingHelper(fragment).dismiss();
		if (result == 0) {
			ToastUtils.showShortToast(VerifySMSFragment.getFragmentContext(fragment), R.string.tw_register_success);
			VerifySMSFragment.startLogin(fragment);
		} else {
			VerifySMSFragment.showToast(fragment, message);
		}
	}
}
