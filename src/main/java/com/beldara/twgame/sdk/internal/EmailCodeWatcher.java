/*
 * Keeps an email bind fragment's password in step with its password input: after each edit the
 * trimmed text is stored, and the bind button is enabled only when checkPasswordValid approves.
 */
package com.beldara.twgame.sdk.internal;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldara.twgame.sdk.function.account.fragment.EmailBindFragment;

public
class EmailCodeWatcher
implements TextWatcher
{
    public final EmailBindFragment fragment;


    public
    EmailCodeWatcher(EmailBindFragment fragment)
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
        // Reads the fragment's input field rather than s, and stores the value before the check is
        // made.
        EmailBindFragment.setPassword(fragment, EmailBindFragment.getPasswordInput(fragment).getText().toString().trim());
        EmailBindFragment.getBindButton(fragment).setEnabled(EmailBindFragment.checkPasswordValid(fragment));
    }
}
