/*
 * Binds a merge-style checkout layout to typed view references. inflate puts the layout's children
 * straight into the given parent. bind then looks up sixteen required views beneath that parent
 * and passes them, with the parent itself, to the private constructor, so getRoot returns the
 * parent rather than a new top view. bind stops at the first view it cannot find and throws with
 * that view's resource name. A caller therefore gets either a fully populated binding or an
 * exception, never a partial one.
 */
package com.telvilia.mobile.domain.checkout.databinding;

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

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.RadioGroup;

/**
 * Every public view field is final and set once by the constructor, and bind never passes a null
 * to it.
 */
public final class CheckoutViewItemMultiMergeDeliveryBinding implements ViewBinding {
  /**
   * The view that bind was given; for a binding built through inflate this is the parent
   * ViewGroup, because the layout's children are added into it directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View detailBottomDivider;

  @NonNull
  public final ConstraintLayout detailButtonContainer;

  @NonNull
  public final RecyclerView detailItemList;

  @NonNull
  public final ConstraintLayout detailListContainer;

  @NonNull
  public final View detailTopDivider;

  @NonNull
  public final ContainerButton expandButton;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayoutCompat mergedOrderItemInfos;

  @NonNull
  public final View orderedItemInfoDivider;

  @NonNull
  public final LinearLayoutCompat orderedItemInfos;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CheckoutViewItemMultiMergeDeliveryBinding(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull View detailBottomDivider, @NonNull ConstraintLayout detailButtonContainer,
      @NonNull RecyclerView detailItemList, @NonNull ConstraintLayout detailListContainer,
      @NonNull View detailTopDivider, @NonNull ContainerButton expandButton,
      @NonNull ConstraintLayout header, @NonNull ImageView icon,
      @NonNull LinearLayoutCompat mergedOrderItemInfos, @NonNull View orderedItemInfoDivider,
      @NonNull LinearLayoutCompat orderedItemInfos, @NonNull RadioGroup radioGroup,
      @NonNull TextView seeMore, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.detailBottomDivider = detailBottomDivider;
    this.detailButtonContainer = detailButtonContainer;
    this.detailItemList = detailItemList;
    this.detailListContainer = detailListContainer;
    this.detailTopDivider = detailTopDivider;
    this.expandButton = expandButton;
    this.header = header;
    this.icon = icon;
    this.mergedOrderItemInfos = mergedOrderItemInfos;
    this.orderedItemInfoDivider = orderedItemInfoDivider;
    this.orderedItemInfos = orderedItemInfos;
    this.radioGroup = radioGroup;
    this.seeMore = seeMore;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attachToParent flag because inflating into parent always attaches: the layout's
   * children become children of parent, and bind(parent) then finds them there.
   */
  @NonNull
  public static CheckoutViewItemMultiMergeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, so a null parent fails here with the message
    // "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because, with a non-null root and no attach flag, the inflater
    // attaches the children and returns parent, which is already in hand.
    inflater.inflate(R.layout.checkout_view_item_multi_merge_delivery, parent);
    return bind(parent);
  }

  /**
   * Can be called on any view that already holds the layout's children, such as a parent
   * previously filled by inflate.
   */
  @NonNull
  public static CheckoutViewItemMultiMergeDeliveryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it names the view that was missing.
    int id;
    // Each lookup that returns null breaks out of this labelled block, skipping the return and
    // falling through to the throw below. For example, if arrow through detail_list_container are
    // found but detail_top_divider is not, id still equals R.id.detail_top_divider at the break,
    // and that is the name reported.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.detail_bottom_divider;
      View detailBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomDivider == null) {
        break missingId;
      }

      id = R.id.detail_button_container;
      ConstraintLayout detailButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailButtonContainer == null) {
        break missingId;
      }

      id = R.id.detail_item_list;
      RecyclerView detailItemList = ViewBindings.findChildViewById(rootView, id);
      if (detailItemList == null) {
        break missingId;
      }

      id = R.id.detail_list_container;
      ConstraintLayout detailListContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailListContainer == null) {
        break missingId;
      }

      id = R.id.detail_top_divider;
      View detailTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailTopDivider == null) {
        break missingId;
      }

      id = R.id.expand_button;
      ContainerButton expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.merged_order_item_infos;
      LinearLayoutCompat mergedOrderItemInfos = ViewBindings.findChildViewById(rootView, id);
      if (mergedOrderItemInfos == null) {
        break missingId;
      }

      id = R.id.ordered_item_info_divider;
      View orderedItemInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderedItemInfoDivider == null) {
        break missingId;
      }

      id = R.id.ordered_item_infos;
      LinearLayoutCompat orderedItemInfos = ViewBindings.findChildViewById(rootView, id);
      if (orderedItemInfos == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new CheckoutViewItemMultiMergeDeliveryBinding(rootView, arrow, detailBottomDivider,
          detailButtonContainer, detailItemList, detailListContainer, detailTopDivider,
          expandButton, header, icon, mergedOrderItemInfos, orderedItemInfoDivider, orderedItemInfos,
          radioGroup, seeMore, subTitle, title);
    }
    // getResourceName turns the numeric ID into its full resource name, so the error names the
    // view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
