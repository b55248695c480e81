package com.alvotia.internal;

public interface ResultCallback2 {
    void onResult(SdkException2 result);
}
