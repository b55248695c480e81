/*
 * Typed view holder for the common_item_header_title_product layout. It covers the product
 * thumbnail, title, prices, rating, delivery badge and add-to-cart button, along with Barrier and
 * Guideline helpers. inflate creates the layout and hands it to bind. bind resolves thirteen
 * children in a fixed order and builds the binding only if all of them exist; otherwise it throws,
 * naming the first missing id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.CircularButton;
import com.telvilia.mobile.rds.parts.StarRating;

public final class CommonItemHeaderTitleProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularButton add_to_cart_button;

  /**
   * Barrier and Guideline are View subclasses, so findViewById returns them like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView delivery_badge;

  @NonNull
  public final TextView header_text_view;

  @NonNull
  public final Guideline left_guideline;

  @NonNull
  public final TextView price_postfix;

  @NonNull
  public final TextView price_text;

  @NonNull
  public final Guideline right_guideline;

  @NonNull
  public final StarRating star_rating;

  @NonNull
  public final ImageView thumbnail_image;

  @NonNull
  public final TextView title_text;

  @NonNull
  public final Guideline top_guideline;

  @NonNull
  public final TextView unit_price_text;

  /**
   * Only bind calls this, after confirming that every view is present.
   */
  private CommonItemHeaderTitleProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularButton add_to_cart_button, @NonNull Barrier barrier,
      @NonNull ImageView delivery_badge, @NonNull TextView header_text_view,
      @NonNull Guideline left_guideline, @NonNull TextView price_postfix,
      @NonNull TextView price_text, @NonNull Guideline right_guideline,
      @NonNull StarRating star_rating, @NonNull ImageView thumbnail_image,
      @NonNull TextView title_text, @NonNull Guideline top_guideline,
      @NonNull TextView unit_price_text) {
    this.rootView = rootView;
    this.add_to_cart_button = add_to_cart_button;
    this.barrier = barrier;
    this.delivery_badge = delivery_badge;
    this.header_text_view = header_text_view;
    this.left_guideline = left_guideline;
    this.price_postfix = price_postfix;
    this.price_text = price_text;
    this.right_guideline = right_guideline;
    this.star_rating = star_rating;
    this.thumbnail_image = thumbnail_image;
    this.title_text = title_text;
    this.top_guideline = top_guideline;
    this.unit_price_text = unit_price_text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemHeaderTitleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the root only receives the parent's layout params.
    // If attaching is requested, the view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.common_item_header_title_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so inflate never returns a partial binding.
    return bind(root);
  }

  @NonNull
  public static CommonItemHeaderTitleProductBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; when a lookup fails, the block is left with id naming
    // that view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. If both barrier and
      // star_rating were absent, only barrier would be reported.
      id = R.id.add_to_cart_button;
      CircularButton add_to_cart_button = rootView.findViewById(id);
      if (add_to_cart_button == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView delivery_badge = rootView.findViewById(id);
      if (delivery_badge == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      TextView header_text_view = rootView.findViewById(id);
      if (header_text_view == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline left_guideline = rootView.findViewById(id);
      if (left_guideline == null) {
        break missingId;
      }

      id = R.id.price_postfix;
      TextView price_postfix = rootView.findViewById(id);
      if (price_postfix == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView price_text = rootView.findViewById(id);
      if (price_text == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline right_guideline = rootView.findViewById(id);
      if (right_guideline == null) {
        break missingId;
      }

      id = R.id.star_rating;
      StarRating star_rating = rootView.findViewById(id);
      if (star_rating == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnail_image = rootView.findViewById(id);
      if (thumbnail_image == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView title_text = rootView.findViewById(id);
      if (title_text == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline top_guideline = rootView.findViewById(id);
      if (top_guideline == null) {
        break missingId;
      }

      id = R.id.unit_price_text;
      TextView unit_price_text = rootView.findViewById(id);
      if (unit_price_text == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups succeed. A root that is not a
      // ConstraintLayout then throws ClassCastException rather than the missing-view error.
      return new CommonItemHeaderTitleProductBinding((ConstraintLayout) rootView, add_to_cart_button,
          barrier, delivery_badge, header_text_view, left_guideline, price_postfix, price_text,
          right_guideline, star_rating, thumbnail_image, title_text, top_guideline,
          unit_price_text);
    }
    // Converts the failing int id into its resource name, so the message ends in id/price_text,
    // for example, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports a layout that lacks a required id, in line with the non-null
    // contract of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
