/*
 * Declares a view model with no state or behaviour beyond AutoDisposeViewModel, constructed by
 * forwarding fixed arguments upward.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;

public final class ReviewSmartImageDialogViewModel extends AutoDisposeViewModel {
    public ReviewSmartImageDialogViewModel() {
        super(null, 1, null);
    }
}
