/*
 * Holds typed references to a FlexboxLayout and three TextViews, bound from prefix_title,
 * timer_title and suffix_title, inside a layout inflated directly into a parent. inflate adds the
 * layout's views to that parent and binds against the parent itself, so getRoot returns the
 * parent. bind checks the four ids in a fixed order and fails on the first one that is absent.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ViewBusinessDeliveryTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout multiItemLayout;

  @NonNull
  public final TextView prefixTitle;

  @NonNull
  public final TextView suffixTitle;

  @NonNull
  public final TextView timerTitle;

  private ViewBusinessDeliveryTimerBinding(@NonNull View rootView,
      @NonNull FlexboxLayout multiItemLayout, @NonNull TextView prefixTitle,
      @NonNull TextView suffixTitle, @NonNull TextView timerTitle) {
    this.rootView = rootView;
    this.multiItemLayout = multiItemLayout;
    this.prefixTitle = prefixTitle;
    this.suffixTitle = suffixTitle;
    this.timerTitle = timerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusinessDeliveryTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent, which is why bind receives the
    // parent rather than a new root.
    inflater.inflate(R.layout.view_business_delivery_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBusinessDeliveryTimerBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Each break jumps past the constructor call to the error path; reaching the return means all
    // four views were found.
    missingId: {
      id = R.id.multi_item_layout;
      FlexboxLayout multiItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiItemLayout == null) {
        break missingId;
      }

      id = R.id.prefix_title;
      TextView prefixTitle = ViewBindings.findChildViewById(rootView, id);
      if (prefixTitle == null) {
        break missingId;
      }

      id = R.id.suffix_title;
      TextView suffixTitle = ViewBindings.findChildViewById(rootView, id);
      if (suffixTitle == null) {
        break missingId;
      }

      id = R.id.timer_title;
      TextView timerTitle = ViewBindings.findChildViewById(rootView, id);
      if (timerTitle == null) {
        break missingId;
      }

      return new ViewBusinessDeliveryTimerBinding(rootView, multiItemLayout, prefixTitle,
          suffixTitle, timerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
