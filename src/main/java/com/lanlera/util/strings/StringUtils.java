package com.lanlera.util.strings;

public class StringUtils {

    /**
     * Returns the text between the first occurrence of start and the next occurrence of end
     * after it, or "" when either is missing.
     */
    public static String getBetweenStrings(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        int to = text.indexOf(end, from);
        if (to < 0) {
            return "";
        }
        return text.substring(from, to);
    }
}
