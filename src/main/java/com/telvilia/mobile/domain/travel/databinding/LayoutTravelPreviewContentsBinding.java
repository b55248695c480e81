/*
 * Binds the travel preview contents layout, giving typed access to an image slide view, a title
 * bar gradation view and a collapsing toolbar layout. An instance comes only from bind on an
 * existing view tree. bind looks up the three ids in order and throws naming the first missing
 * one, so every field of a returned binding is non-null.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.DetailImageSlideView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class LayoutTravelPreviewContentsBinding implements ViewBinding {
  /**
   * Root view, exposed by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailImageSlideView layoutImageSlideView;

  /**
   * Typed as a plain View, so any view class under title_bar_gradation is accepted.
   */
  @NonNull
  public final View titleBarGradation;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private LayoutTravelPreviewContentsBinding(@NonNull LinearLayout rootView,
      @NonNull DetailImageSlideView layoutImageSlideView, @NonNull View titleBarGradation,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.layoutImageSlideView = layoutImageSlideView;
    this.titleBarGradation = titleBarGradation;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The tree must already be inflated by the caller. id is set before each lookup so a break
   * leaves it naming the missing view.
   */
  @NonNull
  public static LayoutTravelPreviewContentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_image_slide_view;
      DetailImageSlideView layoutImageSlideView = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageSlideView == null) {
        break missingId;
      }

      id = R.id.title_bar_gradation;
      View titleBarGradation = ViewBindings.findChildViewById(rootView, id);
      if (titleBarGradation == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutTravelPreviewContentsBinding((LinearLayout) rootView, layoutImageSlideView,
          titleBarGradation, toolbarLayout);
    }
    // Reached only through a break; the missing id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
