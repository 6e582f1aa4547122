/*
 * Drives the account screens of one activity. Each show method builds its fragment on first use,
 * caches it, may replace its arguments, and swaps it into fl_login_content through one shared
 * transaction helper; the helper hides the caller and pushes a back-stack entry. The Facebook and
 * Google methods instead start a separate activity whose result returns to the calling fragment.
 * Cached fragments are reused until clearFragments drops them, so arguments and view state carry
 * over between visits.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.account.FacebookLoginActivity;
import com.beldara.twgame.sdk.function.account.GoogleLoginActivity;
import com.beldara.twgame.sdk.function.account.fragment.BindChoiceChannelFragment;
import com.beldara.twgame.sdk.function.account.fragment.ChangeAccountChoiceChannelFragment;
import com.beldara.twgame.sdk.function.account.fragment.EmailBindFragment;
import com.beldara.twgame.sdk.function.account.fragment.EmailForgotPasswordFragment;
import com.beldara.twgame.sdk.function.account.fragment.EmailLoginFragment;
import com.beldara.twgame.sdk.function.account.fragment.EmailRegisterFragment;
import com.beldara.twgame.sdk.function.account.fragment.EmailResetPasswordFragment;
import com.beldara.twgame.sdk.function.account.fragment.GuestLoginFragment;
import com.beldara.twgame.sdk.function.account.fragment.LoginChoiceChannelFragment;
import com.beldara.twgame.sdk.function.account.fragment.PhoneBindFragment;
import com.beldara.twgame.sdk.function.account.fragment.PhoneForgotPasswordFragment;
import com.beldara.twgame.sdk.function.account.fragment.PhoneLoginFragment;
import com.beldara.twgame.sdk.function.account.fragment.PhoneRegisterFragment;
import com.beldara.twgame.sdk.function.account.fragment.PhoneResetPasswordFragment;
import com.beldara.twgame.sdk.function.account.fragment.ReLoginFragment;
import com.beldara.twgame.sdk.function.account.fragment.VerifyEmailFragment;
import com.beldara.twgame.sdk.function.account.fragment.VerifySMSFragment;

import java.util.List;

public class LoginNavigator {

    /**
     * Supplies the support fragment manager for every transaction; its layout must contain
     * fl_login_content.
     */
    public FragmentActivity activity;

    /**
     * Cached screens, each null until its show method first runs and again after clearFragments.
     */
    public LoginChoiceChannelFragment loginChoiceFragment;
    public GuestLoginFragment guestLoginFragment;
    public ReLoginFragment reLoginFragment;
    public PhoneLoginFragment phoneLoginFragment;
    public EmailLoginFragment emailLoginFragment;
    public PhoneRegisterFragment phoneRegisterFragment;
    public EmailRegisterFragment emailRegisterFragment;
    public VerifySMSFragment verifySmsFragment;
    public VerifyEmailFragment verifyEmailFragment;
    public PhoneForgotPasswordFragment phoneForgotFragment;
    public EmailForgotPasswordFragment emailForgotFragment;
    public PhoneResetPasswordFragment phoneResetFragment;
    public EmailResetPasswordFragment emailResetFragment;
    public BindChoiceChannelFragment bindChoiceFragment;
    public PhoneBindFragment phoneBindFragment;
    public EmailBindFragment emailBindFragment;
    public ChangeAccountChoiceChannelFragment changeAccountFragment;

    public LoginNavigator(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Always replaces the arguments, so where_from is current on each visit; the account parameter
     * is stored under the key accessToken.
     */
    public void showLoginChoice(Fragment from, String account, int whereFrom) {
        if (loginChoiceFragment == null) {
            loginChoiceFragment = new LoginChoiceChannelFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("where_from", whereFrom);
        bundle.putString("accessToken", account);
        loginChoiceFragment.setArguments(bundle);
        showFragment(from, loginChoiceFragment, LoginChoiceChannelFragment.TAG);
    }

    /**
     * Starts login mode by passing the enum ordinal as the function extra; the result comes back
     * to from's onActivityResult with request code 1838.
     */
    public void startFacebookLogin(Fragment from, String url) {
        Intent intent = new Intent(from.getContext(), FacebookLoginActivity.class);
        intent.putExtra("function", FacebookLoginActivity.FUNCTION.LOGIN.ordinal());
        intent.putExtra("loginUrl", url);
        from.startActivityForResult(intent, 1838);
    }

    /**
     * Same as the Facebook path, with Google's activity and request code 1837.
     */
    public void startGoogleLogin(Fragment from, String url) {
        Intent intent = new Intent(from.getContext(), GoogleLoginActivity.class);
        intent.putExtra("function", GoogleLoginActivity.FUNCTION.LOGIN.ordinal());
        intent.putExtra("loginUrl", url);
        from.startActivityForResult(intent, 1837);
    }

    /**
     * Sets no arguments, so the cached instance is shown as it is.
     */
    public void showEmailLogin(Fragment from) {
        if (emailLoginFragment == null) {
            emailLoginFragment = new EmailLoginFragment();
        }
        showFragment(from, emailLoginFragment, EmailLoginFragment.TAG);
    }

    public void showGuestLogin(Fragment from) {
        if (guestLoginFragment == null) {
            guestLoginFragment = new GuestLoginFragment();
        }
        showFragment(from, guestLoginFragment, GuestLoginFragment.TAG);
    }

    /**
     * Arguments are replaced only when the account or the password is non-empty. Example: a call
     * with ("u1", "p1") and then one with ("", null) still leaves u1 in the fragment's bundle.
     */
    public void showPhoneResetPassword(Fragment from, String account, String password) {
        if (phoneResetFragment == null) {
            phoneResetFragment = new PhoneResetPasswordFragment();
        }
        if (!TextUtils.isEmpty(account) || !TextUtils.isEmpty(password)) {
            Bundle bundle = new Bundle();
            bundle.putString("account", account);
            bundle.putString("password", password);
            phoneResetFragment.setArguments(bundle);
        }
        showFragment(from, phoneResetFragment, PhoneResetPasswordFragment.TAG);
    }

    public void showPhoneLogin(Fragment from) {
        if (phoneLoginFragment == null) {
            phoneLoginFragment = new PhoneLoginFragment();
        }
        showFragment(from, phoneLoginFragment, PhoneLoginFragment.TAG);
    }

    public void showReLogin(Fragment from) {
        if (reLoginFragment == null) {
            reLoginFragment = new ReLoginFragment();
        }
        showFragment(from, reLoginFragment, ReLoginFragment.TAG);
    }

    /**
     * Always sets a fresh bundle, so a null phone clears the account left from the previous visit.
     */
    public void showPhoneForgotPassword(Fragment from, String phone) {
        if (phoneForgotFragment == null) {
            phoneForgotFragment = new PhoneForgotPasswordFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("account", phone);
        phoneForgotFragment.setArguments(bundle);
        showFragment(from, phoneForgotFragment, PhoneForgotPasswordFragment.TAG);
    }

    /**
     * Both values are set again on every call, null included.
     */
    public void showPhoneRegister(Fragment from, String phone, String accessToken) {
        if (phoneRegisterFragment == null) {
            phoneRegisterFragment = new PhoneRegisterFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("account", phone);
        bundle.putString("accessToken", accessToken);
        phoneRegisterFragment.setArguments(bundle);
        showFragment(from, phoneRegisterFragment, PhoneRegisterFragment.TAG);
    }

    /**
     * The type argument is stored under the password key. The bundle is replaced only when the
     * phone or the type is non-empty, so a call that carries only a token keeps the old arguments
     * and drops the new token.
     */
    public void showVerifySms(Fragment from,
                              String phone, String type, String token) {
        if (verifySmsFragment == null) {
            verifySmsFragment = new VerifySMSFragment();
        }
        if (!TextUtils.isEmpty(phone) || !TextUtils.isEmpty(type)) {
            Bundle bundle = new Bundle();
            bundle.putString("account", phone);
            bundle.putString("password", type);
            bundle.putString("accessToken", token);
            verifySmsFragment.setArguments(bundle);
        }
        showFragment(from, verifySmsFragment, VerifySMSFragment.TAG);
    }

    public void showEmailBind(Fragment from) {
        if (emailBindFragment == null) {
            emailBindFragment = new EmailBindFragment();
        }
        showFragment(from, emailBindFragment, EmailBindFragment.TAG);
    }

    public void showEmailRegister(Fragment from, String email, String accessToken) {
        if (emailRegisterFragment == null) {
            emailRegisterFragment = new EmailRegisterFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("account", email);
        bundle.putString("accessToken", accessToken);
        emailRegisterFragment.setArguments(bundle);
        showFragment(from, emailRegisterFragment, EmailRegisterFragment.TAG);
    }

    /**
     * Starts bind mode only when both the url and the token are non-empty; otherwise nothing
     * starts and the caller receives no result for request code 1838.
     */
    public void bindFacebook(Fragment from, String url, String accessToken) {
        Intent intent = new Intent(from.getContext(), FacebookLoginActivity.class);
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(accessToken)) {
            intent.putExtra("function", FacebookLoginActivity.FUNCTION.BIND.ordinal());
            intent.putExtra("accessToken", accessToken);
            intent.putExtra("loginUrl", url);
            from.startActivityForResult(intent, 1838);
        }
    }

    public void showPhoneBind(Fragment from) {
        if (phoneBindFragment == null) {
            phoneBindFragment = new PhoneBindFragment();
        }
        showFragment(from, phoneBindFragment, PhoneBindFragment.TAG);
    }

    /**
     * Same rule as bindFacebook, for Google with request code 1837.
     */
    public void bindGoogle(Fragment from, String url, String accessToken) {
        Intent intent = new Intent(from.getContext(), GoogleLoginActivity.class);
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(accessToken)) {
            intent.putExtra("function", GoogleLoginActivity.FUNCTION.BIND.ordinal());
            intent.putExtra("accessToken", accessToken);
            intent.putExtra("loginUrl", url);
            from.startActivityForResult(intent, 1837);
        }
    }

    /**
     * Like the phone reset, the bundle is replaced only when the email or the old password is
     * non-empty.
     */
    public void showEmailResetPassword(Fragment from, String email, String oldPassword) {
        if (emailResetFragment == null) {
            emailResetFragment = new EmailResetPasswordFragment();
        }
        if (!TextUtils.isEmpty(email) || !TextUtils.isEmpty(oldPassword)) {
            Bundle bundle = new Bundle();
            bundle.putString("account", email);
            bundle.putString("password", oldPassword);
            emailResetFragment.setArguments(bundle);
        }
        showFragment(from, emailResetFragment, EmailResetPasswordFragment.TAG);
    }

    public void showEmailForgotPassword(Fragment from, String email) {
        if (emailForgotFragment == null) {
            emailForgotFragment = new EmailForgotPasswordFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("account", email);
        emailForgotFragment.setArguments(bundle);
        showFragment(from, emailForgotFragment, EmailForgotPasswordFragment.TAG);
    }

    /**
     * The token is stored only when the account or the password is non-empty; otherwise the
     * previous bundle, with its old token, stays.
     */
    public void showVerifyEmail(Fragment from,
                                String account, String password, String accessToken) {
        if (verifyEmailFragment == null) {
            verifyEmailFragment = new VerifyEmailFragment();
        }
        if (!TextUtils.isEmpty(account) || !TextUtils.isEmpty(password)) {
            Bundle bundle = new Bundle();
            bundle.putString("account", account);
            bundle.putString("password", password);
            bundle.putString("accessToken", accessToken);
            verifyEmailFragment.setArguments(bundle);
        }
        showFragment(from, verifyEmailFragment, VerifyEmailFragment.TAG);
    }

    public void showChangeAccount(Fragment from) {
        if (changeAccountFragment == null) {
            changeAccountFragment = new ChangeAccountChoiceChannelFragment();
        }
        showFragment(from, changeAccountFragment, ChangeAccountChoiceChannelFragment.TAG);
    }

    // Re-adds every visible fragment to the login container
    public void refreshFragments() {
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = this.activity.getSupportFragmentManager().getFragments();
        // Null entries in the manager's list are skipped and hidden fragments are left alone; no
        // back-stack entry is added, so back does not undo the re-add.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                transaction.remove(fragment);
                transaction.add(R.id.fl_login_content, fragment, fragment.getTag());
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void showBindChoice(Fragment from) {
        if (bindChoiceFragment == null) {
            bindChoiceFragment = new BindChoiceChannelFragment();
        }
        showFragment(from, bindChoiceFragment, BindChoiceChannelFragment.TAG);
    }

    /**
     * The from argument may be null for the first screen, and then nothing is hidden. A fragment
     * that is already added is shown instead, because adding it a second time would throw.
     * Example: moving from login choice to email login hides the choice, adds email login and
     * pushes EmailLoginFragment.TAG; back pops that entry, which removes email login and shows the
     * choice again.
     */
    private void showFragment(Fragment from, Fragment to, String tag) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        if (!to.isAdded()) {
            transaction.add(R.id.fl_login_content, to, tag);
        } else {
            transaction.show(to);
        }
        transaction.addToBackStack(tag);
        // Allowing state loss lets the switch run even after the activity has saved its state, but
        // the change is lost if that saved state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Drops only the cached references; fragments already in the manager stay, and the next show
     * call builds a new instance.
     */
    public void clearFragments() {
        loginChoiceFragment = null;
        guestLoginFragment = null;
        reLoginFragment = null;
        phoneLoginFragment = null;
        emailLoginFragment = null;
        phoneRegisterFragment = null;
        emailRegisterFragment = null;
        verifySmsFragment = null;
        verifyEmailFragment = null;
        phoneForgotFragment = null;
        emailForgotFragment = null;
        phoneResetFragment = null;
        emailResetFragment = null;
        bindChoiceFragment = null;
        phoneBindFragment = null;
        emailBindFragment = null;
        changeAccountFragment = null;
    }
}
