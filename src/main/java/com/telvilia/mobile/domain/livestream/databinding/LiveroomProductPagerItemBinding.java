/*
 * The whole item is a single TextView root, so bind checks no child IDs and only casts the view.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveroomProductPagerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LiveroomProductPagerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveroomProductPagerItemBinding bind(@NonNull View rootView) {
    // A root that is not a TextView throws ClassCastException here.
    return new LiveroomProductPagerItemBinding((TextView) rootView);
  }
}
