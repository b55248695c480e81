/*
 * Binds the cart_dialog_sc_image_list layout, a LinearLayout root that holds a single ImageView
 * with id image_root. inflate needs a non-null parent and hands the unattached root to bind. With
 * only one lookup, bind throws inline instead of using a labeled block.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class CartDialogScImageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageRoot;

  private CartDialogScImageListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageRoot) {
    this.rootView = rootView;
    this.imageRoot = imageRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartDialogScImageListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated LinearLayout as the return value for bind, while parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.cart_dialog_sc_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartDialogScImageListBinding bind(@NonNull View rootView) {
    int id = R.id.image_root;
    ImageView imageRoot = ViewBindings.findChildViewById(rootView, id);
    if (imageRoot == null) {
      // The exception message ends with the resolved package:type/entry name of image_root.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be the LinearLayout root itself; any other view type fails the cast.
    return new CartDialogScImageListBinding((LinearLayout) rootView, imageRoot);
  }
}
