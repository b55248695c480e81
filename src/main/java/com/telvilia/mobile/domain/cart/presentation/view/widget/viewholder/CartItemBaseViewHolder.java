/*
 * Empty abstract class with no members; subclasses inherit nothing from it.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

public abstract class CartItemBaseViewHolder {
}
