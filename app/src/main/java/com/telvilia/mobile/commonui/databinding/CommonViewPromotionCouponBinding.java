/*
 * Wraps the promotion coupon layout in a holder of its views. inflate builds the tree from the
 * layout resource and passes its root to bind. bind looks up four child views by ID in a fixed
 * order and builds the holder only once all are found. The fields are public and final, so callers
 * use the views directly after one bind. A missing child ends bind with a NullPointerException
 * naming that ID.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class CommonViewPromotionCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView detailArrow;

  @NonNull
  public final TextView title;

  private CommonViewPromotionCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView coupon,
      @NonNull TextView detail, @NonNull ImageView detailArrow, @NonNull TextView title) {
    this.rootView = rootView;
    this.coupon = coupon;
    this.detail = detail;
    this.detailArrow = detailArrow;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewPromotionCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_view_promotion_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewPromotionCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coupon;
      TextView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.detail_arrow;
      ImageView detailArrow = ViewBindings.findChildViewById(rootView, id);
      if (detailArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CommonViewPromotionCouponBinding((LinearLayout) rootView, coupon, detail,
          detailArrow, title);
    }
    // id still holds the lookup that failed: if detail is absent, id is R.id.detail and the
    // message ends with its resource name in package:id/detail form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
