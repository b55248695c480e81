/*
 * Declares an empty final class that implements the ViewBinding interface.
 */
package com.telvilia.mobile.domain.plp.databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemBrandImageListItemBinding implements ViewBinding {
}
