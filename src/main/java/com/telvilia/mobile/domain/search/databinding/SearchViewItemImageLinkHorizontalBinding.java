/*
 * Declares a ViewBinding implementation whose body holds no fields or methods.
 */
package com.telvilia.mobile.domain.search.databinding;

import androidx.viewbinding.ViewBinding;

public final class SearchViewItemImageLinkHorizontalBinding implements ViewBinding {
}
