/*
 * Starts a prefetch that reports only completion or an error, with no value, through a
 * Completable.
 */
package com.telvilia.mobile.domain.sdp.domain;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface PrefetchInternationalPhonePrefixUseCase {
  @NotNull
  Completable invoke();
}
