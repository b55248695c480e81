/*
 * Lays out a product's price block: discount rate, original and sale price with a unit price, a
 * coupon price with its label and unit price, and one of two delivery badge images.
 * setPriceExpression fills the texts and then calls alignViews. bindDeliveryIcon chooses the
 * active badge, re-anchors the coupon label, loads the icon and calls alignViews again once the
 * icon downloads. alignViews compares measured row widths with the space left on screen and
 * switches among four anchor arrangements, remembering the current one in layoutMode.
 * selectedDeliveryImg is null until bindDeliveryIcon runs, so before that alignViews can only
 * reach its last two arrangements.
 */
package com.telvilia.mobile.domain.sdp.view.v4;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionEntity;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.widget.NormalPriceView;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;

public class NormalPriceV4View extends NormalPriceView {

    @BindView(R2.id.sales_discount_rate)
    TextView salesDiscountRate;

    @BindView(R2.id.sales_origin_price_text)
    TextView salesOriginPriceText;

    @BindView(R2.id.sales_price_text)
    TextView salesPriceText;

    @BindView(R2.id.sales_unit_price_text)
    TextView salesUnitPriceText;

    @BindView(R2.id.coupon_price_text)
    TextView couponPriceText;

    @BindView(R2.id.coupon_price_label)
    TextView couponPriceLabel;

    @BindView(R2.id.coupon_unit_price_text)
    TextView couponUnitPriceText;

    @BindView(R2.id.coupon_delivery_img)
    ImageView couponDeliveryImg;

    @BindView(R2.id.coupang_delivery_img)
    ImageView coupangDeliveryImg;

    @BindView(R2.id.coupang_info_icon)
    Button coupangInfoIcon;

    @BindView(R2.id.coupon_info_icon)
    Button couponInfoIcon;

    @BindView(R2.id.coupon_download)
    TextView couponDownload;

    /**
     * The active badge image, either couponDeliveryImg or the sales-row badge image; alignViews
     * compares it by reference to decide which row may need restacking.
     */
    ImageView selectedDeliveryImg;
    boolean useCouponDelivery = false;
    /**
     * Arrangement currently applied: 0 for the sales-row overflow case, 1 for the coupon-row
     * overflow case, 2 for the coupon-row fallback and 3 for the anchors set by the third branch;
     * starting at 3 means that branch does nothing until another mode has been applied.
     */
    private int layoutMode= 3;

    public NormalPriceV4View(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Inflating with this view as the root attaches the layout before ButterKnife assigns the
        // annotated fields, so none of the fields can be used until this has run.
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_sdp_normal_price_v4, this));
    }

    @Override
    public void bindDeliveryIcon(final ResourceInfoVO deliveryBadge, boolean forceReload, boolean useCouponDelivery, boolean isOption) {
        // 보여질 Badge는 coupon_delivery_img와 coupang_delivery_img 둘중 하나이다

        this.useCouponDelivery = useCouponDelivery;

        // The coupon-row image is chosen only when the coupon price is visible and the caller asks
        // for it; for example, useCouponDelivery true with a GONE coupon price still selects the
        // sales-row image.
        if (couponPriceText.getVisibility() == View.VISIBLE && useCouponDelivery) {
            selectedDeliveryImg = couponDeliveryImg;
        } else {
            selectedDeliveryImg = coupangDeliveryImg;
        }

        // Both re-anchoring branches require a visible, non-empty coupon price; otherwise the
        // coupon label keeps its current anchors.
        if ((couponPriceText.getVisibility() == View.VISIBLE && StringUtil.isNotEmpty(couponPriceText.getText()))
                && selectedDeliveryImg == coupangDeliveryImg) {
            // 배송 영역이 쿠팡 영역일 경우 수정
            SdpUtil.setAnchors(couponPriceLabel, R.id.coupon_price_text, R.id.coupon_price_text, 4, 0, 0, 2);
        } else if ((couponPriceText.getVisibility() == View.VISIBLE && StringUtil.isNotEmpty(couponPriceText.getText()))
                && selectedDeliveryImg == couponDeliveryImg) {
            // 배송 영역이 쿠폰 영역일 경우 수정
            SdpUtil.setAnchor(couponPriceLabel, R.id.coupon_price_text);
            SdpUtil.setAnchors(couponDeliveryImg, R.id.coupon_unit_price_text, R.id.coupon_price_text, 4, 0, 0, 2);
        }
        // Anchor changes only take effect on the next layout pass, so one is requested before the
        // image load starts.
        requestLayout();
        if (selectedDeliveryImg != null) {
            // The badge's size feeds the widths that alignViews measures, so the download callback
            // runs alignment again; setting the image does not check for overflow by itself.
            SdpUtil.loadImage(selectedDeliveryImg, deliveryBadge.getIconUrl(),
                    deliveryBadge.getIconWidth(),
                    deliveryBadge.getIconHeight(),
                    forceReload, new ImageDownLoadListener() {
                        @Override
                        public void onDownloadCompleted(String url, boolean bitmapChanged) {
                            alignViews(true, true);
                        }
                    });
        }

        // For option items, each info button copies its badge image's visibility, so a hidden
        // badge also hides its button.
        if (isOption) {
            coupangInfoIcon.setVisibility(coupangDeliveryImg.getVisibility());
            couponInfoIcon.setVisibility(couponDeliveryImg.getVisibility());
        }

    }

    @Override
    public void alignViews(boolean forcePadding, boolean isAnimate) {
        // The screen width needs a context, so without one nothing is measured or moved.
        if (getContext() == null)
            return;

        int bottomMargin = WidgetUtil.dpToPx(28);
        int couponInfoIconWidth = SdpUtil.getViewWidth(coupangInfoIcon, true);
        int couponInfoIconMargin = SdpUtil.getViewWidth(coupangInfoIcon, true);
        int couponDownloadWidth = SdpUtil.getViewWidth(couponDownload, true);

        int coupangDeliveryImgWidth = SdpUtil.getViewWidth(coupangDeliveryImg, true);

        int salesPriceTextWidth = SdpUtil.getViewWidth(salesPriceText, true);
        int salesUnitPriceTextWidth = SdpUtil.getViewWidth(salesUnitPriceText, true);

        int couponPriceTextWidth = SdpUtil.getViewWidth(couponPriceText, true);
        int couponUnitPriceTextWidth = SdpUtil.getViewWidth(couponUnitPriceText, true);

        int couponDeliveryImgWidth = SdpUtil.getViewWidth(couponDeliveryImg, true);
        int couponLabelWidth = SdpUtil.getViewWidth(couponPriceLabel, true);

        // Room for a price row is the screen width minus the download button, a 28dp margin and
        // the info icon width counted twice; for example, 1080px − 200px − 84px (28dp at density
        // 3) − 60px − 60px = 676px.
        int labelStartableSpace = DeviceInfoUtil.getScreenWidth(getContext()) - couponDownloadWidth - bottomMargin - couponInfoIconWidth - couponInfoIconMargin;

        // Mode 0 applies when the sales price and unit price are both visible with the sales-row
        // badge active and their widths plus the badge overflow; for example, 400 + 200 + 100 =
        // 700 > 676 re-anchors the unit price, badge and coupon price to the sales views.
        if ((salesPriceText.getVisibility() == View.VISIBLE && salesUnitPriceText.getVisibility() == View.VISIBLE)
                && selectedDeliveryImg == coupangDeliveryImg
                && (salesPriceTextWidth + salesUnitPriceTextWidth + coupangDeliveryImgWidth) > labelStartableSpace) {
            // 세로 형태 변경, 쿠폰 VS 할인가 있는 상태
            if (this.layoutMode == 0) {
                // Each branch returns when its mode is already set, so repeated calls, such as
                // after every badge download, skip requestLayout.
                return;
            }
            SdpUtil.setAnchor(salesUnitPriceText, R.id.sales_price_text);
            SdpUtil.setAnchor(coupangDeliveryImg, R.id.sales_price_text, 4);
            SdpUtil.setAnchor(couponPriceText, R.id.sales_unit_price_text);
            layoutMode = 0;
        } else if ((salesPriceText.getVisibility() == View.GONE && couponPriceText.getVisibility() == View.VISIBLE)
                && couponUnitPriceText.getVisibility() == View.VISIBLE
                && selectedDeliveryImg == couponDeliveryImg
                && (couponPriceTextWidth + couponUnitPriceTextWidth + couponDeliveryImgWidth) > labelStartableSpace) {
            // 세로 형태 변경, 쿠폰 VS 할인가 없는 상태
            if (this.layoutMode == 1) {
                return;
            }
            // Mode 1 applies when there is no sales price, the coupon price and unit price are
            // visible with the coupon badge active, and those three widths overflow the room.
            SdpUtil.setAnchor(couponUnitPriceText, R.id.coupon_price_text);
            SdpUtil.setAnchors(couponPriceLabel, R.id.coupon_unit_price_text, R.id.coupon_unit_price_text, 4, 0, 0, 0);
            SdpUtil.setAnchor(couponDeliveryImg, R.id.coupon_price_text, 4);
            layoutMode = 1;
        } else if (
                (salesDiscountRate.getVisibility() != View.GONE && salesPriceText.getVisibility() != View.GONE)
                        || (couponPriceTextWidth + couponUnitPriceTextWidth + couponDeliveryImgWidth + couponLabelWidth) <= labelStartableSpace
                ) {
            // Mode 3 is chosen whenever the discount rate and the sales price are both not GONE,
            // whatever the widths, or when the coupon row including its label fits; it resets the
            // anchors of both rows.
            if (layoutMode == 3) {
                return;
            }
            SdpUtil.setAnchor(couponUnitPriceText, R.id.coupon_price_text, 4);
            SdpUtil.setAnchor(couponPriceLabel, R.id.coupon_price_text);
            SdpUtil.setAnchor(couponDeliveryImg, R.id.coupon_unit_price_text, 4);
            SdpUtil.setAnchors(salesUnitPriceText, R.id.sales_price_text, R.id.sales_price_text, 4, 0, 0, 0);
            SdpUtil.setAnchor(coupangDeliveryImg, R.id.sales_unit_price_text, 4);
            SdpUtil.setAnchor(couponPriceText, R.id.sales_price_text);
            layoutMode = 3;
        } else {
            // Mode 2 covers every remaining case, for example a coupon row that is too wide while
            // its badge is not the active one; only the coupon row is re-anchored.
            if (layoutMode == 2) {
                return;
            }
            SdpUtil.setAnchor(couponPriceLabel, R.id.coupon_price_text);
            SdpUtil.setAnchors(couponUnitPriceText, R.id.coupon_price_text, R.id.coupon_price_text, 4, 0, 0, 2);
            SdpUtil.setAnchor(couponDeliveryImg, R.id.coupon_unit_price_text, 4);
            layoutMode = 2;
        }

        // Reached only when the mode changed, so that the new anchors get laid out.
        requestLayout();
    }

    @Override
    public void setPriceExpression(PriceExpressionEntity priceExpressionEntity) {
        // All seven texts come from one price expression; their widths change with the text, so
        // alignment runs once, after every text is bound.
        SdpTextUtil.bindText(salesDiscountRate, priceExpressionEntity.getDiscountRate());
        SdpTextUtil.bindText(salesOriginPriceText, priceExpressionEntity.getOriginalPrice());
        SdpTextUtil.bindText(salesPriceText, priceExpressionEntity.getSalePrice());
        SdpTextUtil.bindText(salesUnitPriceText, priceExpressionEntity.getSaleUnitPrice());
        SdpTextUtil.bindText(couponPriceText, priceExpressionEntity.getCouponPrice());
        SdpTextUtil.bindText(couponPriceLabel, priceExpressionEntity.getCouponPriceTitle());
        SdpTextUtil.bindText(couponUnitPriceText, priceExpressionEntity.getCouponUnitPrice());
        alignViews(true, true);
    }

    @Override
    public int getVersion() {
        // Fixed version number of this price view variant.
        return 4;
    }
}
