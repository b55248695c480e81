package com.alvotia.internal;

public final class EmptyHolder3Wrapper {

    public EmptyHolder3Wrapper(EmptyHolder3 holder) {
    }
}
