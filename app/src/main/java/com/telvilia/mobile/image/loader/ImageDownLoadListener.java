/*
 * Callback for a finished download, told whether the image came from cache and which Glide
 * DataSource served it, which may be null.
 */
package com.telvilia.mobile.image.loader;

import com.bumptech.glide.load.DataSource;

import org.jetbrains.annotations.Nullable;

public interface ImageDownLoadListener {
    void onDownloadCompleted(boolean isCached, @Nullable DataSource dataSource);
}
