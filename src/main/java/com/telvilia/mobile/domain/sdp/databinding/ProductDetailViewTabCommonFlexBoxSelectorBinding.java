/*
 * Gives typed access to the fourteen views of a tab selector layout built around a FlexboxLayout:
 * title and collapsed-title rows with text and icons, top and bottom messages and dividers, and a
 * text container. A binding comes only from bind, used directly on an existing tree or through
 * inflate, which attaches the layout to a required parent and binds that parent. bind resolves
 * every id below the root in a fixed order and returns only when all fourteen are present, so no
 * public field is ever null. The first absent id aborts the whole bind with a NullPointerException
 * naming it.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewTabCommonFlexBoxSelectorBinding implements ViewBinding {
  /**
   * Root returned by getRoot. For a binding made by inflate it is the parent ViewGroup, not a view
   * created from the layout.
   */
  private final View rootView;

  public final Divider bottomDivider;

  public final TextView bottomMessage;

  public final TextView collapseMessage;

  public final TextView collapseSubTitle;

  public final TextView collapseTitle;

  public final ImageView collapseTitleIcon;

  public final LinearLayoutCompat collapseTitleLayout;

  public final FlexboxLayout flexBoxLayout;

  public final LinearLayoutCompat textContainer;

  public final TextView title;

  public final ImageView titleIcon;

  public final LinearLayoutCompat titleLayout;

  public final Divider topDivider;

  public final TextView topMessage;

  private ProductDetailViewTabCommonFlexBoxSelectorBinding(View rootView,
      Divider bottomDivider, TextView bottomMessage, TextView collapseMessage,
      TextView collapseSubTitle, TextView collapseTitle, ImageView collapseTitleIcon,
      LinearLayoutCompat collapseTitleLayout, FlexboxLayout flexBoxLayout,
      LinearLayoutCompat textContainer, TextView title, ImageView titleIcon,
      LinearLayoutCompat titleLayout, Divider topDivider, TextView topMessage) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomMessage = bottomMessage;
    this.collapseMessage = collapseMessage;
    this.collapseSubTitle = collapseSubTitle;
    this.collapseTitle = collapseTitle;
    this.collapseTitleIcon = collapseTitleIcon;
    this.collapseTitleLayout = collapseTitleLayout;
    this.flexBoxLayout = flexBoxLayout;
    this.textContainer = textContainer;
    this.title = title;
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
   * ViewBindings.findChildViewById searches rootView's children and their descendants, not
   * rootView itself. Lookups run alphabetically by id, and each found view is cast to its field
   * type on assignment. An id on a view of the wrong class therefore throws ClassCastException
   * instead of the missing-view error.
   */
  public static ProductDetailViewTabCommonFlexBoxSelectorBinding bind(View rootView) {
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

      id = R.id.flex_box_layout;
      FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayoutCompat textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // title is looked up after text_container, so if both are missing, only text_container is
      // reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Here title_icon only has to be an ImageView, while the tab common selector binding
      // requires a RoundedImageView under the same id name.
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

      return new ProductDetailViewTabCommonFlexBoxSelectorBinding(rootView, bottomDivider,
          bottomMessage, collapseMessage, collapseSubTitle, collapseTitle, collapseTitleIcon,
          collapseTitleLayout, flexBoxLayout, textContainer, title, titleIcon, titleLayout,
          topDivider, topMessage);
    }
    // id holds the last id assigned before the break, which is the one found missing; for
    // instance, a missing top_message gives a message ending in id/top_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProductDetailViewTabCommonFlexBoxSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // parent is checked before inflating because the layout's views are attached to it and it is
    // then bound as the root; without a parent, bind would have nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the views to parent, and a parent that already holds children
    // keeps them. The lookups in bind can then also match ids among those earlier children.
    inflater.inflate(R.layout.product_detail_view_tab_common_flex_box_selector, parent);
    return bind(parent);
  }
}
