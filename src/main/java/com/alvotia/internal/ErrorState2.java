package com.alvotia.internal;

public final class ErrorState2 extends LazyHolder {
    public static final ErrorState2 instance = new ErrorState2();

    public ErrorState2() {
        super();
        String value = (String) LazySingletonRegistry.errorState2Name.getValue();
    }
}
