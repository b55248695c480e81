/*
 * String error codes for web file downloads, each constant's value being its own name. The class
 * has a private constructor and one shared INSTANCE, so callers use the constants directly.
 */
package com.telvilia.mobile.domain.webview.common.view.download;

import org.jetbrains.annotations.NotNull;

/**
 * 웹 파일 다운로드 에러 타입
 */
public final class WebFileDownloadError {

    @NotNull
    public static final WebFileDownloadError INSTANCE = new WebFileDownloadError();

    private WebFileDownloadError() {}

    /**
     * These are plain String constants rather than an enum, so any String can be passed where a
     * code is expected, and codes are matched by string equality.
     */
    @NotNull
    public static final String FILE_TOO_LARGE = "FILE_TOO_LARGE";

    @NotNull
    public static final String TOO_MANY_FILES = "TOO_MANY_FILES";

    @NotNull
    public static final String UNSUPPORTED_FILE_TYPE = "UNSUPPORTED_FILE_TYPE";

    @NotNull
    public static final String NETWORK_ERROR = "NETWORK_ERROR";

    @NotNull
    public static final String STORAGE_FULL = "STORAGE_FULL";

    @NotNull
    public static final String INVALID_URL = "INVALID_URL";

    @NotNull
    public static final String CANCELLED = "CANCELLED";

    @NotNull
    public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
}
