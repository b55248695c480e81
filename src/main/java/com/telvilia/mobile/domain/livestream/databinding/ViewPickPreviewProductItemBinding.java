/*
 * Binds a preview product item to its rounded cover image and its title text. inflate attaches the
 * layout's views into a caller-supplied parent and binds that parent. bind finds both children or
 * throws a NullPointerException naming the first missing id.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;

public final class ViewPickPreviewProductItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedImageView productCover;

  @NonNull
  public final TextView productTitle;

  /**
   * The constructor is private; bind calls it only after both lookups returned non-null.
   */
  private ViewPickPreviewProductItemBinding(@NonNull View rootView,
      @NonNull RoundedImageView productCover, @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.productCover = productCover;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Because the views are attached straight into parent, the binding's root is parent itself. A
   * null parent is rejected with the message "parent".
   */
  @NonNull
  public static ViewPickPreviewProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_pick_preview_product_item, parent);
    return bind(parent);
  }

  /**
   * product_cover is checked before product_title. If both are absent, the exception names
   * product_cover.
   */
  @NonNull
  public static ViewPickPreviewProductItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.product_cover;
      RoundedImageView productCover = ViewBindings.findChildViewById(rootView, id);
      if (productCover == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      return new ViewPickPreviewProductItemBinding(rootView, productCover, productTitle);
    }
    // The id left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
