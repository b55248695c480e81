/*
 * Exposes a RelativeLayout root for this view binding; getRoot hands back the rootView field
 * exactly as held.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityCoupangDetailContentTabviewCommentviewBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
