/*
 * Checks that an account typed on the email screens has the form of an email address.
 */
package com.beldara.twgame.sdk.internal;

import android.util.Patterns;

public class EmailValidator {

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValid(String email) {
        return isValidEmail(email);
    }
}
