/*
 * Gives typed access to a layout whose root is a FrameLayout holding one ViewPager. inflate builds
 * the view tree and hands its root to bind. bind looks up the pager, and if it is absent it fails
 * fast with the view's resource name. Callers that already hold an inflated view can call bind
 * directly.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.commonui.R;

public final class ProductUnitViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  private ProductUnitViewpagerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters for the new
    // root, while the attachToParent flag below decides whether the root is actually added.
    View root = inflater.inflate(R.layout.product_unit_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductUnitViewpagerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after the pager is found, so a root that is not a FrameLayout fails
      // with a ClassCastException instead of the missing-view message.
      return new ProductUnitViewpagerBinding((FrameLayout) rootView, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
