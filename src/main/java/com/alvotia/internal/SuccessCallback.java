package com.alvotia.internal;

public interface SuccessCallback {
    void onSuccess(Object obj);
}
