package com.alvotia.internal;

public interface BooleanCallback {
    void onChanged(boolean value);
}
