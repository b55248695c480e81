/*
 * An empty final class with no members.
 */
package com.telvilia.mobile.domain.cart.data.sharedpref;

public final class CartSharedPrefInterfaceImplKt {
}
