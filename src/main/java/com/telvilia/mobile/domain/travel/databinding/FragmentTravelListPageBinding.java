/*
 * Exposes the root of the travel list page layout, typed as a LockDrawerLayout, through getRoot.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.layout.LockDrawerLayout;

public final class FragmentTravelListPageBinding implements ViewBinding {
  @NonNull
  private LockDrawerLayout rootView;

  @Override
  @NonNull
  public LockDrawerLayout getRoot() {
    return rootView;
  }
}
