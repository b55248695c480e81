/*
 * Binds the D variant of the ScrollView-rooted banner. It takes the V1 coupon-product card and the
 * member-info section from the ids layout_coupon_product_v1 and member_info_v2, and a content
 * container named lyt_content rather than layout_content. bind finds each view in order and binds
 * each included section as soon as its container is found. It throws on the first missing id and
 * returns a binding only when the outer views and both sections resolve.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;

public final class LayoutEasyLoginCrmBannerDBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout addAccount;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * A nested binding over the view found under R.id.layout_coupon_product_v1. Its bind needs that
   * view to be a LinearLayout.
   */
  @NonNull
  public final LayoutEasyLoginCouponProductInfoV1Binding layoutCouponProductV1;

  @NonNull
  public final ScrollView rootAlias;

  @NonNull
  public final RelativeLayout lytBanner;

  @NonNull
  public final RelativeLayout lytContent;

  /**
   * A nested binding over the view found under R.id.member_info_v2, unlike B and C, which use
   * R.id.member_info.
   */
  @NonNull
  public final LayoutEasyLoginMemberInfoV2Binding memberInfoV2;

  private LayoutEasyLoginCrmBannerDBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addAccount, @NonNull LinearLayout layoutBottom,
      @NonNull LayoutEasyLoginCouponProductInfoV1Binding layoutCouponProductV1,
      @NonNull ScrollView rootAlias, @NonNull RelativeLayout lytBanner,
      @NonNull RelativeLayout lytContent, @NonNull LayoutEasyLoginMemberInfoV2Binding memberInfoV2) {
    this.rootView = rootView;
    this.addAccount = addAccount;
    this.layoutBottom = layoutBottom;
    this.layoutCouponProductV1 = layoutCouponProductV1;
    this.rootAlias = rootAlias;
    this.lytBanner = lytBanner;
    this.lytContent = lytContent;
    this.memberInfoV2 = memberInfoV2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Requires a ScrollView root. The two nested sections add their own preconditions on their
   * container views.
   */
  @NonNull
  public static LayoutEasyLoginCrmBannerDBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.add_account;
      LinearLayout addAccount = ViewBindings.findChildViewById(rootView, id);
      if (addAccount == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_coupon_product_v1;
      View layoutCouponProductV1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponProductV1 == null) {
        break missingId;
      }
      // Runs the card's fifteen lookups. A ClassCastException or missing-id error from there
      // propagates out of this call unchanged.
      LayoutEasyLoginCouponProductInfoV1Binding binding_layoutCouponProductV1 = LayoutEasyLoginCouponProductInfoV1Binding.bind(layoutCouponProductV1);

      // The cast happens after the card is bound, so a non-ScrollView root is detected only once
      // the first three lookups succeed.
      ScrollView rootAlias = (ScrollView) rootView;

      id = R.id.lyt_banner;
      RelativeLayout lytBanner = ViewBindings.findChildViewById(rootView, id);
      if (lytBanner == null) {
        break missingId;
      }

      id = R.id.lyt_content;
      // This searches the whole subtree, including the already bound card. An id shared with a
      // view inside the card would return whichever comes first in child order.
      RelativeLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.member_info_v2;
      View memberInfoV2 = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoV2 == null) {
        break missingId;
      }
      // Both sections search only their own subtrees, so the txt_title id they share does not
      // collide.
      LayoutEasyLoginMemberInfoV2Binding binding_memberInfoV2 = LayoutEasyLoginMemberInfoV2Binding.bind(memberInfoV2);

      return new LayoutEasyLoginCrmBannerDBinding((ScrollView) rootView, addAccount, layoutBottom,
          binding_layoutCouponProductV1, rootAlias, lytBanner, lytContent, binding_memberInfoV2);
    }
    // id is the outer id whose lookup returned null, turned into its qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
