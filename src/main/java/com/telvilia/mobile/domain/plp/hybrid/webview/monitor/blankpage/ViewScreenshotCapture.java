/*
 * Contract for capturing a View into a Bitmap, with optional functions that derive the width and
 * height from the view; the result may be null.
 */
package com.telvilia.mobile.domain.plp.hybrid.webview.monitor.blankpage;

import android.graphics.Bitmap;
import android.view.View;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewScreenshotCapture {

    @Nullable
    Bitmap takeScreenshot(@NotNull final View view, @Nullable Function1<? super View, Integer> getWidth, @Nullable Function1<? super View, Integer> getHeight);
}
