/*
 * Binding class implementing ViewBinding; its body declares nothing.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.viewbinding.ViewBinding;

public final class CartHeaderVendorBinding implements ViewBinding {}
