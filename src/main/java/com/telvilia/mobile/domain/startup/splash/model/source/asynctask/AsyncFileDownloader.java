/*
 * Downloads a URL into a file on a background AsyncExecutor and reports the outcome to the
 * caller's AsyncCallback. When no target file is given, a new temp file is created under a
 * subdirectory of the app cache directory. If that file cannot be created, the failure is reported
 * at once through exceptionOccured on the calling thread and no task is started. Download errors
 * arrive later through the executor instead.
 */
package com.telvilia.mobile.domain.startup.splash.model.source.asynctask;

import android.content.Context;

import com.telvilia.mobile.cache.CacheUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

public class AsyncFileDownloader {
    private Context context;

    public AsyncFileDownloader(Context context) {
        this.context = context;
    }

    private File createCacheFile() throws IOException {
        File cacheDirectory = new File(CacheUtil.buildPath(context.getCacheDir(), "_CoupangLongCache"));
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }

        // A null suffix makes createTempFile use ".tmp", and each call yields a distinct file
        // name.
        return File.createTempFile("splashtemp",
                null,
                cacheDirectory);
    }

    private File resolveFile(File file) throws IOException {
        if (file != null) {
            return file;
        }

        return createCacheFile();
    }

    private void startDownload(String url, File file, AsyncCallback callback) {
        Callable callable = new FileDownloadCallable(url, file);

        new AsyncExecutor()
                .setCallable(callable)
                .setCallback(callback)
                .execute();
    }

    public void download(String url, AsyncCallback callback) {
        downloadTo(url, null, callback);
    }

    public void downloadTo(String url, File file, AsyncCallback callback) {
        File targetFile;
        try {
            targetFile = resolveFile(file);
        } catch (IOException e) {
            callback.exceptionOccured(e);
            return;
        }

        startDownload(url, targetFile, callback);
    }
}
