/*
 * Binds the single required child of the product_detail_view_multi_nudge_bar_content layout, a
 * FrameLayout container, using an inflate-then-bind path. inflate attaches the layout to parent
 * and binds parent as the root. bind throws a NullPointerException naming one_nudge_bar_container
 * when that child is not found under the root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewMultiNudgeBarContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout oneNudgeBarContainer;

  private ProductDetailViewMultiNudgeBarContentBinding(@NonNull View rootView,
      @NonNull FrameLayout oneNudgeBarContainer) {
    this.rootView = rootView;
    this.oneNudgeBarContainer = oneNudgeBarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewMultiNudgeBarContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup exists, so a failed bind always reports this id.
      id = R.id.one_nudge_bar_container;
      FrameLayout oneNudgeBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneNudgeBarContainer == null) {
        break missingId;
      }

      return new ProductDetailViewMultiNudgeBarContentBinding(rootView, oneNudgeBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewMultiNudgeBarContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation attaches to parent, so getRoot on the result returns the parent ViewGroup the
    // caller passed in.
    inflater.inflate(R.layout.product_detail_view_multi_nudge_bar_content, parent);
    return ProductDetailViewMultiNudgeBarContentBinding.bind(parent);
  }
}
