/*
 * Shows one subscription option of a product: its name, subscription price with discount and
 * coupon details, a quantity stepper, a chooser for delivery interval, promotion rows and a
 * highlighted delivery company line. showBrandOption fills the view from a BrandOptionVO and
 * starts two network loads, one for quantity-based coupon prices and one for delivery dates. Each
 * load caches its result in the BrandOptionVO and draws it only if the quantity has not changed
 * meanwhile. Quantity buttons go through updateQuantity and then refreshPriceInfo. The
 * delivery-period adapter writes the chosen period into selectedDeliveryPeriod, which
 * setAddCartListener reads when it adds the item to the cart.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.product.SubscriptionDetailVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ToolTipVO;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.web.landing.WebViewIntentHandler;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.spannable.SubscribeSpannableUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper;
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SubscribePriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.SubscriptionPromotion;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.domain.sdp.vo.PdpQuantityBasedInfo;
import com.telvilia.mobile.domain.sdp.vo.PdpQuantityBasedInfoJsonCommentList;
import com.telvilia.mobile.domain.sdp.vo.PdpQuantityBasedInfoList;
import com.telvilia.mobile.domain.sdp.vo.PdpRocketDeliveryInfoJson;
import com.telvilia.mobile.domain.sdp.widget.SdpToolTipUtil;
import com.telvilia.mobile.domain.sdp.widget.viewholder.TextOptionViewHolder;
import com.telvilia.mobile.domain.sdp.widget.viewholder.TextPromotionDescriptionViewHolder;
import com.telvilia.mobile.domain.subscription.common.module.SubscriptionCartHandler;
import com.telvilia.mobile.domain.subscription.common.module.SubscriptionModule;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets its model and network helper from InstanceManager, keyed by the instance id SdpUtil derives
 * from the Context. The bound views are filled once ButterKnife runs in onFinishInflate.
 */
public class SubscriptionSelectedOptionView extends RelativeLayout implements SubscriptionSelectedOptionInterface {
    @BindView(R.id.layout_base)
    SubscriptionSelectedOptionView layoutBase;

    @BindView(R.id.name_text)
    TextView nameText;

    @BindView(R.id.subscribe_banner_layout)
    LinearLayout subscribeBannerLayout;

    @BindView(R.id.subscribe_banner_text)
    TextView subscribeBannerText;

    @BindView(R.id.subscribe_banner_more_link)
    TextView subscribeBannerMoreLink;

    @BindView(R.id.subscribe_icon)
    ImageView subscribeIcon;

    @BindView(R.id.subscribe_original_price)
    TextView subscribeOriginalPrice;

    @BindView(R.id.subscribe_discount_text)
    TextView subscribeDiscountText;

    @BindView(R.id.subscribe_price)
    TextView subscribePrice;

    @BindView(R.id.subscribe_unit_price_text)
    TextView subscribeUnitPriceText;

    @BindView(R.id.subscribe_coupon_and_unit_price_layout)
    LinearLayout subscribeCouponAndUnitPriceLayout;
    @BindView(R.id.subscribe_company_unit_price)
    TextView subscribeCompanyUnitPrice;
    @BindView(R.id.subscribe_company_coupon_discount)
    TextView subscribeCompanyCouponDiscount;
    @BindView(R.id.subscribe_coupon_discount_text)
    TextView subscribeCouponDiscountText;

    @BindView(R.id.subscribe_delivery_frequency_layout)
    RelativeLayout subscribeDeliveryFrequencyLayout;
    @BindView(R.id.subscribe_delivery_frequency_button_container)
    RelativeLayout subscribeDeliveryFrequencyButtonContainer;

    @BindView(R.id.subscribe_delivery_frequency_divider)
    ImageView subscribeDeliveryFrequencyDivider;

    @BindView(R.id.subscribe_promotion_layout_container)
    RelativeLayout subscribePromotionLayoutContainer;

    @BindView(R.id.subscribe_delivery_company)
    TextView subscribeDeliveryCompany;

    @BindView(R.id.decrease_btn)
    View decreaseBtn;
    @BindView(R.id.quantity_text)
    TextView quantityText;

    @BindView(R.id.quantity_legacy_type_layout)
    RelativeLayout quantityLegacyTypeLayout;
    private final SdpModel sdpModel;

    /**
     * Starts as an empty BrandOptionVO, so quantity clicks and setAddCartListener have an object
     * to read before showBrandOption replaces it.
     */
    private BrandOptionVO brandOption = new BrandOptionVO();
    private final SdpNetworkHelper networkHelper;
    /**
     * Set only by SubscribeDeliveryPeriodAdapter, first to the default period and then on each
     * tap. It stays null until a delivery-period list has been built, and setAddCartListener
     * returns early while it is null.
     */
    private SubscriptionDetailVO.DeliveryPeriod selectedDeliveryPeriod;
    /**
     * Static, so every instance of this view shares it, and the latest showBrandOption call
     * decides it for all of them. True when the option has more than four delivery periods. It
     * switches the period list to a three-column grid with shorter buttons.
     */
    private static boolean hasSixMonthExpansion = false;
    /**
     * Set from the quantity-1 delivery-date response. updateCompanyVisibility reads it to choose
     * between the regular coupon/unit-price labels and the company-line labels.
     */
    boolean hasHighlightCompany;

    /**
     * The instance id must already be resolvable from this Context, because both lookups here
     * depend on it.
     */
    public SubscriptionSelectedOptionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int instanceId = SdpUtil.getInstanceId(context);
        networkHelper = InstanceManager.getNetworkHelper(instanceId);
        sdpModel = InstanceManager.getModel(instanceId);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        ButterKnife.bind(this);
    }

    /**
     * Tries the current quantity plus or minus one. updateQuantity rejects values below 1 and
     * values over the limits. For example, pressing decrease at quantity 1 asks for 0, which is
     * refused, so nothing is redrawn. Prices are refreshed only when the new quantity is accepted.
     */
    @OnClick({R.id.increase_btn, R.id.decrease_btn})
    void onQuantityChangeBtnClick(View view) {
        boolean isIncrease = (view.getId() == R.id.increase_btn);
        int current = isIncrease ? 1 : -1;
        int changedQuantity = brandOption.getSubscribeQuantity() + current;
        if (updateQuantity(changedQuantity)) {
            refreshPriceInfo();
        }
    }

    /**
     * Hides any tooltip shown in the nearest FrameLayout ancestor, such as the quantity-limit or
     * period tooltips.
     */
    @Override
    public void clearSelection() {
        SdpToolTipUtil.hideToolTip(findParentFrameLayout());
    }

    private static void setDeliveryPeriodSubscriptionExpendToSixMonth(boolean value) {
        hasSixMonthExpansion = value;
    }

    /**
     * Replaces the shown option and redraws everything. Quantity resets to 1 and both network
     * loads start for quantity 1.
     */
    @Override public void showBrandOption(BrandOptionVO brandOption) {
        this.brandOption = brandOption;
        // Runs before any price or load code so the stored quantity is 1 and the decrease button
        // is disabled. The callbacks started at the end of this method compare against that
        // quantity.
        updateQuantity(1);
        nameText.setText(brandOption.getName());
        // The flag has to be set before createDeliveryPeriodView and the adapter read it for
        // layout choices.
        setDeliveryPeriodSubscriptionExpendToSixMonth(hasManyDeliveryPeriods(brandOption));
        // With four or fewer periods, the button row is fixed at 40 dp and the divider at 1 px. In
        // the expanded case the heights come from the layout instead.
        if (!hasSixMonthExpansion) {
            subscribeDeliveryFrequencyButtonContainer.getLayoutParams().height = WidgetUtil.dpToPx(40);
            subscribeDeliveryFrequencyDivider.getLayoutParams().height = 1;
        }

        // Without subscribe price info, only the price is hidden. The banner, icon,
        // delivery-period list and both loads are all skipped.
        if (brandOption.getSubscribePriceInfo() == null) {
            subscribePrice.setVisibility(View.GONE);
            return;
        }

        SubscribePriceInfoEntity subscribePriceEntity = brandOption.getSubscribePriceInfo();
        // A missing or non-numeric rate becomes 0, which counts as no discount below.
        int discountRate = parseDiscountRate(subscribePriceEntity.getDiscountRate());
        boolean hasCouponDiscount = subscribePriceEntity.hasCouponDiscount();
        // Unit price is the coupon unit price when a coupon applies, otherwise the plain unit
        // price. An empty value hides the bracketed unit-price label.
        boolean hasUnitPrice = !TextUtils.isEmpty(getUnitPriceText(subscribePriceEntity));
        boolean hasDiscount = (discountRate != 0);

        // When a coupon applies, the coupon-discounted price is shown instead of the list price.
        SdpTextUtil.StyleBuilder
                .with(subscribePrice)
                .price(hasCouponDiscount ? subscribePriceEntity.getCouponDiscountedPrice() : subscribePriceEntity.getPrice())
                .applyWithVisibility();
        SdpTextUtil.StyleBuilder
                .with(subscribeUnitPriceText)
                .formattedText(R.string.sdp_str_in_brackets, getUnitPriceText(subscribePriceEntity))
                .applyWithVisibility();
        SdpTextUtil.StyleBuilder
                .with(subscribeCouponDiscountText)
                .text(hasCouponDiscount ? subscribePriceEntity.getCouponDiscountTitle() : null)
                .applyWithVisibility();
        // The company-line copies get the same text as the regular labels. updateCompanyVisibility
        // later decides which of the two sets is shown.
        SdpTextUtil.StyleBuilder
                .with(subscribeCompanyUnitPrice)
                .formattedText(R.string.sdp_str_in_brackets, getUnitPriceText(subscribePriceEntity))
                .apply();
        SdpTextUtil.StyleBuilder
                .with(subscribeCompanyCouponDiscount)
                .text(hasCouponDiscount ? subscribePriceEntity.getCouponDiscountTitle() : null)
                .apply();

        // The discount flag chooses the badge image: the icon URL with a discount, the text-icon
        // URL without one.
        loadSubscriptionIcon(brandOption, hasDiscount);
        // The benefit banner appears only when neither a coupon title nor a unit price will fill
        // the price area.
        if (!hasCouponDiscount && !hasUnitPrice) {
            setSubscribeBannerText(brandOption);
        }

        // A rate of 15, for example, yields the badge text from getDiscountRateText(context, 15,
        // 10, true) and a struck-through original price. This happens only when the second price
        // info exists; otherwise the original price stays hidden.
        if (hasDiscount) {
            subscribeDiscountText.setText(SubscribeSpannableUtil
                    .getDiscountRateText(getContext(), discountRate, 10, true));
            subscribeDiscountText.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.img_subscribe_bedge_bg);
            subscribeDiscountText.setVisibility(VISIBLE);
            if (brandOption.getCoupangPriceInfo() != null) {
                SdpTextUtil.StyleBuilder
                        .with(subscribeOriginalPrice)
                        .price(brandOption.getCoupangPriceInfo().getPrice())
                        .strikeThrough()
                        .applyWithVisibility();
            } else {
                subscribeOriginalPrice.setVisibility(GONE);
            }
        } else {
            subscribeDiscountText.setVisibility(GONE);
            subscribeOriginalPrice.setVisibility(GONE);
        }
        subscribePrice.setVisibility(VISIBLE);

        subscribeDeliveryFrequencyLayout.setVisibility(VISIBLE);
        // The period list is built only when subscription details exist. Building it also selects
        // the default period, which sets selectedDeliveryPeriod.
        if (brandOption.getSubscriptionDetail() != null) {
            subscribeDeliveryFrequencyButtonContainer.setVisibility(VISIBLE);
            subscribeDeliveryFrequencyButtonContainer.addView(createDeliveryPeriodView(brandOption.getSubscriptionDetail()));
        }

        // Both loads use quantity 1 to match the quantity set by updateQuantity(1) above.
        loadQuantityBasedInfo(1);
        loadDeliveryDate(1);
    }

    /**
     * A null list leaves the container as it is. A non-null list, even an empty one, makes the
     * container visible and adds a vertical RecyclerView of promotion rows.
     */
    @Override public void showPromotions(List<SubscriptionPromotion> subscriptionPromotions) {
        if (subscriptionPromotions != null) {
            subscribePromotionLayoutContainer.setVisibility(VISIBLE);
            subscribePromotionLayoutContainer.addView(createPromotionView(subscriptionPromotions));
        }
    }

    private RecyclerView createPromotionView(List<SubscriptionPromotion> subscriptionPromotions) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new SubscribePromotionDescriptionAdapter(subscriptionPromotions));
        return recyclerView;
    }

    /**
     * Binds each SubscriptionPromotion to a row showing its promotion detail and cash amount as
     * spanned text.
     */
    private class SubscribePromotionDescriptionAdapter extends RecyclerView.Adapter {
        private final List<SubscriptionPromotion> promotions;

        public  SubscribePromotionDescriptionAdapter(List<SubscriptionPromotion> promotions) {
            this.promotions = promotions;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createPromotionViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindPromotionViewHolder((TextPromotionDescriptionViewHolder) holder, position);
        }

        @Override public int getItemCount() {
            return promotions.size();
        }

        public TextPromotionDescriptionViewHolder createPromotionViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sdp_subscription_promotion_text, parent, false);

            return new TextPromotionDescriptionViewHolder(itemView);
        }

        public void bindPromotionViewHolder(TextPromotionDescriptionViewHolder holder, int position) {
            SubscriptionPromotion subscriptionPromotion = promotions.get(position);

            TextAttributeVO benefitDescription = subscriptionPromotion.getPromotionDetail();
            TextAttributeVO cashAmount = subscriptionPromotion.getCashAmount();

            // A null attribute leaves that TextView unchanged rather than clearing it.
            if(benefitDescription != null) {
                holder.descriptionText.setText(SpannedUtil.toSpanned(benefitDescription));
            }

            if(cashAmount != null) {
                holder.cashAmountText.setText(SpannedUtil.toSpanned(cashAmount));
            }
        }
    }

    /**
     * Static so it can be called without a view instance. It returns true only for more than four
     * periods, so exactly four keeps the single-row layout. Missing details or a missing list
     * count as false.
     */
    public static boolean hasManyDeliveryPeriods(BrandOptionVO brandOption) {
        SubscriptionDetailVO subscriptionDetailVo = brandOption.getSubscriptionDetail();
        if (subscriptionDetailVo != null) {
            List<SubscriptionDetailVO.DeliveryPeriod> deliveryPeriods = subscriptionDetailVo.getDeliveryPeriods();
            return (deliveryPeriods != null && 4 < deliveryPeriods.size());
        }
        return false;
    }

    /**
     * Returns true and stores the quantity only when it passes the limits; otherwise it shows a
     * message and leaves the stored quantity unchanged. Two limits exist: the per-person buyable
     * quantity, where -1 means none, and the remaining stock.
     */
    private boolean updateQuantity(int quantity) {
        if (quantity < 1) {
            return false;
        }

        int remainCount = brandOption.getRemainCount();
        int buyableQuantityPerPerson = getBuyableQuantity();

        // The per-person limit is checked only when it is set and lower than the stock. For
        // example, with buyable 3 and remain 10, asking for 4 is refused with the limit message.
        // Quantities up to 3 pass, since they cannot exceed the stock either.
        if (buyableQuantityPerPerson < remainCount && buyableQuantityPerPerson != -1) {
            if (quantity > buyableQuantityPerPerson) {
                // A non-empty limit description is shown as a tooltip anchored to the quantity
                // text. Otherwise a toast is formatted with the numeric limit.
                String quantityLimitDescription = (brandOption.getSubscriptionDetail() != null)
                        ? brandOption.getSubscriptionDetail().getQuantityLimitDescriptions() : "";

                if (StringUtil.isEmpty(quantityLimitDescription)) {
                    ToastUtil.show(getContext(),
                            String.format(getResources().getString(com.telvilia.mobile.commonui.R.string.msg_option_max_per_person_error), buyableQuantityPerPerson),
                            false);
                } else {
                    ToolTipVO toolTipVo = new ToolTipVO()
                            .withText(quantityLimitDescription)
                            .withArrowImageResource(com.telvilia.mobile.commonui.R.drawable.triangle_toast_popup_small)
                            .withTextColor(Color.parseColor("#111111"))
                            .withTextSize(11)
                            .withBackground(com.telvilia.mobile.commonui.R.drawable.common_bg_msg_box_subscription_frequency)
                            .withLayoutParamsWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                            .withLayoutParamsHeight(WidgetUtil.dpToPx(40))
                            .withMarginRight(WidgetUtil.dpToPx(16));

                    SdpToolTipUtil.showToolTip(toolTipVo, quantityText, findParentFrameLayout());
                }

                return false;
            }
        } else if (quantity > remainCount) {
            ToastUtil.show(getContext(),
                    String.format(SdpUtil.getString(R.string.sdp_brand_remain_count_format), brandOption.getRemainCount()),
                    false);

            return false;
        }

        // The decrease button is disabled at quantity 1, matching the lower bound enforced above.
        decreaseBtn.setEnabled(quantity != 1);
        brandOption.setSubscribeQuantity(quantity);
        quantityText.setText(String.valueOf(quantity));
        return true;
    }

    /**
     * Draws the list price times quantity at once, then asks for a quantity-based coupon price
     * that may overwrite it, from cache or after the request returns.
     */
    private void refreshPriceInfo() {
        int subscribeQuantity = brandOption.getSubscribeQuantity();
        setBasePriceInfo(subscribeQuantity);
        loadQuantityBasedInfo(subscribeQuantity);
    }

    /**
     * Both price infos are required. If either is missing, nothing is redrawn, not even the
     * unit-price labels.
     */
    private void setBasePriceInfo(int quantity) {
        if (brandOption.getCoupangPriceInfo() == null || brandOption.getSubscribePriceInfo() == null) {
            return;
        }

        // Plain multiplication of the per-unit price. For example, 9900 at quantity 3 shows 29700,
        // without any coupon; applyCouponPrice may replace it later.
        SdpTextUtil.StyleBuilder.with(subscribePrice)
                .price(brandOption.getSubscribePriceInfo().getPrice() * quantity)
                .applyWithVisibility();

        SdpTextUtil.StyleBuilder.with(subscribeOriginalPrice)
                .price(brandOption.getCoupangPriceInfo().getPrice() * quantity)
                .strikeThrough()
                .apply();
        SdpTextUtil.StyleBuilder.with(subscribeUnitPriceText)
                .formattedText(R.string.sdp_str_in_brackets, getUnitPriceText(brandOption.getSubscribePriceInfo()))
                .apply();
        SdpTextUtil.StyleBuilder.with(subscribeCompanyUnitPrice)
                .formattedText(R.string.sdp_str_in_brackets, getUnitPriceText(brandOption.getSubscribePriceInfo()))
                .apply();
    }

    /**
     * Looks up cached delivery info for the quantity before making a request. It returns at once
     * when the option has no delivery URL.
     */
    private void loadDeliveryDate(final int quantity) {
        if (StringUtil.isEmpty(brandOption.getDeliveryUrl())) {
            return;
        }

        DeliveryDateInfo subscribeDeliveryDateInfo = brandOption.getSubscribeDeliveryDateInfo(quantity);
        if (subscribeDeliveryDateInfo != null) {
            showDeliveryDate(subscribeDeliveryDateInfo);
            return;
        }

        // Appends with "&", so the delivery URL is expected to already carry a query string.
        String requestUrl = brandOption.getDeliveryUrl() + "&quantity=" + quantity + "&isSubscribe=true";
        SdpRequest.Builder.create()
                .url(requestUrl)
                .responseClass(PdpRocketDeliveryInfoJson.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object responseData) {
                        // The callback acts only on a DeliveryDateInfo. Any other response object
                        // is dropped without a message.
                        if (!(responseData instanceof DeliveryDateInfo)) {
                            return;
                        }

                        DeliveryDateInfo deliveryDateInfo = (DeliveryDateInfo) responseData;
                        // Drops a response for a different vendor item, for example one that
                        // arrives after showBrandOption switched options.
                        if (!brandOption.getVendorItemId().equals(deliveryDateInfo.getVendorItemId())) {
                            return;
                        }

                        deliveryDateInfo.setSubscribe(true);

                        // A reported quantity of zero or less is cached under quantity 1.
                        int receivedQuantity = deliveryDateInfo.getQuantity() > 0
                                ? deliveryDateInfo.getQuantity() : 1;

                        // Caching happens before the quantity check below, so a response that is
                        // too late to draw is still reused by a later lookup.
                        brandOption.addSubscribeDeliveryDateInfo(receivedQuantity, deliveryDateInfo);

                        int currentQuantity = brandOption.getSubscribeQuantity();
                        // Draws only if the user has not changed the quantity since the request
                        // started.
                        if (currentQuantity != quantity) {
                            return;
                        }

                        showDeliveryDate(deliveryDateInfo);
                    }
                }).build().execute(networkHelper);
    }

    /**
     * Only quantity-1 info updates the company line, so delivery info for other quantities changes
     * nothing on screen.
     */
    private void showDeliveryDate(DeliveryDateInfo deliveryDateInfo) {
        if (deliveryDateInfo.getQuantity() == 1) {
            hasHighlightCompany = CollectionUtil.isNotEmpty(deliveryDateInfo.getHighlightCompanyName());
            SdpTextUtil.setTextAttributes(subscribeDeliveryCompany, deliveryDateInfo.getHighlightCompanyName());
            updateCompanyVisibility();
        }
    }

    /**
     * Looks up the cached coupon price for this quantity. If it is missing, requests the whole
     * quantity-based list and caches it.
     */
    private void loadQuantityBasedInfo(final int quantity) {
        if (StringUtil.isEmpty(brandOption.getQuantityBasedInfoSubsUrl())) {
            return;
        }

        PdpQuantityBasedInfo quantityBasedInfo = brandOption.getSubscribeQuantityBaseInfo(quantity);
        if (quantityBasedInfo != null) {
            applyCouponPrice(quantityBasedInfo);
            return;
        }

        // The remaining count is joined straight onto the base URL, with no separator, so the base
        // URL ends where that value belongs. Quantity follows as its own parameter.
        final String requestUrl = brandOption.getQuantityBasedInfoSubsUrl()
                + brandOption.getRemainCount()
                + "&quantity="
                + quantity;
        // Captured when the request starts, so the callback can tell whether the option was
        // replaced while it was in flight.
        final String vendorItemId = brandOption.getVendorItemId();
        SdpRequest.Builder.create()
                .url(requestUrl)
                .responseClass(PdpQuantityBasedInfoJsonCommentList.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object responseData) {
                        if (!(responseData instanceof PdpQuantityBasedInfoList)) {
                            return;
                        }

                        // Unlike loadDeliveryDate, this compares the id captured at request time
                        // with the current option's id.
                        if (!vendorItemId.equals(brandOption.getVendorItemId())) {
                            return;
                        }

                        List<PdpQuantityBasedInfo> quantityBasedInfoList = ((PdpQuantityBasedInfoList) responseData).getQuantityBasedInfos();
                        // The whole list is cached, so later quantity changes may find their entry
                        // without another request.
                        brandOption.addSubscribeQuantityBasedInfos(quantityBasedInfoList);
                        int currentQuantity = brandOption.getSubscribeQuantity();
                        // If the quantity changed, the cached list is kept but nothing is drawn,
                        // because a price for the wrong quantity would otherwise overwrite the
                        // current one.
                        if (currentQuantity != quantity) {
                            return;
                        }

                        PdpQuantityBasedInfo quantityBasedInfo = brandOption.getSubscribeQuantityBaseInfo(quantity);
                        if (quantityBasedInfo != null) {
                            applyCouponPrice(quantityBasedInfo);
                        }
                    }
                }).build().execute(networkHelper);
    }

    /**
     * A coupon price above zero replaces the total price and fills both sets of coupon and
     * unit-price labels. updateCompanyVisibility then picks which set is visible.
     */
    private void applyCouponPrice(PdpQuantityBasedInfo quantityBasedInfo) {
        if (quantityBasedInfo.getSubscriptionCouponPrice() > 0) {
            SdpTextUtil.StyleBuilder.with(subscribePrice)
                    .price(quantityBasedInfo.getSubscriptionCouponPrice())
                    .applyWithVisibility();
            SdpTextUtil.StyleBuilder.with(subscribeUnitPriceText)
                    .formattedText(R.string.sdp_str_in_brackets, quantityBasedInfo.getSubscriptionCouponUnitPrice())
                    .apply();
            SdpTextUtil.StyleBuilder.with(subscribeCouponDiscountText)
                    .text(quantityBasedInfo.getSubscriptionCouponPriceTitle())
                    .apply();

            SdpTextUtil.StyleBuilder.with(subscribeCompanyUnitPrice)
                    .formattedText(R.string.sdp_str_in_brackets, quantityBasedInfo.getSubscriptionCouponUnitPrice())
                    .apply();
            SdpTextUtil.StyleBuilder.with(subscribeCompanyCouponDiscount)
                    .text(quantityBasedInfo.getSubscriptionCouponPriceTitle())
                    .apply();
            updateCompanyVisibility();

        } else {
            // A zero or negative coupon price hides both coupon titles and leaves the price from
            // setBasePriceInfo in place.
            subscribeCouponDiscountText.setVisibility(GONE);
            subscribeCompanyCouponDiscount.setVisibility(GONE);
        }
    }

    /**
     * The two label pairs are exclusive. With a highlighted company, only the company-line pair
     * can show; without one, only the regular pair. In either case a label with empty text stays
     * hidden.
     */
    private void updateCompanyVisibility() {
        if (hasHighlightCompany) {
            subscribeCouponDiscountText.setVisibility(GONE);
            subscribeUnitPriceText.setVisibility(GONE);
            subscribeCompanyCouponDiscount.setVisibility(StringUtil.isEmptyText(subscribeCompanyCouponDiscount.getText()) ? GONE : VISIBLE);
            subscribeCompanyUnitPrice.setVisibility(StringUtil.isEmptyText(subscribeCompanyUnitPrice.getText()) ? GONE : VISIBLE);
        } else {
            subscribeCouponDiscountText.setVisibility(StringUtil.isEmptyText(subscribeCouponDiscountText.getText()) ? GONE : VISIBLE);
            subscribeUnitPriceText.setVisibility(StringUtil.isEmptyText(subscribeUnitPriceText.getText()) ? GONE : VISIBLE);
            subscribeCompanyCouponDiscount.setVisibility(GONE);
            subscribeCompanyUnitPrice.setVisibility(GONE);
        }
    }

    /**
     * Chooses the coupon unit price when a coupon discount exists, so the unit price always
     * matches the price shown.
     */
    private String getUnitPriceText(SubscribePriceInfoEntity subscribePriceEntity) {
        return subscribePriceEntity.hasCouponDiscount()
                ? subscribePriceEntity.getCouponUnitPrice() : subscribePriceEntity.getUnitPrice();
    }

    /**
     * For example, "15" gives 15, while null gives 0. A value that cannot be parsed, such as one
     * with a trailing sign, is logged and also gives 0.
     */
    private int parseDiscountRate(String discountRate) {
        int parsedDiscountRate = 0;
        try {
            if (discountRate != null) {
                parsedDiscountRate = Integer.parseInt(discountRate);
            }
        } catch (NumberFormatException e) {
            L.log(getContext(), "discountRate parsing exception occurs!");
        }
        return parsedDiscountRate;
    }

    /**
     * Does nothing when the option has no subscription badge.
     */
    private void loadSubscriptionIcon(BrandOptionVO brandOptionVO, boolean isValidDiscountRate) {
        if (brandOptionVO.getSubscriptionBadge() == null) {
            return;
        }

        final String textSubscriptionIconUrl = brandOptionVO.getSubscriptionBadge().getSubscriptionIconTextUrl();
        final String iconSubscriptionIconUrl = brandOptionVO.getSubscriptionBadge().getSubscriptionIconUrl();
        // The discounted case loads the icon URL, and the other case loads the text-icon URL.
        ImageLoader.getInstance()
                .load(isValidDiscountRate ? iconSubscriptionIconUrl : textSubscriptionIconUrl, subscribeIcon, 0);
    }

    /**
     * Fills the benefit banner from the first two benefit descriptions. The first styles the
     * banner text, and the second styles the link and gives its help URL.
     */
    private void setSubscribeBannerText(BrandOptionVO brandOptionVO) {
        if (brandOptionVO.getSubscriptionDetail() == null || brandOptionVO.getSubscriptionDetail().getBenefitDescriptions() == null) {
            return;
        }

        final List<TextAttributeVO> benefitDescriptions = brandOptionVO.getSubscriptionDetail().getBenefitDescriptions();
        // Fewer than two descriptions leave the banner hidden, because both index 0 and index 1
        // are read below.
        if (benefitDescriptions.size() < 2) {
            return;
        }

        subscribeBannerText.setText(benefitDescriptions.get(0).getText());
        // Each color string must be in a form Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        subscribeBannerText.setTextColor(Color.parseColor(benefitDescriptions.get(0).getColor()));
        subscribeBannerText.setTextSize(benefitDescriptions.get(0).getSize());
        subscribeBannerText.setTypeface(null, benefitDescriptions.get(0).isBold() ? Typeface.BOLD : Typeface.NORMAL);

        subscribeBannerMoreLink.setText(benefitDescriptions.get(1).getText());
        subscribeBannerMoreLink.setTextColor(Color.parseColor(benefitDescriptions.get(1).getColor()));
        subscribeBannerMoreLink.setTextSize(benefitDescriptions.get(1).getSize());
        subscribeBannerMoreLink.setTypeface(null, benefitDescriptions.get(1).isBold() ? Typeface.BOLD : Typeface.NORMAL);
        // Opens the second description's help URL in a web view inside the activity found from
        // this view's Context.
        subscribeBannerMoreLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewIntentHandler.startWebView(ActivityUtil.getActivity(getContext()), benefitDescriptions.get(1).getHelpUrl(), "0");

            }
        });
        subscribeBannerLayout.setVisibility(VISIBLE);
    }

    /**
     * Without subscription details the per-person limit is 1. A value of -1 from the details means
     * updateQuantity applies only the stock limit.
     */
    private int getBuyableQuantity() {
        if (brandOption.getSubscriptionDetail() == null) {
            return 1;
        }
        return brandOption.getSubscriptionDetail().getBuyableQuantityPerPerson();
    }

    /**
     * Overload mapping true to VISIBLE and false to GONE, never INVISIBLE.
     */
    @Override
    public void setVisibility(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Walks up the ancestors and returns the nearest FrameLayout, which tooltips are attached to.
     * It returns null when no ancestor is a FrameLayout.
     */
    private FrameLayout findParentFrameLayout() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof FrameLayout) {
                return (FrameLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Builds the period list to fill its container. Constructing the adapter also selects the
     * default period.
     */
    private RecyclerView createDeliveryPeriodView(SubscriptionDetailVO subscriptionDetailVo) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setHasFixedSize(false);
        // A three-column vertical grid when there are more than four periods, otherwise one
        // horizontal row.
        if (hasSixMonthExpansion) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        recyclerView.setAdapter(new SubscribeDeliveryPeriodAdapter(subscriptionDetailVo));

        return recyclerView;
    }

    /**
     * Adds the current option to the subscription cart right away, using the selected period. The
     * listener is called only after a successful add; on failure nothing reaches the listener.
     */
    @Override
    public void setAddCartListener(final SubAddCartListener listener) {
        int quantity = brandOption.getSubscribeQuantity();
        // A quantity of zero or less shows an error toast and stops before the cart handler is
        // created.
        if (quantity <= 0) {
            ToastUtil.show(getContext(), SdpUtil.getString(com.telvilia.mobile.commonui.R.string.msg_sdp_quantity_error), false);
            return;
        }

        // Returns without any message when no period has been selected, for example when the
        // option had no subscription details.
        if (selectedDeliveryPeriod == null) {
            return;
        }
        // The period value must be a numeric string, or Integer.valueOf throws
        // NumberFormatException.
        int serviceIntervalDays = Integer.valueOf(selectedDeliveryPeriod.getValue());
        String serviceIntervalUnit = selectedDeliveryPeriod.getDeliveryPeriodUnit();

        SubscriptionCartHandler subscriptionCartHandler =
                ModuleManager.get(SubscriptionModule.SUBSCRIPTION_MODEL_FACTORY)
                        .createCartHandler(ActivityUtil.getActivity(getContext()), new SubscriptionCartHandler.Callback() {
                            @Override
                            public void onCartResult(boolean success, String message) {
                                if (success) {
                                    listener.onSubAddCartFinished();
                                }
                            }
                        });

        // Product id, vendor item, title and search keyword come from the shared SdpModel, not
        // from brandOption. Only the quantity and the period come from this view.
        subscriptionCartHandler.addToCart(
                sdpModel.getInitialProductId(),
                sdpModel.selectedVendorItemId,
                quantity,
                serviceIntervalDays,
                serviceIntervalUnit,
                sdpModel.getSelectedVendorItem().getTitle(),
                sdpModel.initParams.searchKeyword,
                "PDP");
    }

    /**
     * Shows one button per delivery period and keeps exactly one marked as default, which is also
     * the outer selectedDeliveryPeriod. It lays the buttons out in the row or grid chosen by
     * hasSixMonthExpansion.
     */
    private class SubscribeDeliveryPeriodAdapter extends RecyclerView.Adapter {
        private final List<SubscriptionDetailVO.DeliveryPeriod> deliveryPeriods;
        /**
         * The first default-period tooltip waits 350 ms. Later ones, after a rebind from a tap,
         * wait 50 ms.
         */
        private int tooltipDelay;
        private int defaultPeriodIndex;
        private int itemWidth;

        /**
         * Order matters here. The copies must exist before selectDefaultPeriod marks one, and
         * calculateItemWidth reads getItemCount, which depends on the copied list.
         */
        public SubscribeDeliveryPeriodAdapter(SubscriptionDetailVO subscriptionDetailVo) {
            tooltipDelay = 350;
            // The isDefault flags are set on the objects that copy() returns, not on the elements
            // of the detail's own list.
            deliveryPeriods = copyDeliveryPeriods(subscriptionDetailVo.getDeliveryPeriods());
            // The index is searched in the original list. The copies keep the same order, so the
            // index applies to them too.
            defaultPeriodIndex = findPeriodIndex(subscriptionDetailVo.getDeliveryPeriods(),
                    subscriptionDetailVo.getMostCommonPeriodValue());
            // Marks the default period and sets the outer selectedDeliveryPeriod, so a period is
            // selected before any tap.
            selectDefaultPeriod();
            itemWidth = calculateItemWidth();
        }

        /**
         * A null source gives an empty list.
         */
        private List<SubscriptionDetailVO.DeliveryPeriod> copyDeliveryPeriods(List<SubscriptionDetailVO.DeliveryPeriod> original) {
            List<SubscriptionDetailVO.DeliveryPeriod> deliveryPeriods = new ArrayList<>();
            if (original == null) {
                return deliveryPeriods;
            }
            for (SubscriptionDetailVO.DeliveryPeriod deliveryPeriod : original) {
                deliveryPeriods.add(deliveryPeriod.copy());
            }
            return deliveryPeriods;
        }

        private void selectDefaultPeriod() {
            // Falls back to index 0 when the found index is out of range.
            int selectedIndex = isDefaultIndexValid() ? defaultPeriodIndex : 0;
            deliveryPeriods.get(selectedIndex).setIsDefault(true);

            selectedDeliveryPeriod = deliveryPeriods.get(selectedIndex);
        }

        /**
         * findPeriodIndex returns either a found index or 0, so this check matters mainly when the
         * list is empty.
         */
        private boolean isDefaultIndexValid() {
            return defaultPeriodIndex >= 0 && defaultPeriodIndex < deliveryPeriods.size();
        }

        /**
         * Splits the device width, minus 36 dp and the 7 dp gaps, among the buttons.
         */
        private int calculateItemWidth() {
            if (hasSixMonthExpansion) {
                // In the grid, three columns have two gaps. For example, a width of 1080 px, with
                // 36 dp at 108 px and 7 dp at 21 px, gives (1080 - 108 - 42) / 3 = 310 px.
                return (DeviceInfoSharedPref.getDeviceWidth()
                        - WidgetUtil.dpToPx(72 / 2)
                        - WidgetUtil.dpToPx(7) * 2)
                        / 3;
            } else {
                // In the single row, all items share the width with count minus one gaps. With the
                // same numbers and four items this gives (1080 - 108 - 63) / 4 = 227 px, using
                // integer division.
                return (DeviceInfoSharedPref.getDeviceWidth()
                        - WidgetUtil.dpToPx(72 / 2)
                        - ((getItemCount() - 1) * WidgetUtil.dpToPx(7)))
                        / getItemCount();
            }
        }

        /**
         * Returns the first index whose value parses to the given number. For example, values "7",
         * "14", "30" and a target of 14 give 1. Entries that cannot be parsed are logged and
         * skipped, and no match gives 0.
         */
        private int findPeriodIndex(List<SubscriptionDetailVO.DeliveryPeriod> source, int value) {
            if (source != null) {
                for (int i = 0; i < source.size(); i++) {
                    try {
                        Integer period = Integer.valueOf(Integer.parseInt(source.get(i).getValue()));
                        // The Integer is unboxed for this comparison, so it compares numbers, not
                        // references.
                        if (period == value) {
                            return i;
                        }
                    } catch (NumberFormatException e) {
                        L.log(getContext(), "NumberFormatException occurs when parsing period value!");
                    }
                }
            }
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createDeliveryPeriodViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindDeliveryPeriodViewHolder((TextOptionViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return deliveryPeriods.size();
        }

        public TextOptionViewHolder createDeliveryPeriodViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.idp_subscription_delivery_period_button, parent, false);

            return new TextOptionViewHolder(itemView);
        }

        /**
         * Binds the title, the selected state, the size and margins, and the tooltip for the
         * default period. All buttons are rebound whenever selectPeriod calls
         * notifyDataSetChanged.
         */
        public void bindDeliveryPeriodViewHolder(final TextOptionViewHolder holder, final int position) {
            final SubscriptionDetailVO.DeliveryPeriod deliveryPeriod = deliveryPeriods.get(position);
            holder.titleText.setText(deliveryPeriod.getTitle());
            // The default flag doubles as the selected flag.
            holder.buttonLayout.setSelected(deliveryPeriod.isDefault());
            holder.titleText.setTypeface(null, Typeface.NORMAL);
            holder.titleText.setTextColor(Color.parseColor("#111111"));
            // The position is read when the click happens, because the bound position can be stale
            // after rebinding.
            holder.buttonLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPeriod(holder.getAdapterPosition());
                }
            });

            // Heights are 34 dp in the grid and 40 dp in the row, matching the 40 dp container set
            // in showBrandOption.
            final int height = hasSixMonthExpansion ? 34 : 40;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, WidgetUtil.dpToPx(height));

            if (hasSixMonthExpansion) {
                // The last item gets no right margin. Top and bottom margins of 7 are passed
                // without dp conversion.
                layoutParams.setMargins(0, 7, WidgetUtil.dpToPx(position == deliveryPeriods.size() - 1 ? 0 : 7), 7);
            } else {
                layoutParams.setMargins(0, 0, WidgetUtil.dpToPx(position == deliveryPeriods.size() - 1 ? 0 : 7), 0);
            }
            // The precomputed width overrides the WRAP_CONTENT given to the constructor.
            layoutParams.width = itemWidth;
            holder.buttonLayout.setLayoutParams(layoutParams);

            // Only the default item drives the tooltip. With a message it shows after the delay;
            // without one, any open tooltip is hidden.
            final String tooltipMessage = deliveryPeriod.getTooltipMessage();
            if (deliveryPeriod.isDefault()) {
                if (StringUtil.isNotEmpty(tooltipMessage)) {
                    // This post belongs to the outer view, so it runs on the UI thread once the
                    // layout has had time to place holder.itemView, which the tooltip anchors to.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToolTipVO toolTipVo = new ToolTipVO()
                                    .withText(tooltipMessage)
                                    .withArrowImageResource(com.telvilia.mobile.commonui.R.drawable.triangle_toast_popup_small)
                                    .withTextColor(Color.parseColor("#111111"))
                                    .withBackground(com.telvilia.mobile.commonui.R.drawable.common_bg_msg_box_subscription_frequency)
                                    .withLayoutParamsWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                                    .withLayoutParamsHeight(WidgetUtil.dpToPx(32))
                                    .withMarginRight(WidgetUtil.dpToPx(16));

                            SdpToolTipUtil.showToolTip(toolTipVo, holder.itemView, findParentFrameLayout());
                        }
                    }, tooltipDelay);

                    // After the first scheduled tooltip, later ones after a tap use the shorter
                    // delay.
                    tooltipDelay = 50;
                } else {
                    // Posted rather than called directly, so the hide runs after the current bind
                    // pass.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            SdpToolTipUtil.hideToolTip(findParentFrameLayout());
                        }
                    });
                }
            }
        }

        /**
         * Moves the single default flag to the tapped period and rebinds every button.
         */
        private void selectPeriod(int position) {
            // Guards against NO_POSITION (-1), which getAdapterPosition returns for a holder not
            // currently bound.
            if (position < 0 || position >= deliveryPeriods.size()) {
                return;
            }

            // Clears every flag, not just the first, so exactly one period is marked afterwards.
            for (int i = 0; i < deliveryPeriods.size(); i++) {
                final SubscriptionDetailVO.DeliveryPeriod prevDeliveryPeriod = deliveryPeriods.get(i);
                if (prevDeliveryPeriod.isDefault()) {
                    prevDeliveryPeriod.setIsDefault(false);
                }
            }
            deliveryPeriods.get(position).setIsDefault(true);

            // This field is what setAddCartListener uses as the delivery interval.
            selectedDeliveryPeriod = deliveryPeriods.get(position);

            // A full rebind updates every button's selected state and runs the tooltip logic for
            // the new default.
            notifyDataSetChanged();
        }
    }
}
