package com.telvilia.mobile.domain.plp.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares an empty final class that implements the ViewBinding interface.
 */
public final class ItemThemeWidgetCategoryCircleImageBinding implements ViewBinding {
}
