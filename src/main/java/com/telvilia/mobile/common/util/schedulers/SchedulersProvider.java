/*
 * Provides one RxJava scheduler for I/O work and one for the UI thread.
 */
package com.telvilia.mobile.common.util.schedulers;

import io.reactivex.rxjava3.core.Scheduler;

import org.jetbrains.annotations.NotNull;

/**
 * RxJava 스레드 담당 ( Scheduler )
 */
public interface SchedulersProvider {

    @NotNull
    public Scheduler io();

    @NotNull
    public Scheduler ui();
}
