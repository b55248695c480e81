/*
 * Binds the views of the coupon list item layout to typed fields so callers avoid repeated
 * lookups. inflate builds the view tree and hands its root to bind, which resolves each required
 * child by ID and passes them all to the private constructor. The root itself serves as
 * rootContainer, so rootView and rootContainer hold the same object. getRoot returns that root,
 * and no field changes after bind succeeds.
 */
package com.telvilia.mobile.domain.sdp.interfaces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.interfaces.R;

public final class CommonListItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView currentPriceDesc;

  @NonNull
  public final TextView extraPriceDesc;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView timerDesc;

  /**
   * Only bind calls this, and it calls it after every lookup has returned a non-null view.
   */
  private CommonListItemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView currentPriceDesc,
      @NonNull TextView extraPriceDesc, @NonNull LinearLayout infoContainer,
      @NonNull LinearLayout priceContainer, @NonNull TextView priceLabel,
      @NonNull TextView priceTv, @NonNull ProgressBar progress, @NonNull TextView timerDesc) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.currentPriceDesc = currentPriceDesc;
    this.extraPriceDesc = extraPriceDesc;
    this.infoContainer = infoContainer;
    this.priceContainer = priceContainer;
    this.priceLabel = priceLabel;
    this.priceTv = priceTv;
    this.progress = progress;
    this.timerDesc = timerDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params suited to it, but attaching is
    // left off here so the root can be returned and added by hand below.
    View root = inflater.inflate(R.layout.common_list_item_coupon, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListItemCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception below; only a complete
    // set of views reaches the return.
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException rather than a missing-ID error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;
      id = R.id.current_price_desc;
      // The search runs beneath the root and yields null when no view carries the ID; the
      // assignment target type decides the cast, so a view of another class with this ID throws a
      // ClassCastException.
      TextView currentPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceDesc == null) {
        break missingId;
      }

      id = R.id.extra_price_desc;
      TextView extraPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (extraPriceDesc == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.timer_desc;
      TextView timerDesc = ViewBindings.findChildViewById(rootView, id);
      if (timerDesc == null) {
        break missingId;
      }

      return new CommonListItemCouponBinding((ConstraintLayout) rootView, rootContainer,
          currentPriceDesc, extraPriceDesc, infoContainer, priceContainer, priceLabel, priceTv,
          progress, timerDesc);
    }
    // Turns the numeric ID into its resource name, so that, if priceTv were absent, the message
    // would end with id/price_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
