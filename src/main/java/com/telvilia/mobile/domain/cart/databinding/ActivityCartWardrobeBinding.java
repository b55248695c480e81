/*
 * Binding class that implements ViewBinding with an empty body.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.viewbinding.ViewBinding;

public final class ActivityCartWardrobeBinding implements ViewBinding {}
