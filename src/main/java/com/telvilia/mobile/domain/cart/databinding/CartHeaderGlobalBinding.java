/*
 * Implements ViewBinding; the class body is empty, declaring no members.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.viewbinding.ViewBinding;

public final class CartHeaderGlobalBinding implements ViewBinding {}
