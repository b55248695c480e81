/*
 * Contract whose single invoke yields one Boolean through an RxJava Single.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.domain;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface HandleBarLoginUseCase {
    @NotNull
    Single<Boolean> invoke();
}
