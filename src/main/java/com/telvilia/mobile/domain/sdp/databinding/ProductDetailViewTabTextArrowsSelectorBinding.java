/*
 * Binds a tab selector header and strip: a title row with an icon, top and bottom messages and
 * Divider views, a RecyclerView item list, and left and right arrow controls, each with a layout
 * and a fading view. inflate attaches the layout's views to a parent and then calls bind on that
 * parent. bind resolves all fourteen children by ID in the same order as the fields and
 * constructor arguments, and returns a holder only when every one is found. The holder is
 * immutable and has no behaviour beyond getRoot, so callers drive the arrows and list through its
 * public fields.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewTabTextArrowsSelectorBinding implements ViewBinding {
  /**
   * Not a new view from inflate but the parent passed to it, so getRoot returns a container the
   * caller already owns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final TextView bottomMessage;

  /**
   * The item RecyclerView; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final FrameLayout leftArrow;

  @NonNull
  public final LinearLayout leftArrowLayout;

  /**
   * leftFading and rightFading are typed as plain View, so the layout may use any view class for
   * them.
   */
  @NonNull
  public final View leftFading;

  @NonNull
  public final FrameLayout rightArrow;

  @NonNull
  public final LinearLayout rightArrowLayout;

  @NonNull
  public final View rightFading;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  @NonNull
  public final Divider topDivider;

  @NonNull
  public final TextView topMessage;

  /**
   * Private: instances come only from bind, which has found every argument and checked it is
   * non-null.
   */
  private ProductDetailViewTabTextArrowsSelectorBinding(@NonNull View rootView,
      @NonNull Divider bottomDivider, @NonNull TextView bottomMessage,
      @NonNull RecyclerView itemList, @NonNull FrameLayout leftArrow,
      @NonNull LinearLayout leftArrowLayout, @NonNull View leftFading,
      @NonNull FrameLayout rightArrow, @NonNull LinearLayout rightArrowLayout,
      @NonNull View rightFading, @NonNull TextView title, @NonNull ImageView titleIcon,
      @NonNull LinearLayoutCompat titleLayout, @NonNull Divider topDivider,
      @NonNull TextView topMessage) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomMessage = bottomMessage;
    this.itemList = itemList;
    this.leftArrow = leftArrow;
    this.leftArrowLayout = leftArrowLayout;
    this.leftFading = leftFading;
    this.rightArrow = rightArrow;
    this.rightArrowLayout = rightArrowLayout;
    this.rightFading = rightFading;
    this.title = title;
    this.titleIcon = titleIcon;
    this.titleLayout = titleLayout;
    this.topDivider = topDivider;
    this.topMessage = topMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewTabTextArrowsSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null breaks out with id set to that view's ID. With
    // item_list missing, for example, the message names item_list and the arrow, title and message
    // views after it are never searched.
    missingId: {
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

      // leftArrow and rightArrow must be FrameLayouts and their layouts LinearLayouts; a view of
      // another class under these IDs makes the generic lookup's implicit cast throw
      // ClassCastException instead of the NullPointerException below.
      id = R.id.left_arrow;
      FrameLayout leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.left_arrow_layout;
      LinearLayout leftArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowLayout == null) {
        break missingId;
      }

      id = R.id.left_fading;
      View leftFading = ViewBindings.findChildViewById(rootView, id);
      if (leftFading == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      FrameLayout rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow_layout;
      LinearLayout rightArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowLayout == null) {
        break missingId;
      }

      id = R.id.right_fading;
      View rightFading = ViewBindings.findChildViewById(rootView, id);
      if (rightFading == null) {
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

      // titleLayout is a LinearLayoutCompat, not the LinearLayout used for the arrow layouts.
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

      return new ProductDetailViewTabTextArrowsSelectorBinding((View) rootView, bottomDivider,
          bottomMessage, itemList, leftArrow, leftArrowLayout, leftFading, rightArrow,
          rightArrowLayout, rightFading, title, titleIcon, titleLayout, topDivider, topMessage);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewTabTextArrowsSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked by hand because @NonNull alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_tab_text_arrows_selector, parent);
    return bind(parent);
  }
}
