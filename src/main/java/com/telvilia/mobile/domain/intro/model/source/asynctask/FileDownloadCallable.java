/*
 * Wraps a single URL-to-file download as a Callable for the background executor. createHelper is
 * protected so a subclass can supply a different HttpRequestHelper.
 */
package com.telvilia.mobile.domain.intro.model.source.asynctask;

import java.io.File;
import java.util.concurrent.Callable;

class FileDownloadCallable implements Callable<File> {
    private String url;
    private File target;

    FileDownloadCallable(String url, File target) {
        this.url = url;
        this.target = target;
    }

    @Override
    public File call() throws Exception {
        HttpRequestHelper network = createHelper();
        return network.download(url, target);
    }

    protected HttpRequestHelper createHelper() {
        return new HttpRequestHelper();
    }
}
