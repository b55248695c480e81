/*
 * Gives typed access to the four views of the product_detail_view_used_item layout: a
 * FlexboxLayout, a Divider, a HeaderUnit and a RecyclerView. bind looks each up by id under a root
 * and throws, naming the first missing one, if any is absent. inflate attaches the layout to a
 * parent and binds that parent, which then serves as the root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewUsedItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout headerFlexbox;

  @NonNull
  public final Divider topDivider;

  @NonNull
  public final HeaderUnit usedItemHeader;

  /**
   * bind only finds this RecyclerView. This class sets no adapter or layout manager on it, so
   * calling code must do that before the list can show items.
   */
  @NonNull
  public final RecyclerView usedItemList;

  private ProductDetailViewUsedItemBinding(@NonNull View rootView,
      @NonNull FlexboxLayout headerFlexbox, @NonNull Divider topDivider,
      @NonNull HeaderUnit usedItemHeader, @NonNull RecyclerView usedItemList) {
    this.rootView = rootView;
    this.headerFlexbox = headerFlexbox;
    this.topDivider = topDivider;
    this.usedItemHeader = usedItemHeader;
    this.usedItemList = usedItemList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookup order is header_flexbox, top_divider, used_item_header, used_item_list. If top_divider
   * is missing, id holds R.id.top_divider at the break, and the header and list are never looked
   * up.
   */
  @NonNull
  public static ProductDetailViewUsedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_flexbox;
      FlexboxLayout headerFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (headerFlexbox == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.used_item_header;
      HeaderUnit usedItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (usedItemHeader == null) {
        break missingId;
      }

      id = R.id.used_item_list;
      RecyclerView usedItemList = ViewBindings.findChildViewById(rootView, id);
      if (usedItemList == null) {
        break missingId;
      }

      return new ProductDetailViewUsedItemBinding(rootView, headerFlexbox, topDivider,
          usedItemHeader, usedItemList);
    }
    // Turns the failed numeric id into its package:type/entry name so the NullPointerException
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewUsedItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runs despite @NonNull, so a null parent fails here with the message "parent" instead of
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_used_item, parent);
    // parent becomes the root, because the two-argument inflate attached the new views to it
    // rather than returning a separate root view to bind.
    return bind(parent);
  }
}
