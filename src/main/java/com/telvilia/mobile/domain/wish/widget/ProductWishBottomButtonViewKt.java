/*
 * Empty final class with no members or behavior to call.
 */
package com.telvilia.mobile.domain.wish.widget;

public final class ProductWishBottomButtonViewKt {
}
