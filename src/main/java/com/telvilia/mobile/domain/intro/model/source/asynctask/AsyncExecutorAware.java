/*
 * Lets a callback receive the executor that reports to it.
 */
package com.telvilia.mobile.domain.intro.model.source.asynctask;

interface AsyncExecutorAware<T> {
    public void setExecutor(AsyncExecutor<T> executor);

}
