/*
 * Binds the item_similar_product_thumbnail_item layout, a ConstraintLayout holding a background
 * view, a badge image, a product image and texts for price and title. inflate builds the tree and
 * hands its root to bind, which resolves the five children in declaration order. It returns a
 * binding only when all five exist, and otherwise throws naming the first missing id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ItemSimilarProductThumbnailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ItemSimilarProductThumbnailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull ImageView badge, @NonNull ImageView image,
      @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.badge = badge;
    this.image = image;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarProductThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent set the root's layout parameters. Adding the
    // view is left to the attachToParent flag, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_similar_product_thumbnail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarProductThumbnailItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if background and badge resolve but image does not, the block breaks with id
    // set to R.id.image, and price and title are never looked up.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSimilarProductThumbnailItemBinding((ConstraintLayout) rootView, background,
          badge, image, price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
