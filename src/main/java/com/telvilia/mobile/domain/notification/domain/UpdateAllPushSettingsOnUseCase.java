/*
 * Use-case contract typed by Boolean and its nested Result type. Two singleton outcomes are
 * defined here, Success and Fail, and each has a private constructor, so its INSTANCE is the only
 * object of that class and outcomes can be compared by identity.
 */
package com.telvilia.mobile.domain.notification.domain;

import com.telvilia.mobile.foundation.arch.ObservableUseCase;

import org.jetbrains.annotations.NotNull;

public interface UpdateAllPushSettingsOnUseCase extends ObservableUseCase<Boolean, UpdateAllPushSettingsOnUseCase.Result> {

    interface Result {
        final class Success implements Result {
            @NotNull
            public static final Success INSTANCE = new Success();

            private Success() {}
        }

        final class Fail implements Result {
            @NotNull
            public static final Fail INSTANCE = new Fail();

            private Fail() {}
        }
    }
}
