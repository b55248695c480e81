/*
 * Builds by hand the cart screen's object graph of helpers, remote data sources, repositories and
 * use cases, and hands the use cases out through the CartPaginationUseCaseProvider properties.
 * Construction runs in layers when the class is created. The injected objects are copied into
 * fields first, then come the helpers, then the remote data sources that wrap the network object,
 * then the repositories over those sources and the injected local data source. Use cases are made
 * on demand: most are lazy and cached after the first read, five getters build a fresh instance on
 * every read, and two getters only return an injected object. Many use cases receive the very same
 * repository, updater and local data source instances, so those objects are common to all of them.
 * Property initializers run top to bottom, so each layer must stay declared below the objects it
 * consumes.
 */
package com.telvilia.mobile.domain.cart.di.provider

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartQuantityChangeRepository
import com.telvilia.mobile.commonui.rds.mvvm.usecase.ProductUnitUseCaseProviderImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartOperationResultUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.WowCardIssuanceRepository
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore
import com.telvilia.mobile.domain.cart.data.datasource.AdditionalInfoRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.AdditionalSummaryRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.CartRocketMarketRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.CheckOutRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.CouponCodeDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.DcoTemplateDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.DeleteItemRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.MoveToCartRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.OosRestockRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.RepeatedlyPurchaseSectionRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.RepeatedlyPurchasedItemRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.RequestDeleteAllItemsRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.RequestSpecificPddRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.RestockRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.SaveRepeatedlyPurchaseDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.SelectAllItemsRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.TotalSummaryRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.UpdateQuantityRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.buylater.CartBuyLaterRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.coupon.ApplyCouponRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.coupon.ApplyMultipleCouponRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.detaillink.DetailLinkRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.loadnext.NextCartListRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.similarfashion.CartSimilarFashionItemsDataSourceImpl
import com.telvilia.mobile.domain.cart.data.legacy.CartRequestValidator
import com.telvilia.mobile.domain.cart.data.repository.AdditionalInfoRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.AdditionalSummaryRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.ApplyCouponRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.CartAsyncLandingRepository
import com.telvilia.mobile.domain.cart.data.repository.CartBundleItemRepository
import com.telvilia.mobile.domain.cart.data.repository.CartBuyLaterRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.CartCarouselRepository
import com.telvilia.mobile.domain.cart.data.repository.CartFbiRepository
import com.telvilia.mobile.domain.cart.data.repository.CartIntendedToBuyAsyncRepository
import com.telvilia.mobile.domain.cart.data.repository.CartIntendedToBuyRepository
import com.telvilia.mobile.domain.cart.data.repository.MiveLioAlternativeRepository
import com.telvilia.mobile.domain.cart.data.repository.CartPopularAlternativeRepository
import com.telvilia.mobile.domain.cart.data.repository.CartRestockNotificationPermissionRepository
import com.telvilia.mobile.domain.cart.data.repository.CartRocketMarketRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.CartSimilarFashionItemsRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.CartThresholdRecommendationRepo
import com.telvilia.mobile.domain.cart.data.repository.CheckoutRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.CouponCodeRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.DcoAdsCarouselRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.DeleteItemRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.DetailLinkRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.GetRepeatedlyPurchaseSectionRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.data.repository.ManageTabRepository
import com.telvilia.mobile.domain.cart.data.repository.MoveToCartRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.NextCartListRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.OmpCarouselRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.OosRestockRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.OtherInfoRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.PddRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.RepeatedlyPurchasedItemRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.RequestDeleteAllItemsRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.RequestSpecificPddRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.SaveRepeatedlyPurchaseRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.SelectAllItemsRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.SimilarItemRecommendationWidgetRepository
import com.telvilia.mobile.domain.cart.data.repository.TotalSummaryRepositoryImpl
import com.telvilia.mobile.domain.cart.data.repository.UpdateQuantityRepositoryImpl
import com.telvilia.mobile.domain.cart.domain.contract.CheckNotificationPermissionChangeWithCartItemUseCase
import com.telvilia.mobile.domain.cart.domain.contract.DeleteBundleItemUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.contract.DeleteCartFbiWidgetUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.contract.DeleteFbiItemIdUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.contract.GetItemByVendorItemIdUseCase
import com.telvilia.mobile.domain.cart.domain.contract.OosRestockUseCase
import com.telvilia.mobile.domain.cart.domain.contract.RecoAddCartUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.contract.RequestSpecificPddUseCase
import com.telvilia.mobile.domain.cart.domain.contract.UpdateRestockStateUseCase
import com.telvilia.mobile.domain.cart.domain.contract.UpdateWowNudgeSelectedUseCase
import com.telvilia.mobile.domain.cart.domain.contract.UpdateWowSignUpSourcePageUseCase
import com.telvilia.mobile.domain.cart.domain.contract.carousel.RequestCarouselUseCase
import com.telvilia.mobile.domain.cart.domain.contract.intendedtobuy.CartIntendedToBuyAddToCartUseCase
import com.telvilia.mobile.domain.cart.domain.contract.intendedtobuy.CartIntendedToBuyDeleteUseCase
import com.telvilia.mobile.domain.cart.domain.contract.landing.RequestCarrotBannerUseCase
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.SearchOosAlterV2ABUseCase
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.SearchOosItemsUseCase
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.CheckRocketMarketAutoSwitchingUseCase
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.RefreshRocketMarketNudgeUseCase
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.RequestRocketMarketNudgeUseCase
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.SubmitRocketMarketItemsUseCase
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.SwitchRocketMarketItemsUseCase
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.UpdateBottomSheetUseCase
import com.telvilia.mobile.domain.cart.domain.impl.ApplyCouponUpdaterImpl
import com.telvilia.mobile.domain.cart.domain.impl.ApplyCouponUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.CartCcidTooltipUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.CheckFreeInstallmentUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.CheckPhoneNumberVerificationUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.DeleteRepeatedlyPurchasedItemUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.ExpiredCouponWithSectionUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.FreeShippingPddUpdaterImpl
import com.telvilia.mobile.domain.cart.domain.impl.GetFloatingMessageBoxUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.GetItemByVendorItemIdUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.GetTotalCalculationUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.HandlePurchaseVerifiedUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.MoveToCartUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.OosRestockUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.RequestAdditionalInfoUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.RequestAdditionalSummaryUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.RequestCarrotBannerUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.RequestCheckoutUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.RequestCouponCodeUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.RequestDcoTemplateUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.RequestDeleteAllItemsUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.RequestDeleteItemUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.RequestSelectAllItemsUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.RequestSpecificPddUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.RequestTotalSummaryUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.SaveRepeatedlyPurchaseUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.SetPreloadUrlUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.SetTooltipPriorityUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.SingleSelectUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.UndoDeleteRepeatedlyPurchasedItemUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.UpdateAdditionalInfoUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.UpdateQuantityUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.UpdateRepeatedlyPurchaseSectionUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.UpdateRestockStateUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.UpdateTotalSummaryFromSingleSelectUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.UpdateWowBenefitDialogOnLoyaltyCloseUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.UpdateWowSignUpUpSourcePageCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.UpdateWowSignupNudgeSelectedUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.bottomSheet.BottomSheetUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.bottomSheet.CartSubmitAlmostOosUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.buylater.RequestShowBuyLaterUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.carousel.RequestCarouselUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.carousel.RequestEmptyCartCarouselUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.detaillink.RequestOpenDetailUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.fbi.AddFbiUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.fbi.FeedAddCartUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.fbi.GetCartFBIEmptyUrlUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.fbi.RequestFbiInfoUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.fbi.RequestFbiUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.fbi.RequestSduiFbiUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.fbi.RequestThresholdRecommendationUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.giftwrapping.SelectGiftWrappingOptionUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.intendedtobuy.CartIntendedToBuyAddToCartUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.intendedtobuy.CartIntendedToBuyDeleteUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.intendedtobuy.RequestIntendedToBuyUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.landing.LandingUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.landing.ReloadPageUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.landing.RequestAdditionalLandingInfoUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.landing.RequestPddAndBenefitUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.landing.RequestSupplementUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.landing.ResetPageStatusUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.loadnext.RequestNextCartListUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.managetab.CheckManageTabBtnUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.managetab.GetManageTabUrlUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.managetab.SetFragmentHiddenUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.oosalternative.ReadRestockNotifyItemUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.oosalternative.RequestOosAlternativeByViewTypeUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.oosalternative.RequestOosAlternativeUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.oosalternative.SaveRestockNotifyItemUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.oosalternative.SearchFirstOosItemUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.oosalternative.SearchOosAlterV2ABUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.oosalternative.SearchOosItemsUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.otherinfo.RequestOtherInfoUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.popularalternative.RequestPopularAlternativeUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.popularalternative.SearchFirstPopularAlternativePreviewUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.rocketmarket.CheckRocketMarketAutoSwitchingUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.rocketmarket.RefreshRocketMarketNudgeUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.rocketmarket.RequestRocketMarketNudgeUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.rocketmarket.SubmitRocketMarketItemsUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.rocketmarket.SwitchRocketMarketItemsUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.rocketmarket.UpdateBottomSheetUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.similarfashion.RequestCartSimilarFashionItemsUseCaseImpl
import com.telvilia.mobile.domain.cart.domain.impl.sir.RequestSimilarItemRecommendationWidgetUseCaseImpl
import com.telvilia.mobile.domain.cart.util.CartApiErrorLoggerImpl
import com.telvilia.mobile.domain.cart.util.CartLoggerHelperImpl
import com.telvilia.mobile.domain.cart.util.CartNetworkHelperImpl
import com.telvilia.mobile.domain.cart.util.CartUtilProvider

/**
 * The class only wires dependencies. Its one decision is how each use case is handed out, per
 * property: cached, rebuilt on each read, or passed through. NOTHING_TO_INLINE covers the many
 * private inline factory functions below, which take no lambda parameters and would otherwise draw
 * that warning. LargeClass silences a size rule for this long wiring list.
 */
@Suppress("NOTHING_TO_INLINE", "LargeClass")
class CartPaginationUseCaseProviderImpl(
    cartPaginationRepository: ICartUseCaseRepository,
    deviceUser: DeviceUser,
    network: CoupangNetwork,
    networkUtilProvider: NetworkUtilProvider,
    cartUtilProvider: CartUtilProvider,
    cartRequestValidator: CartRequestValidator,
    cartPaginationLocalDataSource: CartPaginationLocalDataSource,
    oosAlternativeRepository: MiveLioAlternativeRepository,
    cartFbiRepository: CartFbiRepository,
    cartIntendedToBuyAsyncRepository: CartIntendedToBuyAsyncRepository,
    cartIntendedToBuyRepository: CartIntendedToBuyRepository,
    manageTabRepository: ManageTabRepository,
    productUnitUseCaseProvider: ProductUnitUseCaseProviderImpl?,
    cartCarouselRepository: CartCarouselRepository,
    cartUrlMigrateUtil: CartUrlMigrateUtil,
    mWebRedirectionStore: MobileWebRedirectionStore,
    popularAlternativeRepository: CartPopularAlternativeRepository,
    exposurePresenter: ExposurePresenter,
    currentTimeProvider: CurrentTimeProvider,
    cartThresholdRepo: CartThresholdRecommendationRepo,
    cartAsyncLandingRepository: CartAsyncLandingRepository,
    cartSharedPrefInterface: CartSharedPrefInterface,
    restockPermissionRepository: CartRestockNotificationPermissionRepository,
    checkNotificationPermissionChangeWithCartItemUseCase: CheckNotificationPermissionChangeWithCartItemUseCase,
    cartBundleItemRepository: CartBundleItemRepository,
    memberManager: MemberManager,
    appSchedulerProvider: SchedulersProvider,
    requestSimilarItemRecommendationWidgetRepository: SimilarItemRecommendationWidgetRepository,
    wowCardIssuanceRepository: WowCardIssuanceRepository,
    commonGsonProvider: CommonGsonProvider,
    override val novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase,
    cartQuantityChangeRepository: CartQuantityChangeRepository
) : CartPaginationUseCaseProvider {

    // Constructor parameters here are plain parameters, not properties, so they can be read only
    // while the object initializes. Copying them into private fields lets the get() properties and
    // lazy blocks, which run later, reach them. Some copies take a new name, as here, where
    // cartPaginationRepository becomes cartUseCaseRepository, the name the use case factories use.
    private val cartUseCaseRepository = cartPaginationRepository
    private val deviceUser = deviceUser
    private val network = network
    private val networkUtilProvider = networkUtilProvider
    private val cartUtilProvider = cartUtilProvider
    // requestValidator is the same object as cartRequestValidator. The data source and repository
    // initializers below read the parameter directly, while the reload and reset page status
    // factories, which run later, read this field.
    private val requestValidator = cartRequestValidator
    private val localDataSource = cartPaginationLocalDataSource
    private val oosAlternativeRepository = oosAlternativeRepository
    private val fbiRepository = cartFbiRepository
    private val intendedToBuyAsyncRepository = cartIntendedToBuyAsyncRepository
    private val intendedToBuyRepository = cartIntendedToBuyRepository
    private val manageTabRepository = manageTabRepository
    // Nullable. When no product unit provider is injected, the pass-through property further down
    // yields null instead of a use case.
    private val productUnitUseCaseProvider = productUnitUseCaseProvider
    private val carouselRepository = cartCarouselRepository
    private val urlMigrateUtil = cartUrlMigrateUtil
    // Renamed from mWebRedirectionStore. Only the landing use case receives it.
    private val mobileWebRedirectionStore = mWebRedirectionStore
    private val popularAlternativeRepository = popularAlternativeRepository
    private val exposurePresenter = exposurePresenter
    private val currentTimeProvider = currentTimeProvider
    private val thresholdRecommendationRepository = cartThresholdRepo
    private val asyncLandingRepository = cartAsyncLandingRepository
    private val sharedPref = cartSharedPrefInterface
    private val restockNotificationPermissionRepository = restockPermissionRepository
    // This use case is built by the caller and never constructed here. The override further down
    // returns this very instance on every read.
    private val checkNotificationPermissionChangeUseCase = checkNotificationPermissionChangeWithCartItemUseCase
    private val bundleItemRepository = cartBundleItemRepository
    private val memberManager = memberManager
    private val schedulersProvider = appSchedulerProvider
    private val similarItemRecommendationWidgetRepository = requestSimilarItemRecommendationWidgetRepository
    private val wowCardIssuanceRepository = wowCardIssuanceRepository
    // Only the three alternative-list use cases receive this provider: by view type, Oos
    // alternative and popular alternative.
    private val gsonProvider = commonGsonProvider
    // The delete-item use case and the update-quantity use case both receive this one instance, so
    // both work against the same repository.
    private val quantityChangeRepository = cartQuantityChangeRepository

    // region 얘네는 꼬리물기로 넣어줘야하는 애들
    private val loggerHelper = CartLoggerHelperImpl(cartSharedPrefInterface)
    // This group must stay above the data sources and repositories, because initializers run in
    // declaration order and the objects below take these helpers as arguments. loggerHelper, just
    // above, wraps the shared-preferences interface. It reaches only the update-quantity,
    // select-all, apply-coupon and other-info repositories. networkHelper combines the URL
    // migration util with the network util provider. It goes to most remote data sources and also
    // to the use cases that call the network themselves: move to cart, Pdd and benefit, additional
    // landing info and the similar-fashion chain.
    private val networkHelper = CartNetworkHelperImpl(cartUrlMigrateUtil, networkUtilProvider)
    // Built with no arguments. One instance is handed to every remote data source that takes an
    // error logger, so they all log through the same object.
    private val apiErrorLogger = CartApiErrorLoggerImpl()
    // A single instance for the whole provider. It goes to the ten use cases that also receive
    // pddRepository: total summary, delete item, update quantity, specific Pdd, apply coupon,
    // landing, select all, reload, single select and next list. No use case gets its own copy.
    private val freeShippingPddUpdater = FreeShippingPddUpdaterImpl()
    // Also a single instance, but it reaches fewer use cases than the free-shipping updater. Total
    // summary, delete item, select all, landing, reload and single select receive it. Update
    // quantity, specific Pdd, apply coupon and next list do not.
    private val applyCouponUpdater = ApplyCouponUpdaterImpl()
    // endregion

    // region RemoteDataSource
    private val checkOutRemoteDataSource = CheckOutRemoteDataSourceImpl(network, apiErrorLogger)
    // Each remote data source wraps the shared network object, and the extra arguments vary per
    // source. Checkout, just above, takes only the error logger. Total summary, delete item and
    // next list also take the request validator. Delete item is the only source given the
    // validator and network helper but no error logger.
    private val totalSummaryRemoteDataSource = TotalSummaryRemoteDataSourceImpl(network, cartRequestValidator, apiErrorLogger)
    // additionalInfoRemoteDataSource is read by two repositories, additional info and other info,
    // so calls from both go through one instance.
    private val additionalInfoRemoteDataSource = AdditionalInfoRemoteDataSourceImpl(network, networkHelper, apiErrorLogger)
    private val deleteItemRemoteDataSource = DeleteItemRemoteDataSourceImpl(network, cartRequestValidator, networkHelper)
    // This source is built from the network object alone. The same holds for move to cart, coupon
    // code, buy later, the three repeatedly-purchase sources and rocket market: none of them gets
    // the network helper or the error logger.
    private val oosRestockRemoteDataSource = OosRestockRemoteDataSourceImpl(network)
    private val updateQuantityRemoteDataSource = UpdateQuantityRemoteDataSourceImpl(network, networkHelper, apiErrorLogger)
    private val selectAllItemsRemoteDataSource = SelectAllItemsRemoteDataSourceImpl(network, networkHelper, apiErrorLogger)
    // Like checkout, this source takes the error logger but not the network helper.
    private val requestSpecificPddRemoteDataSource = RequestSpecificPddRemoteDataSourceImpl(network, apiErrorLogger)
    // The single-coupon source and the multiple-coupon source are separate objects. Both end up in
    // the one apply-coupon repository below.
    private val applyCouponRemoteDataSource = ApplyCouponRemoteDataSourceImpl(network, networkHelper, apiErrorLogger)
    private val applyMultipleCouponRemoteDataSource = ApplyMultipleCouponRemoteDataSourceImpl(network, networkHelper, apiErrorLogger)
    private val additionalSummaryRemoteDataSource = AdditionalSummaryRemoteDataSourceImpl(network, networkHelper, apiErrorLogger)
    private val detailLinkRemoteDataSource = DetailLinkRemoteDataSourceImpl(network, networkHelper, apiErrorLogger)
    private val moveToCartRemoteDataSource = MoveToCartRemoteDataSourceImpl(network)
    private val requestDeleteAllItemsRemoteDataSource = RequestDeleteAllItemsRemoteDataSourceImpl(network, networkHelper, apiErrorLogger)
    // The next-list source takes the network object, the helper, the logger and the validator. The
    // same validator is handed again, separately, to its repository.
    private val nextCartListRemoteDataSource = NextCartListRemoteDataSourceImpl(network, networkHelper, apiErrorLogger, cartRequestValidator)
    // This restock source feeds only the other-info repository. The Oos restock repository wraps
    // the separate Oos restock source built above.
    private val restockRemoteDataSource = RestockRemoteDataSourceImpl(network, networkHelper, apiErrorLogger)
    private val couponCodeDataSource = CouponCodeDataSourceImpl(network)
    // One Dco template source backs both the Dco ads carousel repository and the Omp carousel
    // repository below.
    private val dcoTemplateDataSource = DcoTemplateDataSourceImpl(network, networkHelper, apiErrorLogger)
    private val cartBuyLaterRemoteDataSource = CartBuyLaterRemoteDataSourceImpl(network)
    private val saveRepeatedlyPurchaseDataSource = SaveRepeatedlyPurchaseDataSourceImpl(network)
    // The section source and the item source each feed exactly one repository below.
    private val repeatedlyPurchaseSectionRemoteDataSource = RepeatedlyPurchaseSectionRemoteDataSourceImpl(network)
    private val repeatedlyPurchasedItemRemoteDataSource = RepeatedlyPurchasedItemRemoteDataSourceImpl(network)
    // This source feeds one repository, and all six rocket market use cases share that repository.
    private val cartRocketMarketRemoteDataSource = CartRocketMarketRemoteDataSourceImpl(network)
    // endregion

    // region Repository
    private val checkoutRepository = CheckoutRepositoryImpl(checkOutRemoteDataSource)
    // Repositories wrap a remote data source and, in many cases, the injected local data source.
    // Every repository that takes a local data source receives the same
    // cartPaginationLocalDataSource instance. That covers additional info, update quantity, select
    // all, apply coupon, additional summary, next list, other info, both carousels, buy later, Pdd
    // and rocket market. Checkout, just above, and total summary wrap their remote source only.
    private val totalSummaryRepository = TotalSummaryRepositoryImpl(totalSummaryRemoteDataSource)
    // Pairs the shared additional-info source with the local data source.
    private val additionalInfoRepository = AdditionalInfoRepositoryImpl(additionalInfoRemoteDataSource, cartPaginationLocalDataSource)
    private val deleteItemRepository = DeleteItemRepositoryImpl(deleteItemRemoteDataSource)
    private val oosRestockRepository = OosRestockRepositoryImpl(oosRestockRemoteDataSource)
    // Update quantity, select all and apply coupon each take the local data source and
    // loggerHelper in addition to their remote source. Here the local source comes first, and in
    // select all it also comes first.
    private val updateQuantityRepository = UpdateQuantityRepositoryImpl(cartPaginationLocalDataSource, updateQuantityRemoteDataSource, loggerHelper)
    private val selectAllItemsRepository = SelectAllItemsRepositoryImpl(cartPaginationLocalDataSource, selectAllItemsRemoteDataSource, loggerHelper)
    private val requestSpecificPddRepository = RequestSpecificPddRepositoryImpl(requestSpecificPddRemoteDataSource)
    // Combines both coupon sources with local data and logging, so one repository serves the
    // single-coupon calls and the multiple-coupon calls.
    private val applyCouponRepository = ApplyCouponRepositoryImpl(applyCouponRemoteDataSource, applyMultipleCouponRemoteDataSource, cartPaginationLocalDataSource, loggerHelper)
    private val additionalSummaryRepository = AdditionalSummaryRepositoryImpl(additionalSummaryRemoteDataSource, cartPaginationLocalDataSource)
    private val detailLinkRepository = DetailLinkRepositoryImpl(detailLinkRemoteDataSource)
    private val moveToCartRepository = MoveToCartRepositoryImpl(moveToCartRemoteDataSource)
    private val requestDeleteAllItemsRepository = RequestDeleteAllItemsRepositoryImpl(requestDeleteAllItemsRemoteDataSource)
    // Takes the validator directly, in addition to the copy its data source already holds.
    private val nextCartListRepository = NextCartListRepositoryImpl(cartPaginationLocalDataSource, nextCartListRemoteDataSource, cartRequestValidator)
    // Draws on the additional-info source it shares with the repository above, the restock source,
    // the local data source and loggerHelper.
    private val otherInfoRepository = OtherInfoRepositoryImpl(additionalInfoRemoteDataSource, restockRemoteDataSource, cartPaginationLocalDataSource, loggerHelper)
    private val couponCodeRepository = CouponCodeRepositoryImpl(couponCodeDataSource)
    // The Omp and Dco ads repositories take the same template source and the same local data
    // source. Their use cases are both RequestDcoTemplateUseCaseImpl and differ only in which of
    // these two repositories they receive.
    private val ompCarouselRepository = OmpCarouselRepositoryImpl(dcoTemplateDataSource, cartPaginationLocalDataSource)
    private val dcoAdsCarouselRepository = DcoAdsCarouselRepositoryImpl(dcoTemplateDataSource, cartPaginationLocalDataSource)
    private val cartBuyLaterRepository = CartBuyLaterRepositoryImpl(cartBuyLaterRemoteDataSource, cartPaginationLocalDataSource)
    // Built over the local data source only, with no remote source. This same pddRepository
    // instance goes to each of the ten use cases that also receive freeShippingPddUpdater.
    private val pddRepository = PddRepositoryImpl(cartPaginationLocalDataSource)
    private val saveRepeatedlyPurchaseRepository = SaveRepeatedlyPurchaseRepositoryImpl(saveRepeatedlyPurchaseDataSource)
    private val getRepeatedlyPurchaseSectionRepository = GetRepeatedlyPurchaseSectionRepositoryImpl(repeatedlyPurchaseSectionRemoteDataSource)
    private val repeatedlyPurchasedItemRepository = RepeatedlyPurchasedItemRepositoryImpl(repeatedlyPurchasedItemRemoteDataSource)
    // All six rocket market use cases below share this repository. Refresh nudge, request nudge
    // and submit items also receive cartUseCaseRepository. Auto-switching check, switch items and
    // update bottom sheet do not.
    private val cartRocketMarketRepository = CartRocketMarketRepositoryImpl(cartRocketMarketRemoteDataSource, cartPaginationLocalDataSource)
    // endregion

    // region use case
    override val requestCheckoutUseCase: RequestCheckoutUseCaseImpl get() = RequestCheckoutUseCaseImpl(cartUseCaseRepository, checkoutRepository, deviceUser, urlMigrateUtil, wowCardIssuanceRepository, currentTimeProvider)

    // Checkout, just above, and total summary are get() properties, not lazy ones. Every read
    // constructs a new use case object over the same shared repositories and updaters, so nothing
    // held inside one of these use case objects carries over to the next read. A caller that needs
    // a single instance across several calls has to keep the reference itself.
    override val requestTotalSummaryUseCase: RequestTotalSummaryUseCaseImpl get() = RequestTotalSummaryUseCaseImpl(cartUseCaseRepository, totalSummaryRepository, freeShippingPddUpdater, pddRepository, applyCouponUpdater)

    // Private inline factories such as this one are copied into the getter or lazy block that
    // calls them, so they add no function call at runtime. The object they build is the same
    // either way.
    private inline fun createRequestAdditionalInfoUseCase() = RequestAdditionalInfoUseCaseImpl(cartUseCaseRepository, additionalInfoRepository)
    // A getter, so each read builds a new additional-info request use case. The update counterpart
    // just below is built once and cached.
    override val requestAdditionalInfoUseCase: RequestAdditionalInfoUseCaseImpl get() = createRequestAdditionalInfoUseCase()
    // by lazy in its default mode builds the object on the first read, under a lock, and returns
    // that same object on every later read from any thread. The lazy body runs only at first read,
    // after all fields are assigned, so it can call a factory or read a field declared further
    // down.
    override val updateAdditionalInfoUseCase: UpdateAdditionalInfoUseCaseImpl by lazy { createUpdateAdditionalInfoUseCase() }

    private inline fun createUpdateAdditionalInfoUseCase() = UpdateAdditionalInfoUseCaseImpl(cartUseCaseRepository)

    // Another get() property, so each read gives a fresh delete-item use case. It takes the full
    // set of shared updaters plus quantityChangeRepository, which it shares with update quantity.
    override val requestDeleteItemUseCase: RequestDeleteItemUseCaseImpl get() = RequestDeleteItemUseCaseImpl(cartUseCaseRepository, deleteItemRepository, freeShippingPddUpdater, pddRepository, applyCouponUpdater, quantityChangeRepository)

    // Declared with the interface type, so readers see only what OosRestockUseCase exposes. Its
    // factory wires the Oos restock repository, cartUseCaseRepository, the restock notification
    // permission repository and deviceUser.
    override val oosRestockUseCase: OosRestockUseCase by lazy { createOosRestockUseCase() }

    override val getManageTabUrlUseCase: GetManageTabUrlUseCaseImpl by lazy { createGetManageTabUrlUseCase() }

    override val readRestockNotifyItemUseCase: ReadRestockNotifyItemUseCaseImpl by lazy { createReadRestockNotifyItemUseCase() }

    override val updateQuantityUseCase: UpdateQuantityUseCaseImpl by lazy { createUpdateQuantityUseCase() }

    override val requestSelectAllItemsUseCase: RequestSelectAllItemsUseCaseImpl by lazy { createRequestSelectAllItemsUseCase() }

    // Typed as the interface, while its factory builds RequestSpecificPddUseCaseImpl over the
    // specific-Pdd repository, cartUseCaseRepository and the shared Pdd pair.
    override val requestSpecificPddUseCase: RequestSpecificPddUseCase by lazy { createRequestSpecificPddUseCase() }

    override val applyCouponUseCase: ApplyCouponUseCaseImpl by lazy { createApplyCouponUseCase() }

    override val requestAdditionalSummaryUseCase: RequestAdditionalSummaryUseCaseImpl by lazy { createRequestAdditionalSummaryUseCase() }

    override val requestOpenDetailUseCase: RequestOpenDetailUseCaseImpl by lazy { createRequestOpenDetailUseCase() }

    // Built inline rather than through a factory. Besides its repository, it receives the network
    // object and the network helper directly.
    override val moveToCartUseCase: MoveToCartUseCaseImpl by lazy { MoveToCartUseCaseImpl(cartUseCaseRepository, moveToCartRepository, network, networkHelper) }

    override val recoAddCartUseCase: RecoAddCartUseCaseImpl by lazy { createRecoAddCartUseCase() }

    override val requestDeleteAllItemsUseCase: RequestDeleteAllItemsUseCaseImpl by lazy { createRequestDeleteAllItemsUseCase() }

    override val requestNextCartListUseCase: RequestNextCartListUseCaseImpl by lazy { createRequestNextCartListUseCase() }

    override val getCartFBIEmptyUrlUseCase: GetCartFBIEmptyUrlUseCaseImpl by lazy { createGetCartFBIEmptyUrlUseCase() }

    override val requestOtherInfoUseCase: RequestOtherInfoUseCaseImpl by lazy { createRequestOtherInfoUseCase() }

    override val ccidTooltipUsecase: CartCcidTooltipUseCaseImpl by lazy { createCartCcidTooltipUseCase() }

    override val requestCouponCodeUseCase: RequestCouponCodeUseCaseImpl by lazy { createRequestCouponCodeUseCase() }

    // The Dco ads carousel and the Omp carousel just below share the type
    // RequestDcoTemplateUseCaseImpl. Their factories differ only in the repository they pass.
    override val requestDcoAdsCarouselUseCase: RequestDcoTemplateUseCaseImpl by lazy { createRequestDcoAdsCarouselUseCase() }

    override val requestOmpCarouselUseCase: RequestDcoTemplateUseCaseImpl by lazy { createRequestOmpCarouselUseCase() }

    // The buy-later use case reads only through the buy-later repository, which pairs the
    // buy-later source with the local data source.
    private inline fun createRequestShowBuyLaterUseCase() = RequestShowBuyLaterUseCaseImpl(cartBuyLaterRepository)
    override val requestShowBuyLaterPopup: RequestShowBuyLaterUseCaseImpl by lazy { createRequestShowBuyLaterUseCase() }

    // Not cached: every read goes back through the provider. When productUnitUseCaseProvider is
    // null, the safe call yields null, so callers must handle a missing use case.
    override val getProductUnitGetCartOperationResultUseCase: ProductUnitGetCartOperationResultUseCase? get() = productUnitUseCaseProvider?.getCartOperationResultUseCase

    override val saveRepeatedlyPurchaseUseCase: SaveRepeatedlyPurchaseUseCaseImpl by lazy { createSaveRepeatedlyPurchaseUseCase() }

    override val updateRepeatedlyPurchaseSectionUseCase: UpdateRepeatedlyPurchaseSectionUseCaseImpl by lazy { createUpdateRepeatedlyPurchaseSectionUseCase() }

    // Delete and undo-delete of repeatedly purchased items share
    // repeatedlyPurchasedItemRepository, so undo goes through the same repository instance as the
    // delete.
    override val deleteRepeatedlyPurchaseItemUseCase: DeleteRepeatedlyPurchasedItemUseCaseImpl by lazy { createDeleteRepeatedlyPurchasedItemUseCase() }

    override val undoDeleteRepeatedlyPurchaseItemUseCase: UndoDeleteRepeatedlyPurchasedItemUseCaseImpl by lazy { createUndoDeleteRepeatedlyPurchasedItemUseCase() }

    override val requestSduiFbiUseCase: RequestSduiFbiUseCaseImpl by lazy { createRequestSduiFbiUseCase() }

    override val requestSimilarFashionItemsUseCase: RequestCartSimilarFashionItemsUseCaseImpl by lazy { createRequestCartSimilarFashionItemsUseCase() }

    // region fbi
    private inline fun createAddFbiUseCase() = AddFbiUseCaseImpl(fbiRepository)
    // Each Fbi use case wraps the one fbiRepository. This region builds add, section info and
    // request. Delete widget, Sdui, delete item id, empty URL and reset page status take the same
    // instance further down.
    override val addFbiUseCase: AddFbiUseCaseImpl by lazy{ createAddFbiUseCase() }
    override val requestFbiSectionInfoUseCase: RequestFbiInfoUseCaseImpl by lazy{ createRequestFbiSectionInfoUseCase() }
    override val requestFbiUseCase: RequestFbiUseCaseImpl by lazy{ createRequestFbiUseCase() }

    private inline fun createRequestFbiSectionInfoUseCase() = RequestFbiInfoUseCaseImpl(fbiRepository)
    private inline fun createRequestFbiUseCase() = RequestFbiUseCaseImpl(fbiRepository)
    // endregion

    override val resetPageStatusUseCase: ResetPageStatusUseCaseImpl by lazy { createResetPageStatusUseCase() }

    // The Oos alternative use cases all share oosAlternativeRepository: by view type, plain, item
    // search, V2AB search and first item. Reload and reset page status receive that same instance.
    override val requestOosAlternativeByViewTypeUseCase: RequestOosAlternativeByViewTypeUseCaseImpl by lazy { createRequestOosAlternativeByViewTypeUseCase() }

    // Typed as the interface and built from SearchOosItemsUseCaseImpl over the shared Oos
    // alternative repository.
    override val searchOosItemsUseCase: SearchOosItemsUseCase by lazy { createSearchOosItemsUseCase()}

    // Typed as the interface. Its Impl also wraps only the shared Oos alternative repository.
    override val searchOosAlterV2ABUseCase: SearchOosAlterV2ABUseCase by lazy { createSearchOosAlterV2ABUseCase()}

    override val searchFirstOosItemUseCase: SearchFirstOosItemUseCaseImpl by lazy { createSearchFirstOosItemUseCase()}

    override val requestThresholdRecoUseCase: RequestThresholdRecommendationUseCaseImpl by lazy { createRequestThresholdRecommendationUseCase() }

    // Takes the injected Nova layout configuration store use case alongside cartUseCaseRepository.
    // Similar fashion and intended-to-buy are the other two use cases that receive that store.
    override val bottomSheetUseCase: BottomSheetUseCaseImpl by lazy { createBottomSheetUseCase() }

    // Landing is the only use case that receives mobileWebRedirectionStore. It also gets the URL
    // migration util and the shared free-shipping updater, Pdd repository and coupon updater.
    override val landingUseCase: LandingUseCaseImpl by lazy { createLandingUseCase() }

    // The manage-tab button check, fragment-hidden setter and URL getter share
    // manageTabRepository.
    override val checkManageTabBtnUseCase: CheckManageTabBtnUseCaseImpl by lazy { createCheckManageTabBtnUseCase() }

    override val setFragmentHiddenUseCase: SetFragmentHiddenUseCaseImpl by lazy { createSetFragmentHiddenUseCase() }

    override val selectGiftWrappingOptionUseCase: SelectGiftWrappingOptionUseCaseImpl by lazy { createSelectGiftWrappingOptionUseCase() }

    override val feedAddCartUseCase: FeedAddCartUseCaseImpl by lazy { createFeedAddCartUseCase() }

    // Add-to-cart and delete for intended-to-buy share the non-async intended-to-buy repository.
    // The request use case further down uses the async one.
    override val cartIntendedToBuyAddToCartUseCase: CartIntendedToBuyAddToCartUseCase by lazy { createCartIntendedToBuyAddToCartUseCase() }

    override val cartIntendedToBuyDeleteUseCase: CartIntendedToBuyDeleteUseCase by lazy { createCartIntendedToBuyDeleteUseCase() }

    // The use case is cached, but the phone check inside it is deferred through the lambda its
    // factory passes.
    override val checkPhoneNumberVerificationUseCase: CheckPhoneNumberVerificationUseCaseImpl by lazy { createCheckPhoneNumberVerificationUseCase() }

    // Declared as RequestCarouselUseCase but built from RequestEmptyCartCarouselUseCaseImpl, so
    // that class has to implement this interface. Unlike requestCarouselUseCase, it gets only the
    // carousel repository and not cartUseCaseRepository.
    override val requestEmptyCartCarouselUseCase: RequestCarouselUseCase by lazy { createRequestEmptyCartCarouselUseCase() }

    override val requestCarrotBanner: RequestCarrotBannerUseCase by lazy { createRequestCarrotBannerUseCase() }

    override val checkRocketMarketAutoSwitchingUseCase: CheckRocketMarketAutoSwitchingUseCase by lazy { createCheckRocketMarketAutoSwitchingUseCase() }

    // A plain getter over the injected instance. Nothing is copied, cached or constructed here.
    override val checkNotificationPermissionChangeWithCartItemUseCase: CheckNotificationPermissionChangeWithCartItemUseCase
        get() = checkNotificationPermissionChangeUseCase

    override val updateRestockStateUseCase: UpdateRestockStateUseCase by lazy { createUpdateRestockStateUseCase() }

    override val requestPopularAlternativeUseCase: RequestPopularAlternativeUseCaseImpl by lazy { createRequestPopularAlternativeUseCase() }

    override val saveRestockNotifyItemUseCase: SaveRestockNotifyItemUseCaseImpl by lazy { createSaveRestockNotifyItemUseCase() }

    // Typed as the interface. Its factory builds GetItemByVendorItemIdUseCaseImpl over
    // cartUseCaseRepository alone.
    override val getItemByVendorItemIdUseCase: GetItemByVendorItemIdUseCase by lazy { createGetItemByVendorItemIdUseCase() }

    override val requestOosAlternativeUseCase: RequestOosAlternativeUseCaseImpl by lazy { createRequestOosAlternativeUseCase() }

    override val searchFirstPopularAlternativePreviewUseCase: SearchFirstPopularAlternativePreviewUseCaseImpl by lazy { createSearchFirstPopularAlternativePreviewUseCase() }

    override val updateBottomSheetUseCase: UpdateBottomSheetUseCase by lazy { createUpdateBottomSheetUseCase() }

    override val refreshRocketMarketNudgeUseCase: RefreshRocketMarketNudgeUseCase by lazy { createRefreshRocketMarketNudgeUseCase() }

    // The only use case that reads bundleItemRepository.
    override val deleteBundleItemUseCase: DeleteBundleItemUseCaseImpl by lazy { createDeleteBundleItemUseCase() }

    override val checkFreeInstallmentUseCase: CheckFreeInstallmentUseCaseImpl by lazy { createCheckFreeInstallmentUseCase() }

    override val requestIntendedToBuyUseCase: RequestIntendedToBuyUseCaseImpl by lazy { createRequestIntendedToBuyUseCase() }

    override val getTotalCalculationUseCase: GetTotalCalculationUseCaseImpl by lazy { createGetTotalCalculationUseCase() }

    override val setPreloadUrlUseCase: SetPreloadUrlUseCaseImpl by lazy { createSetPreloadUrlUseCase() }

    // The property name and the factory name differ. The factory builds
    // UpdateWowSignupNudgeSelectedUseCaseImpl over cartUseCaseRepository.
    override val updateWowNudgeSelectedUseCase: UpdateWowNudgeSelectedUseCase by lazy { createUpdateWowSignupNudgeSelectedUseCase() }

    override val deleteCartFbiWidgetUseCase: DeleteCartFbiWidgetUseCaseImpl by lazy { createDeleteCartFbiWidgetUseCase() }

    override val requestRocketMarketNudgeUseCase: RequestRocketMarketNudgeUseCase by lazy { createRequestRocketMarketNudgeUseCase() }

    override val singleSelectUseCase: SingleSelectUseCaseImpl by lazy { createSingleSelectUseCase() }

    override val setTooltipPriorityUseCase: SetTooltipPriorityUseCaseImpl by lazy { createSetTooltipPriorityUseCase() }

    // Uses the same carousel repository as the empty-cart carousel above, plus
    // cartUseCaseRepository.
    override val requestCarouselUseCase: RequestCarouselUseCase by lazy { createRequestCarouselUseCase() }

    override val deleteFbiItemIdUseCase: DeleteFbiItemIdUseCaseImpl by lazy { createDeleteFbiItemIdUseCase() }

    // Gets exposurePresenter and currentTimeProvider besides cartUseCaseRepository. Checkout is
    // the other use case that reads the time provider.
    override val getFloatingMessageBoxUseCase: GetFloatingMessageBoxUseCaseImpl by lazy { createGetFloatingMessageBoxUseCase() }

    // Built by createUpdateWowSignUpSourcePageUseCase, which returns
    // UpdateWowSignUpUpSourcePageCaseImpl. That Impl is exposed here as
    // UpdateWowSignUpSourcePageUseCase.
    override val updateSignSuccessShowedUseCase: UpdateWowSignUpSourcePageUseCase by lazy { createUpdateWowSignUpSourcePageUseCase() }

    // The only consumer of similarItemRecommendationWidgetRepository.
    override val requestSimilarItemRecommendationUseCase: RequestSimilarItemRecommendationWidgetUseCaseImpl by lazy { createRequestSimilarItemRecommendationUseCase() }

    override val updateTotalSummaryFromSingleSelectUseCase: UpdateTotalSummaryFromSingleSelectUseCaseImpl by lazy { createUpdateTotalSummaryFromSingleSelectUseCase() }

    // A get() property, so every read yields a new HandlePurchaseVerifiedUseCaseImpl over
    // cartUseCaseRepository. This one and the four get() use cases near the top of the region are
    // the only ones built anew on each read.
    override val handlePurchaseVerifiedUseCase: HandlePurchaseVerifiedUseCaseImpl get() = HandlePurchaseVerifiedUseCaseImpl(cartUseCaseRepository)

    // This factory is declared before its property, unlike most. Placement has no effect, because
    // inline factories are expanded where they are called and lazy bodies run only on first read.
    private inline fun createUpdateWowBenefitDialogOnLoyaltyCloseUseCase() = UpdateWowBenefitDialogOnLoyaltyCloseUseCaseImpl(cartUseCaseRepository)

    override val updateWowBenefitDialogOnLoyaltyClose: UpdateWowBenefitDialogOnLoyaltyCloseUseCaseImpl by lazy { createUpdateWowBenefitDialogOnLoyaltyCloseUseCase() }

    override val reloadPageUseCase: ReloadPageUseCaseImpl by lazy { createReloadPageUseCase() }

    override val requestAdditionalLandingInfoUseCase: RequestAdditionalLandingInfoUseCaseImpl by lazy { createRequestAdditionalLandingInfoUseCase() }

    override val expiredCouponWithSectionUseCase: ExpiredCouponWithSectionUseCaseImpl by lazy { createExpiredCouponWithSectionUseCase() }

    override val submitAlmostOosUseCase: CartSubmitAlmostOosUseCaseImpl by lazy { createCartSubmitAlmostOosUseCase() }

    override val submitRocketMarketItemsUseCase: SubmitRocketMarketItemsUseCase by lazy { createSubmitRocketMarketItemsUseCase() }

    override val switchRocketMarketItemsUseCase: SwitchRocketMarketItemsUseCase by lazy { createSwitchRocketMarketItemsUseCase() }

    // Pdd and benefit, and additional landing info further down, both take networkHelper and the
    // network object directly, besides cartUseCaseRepository.
    override val requestPddAndBenefitUseCase: RequestPddAndBenefitUseCaseImpl by lazy { createRequestPddAndBenefitUseCase() }

    override val requestSupplementUseCase: RequestSupplementUseCaseImpl by lazy { createRequestSupplementUseCase() }
    // endregion

    // region CreateUseCase

    private inline fun createRequestPddAndBenefitUseCase() = RequestPddAndBenefitUseCaseImpl(cartUseCaseRepository, networkHelper, network)
    // Every inline factory in this region is called from exactly one lazy property above, so it
    // runs on that property's first read only. If a factory throws, lazy stays uninitialized and
    // runs the factory again on the next read.
    private inline fun createExpiredCouponWithSectionUseCase() = ExpiredCouponWithSectionUseCaseImpl(cartUseCaseRepository)
    private inline fun createGetItemByVendorItemIdUseCase() = GetItemByVendorItemIdUseCaseImpl(cartUseCaseRepository)
    private inline fun createSetPreloadUrlUseCase() = SetPreloadUrlUseCaseImpl(cartUseCaseRepository)
    // Not inline and not cached. Each call asks memberManager for a new phone number verification
    // check.
    private fun createPhoneNumberVerificationSingle() = memberManager.checkPhoneNumberVerification()
    // The lambda defers that call. memberManager is not reached when the use case is built, only
    // when the use case invokes the lambda, and each invocation makes a fresh call.
    private inline fun createCheckPhoneNumberVerificationUseCase() = CheckPhoneNumberVerificationUseCaseImpl { createPhoneNumberVerificationSingle() }
    // Refresh nudge and request nudge below take the rocket market repository and
    // cartUseCaseRepository in the same order.
    private inline fun createRefreshRocketMarketNudgeUseCase() = RefreshRocketMarketNudgeUseCaseImpl(cartRocketMarketRepository, cartUseCaseRepository)
    private inline fun createCheckRocketMarketAutoSwitchingUseCase() = CheckRocketMarketAutoSwitchingUseCaseImpl(cartRocketMarketRepository)
    private inline fun createRequestRocketMarketNudgeUseCase() = RequestRocketMarketNudgeUseCaseImpl(cartRocketMarketRepository, cartUseCaseRepository)
    private inline fun createSubmitRocketMarketItemsUseCase() = SubmitRocketMarketItemsUseCaseImpl(cartRocketMarketRepository, cartUseCaseRepository)
    // Switch items, like auto-switching check and update bottom sheet, wraps only the rocket
    // market repository.
    private inline fun createSwitchRocketMarketItemsUseCase() = SwitchRocketMarketItemsUseCaseImpl(cartRocketMarketRepository)
    private inline fun createUpdateBottomSheetUseCase() = UpdateBottomSheetUseCaseImpl(cartRocketMarketRepository)
    private inline fun createCheckManageTabBtnUseCase() = CheckManageTabBtnUseCaseImpl(manageTabRepository)
    private inline fun createSetFragmentHiddenUseCase() = SetFragmentHiddenUseCaseImpl(manageTabRepository)
    private inline fun createGetManageTabUrlUseCase() = GetManageTabUrlUseCaseImpl(manageTabRepository)
    // The only use case given restockNotificationPermissionRepository. Apart from checkout, it is
    // also the only one given deviceUser.
    private inline fun createOosRestockUseCase() = OosRestockUseCaseImpl(oosRestockRepository, cartUseCaseRepository, restockNotificationPermissionRepository, deviceUser)
    private inline fun createLandingUseCase() = LandingUseCaseImpl(cartUseCaseRepository, mobileWebRedirectionStore, urlMigrateUtil, freeShippingPddUpdater, pddRepository, applyCouponUpdater)
    private inline fun createUpdateWowSignUpSourcePageUseCase() = UpdateWowSignUpUpSourcePageCaseImpl(cartUseCaseRepository)
    private inline fun createUpdateWowSignupNudgeSelectedUseCase() = UpdateWowSignupNudgeSelectedUseCaseImpl(cartUseCaseRepository)
    private inline fun createDeleteCartFbiWidgetUseCase() = DeleteCartFbiWidgetUseCaseImpl(fbiRepository)
    private inline fun createRequestSduiFbiUseCase() = RequestSduiFbiUseCaseImpl(fbiRepository)
    private inline fun createDeleteFbiItemIdUseCase() = DeleteFbiItemIdUseCaseImpl(fbiRepository)
    // Select all takes cartUseCaseRepository first and then the full updater set, the same
    // argument shape as total summary.
    private inline fun createRequestSelectAllItemsUseCase() = RequestSelectAllItemsUseCaseImpl(cartUseCaseRepository, selectAllItemsRepository, freeShippingPddUpdater, pddRepository, applyCouponUpdater)
    private inline fun createRequestSupplementUseCase() = RequestSupplementUseCaseImpl(cartUseCaseRepository, urlMigrateUtil)
    private inline fun createGetCartFBIEmptyUrlUseCase() = GetCartFBIEmptyUrlUseCaseImpl(fbiRepository)
    private inline fun createRequestOpenDetailUseCase() = RequestOpenDetailUseCaseImpl(cartUtilProvider, detailLinkRepository)
    // Reload takes cartUseCaseRepository, the three alternative and intended-to-buy repositories,
    // the validator, the URL migration util and the three shared Pdd and coupon objects. The reset
    // page status factory below shares the validator and those repositories but adds fbiRepository
    // and drops the URL util and the updaters.
    private inline fun createReloadPageUseCase() = ReloadPageUseCaseImpl(cartUseCaseRepository, oosAlternativeRepository, popularAlternativeRepository, intendedToBuyAsyncRepository, requestValidator, urlMigrateUtil, freeShippingPddUpdater, pddRepository, applyCouponUpdater)
    private inline fun createCartCcidTooltipUseCase() = CartCcidTooltipUseCaseImpl(cartUseCaseRepository)
    private inline fun createUpdateRepeatedlyPurchaseSectionUseCase() = UpdateRepeatedlyPurchaseSectionUseCaseImpl(cartUseCaseRepository, getRepeatedlyPurchaseSectionRepository)
    private inline fun createSaveRepeatedlyPurchaseUseCase() = SaveRepeatedlyPurchaseUseCaseImpl(saveRepeatedlyPurchaseRepository)
    private inline fun createDeleteRepeatedlyPurchasedItemUseCase() = DeleteRepeatedlyPurchasedItemUseCaseImpl(repeatedlyPurchasedItemRepository)
    private inline fun createUndoDeleteRepeatedlyPurchasedItemUseCase() = UndoDeleteRepeatedlyPurchasedItemUseCaseImpl(repeatedlyPurchasedItemRepository)
    // The by-view-type, Oos alternative and popular alternative factories all take the URL
    // migration util and the Gson provider along with their repository.
    private inline fun createRequestOosAlternativeByViewTypeUseCase() = RequestOosAlternativeByViewTypeUseCaseImpl(oosAlternativeRepository, urlMigrateUtil, gsonProvider)
    private inline fun createRequestOosAlternativeUseCase() = RequestOosAlternativeUseCaseImpl(oosAlternativeRepository, urlMigrateUtil, gsonProvider)
    private inline fun createRequestPopularAlternativeUseCase() = RequestPopularAlternativeUseCaseImpl(popularAlternativeRepository, urlMigrateUtil, gsonProvider)
    // The only factory that also builds its repository and data source inline. Because the
    // property that calls it is lazy, that chain is made once and belongs to this use case alone.
    private inline fun createRequestCartSimilarFashionItemsUseCase() = RequestCartSimilarFashionItemsUseCaseImpl(CartSimilarFashionItemsRepositoryImpl(CartSimilarFashionItemsDataSourceImpl(networkHelper, network)), novaUpdateLayoutMapConfigurationStoreUseCase)
    private inline fun createCartIntendedToBuyAddToCartUseCase() = CartIntendedToBuyAddToCartUseCaseImpl(intendedToBuyRepository)
    private inline fun createCartIntendedToBuyDeleteUseCase() = CartIntendedToBuyDeleteUseCaseImpl(intendedToBuyRepository)
    private inline fun createRequestCouponCodeUseCase() = RequestCouponCodeUseCaseImpl(couponCodeRepository, cartUseCaseRepository)
    private inline fun createRequestEmptyCartCarouselUseCase() = RequestEmptyCartCarouselUseCaseImpl(carouselRepository)
    private inline fun createRequestCarouselUseCase() = RequestCarouselUseCaseImpl(carouselRepository, cartUseCaseRepository)
    // The ads carousel and the Omp carousel get separate RequestDcoTemplateUseCaseImpl objects,
    // each over its own repository.
    private inline fun createRequestDcoAdsCarouselUseCase() = RequestDcoTemplateUseCaseImpl(dcoAdsCarouselRepository)
    private inline fun createRequestOmpCarouselUseCase() = RequestDcoTemplateUseCaseImpl(ompCarouselRepository)
    private inline fun createCheckFreeInstallmentUseCase() = CheckFreeInstallmentUseCaseImpl(cartUseCaseRepository)
    // Single select takes the full updater set but no repository of its own.
    private inline fun createSingleSelectUseCase() = SingleSelectUseCaseImpl(cartUseCaseRepository, freeShippingPddUpdater, pddRepository, applyCouponUpdater)
    private inline fun createReadRestockNotifyItemUseCase() = ReadRestockNotifyItemUseCaseImpl(oosRestockRepository)
    // Update quantity receives the Pdd pair and quantityChangeRepository but not
    // applyCouponUpdater. Its own repository comes first here, while total summary and delete item
    // take cartUseCaseRepository first.
    private inline fun createUpdateQuantityUseCase() = UpdateQuantityUseCaseImpl(updateQuantityRepository, cartUseCaseRepository, freeShippingPddUpdater, pddRepository, quantityChangeRepository)
    private inline fun createRequestSpecificPddUseCase() = RequestSpecificPddUseCaseImpl(requestSpecificPddRepository, cartUseCaseRepository, freeShippingPddUpdater, pddRepository)
    // Apply coupon also takes the Pdd pair without applyCouponUpdater, as do specific Pdd and next
    // list.
    private inline fun createApplyCouponUseCase() = ApplyCouponUseCaseImpl(applyCouponRepository, cartUseCaseRepository, freeShippingPddUpdater, pddRepository)
    private inline fun createRequestAdditionalSummaryUseCase() = RequestAdditionalSummaryUseCaseImpl(additionalSummaryRepository)
    private inline fun createRequestDeleteAllItemsUseCase() = RequestDeleteAllItemsUseCaseImpl(requestDeleteAllItemsRepository, cartUseCaseRepository)
    // Next list takes its repository, cartUseCaseRepository and the Pdd pair, but no coupon
    // updater.
    private inline fun createRequestNextCartListUseCase() = RequestNextCartListUseCaseImpl(nextCartListRepository, cartUseCaseRepository, freeShippingPddUpdater, pddRepository)
    // Other info combines the repository built from two remote sources with cartUseCaseRepository.
    private inline fun createRequestOtherInfoUseCase() = RequestOtherInfoUseCaseImpl(otherInfoRepository, cartUseCaseRepository)
    private inline fun createRequestCarrotBannerUseCase() = RequestCarrotBannerUseCaseImpl(cartUseCaseRepository, asyncLandingRepository)
    private inline fun createRecoAddCartUseCase() = RecoAddCartUseCaseImpl(cartUseCaseRepository)
    private inline fun createFeedAddCartUseCase() = FeedAddCartUseCaseImpl(thresholdRecommendationRepository)
    // Reset page status is the only factory that gives cartUseCaseRepository, fbiRepository, the
    // async intended-to-buy repository, both alternative repositories and the validator to one use
    // case.
    private inline fun createResetPageStatusUseCase() = ResetPageStatusUseCaseImpl(cartUseCaseRepository, fbiRepository, intendedToBuyAsyncRepository, oosAlternativeRepository, popularAlternativeRepository, requestValidator)
    private inline fun createBottomSheetUseCase() = BottomSheetUseCaseImpl(cartUseCaseRepository, novaUpdateLayoutMapConfigurationStoreUseCase)
    private inline fun createCartSubmitAlmostOosUseCase() = CartSubmitAlmostOosUseCaseImpl(cartUseCaseRepository)
    private inline fun createRequestThresholdRecommendationUseCase() = RequestThresholdRecommendationUseCaseImpl(thresholdRecommendationRepository, cartUseCaseRepository)
    // Pairs the async intended-to-buy repository with the Nova configuration store use case.
    // Add-to-cart and delete use the other, non-async repository.
    private inline fun createRequestIntendedToBuyUseCase() = RequestIntendedToBuyUseCaseImpl(intendedToBuyAsyncRepository, novaUpdateLayoutMapConfigurationStoreUseCase)
    private inline fun createSearchOosItemsUseCase() = SearchOosItemsUseCaseImpl(oosAlternativeRepository)
    private inline fun createSearchOosAlterV2ABUseCase() = SearchOosAlterV2ABUseCaseImpl(oosAlternativeRepository)
    private inline fun createSearchFirstOosItemUseCase() = SearchFirstOosItemUseCaseImpl(oosAlternativeRepository)
    private inline fun createUpdateRestockStateUseCase() = UpdateRestockStateUseCaseImpl(cartUseCaseRepository)
    private inline fun createSaveRestockNotifyItemUseCase() = SaveRestockNotifyItemUseCaseImpl(oosRestockRepository)
    private inline fun createSearchFirstPopularAlternativePreviewUseCase() = SearchFirstPopularAlternativePreviewUseCaseImpl(popularAlternativeRepository)
    // The tooltip priority use case and the floating message box use case are the two that receive
    // exposurePresenter.
    private inline fun createSetTooltipPriorityUseCase() = SetTooltipPriorityUseCaseImpl(cartUseCaseRepository, exposurePresenter)
    private inline fun createDeleteBundleItemUseCase() = DeleteBundleItemUseCaseImpl(bundleItemRepository)
    private inline fun createSelectGiftWrappingOptionUseCase() = SelectGiftWrappingOptionUseCaseImpl(cartUseCaseRepository)
    private inline fun createGetTotalCalculationUseCase() = GetTotalCalculationUseCaseImpl(cartUseCaseRepository)
    private inline fun createUpdateTotalSummaryFromSingleSelectUseCase() = UpdateTotalSummaryFromSingleSelectUseCaseImpl(cartUseCaseRepository)
    private inline fun createGetFloatingMessageBoxUseCase() = GetFloatingMessageBoxUseCaseImpl(cartUseCaseRepository, exposurePresenter, currentTimeProvider)
    private inline fun createRequestSimilarItemRecommendationUseCase() = RequestSimilarItemRecommendationWidgetUseCaseImpl(similarItemRecommendationWidgetRepository)
    // The same three-argument shape as the Pdd and benefit factory: cartUseCaseRepository,
    // networkHelper and the network object.
    private inline fun createRequestAdditionalLandingInfoUseCase() = RequestAdditionalLandingInfoUseCaseImpl(cartUseCaseRepository, networkHelper, network)
    // endregion
}
