/*
 * ViewBinding implementation with an empty body and no fields.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.viewbinding.ViewBinding;

public final class CartHeaderRetailWithButtonBinding implements ViewBinding {}
