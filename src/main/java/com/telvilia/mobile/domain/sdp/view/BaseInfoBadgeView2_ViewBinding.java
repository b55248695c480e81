/*
 * Connects the fifteen view fields of a BaseInfoBadgeView2 to the children of its inflated layout
 * and later releases them. The constructor fills every field at once, so the view's setters can
 * only be used after it has run. unbind nulls the same fields, and after that those setters must
 * not be called.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.interstellar.view.BrandShopInfoView;
import com.telvilia.mobile.rds.parts.Tag;

public class BaseInfoBadgeView2_ViewBinding implements Unbinder {
  private BaseInfoBadgeView2 target;

  @UiThread
  public BaseInfoBadgeView2_ViewBinding(BaseInfoBadgeView2 target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another class throws at bind time, with
    // the quoted field name in the message, instead of leaving a null field.
    target.brandText = Utils.findRequiredViewAsType(source, R.id.brand_shop_badge, "field 'brandText'", TextView.class);
    target.preOrder = Utils.findRequiredViewAsType(source, R.id.pre_order_badge, "field 'preOrder'", TextView.class);
    target.topBrandBadge = Utils.findRequiredViewAsType(source, R.id.top_brand_badge, "field 'topBrandBadge'", ImageView.class);
    target.wowHomeFittingBadge = Utils.findRequiredViewAsType(source, R.id.wow_home_fitting_badge, "field 'wowHomeFittingBadge'", ImageView.class);
    target.pickBadge = Utils.findRequiredViewAsType(source, R.id.pick_badge, "field 'pickBadge'", ImageView.class);
    target.pickLabel = Utils.findRequiredViewAsType(source, R.id.pick_label, "field 'pickLabel'", TextView.class);
    target.pickInfo = Utils.findRequiredViewAsType(source, R.id.pick_info, "field 'pickInfo'", LinearLayout.class);
    target.carrierBadgeLayout = Utils.findRequiredViewAsType(source, R.id.carrier_badges, "field 'carrierBadgeLayout'", LinearLayout.class);
    // badgesLayout is typed only as ViewGroup, so any container in the layout fits. The view adds
    // and removes hash tags through plain ViewGroup methods.
    target.badgesLayout = Utils.findRequiredViewAsType(source, R.id.badges, "field 'badgesLayout'", ViewGroup.class);
    target.reviewContainer = Utils.findRequiredViewAsType(source, R.id.review_container, "field 'reviewContainer'", LinearLayout.class);
    // The brand shop info and the two Tag fields are checked against their own classes, so the
    // layout must declare those types or subclasses of them.
    target.brandShopInfoView = Utils.findRequiredViewAsType(source, R.id.brand_shop_info, "field 'brandShopInfoView'", BrandShopInfoView.class);
    target.brandReviewContainer = Utils.findRequiredViewAsType(source, R.id.brand_review_container, "field 'brandReviewContainer'", ConstraintLayout.class);
    target.priceDropTag = Utils.findRequiredViewAsType(source, R.id.price_drop_tag, "field 'priceDropTag'", Tag.class);
    target.freshWholeSaleTag = Utils.findRequiredViewAsType(source, R.id.fresh_whole_sale_tag, "field 'freshWholeSaleTag'", Tag.class);
    target.bizBadge = Utils.findRequiredViewAsType(source, R.id.biz_badge, "field 'bizBadge'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and cleared first, so a second unbind throws IllegalStateException
    // instead of nulling the fields twice.
    BaseInfoBadgeView2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound. The view's hashTags pool and listeners are
    // not touched.
    target.brandText = null;
    target.preOrder = null;
    target.topBrandBadge = null;
    target.wowHomeFittingBadge = null;
    target.pickBadge = null;
    target.pickLabel = null;
    target.pickInfo = null;
    target.carrierBadgeLayout = null;
    target.badgesLayout = null;
    target.reviewContainer = null;
    target.brandShopInfoView = null;
    target.brandReviewContainer = null;
    target.priceDropTag = null;
    target.freshWholeSaleTag = null;
    target.bizBadge = null;
  }
}
