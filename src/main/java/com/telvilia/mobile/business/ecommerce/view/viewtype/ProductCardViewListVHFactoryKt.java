/*
 * Final class declaring no fields or methods, so it provides no behavior.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype;

public final class ProductCardViewListVHFactoryKt {
}
