/*
 * Shows a product's price block (discount rate, original, sale and unit prices, plus a coupon
 * price row) together with a coupon download text, two delivery images and two info buttons. The
 * owner fills the texts through setPriceExpression and applyStyles, then calls
 * setCouponDownloadText, which places the download text and calls alignViews to anchor labels and
 * delivery images to the visible price row. Both bindDeliveryIcon and alignViews choose the coupon
 * row when couponPriceText is VISIBLE and the sales row otherwise, so their results depend on
 * visibility already set on these views. Clicks on the download text and both info buttons go to
 * the ActionListener given to setListener.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionEntity;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.view.PriceView;
import com.telvilia.mobile.foundation.util.StringUtil;

public class NormalPriceView extends RelativeLayout {
    @BindView(R.id.sales_discount_rate) TextView salesDiscountRate;
    @BindView(R.id.sales_origin_price_text) TextView salesOriginPriceText;
    @BindView(R.id.sales_price_text) TextView salesPriceText;
    @BindView(R.id.sales_unit_price_text) TextView salesUnitPriceText;
    @BindView(R.id.sales_price_title) TextView salesPriceTitle;
    @BindView(R.id.coupon_price_text) TextView couponPriceText;
    @BindView(R.id.coupon_price_label) TextView couponPriceLabel;
    @BindView(R.id.coupon_unit_price_text) TextView couponUnitPriceText;

    @BindView(R.id.coupon_delivery_img) ImageView couponDeliveryImg;
    @BindView(R.id.coupang_delivery_img) ImageView coupangDeliveryImg;
    @BindView(R.id.coupang_info_icon) Button coupangQuestionImg;
    @BindView(R.id.coupon_info_icon) Button couponQuestionImg;
    @BindView(R.id.coupon_download) TextView couponDownload;

    /**
     * Stays null until setListener is called; onClick checks for null, so clicks before that are
     * dropped.
     */
    ActionListener listener;

    public NormalPriceView(Context context) {
        super(context);
        initView();
    }

    protected void initView() {
        // With a non-null root, inflate attaches the layout's children to this view and returns
        // this view, so ButterKnife binds every @BindView field from those children; all fields
        // are null until this runs, which is why the constructor calls it first.
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_sdp_normal_price, this));
    }

    /**
     * Copies the eight strings from viewMapper onto their text views through SdpTextUtil.setText;
     * the download text, delivery images and info buttons are left untouched, and viewMapper must
     * not be null.
     */
    public void setPriceExpression(PriceExpressionEntity viewMapper) {
        SdpTextUtil.setText(salesDiscountRate, viewMapper.getDiscountRate());
        SdpTextUtil.setText(salesOriginPriceText, viewMapper.getOriginalPrice());
        SdpTextUtil.setText(salesPriceText, viewMapper.getSalePrice());
        SdpTextUtil.setText(salesUnitPriceText, viewMapper.getSaleUnitPrice());
        SdpTextUtil.setText(salesPriceTitle, viewMapper.getSalePriceTitle());
        SdpTextUtil.setText(couponPriceText, viewMapper.getCouponPrice());
        SdpTextUtil.setText(couponPriceLabel, viewMapper.getCouponPriceTitle());
        SdpTextUtil.setText(couponUnitPriceText, viewMapper.getCouponUnitPrice());
    }

    /**
     * Hides the download text, both delivery images and both info buttons; the price texts keep
     * their current state.
     */
    public void hideDeliveryViews() {
        couponDownload.setVisibility(GONE);

        coupangDeliveryImg.setVisibility(GONE);
        couponDeliveryImg.setVisibility(GONE);

        coupangQuestionImg.setVisibility(GONE);
        couponQuestionImg.setVisibility(GONE);
    }

    public void bindDeliveryIcon(ResourceInfoVO deliveryIcon, boolean hasEmptySpace, boolean hasCouponUnitPrice, boolean isFlexMaxPrice) {
        // A couponPriceText that is INVISIBLE or GONE selects the sales-row image, so only a
        // VISIBLE coupon price sends the icon to couponDeliveryImg.
        ImageView target = couponPriceText.getVisibility() == VISIBLE ? couponDeliveryImg : coupangDeliveryImg;

        // deliveryIcon must not be null; its URL and size, together with hasEmptySpace, are passed
        // straight to SdpUtil.loadIcon.
        SdpUtil.loadIcon(target, deliveryIcon.getIconUrl(), deliveryIcon.getIconWidth(), deliveryIcon.getIconHeight(), hasEmptySpace);

        // When isFlexMaxPrice is false, the info buttons keep whatever visibility they already
        // had.
        if (isFlexMaxPrice) {
            // 안내 아이콘의 가시성을 배송 아이콘과 맞춘다.
            coupangQuestionImg.setVisibility(coupangDeliveryImg.getVisibility());
            couponQuestionImg.setVisibility(couponDeliveryImg.getVisibility());
        }
    }

    public void setCouponDownloadBtnClickable(boolean clickable) {
        // Turning this off stops touch clicks from reaching onClick, while the bound click
        // listener stays attached.
        couponDownload.setClickable(clickable);
    }

    public void setCouponDownloadText(String couponText, boolean hasCouponUnitPrice) {
        // Both null and empty text take the else branch, which hides the download text.
        if (StringUtil.isNotEmpty(couponText)) {
            couponDownload.setText(couponText);

            // LayoutParams here resolves to RelativeLayout.LayoutParams, so the cast needs
            // couponDownload to be a direct child of a RelativeLayout in the inflated layout.
            LayoutParams layoutParams = (LayoutParams) couponDownload.getLayoutParams();

            // addRule overwrites the ALIGN_TOP anchor instead of adding a second one, so repeated
            // calls move the download text between the discount rate and the sale price.
            if(salesDiscountRate.getVisibility() == VISIBLE) {
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.sales_discount_rate);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.sales_price_text);
            }
            // Setting the params again makes the changed rule take effect in the next layout pass.
            couponDownload.setLayoutParams(layoutParams);
            couponDownload.setVisibility(VISIBLE);

            alignViews(true, hasCouponUnitPrice);
        } else {
            couponDownload.setVisibility(GONE);
            alignViews(false, hasCouponUnitPrice);
        }
    }

    /**
     * couponDownload 유무와 관계가 있음.
     */
    public void alignViews(boolean hasCouponDownload, boolean hasCouponUnitPrice) {
        // The coupon row is checked first, so it wins when both price texts are visible; when
        // neither is visible no view is re-anchored, but a layout is still requested.
        if (hasCouponDownload) {
            // Example: with the download text shown and a visible coupon price, both
            // couponPriceLabel and couponDeliveryImg are anchored to coupon_price_text.
            if (couponPriceText.getVisibility() == VISIBLE) {
                SdpUtil.alignToView(couponPriceLabel, R.id.coupon_price_text);
                SdpUtil.alignToViewWithMode(couponDeliveryImg, R.id.coupon_price_text, INVISIBLE);
            } else if (salesPriceText.getVisibility() == VISIBLE) {
                // A visible sales price title takes the slot next to the sale price; otherwise the
                // unit price text is anchored there.
                if (salesPriceTitle.getVisibility() == VISIBLE) {
                    SdpUtil.alignToView(salesPriceTitle, R.id.sales_price_text);
                } else {
                    SdpUtil.alignToView(salesUnitPriceText, R.id.sales_price_text);
                }
                SdpUtil.alignToViewWithMode(coupangDeliveryImg, R.id.sales_price_text, INVISIBLE);
            }
        } else {
            if (couponPriceText.getVisibility() == VISIBLE) {
                // With a coupon unit price, the delivery image anchors to coupon_unit_price_text
                // instead of the coupon price text.
                if (hasCouponUnitPrice) {
                    SdpUtil.alignToViewWithMode(couponPriceLabel, R.id.coupon_price_text, INVISIBLE);
                    SdpUtil.alignToViewWithMode(couponDeliveryImg, R.id.coupon_unit_price_text, INVISIBLE);
                } else {
                    // When the coupon label is GONE, the coupon unit price text is anchored beside
                    // the coupon price in its place.
                    if (couponPriceLabel.getVisibility() == GONE) {
                        SdpUtil.alignToView(couponUnitPriceText, R.id.coupon_price_text);
                    } else {
                        SdpUtil.alignToView(couponPriceLabel, R.id.coupon_price_text);
                    }
                    SdpUtil.alignToViewWithMode(couponDeliveryImg, R.id.coupon_price_text, INVISIBLE);
                }
            } else if (salesPriceText.getVisibility() == VISIBLE) {
                if (salesPriceTitle.getVisibility() == VISIBLE) {
                    SdpUtil.alignToViewWithMode(salesPriceTitle, R.id.sales_price_text, INVISIBLE);
                } else {
                    SdpUtil.alignToViewWithMode(salesUnitPriceText, R.id.sales_price_text, INVISIBLE);
                }
                // Without the download text, the sales-row delivery image anchors to the unit
                // price text, unlike the download case, where it anchors to the sale price text.
                SdpUtil.alignToViewWithMode(coupangDeliveryImg, R.id.sales_unit_price_text, INVISIBLE);
            }
        }

        // The anchor changes only alter layout rules, so a new layout pass is requested for them
        // to show.
        requestLayout();
    }

    /**
     * The download text and both info buttons share this handler, which dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.coupon_download, R.id.coupang_info_icon, R.id.coupon_info_icon})
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.coupon_download) {
            if (listener != null) {
                listener.onDownloadClick();
            }
        } else if (id == R.id.coupang_info_icon || id == R.id.coupon_info_icon) {
            if (listener != null) {
                listener.onInfoClick();
            }
        }
    }

    /**
     * Replaces any previous listener; passing null stops all click forwarding.
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only the discount rate gets text without extra styling; the other three texts get fixed
     * sizes (13, 17 and 13) and colors from PriceView constants, and the original price is also
     * struck through.
     */
    public void applyStyles(InitParams dataParser) {
        SdpTextUtil.StyleBuilder.with(salesDiscountRate).text(dataParser.discountRate).apply();

        SdpTextUtil.StyleBuilder.with(salesOriginPriceText).text(dataParser.originalPrice).color(PriceView.OOS_COLOR).textSize(13).strikeThrough().textStyle(2).apply();
        SdpTextUtil.StyleBuilder.with(salesPriceText).text(dataParser.salePrice).color(PriceView.HIGHLIGHT_COLOR).textSize(17).textStyle(2).apply();
        SdpTextUtil.StyleBuilder.with(salesUnitPriceText).text(dataParser.unitPrice).color(PriceView.HIGHLIGHT_COLOR).textSize(13).textStyle(2).apply();
    }

    public int getVersion() {
        return 0;
    }

    /**
     * onDownloadClick answers the download text, and onInfoClick answers either info button, so
     * the receiver cannot tell which info button was pressed.
     */
    public interface ActionListener {
        void onDownloadClick();
        void onInfoClick();
    }
}
