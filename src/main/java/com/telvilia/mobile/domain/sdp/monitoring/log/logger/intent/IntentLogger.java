/*
 * Declares how intent data is logged: one call records a Bundle under an optional name with a
 * request parameter, the other compares two nullable Bundles.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger.intent;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IntentLogger {
    void logIntentData(@Nullable String dataName, @NotNull Bundle data, @NotNull String requestParam);

    void logIntentDiff(@Nullable Bundle prevData, @Nullable Bundle newData);
}
