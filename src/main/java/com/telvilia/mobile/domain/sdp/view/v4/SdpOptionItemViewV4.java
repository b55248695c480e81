/*
 * Renders one selectable option row: thumbnail, name, price with unit price and title, an optional
 * subscription price with discount text and icon, a delivery badge and delivery-date message,
 * stock text and a restock button. Callers pick one of three states: showLoading, showUnavailable
 * or bindBrandOption. Each of them begins with bindItem, which sets the image, name and selection.
 * The loading hint, unavailable hint, price layout and subscription layout are made visible by
 * those methods and hidden only by reset, so a reused row needs reset before it is bound to
 * another state. Options whose remain count is zero or less are drawn grey and at 0.3 alpha.
 */
package com.telvilia.mobile.domain.sdp.view.v4;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionEntity;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class SdpOptionItemViewV4 extends RelativeLayout implements OptionItemViewInterface{

    @BindView(R2.id.option_item_img)
    ImageView itemImageView;
    @BindView(R2.id.option_item_name)
    TextView itemNameView;
    @BindView(R2.id.option_item_price)
    TextView priceView;
    @BindView(R2.id.option_unit_price)
    TextView unitPriceView;
    @BindView(R2.id.option_price_title)
    TextView priceTitleView;
    @BindView(R2.id.option_delivery_img)
    ImageView deliveryImgView;
    @BindView(R2.id.option_pdd_message)
    TextView pddView;
    @BindView(R2.id.option_price_layout)
    ViewGroup priceLayout;
    @BindView(R2.id.option_subs_coupon_price)
    TextView snsPriceView;
    @BindView(R2.id.option_subs_coupon_unit_price)
    TextView snsUnitPriceView;
    @BindView(R2.id.option_subs_coupon_price_title)
    TextView snsTitleView;
    @BindView(R2.id.option_subs_coupon_discount)
    TextView snsDiscountView;
    @BindView(R2.id.option_subs_coupon_icon)
    ImageView snsIconView;
    @BindView(R2.id.option_subscribe_layout)
    ViewGroup snsLayout;
    @BindView(R2.id.option_max_purchase_counts)
    TextView stockCountView;
    @BindView(R2.id.option_loading_hint)
    TextView loadingHintView;
    @BindView(R2.id.unavailable_hint)
    TextView unavailableHintView;
    @BindView(R2.id.sdp_btn_call_restock)
    TextView restockBtn;

    /**
     * Fixed text colors: primary for names and loading hints, disabled for out-of-stock names,
     * secondary for unavailable hints and a restock request that was already submitted, and accent
     * for a restock request that can still be sent.
     */
    final static int primaryTextColor = Color.parseColor("#111111");
    final static int disabledTextColor = Color.parseColor("#cccccc");
    final static int secondaryTextColor = Color.parseColor("#888888");
    final static int accentColor = Color.parseColor("#346aff");

    public SdpOptionItemViewV4(final Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        if(context == null) {
            return;
        }
        ButterKnife.bind(this, inflate(context, R.layout.sdp_option_item_v4, this));
        // The row fills the parent's width and wraps its content height, with 8dp margins on both
        // sides and 8dp padding on every side.
        ViewGroup.MarginLayoutParams itemLayoutParams = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        itemLayoutParams.leftMargin = WidgetUtil.dpToPx(8);
        itemLayoutParams.rightMargin = itemLayoutParams.leftMargin;
        setLayoutParams(itemLayoutParams);
        int itemPadding = WidgetUtil.dpToPx(8);
        setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
        this.setBackgroundResource(R.drawable.brand_sdp_option_list_selector);
    }

    @Override
    public void showLoading(BrandOptionAttributeVO brandOptionAttributeVO, String brandOptionHintMessage, String itemImageUrl) {
        // In the loading state only the image, the name and this hint are set; the price views
        // stay as reset left them.
        bindItem(brandOptionAttributeVO, itemImageUrl);
        loadingHintView.setText(brandOptionHintMessage);
        loadingHintView.setTextColor(primaryTextColor);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUnavailable(BrandOptionAttributeVO brandOptionAttributeVO, String brandOptionHintMessage, List<TextAttributeVO> unavailableHintMessage, String itemImageUrl, boolean clickableEnabled) {
        // The unavailable state greys the name and the hint with the secondary color and dims the
        // image.
        bindItem(brandOptionAttributeVO, itemImageUrl);
        applyHint(brandOptionHintMessage, unavailableHintMessage, secondaryTextColor);
    }

    @Override
    public void bindBrandOption(BrandOptionAttributeVO brandOptionAttributeVO, BrandOptionVO optionVO, String itemImageUrl) {
        // A remain count of zero or below marks the option disabled; bindPrice and
        // bindSubscribePrice repeat the same test.
        boolean isDisabled = optionVO.getRemainCount() <= 0;
        bindItem(brandOptionAttributeVO, itemImageUrl);
        bindPrice(optionVO);
        bindSubscribePrice(optionVO);

        DeliveryDateInfo deliveryDateInfo = optionVO.getDeliveryDateInfo();
        if(deliveryDateInfo != null) {
            List<TextAttributeVO> pddMessage = deliveryDateInfo.getDeliveryDateDescriptions();
            // The delivery-date message is bound only when delivery info exists and has at least
            // one description; otherwise pddView stays as reset left it.
            if(CollectionUtil.isNotEmpty(pddMessage)){

                SdpTextUtil.bindText(pddView, pddMessage, isDisabled);
            }
        }
        SdpTextUtil.bindText(stockCountView, optionVO.getStockStatusDescription());

        // When out of stock, the name turns grey, the image dims only if bindItem showed it, the
        // badge and subscription views dim, and the delivery-date message bound above is hidden
        // again.
        if(optionVO.getRemainCount() <= 0) {
            itemNameView.setTextColor(disabledTextColor);
            if(itemImageView.getVisibility() == View.VISIBLE) {
                itemImageView.setAlpha(0.3f);
            }
            deliveryImgView.setAlpha(0.3f);
            snsDiscountView.setAlpha(0.3f);
            snsIconView.setAlpha(0.3f);
            pddView.setVisibility(GONE);
        }

        // The restock button is set for every bound option, in stock or not.
        bindRestockButton(optionVO.getOosRestock());
    }

    private void bindPrice(BrandOptionVO optionVO) {
        PriceExpressionEntity finalPriceExpressionEntity = optionVO.getDropdownPriceExpression();
        // The price layout is shown for every bound option, and each price text receives the
        // disabled flag.
        priceLayout.setVisibility(VISIBLE);
        boolean isDisabled = optionVO.getRemainCount() <= 0;

        SdpTextUtil.bindText(priceView, finalPriceExpressionEntity.getFinalPrice(), isDisabled);
        SdpTextUtil.bindText(unitPriceView, finalPriceExpressionEntity.getFinalUnitPrice(), isDisabled);
        SdpTextUtil.bindText(priceTitleView, finalPriceExpressionEntity.getFinalPriceTitle(), isDisabled);

        // The delivery badge is bound only together with the price, so it never appears in the
        // loading or unavailable states.
        bindDeliveryBadge(optionVO);
    }

    private void bindItem(BrandOptionAttributeVO brandOptionAttributeVO, String itemImageUrl) {
        // The alpha goes back to 1 here because reset hides the image but keeps its alpha, which
        // applyHint or an out-of-stock bind may have lowered to 0.3.
        if(StringUtil.isNotEmpty(itemImageUrl)) {
            this.itemImageView.setVisibility(VISIBLE);
            this.itemImageView.setAlpha(1.0f);
            ImageLoader.getInstance().load(itemImageUrl).placeholder(0).into(this.itemImageView);
        }else{
            this.itemImageView.setVisibility(GONE);
        }
        this.itemNameView.setText(brandOptionAttributeVO.getValueName());
        // The name color goes back to primary for the same reason, since applyHint and the
        // out-of-stock path turn it grey.
        this.itemNameView.setTextColor(primaryTextColor);

        // Selection comes from the attribute, so every state call refreshes it.
        setSelected(brandOptionAttributeVO.isSelected());
    }

    private void applyHint(String brandOptionHintMessage, List<TextAttributeVO> unavailableHintMessage, int textColor) {
        this.itemNameView.setTextColor(textColor);
        this.loadingHintView.setTextColor(textColor);

        this.loadingHintView.setText(brandOptionHintMessage);
        loadingHintView.setVisibility(View.VISIBLE);

        // The unavailable detail line appears only when the list has entries; its attributes are
        // combined into one spanned text.
        if(CollectionUtil.isNotEmpty(unavailableHintMessage)) {
            unavailableHintView.setVisibility(View.VISIBLE);
            unavailableHintView.setText(SpannedUtil.toSpanned(unavailableHintMessage));
        }

        // A hidden image is not dimmed, just as in the out-of-stock path.
        if(itemImageView.getVisibility() == VISIBLE) {
            this.itemImageView.setAlpha(0.3f);
        }
    }

    @Override
    public void reset() {
        // The item image alpha and the name color are not restored here; bindItem restores them on
        // the next bind.
        this.itemImageView.setVisibility(GONE);

        this.priceView.setVisibility(GONE);
        this.unitPriceView.setVisibility(GONE);
        this.priceTitleView.setVisibility(GONE);
        this.deliveryImgView.setVisibility(GONE);
        this.pddView.setVisibility(GONE);
        this.deliveryImgView.setAlpha(1.0f);
        this.priceLayout.setVisibility(GONE);

        this.snsPriceView.setVisibility(GONE);
        this.snsUnitPriceView.setVisibility(GONE);
        this.snsTitleView.setVisibility(GONE);
        this.snsDiscountView.setVisibility(GONE);
        this.snsIconView.setVisibility(GONE);
        this.snsLayout.setVisibility(GONE);
        this.snsDiscountView.setAlpha(1.0f);
        this.snsIconView.setAlpha(1.0f);
        this.stockCountView.setVisibility(GONE);

        this.loadingHintView.setVisibility(GONE);
        this.unavailableHintView.setVisibility(GONE);
        this.restockBtn.setVisibility(GONE);
    }

    /**
     * Without subscription info, the subscription views stay hidden as reset left them.
     */
    private void bindSubscribePrice(BrandOptionVO optionVO) {
        if(optionVO.getSubscribePriceInfo() == null) {
            return;
        }

        this.snsLayout.setVisibility(VISIBLE);
        boolean isDisabled = optionVO.getRemainCount() <= 0;

        // The subscription prices come from a separate price expression, while the check above
        // uses getSubscribePriceInfo.
        PriceExpressionEntity subscribePriceExpressionEntity = optionVO.getSubscribeDropdownPriceExpression();
        SdpTextUtil.bindText(snsPriceView, subscribePriceExpressionEntity.getFinalPrice(), isDisabled);
        SdpTextUtil.bindText(snsUnitPriceView, subscribePriceExpressionEntity.getFinalUnitPrice(), isDisabled);
        SdpTextUtil.bindText(snsTitleView, subscribePriceExpressionEntity.getFinalPriceTitle(), isDisabled);
        // The discount text is bound with disabled set to false and is dimmed through alpha
        // instead: 0.3 when out of stock, 1 otherwise.
        SdpTextUtil.bindText(snsDiscountView, optionVO.getSnsDropDownText(), false);
        if(isDisabled) {
            this.snsDiscountView.setAlpha(0.3f);
        }else{
            this.snsDiscountView.setAlpha(1.0f);
        }
        ImageVO subscriptionBadge = optionVO.getSubscriptionBadge();
        // The icon is shown at full alpha only when the badge exists and has a non-empty URL; in
        // every other case it is hidden.
        if(subscriptionBadge != null) {
            final String subscriptionIconUrl = subscriptionBadge.getSubscriptionIconUrl();
            if(StringUtil.isNotEmpty(subscriptionIconUrl)) {
                ImageLoader.getInstance().load(subscriptionIconUrl).placeholder(0).into(this.snsIconView);
                this.snsIconView.setAlpha(1.0f);
                this.snsIconView.setVisibility(VISIBLE);
            }else{
                this.snsIconView.setVisibility(GONE);
            }
        }else{
            this.snsIconView.setVisibility(GONE);
        }
    }

    private void bindDeliveryBadge(BrandOptionVO optionVO) {
        ResourceInfoVO deliveryBadge = findDeliveryBadge(optionVO);

        if(deliveryBadge != null) {
            String deliveryBadgeIconUrl = deliveryBadge.getIconUrl();
            // The badge view is shown only for a non-empty icon URL; otherwise its visibility is
            // left alone, so it stays GONE after reset.
            if(!StringUtil.isEmpty(deliveryBadgeIconUrl)) {
                this.deliveryImgView.setVisibility(VISIBLE);
                ImageLoader.getInstance().load(deliveryBadgeIconUrl).placeholder(0).into(this.deliveryImgView);
            }
        }
    }

    private ResourceInfoVO findDeliveryBadge(BrandOptionVO optionVO) {
        // The badge inside the delivery-date info wins, and the option's own badge is the fallback
        // only when delivery-date info exists; without that info the result is null even if the
        // option has a badge.
        if(optionVO.getDeliveryDateInfo() != null && optionVO.getDeliveryDateInfo().getDeliveryBadge() != null) {
            return optionVO.getDeliveryDateInfo().getDeliveryBadge();
        } else if(optionVO.getDeliveryDateInfo() != null) {
            return optionVO.getDeliveryBadge();
        } else {
            return null;
        }
    }

    /**
     * A value of 0 shows the submission_complete text, disabled and grey; 1 shows the
     * restock_message text, enabled and in the accent color; any other value hides the button.
     */
    private void bindRestockButton(int oosRestock) {
        //OOS 재입고 알림
        if (oosRestock == 0) {
            restockBtn.setText(R.string.submission_complete);
            restockBtn.setEnabled(false);
            restockBtn.setTextColor(secondaryTextColor);
            restockBtn.setVisibility(VISIBLE);
        } else if(oosRestock == 1) {
            restockBtn.setText(R.string.restock_message);
            restockBtn.setEnabled(true);
            restockBtn.setTextColor(accentColor);
            restockBtn.setVisibility(VISIBLE);
        } else{
            restockBtn.setVisibility(GONE);
        }
    }
}
