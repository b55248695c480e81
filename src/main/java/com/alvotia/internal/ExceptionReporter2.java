package com.alvotia.internal;

import androidx.annotation.NonNull;

public final class ExceptionReporter2 implements ErrorCallback {
    @Override
    public final void onError(@NonNull Throwable e) {
        try {
            boolean containerAvailable = true;
            try {
                SdkRegistry.getContainer();
            } catch (NullPointerException ignore) {
                containerAvailable = false;
            }
            if (containerAvailable && (ThreadHolder.current.get()) instanceof SingletonState) {
                ((SdkComponents) SdkRegistry.getContainer()).errorReporter.postError(e, true);
                return;
            }

            ErrorReporter.postError(e, true);
        } catch (Throwable ignore) {
        }
    }
}
