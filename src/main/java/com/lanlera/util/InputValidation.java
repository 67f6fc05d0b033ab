package com.lanlera.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.telmezo.Onlivery_v3.util.ErrorType;

/**
 * Each validator returns its input unchanged when valid, otherwise a localized error message.
 * Callers tell the two apart by comparing the result with the input.
 */
public class InputValidation {
    private static final String TAG = InputValidation.class.getSimpleName();

    public static InputValidation newInstance() {
        return new InputValidation();
    }

    private boolean isNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        } else {
            return true;
        }
    }

    /*
     * This method is used to validate email.
     * pass input email id
     * return the email if valid, otherwise an error message.
     * */
    public String isValidEmail(String email, Context context) {
        if (isNotEmpty(email)) {
            // Spaces are stripped only for the pattern check. A valid email is returned with its
            // spaces.
            if (!Patterns.EMAIL_ADDRESS.matcher(removeSpaces(email)).matches()) {
                return context.getResources().getString(ErrorType.error_email_invalid_pattern.getMsg());
            } else {
                return email;
            }
        } else {
            return context.getResources().getString(ErrorType.error_email_empty.getMsg());
        }
    }


    /*
     * This method is used to validate password.
     * pass input password.
     * return the password if valid, otherwise an error message.
     * */

    public String validatePassword(String password, int length, Context context) {
        if (isNotEmpty(password)) {
            // Length is counted after removing every space. With length 5, "ab cd" counts as 4 and
            // is too short.
            if (removeSpaces(password.trim()).length() < length) {
                return context.getResources().getString(ErrorType.error_password_too_short.getMsg());
            } else {
                return password;
            }
        } else {
            return context.getResources().getString(ErrorType.error_password_empty.getMsg());
        }
    }

    /*
     * This method is used to validate password and its confirmation.
     * pass input password and confirmation.
     * return the password if valid, otherwise an error message.
     * */

    public String validateConfirmPassword(String pass, String confirmPass, int length, Context context) {
        // The empty check runs first, then equality, then length. So two short passwords that
        // differ report "not match". Equality is exact and includes spaces.
        if (isNotEmpty(pass) && isNotEmpty(confirmPass)) {
            if (pass.equals(confirmPass)) {
                if (removeSpaces(pass.trim()).length() >= length && removeSpaces(confirmPass.trim()).length() >= length) {
                    return pass;
                } else {
                    return context.getResources().getString(ErrorType.error_password_too_short.getMsg());
                }
            } else {
                return context.getResources().getString(ErrorType.error_password_not_match.getMsg());
            }
        } else {
            return context.getResources().getString(ErrorType.error_password_empty.getMsg());
        }
    }

    public String validateFullName(String name, Context context) {
        if (isNotEmpty(name)) {
            // Spaces are removed before matching, so only letters reach the pattern. The name
            // needs 5 to 20 letters: "Jo Li" becomes "JoLi", with 4 letters, and fails.
            if (!removeSpaces(name).matches("^(?=.{5,20}$)(?!.* {2,})[a-zA-Z][a-zA-Z ]*[a-zA-Z]$")) {
                return context.getResources().getString(ErrorType.error_fullname_not_valid.getMsg());
            } else {
                return name;
            }
        } else {
            // An empty name reports the too-short message.
            return context.getResources().getString(ErrorType.error_fullname_too_short.getMsg());
        }
    }

    /**
     * Removes only the ASCII space. Tabs and other whitespace remain.
     */
    private String removeSpaces(String text) {
        return text.replace(" ", "");
    }
}
