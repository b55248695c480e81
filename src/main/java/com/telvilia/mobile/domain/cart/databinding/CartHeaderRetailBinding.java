/*
 * Binding class that implements ViewBinding with nothing declared inside.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.viewbinding.ViewBinding;

public final class CartHeaderRetailBinding implements ViewBinding {}
