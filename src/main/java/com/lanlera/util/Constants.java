package com.lanlera.util;

import android.os.Environment;

import java.io.File;

/**
 * Template constants; the app's Constants extends this class.
 */
public class Constants {

    /**
     * External QA config file read and written by ExternalConfig.
     */
    public static File configFile = new File(Environment.getExternalStorageDirectory(), "qa_config.json");
}
