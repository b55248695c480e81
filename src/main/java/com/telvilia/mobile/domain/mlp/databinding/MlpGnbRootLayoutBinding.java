/*
 * Gives typed access to the mlp_gnb_root_layout: a LinearLayout root holding a title-bar
 * FrameLayout, a line view and a status-bar placeholder. inflate creates the tree unattached, adds
 * it to parent if asked and passes it to bind. bind checks layout_title_bar, line_view and
 * status_bar_placeholder in that order and builds the binding only when all three are found.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;

public final class MlpGnbRootLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutTitleBar;

  /**
   * Typed as plain View, so any view class carrying the line_view ID satisfies the lookup; the
   * same holds for statusBarPlaceholder.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View statusBarPlaceholder;

  private MlpGnbRootLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutTitleBar, @NonNull View lineView,
      @NonNull View statusBarPlaceholder) {
    this.rootView = rootView;
    this.layoutTitleBar = layoutTitleBar;
    this.lineView = lineView;
    this.statusBarPlaceholder = statusBarPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlpGnbRootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; otherwise it only supplies layout
    // params.
    View root = inflater.inflate(R.layout.mlp_gnb_root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlpGnbRootLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_title_bar;
      FrameLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.status_bar_placeholder;
      View statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MlpGnbRootLayoutBinding((LinearLayout) rootView, layoutTitleBar, lineView,
          statusBarPlaceholder);
    }
    // If status_bar_placeholder alone is missing, id still holds R.id.status_bar_placeholder here,
    // so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
