/*
 * Shows one subscription option of a product: its name, prices, discount badge, benefit banner,
 * delivery-period chooser, promotions and a quantity picker, and sends the chosen quantity and
 * period to the subscription cart. Views are bound in onFinishInflate, and show fills them from a
 * vendor item VO that every later call reads. Picker taps go through onQuantityChanged to
 * applyQuantity, which checks stock and per-person limits, and then to refreshForQuantity, which
 * redraws prices and the handle bar from the quantity-specific data. The period adapter writes the
 * chosen period back into selectedPeriod, and the cart request and buyable limit both depend on
 * it. A static expanded flag, set by show before the period list is built, switches every period
 * layout between a three-column grid and a single row.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.graphics.Typeface;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ToolTipVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.malfunction.MalfunctionManager;
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.cart.common.module.SubscriptionCartHandler;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSnsPeriodVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SubscriptionPromotion;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.view.SubAddCartListener;
import com.telvilia.mobile.domain.sdp.widget.RdsSdpTooltipUtil;
import com.telvilia.mobile.domain.sdp.widget.SdpToolTipUtil;
import com.telvilia.mobile.domain.sdp.widget.viewholder.TextOptionViewHolder;
import com.telvilia.mobile.domain.sdp.widget.viewholder.TextPromotionDescriptionViewHolder;
import com.telvilia.mobile.domain.webview.common.landing.WebViewIntentHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.QuantityPicker;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionSelectedOptionView extends RelativeLayout implements SubscriptionSelectedOptionInterface {

    /**
     * Static, so every instance of this view in the process shares it. show sets it from
     * hasManyDeliveryPeriods before building the period list, and createDeliveryPeriodView,
     * calculateItemWidth and onBindViewHolder all read it.
     */
    private static boolean deliveryPeriodExpanded;
    @BindView(R2.id.rds_cart_count_picker)
    QuantityPicker rdsQuantityPicker;
    @BindView(R2.id.name_text)
    TextView nameText;
    @BindView(R2.id.discount_rate_text)
    TextView discountRateText;
    @BindView(R2.id.original_price_text)
    TextView originalPriceText;
    @BindView(R2.id.sales_price_text)
    TextView salesPriceText;
    @BindView(R2.id.sales_unit_price_text)
    TextView salesUnitPriceText;
    @BindView(R2.id.final_price_text)
    TextView finalPriceText;
    @BindView(R2.id.coupon_price_label)
    TextView couponPriceLabel;
    @BindView(R2.id.sns_salse_price_label)
    TextView salesPriceLabel;
    @BindView(R2.id.coupon_price_text)
    TextView couponPriceText;
    @BindView(R2.id.option_description)
    HandleBarExtraListView handleBarExtraListView;
    @BindView(R2.id.final_unit_price_text)
    TextView finalUnitPriceText;
    @BindView(R2.id.final_price_label)
    TextView finalPriceLabel;
    @BindView(R2.id.subscribe_delivery_frequency)
    RelativeLayout subscribeDeliveryFrequencyLayout;
    @BindView(R2.id.subscribe_delivery_frequency_button_container)
    RelativeLayout subscribeDeliveryFrequencyButtonContainer;
    @BindView(R2.id.subscribe_delivery_company)
    TextView subscribeDeliveryCompany;
    @BindView(R2.id.subscribe_banner_layout)
    LinearLayout subscribeBannerLayout;
    @BindView(R2.id.subscribe_banner_more_link)
    TextView subscribeBannerMoreLink;
    @BindView(R2.id.subscribe_banner_text)
    TextView subscribeBannerText;
    @BindView(R2.id.subscribe_discount_text)
    TextView subscribeDiscountText;
    @BindView(R2.id.subscribe_delivery_frequency_divider)
    ImageView subscribeDeliveryFrequencyDivider;
    @BindView(R2.id.subscribe_promotion_layout_container)
    RelativeLayout subscribePromotionLayoutContainer;
    @BindView(R2.id.subscribe_icon)
    ImageView subscribeIcon;
    /**
     * Called only from refreshForQuantity, and only when the vendor item has no quantity-based
     * data for the requested quantity.
     */
    @Nullable
    private OnQuantityChangeListener quantityChangeListener;
    /**
     * Null until a SubscribeDeliveryPeriodAdapter is constructed, which picks a default period. It
     * is then replaced on every period tap, and it drives both getBuyableQuantity and the cart
     * request.
     */
    @Nullable
    private SdpSnsPeriodVO selectedPeriod;
    /**
     * An empty VO until show replaces it, so reset or setPrice called before show work on empty
     * data.
     */
    @NonNull
    private SdpVendorItemVO vendorItem = new SdpVendorItemVO();
    /**
     * Looked up once in the constructor by the activity key taken from the context, and used only
     * to build the cart request.
     */
    @NonNull
    private final SdpModel sdpModel;

    /**
     * Returns the selected period's per-person limit, or 1 when no period is chosen yet or the
     * period gives no limit. For example, a period limit of 5 allows up to 5, but before any
     * period exists only 1 passes applyQuantity.
     */
    private int getBuyableQuantity() {
        if (selectedPeriod != null && selectedPeriod.getBuyableQuantity() != null) {
            return selectedPeriod.getBuyableQuantity();
        }
        return 1;
    }

    /**
     * Only used to measure the picker's width in adjustPriceLayout.
     */
    private View getQuantityView() {
        return rdsQuantityPicker;
    }

    public SubscriptionSelectedOptionView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        sdpModel = InstanceManager.getModel(SdpUtil.getActivityKey(context));
    }
    @NonNull
    private RecyclerView createDeliveryPeriodView(@NonNull final List<SdpSnsPeriodVO> periods) {
        final RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                      ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setHasFixedSize(false);
        if (deliveryPeriodExpanded) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        recyclerView.setAdapter(new SubscribeDeliveryPeriodAdapter(periods));
        return recyclerView;
    }

    @NonNull
    private RecyclerView createPromotionView(@NonNull final List<SubscriptionPromotion> promotions) {
        final RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new SubscribePromotionDescriptionAdapter(promotions));
        return recyclerView;
    }

    @Nullable
    private FrameLayout findParentFrameLayout() {
        ViewParent viewParent = getParent();
        for (;;) {
            if (viewParent == null) {
                return null;
            }
            if (viewParent instanceof FrameLayout) {
                return (FrameLayout) viewParent;
            }
            viewParent = viewParent.getParent();
        }
    }

    @Nullable
    private List<TextAttributeVO> selectUnitPriceAttributes(@NonNull final SdpVendorItemVO vendorItem,
                                                            @NonNull final PriceExpressionDTO priceDto) {
        if (vendorItem.getSubscribeInfo() == null) {
            return null;
        }
        return vendorItem.getSubscribeInfo().isHasCouponDiscount() ? priceDto.getCouponUnitPrice()
                                                                   : priceDto.getFinalUnitPrice();
    }

    /**
     * The last arrangement applied by adjustPriceLayout (0, 1 or 2). It starts at 0, so if the
     * first computed mode is also 0 the inflated layout stays untouched.
     */
    private int priceLayoutMode = 0;


    /**
     * Fields are bound here, so none of them can be used before onFinishInflate. The plus and
     * minus buttons only request value ± 1, and the picker shows a new value only when
     * applyQuantity accepts it and calls setValue. The literal-change callbacks return false.
     */
    private void setupQuantityPicker() {
        ButterKnife.bind(this);

        rdsQuantityPicker.setVisibility(View.VISIBLE);
        rdsQuantityPicker.setListener(new QuantityPicker.QuantityPickerListener() {
            @Override
            public void onInputClicked(@NonNull QuantityPicker view) {
            }

            @Override
            public void onValueStateChanged(@NonNull QuantityPicker view, int valueState) {
            }

            @Override
            public boolean onValueChangeRequested(@NonNull QuantityPicker view, int literalValue, int literalValueState) {
                return false;
            }

            @Override
            public boolean onLiteralValueChangeRequested(@NonNull QuantityPicker view, int literalValue, int literalValueState) {
                return false;
            }

            @Override
            public void onPlusClicked(@NonNull QuantityPicker view) {
                onQuantityChanged(view.getValue() + 1);
            }

            @Override
            public void onMinusClicked(@NonNull QuantityPicker view) {
                onQuantityChanged(view.getValue() - 1);
            }
        });
    }


    /**
     * True only for more than four periods. For example, 5 periods gives the three-column grid,
     * while 4 periods gives the horizontal row.
     */
    public static boolean hasManyDeliveryPeriods(@NonNull final SdpVendorItemVO vendorItem) {
        return vendorItem.getSubscribeInfo() != null
               && vendorItem.getSubscribeInfo().getPeriods() != null &&
               vendorItem.getSubscribeInfo().getPeriods().size() > 4;
    }

    /**
     * When the quantity has no matching data, the listener is told and every text keeps its old
     * value. Otherwise the delivery company text is set only if present, then the prices (which
     * also reflow the price layout), then the handle bar.
     */
    private void refreshForQuantity(final int quantity) {
        final SdpQuantityBaseVO quantityBase = vendorItem.getQuantityBaseVO(quantity);
        if (quantityBase == null) {
            if (quantityChangeListener != null) {
                quantityChangeListener.onQuantityChanged(quantity);
            }
            return;
        }
        final List<TextAttributeVO> deliveryCompany = quantityBase.getSubscribeDelivery();
        if (deliveryCompany != null) {
            SdpTextUtil.setTextAttributesWithFlag(subscribeDeliveryCompany, deliveryCompany, vendorItem.isSoldOut());
        }
        setPrice(quantityBase.getSubscribePrice());
        updateHandleBar(quantityBase);
    }

    /**
     * 구매 가능 수량과 잔여 수량을 확인한 뒤 수량을 적용한다.
     */
    private boolean applyQuantity(int vendorItemCount) {
        // Zero and negative counts are rejected silently, so tapping minus at 1 (giving 0) does
        // nothing.
        if (vendorItemCount < 1) {
            return false;
        }
        final int remainQuantity = vendorItem.getRemainQuantity();
        final int buyableQuantity = getBuyableQuantity();
        // When the per-person limit is no tighter than the stock (or is -1) and the item is almost
        // sold out, the stock is the cap. For example, with 3 left and a limit of 5, asking for 4
        // shows the remaining-count toast, while asking for 3 is accepted.
        if ((buyableQuantity >= remainQuantity || buyableQuantity == -1) && vendorItem.isAlmostSoldOut()) {
            if (vendorItemCount > remainQuantity) {
                String message = String.format(SdpUtil.getStringOrEmpty(com.telvilia.mobile.domain.sdp.R.string.sdp_brand_remain_count_format),
                                               vendorItem.getRemainQuantity());

                ToastUtil.show(getContext(), message, false);
                return false;
            }
        } else if (vendorItemCount > buyableQuantity) {
            String quantityString = vendorItem.getSubscribeInfo() != null
                                      ? vendorItem.getSubscribeInfo().getQuantityLimitDescriptions()
                                      : "";

            if(StringUtil.isEmpty(quantityString)) {
                ToastUtil.show(getContext(), String.format(getResources().getString(R.string.msg_option_max_per_person_error), buyableQuantity), false);
            } else {
                // The tooltip is anchored to the picker and added to the nearest FrameLayout
                // ancestor, and onDismiss removes it again.
                SdpToolTipUtil.showToolTip(
                        new ToolTipVO()
                                .withText(quantityString)
                                .withArrowImageResource(R.drawable.triangle_toast_popup_small)
                                .withTextColor(WidgetUtil.parseColor("#111111"))
                                .withTextSize(11)
                                .withBackground(R.drawable.common_bg_msg_box_subscription_frequency)
                                .withLayoutParamsWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                                .withLayoutParamsHeight(WidgetUtil.dpToPx(40))
                                .withMarginRight(WidgetUtil.dpToPx(16)),
                        rdsQuantityPicker,
                        findParentFrameLayout());
            }
            return false;
        }

        // Only accepted counts reach the VO and the picker. Rejected ones leave both at their
        // previous value.
        vendorItem.setSubscribeQuantity(vendorItemCount);
        rdsQuantityPicker.setValue(vendorItemCount);
        return true;
    }


    /**
     * What: 핸들바 데이타 채움
     */
    private void updateHandleBar(@Nullable final SdpQuantityBaseVO quantityBase) {
        // bindExtraList reports whether it bound anything, and the bar is shown or hidden to
        // match.
        if (handleBarExtraListView.bindExtraList(quantityBase, vendorItem.isSoldOut(), "subscription")) {
            handleBarExtraListView.setVisibility(VISIBLE);
        }else{
            handleBarExtraListView.setVisibility(GONE);
        }
    }

    @Override
    public void reset() {
        refreshForQuantity(vendorItem.getSubscribeQuantity());
    }

    @Override
    public void show(@NonNull SdpVendorItemVO subscribeVendorItem, @Nullable final HandleBarExtraListView.ItemSelectionListener itemSelectionListener) {
        vendorItem = subscribeVendorItem;

        applyQuantity(1);
        rdsQuantityPicker.setStepValue(0);
        nameText.setText(vendorItem.getOptionName());

        final boolean manyDeliveryPeriods = hasManyDeliveryPeriods(subscribeVendorItem);
        setDeliveryPeriodSubscriptionExpendToSixMonth(manyDeliveryPeriods);
        // Only the single-row layout gets a fixed 40dp container and a 1px divider. In expanded
        // mode the heights from the layout file are kept.
        if (!deliveryPeriodExpanded) {
            subscribeDeliveryFrequencyButtonContainer.getLayoutParams().height = WidgetUtil.dpToPx(40);
            subscribeDeliveryFrequencyDivider.getLayoutParams().height = 1;
        }
        final boolean soldOut = subscribeVendorItem.isSoldOut();
        // A stored quantity of 0 or less is looked up as 1.
        final SdpQuantityBaseVO quantityBasedVendor = subscribeVendorItem.getQuantityBaseVO(subscribeVendorItem.getSubscribeQuantity() <= 1 ? 1 : subscribeVendorItem.getSubscribeQuantity());
        PriceExpressionDTO snsPriceExpression = quantityBasedVendor == null ? null : quantityBasedVendor.getSubscribePrice();
        refreshForQuantity(1);

        setSubscribeIcon(subscribeVendorItem);

        setPrice(snsPriceExpression);
        boolean hasCouponDiscount;
        hasCouponDiscount = subscribeVendorItem.getSubscribeInfo() != null ? subscribeVendorItem.getSubscribeInfo().isHasCouponDiscount() : false;
        boolean isUnitPriceInSomeCase = snsPriceExpression != null && CollectionUtil.isNotEmpty(selectUnitPriceAttributes(subscribeVendorItem, snsPriceExpression));

        // The benefit banner is filled only when there is neither a coupon discount nor a
        // unit-price text.
        if (!hasCouponDiscount && !isUnitPriceInSomeCase) {
            setSubscribeBannerText(subscribeVendorItem);
        }
        final List<TextAttributeVO> discountText = subscribeVendorItem.getSubscribeInfo() != null
                ? subscribeVendorItem.getSubscribeInfo().getDiscountRateMessage()
                : null;
        SdpTextUtil.setTextAttributesWithFlag(subscribeDiscountText, discountText, soldOut);
        subscribeDiscountText.setBackgroundResource(R.drawable.sns_badge_c);

        // Building this adapter also sets selectedPeriod to the default period.
        if(subscribeVendorItem.getSubscribeInfo() != null && subscribeVendorItem.getSubscribeInfo().getPeriods() != null) {
            subscribeDeliveryFrequencyButtonContainer.setVisibility(VISIBLE);
            subscribeDeliveryFrequencyButtonContainer.addView(createDeliveryPeriodView(subscribeVendorItem.getSubscribeInfo().getPeriods()));
        }

        handleBarExtraListView.setItemSelectionListener(itemSelectionListener);
        // The handle bar always starts from the quantity-1 data, whatever quantity show used for
        // the prices.
        updateHandleBar(subscribeVendorItem.getQuantityBaseVO(1));
    }


    /**
     * Chooses how much of the price label and badge must drop below the final price line. The free
     * width is the device width minus the picker, a 40dp allowance, the unit price and the final
     * price. For example, with 1080px device width, a 300px picker, 40dp = 120px, a 100px unit
     * price and a 260px final price, the free width is 300. A 320px label gives mode 2. A 200px
     * label with an 80px discount text and a 60px icon gives mode 1 (200 > 160). A 150px label
     * gives mode 0.
     */
    public void adjustPriceLayout() {
        final int finalPriceWidth = SdpUtil.measureWidth(finalPriceText, true);
        final int finalUnitPriceWidth = SdpUtil.measureWidth(finalUnitPriceText, true);
        final int finalPriceLabelWidth = SdpUtil.measureWidth(finalPriceLabel, true);
        final int subscribeDiscountIconWidth = SdpUtil.measureWidth(subscribeIcon, true);
        final int subscribeDiscountTextWidth = SdpUtil.measureWidth(subscribeDiscountText, true);
        final int quantityViewWidth = SdpUtil.measureWidth(getQuantityView(), true);
        final int priceLayoutMaxWidth = DeviceInfoUtil.getDeviceWidth(getContext())
                - quantityViewWidth
                - WidgetUtil.dpToPx(40)
                - finalUnitPriceWidth
                - finalPriceWidth;
        // 가격 라벨이 남은 폭에 들어가지 않을수록 라벨과 아이콘을 아래 줄로 옮긴다.
        int newMode;
        if (finalPriceLabelWidth > priceLayoutMaxWidth) {
            newMode = 2;
        } else if (finalPriceLabelWidth > priceLayoutMaxWidth - subscribeDiscountTextWidth - subscribeDiscountIconWidth) {
            newMode = 1;
        } else {
            newMode = 0;
        }
        // Skipping an unchanged mode avoids re-aligning views and requesting a layout on every
        // price update.
        if (newMode == priceLayoutMode) {
            return;
        }
        switch (newMode) {
            // Mode 0 keeps the label and icon on the final-price line, next to the unit price and
            // the label, with the coupon price under the final price.
            case 0:
                SdpUtil.alignWithMargins(finalPriceLabel, com.telvilia.mobile.domain.sdp.R.id.final_unit_price_text,
                        com.telvilia.mobile.domain.sdp.R.id.final_price_text, 4, 0, 0, 1);
                SdpUtil.alignWithMargins(subscribeIcon, com.telvilia.mobile.domain.sdp.R.id.final_price_label,
                        com.telvilia.mobile.domain.sdp.R.id.final_price_text, 4, 0, 0, 1);
                SdpUtil.alignBelow(couponPriceText, com.telvilia.mobile.domain.sdp.R.id.final_price_text);

                break;
            // Mode 1 moves the label under the final price, lets the icon take the label's place
            // beside the unit price, and puts the coupon price under the label.
            case 1:
                SdpUtil.alignWithMargins(subscribeIcon, com.telvilia.mobile.domain.sdp.R.id.final_unit_price_text,
                        com.telvilia.mobile.domain.sdp.R.id.final_price_text, 4, 0, 0, 1);
                SdpUtil.alignBelowWithMargins(finalPriceLabel, com.telvilia.mobile.domain.sdp.R.id.final_price_text, 0, 0, 0, 0);
                SdpUtil.alignBelow(couponPriceText, com.telvilia.mobile.domain.sdp.R.id.final_price_label);
                break;
            // Mode 2 moves the label under the final price, places the icon relative to the label
            // on that lower line, and puts the coupon price under the label.
            case 2:
                SdpUtil.alignBelowWithMargins(finalPriceLabel, com.telvilia.mobile.domain.sdp.R.id.final_price_text, 0, 0, 0, 0);
                SdpUtil.alignWithMargins(subscribeIcon, com.telvilia.mobile.domain.sdp.R.id.final_price_label,
                        com.telvilia.mobile.domain.sdp.R.id.final_price_label, 4, 0, 0, 0);
                SdpUtil.alignBelow(couponPriceText, com.telvilia.mobile.domain.sdp.R.id.final_price_label);
                break;
        }
        // Stored only after the alignment is applied, so the next call compares against what is
        // actually on screen.
        priceLayoutMode = newMode;
        requestLayout();
    }

    /**
     * The view is redrawn from the quantity now stored on the VO, and only when applyQuantity
     * accepted the request.
     */
    void onQuantityChanged(int quantity) {
        if (applyQuantity(quantity)) {
            refreshForQuantity(vendorItem.getSubscribeQuantity());
        }
    }

    @Override
    public void onDismiss() {
        SdpToolTipUtil.removeToolTip(findParentFrameLayout());
        RdsSdpTooltipUtil.INSTANCE.removeTooltip(findParentFrameLayout());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupQuantityPicker();
    }

    @Override
    public void setOnSnsQuantityChangeListener(@Nullable OnQuantityChangeListener quantityChangeListener) {
        this.quantityChangeListener = quantityChangeListener;
    }

    @Override
    public void setPrice(@Nullable final PriceExpressionDTO priceDto) {
        if (priceDto == null) {
            return;
        }
        boolean soldOut = vendorItem.isSoldOut();
        SdpTextUtil.setTextAttributesWithFlag(discountRateText, priceDto.getDiscountRate(), soldOut);
        SdpTextUtil.setTextAttributesWithFlag(originalPriceText, priceDto.getOriginalPrice(), soldOut);
        SdpTextUtil.setTextAttributesWithFlag(salesPriceText, priceDto.getSalePrice(), soldOut);
        SdpTextUtil.setTextAttributesWithFlag(salesUnitPriceText, priceDto.getSaleUnitPrice(), soldOut);
        SdpTextUtil.setTextAttributesWithFlag(salesPriceLabel, priceDto.getSalePriceTitle(), soldOut);
        SdpTextUtil.setTextAttributesWithFlag(finalPriceText, priceDto.getFinalPrice(), soldOut);
        SdpTextUtil.setTextAttributesWithFlag(finalUnitPriceText, priceDto.getFinalUnitPrice(), soldOut);
        SdpTextUtil.setTextAttributesWithFlag(finalPriceLabel, priceDto.getFinalPriceTitle(), soldOut);
        SdpTextUtil.setTextAttributesWithFlag(couponPriceText, priceDto.getCouponPrice(), soldOut);
        SdpTextUtil.setTextAttributesWithFlag(couponPriceLabel, priceDto.getCouponPriceTitle(), soldOut);

        adjustPriceLayout();
    }

    @Override
    public void setVisibility(boolean isVisible) {
        int visibilty = isVisible ? VISIBLE : GONE;
        setVisibility(visibilty);
    }

    /**
     * Static, so it changes the layout mode for every instance of this view, not just this one.
     */
    private static void setDeliveryPeriodSubscriptionExpendToSixMonth(final boolean expended) {
        deliveryPeriodExpanded = expended;
    }

    /**
     * Needs at least two benefit descriptions. The first styles the banner text and the second
     * styles the "more" link, while any further entries are ignored. With fewer than two, the
     * banner's visibility is left as it was.
     */
    private void setSubscribeBannerText(@NonNull final SdpVendorItemVO vendorItemVo) {
        if (vendorItemVo.getSubscribeInfo() == null || vendorItemVo.getSubscribeInfo().getBenefitDescriptions() == null) {
            return;
        }
        final List<TextAttributeVO> infoTextList = vendorItemVo.getSubscribeInfo().getBenefitDescriptions();
        if (infoTextList.size() < 2) {
            return;
        }
        subscribeBannerText.setText(infoTextList.get(0).getText());
        subscribeBannerText.setTextColor(WidgetUtil.parseColor(infoTextList.get(0).getColor()));
        subscribeBannerText.setTextSize(infoTextList.get(0).getSize());
        subscribeBannerText.setTypeface(null, infoTextList.get(0).isBold() ? Typeface.BOLD : Typeface.NORMAL);
        subscribeBannerMoreLink.setText(infoTextList.get(1).getText());
        subscribeBannerMoreLink.setTextColor(WidgetUtil.parseColor(infoTextList.get(1).getColor()));
        subscribeBannerMoreLink.setTextSize(infoTextList.get(1).getSize());
        subscribeBannerMoreLink.setTypeface(null, infoTextList.get(1).isBold() ? Typeface.BOLD : Typeface.NORMAL);
        subscribeBannerMoreLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                // The link opens the subscription's info help page in the app's web view.
                WebViewIntentHandler.open(ActivityUtil.getActivity(getContext()),
                                                                           vendorItemVo
                                                                                   .getSubscribeInfo()
                                                                                   .getInfoHelpLink(),
                                                                           "0");
            }
        });
        subscribeBannerLayout.setVisibility(VISIBLE);
    }
    /**
     * The badge icon is hidden when there is no option badge. Otherwise it is shown and its image
     * is loaded from the badge URL.
     */
    private void setSubscribeIcon(@NonNull final SdpVendorItemVO vendorItemVo) {
        if (vendorItemVo.getSubscribeInfo() == null || vendorItemVo.getSubscribeInfo().getOptionBadge() == null) {
            subscribeIcon.setVisibility(View.GONE);
            return;
        }
        subscribeIcon.setVisibility(View.VISIBLE);
        final String url = vendorItemVo.getSubscribeInfo().getOptionBadge().getUrl();
        ImageLoader.getInstance().load(url).into(subscribeIcon);
    }

    @Override
    public void setPromotions(@Nullable List<SubscriptionPromotion> promotions) {
        if (promotions != null) {
            subscribePromotionLayoutContainer.setVisibility(View.VISIBLE);
            subscribePromotionLayoutContainer.addView(createPromotionView(promotions));
        }
    }

    @Override
    public void setAddCartListener(@NonNull final SubAddCartListener listener) {
        int count = vendorItem.getSubscribeQuantity();
        if (count <= 0) {
            ToastUtil.show(getContext(), SdpUtil.getStringOrEmpty(R.string.msg_sdp_quantity_error), false);
            return;
        }
        if (selectedPeriod == null) {
            MalfunctionManager.reportBasic("SDP", "addToSubscribeCartFail", MalfunctionReasonType.Native.toReasonWithExtra("deliveryPeriodNull"), "vid=" + sdpModel.getAttributeModel().getSelectedOption().getVendorItemId());
            return;
        }


        // The period value is parsed as an integer, and a non-numeric value throws
        // NumberFormatException.
        final int deliveryPeriod = Integer.valueOf(selectedPeriod.getValue());
        final String unit = selectedPeriod.getDeliveryPeriodUnit();
        final SubAddCartListener addCartListener = listener;
        // The listener runs only when the cart handler reports that the buy-option dialog is
        // needed. The returned vendor item id is ignored.
        final SubscriptionCartHandler.Callback addCartCallback = new SubscriptionCartHandler.Callback() {
            @Override
            public void onResult(boolean buyOptionDialogNeeded, @Nullable String vendorItemId) {
                if (buyOptionDialogNeeded) {
                    addCartListener.onSubAddCart();
                }
            }
        };
        // The product and vendor item ids and the option name come from the SDP model's selected
        // option, while the count comes from this view's vendor item. A fixed "PDP" label and the
        // search keyword are passed along.
        ModuleManager.get(CartModule.CART_MODEL_PROVIDER).createSubscriptionCartHandler(ActivityUtil.getActivity(getContext()), addCartCallback).addToSubscriptionCart(
                String.valueOf(sdpModel.getProductId2()),
                String.valueOf(sdpModel.getAttributeModel().getSelectedOption().getVendorItemId()),
                count,
                deliveryPeriod,
                unit,
                sdpModel.getAttributeModel().getSelectedOption().getOptionName(),
                sdpModel.initParams.searchKeyword,
                "PDP");
    }

    /**
     * Works on copies of the periods, so toggling the default flags does not change the caller's
     * VOs. It also writes the chosen period into the outer view's selectedPeriod. The constructor
     * order matters: the top index is found on the original list (same indices as the copy), the
     * default is selected, and the width is computed last because it needs the item count.
     */
    private class SubscribeDeliveryPeriodAdapter extends RecyclerView.Adapter<TextOptionViewHolder> {
        private final int itemWidth;
        @NonNull
        private final List<SdpSnsPeriodVO> periods;

        public SubscribeDeliveryPeriodAdapter(@NonNull final List<SdpSnsPeriodVO> periods) {
            this.periods = copyPeriods(periods);
            defaultPeriodIndex = findTopDeliveryPeriodIndex(periods);

            initDefaultPeriod();
            itemWidth = calculateItemWidth();
        }
        /**
         * Returns the index of the first period flagged as top, or 0 when none is flagged or the
         * list is null.
         */
        private int findTopDeliveryPeriodIndex(@Nullable List<SdpSnsPeriodVO> delivertPeriods) {
            if (delivertPeriods != null) {
                for (int i = 0; i < delivertPeriods.size(); i++) {
                    if (delivertPeriods.get(i).getTopDeliveryPeriod()) {
                        return i;
                    }
                }
            }

            return 0;
        }
        @NonNull
        private List<SdpSnsPeriodVO> copyPeriods(@Nullable List<SdpSnsPeriodVO> periods) {
            List<SdpSnsPeriodVO> copyPeriods = new ArrayList<>();
            if (periods == null) {
                return copyPeriods;
            }

            for (SdpSnsPeriodVO period : periods) {
                copyPeriods.add(period.copy());
            }

            return copyPeriods;
        }

        /**
         * In expanded mode, three columns share the width minus 36dp and two 7dp gaps. For
         * example, at 1080px and density 3: (1080 - 108 - 42) / 3 = 310px. In single-row mode, n
         * items share it with n-1 gaps, so 4 items give (1080 - 108 - 63) / 4 = 227px after
         * integer division.
         */
        private int calculateItemWidth() {
            if (deliveryPeriodExpanded) {
                return (DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(36) - WidgetUtil.dpToPx(7) * 2) / 3;
            }

            return (DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(36) - (getItemCount() - 1) * WidgetUtil.dpToPx(7)) / getItemCount();
        }

        private boolean isDefaultIndexValid() {
            return 0 <= defaultPeriodIndex && defaultPeriodIndex < periods.size();
        }

        /**
         * Out-of-range positions are ignored, which includes the -1 that getAdapterPosition
         * returns for a detached holder. Exactly one period ends up flagged, and every row is
         * rebound so that the selected state and the tooltip are re-evaluated.
         */
        private void selectPeriod(final int selected) {
            if (selected < 0 || selected >= periods.size()) {
                return;
            }

            for (int i = 0; i < periods.size(); i++) {
                SdpSnsPeriodVO period = periods.get(i);
                if (period.isDefault()) {
                    period.setIsDefault(false);
                }
            }

            periods.get(selected).setIsDefault(true);
            selectedPeriod = periods.get(selected);
            notifyDataSetChanged();
        }

        /**
         * The first tooltip waits 350ms, and later ones for this adapter wait only 50ms.
         */
        private int tooltipDelay = 350;
        private final int defaultPeriodIndex;

        /**
         * Falls back to the first period if the top index is out of range.
         */
        private void initDefaultPeriod() {
            final int defaultSelectedOptionIndex = isDefaultIndexValid() ? defaultPeriodIndex : 0;
            periods.get(defaultSelectedOptionIndex).setIsDefault(true);
            selectedPeriod = periods.get(defaultSelectedOptionIndex);
        }

        /**
         * Each bind resets the text style, color, size and margins, because holders are recycled
         * between periods.
         */
        @Override
        public void onBindViewHolder(@NonNull final TextOptionViewHolder holder, final int position) {
            final SdpSnsPeriodVO period = periods.get(position);
            holder.optionText.setText(period.getTitle());
            holder.optionLayout.setSelected(period.isDefault());
            holder.optionText.setTypeface(null, Typeface.NORMAL);
            holder.optionText.setTextColor(WidgetUtil.parseColor("#111111"));
            holder.optionLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(@NonNull View v) {
                    // Reads the holder's position when tapped, not the position at bind time, so
                    // the click still refers to the right period after a rebind.
                    selectPeriod(holder.getAdapterPosition());
                }
            });
            // Grid cells are 34dp tall and row buttons 40dp. The last item gets no right gap, and
            // the grid adds 7px above and below each cell.
            int layoutHeight = deliveryPeriodExpanded ? 34 : 40;
            final RelativeLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, WidgetUtil.dpToPx(layoutHeight));

            if (deliveryPeriodExpanded) {
                layoutParams.setMargins(0, 7, WidgetUtil.dpToPx(position == periods.size() - 1 ? 0 : 7), 7);
            } else {
                layoutParams.setMargins(0, 0, WidgetUtil.dpToPx(position == periods.size() - 1 ? 0 : 7), 0);
            }

            layoutParams.width = itemWidth;
            holder.optionLayout.setLayoutParams(layoutParams);
            String tooltipMessage = period.getTooltipMessage();
            // Only the selected period affects tooltips. It either shows its message after the
            // delay, or, if it has none, posts removal of any tooltip already showing.
            if (period.isDefault()) {
                if (StringUtil.isNotEmpty(tooltipMessage)) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RdsSdpTooltipUtil.INSTANCE.showTooltip(tooltipMessage, holder.itemView, findParentFrameLayout());
                        }
                    }, tooltipDelay);
                    tooltipDelay = 50;
                } else {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            SdpToolTipUtil.removeToolTip(findParentFrameLayout());
                            RdsSdpTooltipUtil.INSTANCE.removeTooltip(findParentFrameLayout());
                        }
                    });
                }
            }
        }

        @NonNull
        @Override
        public TextOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(com.telvilia.mobile.domain.sdp.R.layout.idp_subscription_delivery_period_button,
                                                                               parent,
                                                                               false);
            return new TextOptionViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return periods.size();
        }
    }

    /**
     * Keeps the list it is given, without copying. A promotion without detail or cash amount
     * leaves that holder text as it was.
     */
    private class SubscribePromotionDescriptionAdapter extends RecyclerView.Adapter<TextPromotionDescriptionViewHolder> {
        @NonNull
        private final List<SubscriptionPromotion> promotions;

        public SubscribePromotionDescriptionAdapter(@NonNull final List<SubscriptionPromotion> promotions) {
            this.promotions = promotions;
        }

        @Override
        public void onBindViewHolder(@NonNull TextPromotionDescriptionViewHolder holder, int position) {
            final SubscriptionPromotion promotion = promotions.get(position);
            final TextAttributeVO promotionDetail = promotion.getPromotionDetail();
            final TextAttributeVO cashAmount = promotion.getCashAmount();
            if(promotionDetail != null) {
                holder.promotionDescription.setText(SpannedUtil.toSpanned(promotionDetail));
            }
            if(cashAmount != null) {
                holder.cashAmount.setText(SpannedUtil.toSpanned(cashAmount));
            }
        }

        @NonNull
        @Override
        public TextPromotionDescriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates one promotion row holding a description text and a cash amount text.
            final View view = LayoutInflater.from(parent.getContext()).inflate(com.telvilia.mobile.domain.sdp.R.layout.sdp_subscription_promotion_text,
                    parent,
                    false);
            return new TextPromotionDescriptionViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return promotions.size();
        }
    }
}
