package com.alvotia.internal;

public interface ErrorCallback {
    void onError(Throwable th);
}
