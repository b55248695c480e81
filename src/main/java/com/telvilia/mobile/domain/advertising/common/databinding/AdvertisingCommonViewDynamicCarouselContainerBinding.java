/*
 * Creates or wraps a binding for a LinearLayout-rooted layout that holds a divider View and a
 * FrameLayout container. inflate builds the hierarchy from its layout resource and then calls
 * bind, which finds both children by ID and stores them with the root; getRoot returns that root.
 * bind can also be called directly on a view that has already been inflated.
 */
package com.telvilia.mobile.domain.advertising.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.advertising.common.R;

public final class AdvertisingCommonViewDynamicCarouselContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FrameLayout dcoContainer;

  private AdvertisingCommonViewDynamicCarouselContainerBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull FrameLayout dcoContainer) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.dcoContainer = dcoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingCommonViewDynamicCarouselContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout's own root rather than parent; a
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.advertising_common_view_dynamic_carousel_container, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root; bottomDivider may be any View type, while dcoContainer must be a
   * FrameLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public static AdvertisingCommonViewDynamicCarouselContainerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports the ID last looked up.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.dcoContainer;
      FrameLayout dcoContainer = rootView.findViewById(id);
      if (dcoContainer == null) {
        break missingId;
      }

      return new AdvertisingCommonViewDynamicCarouselContainerBinding((LinearLayout) rootView,
          bottomDivider, dcoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
