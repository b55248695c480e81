/*
 * Binds the view_business_rolling_flexbox layout, whose only required view is a ViewFlipper.
 * inflate adds the layout into the caller's parent and binds that parent as the root. bind throws
 * a NullPointerException naming the id if the flipper is absent.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ViewBusinessRollingFlexboxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewFlipper viewFlipper;

  private ViewBusinessRollingFlexboxBinding(@NonNull View rootView,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusinessRollingFlexboxBinding bind(@NonNull View rootView) {
    // With a single required view, a plain if replaces the labeled block. The id is the camel-case
    // viewFlipper.
    int id = R.id.viewFlipper;
    ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
    if (viewFlipper == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewBusinessRollingFlexboxBinding(rootView, viewFlipper);
  }

  @NonNull
  public static ViewBusinessRollingFlexboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null parent fails here with the message parent, since the annotation is not enforced at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The flipper is attached into parent and then found under parent, so getRoot returns the
    // caller's container.
    inflater.inflate(R.layout.view_business_rolling_flexbox, parent);
    return bind(parent);
  }
}
