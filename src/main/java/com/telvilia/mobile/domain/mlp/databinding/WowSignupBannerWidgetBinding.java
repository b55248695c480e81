/*
 * Binds the wow_signup_banner_widget layout's three label views and timer container to typed
 * fields. inflate adds the layout's views directly into a caller-supplied parent and binds that
 * parent, so the parent becomes the root. bind finds the four ids under the root in a fixed order
 * and returns a binding only if all are found, otherwise throwing with the first missing id's
 * name.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;

public final class WowSignupBannerWidgetBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent passed in, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LabelComponentView moreInfo;

  @NonNull
  public final LabelComponentView textContent;

  @NonNull
  public final LabelComponentView textCouponPrice;

  @NonNull
  public final FrameLayout timerContainer;

  private WowSignupBannerWidgetBinding(@NonNull View rootView,
      @NonNull LabelComponentView moreInfo, @NonNull LabelComponentView textContent,
      @NonNull LabelComponentView textCouponPrice, @NonNull FrameLayout timerContainer) {
    this.rootView = rootView;
    this.moreInfo = moreInfo;
    this.textContent = textContent;
    this.textCouponPrice = textCouponPrice;
    this.timerContainer = timerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WowSignupBannerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop null at runtime, so this check fails early with the
    // message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent immediately, so the caller's
    // parent gains children before bind runs.
    inflater.inflate(R.layout.wow_signup_banner_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static WowSignupBannerWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups stop at the first miss: if text_content and timer_container are both absent, only
    // text_content is reported.
    missingId: {
      id = R.id.more_info;
      LabelComponentView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.text_content;
      LabelComponentView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_coupon_price;
      LabelComponentView textCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (textCouponPrice == null) {
        break missingId;
      }

      id = R.id.timer_container;
      FrameLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      return new WowSignupBannerWidgetBinding(rootView, moreInfo, textContent, textCouponPrice,
          timerContainer);
    }
    // The message carries the missing id's full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
