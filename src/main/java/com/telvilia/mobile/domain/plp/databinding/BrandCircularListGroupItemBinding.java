/*
 * Declares a final ViewBinding implementation that has no fields or methods.
 */
package com.telvilia.mobile.domain.plp.databinding;

import androidx.viewbinding.ViewBinding;

public final class BrandCircularListGroupItemBinding implements ViewBinding {
}
