/*
 * Collects seven child views of the product_detail_view_item_applied_discount layout into final
 * fields, including a countdown text, its container, a Tag and a flexbox description area. bind
 * searches a root view for each id in turn and aborts with a NullPointerException naming the first
 * id it cannot find. inflate attaches the layout to a parent and binds the parent, which becomes
 * the root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Tag;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewItemAppliedDiscountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView appliedDiscountCountdown;

  @NonNull
  public final LinearLayout appliedDiscountTimerContainer;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final Tag couponLabel;

  @NonNull
  public final FlexboxLayout descriptionLayout;

  @NonNull
  public final ImageView timerIcon;

  @NonNull
  public final TextView title;

  /**
   * Parameter order must match the argument list in bind. badge and timerIcon share a type, as do
   * appliedDiscountCountdown and title, so the compiler would not catch a swap.
   */
  private ProductDetailViewItemAppliedDiscountBinding(@NonNull View rootView,
      @NonNull TextView appliedDiscountCountdown,
      @NonNull LinearLayout appliedDiscountTimerContainer, @NonNull ImageView badge,
      @NonNull Tag couponLabel, @NonNull FlexboxLayout descriptionLayout,
      @NonNull ImageView timerIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.appliedDiscountCountdown = appliedDiscountCountdown;
    this.appliedDiscountTimerContainer = appliedDiscountTimerContainer;
    this.badge = badge;
    this.couponLabel = couponLabel;
    this.descriptionLayout = descriptionLayout;
    this.timerIcon = timerIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemAppliedDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup. Since bind stops at the first miss, a tree lacking several of
      // these ids reports only the earliest one in this sequence.
      id = R.id.applied_discount_countdown;
      TextView appliedDiscountCountdown = ViewBindings.findChildViewById(rootView, id);
      if (appliedDiscountCountdown == null) {
        break missingId;
      }

      id = R.id.applied_discount_timer_container;
      LinearLayout appliedDiscountTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (appliedDiscountTimerContainer == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.coupon_label;
      Tag couponLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponLabel == null) {
        break missingId;
      }

      id = R.id.description_layout;
      FlexboxLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.timer_icon;
      ImageView timerIcon = ViewBindings.findChildViewById(rootView, id);
      if (timerIcon == null) {
        break missingId;
      }

      // title is looked up last. If every other id resolves but title does not, the error path
      // runs with id equal to R.id.title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductDetailViewItemAppliedDiscountBinding(rootView, appliedDiscountCountdown,
          appliedDiscountTimerContainer, badge, couponLabel, descriptionLayout, timerIcon, title);
    }
    // getResourceName returns the package-qualified name, so in the case above the message reads
    // "Missing required view with ID:" followed by package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewItemAppliedDiscountBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated views as children of parent, so the binding returned below reports parent
    // from getRoot.
    inflater.inflate(R.layout.product_detail_view_item_applied_discount, parent);
    return ProductDetailViewItemAppliedDiscountBinding.bind(parent);
  }
}
