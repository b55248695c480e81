/*
 * Collects the twenty required views of the product_detail_view_tab_indicator_selector layout into
 * typed final fields. These cover a title row, top and bottom messages and dividers, an item list,
 * and arrow and fading views for the left and right sides. Callers use inflate to add the layout's
 * views to a parent and bind that parent, or call bind on a tree that already holds them. bind
 * resolves the ids one after another, builds the instance only after all twenty resolve, and
 * throws a NullPointerException naming the first id not found.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewTabIndicatorSelectorBinding implements ViewBinding {
  /**
   * The same object passed to bind; when the binding comes from inflate, this is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final TextView bottomMessage;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Each side has four separately looked-up views (arrow, arrow divider, image and layout) plus
   * two fading views. All of them are required, so a layout that drops one side fails to bind.
   */
  @NonNull
  public final FrameLayout leftArrow;

  @NonNull
  public final View leftArrowDivider;

  @NonNull
  public final ImageView leftArrowImage;

  @NonNull
  public final ConstraintLayout leftArrowLayout;

  @NonNull
  public final View leftFading;

  @NonNull
  public final View leftFadingDivider;

  @NonNull
  public final FrameLayout rightArrow;

  @NonNull
  public final View rightArrowDivider;

  @NonNull
  public final ImageView rightArrowImage;

  @NonNull
  public final ConstraintLayout rightArrowLayout;

  @NonNull
  public final View rightFading;

  @NonNull
  public final View rightFadingDivider;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  /**
   * Typed as Divider, so a different view class under this id raises a ClassCastException inside
   * bind, not the missing-view error.
   */
  @NonNull
  public final Divider topDivider;

  @NonNull
  public final TextView topMessage;

  /**
   * Private, so only bind can create an instance, and only after checking every view for null. The
   * fields are final and keep these references for the binding's lifetime.
   */
  private ProductDetailViewTabIndicatorSelectorBinding(@NonNull View rootView,
      @NonNull Divider bottomDivider, @NonNull TextView bottomMessage,
      @NonNull RecyclerView itemList, @NonNull FrameLayout leftArrow,
      @NonNull View leftArrowDivider, @NonNull ImageView leftArrowImage,
      @NonNull ConstraintLayout leftArrowLayout, @NonNull View leftFading,
      @NonNull View leftFadingDivider, @NonNull FrameLayout rightArrow,
      @NonNull View rightArrowDivider, @NonNull ImageView rightArrowImage,
      @NonNull ConstraintLayout rightArrowLayout, @NonNull View rightFading,
      @NonNull View rightFadingDivider, @NonNull TextView title, @NonNull ImageView titleIcon,
      @NonNull LinearLayoutCompat titleLayout, @NonNull Divider topDivider,
      @NonNull TextView topMessage) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomMessage = bottomMessage;
    this.itemList = itemList;
    this.leftArrow = leftArrow;
    this.leftArrowDivider = leftArrowDivider;
    this.leftArrowImage = leftArrowImage;
    this.leftArrowLayout = leftArrowLayout;
    this.leftFading = leftFading;
    this.leftFadingDivider = leftFadingDivider;
    this.rightArrow = rightArrow;
    this.rightArrowDivider = rightArrowDivider;
    this.rightArrowImage = rightArrowImage;
    this.rightArrowLayout = rightArrowLayout;
    this.rightFading = rightFading;
    this.rightFadingDivider = rightFadingDivider;
    this.title = title;
    this.titleIcon = titleIcon;
    this.titleLayout = titleLayout;
    this.topDivider = topDivider;
    this.topMessage = topMessage;
  }

  /**
   * For a binding from inflate this is the parent, so its child count also includes any children
   * the parent had before inflating.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewTabIndicatorSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the inflated views must attach to parent
    // for bind(parent) to find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_tab_indicator_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewTabIndicatorSelectorBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with that view's id in "id".
    int id;
    missingId: {
      // Ids are checked in field order, bottom_divider first and top_message last. If the layout
      // lacked both left_fading and right_arrow, the error would name left_fading.
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_message;
      TextView bottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomMessage == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      FrameLayout leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.left_arrow_divider;
      View leftArrowDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowDivider == null) {
        break missingId;
      }

      id = R.id.left_arrow_image;
      ImageView leftArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowImage == null) {
        break missingId;
      }

      id = R.id.left_arrow_layout;
      ConstraintLayout leftArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowLayout == null) {
        break missingId;
      }

      id = R.id.left_fading;
      View leftFading = ViewBindings.findChildViewById(rootView, id);
      if (leftFading == null) {
        break missingId;
      }

      id = R.id.left_fading_divider;
      View leftFadingDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftFadingDivider == null) {
        break missingId;
      }

      // The right-side ids follow the same order as the left-side ones, so all of the left side is
      // checked before any of the right.
      id = R.id.right_arrow;
      FrameLayout rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow_divider;
      View rightArrowDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowDivider == null) {
        break missingId;
      }

      id = R.id.right_arrow_image;
      ImageView rightArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowImage == null) {
        break missingId;
      }

      id = R.id.right_arrow_layout;
      ConstraintLayout rightArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowLayout == null) {
        break missingId;
      }

      id = R.id.right_fading;
      View rightFading = ViewBindings.findChildViewById(rootView, id);
      if (rightFading == null) {
        break missingId;
      }

      id = R.id.right_fading_divider;
      View rightFadingDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightFadingDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.top_message;
      TextView topMessage = ViewBindings.findChildViewById(rootView, id);
      if (topMessage == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them share a type, such
      // as leftFading and leftFadingDivider, so swapping two of them here would still compile.
      return new ProductDetailViewTabIndicatorSelectorBinding(rootView, bottomDivider,
          bottomMessage, itemList, leftArrow, leftArrowDivider, leftArrowImage, leftArrowLayout,
          leftFading, leftFadingDivider, rightArrow, rightArrowDivider, rightArrowImage,
          rightArrowLayout, rightFading, rightFadingDivider, title, titleIcon, titleLayout,
          topDivider, topMessage);
    }
    // Only reached through a break, so id names the first missing view, and getResourceName
    // supplies its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
