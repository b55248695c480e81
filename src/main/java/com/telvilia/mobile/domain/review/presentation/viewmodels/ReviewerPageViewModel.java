/*
 * A view model with no fields or methods of its own; all of its behaviour comes from
 * AutoDisposeViewModel.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;

public final class ReviewerPageViewModel extends AutoDisposeViewModel {
    public ReviewerPageViewModel() {
        super(null, 1, null);
    }
}
