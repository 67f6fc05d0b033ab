/*
 * Reads a JSON configuration file at the path held in Constants.configFile into one static
 * QAExternalFile, exposes its server URL list, and writes that object back as JSON. The parsed
 * object is shared static state: getServerUrls reloads the file on every call, and save writes
 * whatever the last successful load left there.
 */
package com.lanlera.util;

import com.google.gson.Gson;
import com.lanlera.data.model.ExternalConfig.QAExternalFile;
import com.lanlera.data.model.ExternalConfig.ServerUrls;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ExternalConfig {
    /**
     * Null until a load succeeds; save serializes whatever this holds at the moment it is called.
     */
    private static QAExternalFile qaExternalFile;
    private static final String logTag = ExternalConfig.class.getSimpleName();

    public static boolean isConfigFileExists() {
        return Constants.configFile.exists();
    }

    public static boolean load() {
        if (Constants.configFile.exists()) {
            try (FileInputStream stream = new FileInputStream(Constants.configFile)) {
                FileChannel fc = stream.getChannel();
                // Maps the whole file read-only and decodes it with the platform default charset,
                // then trims surrounding whitespace before Gson parses it; any failure, including
                // malformed JSON, lands in the catch and returns false, leaving the previous
                // object in place.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                String jsonString = Charset.defaultCharset().decode(bb).toString();
                qaExternalFile = new Gson().fromJson((jsonString).trim(), QAExternalFile.class);
                stream.close();
                return true;
            } catch (Exception e) {
                Timber.e(logTag, "Error loading external config file", e);
                return false;
            }
        }
        return false;
    }

    /**
     * Returns an empty list when the file is missing or fails to load; otherwise it returns
     * whatever list the freshly parsed object holds.
     */
    public static List<ServerUrls.Url> getServerUrls() {
        List<ServerUrls.Url> urlList = new ArrayList<>();
        if (load()) {
            if (qaExternalFile != null)
                urlList = qaExternalFile.getServerUrls().getUrls();
        }
        return urlList;
    }

    public static boolean save() {
        // Write the loaded config back into the existing config file as JSON
        if (Constants.configFile != null && Constants.configFile.exists()) {
            // Only an existing file is overwritten, and the stream truncates it first; an
            // IOException is logged and reported as false.
            try (FileOutputStream stream = new FileOutputStream(Constants.configFile)) {
                stream.write(new Gson().toJson(qaExternalFile).getBytes());
                return true;
            } catch (IOException e) {
                Timber.e(logTag, "Error writing external config file", e);
            }
        }
        return false;
    }
}
