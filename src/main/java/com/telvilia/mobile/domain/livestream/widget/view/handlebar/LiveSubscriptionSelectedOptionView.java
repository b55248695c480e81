/*
 * Shows the subscription option of a vendor item inside a live-stream handle bar (name, badge,
 * discount message, delivery-period buttons, promotion rows, prices and a quantity picker) and
 * adds it to the subscription cart. displayData is the entry point: it stores the vendor item,
 * resets the quantity to 1, sets a static flag that picks a three-column grid or a single row for
 * the periods, and builds the period list, whose adapter writes the chosen period into
 * selectedPeriod. Plus and minus presses go through applyQuantity, which checks stock and
 * per-buyer limits, and then through bindQuantity. bindQuantity looks up the price block for that
 * quantity and refreshes delivery text, prices and extra rows, or passes the quantity to a
 * listener when no block exists. setPrice fills the price texts, and relayoutPrices arranges the
 * label, badge and coupon row by measured width. addCartSubs reads the quantity and selectedPeriod
 * and also needs model to be set.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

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

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ToolTipVO;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.cart.common.CartEntryPoint;
import com.telvilia.mobile.domain.cart.common.module.SubscriptionCartHandler;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.util.LiveTextUtil;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpSnsPeriodVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SubscriptionPromotion;
import com.telvilia.mobile.domain.webview.common.landing.WebViewIntentHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.QuantityPicker;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

public class LiveSubscriptionSelectedOptionView extends RelativeLayout implements LiveSnsSelectedOptionInterface {

    /**
     * Static, so every instance shares it. displayData sets it from hasManyPeriods before the
     * period list is built. The period adapter and createPeriodRecyclerView read it to choose grid
     * versus row, item width, button height and margins.
     */
    private static boolean isSixMonthExpdned = false;
    
    /**
     * The period currently marked as default in the period adapter's list. The adapter's
     * constructor and clicks write it. getBuyableQuantity and addCartSubs read it, and it stays
     * null until a period adapter has been created.
     */
    private SdpSnsPeriodVO selectedPeriod;

    /**
     * Read only by addCartSubs for product, vendor item, option name and search keyword, so it
     * must be set before the cart call.
     */
    private LiveHandleBarModel model;
    /**
     * Called by bindQuantity only when the vendor item has no price block for the requested
     * quantity.
     */
    private LiveQuantityChangeListener quantityChangeListener;

    // 0: regular, 1: narrow price, 2: very narrow price
    private int displayMode = 0;

    TextView nameText;

    ImageView subscribeIcon;

    TextView discountText;

    TextView bannerText;

    TextView bannerMoreLink;

    LinearLayout bannerLayout;

    RelativeLayout promotionContainer;

    RelativeLayout deliveryFrequencyButtonContainer;

    ImageView deliveryFrequencyDivider;

    RelativeLayout deliveryFrequencyLayout;

    TextView deliveryCompanyText;

    TextView discountRateText;

    TextView originalPriceText;

    TextView salesPriceText;

    TextView salesUnitPriceText;

    TextView salesPriceLabel;

    TextView finalPriceText;

    TextView finalUnitPriceText;

    TextView finalPriceLabel;

    TextView couponPriceText;

    TextView couponPriceLabel;

    LiveHandleBarExtraListView extraListView;

    QuantityPicker quantityPicker;

    /**
     * Set true in bindQuantity when the quantity's delivery text list is non-null and non-empty.
     * It is left unchanged when that list is null.
     */
    boolean hasDeliveryText = false;
    
    /**
     * Starts as an empty object so that methods reading it before displayData do not dereference
     * null. displayData replaces it with the caller's item.
     */
    private SdpVendorItemVO vendorItem = new SdpVendorItemVO();

    /**
     * Only the XML constructor exists. The child views are looked up in onFinishInflate, so the
     * layout must contain every id that bindViews looks up.
     */
    public LiveSubscriptionSelectedOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Renders the delivery-period buttons. It keeps its own list of copy() results, so the
     * selection flags it toggles live on that list and not on the list passed in.
     */
    private class SubscribeDeliveryPeriodAdapter extends RecyclerView.Adapter<TextOptionViewHolder>{
        private List<SdpSnsPeriodVO> items;
        private int defaultIndex;
        private int itemWidth;
        private int tooltipDelay = 350;

        /**
         * The order of these steps matters. applyDefaultSelection indexes items with defaultIndex,
         * and computeItemWidth divides by the item count. The list passed in must therefore hold
         * at least one period, because index 0 is read when no period is marked.
         */
        public SubscribeDeliveryPeriodAdapter(List<SdpSnsPeriodVO> data) {
            items = copyPeriods(data);
            defaultIndex = findDefaultIndex(data);
            applyDefaultSelection();
            itemWidth = computeItemWidth();
        }

        /**
         * Returns the first period flagged as top delivery period, or 0 when none is flagged or
         * the list is null. Because copyPeriods keeps the order, the index is valid for the copied
         * list.
         */
        private int findDefaultIndex(List<SdpSnsPeriodVO> periods) {
            int index = 0;
            if (periods != null) {
                for (int i = 0; i < periods.size(); i++) {
                    if (periods.get(i).getTopDeliveryPeriod()) {
                        index = i;
                        break;
                    }
                }
            }
            return index;
        }

        private List<SdpSnsPeriodVO> copyPeriods(List<SdpSnsPeriodVO> periods) {
            List<SdpSnsPeriodVO> copied = new ArrayList<>();
            if (periods == null) {
                return copied;
            }
            for (SdpSnsPeriodVO period : periods) {
                copied.add(period.copy());
            }
            return copied;
        }

        /**
         * Expanded mode fits three buttons per row with two 7-unit gaps. Otherwise all buttons
         * share one row with one gap between each pair. Example with a conversion factor of 1, a
         * screen width of 360 and three periods: (360 - 36 - 2*7) / 3 = 103 per button.
         */
        private int computeItemWidth() {
            return isSixMonthExpdned
                    ? (DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext()) - WidgetUtil.pxToDp(36) - WidgetUtil.pxToDp(7) * 2) / 3
                    : (DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext()) - WidgetUtil.pxToDp(36) - (getItemCount() - 1) * WidgetUtil.pxToDp(7)) / getItemCount();
        }

        private boolean isDefaultIndexValid() {
            return defaultIndex >= 0 && defaultIndex < items.size();
        }

        /**
         * A holder that is no longer in the adapter reports a negative position, and the range
         * check ignores it. The method clears every default flag, marks the clicked copy,
         * publishes it as selectedPeriod and rebinds all rows so the selected state and tooltip
         * update.
         */
        private void selectPosition(int currentPosition) {
            if (currentPosition < 0 || currentPosition >= items.size()) {
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                SdpSnsPeriodVO temp = items.get(i);
                if (temp.isDefault()) {
                    temp.setIsDefault(false);
                }
            }
            items.get(currentPosition).setIsDefault(true);
            selectedPeriod = items.get(currentPosition);
            notifyDataSetChanged();
        }

        /**
         * Falls back to index 0 when defaultIndex is out of range. It does not call
         * notifyDataSetChanged because it runs in the constructor, before any row is bound.
         */
        private void applyDefaultSelection() {
            int index = isDefaultIndexValid() ? defaultIndex : 0;
            items.get(index).setIsDefault(true);
            selectedPeriod = items.get(index);
        }

        @Override
        public void onBindViewHolder(@NonNull final TextOptionViewHolder holder, int position) {
            final SdpSnsPeriodVO data = items.get(position);
            holder.optionText.setText(data.getTitle());
            // Typeface and color are reset on every bind because holders are recycled between
            // positions.
            holder.optionLayout.setSelected(data.isDefault());
            holder.optionText.setTypeface(null, Typeface.NORMAL);
            holder.optionText.setTextColor(WidgetUtil.parseColor("#111111"));

            ClickHookDispatcher.setOnClickListener(holder.optionLayout, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPosition(holder.getAdapterPosition());
                }
            });

            // Grid cells are shorter (34) than single-row buttons (40). The last position gets no
            // right margin, so the row ends flush with the computed widths.
            int buttonHeight = isSixMonthExpdned ? 34 : 40;
            final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    WidgetUtil.pxToDp(buttonHeight));

            if (isSixMonthExpdned) {
                lp.setMargins(0,
                        7,
                        WidgetUtil.pxToDp(position == items.size() - 1 ? 0 : 7),
                        7);
            } else {
                lp.setMargins(0,
                        0,
                        WidgetUtil.pxToDp(position == items.size() - 1 ? 0 : 7),
                        0);
            }

            lp.width = itemWidth;
            holder.optionLayout.setLayoutParams(lp);


            // Only the selected row drives the tooltip. It shows its message or, when the message
            // is empty, removes both kinds of tooltip from the nearest FrameLayout ancestor. Both
            // actions are posted so they run after layout has placed the row.
            final String tooltipMessage = data.getTooltipMessage();
            if (data.isDefault()) {
                if (StringUtil.isNotEmpty(tooltipMessage)) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RdsLiveTooltipUtil.INSTANCE.showTooltip(
                                    tooltipMessage,
                                    holder.itemView,
                                    findParentFrameLayout());
                        }
                    }, tooltipDelay);
                    // The first tooltip waits 350 ms. Every later one, after a selection change
                    // rebinds the rows, waits only 50 ms, because this adapter instance keeps the
                    // lowered value.
                    tooltipDelay = 50;
                } else {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            LiveToolTipUtil.removeToolTip(findParentFrameLayout());
                            RdsLiveTooltipUtil.INSTANCE.removeExistingTooltip(findParentFrameLayout());
                        }
                    });
                }
            }

        }

        @NonNull
        @Override
        public TextOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_subscription_delivery_period_button, parent, false);
            return new TextOptionViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }
    
    /**
     * Binds each promotion's detail text and cash amount as styled text. A null attribute leaves
     * that TextView as it is.
     */
    private class SubscribePromotionDescriptionAdapter extends RecyclerView.Adapter<LiveTextPromotionDescriptionViewHolder> {

        private List<SubscriptionPromotion> items;

        public SubscribePromotionDescriptionAdapter(final List<SubscriptionPromotion> items) {
            this.items = items;
        }

        @Override
        public LiveTextPromotionDescriptionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_subscription_promotion_text, parent, false);
            return new LiveTextPromotionDescriptionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final LiveTextPromotionDescriptionViewHolder holder, final int position) {
            final SubscriptionPromotion item = items.get(position);
            final TextAttributeVO promotionDetail = item.getPromotionDetail();
            final TextAttributeVO cashAmount = item.getCashAmount();

            if (promotionDetail != null) {
                holder.promotionDescription.setText(SpannedUtil.toSpannableFromAttribute(getContext(), promotionDetail));
            }

            if (cashAmount != null) {
                holder.cashAmount.setText(SpannedUtil.toSpannableFromAttribute(getContext(), cashAmount));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * The static expand flag must already be set, since both the layout manager chosen here and
     * the adapter's sizing read it.
     */
    private RecyclerView createPeriodRecyclerView(List<SdpSnsPeriodVO> snsPeriodVOList) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(param);
        recyclerView.setHasFixedSize(false);
        // In expanded mode periods wrap into rows of three. Otherwise they sit in one horizontal
        // row sized by computeItemWidth to fill the width.
        if (isSixMonthExpdned) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }
        recyclerView.setAdapter(new SubscribeDeliveryPeriodAdapter(snsPeriodVOList));
        return recyclerView;
    }

    private RecyclerView createPromotionRecyclerView(List<SubscriptionPromotion> promotions) {
        final RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new SubscribePromotionDescriptionAdapter(promotions));
        return recyclerView;
    }

    /**
     * Uses 1 when no period is selected or the period gives no limit. It is evaluated at call
     * time, so it follows the latest click in the period list.
     */
    private int getBuyableQuantity() {
        int buyableQuantity = 1;
        if (selectedPeriod != null && selectedPeriod.getBuyableQuantity() != null) {
            buyableQuantity = selectedPeriod.getBuyableQuantity();
        }
        return buyableQuantity;
    }

    private View getQuantityView() {
        return quantityPicker;
    }

    /**
     * Walks up the parent chain and returns the nearest FrameLayout, or null when none exists. It
     * serves as the host for every tooltip this view shows or removes.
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

    private void bindViews() {
        nameText = (TextView) findViewById(R.id.name_text);
        subscribeIcon = (ImageView) findViewById(R.id.subscribe_icon);
        discountText = (TextView) findViewById(R.id.subscribe_discount_text);
        bannerText = (TextView) findViewById(R.id.subscribe_banner_text);
        bannerMoreLink = (TextView) findViewById(R.id.subscribe_banner_more_link);
        bannerLayout = (LinearLayout) findViewById(R.id.subscribe_banner_layout);
        promotionContainer = (RelativeLayout) findViewById(R.id.subscribe_promotion_layout_container);
        deliveryFrequencyButtonContainer = (RelativeLayout) findViewById(R.id.subscribe_delivery_frequency_button_container);
        deliveryFrequencyDivider = (ImageView) findViewById(R.id.subscribe_delivery_frequency_divider);
        deliveryFrequencyLayout = (RelativeLayout) findViewById(R.id.subscribe_delivery_frequency_layout);
        deliveryCompanyText = (TextView) findViewById(R.id.subscribe_delivery_company);
        discountRateText = (TextView) findViewById(R.id.discount_rate_text);
        originalPriceText = (TextView) findViewById(R.id.original_price_text);
        salesPriceText = (TextView) findViewById(R.id.sales_price_text);
        salesUnitPriceText = (TextView) findViewById(R.id.sales_unit_price_text);
        salesPriceLabel = (TextView) findViewById(R.id.sales_price_label);
        finalPriceText = (TextView) findViewById(R.id.final_price_text);
        finalUnitPriceText = (TextView) findViewById(R.id.final_unit_price_text);
        finalPriceLabel = (TextView) findViewById(R.id.final_price_label);
        couponPriceText = (TextView) findViewById(R.id.coupon_price_text);
        couponPriceLabel = (TextView) findViewById(R.id.coupon_price_label);
        extraListView = (LiveHandleBarExtraListView) findViewById(R.id.extra_handlebar_list);
        quantityPicker = (QuantityPicker) findViewById(R.id.rds_subscribe_quantity_picker);
    }

    /**
     * Returns null when there is no subscribe info. Otherwise it returns the coupon unit price
     * when a coupon discount applies, or else the final unit price. displayData uses the result
     * only to decide whether to show the banner.
     */
    private List<TextAttributeVO> selectPrice(SdpVendorItemVO vendorItemVO, PriceExpressionDTO subscribePrice) {
        if (vendorItemVO.getSubscribeInfo() == null) {
            return null;
        }
        return vendorItemVO.getSubscribeInfo().isHasCouponDiscount() ? subscribePrice.getCouponUnitPrice(): subscribePrice.getFinalUnitPrice();
    }

    /**
     * The child views exist only after inflation finishes, so the field lookups and picker setup
     * run here and not in the constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupQuantityPicker();
    }

    private void setupQuantityPicker() {
        bindViews();

        quantityPicker.setVisibility(VISIBLE);
        // Only the plus and minus callbacks act. Each asks for the picker's value plus or minus
        // one through changeQuantity, and the intercept hooks always return false.
        quantityPicker.setListener(new QuantityPicker.QuantityPickerListener() {
            @Override
            public void onQuantityValueChange(QuantityPicker quantityPicker, int quantity) {
            }

            @Override
            public void onMinusButtonClick(QuantityPicker minusButton) {
                changeQuantity(minusButton.getValue() - 1);
            }

            @Override
            public void onPlusButtonClick(QuantityPicker plusButton) {
                changeQuantity(plusButton.getValue() + 1);
            }

            @Override
            public boolean onInterceptPlusButtonClick(QuantityPicker quantityPicker, int currentValue, int maxValue) {
                return false;
            }

            @Override
            public boolean onInterceptMinusButtonClick(QuantityPicker quantityPicker, int currentValue, int minValue) {
                return false;
            }

            @Override
            public void onQuantityTextClick(QuantityPicker quantityPicker) {
                // Do nothing.
            }
        });
    }

    /**
     * Rebinds delivery text, prices and extra rows for the quantity already stored on the vendor
     * item.
     */
    @Override
    public void onQuantityUpdated() {
        bindQuantity(vendorItem.getSubscribeQuantity());

    }

    /**
     * True only when there are more than four periods. For example, five periods give true and
     * four give false. Null subscribe info or a null period list gives false.
     */
    public static boolean hasManyPeriods(SdpVendorItemVO vendorItemVO) {
        final int SIX_MONTH = 4;
        if (vendorItemVO.getSubscribeInfo() != null) {
            List<SdpSnsPeriodVO> periods = vendorItemVO.getSubscribeInfo().getPeriods();
            if (periods != null && SIX_MONTH < periods.size()) {
                return true;
            }
        }
        return false;
    }

    /**
     * When the item has a price block for this quantity, the method updates delivery text, prices
     * and extra rows from it. Otherwise it only forwards the quantity to the listener, so the
     * displayed prices are left as they were.
     */
    private void bindQuantity(int quantity) {
        SdpQuantityBaseVO quantityBaseVO  = vendorItem.getQuantityBaseVO(quantity);

        if (quantityBaseVO != null) {
            List<TextAttributeVO> attributeVOList = quantityBaseVO.getSubscribeDelivery();

            if (attributeVOList != null) {
                hasDeliveryText = CollectionUtil.isNotEmpty(attributeVOList);
                LiveTextUtil.setAttributedText(deliveryCompanyText, attributeVOList, vendorItem.isSoldOut());
            }

            setPrice(quantityBaseVO.getSubscribePrice());
            updateExtraList(quantityBaseVO);
        } else if(quantityChangeListener != null){
            quantityChangeListener.onQuantityChange(quantity);
        }
    }

    /**
     * 변경하려는 구매수량이 구매가능한지 체크하여 수량을 반영한다.
     * @param nextQuantity 다음 수량
     * @return 반영 성공 여부
     */
    private boolean applyQuantity(int nextQuantity) {
        // Zero and negative quantities are rejected without a message, so pressing minus at 1 does
        // nothing.
        if (nextQuantity < 1) {
            return false;
        }
        int remainQuantity = vendorItem.getRemainQuantity();
        int buyableQuantity = getBuyableQuantity();

        // The remaining-stock check applies only when the item is almost sold out and the
        // per-buyer limit is at least the remaining stock or is -1. Example: remaining 3, limit 5,
        // almost sold out, request 4 gives a toast showing 3 and returns false.
        if ((buyableQuantity >= remainQuantity || buyableQuantity == -1) && vendorItem.isAlmostSoldOut()) {
            if (nextQuantity > remainQuantity) {
                ToastUtil.showMessage(getContext(),
                        String.format(getResources().getString(R.string.brand_remain_count_format), vendorItem.getRemainQuantity()), false);
                return false;
            }
        } else {
            // Otherwise the per-buyer limit applies. Example: limit 2, request 3. The
            // subscription's limit description is shown as a tooltip above the picker, or, when
            // that description is empty, a toast formatted with the limit.
            if (nextQuantity > buyableQuantity) {
                String description = vendorItem.getSubscribeInfo() != null ? vendorItem.getSubscribeInfo().getQuantityLimitDescriptions() : "";
                if (StringUtil.isEmpty(description)) {
                    ToastUtil.showMessage(getContext(),
                            String.format(getResources().getString(com.telvilia.mobile.commonui.R.string.msg_option_max_per_person_error), buyableQuantity),
                            false);
                } else {
                    LiveToolTipUtil.showToolTip(new ToolTipVO()
                                    .withText(description)
                                    .withArrowImageResource(com.telvilia.mobile.commonui.R.drawable.triangle_toast_popup_small)
                                    .withTextColor(WidgetUtil.parseColor("#111111"))
                                    .withTextSize(11)
                                    .withBackground(com.telvilia.mobile.commonui.R.drawable.common_bg_msg_box_subscription_frequency)
                                    .withLayoutParamsWidth(LayoutParams.MATCH_PARENT)
                                    .withLayoutParamsHeight(WidgetUtil.pxToDp(40))
                                    .withMarginRight(WidgetUtil.pxToDp(16)),
                            quantityPicker,
                            findParentFrameLayout());
                }
                return false;
            }
        }

        // On success the quantity is written to the vendor item first and then to the picker, so
        // both agree. The caller then rebinds prices from the vendor item.
        vendorItem.setSubscribeQuantity(nextQuantity);
        quantityPicker.setValue(nextQuantity);

        return true;
    }

    /**
     * The extra list shows only when bindItems reports it bound something for this quantity.
     * Otherwise the view is removed from layout.
     */
    private void updateExtraList(SdpQuantityBaseVO quantityBaseVO) {
        if (extraListView.bindItems(quantityBaseVO, vendorItem.isSoldOut(), "subscription")) {
            extraListView.setVisibility(View.VISIBLE);
        } else {
            extraListView.setVisibility(View.GONE);
        }
    }

    /**
     * The prices are rebound only when the new quantity was accepted, so a rejected press leaves
     * the display unchanged.
     */
    void changeQuantity(int quantity) {
        if (applyQuantity(quantity)) {
            bindQuantity(vendorItem.getSubscribeQuantity());
        }
    }

    private static void setDeliveryPeriodSubscriptionExpendToSixMonth(boolean isSixMonthExpand) {
        isSixMonthExpdned = isSixMonthExpand;
    }

    private void setModel(LiveHandleBarModel model) {
        this.model = model;
    }

    // 배너 정보를 설정한다.
    private void setSubscribeBannerText(@NonNull final SdpVendorItemVO vendorItem) {
        if (vendorItem.getSubscribeInfo() == null || vendorItem.getSubscribeInfo().getBenefitDescriptions() == null) {
            return;
        }

        final List<TextAttributeVO> bannerTextVO = vendorItem.getSubscribeInfo().getBenefitDescriptions();
        if (bannerTextVO.size() < 2) {
            return;
        }

        final TextAttributeVO bannerText = bannerTextVO.get(0);
        this.bannerText.setText(bannerText.getText());
        this.bannerText.setTextColor(WidgetUtil.parseColor(bannerText.getColor()));
        this.bannerText.setTextSize(bannerText.getSize());
        this.bannerText.setTypeface(null, bannerText.isBold() ? Typeface.BOLD : Typeface.NORMAL);

        final TextAttributeVO bannerMoreLinkText = bannerTextVO.get(1);
        this.bannerMoreLink.setText(bannerMoreLinkText.getText());
        this.bannerMoreLink.setTextColor(WidgetUtil.parseColor(bannerMoreLinkText.getColor()));
        this.bannerMoreLink.setTextSize(bannerMoreLinkText.getSize());
        this.bannerMoreLink.setTypeface(null, bannerMoreLinkText.isBold() ? Typeface.BOLD : Typeface.NORMAL);

        // The click opens the subscription info help link through the web view handler, in the
        // activity found from this view's context.
        ClickHookDispatcher.setOnClickListener(bannerMoreLink, new OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewIntentHandler.moveToEventPage3(
                        ActivityUtil.findActivity(getContext()),
                        vendorItem.getSubscribeInfo().getInfoHelpLink(),
                        "0");
            }
        });

        bannerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the badge when there is no subscribe info or no option badge. Otherwise it loads the
     * badge URL into the icon.
     */
    private void setSubscribeIcon(@NonNull final SdpVendorItemVO vendorItem) {

        if (vendorItem.getSubscribeInfo() == null || vendorItem.getSubscribeInfo().getOptionBadge() == null) {
            subscribeIcon.setVisibility(View.GONE);
        } else {
            subscribeIcon.setVisibility(View.VISIBLE);
            String iconUrl = vendorItem.getSubscribeInfo().getOptionBadge().getUrl();
            ImageLoader.requesterFromContext(getContext()).load(iconUrl).into(subscribeIcon);
        }
    }

    /**
     * vendorItem is assigned first because applyQuantity, bindQuantity and setPrice all read it.
     * At this point selectedPeriod still comes from any earlier period adapter, since a new one is
     * built further down.
     */
    @Override
    public void displayData(SdpVendorItemVO containerVO, final LiveHandleBarExtraListView.ItemSelectionListener listener) {
        vendorItem = containerVO;

        applyQuantity(1);
        quantityPicker.setStepValue(0);

        nameText.setText(containerVO.getOptionName());
        // The expand flag must be set before createPeriodRecyclerView runs below. In single-row
        // mode the button container is fixed at 40 units high with a divider 1 pixel high.
        setDeliveryPeriodSubscriptionExpendToSixMonth(hasManyPeriods(vendorItem));
        if (!isSixMonthExpdned) {
            deliveryFrequencyButtonContainer.getLayoutParams().height = WidgetUtil.pxToDp(40);
            deliveryFrequencyDivider.getLayoutParams().height = 1;
        }

        boolean isSoldOut = containerVO.isSoldOut();
        // After a successful applyQuantity(1) the stored quantity is 1, so this normally looks up
        // the block for quantity 1.
        SdpQuantityBaseVO quantityBaseVO = containerVO.getQuantityBaseVO(containerVO.getSubscribeQuantity() > 1 ? containerVO.getSubscribeQuantity() : 1);
        PriceExpressionDTO subscribePrice = quantityBaseVO == null ? null : quantityBaseVO.getSubscribePrice();

        bindQuantity(1);

        setSubscribeIcon(containerVO);
        setPrice(subscribePrice);
        // The banner is shown only when the item has no coupon discount and selectPrice finds no
        // unit-price entries.
        boolean hasCouponDiscount = containerVO.getSubscribeInfo() != null ? containerVO.getSubscribeInfo().isHasCouponDiscount() : false;
        boolean hasCouponPrice = subscribePrice != null && CollectionUtil.isNotEmpty(selectPrice(containerVO, subscribePrice));
        if (!hasCouponDiscount && !hasCouponPrice) {
            setSubscribeBannerText(containerVO);
        }

        LiveTextUtil.setAttributedText(discountText, containerVO.getSubscribeInfo() != null ? containerVO.getSubscribeInfo().getDiscountRateMessage() : null, isSoldOut);
        discountText.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.sns_badge_c);

        // A new period list is appended to the container on each call that has periods. Creating
        // it re-marks the default period and sets selectedPeriod.
        if (containerVO.getSubscribeInfo() != null && containerVO.getSubscribeInfo().getPeriods() != null) {
            deliveryFrequencyButtonContainer.setVisibility(VISIBLE);
            RecyclerView recyclerView = createPeriodRecyclerView(containerVO.getSubscribeInfo().getPeriods());
            deliveryFrequencyButtonContainer.addView(recyclerView);
        }

        extraListView.setItemSelectionListener(listener);
        updateExtraList(containerVO.getQuantityBaseVO(1));
    }

    /**
     * A null expression leaves every price text unchanged. Otherwise it fills all price fields and
     * recomputes the arrangement, because text widths may have changed.
     */
    @Override
    public void setPrice(@Nullable PriceExpressionDTO priceExpression) {

        if (priceExpression != null) {

            boolean isSoldOut = vendorItem.isSoldOut();

            LiveTextUtil.setAttributedText(discountRateText, priceExpression.getDiscountRate(), isSoldOut);
            LiveTextUtil.setAttributedText(originalPriceText, priceExpression.getOriginalPrice(), isSoldOut);
            LiveTextUtil.setAttributedText(salesPriceText, priceExpression.getSalePrice(), isSoldOut);
            LiveTextUtil.setAttributedText(salesUnitPriceText, priceExpression.getSaleUnitPrice(), isSoldOut);
            LiveTextUtil.setAttributedText(salesPriceLabel, priceExpression.getSalePriceTitle(), isSoldOut);
            LiveTextUtil.setAttributedText(finalPriceText, priceExpression.getFinalPrice(), isSoldOut);
            LiveTextUtil.setAttributedText(finalUnitPriceText, priceExpression.getFinalUnitPrice(), isSoldOut);
            LiveTextUtil.setAttributedText(finalPriceLabel, priceExpression.getFinalPriceTitle(), isSoldOut);
            LiveTextUtil.setAttributedText(couponPriceText, priceExpression.getCouponPrice(), isSoldOut);
            LiveTextUtil.setAttributedText(couponPriceLabel, priceExpression.getCouponPriceTitle(), isSoldOut);

            relayoutPrices();

        }
    }

    /**
     * The width left for the label is the screen width minus the quantity picker, 40 units, the
     * final unit price and the final price. Mode 2 stacks the label under the price when the label
     * cannot fit at all. Mode 1 applies when it fits but not beside the discount text and badge.
     * Example: available 120, label 100, discount 30, badge 20 gives 100 > 70, so mode 1.
     */
    public void relayoutPrices() {

        int finalPriceWidth = LiveHandleBarUtil.measureWidth(finalPriceText, true);
        int finalUnitPriceWidth = LiveHandleBarUtil.measureWidth(finalUnitPriceText, true);
        int finalPriceLabelWidth = LiveHandleBarUtil.measureWidth(finalPriceLabel, true);
        int subscribeIconWidth = LiveHandleBarUtil.measureWidth(subscribeIcon, true);
        int discountTextWidth = LiveHandleBarUtil.measureWidth(discountText, true);
        int quantityWidth = LiveHandleBarUtil.measureWidth(getQuantityView(), true);
        int availableWidth = DeviceInfoUtil.getScreenWidth(getContext()) - quantityWidth - WidgetUtil.pxToDp(40)
                - finalUnitPriceWidth
                - finalPriceWidth;

        int displayMode = 0;

        if (finalPriceLabelWidth > availableWidth) {
            displayMode = 2;
        } else if (finalPriceLabelWidth > availableWidth - discountTextWidth - subscribeIconWidth) {
            displayMode = 1;
        }

        // Skipping an unchanged mode avoids repositioning and a layout pass. Because the field
        // starts at 0, a first result of 0 keeps the positions from the inflated layout.
        if (displayMode == this.displayMode) {
            // Current layout is already as requested
            return;
        }

        switch (displayMode) {
            case 0:
                // Position price label next to price
                LiveHandleBarUtil.positionRelativeWithMargins(finalPriceLabel, R.id.final_unit_price_text, R.id.final_price_text, 4,
                        0, 0, 1);
                LiveHandleBarUtil.positionRelativeWithMargins(subscribeIcon, R.id.final_price_label, R.id.final_price_text, 4,
                        0, 0, 1);

                LiveHandleBarUtil.positionBelow(couponPriceText, R.id.final_price_text);

                break;

            case 1:

                LiveHandleBarUtil.positionRelativeWithMargins(subscribeIcon, R.id.final_unit_price_text, R.id.final_price_text, 4,
                        0, 0, 1);

                LiveHandleBarUtil.positionBelowWithMargins(finalPriceLabel, R.id.final_price_text, 0, 0, 0, 0);
                LiveHandleBarUtil.positionBelow(couponPriceText, R.id.final_price_label);

                break;

            case 2:
                LiveHandleBarUtil.positionBelowWithMargins(finalPriceLabel, R.id.final_price_text, 0, 0, 0, 0);

                LiveHandleBarUtil.positionRelativeWithMargins(subscribeIcon, R.id.final_price_label, R.id.final_price_label, 4,
                        0, 0, 0);
                LiveHandleBarUtil.positionBelow(couponPriceText, R.id.final_price_label);
                break;
        }

        // The mode is stored only after the views are repositioned, so the next call compares
        // against the arrangement that is actually shown.
        this.displayMode = displayMode;
        requestLayout();
    }

    @Override
    public void addCartSubs(final LiveSubAddCartListener listener) {
        // A non-positive quantity triggers a toast. A missing period returns silently and makes no
        // cart call.
        int quantity = vendorItem.getSubscribeQuantity();
        if (quantity <= 0) {
            ToastUtil.showMessage(
                    getContext(),
                    getResources().getString(com.telvilia.mobile.commonui.R.string.msg_sdp_quantity_error),
                    false);
            return;
        }

        if (selectedPeriod == null) {
            return;
        }

        // The period value must be a decimal integer string. Otherwise Integer.valueOf throws
        // NumberFormatException before the cart is reached.
        int deliveryPeriod = Integer.valueOf(selectedPeriod.getValue());
        String deliveryPeriodUnit = selectedPeriod.getDeliveryPeriodUnit();

        CartEntryPoint cartEntryPoint = EntryPointAccessors.fromApplication(getContext(), CartEntryPoint.class);
        // The cart handler's callback forwards only success to the listener. The error string and
        // failures are not passed on.
        cartEntryPoint.getCaratModelProvider().newSubscriptionCartHandler(ActivityUtil.findActivity(getContext()), new SubscriptionCartHandler.Callback() {
            @Override
            public void onAddCartFinished(boolean result, String error) {
                if(result) {
                    listener.onSubAddCartFinished();
                }
            }
        }).addItemToSubscriptionCart(String.valueOf(model.getSelectedProductId()),
                String.valueOf(model.getAttributeModel().getSelectedOption().getVendorItemId()),
                quantity,
                deliveryPeriod,
                deliveryPeriodUnit,
                model.getAttributeModel().getSelectedOption().getOptionName(),
                model.initParams.searchKeyword,
                "PDP");
    }

    /**
     * A null list does nothing. Any other list, including an empty one, shows the container and
     * appends a new promotion list to it.
     */
    @Override
    public void handleDetailSubscribePromotion(List<SubscriptionPromotion> promotion) {
        if(promotion != null) {
            promotionContainer.setVisibility(VISIBLE);
            final RecyclerView promotionRecyclerView = createPromotionRecyclerView(promotion);
            promotionContainer.addView(promotionRecyclerView);
        }
    }

    /**
     * Clears both tooltip kinds that this view can create (limit tooltips and period tooltips)
     * from the nearest FrameLayout ancestor.
     */
    @Override
    public void onDismiss() {
        LiveToolTipUtil.removeToolTip(findParentFrameLayout());
        RdsLiveTooltipUtil.INSTANCE.removeExistingTooltip(findParentFrameLayout());
    }

    /**
     * This overload only maps the flag onto the View visibility constants, using GONE rather than
     * INVISIBLE so the view takes no space.
     */
    @Override
    public void setVisibility(boolean isVisible) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * A null value is allowed. bindQuantity then does nothing for a quantity that has no price
     * block.
     */
    @Override
    public void setOnSnsQuantityChangeListener(@Nullable LiveQuantityChangeListener snsQuantityChangeListener) {
        this.quantityChangeListener = snsQuantityChangeListener;
    }
}
