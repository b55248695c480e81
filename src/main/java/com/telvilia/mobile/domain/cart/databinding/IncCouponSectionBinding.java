/*
 * Declares a final ViewBinding type with an empty body and no members.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.viewbinding.ViewBinding;

public final class IncCouponSectionBinding implements ViewBinding {
}
