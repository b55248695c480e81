/*
 * Exposes a LinearLayout root through getRoot as a ViewBinding, with no child view fields and no
 * inflate or bind method.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTravelListSearchInputCandidateListViewBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
