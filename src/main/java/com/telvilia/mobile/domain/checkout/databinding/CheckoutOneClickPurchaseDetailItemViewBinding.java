/*
 * Binds a layout whose ConstraintLayout root holds two matching badges, each made of an icon, a
 * title and a LinearLayout. inflate builds the tree from its layout resource and passes the root
 * to bind. bind finds all six children by ID in a fixed order and either returns a binding with
 * every field set or throws a NullPointerException naming the first ID it did not find.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutOneClickPurchaseDetailItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final LinearLayout leftBadge;

  @NonNull
  public final LinearLayout rightBadge;

  @NonNull
  public final TextView titleLeft;

  @NonNull
  public final TextView titleRight;

  private CheckoutOneClickPurchaseDetailItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull LinearLayout leftBadge,
      @NonNull LinearLayout rightBadge, @NonNull TextView titleLeft, @NonNull TextView titleRight) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.leftBadge = leftBadge;
    this.rightBadge = rightBadge;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
  }

  @NonNull
  public static CheckoutOneClickPurchaseDetailItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated layout root, not parent, is returned and bound; a
    // true attachToParent then adds that root to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.checkout_one_click_purchase_detail_item_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOneClickPurchaseDetailItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that failed; for
    // example, if left_badge is absent, the search stops there, and right_badge and both titles
    // are never looked up.
    missingId: {
      id = R.id.icon_left;
      ImageView iconLeft = rootView.findViewById(id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = rootView.findViewById(id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.left_badge;
      LinearLayout leftBadge = rootView.findViewById(id);
      if (leftBadge == null) {
        break missingId;
      }

      id = R.id.right_badge;
      LinearLayout rightBadge = rootView.findViewById(id);
      if (rightBadge == null) {
        break missingId;
      }

      id = R.id.title_left;
      TextView titleLeft = rootView.findViewById(id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.title_right;
      TextView titleRight = rootView.findViewById(id);
      if (titleRight == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new CheckoutOneClickPurchaseDetailItemViewBinding((ConstraintLayout) rootView, iconLeft,
          iconRight, leftBadge, rightBadge, titleLeft, titleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
