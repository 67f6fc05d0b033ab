/*
 * Validates form input. Each method returns the input unchanged when it passes. Otherwise it
 * returns the localized message for the matching ErrorType. Callers therefore compare the result
 * with what they passed in to decide success.
 */
package com.telmezo.Onlivery_v3.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Patterns;

public class InputValidation extends com.lanlera.util.InputValidation {
    /**
     * Instances are obtained only through newInstance.
     */
    private InputValidation() {
    }

    public static InputValidation newInstance() {
        return new InputValidation();
    }

    private boolean isNotEmpty(String data) {
        return !TextUtils.isEmpty(data);
    }

    /**
     * Validate Email
     */
    @Override
    public String isValidEmail(String email, Context context) {
        Resources resources;
        ErrorType errorType;
        if (isNotEmpty(email)) {
            if (Patterns.EMAIL_ADDRESS.matcher(removeSpaces(email)).matches()) {
                return email;
            } else {
                resources = context.getResources();
                errorType = ErrorType.error_email_invalid_pattern;
            }
        } else {
            resources = context.getResources();
            errorType = ErrorType.error_email_empty;
        }
        return resources.getString(errorType.getMsg());
    }

    @Override
    public String validatePassword(String password, int minLength, Context context) {
        Resources resources;
        ErrorType errorType;
        if (isNotEmpty(password)) {
            // Length is counted after trimming and removing inner spaces. For example, "ab c" with
            // minLength 4 becomes "abc", which has length 3, so the method reports that the
            // password is too short.
            if (removeSpaces(password.trim()).length() >= minLength) {
                return password;
            } else {
                resources = context.getResources();
                errorType = ErrorType.error_password_too_short;
            }
        } else {
            resources = context.getResources();
            errorType = ErrorType.error_password_empty;
        }
        return resources.getString(errorType.getMsg());
    }

    @Override
    public String validateConfirmPassword(String password, String confirmPassword, int minLength, Context context) {
        Resources resources;
        ErrorType errorType;
        // Checks run in order: either value empty, then mismatch, then length. An empty
        // confirmation therefore reports the empty-password message, not a mismatch.
        if (isNotEmpty(password) && isNotEmpty(confirmPassword)) {
            if (password.equals(confirmPassword)) {
                if (removeSpaces(password.trim()).length() >= minLength
                        && removeSpaces(confirmPassword.trim()).length() >= minLength) {
                    return password;
                } else {
                    resources = context.getResources();
                    errorType = ErrorType.error_password_too_short;
                }
            } else {
                resources = context.getResources();
                errorType = ErrorType.error_password_not_match;
            }
        } else {
            resources = context.getResources();
            errorType = ErrorType.error_password_empty;
        }
        return resources.getString(errorType.getMsg());
    }

    @Override
    public String validateFullName(String fullName, Context context) {
        // A null name throws NullPointerException. Names of two characters or fewer fail: "Al" is
        // rejected and "Ali" is returned.
        if (fullName.length() <= 2) {
            return context.getResources().getString(ErrorType.error_fullname_not_valid.getMsg());
        }
        return fullName;
    }

    private String removeSpaces(String string) {
        return string.replace(" ", "");
    }
}
