package com.telvilia.mobile.domain.search.databinding;

import androidx.viewbinding.ViewBinding;

public final class SearchViewLayoutFoldedExposedFilterContainerBinding implements ViewBinding {
}
