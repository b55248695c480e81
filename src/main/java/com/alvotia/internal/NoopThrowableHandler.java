package com.alvotia.internal;

public final class NoopThrowableHandler implements ErrorCallback {
    public NoopThrowableHandler() {
        super();
    }

    @Override
    public final void onError(Throwable throwable) {}
}
