/*
 * Declares intro logging for a user preference type with device language, pending schema model
 * logs, a language selection impression and diagnostics when a fallback dispatcher was used.
 */
package com.telvilia.mobile.domain.intro.common.logger;

import com.telvilia.mobile.foundation.arch.legacy.MainDispatcherDiagnostics;
import com.telvilia.mobile.logger.SchemaModel;

import org.jetbrains.annotations.NotNull;

public interface IntroLogger {
    void sendIntroUserPreferences(@NotNull String type, @NotNull String deviceLanguagePreference);
    void sendPendingLogs();
    void addPendingLog(@NotNull SchemaModel schemaModel);
    void sendSelectLanguageImpressionLog();
    void logFallbackDispatcherUsed(@NotNull MainDispatcherDiagnostics diagnostics);
}
