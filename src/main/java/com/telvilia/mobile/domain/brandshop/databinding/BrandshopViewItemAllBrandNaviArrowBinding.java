/*
 * Binds the brandshop_view_item_all_brand_navi_arrow layout, a RelativeLayout root with an arrow
 * image and arrow text. The one-argument inflate uses no parent; the three-argument inflate
 * inflates, optionally attaches and then calls bind, which finds both children by id or throws a
 * NullPointerException naming the missing one.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.brandshop.R;

public final class BrandshopViewItemAllBrandNaviArrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView arrowText;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  private BrandshopViewItemAllBrandNaviArrowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImage, @NonNull TextView arrowText,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.arrowText = arrowText;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandshopViewItemAllBrandNaviArrowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandshopViewItemAllBrandNaviArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brandshop_view_item_all_brand_navi_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandshopViewItemAllBrandNaviArrowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, image then text, so if both are missing the message names the
    // image id.
    missingId: {
      id = R.id.brandshop_all_brand_navi_arrow_image;
      ImageView arrowImage = (ImageView) rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.brandshop_all_brand_navi_arrow_text;
      TextView arrowText = (TextView) rootView.findViewById(id);
      if (arrowText == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root has
      // another type.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new BrandshopViewItemAllBrandNaviArrowBinding((RelativeLayout) rootView, arrowImage,
          arrowText, rootContainer);
    }
    // Reached only after a break; id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
