/*
 * Exposes a CompositeDisposable for collecting Rx subscriptions and a disposeAll call that
 * releases them together.
 */
package com.telvilia.mobile.domain.cart.common;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

public interface CompositeDisposableHelper {
    void disposeAll();

    @NotNull
    CompositeDisposable getDisposable();
}
