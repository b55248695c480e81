/*
 * Displays the price, shipping and badge details of one selected option inside a live-stream
 * handlebar, as a RelativeLayout that inflates its own children. After inflation,
 * displayPriceInformation resets every price view, handles invalid options, sets the title, image
 * and stock text, and picks a quantity. It then hands off to displayQuantityBasedInfo, which fills
 * the price texts and picks one delivery entry for shipping fee, badges and pre-order info.
 * Finally it rearranges the final-price row to fit the screen and re-decides visibility. The
 * switch-price flag, the last layout mode and the current trade-in are fields shared across these
 * calls, and display methods need bindViews to have run first.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.load.DataSource;
import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.badge.BottomBadgeView;
import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.util.LiveTextUtil;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandlebarDeliveryVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpTradeInVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.SdpOtherHandleBarType;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveHandleBarPriceView extends RelativeLayout implements LiveHandleBarPriceInfoInterface {
    /**
     * Sold-out and loading text share the same light grey, so a sold-out title looks like a
     * loading one.
     */
    static final int soldOutTextColor = WidgetUtil.parseColor("#cccccc");
    static final int loadingTextColor = WidgetUtil.parseColor("#cccccc");
    static final int defaultTextColor = WidgetUtil.parseColor("#111111");
    /**
     * Kept so refreshTradeInInfo can redraw the trade-in text later without a new VO.
     */
    private SdpTradeInVO currentTradeIn;
    /**
     * Reset to false at the start of each displayQuantityBasedInfo, set true only for a
     * SWITCH_PRICE base with shippingFeeType 1, overwritten by bindDeliveryImage, and read by
     * updateDeliveryImageLayout.
     */
    private boolean  isSwitchPriceMode;

    /* package-private */ ImageView itemImage;
    /* package-private */ TextView itemTitle;
    /* package-private */ TextView discountRate;
    /* package-private */ TextView originalPrice;
    /* package-private */ TextView salesPrice;
    /* package-private */ TextView saleUnitPrice;
    /* package-private */ TextView salePriceLabel;
    /* package-private */ TextView finalPrice;
    /* package-private */ TextView finalUnitPrice;
    /* package-private */ TextView finalPriceLabel;
    /* package-private */ ImageView deliveryImage;
    /* package-private */ TextView couponPrice;
    /* package-private */ TextView couponPriceLabel;
    /* package-private */ TextView stockText;
    /* package-private */ TextView cashPromotion;
    /* package-private */ TextView shippingFee;
    /* package-private */ TextView hint;
    /* package-private */ TextView preOrderDateInfo;
    /* package-private */ TextView preOrderDivider;
    /* package-private */ FlowLayoutV2 flowLayout;
    /* package-private */ LinearLayout badgeContainer;
    /* package-private */ LinearLayout couponDescription;
    /* package-private */ TextView tradeInInfo;
    /* package-private */ FlexboxLayout badgeLayout;

    /**
     * Text shown in the hint by setUnAvailableLayout; it stays empty unless initLoadingContent is
     * called before an invalid option is displayed.
     */
    private String loadingText = "";

    /**
     * Mode last applied by updateFinalPriceLayout; starting at 0 means a first call that also
     * computes mode 0 makes no rule changes and keeps the inflated XML arrangement.
     */
    private int lastLayoutMode = 0;

    public LiveHandleBarPriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Horizontal padding is built from 8 and vertical from 12, both passed through
        // WidgetUtil.pxToDp.
        final int padding = WidgetUtil.pxToDp(8);
        final int verticalPadding = WidgetUtil.pxToDp(12);
        setPadding(padding, verticalPadding, padding, verticalPadding);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Passing this as root attaches the inflated children to this view, which must happen
        // before bindViews because findViewById searches only this view's children.
        inflate(getContext(), R.layout.live_product_inter_handlebar_price_info_view, this);

        bindViews();

        // The divider sits between the shipping fee and pre-order date entries of the flow layout;
        // bindPreOrderInfo decides whether it shows.
        flowLayout.setDividerView(preOrderDivider);
    }

    private void bindViews() {
        itemImage = findViewById(R.id.item_image);
        itemTitle = findViewById(R.id.item_title);
        discountRate = findViewById(R.id.discount_rate_text);
        originalPrice = findViewById(R.id.original_price_text);
        salesPrice = findViewById(R.id.sales_price_text);
        saleUnitPrice = findViewById(R.id.sale_unit_price_text);
        salePriceLabel = findViewById(R.id.sale_price_label);
        finalPrice = findViewById(R.id.final_price_text);
        finalUnitPrice = findViewById(R.id.final_unit_price_text);
        finalPriceLabel = findViewById(R.id.final_price_label);
        deliveryImage = findViewById(R.id.delivery_img);
        couponPrice = findViewById(R.id.coupon_price_text);
        couponPriceLabel = findViewById(R.id.coupon_price_label);
        stockText = findViewById(R.id.stock_text);
        cashPromotion = findViewById(R.id.cash_promotion);
        shippingFee = findViewById(R.id.shipping_fee);
        hint = findViewById(R.id.hint);
        preOrderDateInfo = findViewById(R.id.pre_order_date_info);
        preOrderDivider = findViewById(R.id.pre_order_divider);
        flowLayout = findViewById(R.id.flow_layout);
        badgeContainer = findViewById(R.id.badge_container);
        couponDescription = findViewById(R.id.coupon_description);
        tradeInInfo = findViewById(R.id.trade_in_info);
        badgeLayout = findViewById(R.id.fl_badge);
    }

    /**
     * Returns null unless the handlebar list has at least two entries. Type 1 takes the entry at
     * the vendor item's selected speed index, which is used directly as a list index. Type 0 takes
     * the first entry marked defaultDisplay, and any other type or no match falls back to entry 0.
     * Example: three entries, type 0, none marked default gives entry 0.
     */
    private SdpHandlebarDeliveryVO selectHandleBarDelivery(SdpVendorItemVO vendorItem, SdpQuantityBaseVO quantityBase, int shippingFeeType) {
        boolean isHandleBarVOList = CollectionUtil.isNotEmpty(quantityBase.getHandleBarList()) ? true : false;
        SdpHandlebarDeliveryVO selectedHandlebarVO = null;

        if (isHandleBarVOList && quantityBase.getHandleBarList().size() > 1) {
            if(shippingFeeType == 1) {
                selectedHandlebarVO = quantityBase.getHandleBarList().get(vendorItem.getSelectedSpeedTypeIndex());
            } else if (shippingFeeType == 0) {
                for (SdpHandlebarDeliveryVO handlebarDelivery : quantityBase.getHandleBarList()) {
                    if (handlebarDelivery.getDefaultDisplay()) {
                        selectedHandlebarVO = handlebarDelivery;
                        break;
                    }
                }
            }

            // Covers both an unknown shippingFeeType and a type 0 list where no entry is marked
            // defaultDisplay.
            if (selectedHandlebarVO == null) {
                selectedHandlebarVO = quantityBase.getHandleBarList().get(0);
            }
        }

        return selectedHandlebarVO;
    }

    /**
     * Hides every price-related view so each display pass starts empty. The shipping fee is left
     * INVISIBLE rather than GONE, so bindPreOrderInfo's GONE check still counts it as present
     * unless displayQuantityBasedInfo hides it explicitly.
     */
    private void resetPriceViews() {
        originalPrice.setVisibility(View.GONE);
        discountRate.setVisibility(View.GONE);
        salesPrice.setVisibility(View.GONE);
        saleUnitPrice.setVisibility(View.GONE);
        salePriceLabel.setVisibility(View.GONE);
        finalPrice.setVisibility(View.GONE);
        finalUnitPrice.setVisibility(View.GONE);
        finalPriceLabel.setVisibility(View.GONE);
        couponPrice.setVisibility(View.GONE);
        couponPriceLabel.setVisibility(View.GONE);
        deliveryImage.setVisibility(View.GONE);
        stockText.setVisibility(View.GONE);
        cashPromotion.setVisibility(View.GONE);
        hint.setVisibility(View.GONE);
        shippingFee.setVisibility(View.INVISIBLE);
        couponDescription.setVisibility(View.GONE);
        // badgeLayout is the only field null-checked here.
        if (badgeLayout != null) {
            badgeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called right after resetPriceViews, so all prices stay hidden. The hint shows loadingText in
     * bold black, and the title is greyed like a sold-out item.
     */
    private void setUnAvailableLayout(@NonNull SdpVendorItemVO vo) {
        hint.setVisibility(View.VISIBLE);
        hint.setText(loadingText);
        // The hint view is shared with setLoadingLayout, which sets NORMAL, so each path must set
        // its own weight.
        hint.setTypeface(hint.getTypeface(), Typeface.BOLD);
        hint.setTextColor(ResourcesCompat.getColor(getResources(), com.telvilia.mobile.design.R.color.primary_black_text_01, null));
        itemTitle.setText(vo.getOptionName());
        itemTitle.setTextColor(soldOutTextColor);
        String imageUrl = vo.getOptionImageUrl();
        // The image loads only while the item image is visible, so after hidePriceImage no load is
        // started.
        if (itemImage.getVisibility() == View.VISIBLE && StringUtil.isNotBlank(imageUrl)) {
            ImageLoader.newRequester()
                    .load(imageUrl)
                    .into(itemImage);
        }
    }

    /**
     * Measures the final price, unit price, label, delivery image and item image, then finds the
     * space left on the screen for the unit price and label. Mode 2 drops the unit price to a new
     * line, mode 1 drops only the label, and mode 0 keeps one line.
     */
    public void updateFinalPriceLayout() {
        int finalPriceWidth = LiveHandleBarUtil.measureWidth(finalPrice, true);
        int finalUnitPriceWidth = LiveHandleBarUtil.measureWidth(finalUnitPrice, true);
        int finalPriceLabelWidth = LiveHandleBarUtil.measureWidth(finalPriceLabel, true);
        int deliveryImageWidth = LiveHandleBarUtil.measureWidth(deliveryImage, true);
        int itemImageWidth = LiveHandleBarUtil.measureWidth(itemImage, true);

        // Example: screen 1080, item image 200, final price 300, delivery image 100, and
        // pxToDp(20) returning 40 leaves 440. A unit price of 300 plus a label of 200 makes 500,
        // which gives mode 1, and a unit price of 500 alone gives mode 2.
        int availableWidth = DeviceInfoUtil.getScreenWidth(getContext()) - itemImageWidth - WidgetUtil.pxToDp(20) - finalPriceWidth - deliveryImageWidth;
        // 0: all in one line, 1: label moves below, 2: unit price moves below
        int mode = 0;
        if (finalUnitPriceWidth > availableWidth) {
            mode = 2;
        } else if (finalUnitPriceWidth + finalPriceLabelWidth > availableWidth) {
            mode = 1;
        }
        // Skipping an unchanged mode avoids reapplying the same rules and an extra requestLayout
        // on every bind or image load.
        if (mode == lastLayoutMode) {
            return;
        }
        switch (mode) {
            // Unit price, label and delivery image follow one another to the right of the final
            // price, aligned to it, with the coupon price under the final price.
            case 0:
                LiveHandleBarUtil.positionRelativeWithMargins(finalUnitPrice,
                    R.id.final_price_text,
                    R.id.final_price_text,
                    4, 0, 0, 1);
                LiveHandleBarUtil.positionRelativeWithMargins(finalPriceLabel,
                    R.id.final_unit_price_text,
                    R.id.final_price_text,
                    4, 0, 0, 1);
                LiveHandleBarUtil.positionRelativeWithMargins(deliveryImage,
                    R.id.final_price_label,
                    R.id.final_price_text,
                    4, 0, 0, 3);
                LiveHandleBarUtil.positionBelow(
                    couponPrice, R.id.final_price_text
                );
                break;
            // The label moves under the final price, the delivery image follows the unit price
            // instead, and the coupon price goes under the label so the two do not overlap.
            case 1:
                LiveHandleBarUtil.positionRelativeWithMargins(finalUnitPrice,
                    R.id.final_price_text,
                    R.id.final_price_text,
                    4, 0, 0, 1);
                LiveHandleBarUtil.positionBelowWithMargins(finalPriceLabel,
                    R.id.final_price_text,
                    0, 0, 0, 0);
                LiveHandleBarUtil.positionRelativeWithMargins(deliveryImage,
                    R.id.final_unit_price_text,
                    R.id.final_price_text,
                    4, 0, 0, 3);
                LiveHandleBarUtil.positionBelow(
                    couponPrice, R.id.final_price_label
                );
                break;
            // The unit price moves under the final price with the label beside it, the delivery
            // image sits right after the final price, and the coupon price goes under the unit
            // price.
            case 2:
                LiveHandleBarUtil.positionBelowWithMargins(finalUnitPrice,
                    R.id.final_price_text,
                    0, 0, 0, 0);
                LiveHandleBarUtil.positionRelativeWithMargins(finalPriceLabel,
                    R.id.final_unit_price_text,
                    R.id.final_unit_price_text,
                    4, 0, 0, 0);
                LiveHandleBarUtil.positionRelativeWithMargins(deliveryImage,
                    R.id.final_price_text,
                    R.id.final_price_text,
                    4, 0, 0, 3);
                LiveHandleBarUtil.positionBelow(
                    couponPrice, R.id.final_unit_price_text
                );
                break;
        }
        lastLayoutMode = mode;
        // New relative rules take effect only on the next layout pass.
        requestLayout();
    }

    /**
     * Runs after updateFinalPriceLayout and replaces whatever delivery-image rule the chosen mode
     * set. In switch-price mode the image sits beside the title; otherwise it always goes after
     * the final price label, whatever the mode.
     */
    private void updateDeliveryImageLayout() {
        if (isSwitchPriceMode) {
            LiveHandleBarUtil.positionRelativeWithMargins(deliveryImage,
                    R.id.item_title,
                    R.id.item_title,
                    4, 0, 0, 3);
        } else {
            LiveHandleBarUtil.positionRelativeWithMargins(deliveryImage,
                    R.id.final_price_label,
                    R.id.final_price_text,
                    4, 0, 0, 2);
        }
    }

    /**
     * The delivery image's width is known only once it loads, so the row is measured and placed
     * again. The load result and data source are not consulted, so this runs on failure too.
     */
    private void onDeliveryImageLoaded(boolean loaded, DataSource dataSource) {
        updateFinalPriceLayout();
        updateDeliveryImageLayout();
    }

    /**
     * A null or empty URL hides the view and starts no load. Sizing applies only when both width
     * and height are positive: isAbsoluteSizeWanted uses them as given, otherwise they pass
     * through WidgetUtil.pxToDp. useAlpha dims the image to 0.4.
     */
    private void loadImage(ImageView view, String imageUrl, int width, int height, boolean useAlpha, boolean isAbsoluteSizeWanted, ImageDownLoadListener listener) {
        if (StringUtil.isEmpty(imageUrl)) {
            view.setVisibility(View.GONE);
            return;
        }

        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Without layout params the view keeps its inflated size, but the image still loads.
            if (params != null) {
                if (isAbsoluteSizeWanted) {
                    params.width = width;
                    params.height = height;
                } else {
                    params.width = WidgetUtil.pxToDp(width);
                    params.height = WidgetUtil.pxToDp(height);
                }
                view.setLayoutParams(params);
            }
        }
        view.setAlpha(useAlpha ? 0.4f : 1.0f);
        ImageLoader.newRequester()
                .load(imageUrl)
                .into(view, listener);
        // The view is shown as soon as the request is issued, before the image arrives.
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Text is set only when the price has a non-empty cash promotion list; otherwise the view
     * keeps the state resetPriceViews left.
     */
    private void bindCashPromotion(@NonNull final SdpQuantityBaseVO quantityBase, boolean isSoldOut) {
        if (quantityBase.getPrice() == null) {
            return;
        }
        final List<TextAttributeVO> textAttributeVO = quantityBase.getPrice().getCashPromotion();
        if (CollectionUtil.isNotEmpty(textAttributeVO)) {
            LiveTextUtil.setAttributedText(cashPromotion, textAttributeVO, isSoldOut);
        }
    }

    /**
     * A null title clears the text but leaves the previous text color in place.
     */
    private void setItemTitle(String title, int textColor) {
        if (title != null) {
            itemTitle.setText(title);
            itemTitle.setTextColor(textColor);
        } else {
            itemTitle.setText("");
        }
    }

    /**
     * Measures the unbroken width of the styled fee text and asks for a line break when it exceeds
     * the screen width minus an offset. The offset is 130 with the item image shown and 50
     * without, passed through pxToDp. Example: screen 1080 with pxToDp(130) returning 260 allows
     * 820 before breaking.
     */
    private void bindShippingFeeText(boolean soldOut, final List<TextAttributeVO> textAttributeVO) {
        int imageOffset = (itemImage.getVisibility() == View.VISIBLE ? 130 : 50);
        int screenWidth = DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext());
        boolean linebreak = false;
        // Without a paint the text cannot be measured, so no line break is requested.
        if (shippingFee.getPaint() != null) {
            float itemWidth = Layout.getDesiredWidth(LiveTextUtil.buildSpannable(shippingFee.getContext(), textAttributeVO), shippingFee.getPaint());
            linebreak = itemWidth > screenWidth - WidgetUtil.pxToDp(imageOffset);
        }
        LiveTextUtil.setAttributedTextWithListener(shippingFee, textAttributeVO, null, soldOut, linebreak);
    }

    /**
     * The VO is stored even when it has no eligibility, so refreshTradeInInfo sees the latest one.
     * The sold-out flag is written onto the VO itself so later refreshes reuse it. Only the first
     * eligibility description is shown.
     */
    private void bindTradeIn(final SdpTradeInVO tradeInVO, boolean isSoldOut) {
        if (tradeInVO == null || tradeInVO.getEligibility() == null || tradeInVO.getEligibility().size() == 0) {
            tradeInInfo.setVisibility(GONE);
            setCurrentTradeIn(tradeInVO);
        } else {
            tradeInVO.setOos(isSoldOut);
            setCurrentTradeIn(tradeInVO);
            tradeInInfo.setVisibility(VISIBLE);
            LiveTextUtil.setAttributedText(tradeInInfo, tradeInVO.getEligibility().get(0).getDescription(), isSoldOut);
        }
    }

    /**
     * Old badges are removed first, so repeated binds do not stack. A null or empty list hides the
     * container, and each resource gets one BottomBadgeView.
     */
    private void bindBadges(@Nullable List<SdpResourceVO> resourceVOList) {
        badgeContainer.removeAllViews();
        if (CollectionUtil.isEmpty(resourceVOList)) {
            badgeContainer.setVisibility(View.GONE);
        } else {
            for (SdpResourceVO resourceVO : resourceVOList) {
                BottomBadgeView badgeView = new BottomBadgeView(getContext());
                badgeView.setBadge(resourceVO.getUrl(), resourceVO.getTitle(), resourceVO.getWidth(), resourceVO.getHeight());
                badgeContainer.addView(badgeView);
            }
            badgeContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The divider shows only when there is pre-order info and the shipping fee is not GONE. The
     * flow layout hides when both children are GONE. Both checks read visibility after the text
     * call, so the shipping fee's visibility must be settled before this runs.
     */
    public void bindPreOrderInfo(@Nullable List<TextAttributeVO> attributeVOList, boolean isSoldOut) {
        LiveTextUtil.setAttributedText(preOrderDateInfo, attributeVOList, isSoldOut);
        preOrderDivider.setVisibility(CollectionUtil.isEmpty(attributeVOList) || shippingFee.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        if (preOrderDateInfo.getVisibility() == View.GONE && shippingFee.getVisibility() == View.GONE) {
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * createFlowLayout takes a list, so the single entry is wrapped. If it returns null,
     * couponDescription keeps its earlier state. The local flowLayout shadows the field of the
     * same name.
     */
    private void setCouponDescription(@NonNull HeaderEntryVO vo) {
        List<HeaderEntryVO> vos = new ArrayList<>();
        vos.add(vo);
        FlowLayoutV2 flowLayout = LiveHandleBarUtil.createFlowLayout(vos, getContext(), false, null);
        if (flowLayout != null) {
            couponDescription.setVisibility(View.VISIBLE);
            couponDescription.removeAllViews();
            couponDescription.addView(flowLayout);
        }
    }

    @Override
    public void initLoadingContent(String loadingText) {
        // Only stored here; setUnAvailableLayout is the only reader.
        this.loadingText = loadingText;
    }

    @Override
    public void setLoadingLayout(@NonNull SdpVendorItemVO vo) {
        String imageUrl;
        resetPriceViews();
        hint.setVisibility(View.VISIBLE);
        hint.setTypeface(hint.getTypeface(), Typeface.NORMAL);
        hint.setText(getContext().getString(R.string.live_option_loading));
        hint.setTextColor(loadingTextColor);
        setItemTitle(vo.getOptionName(), loadingTextColor);
        imageUrl = vo.getOptionImageUrl();
        if (itemImage.getVisibility() == View.VISIBLE && StringUtil.isNotBlank(imageUrl)) {
            ImageLoader.newRequester()
                    .load(imageUrl)
                    .into(itemImage);
        }
    }

    @Override
    public void displayDefaultSelectedItemName(String name) {
        setItemTitle(name, defaultTextColor);
    }

    /**
     * Main entry point for a newly selected option.
     */
    @Override
    public void displayPriceInformation(SdpVendorItemVO vo, int shippingFeeType) {
        if (getContext() == null) {
            return;
        }
        resetPriceViews();

        // Invalid options stop here, before stock, prices, delivery and trade-in are bound.
        if (vo.isInvalidOption()) {
            setUnAvailableLayout(vo);
            return;
        }

        boolean isSoldOut = vo.isSoldOut();
        setItemTitle(vo.getOptionName(), isSoldOut ? soldOutTextColor : defaultTextColor);
        String imageUrl = vo.getOptionImageUrl();
        if (itemImage.getVisibility() == View.VISIBLE &&  StringUtil.isNotBlank(imageUrl)) {
            ImageLoader.newRequester()
                    .load(imageUrl)
                    .into(itemImage);
        }
        LiveTextUtil.setAttributedTextDefault(stockText, vo.getHandlebarStockStatus());

        // Quantity-based pricing is used only when shippingFeeType is not 0. Example: type 1 with
        // quantity 3 looks up quantity 3, while type 0 with quantity 3, or any type with quantity
        // 1, looks up 1.
        int quantity = 1;
        if (shippingFeeType != 0 && vo.getQuantity() > 1) {
            quantity = vo.getQuantity();
        }
        displayQuantityBasedInfo(vo, quantity, shippingFeeType);
    }

    @Override
    public void displayQuantityBasedInfo(SdpVendorItemVO vo, int quantity, int shippingFeeType) {
        SdpQuantityBaseVO quantityBase = vo.getQuantityBaseVO(quantity);
        // Cleared before the null check, so a missing quantity base leaves switch-price mode off.
        isSwitchPriceMode = false;

        if (quantityBase == null) {
            return;
        }
        boolean soldOut = vo.isSoldOut();

        PriceExpressionDTO price = quantityBase.getPrice() != null ? quantityBase.getPrice() : null;

        // With no price, the texts keep what the previous pass set, and updateTextVisibility later
        // shows whichever are non-empty.
        if (price != null) {
            LiveTextUtil.setAttributedText(discountRate, price.getDiscountRate(), soldOut);
            LiveTextUtil.setAttributedText(originalPrice, price.getOriginalPrice(), soldOut);
            LiveTextUtil.setAttributedText(salesPrice, price.getSalePrice(), soldOut);
            LiveTextUtil.setAttributedText(saleUnitPrice, price.getSaleUnitPrice(), soldOut);
            LiveTextUtil.setAttributedText(salePriceLabel, price.getSalePriceTitle(), soldOut);
            LiveTextUtil.setAttributedText(finalPrice, price.getFinalPrice(), soldOut);
            LiveTextUtil.setAttributedText(finalUnitPrice, price.getFinalUnitPrice(), soldOut);
            LiveTextUtil.setAttributedText(finalPriceLabel, price.getFinalPriceTitle(), soldOut);
            LiveTextUtil.setAttributedText(couponPrice, price.getCouponPrice(), soldOut);
            LiveTextUtil.setAttributedText(couponPriceLabel, price.getCouponPriceTitle(), soldOut);
            if (price.getAppliedCouponDescription() != null) {
                setCouponDescription(price.getAppliedCouponDescription());
            } else {
                couponDescription.setVisibility(View.GONE);
            }
        }

        SdpHandlebarDeliveryVO selectedHandleBarShippingFee = selectHandleBarDelivery(vo, quantityBase, shippingFeeType);

        List<SdpResourceVO> deliveryBadgeList;
        List<TextAttributeVO> preOrderDateInfoList;

        if (selectedHandleBarShippingFee != null) {
            // Switch-price mode needs both a SWITCH_PRICE base and shippingFeeType 1.
            if (SdpOtherHandleBarType.SWITCH_PRICE.getValue().equals(quantityBase.getOtherHandleBarType())
                    && shippingFeeType == 1) {
                isSwitchPriceMode = true;
            }
            // The fee is shown for type 0 or either switch type. Hiding it with GONE otherwise
            // also makes bindPreOrderInfo drop the divider.
            if (shippingFeeType == 0
                    || SdpOtherHandleBarType.SWITCH_PRICE.getValue().equals(quantityBase.getOtherHandleBarType())
                    || SdpOtherHandleBarType.SWITCH_FREE_RETURN_BENEFIT.getValue().equals(quantityBase.getOtherHandleBarType())) {
                showShippingFee(selectedHandleBarShippingFee.getShippingFee(), vo.isSoldOut());
            } else {
                shippingFee.setVisibility(View.GONE);
            }

            deliveryBadgeList = selectedHandleBarShippingFee.getDeliveryBadgeList();
            preOrderDateInfoList = selectedHandleBarShippingFee.getPreOrderDateInfo();
            bindBadges(selectedHandleBarShippingFee.getBadges());
        } else if (CollectionUtil.isNotEmpty(quantityBase.getHandleBarList())
                && quantityBase.getHandleBarList().get(0) != null) {
            SdpHandlebarDeliveryVO defaultHandleBar = quantityBase.getHandleBarList().get(0);
            deliveryBadgeList = defaultHandleBar.getDeliveryBadgeList();
            preOrderDateInfoList = defaultHandleBar.getPreOrderDateInfo();
            showShippingFee(defaultHandleBar.getShippingFee(), vo.isSoldOut());
            bindBadges(defaultHandleBar.getBadges());
        } else {
            deliveryBadgeList = quantityBase.getDeliveryBadgeList();
            preOrderDateInfoList = null;
            showShippingFee(quantityBase.getShippingFee(), vo.isSoldOut());
        }
        // Only the first delivery badge is drawn.
        if (CollectionUtil.isNotEmpty(deliveryBadgeList)) {
            SdpResourceVO resourceVO = deliveryBadgeList.get(0);
            if (resourceVO != null) {
                bindDeliveryImage(vo.isSoldOut(), resourceVO, isSwitchPriceMode);
            }
        }

        bindCashPromotion(quantityBase, vo.isSoldOut());
        bindPreOrderInfo(preOrderDateInfoList, soldOut);
        // The mode layout runs first and updateDeliveryImageLayout second, so the delivery image's
        // final position comes from the latter.
        updateFinalPriceLayout();
        updateDeliveryImageLayout();
        // Passes true unless shippingFeeType is nonzero with a SWITCH_PRICE base, in which case
        // every price text is hidden.
        updateTextVisibility(shippingFeeType == 0
                || !SdpOtherHandleBarType.SWITCH_PRICE.getValue().equals(quantityBase.getOtherHandleBarType()));
        bindTradeIn(quantityBase.getTradeInInfo(), soldOut);
    }

    /**
     * Writes the switch-price flag before loading, so the load callback places the image by it. A
     * sold-out item gets the dimmed alpha, sizes go through pxToDp, and completion re-runs both
     * layout steps.
     */
    public void bindDeliveryImage(boolean soldOut, @NonNull SdpResourceVO resourceVO, boolean isSwitchPriceMode) {
        this.isSwitchPriceMode = isSwitchPriceMode;
        loadImage(deliveryImage, resourceVO.getUrl(), resourceVO.getWidth(), resourceVO.getHeight(), soldOut, false,
                ((loaded, dataSource) -> onDeliveryImageLoaded(loaded, dataSource)));
    }

    /**
     * Each price view becomes visible only when the flag is true and the view already holds
     * non-empty text.
     */
    private void updateTextVisibility(boolean isZeroShippingFee) {
        originalPrice.setVisibility(isZeroShippingFee && StringUtil.isNotEmpty(originalPrice.getText()) ? View.VISIBLE : View.GONE);
        discountRate.setVisibility(isZeroShippingFee && StringUtil.isNotEmpty(discountRate.getText()) ? View.VISIBLE : View.GONE);
        salesPrice.setVisibility(isZeroShippingFee && StringUtil.isNotEmpty(salesPrice.getText()) ? View.VISIBLE : View.GONE);
        saleUnitPrice.setVisibility(isZeroShippingFee && StringUtil.isNotEmpty(saleUnitPrice.getText()) ? View.VISIBLE : View.GONE);
        salePriceLabel.setVisibility(isZeroShippingFee && StringUtil.isNotEmpty(salePriceLabel.getText()) ? View.VISIBLE : View.GONE);
        finalPrice.setVisibility(isZeroShippingFee && StringUtil.isNotEmpty(finalPrice.getText()) ? View.VISIBLE : View.GONE);
        finalUnitPrice.setVisibility(isZeroShippingFee && StringUtil.isNotEmpty(finalUnitPrice.getText()) ? View.VISIBLE : View.GONE);
        finalPriceLabel.setVisibility(isZeroShippingFee && StringUtil.isNotEmpty(finalPriceLabel.getText()) ? View.VISIBLE : View.GONE);
        couponPrice.setVisibility(isZeroShippingFee && StringUtil.isNotEmpty(couponPrice.getText()) ? View.VISIBLE : View.GONE);
        couponPriceLabel.setVisibility(isZeroShippingFee && StringUtil.isNotEmpty(couponPriceLabel.getText()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideOriginPrice() {

    }

    /**
     * Later display calls check this visibility and skip loading the item image.
     */
    @Override
    public void hidePriceImage() {
        itemImage.setVisibility(View.GONE);
    }

    /**
     * A null or empty fee list leaves the shipping fee view untouched.
     */
    public void showShippingFee(@Nullable List<TextAttributeVO> fee, boolean isSoldOut) {
        if (CollectionUtil.isNotEmpty(fee)) {
            bindShippingFeeText(isSoldOut, fee);
        }
    }


    @Override
    public void setCurrentTradeIn(@Nullable SdpTradeInVO tradeInVO) {
        currentTradeIn = tradeInVO;
    }

    @Override
    public SdpTradeInVO getCurrentTradeIn() {
        return currentTradeIn;
    }

    /**
     * With isEgiftTipsLoad it prefers the first e-gift tip, then the first eligibility, and
     * otherwise hides the view. Without the flag it reads the first eligibility directly, so the
     * stored VO must have one. Sold-out styling comes from the flag bindTradeIn stored on the VO.
     */
    public void refreshTradeInInfo(boolean isEgiftTipsLoad) {
        if (getCurrentTradeIn() != null) {
            if (isEgiftTipsLoad) {
                if (getCurrentTradeIn().getEgiftTips() != null && getCurrentTradeIn().getEgiftTips().size() > 0) {
                    LiveTextUtil.setAttributedText(tradeInInfo, getCurrentTradeIn().getEgiftTips().get(0).getDescription(), getCurrentTradeIn().isOos());
                } else if (getCurrentTradeIn().getEligibility() != null && getCurrentTradeIn().getEligibility().size() > 0) {
                    LiveTextUtil.setAttributedText(tradeInInfo, getCurrentTradeIn().getEligibility().get(0).getDescription(), getCurrentTradeIn().isOos());
                } else {
                    tradeInInfo.setVisibility(GONE);
                }
            } else {
                LiveTextUtil.setAttributedText(tradeInInfo, getCurrentTradeIn().getEligibility().get(0).getDescription(), getCurrentTradeIn().isOos());
            }
        } else {
            tradeInInfo.setVisibility(GONE);
        }
    }
}
