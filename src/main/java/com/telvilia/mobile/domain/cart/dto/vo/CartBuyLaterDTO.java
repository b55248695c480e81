/*
 * Holds a buy-later list response: product rows, counts, labels, totals and planned delivery
 * entries keyed by a Long id. Getters return the stored references directly, so a caller that
 * changes a returned list or map changes this object. merge folds another response into this one.
 * Item lists and the delivery map grow. The count, summary, badge, count text and reward section
 * are overwritten. The text fields, the delete list and the move-back duration are left untouched.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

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
    private String actionText;
    private int buyLaterCount;
    @Nullable
    private CartAdditionalInfo couponBadge;

    @Nullable
    private List<Long> deleteBuyLaterItems;

    @Nullable
    private String deleteText;
    @Nullable
    private List<CartProductItem> items;
    @Nullable
    private String managerAllMoveBackText;
    @Nullable
    private Long moveBackDisplayDuration;
    @Nullable
    private String moveBackText;
    @Nullable
    private Map<Long, CartPddItem> plannedDeliveryDateMap;
    @Nullable
    private CartTotalSummary totalSummary;

    @Nullable
    private Integer totalItemCount;
    @Nullable
    private List<TextAttributeVO> buyLaterCountText;
    @Nullable
    private PromotionMessageSection rewardCash;

    @Nullable
    public String getActionText() {
        return actionText;
    }

    public int getBuyLaterCount() {
        return buyLaterCount;
    }

    @Nullable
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
     * A null argument leaves this object unchanged. Otherwise other's items are appended to this
     * list, or this object adopts other's list when it has none; when other's list is null, the
     * current items stay. Example: 3 items here and 2 in other leave 5 here, but buyLaterCount
     * becomes other's count rather than 5.
     */
    public void merge(@Nullable CartBuyLaterDTO other) {
        if (other == null) {
            return;
        }
        if (items != null && other.items != null) {
            // addAll changes this list in place, so any other holder of the same list reference
            // sees the appended rows too.
            items.addAll(other.items);
        } else if (items == null && other.items != null) {
            // This adopts other's list by reference rather than copying it, so later merges append
            // into the list that other also holds.
            items = other.items;
        }
        // These fields take other's values outright, even null ones, so a response without a
        // couponBadge clears the current badge.
        buyLaterCount = other.buyLaterCount;
        totalSummary = other.totalSummary;
        couponBadge = other.couponBadge;
        // Unlike the fields around it, totalItemCount keeps its current value when other has none.
        totalItemCount = (other.totalItemCount == null) ? totalItemCount : other.totalItemCount;
        buyLaterCountText = other.buyLaterCountText;
        rewardCash = other.rewardCash;
        if (plannedDeliveryDateMap != null && other.plannedDeliveryDateMap != null) {
            // When both maps share a key, putAll lets other's entry replace the current one.
            plannedDeliveryDateMap.putAll(other.plannedDeliveryDateMap);
        } else if (plannedDeliveryDateMap == null && other.plannedDeliveryDateMap != null) {
            plannedDeliveryDateMap = other.plannedDeliveryDateMap;
        }
    }

    public void setDeleteBuyLaterItems(@Nullable List<Long> list) {
        deleteBuyLaterItems = list;
    }

    /**
     * The int is autoboxed into the nullable field, so afterwards getTotalItemCount returns a
     * non-null value, and merge can replace it only with another non-null value.
     */
    public void setTotalItemCount(int i) {
        totalItemCount = i;
    }
}
