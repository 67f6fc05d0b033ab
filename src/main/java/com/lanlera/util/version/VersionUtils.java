/*
 * Compares the device's API level with fixed thresholds. Each check is inclusive, so isAfter21()
 * is already true on level 21.
 */
package com.lanlera.util.version;

import android.os.Build;

/**
 * isAfterN() is true when the device runs API level N or newer.
 */
public class VersionUtils {

    public static boolean isAfter13() {
        return Build.VERSION.SDK_INT >= 13;
    }

    public static boolean isAfter16() {
        return Build.VERSION.SDK_INT >= 16;
    }

    public static boolean isAfter19() {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean isAfter21() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isAfter23() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * SDK_INT is fixed for the device, so each result stays constant for the whole process.
     */
    public static boolean isAfter25() {
        return Build.VERSION.SDK_INT >= 25;
    }
}
