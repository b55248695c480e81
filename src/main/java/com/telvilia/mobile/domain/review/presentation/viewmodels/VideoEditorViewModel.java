package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;

/**
 * Adds no fields or methods; all behavior comes from AutoDisposeViewModel.
 */
public final class VideoEditorViewModel extends AutoDisposeViewModel {
  // Relies on the base class's default arguments.
  public VideoEditorViewModel() {
    super();
  }
}
