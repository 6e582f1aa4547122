/*
 * Handles an email bind reply for EmailBindFragment: the loading dialog is dismissed first for
 * every status, then the status picks one outcome, either navigating through the account
 * activity's fragment helper with a toast, switching the fragment to its password step, or
 * reporting failure through onBindFailure.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.account.fragment.EmailBindFragment;

public
class EmailBindCallback
implements ICallback<LoginAccount>
{
    public final EmailBindFragment fragment;


    public
    EmailBindCallback(EmailBindFragment fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public void
    onCallback(int errno, String msg, LoginAccount account)
    {
        EmailBindFragment.getLoadingDialog(fragment).dismiss();

        if(errno == ResultCodes.CODE_RESET_PASSWORD)
        {
            EmailBindFragment.getAccountActivity(fragment).getAccountFragmentHelper()
                    .showEmailResetPassword(fragment, EmailBindFragment.getAccount(fragment), EmailBindFragment.getPassword(fragment));
            ToastUtils.showShortToast(EmailBindFragment.getFragmentContext(fragment), msg);
        }
        // Status 1313 turns on the password step and swaps the visible layouts, hiding the account
        // layout and showing the password layout; no toast is shown.
        else if(errno == ResultCodes.CODE_PASSWORD_NEEDED)
        {
            EmailBindFragment.setPasswordStep(fragment, true);
            EmailBindFragment.getAccountLayout(fragment).setVisibility(View.GONE);
            EmailBindFragment.getPasswordLayout(fragment).setVisibility(View.VISIBLE);
        }
        else if(errno == ResultCodes.CODE_1314)
        {
            this.fragment.onBindFailure(msg);
        }
        else if(errno == ResultCodes.CODE_ACCOUNT_NOT_FOUND)
        {
            // 1401 navigates with the account and user key, and 1307 with account, password and
            // user key; each then shows the server message as a short toast.
            EmailBindFragment.getAccountActivity(fragment).getAccountFragmentHelper()
                    .showEmailRegister(fragment, EmailBindFragment.getAccount(fragment), EmailBindFragment.getUserKey(fragment));
            ToastUtils.showShortToast(EmailBindFragment.getFragmentContext(fragment), msg);
        }
        else if(errno == ResultCodes.CODE_VERIFY_SMS)
        {
            EmailBindFragment.getAccountActivity(fragment).getAccountFragmentHelper()
                    .showVerifyEmail(fragment, EmailBindFragment.getAccount(fragment),
                            EmailBindFragment.getPassword(fragment), EmailBindFragment.getUserKey(fragment));
            ToastUtils.showShortToast(EmailBindFragment.getFragmentContext(fragment), msg);
        }
        else
        {
            // Every status not matched above ends here with the server message.
            this.fragment.onBindFailure(msg);
        }
    }
}
