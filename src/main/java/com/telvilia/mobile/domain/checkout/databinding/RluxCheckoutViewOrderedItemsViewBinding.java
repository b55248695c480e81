/*
 * Binds the ordered items layout: a horizontal scroll view, a LinearLayout for horizontal content,
 * an image and a LegoContainerView delivery badge, and a tag text. inflate adds the layout into
 * the supplied parent and binds that parent. bind can also be called on any view that already
 * holds the five children. Missing children raise a NullPointerException naming the first id not
 * found in lookup order.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.checkout.R;

public final class RluxCheckoutViewOrderedItemsViewBinding implements ViewBinding {
  /**
   * Holds the bound root. After inflate this is the parent container, not a view created by the
   * inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final LinearLayout horizontalContainer;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LegoContainerView sduiDeliveryBadge;

  @NonNull
  public final TextView tag;

  private RluxCheckoutViewOrderedItemsViewBinding(@NonNull android.view.View rootView,
      @NonNull android.widget.ImageView deliveryBadge,
      @NonNull android.widget.LinearLayout horizontalContainer,
      @NonNull android.widget.HorizontalScrollView horizontalScrollView,
      @NonNull com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView sduiDeliveryBadge,
      @NonNull android.widget.TextView tag) {
    this.rootView = rootView;
    this.deliveryBadge = deliveryBadge;
    this.horizontalContainer = horizontalContainer;
    this.horizontalScrollView = horizontalScrollView;
    this.sduiDeliveryBadge = sduiDeliveryBadge;
    this.tag = tag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RluxCheckoutViewOrderedItemsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on null with the argument's name, since the inflated views need a container to be
    // added to and bound from.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because this call attaches to parent, each call adds a further copy of the layout's views
    // into the same parent.
    inflater.inflate(R.layout.rlux_checkout_view_ordered_items_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RluxCheckoutViewOrderedItemsViewBinding bind(@NonNull View rootView) {
    // The first child view not found breaks out with its id for the error message.
    int id;
    // Example: a root holding only delivery_badge and horizontal_container passes two checks. id
    // then becomes R.id.horizontal_scroll_view, that lookup returns null, and the break sends that
    // id to the error path.
    missingId: {
      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.horizontal_container;
      LinearLayout horizontalContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalContainer == null) {
        break missingId;
      }

      // The scroll view and the container are looked up separately by id; the binding does not
      // check how they are nested.
      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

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

      // All five references are non-null here, matching the NonNull annotations on the fields.
      return new RluxCheckoutViewOrderedItemsViewBinding(rootView, deliveryBadge,
          horizontalContainer, horizontalScrollView, sduiDeliveryBadge, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
