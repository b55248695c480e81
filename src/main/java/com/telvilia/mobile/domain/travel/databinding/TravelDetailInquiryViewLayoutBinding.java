/*
 * Implements ViewBinding by returning its rootView field from getRoot, and declares no child views
 * or factory methods.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TravelDetailInquiryViewLayoutBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
