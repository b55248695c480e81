/*
 * Holds final references to the fifteen child views of one coupon list item layout. bind looks up
 * each view by ID under the given root, in field order. At the first ID that finds nothing it
 * throws NullPointerException with that ID's resource name; when all are found it passes them,
 * with the root, to the private constructor. inflate adds the layout's views into a non-null
 * parent and binds the parent, so the parent becomes the root.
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

import java.util.Objects;

public final class ViewSpecialCouponListItemBinding implements ViewBinding {
  /**
   * Root the lookups ran under; after inflate it is the caller's parent rather than a view from
   * the item layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field is assigned once from a non-null lookup result, so a constructed binding
   * holds no null references.
   */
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

  /**
   * Typed as TextView, so the layout's view with this ID must be a TextView or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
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
   * Private, so bind is the only route to an instance, and one is made only after all fifteen
   * views have resolved.
   */
  private ViewSpecialCouponListItemBinding(@NonNull View rootView, @NonNull Barrier badgeBarrier,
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches rootView and its descendants for each ID, and the order of lookups decides which ID
   * is reported when several are absent. For example, if badge_icon and title_view are both
   * missing, the error names badge_icon because its break comes first.
   */
  @NonNull
  public static ViewSpecialCouponListItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path can name the exact ID that failed.
    int id;
    missingId: {
      id = R.id.badge_barrier;
      Barrier badgeBarrier = rootView.findViewById(id);
      if (badgeBarrier == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = rootView.findViewById(id);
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

      // Parameters of the same type sit side by side, such as badgeIcon and badgeIconLive, so this
      // argument order must match the constructor exactly, because a swap compiles but binds the
      // wrong view.
      return new ViewSpecialCouponListItemBinding((View) rootView, badgeBarrier, badgeIcon,
          badgeIconLive, badgePoint, badgeText, badgeTextLive, couponDescription, couponIconDesc,
          couponPrice, downloadButton, layoutCouponLeft, layoutCouponRight, titleView,
          viewBottomCircle, viewTopCircle);
    }
    // Converts the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSpecialCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast with the message "parent", since the item's views must be added to
    // a container before bind searches it.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent; the result is not kept because parent is what gets
    // bound.
    inflater.inflate(R.layout.view_special_coupon_list_item, parent);
    return bind(parent);
  }
}
