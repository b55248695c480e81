/*
 * Gives typed access to the twenty views of a tab selector layout that shows items in a
 * RecyclerView with a see-all button, alongside title and collapsed-title rows, rounded images, a
 * gradient area, messages and dividers. Callers get a binding from bind on an existing view tree
 * or from inflate, which attaches the layout to a required parent and binds that parent, so the
 * parent becomes the root. bind finds each id among the root's descendants in a fixed alphabetical
 * order and builds the binding only once all twenty are found, leaving no public field null. The
 * first id not found ends the search and is reported in a NullPointerException.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items.TabItemSeeAllV2View;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewTabCommonSelectorBinding implements ViewBinding {
  /**
   * The view bind was called with. inflate makes this the caller's parent, so getRoot can return a
   * ViewGroup that also holds views from outside this layout.
   */
  private final View rootView;

  public final Divider bottomDivider;

  public final TextView bottomMessage;

  /**
   * collapseImage and titleIcon are RoundedImageView, while collapseTitleIcon stays a plain
   * ImageView; the cast in bind follows these declared types.
   */
  public final RoundedImageView collapseImage;

  public final TextView collapseMessage;

  public final TextView collapseSubTitle;

  public final TextView collapseTitle;

  public final ImageView collapseTitleIcon;

  public final LinearLayoutCompat collapseTitleLayout;

  public final View gradientArea;

  public final LinearLayoutCompat imageContainer;

  public final ConstraintLayout itemContainer;

  public final RecyclerView itemList;

  public final TabItemSeeAllV2View seeAllButton;

  public final LinearLayoutCompat textContainer;

  public final TextView title;

  public final FlexboxLayout titleFlexbox;

  public final RoundedImageView titleIcon;

  public final LinearLayoutCompat titleLayout;

  public final Divider topDivider;

  public final TextView topMessage;

  private ProductDetailViewTabCommonSelectorBinding(View rootView, Divider bottomDivider,
      TextView bottomMessage, RoundedImageView collapseImage, TextView collapseMessage,
      TextView collapseSubTitle, TextView collapseTitle, ImageView collapseTitleIcon,
      LinearLayoutCompat collapseTitleLayout, View gradientArea, LinearLayoutCompat imageContainer,
      ConstraintLayout itemContainer, RecyclerView itemList, TabItemSeeAllV2View seeAllButton,
      LinearLayoutCompat textContainer, TextView title, FlexboxLayout titleFlexbox,
      RoundedImageView titleIcon, LinearLayoutCompat titleLayout, Divider topDivider,
      TextView topMessage) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomMessage = bottomMessage;
    this.collapseImage = collapseImage;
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

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each findChildViewById call is generic, and its result is cast to the declared local type on
   * assignment. A view found under the right id but of another class throws ClassCastException,
   * not the NullPointerException below.
   */
  public static ProductDetailViewTabCommonSelectorBinding bind(View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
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

      id = R.id.collapse_image;
      RoundedImageView collapseImage = ViewBindings.findChildViewById(rootView, id);
      if (collapseImage == null) {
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
      TextView collapseTitle = ViewBindings.findChildViewById(rootView, id);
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

      // see_all_button must be a TabItemSeeAllV2View. If it is missing, the bind still fails after
      // twelve views were already found, because the found views are local and are dropped on the
      // break.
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
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_flexbox;
      FlexboxLayout titleFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (titleFlexbox == null) {
        break missingId;
      }

      id = R.id.title_icon;
      // title_icon must be a RoundedImageView in this layout; a plain ImageView under this id,
      // which the flex box selector binding would accept, throws ClassCastException here.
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

      return new ProductDetailViewTabCommonSelectorBinding(rootView, bottomDivider, bottomMessage,
          collapseImage, collapseMessage, collapseSubTitle, collapseTitle, collapseTitleIcon,
          collapseTitleLayout, gradientArea, imageContainer, itemContainer, itemList, seeAllButton,
          textContainer, title, titleFlexbox, titleIcon, titleLayout, topDivider, topMessage);
    }
    // This point is reached only via break, so id names the failing view. With bottom_divider
    // present and bottom_message missing, the message names bottom_message and nothing after it is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProductDetailViewTabCommonSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // inflate needs a parent because the inflated views are attached to it and bind is then run on
    // parent; with null it throws before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_tab_common_selector, parent);
    // Binding parent rather than a returned child means the lookups cover all of parent's
    // descendants, including any children it had before this inflate.
    return bind(parent);
  }
}
