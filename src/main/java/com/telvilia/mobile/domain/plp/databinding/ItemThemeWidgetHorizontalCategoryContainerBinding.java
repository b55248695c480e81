package com.telvilia.mobile.domain.plp.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares a final ViewBinding implementation that has no fields or methods.
 */
public final class ItemThemeWidgetHorizontalCategoryContainerBinding implements ViewBinding {
}
