/*
 * A final view model with no members of its own; everything it does is inherited from
 * AutoDisposeViewModel.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;

public final class ReviewCaptionImageListViewModel extends AutoDisposeViewModel {

}
