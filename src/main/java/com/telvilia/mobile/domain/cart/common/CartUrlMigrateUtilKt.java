/*
 * Holds a path prefix for modular endpoint URLs and an empty-string constant, both inlined at
 * compile time.
 */
package com.telvilia.mobile.domain.cart.common;

import org.jetbrains.annotations.NotNull;

public final class CartUrlMigrateUtilKt {

    @NotNull
    public static final String UNDEFINE = "";

    @NotNull
    public static final String URL_PREFIX = "/modular/v1/endpoints/";
}
