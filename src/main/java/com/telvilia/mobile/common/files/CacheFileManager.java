/*
 * Reads cached data from two stores. One is a serialized Java object in an app-private file; the
 * other is a JSON array kept as a string in shared preferences and converted with Gson. Failures
 * on either path are logged and turned into null or an empty list, rather than thrown. The
 * file-name and long-cache directory constants are defined here for callers to use.
 */
package com.telvilia.mobile.common.files;

import android.content.Context;

import com.telvilia.mobile.common.files.preference.CoupangSharedPref;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.foundation.util.L;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CacheFileManager {

    private static final String LOG_TAG = CacheFileManager.class.getSimpleName();

    public static final String CACHE_FILE_GUIDE_INFO_LIST = "guideInfoList.dat";
    public static final String CACHE_FILE_RECENT_KEYWORD = "recentKeyword";
    public static final String CACHE_FILE_TRAVEL_RECENT_KEYWORD = "travelRecentKeyword.dat";

    public static final String LONG_FILE_CACHE_DIR = "_CoupangLongCache";

    private final Gson gson = new Gson();

    /**
     * Returns null when the file is missing or when opening or deserializing it fails. The cast to
     * T is unchecked, so a type mismatch shows up as an exception at the caller's assignment, not
     * here.
     */
    public <T> T readObject(final String fileName) {
        FileInputStream fis = null;
        ObjectInputStream ois = null;

        try {
            // If getting the context fails, or it comes back null, the resulting exception is
            // caught, logged and turned into a null result.
            Context appContext = ModuleManager.get(CommonModule.APPLICATION_CONTEXT);

            File file = appContext.getFileStreamPath(fileName);
            if (file == null || !file.exists()) {
                if (file != null) {
                    L.d(LOG_TAG, file.getAbsolutePath(), "not existed");
                }

                return null;
            }

            fis = appContext.openFileInput(fileName);
            ois = new ObjectInputStream(fis);

            return (T) ois.readObject();
        } catch (Exception e) {
            L.d(LOG_TAG, e);
        } finally {
            // A failure while closing is only logged and does not change a value already returned
            // from the try block.
            try {
                if (fis != null) {
                    fis.close();
                }
                if (ois != null) {
                    ois.close();
                }
            } catch (Exception e) {
                L.d(LOG_TAG, e);
            }
        }

        return null;
    }

    /**
     * Reads the JSON string for the key and parses it as an array class such as Foo[].class. A
     * missing key gives a null string, which Gson parses to null, so an empty ArrayList is
     * returned; malformed JSON is logged and also yields an empty list. A successful read returns
     * a fixed-size Arrays.asList view, which rejects add and remove, unlike the empty fallbacks.
     */
    public <T> List<T> readList(final Class<T[]> classOfT, final String key) {
        try {
            String result = CoupangSharedPref.getInstance().getString(key, null);
            T[] data = gson.fromJson(result, classOfT);
            if (data == null) {
                return new ArrayList<>();
            }
            return Arrays.asList(data);
        } catch (Exception e) {
            L.d(LOG_TAG, e);

            return new ArrayList<>();
        }
    }

    /**
     * Replaces any earlier value for the key. A null list is written as the JSON text null, which
     * readList reads back as an empty list.
     */
    public <T> void writeList(final String key, List<T> dataList) {
        String json = gson.toJson(dataList);
        CoupangSharedPref.getInstance().saveString(key,json);
    }

}
