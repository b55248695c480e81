/*
 * Adapts an RxJava Consumer to an abstract process hook. accept hands each value straight to
 * process, and setAction records the typed key for this processor.
 */
package com.telvilia.mobile.domain.sdp.util.rxbus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

public abstract class ActionProcessor<T> implements Consumer<T> {

    @Nullable
    private Action<T> action;

    @Override
    public void accept(@NonNull T value) {
        process(value);
    }

    public void setAction(@NonNull Action<T> action) {
        this.action = action;
    }

    public abstract void process(@NonNull T value);
}
