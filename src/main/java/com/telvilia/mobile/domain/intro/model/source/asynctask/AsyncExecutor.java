/*
 * Runs a Callable on an AsyncTask background thread and reports the outcome to an optional
 * callback on the main thread. An exception thrown by the callable is logged and stored rather
 * than propagated. onPostExecute then chooses failure over success based on that stored exception.
 * setCallable must be called before execute, while the callback may be left null.
 */
package com.telvilia.mobile.domain.intro.model.source.asynctask;

import android.os.AsyncTask;

import com.telvilia.mobile.foundation.util.L;

import java.util.concurrent.Callable;

class AsyncExecutor<T> extends AsyncTask<Void, Void, T> {

    private Callable<T> callable;
    private AsyncCallback<T> callback;
    /**
     * Written on the background thread and read in onPostExecute; AsyncTask makes that write
     * visible to the main thread.
     */
    private Exception exception;

    private boolean hasException() {
        return exception != null;
    }

    private void notifyCancelled() {
        if (callback != null) {
            callback.onCancelled();
        }
    }

    private void notifyFailure() {
        if (callback != null) {
            callback.onFailure(exception);
        }
    }

    private void notifySuccess(T object) {
        if (callback != null) {
            callback.onSuccess(object);
        }
    }

    /**
     * Callbacks that also implement AsyncExecutorAware are handed this executor when they are set.
     */
    private void attachCallback(AsyncCallback<T> callback) {
        if (callback instanceof AsyncExecutorAware) {
            ((AsyncExecutorAware<T>) callback).setExecutor(this);
        }
    }

    @Override
    protected T doInBackground(Void... voids) {
        // On an exception the result stays null, and only failure is reported for it.
        T result = null;
        try {
            result = callable.call();
        } catch (Exception e) {
            L.d(AsyncExecutor.class.getSimpleName(), e);
            exception = e;
        }
        return result;
    }

    AsyncExecutor<T> setCallable(Callable<T> callable) {
        this.callable = callable;
        return this;
    }

    AsyncExecutor<T> setCallback(AsyncCallback<T> callback) {
        this.callback = callback;
        attachCallback(callback);
        return this;
    }

    @Override
    protected void onPostExecute(T t) {
        if (isCancelled()) {
            notifyCancelled();
        }

        if (hasException()) {
            notifyFailure();
        } else {
            notifySuccess(t);
        }
    }
}
