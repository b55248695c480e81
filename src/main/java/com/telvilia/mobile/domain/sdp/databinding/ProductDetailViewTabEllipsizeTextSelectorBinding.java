/*
 * Holds typed references to the views of the product_detail_view_tab_ellipsize_text_selector
 * layout, so callers reach them through fields instead of repeated id lookups. Callers either call
 * inflate, which adds the layout's views to a given parent and then binds that parent, or call
 * bind directly on a view that already contains them. bind looks up every required id beneath the
 * root in a fixed order and passes the results to the private constructor, so an instance exists
 * only when all nineteen views were found. The first id with no match ends binding with a
 * NullPointerException naming that id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.textview.EllipsizeTextView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items.TabItemSeeAllV2View;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Final, and its constructor is private, so an instance can be obtained only through bind or
 * inflate.
 */
public final class ProductDetailViewTabEllipsizeTextSelectorBinding implements ViewBinding {
  /**
   * The view handed to bind. After inflate this is the caller's parent ViewGroup, not a view
   * created from the layout, and it is exposed only through getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final TextView bottomMessage;

  @NonNull
  public final TextView collapseMessage;

  @NonNull
  public final TextView collapseSubTitle;

  /**
   * The generic lookup casts without checking, so a view with this id that is not an
   * EllipsizeTextView fails with a ClassCastException inside bind rather than with the
   * missing-view message.
   */
  @NonNull
  public final EllipsizeTextView collapseTitle;

  @NonNull
  public final ImageView collapseTitleIcon;

  @NonNull
  public final LinearLayoutCompat collapseTitleLayout;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View gradientArea;

  @NonNull
  public final LinearLayoutCompat imageContainer;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TabItemSeeAllV2View seeAllButton;

  @NonNull
  public final LinearLayoutCompat textContainer;

  @NonNull
  public final EllipsizeTextView title;

  @NonNull
  public final FlexboxLayout titleFlexbox;

  @NonNull
  public final RoundedImageView titleIcon;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  @NonNull
  public final Divider topDivider;

  @NonNull
  public final TextView topMessage;

  /**
   * Receives views that bind has already checked for null and stores them without further checks;
   * being private, it can be reached only from bind.
   */
  private ProductDetailViewTabEllipsizeTextSelectorBinding(@NonNull View rootView,
      @NonNull Divider bottomDivider, @NonNull TextView bottomMessage,
      @NonNull TextView collapseMessage, @NonNull TextView collapseSubTitle,
      @NonNull EllipsizeTextView collapseTitle, @NonNull ImageView collapseTitleIcon,
      @NonNull LinearLayoutCompat collapseTitleLayout, @NonNull View gradientArea,
      @NonNull LinearLayoutCompat imageContainer, @NonNull ConstraintLayout itemContainer,
      @NonNull RecyclerView itemList, @NonNull TabItemSeeAllV2View seeAllButton,
      @NonNull LinearLayoutCompat textContainer, @NonNull EllipsizeTextView title,
      @NonNull FlexboxLayout titleFlexbox, @NonNull RoundedImageView titleIcon,
      @NonNull LinearLayoutCompat titleLayout, @NonNull Divider topDivider,
      @NonNull TextView topMessage) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomMessage = bottomMessage;
    this.collapseMessage = collapseMessage;
    this.collapseSubTitle = collapseSubTitle;
    this.collapseTitle = collapseTitle;
    this.collapseTitleIcon = collapseTitleIcon;
    this.collapseTitleLayout = collapseTitleLayout;
    this.gradientArea = gradientArea;
    this.imageContainer = imageContainer;
    this.itemContainer = itemContainer;
    this.itemList = itemList;
    this.seeAllButton = seeAllButton;
    this.textContainer = textContainer;
    this.title = title;
    this.titleFlexbox = titleFlexbox;
    this.titleIcon = titleIcon;
    this.titleLayout = titleLayout;
    this.topDivider = topDivider;
    this.topMessage = topMessage;
  }

  /**
   * Returns whatever root bind received. For a binding made by inflate this is the caller's own
   * parent, so its child count includes any children the parent already had.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with parent as root, and this two-argument form attaches the new views to parent at
   * once; parent itself is then bound. A null parent is rejected with a NullPointerException named
   * "parent" before anything is inflated.
   */
  @NonNull
  public static ProductDetailViewTabEllipsizeTextSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Calling this again on the same parent adds a second copy of the views, and bind then picks
    // up the first match it finds among parent's children.
    inflater.inflate(R.layout.product_detail_view_tab_ellipsize_text_selector, parent);
    return bind(parent);
  }

  /**
   * Each lookup searches beneath rootView rather than rootView itself, so rootView must be a
   * ViewGroup whose descendants carry all nineteen ids. Lookups run in the order the fields are
   * declared.
   */
  @NonNull
  public static ProductDetailViewTabEllipsizeTextSelectorBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with that view's id in "id".
    int id;
    missingId: {
      // Example: if both title and top_message are absent, the walk stops at R.id.title, so only
      // title appears in the message and top_message is never checked.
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

      id = R.id.collapse_message;
      TextView collapseMessage = ViewBindings.findChildViewById(rootView, id);
      if (collapseMessage == null) {
        break missingId;
      }

      id = R.id.collapse_sub_title;
      TextView collapseSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapseSubTitle == null) {
        break missingId;
      }

      id = R.id.collapse_title;
      EllipsizeTextView collapseTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapseTitle == null) {
        break missingId;
      }

      id = R.id.collapse_title_icon;
      ImageView collapseTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseTitleIcon == null) {
        break missingId;
      }

      id = R.id.collapse_title_layout;
      LinearLayoutCompat collapseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseTitleLayout == null) {
        break missingId;
      }

      id = R.id.gradient_area;
      View gradientArea = ViewBindings.findChildViewById(rootView, id);
      if (gradientArea == null) {
        break missingId;
      }

      id = R.id.image_container;
      LinearLayoutCompat imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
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

      id = R.id.text_container;
      LinearLayoutCompat textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      EllipsizeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_flexbox;
      FlexboxLayout titleFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (titleFlexbox == null) {
        break missingId;
      }

      id = R.id.title_icon;
      RoundedImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when no lookup returned null, so every argument is non-null.
      return new ProductDetailViewTabEllipsizeTextSelectorBinding(rootView, bottomDivider,
          bottomMessage, collapseMessage, collapseSubTitle, collapseTitle, collapseTitleIcon,
          collapseTitleLayout, gradientArea, imageContainer, itemContainer, itemList,
          seeAllButton, textContainer, title, titleFlexbox, titleIcon, titleLayout, topDivider,
          topMessage);
    }
    // getResourceName turns the numeric id into its qualified resource name, so the message shows
    // a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view fails with NullPointerException, the same type inflate throws for a null
    // parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
