/*
 * Gathers Android helpers for converting between dp and pixels, reading screen size and
 * orientation, fading and sliding views, building relative-time text, showing and hiding the soft
 * keyboard, and showing a force-update dialog that opens the store listing. No state is kept
 * between calls; each method reads from the Context it is given, from the system Resources or from
 * Build. Some helpers build on others: the integer dp helpers round the float results of dpToPx
 * and pxToDp, showHideAppBar sizes its slide through dpToPxInt, getScreenDimensionsInDIP falls
 * back to convertPixelsToDIP, and the dialog buttons call goToPlayStore.
 */
package com.lanlera.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lanlera.R;
import com.lanlera.ui.base.BaseActivity;
import com.lanlera.util.version.VersionUtils;

import java.util.Locale;

public class Utils {

    private static final String TAG = Utils.class.getSimpleName();

    public Utils() {
    }

    /**
     * Returns a fresh instance for the non-static helpers; since the class holds no per-instance
     * state, any instance behaves the same.
     */
    public static Utils newInstance() {
        return new Utils();
    }


    /**
     * Shared by the show and hide helpers. When showing, alpha is reset to 0 before the view is
     * made visible, so it fades in from fully transparent rather than flashing at its old alpha.
     * When hiding, the view stays visible during the fade to 0 and only takes the requested
     * visibility in onAnimationEnd. setListener replaces any listener already set on this view's
     * animator.
     */
    private static void fadeView(final View view, final int visibility, float alpha, int duration) {
        boolean visible = visibility == View.VISIBLE;
        if (visible) {
            view.setAlpha(0);
        }
        view.setVisibility(View.VISIBLE);

        view.animate()
                .setDuration(duration)
                .alpha(visible ? alpha : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(visibility);
                    }
                });
    }


    public void showAnimatedView(View view) {
        // Fades to 0.4 alpha, so the view ends partly transparent rather than fully opaque.
        fadeView(view, View.VISIBLE, 0.4f, 200);
    }

    public void hideAnimatedView(View view) {
        fadeView(view, View.GONE, 0.0f, 200);
    }

    public String getDeviceOSVersion() {
        // Prefers the release name string and falls back to the numeric API level, turned into
        // text by concatenation with an empty string.
        return ((Build.VERSION.RELEASE != null) ? "" + Build.VERSION.RELEASE : "" + Build.VERSION.SDK_INT);
    }

    public String getDeviceUDID() {
        if (VersionUtils.isAfter25()) {
            return "android_id";
        } else {
            return Build.SERIAL;
        }
    }

    /**
     * On API 24 and above the first entry of the configuration's locale list is used; older
     * versions read the single locale field instead.
     */
    @TargetApi(24)
    public Locale getCurrentLocale(Context context) {
        Locale currentLocale = null;
        if ((Build.VERSION.SDK_INT >= 24)) {
            currentLocale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            currentLocale = context.getResources().getConfiguration().locale;
        }
        return currentLocale;
    }


    public static int convertDIPToPixels(Context context, int dip) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float fdip = dip;
        // applyDimension multiplies by the display density and the cast truncates, e.g. 7 dip at
        // density 1.5 gives 10.5, which becomes 10 px.
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fdip, metrics);
        return pixels;
    }

    public static int convertDIPToPixels(Context context, float dip) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, metrics);
        return pixels;
    }

    public static float convertPixelsToDIP(Context context, int pixels) {
        // Scale is densityDpi over the 160 dpi baseline, e.g. 480 dpi gives 3.0, so 1080 px
        // becomes 360 dp.
        float scale = context.getResources()
                .getDisplayMetrics().densityDpi / 160f;
        return pixels / scale;
    }

    public static Point getScreenDimensionsInDIP(Context context) {

        // When VersionUtils.isAfter13() holds, the configuration already reports width and height
        // in dp; otherwise the pixel metrics of the default display are converted and truncated to
        // whole dp.
        if (VersionUtils.isAfter13()) {
            Configuration configuration = context.getResources().getConfiguration();
            return new Point(configuration.screenWidthDp, configuration.screenHeightDp);
        }

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int widthInDIP = (int) Utils.convertPixelsToDIP(context,
                metrics.widthPixels);
        int heightInDIP = (int) Utils.convertPixelsToDIP(context,
                metrics.heightPixels);

        return new Point(widthInDIP, heightInDIP);
    }


    public static boolean isInLandscapeOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean hasSmallScreen(Context context) {
        return getScreenSize(context) == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    public static boolean hasNormalScreen(Context context) {
        return getScreenSize(context) == Configuration.SCREENLAYOUT_SIZE_NORMAL;
    }

    public static boolean hasLargeScreen(Context context) {
        return getScreenSize(context) == Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean hasXLargeScreen(Context context) {
        return getScreenSize(context) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static int getScreenSize(Context context) {
        // screenLayout packs several flags, so the mask keeps only the size bits that the
        // hasXxxScreen checks compare against.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
    }

    public static int getScreenHeight() {
        // Reads the system Resources rather than a Context, so no Context is needed, but app-level
        // resource overrides are not taken into account.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getNavigationBarHeight() {
        Resources resources = Resources.getSystem();
        // only devices that show an on-screen navigation bar have a height for it
        if (resources.getBoolean(resources.getIdentifier("config_showNavigationBar", "bool", "android"))) {
            // getIdentifier returns 0 when no such resource exists, which is why only a positive
            // id is read.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }


    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    //dp to px
    public static float dpToPx(Context ctx, float dp) {
        if (ctx == null) {
            // A null context yields -1 rather than throwing; through dpToPxInt this becomes
            // (int)(-0.5), which is 0.
            return -1;
        }
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        return dp * density;
    }

    //px to dp
    public static float pxToDp(Context ctx, float px) {
        if (ctx == null) {
            return -1;
        }
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        return px / density;
    }

    //dp to px in integer
    public static int dpToPxInt(Context ctx, float dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest whole pixel, e.g.
        // 10.6 px becomes 11 and 10.4 px becomes 10.
        return (int) (dpToPx(ctx, dp) + 0.5f);
    }

    public static int pxToDpCeilInt(Context ctx, float px) {
        // Rounds the same way as dpToPxInt, e.g. 2.5 dp becomes 3 and 2.4 dp becomes 2.
        return (int) (pxToDp(ctx, px) + 0.5f);
    }

    /**
     * Both margins go through dpToPxInt, so they are multiplied by the display density before
     * being used as translations.
     */
    public void showHideAppBar(boolean isShowAppBar, View toolbar, Context context, int topHiddenMarginPX, int topVisibleMarginPX) {

        int translateHideRecycler = Utils.dpToPxInt(context, topHiddenMarginPX);
        int translateShowRecycler = Utils.dpToPxInt(context, topVisibleMarginPX);

        // With isShowAppBar false, the toolbar is first placed above its position by the hidden
        // margin and then animated down to the visible offset over 300 ms; with true, it slides up
        // to minus the hidden margin.
        if (!isShowAppBar) {
            toolbar.setTranslationY(-translateHideRecycler);
            toolbar.animate().translationY(translateShowRecycler)
                    .setDuration(300)
                    .start();

        } else {
            //slide up the Appbar
            toolbar.animate().translationY(-translateHideRecycler).setDuration(300).start();
        }
    }

    public String generateDynamicLinkFireBase(int id, String sourcePackage) {
        // Concatenates the id into the link parameter and puts sourcePackage into both the apn and
        // ibi parameters; neither value is URL-encoded.
        String link = "https://links.example/?link=https://app.example/id" + id +
                "&apn=" + sourcePackage + "&ibi=" + sourcePackage + "&isi=YOUR_APP_STORE_ID";
        return link;
    }

    public String friendlyTimeDiff(long timeDiff, Context context) {
        long seconds = timeDiff / (1000);
        long minute = timeDiff / (1000 * 60);
        long hour = timeDiff / (1000 * 60 * 60);
        // The day and week divisors are computed in int and still fit (a week is 604,800,000 ms),
        // while the year divisor is forced to long and the month uses a 30.41666666-day double.
        long day = timeDiff / (1000 * 60 * 60 * 24);
        long week = timeDiff / (1000 * 60 * 60 * 24 * 7);
        long month = (long) (timeDiff / (1000 * 60 * 60 * 24 * 30.41666666));
        long year = timeDiff / (1000L * 60 * 60 * 24 * 365);

        String timeText;

        // The first unit that falls below 1 picks the branch, and the next smaller unit supplies
        // the number. For example, 9,000,000 ms gives minute 150 and hour 2 but day 0, so the
        // result is "2 " plus the plural hours string. Each count of exactly 1 uses the singular
        // resource.
        if (minute < 1) {
            String secondsString = context.getResources().getString(R.string.comments_seconds_ago);
            // Times under a minute show no number, only a leading space before the seconds text.
            timeText = " " + secondsString;
        } else if (hour < 1) {
            if (minute == 1) {
                String minuteString = context.getResources().getString(R.string.comments_minute_ago);
                timeText = minute + " " + minuteString;
            } else {
                String minutesString = context.getResources().getString(R.string.comments_minutes_ago);
                timeText = minute + " " + minutesString;
            }
        } else if (day < 1) {
            if (hour == 1) {
                String hourString = context.getResources().getString(R.string.comments_hour_ago);
                timeText = hour + " " + hourString;
            } else {
                String hoursString = context.getResources().getString(R.string.comments_hours_ago);
                timeText = hour + " " + hoursString;
            }
        } else if (week < 1) {
            if (day == 1) {
                String dayString = context.getResources().getString(R.string.comments_day_ago);
                timeText = day + " " + dayString;
            } else {
                String daysString = context.getResources().getString(R.string.comments_days_ago);
                timeText = day + " " + daysString;
            }
        } else if (month < 1) {
            if (week == 1) {
                String weekString = context.getResources().getString(R.string.comments_week_ago);
                timeText = week + " " + weekString;
            } else {
                String weeksString = context.getResources().getString(R.string.comments_weeks_ago);
                timeText = week + " " + weeksString;
            }
        } else if (year < 1) {
            if (month == 1) {
                String monthString = context.getResources().getString(R.string.comments_month_ago);
                timeText = month + " " + monthString;
            } else {
                String monthsString = context.getResources().getString(R.string.comments_months_ago);
                timeText = month + " " + monthsString;
            }
        } else {
            if (year == 1) {
                String yearString = context.getResources().getString(R.string.comments_year_ago);
                timeText = year + " " + yearString;
            } else {
                String yearsString = context.getResources().getString(R.string.comments_years_ago);
                timeText = year + " " + yearsString;
            }
        }

        return timeText;
    }

    public void hideSoftKeyboard(Context context) {
        // The context must be a BaseActivity, otherwise the cast throws ClassCastException.
        // Nothing happens when no view has focus, because the window token comes from the focused
        // view.
        BaseActivity activity = (BaseActivity) context;
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity
                    .getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showSoftKeyboard(View view, Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // Focus is requested first so that the view can take the keyboard input before
        // showSoftInput is called.
        view.requestFocus();
        inputMethodManager.showSoftInput(view, 0);
    }

    public static int[] getWindowSize(Context context) {
        int width = 0, height = 0;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // From API 17 the display size is read through getSize; older versions use the deprecated
        // width and height getters. The result is always a two-element array of width then height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Point size = new Point();
            display.getSize(size);
            width = size.x;
            height = size.y;
        } else {
            width = display.getWidth(); // Deprecated
            height = display.getHeight(); // Deprecated
        }
        return new int[]{width, height};
    }

    public void goToPlayStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The market scheme opens the store listing for this app's own package name.
        intent.setData(
                Uri.parse("market://details?id=" + context.getPackageName()));
        context.startActivity(intent);
    }

    public void showForceUpdateDialog(final Context context){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setCancelable(false); //prevent to cancel dialog when press back and dismiss it
        alertDialogBuilder.setMessage(context.getResources().getString(R.string.error_force_update));
        // Both button texts and the message come from the context's string resources.
        alertDialogBuilder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goToPlayStore(context);
            }
        }).setNegativeButton(context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing before finish closes the dialog before the activity it belongs to
                // goes away; the context must be a BaseActivity for the cast to work.
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((BaseActivity) context).finish();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        // getButton only returns the button once the dialog has been shown, so this order is
        // required.
        alertDialog.show();
        // Replacing the positive button's click listener after show means a tap opens the store
        // without dismissing the dialog, so it stays open when the user comes back; together with
        // setCancelable(false), Cancel is then the only way out.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPlayStore(context);
            }
        });
    }

}
