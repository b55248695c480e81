/*
 * Binds the common_bottomsheet_header_collapsible layout: an arrow button, a Divider and a
 * HeaderUnit under a ConstraintLayout root. inflate creates the views detached from the parent and
 * passes them to bind, adding them to the parent only when asked. bind finds each ID in turn and
 * throws with the name of the first one missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class CommonBottomsheetHeaderCollapsibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowButton;

  @NonNull
  public final Divider divider;

  @NonNull
  public final HeaderUnit header;

  private CommonBottomsheetHeaderCollapsibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowButton, @NonNull Divider divider, @NonNull HeaderUnit header) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.divider = divider;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomsheetHeaderCollapsibleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the root is added to it only if attachToParent is
    // true. A null parent in that case throws.
    View root = inflater.inflate(R.layout.common_bottomsheet_header_collapsible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomsheetHeaderCollapsibleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported.
    int id;
    // The lookups run in the order arrow_button, divider, header. A break leaves id on the one
    // that failed, and that one is reported.
    missingId: {
      id = R.id.arrow_button;
      ImageView arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new CommonBottomsheetHeaderCollapsibleBinding((ConstraintLayout) rootView, arrowButton,
          divider, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
