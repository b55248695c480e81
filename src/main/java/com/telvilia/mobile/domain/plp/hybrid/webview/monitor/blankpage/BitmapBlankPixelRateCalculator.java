/*
 * Contract for computing a Float rate of pixels that match a given color in a bitmap; it is meant
 * for worker threads and may return null.
 */
package com.telvilia.mobile.domain.plp.hybrid.webview.monitor.blankpage;

import android.graphics.Bitmap;

import androidx.annotation.ColorInt;
import androidx.annotation.WorkerThread;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BitmapBlankPixelRateCalculator {

    @WorkerThread
    @Nullable
    Float getBlankPixelRate(@NotNull Bitmap bitmap, @ColorInt int blankPixelColor);
}
