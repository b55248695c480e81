/*
 * An Executor with two extra entry points, dedicatedWritingExecute and workExecute, each accepting
 * a possibly null Runnable. As a Hilt entry point in the singleton component, it can be fetched
 * from code that Hilt does not inject.
 */
package com.telvilia.mobile.domain.advertising.logger.tools;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.Nullable;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface LogExecutor extends Executor {
    void dedicatedWritingExecute(@Nullable Runnable runnable);

    void workExecute(@Nullable Runnable runnable);
}
