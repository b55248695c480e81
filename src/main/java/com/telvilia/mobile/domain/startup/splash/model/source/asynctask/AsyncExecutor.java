/*
 * Runs a Callable on an AsyncTask worker thread and hands its outcome to an AsyncCallback on the
 * main thread. The Callable and callback must be set through the chained setters before execute().
 * A missing Callable makes call() throw a NullPointerException, which is caught, stored and
 * reported through exceptionOccured. An exception thrown in the background is kept in a field so
 * that onPostExecute can choose between exceptionOccured and onResult.
 */
package com.telvilia.mobile.domain.startup.splash.model.source.asynctask;

import android.os.AsyncTask;

import com.telvilia.mobile.foundation.util.L;

import java.util.concurrent.Callable;

class AsyncExecutor<T> extends AsyncTask<Void, Void, T> {
    private Callable callable;
    private Exception exception;
    private AsyncCallback callback;

    protected T doInBackground(Void[] params) {
        try {
            return (T) callable.call();
        } catch (Exception e) {
            L.d("AsyncExecutor", e);
            this.exception = e;
            return null;
        }
    }

    AsyncExecutor setCallable(Callable callable) {
        this.callable = callable;
        return this;
    }

    AsyncExecutor setCallback(AsyncCallback callback) {
        this.callback = callback;
        bindExecutor(callback);

        return this;
    }

    /**
     * Cancellation is reported without returning, so the exception-or-result choice below still
     * runs after it.
     */
    protected void onPostExecute(T result) {
        if (isCancelled()) {
            dispatchCancelled();
        }

        if (hasException()) {
            dispatchException();
            return;
        }

        dispatchResult(result);
    }

    private boolean hasException() {
        return exception != null;
    }

    private void dispatchCancelled() {
        if (callback != null) {
            callback.cancelled();
        }
    }

    private void dispatchException() {
        if (callback != null) {
            callback.exceptionOccured(exception);
        }
    }

    private void dispatchResult(T result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    private void bindExecutor(AsyncCallback callback) {
        if (callback instanceof AsyncExecutorAware) {
            ((AsyncExecutorAware) callback).setAsyncExecutor(this);
        }
    }
}
