/*
 * Binds a coupon expiration widget layout inflated into a parent the caller supplies. It holds a
 * banner ConstraintLayout with image, title, description and timer views, a bottom ContainerButton
 * and a carousel RecyclerView; title and description are LabelComponentViews and image is an
 * ImageComponentView. inflate attaches the views to parent, and bind finds all seven children
 * there, so parent becomes the root. The first child absent in lookup order stops binding with an
 * exception naming its id.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.promotionheader.widget.SimplePromotionTimerView;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ViewCouponExpirationWidgetV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout banner;

  /**
   * Declared as LabelComponentView, so the view under this id must be of that type; title follows
   * the same rule.
   */
  @NonNull
  public final LabelComponentView description;

  @NonNull
  public final ImageComponentView image;

  @NonNull
  public final SimplePromotionTimerView timer;

  @NonNull
  public final LabelComponentView title;

  @NonNull
  public final ContainerButton bottomButton;

  @NonNull
  public final RecyclerView carousel;

  private ViewCouponExpirationWidgetV2Binding(@NonNull View rootView,
      @NonNull ConstraintLayout banner, @NonNull LabelComponentView description,
      @NonNull ImageComponentView image, @NonNull SimplePromotionTimerView timer,
      @NonNull LabelComponentView title, @NonNull ContainerButton bottomButton,
      @NonNull RecyclerView carousel) {
    this.rootView = rootView;
    this.banner = banner;
    this.description = description;
    this.image = image;
    this.timer = timer;
    this.title = title;
    this.bottomButton = bottomButton;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponExpirationWidgetV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard, since @NonNull does not stop a null parent from being passed in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent is what lets bind, called on parent, find the seven children.
    inflater.inflate(R.layout.view_coupon_expiration_widget_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCouponExpirationWidgetV2Binding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are tried as banner, description, image, timer, title, bottom button, carousel; if
      // timer and bottom button are both absent, the error names
      // coupon_expiration_widget_banner_timer.
      id = R.id.coupon_expiration_widget_banner;
      ConstraintLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.coupon_expiration_widget_banner_description;
      LabelComponentView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.coupon_expiration_widget_banner_image;
      // The generic result is cast to ImageComponentView at this assignment, so another view type
      // under this id throws ClassCastException.
      ImageComponentView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.coupon_expiration_widget_banner_timer;
      SimplePromotionTimerView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.coupon_expiration_widget_banner_title;
      LabelComponentView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.coupon_expiration_widget_bottom_button;
      ContainerButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.coupon_expiration_widget_carousel;
      RecyclerView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null, so every public field is set.
      return new ViewCouponExpirationWidgetV2Binding(rootView, banner, description, image, timer,
          title, bottomButton, carousel);
    }
    // Renders the failing id as a package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
