/*
 * Binds a tab item layout with one TextView, inflating it into a caller-given parent that then
 * serves as the binding root. bind throws a NullPointerException carrying the resource name of
 * text_view when that child is not found under the root.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ViewRdsFixedFillTabItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textView;

  private ViewRdsFixedFillTabItemBinding(@NonNull View rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRdsFixedFillTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_rds_fixed_fill_tab_item, parent);
    // Because the binding is built against parent rather than an inflated view, getRoot returns
    // the container the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static ViewRdsFixedFillTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewRdsFixedFillTabItemBinding(rootView, textView);
    }
    // Only reachable when text_view is missing; id still holds that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
