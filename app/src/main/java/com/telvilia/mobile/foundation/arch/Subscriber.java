/*
 * Returns a non-null RxJava Flowable of T each time invoke is called.
 */
package com.telvilia.mobile.foundation.arch;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface Subscriber<T> {
    @NotNull
    Flowable<T> invoke();
}
