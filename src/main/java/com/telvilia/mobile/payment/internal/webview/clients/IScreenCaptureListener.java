/*
 * Declares one callback that receives a nullable screen capture mode string.
 */
package com.telvilia.mobile.payment.internal.webview.clients;

import org.jetbrains.annotations.Nullable;

public interface IScreenCaptureListener {
    public void updateScreenCaptureMode(@Nullable String mode);
}
