/*
 * Binds an inflated sub_template_divider tree: a LinearLayout root with one required child,
 * divider_line. inflate inflates the layout and then calls bind. bind throws a
 * NullPointerException naming divider_line if that child is absent.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class SubTemplateDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  /**
   * Refers to the same LinearLayout object that getRoot returns.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private SubTemplateDividerBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTemplateDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params; the view is added below when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.sub_template_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTemplateDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The root is cast only after divider_line has been found, so a root that is not a
      // LinearLayout throws ClassCastException here and not the missing-view exception.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new SubTemplateDividerBinding((LinearLayout) rootView, dividerLine, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
