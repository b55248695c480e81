/*
 * Binds the checkout freebie item layout: a LinearLayout root with a description, image, quantity,
 * an inner RelativeLayout, a nested LinearLayout and a divider. inflate builds a new root, using
 * parent only for layout params, attaches it when attachToParent is true, and passes it to bind.
 * bind looks up the six children in order, then either casts the root and builds the binding or
 * throws naming the first id absent.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class RluxItemCheckoutFreebieItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns the concrete type. It is set from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView itemQuantity;

  @NonNull
  public final LinearLayout layoutPddNonshippingDescription;

  @NonNull
  public final View topDivider;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private RluxItemCheckoutFreebieItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDescription, @NonNull ImageView itemImage,
      @NonNull RelativeLayout itemLayout, @NonNull TextView itemQuantity,
      @NonNull LinearLayout layoutPddNonshippingDescription, @NonNull View topDivider) {
    this.rootView = rootView;
    this.itemDescription = itemDescription;
    this.itemImage = itemImage;
    this.itemLayout = itemLayout;
    this.itemQuantity = itemQuantity;
    this.layoutPddNonshippingDescription = layoutPddNonshippingDescription;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RluxItemCheckoutFreebieItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself rather than parent, which is what bind
    // needs. parent still supplies layout params.
    View root = inflater.inflate(R.layout.rlux_item_checkout_freebie_item, parent, false);
    // Attachment happens before bind, so if bind throws, the root remains added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RluxItemCheckoutFreebieItemBinding bind(@NonNull View rootView) {
    // The first child view not found breaks out with its id for the error message.
    int id;
    // Example: if only top_divider is missing, five lookups succeed, the sixth breaks with id set
    // to R.id.top_divider, and no binding is created.
    missingId: {
      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_quantity;
      TextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      id = R.id.layout_pdd_nonshipping_description;
      LinearLayout layoutPddNonshippingDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutPddNonshippingDescription == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast runs last, so a root of the wrong type shows up as ClassCastException only when
      // all six children exist.
      return new RluxItemCheckoutFreebieItemBinding((LinearLayout) rootView, itemDescription,
          itemImage, itemLayout, itemQuantity, layoutPddNonshippingDescription, topDivider);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
