/*
 * Supplies the current session's identifier and start time, both declared non-null.
 */
package com.telvilia.mobile.common.session;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public interface AppSessionProvider {
    @NotNull
    String getSessionId();

    @NotNull
    Date getSessionStartTime();
}
