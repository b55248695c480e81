/*
 * Contract for models that carry optional logging info and can list the Loggable objects they
 * contain.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Loggable {
    @Nullable
    List<LoggingInfo> getLoggingInfo();
    @NotNull
    List<Loggable> findLoggable();
}
