/*
 * Binds a header layout that is merged into a caller-supplied parent. inflate adds the layout's
 * content to parent and then calls bind on parent itself, so the parent becomes the binding's
 * root. bind finds the image, subtitle and title children in that order, and the first one not
 * found aborts with an exception naming its ID.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;

public final class ItemRecyclerHorizontalBrandProductDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  private ItemRecyclerHorizontalBrandProductDetailHeaderBinding(@NonNull View rootView,
      @NonNull RoundedImageView image, @NonNull TextView subTitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerHorizontalBrandProductDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it; without one there would be no
    // root to hold the children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no separate addView is
    // needed and the return value goes unused.
    inflater.inflate(R.layout.item_recycler_horizontal_brand_product_detail_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemRecyclerHorizontalBrandProductDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so after a break id names the missing view. For
    // example, if sub_title_text is absent, image was already found and id is R.id.sub_title_text
    // when the block exits.
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sub_title_text;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemRecyclerHorizontalBrandProductDetailHeaderBinding(rootView, image,
          subTitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
