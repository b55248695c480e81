/*
 * Contract for recording language settings; the Activity may be null.
 */
package com.telvilia.mobile.domain.home.monitoring.logger;

import android.app.Activity;

import org.jetbrains.annotations.Nullable;

public interface LanguagesConfigurationLogger {
    void trackLanguages(@Nullable Activity activity);
}
