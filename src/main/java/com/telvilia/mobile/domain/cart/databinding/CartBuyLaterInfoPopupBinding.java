/*
 * Binding class that implements ViewBinding and leaves its body empty.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.viewbinding.ViewBinding;

public final class CartBuyLaterInfoPopupBinding implements ViewBinding {}
