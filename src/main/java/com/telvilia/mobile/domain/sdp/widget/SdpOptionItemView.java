/*
 * Renders one row of a product option list: an optional thumbnail, the option name, and either a
 * loading or unavailable message or a full price block with regular, coupon and subscription
 * prices, a delivery badge, an arrival-date line, a stock line and a restock button. The interface
 * methods showLoading, showUnavailable and bindBrandOption each bind image and name first, then
 * switch which child views are visible, while reset hides the price block and restores default
 * colors and alpha. Views keep whatever visibility, alpha and color the previous call left unless
 * a later call changes them, so a row can be rebound with new data. bindBrandOption fills the
 * prices before placing the delivery badge, because badge placement reads the coupon price view's
 * visibility and measured width.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.spannable.SubscribeSpannableUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.SubscribePriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.view.v4.OptionItemViewInterface;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SdpOptionItemView extends RelativeLayout implements OptionItemViewInterface {
    @BindView(R2.id.item_img) ImageView itemImageView;
    @BindView(R2.id.item_name) TextView itemNameView;
    @BindView(R2.id.loading_hint) TextView loadingHintView;
    @BindView(R2.id.unavailable_hint_view) TextView unavailableHintView;
    @BindView(R2.id.coupang_price) TextView coupangPriceView;
    @BindView(R2.id.coupon_price) TextView couponPriceView;
    @BindView(R2.id.delivery_img) ImageView deliveryImgPddView;
    @BindView(R2.id.coupang_delivery_img) ImageView coupangDeliveryImgView;
    @BindView(R2.id.coupon_delivery_img) ImageView couponDeliveryImgView;
    @BindView(R2.id.block) RelativeLayout detailLayoutView;
    @BindView(R2.id.sns_layout) ViewGroup snsLayout;

    @BindView(R2.id.promise_delivery_date) TextView promiseDeliveryDateView;
    @BindView(R2.id.pdd_layout) LinearLayout pddLayoutView;

    @BindView(R2.id.sns_discount_price) TextView subscribeSalePriceTextView;
    @BindView(R2.id.sns_discount_ratio) TextView subscribeDiscountTextView;
    @BindView(R2.id.sns_img_icon) ImageView subscribeIconView;
    @BindView(R2.id.sns_text_message) TextView subscribeTextMessageView;
    @BindView(R2.id.sns_img_icon_for_no_discount) ImageView subscribeIconForNoDiscountView;
    @BindView(R2.id.sns_img_icon_for_no_discount_two) ImageView subscribeCouponIconForNoDiscountView;
    @BindView(R2.id.tv_stock_count) TextView stockCountView;
    @BindView(R2.id.restock_btn) TextView restockBtn;

    /**
     * Built lazily from the first pattern passed to formatPrice and reused afterwards, so a
     * different pattern argument on a later call has no effect once this exists.
     */
    private DecimalFormat priceFormat;
    /**
     * Filled from a string resource in initView and shared by formatPrice and the
     * NumberUtil.formatPrice calls for subscription prices; it stays empty if the context was
     * null.
     */
    private String priceFormatPattern = "";

    /**
     * Fixed text colors: colorRed for emphasized prices, colorText as the default, colorDisabled
     * for sold-out or unavailable rows, colorMuted for the regular price beside an
     * instant-discount coupon and for the submitted restock button, colorBlue for the active
     * restock button.
     */
    final static int colorRed = Color.parseColor("#AE0000");
    final static int colorText = Color.parseColor("#111111");
    final static int colorDisabled = Color.parseColor("#cccccc");
    final static int colorMuted = Color.parseColor("#888888");
    final static int colorBlue = Color.parseColor("#346aff");

    /**
     * useNewStyle picks the v3 layout instead of the default one; the binding and styling that
     * follow are the same for both layouts.
     */
    public SdpOptionItemView(final Context context, boolean useNewStyle) {
        super(context);
        initView(context, useNewStyle);
    }

    private void initView(final Context context, boolean useNewStyle) {
        // With a null context nothing is inflated or bound and the price pattern stays empty.
        if (context == null) return;

        final int itemLayout = useNewStyle ? R.layout.sdp_option_item_v3 : R.layout.sdp_option_item;
        // inflate attaches the layout to this view and returns this view, so ButterKnife binds
        // against the freshly inflated children.
        ButterKnife.bind(this, inflate(context, itemLayout, this));

        // Full parent width, content height, 8 dp side margins and 6 dp padding on all sides; the
        // selector background reacts to the selected state set in bindItemImageAndName.
        final ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        params.leftMargin = WidgetUtil.dpToPx(8);
        params.rightMargin = params.leftMargin;
        setLayoutParams(params);
        final int padding = WidgetUtil.dpToPx(6);
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.drawable.brand_sdp_option_list_selector);

        this.priceFormatPattern = context.getString(com.telvilia.mobile.commonui.R.string.format_price_won);
    }

    @Override
    public void showLoading(final BrandOptionAttributeVO option, final String loadingText, final String image) {
        // Image and name are bound first, then the hint replaces the whole price block;
        // showLoadingHint also resets the hint color, so a color left by showDisabledState does
        // not carry over.
        bindItemImageAndName(option, image);
        loadingHintView.setText(loadingText);
        showLoadingHint();
    }

    @Override
    public void showUnavailable(final BrandOptionAttributeVO option, final String unavailableText, final List<TextAttributeVO> finalPriceTitle,
                                final String image, final boolean isDarkImage) {
        // The message is drawn in colorDisabled, the thumbnail is faded, and finalPriceTitle, when
        // non-empty, appears in the extra hint line.
        bindItemImageAndName(option, image);
        showDisabledState(unavailableText, finalPriceTitle, colorDisabled);
    }

    @Override
    public void bindBrandOption(BrandOptionAttributeVO option, BrandOptionVO optionData, String image) {
        // Name color and image alpha are reset to normal here, so the sold-out dimming further
        // down always starts from an undimmed row.
        bindItemImageAndName(option, image);

        // A non-empty final price list selects the server-formatted path (coupon price list plus
        // the Alt subscription layout); otherwise prices are formatted locally from the regular,
        // coupon and subscription price entities. getDropdownPriceExpression is dereferenced, so
        // it must not return null.
        final boolean hasFinalPrice = CollectionUtil.isNotEmpty(optionData.getDropdownPriceExpression().getFinalPrice());
        // Zero or a negative remaining count means sold out: remainCount 0 dims the row,
        // remainCount 1 does not.
        final boolean soldOut = optionData.getRemainCount() <= 0;

        if (hasFinalPrice) {
            updateCouponPriceList(optionData);
            updateSubscriptionPriceAlt(optionData);
        } else {
            updateCoupangPrice(optionData);
            updateCouponPriceInfo(optionData);
            updateSubscriptionPrice(optionData);
        }

        // The arrival-date line is written only when date info exists; it is dimmed rather than
        // hidden for sold-out options, and the sold-out block below then hides it anyway.
        final DeliveryDateInfo deliveryDateInfo = optionData.getDeliveryDateInfo();
        if (deliveryDateInfo != null) {
            SdpTextUtil.setDimmableTextAttributes(promiseDeliveryDateView, deliveryDateInfo.getDeliveryDateDescriptions(), soldOut);
        }

        // The stock line is written on every bind, independent of sold-out state.
        SdpTextUtil.setTextAttributes(stockCountView, optionData.getStockStatusDescription());

        // Sold-out dimming runs after all price updates so it overrides the alpha and visibility
        // they set; for example the subscription update sets the discount view alpha back to 1
        // before this lowers it to 0.3.
        if (optionData.getRemainCount() <= 0) {
            itemNameView.setTextColor(colorDisabled);
            // Alpha is only lowered on a visible thumbnail; bindItemImageAndName restored it to 1
            // when an image URL was given.
            if (itemImageView.getVisibility() == VISIBLE) {
                itemImageView.setAlpha(0.3f);
            }
            coupangDeliveryImgView.setAlpha(0.3f);
            couponDeliveryImgView.setAlpha(0.3f);
            subscribeDiscountTextView.setAlpha(0.3f);
            subscribeIconView.setAlpha(0.3f);
            subscribeCouponIconForNoDiscountView.setVisibility(GONE);
            subscribeIconForNoDiscountView.setVisibility(GONE);
            subscribeTextMessageView.setVisibility(GONE);
            promiseDeliveryDateView.setVisibility(GONE);
            deliveryImgPddView.setAlpha(0.3f);
        }
        // The badge comes last because its target view is chosen from the coupon price view's
        // visibility and measured width, which the price updates above have just set.
        updateRestockButton(optionData.getOosRestock());
        updateDeliveryBadge(optionData);
    }

    /**
     * BrandOptionVO 의 최종 가격 표현으로 쿠폰 가격 리스트 업데이트
     * @param optionData {@link BrandOptionVO}
     */
    private void updateCouponPriceList(BrandOptionVO optionData) {
        // Builds one attribute list in the order final price, unit price, price title, inserting a
        // single-space attribute only between non-empty parts. For example price [P] with no unit
        // and title [T] becomes [P, " ", T]; with all three present it becomes [P, " ", U, " ",
        // T].
        final List<TextAttributeVO> finalPricesList = new ArrayList<>();
        final PriceExpressionEntity priceExpressionEntity = optionData.getDropdownPriceExpression();
        finalPricesList.addAll(priceExpressionEntity.getFinalPrice());

        final List<TextAttributeVO> finalUnitPrice = priceExpressionEntity.getFinalUnitPrice();
        if (CollectionUtil.isNotEmpty(finalUnitPrice)) {
            if (CollectionUtil.isNotEmpty(finalPricesList)) {
                final TextAttributeVO whiteSpace = new TextAttributeVO();
                whiteSpace.setText(" ");
                finalPricesList.add(whiteSpace);
            }
            finalPricesList.addAll(finalUnitPrice);
        }

        List<TextAttributeVO> finalPriceTitle = priceExpressionEntity.getFinalPriceTitle();
        if (CollectionUtil.isNotEmpty(finalPriceTitle)) {
            if (CollectionUtil.isNotEmpty(finalPricesList)) {
                final TextAttributeVO whiteSpace = new TextAttributeVO();
                whiteSpace.setText(" ");
                finalPricesList.add(whiteSpace);
            }
            finalPricesList.addAll(finalPriceTitle);
        }

        final boolean soldOut = optionData.getRemainCount() <= 0;
        // Sold-out dims the composed list instead of hiding it; this path does not go through
        // setStyledPriceText, so the styling comes from the attributes themselves.
        SdpTextUtil.setDimmableTextAttributes(couponPriceView, finalPricesList, soldOut);
    }

    private void bindItemImageAndName(BrandOptionAttributeVO option, String image) {
        // An empty URL hides the thumbnail, which also removes the extra 84 dp from the badge
        // width check in selectDeliveryBadgeView.
        if (StringUtil.isNotEmpty(image)) {
            itemImageView.setVisibility(VISIBLE);
            // Alpha and name color are restored because a reused row may still be dimmed from a
            // sold-out or unavailable bind.
            itemImageView.setAlpha(1.0f);
            ImageLoader.getInstance().load(image).placeholder(0).into(itemImageView);
        } else {
            itemImageView.setVisibility(GONE);
        }
        itemNameView.setText(option.getValueName());
        itemNameView.setTextColor(colorText);
        // Drives the selector background set in initView.
        setSelected(option.isSelected());
    }

    private void showDisabledState(final String message, final List<TextAttributeVO> finalPriceTitle, int textColor) {
        // showLoadingHint runs first because it sets the hint color to colorText; the given color
        // is applied afterwards so it wins.
        showLoadingHint();
        itemNameView.setTextColor(textColor);
        loadingHintView.setTextColor(textColor);
        loadingHintView.setText(message);
        // The extra hint line is made visible only here and hidden only by reset, so an
        // unavailable row rebound without reset keeps showing it.
        if (CollectionUtil.isNotEmpty(finalPriceTitle)) {
            unavailableHintView.setVisibility(VISIBLE);
            unavailableHintView.setText(SpannedUtil.fromTextAttributes(finalPriceTitle));
        }

        if (itemImageView.getVisibility() == VISIBLE) {
            itemImageView.setAlpha(0.3f);
        }
    }

    /**
     * 모든 상품 정보 숨기기
     */
    @Override
    public void reset() {
        // Restores the defaults the bind methods rely on: hidden price, badge, date, subscription
        // and restock views, full alpha on the three badge images, and default colors for the
        // regular, coupon and subscription price texts. The stock line, the name color and the
        // subscription discount view are left as they were.
        unavailableHintView.setVisibility(GONE);
        loadingHintView.setVisibility(GONE);
        coupangPriceView.setVisibility(GONE);
        couponPriceView.setVisibility(GONE);
        deliveryImgPddView.setVisibility(GONE);
        coupangDeliveryImgView.setVisibility(GONE);
        couponDeliveryImgView.setVisibility(GONE);
        deliveryImgPddView.setAlpha(1.0f);
        coupangDeliveryImgView.setAlpha(1.0f);
        couponDeliveryImgView.setAlpha(1.0f);

        coupangPriceView.setTextColor(colorText);
        couponPriceView.setTextColor(colorRed);
        subscribeSalePriceTextView.setTextColor(colorRed);

        promiseDeliveryDateView.setVisibility(GONE);
        subscribeIconForNoDiscountView.setVisibility(GONE);
        subscribeCouponIconForNoDiscountView.setVisibility(GONE);
        snsLayout.setVisibility(GONE);
        restockBtn.setVisibility(GONE);
    }

    /**
     * Hides every price, badge, date, stock and restock view and the whole subscription block,
     * leaving the hint text visible in colorText.
     */
    private void showLoadingHint() {
        coupangPriceView.setVisibility(GONE);
        coupangDeliveryImgView.setVisibility(GONE);
        couponPriceView.setVisibility(GONE);
        couponDeliveryImgView.setVisibility(GONE);
        stockCountView.setVisibility(GONE);
        loadingHintView.setTextColor(colorText);
        loadingHintView.setVisibility(VISIBLE);

        promiseDeliveryDateView.setVisibility(GONE);
        deliveryImgPddView.setVisibility(GONE);

        restockBtn.setVisibility(GONE);

        hideSubscription();
    }

    /**
     * The regular price shows only when it exists and at least one of the coupon or subscription
     * prices is missing; with both present it is hidden.
     */
    private void updateCoupangPrice(BrandOptionVO optionData) {
        PriceInfoEntity coupangPrice = optionData.getCoupangPriceInfo();
        PriceInfoEntity couponPrice = optionData.getCouponPriceInfo();
        SubscribePriceInfoEntity subscribePriceInfo = optionData.getSubscribePriceInfo();

        if (coupangPrice != null && (couponPrice == null || subscribePriceInfo == null)) {
            String priceText = formatPrice(priceFormatPattern, coupangPrice.getPrice());
            // The text is the formatted price plus an optional " (unit)" suffix from
            // wrapUnitPrice.
            priceText = priceText + wrapUnitPrice(coupangPrice.getUnitPrice());

            boolean bold = false;
            // Bold only when arrival-date info exists and there is no coupon price.
            boolean promiseDeliveryEnabled = optionData.getDeliveryDateInfo() != null;
            if (promiseDeliveryEnabled) {
                bold = optionData.getCouponPriceInfo() == null;
            }
            setStyledPriceText(coupangPriceView, priceText, bold);
            coupangPriceView.setVisibility(VISIBLE);
            // Color choice: sold out gives colorDisabled; otherwise a coupon price gives
            // colorMuted for an instant discount or colorText for other coupons; with no coupon it
            // stays colorRed.
            int textColor = colorRed;

            if (optionData.getRemainCount() <= 0) {
                textColor = colorDisabled;
            } else if (couponPrice != null) {
                textColor = couponPrice.isInstantDiscount() ? colorMuted : colorText;
            }

            coupangPriceView.setTextColor(textColor);
        } else {
            coupangPriceView.setVisibility(GONE);
        }
    }

    /**
     * BrandOptionVO 로 쿠폰가격 업데이트
     * @param optionData {@link BrandOptionVO}
     */
    private void updateCouponPriceInfo(BrandOptionVO optionData) {

        // A missing coupon price returns without touching the view, leaving it as reset or a
        // previous bind left it.
        PriceInfoEntity priceInfo = optionData.getCouponPriceInfo();
        if (priceInfo == null) return;

        // The text is the price, then " title" when a title exists, then the unit suffix; price P,
        // title T and unit U give "P T (U)".
        String priceText = formatPrice(priceFormatPattern, priceInfo.getPrice());
        if (StringUtil.isNotEmpty(priceInfo.getTitle())) {
            priceText = priceText + " " + priceInfo.getTitle();
        }
        priceText = priceText + wrapUnitPrice(priceInfo.getUnitPrice());
        // Bold whenever arrival-date info exists, regardless of sold-out state.
        boolean bold = optionData.getDeliveryDateInfo() != null;
        setStyledPriceText(couponPriceView, priceText, bold);

        // Only the sold-out color is set here; otherwise the color is whatever reset (colorRed) or
        // a previous bind set.
        if (optionData.getRemainCount() <= 0) {
            couponPriceView.setTextColor(colorDisabled);
        }
        couponPriceView.setVisibility(VISIBLE);
    }

    /**
     * Three outcomes: no subscription info hides the block; a positive integer discount rate shows
     * the sale price and rate and returns; otherwise the sale price is hidden and either the text
     * message or a no-discount icon is shown.
     */
    private void updateSubscriptionPrice(final BrandOptionVO optionData) {
        SubscribePriceInfoEntity subscribePriceInfo = optionData.getSubscribePriceInfo();
        if (subscribePriceInfo == null) { // Subscribe 정보 없는 경우
            hideSubscription();
            return;
        }

        snsLayout.setVisibility(VISIBLE);

        // Without a badge the icon view keeps its previous image and visibility.
        final ImageVO subscriptionBadge = optionData.getSubscriptionBadge();
        if (subscriptionBadge != null) {
            final String iconUrl = subscriptionBadge.getSubscriptionIconTextUrl();
            if (StringUtil.isNotEmpty(iconUrl)) {
                ImageLoader.getInstance().load(iconUrl).placeholder(0).into(subscribeIconView);
                subscribeIconView.setAlpha(1.0f);
                subscribeIconView.setVisibility(View.VISIBLE);
            } else {
                subscribeIconView.setVisibility(View.GONE);
            }
        }

        // The rate is compared as an int, so a rate whose int value is 0 skips the discounted
        // layout.
        final int discountRate = subscribePriceInfo.getDiscountRateAsInt();
        if (discountRate > 0) { //Subscribe 할인율이 있는 경우
            subscribeSalePriceTextView.setVisibility(View.VISIBLE);
            subscribeDiscountTextView.setVisibility(View.VISIBLE);
            subscribeTextMessageView.setVisibility(GONE);

            // With a coupon discount the text is coupon price, then title, then unit suffix, e.g.
            // "P T (U)"; the unit is appended only when non-empty, and wrapUnitPrice also drops
            // values containing "null".
            if (subscribePriceInfo.hasCouponDiscount()) {
                // 쿠폰 할인가를 보여주면서 할인율 보여줌: 할인가//타이틀//단가

                String priceText = NumberUtil.formatPrice(subscribePriceInfo.getCouponDiscountedPrice(), priceFormatPattern);

                String title = subscribePriceInfo.getCouponDiscountTitle();
                if (StringUtil.isNotEmpty(title)) {
                    priceText = priceText + " " + title;
                }

                String unitPrice = subscribePriceInfo.getCouponUnitPrice();
                if (StringUtil.isNotEmpty(unitPrice)) {
                    priceText = priceText + wrapUnitPrice(unitPrice);
                }
                // Subscription sale prices are always bolded through setStyledPriceText.
                setStyledPriceText(subscribeSalePriceTextView, priceText, true);
                subscribeDiscountTextView.setText(SubscribeSpannableUtil.getDiscountRateText(getContext(),
                        subscribePriceInfo.getDiscountRate(), 10, true));
            } else {
                // 할인가 정보만 보여주면서 할인율 보여줌: 할인가//단가
                long discountedPrice = subscribePriceInfo.getPrice();
                // Without a coupon discount the text is the subscription price plus the unit
                // suffix, e.g. "P (U)".
                setStyledPriceText(subscribeSalePriceTextView, NumberUtil.formatPrice(discountedPrice, priceFormatPattern) + wrapUnitPrice(subscribePriceInfo.getUnitPrice()), true);
                subscribeDiscountTextView.setText(SubscribeSpannableUtil.getDiscountRateText(getContext(),
                        subscribePriceInfo.getDiscountRate(), 10, true));
            }
            // Alpha and color are restored on every bind because the sold-out block in
            // bindBrandOption may have dimmed them on a reused row.
            subscribeDiscountTextView.setAlpha(1.0f);
            if (optionData.getRemainCount() <= 0) {
                subscribeSalePriceTextView.setTextColor(colorDisabled);
            } else {
                subscribeSalePriceTextView.setTextColor(colorRed);
            }
            return;
        }

        subscribeSalePriceTextView.setVisibility(View.GONE);

        // When the arrival-date line has descriptions, the text message replaces the discount rate
        // and the badge icon set above stays visible.
        if ((optionData.getDeliveryDateInfo() != null) && CollectionUtil.isNotEmpty(optionData.getDeliveryDateInfo().getDeliveryDateDescriptions())) {
            subscribeDiscountTextView.setVisibility(View.GONE);
            subscribeTextMessageView.setVisibility(VISIBLE);
            return;
        }

        // Without date descriptions the badge icon is hidden and one of two no-discount icons is
        // shown, chosen by whether a coupon price exists; the other one is hidden and its
        // background cleared.
        subscribeIconView.setVisibility(View.GONE);

        boolean shouldShowAlternateIcon = optionData.getCouponPriceInfo() != null;

        if (shouldShowAlternateIcon) {
            ImageLoader.getInstance().load("").placeholder(0).into(subscribeCouponIconForNoDiscountView);
            subscribeCouponIconForNoDiscountView.setVisibility(View.VISIBLE);
            subscribeIconForNoDiscountView.setBackgroundResource(0);
            subscribeIconForNoDiscountView.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().load("").placeholder(0).into(subscribeIconForNoDiscountView);
            subscribeIconForNoDiscountView.setVisibility(View.VISIBLE);
            subscribeCouponIconForNoDiscountView.setBackgroundResource(0);
            subscribeCouponIconForNoDiscountView.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as updateSubscriptionPrice, used on the final-price path; the only difference is
     * the coupon-discount text order, price then unit suffix then title, giving "P (U) T" instead
     * of "P T (U)".
     */
    private void updateSubscriptionPriceAlt(final BrandOptionVO optionData) {
        SubscribePriceInfoEntity subscribePriceInfo = optionData.getSubscribePriceInfo();
        if (subscribePriceInfo == null) { // Subscribe 정보 없는 경우
            hideSubscription();
            return;
        }

        snsLayout.setVisibility(VISIBLE);

        final ImageVO subscriptionBadge = optionData.getSubscriptionBadge();
        if (subscriptionBadge != null) {
            final String iconUrl = subscriptionBadge.getSubscriptionIconTextUrl();
            if (StringUtil.isNotEmpty(iconUrl)) {
                ImageLoader.getInstance().load(iconUrl).placeholder(0).into(subscribeIconView);
                subscribeIconView.setAlpha(1.0f);
                subscribeIconView.setVisibility(View.VISIBLE);
            } else {
                subscribeIconView.setVisibility(View.GONE);
            }
        }

        final int discountRate = subscribePriceInfo.getDiscountRateAsInt();
        if (discountRate > 0) { //Subscribe 할인율이 있는 경우
            subscribeSalePriceTextView.setVisibility(View.VISIBLE);
            subscribeDiscountTextView.setVisibility(View.VISIBLE);
            subscribeTextMessageView.setVisibility(GONE);

            if (subscribePriceInfo.hasCouponDiscount()) {
                // 쿠폰 할인가를 보여주면서 할인율 보여줌: 할인가//단가//타이틀
                String priceText = NumberUtil.formatPrice(subscribePriceInfo.getCouponDiscountedPrice(), priceFormatPattern);
                String unitPrice = subscribePriceInfo.getCouponUnitPrice();
                if (StringUtil.isNotEmpty(unitPrice)) {
                    priceText = priceText + wrapUnitPrice(unitPrice);
                }

                String title = subscribePriceInfo.getCouponDiscountTitle();
                if (StringUtil.isNotEmpty(title)) {
                    priceText = priceText + " " + title;
                }

                setStyledPriceText(subscribeSalePriceTextView, priceText, true);
                subscribeDiscountTextView.setText(SubscribeSpannableUtil.getDiscountRateText(getContext(),
                        subscribePriceInfo.getDiscountRate(), 10, true));
            } else {
                // 할인가 정보만 보여주면서 할인율 보여줌: 할인가//단가
                long discountedPrice = subscribePriceInfo.getPrice();
                setStyledPriceText(subscribeSalePriceTextView, NumberUtil.formatPrice(discountedPrice, priceFormatPattern) + wrapUnitPrice(subscribePriceInfo.getUnitPrice()), true);
                subscribeDiscountTextView.setText(SubscribeSpannableUtil.getDiscountRateText(getContext(),
                        subscribePriceInfo.getDiscountRate(), 10, true));
            }
            subscribeDiscountTextView.setAlpha(1.0f);
            if (optionData.getRemainCount() <= 0) {
                subscribeSalePriceTextView.setTextColor(colorDisabled);
            } else {
                subscribeSalePriceTextView.setTextColor(colorRed);
            }
            return;
        }

        subscribeSalePriceTextView.setVisibility(View.GONE);

        if ((optionData.getDeliveryDateInfo() != null) && CollectionUtil.isNotEmpty(optionData.getDeliveryDateInfo().getDeliveryDateDescriptions())) {
            subscribeDiscountTextView.setVisibility(View.GONE);
            subscribeTextMessageView.setVisibility(VISIBLE);
            return;
        }

        subscribeIconView.setVisibility(View.GONE);

        boolean shouldShowAlternateIcon = optionData.getCouponPriceInfo() != null;

        if (shouldShowAlternateIcon) {
            ImageLoader.getInstance().load("").placeholder(0).into(subscribeCouponIconForNoDiscountView);
            subscribeCouponIconForNoDiscountView.setVisibility(View.VISIBLE);
            subscribeIconForNoDiscountView.setBackgroundResource(0);
            subscribeIconForNoDiscountView.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().load("").placeholder(0).into(subscribeIconForNoDiscountView);
            subscribeIconForNoDiscountView.setVisibility(View.VISIBLE);
            subscribeCouponIconForNoDiscountView.setBackgroundResource(0);
            subscribeCouponIconForNoDiscountView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the subscription layout and each of its children, so the children stay hidden until an
     * update method shows them again.
     */
    private void hideSubscription() {
        snsLayout.setVisibility(View.GONE);
        subscribeCouponIconForNoDiscountView.setVisibility(View.GONE);
        subscribeIconForNoDiscountView.setVisibility(View.GONE);
        subscribeSalePriceTextView.setVisibility(View.GONE);
        subscribeDiscountTextView.setVisibility(View.GONE);
        subscribeIconView.setVisibility(View.GONE);
        subscribeTextMessageView.setVisibility(View.GONE);
    }

    /**
     * Nothing happens when no badge resource or icon URL is found, so a badge view left visible by
     * an earlier bind stays until reset.
     */
    private void updateDeliveryBadge(final BrandOptionVO optionData) {

        final ResourceInfoVO badgeResource = findDeliveryBadge(optionData);

        if (badgeResource != null) {
            final String badgeUrl = badgeResource.getIconUrl();
            if (!StringUtil.isEmpty(badgeUrl)) {
                // With no coupon price shown, the badge goes beside the regular price; otherwise
                // selectDeliveryBadgeView chooses between the coupon-line view and the
                // arrival-date line view.
                if (couponPriceView.getVisibility() == View.GONE) { // coupon price 없으면 쿠팡 배송 표시 아이콘뷰 사용
                    coupangDeliveryImgView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(badgeUrl).placeholder(0).into(coupangDeliveryImgView);
                } else {
                    final ImageView badgeView = selectDeliveryBadgeView(optionData);
                    badgeView.setVisibility(VISIBLE);
                    ImageLoader.getInstance().load(badgeUrl).placeholder(0).into(badgeView);
                }
            }
        }
    }

    /**
     * Defaults to the coupon-line badge view and switches to the arrival-date line view only when
     * date info exists and the coupon price plus the badge would not fit the width.
     */
    private ImageView selectDeliveryBadgeView(BrandOptionVO optionData) {
        ImageView imgToUse = couponDeliveryImgView;

        final ResourceInfoVO badgeResource = findDeliveryBadge(optionData);

        if (badgeResource != null) {
            // Measures the coupon price text at its natural width: a width spec of 0 is
            // UNSPECIFIED mode, and the height is bounded only by a very large AT_MOST size.
            couponPriceView.measure(0, View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST));
            // Required extra width is counted in dp: 32 plus the icon width, plus 84 when a
            // thumbnail is shown. With icon width 40 and a thumbnail this is 156 dp; if the
            // measured price width plus dpToPx(156) reaches the stored device width, the
            // arrival-date view is used.
            int screenWidthRequired = 32 + badgeResource.getIconWidth();
            if (itemImageView.getVisibility() == VISIBLE) {
                screenWidthRequired += 84;
            }
            // 가격 옆에 배지를 둘 폭이 부족하면 도착 보장 줄의 아이콘뷰 사용
            if (optionData.getDeliveryDateInfo() != null
                    && couponPriceView.getMeasuredWidth() + WidgetUtil.dpToPx(screenWidthRequired) >= DeviceInfoSharedPref.getDeviceWidth()) {
                imgToUse = deliveryImgPddView;
            }
        }
        return imgToUse;
    }

    /**
     * Returns null whenever arrival-date info is absent, even if the option has its own badge;
     * otherwise prefers the date info's badge and falls back to the option's badge, which may also
     * be null.
     */
    private ResourceInfoVO findDeliveryBadge(BrandOptionVO optionData) {
        ResourceInfoVO badgeResource = null;

        // 도착 보장 정보에 배지가 있으면 우선 사용
        if (optionData.getDeliveryDateInfo() != null && optionData.getDeliveryDateInfo().getDeliveryBadge() != null) {
            badgeResource = optionData.getDeliveryDateInfo().getDeliveryBadge();
        }

        // 없으면 옵션의 배송 배지 사용
        else if (optionData.getDeliveryDateInfo() != null) {
            badgeResource = optionData.getDeliveryBadge();
        }
        return badgeResource;
    }

    /**
     * Returns " (U)" for a unit price U, or an empty string when U is empty or contains the
     * substring "null" anywhere, so callers can append the result unconditionally.
     */
    private String wrapUnitPrice(String unitPrice) {
        if (StringUtil.isNotEmpty(unitPrice) && !unitPrice.contains("null")) {
            return " (" + unitPrice + ")";
        }
        return "";
    }

    /**
     * 가격 정보 TextView의 스타일을 지정함
     * @param target TextView
     * @param source 가격 정보
     * @param bold bold 적용 여부
     */
    private void setStyledPriceText(TextView target, String source, boolean bold) {
        // Bold runs from index 0 to the first index of the short price unit plus one, covering the
        // number and the unit's first character; nothing is bolded when the unit does not occur.
        if (getContext() == null) return;

        final String priceUnit = SdpTextUtil.getPriceUnit();
        final String priceUnitLong = SdpTextUtil.getLongPriceUnit();

        SpannableString spannableString = new SpannableString(source);
        if (bold && source.contains(priceUnit)) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, source.indexOf(priceUnit) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // When the text ends with either unit, the single character at the last short-unit
        // position is drawn 2 px smaller than the target's current text size.
        if (source.endsWith(priceUnit) || source.endsWith(priceUnitLong)) {
            final float textSize = target.getTextSize() - 2;
            spannableString.setSpan(new AbsoluteSizeSpan((int) textSize), source.lastIndexOf(priceUnit), source.lastIndexOf(priceUnit) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        target.setText(spannableString);
    }

    /**
     * Any exception from building the format or formatting, such as an invalid pattern, yields an
     * empty string instead of propagating.
     */
    private String formatPrice(String pattern, long price) {
        try {
            if (priceFormat == null) {
                priceFormat = new DecimalFormat(pattern);
            }
            return priceFormat.format(price);
        } catch (Exception e) {
            // Ignore exception
        }
        return "";
    }

    /**
     * 재입고 알림 버튼 업데이트
     * @param oosRestockType oos restock type : 0 (제출완료) /1 (재입고 알림)/ 나머지 (button 안보임)
     */
    private void updateRestockButton(final int oosRestockType) {
        // The enabled state is set in both visible cases because a reused row may still carry the
        // other state from a previous bind.
        if (oosRestockType == 0) {
            restockBtn.setText(R.string.submission_complete);
            restockBtn.setEnabled(false);
            restockBtn.setTextColor(colorMuted);
            restockBtn.setVisibility(VISIBLE);
        } else if (oosRestockType == 1) {
            restockBtn.setText(R.string.restock_message);
            restockBtn.setEnabled(true);
            restockBtn.setTextColor(colorBlue);
            restockBtn.setVisibility(VISIBLE);
        } else {
            restockBtn.setVisibility(GONE);
        }
    }
}
