/*
 * Three string values that sort errors into API, image loading or WebView errors.
 */
package com.telvilia.mobile.payment.available;

import org.jetbrains.annotations.NotNull;

public final class ErrorType {
    @NotNull
    public static final String API_ERROR = "apiError";
    @NotNull
    public static final String IMAGE_LOADING_ERROR = "imageLoadingError";
    @NotNull
    public static final ErrorType INSTANCE = new ErrorType();
    /**
     * Spelled with a lowercase v ("webviewError"), unlike ErrorName's "webViewLoadError".
     */
    @NotNull
    public static final String WEB_VIEW_ERROR = "webviewError";

    private ErrorType() {
    }
}
