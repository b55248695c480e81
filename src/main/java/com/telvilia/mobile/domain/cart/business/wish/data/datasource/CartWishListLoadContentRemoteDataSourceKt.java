/*
 * Holds the wish-items endpoint path; its single %s placeholder takes a member identifier when the
 * path is formatted.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.datasource;

import org.jetbrains.annotations.NotNull;

public final class CartWishListLoadContentRemoteDataSourceKt {
    @NotNull
    public static final String LIST_URL_FROM_MAPI = "/modular/v1/endpoints/12364/v3/members/%s/wish-items";
}
