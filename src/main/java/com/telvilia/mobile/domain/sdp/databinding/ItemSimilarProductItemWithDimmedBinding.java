/*
 * Binds the item_similar_product_item_with_dimmed layout, whose FrameLayout root holds a
 * background view, a content LinearLayout, a dimmed background view, an image and three texts for
 * price, a see-more label and a title. inflate builds the tree and passes the root to bind. bind
 * looks up the seven children in declaration order and creates the binding only when all are
 * present; otherwise it throws with the name of the first missing id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ItemSimilarProductItemWithDimmedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final LinearLayout contentBackground;

  /**
   * Filled from the id dimmed_bg, so the field name does not match the layout id.
   */
  @NonNull
  public final View dimmedBackground;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView title;

  private ItemSimilarProductItemWithDimmedBinding(@NonNull FrameLayout rootView,
      @NonNull View background, @NonNull LinearLayout contentBackground,
      @NonNull View dimmedBackground, @NonNull ImageView image, @NonNull TextView price,
      @NonNull TextView seeMore, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.contentBackground = contentBackground;
    this.dimmedBackground = dimmedBackground;
    this.image = image;
    this.price = price;
    this.seeMore = seeMore;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarProductItemWithDimmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attach false means the root gets parent's layout parameters but is added only if
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_similar_product_item_with_dimmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarProductItemWithDimmedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the failed child. For
    // example, a missing dimmed_bg stops the block before image, price, seeMore and title are
    // looked up.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content_background;
      LinearLayout contentBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentBackground == null) {
        break missingId;
      }

      id = R.id.dimmed_bg;
      View dimmedBackground = ViewBindings.findChildViewById(rootView, id);
      if (dimmedBackground == null) {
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

      id = R.id.seeMore;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type makes this cast throw ClassCastException.
      return new ItemSimilarProductItemWithDimmedBinding((FrameLayout) rootView, background,
          contentBackground, dimmedBackground, image, price, seeMore, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
