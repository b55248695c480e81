/*
 * Holds the logType key string. The private constructor leaves INSTANCE as the sole object.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import org.jetbrains.annotations.NotNull;

public final class LogKey {

    @NotNull
    public static final String LOG_TYPE = "logType";
    @NotNull
    public static final LogKey INSTANCE = new LogKey();

    private LogKey() {}
}
