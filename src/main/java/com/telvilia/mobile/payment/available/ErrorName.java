/*
 * String names for error cases in biometry, OCR and WebView handling. These are the same three
 * areas that EventName lists.
 */
package com.telvilia.mobile.payment.available;

import org.jetbrains.annotations.NotNull;

public final class ErrorName {
    @NotNull
    public static final ErrorName INSTANCE = new ErrorName();
    @NotNull
    public static final String ACTIVATE_BIOMETRY_ERROR = "activateBiometryError";
    @NotNull
    public static final String ACTIVATE_BIOMETRY_FAILED = "activateBiometryFailed";
    @NotNull
    public static final String OCR_CAMERA_ERROR = "ocrCameraError";
    @NotNull
    public static final String OCR_ERROR = "ocrError";
    @NotNull
    public static final String WEBVIEW_LOAD_ERROR = "webViewLoadError";
    /**
     * Unlike the camelCase values above, this value begins with a capital letter, so any
     * comparison must match its exact case.
     */
    @NotNull
    public static final String WEBVIEW_PROCESS_TERMINATE = "WebContentProcessTerminate";

    private ErrorName() {
    }
}
