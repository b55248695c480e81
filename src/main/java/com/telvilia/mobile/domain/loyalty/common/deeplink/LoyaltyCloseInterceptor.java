/*
 * Single-method hook handed a non-null DismissUseCase on web-view close.
 */
package com.telvilia.mobile.domain.loyalty.common.deeplink;

import org.jetbrains.annotations.NotNull;

public interface LoyaltyCloseInterceptor {
    void onLoyaltyWebviewClose(@NotNull DismissUseCase useCase);
}
