/*
 * Handles an email bind reply: after the loading dialog is dismissed, status 0 passes the
 * account's user info to onBindSuccess, 1311 navigates with account and password and shows a
 * toast, and every other status reports failure.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.account.fragment.EmailBindFragment;

public
class EmailBindSuccessCallback
implements ICallback<LoginAccount>
{
    public final EmailBindFragment fragment;


    public
    EmailBindSuccessCallback(EmailBindFragment fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public void
    onCallback(int errno, String msg, LoginAccount account)
    {
        EmailBindFragment.getLoadingDialog(fragment).dismiss();
        if(errno == 0)
        {
            // The account must be non-null on status 0, since toUserInfo is called on it.
            this.fragment.onBindSuccess(account.toUserInfo(account));
        }
        else if(errno == ResultCodes.CODE_RESET_PASSWORD)
        {
            EmailBindFragment.getAccountActivity(fragment).getAccountFragmentHelper()
                    .showEmailResetPassword(this.fragment, EmailBindFragment.getAccount(fragment), EmailBindFragment.getPassword(fragment));
            ToastUtils.showShortToast(EmailBindFragment.getFragmentContext(fragment), msg);
        }
        else
        {
            this.fragment.onBindFailure(msg);
        }
    }
}
