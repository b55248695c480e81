/*
 * Receives the outcome of an asynchronous load: either an error signal or the typed result.
 */
package com.telvilia.mobile.domain.travel.common.module;

public interface NetworkModuleCallback<T> {
    void onLoadError();
    void onDataLoad(T obj);
}
