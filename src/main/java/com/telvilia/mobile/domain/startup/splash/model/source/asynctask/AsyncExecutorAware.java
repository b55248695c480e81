/*
 * Lets a callback receive the AsyncExecutor it was attached to by setCallback.
 */
package com.telvilia.mobile.domain.startup.splash.model.source.asynctask;

interface AsyncExecutorAware<T> {
    void setAsyncExecutor(AsyncExecutor<T> asyncExecutor);
}
