/*
 * Carries the cart's benefit summary: gift and coupon benefits, a floating message box for applied
 * coupons, installment pricing, checkout button data, a header for the first section, and
 * string-keyed maps of cart sections and layout pieces. The order total is held three ways: a raw
 * long, a deprecated currency object and a standard money object. Some fields are public and
 * assigned directly, while others are private with nullable getters. Only a few of them have
 * setters.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.common.dto.CouMoneyVO;
import com.telvilia.mobile.common.dto.i18n.CurrencyVO;
import com.telvilia.mobile.common.dto.i18n.PriceWrapper;
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;
import java.util.Map;

public class CartBenefitVO implements VO {

    public GiftSection giftBenefit;

    @Deprecated
    public CurrencyVO i18nTotalOrderPriceValue;

    /**
     * Raw total, which getTotalOrderPriceValueWrapper passes with i18nTotalOrderPriceValue into
     * PriceWrapper.newInstanceIfNotExist.
     */
    public long totalOrderPriceValue;

    /**
     * Cache for getTotalOrderPriceValueWrapper; it starts null and is overwritten with that
     * method's result on every call.
     */
    @Deprecated
    private PriceWrapper totalOrderPriceValueWrapper;

    private CouMoneyVO totalOrderPriceValueStd;

    private SummarySection totalCalculation;

    private CouponBenefit couponBenefit;

    private CartFloatingTimerMessageBoxVO couponAppliedFloatingMessageBox;

    private CouponBenefit liveConditionalCouponBenefit;

    private FreeInstallmentPriceInfoVO freeInstallmentPriceInfo;

    public CheckoutBtnInfo checkoutButtonInfo;

    private UpdateHeaderItemVO headerItemForFirstSectionHeader;

    /**
     * Sections keyed by string; null means no map was supplied, so callers must check before
     * iterating.
     */
    @Nullable
    private Map<String, CartSection> sections;

    @Nullable
    private Map<String, LegoPieceVO<?>> layoutMap;

    /**
     * Test-only way to replace the section map; the map is stored by reference, not copied.
     */
    @VisibleForTesting
    public void setSections(@Nullable final Map<String, CartSection> sections) {
        this.sections = sections;
    }
    @Nullable
    private CartAdditionalInfo couponBadge;

    @Nullable
    private List<CartProductItem> toRemoveItems;

    public void setFreeInstallmentPriceInfo(@Nullable FreeInstallmentPriceInfoVO freeInstallmentPriceInfo) {
        this.freeInstallmentPriceInfo = freeInstallmentPriceInfo;
    }

    public void setHeaderItemForFirstSectionHeader(@Nullable final UpdateHeaderItemVO headerItemForFirstSectionHeader) {
        this.headerItemForFirstSectionHeader = headerItemForFirstSectionHeader;
    }

    public void setLayoutMap(@Nullable final Map<String, LegoPieceVO<?>> layoutMap) {
        this.layoutMap = layoutMap;
    }

    @Nullable
    public CartFloatingTimerMessageBoxVO getCouponAppliedFloatingMessageBox() {
        return couponAppliedFloatingMessageBox;
    }

    @Nullable
    public CartAdditionalInfo getCouponBadge() {
        return couponBadge;
    }

    @Nullable
    public CouponBenefit getCouponBenefit() {
        return couponBenefit;
    }

    @Nullable
    public FreeInstallmentPriceInfoVO getFreeInstallmentPriceInfo() {
        return freeInstallmentPriceInfo;
    }

    @Nullable
    public GiftSection getGiftBenefit() {
        return giftBenefit;
    }

    @Nullable
    public UpdateHeaderItemVO getHeaderItemForFirstSectionHeader() {
        return headerItemForFirstSectionHeader;
    }

    @Nullable
    public Map<String, LegoPieceVO<?>> getLayoutMap() {
        return layoutMap;
    }

    @Nullable
    public CouponBenefit getLiveConditionalCouponBenefit() {
        return liveConditionalCouponBenefit;
    }

    @Nullable
    public Map<String, CartSection> getSections() {
        return sections;
    }

    @Nullable
    public List<CartProductItem> getToRemoveItems() {
        return toRemoveItems;
    }

    @Nullable
    public SummarySection getTotalCalculation() {
        return totalCalculation;
    }

    @Nullable
    public CouMoneyVO getTotalOrderPriceValueStd() {
        return totalOrderPriceValueStd;
    }

    @NonNull
    public PriceWrapper getTotalOrderPriceValueWrapper() {
        // Hands the cached wrapper, the raw total and the deprecated currency to
        // PriceWrapper.newInstanceIfNotExist and stores what comes back. Each later call therefore
        // passes that stored wrapper back in.
        totalOrderPriceValueWrapper = PriceWrapper.newInstanceIfNotExist(totalOrderPriceValueWrapper, totalOrderPriceValue, i18nTotalOrderPriceValue);
        return totalOrderPriceValueWrapper;
    }
}
