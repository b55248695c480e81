/*
 * Single use case with no input that yields a Result, either the shared DoNothing instance or
 * OnReceivedPermission carrying a permission string.
 */
package com.telvilia.mobile.domain.notification.interfaces.mvvm.usecase;

import com.telvilia.mobile.foundation.arch.SingleUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

import org.jetbrains.annotations.NotNull;

public interface CheckNotificationPermissionChangeUseCase extends SingleUseCase<VoidRequest, CheckNotificationPermissionChangeUseCase.Result> {

    /**
     * Result declares no methods, so callers tell the outcomes apart by their type, for example
     * with instanceof.
     */
    interface Result {

        final class DoNothing implements Result {
            @NotNull
            public static final Result.DoNothing INSTANCE = new Result.DoNothing();

            /**
             * The private constructor keeps INSTANCE as the only DoNothing, so an identity
             * comparison is enough to detect it.
             */
            private DoNothing() {
            }
        }

        final class OnReceivedPermission implements Result {
            private final String permissionData;

            public OnReceivedPermission(String permissionData) {
                this.permissionData = permissionData;
            }

            public final String getPermissionData() {
                return this.permissionData;
            }
        }
    }
}
