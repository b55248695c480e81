/*
 * Binds a ScrollView-rooted banner whose coupon and member-info sections are included layouts,
 * each wrapped in its own binding. bind looks up views in a fixed order. For an included section
 * it finds the container by id and hands it to that section's bind, so a view missing inside a
 * section fails with that section's own error before the outer lookups go on. A missing outer id
 * ends binding with a NullPointerException that names it.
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

public final class LayoutEasyLoginCrmBannerBBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout addAccount;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * A nested binding, not a view. Its root is the view found under R.id.layout_coupon.
   */
  @NonNull
  public final LayoutEasyLoginCouponInfoBinding layoutCoupon;

  @NonNull
  public final ScrollView rootAlias;

  @NonNull
  public final RelativeLayout lytBanner;

  /**
   * A nested binding whose root is the view found under R.id.member_info. It requires that view to
   * be a ConstraintLayout.
   */
  @NonNull
  public final LayoutEasyLoginMemberInfoV2Binding memberInfo;

  private LayoutEasyLoginCrmBannerBBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addAccount, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutContent, @NonNull LayoutEasyLoginCouponInfoBinding layoutCoupon,
      @NonNull ScrollView rootAlias, @NonNull RelativeLayout lytBanner,
      @NonNull LayoutEasyLoginMemberInfoV2Binding memberInfo) {
    this.rootView = rootView;
    this.addAccount = addAccount;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutCoupon = layoutCoupon;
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
   * Requires a ScrollView root. Both nested sections must themselves bind fully, or their own bind
   * throws first.
   */
  @NonNull
  public static LayoutEasyLoginCrmBannerBBinding bind(@NonNull View rootView) {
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

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      View layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }
      // Binding the section right after finding it means any error inside the section is raised
      // before lyt_banner or member_info is checked.
      LayoutEasyLoginCouponInfoBinding binding_layoutCoupon = LayoutEasyLoginCouponInfoBinding.bind(layoutCoupon);

      // If rootView is not a ScrollView, this throws ClassCastException, but only after the first
      // four lookups have succeeded.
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
      // Throws from inside the member-info bind if any of its own ids are absent.
      LayoutEasyLoginMemberInfoV2Binding binding_memberInfo = LayoutEasyLoginMemberInfoV2Binding.bind(memberInfo);

      return new LayoutEasyLoginCrmBannerBBinding((ScrollView) rootView, addAccount, layoutBottom,
          layoutContent, binding_layoutCoupon, rootAlias, lytBanner, binding_memberInfo);
    }
    // id holds the outer id that failed. Failures inside nested sections never reach here because
    // those bind calls throw on their own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
