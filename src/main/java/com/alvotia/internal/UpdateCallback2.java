package com.alvotia.internal;

public interface UpdateCallback2 {
    void accept(CountedResource resource);
}
