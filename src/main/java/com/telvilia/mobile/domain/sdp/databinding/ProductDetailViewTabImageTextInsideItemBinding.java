/*
 * Binds the five required views of the product_detail_view_tab_image_text_inside_item layout to
 * typed fields. inflate attaches the layout's views to the given parent and binds the parent; bind
 * can also be called on any view that already contains them. An instance is returned only when all
 * five ids resolve; otherwise the first unresolved id is reported in a NullPointerException.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewTabImageTextInsideItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topContent;

  private ProductDetailViewTabImageTextInsideItemBinding(@NonNull View rootView,
      @NonNull TextView description, @NonNull ImageView image, @NonNull ImageView rightIcon,
      @NonNull TextView title, @NonNull LinearLayout topContent) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.rightIcon = rightIcon;
    this.title = title;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewTabImageTextInsideItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so parent becomes this binding's root
    // and getRoot returns it.
    inflater.inflate(R.layout.product_detail_view_tab_image_text_inside_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewTabImageTextInsideItemBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with that view's id in "id".
    int id;
    missingId: {
      // Ids are checked as description, image, right_icon, title, top_content. With image and
      // title both missing, the message names only image.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      // image and rightIcon share the ImageView type, so exchanging their ids in the layout would
      // still bind without any error.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_content;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      return new ProductDetailViewTabImageTextInsideItemBinding(rootView, description, image,
          rightIcon, title, topContent);
    }
    // Only reached through a break, since a full match returns inside the block, so id holds the
    // first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
