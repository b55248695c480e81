/*
 * Binds an option item layout made of a background view and a rounded image to two typed fields.
 * inflate attaches the layout to the given parent and binds against it. bind finds option_bg and
 * then option_iv, and throws, naming the first id it cannot find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewInstantOptionPickerItemImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A plain View found under the id option_bg.
   */
  @NonNull
  public final View optionBackground;

  /**
   * Comes from the id option_iv; the field and id names differ, so a rename of one does not carry
   * to the other.
   */
  @NonNull
  public final RoundedImageView optionImage;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ProductDetailViewInstantOptionPickerItemImageViewBinding(@NonNull View rootView,
      @NonNull View optionBackground, @NonNull RoundedImageView optionImage) {
    this.rootView = rootView;
    this.optionBackground = optionBackground;
    this.optionImage = optionImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The inflated views become children of parent, which then serves as the binding's root.
   */
  @NonNull
  public static ProductDetailViewInstantOptionPickerItemImageViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_instant_option_picker_item_image_view, parent);
    return bind(parent);
  }

  /**
   * Throws NullPointerException instead of returning a binding with a missing field.
   */
  @NonNull
  public static ProductDetailViewInstantOptionPickerItemImageViewBinding bind(
      @NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      View optionBackground = ViewBindings.findChildViewById(rootView, R.id.option_bg);
      if (optionBackground == null) {
        id = R.id.option_bg;
        break missingId;
      }

      RoundedImageView optionImage = ViewBindings.findChildViewById(rootView, R.id.option_iv);
      if (optionImage == null) {
        id = R.id.option_iv;
        break missingId;
      }

      return new ProductDetailViewInstantOptionPickerItemImageViewBinding(rootView, optionBackground,
          optionImage);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
