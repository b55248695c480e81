/*
 * Binds the item_offer_item_info layout: a ConstraintLayout root holding a price text and a state
 * text. inflate builds the view tree and passes its root to bind, which looks up the two texts and
 * throws if either is missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ItemOfferItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because the layout's root is the container
   * itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView offerItemPrice;

  @NonNull
  public final TextView offerItemState;

  private ItemOfferItemInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView offerItemPrice,
      @NonNull TextView offerItemState) {
    this.rootView = rootView;
    this.container = container;
    this.offerItemPrice = offerItemPrice;
    this.offerItemState = offerItemState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offer_item_info, parent, false);
    // With a true flag, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferItemInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root, so it is cast rather than searched for; the cast fails with
      // ClassCastException for any other root type, before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.offer_item_price;
      TextView offerItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerItemPrice == null) {
        break missingId;
      }

      id = R.id.offer_item_state;
      TextView offerItemState = ViewBindings.findChildViewById(rootView, id);
      if (offerItemState == null) {
        break missingId;
      }

      return new ItemOfferItemInfoBinding((ConstraintLayout) rootView, container, offerItemPrice,
          offerItemState);
    }
    // Reached only through break, with id set to the lookup that returned null, for example
    // offer_item_state if the price was found but the state was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
