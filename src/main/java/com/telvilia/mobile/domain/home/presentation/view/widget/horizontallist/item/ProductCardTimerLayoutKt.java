/*
 * Empty holder class with no members, so it declares nothing to call.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.item;

public final class ProductCardTimerLayoutKt {
}
