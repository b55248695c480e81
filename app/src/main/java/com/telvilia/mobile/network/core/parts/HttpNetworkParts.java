/*
 * Abstract transport: start notifies callbacks and then sends with the request's tag. cancel
 * notifies callbacks, then cancels the transport object stored as the request's result.
 */
package com.telvilia.mobile.network.core.parts;

import com.telvilia.mobile.network.core.HttpRequest;

public abstract class HttpNetworkParts<T> {

    public abstract boolean isQueued();

    public abstract void cancelTransport(T request);

    public void cancel(HttpRequest request) {
        request.getCallbackManager().cancel();
        T result = (T)request.getResult();
        cancelTransport(result);
        // Null once a Volley response or error has arrived, since that path already cleared the
        // result and reset the manager.
        if (result != null) {
            request.setResult(null);
            request.getCallbackManager().reset();
        }
    }

    public void start(HttpRequest request) {
        request.getCallbackManager().start(request);
        send(request, request.getTag());
    }

    public abstract void send(HttpRequest request, Object tag);
}
