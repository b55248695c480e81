/*
 * Binds a brand link layout, exposing a RoundedImageView and a TextButton as typed fields once
 * both are found under the root. inflate puts the layout into the caller's parent and binds that
 * parent, so repeated inflate calls on one parent add more copies while bind keeps resolving from
 * the same parent.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.rds.parts.TextButton;

public final class ProductUnitGroupBrandLinkBinding implements ViewBinding {
  /**
   * The root is the bound view itself, not one of its children; with inflate it is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedImageView brandInfoImage;

  @NonNull
  public final TextButton brandInfoText;

  private ProductUnitGroupBrandLinkBinding(@NonNull View rootView,
      @NonNull RoundedImageView brandInfoImage, @NonNull TextButton brandInfoText) {
    this.rootView = rootView;
    this.brandInfoImage = brandInfoImage;
    this.brandInfoText = brandInfoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupBrandLinkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_unit_group_brand_link, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitGroupBrandLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.brand_info_image;
      // The cast to RoundedImageView happens at this assignment, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      RoundedImageView brandInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoImage == null) {
        break missingId;
      }

      id = R.id.brand_info_text;
      TextButton brandInfoText = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoText == null) {
        break missingId;
      }

      return new ProductUnitGroupBrandLinkBinding((View) rootView, brandInfoImage, brandInfoText);
    }
    // id holds brand_info_text only if the image was found first; getResourceName turns it into
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
