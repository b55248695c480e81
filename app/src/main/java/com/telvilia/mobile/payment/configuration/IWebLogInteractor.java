/*
 * Logging sink for web views: error logs, schema records, visited URLs with an optional tag and
 * JavaScript calls, plus flush and a project name.
 */
package com.telvilia.mobile.payment.configuration;

import com.telvilia.mobile.logger.SchemaModel;
import com.telvilia.mobile.monitoring.ErrorLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IWebLogInteractor {

    void errorLog(@NotNull ErrorLog errorLog);

    void sendLog(@NotNull SchemaModel schemaModel);

    void flush();

    void logWebViewUrl(@NotNull String url, @Nullable String tag);

    @NotNull
    String getProjectName();

    void logJavascriptCall(@NotNull String jsCall);
}
