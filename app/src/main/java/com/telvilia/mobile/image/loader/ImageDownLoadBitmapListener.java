/*
 * Callback that receives the decoded Bitmap when a download finishes; the bitmap may be null.
 */
package com.telvilia.mobile.image.loader;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

public interface ImageDownLoadBitmapListener {
    void onDownloadCompleted(@Nullable Bitmap bitmap);
}
