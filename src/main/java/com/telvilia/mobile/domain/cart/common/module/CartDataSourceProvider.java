/*
 * Supplies the cart remote data source; the result is annotated as never null.
 */
package com.telvilia.mobile.domain.cart.common.module;

import com.telvilia.mobile.domain.cart.common.datasource.CartRemoteDataSource;

import org.jetbrains.annotations.NotNull;

public interface CartDataSourceProvider {
    @NotNull
    CartRemoteDataSource getCartRemoteDataSource();
}
