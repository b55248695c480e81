/*
 * Receives an async task's result, its cancellation or its failure.
 */
package com.telvilia.mobile.domain.intro.model.source.asynctask;

public interface AsyncCallback<T> {
    void onSuccess(T object);

    void onCancelled();

    void onFailure(Exception e);
}
