/*
 * Contract for logging a SchemaModel event, plus a separate install-logging call.
 */
package com.telvilia.mobile.platform.webview.config;

import com.telvilia.mobile.logger.SchemaModel;

import org.jetbrains.annotations.NotNull;

public interface ILogInteractor {
    void log(@NotNull SchemaModel model);
    void logInstall();
}
