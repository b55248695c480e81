/*
 * Declares the contract through which the cart pagination code gets every use case it calls. Each
 * use case comes from its own no-argument getter, so code that holds a provider never builds these
 * objects itself. This interface keeps no state of its own. Whether a getter creates a new
 * instance on each call or reuses one is up to the implementing class. Every getter is @NotNull
 * except the one for ProductUnitGetCartOperationResultUseCase, which is @Nullable. In two places
 * the same return type is served by two getters, and there the getter name, not the type, picks
 * the instance.
 */
package com.telvilia.mobile.domain.cart.di.provider;

import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartOperationResultUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.ApplyCouponUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.CartCcidTooltipUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.CheckFreeInstallmentUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.CheckNotificationPermissionChangeWithCartItemUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.CheckPhoneNumberVerificationUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.DeleteBundleItemUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.DeleteCartFbiWidgetUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.DeleteFbiItemIdUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.DeleteRepeatedlyPurchasedItemUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.ExpiredCouponWithSectionUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.GetFloatingMessageBoxUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.GetItemByVendorItemIdUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.GetTotalCalculationUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.HandlePurchaseVerifiedUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.MoveToCartUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.OosRestockUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.RecoAddCartUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.RequestAdditionalInfoUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.RequestAdditionalSummaryUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.RequestCheckoutUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.RequestCouponCodeUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.RequestDcoTemplateUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.RequestDeleteAllItemsUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.RequestDeleteItemUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.RequestSelectAllItemsUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.RequestSpecificPddUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.RequestTotalSummaryUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.SaveRepeatedlyPurchaseUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.SetPreloadUrlUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.SetTooltipPriorityUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.SingleSelectUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.UndoDeleteRepeatedlyPurchasedItemUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.UpdateAdditionalInfoUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.UpdateQuantityUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.UpdateRepeatedlyPurchaseSectionUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.UpdateRestockStateUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.UpdateTotalSummaryFromSingleSelectUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.UpdateWowBenefitDialogOnLoyaltyCloseUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.UpdateWowNudgeSelectedUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.UpdateWowSignUpSourcePageUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.bottomSheet.BottomSheetUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.bottomSheet.CartSubmitAlmostOosUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.buylater.RequestShowBuyLaterUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.carousel.RequestCarouselUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.detaillink.RequestOpenDetailUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.fbi.AddFbiUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.fbi.FeedAddCartUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.fbi.GetCartFBIEmptyUrlUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.fbi.RequestFbiSectionInfoUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.fbi.RequestFbiUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.fbi.RequestSduiFbiUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.fbi.RequestThresholdRecoUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.giftwrapping.SelectGiftWrappingOptionUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.intendedtobuy.CartIntendedToBuyAddToCartUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.intendedtobuy.CartIntendedToBuyDeleteUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.intendedtobuy.RequestIntendedToBuyUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.landing.LandingUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.landing.ReloadPageUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.landing.RequestAdditionalLandingInfoUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.landing.RequestCarrotBannerUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.landing.RequestPddAndBenefitUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.landing.RequestSupplementUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.landing.ResetPageStatusUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.loadnext.RequestNextCartListUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.managetab.CheckManageTabBtnUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.managetab.GetManageTabUrlUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.managetab.SetFragmentHiddenUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.ReadRestockNotifyItemUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.RequestOosAlternativeByViewTypeUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.RequestOosAlternativeUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.SaveRestockNotifyItemUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.SearchFirstOosItemUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.SearchOosAlterV2ABUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.SearchOosItemsUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.otherinfo.RequestOtherInfoUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.popularalternative.RequestPopularAlternativeUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.popularalternative.SearchFirstPopularAlternativePreviewUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.CheckRocketMarketAutoSwitchingUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.RefreshRocketMarketNudgeUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.RequestRocketMarketNudgeUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.SubmitRocketMarketItemsUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.SwitchRocketMarketItemsUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.UpdateBottomSheetUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.similarfashion.RequestCartSimilarFashionItemsUseCase;
import com.telvilia.mobile.domain.cart.domain.contract.sir.RequestSimilarItemRecommendationWidgetUseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartPaginationUseCaseProvider {

    /**
     * Two add-to-cart contracts are exposed as separate types: this one from the fbi contract
     * package and RecoAddCartUseCase below from the top-level contract package. One cannot be
     * passed where the other is expected.
     */
    @NotNull
    FeedAddCartUseCase getFeedAddCartUseCase();

    @NotNull
    RecoAddCartUseCase getRecoAddCartUseCase();

    @NotNull
    LandingUseCase getLandingUseCase();

    @NotNull
    RequestTotalSummaryUseCase getRequestTotalSummaryUseCase();

    @NotNull
    RequestFbiUseCase getRequestFbiUseCase();

    @NotNull
    GetItemByVendorItemIdUseCase getGetItemByVendorItemIdUseCase();

    @NotNull
    RequestSduiFbiUseCase getRequestSduiFbiUseCase();

    @NotNull
    RequestFbiSectionInfoUseCase getRequestFbiSectionInfoUseCase();

    /**
     * This is the only use case here from the loadnext contract package. Its getter sits among the
     * landing and summary getters, but it returns an unrelated type.
     */
    @NotNull
    RequestNextCartListUseCase getRequestNextCartListUseCase();

    @NotNull
    GetTotalCalculationUseCase getGetTotalCalculationUseCase();

    /**
     * This getter and the next both return RequestDcoTemplateUseCase. Only the getter name tells
     * the ads carousel instance apart from the Omp carousel one. Calling the wrong getter still
     * compiles, so swapping them at a call site goes unnoticed by the type checker.
     */
    @NotNull
    RequestDcoTemplateUseCase getRequestDcoAdsCarouselUseCase();

    /**
     * Same return type as the getter above. An implementation may return one shared object or two
     * different objects, and callers should not assume either.
     */
    @NotNull
    RequestDcoTemplateUseCase getRequestOmpCarouselUseCase();

    @NotNull
    RequestSelectAllItemsUseCase getRequestSelectAllItemsUseCase();

    @NotNull
    RequestDeleteAllItemsUseCase getRequestDeleteAllItemsUseCase();

    @NotNull
    RequestDeleteItemUseCase getRequestDeleteItemUseCase();

    @NotNull
    RequestSpecificPddUseCase getRequestSpecificPddUseCase();

    @NotNull
    RequestSupplementUseCase getRequestSupplementUseCase();

    @NotNull
    RequestPddAndBenefitUseCase getRequestPddAndBenefitUseCase();

    @NotNull
    GetFloatingMessageBoxUseCase getGetFloatingMessageBoxUseCase();

    @NotNull
    SingleSelectUseCase getSingleSelectUseCase();

    @NotNull
    RequestAdditionalInfoUseCase getRequestAdditionalInfoUseCase();

    @NotNull
    UpdateQuantityUseCase getUpdateQuantityUseCase();

    @NotNull
    UpdateAdditionalInfoUseCase getUpdateAdditionalInfoUseCase();

    /**
     * This getter and getRequestEmptyCartCarouselUseCase both return RequestCarouselUseCase. As
     * with the Dco pair, the type alone cannot separate the regular carousel from the empty-cart
     * one, so the call site must pick the right getter by name.
     */
    @NotNull
    RequestCarouselUseCase getRequestCarouselUseCase();

    @NotNull
    RequestCarouselUseCase getRequestEmptyCartCarouselUseCase();

    @NotNull
    GetCartFBIEmptyUrlUseCase getGetCartFBIEmptyUrlUseCase();

    @NotNull
    RequestOpenDetailUseCase getRequestOpenDetailUseCase();

    @NotNull
    MoveToCartUseCase getMoveToCartUseCase();

    @NotNull
    RequestCouponCodeUseCase getRequestCouponCodeUseCase();

    @NotNull
    RequestAdditionalSummaryUseCase getRequestAdditionalSummaryUseCase();

    @NotNull
    RequestAdditionalLandingInfoUseCase getRequestAdditionalLandingInfoUseCase();

    @NotNull
    ReloadPageUseCase getReloadPageUseCase();

    @NotNull
    ApplyCouponUseCase getApplyCouponUseCase();

    @NotNull
    RequestCheckoutUseCase getRequestCheckoutUseCase();

    @NotNull
    RequestOtherInfoUseCase getRequestOtherInfoUseCase();

    @NotNull
    CartIntendedToBuyDeleteUseCase getCartIntendedToBuyDeleteUseCase();

    @NotNull
    CartIntendedToBuyAddToCartUseCase getCartIntendedToBuyAddToCartUseCase();

    @NotNull
    ResetPageStatusUseCase getResetPageStatusUseCase();

    @NotNull
    HandlePurchaseVerifiedUseCase getHandlePurchaseVerifiedUseCase();

    @NotNull
    CheckNotificationPermissionChangeWithCartItemUseCase getCheckNotificationPermissionChangeWithCartItemUseCase();

    @NotNull
    RequestRocketMarketNudgeUseCase getRequestRocketMarketNudgeUseCase();

    @NotNull
    RequestThresholdRecoUseCase getRequestThresholdRecoUseCase();

    @NotNull
    BottomSheetUseCase getBottomSheetUseCase();

    /**
     * The getter name leaves out the Cart prefix of its return type, CartSubmitAlmostOosUseCase,
     * which comes from the bottomSheet contract package.
     */
    @NotNull
    CartSubmitAlmostOosUseCase getSubmitAlmostOosUseCase();

    @NotNull
    UpdateRestockStateUseCase getUpdateRestockStateUseCase();

    @NotNull
    OosRestockUseCase getOosRestockUseCase();

    /**
     * The save and read restock-notify getters return two distinct types. Code that writes with
     * one and reads with the other depends on the implementation to link them.
     */
    @NotNull
    SaveRestockNotifyItemUseCase getSaveRestockNotifyItemUseCase();

    @NotNull
    ReadRestockNotifyItemUseCase getReadRestockNotifyItemUseCase();

    @NotNull
    RequestIntendedToBuyUseCase getRequestIntendedToBuyUseCase();

    /**
     * The returned type, RequestCartSimilarFashionItemsUseCase, has a Cart segment that the getter
     * name lacks. Search by the type name when tracing where it is implemented.
     */
    @NotNull
    RequestCartSimilarFashionItemsUseCase getRequestSimilarFashionItemsUseCase();

    @NotNull
    RequestOosAlternativeUseCase getRequestOosAlternativeUseCase();

    @NotNull
    SearchOosItemsUseCase getSearchOosItemsUseCase();

    @NotNull
    SearchFirstOosItemUseCase getSearchFirstOosItemUseCase();

    @NotNull
    SearchOosAlterV2ABUseCase getSearchOosAlterV2ABUseCase();

    @NotNull
    SearchFirstPopularAlternativePreviewUseCase getSearchFirstPopularAlternativePreviewUseCase();

    @NotNull
    RequestPopularAlternativeUseCase getRequestPopularAlternativeUseCase();

    @NotNull
    GetManageTabUrlUseCase getGetManageTabUrlUseCase();

    @NotNull
    RequestOosAlternativeByViewTypeUseCase getRequestOosAlternativeByViewTypeUseCase();

    @NotNull
    SetFragmentHiddenUseCase getSetFragmentHiddenUseCase();

    @NotNull
    SetPreloadUrlUseCase getSetPreloadUrlUseCase();

    @NotNull
    SetTooltipPriorityUseCase getSetTooltipPriorityUseCase();

    @NotNull
    DeleteBundleItemUseCase getDeleteBundleItemUseCase();

    /**
     * Unlike most getters here, this name ends in Popup rather than UseCase. It still returns a
     * RequestShowBuyLaterUseCase from the buylater package.
     */
    @NotNull
    RequestShowBuyLaterUseCase getRequestShowBuyLaterPopup();

    @NotNull
    DeleteCartFbiWidgetUseCase getDeleteCartFbiWidgetUseCase();

    /**
     * The getter name drops the Widget part of its return type,
     * RequestSimilarItemRecommendationWidgetUseCase, from the sir contract package.
     */
    @NotNull
    RequestSimilarItemRecommendationWidgetUseCase getRequestSimilarItemRecommendationUseCase();

    @NotNull
    RefreshRocketMarketNudgeUseCase getRefreshRocketMarketNudgeUseCase();

    @NotNull
    SaveRepeatedlyPurchaseUseCase getSaveRepeatedlyPurchaseUseCase();

    @NotNull
    UpdateRepeatedlyPurchaseSectionUseCase getUpdateRepeatedlyPurchaseSectionUseCase();

    /**
     * The undo and delete operations for repeatedly purchased items come from separate getters
     * with separate types. Any undo must go through the instance returned here, not the delete use
     * case below.
     */
    @NotNull
    UndoDeleteRepeatedlyPurchasedItemUseCase getUndoDeleteRepeatedlyPurchaseItemUseCase();

    @NotNull
    DeleteRepeatedlyPurchasedItemUseCase getDeleteRepeatedlyPurchaseItemUseCase();

    /**
     * The getter name has no UseCase suffix, but it returns RequestCarrotBannerUseCase from the
     * landing contract package, like the reload and reset getters.
     */
    @NotNull
    RequestCarrotBannerUseCase getRequestCarrotBanner();

    /**
     * The suffix is spelled Usecase with a lower-case c. Java names are case-sensitive, so
     * implementations and callers must use this exact spelling.
     */
    @NotNull
    CartCcidTooltipUseCase getCcidTooltipUsecase();

    @NotNull
    CheckRocketMarketAutoSwitchingUseCase getCheckRocketMarketAutoSwitchingUseCase();

    @NotNull
    SubmitRocketMarketItemsUseCase getSubmitRocketMarketItemsUseCase();

    @NotNull
    DeleteFbiItemIdUseCase getDeleteFbiItemIdUseCase();

    @Nullable
    ProductUnitGetCartOperationResultUseCase getGetProductUnitGetCartOperationResultUseCase();

    @NotNull
    AddFbiUseCase getAddFbiUseCase();

    /**
     * The name speaks of sign-success-showed, but the declared result is
     * UpdateWowSignUpSourcePageUseCase. Callers receive that type and can use only its members.
     */
    @NotNull
    UpdateWowSignUpSourcePageUseCase getUpdateSignSuccessShowedUseCase();

    @NotNull
    SwitchRocketMarketItemsUseCase getSwitchRocketMarketItemsUseCase();

    @NotNull
    SelectGiftWrappingOptionUseCase getSelectGiftWrappingOptionUseCase();

    @NotNull
    UpdateTotalSummaryFromSingleSelectUseCase getUpdateTotalSummaryFromSingleSelectUseCase();

    @NotNull
    ExpiredCouponWithSectionUseCase getExpiredCouponWithSectionUseCase();

    @NotNull
    CheckPhoneNumberVerificationUseCase getCheckPhoneNumberVerificationUseCase();

    @NotNull
    CheckManageTabBtnUseCase getCheckManageTabBtnUseCase();

    @NotNull
    UpdateBottomSheetUseCase getUpdateBottomSheetUseCase();

    @NotNull
    CheckFreeInstallmentUseCase getCheckFreeInstallmentUseCase();

    @NotNull
    UpdateWowNudgeSelectedUseCase getUpdateWowNudgeSelectedUseCase();

    /**
     * The name omits the UseCase suffix. The returned type is
     * UpdateWowBenefitDialogOnLoyaltyCloseUseCase.
     */
    @NotNull
    UpdateWowBenefitDialogOnLoyaltyCloseUseCase getUpdateWowBenefitDialogOnLoyaltyClose();

    @NotNull
    NovaUpdateLayoutMapConfigurationStoreUseCase getNovaUpdateLayoutMapConfigurationStoreUseCase();
}
