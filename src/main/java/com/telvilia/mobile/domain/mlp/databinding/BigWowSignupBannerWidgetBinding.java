/*
 * Binds a banner layout whose views are inflated straight into a caller's container. These are a
 * background image, two labels, a FrameLayout timer container and two ViewStubs. inflate adds the
 * views to the parent and binds against the parent. bind looks up the six children in order and
 * throws with the first missing id's name. The stubs are held as stubs, so the caller decides when
 * to inflate them.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;

public final class BigWowSignupBannerWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageComponentView backgroundImage;

  /**
   * A ViewStub removes itself from the hierarchy when it is inflated, so this field keeps pointing
   * at the stub rather than at what replaced it.
   */
  @NonNull
  public final ViewStub couponStub;

  @NonNull
  public final ViewStub couponTicketStub;

  @NonNull
  public final LabelComponentView textDesc;

  @NonNull
  public final LabelComponentView textMoreInfo;

  @NonNull
  public final FrameLayout timerContainer;

  private BigWowSignupBannerWidgetBinding(@NonNull View rootView,
      @NonNull ImageComponentView backgroundImage, @NonNull ViewStub couponStub,
      @NonNull ViewStub couponTicketStub, @NonNull LabelComponentView textDesc,
      @NonNull LabelComponentView textMoreInfo, @NonNull FrameLayout timerContainer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.couponStub = couponStub;
    this.couponTicketStub = couponTicketStub;
    this.textDesc = textDesc;
    this.textMoreInfo = textMoreInfo;
    this.timerContainer = timerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory, because the binding's root is the parent itself rather than a view
   * created here.
   */
  @NonNull
  public static BigWowSignupBannerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so a null parent fails with the message "parent" before inflate is
    // called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent places the layout's views inside that
    // parent.
    inflater.inflate(R.layout.big_wow_signup_banner_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static BigWowSignupBannerWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Once a stub has been inflated, its id no longer appears in the hierarchy unless another view
    // carries it. bind therefore relies on running while both stubs are still present.
    missingId: {
      id = R.id.background_image;
      ImageComponentView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.coupon_stub;
      ViewStub couponStub = ViewBindings.findChildViewById(rootView, id);
      if (couponStub == null) {
        break missingId;
      }

      id = R.id.coupon_ticket_stub;
      ViewStub couponTicketStub = ViewBindings.findChildViewById(rootView, id);
      if (couponTicketStub == null) {
        break missingId;
      }

      id = R.id.text_desc;
      LabelComponentView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_more_info;
      LabelComponentView textMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (textMoreInfo == null) {
        break missingId;
      }

      id = R.id.timer_container;
      FrameLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      // The parent passed to inflate becomes the root here unchanged, without any cast.
      return new BigWowSignupBannerWidgetBinding(rootView, backgroundImage, couponStub,
          couponTicketStub, textDesc, textMoreInfo, timerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
