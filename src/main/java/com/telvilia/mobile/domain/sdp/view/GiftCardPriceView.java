/*
 * Displays a gift card's price breakdown: sale price title, discount rate, original price and sale
 * price. setupView inflates the layout and binds the labels once at construction. bindPrice then
 * fills each label from a PriceExpressionEntity and shows the divider only while the discount rate
 * is shown. initialize has an empty body, and getContentView returns the view itself.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionEntity;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.presenter.GiftCardPricePresenter;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;

public class GiftCardPriceView extends MvpRelativeLayout implements GiftCardPriceInterface {
    @BindView(R.id.price_label)
    TextView priceLabel;

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.discount_rate)
    TextView discountRate;

    @BindView(R.id.original_price)
    TextView originalPrice;

    @BindView(R.id.sales_price)
    TextView salesPrice;

    public GiftCardPriceView(Context context) {
        super(context);
        setupView();
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public GiftCardPricePresenter newPresenter() {
        return new GiftCardPricePresenter(getContext().hashCode());
    }

    private void setupView() {
        View view = inflate(getContext(), R.layout.inc_rw_gift_card_price_info, this);
        ButterKnife.bind(this, view);

        final int padding = WidgetUtil.dpToPx(12);
        // No top padding, but 12 dp on the sides and bottom.
        setPadding(padding, 0, padding, padding);
        setLayoutParams(new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    @Override
    public void bindPrice(PriceExpressionEntity priceExpressionEntity) {
        // Each label is filled or hidden by setTextOrGone. The divider check below reads
        // discountRate's visibility, so these calls must run first.
        SdpTextUtil.setTextOrGone(priceLabel, priceExpressionEntity.getSalePriceTitle());
        SdpTextUtil.setTextOrGone(discountRate, priceExpressionEntity.getDiscountRate());
        SdpTextUtil.setTextOrGone(originalPrice, priceExpressionEntity.getOriginalPrice());
        SdpTextUtil.setTextOrGone(salesPrice, priceExpressionEntity.getSalePrice());

        // The divider follows the discount rate label: it is hidden when that label is GONE and
        // shown otherwise, including when it is INVISIBLE.
        if (discountRate.getVisibility() == GONE) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean isSupportedType(ProductDetailEntityType entityType) {
        return (entityType != ProductDetailEntityType.GIFT_CARD_PRICE_INFO);
    }

    @Override
    public void initialize(InitParams initParams) {

    }

    @Override
    public View getContentView() {
        // The view is its own content, so callers attach this instance directly.
        return this;
    }
}
