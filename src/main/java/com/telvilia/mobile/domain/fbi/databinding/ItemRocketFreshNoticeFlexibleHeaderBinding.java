/*
 * Wraps the item_rocket_fresh_notice_flexible_header layout, whose root is a FlexboxLayout, and
 * performs no child lookups. headerLayout is the root itself. inflate creates the view, optionally
 * attaches it to parent and passes it to bind.
 */
package com.telvilia.mobile.domain.fbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.fbi.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemRocketFreshNoticeFlexibleHeaderBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout headerLayout;

  private ItemRocketFreshNoticeFlexibleHeaderBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout headerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRocketFreshNoticeFlexibleHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rocket_fresh_notice_flexible_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRocketFreshNoticeFlexibleHeaderBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the per-id checks used elsewhere; its message names
    // the parameter, not a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // headerLayout and rootView end up as the same FlexboxLayout; a root of any other class fails
    // here with ClassCastException.
    FlexboxLayout headerLayout = (FlexboxLayout) rootView;

    return new ItemRocketFreshNoticeFlexibleHeaderBinding((FlexboxLayout) rootView, headerLayout);
  }
}
