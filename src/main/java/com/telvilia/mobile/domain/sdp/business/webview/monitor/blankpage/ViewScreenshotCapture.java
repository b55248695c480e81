/*
 * Declares a contract that renders a View into a Bitmap and may return null instead of an image.
 * Optional functions can supply the width and height to capture for that view.
 */
package com.telvilia.mobile.domain.sdp.business.webview.monitor.blankpage;

import android.graphics.Bitmap;
import android.view.View;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewScreenshotCapture {
    /**
     * Either size function may be null; the implementation decides the size in that case.
     */
    @Nullable
    Bitmap takeScreenshot(
            @NotNull View view,
            @Nullable Function1<? super View, Integer> widthOnCapture,
            @Nullable Function1<? super View, Integer> heightOnCapture);
}
