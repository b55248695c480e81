/*
 * Holds typed references to the views of the fragment_brand_wish_list layout. inflate builds the
 * layout from resources, attaches it to the parent if asked, and passes the root to bind. bind
 * looks up each of seven required children by ID and constructs the binding only when all of them
 * are found. If any lookup fails, bind stops and throws with the resource name of the missing ID,
 * so a partly filled binding is never returned.
 */
package com.telvilia.mobile.domain.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.wish.R;

public final class FragmentBrandWishListBinding implements ViewBinding {
  /**
   * The root of the inflated layout, handed out through getRoot and kept private, unlike the child
   * views.
   */
  private final RelativeLayout rootView;

  public final LinearLayout brandsCountLayout;

  public final ImageView topButton;

  public final RelativeLayout topButtonLayout;

  public final TextView wishBrandCount;

  public final EmptyView wishBrandEmptyView;

  public final RecyclerView wishBrandRecyclerView;

  public final ImageView wishIcon;

  /**
   * Private, so the only way to get a binding is through bind, after every child has been checked
   * for null.
   */
  private FragmentBrandWishListBinding(RelativeLayout rootView,
      LinearLayout brandsCountLayout, ImageView topButton,
      RelativeLayout topButtonLayout, TextView wishBrandCount,
      EmptyView wishBrandEmptyView, RecyclerView wishBrandRecyclerView,
      ImageView wishIcon) {
    this.rootView = rootView;
    this.brandsCountLayout = brandsCountLayout;
    this.topButton = topButton;
    this.topButtonLayout = topButtonLayout;
    this.wishBrandCount = wishBrandCount;
    this.wishBrandEmptyView = wishBrandEmptyView;
    this.wishBrandRecyclerView = wishBrandRecyclerView;
    this.wishIcon = wishIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentBrandWishListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, so
    // bind receives the RelativeLayout itself, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_brand_wish_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBrandWishListBinding bind(View rootView) {
    int id;
    // The labelled block sends every failed lookup to the shared error path after it, with id
    // still holding the ID that failed. For example, if top_button is absent, id equals
    // R.id.top_button when the block exits.
    missingId: {
      id = R.id.brands_count_layout;
      LinearLayout brandsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandsCountLayout == null) {
        break missingId;
      }

      id = R.id.top_button;
      ImageView topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.top_button_layout;
      RelativeLayout topButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (topButtonLayout == null) {
        break missingId;
      }

      id = R.id.wish_brand_count;
      TextView wishBrandCount = ViewBindings.findChildViewById(rootView, id);
      if (wishBrandCount == null) {
        break missingId;
      }

      id = R.id.wish_brand_empty_view;
      EmptyView wishBrandEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (wishBrandEmptyView == null) {
        break missingId;
      }

      id = R.id.wish_brand_recycler_view;
      RecyclerView wishBrandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wishBrandRecyclerView == null) {
        break missingId;
      }

      id = R.id.wish_icon;
      ImageView wishIcon = ViewBindings.findChildViewById(rootView, id);
      if (wishIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, and any other root type throws
      // ClassCastException.
      return new FragmentBrandWishListBinding((RelativeLayout) rootView, brandsCountLayout,
          topButton, topButtonLayout, wishBrandCount, wishBrandEmptyView, wishBrandRecyclerView,
          wishIcon);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
