/*
 * Builds a title bar with a back button, a title and a coupon button on the right, and implements
 * CouponTitleBar so cart code can drive the coupon part. initViews fills the left, centre and
 * right slots and looks up the coupon views. Clicks go through CartUtil.subscribeClick to whatever
 * listener is set when the click happens. The count badge, the button's visibility and the tooltip
 * all act on views found in initViews, so those calls need it to have run first.
 */
package com.telvilia.mobile.domain.cart.view.titlebar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.CartTooltipHelper;

/**
  * 타이틀바 스타일 BACK_TITLE_COUPON
  */
@SuppressWarnings({"FieldCanBeLocal", "UnusedParameters"})
public class BackTitleCouponType extends BaseTitleBar implements CouponTitleBar {

    // Each title bar owns its own helper, so hideCouponTooltip can only dismiss a tooltip opened
    // through this instance.
    private CartTooltipHelper tooltipHelper = new CartTooltipHelper();

    private ViewGroup couponButton;
    private TextView couponCountView;
    private View couponImage;

    // Read on each click rather than when the click is subscribed, so it can be set or replaced
    // before or after initViews.
    private View.OnClickListener couponClickListener;

    public BackTitleCouponType(Context context) {
        super(context, TitleBarStyle.BACK_TITLE_COUPON);
    }

    @Override
    public void initViews() {
        inflateLayout(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateLayout(R.id.layout_center, R.layout.titlebar_center_title);
        inflateLayout(R.id.layout_right, com.telvilia.mobile.domain.cart.R.layout.white_titlebar_coupon);

        couponButton = (ViewGroup) findViewById(com.telvilia.mobile.domain.cart.R.id.coupon_btn);
        couponCountView = (TextView) findViewById(com.telvilia.mobile.domain.cart.R.id.coupon_count);
        couponImage = findViewById(com.telvilia.mobile.domain.cart.R.id.coupon_img);

        CartUtil.subscribeClick(couponButton, this::onCouponClicked);
    }

    private void onCouponClicked(Object o) throws Exception {
        if(couponClickListener != null) couponClickListener.onClick(couponButton);
    }

    @Override
    public void setCouponClickListener(View.OnClickListener listener) {
        couponClickListener = listener;
    }

    @Override
    public void setCouponCount(long count) {

        // A count of 0 or below hides the badge without clearing its old text; a count of 3 shows
        // "3".
        if(count > 0) {
            couponCountView.setText(String.valueOf(count));
            couponCountView.setVisibility(View.VISIBLE);
        } else {
            couponCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        couponButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCouponTooltip(boolean isCouponTooltipShow, long availableCouponCount, String
            availableCouponTooltipText) {
        // The tooltip view is added to the title bar's grandparent, with the coupon image as the
        // anchor it is positioned under.
        ViewGroup rootView = (ViewGroup)getParent().getParent();
        tooltipHelper.show(rootView, couponImage, isCouponTooltipShow, availableCouponCount, availableCouponTooltipText);
    }

    @Override
    public void hideCouponTooltip() {
        tooltipHelper.dismiss();
    }

}
