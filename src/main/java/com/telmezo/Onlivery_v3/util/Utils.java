/*
 * Static helpers for string joining, amount and price formatting, action bar size, a styled
 * Snackbar and phone number checking. changeAmountFormatForTextView abbreviates long amounts and
 * passes shorter ones to formatWithSeparators.
 */
package com.telmezo.Onlivery_v3.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telmezo.Onlivery_v3.R;

import java.util.List;

public class Utils extends com.lanlera.util.Utils {
    public static Utils newInstance() {
        return new Utils();
    }

    /**
     * The delimiter is empty for the first element, so it only appears between elements. For
     * example, ["a","b","c"] with "," gives "a,b,c", and an empty list gives "".
     */
    public static String join(List<String> list, String delim) {
        StringBuilder sb = new StringBuilder();
        String loopDelim = "";
        for (String s : list) {
            sb.append(loopDelim);
            sb.append(s);
            loopDelim = delim;
        }
        return sb.toString();
    }

    public static String changeAmountFormatForTextView(String amount, TextView textView) {
        if (amount != null) {
            // Only strings longer than 8 characters are abbreviated. "123456789" becomes
            // 123.456789M, which rounds to "123M". "12345.678" becomes "12K". "0.1234567" rounds
            // to two decimals, giving "0.12". A non-numeric string throws NumberFormatException.
            if (!TextUtils.isEmpty(amount) && amount.length() > 8) {
                textView.setOnClickListener(Utils::onAmountClicked);
                double amountToBeReturned = Double.parseDouble(amount);
                if (Math.abs(amountToBeReturned) >= 1000000) {
                    return ((int) Math.round((amountToBeReturned / 1000000))) + "M";
                } else if (Math.abs(amountToBeReturned) >= 1000) {
                    return ((int) Math.round((amountToBeReturned / 1000))) + "K";
                } else {
                    return "" + (Math.round(amountToBeReturned * 100) / 100d);
                }
            } else {
                return formatWithSeparators(amount);
            }
        } else {
            return "0";
        }
    }

    private static void onAmountClicked(View view) {

    }

    /**
     * Inserts thousands commas before any fractional part, with at most two commas. floatingPoints
     * counts the dot and what follows it: "1234.50" gives 3, so its length of 7 exceeds 6 and the
     * result is "1,234.50". "1234567" becomes "1,234,567".
     */
    private static String formatWithSeparators(String amount) {
        if (amount != null) {
            if (!TextUtils.isEmpty(amount)) {
                amount = amount.trim();
            }
            int floatingPoints = 0;
            if (amount.contains(".")) {
                floatingPoints = amount.substring(amount.indexOf(".")).length();
            }
            boolean isNegative = false;
            // Every minus sign is removed and a single one is put back in front after grouping.
            // The lengths are computed on the unsigned digits.
            if (amount.contains("-")) {
                amount = amount.replace("-", "");
                isNegative = true;
            }
            if (amount.length() > 6 + floatingPoints) {
                amount = amount.substring(0, amount.length() - (6 + floatingPoints))
                        + "," + amount.substring((amount.length() - (6 + floatingPoints)), amount.length() - (3 + floatingPoints))
                        + "," + amount.substring((amount.length() - (3 + floatingPoints)), amount.length());
            } else if (amount.length() > 3 + floatingPoints) {
                amount = amount.substring(0, amount.length() - (3 + floatingPoints))
                        + "," + amount.substring((amount.length() - (3 + floatingPoints)), amount.length());
            }
            amount = isNegative ? "-" + amount : amount;
            return amount;
        } else {
            return "0";
        }
    }

    public static int getActionBarSize(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(
                new int[]{android.R.attr.actionBarSize});
        // Falls back to 0 when the theme does not define actionBarSize. recycle must follow the
        // read, and the array is not used afterwards.
        int mActionBarSize = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();

        return mActionBarSize;
    }

    public static String formatPrice(String priceValue) {
        // "+ Extra LL " is replaced before "LL ", so no "+ Extra " remainder is left behind. Every
        // minus sign, space and comma is also removed, so the result is unsigned. For example, "+
        // Extra LL 1,500" becomes "1500". A null input throws NullPointerException.
        return priceValue.replace("+ Extra LL ", "").replace("+LL ", "").replace("LL ", "").replace("- LL ", "").replace("-", "").replace(" ", "").replace(",", "");
    }

    /**
     * Shows a default snackbar
     */
    public static void showDefaultSnackbar(View rootView, String message,
                                           View.OnClickListener onClickAction, String onClickActionText,
                                           float bottomMargin, int snackbarLength) {
        Snackbar snackbar = Snackbar.make(rootView, message, snackbarLength).setActionTextColor(Color.WHITE);
        // Action choice: the given text and listener if both are present; the retry label if only
        // a listener is present; otherwise the ok label with a listener that does nothing, so a
        // click only dismisses the bar.
        if (onClickAction != null && onClickActionText != null) {
            snackbar.setAction(onClickActionText, onClickAction);
        } else {
            if (onClickAction != null) {
                snackbar.setAction(R.string.retry, onClickAction);
            } else {
                snackbar.setAction(R.string.ok, Utils::onSnackbarAction);
            }
        }

        View mView = snackbar.getView();
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        // The bottom margin is applied only for FrameLayout or CoordinatorLayout parents, and it
        // is truncated to whole pixels. Other layout params are left as they were.
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams positionParams = (FrameLayout.LayoutParams) params;
            positionParams.setMargins(0, 0, 0, (int) bottomMargin);
        } else if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams positionParams = (CoordinatorLayout.LayoutParams) params;
            positionParams.setMargins(0, 0, 0, (int) bottomMargin);
        }
        mView.setLayoutParams(params);

        TextView mainTextView = (TextView) mView.findViewById(R.id.snackbar_text);
        mainTextView.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.black));

        mView.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.button_category_selected));
        mainTextView.setMaxLines(3);
        snackbar.show();
    }

    public boolean isLebanesePhoneNumber(String phone) {
        String regex = "^(03|70|71|76|78|79|81)\\d{6}$"; //mobile prefix followed by six digits
        // matches tests the whole string, so exactly 8 digits are required. "71123456" passes,
        // while a number with a country prefix does not. A null input throws NullPointerException.
        return phone.matches(regex);
    }

    public String getCurrentVersion() {
        return "49.9.0";
    }

    private static void onSnackbarAction(View view) {

    }
}
