/*
 * Supplies one string through getString. Implementations decide its content.
 */
package com.telvilia.mobile.domain.seller.common.module;

public interface SellerCommonString {
    String getString();
}
