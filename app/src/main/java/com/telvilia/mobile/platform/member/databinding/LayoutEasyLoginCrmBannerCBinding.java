/*
 * Binds the C variant of the ScrollView-rooted banner, which has three included sections: an
 * announcement, a coupon-product block and member info. bind walks the ids in a fixed order. Each
 * time it finds an included container, it immediately calls that section's bind, so the sections
 * are checked one after another, interleaved with the outer lookups. The first missing id, outer
 * or nested, stops the whole call with an exception, and only a fully resolved tree produces an
 * instance.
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

public final class LayoutEasyLoginCrmBannerCBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout addAccount;

  /**
   * Wraps the view found under R.id.easy_login_announce_layout. The field name and the id differ,
   * so trace it by the id when editing layouts.
   */
  @NonNull
  public final LayoutEasyLoginAnnounceBinding easyLoginAnnounce;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * Uses the coupon-product binding without the V1 suffix. The D variant uses the V1 one instead.
   */
  @NonNull
  public final LayoutEasyLoginCouponProductInfoBinding layoutCouponProduct;

  @NonNull
  public final ScrollView rootAlias;

  @NonNull
  public final RelativeLayout lytBanner;

  @NonNull
  public final LayoutEasyLoginMemberInfoV2Binding memberInfo;

  private LayoutEasyLoginCrmBannerCBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addAccount, @NonNull LayoutEasyLoginAnnounceBinding easyLoginAnnounce,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutContent,
      @NonNull LayoutEasyLoginCouponProductInfoBinding layoutCouponProduct,
      @NonNull ScrollView rootAlias, @NonNull RelativeLayout lytBanner,
      @NonNull LayoutEasyLoginMemberInfoV2Binding memberInfo) {
    this.rootView = rootView;
    this.addAccount = addAccount;
    this.easyLoginAnnounce = easyLoginAnnounce;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutCouponProduct = layoutCouponProduct;
    this.rootAlias = rootAlias;
    this.lytBanner = lytBanner;
    this.memberInfo = memberInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Requires a ScrollView root holding add_account, the three section containers, layout_bottom,
   * layout_content and lyt_banner among its descendants.
   */
  @NonNull
  public static LayoutEasyLoginCrmBannerCBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.add_account;
      LinearLayout addAccount = ViewBindings.findChildViewById(rootView, id);
      if (addAccount == null) {
        break missingId;
      }

      id = R.id.easy_login_announce_layout;
      View easyLoginAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (easyLoginAnnounce == null) {
        break missingId;
      }
      // The announcement section is bound before layout_bottom is looked up. A fault inside it
      // therefore hides any later outer fault.
      LayoutEasyLoginAnnounceBinding binding_easyLoginAnnounce = LayoutEasyLoginAnnounceBinding.bind(easyLoginAnnounce);

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_coupon_product;
      View layoutCouponProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponProduct == null) {
        break missingId;
      }
      // Binding the coupon-product section runs its own lookups. An error from it names an id of
      // that section, not of this layout.
      LayoutEasyLoginCouponProductInfoBinding binding_layoutCouponProduct = LayoutEasyLoginCouponProductInfoBinding.bind(layoutCouponProduct);

      // The root cast comes after five lookups and two nested binds, so it fails only if all of
      // those succeeded.
      ScrollView rootAlias = (ScrollView) rootView;

      id = R.id.lyt_banner;
      RelativeLayout lytBanner = ViewBindings.findChildViewById(rootView, id);
      if (lytBanner == null) {
        break missingId;
      }

      id = R.id.member_info;
      View memberInfo = ViewBindings.findChildViewById(rootView, id);
      if (memberInfo == null) {
        break missingId;
      }
      // The member-info section is the last check. Passing it means every required view is
      // present.
      LayoutEasyLoginMemberInfoV2Binding binding_memberInfo = LayoutEasyLoginMemberInfoV2Binding.bind(memberInfo);

      return new LayoutEasyLoginCrmBannerCBinding((ScrollView) rootView, addAccount,
          binding_easyLoginAnnounce, layoutBottom, layoutContent, binding_layoutCouponProduct,
          rootAlias, lytBanner, binding_memberInfo);
    }
    // Resolves the failed outer id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
