/*
 * Gives typed access to six required children of the product_detail_view_item_ce_image_option
 * layout: two text views, three images and a linear container. Unlike the parent-merging bindings,
 * inflate here creates a separate root view and lets the caller choose whether to add it to
 * parent. bind looks up the children in a fixed order and throws on the first absent ID. It then
 * treats the bound view as a ConstraintLayout. getRoot therefore returns that narrower type, so
 * callers can use ConstraintLayout methods without a cast.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewItemCeImageOptionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument to that class before storing it.
   */
  private final @NonNull ConstraintLayout rootView;

  public final @NonNull TextView description;

  public final @NonNull ImageView image;

  public final @NonNull ImageView leftIcon;

  public final @NonNull ImageView rightIcon;

  public final @NonNull TextView title;

  public final @NonNull LinearLayout topContent;

  private ProductDetailViewItemCeImageOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView image, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull TextView title, @NonNull LinearLayout topContent) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.title = title;
    this.topContent = topContent;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemCeImageOptionBinding bind(@NonNull View rootView) {
    int id;
    // The failed lookup leaves its ID in id when breaking out. Example: if description, image and
    // left_icon all exist but right_icon does not, the message names right_icon and title is never
    // searched.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_content;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed. A root of another class then fails
      // with a ClassCastException, not the missing-ID exception below.
      return new ProductDetailViewItemCeImageOptionBinding((ConstraintLayout) rootView, description,
          image, leftIcon, rightIcon, title, topContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewItemCeImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets the inflater use parent when it builds
    // the root's layout parameters. It still returns the new root instead of parent.
    View root = inflater.inflate(R.layout.product_detail_view_item_ce_image_option, parent, false);
    // The root is added to parent only on request. It is bound either way, so a caller passing
    // false can attach it later, for example as a list item.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
