/*
 * Shows one subscription purchase option: its name, price texts, discount badge and icon, benefit
 * banner, quantity stepper, delivery-company line, delivery-period buttons and promotion rows, and
 * adds the choice to the cart. The constructor gets a per-screen model and network helper from the
 * instance id of the context, and onFinishInflate binds the child views. showBrandOption stores
 * the option and resets the quantity to 1. It then binds prices and starts two loaders, which
 * answer from caches kept on the BrandOptionVO or request data asynchronously and rebind only if
 * the option and quantity are still current. The quantity buttons go through applyQuantity and
 * then reload quantity-based prices. The delivery-period adapter writes selectedDeliveryPeriod,
 * which setAddCartListener reads, and a static flag shared by all instances picks between a grid
 * and a single row of period buttons.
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
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper;
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionEntity;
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
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionSelectedOptionV4View extends RelativeLayout implements SubscriptionSelectedOptionInterface {

    /**
     * Static, so it is shared by every instance of this view. showBrandOption sets it to true when
     * there are more than four delivery periods. createDeliveryPeriodList and the period adapter
     * read it afterwards to choose grid or row layout, button height, margins and item width, so
     * it must be set before the period list is built.
     */
    private static boolean expandToSixMonth = false;

    @BindView(R2.id.sub_discount_text) TextView subscribeDiscountText;
    @BindView(R2.id.tv_name) TextView nameText;
    @BindView(R2.id.first_icon) ImageView subscribeIcon;
    @BindView(R2.id.discount_rate_text) TextView discountRateText;
    @BindView(R2.id.original_price_text) TextView originalPriceText;
    @BindView(R2.id.sales_price_text) TextView salesPriceText;
    @BindView(R2.id.coupon_price_text) TextView couponPriceText;
    @BindView(R2.id.final_price_text) TextView finalPriceText;
    @BindView(R2.id.final_unit_price_text) TextView finalUnitPriceText;
    @BindView(R2.id.final_price_label) TextView finalPriceLabel;
    @BindView(R2.id.coupon_price_label) TextView couponPriceLabel;

    @BindView(R2.id.subscribe_banner_layout) LinearLayout subscribeBannerLayout;
    @BindView(R2.id.subscribe_banner_text) TextView subscribeBannerText;
    @BindView(R2.id.subscribe_banner_more_link) TextView subscribeBannerMoreLink;

    @BindView(R2.id.subscribe_divider1) ImageView subscribeDeliveryFrequencyDivider;
    @BindView(R2.id.subscribe_company_name_text) TextView subscribeDeliveryCompany;

    @BindView(R2.id.selected_option_layout) SubscriptionSelectedOptionV4View layoutBase;
    @BindView(R2.id.quantity_legacy_type_layout) RelativeLayout quantityLegacyTypeLayout;
    @BindView(R2.id.quantity_txt) TextView quantityText;
    @BindView(R2.id.layout_subscribe_delivery_frequency) RelativeLayout subscribeDeliveryFrequencyLayout;
    @BindView(R2.id.decrease_btn) View decreaseBtn;
    @BindView(R2.id.subscribe_delivery_frequency_container) RelativeLayout subscribeDeliveryFrequencyButtonContainer;

    @BindView(R2.id.subscribe_promotion_layout_container) RelativeLayout subscribePromotionLayoutContainer;

    /**
     * Arrangement last applied by updateButtonLayout, one of 0, 1 or 2. It starts at 0, so if the
     * first computed state is also 0 no layout rules are touched and the inflated arrangement
     * stands.
     */
    private int layoutState = 0;
    private final SdpModel sdpModel;
    /**
     * True when the quantity-1 delivery info carries a non-empty highlight company name; set only
     * in showDeliveryCompany.
     */
    boolean hasHighlightCompany;
    /**
     * Starts as an empty option so that taps on the quantity buttons before showBrandOption read a
     * default object instead of null; showBrandOption replaces it.
     */
    private BrandOptionVO brandOption = new BrandOptionVO();
    private final SdpNetworkHelper sdpNetworkHelper;
    /**
     * Written by the delivery-period adapter, both when it is constructed (default period) and on
     * each tap. It stays null until a period list is built, and in that case setAddCartListener
     * returns without adding anything.
     */
    private SubscriptionDetailVO.DeliveryPeriod selectedDeliveryPeriod;

    /**
     * Both dependencies are looked up by the instance id derived from the context, so each screen
     * instance works on its own model and request helper.
     */
    public SubscriptionSelectedOptionV4View(Context context, AttributeSet attrs) {
        super(context, attrs);
        int id = SdpUtil.getInstanceId(context);
        this.sdpNetworkHelper = InstanceManager.getNetworkHelper(id);
        this.sdpModel = InstanceManager.getSdpModel(id);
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
     * Increase adds 1 and decrease subtracts 1 from the stored subscribe quantity. Prices reload
     * only when applyQuantity accepts the new value: for example, at quantity 1 a decrease asks
     * for 0, which is rejected, and nothing changes.
     */
    @OnClick({R2.id.increase_btn, R2.id.decrease_btn})
    void onQuantityChangeBtnClick(View v) {
        int quantity = brandOption.getSubscribeQuantity();
        quantity += v.getId() == R.id.increase_btn ? 1 : -1;
        if (applyQuantity(quantity)) {
            refreshQuantityInfo();
        }
    }

    @Override
    public void clearSelection() {
        // Hides any tooltip shown in the nearest FrameLayout ancestor, the same container that
        // applyQuantity and the period adapter show tooltips in.
        SdpToolTipUtil.hideToolTip(findFrameLayoutParent());
    }

    private static void setDeliveryPeriodSubscriptionExpendToSixMonth(boolean isExpendToSixMonth) {
        expandToSixMonth = isExpendToSixMonth;
    }

    @Override
    public void showBrandOption(BrandOptionVO option) {
        this.brandOption = option;
        // Resets the quantity to 1 before anything else, which also disables the decrease button.
        // When the remain count is 0, applyQuantity(1) fails the remain check, shows the
        // remain-count toast and leaves the previous quantity label in place.
        applyQuantity(1);

        nameText.setText(option.getName());

        // Must run before createDeliveryPeriodList further down, because that method and the
        // adapter read the flag. In the single-row case the button container is fixed at 40dp and
        // the divider at 1 pixel.
        setDeliveryPeriodSubscriptionExpendToSixMonth(hasManyDeliveryPeriods(option));
        if (!expandToSixMonth) {
            subscribeDeliveryFrequencyButtonContainer.getLayoutParams().height = WidgetUtil.dpToPx(40);
            subscribeDeliveryFrequencyDivider.getLayoutParams().height = 1;
        }

        // The sold-out flag is passed to every text binder below, and to the delivery-company line
        // as well.
        boolean isSoldOut = brandOption.getRemainCount() <= 0;
        PriceExpressionEntity priceExpressionEntity = null;
        // The initial price expression comes from the option itself when its quantity is at most
        // 1. Otherwise it comes from the quantity-based entry keyed by option.getQuantity(), which
        // is separate from the subscribe quantity that was just reset to 1.
        if (option.getQuantity() <= 1) {
            priceExpressionEntity = option.getSubscribeHandlebarPriceExpression();
        } else {
            PdpQuantityBasedInfo pdpQuantityBasedInfo = brandOption.getQuantityBasedInfo(brandOption.getQuantity());
            if (pdpQuantityBasedInfo != null) {
                priceExpressionEntity = pdpQuantityBasedInfo.getSubscribeHandlebarPriceExpression();
            }
        }

        // Each loader either answers from a cache on brandOption, binding immediately, or starts a
        // request whose callback binds later. On a cache hit the quantity-1 price is bound first
        // and then overwritten by bindPriceExpression below, unless the expression there is null,
        // in which case that call does nothing.
        loadQuantityBasedInfo(1);
        loadDeliveryDateInfo();

        bindPriceExpression(priceExpressionEntity, isSoldOut);

        final SubscribePriceInfoEntity priceInfo = option.getSubscribePriceInfo();

        // Without subscribe price info the method stops here, so the icon, banner, discount badge,
        // delivery-frequency layout and period list are left as they were.
        if (priceInfo == null) {
            return;
        }

        // A null or non-numeric rate counts as 0.
        int discountRate = parseDiscountRate(priceInfo.getDiscountRate());
        boolean hasCouponDiscount = priceInfo.hasCouponDiscount();
        boolean hasUnitPrice = !TextUtils.isEmpty(getDisplayUnitPrice(priceInfo));
        // True means a zero discount rate. For example, a rate of "0" makes this true, which loads
        // the text-style icon and hides all discount and coupon widgets. A rate of "15" makes it
        // false, which loads the plain icon and shows the discount badge.
        boolean discountRatePaddingLeft12 = discountRate == 0;

        bindSubscriptionIcon(option, discountRatePaddingLeft12);

        // the banner is only shown when neither a coupon discount nor a unit price is displayed
        if (!hasCouponDiscount && !hasUnitPrice) {
            setSubscribeBannerText(option);
        }

        if (discountRatePaddingLeft12) {
            subscribeDiscountText.setVisibility(View.GONE);
            discountRateText.setVisibility(GONE);
            originalPriceText.setVisibility(View.GONE);
            salesPriceText.setVisibility(GONE);
            couponPriceText.setVisibility(View.GONE);
            couponPriceLabel.setVisibility(GONE);
        } else {
            // Badge text comes from the model's price info. When that is absent, null attributes
            // are passed on to SdpTextUtil.
            List attributes = null;
            if (sdpModel.getPriceInfo() != null) {
                attributes = sdpModel.getPriceInfo().getSnsHandlebarText();
            }
            SdpTextUtil.setText(subscribeDiscountText, attributes, isSoldOut);
            subscribeDiscountText.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.sns_badge_c);
            subscribeDiscountText.setVisibility(View.VISIBLE);
        }

        subscribeDeliveryFrequencyLayout.setVisibility(View.VISIBLE);

        // The period list is only built when subscription detail exists. Building its adapter also
        // picks the default period and stores it in selectedDeliveryPeriod.
        if (brandOption.getSubscriptionDetail() != null) {
            subscribeDeliveryFrequencyButtonContainer.setVisibility(VISIBLE);
            subscribeDeliveryFrequencyButtonContainer.addView(createDeliveryPeriodList(brandOption.getSubscriptionDetail()));
        }
    }

    @Override
    public void showPromotions(List<SubscriptionPromotion> promotions) {
        // A null list adds nothing. An empty list still makes the container visible and adds a
        // list with zero rows.
        if (promotions != null) {
            subscribePromotionLayoutContainer.setVisibility(VISIBLE);
            subscribePromotionLayoutContainer.addView(createPromotionList(promotions));
        }
    }

    /**
     * Promotions are shown as a vertical, non-reversed list backed by the list that was passed in.
     */
    private RecyclerView createPromotionList(List<SubscriptionPromotion> promotions) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new SubscribePromotionDescriptionAdapter(promotions));
        return recyclerView;
    }

    /**
     * True only when subscription detail exists and has more than four periods. For example, five
     * periods give the three-column grid, while four give a single horizontal row.
     */
    public static boolean hasManyDeliveryPeriods(BrandOptionVO brandOptionVO) {
        SubscriptionDetailVO subscriptionDetailVO = brandOptionVO.getSubscriptionDetail();
        if (subscriptionDetailVO != null) {
            List<SubscriptionDetailVO.DeliveryPeriod> deliveryPeriods = subscriptionDetailVO.getDeliveryPeriods();
            if (deliveryPeriods != null && deliveryPeriods.size() > 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Validates a requested quantity and, on success, stores it and updates the label. Values
     * below 1 are rejected silently. When the per-person limit is at least the remain count, or is
     * -1, the remain count is the cap. For example, with remain 2 and limit 3, a request for 3
     * shows the remain-count toast. Otherwise the per-person limit is the cap: with remain 10 and
     * limit 3, a request for 4 shows the limit description as a tooltip, or the max-per-person
     * toast when there is no description.
     */
    private boolean applyQuantity(int quantity) {
        if (quantity < 1) {
            return false;
        }
        int remainCount = brandOption.getRemainCount();
        int buyableQuantity = getBuyableQuantity();
        if (buyableQuantity >= remainCount || buyableQuantity == -1) {
            if (quantity > remainCount) {
                ToastUtil.show(getContext(), String.format(SdpUtil.getString(R.string.sdp_brand_remain_count_format), brandOption.getRemainCount()), false);
                return false;
            }
        } else {
            if (quantity > buyableQuantity) {
                String desc = "";
                if (brandOption.getSubscriptionDetail() != null) {
                    desc = brandOption.getSubscriptionDetail().getQuantityLimitDescriptions();
                }
                if (StringUtil.isEmpty(desc)) {
                    ToastUtil.show(getContext(), String.format(getResources().getString(com.telvilia.mobile.commonui.R.string.msg_option_max_per_person_error), buyableQuantity), false);
                } else {
                    SdpToolTipUtil.showToolTip(new ToolTipVO()
                            .withText(desc)
                            .withArrowImageResource(com.telvilia.mobile.commonui.R.drawable.triangle_toast_popup_small)
                            .withTextColor(Color.parseColor("#111111"))
                            .withTextSize(11)
                            .withBackground(com.telvilia.mobile.commonui.R.drawable.common_bg_msg_box_subscription_frequency)
                            .withLayoutParamsWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                            .withLayoutParamsHeight(WidgetUtil.dpToPx(40))
                            .withMarginRight(WidgetUtil.dpToPx(16)), quantityText, findFrameLayoutParent());
                }

                return false;
            }
        }

        // Quantity 1 is the lowest accepted value, so decrease is disabled there and enabled above
        // it.
        if (quantity == 1) {
            decreaseBtn.setEnabled(false);
        } else {
            decreaseBtn.setEnabled(true);
        }

        // State changes only after every check has passed, so a rejected value never reaches
        // brandOption or the label.
        brandOption.setSubscribeQuantity(quantity);
        quantityText.setText(String.valueOf(quantity));

        return true;
    }

    private void refreshQuantityInfo() {
        loadQuantityBasedInfo(brandOption.getSubscribeQuantity());
    }

    /**
     * Delivery info is always looked up for quantity 1 and cached on brandOption per quantity.
     * Without a delivery URL nothing is shown or requested.
     */
    private void loadDeliveryDateInfo() {
        if (StringUtil.isEmpty(brandOption.getDeliveryUrl())) {
            return;
        }

        DeliveryDateInfo deliveryDateInfo = brandOption.getSubscribeDeliveryDateInfo(1);

        if (deliveryDateInfo != null) {
            showDeliveryCompany(deliveryDateInfo);
            return;
        }

        // The parameters are appended with '&', so they join a query string that is already
        // present in the delivery URL.
        String url = brandOption.getDeliveryUrl() + "&quantity=" + 1 + "&isSubscribe=true";
        SdpRequest.SdpRequestCallback callback = new SdpRequest.SdpRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                // Results of another type are ignored. So are results for a different vendor item,
                // which arrive when the option was replaced while the request was in flight.
                if (!(result instanceof DeliveryDateInfo)) {
                    return;
                }
                DeliveryDateInfo deliveryDateInfo = (DeliveryDateInfo) result;
                if (!brandOption.getVendorItemId().equals(deliveryDateInfo.getVendorItemId())) {
                    return;
                }
                deliveryDateInfo.setSubscribe(true);
                // The info is cached under the quantity it reports, or under 1 when that quantity
                // is 0 or negative. It is shown only if the user is still at subscribe quantity 1.
                brandOption.addSubscribeDeliveryDateInfo(deliveryDateInfo.getQuantity() > 0 ? deliveryDateInfo.getQuantity() : 1, deliveryDateInfo);
                if (brandOption.getSubscribeQuantity() != 1) {
                    return;
                }

                showDeliveryCompany(deliveryDateInfo);
            }
        };

        SdpRequest.Builder.create()
                .url(url)
                .responseClass(PdpRocketDeliveryInfoJson.class)
                .callback(callback)
                .build()
                .execute(sdpNetworkHelper);
    }

    private void showDeliveryCompany(DeliveryDateInfo deliveryDateInfo) {
        // Only quantity-1 info updates the company line, matching the quantity-1 request above.
        // The sold-out flag (remain count at or below 0) is passed along.
        if (deliveryDateInfo.getQuantity() == 1) {
            hasHighlightCompany = CollectionUtil.isNotEmpty(deliveryDateInfo.getHighlightCompanyName());
            SdpTextUtil.setText(subscribeDeliveryCompany, deliveryDateInfo.getHighlightCompanyName(), brandOption.getRemainCount() > 0 ? false : true);
        }
    }

    /**
     * A cached entry for this quantity is bound at once; otherwise a request is made. The remain
     * count is appended directly to the base URL, followed by the quantity. For example, with
     * remain 7 and quantity 2 the base URL gets "7&quantity=2" added.
     */
    private void loadQuantityBasedInfo(final int quantity) {
        if (StringUtil.isEmpty(brandOption.getQuantityBasedInfoSubsUrl())) {
            return;
        }

        PdpQuantityBasedInfo pdpQuantityBasedInfo = brandOption.getSubscribeQuantityBaseInfo(quantity);
        if (pdpQuantityBasedInfo != null) {
            bindQuantityPrice(pdpQuantityBasedInfo, brandOption.getRemainCount() <= 0);
            return;
        }

        String url = brandOption.getQuantityBasedInfoSubsUrl() + brandOption.getRemainCount() + "&quantity=" + quantity;
        // Captured at request time so the callback can drop the response if a different option has
        // been shown in the meantime.
        final String vendorItemId = brandOption.getVendorItemId();

        SdpRequest.SdpRequestCallback callback = new SdpRequest.SdpRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                if (!(result instanceof PdpQuantityBasedInfoList)) {
                    return;
                }

                if (!vendorItemId.equals(brandOption.getVendorItemId())) {
                    return;
                }
                final List<PdpQuantityBasedInfo> pdpQuantityBasedInfoList = ((PdpQuantityBasedInfoList) result).getQuantityBasedInfos();
                // All returned entries are cached, but only the one for the requested quantity is
                // bound, and only if it is still the current quantity. So after fast taps 1→2→3, a
                // late response for 2 is cached but does not overwrite the price shown for 3.
                brandOption.addSubscribeQuantityBasedInfos(pdpQuantityBasedInfoList);

                if (brandOption.getSubscribeQuantity() != quantity) {
                    return;
                }

                bindQuantityPrice(brandOption.getSubscribeQuantityBaseInfo(quantity), brandOption.getRemainCount() <= 0);
            }
        };

        SdpRequest.Builder.create()
                .url(url)
                .responseClass(PdpQuantityBasedInfoJsonCommentList.class)
                .callback(callback)
                .build()
                .execute(sdpNetworkHelper);
    }

    private void bindQuantityPrice(PdpQuantityBasedInfo pdpQuantityBasedInfo, boolean isSoldOut) {
        if (pdpQuantityBasedInfo == null) {
            return;
        }

        PriceExpressionEntity priceExpressionEntity = pdpQuantityBasedInfo.getSubscribeHandlebarPriceExpression();
        bindPriceExpression(priceExpressionEntity, isSoldOut);
    }

    /**
     * Null does nothing. Otherwise all eight price texts are set and the layout is re-evaluated,
     * because their widths may have changed.
     */
    private void bindPriceExpression(final PriceExpressionEntity priceExpressionEntity, final boolean isSoldOut) {
        if (priceExpressionEntity == null) {
            return;
        }

        SdpTextUtil.setText(discountRateText, priceExpressionEntity.getDiscountRate(), isSoldOut);
        SdpTextUtil.setText(originalPriceText, priceExpressionEntity.getOriginalPrice(), isSoldOut);
        SdpTextUtil.setText(salesPriceText, priceExpressionEntity.getSalePrice(), isSoldOut);
        SdpTextUtil.setText(finalPriceText, priceExpressionEntity.getFinalPrice(), isSoldOut);
        SdpTextUtil.setText(finalUnitPriceText, priceExpressionEntity.getFinalUnitPrice(), isSoldOut);
        SdpTextUtil.setText(finalPriceLabel, priceExpressionEntity.getFinalPriceTitle(), isSoldOut);
        SdpTextUtil.setText(couponPriceText, priceExpressionEntity.getCouponPrice(), isSoldOut);
        SdpTextUtil.setText(couponPriceLabel, priceExpressionEntity.getCouponPriceTitle(), isSoldOut);

        updateButtonLayout();
    }

    /**
     * The coupon unit price is used when a coupon discount exists, and the plain unit price
     * otherwise. showBrandOption only checks whether the result is empty, to decide on the banner.
     */
    private String getDisplayUnitPrice(SubscribePriceInfoEntity priceInfo) {
        if (priceInfo.hasCouponDiscount()) {
            return priceInfo.getCouponUnitPrice();
        }

        return priceInfo.getUnitPrice();
    }

    /**
     * A zero discount (paddingLeft12 true) loads the text icon URL, and a non-zero discount loads
     * the plain icon URL. Nothing is loaded when there is no badge.
     */
    private void bindSubscriptionIcon(BrandOptionVO brandOption, boolean paddingLeft12) {
        if (brandOption.getSubscriptionBadge() == null) {
            return;
        }

        String imgUrl = brandOption.getSubscriptionBadge().getSubscriptionIconTextUrl();
        String imgUrl1 = brandOption.getSubscriptionBadge().getSubscriptionIconUrl();

        int defaultImageId = 0;
        ImageLoader.getInstance().load(paddingLeft12 ? imgUrl : imgUrl1, subscribeIcon, defaultImageId);
    }

    /**
     * Needs at least two benefit entries. The first styles the banner text and the second styles
     * the link, which opens its help URL in a web view when clicked. Color.parseColor throws on a
     * malformed color string, so each entry must carry a valid color.
     */
    private void setSubscribeBannerText(BrandOptionVO brandOption) {
        if (brandOption.getSubscriptionDetail() == null) {
            return;
        }
        if (brandOption.getSubscriptionDetail().getBenefitDescriptions() == null) {
            return;
        }

        final List<TextAttributeVO> benefitDescriptions = brandOption.getSubscriptionDetail().getBenefitDescriptions();
        if (benefitDescriptions.size() < 2) {
            return;
        }

        subscribeBannerText.setText(benefitDescriptions.get(0).getText());
        subscribeBannerText.setTextColor(Color.parseColor(benefitDescriptions.get(0).getColor()));
        subscribeBannerText.setTextSize(benefitDescriptions.get(0).getSize());
        // Typeface.BOLD when the entry is bold; 0 is Typeface.NORMAL.
        subscribeBannerText.setTypeface(null, benefitDescriptions.get(0).isBold() ? Typeface.BOLD : 0);

        subscribeBannerMoreLink.setText(benefitDescriptions.get(1).getText());
        subscribeBannerMoreLink.setTextColor(Color.parseColor(benefitDescriptions.get(1).getColor()));
        subscribeBannerMoreLink.setTextSize(benefitDescriptions.get(1).getSize());
        subscribeBannerMoreLink.setTypeface(null, benefitDescriptions.get(1).isBold() ? Typeface.BOLD : 0);
        subscribeBannerMoreLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewIntentHandler.openWebView(ActivityUtil.getActivity(getContext()), benefitDescriptions.get(1).getHelpUrl(), "0");
            }
        });

        subscribeBannerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * For example, null gives 0, "20" gives 20, and "12.5" throws NumberFormatException, which is
     * caught, so the result is also 0.
     */
    private int parseDiscountRate(String discountRate) {
        int rate = 0;
        try {
            if (discountRate != null) {
                rate = Integer.parseInt(discountRate);
            }
        } catch (NumberFormatException e) {
            L.log(getContext(), "discountRate parsing exception occurs!");
        }

        return rate;
    }

    /**
     * Without subscription detail the per-person limit is 1. applyQuantity then caps the quantity
     * at 1 unless the remain count is 1 or less.
     */
    private int getBuyableQuantity() {
        return brandOption.getSubscriptionDetail() != null ? brandOption.getSubscriptionDetail().getBuyableQuantityPerPerson() : 1;
    }

    /**
     * Walks up the parent chain and returns the first FrameLayout found. It returns null when the
     * view is detached or has no FrameLayout ancestor.
     */
    private FrameLayout findFrameLayoutParent() {
        ViewParent parent = this.getParent();
        while (parent != null) {
            if (parent instanceof FrameLayout) {
                return (FrameLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Grid mode uses three columns that scroll vertically; otherwise the buttons sit in one
     * horizontal row. Constructing the adapter selects the default period as a side effect.
     */
    private RecyclerView createDeliveryPeriodList(SubscriptionDetailVO subscriptionDetailVO) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setHasFixedSize(false);
        if (expandToSixMonth) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }
        recyclerView.setAdapter(new SubscribeDeliveryPeriodAdapter(subscriptionDetailVO));
        return recyclerView;
    }

    /**
     * Adds the item to the cart straight away, and calls the listener only when the cart result
     * reports success. A quantity of 0 or less shows an error toast, and with no selected period
     * it returns silently. The period value must be numeric, since Integer.valueOf throws
     * otherwise.
     */
    @Override
    public void setAddCartListener(final SubAddCartListener listener) {
        int quantity = brandOption.getSubscribeQuantity();
        if (quantity <= 0) {
            ToastUtil.show(getContext(), SdpUtil.getString(com.telvilia.mobile.commonui.R.string.msg_sdp_quantity_error), false);
            return;
        }

        if (selectedDeliveryPeriod == null) {
            return;
        }

        int periodValue = Integer.valueOf(selectedDeliveryPeriod.getValue());
        String unit = selectedDeliveryPeriod.getDeliveryPeriodUnit();

        ModuleManager.getModule(SubscriptionModule.SUBSCRIPTION_MODEL_FACTORY)
                .createCartHandler(ActivityUtil.getActivity(getContext()), new SubscriptionCartHandler.Callback() {
                    @Override
                    public void onCartResult(boolean isSuccess, String toastMsg) {
                        if (isSuccess) {
                            listener.onSubAddCartFinished();
                        }
                    }
                }).addToCart(sdpModel.getInitialProductId(),
                        sdpModel.selectedVendorItemId,
                        quantity,
                        periodValue,
                        unit,
                        sdpModel.getSelectedVendorItem().getTitle(),
                        sdpModel.initParams.searchKeyword,
                        "PDP");
    }

    @Override
    public void setVisibility(boolean visible) {
        // Maps the boolean to VISIBLE or GONE; GONE also frees the view's space.
        setVisibility(visible ? VISIBLE : GONE);
    }

    // Rearranges the price label, icon and coupon price depending on the width left next to the price
    public void updateButtonLayout() {
        int finalPriceWidth = SdpUtil.getViewWidth(finalPriceText, true);
        int finalUnitPriceWidth = SdpUtil.getViewWidth(finalUnitPriceText, true);
        int finalPriceLabelWidth = SdpUtil.getViewWidth(finalPriceLabel, true);
        int iconWidth = SdpUtil.getViewWidth(subscribeIcon, true);
        int discountTextWidth = SdpUtil.getViewWidth(subscribeDiscountText, true);
        int quantityLayoutWidth = SdpUtil.getViewWidth(quantityLegacyTypeLayout, true);
        // Width left for the label and badges: screen width minus the quantity layout, a 40dp
        // allowance, the unit price and the final price.
        int availableWidth = DeviceInfoUtil.getScreenWidth(getContext()) - quantityLayoutWidth - WidgetUtil.dpToPx(40)
                - finalUnitPriceWidth - finalPriceWidth;

        int state;
        // State 2 means the label alone does not fit. State 1 means the label fits but not
        // together with the discount badge and icon. State 0 means everything fits. For example,
        // with 300 available, label 80, badge 150 and icon 100, the label fits (80 ≤ 300) but 80 >
        // 300 − 250 = 50, so the state is 1.
        if (finalPriceLabelWidth > availableWidth) {
            state = 2;
        } else if (finalPriceLabelWidth > availableWidth - discountTextWidth - iconWidth) {
            state = 1;
        } else {
            state = 0;
        }

        // Returns early when nothing changed, so repeated price binds do not reapply rules or
        // request layout.
        if (state == layoutState) {
            return;
        }

        // State 0 anchors the label after the unit price and the icon after the label, and anchors
        // the coupon price to the final price. States 1 and 2 position the label relative to the
        // final price and anchor the coupon price to the label. State 1 places the icon after the
        // unit price, and state 2 places it after the label.
        if (state == 0) {
            SdpUtil.setAnchoredLayoutRules(finalPriceLabel, R.id.final_unit_price_text, R.id.final_price_text, 4, 0, 0, 1);
            SdpUtil.setAnchoredLayoutRules(subscribeIcon, R.id.final_price_label, R.id.final_price_text, 4, 0, 0, 1);
            SdpUtil.setAnchor(couponPriceText, R.id.final_price_text);
        } else if (state == 1) {
            SdpUtil.setAnchoredLayoutRules(subscribeIcon, R.id.final_unit_price_text, R.id.final_price_text, 4, 0, 0, 1);
            SdpUtil.setLayoutRules(finalPriceLabel, R.id.final_price_text, 0, 0, 0, 0);
            SdpUtil.setAnchor(couponPriceText, R.id.final_price_label);
        } else if (state == 2) {
            SdpUtil.setLayoutRules(finalPriceLabel, R.id.final_price_text, 0, 0, 0, 0);
            SdpUtil.setAnchoredLayoutRules(subscribeIcon, R.id.final_price_label, R.id.final_price_label, 4, 0, 0, 0);
            SdpUtil.setAnchor(couponPriceText, R.id.final_price_label);
        }

        layoutState = state;
        // Needed so the changed layout rules take effect.
        requestLayout();
    }

    /**
     * Holds the delivery-period buttons. The isDefault flag on its entries marks the currently
     * selected period, and every selection change is mirrored into the outer
     * selectedDeliveryPeriod.
     */
    private class SubscribeDeliveryPeriodAdapter extends RecyclerView.Adapter<TextOptionViewHolder> {

        private List<SubscriptionDetailVO.DeliveryPeriod> periods;
        private int defaultIndex;
        /**
         * The first tooltip waits 350ms, giving the button time to be laid out. Once one has been
         * shown, the delay drops to 50ms for later selections.
         */
        private int tooltipDelay = 350;
        /**
         * Computed once in the constructor, after the periods are copied, because the row formula
         * divides by the item count.
         */
        private int itemWidth;

        public SubscribeDeliveryPeriodAdapter(SubscriptionDetailVO subscriptionDetailVO) {
            // Each period is passed through copy() into a new list, and selection flags are set
            // only on these entries. A null source list gives an empty list.
            this.periods = copyPeriods(subscriptionDetailVO.getDeliveryPeriods());
            // The index is found in the source list. It matches the copied list because
            // copyPeriods keeps the order and the size.
            this.defaultIndex = findDefaultIndex(subscriptionDetailVO.getDeliveryPeriods(), subscriptionDetailVO.getMostCommonPeriodValue());
            selectDefaultPeriod();
            this.itemWidth = computeItemWidth();
        }

        private List<SubscriptionDetailVO.DeliveryPeriod> copyPeriods(List<SubscriptionDetailVO.DeliveryPeriod> periods) {
            List<SubscriptionDetailVO.DeliveryPeriod> result = new ArrayList<>();

            if (periods == null) {
                return result;
            }

            for (SubscriptionDetailVO.DeliveryPeriod period : periods) {
                result.add(period.copy());
            }
            return result;
        }

        private void selectDefaultPeriod() {
            int index = 0;
            if (isDefaultIndexValid()) {
                index = defaultIndex;
            }

            periods.get(index).setIsDefault(true);
            selectedDeliveryPeriod = periods.get(index);
        }

        /**
         * Returns the index of the first period whose value parses to the most common period
         * value, skipping values that do not parse. For example, values "1", "2", "4" with a most
         * common value of 2 give 1. When nothing matches, the result is 0.
         */
        private int findDefaultIndex(List<SubscriptionDetailVO.DeliveryPeriod> periods, int defaultPeriod) {
            if (periods != null) {
                for (int i = 0; i < periods.size(); i++) {

                    try {
                        Integer parsedInt = Integer.parseInt(periods.get(i).getValue());
                        if (parsedInt == defaultPeriod) {
                            return i;
                        }
                    } catch (NumberFormatException ne) {
                        L.log(getContext(), "NumberFormatException occurs when parsing period value!");
                    }
                }
            }
            return 0;
        }

        @Override
        public TextOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextOptionViewHolder holder = new TextOptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.idp_subscription_delivery_period_button, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(final TextOptionViewHolder holder, int position) {
            final SubscriptionDetailVO.DeliveryPeriod period = periods.get(position);
            holder.optionText.setText(period.getTitle());
            // The button's selected state shows the isDefault flag, which selectPeriod moves from
            // one entry to another.
            holder.optionButton.setSelected(period.isDefault());

            holder.optionText.setTypeface(null, Typeface.NORMAL);
            holder.optionText.setTextColor(Color.parseColor("#111111"));

            holder.optionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than bind time, so it stays
                    // correct after changes. selectPeriod's range check ignores a -1 position.
                    selectPeriod(holder.getAdapterPosition());
                }
            });

            // Buttons are 34dp tall in grid mode and 40dp in a row. Every button except the last
            // gets a 7dp right margin. The 7 used for the grid's top and bottom margins is in raw
            // pixels.
            int height = expandToSixMonth ? 34 : 40;
            final LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, WidgetUtil.dpToPx(height));

            if (expandToSixMonth) {
                layoutParams.setMargins(0, 7, WidgetUtil.dpToPx(position == periods.size() - 1 ? 0 : 7), 7);
                layoutParams.width = itemWidth;
            } else {
                layoutParams.setMargins(0, 0, WidgetUtil.dpToPx(position == periods.size() - 1 ? 0 : 7), 0);
                layoutParams.width = itemWidth;
            }

            holder.optionButton.setLayoutParams(layoutParams);

            final String tooltipMessage = period.getTooltipMessage();
            boolean isSelected = period.isDefault();

            // Only the selected period acts here. A tooltip message is shown after the delay;
            // without a message, any open tooltip is hidden on the next frame.
            if (isSelected) {
                if (StringUtil.isNotEmpty(tooltipMessage)) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SdpToolTipUtil.showToolTip(new ToolTipVO()
                                    .withText(tooltipMessage)
                                    .withArrowImageResource(com.telvilia.mobile.commonui.R.drawable.triangle_toast_popup_small)
                                    .withTextColor(Color.parseColor("#111111"))
                                    .withBackground(com.telvilia.mobile.commonui.R.drawable.common_bg_msg_box_subscription_frequency)
                                    .withLayoutParamsWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                                    .withLayoutParamsHeight(WidgetUtil.dpToPx(32))
                                    .withMarginRight(WidgetUtil.dpToPx(16)), holder.itemView, findFrameLayoutParent());
                        }
                    }, tooltipDelay);
                    this.tooltipDelay = 50;
                } else {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            SdpToolTipUtil.hideToolTip(findFrameLayoutParent());
                        }
                    });
                }
            }
        }

        private boolean isDefaultIndexValid() {
            return defaultIndex >= 0 && defaultIndex < periods.size();
        }

        /**
         * Grid mode gives (device width − 36dp − 2×7dp) / 3, and a row gives (device width − 36dp
         * − (n−1)×7dp) / n. For example, at 1080px wide and 3px per dp, a row of four gives (1080
         * − 108 − 63) / 4 = 227 with integer division, and the grid gives (1080 − 108 − 42) / 3 =
         * 310.
         */
        private int computeItemWidth() {
            if (expandToSixMonth) {
                return (DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(36) - (WidgetUtil.dpToPx(7) * 2)) / 3;
            } else {
                return (DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(36) - (getItemCount() - 1) * WidgetUtil.dpToPx(7)) / getItemCount();
            }
        }

        @Override
        public int getItemCount() {
            return periods.size();
        }

        /**
         * Out-of-range indexes are ignored. The method clears every flag, marks the chosen period
         * and stores it as selectedDeliveryPeriod. A full rebind then updates each button's
         * highlight and shows or hides the tooltip for the newly selected period.
         */
        private void selectPeriod(int index) {
            if (index < 0 || index >= periods.size()) {
                return;
            }

            for (int i = 0; i < periods.size(); i++) {
                final SubscriptionDetailVO.DeliveryPeriod period = periods.get(i);

                if (period.isDefault()) {
                    period.setIsDefault(false);
                }
            }

            periods.get(index).setIsDefault(true);
            selectedDeliveryPeriod = periods.get(index);

            notifyDataSetChanged();
        }
    }

    /**
     * Binds each promotion's detail and cash-amount texts as spanned text. When a field is null,
     * that TextView is left unchanged.
     */
    private class SubscribePromotionDescriptionAdapter extends RecyclerView.Adapter<TextPromotionDescriptionViewHolder> {

        private List<SubscriptionPromotion> promotions;

        public SubscribePromotionDescriptionAdapter(List<SubscriptionPromotion> promotions) {
            this.promotions = promotions;
        }

        @Override
        public TextPromotionDescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(TextPromotionDescriptionViewHolder holder, int position) {
            bindPromotion(holder, position);
        }

        @Override
        public int getItemCount() {
            // Counts the list passed to the constructor; showPromotions only creates this adapter
            // for a non-null list.
            return promotions.size();
        }

        public TextPromotionDescriptionViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sdp_subscription_promotion_text, parent, false);
            return new TextPromotionDescriptionViewHolder(view);
        }

        public void bindPromotion(TextPromotionDescriptionViewHolder holder, int position) {
            SubscriptionPromotion vo = promotions.get(position);
            TextAttributeVO promotionDetail = vo.getPromotionDetail();
            TextAttributeVO cashAmount = vo.getCashAmount();

            if (promotionDetail != null) {
                holder.promotionDetailText.setText(SpannedUtil.toSpanned(promotionDetail));
            }
            if (cashAmount != null) {
                holder.cashAmountText.setText(SpannedUtil.toSpanned(cashAmount));
            }
        }
    }
}
