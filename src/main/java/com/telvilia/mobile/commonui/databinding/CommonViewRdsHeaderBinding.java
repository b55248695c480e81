/*
 * Wraps a layout whose root is itself a HeaderUnit, so header and the root are the same view and
 * bind does no child lookups. inflate creates the view, adds it to the parent only when
 * attachToParent is true, and binds it.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class CommonViewRdsHeaderBinding implements ViewBinding {
  @NonNull
  private final HeaderUnit rootView;

  @NonNull
  public final HeaderUnit header;

  private CommonViewRdsHeaderBinding(@NonNull HeaderUnit rootView,
      @NonNull HeaderUnit header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public HeaderUnit getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewRdsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_view_rds_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewRdsHeaderBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a HeaderUnit throws ClassCastException here.
    HeaderUnit header = (HeaderUnit) rootView;

    return new CommonViewRdsHeaderBinding((HeaderUnit) rootView, header);
  }
}
