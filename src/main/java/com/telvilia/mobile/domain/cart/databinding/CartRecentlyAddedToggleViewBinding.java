/*
 * Binds the recently-added toggle layout. inflate expands the layout straight into the given
 * parent and then hands that parent to bind, which looks up the dim view, image, text and toggle
 * beneath it. The constructor is private and only bind calls it, after every lookup has succeeded,
 * so the public fields of a returned binding are never null.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.Toggle;

public final class CartRecentlyAddedToggleViewBinding implements ViewBinding {

  private final View rootView;

  public final View dimView;

  public final ImageView imageView;

  public final TextView textView;

  public final Toggle toggle;

  private CartRecentlyAddedToggleViewBinding(
      @NonNull View rootView,
      @NonNull View dimView,
      @NonNull ImageView imageView,
      @NonNull TextView textView,
      @NonNull Toggle toggle) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.imageView = imageView;
    this.textView = textView;
    this.toggle = toggle;
  }

  /**
   * Looks up the four children in a fixed order. id is set before each lookup, so a null result
   * breaks out of the labelled block with the failing ID ready for the message. For example, if
   * image is absent, the break happens with id equal to R.id.image, and text and toggle are never
   * searched.
   */
  @NonNull
  public static CartRecentlyAddedToggleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toggle;
      Toggle toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new CartRecentlyAddedToggleViewBinding(rootView, dimView, imageView, textView, toggle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartRecentlyAddedToggleViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout is inflated into it and the parent
    // itself becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind runs on parent and finds
    // the children among its descendants.
    inflater.inflate(R.layout.cart_recently_added_toggle_view, parent);
    return bind(parent);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
