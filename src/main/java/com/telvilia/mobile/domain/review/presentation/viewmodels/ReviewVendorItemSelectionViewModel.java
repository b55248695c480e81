/*
 * Provides an empty view model whose no-argument constructor hands fixed arguments to its
 * AutoDisposeViewModel superclass.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;

public final class ReviewVendorItemSelectionViewModel extends AutoDisposeViewModel {
    public ReviewVendorItemSelectionViewModel() {
        super(null, 1, null);
    }
}
