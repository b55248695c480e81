/*
 * Declares an empty interface; implementing it adds a type but no methods.
 */
package com.telvilia.mobile.domain.brandshop.common.marker;

public interface BrandShopEventListenerMarker {
}
