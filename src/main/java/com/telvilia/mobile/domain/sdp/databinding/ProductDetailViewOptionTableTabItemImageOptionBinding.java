/*
 * Gives typed access to the five required child views of the image-option tab item layout: an
 * arrow, the option image with its normal and selected border images, and a title. inflate
 * attaches the layout to the given parent and binds against that parent. bind resolves each ID in
 * order and throws with the resource name of the first ID it cannot find. All references are final
 * and are set once by the private constructor.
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

public final class ProductDetailViewOptionTableTabItemImageOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView optionImage;

  /**
   * Both border images are required, so bind fails if the layout lacks either the normal one or
   * the selected one.
   */
  @NonNull
  public final ImageView optionImageBorderNormal;

  @NonNull
  public final ImageView optionImageBorderSelected;

  @NonNull
  public final TextView optionTitle;

  private ProductDetailViewOptionTableTabItemImageOptionBinding(@NonNull View rootView,
      @NonNull ImageView arrow, @NonNull ImageView optionImage,
      @NonNull ImageView optionImageBorderNormal, @NonNull ImageView optionImageBorderSelected,
      @NonNull TextView optionTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.optionImage = optionImage;
    this.optionImageBorderNormal = optionImageBorderNormal;
    this.optionImageBorderSelected = optionImageBorderSelected;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewOptionTableTabItemImageOptionBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_option_table_tab_item_image_option, parent);
    // parent becomes the root, rather than a separately inflated view, because the layout's views
    // were attached straight into it.
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewOptionTableTabItemImageOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    // A failed lookup breaks out with id still set to that ID. For example, if arrow and
    // option_image resolve but option_image_border_normal does not, the message names
    // option_image_border_normal and the later IDs are never tried.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.option_image;
      ImageView optionImage = ViewBindings.findChildViewById(rootView, id);
      if (optionImage == null) {
        break missingId;
      }

      id = R.id.option_image_border_normal;
      ImageView optionImageBorderNormal = ViewBindings.findChildViewById(rootView, id);
      if (optionImageBorderNormal == null) {
        break missingId;
      }

      id = R.id.option_image_border_selected;
      ImageView optionImageBorderSelected = ViewBindings.findChildViewById(rootView, id);
      if (optionImageBorderSelected == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      return new ProductDetailViewOptionTableTabItemImageOptionBinding(rootView, arrow, optionImage,
          optionImageBorderNormal, optionImageBorderSelected, optionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
