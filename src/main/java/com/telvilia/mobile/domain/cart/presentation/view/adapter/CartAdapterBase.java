/*
 * Abstract class with no members; subclasses inherit nothing from it.
 */
package com.telvilia.mobile.domain.cart.presentation.view.adapter;

public abstract class CartAdapterBase {
}
