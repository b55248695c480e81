/*
 * Declares the cart contract that use-case code calls on top of ICartCommonRepository: it reads
 * and changes cart state held by the repository and reaches cart network endpoints. Getters and
 * update methods work on in-memory cart data such as sections, selected ids, coupon data and
 * total-summary values. Methods returning Single wrap requests whose one result or error is
 * delivered to the subscriber. DefaultImpls lets a caller invoke getFirstPage with a bit mask that
 * picks which trailing arguments take defaults. Companion repeats the type string constants that
 * the interface also declares.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.common.dto.CouMoneyVO;
import com.telvilia.mobile.common.dto.i18n.PriceWrapper;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitVO;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartAddPayLoad;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderAddCartResp;
import com.telvilia.mobile.domain.cart.common.RequestSourceType;
import com.telvilia.mobile.domain.cart.dto.CartAdditionalLandingInfo;
import com.telvilia.mobile.domain.cart.dto.CartCoupon;
import com.telvilia.mobile.domain.cart.dto.CartPageVO;
import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.domain.cart.dto.CouponBenefit;
import com.telvilia.mobile.domain.cart.dto.DeliveryNoticeSection;
import com.telvilia.mobile.domain.cart.dto.JsonCartSelectItemDTO;
import com.telvilia.mobile.domain.cart.dto.ProductDeleteInfo;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo;
import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetDataVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetSubmitVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartCarrotRotateBannerVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketNudgeVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartSupplementVO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCountdownHelper;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * UseCase 계층에서 사용하는 Repository 인터페이스
 * 
 * <p>이 인터페이스는 UseCase 계층이 Repository에 접근할 때 사용합니다.
 * Repository 패턴의 Consumer 관점에서 정의된 계약(Contract)입니다.</p>
 */
public interface ICartUseCaseRepository extends ICartCommonRepository {

    /**
     * Interface fields are implicitly public static final, and each type string here equals the
     * Companion constant of the same name, so either reference compares equal with equals.
     */
    @NotNull
    String DCO_TEMPLATE = "DCO_TEMPLATE";

    @NotNull
    String RETAIL = "RETAIL";

    @NotNull
    String RETAIL_V2 = "RETAIL_V2";

    @NotNull
    String ROCKET_FRESH_V2 = "ROCKET_FRESH_V2";

    @NotNull
    String SAVE_FOR_LATER = "SAVE_FOR_LATER";

    @NotNull
    String SUMMARY_WIDGET = "SUMMARY_WIDGET";

    /**
     * Companion has only a private constructor and a single INSTANCE, so this field and
     * Companion.INSTANCE refer to the same object.
     */
    @NotNull
    Companion COMPANION = Companion.INSTANCE;
    
    // ================================
    // Section Management (UseCase 관련 메서드)
    // ================================
    
    void addTailSections();

    /**
     * May return null, so callers must handle that case before using the id.
     */
    @Nullable
    String getCouponEligibleCouponId();
    
    // ================================
    // Item Management (UseCase 관련 메서드)
    // ================================
    
    boolean checkRemoveSectionOrAddEmptyItem(@Nullable String type, @Nullable String sectionId);
    
    void updateItemSelected(@NotNull CartProductItem item, boolean selected);
    
    /**
     * Returned as a non-null Set, so each id appears at most once and callers need no null check.
     */
    @NotNull
    Set<Long> getLocalSelectedCartItemIdList();
    
    void setAllSelectChecked(boolean allChecked);
    
    /**
     * Returns a non-null list for one vendor item id, so callers must handle zero or several
     * matching items rather than a null result.
     */
    @NotNull
    List<CartProductItem> getItemsByVendorItemId(long vendorItemId);

    int getMaxItemSize();
    
    // ================================
    // Total Summary Management
    // ================================
    
    @Nullable
    CartTotalSummary getPreviousTotalSummary();
    
    /**
     * Takes a non-null summary, while getPreviousTotalSummary may return null, so readers of the
     * earlier value must handle its absence.
     */
    void updateTotalSummary(@NotNull CartTotalSummary totalSummary);
    
    /**
     * The older setter requires a non-null PriceWrapper, while setTotalOrderPriceStd accepts a
     * null CouMoneyVO, so callers switching over may pass null.
     */
    @kotlin.Deprecated(message = "Use setTotalOrderPriceStd instead")
    void setTotalOrderPriceWrapper(@NotNull PriceWrapper price);

    void setTotalOrderPriceStd(@Nullable CouMoneyVO price);
    
    void updateCalculationSection(@NotNull SummarySection section);
    
    // ================================
    // Network & API Management
    // ================================
    
    @NotNull
    Single<CartTotalSummary> getPddAndBenefit(@NotNull String tag,
                                               @NotNull RequestPaginationParams.TotalSummaryPayload totalSummaryPayload,
                                               @Nullable List<? extends Interceptor<?>> interceptorList,
                                               boolean checkNeedApi);
    
    /**
     * Returns a Single that delivers one CartSupplementVO or an error to its subscriber; the
     * interceptor list may be null.
     */
    @NotNull
    Single<CartSupplementVO> getSupplement(@NotNull RequestPaginationParams.SupplementPayload payload,
                                           @Nullable List<? extends Interceptor<?>> interceptorList);
    
    /**
     * Both the payload and the url are nullable, so the contract accepts a call with neither set.
     */
    @NotNull
    Single<CartReminderAddCartResp> addItemToCart(@Nullable CartAddPayLoad cartAddPayLoad, @Nullable String url);
    
    /**
     * Takes one nullable Interceptor rather than the interceptor list that getPddAndBenefit and
     * getSupplement take.
     */
    @NotNull
    Single<JsonCartSelectItemDTO> setSingleSelect(@Nullable String tag,
                                                   @NotNull RequestPaginationParams.AdditionalInfoPayload payload,
                                                   @Nullable Interceptor<?> interceptor);
    
    // ================================
    // Business Logic Helpers
    // ================================
    
    boolean isEnableFreeInstallmentOption();
    
    @Nullable
    CartAdditionalInfo getCouponBadge();
    
    @Nullable
    String getCarouselType();
    
    /**
     * processCouponSection, processCouponSectionV2 and processLiveCouponSection each accept a null
     * argument, and the V2 form takes a CartCoupon instead of a CouponBenefit.
     */
    void processCouponSection(@Nullable CouponBenefit couponBenefit);
    
    void processCouponSectionV2(@Nullable CartCoupon cartCoupon);
    
    void processLiveCouponSection(@Nullable CouponBenefit couponBenefit);
    
    void resetCouponBadgeLogCount();
    
    @Nullable
    String getRedeemCouponUrl();
    
    /**
     * getPvId and getToken are declared non-null, unlike the URL getters around them, which may
     * return null.
     */
    @NotNull
    String getPvId();
    
    @Nullable
    String getSingleUnselectUrl();
    
    @Nullable
    String getSingleSelectUrl();
    
    @NotNull
    String getToken();
    
    @Nullable
    String getRefreshPddUrl();
    
    // ================================
    // Navigation & State
    // ================================
    
    @Nullable
    String getCarrotRotatePitchId();
    
    /**
     * Returns a primitive long, so it never yields null even when getCarrotRotatePitchId returns
     * null.
     */
    long getCarrotRotatePitchIdTime();
    
    /**
     * Returns a nullable SummarySection of the same type that updateCalculationSection takes.
     */
    @kotlin.Deprecated(message = "Please use CartTotalSummary fields directly instead of this method")
    @Nullable
    SummarySection getTotalCalculation();
    
    @Nullable
    String getTotalSummaryUrl();
    
    void updateRefreshRocketMarketNudgeUrl(@Nullable String rocketMarketNudgeRefreshUrl);
    
    void resetSectionHeaderDecorations();
    
    boolean isEmptyRefresh();
    
    /**
     * timeout and timeoutUnit are both passed as long values.
     * DefaultImpls.getFirstPageWithDefaults can replace any of the last six arguments with null or
     * false through its mask.
     */
    @NotNull
    Single<CartPageVO> getFirstPage(@Nullable List<? extends Interceptor<?>> filterList,
                                     long timeout,
                                     long timeoutUnit,
                                     @Nullable Map<String, String> apiCustomParams,
                                     @Nullable String initPriorityPddFlow,
                                     boolean isCarrotQuickOrderApiNeeded,
                                     boolean acceptCombinedInstallment,
                                     @Nullable RequestSourceType requestSourceTypeParam,
                                     @Nullable String requestSourceIdParam,
                                     @Nullable CartLoggingInteractor cartLoggingInteractor);

    @Nullable
    String getMergedNudgeParams();
    
    // ================================
    // WOW Signup Loyalty
    // ================================
    
    void adjustWowSignupLoyaltyInfo(@Nullable CartWowBenefitVO wowBenefit,
                                    @Nullable Map<String, ? extends Object> paidParams,
                                    boolean isFirstAdjustOnLoading);
    
    /**
     * Returns a boxed Boolean that may be null, so true, false and null are three distinct
     * results, and unboxing it directly into a boolean throws NullPointerException on null.
     */
    @Nullable
    Boolean isSelectedWowSignupNudge();
    
    void setWowSignUpSourcePage(@Nullable String wowSignUpSourcePage);
    
    @Nullable
    String getWowSignUpSourcePage();
    
    // ================================
    // Product List Processing
    // ================================
    
    @Nullable
    List<CartProductItem> getTopProductItems(int itemCount);
    
    @kotlin.Deprecated(message = "Please use CartPageVO fields directly instead of this method")
    @Nullable
    List<CartSection> getLocalSections();
    
    // ================================
    // Data Preparation & Refresh
    // ================================
    
    void resetRequestParams();
    
    /**
     * Returns void despite its get prefix, so any items it prepares are not handed back to the
     * caller, unlike getTopProductItems.
     */
    void getTopProductPreloadItems(int initProductItemCount);

    /**
     * Both the page and the countdown helper are required to be non-null.
     */
    void initWithCartPageVO(@NotNull CartPageVO cartPageVO, @NotNull CartCountdownHelper countdownHelper);
    
    // ================================
    // Landing Info & WOW Signup Loyalty
    // ================================
    
    @NotNull
    Single<CartAdditionalLandingInfo> getAdditionalLandingInfo(@NotNull String cartId);
    
    /**
     * Same parameter shape as adjustWowSignupLoyaltyInfo, but it takes a SummarySection in place
     * of a CartWowBenefitVO; the SummaryWidget variant below has the same signature.
     */
    void adjustWowSignupLoyaltyInfoForTotalCalculation(@Nullable SummarySection totalOrderPrice,
                                                       @Nullable Map<String, ? extends Object> paidParams,
                                                       boolean isFirstAdjustOnLoading);
    
    void adjustWowSignupLoyaltyInfoForSummaryWidget(@Nullable SummarySection totalOrderPrice,
                                                     @Nullable Map<String, ? extends Object> paidParams,
                                                     boolean isFirstAdjustOnLoading);
    
    /**
     * The selection status is a plain int, so the contract sets no range on it.
     */
    void overrideWowBenefitSelectionOnLoyaltyClose(@Nullable CartWowBenefitVO wowBenefit, int selectionStatus);
    
    // ================================
    // WOW Benefit Dialog
    // ================================
    
    void updateWowBenefitDialogData(@Nullable CartWowBenefitVO wowBenefit);
    
    // ================================
    // Rocket Market Nudge
    // ================================
    
    void updateRocketMarketNudgeItems(@Nullable String removedItemsJson);
    
    void updateRocketMarketData(@Nullable CartRocketMarketNudgeVO rocketMarketNudge);
    
    /**
     * Takes the same nudge value as updateRocketMarketData plus an isDeleteMode flag.
     */
    void updateRocketMarketHeaderSection(@Nullable CartRocketMarketNudgeVO rocketMarketNudge,
                                          boolean isDeleteMode);
    
    // ================================
    // Refresh & Reset
    // ================================
    
    void updateAdditionalInfo(@Nullable CartAdditionalInfo couponBadge);
    
    /**
     * updateAdditionalInfo, updateCouponBadge and updateAdditionalInfoLoggingParams all take the
     * same nullable CartAdditionalInfo.
     */
    void updateCouponBadge(@Nullable CartAdditionalInfo couponBadge);
    
    void updateAdditionalInfoLoggingParams(@Nullable CartAdditionalInfo couponBadge);

    /**
     * The wildcard bound accepts maps whose values are any LegoPieceVO subtype, and the map itself
     * may be null.
     */
    void mergeLayoutMap(@Nullable Map<String, ? extends LegoPieceVO<?>> layoutMap);

    /**
     * Returns a Single that delivers one CartBottomSheetDataVO or an error; almostFinished must be
     * non-null.
     */
    @NotNull
    Single<CartBottomSheetDataVO> getBottomSheetData(@NotNull String almostFinished,
                                                      boolean checkBottomSheetDialogV2);
    
    void updateCarrotRotateBannerSection(@Nullable CartCarrotRotateBannerVO carrotRotateBannerVO);
    
    void updateDeliveryNotice(@Nullable DeliveryNoticeSection deliveryNoticeSection);

    /**
     * Both maps may be null; the bundle map nests a second String-keyed map of CartPddItem under
     * each outer key.
     */
    void processPdd(@Nullable Map<String, CartPddItem> cartVendorItemPddList,
                     @Nullable Map<String, Map<String, CartPddItem>> cartBundlePddList);

    /**
     * Either set may be null, so a caller can pass only ids to select or only ids to unselect.
     */
    void updateSelectedIdList(@Nullable Set<Long> toSelect,
                              @Nullable Set<Long> toUnSelect);

    /**
     * The deprecation message is empty, so it names no replacement method.
     */
    @kotlin.Deprecated(message = "")
    void replaceCartProductItemByBundleId(@Nullable String bundleId,
            @NotNull CartProductItem cartProductItem);
    
    void updateRestockState(long vendorItemId, boolean isRestock);

    /**
     * Takes both a vendor item id and a cart item id, plus a flag that controls in-memory removal,
     * and always returns a non-null ProductDeleteInfo.
     */
    @NotNull
    ProductDeleteInfo updateItemRemoved(long vendorItemId,
                                        long cartItemId,
                                        boolean removeFromMemory);

    void updateCartAdditionalLandingInfo(@Nullable CartAdditionalLandingInfo info);

    @NotNull
    RequestPaginationParams.PddRequestPayload getTimeoutPddRequestPayload();
    
    /**
     * Only submissionUrl is required; params, header, the deal key list and the pv id may all be
     * null.
     */
    @NotNull
    Single<CartBottomSheetSubmitVO> submitAlmostOosData(@NotNull String submissionUrl,
                                                        @Nullable Map<String, ?> params,
                                                        @Nullable Map<String, ?> header,
                                                        @Nullable List<String> productDealKeyList,
                                                        @Nullable String pvIdData);

    /**
     * Holds a static helper that calls getFirstPage with default values chosen by a bit mask.
     */
    final class DefaultImpls {
        public static Single getFirstPageWithDefaults(ICartUseCaseRepository iCartUseCaseRepository, List filterList, long timeout, long timeoutUnit, Map apiCustomParams, String initPriorityPddFlow, boolean isCarrotQuickOrderApiNeeded, boolean acceptCombinedInstallment, RequestSourceType requestSourceType, String requestSourceId, CartLoggingInteractor cartLoggingInteractor, int defaultMask, Object superMarker) {
            // Each set bit of defaultMask makes the matching argument take its default value
            if (superMarker == null) {
                // Only bits 16 to 512 are tested, so filterList, timeout, timeoutUnit and
                // apiCustomParams always pass through as given. For example, a mask of 48 (16 +
                // 32) sends null for initPriorityPddFlow and false for
                // isCarrotQuickOrderApiNeeded, and the other arguments keep their given values.
                return iCartUseCaseRepository.getFirstPage(filterList, timeout, timeoutUnit, apiCustomParams, (defaultMask & 16) != 0 ? null : initPriorityPddFlow, (defaultMask & 32) != 0 ? false : isCarrotQuickOrderApiNeeded, (defaultMask & 64) != 0 ? false : acceptCombinedInstallment, (defaultMask & 128) != 0 ? null : requestSourceType, (defaultMask & 256) != 0 ? null : requestSourceId, (defaultMask & 512) != 0 ? null : cartLoggingInteractor);
            }
            // A non-null superMarker always throws UnsupportedOperationException, so this helper
            // serves only plain calls on the given repository.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFirstPage");
        }
    }

    /**
     * Cart Type Constants
     *
     * <p>장바구니에서 사용되는 다양한 타입 상수의 중앙 집중식 관리</p>
     */
    final class Companion {
        /**
         * Each Companion constant holds the same value as the interface field of the same name.
         */
        @NotNull
        public static final String RETAIL = "RETAIL";

        @NotNull
        public static final String RETAIL_V2 = "RETAIL_V2";

        @NotNull
        public static final String SUMMARY_WIDGET = "SUMMARY_WIDGET";

        @NotNull
        public static final String ROCKET_FRESH_V2 = "ROCKET_FRESH_V2";

        @NotNull
        public static final String DCO_TEMPLATE = "DCO_TEMPLATE";

        @NotNull
        public static final String SAVE_FOR_LATER = "SAVE_FOR_LATER";

        /**
         * Package-private and created when Companion is initialized; the interface field COMPANION
         * exposes it.
         */
        static final Companion INSTANCE = new Companion();

        /**
         * The private constructor keeps INSTANCE as the only Companion object.
         */
        private Companion() {
        }
    }
}
