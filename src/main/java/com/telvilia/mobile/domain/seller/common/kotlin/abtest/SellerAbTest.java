/*
 * A single boolean flag, read through isSeeBundledShippingProducts.
 */
package com.telvilia.mobile.domain.seller.common.kotlin.abtest;

public interface SellerAbTest {

    boolean isSeeBundledShippingProducts();
}
