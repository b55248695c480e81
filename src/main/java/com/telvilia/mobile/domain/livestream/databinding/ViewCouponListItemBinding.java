/*
 * Maps the coupon list item layout onto fifteen typed view fields. bind looks up each id under a
 * root in a fixed order and throws NullPointerException naming the first one missing. Only when
 * every lookup succeeds does the private constructor store the views and the root in final fields,
 * so a built instance never holds a null view. inflate adds the layout's views into a caller's
 * parent and binds against that parent, which getRoot then returns.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewCouponListItemBinding implements ViewBinding {
  /**
   * The view bind was given; when created through inflate it is the caller's parent, which may
   * also contain children unrelated to this item.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier badgeBarrier;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView badgeIconLive;

  @NonNull
  public final View badgePoint;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView badgeTextLive;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final TextView couponIconDesc;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final LinearLayout layoutCouponLeft;

  @NonNull
  public final LinearLayout layoutCouponRight;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View viewBottomCircle;

  @NonNull
  public final View viewTopCircle;

  /**
   * Private, so an instance exists only after bind has found all fifteen views; adjacent
   * parameters share a type, so a reordering would still compile but fill the wrong fields.
   */
  private ViewCouponListItemBinding(@NonNull View rootView, @NonNull Barrier badgeBarrier,
      @NonNull ImageView badgeIcon, @NonNull ImageView badgeIconLive, @NonNull View badgePoint,
      @NonNull TextView badgeText, @NonNull TextView badgeTextLive,
      @NonNull TextView couponDescription, @NonNull TextView couponIconDesc,
      @NonNull TextView couponPrice, @NonNull TextView downloadButton,
      @NonNull LinearLayout layoutCouponLeft, @NonNull LinearLayout layoutCouponRight,
      @NonNull TextView titleView, @NonNull View viewBottomCircle, @NonNull View viewTopCircle) {
    this.rootView = rootView;
    this.badgeBarrier = badgeBarrier;
    this.badgeIcon = badgeIcon;
    this.badgeIconLive = badgeIconLive;
    this.badgePoint = badgePoint;
    this.badgeText = badgeText;
    this.badgeTextLive = badgeTextLive;
    this.couponDescription = couponDescription;
    this.couponIconDesc = couponIconDesc;
    this.couponPrice = couponPrice;
    this.downloadButton = downloadButton;
    this.layoutCouponLeft = layoutCouponLeft;
    this.layoutCouponRight = layoutCouponRight;
    this.titleView = titleView;
    this.viewBottomCircle = viewBottomCircle;
    this.viewTopCircle = viewTopCircle;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and its descendants, and each result is assigned to a typed
   * local, so a view of the wrong class throws ClassCastException at that assignment rather than
   * being stored.
   */
  @NonNull
  public static ViewCouponListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that came back null; the
    // block can only end in a break or in the return.
    missingId: {
      id = R.id.badge_barrier;
      Barrier badgeBarrier = rootView.findViewById(id);
      if (badgeBarrier == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = rootView.findViewById(id);
      // Checks stop at the first null: with badge_icon and title_view both absent, this break
      // fires and the message names badge_icon only.
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_icon_live;
      ImageView badgeIconLive = rootView.findViewById(id);
      if (badgeIconLive == null) {
        break missingId;
      }

      id = R.id.badge_point;
      View badgePoint = rootView.findViewById(id);
      if (badgePoint == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.badge_text_live;
      TextView badgeTextLive = rootView.findViewById(id);
      if (badgeTextLive == null) {
        break missingId;
      }

      id = R.id.coupon_description;
      TextView couponDescription = rootView.findViewById(id);
      if (couponDescription == null) {
        break missingId;
      }

      id = R.id.coupon_icon_desc;
      TextView couponIconDesc = rootView.findViewById(id);
      if (couponIconDesc == null) {
        break missingId;
      }

      id = R.id.coupon_price;
      TextView couponPrice = rootView.findViewById(id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.download_button;
      TextView downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.layout_coupon_left;
      LinearLayout layoutCouponLeft = rootView.findViewById(id);
      if (layoutCouponLeft == null) {
        break missingId;
      }

      id = R.id.layout_coupon_right;
      LinearLayout layoutCouponRight = rootView.findViewById(id);
      if (layoutCouponRight == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_bottom_circle;
      View viewBottomCircle = rootView.findViewById(id);
      if (viewBottomCircle == null) {
        break missingId;
      }

      id = R.id.view_top_circle;
      View viewTopCircle = rootView.findViewById(id);
      if (viewTopCircle == null) {
        break missingId;
      }

      return new ViewCouponListItemBinding(rootView, badgeBarrier, badgeIcon, badgeIconLive,
          badgePoint, badgeText, badgeTextLive, couponDescription, couponIconDesc, couponPrice,
          downloadButton, layoutCouponLeft, layoutCouponRight, titleView, viewBottomCircle,
          viewTopCircle);
    }
    // Turns the int id into its resource name so the message names the layout entry instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The two-argument inflate attaches the layout's views to parent and returns parent, so bind
   * searches the whole parent; views already there with the same ids may be found before the new
   * ones.
   */
  @NonNull
  public static ViewCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces at runtime what the NonNull annotation only declares, failing before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_coupon_list_item, parent);
    return bind(parent);
  }
}
