/*
 * Binds the eight required child views of a dialog whose root is a ConstraintLayout, including a
 * RecyclerView and a RelativeLayout container, into final fields of one object. bind looks each
 * child up by id in declaration order. It then either builds the object with all of them or throws
 * naming the first id it could not find, and getRoot returns the root it was given.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;

public final class DialogEventProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout customSnackBar;

  @NonNull
  public final ConstraintLayout eventProductsContent;

  @NonNull
  public final TextView eventProductsTitle;

  /**
   * RoundedImageView comes from a shared UI module but is found and checked like the platform
   * views; a view with this id of another class fails on assignment in bind.
   */
  @NonNull
  public final RoundedImageView imgItemThumb;

  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final TextView tvSnackAction;

  @NonNull
  public final TextView tvSnackBarTip;

  /**
   * Reachable only from bind, which guarantees every argument is non-null before this runs.
   */
  private DialogEventProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull RelativeLayout customSnackBar,
      @NonNull ConstraintLayout eventProductsContent, @NonNull TextView eventProductsTitle,
      @NonNull RoundedImageView imgItemThumb, @NonNull RecyclerView productRecycler,
      @NonNull TextView tvSnackAction, @NonNull TextView tvSnackBarTip) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.customSnackBar = customSnackBar;
    this.eventProductsContent = eventProductsContent;
    this.eventProductsTitle = eventProductsTitle;
    this.imgItemThumb = imgItemThumb;
    this.productRecycler = productRecycler;
    this.tvSnackAction = tvSnackAction;
    this.tvSnackBarTip = tvSnackBarTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventProductListBinding bind(@NonNull View rootView) {
    int id;
    // Every null check below breaks here and skips the return, so control reaches the throw only
    // when some lookup fails, with id left at that lookup's value. With all eight views present,
    // the block returns and the throw is never reached.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.custom_snack_bar;
      RelativeLayout customSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (customSnackBar == null) {
        break missingId;
      }

      id = R.id.event_products_content;
      ConstraintLayout eventProductsContent = ViewBindings.findChildViewById(rootView, id);
      if (eventProductsContent == null) {
        break missingId;
      }

      id = R.id.event_products_title;
      TextView eventProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventProductsTitle == null) {
        break missingId;
      }

      id = R.id.img_item_thumb;
      RoundedImageView imgItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgItemThumb == null) {
        break missingId;
      }

      id = R.id.product_recycler;
      RecyclerView productRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productRecycler == null) {
        break missingId;
      }

      id = R.id.tv_snack_action;
      TextView tvSnackAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackAction == null) {
        break missingId;
      }

      id = R.id.tv_snack_bar_tip;
      TextView tvSnackBarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackBarTip == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException even though each child was found.
      return new DialogEventProductListBinding((ConstraintLayout) rootView, closeButton,
          customSnackBar, eventProductsContent, eventProductsTitle, imgItemThumb, productRecycler,
          tvSnackAction, tvSnackBarTip);
    }
    // The message carries the full resource name, which identifies the layout id more readily than
    // the raw integer would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
