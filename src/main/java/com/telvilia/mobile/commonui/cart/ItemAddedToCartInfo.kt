/*
 * Holds the cart item id of an added item, which may be null.
 */
package com.telvilia.mobile.commonui.cart

data class ItemAddedToCartInfo(val cartItemId: Long?)
