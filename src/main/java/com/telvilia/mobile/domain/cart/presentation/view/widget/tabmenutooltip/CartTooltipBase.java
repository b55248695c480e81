/*
 * Declares an empty abstract class with no fields, constructors or methods.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.tabmenutooltip;

public abstract class CartTooltipBase {
}
