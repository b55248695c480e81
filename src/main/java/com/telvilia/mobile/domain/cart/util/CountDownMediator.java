/*
 * Exposes a countdown as an RxJava Observable emitting Long values.
 */
package com.telvilia.mobile.domain.cart.util;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface CountDownMediator {
    @NotNull
    Observable<Long> getCountDownTimer();
}
