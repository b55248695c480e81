/*
 * Holds the views of a dynamic carousel container layout: a LinearLayout root, two divider views
 * and a FrameLayout between them. inflate builds the view tree and passes it to bind. bind looks
 * up each child by id and either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class AdvertisingCommonViewDynamicCarouselContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FrameLayout dcoContainer;

  @NonNull
  public final View topDivider;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each view exists.
   */
  private AdvertisingCommonViewDynamicCarouselContainerBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull FrameLayout dcoContainer, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.dcoContainer = dcoContainer;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingCommonViewDynamicCarouselContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters here; the tree is added to
    // parent afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.advertising_common_view_dynamic_carousel_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingCommonViewDynamicCarouselContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view it was
    // looking for. Lookups run in this order, so only the first missing id is ever reported.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.dcoContainer;
      FrameLayout dcoContainer = ViewBindings.findChildViewById(rootView, id);
      if (dcoContainer == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new AdvertisingCommonViewDynamicCarouselContainerBinding((LinearLayout) rootView,
          bottomDivider, dcoContainer, topDivider);
    }
    // getResourceName turns the numeric id into its package-qualified resource name. For example,
    // a missing dcoContainer produces a message ending in the full name of R.id.dcoContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
