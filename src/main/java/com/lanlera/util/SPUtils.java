/*
 * Static helpers over one SharedPreferences file named "config", opened lazily with the first
 * Context any method receives and cached for all later calls. Primitive and string values are
 * stored directly; arbitrary objects are Java-serialized, hex-encoded with bytesToHex and stored
 * as strings, and getObject reverses this with hexToBytes and an ObjectInputStream. The app
 * language setting is a plain string entry under a fixed key.
 */
package com.lanlera.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanlera.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Locale;

@SuppressWarnings("all")
public class SPUtils {
    private static String prefsName = "config";
    /**
     * Cached after the first call, so Context arguments passed later do not change which
     * preferences file is used.
     */
    private static SharedPreferences preferences;

    public static void clearPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        preferences.edit().clear().apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        boolean value = preferences.getBoolean(key, defaultValue);
        return value;
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        float value = preferences.getFloat(key, defaultValue);
        return value;
    }

    public static boolean setFloat(Context context, String key, float value) {
        boolean result = false;
        if (preferences == null) {
            preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        // commit writes synchronously and returns whether it succeeded, which is passed back to
        // the caller; the other setters use apply, which returns nothing.
        result = preferences.edit().putFloat(key, value).commit();
        return result;
    }

    public static void saveString(Context context, String key, String value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        preferences.edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return preferences.getString(key, defaultValue);
    }

    public static void saveObject(Context context, String key, Object o) {
        try {
            if (preferences == null) {
                preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            }

            SharedPreferences.Editor editor = preferences.edit();
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();

            ObjectOutputStream outputStream = new ObjectOutputStream(arrayOutputStream);
            // The object must be Serializable; otherwise writeObject throws an IOException
            // subclass, caught below, and nothing is stored under the key.
            outputStream.writeObject(o);

            String hex = bytesToHex(arrayOutputStream.toByteArray());

            editor.putString(key, hex);
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each byte becomes two uppercase hex digits: masking with 0xFF turns byte -1 into 255, giving
     * "FF", and byte 10 gives "a", which is padded and uppercased to "0A". Null input yields null
     * and an empty array yields an empty string.
     */
    private static String bytesToHex(byte... buf) {
        if (buf == null) {
            return null;
        }
        if (buf.length == 0) {
            return "";
        }
        StringBuffer result = new StringBuffer(buf.length);
        for (int i = 0; i < buf.length; i++) {
            String hexa = Integer.toHexString(buf[i] & 0xFF);
            if (hexa.length() < 2) {
                result.append(0);
            }
            result.append(hexa.toUpperCase(Locale.getDefault()));
        }
        return result.toString();
    }

    public static Object getObject(Context context, String key) {
        try {
            if (preferences == null) {
                preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            }

            // A missing key, an empty stored string, malformed hex or a failed deserialization all
            // end in null: hexToBytes returns null on bad input, the ByteArrayInputStream
            // constructor then throws, and the catch absorbs it.
            if (preferences.contains(key)) {
                String hex = preferences.getString(key, "");
                if (TextUtils.isEmpty(hex)) {
                    return null;
                }
                byte[] bytes = hexToBytes(hex);
                ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);

                ObjectInputStream ois = new ObjectInputStream(inputStream);
                return ois.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses pairs of hex digits, case-insensitive because the string is uppercased first; odd
     * length or any non-hex character returns null. For "0A" the first digit gives 0*16, the
     * second adds 10, and the byte is stored at index i/2 after i has moved to the second digit,
     * here 1/2 = 0.
     */
    private static byte[] hexToBytes(String hex) {
        String keyStr = hex.toUpperCase(Locale.getDefault()).trim();
        if (keyStr.length() % 2 != 0) return null;
        byte[] byteArray = new byte[keyStr.length() / 2];
        for (int i = 0; i < keyStr.length(); i++) {
            int tmp;
            int c = keyStr.charAt(i);
            if (c >= '0' && c <= '9') {
                tmp = (c - '0') * 16;
            } else if (c >= 'A' && c <= 'F') {
                tmp = (c - 'A' + 10) * 16;
            } else {
                return null;
            }
            i++;
            c = keyStr.charAt(i);
            if (c >= '0' && c <= '9') {
                tmp += c - '0';
            } else if (c >= 'A' && c <= 'F') {
                tmp += c - 'A' + 10;
            } else {
                return null;
            }
            byteArray[i / 2] = (byte) tmp;
        }
        return byteArray;
    }

    // 设置当前软件语言
    public static void setLocalLanguageType(Context context, String type) {
        saveString(context, "LocalLanguageType", type);
    }

    /**
     * Falls back to the text of the R.string.language_change_english resource when no language has
     * been saved.
     */
    public static String getLocalLanguageType(Context context) {
        return getString(context, "LocalLanguageType", context.getResources().getString(R.string.language_change_english));

    }
}
