/*
 * Binds the horizontal grid item layout, whose root is a ConstraintLayout, to a discount rate
 * text, a Tag nudge, a product image and a title text. inflate creates the layout and passes its
 * root to bind, which finds the children by id and throws a NullPointerException naming the first
 * missing one. The container field refers to the root itself, so it is set without a lookup.
 */
package com.telvilia.mobile.domain.advertising.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.advertising.common.R;
import com.telvilia.mobile.rds.parts.Tag;

public final class AdvertisingCommonHorizontalGridItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final Tag discountRateNudge;

  /**
   * The same object as rootView; it is exposed publicly, while rootView is reached through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView titleText;

  private AdvertisingCommonHorizontalGridItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountRate, @NonNull Tag discountRateNudge,
      @NonNull ConstraintLayout container, @NonNull ImageView productImg,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.discountRate = discountRate;
    this.discountRateNudge = discountRateNudge;
    this.container = container;
    this.productImg = productImg;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingCommonHorizontalGridItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advertising_common_horizontal_grid_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names are camelCase forms of snake_case ids such as discount_rate and product_img, while
   * discountRateNudge keeps its camelCase id.
   */
  @NonNull
  public static AdvertisingCommonHorizontalGridItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.discount_rate;
      TextView discountRate = rootView.findViewById(id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.discountRateNudge;
      Tag discountRateNudge = rootView.findViewById(id);
      if (discountRateNudge == null) {
        break missingId;
      }

      // Taken directly from the root, so it can never be missing and id is not updated here; a
      // failure in the next lookup reports product_img.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.product_img;
      ImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, the same cast used for container above.
      return new AdvertisingCommonHorizontalGridItemViewBinding((ConstraintLayout) rootView,
          discountRate, discountRateNudge, container, productImg, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
