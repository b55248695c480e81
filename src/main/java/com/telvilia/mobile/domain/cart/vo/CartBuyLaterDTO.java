/*
 * Holds the buy-later section of the cart: its items, counts, totals, texts, coupon badges and
 * delivery dates. merge folds a later response into this one, appending items and delivery dates
 * while replacing the summary fields with the newer values.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;
import java.util.Map;

public class CartBuyLaterDTO implements DTO {
    @Nullable
    private String moveBackText;
    @Nullable
    private String managerAllMoveBackText;
    @Nullable
    private String deleteText;
    @Nullable
    private Long moveBackDisplayDuration;
    @Nullable
    private List<CartProductItem> items;
    @Nullable
    private List<Long> deleteBuyLaterItems;
    private int buyLaterCount;
    @Nullable
    private CartTotalSummary totalSummary;
    @Nullable
    private Integer totalItemCount;
    @Nullable
    private CartAdditionalInfo couponBadge;
    @Nullable
    private Map<Long, CartPddItem> plannedDeliveryDateMap;
    @Nullable
    private List<TextAttributeVO> buyLaterCountText;
    @Nullable
    private String actionText;
    @Nullable
    private PromotionMessageSection rewardCash;

    @Nullable
    public String getActionText() {
        return actionText;
    }

    public int getBuyLaterCount() {
        return buyLaterCount;
    }

    public List<TextAttributeVO> getBuyLaterCountText() {
        return buyLaterCountText;
    }

    @Nullable
    public List<CartProductItem> getCartProductItems() {
        return items;
    }

    @Nullable
    public CartAdditionalInfo getCouponBadge() {
        return couponBadge;
    }

    @Nullable
    public List<Long> getDeleteBuyLaterItems() {
        return deleteBuyLaterItems;
    }

    @Nullable

    public String getDeleteText() {
        return deleteText;
    }

    @Nullable
    public String getManagerAllMoveBackText() {
        return managerAllMoveBackText;
    }

    @Nullable
    public Long getMoveBackDisplayDuration() {
        return moveBackDisplayDuration;
    }

    @Nullable
    public String getMoveBackText() {
        return moveBackText;
    }

    @Nullable
    public Map<Long, CartPddItem> getPlannedDeliveryDateMap() {
        return plannedDeliveryDateMap;
    }

    @Nullable
    public PromotionMessageSection getRewardCash() {
        return rewardCash;
    }

    @Nullable
    public Integer getTotalItemCount() {
        return totalItemCount;
    }

    @Nullable
    public CartTotalSummary getTotalSummary() {
        return totalSummary;
    }

    /**
     * A null argument changes nothing. Move-back, delete and action texts, the display duration
     * and deleteBuyLaterItems are never touched by merge.
     */
    public void merge(@Nullable CartBuyLaterDTO additional) {
        if (additional == null) {
            return;
        }
        // With both lists present, newer items go after existing ones, so [A, B] merged with [C]
        // gives [A, B, C]. With no list yet, this takes additional's list object itself, so both
        // DTOs then share it; a null newer list keeps the current one.
        if (items != null && additional.items != null) {
            items.addAll(additional.items);
        } else if (items == null) {
            if (additional.items != null) {
                items = additional.items;
            }
        }
        // Count, summary, coupon badge, count text and reward cash are replaced outright, even by
        // null.
        buyLaterCount = additional.buyLaterCount;
        totalSummary = additional.totalSummary;
        couponBadge = additional.couponBadge;
        // Kept when the newer value is null: 5 merged with null stays 5, while 5 merged with 8
        // becomes 8.
        totalItemCount = (additional.totalItemCount) == null ?
                totalItemCount : additional.totalItemCount;
        buyLaterCountText = additional.buyLaterCountText;
        rewardCash = additional.rewardCash;
        // Delivery dates merge like items, and putAll lets the newer entry win on an equal key.
        if (plannedDeliveryDateMap != null && additional.plannedDeliveryDateMap != null) {
            plannedDeliveryDateMap.putAll(additional.plannedDeliveryDateMap);
        } else if (plannedDeliveryDateMap == null) {
            if (additional.plannedDeliveryDateMap != null) {
                plannedDeliveryDateMap = additional.plannedDeliveryDateMap;
            }
        }
    }

    public void setDeleteBuyLaterItems(@Nullable List<Long> vendorIdList) {
        deleteBuyLaterItems = vendorIdList;
    }

    /**
     * Boxes into the Integer field, so getTotalItemCount is non-null afterwards.
     */
    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }
}
