/*
 * Operations a request exposes: running with or without a callback, copying, canceling, tagging
 * and status checks.
 */
package com.telvilia.mobile.network.core;

import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

public interface IRequest<T> {
    void cancel();
    IRequest<T> copy();
    void execute();
    void execute(HttpResponseCallback<T> callback);
    Object getTag();
    boolean isFinished();
    boolean isUserCanceled();
    void setTag(Object tag);
}
