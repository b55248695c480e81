package com.telvilia.mobile.common.blankdetection;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Hilt entry point on the singleton component, letting code outside constructor injection fetch
 * the ViewBlankDetectionChecker.
 */
@EntryPoint
@InstallIn({SingletonComponent.class})
public interface BlankDetectionEntryPoint {
    @NotNull
    ViewBlankDetectionChecker viewBlankDetectionChecker();
}
