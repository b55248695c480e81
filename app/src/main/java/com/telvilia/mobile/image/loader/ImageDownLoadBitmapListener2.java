package com.telvilia.mobile.image.loader;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

/**
 * It is not actually used in the App. Please use {@link ImageDownLoadBitmapListener}
 */
@kotlin.Deprecated(message = "It is not actually used in the App. Please use ImageDownLoadBitmapListener.")
public interface ImageDownLoadBitmapListener2 extends ImageDownLoadBitmapListener{
    /**
     * like {@link ImageDownLoadListener2#onDownloadCompleted(boolean, DataSource, long)}
     */
    void onDownloadCompleted(@Nullable Bitmap bitmap, long time);
}
