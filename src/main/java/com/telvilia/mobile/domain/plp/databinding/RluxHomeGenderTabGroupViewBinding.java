/*
 * Wraps a view as a ViewBinding with no child references, so binding never fails on a missing id.
 * inflate adds the layout's contents to the given parent and wraps that parent. bind only rejects
 * a null view, with a NullPointerException named rootView.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.plp.R;

public final class RluxHomeGenderTabGroupViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RluxHomeGenderTabGroupViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RluxHomeGenderTabGroupViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RluxHomeGenderTabGroupViewBinding(rootView);
  }

  @NonNull
  public static RluxHomeGenderTabGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.rlux_home_gender_tab_group_view, parent);
    return bind(parent);
  }
}
