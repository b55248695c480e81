/*
 * Builds the view holder for a horizontal product item layout. inflate creates the view tree from
 * the layout resource and passes it to bind. bind looks up the image, name text, price view and
 * review rating by id and wraps them together with the root. If any child is absent, bind throws
 * NullPointerException naming that id, so a binding object exists only once every field has been
 * found.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCommonPriceView;
import com.telvilia.mobile.domain.travel.widget.TravelPageReviewRatingView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public final class TravelListItemTypeHorizontalProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TravelTextView itemName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TravelCommonPriceView priceView;

  @NonNull
  public final TravelPageReviewRatingView reviewRating;

  private TravelListItemTypeHorizontalProductItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView itemImage, @NonNull TravelTextView itemName,
      @NonNull LinearLayout container, @NonNull TravelCommonPriceView priceView,
      @NonNull TravelPageReviewRatingView reviewRating) {
    this.root = root;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.container = container;
    this.priceView = priceView;
    this.reviewRating = reviewRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TravelListItemTypeHorizontalProductItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; attaching is left to the next step.
    View root = inflater.inflate(R.layout.travel_list_item_type_horizontal_product_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListItemTypeHorizontalProductItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      TravelTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // This casts the root itself rather than looking up a child; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.price_view;
      TravelCommonPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.review_rating;
      TravelPageReviewRatingView reviewRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewRating == null) {
        break missingId;
      }

      return new TravelListItemTypeHorizontalProductItemBinding((LinearLayout) rootView, itemImage,
          itemName, container, priceView, reviewRating);
    }
    // id still holds the id of the lookup that failed. For example, if price_view is missing,
    // execution arrives here with R.id.price_view and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
