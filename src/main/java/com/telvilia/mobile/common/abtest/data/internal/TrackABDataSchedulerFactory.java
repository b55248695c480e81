/*
 * A factory contract whose create method must return a non-null TrackABDataScheduler.
 */
package com.telvilia.mobile.common.abtest.data.internal;

import org.jetbrains.annotations.NotNull;

public interface TrackABDataSchedulerFactory {

    @NotNull
    TrackABDataScheduler create();

}
