/*
 * Supplies RxJava schedulers: one for I/O work, one for delivering results on the UI thread.
 */
package com.telvilia.mobile.platform.member.network.schedulers;

import io.reactivex.rxjava3.core.Scheduler;

import org.jetbrains.annotations.NotNull;

public interface SchedulersProvider {

  @NotNull
  Scheduler io();

  @NotNull
  Scheduler ui();
}
