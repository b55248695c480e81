/*
 * Builds analytics events for the cart coupon bar and sends each one through FluentLogger.
 * logCouponImpression walks every section, and every coupon and product in it, in a single pass.
 * During that pass it gathers counts, comma-joined ids and per-item strings, then sends a
 * page-view event, an item-add impression and a lack-of-condition impression, in that order.
 * logCouponClick repeats the same counting without ids or padding for the apply-click event. Each
 * remaining public method wraps one argument or one fixed event name into a single event. No
 * fields are kept, so calls can come in any order.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.cart.schema.BestOfferClick;
import com.telvilia.mobile.domain.cart.schema.CartCouponListApplyClick;
import com.telvilia.mobile.domain.cart.schema.CartCouponListPageView;
import com.telvilia.mobile.domain.cart.schema.CartExperimentClick;
import com.telvilia.mobile.domain.cart.schema.CartExperimentScroll;
import com.telvilia.mobile.domain.cart.schema.ItemAddClick;
import com.telvilia.mobile.domain.cart.schema.ItemAddImpression;
import com.telvilia.mobile.domain.cart.schema.LackOfCouponConditionImpression;
import com.telvilia.mobile.domain.cart.schema.PromotionLinkClick;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CartCouponSection;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponItemVO;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponProductItemVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CartCouponBarLogHelperImpl implements CartCouponBarLogHelper {
    @Override
    public void logCouponImpression(final CartCouponModel cartCouponModel) {
        // Running totals for the page-view event; each starts at zero, so a model with no sections
        // logs zero for all of them.
        long impressionCouponsCount = 0;
        long availableCouponCount = 0;
        long selectedCouponCount = 0;
        // Counts the sections whose product row is too wide for the screen, not a size in pixels.
        long maxPadding = 0;

        // Read once per call and reused for the width test of every section.
        int screenWidth = DeviceInfoSharedPref.getDeviceWidth();
        StringBuilder couponGroupIds = new StringBuilder();
        StringBuilder promotionCouponIds = new StringBuilder();
        List<String> itemAddImpression = new ArrayList<>();
        List<String> lackOfCouponConditionImpressions = new ArrayList<>();

        List<CartCouponSection> sections = cartCouponModel.getSections();

        long impressionSectionsCount = 0;
        if (CollectionUtil.isNotEmpty(sections)) {
            impressionSectionsCount = sections.size();
            CartCouponSection currentSection;

            for (int i = 0; i < sections.size(); i++) {
                currentSection = sections.get(i);
                // Group ids are joined with a comma before every element except the last, so
                // groups G1 and G2 give "G1,G2".
                couponGroupIds.append(currentSection.groupId);
                if (i < sections.size() - 1) {
                    couponGroupIds.append(",");
                }

                List<CouponItemVO> couponItemVOS = currentSection.getCouponList();
                if (CollectionUtil.isNotEmpty(couponItemVOS)) {
                    for (int j = 0; j < couponItemVOS.size(); j++) {
                        impressionCouponsCount += 1;

                        CouponItemVO couponItemVO = couponItemVOS.get(j);
                        // The separator depends on the builder already holding text rather than on
                        // j, because ids are joined across all sections and a section may add
                        // none.
                        if (promotionCouponIds.length() > 0) {
                            promotionCouponIds.append(",");
                        }
                        promotionCouponIds.append(couponItemVO.getPromotionId());

                        // Selected is counted only among available coupons, so an applied coupon
                        // that is not available adds to neither count.
                        if (couponItemVO.isAvailable()) {
                            availableCouponCount += 1;
                            if (couponItemVO.isApplied()) {
                                selectedCouponCount += 1;
                            }
                        }

                        // One entry per coupon, available or not, in the form
                        // groupId:promotionId:lackPrice, for example "G1:P9:3000".
                        lackOfCouponConditionImpressions.add(currentSection.groupId + ":" + couponItemVO.getPromotionId() +
                                ":" + couponItemVO.getLackPrice());
                    }
                }

                List<CouponProductItemVO> productItemVOS = currentSection.getProductList();
                if (CollectionUtil.isNotEmpty(productItemVOS)) {
                    // product row wider than the screen
                    if (productItemVOS.size() * WidgetUtil.dpToPx(72) - WidgetUtil.dpToPx(8) > screenWidth - WidgetUtil.dpToPx(32)) {
                        maxPadding += 1;
                    }

                    for (CouponProductItemVO productItemVO : productItemVOS) {
                        // Only unselected products get an impression, matching the rows where the
                        // adapter shows the add-to-cart checkbox.
                        if (!productItemVO.isSelected()) {
                            itemAddImpression.add(currentSection.groupId + ":" + productItemVO.getVendorItemId());
                        }
                    }
                }
            }
        }

        // A missing best combination is logged as not applied, and a missing total coupon info as
        // a discount of 0.
        CartCouponListPageView couponListPageView = CartCouponListPageView.newBuilder()
                .setReferrer(cartCouponModel.getReferrer())
                .setSectionCount(impressionSectionsCount)
                .setCouponGroupIds(couponGroupIds.toString())
                .setPromotionIds(promotionCouponIds.toString())
                .setCouponCount(impressionCouponsCount)
                .setAvailableCouponCount(availableCouponCount)
                .setSelectedCouponCount(selectedCouponCount)
                .setMaxPadding(maxPadding)
                .setBestCombinationApplied(cartCouponModel.getBestCombination() != null && cartCouponModel.getBestCombination().isApplied())
                .setCouponDiscountPrice(cartCouponModel.getTotalCouponInfo() == null ? 0 : cartCouponModel.getTotalCouponInfo().getCouponDiscountPrice())
                .build();

        FluentLogger.getInstance().withData(couponListPageView).log();
        // Both follow-up impressions are sent even when their lists are empty; the id strings are
        // then empty.
        logItemAddImpression(itemAddImpression);
        logLackOfCouponImpression(lackOfCouponConditionImpressions);
    }

    @Override
    public void logCouponClick(final CartCouponModel cartCouponModel) {
        // Same counting rules as logCouponImpression, so the two events report matching section,
        // coupon, available and selected counts for the same model.
        long impressionSectionsCount = 0;
        long impressionCouponsCount = 0;
        long availableCouponCount = 0;
        long selectedCouponCount = 0;
        List<CartCouponSection> sections = cartCouponModel.getSections();
        if (CollectionUtil.isNotEmpty(sections)) {
            impressionSectionsCount = sections.size();
            for (int i = 0; i < sections.size(); i++) {
                List<CouponItemVO> couponItemVOS = sections.get(i).getCouponList();
                if (CollectionUtil.isNotEmpty(couponItemVOS)) {
                    for (int j = 0; j < couponItemVOS.size(); j++) {
                        impressionCouponsCount += 1;

                        CouponItemVO couponItemVO = couponItemVOS.get(j);
                        if (couponItemVO.isAvailable()) {
                            availableCouponCount += 1;
                            if (couponItemVO.isApplied()) {
                                selectedCouponCount += 1;
                            }
                        }
                    }
                }
            }
        }

        CartCouponListApplyClick cartCouponListApplyClick = CartCouponListApplyClick.newBuilder()
                .setSectionCount(impressionSectionsCount)
                .setCouponCount(impressionCouponsCount)
                .setAvailableCouponCount(availableCouponCount)
                .setSelectedCouponCount(selectedCouponCount)
                .setBestCombinationApplied(cartCouponModel.getBestCombination() != null && cartCouponModel.getBestCombination().isApplied())
                .setCouponDiscountPrice(cartCouponModel.getTotalCouponInfo() != null ? cartCouponModel.getTotalCouponInfo().getCouponDiscountPrice() : 0)
                .build();
        FluentLogger.getInstance().withData(cartCouponListApplyClick).log();
    }

    @Override
    public void logClick(String promotionId) {
        PromotionLinkClick promotionLinkClick = PromotionLinkClick.newBuilder()
                .setPromotionId(promotionId)
                .build();
        FluentLogger.getInstance().withData(promotionLinkClick).log();
    }

    @Override
    public void logSelection(boolean isCheck) {
        BestOfferClick bestOfferClick = BestOfferClick.newBuilder()
                .setChecked(isCheck)
                .build();
        FluentLogger.getInstance().withData(bestOfferClick).log();
    }

    @Override
    public void logProductClick(CouponProductItemVO couponProductItemVO, String groupId) {
        ItemAddClick itemAddClick = ItemAddClick.newBuilder()
                .setGroupId(groupId)
                .setVendorItemId(couponProductItemVO.getVendorItemId())
                .build();
        FluentLogger.getInstance().withData(itemAddClick).log();
    }

    /**
     * Logs the add-to-cart button impression of the unselected coupon products.
     */
    public void logItemAddImpression(List<String> impressions) {
        // List.toString gives "[a, b]" and the brackets are cut off, so entries here are separated
        // by ", " rather than the plain comma used in the page view. An empty list gives "[]",
        // which ends up as "".
        String itemIds = impressions.toString();
        if (StringUtil.isEmpty(itemIds)) {
            itemIds = "";
        } else {
            itemIds = itemIds.substring(1, itemIds.length() - 1);
        }

        ItemAddImpression itemAddImpression = ItemAddImpression.newBuilder()
                .setItemIds(itemIds)
                .build();
        FluentLogger.getInstance().withData(itemAddImpression).log();
    }

    /**
     * Logs the missing purchase amount of each coupon as groupId:promotionId:lackPrice.
     */
    public void logLackOfCouponImpression(List<String> impressions) {
        // Same bracket stripping as logItemAddImpression; for example ["G1:P9:3000", "G2:P4:0"]
        // becomes "G1:P9:3000, G2:P4:0".
        String itemIds = impressions.toString();
        if (StringUtil.isEmpty(itemIds)) {
            itemIds = "";
        } else {
            itemIds = itemIds.substring(1, itemIds.length() - 1);
        }

        LackOfCouponConditionImpression lackOfCouponConditionImpression = LackOfCouponConditionImpression.newBuilder()
                .setLackConditions(itemIds)
                .build();
        FluentLogger.getInstance().withData(lackOfCouponConditionImpression).log();
    }

    @Override
    public void logImpression() {
        // Sends a CartExperimentClick named couponListProductClick; the presenter reaches this
        // through logExperimentClick.
        CartExperimentClick cartExperimentClick = CartExperimentClick.newBuilder()
                .setEventName("couponListProductClick")
                .build();
        FluentLogger.getInstance().withData(cartExperimentClick).log();
    }

    @Override
    public void logDismiss() {
        // Sends a CartExperimentScroll named couponListProductScroll; the presenter reaches this
        // through logExperimentScroll.
        CartExperimentScroll cartExperimentScroll = CartExperimentScroll.newBuilder()
                .setEventName("couponListProductScroll")
                .build();
        FluentLogger.getInstance().withData(cartExperimentScroll).log();
    }
}
