/*
 * Fans out each request lifecycle event to two optional lists of interceptors and then to a single
 * response callback. Every public event method notifies the main list first, then the secondary
 * list, and only then the callback, so interceptors see an event before the callback does.
 * Interceptors are skipped while disabled, but the callback is notified either way. Elements of
 * either list are cast to Interceptor and null elements are skipped. Once a request has ended,
 * reset drops the callback and empties the lists.
 */
package com.telvilia.mobile.network.core.callback;

import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.List;
import java.util.Map;

public final class CallbackManager {

    /**
     * Package-private; every event method null-checks it, so after reset events no longer reach
     * any callback.
     */
    HttpResponseCallback callback;

    /**
     * Raw lists: an element that is not an Interceptor throws ClassCastException during dispatch,
     * and any exception from an interceptor ends that event, so later interceptors and the
     * callback are not notified.
     */
    private List interceptors;
    private List secondaryInterceptors;
    // Interceptors are only notified while enabled; the callback is always notified.
    private boolean enabled;

    /**
     * Every dispatch helper tolerates a null list and skips null elements, walking the list in its
     * own iteration order.
     */
    private void dispatchCancel(List interceptors) {
        if (interceptors != null) {
            for (Object o : interceptors) {
                final Interceptor interceptor = (Interceptor) o;
                if (interceptor != null) {
                    interceptor.onCancel();
                }
            }
        }
    }

    private void dispatchError(List interceptors, HttpNetworkError error, HttpRequestVO requestVO) {
        if (interceptors != null) {
            for (Object o : interceptors) {
                final Interceptor interceptor = (Interceptor) o;
                if (interceptor != null) {
                    interceptor.onError(error, requestVO);
                }
            }
        }
    }

    private void dispatchFinish(List interceptors) {
        if (interceptors != null) {
            for (Object o : interceptors) {
                final Interceptor interceptor = (Interceptor) o;
                if (interceptor != null) {
                    interceptor.onFinish();
                }
            }
        }
    }

    private void dispatchParse(List interceptors, int statusCode, Map<String, String> headers, byte[] data, long networkTimeMs, HttpRequestVO requestVO) {
        if (interceptors != null) {
            for (Object o : interceptors) {
                final Interceptor interceptor = (Interceptor) o;
                if (interceptor != null) {
                    interceptor.onParse(statusCode, headers, data, networkTimeMs, requestVO);
                }
            }
        }
    }

    /**
     * Lets InterruptedException from an interceptor escape, which skips the remaining interceptors
     * and the callback.
     */
    private void dispatchParseFinished(List interceptors, Object result) throws InterruptedException {
        if (interceptors != null) {
            for (Object o : interceptors) {
                final Interceptor interceptor = (Interceptor) o;
                if (interceptor != null) {
                    interceptor.onParseFinished(result);
                }
            }
        }
    }

    private void dispatchResponse(List interceptors, Object response, HttpRequestVO requestVO) {
        if (interceptors != null) {
            for (Object o : interceptors) {
                final Interceptor interceptor = (Interceptor) o;
                if (interceptor != null) {
                    interceptor.onResponse(response, requestVO);
                }
            }
        }
    }

    private void dispatchStart(List interceptors, HttpRequest request) {
        if (interceptors != null) {
            for (Object o : interceptors) {
                final Interceptor interceptor = (Interceptor) o;
                if (interceptor != null) {
                    interceptor.onStart(request);
                }
            }
        }
    }

    /**
     * Clears the very lists given to the setters, so their owners see them emptied. A list that is
     * already empty is kept instead of being set to null, and enabled is left as it was.
     */
    public void reset() {
        callback = null;
        if (interceptors != null && !interceptors.isEmpty()) {
            interceptors.clear();
            interceptors = null;
        }
        if (secondaryInterceptors != null && !secondaryInterceptors.isEmpty()) {
            secondaryInterceptors.clear();
            secondaryInterceptors = null;
        }
    }

    public List getInterceptors() {
        return interceptors;
    }

    public void cancel() {
        if (enabled) {
            dispatchCancel(interceptors);
            dispatchCancel(secondaryInterceptors);
        }
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Interceptors also get the request data; the callback gets only the error.
     */
    public void error(HttpNetworkError error, HttpRequestVO requestVO) {
        if (enabled) {
            dispatchError(interceptors, error, requestVO);
            dispatchError(secondaryInterceptors, error, requestVO);
        }
        if (callback != null) {
            callback.onError(error);
        }
    }

    public void finish() {
        if (enabled) {
            dispatchFinish(interceptors);
            dispatchFinish(secondaryInterceptors);
        }
        if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * Interceptors and the callback all receive the same byte array, so a change made by one is
     * seen by those after it.
     */
    public void parse(int statusCode, Map<String, String> headers, byte[] data, long networkTimeMs, HttpRequestVO requestVO) {
        if (enabled) {
            dispatchParse(interceptors, statusCode, headers, data, networkTimeMs, requestVO);
            dispatchParse(secondaryInterceptors, statusCode, headers, data, networkTimeMs, requestVO);
        }
        if (callback != null) {
            callback.onParse(statusCode, headers, data, networkTimeMs, requestVO);
        }
    }

    public void parseFinished(Object result) throws InterruptedException {
        if (enabled) {
            dispatchParseFinished(interceptors, result);
            dispatchParseFinished(secondaryInterceptors, result);
        }
        if (callback != null) {
            callback.onParseFinished(result);
        }
    }

    /**
     * The callback gets only the response; HttpResponseCallback leaves onResponse abstract, so
     * each concrete callback must implement it.
     */
    public void response(Object response, HttpRequestVO requestVO) {
        if (enabled) {
            dispatchResponse(interceptors, response, requestVO);
            dispatchResponse(secondaryInterceptors, response, requestVO);
        }
        if (callback != null) {
            callback.onResponse(response);
        }
    }

    public void start(HttpRequest request) {
        if (enabled) {
            dispatchStart(interceptors, request);
            dispatchStart(secondaryInterceptors, request);
        }
        if (callback != null) {
            callback.onStart(request);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCallback(HttpResponseCallback callback) {
        this.callback = callback;
    }

    /**
     * Keeps the list reference itself, with no copy, so later changes by the caller affect
     * dispatch, and reset clears this same list.
     */
    public void setInterceptors(List interceptors) {
        this.interceptors = interceptors;
    }

    /**
     * Starts as false, so interceptors are silent until this is called with true.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSecondaryInterceptors(List interceptors) {
        this.secondaryInterceptors = interceptors;
    }
}
