/*
 * Defines the migrate operation as a Completable. Through a static accessor, it exposes one
 * AtomicBoolean held by the nested Companion, so any code can read or change the same flag.
 */
package com.telvilia.mobile.platform.member.easyloginv2.domain.usecase;

import io.reactivex.rxjava3.core.Completable;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public interface MigrateEasyLoginUseCase {

    @NotNull
    Completable invoke();

    /**
     * Static shortcut that returns the very same AtomicBoolean object on every call, so a change
     * made through any reference is seen by all holders.
     */
    @NotNull
    static AtomicBoolean getEasyLoginKeyOperationInProgress() {
        return Companion.getEasyLoginKeyOperationInProgress();
    }

    final class Companion {
        private Companion() {
        }

        // Process-wide flag, shared by every instance, marking a running easy-login key operation.
        private static final AtomicBoolean easyLoginKeyOperationInProgress = new AtomicBoolean(false);

        @NotNull
        public final AtomicBoolean getEasyLoginKeyOperationInProgress() {
            return easyLoginKeyOperationInProgress;
        }
    }

    @NotNull
    Companion Companion = new Companion();
}
