/*
 * Callback receiving a possibly null string to update the screen capture mode.
 */
package com.telvilia.mobile.platform.webview.util;

import org.jetbrains.annotations.Nullable;

public interface IScreenCaptureListener {

    void updateScreenCaptureMode(@Nullable String str);
}
