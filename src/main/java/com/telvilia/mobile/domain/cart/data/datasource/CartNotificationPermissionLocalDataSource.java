/*
 * Declares local state for notification permission: a nullable cart item holder plus two read-only
 * permission checks.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.CartProductItem;

import org.jetbrains.annotations.Nullable;

public interface CartNotificationPermissionLocalDataSource {
    @Nullable
    CartProductItem getCartItem();
    void setCartItem(@Nullable CartProductItem cartItem);
    boolean hasPermission();
    boolean isUserEnableNotification();
}
