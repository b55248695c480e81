/*
 * Binds the coupon expiration widget, whose layout is inflated into a parent the caller supplies.
 * It holds a banner ConstraintLayout with an image, title, description and promotion timer, plus a
 * bottom ContainerButton and a carousel RecyclerView. inflate attaches the views to parent and
 * bind finds all seven children there, so parent becomes the binding's root. Each child must
 * exist; the first absent one in lookup order stops binding with an exception naming its id.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.promotionheader.widget.SimplePromotionTimerView;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ViewCouponExpirationWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Outer banner container; description, image, timer and title are each found by their own id
   * under the root, not through this view.
   */
  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SimplePromotionTimerView timer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ContainerButton bottomButton;

  @NonNull
  public final RecyclerView carousel;

  private ViewCouponExpirationWidgetBinding(@NonNull View rootView,
      @NonNull ConstraintLayout banner, @NonNull TextView description, @NonNull ImageView image,
      @NonNull SimplePromotionTimerView timer, @NonNull TextView title,
      @NonNull ContainerButton bottomButton, @NonNull RecyclerView carousel) {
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
  public static ViewCouponExpirationWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard: @NonNull does not stop a null parent from being passed in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent is what lets bind, called on parent, find the seven children.
    inflater.inflate(R.layout.view_coupon_expiration_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCouponExpirationWidgetBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are tried as banner, description, image, timer, title, bottom button, carousel; if
      // image and carousel are both absent, the error names coupon_expiration_widget_banner_image.
      id = R.id.coupon_expiration_widget_banner;
      ConstraintLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.coupon_expiration_widget_banner_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.coupon_expiration_widget_banner_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.coupon_expiration_widget_banner_timer;
      // The generic result is cast to the declared type at this assignment, so a view of another
      // type under this id throws ClassCastException instead of binding.
      SimplePromotionTimerView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.coupon_expiration_widget_banner_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all seven lookups return non-null, so every public field of the binding
      // is set.
      return new ViewCouponExpirationWidgetBinding(rootView, banner, description, image, timer,
          title, bottomButton, carousel);
    }
    // Turns the failing id into its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
