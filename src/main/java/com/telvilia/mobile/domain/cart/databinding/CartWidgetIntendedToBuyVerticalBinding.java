/*
 * Binds the vertical intended-to-buy widget: a HeaderUnit, a RecyclerView of items, a footer made
 * of text, an icon, a click area and a Group, and a bottom divider. inflate attaches the layout's
 * views to the given parent and binds that parent, so getRoot is the caller's ViewGroup. bind
 * resolves the seven children and throws a NullPointerException naming the first one missing.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class CartWidgetIntendedToBuyVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final View footerClickArea;

  /**
   * A ConstraintLayout Group; setting its visibility applies it to every view the group
   * references.
   */
  @NonNull
  public final Group footerGroup;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final RecyclerView itemList;

  private CartWidgetIntendedToBuyVerticalBinding(@NonNull View rootView,
      @NonNull Divider bottomDivider, @NonNull View footerClickArea, @NonNull Group footerGroup,
      @NonNull ImageView footerIcon, @NonNull TextView footerText, @NonNull HeaderUnit header,
      @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.footerClickArea = footerClickArea;
    this.footerGroup = footerGroup;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
    this.header = header;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartWidgetIntendedToBuyVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard for the @NonNull contract: the layout is attached into parent, which then
    // serves as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cart_widget_intended_to_buy_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static CartWidgetIntendedToBuyVerticalBinding bind(@NonNull View rootView) {
    int id;
    // A lookup returning null breaks out with id still set to that view's id. For example, if the
    // header is missing, id is R.id.header and the item_list lookup is never tried.
    missingId: {
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.footer_click_area;
      View footerClickArea = ViewBindings.findChildViewById(rootView, id);
      if (footerClickArea == null) {
        break missingId;
      }

      id = R.id.footer_group;
      Group footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      id = R.id.footer_icon;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // Every field passed here was checked non-null above; rootView is the view given to bind,
      // which is the parent when called from inflate.
      return new CartWidgetIntendedToBuyVerticalBinding(rootView, bottomDivider, footerClickArea,
          footerGroup, footerIcon, footerText, header, itemList);
    }
    // getResourceName maps the last tried id to its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
