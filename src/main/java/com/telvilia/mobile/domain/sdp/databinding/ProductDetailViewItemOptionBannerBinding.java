/*
 * Binds a banner row showing an option's type and value with an image and an arrow. inflate adds
 * the layout's views to the given parent and binds that parent, which becomes the root. bind
 * requires arrow, image, type_name and value_name to exist below the root and throws an exception
 * naming the first one that is missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewItemOptionBannerBinding implements ViewBinding {
  /**
   * Refers to the parent passed to inflate, which the binding shares with the parent's other
   * children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView valueName;

  private ProductDetailViewItemOptionBannerBinding(@NonNull View rootView,
      @NonNull ImageView arrow, @NonNull ImageView image, @NonNull TextView typeName,
      @NonNull TextView valueName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.image = image;
    this.typeName = typeName;
    this.valueName = valueName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemOptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without this check, a null parent would fail somewhere inside the inflater; here it fails
    // immediately with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_item_option_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemOptionBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in alphabetical order: arrow, image, type_name, value_name. The reported id is
      // therefore the first absent one in that sequence.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.value_name;
      TextView valueName = ViewBindings.findChildViewById(rootView, id);
      if (valueName == null) {
        break missingId;
      }

      // arrow and image are both ImageView, and typeName and valueName are both TextView, so
      // swapping either pair would compile but bind the wrong views.
      return new ProductDetailViewItemOptionBannerBinding(rootView, arrow, image, typeName,
          valueName);
    }
    // For example, a layout missing only value_name reaches this point with id set to
    // R.id.value_name, and the message ends in ":id/value_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
