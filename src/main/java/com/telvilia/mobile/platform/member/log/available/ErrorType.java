/*
 * Sorts logged errors into three string categories: API, web view and image loading.
 */
package com.telvilia.mobile.platform.member.log.available;

import org.jetbrains.annotations.NotNull;

public final class ErrorType {
    @NotNull
    public static final String API_ERROR = "apiError";
    @NotNull
    public static final String WEB_VIEW_ERROR = "webviewError";
    @NotNull
    public static final String IMAGE_LOADING_ERROR = "imageLoadingError";
    /**
     * The single instance, since the private constructor blocks any others.
     */
    @NotNull
    public static final ErrorType INSTANCE = new ErrorType();

    private ErrorType() {
    }
}
