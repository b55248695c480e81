/*
 * Binding class implementing ViewBinding, with an empty class body.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.viewbinding.ViewBinding;

public final class CartCouponTitleBinding implements ViewBinding {}
