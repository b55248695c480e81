/*
 * Holds typed references to the views of the cart_freebie_item_view layout, whose root is a
 * LinearLayout. The views are an image, a name shown in an EllipsizeTextView, description and info
 * texts, the container for those texts, and two views typed only as View. inflate builds the tree
 * and passes its root to bind. bind looks up the seven children by ID in order and either returns
 * a binding holding all of them or throws a NullPointerException naming the first missing ID.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.textview.EllipsizeTextView;
import com.telvilia.mobile.domain.cart.R;

public final class CartFreebieItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cartItemImg;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View devider;

  @NonNull
  public final View divierConatiner;

  @NonNull
  public final TextView freebieDesc;

  @NonNull
  public final TextView freebieInfo;

  @NonNull
  public final EllipsizeTextView freebieName;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Stores the references unchanged; bind has already found each one, so none of them is null.
   */
  private CartFreebieItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cartItemImg, @NonNull View devider, @NonNull View divierConatiner,
      @NonNull TextView freebieDesc, @NonNull TextView freebieInfo,
      @NonNull EllipsizeTextView freebieName, @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.cartItemImg = cartItemImg;
    this.devider = devider;
    this.divierConatiner = divierConatiner;
    this.freebieDesc = freebieDesc;
    this.freebieInfo = freebieInfo;
    this.freebieName = freebieName;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so parent only provides layout parameters, then adds the root to
   * parent when attachToParent is true. In that case parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static CartFreebieItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_freebie_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartFreebieItemViewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. If cart_item_img and devider are found but
    // divier_conatiner is not, the break leaves id at R.id.divier_conatiner and the message names
    // it.
    int id;
    missingId: {
      id = R.id.cart_item_img;
      ImageView cartItemImg = ViewBindings.findChildViewById(rootView, id);
      if (cartItemImg == null) {
        break missingId;
      }

      id = R.id.devider;
      View devider = ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.divier_conatiner;
      View divierConatiner = ViewBindings.findChildViewById(rootView, id);
      if (divierConatiner == null) {
        break missingId;
      }

      id = R.id.freebie_desc;
      TextView freebieDesc = ViewBindings.findChildViewById(rootView, id);
      if (freebieDesc == null) {
        break missingId;
      }

      id = R.id.freebie_info;
      TextView freebieInfo = ViewBindings.findChildViewById(rootView, id);
      if (freebieInfo == null) {
        break missingId;
      }

      id = R.id.freebie_name;
      EllipsizeTextView freebieName = ViewBindings.findChildViewById(rootView, id);
      if (freebieName == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a tree with another root type throws
      // ClassCastException even after every child has been found.
      return new CartFreebieItemViewBinding((LinearLayout) rootView, cartItemImg, devider,
          divierConatiner, freebieDesc, freebieInfo, freebieName, textContainer);
    }
    // Turns the last assigned ID into its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
