/*
 * Declares an empty view model. Everything it does is inherited from AutoDisposeViewModel.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;

public final class ImagePagerDialogViewModel extends AutoDisposeViewModel {
    public ImagePagerDialogViewModel() {
    }
}
