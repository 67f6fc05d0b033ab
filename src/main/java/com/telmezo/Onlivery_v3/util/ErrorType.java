/*
 * Maps validation failures to a numeric id and a string resource holding the message that the
 * validators in this package show.
 */
package com.telmezo.Onlivery_v3.util;

import com.telmezo.Onlivery_v3.R;

public enum ErrorType {
    error_email_empty(0, R.string.error_email_empty),
    error_email_invalid_pattern(1, R.string.error_email_invalid_pattern),
    error_password_empty(2, R.string.error_password_empty),
    error_password_too_short(3, R.string.error_password_too_short),
    error_password_not_match(4, R.string.error_password_not_match),
    error_fullname_too_short(5, R.string.error_fullname_too_short),
    /**
     * This constant shares id 5 and the message resource with error_fullname_too_short. getId and
     * getMsg return the same values for both, and only enum identity tells them apart.
     */
    error_fullname_not_valid(5, R.string.error_fullname_too_short),
    error_email_not_supported(6, R.string.error_email_not_supported),
    error_reset_password_code_too_short(7, R.string.error_reset_password_code_too_short),
    ;

    /**
     * String resource id, which is resolved through Resources.getString by the caller.
     */
    private final int msg;
    private final int id;

    ErrorType(int id, int stringId) {
        this.id = id;
        this.msg = stringId;
    }

    public int getId() {
        return id;
    }

    public int getMsg() {
        return msg;
    }
}
