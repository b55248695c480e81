/*
 * Service for tag-and-message logging and for reporting a caught exception under a tag.
 */
package com.telvilia.mobile.rds.extension.service;

import org.jetbrains.annotations.NotNull;

public interface RdsLogService extends Service {
    void log(@NotNull String tag, @NotNull String message);
    void logException(@NotNull String tag, @NotNull Exception e);
}
