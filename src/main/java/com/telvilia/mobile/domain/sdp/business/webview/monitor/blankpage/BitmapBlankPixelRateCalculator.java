/*
 * Declares a worker-thread contract that measures what share of a bitmap's pixels match a given
 * blank color, and may return null instead of a rate.
 */
package com.telvilia.mobile.domain.sdp.business.webview.monitor.blankpage;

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
