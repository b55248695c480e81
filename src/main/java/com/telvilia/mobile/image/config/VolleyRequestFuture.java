/*
 * Blocking future that a Volley request completes, acting as its response and error listener so a
 * caller thread can wait for the outcome. onResponse, onErrorResponse and cancel record their
 * result under the object's monitor and call notifyAll, which wakes threads parked in awaitResult.
 * setRequest links the Volley request so that cancellation reaches it whether cancel comes before
 * or after the link.
 */
package com.telvilia.mobile.image.config;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class VolleyRequestFuture<T> implements Future<T>, Response.Listener<T>, Response.ErrorListener {

    private VolleyError error;
    private T response;
    private boolean responseReceived = false;
    private Request request;
    private boolean cancelled = false;

    public static <T> VolleyRequestFuture<T> create() {
        return new VolleyRequestFuture<>();
    }

    public synchronized void setRequest(Request request) {
        this.request = request;

        // If cancel already ran before the request was attached, the request is cancelled right
        // away, so an early cancel is not lost.
        if (cancelled && request != null) {
            request.cancel();
        }
    }

    @Override
    public synchronized boolean cancel(boolean flag) {
        // A future that already holds a response, an error or a cancellation is not changed and
        // reports false.
        if (isDone()) {
            return false;
        } else {
            cancelled = true;
            if (request != null) {
                request.cancel();
            }
            // Wakes waiting threads so they leave awaitResult with a CancellationException.
            notifyAll();
            return true;
        }
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        try {
            // A null timeout asks for an unbounded wait; a TimeoutException that still reaches
            // here is rethrown as AssertionError.
            return awaitResult(null);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // Converts the timeout to milliseconds, e.g. 2 SECONDS becomes 2000.
        return awaitResult(TimeUnit.MILLISECONDS.convert(timeout, unit));
    }

    private synchronized T awaitResult(Long timeoutMillis)
            throws InterruptedException, ExecutionException, TimeoutException {
        // Results are checked in a fixed order: an error wins over a response, and a response wins
        // over a cancellation.
        if (error != null) {
            throw new ExecutionException(error);
        }

        if (responseReceived) {
            return response;
        }

        if (isCancelled()) {
            throw new CancellationException();
        }

        // Null waits until notified, since wait(0) has no limit; a positive value waits at most
        // that many milliseconds; zero or less skips waiting, so with no result yet the checks
        // below throw TimeoutException at once.
        if (timeoutMillis == null) {
            wait(0);
        } else if (timeoutMillis > 0) {
            wait(timeoutMillis);
        }

        // The wait runs only once, so after waking the state is checked again, and a response
        // still missing is reported as a timeout.
        if (error != null) {
            throw new ExecutionException(error);
        }

        if (isCancelled()) {
            throw new CancellationException();
        }

        if (!responseReceived) {
            throw new TimeoutException();
        }

        return response;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        // True once any of the three outcomes is recorded.
        return responseReceived || error != null || isCancelled();
    }

    @Override
    public synchronized void onErrorResponse(VolleyError volleyError) {
        // Records the error; a later get throws it wrapped in ExecutionException, even if a
        // response also arrives, because the error is checked first.
        error = volleyError;
        notifyAll();
    }

    @Override
    public synchronized void onResponse(T t) {
        // The separate flag lets a null response still count as received.
        responseReceived = true;
        response = t;
        notifyAll();
    }
}
