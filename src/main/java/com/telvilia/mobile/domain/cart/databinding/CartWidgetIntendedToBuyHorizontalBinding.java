/*
 * Binds the horizontal intended-to-buy widget. It holds a header with a title, end button text,
 * icon and click area, a constraint Barrier and Group, a RecyclerView for items, and a bottom
 * divider. inflate places the layout's views directly into the given parent and binds that parent,
 * so the binding's root is the caller's ViewGroup. bind looks up all eight children in a fixed
 * order and throws on the first one missing, so a returned binding never holds a null field.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class CartWidgetIntendedToBuyHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider bottomDivider;

  /**
   * headerArea is a ConstraintLayout Barrier, a helper whose position follows the views it
   * references; it is not a container of the header views.
   */
  @NonNull
  public final Barrier headerArea;

  /**
   * A ConstraintLayout Group, so changing its visibility changes that of every view it references
   * together.
   */
  @NonNull
  public final Group headerEndButtonGroup;

  @NonNull
  public final ImageView headerEndButtonIcon;

  @NonNull
  public final TextView headerEndButtonText;

  @NonNull
  public final View headerEndClickArea;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView itemList;

  private CartWidgetIntendedToBuyHorizontalBinding(@NonNull View rootView,
      @NonNull Divider bottomDivider, @NonNull Barrier headerArea,
      @NonNull Group headerEndButtonGroup, @NonNull ImageView headerEndButtonIcon,
      @NonNull TextView headerEndButtonText, @NonNull View headerEndClickArea,
      @NonNull TextView headerTitle, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.headerArea = headerArea;
    this.headerEndButtonGroup = headerEndButtonGroup;
    this.headerEndButtonIcon = headerEndButtonIcon;
    this.headerEndButtonText = headerEndButtonText;
    this.headerEndClickArea = headerEndClickArea;
    this.headerTitle = headerTitle;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartWidgetIntendedToBuyHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at runtime with the message parent, because the views below are
    // attached to it and it becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cart_widget_intended_to_buy_horizontal, parent);
    return bind(parent);
  }

  @NonNull
  public static CartWidgetIntendedToBuyHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in id-name order, and id is set before each one, so on a break it names the
    // missing view. If, say, the icon is found but header_end_button_text is not, the message
    // cites header_end_button_text and no later lookups run.
    missingId: {
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.header_area;
      Barrier headerArea = ViewBindings.findChildViewById(rootView, id);
      if (headerArea == null) {
        break missingId;
      }

      id = R.id.header_end_button_group;
      Group headerEndButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerEndButtonGroup == null) {
        break missingId;
      }

      id = R.id.header_end_button_icon;
      ImageView headerEndButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerEndButtonIcon == null) {
        break missingId;
      }

      id = R.id.header_end_button_text;
      TextView headerEndButtonText = ViewBindings.findChildViewById(rootView, id);
      if (headerEndButtonText == null) {
        break missingId;
      }

      id = R.id.header_end_click_area;
      View headerEndClickArea = ViewBindings.findChildViewById(rootView, id);
      if (headerEndClickArea == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // Only reached with all eight views found; the constructor is private, so this is the one
      // place a binding is built.
      return new CartWidgetIntendedToBuyHorizontalBinding(rootView, bottomDivider, headerArea,
          headerEndButtonGroup, headerEndButtonIcon, headerEndButtonText, headerEndClickArea,
          headerTitle, itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
