/*
 * String names for three event areas: biometry, OCR and WebView. Each value is the lowercase form
 * of its constant name.
 */
package com.telvilia.mobile.payment.available;

import org.jetbrains.annotations.NotNull;

public final class EventName {
    @NotNull
    public static final String BIOMETRY = "biometry";
    @NotNull
    public static final EventName INSTANCE = new EventName();
    @NotNull
    public static final String OCR = "ocr";
    @NotNull
    public static final String WEBVIEW = "webview";

    private EventName() {
    }
}
