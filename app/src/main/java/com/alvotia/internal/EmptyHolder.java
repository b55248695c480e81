package com.alvotia.internal;

public final class EmptyHolder {

    public EmptyHolder() {
        super();
    }
}
