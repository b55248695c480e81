/*
 * Empty final holder class; it declares no fields or methods.
 */
package com.telvilia.mobile.common.data.sharedpref;

public final class WishListSharedPrefKt {
}
