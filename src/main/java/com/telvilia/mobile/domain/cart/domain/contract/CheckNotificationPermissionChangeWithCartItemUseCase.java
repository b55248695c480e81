/*
 * Single-use-case contract that takes a VoidRequest and answers with a Result. That Result is
 * either the shared DoNothing instance or an OnReceivedPermission carrying the cart product item
 * involved. Result declares no methods, so it works only as a marker type.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.foundation.arch.SingleUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

import org.jetbrains.annotations.NotNull;

public interface CheckNotificationPermissionChangeWithCartItemUseCase extends SingleUseCase<VoidRequest, CheckNotificationPermissionChangeWithCartItemUseCase.Result> {

    interface Result {

        final class DoNothing implements Result {
            @NotNull
            public static final DoNothing INSTANCE = new DoNothing();

            /**
             * The private constructor keeps INSTANCE as the only DoNothing, so it can be matched
             * by identity as well as by type.
             */
            private DoNothing() {

            }
        }

        final class OnReceivedPermission implements Result {
            private final CartProductItem productItem;

            public OnReceivedPermission(CartProductItem productItem) {
                this.productItem = productItem;
            }

            public final CartProductItem getProductItem() {
                return productItem;
            }
        }
    }
}
