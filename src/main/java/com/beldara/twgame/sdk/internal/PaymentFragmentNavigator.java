/*
 * Drives the screens of the payment flow inside one FragmentActivity. The channel choice, result
 * and record fragments are swapped in the container R.id.fl_payment_content, while Google and web
 * payment start as separate activities that return a result. Each fragment is created lazily,
 * cached in a field and reused, so repeated calls show the same instance with fresh arguments.
 * Every swap hides the calling fragment and goes on the back stack, so Back returns to it.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.payment.GooglePayActivity;
import com.beldara.twgame.sdk.function.payment.WebPayActivity;
import com.beldara.twgame.sdk.function.payment.fragment.PayChannelFragment;
import com.beldara.twgame.sdk.function.payment.fragment.PayResultFragment;
import com.beldara.twgame.sdk.function.payment.fragment.PaymentRecordFragment;

public class PaymentFragmentNavigator {

    /**
     * Host activity whose support FragmentManager runs every transaction; set by the constructor.
     */
    public FragmentActivity activity;

    /**
     * Cached fragment instances, created on first use and reused afterwards; reset() drops the
     * first two.
     */
    public PayChannelFragment payChannelFragment;
    public PayResultFragment payResultFragment;
    public PaymentRecordFragment paymentRecordFragment;

    public PaymentFragmentNavigator(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * In one transaction, removes each visible fragment and adds it back to
     * R.id.fl_payment_content under its old tag; null or hidden fragments are left alone.
     */
    public void clearFragments() {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                ft.remove(fragment);
                ft.add(R.id.fl_payment_content, fragment, fragment.getTag());
            }
        }
        // Commits even after the activity has saved its state, in which case this change is not
        // restored with it.
        ft.commitAllowingStateLoss();
    }

    /**
     * Hides showFragment if there is one, then adds replaceFragment the first time or only shows
     * it when it is already added, so its view and state are kept.
     */
    private void replaceFragment(final Fragment showFragment, Fragment replaceFragment, String tag) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        if (showFragment != null) {
            ft.hide(showFragment);
        }
        if (!replaceFragment.isAdded()) {
            ft.add(R.id.fl_payment_content, replaceFragment, tag);
        } else {
            ft.show(replaceFragment);
        }
        // Recording the step under its tag lets Back undo the hide/show pair.
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    public void showPayChannel(Fragment fragment, final PaymentOrder paymentOrder) {
        if (payChannelFragment == null) {
            payChannelFragment = new PayChannelFragment();
        }
        // The fragment is created before this check, so a null order leaves it cached but not
        // shown.
        if (paymentOrder == null) return;

        Bundle bundle = new Bundle();
        bundle.putParcelable("order_info", paymentOrder);
        // Arguments are replaced on every call, so a reused fragment receives the new order under
        // key order_info.
        payChannelFragment.setArguments(bundle);
        replaceFragment(fragment, payChannelFragment, PayChannelFragment.TAG);
    }

    public void openGooglePay(Fragment fragment, final PaymentOrder paymentOrder, String url) {
        Intent intent = new Intent(fragment.getContext(), GooglePayActivity.class);
        // Nothing starts when url is null or empty.
        if (TextUtils.isEmpty(url)) return;
        intent.putExtra("url", url);
        intent.putExtra("order_info", paymentOrder);
        // The result comes back to this fragment's onActivityResult with request code 1052; web
        // pay uses 1051.
        fragment.startActivityForResult(intent, 1052);
    }

    public void openWebPay(Fragment fragment, final PaymentOrder paymentOrder, String url) {
        Intent intent = new Intent(fragment.getContext(), WebPayActivity.class);
        if (TextUtils.isEmpty(url)) return;
        intent.putExtra("url", url);
        intent.putExtra("order_info", paymentOrder);
        fragment.startActivityForResult(intent, 1051);

    }

    public void showPayResult(Fragment fragment, PaymentOrder paymentOrder, AccountInfo payResult) {
        if (payResultFragment == null) {
            payResultFragment = new PayResultFragment();
        }

        // Both the order and the result are required; if either is null, nothing is shown.
        if (paymentOrder == null || payResult == null) return;

        Bundle bundle = new Bundle();
        bundle.putParcelable("order_info", paymentOrder);
        bundle.putParcelable("pay_result", payResult);
        payResultFragment.setArguments(bundle);
        replaceFragment(fragment, payResultFragment, PayResultFragment.TAG);
    }

    public void showPaymentRecord(Fragment fragment) {
        if (paymentRecordFragment == null) {
            paymentRecordFragment = new PaymentRecordFragment();
        }
        replaceFragment(fragment, paymentRecordFragment, PaymentRecordFragment.TAG);
    }

    /**
     * Forgets the channel and result fragments so the next show call builds new ones; the record
     * fragment stays cached.
     */
    public void reset() {
        payChannelFragment = null;
        payResultFragment = null;
    }

}
