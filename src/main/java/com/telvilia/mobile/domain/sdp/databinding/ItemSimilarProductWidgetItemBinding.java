/*
 * Binds the item_similar_product_widget_item layout, a ConstraintLayout holding a background view,
 * badge and product images, and price and title texts. It also holds a FlexboxLayout, a star image
 * and a rating text. inflate builds the tree and passes its root to bind, which resolves the eight
 * children in declaration order and builds the binding only when all are present. Otherwise it
 * throws with the full resource name of the first missing id.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ItemSimilarProductWidgetItemBinding implements ViewBinding {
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
  public final TextView rating;

  /**
   * rating, ratingContainer and star are each looked up independently by id, so none is reached
   * through another and each must exist in the layout.
   */
  @NonNull
  public final FlexboxLayout ratingContainer;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView title;

  private ItemSimilarProductWidgetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull ImageView badge, @NonNull ImageView image,
      @NonNull TextView price, @NonNull TextView rating, @NonNull FlexboxLayout ratingContainer,
      @NonNull ImageView star, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.badge = badge;
    this.image = image;
    this.price = price;
    this.rating = rating;
    this.ratingContainer = ratingContainer;
    this.star = star;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarProductWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets parent set the root's layout parameters; the view is added only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_similar_product_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarProductWidgetItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is also the order of failure: with rating missing, id is R.id.rating, and
    // rating_container, star and title are never checked.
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

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_container;
      FlexboxLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSimilarProductWidgetItemBinding((ConstraintLayout) rootView, background, badge,
          image, price, rating, ratingContainer, star, title);
    }
    // getResourceName turns the failed id into a name of the form package:id/entry, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
