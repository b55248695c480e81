/*
 * Binds a merge-style ordered-items layout. inflate loads the layout straight into the given
 * parent and then calls bind on that parent, so the parent itself becomes the binding's root. bind
 * resolves six required children in a fixed order, from the dash points through the tag text, and
 * throws on the first one not found; otherwise it passes all of them to the private constructor.
 * The public fields are final and set once, and the views live inside the caller's parent.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.checkout.R;
import com.google.android.flexbox.FlexboxLayout;

public final class CheckoutViewOrderedItemsViewBinding implements ViewBinding {
  /**
   * Holds the view handed to bind; after inflate this is the caller's parent, not a view created
   * by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View dashPoints;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final FrameLayout deliveryBadgeContainer;

  @NonNull
  public final FlexboxLayout orderedItems;

  @NonNull
  public final LegoContainerView sduiDeliveryBadge;

  @NonNull
  public final TextView tag;

  private CheckoutViewOrderedItemsViewBinding(@NonNull View rootView, @NonNull View dashPoints,
      @NonNull ImageView deliveryBadge, @NonNull FrameLayout deliveryBadgeContainer,
      @NonNull FlexboxLayout orderedItems, @NonNull LegoContainerView sduiDeliveryBadge,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.dashPoints = dashPoints;
    this.deliveryBadge = deliveryBadge;
    this.deliveryBadgeContainer = deliveryBadgeContainer;
    this.orderedItems = orderedItems;
    this.sduiDeliveryBadge = sduiDeliveryBadge;
    this.tag = tag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewOrderedItemsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message parent, even though the parameter is annotated
    // non-null; the layout needs a parent to attach its children to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, so bind below searches
    // parent for them.
    inflater.inflate(R.layout.checkout_view_ordered_items_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewOrderedItemsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If, say, delivery_badge and tag are both absent, only
      // delivery_badge is reported, because the block breaks at the first miss.
      View dashPoints = ViewBindings.findChildViewById(rootView, R.id.dash_points);
      if (dashPoints == null) {
        id = R.id.dash_points;
        break missingId;
      }

      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, R.id.delivery_badge);
      if (deliveryBadge == null) {
        id = R.id.delivery_badge;
        break missingId;
      }

      FrameLayout deliveryBadgeContainer = ViewBindings.findChildViewById(rootView, R.id.delivery_badge_container);
      if (deliveryBadgeContainer == null) {
        id = R.id.delivery_badge_container;
        break missingId;
      }

      FlexboxLayout orderedItems = ViewBindings.findChildViewById(rootView, R.id.ordered_items);
      if (orderedItems == null) {
        id = R.id.ordered_items;
        break missingId;
      }

      LegoContainerView sduiDeliveryBadge = ViewBindings.findChildViewById(rootView, R.id.sdui_delivery_badge);
      if (sduiDeliveryBadge == null) {
        id = R.id.sdui_delivery_badge;
        break missingId;
      }

      TextView tag = ViewBindings.findChildViewById(rootView, R.id.tag);
      if (tag == null) {
        id = R.id.tag;
        break missingId;
      }

      return new CheckoutViewOrderedItemsViewBinding(rootView, dashPoints, deliveryBadge,
          deliveryBadgeContainer, orderedItems, sduiDeliveryBadge, tag);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
