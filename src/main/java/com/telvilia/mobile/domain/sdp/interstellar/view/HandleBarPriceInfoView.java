/*
 * Renders one vendor item's option row in a handle bar: title, image, stock, prices, delivery
 * badges, shipping fee, pre-order info and trade-in text. bindVendorItem first hides the
 * price-related views, then either shows the unavailable layout or passes control to
 * bindQuantityPrice. That method picks the quantity tier and chooses between the standard
 * final-price views and the wow price views. It then fills the texts, resolves handle-bar delivery
 * data, and repositions views through updatePriceLayout and then applyDeliveryConstraints. The
 * flags wowPriceMode, priceSwitchActive, couponPriceShifted and lastLayoutMode carry layout
 * decisions between these calls and across rebinds. The child views exist only after
 * onFinishInflate, so binding must happen after inflation.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.badge.BottomBadgeView;
import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpHandlebarDeliveryVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpTradeInVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpOtherHandleBarType;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.redesign.utility.addcart.TextViewExtensionKt;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;

import java.util.ArrayList;
import java.util.List;

public class HandleBarPriceInfoView extends RelativeLayout implements HandleBarPriceInfoInterface {

    /**
     * Parsed once when the class loads; sold-out and loading states share the same gray, so both
     * look equally dimmed.
     */
    static final int soldOutTextColor = WidgetUtil.parseColor("#cccccc");
    static final int loadingTextColor = WidgetUtil.parseColor("#cccccc");
    static final int defaultTextColor = WidgetUtil.parseColor("#111111");

    @BindView(R.id.stock_txt)
    TextView stockText;
    @BindView(R.id.cash_promotion)
    TextView cashPromotion;
    @BindView(R.id.coupon_desc_container)
    LinearLayout couponDescriptionContainer;
    @BindView(R.id.final_price_label)
    TextView finalPriceLabel;
    @BindView(R.id.final_price_label_v2)
    TextView finalPriceLabelV2;
    @BindView(R.id.sales_price_label)
    TextView salesPriceLabel;
    @BindView(R.id.coupon_price_label)
    TextView couponPriceLabel;
    @BindView(R.id.final_price_text)
    TextView finalPriceText;
    @BindView(R.id.final_price_text_v2)
    TextView finalPriceTextV2;
    @BindView(2131429355)
    TextView salesPriceText;
    @BindView(R.id.coupon_price_text)
    TextView couponPriceText;
    @BindView(R.id.final_unit_price_text)
    TextView finalUnitPriceText;
    @BindView(R.id.final_unit_price_text_v2)
    TextView finalUnitPriceTextV2;
    @BindView(2131429341)
    TextView salesUnitPriceText;
    @BindView(R.id.original_price_text)
    TextView originalPriceText;
    @BindView(R.id.discount_rate_text)
    TextView discountRateText;
    @BindView(R.id.delivery_image)
    ImageView deliveryImg;
    @BindView(R.id.delivery_image_v2)
    ImageView deliveryImgV2;
    @BindView(R.id.item_image)
    ImageView itemImage;
    @BindView(R.id.wow_image)
    ImageView wowImg;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.shipping_fee)
    TextView shippingFee;
    @BindView(R.id.trade_in_info_text)
    TextView tradInInfoText;
    /**
     * Holds the trade-in from the latest setTradeInInfo call and is read back through
     * getCurrentTradeIn. It is plain state, not a ButterKnife-bound view.
     */
    @Nullable private SdpTradeInVO tradeIn;
    @BindView(R.id.badge_container)
    LinearLayout badgeContainer;
    @BindView(R.id.flow_layout)
    FlowLayoutV2 flowLayout;
    @BindView(R.id.pre_order_content_v2)
    TextView preOrderDateInfo;
    @BindView(2131429017)
    TextView preOrderDivider;

    @BindView(R.id.flow_wow_price_layout)
    FlowLayoutV2 wowPriceFlowLayout;

    /**
     * Shown only by setUnAvailableLayout. It stays empty until setHintText is called, so the hint
     * can appear with no text.
     */
    @NonNull
    private String hintText = "";
    /**
     * Arrangement that updatePriceLayout last applied to the final price row: 0 means one line, 1
     * moves the label to the next line, 2 moves the unit price and label below. Because it starts
     * at 0, a first pass that computes mode 0 changes nothing and keeps the inflated arrangement.
     */
    private int lastLayoutMode = 0;
    /**
     * True when the switch-price handle bar is active in dialog type 1, or when set through
     * setDeliveryImage; it makes applyDeliveryConstraints anchor the delivery badge to the item
     * title.
     */
    private boolean priceSwitchActive;
    /**
     * Records that the coupon price was anchored under the wow price flow layout, so the next
     * non-wow pass re-anchors it under the final price text exactly once.
     */
    private boolean couponPriceShifted;
    /**
     * Set by bindQuantityPrice when the price carries a wow badge; it routes the final price to
     * the V2 views and short-circuits the standard layout logic.
     */
    private boolean wowPriceMode;

    public HandleBarPriceInfoView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Padding is 8 dp left and right and 12 dp top and bottom; the children are added later in
        // onFinishInflate, not here.
        setPadding(WidgetUtil.dpToPx(8), WidgetUtil.dpToPx(12), WidgetUtil.dpToPx(8), WidgetUtil.dpToPx(12));
        final LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
    }

    // 가격 스위치 여부에 따라 배송 이미지 위치 조정
    private void applyDeliveryConstraints() {
        // In wow mode the standard delivery image is hidden and deliveryImgV2 is used instead, so
        // there is nothing to align.
        if (wowPriceMode) return;
        // With the price switch on, the price rows are hidden by setPriceVisible, so the badge
        // anchors to the title instead of the final price views.
        if (priceSwitchActive) {
            SdpUtil.alignToViews(deliveryImg, R.id.item_title, R.id.item_title,
                    4, 0, 0,
                    3);
        } else {
            SdpUtil.alignToViews(deliveryImg, R.id.final_price_label, R.id.final_price_text,
                    4, 0, 0,
                    2);
        }
    }

    /**
     * Toggles only the set of final price views that the current mode uses, leaving the other set
     * as it is.
     */
    private void setFinalPriceVisible(boolean visible) {
        if (wowPriceMode) {
            TextViewExtensionKt.setVisible(finalPriceTextV2, visible);
            TextViewExtensionKt.setVisible(finalUnitPriceTextV2, visible);
            TextViewExtensionKt.setVisible(finalPriceLabelV2, visible);
        } else {
            TextViewExtensionKt.setVisible(finalPriceText, visible);
            TextViewExtensionKt.setVisible(finalUnitPriceText, visible);
            TextViewExtensionKt.setVisible(finalPriceLabel, visible);
        }
    }

    /**
     * Called at the end of bindQuantityPrice; it hides every price row at once when the
     * switch-price handle bar applies in a non-zero dialog type.
     */
    private void setPriceVisible(boolean visible) {
        TextViewExtensionKt.setVisible(originalPriceText, visible);
        TextViewExtensionKt.setVisible(discountRateText, visible);
        TextViewExtensionKt.setVisible(salesPriceText, visible);
        TextViewExtensionKt.setVisible(salesUnitPriceText, visible);
        TextViewExtensionKt.setVisible(salesPriceLabel, visible);
        setFinalPriceVisible(visible);
        TextViewExtensionKt.setVisible(couponPriceText, visible);
        TextViewExtensionKt.setVisible(couponPriceLabel, visible);
    }

    /**
     * Returns null when the handle bar list is empty or has a single entry; callers handle that
     * case themselves. With more than one entry, index 1 uses the item's selected speed type and
     * index 0 takes the first entry flagged for default display. For example, with three entries,
     * index 0 and no default flag, the result falls back to entry 0.
     */
    private SdpHandlebarDeliveryVO findHandleBarDelivery(@NonNull SdpVendorItemVO item, SdpQuantityBaseVO itemQuantityBaseVO, int handleBarIndex) {
        SdpHandlebarDeliveryVO handlebarDeliveryVO = null;
        if ( CollectionUtil.isNotEmpty(itemQuantityBaseVO.getHandleBarList()) && itemQuantityBaseVO.getHandleBarList().size() > 1 ) {
            if (handleBarIndex == 1) {
                int index = item.getSelectedSpeedTypeIndex();
                // List.get throws IndexOutOfBoundsException if the selected speed type index lies
                // outside the list.
                handlebarDeliveryVO = itemQuantityBaseVO.getHandleBarList().get(index);

            } else if (handleBarIndex == 0) {
                for( SdpHandlebarDeliveryVO handlebarDelivery : itemQuantityBaseVO.getHandleBarList()) {
                    if (handlebarDelivery.getDefaultDisplay()) {
                        handlebarDeliveryVO = handlebarDelivery;
                        break;
                    }
                }
            }

            // Covers other index values and the case where no entry is flagged as default.
            if (handlebarDeliveryVO == null) {
                handlebarDeliveryVO = itemQuantityBaseVO.getHandleBarList().get(0);
            }
        }
        return handlebarDeliveryVO;
    }


    /**
     *  정보 뷰를 모두 숨기고, 데이터를 가져와서 필요한 것만 보이게
     */
    private void hideAllPriceViews() {
        // Called before every bind so that views left visible by a previous item or state do not
        // carry over.
        originalPriceText.setVisibility(View.GONE);
        discountRateText.setVisibility(View.GONE);
        salesPriceText.setVisibility(View.GONE);
        salesUnitPriceText.setVisibility(View.GONE);
        salesPriceLabel.setVisibility(View.GONE);
        finalPriceText.setVisibility(View.GONE);
        finalUnitPriceText.setVisibility(View.GONE);
        finalPriceLabel.setVisibility(View.GONE);
        couponPriceText.setVisibility(View.GONE);
        couponPriceLabel.setVisibility(View.GONE);
        deliveryImg.setVisibility(View.GONE);
        stockText.setVisibility(View.GONE);
        cashPromotion.setVisibility(View.GONE);
        hint.setVisibility(View.GONE);
        // Made INVISIBLE rather than GONE, so it keeps its space and counts as not GONE in
        // setPreOrderInfo's divider and flow layout checks.
        shippingFee.setVisibility(View.INVISIBLE);
        couponDescriptionContainer.setVisibility(View.GONE);

        // 와우가격
        deliveryImgV2.setVisibility(View.GONE);
        wowImg.setVisibility(View.GONE);
        finalPriceLabelV2.setVisibility(View.GONE);
        finalPriceTextV2.setVisibility(View.GONE);
        finalUnitPriceTextV2.setVisibility(View.GONE);
        wowPriceFlowLayout.setVisibility(View.GONE);
    }

    private void onDeliveryImageLoaded(String url, boolean isGif) {
        // The delivery image width feeds the right-side space in updatePriceLayout, so the layout
        // is recomputed only once the image has loaded and can be measured.
        updatePriceLayout();
        applyDeliveryConstraints();
    }

    private void startGifLoop() {
        if (wowImg.getDrawable() instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) wowImg.getDrawable();
            // Caps the animation at 10 loops; this applies only when Glide has set a GifDrawable
            // on the view.
            gifDrawable.setLoopCount(10);
        }
    }
    private void onWowImageLoaded(String url, boolean isGif) {
        // Posted so that it runs after the loader has set the drawable on the view.
        wowImg.post(this::startGifLoop);
    }

    private void setCouponDescription(@NonNull final HeaderEntryVO coupon) {
        // The single coupon is wrapped in a list because createHeaderEntryLayout takes a list of
        // entries.
        List<HeaderEntryVO> list = new ArrayList<>();
        list.add(coupon);
        FlowLayoutV2 couponDescriptionView = SdpUtil.createHeaderEntryLayout(list, getContext(), false, null);

        if (couponDescriptionView != null) {
            couponDescriptionContainer.setVisibility(View.VISIBLE);
            // Clears the container before adding, so repeated binds replace the coupon view rather
            // than stacking copies. If creation returns null, the container keeps its previous
            // state.
            couponDescriptionContainer.removeAllViews();
            couponDescriptionContainer.addView(couponDescriptionView);
        }
    }

    private void setUnAvailableLayout(@NonNull final SdpVendorItemVO item) {
        hint.setVisibility(View.VISIBLE);
        hint.setText(hintText);
        // The bold style marks the hint as the main message, since the prices stay hidden after
        // bindVendorItem returns.
        hint.setTypeface(hint.getTypeface(), Typeface.BOLD);
        hint.setTextColor(ResourcesCompat.getColor(getResources(), com.telvilia.mobile.design.R.color.primary_black_text_01, null));
        itemTitle.setText(item.getOptionName());
        itemTitle.setTextColor(soldOutTextColor);

        String itemImageUrl = item.getOptionImageUrl();
        // Loads the image only when it has not been hidden through hideItemImage and the URL is
        // non-empty.
        if (itemImage.getVisibility() == VISIBLE && StringUtil.isNotEmpty(itemImageUrl)) {
            ImageLoader.getInstance().load(itemImageUrl).into(itemImage);
        }
    }

    private void setCashPromotion(@NonNull SdpQuantityBaseVO itemQuantityBaseVO, boolean isSoldOut) {
        if (itemQuantityBaseVO.getPrice() == null) {
            return;
        }

        List<TextAttributeVO> promotionTextList = itemQuantityBaseVO.getPrice().getCashPromotion();

        // An empty or null promotion list leaves the cashPromotion view untouched.
        if (CollectionUtil.isNotEmpty(promotionTextList)) {
            SdpTextUtil.setTextAttributes(this.cashPromotion, promotionTextList, isSoldOut);
        }
    }

    private void setItemTitle(@Nullable String optionName, int textColor) {
        // A null name clears the text but leaves the previous color in place.
        if (optionName != null) {
            itemTitle.setText(optionName);
            itemTitle.setTextColor(textColor);
        } else {
            itemTitle.setText("");
        }
    }

    private void setShippingFee(boolean isSoldOut, @Nullable List<TextAttributeVO> shippingFeeList) {
        // Horizontal space reserved in dp: 130 (94 + 36) when the item image is shown, otherwise
        // 50.
        int imageLRequiredMargin = (itemImage.getVisibility() == VISIBLE) ? 94 + 36 : 50;

        // Switches to two lines when the text's natural width exceeds the screen width minus that
        // margin. For example, at density 3 on a 1080 px screen, 130 dp is 390 px, which leaves
        // 690 px; a text 720 px wide then wraps to two lines.
        boolean needToChangeTwoLine = shippingFee.getPaint() != null
                && Layout.getDesiredWidth(SdpTextUtil.buildText(shippingFeeList), shippingFee.getPaint())
                > (DeviceInfoSharedPref.getScreenWidth() - WidgetUtil.dpToPx(imageLRequiredMargin));

        SdpTextUtil.setShippingFee(shippingFee, shippingFeeList, null, isSoldOut, needToChangeTwoLine);
    }


    private void setTradeInInfo(SdpTradeInVO tradeInVO, boolean isSoldOut) {
        // Treats a null trade-in, null eligibility and empty eligibility alike. The stored
        // trade-in is still updated, possibly to null, so getCurrentTradeIn reflects the latest
        // bind.
        if (tradeInVO == null || tradeInVO.getEligibility() == null || tradeInVO.getEligibility().size() == 0) {
            tradInInfoText.setVisibility(View.GONE);
            setCurrentTradeIn(tradeInVO);
            return;
        }

        // Mutates the passed object, so holders of the same instance see the sold-out flag as
        // well.
        tradeInVO.setOos(isSoldOut);
        setCurrentTradeIn(tradeInVO);
        tradInInfoText.setVisibility(View.VISIBLE);
        // Only the first eligibility entry's description is shown.
        SdpTextUtil.setTextAttributes(tradInInfoText, tradeInVO.getEligibility().get(0).getDescription(), isSoldOut);
    }

    private void setWowImage(@NonNull SdpResourceVO imageResource, boolean isSoldOut) {
        // 이미지 url 이 없으면 그리지 않음
        if (StringUtil.isEmpty(imageResource.getUrl())) {
            wowImg.setVisibility(GONE);
            return;
        }
        wowImg.setVisibility(VISIBLE);
        ImageOption option = ImageLoader.getInstance().load(imageResource.getUrl());
        // The resource sizes are in dp and are converted to pixels for the loader.
        option.resize(Dp.toPx(imageResource.getWidth(), getContext()),
                Dp.toPx(imageResource.getHeight(), getContext()));

        if (imageResource.isAnimation()) {
            // Animated badges are loaded with a listener so that the GIF loop cap can be applied
            // after loading.
            option.asAnimation().intoWithListener(wowImg, (url, loaded) -> onWowImageLoaded(url, loaded));
        } else {
            option.into(wowImg);
        }
        // Sold-out items show the badge at 40% opacity.
        wowImg.setAlpha(isSoldOut ? 0.4f : 1);;
    }

    private void setBadges(List<SdpResourceVO> badges) {
        // Clears first so that rebinding replaces the badges; an empty or null list hides the
        // container.
        badgeContainer.removeAllViews();

        if (CollectionUtil.isEmpty(badges)) {
            badgeContainer.setVisibility(View.GONE);
            return;
        }

        for (SdpResourceVO badge : badges) {
            // One BottomBadgeView is created per entry, in list order.
            BottomBadgeView view = new BottomBadgeView(getContext());
            view.bind(badge.getUrl(), badge.getTitle(), badge.getWidth(), badge.getHeight());
            badgeContainer.addView(view);
        }

        badgeContainer.setVisibility(View.VISIBLE);
    }
    /**
     * 배송비 정보가 있으면 배송비를 표시합니다
     */
    public void updateShippingFee(@Nullable List<TextAttributeVO> shippingFeeList, boolean isSoldOut) {
        // A null or empty list leaves the shipping fee view in whatever state it already has,
        // which is INVISIBLE right after hideAllPriceViews.
        if (CollectionUtil.isNotEmpty(shippingFeeList)) {
            setShippingFee(isSoldOut, shippingFeeList);
        }
    }


    /**
     * 가격 텍스트들의 너비를 직접 계산해서 가격 레이아웃을 배치
     */
    public void updatePriceLayout() {
        // In wow mode only the coupon price is re-anchored, under the wow price flow layout and
        // offset by 94 dp when the item image is shown. The method returns before lastLayoutMode
        // is touched.
        if (wowPriceMode) {
            int wowImageWidth;
            if (itemImage.getVisibility() == View.VISIBLE) {
                wowImageWidth = 94;
            } else {
                wowImageWidth = 0;
            }
            SdpUtil.placeBelowWithMargins(couponPriceText, R.id.flow_wow_price_layout,
                    Dp.toPx(wowImageWidth, getContext()), Dp.toPx(1, getContext()), 0, 0);
            couponPriceShifted = true;
            return;
        }
        // Runs once after leaving wow mode and moves the coupon price back under the final price
        // text before the mode check.
        if (couponPriceShifted) {
            couponPriceShifted = false;
            int wowImageWidth;
            if (itemImage.getVisibility() == View.VISIBLE) {
                wowImageWidth = 94;
            } else {
                wowImageWidth = 0;
            }
            SdpUtil.placeBelowWithMargins(couponPriceText, R.id.final_price_text,
                    Dp.toPx(wowImageWidth, getContext()), Dp.toPx(1, getContext()), 0, 0);
        }
        int priceW = SdpUtil.measureWidth(finalPriceText, true);
        int unitW  = SdpUtil.measureWidth(finalUnitPriceText, true);
        int labelW = SdpUtil.measureWidth(finalPriceLabel, true);
        int deliveryImageW = SdpUtil.measureWidth(deliveryImg, true);
        int imageW = SdpUtil.measureWidth(itemImage, true);

        // 우측 가용 width = 전체폭 - 이미지 - 마진 - 최종가격 - 배송이미지 너비
        int rightSpace = DeviceInfoUtil.getScreenWidth(getContext()) - imageW - WidgetUtil.dpToPx(20) - priceW - deliveryImageW;

        // 현재 필요한 모드를 판단
        int targetMode;
        if (unitW > rightSpace) {
            targetMode = 2;
        } else if ( unitW + labelW > rightSpace) {
            targetMode = 1;
        } else {
            targetMode = 0;
        }
        // 모드 변화 없으면 리턴
        if (targetMode == lastLayoutMode) {
            return;
        }

        // 모드에 맞게 변경
        switch (targetMode) {
            case 2: // 세줄 구현
                // The unit price moves under the final price, the label sits beside it, the
                // delivery badge sits beside the final price, and the coupon price goes under the
                // unit price.
                SdpUtil.placeBelowWithMargins(finalUnitPriceText, R.id.final_price_text, 0, 0,0,0);
                SdpUtil.alignToViews(finalPriceLabel, R.id.final_unit_price_text, R.id.final_unit_price_text
                        , 4,0, 0, 0);
                SdpUtil.alignToViews(deliveryImg, R.id.final_price_text, R.id.final_price_text, 4,0, 0,3);

                SdpUtil.placeBelow(couponPriceText, R.id.final_unit_price_text);
                break;
            case 1: // 두줄 구현 (라벨을 다음 줄로)
                // The unit price stays beside the final price, the label drops below it, the badge
                // follows the unit price, and the coupon price goes under the label.
                SdpUtil.alignToViews(finalUnitPriceText, R.id.final_price_text, R.id.final_price_text
                        , 4,0, 0, 1);

                SdpUtil.placeBelowWithMargins(finalPriceLabel,R.id.final_price_text, 0, 0,0,0);

                SdpUtil.alignToViews(deliveryImg, R.id.final_unit_price_text, R.id.final_price_text, 4,0, 0,3);

                SdpUtil.placeBelow(couponPriceText, R.id.final_price_label);
                break;
            default:
                // Everything stays on one line: unit price, then label, then delivery badge, with
                // the coupon price under the final price.
                SdpUtil.alignToViews(finalUnitPriceText, R.id.final_price_text, R.id.final_price_text
                , 4,0, 0, 1);

                SdpUtil.alignToViews(finalPriceLabel, R.id.final_unit_price_text, R.id.final_price_text
                , 4,0, 0, 1);

                SdpUtil.alignToViews(deliveryImg, R.id.final_price_label, R.id.final_price_text, 4,0, 0,3);

                SdpUtil.placeBelow(couponPriceText, R.id.final_price_text);
                break;
        }

        // The mode is stored before requesting layout so that the next call can detect no change;
        // the changed anchor rules only take effect after a new layout pass.
        lastLayoutMode = targetMode;
        requestLayout();
    }


    public void setDefaultItemTitle(@Nullable String optionName) {
        // Always uses the default dark color, whatever the sold-out state.
        setItemTitle(optionName, defaultTextColor);
    }

    public void setDeliveryImage(boolean isSoldOut, @NonNull SdpResourceVO deliveryBadgeVO, boolean isSwitchPriceInfoVisible) {
        // The switch flag is stored before loading, because applyDeliveryConstraints reads it when
        // the load listener fires.
        priceSwitchActive = isSwitchPriceInfoVisible;
        if (wowPriceMode) {
            // The wow path has no load listener, so no layout recompute follows it.
            SdpImageUtil.loadImage(deliveryImgV2, deliveryBadgeVO.getUrl(), deliveryBadgeVO.getWidth(), deliveryBadgeVO.getHeight(), isSoldOut);
        } else {
            SdpImageUtil.loadImageWithListener(deliveryImg, deliveryBadgeVO.getUrl(), deliveryBadgeVO.getWidth(), deliveryBadgeVO.getHeight(), isSoldOut,
                    (url, loaded) -> onDeliveryImageLoaded(url, loaded)
            );
        }
    }

    public void bindVendorItem(@NonNull final SdpVendorItemVO item,final int dialogViewType) {
        // 컨텍스트가 없으면 중단
        if (getContext() == null) {
            return;
        }

        // Resets the views before deciding what to show for this item.
        hideAllPriceViews();

        // 선택이 불가능한 옵션인 경우
        if (item.isInvalidOption()) {
            setUnAvailableLayout(item);
            // Returning here skips all price, delivery and trade-in binding.
            return;
        }

        boolean isSoldOut = item.isSoldOut();
        int selectedQuantity = 1;

        // The item's quantity is used only in dialog types other than 0 and only when it exceeds
        // 1. For example, dialog 1 with quantity 3 uses tier 3, while dialog 0 with quantity 3
        // uses tier 1.
        if (dialogViewType != 0 && item.getQuantity() > 1) {
            selectedQuantity = item.getQuantity();
        }

        // 옵션명 설정
        int textColor = (isSoldOut) ? soldOutTextColor : defaultTextColor;
        setItemTitle(item.getOptionName(), textColor);

        // 이미지 설정
        String itemImageUrl = item.getOptionImageUrl();
        if (itemImage.getVisibility() == VISIBLE && StringUtil.isNotEmpty(itemImageUrl)) {
            ImageLoader.getInstance().load(itemImageUrl).into(itemImage);
        }

        // 재고 설정
        SdpTextUtil.setStockStatus(stockText, item.getHandlebarStockStatus());

        // 수량에 따른 가격 설정
        bindQuantityPrice(item, selectedQuantity, dialogViewType);
    }

    public SdpTradeInVO getCurrentTradeIn() {
        return tradeIn;
    }

    public void bindQuantityPrice(@NonNull SdpVendorItemVO item, int quantity, int dialogViewType) {
        SdpQuantityBaseVO itemQuantityBaseVO = item.getQuantityBaseVO(quantity);
        // Both flags are reset before the null check, so a missing tier never keeps the previous
        // item's mode.
        priceSwitchActive = false;
        wowPriceMode = false;
        // 수량별 정보 확인이 안되면 중단
        if (itemQuantityBaseVO == null) {
            // With no tier, every view keeps the visibility it already had.
            return;
        }

        // The presence of a wow badge alone selects wow mode; deliveryImg is hidden because the
        // badge is shown in deliveryImgV2 instead.
        if (itemQuantityBaseVO.getPrice() != null && itemQuantityBaseVO.getPrice().getWowBadge() != null) {
            wowPriceMode = true;
            wowPriceFlowLayout.setVisibility(VISIBLE);
            setWowImage(itemQuantityBaseVO.getPrice().getWowBadge(), item.isSoldOut());
            deliveryImg.setVisibility(GONE);
        } else {
            wowPriceMode = false;
            wowPriceFlowLayout.setVisibility(GONE);
        }

        PriceExpressionDTO itemPrice = null;
        boolean isSoldOut = item.isSoldOut();

        // 수량별 가격 타입 정보 확인
        if (itemQuantityBaseVO.getPrice() != null) {
            itemPrice = itemQuantityBaseVO.getPrice();
        }

        // 가격 정보 확인이 안되면 가격 관련 처리 중단
        if (itemPrice != null) {
            // 가격 문자열 설정
            SdpTextUtil.setTextAttributes(discountRateText, itemPrice.getDiscountRate(), isSoldOut);
            SdpTextUtil.setTextAttributes(originalPriceText, itemPrice.getOriginalPrice(), isSoldOut);
            SdpTextUtil.setTextAttributes(salesPriceText, itemPrice.getSalePrice(), isSoldOut);
            SdpTextUtil.setTextAttributes(salesUnitPriceText, itemPrice.getSaleUnitPrice(), isSoldOut);
            SdpTextUtil.setTextAttributes(salesPriceLabel, itemPrice.getSalePriceTitle(), isSoldOut);

            if (wowPriceMode) {
                // The standard final views are hidden explicitly because the wow row replaces
                // them.
                finalPriceText.setVisibility(View.GONE);
                finalUnitPriceText.setVisibility(View.GONE);
                finalPriceLabel.setVisibility(View.GONE);
                SdpTextUtil.setTextAttributes(finalPriceTextV2, itemPrice.getFinalPrice(), isSoldOut);
                SdpTextUtil.setTextAttributes(finalUnitPriceTextV2, itemPrice.getFinalUnitPrice(), isSoldOut);
                SdpTextUtil.setTextAttributes(finalPriceLabelV2, itemPrice.getFinalPriceTitle(), isSoldOut);
            } else {
                SdpTextUtil.setTextAttributes(finalPriceText, itemPrice.getFinalPrice(), isSoldOut);
                SdpTextUtil.setTextAttributes(finalUnitPriceText, itemPrice.getFinalUnitPrice(), isSoldOut);
                SdpTextUtil.setTextAttributes(finalPriceLabel, itemPrice.getFinalPriceTitle(), isSoldOut);
            }

            SdpTextUtil.setTextAttributes(couponPriceText, itemPrice.getCouponPrice(), isSoldOut);
            SdpTextUtil.setTextAttributes(couponPriceLabel, itemPrice.getCouponPriceTitle(), isSoldOut);
            // 쿠폰 설명
            if (itemPrice.getAppliedCouponDescription() != null) {
                setCouponDescription(itemPrice.getAppliedCouponDescription());
            } else {
                couponDescriptionContainer.setVisibility(View.GONE);
            }
        }
        // handlebar 배송정보 사용 체크
        SdpHandlebarDeliveryVO handleBardelivery = findHandleBarDelivery(item, itemQuantityBaseVO, dialogViewType);
        List<SdpResourceVO> deliveryBadgeList = null;
        List<TextAttributeVO> preOrderDateInfo = null;

        if (handleBardelivery != null) {
            // The switch becomes active only for the SWITCH_PRICE type in dialog type 1.
            if (SdpOtherHandleBarType.SWITCH_PRICE.getValue().equals(itemQuantityBaseVO.getOtherHandleBarType()) && (dialogViewType == 1)) {
                priceSwitchActive = true;
            }

            // Shows the shipping fee in dialog 0 or for the two switch types; otherwise it is set
            // to GONE, which also hides the pre-order divider in setPreOrderInfo.
            if (dialogViewType == 0 || SdpOtherHandleBarType.SWITCH_PRICE.getValue().equals(itemQuantityBaseVO.getOtherHandleBarType()) || (SdpOtherHandleBarType.SWITCH_FREE_RETURN_BENEFIT.getValue().equals(itemQuantityBaseVO.getOtherHandleBarType()))) {
                updateShippingFee(handleBardelivery.getShippingFee(), item.isSoldOut());
            } else {
                shippingFee.setVisibility(GONE);
            }
            deliveryBadgeList = handleBardelivery.getDeliveryBadgeList();
            preOrderDateInfo = handleBardelivery.getPreOrderDateInfo();
            setBadges(handleBardelivery.getBadges());
        } else {
            // Fallback when findHandleBarDelivery returns null. A single-entry list uses entry 0;
            // with no list, the tier's own badges and fee are used, with no pre-order info and no
            // change to the badge views.
            if (CollectionUtil.isNotEmpty(itemQuantityBaseVO.getHandleBarList()) && itemQuantityBaseVO.getHandleBarList().get(0) != null) {
                SdpHandlebarDeliveryVO handlebarDelivery = itemQuantityBaseVO.getHandleBarList().get(0);
                deliveryBadgeList = handlebarDelivery.getDeliveryBadgeList();
                preOrderDateInfo = handlebarDelivery.getPreOrderDateInfo();
                updateShippingFee(handlebarDelivery.getShippingFee(), item.isSoldOut());
                setBadges(handlebarDelivery.getBadges());
            } else {
                deliveryBadgeList = itemQuantityBaseVO.getDeliveryBadgeList();
                updateShippingFee(itemQuantityBaseVO.getShippingFee(), item.isSoldOut());

            }
        }

        // 배송배지 표시
        if (CollectionUtil.isNotEmpty(deliveryBadgeList)) {
            // Only the first delivery badge is shown, and a null first entry is skipped.
            SdpResourceVO deliveryBadge = deliveryBadgeList.get(0);
            if(deliveryBadge != null) {
                setDeliveryImage(item.isSoldOut(), deliveryBadge, priceSwitchActive);
            }
        }

        // 캐시 프로모션
        setCashPromotion(itemQuantityBaseVO, item.isSoldOut());
        // Runs after the shipping fee is set, because its divider and flow layout checks read the
        // shipping fee visibility.
        setPreOrderInfo(preOrderDateInfo, isSoldOut);
        updatePriceLayout();
        // Runs after updatePriceLayout so that its delivery badge anchors override the ones set by
        // the layout mode.
        applyDeliveryConstraints();
        // For example, dialog 1 with SWITCH_PRICE hides all price rows, while dialog 0 always
        // shows them.
        setPriceVisible(!(dialogViewType != 0 && SdpOtherHandleBarType.SWITCH_PRICE.getValue().equals(itemQuantityBaseVO.getOtherHandleBarType())));

        setTradeInInfo(itemQuantityBaseVO.getTradeInInfo(), isSoldOut);
    }

    public void hideItemImage() {
        // Must be called before binding for the image load checks and the 94/130 dp margins to
        // take it into account.
        itemImage.setVisibility(GONE);
    }

    public void setHintText(@NonNull String hint) {
        // Takes effect the next time the unavailable layout is bound.
        hintText = hint;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the layout into this view and then binds the fields; the @BindView fields are
        // null before this point.
        ButterKnife.bind(this, RelativeLayout.inflate(getContext(), R.layout.product_inter_handlebar_price_info_view, this));
        // Passes the divider view to the flow layout.
        flowLayout.setDividerView(preOrderDivider);
    }

    public void setCurrentTradeIn(@Nullable SdpTradeInVO tradeInVO) {
        this.tradeIn = tradeInVO;
    }

    public void clearState() {

    }

    public void setLoadingLayout(@NonNull SdpVendorItemVO item) {
        hideAllPriceViews();
        hint.setVisibility(View.VISIBLE);
        hint.setTypeface(hint.getTypeface(), Typeface.NORMAL);
        // Reuses the hint view for the loading message, in gray with normal weight.
        hint.setText(getContext().getString(R.string.sdp_option_loading));
        hint.setTextColor(loadingTextColor);
        setItemTitle(item.getOptionName(), loadingTextColor);

        String itemImageUrl = item.getOptionImageUrl();

        if (itemImage.getVisibility() == VISIBLE && StringUtil.isNotEmpty(itemImageUrl)) {
            ImageLoader.getInstance().load(itemImageUrl).into(itemImage);
        }
    }

    public void setPreOrderInfo(@Nullable List<TextAttributeVO> titleList, boolean isSoldOut) {
        // Runs before the checks below because they read the visibility that setTextAttributes
        // leaves on the pre-order text.
        SdpTextUtil.setTextAttributes(preOrderDateInfo, titleList, isSoldOut);
        // The divider appears only when there is pre-order text and the shipping fee is not GONE;
        // INVISIBLE still counts as present.
        preOrderDivider.setVisibility(!CollectionUtil.isEmpty(titleList)
                && (shippingFee.getVisibility() != View.GONE) ? View.VISIBLE : View.GONE);
        // 표시할 배송 정보가 없으면 flow layout 숨김
        if (preOrderDateInfo.getVisibility() == View.GONE
                && shippingFee.getVisibility() == View.GONE
                && deliveryImgV2.getVisibility() == View.GONE) {
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
        }


    }
}
