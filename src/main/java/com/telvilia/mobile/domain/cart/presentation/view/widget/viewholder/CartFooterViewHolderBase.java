/*
 * Abstract type with no members, fields or behavior of its own.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

public abstract class CartFooterViewHolderBase {
}
