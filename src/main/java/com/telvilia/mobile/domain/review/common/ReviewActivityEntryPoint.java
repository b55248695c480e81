/*
 * Hilt entry point installed in the activity component, so code that Hilt does not inject can
 * still fetch a SplashNudgeApiHandler scoped to one activity.
 */
package com.telvilia.mobile.domain.review.common;

import com.telvilia.mobile.domain.review.common.splashnudge.SplashNudgeApiHandler;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ReviewActivityEntryPoint {
    @NotNull
    SplashNudgeApiHandler getSplashNudgeApiHandler();
}
