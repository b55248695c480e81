/*
 * Declares one entry point for each kind of failure to report: thrown exceptions, HTTP and JSON
 * error responses, WebView load errors, caught exceptions, and list item, log format and category
 * errors. Most of them also take the page name where the failure happened.
 */
package com.telvilia.mobile.common.logger.facade;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IErrorCollectorFacade {
    void startActionCrashlyticsCollect(@NotNull Throwable throwable);

    void startActionJsonErrorResponse(@Nullable String address, @NotNull String body, @NotNull String pageName);

    /**
     * Only pageName must be non-null here. The address, headerSid and body may each be null, and
     * code is a plain int.
     */
    void startActionHttpError(int code, @Nullable String address, @Nullable String headerSid, @Nullable String body, @NotNull String pageName);

    void startActionHttpErrorStatus(int status, @NotNull String address, @NotNull String pageName);

    void startActionOnWebViewReceivedErrorResponse(@Nullable String failingUrl, @NotNull String description, @NotNull String pageName);

    void startActionCatchExceptionCollect(@Nullable String logMessage, @Nullable String pageName, @Nullable String className, @Nullable String methodName);

    void startActionListItemViewError(@NotNull String logMessage, @NotNull String pageName, @Nullable String extraMessage);

    void startActionWiselogFormatError(@NotNull String logMessage, @Nullable String extraMessage);

    void startActionCategoryInfoError(@NotNull String categoryId, @Nullable String srcPageName, @NotNull String pageName, @NotNull String extraMessage);
}
