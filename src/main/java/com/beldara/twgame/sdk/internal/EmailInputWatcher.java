/*
 * Keeps an email bind fragment's account in step with its account input: after each edit the
 * trimmed text is stored on the fragment, and the confirm button is enabled only when
 * checkAccountValid approves.
 */
package com.beldara.twgame.sdk.internal;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldara.twgame.sdk.function.account.fragment.EmailBindFragment;

public
class EmailInputWatcher
implements TextWatcher
{
    public final EmailBindFragment fragment;


    public
    EmailInputWatcher(EmailBindFragment fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public void
    beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }


    @Override
    public void
    onTextChanged(CharSequence s, int start, int before, int count)
    {

    }


    @Override
    public void
    afterTextChanged(Editable s)
    {
        // Reads the fragment's own input field rather than s, and stores the value before the
        // check runs.
        EmailBindFragment.setAccount(fragment, EmailBindFragment.getAccountInput(fragment).getText().toString().trim());
        EmailBindFragment.getConfirmButton(fragment).setEnabled(EmailBindFragment.checkAccountValid(fragment));
    }
}
