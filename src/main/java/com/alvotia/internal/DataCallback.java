package com.alvotia.internal;

public interface DataCallback {
    void onData(JsonConfig config);
}
