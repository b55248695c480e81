/*
 * Holds the key class used to look up the WishModelProvider through ModuleManager.
 */
package com.telvilia.mobile.domain.wish.common.module;

public class WishModule {
    public final static Class<WishModelProvider> WISH_MODEL_PROVIDER = WishModelProvider.class;
}
