/*
 * Declares crash-reporting hooks: log a throwable, tag reports with a user identifier, and attach
 * non-null key-value pairs.
 */
package com.telvilia.mobile.common.wrapper;

import androidx.annotation.NonNull;

/**
 * @FileName: com.telvilia.mobile.common.wrapper.CrashlyticsWrapper.java
 */
public interface CrashlyticsWrapper {
    void logException(Throwable throwable);

    void setUserIdentifier(String userId);

    void setCustomKey(@NonNull String key, @NonNull String value);
}
