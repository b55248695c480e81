/*
 * Hilt entry point on the singleton component, letting code that Hilt does not inject fetch the
 * FbiRemoteIntentBuilder binding from the application-level graph.
 */
package com.telvilia.mobile.domain.fbi.common;

import com.telvilia.mobile.domain.fbi.common.deeplink.FbiRemoteIntentBuilder;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface FbiEntryPoint {

    @NotNull
    FbiRemoteIntentBuilder getFbiRemoteIntentBuilder();
}
