/*
 * Declares an empty class with no fields, methods or state.
 */
package com.telvilia.mobile.domain.brandshop.common.module;

public class BrandshopModule {
}
