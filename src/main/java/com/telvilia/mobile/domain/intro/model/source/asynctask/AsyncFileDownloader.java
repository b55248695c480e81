/*
 * Downloads a URL to a file in the background and delivers the file to an AsyncCallback. When no
 * target file is given, it creates a uniquely named temp file in the long-lived cache directory.
 * If that file cannot be created, the failure is reported to the callback synchronously and no
 * download starts.
 */
package com.telvilia.mobile.domain.intro.model.source.asynctask;

import android.content.Context;

import com.telvilia.mobile.foundation.cache.CacheUtil;

import java.io.File;
import java.io.IOException;

public class AsyncFileDownloader {
    private Context context;

    public AsyncFileDownloader(Context context){
        this.context = context;
    }

    /**
     * The result of mkdirs is not checked. If the directory is still missing, createTempFile
     * throws IOException, which downloadToFile reports as a failure.
     */
    private File createCacheFile() throws IOException {
        File cacheDir = new File(CacheUtil.buildPath(context.getCacheDir(), "_CoupangLongCache"));
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // A null suffix makes the name splashtemp followed by a generated number and .tmp.
        return File.createTempFile("splashtemp", null, cacheDir);
    }

    private File resolveFile(File file) throws IOException {
        if (file != null) {
            return file;
        }
        return createCacheFile();
    }

    private void executeDownload(String src, File file, AsyncCallback<File> callback) {
        FileDownloadCallable callable = new FileDownloadCallable(src, file);
        new AsyncExecutor<File>().setCallable(callable)
                .setCallback(callback)
                .execute();
    }

    public void download(String src, AsyncCallback<File> callback) {
        downloadToFile(src, null, callback);
    }

    public void downloadToFile(String src, File file, AsyncCallback<File> callback) {
        File destination;
        try {
            destination = resolveFile(file);
        } catch (IOException e) {
            // Here the callback runs on the caller's thread, before any background work, unlike
            // the executor's callbacks.
            callback.onFailure(e);
            return;
        }
        executeDownload(src, destination, callback);
    }
}
