/*
 * Maps a cart URL to the one to request, and gives the cart API host for a network object.
 */
package com.telvilia.mobile.domain.cart.common;

import com.telvilia.mobile.common.network.CoupangNetwork;

import org.jetbrains.annotations.NotNull;

public interface CartUrlMigrateUtil {
    @NotNull
    String choose(@NotNull String url);

    @NotNull
    String getCartApiHost(@NotNull CoupangNetwork coupangNetwork);
}
