/*
 * Binds a keyword item laid out with a plain ImageView, a RoundCornerLayout overlay and a
 * TextView, whose views are inflated straight into the caller's parent. inflate attaches the
 * layout to that parent and binds against it, so the parent is the root that getRoot returns. bind
 * checks item_image, item_image_overlay and item_text in that order.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RoundCornerLayout;
import com.telvilia.mobile.domain.search.R;

public final class RelatedBrandImageKeywordItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RoundCornerLayout itemImageOverlay;

  @NonNull
  public final TextView itemText;

  private RelatedBrandImageKeywordItemViewBinding(@NonNull View rootView,
      @NonNull ImageView itemImage, @NonNull RoundCornerLayout itemImageOverlay,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemImageOverlay = itemImageOverlay;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedBrandImageKeywordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException with the message parent before the inflater is
    // touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.related_brand_image_keyword_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RelatedBrandImageKeywordItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_image;
      // The IDs match those of the RoundedImageView variant, but here item_image only has to be an
      // ImageView.
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image_overlay;
      RoundCornerLayout itemImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itemImageOverlay == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new RelatedBrandImageKeywordItemViewBinding(rootView, itemImage, itemImageOverlay,
          itemText);
    }
    // id still holds the ID that failed, e.g. item_text when the image and overlay were both
    // found, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
