/*
 * Keeps a current ExitMethod that callers read, set and reset, and also listens for application
 * state changes through ApplicationStatus.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion;

import com.telvilia.mobile.foundation.util.net.ApplicationStatus;

import org.jetbrains.annotations.NotNull;

public interface SearchExitMethodTracker extends ApplicationStatus.ApplicationStateListener {
    @NotNull
    ExitMethod getExitMethod();

    void setExitMethod(@NotNull ExitMethod exitMethod);

    void resetExit();
}
