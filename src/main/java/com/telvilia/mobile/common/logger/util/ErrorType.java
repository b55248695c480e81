/*
 * String labels for three error kinds: image loading, API and web view. They are held in a class
 * that only it can instantiate.
 */
package com.telvilia.mobile.common.logger.util;

import org.jetbrains.annotations.NotNull;

public final class ErrorType {

    @NotNull
    public static final String IMAGE_LOADING_ERROR = "imageLoadingError";

    @NotNull
    public static final String API_ERROR = "apiError";

    @NotNull
    public static final String WEB_VIEW_ERROR = "webviewError";

    @NotNull
    public static final ErrorType INSTANCE = new ErrorType();

    private ErrorType() {
    }
}
