/*
 * Wraps one URL-to-file download as a Callable that returns the destination file, so AsyncExecutor
 * can run it off the main thread.
 */
package com.telvilia.mobile.domain.startup.splash.model.source.asynctask;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

class FileDownloadCallable implements Callable<File> {
    private String url;
    private File destination;

    FileDownloadCallable(String url, File destination) {
        this.url = url;
        this.destination = destination;
    }

    public File call() throws IOException {
        HttpRequestHelper helper = createRequestHelper();

        return helper.fetch(url, destination);
    }

    /**
     * Overridable so that a subclass can supply a different HttpRequestHelper.
     */
    protected HttpRequestHelper createRequestHelper() {
        return new HttpRequestHelper();
    }
}
