/*
 * Contract for recording start-up information: a nullable time-deviation string and the
 * AppExecuteType of the current launch.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository;

import com.telvilia.mobile.common.appexecutetype.AppExecuteType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppStartInfoRepository {
    void setTimeDeviation(@Nullable String timeDeviation);

    void setInstallOrUpdateInfo(@NotNull AppExecuteType appExecuteType);
}
