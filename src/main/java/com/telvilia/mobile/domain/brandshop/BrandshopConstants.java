/*
 * Holds string keys for the brand shop; SEARCH carries an at-sign prefix.
 */
package com.telvilia.mobile.domain.brandshop;

public final class BrandshopConstants {
    public static final String SEARCH = "@SEARCH";
    public static final String SERVICE = "SERVICE";
}
