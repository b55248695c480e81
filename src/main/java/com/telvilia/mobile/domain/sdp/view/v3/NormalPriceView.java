/*
 * Shows a product's price block: discount rate, struck-through original price, sale, final, unit
 * and coupon prices, a benefit badge and a coupon download button. The constructor inflates and
 * binds the widgets. initialize gives them a first styled rendering from InitParams, and later
 * NormalPriceInterface calls such as showPriceExpression and showPriceAttributes overwrite the
 * texts. A tap on the coupon button is forwarded to the presenter. setPriceTextEmphasized,
 * clearPrice and setPriceVisible all change the button's visibility, and setPriceVisible also
 * changes the bottom padding.
 */
package com.telvilia.mobile.domain.sdp.view.v3;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionEntity;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.model.PriceInteractorImpl;
import com.telvilia.mobile.domain.sdp.presenter.NormalPricePresenter;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.view.CouponBar;
import com.telvilia.mobile.domain.sdp.view.PreloadView;
import com.telvilia.mobile.domain.sdp.view.PriceView;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class NormalPriceView extends MvpRelativeLayout implements PreloadView,
        NormalPriceInterface {

    /**
     * Shown with text by setPriceTextEmphasized and hidden by clearPrice; its clicks reach onClick
     * through the binding class.
     */
    @BindView(R2.id.coupon_download)
    TextView couponDownload;
    @BindView(R2.id.sales_discount_rate)
    TextView salesDiscountRate;
    @BindView(R2.id.sales_origin_price_text)
    TextView salesOriginPriceText;
    @BindView(R2.id.sales_price)
    TextView salesPrice;
    @BindView(R2.id.final_price)
    TextView finalPrice;
    @BindView(R2.id.final_unit_price_text)
    TextView finalUnitPriceText;
    @BindView(R2.id.final_price_label)
    TextView finalPriceLabel;
    @BindView(R2.id.coupon_price)
    TextView couponPrice;
    @BindView(R2.id.coupon_price_label)
    TextView couponPriceLabel;
    @BindView(R2.id.cash_promotion)
    TextView cashPromotion;
    @BindView(R2.id.flow_layout)
    FlowLayoutV2 flowLayout;

    /**
     * Converted from 8dp and 16dp once per instance; horizontalPadding is also the bottom padding
     * while the price is shown.
     */
    int verticalPadding = WidgetUtil.dpToPx(8);
    int horizontalPadding = WidgetUtil.dpToPx(16);

    /**
     * Null until the first showCouponDownload call. Later calls pass only the coupon entity to
     * update, so ids, item name and URL given on later calls are not passed on.
     */
    CouponBar couponBar;

    /**
     * Only a Context constructor exists, so the view can't be inflated from XML; inflation and
     * binding here set every bound field before any interface call.
     */
    public NormalPriceView(Context context) {
        super(context);
        initView();
    }

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * The presenter, the interactor and the InstanceManager lookup all receive the same hash code
     * of the hosting Context as their key.
     */
    public NormalPricePresenter buildPresenter() {
        return new NormalPricePresenter(getContext().hashCode(),
                new PriceInteractorImpl(getContext().hashCode()), InstanceManager.getInstance(getContext().hashCode()),
                ModuleManager.get(CommonModule.DEVICE_USER));
    }

    private void initView() {
        // With this as root, the children attach straight to this RelativeLayout and inflate
        // returns this.
        View view = inflate(getContext(),
                R.layout.inc_sdp_new_normal_price,
                this);
        ButterKnife.bind(this, view);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, horizontalPadding);
    }

    /**
     * The sale price goes into finalPrice, not salesPrice, at size 18 in the highlight colour.
     * salesPrice, the labels and the coupon fields are left untouched.
     */
    @SuppressWarnings({"ConstantConditions", "MagicNumber"})
    @Override
    public void initialize(final InitParams params) {
        SdpTextUtil.StyleBuilder.of(salesDiscountRate)
                .text(params.discountRate)
                .apply();

        SdpTextUtil.StyleBuilder.of(salesOriginPriceText)
                .text(params.originalPrice)
                .textColor(PriceView.OOS_COLOR)
                .textSize(14)
                .strikeThrough()
                .apply();

        SdpTextUtil.StyleBuilder.of(finalPrice)
                .text(params.salePrice)
                .textColor(PriceView.HIGHLIGHT_COLOR)
                .textSize(18)
                .apply();

        SdpTextUtil.StyleBuilder.of(finalUnitPriceText)
                .text(params.unitPrice)
                .textColor(PriceView.HIGHLIGHT_COLOR)
                .textSize(14)
                .apply();

        SdpTextUtil.StyleBuilder.of(cashPromotion)
                .text(params.benefitBadge)
                .apply();
    }

    @Override
    public void showPriceExpression(PriceExpressionEntity priceExpressionEntity, boolean isHeroItem) {
        // Overwrites all eight price texts, passing isHeroItem to each; unlike initialize,
        // salesPrice and finalPrice get separate values here.
        SdpTextUtil.setText(salesDiscountRate, priceExpressionEntity.getDiscountRate(), isHeroItem);
        SdpTextUtil.setText(salesOriginPriceText, priceExpressionEntity.getOriginalPrice(), isHeroItem);
        SdpTextUtil.setText(salesPrice, priceExpressionEntity.getSalePrice(), isHeroItem);
        SdpTextUtil.setText(finalPrice, priceExpressionEntity.getFinalPrice(), isHeroItem);
        SdpTextUtil.setText(finalUnitPriceText, priceExpressionEntity.getFinalUnitPrice(), isHeroItem);
        SdpTextUtil.setText(finalPriceLabel, priceExpressionEntity.getFinalPriceTitle(), isHeroItem);
        SdpTextUtil.setText(couponPrice, priceExpressionEntity.getCouponPrice(), isHeroItem);
        SdpTextUtil.setText(couponPriceLabel, priceExpressionEntity.getCouponPriceTitle(), isHeroItem);
    }

    @Override
    public void showPriceAttributes(final List<TextAttributeVO> list, final boolean isHeroItem) {
        SdpTextUtil.setText(cashPromotion, list, isHeroItem);
    }

    @Override
    public void clearPrice() {
        // Price texts set earlier stay as they are.
        couponDownload.setVisibility(View.GONE);
    }


    @Override
    public void showCouponDownload(CouponDownloadEntity couponDownloadEntity, long vendorItemId, long itemId,
                                   long productId, String itemName, String accessUrl) {
        if (couponBar == null) {
            // The cast requires the hosting Context to be a FragmentActivity, otherwise it throws
            // ClassCastException.
            couponBar = CouponBar.create((FragmentActivity) getContext(), couponDownloadEntity, vendorItemId, itemId,
                    productId, itemName, accessUrl);
        } else {
            couponBar.update(couponDownloadEntity);
        }

        // Runs on both paths, so the bar is shown again after each update.
        couponBar.show();
    }

    @Override
    public void setPriceText(String message) {
        // A null or empty message opens nothing; otherwise the dialog has no title.
        if (StringUtil.isNotEmpty(message)) {
            CommonDialog.showDialog(getContext(),
                    null, message, com.telvilia.mobile.commonui.R.string.str_identify, -1, null);
        }
    }

    @Override
    public void setCouponDownloadBtnClickable(boolean clickable) {
        couponDownload.setClickable(clickable);
    }

    @Override
    public void setPriceTextEmphasized(String priceText, boolean emphasized) {
        // Null or empty text hides the button. Otherwise salesOriginPriceText is anchored when the
        // discount rate or original price is visible, else flowLayout when only finalPrice is
        // visible, else nothing. Example: rate GONE and original price VISIBLE takes the first
        // branch.
        if (StringUtil.isNotEmpty(priceText)) {
            couponDownload.setText(priceText);
            couponDownload.setVisibility(View.VISIBLE);
            // keep the visible price row to the left of the coupon download button
            if (salesDiscountRate.getVisibility() == View.VISIBLE
                    || salesOriginPriceText.getVisibility() == View.VISIBLE) {
                // The cast assumes a RelativeLayout parent. Editing a rule on existing params
                // triggers no layout pass, hence requestLayout.
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) salesOriginPriceText.getLayoutParams();
                if (param != null) {
                    param.addRule(RelativeLayout.LEFT_OF, R.id.coupon_download);
                    salesOriginPriceText.requestLayout();
                }
            } else if (finalPrice.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) flowLayout.getLayoutParams();
                if (param != null) {
                    param.addRule(RelativeLayout.LEFT_OF, R.id.coupon_download);
                    flowLayout.requestLayout();
                }
            }
        } else {
            couponDownload.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPriceVisible(boolean visible) {
        // Shown keeps a 16dp bottom and hidden drops it to 8dp; both paths then hide the coupon
        // button.
        if (visible)
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, horizontalPadding);
        else
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        clearPrice();
    }

    @Override
    public View getContentView() {
        return this;
    }

    /**
     * The cast requires presenter to be the NormalPricePresenter from buildPresenter.
     */
    @OnClick(R2.id.coupon_download)
    void onClick(View v) {
        if (v.getId() == R.id.coupon_download) {
            ((NormalPricePresenter) presenter).onCouponButtonClicked();
        }
    }

    @Override
    public boolean isSupportedType(ProductDetailEntityType productDetailEntityType) {
        return productDetailEntityType != ProductDetailEntityType.NORMAL_PRICE_VIEW_V3;
    }
}
