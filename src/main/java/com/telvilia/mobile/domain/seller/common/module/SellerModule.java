/*
 * Exposes the Class object of the SellerCommonString interface as a shared constant.
 */
package com.telvilia.mobile.domain.seller.common.module;

public class SellerModule {
    public static final Class<SellerCommonString> SELLER_COMMON_STRING = SellerCommonString.class;
}
