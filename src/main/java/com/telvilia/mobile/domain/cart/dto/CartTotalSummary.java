/*
 * Holds the cart's summary data: price totals and discounts, coupon counts, selected cart item and
 * vendor item ids, section and layout maps, and the banners, tooltips, snackbars and nudges that
 * go with them. Each money amount is kept twice, as a plain long and as an optional CouMoneyVO
 * whose name ends in Std. The price getters return the Std amount when it is set and fall back to
 * the long otherwise. The three total setters re-wrap an existing Std value so both copies agree.
 * Deprecated wrapper getters build a PriceWrapper from the long and its i18n CurrencyVO on the
 * first call and keep it in the field.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.dto.CouMoneyVO;
import com.telvilia.mobile.common.dto.i18n.CurrencyVO;
import com.telvilia.mobile.common.dto.i18n.PriceWrapper;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.QueryCouponInfoVO;
import com.telvilia.mobile.common.tti.LatencyMetric;
import com.telvilia.mobile.common.tti.ServerStatus;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitVO;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.ProgressBarVO;
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo;
import com.telvilia.mobile.domain.cart.dto.vo.CartCarrotRotateBannerVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class CartTotalSummary implements VO, ServerStatus {
    private long appliedCouponCount;
    private long availableCouponCount;
    private long availableWowCouponCount;
    @Nullable
    private Map<String, Map<String, ShippingInfoVO>> bundleItemsShippingInfo;
    @Nullable
    private CartCarrotRotateBannerVO carrotRotateBanner;
    @Nullable
    private CartFillTabVO cartFillTab;
    @Nullable
    private CcidCardChangeSnackBar ccidCardChangeSnackBar;
    /**
     * Fallback amount, read only when ccidDiscountPriceStd is null; the class has no setter for
     * it.
     */
    private long ccidDiscountPrice;
    @Nullable
    private CouMoneyVO ccidDiscountPriceStd;
    /**
     * Public with no getter, so callers read and replace it directly; unlike most neighbours it
     * carries no nullability annotation.
     */
    public CheckoutBtnInfo checkoutButtonInfo;
    @Nullable
    private CartFloatingTimerMessageBoxVO couponAppliedFloatingMessageBox;
    @Nullable
    private CartAdditionalInfo couponBadge;
    @Nullable
    private CouponBenefit couponBenefit;
    private long couponDiscountPrice;
    @Nullable
    private CouMoneyVO couponDiscountPriceStd;
    @Nullable
    private DeliveryNoticeSection deliveryNotice;
    @Nullable
    private LoggingVO discountItemLogging;
    @Nullable
    private Map<String, Object> extra;
    private Map<String, ExtraSectionData> extraSectionData;
    @Nullable
    private FreeInstallmentPriceInfoVO freeInstallmentPriceInfo;
    @Nullable
    private ProductSection freshPreviewSummaryArea;
    @Nullable
    private GiftSection giftBenefit;
    @Nullable
    private CartGiftWrappingSection giftWrappingOption;
    /**
     * Boxed, so null is a third state besides true and false; hasInstantDiscount() returns it
     * unchanged, and unboxing a null result throws NullPointerException.
     */
    @Nullable
    private Boolean hasInstantDiscount;
    @Nullable
    private UpdateHeaderItemVO headerItemForFirstSectionHeader;
    /**
     * The three i18n currency fields pair with the instant discount, order and sale totals, and
     * each is passed with its long total into PriceWrapper.newInstanceIfNotExist by the matching
     * deprecated wrapper getter.
     */
    @Nullable
    public CurrencyVO i18nTotalInstantDiscountPriceValue;
    @Nullable
    public CurrencyVO i18nTotalOrderPriceValue;
    @Nullable
    public CurrencyVO i18nTotalSalePriceValue;
    @Nullable
    private LatencyMetric latencyMetric;
    @Nullable
    private Map<String, LegoPieceVO<?>> layoutMap;
    public boolean newWowBenefitLayout;
    @Nullable
    private ProgressBarVO progressBar;
    @Nullable
    private List<QueryCouponInfoVO> queryCoupons;
    @Nullable
    private Map<String, CartSection> sections;
    /**
     * Selected cart item ids and selected vendor item ids are separate sets; the setters store the
     * caller's Set reference itself, so later changes to that set show through here.
     */
    @Nullable
    private Set<Long> selectedCartItemIds;
    @Nullable
    private Integer selectedItemCount;
    @Nullable
    private Set<Long> selectedVendorItemIds;
    public long serverProcessingTime;
    @Nullable
    private Map<String, ShippingInfoVO> shippingInfo;
    @Nullable
    private SnackbarVO snackBarMessage;
    @Nullable
    private Map<CartToolTipVO.CartToolTipType, CartToolTipVO> tooltips;
    @Nullable
    private CartTopFloatingNudgeVO topFloatingNudge;
    @Nullable
    private SummarySection totalCalculation;
    private long totalCouponCount;
    /**
     * Raw fallback for getTotalInstantDiscountPriceValue and the only amount fed to the deprecated
     * wrapper; the Std copy is not used there.
     */
    private long totalInstantDiscountPriceValue;
    @Nullable
    private CouMoneyVO totalInstantDiscountPriceValueStd;
    /**
     * Lazily filled cache for the deprecated getter; null until that getter first runs.
     */
    @Nullable
    private PriceWrapper totalInstantDiscountPriceValueWrapper;
    private long totalOrderPriceValue;
    @Nullable
    private CouMoneyVO totalOrderPriceValueStd;
    @Nullable
    private PriceWrapper totalOrderPriceValueWrapper;
    private long totalSalePriceValue;
    @Nullable
    private CouMoneyVO totalSalePriceValueStd;
    @Nullable
    private PriceWrapper totalSalePriceValueWrapper;
    private long totalWowCouponCount;
    private boolean underThreshold;
    @Nullable
    public CartWowBenefitVO wowBenefitInfo;
    @Nullable
    private WowSignUpNudgeType wowSignUpNudgeType;

    public long getAppliedCouponCount() {
        return appliedCouponCount;
    }

    public long getAvailableCouponCount() {
        return availableCouponCount;
    }

    public long getAvailableWowCouponCount() {
        return availableWowCouponCount;
    }

    @Nullable
    public Map<String, Map<String, ShippingInfoVO>> getBundleItemsShippingInfo() {
        return bundleItemsShippingInfo;
    }

    @Nullable
    public CartCarrotRotateBannerVO getCarrotRotateBanner() {
        return carrotRotateBanner;
    }

    @Nullable
    public CartFillTabVO getCartFillTab() {
        return cartFillTab;
    }

    @Nullable
    public CcidCardChangeSnackBar getCcidCardChangeSnackBar() {
        return ccidCardChangeSnackBar;
    }

    /**
     * Prefers the Std money value: with ccidDiscountPriceStd holding 3,000 and ccidDiscountPrice
     * holding 2,500 it returns 3000, and only when the Std is null is the long returned. The Std
     * amount is narrowed with longValue().
     */
    public long getCcidDiscountPrice() {
        if (ccidDiscountPriceStd != null) {
            return ccidDiscountPriceStd.amount().longValue();
        }
        return ccidDiscountPrice;
    }

    @Nullable
    public CouMoneyVO getCcidDiscountPriceStd() {
        return ccidDiscountPriceStd;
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

    /**
     * Same precedence as getCcidDiscountPrice: couponDiscountPriceStd wins when present, otherwise
     * couponDiscountPrice is returned.
     */
    public long getCouponDiscountPrice() {
        if (couponDiscountPriceStd != null) {
            return couponDiscountPriceStd.amount().longValue();
        }
        return couponDiscountPrice;
    }

    @Nullable
    public CouMoneyVO getCouponDiscountPriceStd() {
        return couponDiscountPriceStd;
    }

    @Nullable
    public DeliveryNoticeSection getDeliveryNotice() {
        return deliveryNotice;
    }

    @Nullable
    public LoggingVO getDiscountItemLogging() {
        return discountItemLogging;
    }

    @Nullable
    public Map<String, Object> getExtra() {
        return extra;
    }

    public Map<String, ExtraSectionData> getExtraSectionData() {
        return extraSectionData;
    }

    @Nullable
    public FreeInstallmentPriceInfoVO getFreeInstallmentPriceInfo() {
        return freeInstallmentPriceInfo;
    }

    public @Nullable
    ProductSection getFreshPreviewSummaryArea() {
        return freshPreviewSummaryArea;
    }

    @Nullable
    public GiftSection getGiftBenefit() {
        return giftBenefit;
    }

    @Nullable
    public CartGiftWrappingSection getGiftWrappingOption() {
        return giftWrappingOption;
    }

    @Nullable
    public UpdateHeaderItemVO getHeaderItemForFirstSectionHeader() {
        return headerItemForFirstSectionHeader;
    }

    /**
     * Implements the ServerStatus accessor, so code working against that interface can read this
     * response's latency metric.
     */
    @Nullable
    @Override
    public LatencyMetric getLatencyMetric() {
        return latencyMetric;
    }

    @Nullable
    public Map<String, LegoPieceVO<?>> getLayoutMap() {
        return layoutMap;
    }

    @Nullable
    public ProgressBarVO getProgressBar() {
        return progressBar;
    }

    @Nullable
    public List<QueryCouponInfoVO> getQueryCoupons() {
        return queryCoupons;
    }

    @Nullable
    public Map<String, CartSection> getSections() {
        return sections;
    }

    @Nullable
    public Set<Long> getSelectedCartItemIds() {
        return selectedCartItemIds;
    }

    @Nullable
    public Integer getSelectedItemCount() {
        return selectedItemCount;
    }

    @Nullable
    public Set<Long> getSelectedVendorItemIds() {
        return selectedVendorItemIds;
    }

    @Nullable
    public Map<String, ShippingInfoVO> getShippingInfo() {
        return shippingInfo;
    }

    @Nullable
    public SnackbarVO getSnackBarMessage() {
        return snackBarMessage;
    }

    @Nullable
    public Map<CartToolTipVO.CartToolTipType, CartToolTipVO> getTooltips() {
        return tooltips;
    }

    @Nullable
    public CartTopFloatingNudgeVO getTopFloatingNudge() {
        return topFloatingNudge;
    }

    @Nullable
    public SummarySection getTotalCalculation() {
        return totalCalculation;
    }

    public long getTotalCouponCount() {
        return totalCouponCount;
    }

    /**
     * Std amount first, long second. Because setTotalInstantDiscountPriceValue rewrites an
     * existing Std, a set followed by this get returns the new value whether or not a Std is
     * present.
     */
    public long getTotalInstantDiscountPriceValue() {
        if (totalInstantDiscountPriceValueStd != null) {
            return totalInstantDiscountPriceValueStd.amount().longValue();
        }
        return totalInstantDiscountPriceValue;
    }

    @Nullable
    public CouMoneyVO getTotalInstantDiscountPriceValueStd() {
        return totalInstantDiscountPriceValueStd;
    }

    @NonNull
    @Deprecated
    public PriceWrapper getTotalInstantDiscountPriceValueWrapper() {
        // newInstanceIfNotExist receives the current cached wrapper, the raw long and the i18n
        // currency, and the result is stored back so the next call passes it in as the existing
        // instance. The long field is used, not the Std amount, so a value present only in
        // totalInstantDiscountPriceValueStd does not reach the wrapper.
        totalInstantDiscountPriceValueWrapper = PriceWrapper.newInstanceIfNotExist(totalInstantDiscountPriceValueWrapper,
            totalInstantDiscountPriceValue, i18nTotalInstantDiscountPriceValue);
        return totalInstantDiscountPriceValueWrapper;
    }

    /**
     * Same precedence as the other totals: totalOrderPriceValueStd when non-null, else
     * totalOrderPriceValue.
     */
    public long getTotalOrderPriceValue() {
        if (totalOrderPriceValueStd != null) {
            return totalOrderPriceValueStd.amount().longValue();
        }
        return totalOrderPriceValue;
    }

    @Nullable
    public CouMoneyVO getTotalOrderPriceValueStd() {
        return totalOrderPriceValueStd;
    }

    @NonNull
    @Deprecated
    public PriceWrapper getTotalOrderPriceValueWrapper() {
        // Lazy and cached like the instant-discount wrapper, built from totalOrderPriceValue and
        // i18nTotalOrderPriceValue.
        totalOrderPriceValueWrapper = PriceWrapper.newInstanceIfNotExist(totalOrderPriceValueWrapper,
            totalOrderPriceValue, i18nTotalOrderPriceValue);
        return totalOrderPriceValueWrapper;
    }

    public long getTotalSalePriceValue() {
        if (totalSalePriceValueStd != null) {
            return totalSalePriceValueStd.amount().longValue();
        }
        return totalSalePriceValue;
    }

    @Nullable
    public CouMoneyVO getTotalSalePriceValueStd() {
        return totalSalePriceValueStd;
    }

    @NonNull
    @Deprecated
    public PriceWrapper getTotalSalePriceValueWrapper() {
        // Lazy and cached, built from totalSalePriceValue and i18nTotalSalePriceValue.
        totalSalePriceValueWrapper = PriceWrapper.newInstanceIfNotExist(totalSalePriceValueWrapper, totalSalePriceValue,
            i18nTotalSalePriceValue);
        return totalSalePriceValueWrapper;
    }

    public long getTotalWowCouponCount() {
        return totalWowCouponCount;
    }

    public boolean getUnderThreshold() {
        return underThreshold;
    }

    @Nullable
    public WowSignUpNudgeType getWowSignUpNudgeType() {
        return wowSignUpNudgeType;
    }

    @Nullable
    public Boolean hasInstantDiscount() {
        return hasInstantDiscount;
    }

    @VisibleForTesting
    public void setAppliedCouponCount(long appliedCouponCount) {
        this.appliedCouponCount = appliedCouponCount;
    }

    public void setCarrotRotateBanner(@Nullable final CartCarrotRotateBannerVO banner) {
        carrotRotateBanner = banner;
    }

    public void setCartFillTab(@Nullable CartFillTabVO cartFillTabVO) {
        cartFillTab = cartFillTabVO;
    }

    @VisibleForTesting
    public void setCcidCardChangeSnackBar(@Nullable CcidCardChangeSnackBar ccidCardChangeSnackBar) {
        this.ccidCardChangeSnackBar = ccidCardChangeSnackBar;
    }

    public void setCouponAppliedFloatingMessageBox(
        @Nullable CartFloatingTimerMessageBoxVO couponAppliedFloatingMessageBox) {
        this.couponAppliedFloatingMessageBox = couponAppliedFloatingMessageBox;
    }

    @VisibleForTesting
    public void setCouponBadge(@Nullable CartAdditionalInfo couponBadge) {
        this.couponBadge = couponBadge;
    }

    public void setExtraSectionData(@Nullable Map<String, ExtraSectionData> extraSectionData) {
        this.extraSectionData = extraSectionData;
    }

    public void setFreeInstallmentPriceInfo(@Nullable FreeInstallmentPriceInfoVO freeInstallmentPriceInfoVO) {
        freeInstallmentPriceInfo = freeInstallmentPriceInfoVO;
    }

    @VisibleForTesting
    public void setHasInstantDiscount(@Nullable Boolean hasInstantDiscount) {
        this.hasInstantDiscount = hasInstantDiscount;
    }

    public void setHeaderItemForFirstSectionHeader(@Nullable UpdateHeaderItemVO headerItem) {
        headerItemForFirstSectionHeader = headerItem;
    }

    public void setLayoutMap(@Nullable Map<String, LegoPieceVO<?>> layoutMap) {
        this.layoutMap = layoutMap;
    }

    @VisibleForTesting
    public void setSections(@Nullable Map<String, CartSection> sections) {
        this.sections = sections;
    }

    public void setSelectedCartItemIds(@Nullable Set<Long> selectedCartItemIds) {
        this.selectedCartItemIds = selectedCartItemIds;
    }

    @VisibleForTesting
    public void setSelectedItemCount(@Nullable Integer selectedItemCount) {
        this.selectedItemCount = selectedItemCount;
    }

    public void setSelectedVendorItemIds(@Nullable Set<Long> selectedVendorItemIds) {
        this.selectedVendorItemIds = selectedVendorItemIds;
    }

    public void setTopFloatingNudge(@Nullable CartTopFloatingNudgeVO topFloatingNudge) {
        this.topFloatingNudge = topFloatingNudge;
    }

    @VisibleForTesting
    public void setTotalCalculation(@Nullable SummarySection totalCalculation) {
        this.totalCalculation = totalCalculation;
    }

    /**
     * Keeps both copies in sync: if a Std value exists it is replaced by CouMoneyVO.wrap of the
     * new amount, so the getter, which prefers Std, sees the update; if Std is null it stays null
     * and only the long changes. Example: Std 1,000 and long 1,000, set 1,500, and both now hold
     * 1,500. The cached wrapper field is not touched.
     */
    public void setTotalInstantDiscountPriceValue(long totalInstantDiscountPriceValue) {
        if (totalInstantDiscountPriceValueStd != null) {
            totalInstantDiscountPriceValueStd = CouMoneyVO.wrap(totalInstantDiscountPriceValue);
        }
        this.totalInstantDiscountPriceValue = totalInstantDiscountPriceValue;
    }

    /**
     * Same sync rule as setTotalInstantDiscountPriceValue: an existing totalOrderPriceValueStd is
     * re-wrapped, while a null one stays null.
     */
    public void setTotalOrderPriceValue(long totalOrderPriceValue) {
        if (totalOrderPriceValueStd != null) {
            totalOrderPriceValueStd = CouMoneyVO.wrap(totalOrderPriceValue);
        }
        this.totalOrderPriceValue = totalOrderPriceValue;
    }

    /**
     * Sets the Std copy alone and leaves totalOrderPriceValue as it was. With the long at 9,000
     * and a Std wrapping 7,000, getTotalOrderPriceValue yields 7000 while the deprecated wrapper
     * still builds from 9,000. Passing null makes the getter fall back to the long.
     */
    @VisibleForTesting
    public void setTotalOrderPriceValueStd(@Nullable CouMoneyVO totalOrderPriceValueStd) {
        this.totalOrderPriceValueStd = totalOrderPriceValueStd;
    }

    /**
     * Re-wraps totalSalePriceValueStd only if it already exists, then stores the long.
     */
    public void setTotalSalePriceValue(long totalSalePriceValue) {
        if (totalSalePriceValueStd != null) {
            totalSalePriceValueStd = CouMoneyVO.wrap(totalSalePriceValue);
        }
        this.totalSalePriceValue = totalSalePriceValue;
    }

    @VisibleForTesting
    public void setWowSignUpNudgeType(@Nullable WowSignUpNudgeType wowSignUpNudgeType) {
        this.wowSignUpNudgeType = wowSignUpNudgeType;
    }
}
