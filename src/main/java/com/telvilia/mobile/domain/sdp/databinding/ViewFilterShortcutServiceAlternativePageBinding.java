/*
 * Binds a divider view and a LinearLayout content area, both found by ID beneath a parent. inflate
 * places the layout's views directly into the given parent and binds that parent, so getRoot
 * returns the caller's own container. bind throws a NullPointerException naming whichever of the
 * two IDs it misses first.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

import java.util.Objects;

public final class ViewFilterShortcutServiceAlternativePageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutContent;

  private ViewFilterShortcutServiceAlternativePageBinding(@NonNull View rootView,
      @NonNull View divider, @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must not be null because it is both the inflation target and the root passed to bind.
   */
  @NonNull
  public static ViewFilterShortcutServiceAlternativePageBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_filter_shortcut_service_alternative_page, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFilterShortcutServiceAlternativePageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    // divider is searched before layout_content, so if both are absent the message names divider
    // only.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      return new ViewFilterShortcutServiceAlternativePageBinding(rootView, divider, layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
