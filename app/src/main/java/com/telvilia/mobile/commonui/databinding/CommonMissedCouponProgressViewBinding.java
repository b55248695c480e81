/*
 * Gives typed access to seven views of the missed-coupon progress layout: the coupon value, title
 * and description text, description icon and container, threshold progress bar and top badge.
 * inflate attaches the layout's views to a required parent and then passes that parent to bind, so
 * the parent becomes the binding's root. bind looks up each id in a fixed order and either builds
 * the binding or throws an exception naming the first id it could not find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.TextBadge;

public final class CommonMissedCouponProgressViewBinding implements ViewBinding {
  /**
   * The root passed to bind; after inflate it is the caller's parent rather than a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView couponValueTextView;

  @NonNull
  public final LinearLayout descContainer;

  @NonNull
  public final TextView descContentTextView;

  @NonNull
  public final ImageView descStartIcon;

  @NonNull
  public final ProgressBar thresholdProgressBar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextBadge topTextBadge;

  private CommonMissedCouponProgressViewBinding(@NonNull View rootView,
      @NonNull TextView couponValueTextView, @NonNull LinearLayout descContainer,
      @NonNull TextView descContentTextView, @NonNull ImageView descStartIcon,
      @NonNull ProgressBar thresholdProgressBar, @NonNull TextView titleTextView,
      @NonNull TextBadge topTextBadge) {
    this.rootView = rootView;
    this.couponValueTextView = couponValueTextView;
    this.descContainer = descContainer;
    this.descContentTextView = descContentTextView;
    this.descStartIcon = descStartIcon;
    this.thresholdProgressBar = thresholdProgressBar;
    this.titleTextView = titleTextView;
    this.topTextBadge = topTextBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMissedCouponProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at run time because the annotation alone does not stop one, and
    // bind needs the parent to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the new views to it; the return value is
    // not used because bind searches parent directly.
    inflater.inflate(R.layout.common_missed_coupon_progress_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonMissedCouponProgressViewBinding bind(@NonNull View rootView) {
    // id always holds the most recently looked-up id, so after an early exit it names the missing
    // view.
    int id;
    // Any failed lookup breaks out of this labeled block; a binding is returned only if all seven
    // lookups succeed.
    missingId: {
      id = R.id.coupon_value;
      TextView couponValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponValueTextView == null) {
        break missingId;
      }

      id = R.id.desc_container;
      LinearLayout descContainer = ViewBindings.findChildViewById(rootView, id);
      if (descContainer == null) {
        break missingId;
      }

      id = R.id.desc_content;
      TextView descContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (descContentTextView == null) {
        break missingId;
      }

      id = R.id.desc_start_icon;
      ImageView descStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (descStartIcon == null) {
        break missingId;
      }

      id = R.id.threshold_progress;
      ProgressBar thresholdProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (thresholdProgressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topTextBadge;
      TextBadge topTextBadge = ViewBindings.findChildViewById(rootView, id);
      if (topTextBadge == null) {
        break missingId;
      }

      return new CommonMissedCouponProgressViewBinding(rootView, couponValueTextView,
          descContainer, descContentTextView, descStartIcon, thresholdProgressBar, titleTextView,
          topTextBadge);
    }
    // If coupon_value is found but desc_container is not, id is still R.id.desc_container here, so
    // the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
