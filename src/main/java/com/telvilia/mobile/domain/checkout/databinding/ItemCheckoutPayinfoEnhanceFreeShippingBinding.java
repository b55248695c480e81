/*
 * Gives typed access to the six named child views of the
 * item_checkout_payinfo_enhance_free_shipping layout, whose root must be a RelativeLayout. Both
 * inflate overloads create the layout without attaching it, optionally add it to a parent, and
 * pass the new root to bind. bind finds each child by id in declaration order. It either returns a
 * binding holding all six or throws an exception naming the first id that was missing.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class ItemCheckoutPayinfoEnhanceFreeShippingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout leftAreaContainer;

  @NonNull
  public final ImageView leftPostImage;

  @NonNull
  public final ImageView leftPreImage;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final LinearLayout rightAreaContainer;

  @NonNull
  public final TextView rightTitle;

  private ItemCheckoutPayinfoEnhanceFreeShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout leftAreaContainer, @NonNull ImageView leftPostImage,
      @NonNull ImageView leftPreImage, @NonNull TextView leftTitle,
      @NonNull LinearLayout rightAreaContainer, @NonNull TextView rightTitle) {
    this.rootView = rootView;
    this.leftAreaContainer = leftAreaContainer;
    this.leftPostImage = leftPostImage;
    this.leftPreImage = leftPreImage;
    this.leftTitle = leftTitle;
    this.rightAreaContainer = rightAreaContainer;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view: with no parent, the inflated root gets no layout params from a
   * parent and is not added anywhere.
   */
  @NonNull
  public static ItemCheckoutPayinfoEnhanceFreeShippingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutPayinfoEnhanceFreeShippingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params, and attaching is done
    // explicitly below; this way the method binds the inflated root rather than the parent. When
    // attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.item_checkout_payinfo_enhance_free_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutPayinfoEnhanceFreeShippingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.left_area_container;
      LinearLayout leftAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftAreaContainer == null) {
        break missingId;
      }

      id = R.id.left_post_image;
      ImageView leftPostImage = ViewBindings.findChildViewById(rootView, id);
      if (leftPostImage == null) {
        break missingId;
      }

      id = R.id.left_pre_image;
      ImageView leftPreImage = ViewBindings.findChildViewById(rootView, id);
      if (leftPreImage == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.right_area_container;
      LinearLayout rightAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightAreaContainer == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; calling bind on any other view
      // type that contains all six ids would throw ClassCastException here.
      return new ItemCheckoutPayinfoEnhanceFreeShippingBinding((RelativeLayout) rootView,
          leftAreaContainer, leftPostImage, leftPreImage, leftTitle, rightAreaContainer,
          rightTitle);
    }
    // id still holds the lookup that failed, so the message names that view's resource rather than
    // any later missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
