/*
 * Binds a ConstraintLayout-rooted banner layout to four children: a start ImageView, two TextViews
 * for the coupon title and description, and a PromotionTimerComponentView. inflate builds
 * R.layout.view_first_purchase_timer_banner, optionally attaches it to parent, and calls bind.
 * bind resolves each child by id and fails with a NullPointerException naming the first id it
 * cannot find.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.PromotionTimerComponentView;
import com.telvilia.mobile.domain.cart.R;

public final class ViewFirstPurchaseTimerBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cartStartImage;

  @NonNull
  public final TextView firstPurchaseCouponTitle;

  @NonNull
  public final TextView firstPurchaseDesc;

  @NonNull
  public final PromotionTimerComponentView timerComponent;

  /**
   * Private; bind is the only path in, and it passes every view after its null check.
   */
  private ViewFirstPurchaseTimerBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cartStartImage, @NonNull TextView firstPurchaseCouponTitle,
      @NonNull TextView firstPurchaseDesc, @NonNull PromotionTimerComponentView timerComponent) {
    this.rootView = rootView;
    this.cartStartImage = cartStartImage;
    this.firstPurchaseCouponTitle = firstPurchaseCouponTitle;
    this.firstPurchaseDesc = firstPurchaseDesc;
    this.timerComponent = timerComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFirstPurchaseTimerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only provides layout params and the inflated root
    // is what gets bound; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_first_purchase_timer_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFirstPurchaseTimerBannerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookup order is cart_start_image, first_purchase_coupon_title, first_purchase_desc,
    // timer_component; the first null lookup decides which id is reported.
    missingId: {
      id = R.id.cart_start_image;
      ImageView cartStartImage = ViewBindings.findChildViewById(rootView, id);
      if (cartStartImage == null) {
        break missingId;
      }

      id = R.id.first_purchase_coupon_title;
      TextView firstPurchaseCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstPurchaseCouponTitle == null) {
        break missingId;
      }

      id = R.id.first_purchase_desc;
      TextView firstPurchaseDesc = ViewBindings.findChildViewById(rootView, id);
      if (firstPurchaseDesc == null) {
        break missingId;
      }

      id = R.id.timer_component;
      PromotionTimerComponentView timerComponent = ViewBindings.findChildViewById(rootView, id);
      if (timerComponent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ViewFirstPurchaseTimerBannerBinding((ConstraintLayout) rootView, cartStartImage,
          firstPurchaseCouponTitle, firstPurchaseDesc, timerComponent);
    }
    // For example, if only timer_component is missing, the first three lookups succeed, id is
    // R.id.timer_component, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
