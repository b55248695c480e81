/*
 * Binds a product grid item laid out in a ConstraintLayout: a discount rate text, a discount nudge
 * Tag, a product image and a title. The root ConstraintLayout also serves as contentLayout, and
 * inflate can build the item detached or add it to a parent.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.advertising.R;
import com.telvilia.mobile.rds.parts.Tag;

public final class AdvertisingCommonHorizontalGridItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final Tag discountRateNudge;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView titleText;

  private AdvertisingCommonHorizontalGridItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView discountRate,
      @NonNull Tag discountRateNudge, @NonNull ImageView productImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.discountRate = discountRate;
    this.discountRateNudge = discountRateNudge;
    this.productImage = productImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the returned root is the item itself and the parent only
   * supplies layout params; the item is then added by addView when attachToParent is true.
   */
  @NonNull
  public static AdvertisingCommonHorizontalGridItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advertising_common_horizontal_grid_item_view, parent, false);
    // Adding the item here, instead of inflating it attached, keeps root pointing at the item
    // layout rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingCommonHorizontalGridItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discount_rate;
      TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.discountRateNudge;
      Tag discountRateNudge = ViewBindings.findChildViewById(rootView, id);
      if (discountRateNudge == null) {
        break missingId;
      }

      // No lookup happens here: contentLayout is the root view itself, cast, so a root that is not
      // a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The field is productImage, but the layout ID looked up is product_img.
      id = R.id.product_img;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout, so both fields refer
      // to the same object.
      return new AdvertisingCommonHorizontalGridItemViewBinding((ConstraintLayout) rootView,
          contentLayout, discountRate, discountRateNudge, productImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
