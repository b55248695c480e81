/*
 * Meets the ViewBinding contract by returning its FrameLayout root from getRoot; it holds no child
 * view references and offers no inflate or bind.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GuidedSearchPopupContentLayoutBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
