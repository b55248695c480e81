/*
 * Binds the view_first_purchase_timer_coupon_component layout to eight views. These are a
 * RelativeLayout content area, two discount TextViews, an end ContainerButton, an image, two
 * PromotionTimerComponentViews and a FlexboxLayout timer area. inflate adds the layout into the
 * caller's parent and binds that parent as root. bind requires every view, including both members
 * of the discount and timer pairs. It resolves them in order and throws a NullPointerException
 * naming the first missing id, so callers never see a partly filled binding.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.PromotionTimerComponentView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewFirstPurchaseTimerCouponComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView discountText;

  /**
   * discountTextNew sits beside discountText, just as timerComponentNew sits beside
   * timerComponent. Both members of each pair are required, so the layout must keep all four.
   */
  @NonNull
  public final TextView discountTextNew;

  @NonNull
  public final ContainerButton endButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as PromotionTimerComponentView. A view of another class under timer_component makes bind
   * throw a ClassCastException at the lookup.
   */
  @NonNull
  public final PromotionTimerComponentView timerComponent;

  @NonNull
  public final PromotionTimerComponentView timerComponentNew;

  @NonNull
  public final FlexboxLayout timerContent;

  private ViewFirstPurchaseTimerCouponComponentBinding(@NonNull View rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView discountText,
      @NonNull TextView discountTextNew, @NonNull ContainerButton endButton,
      @NonNull ImageView imageView, @NonNull PromotionTimerComponentView timerComponent,
      @NonNull PromotionTimerComponentView timerComponentNew,
      @NonNull FlexboxLayout timerContent) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.discountText = discountText;
    this.discountTextNew = discountTextNew;
    this.endButton = endButton;
    this.imageView = imageView;
    this.timerComponent = timerComponent;
    this.timerComponentNew = timerComponentNew;
    this.timerContent = timerContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFirstPurchaseTimerCouponComponentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Checked in the order content_layout, discount_text, discount_text_new, end_button, iv_image,
    // timer_component, timer_component_new, timer_content. With discount_text_new and
    // timer_content both missing, the message names discount_text_new.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.discount_text_new;
      TextView discountTextNew = ViewBindings.findChildViewById(rootView, id);
      if (discountTextNew == null) {
        break missingId;
      }

      id = R.id.end_button;
      ContainerButton endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      // The id iv_image maps to the field imageView. Search layouts by the id, not the field name.
      id = R.id.iv_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // timer_component and timer_component_new are distinct ids of the same class. Each must
      // resolve separately, and one does not stand in for the other.
      id = R.id.timer_component;
      PromotionTimerComponentView timerComponent = ViewBindings.findChildViewById(rootView, id);
      if (timerComponent == null) {
        break missingId;
      }

      id = R.id.timer_component_new;
      PromotionTimerComponentView timerComponentNew = ViewBindings.findChildViewById(rootView, id);
      if (timerComponentNew == null) {
        break missingId;
      }

      id = R.id.timer_content;
      FlexboxLayout timerContent = ViewBindings.findChildViewById(rootView, id);
      if (timerContent == null) {
        break missingId;
      }

      return new ViewFirstPurchaseTimerCouponComponentBinding(rootView, contentLayout, discountText,
          discountTextNew, endButton, imageView, timerComponent, timerComponentNew, timerContent);
    }
    // Uses the id left by the failed lookup, so the message names exactly the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewFirstPurchaseTimerCouponComponentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before inflation, because the annotation
    // is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views into parent and binds parent, so the eight ids are searched under the
    // caller's container, which becomes the root.
    inflater.inflate(R.layout.view_first_purchase_timer_coupon_component, parent);
    return bind(parent);
  }
}
