/*
 * Binds layout_travel_select_options_list_view, where the LinearLayout root is also the options
 * list. Because of this, bind needs no child lookups and cannot fail on a missing ID.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.travel.R;

public final class LayoutTravelSelectOptionsListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionsList;

  private LayoutTravelSelectOptionsListViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionsList) {
    this.rootView = rootView;
    this.optionsList = optionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelSelectOptionsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_travel_select_options_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelSelectOptionsListViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts, since casting null succeeds, and would
    // be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // optionsList and rootView end up referring to the same LinearLayout object.
    LinearLayout optionsList = (LinearLayout) rootView;

    return new LayoutTravelSelectOptionsListViewBinding((LinearLayout) rootView, optionsList);
  }
}
