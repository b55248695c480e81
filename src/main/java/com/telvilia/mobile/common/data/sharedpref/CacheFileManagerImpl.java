/*
 * Persists objects in two ways: as Gson JSON strings in the default shared-preference singleton,
 * keyed by name, and as Java-serialized objects in the app's private internal files. One Gson
 * instance is built in the constructor and reused by every JSON method. Most methods catch
 * failures, pass them to L.d and return an empty list or null instead of throwing; save is the
 * exception and lets errors propagate. File writes run on a new thread, so a load right after
 * saveToLocalFileCache may still see the old file or none.
 */
package com.telvilia.mobile.common.data.sharedpref;

import android.content.Context;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.foundation.util.L;
import com.google.gson.Gson;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CacheFileManagerImpl implements CacheFileManager {
    private static final String logTag = CacheFileManager.class.getSimpleName();
    private final Context context;
    private final Gson gson;

    public CacheFileManagerImpl(@ApplicationContext Context context, CommonGsonProvider gsonProvider) {
        this.context = context;
        this.gson = gsonProvider.getCustomizableGsonBuilderCreator().build().create();
    }

    private void writeObjectToCacheFile(String fileName, Object object) {
        writeObjectToFile(fileName, object);
    }

    /**
     * Synchronized on this instance, so background writes started by saveToLocalFileCache run one
     * after another instead of interleaving in the same file.
     */
    private synchronized void writeObjectToFile(String fileName, Object object) {
        try (FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
             ObjectOutputStream oos = new ObjectOutputStream(outputStream)) {
            oos.writeObject(object);
        } catch (Exception e) {
            try {
                // After a failed write the file is deleted, so a half-written stream is not left
                // for loadFromLocalFileCache to read back.
                context.deleteFile(fileName);
            } catch (Exception ex) {
                L.d(logTag, e);
            }
            L.d(logTag, e);
        }
    }

    @Override
    public List load(Class c, String key) {
        try {
            String arrayBase64 = CoupangSharedPref.getDefaultInstance().getString(key, null);
            // Class c must be an array type because the result is cast to Object[]; any other
            // class throws ClassCastException, which is caught below. A missing key passes null to
            // Gson, which returns null and yields an empty list.
            Object[] array = (Object[]) gson.fromJson(arrayBase64, c);

            if (array == null)
                return new ArrayList();

            return Arrays.asList(array);
        } catch (Exception e) {
            L.d(logTag, e);
        }

        return new ArrayList();
    }

    /**
     * Reads a serialized object from the app's private file storage; returns null if missing or unreadable.
     */
    @Override
    public Object loadFromLocalFileCache(String key) {
        Object data = null;
        // openFileInput throws when the file is absent; that exception is caught below and null is
        // returned.
        try (FileInputStream inputStream = context.openFileInput(key); ObjectInputStream ois = new ObjectInputStream(inputStream)) {
            File file = context.getFileStreamPath(key);

            if (file == null || !file.exists()) {
                if (file != null) {
                    L.d(logTag, file.getAbsolutePath(), "not existed");
                }

                return null;
            }

            data = ois.readObject();
        } catch (Exception e) {
            L.d(logTag, e);
        }
        return data;
    }

    @Override
    public Object loadObject(Class c, String key) {
        try {
            String arrayBase64 = CoupangSharedPref.getDefaultInstance().getString(key, null);
            // Returns the parsed object itself, or null for a missing key or any parse failure.
            return gson.fromJson(arrayBase64, c);
        } catch (Exception e) {
            L.d(logTag, e);
        }

        return null;
    }

    @Override
    public void removeObject(String key) {
        try {
            CoupangSharedPref.getDefaultInstance().remove(key);
        } catch (Exception e) {
            L.d(logTag, e);
        }
    }

    @Override
    public void save(String key, List items) {
        // No try block here, so a Gson or store error reaches the caller; the list is stored as a
        // JSON array that load reads back with an array class.
        String arrayJson = gson.toJson(items);
        CoupangSharedPref.getDefaultInstance().setString(key, arrayJson);
    }

    @Override
    public void saveObject(String key, Object object) {
        try {
            String objectJson = gson.toJson(object);
            CoupangSharedPref.getDefaultInstance().setString(key, objectJson);
        } catch (Exception e) {
            L.d(logTag, e);
        }
    }

    /**
     * 로컬 파일 캐시에 저장
     */
    @Override
    public void saveToLocalFileCache(String fileName, Object data) {
        // Returns at once and starts one thread per call, so two quick saves of the same file can
        // finish in either order.
        new Thread(() -> writeObjectToCacheFile(fileName, data)).start();
    }
}
