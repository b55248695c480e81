/*
 * Binds the multi merge delivery ordered item layout: a calendar button, a content container, an
 * image delivery badge inside a frame, a LegoContainerView badge, and description and tag texts.
 * inflate fills the given parent with the layout's views and binds the parent itself, so getRoot
 * returns that container. bind resolves all seven children by id in field order. It returns a
 * binding only when every lookup succeeds and otherwise throws with the first missing id's
 * resource name.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class RluxCheckoutViewMultiMergeDeliveryOrderedItemViewBinding implements ViewBinding {
  /**
   * Declared as View because the root is either the parent handed to inflate or any view given to
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ContainerButton calendarButton;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final FrameLayout deliveryBadgeContainer;

  @NonNull
  public final TextView deliveryDescription;

  @NonNull
  public final LegoContainerView sduiDeliveryBadge;

  @NonNull
  public final TextView tag;

  /**
   * Reached only from bind, once all seven lookups have returned non-null views.
   */
  private RluxCheckoutViewMultiMergeDeliveryOrderedItemViewBinding(@NonNull android.view.View rootView,
      @NonNull com.telvilia.mobile.rds.parts.ContainerButton calendarButton,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat content,
      @NonNull android.widget.ImageView deliveryBadge,
      @NonNull android.widget.FrameLayout deliveryBadgeContainer,
      @NonNull android.widget.TextView deliveryDescription,
      @NonNull com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView sduiDeliveryBadge,
      @NonNull android.widget.TextView tag) {
    this.rootView = rootView;
    this.calendarButton = calendarButton;
    this.content = content;
    this.deliveryBadge = deliveryBadge;
    this.deliveryBadgeContainer = deliveryBadgeContainer;
    this.deliveryDescription = deliveryDescription;
    this.sduiDeliveryBadge = sduiDeliveryBadge;
    this.tag = tag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RluxCheckoutViewMultiMergeDeliveryOrderedItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked at run time because NonNull is only an annotation. A null parent throws here with
    // the message parent, before any layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views under parent, and bind then reads them back from parent by id.
    inflater.inflate(R.layout.rlux_checkout_view_multi_merge_delivery_ordered_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RluxCheckoutViewMultiMergeDeliveryOrderedItemViewBinding bind(
      @NonNull View rootView) {
    // The first child view not found breaks out with its id for the error message.
    int id;
    // Order matters only for which id is reported. With both delivery_badge and tag missing, the
    // break happens at delivery_badge and tag is never looked up.
    missingId: {
      id = R.id.calendar_button;
      ContainerButton calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.delivery_badge_container;
      FrameLayout deliveryBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadgeContainer == null) {
        break missingId;
      }

      id = R.id.delivery_description;
      TextView deliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDescription == null) {
        break missingId;
      }

      // deliveryBadge and sduiDeliveryBadge are both required. The binding holds both and does not
      // choose between them.
      id = R.id.sdui_delivery_badge;
      LegoContainerView sduiDeliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (sduiDeliveryBadge == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Passes rootView uncast, so getRoot hands back exactly the view that was searched.
      return new RluxCheckoutViewMultiMergeDeliveryOrderedItemViewBinding(rootView, calendarButton,
          content, deliveryBadge, deliveryBadgeContainer, deliveryDescription, sduiDeliveryBadge,
          tag);
    }
    // getResourceName yields the full resource name of the recorded id, which concat appends to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
