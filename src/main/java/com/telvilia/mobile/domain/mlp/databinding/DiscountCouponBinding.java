/*
 * Binds the discount coupon layout, whose LinearLayout root holds a coupon content area, a dotted
 * divider, a red-line image, download controls and several text views. There is no inflate method
 * here: CouponTicketBinding finds this layout inside its own tree and passes it to bind. bind
 * looks up each child in a fixed order and throws a NullPointerException naming the first missing
 * id. containerLayout is the root itself.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;

public final class DiscountCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponDescText;

  /**
   * A plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View couponDottedLine;

  /**
   * Typed as a ConstraintLayout here, while CouponItemBinding binds the same id name as a
   * LinearLayout; each binding follows its own layout.
   */
  @NonNull
  public final ConstraintLayout couponListContent;

  @NonNull
  public final ImageView couponRedLine;

  @NonNull
  public final TextView couponTitleText;

  /**
   * The same object as rootView; it is given a public field so callers can reach the root as
   * containerLayout.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView downloadDescText;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final LinearLayout downloadLayout;

  /**
   * Filled from the id wow_badge_view but typed as a TextView.
   */
  @NonNull
  public final TextView wowBadgeText;

  private DiscountCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView couponDescText,
      @NonNull View couponDottedLine, @NonNull ConstraintLayout couponListContent,
      @NonNull ImageView couponRedLine, @NonNull TextView couponTitleText,
      @NonNull LinearLayout containerLayout, @NonNull TextView downloadDescText,
      @NonNull ImageView downloadImage, @NonNull LinearLayout downloadLayout,
      @NonNull TextView wowBadgeText) {
    this.rootView = rootView;
    this.couponDescText = couponDescText;
    this.couponDottedLine = couponDottedLine;
    this.couponListContent = couponListContent;
    this.couponRedLine = couponRedLine;
    this.couponTitleText = couponTitleText;
    this.containerLayout = containerLayout;
    this.downloadDescText = downloadDescText;
    this.downloadImage = downloadImage;
    this.downloadLayout = downloadLayout;
    this.wowBadgeText = wowBadgeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break carries id to the throw below, so the message names the view that was not found.
    missingId: {
      // Several fields drop or change a suffix compared with their ids: couponDescText comes from
      // coupon_desc, couponTitleText from coupon_title and downloadDescText from download_desc.
      id = R.id.coupon_desc;
      TextView couponDescText = ViewBindings.findChildViewById(rootView, id);
      if (couponDescText == null) {
        break missingId;
      }

      id = R.id.coupon_dotted_line;
      View couponDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (couponDottedLine == null) {
        break missingId;
      }

      id = R.id.coupon_list_content;
      ConstraintLayout couponListContent = ViewBindings.findChildViewById(rootView, id);
      if (couponListContent == null) {
        break missingId;
      }

      id = R.id.coupon_red_line;
      ImageView couponRedLine = ViewBindings.findChildViewById(rootView, id);
      if (couponRedLine == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitleText = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleText == null) {
        break missingId;
      }

      // No lookup is needed here, so id is not changed. A later missing view still reports its own
      // id, because id is set again before each lookup.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.download_desc;
      TextView downloadDescText = ViewBindings.findChildViewById(rootView, id);
      if (downloadDescText == null) {
        break missingId;
      }

      id = R.id.download_image;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.download_layout;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.wow_badge_view;
      TextView wowBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (wowBadgeText == null) {
        break missingId;
      }

      // rootView is cast a second time here for the private root field; both casts require a
      // LinearLayout.
      return new DiscountCouponBinding((LinearLayout) rootView, couponDescText, couponDottedLine,
          couponListContent, couponRedLine, couponTitleText, containerLayout, downloadDescText,
          downloadImage, downloadLayout, wowBadgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
