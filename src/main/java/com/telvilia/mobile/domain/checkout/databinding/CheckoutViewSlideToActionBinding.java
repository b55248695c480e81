/*
 * Declares a view binding type without view fields or methods.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import androidx.viewbinding.ViewBinding;

public final class CheckoutViewSlideToActionBinding implements ViewBinding {

}
