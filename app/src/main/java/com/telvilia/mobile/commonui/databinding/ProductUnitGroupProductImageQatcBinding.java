/*
 * Binds a FrameLayout root that holds a PortraitThumbnailViewV2 and a ViewStub, inflated as a
 * standalone view rather than merged into a parent. inflate creates the view tree and adds it to
 * parent only when asked to. It then hands the new root to bind, which looks up both children by
 * id and stops at the first one missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.PortraitThumbnailViewV2;

public final class ProductUnitGroupProductImageQatcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind exposes the root under this public name.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final PortraitThumbnailViewV2 portraitProductImage;

  @NonNull
  public final ViewStub qatcViewStub;

  private ProductUnitGroupProductImageQatcBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layout, @NonNull PortraitThumbnailViewV2 portraitProductImage,
      @NonNull ViewStub qatcViewStub) {
    this.rootView = rootView;
    this.layout = layout;
    this.portraitProductImage = portraitProductImage;
    this.qatcViewStub = qatcViewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupProductImageQatcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so that layout parameters can come from parent
    // without adding the view yet; parent may be null here.
    View root = inflater.inflate(R.layout.product_unit_group_product_image_qatc, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductUnitGroupProductImageQatcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if the given root is not a FrameLayout, before any
      // child lookup runs.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.portrait_product_image;
      PortraitThumbnailViewV2 portraitProductImage = ViewBindings.findChildViewById(rootView, id);
      if (portraitProductImage == null) {
        break missingId;
      }

      id = R.id.qatc_view_stub;
      ViewStub qatcViewStub = ViewBindings.findChildViewById(rootView, id);
      if (qatcViewStub == null) {
        break missingId;
      }

      return new ProductUnitGroupProductImageQatcBinding((FrameLayout) rootView, layout,
          portraitProductImage, qatcViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
