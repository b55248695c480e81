/*
 * Receives a background task's outcome: its result, a cancellation, or a thrown exception.
 */
package com.telvilia.mobile.domain.startup.splash.model.source.asynctask;

public interface AsyncCallback<T> {
    void onResult(T result);

    void cancelled();

    void exceptionOccured(Exception e);
}
