/*
 * Implements ViewBinding with an empty class body and no methods.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.viewbinding.ViewBinding;

public final class CartHeaderRetailWithLinkBinding implements ViewBinding {}
