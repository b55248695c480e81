/*
 * Binds item_category_item_link_banner, a layout made of a single ImageView that is both the root
 * and bannerImage. inflate creates the view without letting the inflater attach it, adds it to
 * parent when asked, and returns the result of bind.
 */
package com.telvilia.mobile.domain.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.category.R;

public final class ItemCategoryItemLinkBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView bannerImage;

  private ItemCategoryItemLinkBannerBinding(@NonNull ImageView rootView,
      @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryItemLinkBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_item_link_banner, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryItemLinkBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the banner image itself, so no lookup is needed. A root that is not an ImageView
    // fails this cast.
    ImageView bannerImage = (ImageView) rootView;

    return new ItemCategoryItemLinkBannerBinding((ImageView) rootView, bannerImage);
  }
}
