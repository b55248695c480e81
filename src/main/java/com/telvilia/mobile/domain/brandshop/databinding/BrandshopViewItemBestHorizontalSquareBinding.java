/*
 * Binds the brandshop_view_item_best_horizontal_square layout: a RelativeLayout root with a
 * RoundedImageView, the FrameLayout around it and a name TextView. bind resolves the children by
 * id, checking each for null, and throws a NullPointerException naming the first missing id;
 * inflate wraps inflation and optional attachment around bind.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.brandshop.R;

public final class BrandshopViewItemBestHorizontalSquareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final FrameLayout imageLayout;

  /**
   * The same view as rootView, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView nameText;

  private BrandshopViewItemBestHorizontalSquareBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView image, @NonNull FrameLayout imageLayout,
      @NonNull RelativeLayout rootContainer, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.rootContainer = rootContainer;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandshopViewItemBestHorizontalSquareBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandshopViewItemBestHorizontalSquareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets parent supply layout parameters; passing
    // true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.brandshop_view_item_best_horizontal_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandshopViewItemBestHorizontalSquareBinding bind(@NonNull View rootView) {
    int id;
    // The order is image, image layout, then name text; if only the name text is absent, id is
    // R.id.best_brand_square_name_text at the break.
    missingId: {
      id = R.id.best_brand_square_image;
      RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.best_brand_square_image_layout;
      FrameLayout imageLayout = (FrameLayout) rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      // Taken from the root before the name text lookup, so a root that is not a RelativeLayout
      // throws ClassCastException here, ahead of any missing-id report for the name text.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.best_brand_square_name_text;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new BrandshopViewItemBestHorizontalSquareBinding((RelativeLayout) rootView, image,
          imageLayout, rootContainer, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
