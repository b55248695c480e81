/*
 * Single callback that receives a screen capture mode, which may be null.
 */
package com.telvilia.mobile.domain.webview.common;

import org.jetbrains.annotations.Nullable;

public interface IScreenCaptureListener {

    void updateScreenCaptureMode(@Nullable String mode);

}
