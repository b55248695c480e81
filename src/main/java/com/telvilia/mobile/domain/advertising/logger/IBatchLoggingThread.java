/*
 * Declares a single call that hands a non-null log string over.
 */
package com.telvilia.mobile.domain.advertising.logger;

import org.jetbrains.annotations.NotNull;

public interface IBatchLoggingThread {
    void addLog(@NotNull String log);
}
