package com.telvilia.mobile.common.clickhook;

/**
 * Lets a wrapper hand back the listener it wraps, typed as T.
 */
public interface WrappedListener<T> {
    T getOriginalListener();
}
