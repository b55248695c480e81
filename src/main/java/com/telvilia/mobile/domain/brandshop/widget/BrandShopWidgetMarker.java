/*
 * Declares an empty abstract marker type with no fields or methods.
 */
package com.telvilia.mobile.domain.brandshop.widget;

public abstract class BrandShopWidgetMarker {
}
