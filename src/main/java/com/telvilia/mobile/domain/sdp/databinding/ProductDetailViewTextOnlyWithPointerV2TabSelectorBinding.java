/*
 * Binds a tab selector with a title row and icon, top and bottom messages with Divider views, a
 * RecyclerView item list, a gradient view and a TabItemSeeAllV2View button. inflate attaches the
 * layout's views to a given parent, then bind searches that parent's children for all ten IDs in
 * field order and wraps them, with the root, in a holder of final public fields. If any ID is
 * absent, the lookups stop there and a NullPointerException carries that ID's resource name, so a
 * holder is never built with a view missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items.TabItemSeeAllV2View;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewTextOnlyWithPointerV2TabSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final TextView bottomMessage;

  /**
   * Plain View, so any view class in the layout fits this ID.
   */
  @NonNull
  public final View gradientArea;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Must be a TabItemSeeAllV2View; another class under see_all_button ends bind with
   * ClassCastException rather than the missing-ID exception.
   */
  @NonNull
  public final TabItemSeeAllV2View seeAllButton;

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

  private ProductDetailViewTextOnlyWithPointerV2TabSelectorBinding(@NonNull View rootView,
      @NonNull Divider bottomDivider, @NonNull TextView bottomMessage, @NonNull View gradientArea,
      @NonNull RecyclerView itemList, @NonNull TabItemSeeAllV2View seeAllButton,
      @NonNull TextView title, @NonNull ImageView titleIcon,
      @NonNull LinearLayoutCompat titleLayout, @NonNull Divider topDivider,
      @NonNull TextView topMessage) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomMessage = bottomMessage;
    this.gradientArea = gradientArea;
    this.itemList = itemList;
    this.seeAllButton = seeAllButton;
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
  public static ProductDetailViewTextOnlyWithPointerV2TabSelectorBinding bind(
      @NonNull View rootView) {
    int id;
    // Example: with title_icon absent, the six lookups before it succeed, the break leaves id at
    // R.id.title_icon, and titleLayout, topDivider and topMessage are never searched.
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

      id = R.id.gradient_area;
      View gradientArea = ViewBindings.findChildViewById(rootView, id);
      if (gradientArea == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.see_all_button;
      TabItemSeeAllV2View seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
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

      return new ProductDetailViewTextOnlyWithPointerV2TabSelectorBinding((View) rootView,
          bottomDivider, bottomMessage, gradientArea, itemList, seeAllButton, title, titleIcon,
          titleLayout, topDivider, topMessage);
    }
    // The message joins the fixed prefix with the name from getResourceName, of the form
    // package:id/title_icon in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewTextOnlyWithPointerV2TabSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects null before inflating; the explicit check is needed because @NonNull does not act at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_text_only_with_pointer_v2_tab_selector, parent);
    // bind receives parent itself, so each ID must be unique among parent's children: the search
    // takes the first child subtree that holds a match.
    return bind(parent);
  }
}
