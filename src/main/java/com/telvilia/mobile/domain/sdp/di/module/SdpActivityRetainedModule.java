/*
 * Binds UTNudgeExposureConditionSessionManager to its implementation in ActivityRetainedComponent,
 * which outlives configuration changes such as rotation. The binding has no scope of its own, so
 * whether injections share one manager depends on the implementation class.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionSessionManager;
import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionSessionManagerImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

import org.jetbrains.annotations.NotNull;

@InstallIn({ActivityRetainedComponent.class})
@dagger.Module
public interface SdpActivityRetainedModule {
    @Binds
    @NotNull
    UTNudgeExposureConditionSessionManager bindUTNudgeExposureConditionSessionManager(@NotNull UTNudgeExposureConditionSessionManagerImpl impl);
}
