/*
 * Immutable pair that bundles a download-completion listener and a failure listener so both travel
 * as one value.
 */
package com.telvilia.mobile.image.loader;

public final class ImageLoaderListeners {

    private final ImageDownLoadListener downloadListener;
    private final ImageDownLoadFailedListener failedListener;

    /**
     * Stores both references as given, with no null checks, so either getter may return null.
     */
    public ImageLoaderListeners(ImageDownLoadListener downloadListener,
                                ImageDownLoadFailedListener failedListener) {
        this.downloadListener = downloadListener;
        this.failedListener = failedListener;
    }

    public final ImageDownLoadFailedListener getFailedListener() {
        return failedListener;
    }

    public final ImageDownLoadListener getDownloadListener() {
        return downloadListener;
    }
}
