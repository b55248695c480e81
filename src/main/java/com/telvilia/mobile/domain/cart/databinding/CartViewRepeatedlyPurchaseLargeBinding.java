/*
 * Binds the large repeated-purchase layout, a ConstraintLayout root holding a divider, an image
 * list and a title, to typed fields. inflate creates the view detached, optionally adds it to the
 * parent and passes it to bind, which looks up bottom_divider, image_list and title in that order
 * before building the binding.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class CartViewRepeatedlyPurchaseLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final LinearLayout imageList;

  @NonNull
  public final TextView title;

  private CartViewRepeatedlyPurchaseLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Divider bottomDivider, @NonNull LinearLayout imageList, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.imageList = imageList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewRepeatedlyPurchaseLargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that adding to parent is governed only by attachToParent below; a
    // parent given with false still shapes the root's layout params.
    View root = inflater.inflate(R.layout.cart_view_repeatedly_purchase_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartViewRepeatedlyPurchaseLargeBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, image_list is missing, bottom_divider is found, the second lookup breaks
    // out with id equal to R.id.image_list, and the title lookup is never run.
    missingId: {
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.image_list;
      LinearLayout imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CartViewRepeatedlyPurchaseLargeBinding((ConstraintLayout) rootView, bottomDivider,
          imageList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
