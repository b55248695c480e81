/*
 * Wires the product-detail feature's interfaces to their implementations in Hilt's
 * application-wide SingletonComponent, so any class that injects one of these interfaces receives
 * the implementation named as the parameter of the matching @Binds method. Most bindings carry
 * @Singleton, giving one shared instance for the app's lifetime, while the last four declare no
 * scope here. A nested Companion holds the single @Provides method, which builds a
 * ToolTipManagerV2 directly. The factory class for that method reaches it through the static
 * companion field and rejects a null result. No other module in SingletonComponent may bind the
 * same interfaces, or the Dagger build fails with a duplicate binding.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.domain.sdp.business.bundle.data.datasource.ProductBundleOptionListDataSource;
import com.telvilia.mobile.domain.sdp.business.bundle.data.datasource.ProductBundleOptionListDataSourceImpl;
import com.telvilia.mobile.domain.sdp.business.bundle.data.repository.ProductBundleOptionListRepository;
import com.telvilia.mobile.domain.sdp.business.bundle.data.repository.ProductBundleOptionListRepositoryImpl;
import com.telvilia.mobile.domain.sdp.business.bundle.monitoring.logger.BundleSetLogInteractor;
import com.telvilia.mobile.domain.sdp.business.bundle.monitoring.logger.BundleSetLogInteractorImpl;
import com.telvilia.mobile.domain.sdp.business.coupon.data.datasource.CouponInfoDataSource;
import com.telvilia.mobile.domain.sdp.business.coupon.data.datasource.CouponInfoDataSourceImpl;
import com.telvilia.mobile.domain.sdp.business.coupon.data.repository.CouponInfoRepository;
import com.telvilia.mobile.domain.sdp.business.coupon.data.repository.CouponInfoRepositoryImpl;
import com.telvilia.mobile.domain.sdp.data.datasource.AddCartDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.AddCartDataSourceImpl;
import com.telvilia.mobile.domain.sdp.data.datasource.ChangeOptionInCartDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.ChangeOptionInCartDataSourceImpl;
import com.telvilia.mobile.domain.sdp.data.datasource.GetSimilarProductDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.GetSimilarProductDataSourceImpl;
import com.telvilia.mobile.domain.sdp.data.datasource.OptionTablePopupDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.OptionTablePopupDataSourceImpl;
import com.telvilia.mobile.domain.sdp.data.datasource.ProductDetailDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.ProductDetailRemoteDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.SellerStoreDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.SellerStoreRemoteDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.SimilarButtonDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.SimilarButtonDataSourceImpl;
import com.telvilia.mobile.domain.sdp.data.datasource.SimilarProductThumbnailReviewDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.SimilarProductThumbnailReviewDataSourceImpl;
import com.telvilia.mobile.domain.sdp.data.datasource.ThumbnailReviewDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.ThumbnailReviewDataSourceImpl;
import com.telvilia.mobile.domain.sdp.data.datasource.TradeInDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.TradeInDataSourceImp;
import com.telvilia.mobile.domain.sdp.data.datasource.TranslateReportDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.TranslateReportDataSourceImpl;
import com.telvilia.mobile.domain.sdp.data.datasource.WarehouseRemoteDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.WarehouseRemoteDataSourceImpl;
import com.telvilia.mobile.domain.sdp.data.datasource.WishAdsDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.WishAdsDataSourceImpl;
import com.telvilia.mobile.domain.sdp.data.datasource.WishDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.WishDataSourceImpl;
import com.telvilia.mobile.domain.sdp.data.datasource.WowTwoPriceLocalDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.WowTwoPriceLocalDataSourceImpl;
import com.telvilia.mobile.domain.sdp.data.datasource.sharedpref.ProductDetailSharedPreference;
import com.telvilia.mobile.domain.sdp.data.datasource.sharedpref.ProductDetailSharedPreferenceImpl;
import com.telvilia.mobile.domain.sdp.data.network.SdpNetwork;
import com.telvilia.mobile.domain.sdp.data.network.SdpNetworkImpl;
import com.telvilia.mobile.domain.sdp.data.repository.AddCartRepository;
import com.telvilia.mobile.domain.sdp.data.repository.AddCartRepositoryImpl;
import com.telvilia.mobile.domain.sdp.data.repository.ChangeOptionInCartRepository;
import com.telvilia.mobile.domain.sdp.data.repository.ChangeOptionInCartRepositoryImpl;
import com.telvilia.mobile.domain.sdp.data.repository.GetSimilarProductRepository;
import com.telvilia.mobile.domain.sdp.data.repository.GetSimilarProductRepositoryImpl;
import com.telvilia.mobile.domain.sdp.data.repository.OptionTablePopupRepositoryImpl;
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository;
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepositoryImpl;
import com.telvilia.mobile.domain.sdp.data.repository.SellerStoreRepository;
import com.telvilia.mobile.domain.sdp.data.repository.SellerStoreRepositoryImpl;
import com.telvilia.mobile.domain.sdp.data.repository.SimilarButtonRepository;
import com.telvilia.mobile.domain.sdp.data.repository.SimilarButtonRepositoryImpl;
import com.telvilia.mobile.domain.sdp.data.repository.SimilarProductThumbnailReviewRepository;
import com.telvilia.mobile.domain.sdp.data.repository.SimilarProductThumbnailReviewRepositoryImpl;
import com.telvilia.mobile.domain.sdp.data.repository.ThumbnailReviewRepository;
import com.telvilia.mobile.domain.sdp.data.repository.ThumbnailReviewRepositoryImpl;
import com.telvilia.mobile.domain.sdp.data.repository.TradeInRepository;
import com.telvilia.mobile.domain.sdp.data.repository.TradeInRepositoryImpl;
import com.telvilia.mobile.domain.sdp.data.repository.TranslateReportRepository;
import com.telvilia.mobile.domain.sdp.data.repository.TranslateReportRepositoryImpl;
import com.telvilia.mobile.domain.sdp.data.repository.UserFeedbackStateRepository;
import com.telvilia.mobile.domain.sdp.data.repository.UserFeedbackStateRepositoryImpl;
import com.telvilia.mobile.domain.sdp.data.repository.WishAdsRepository;
import com.telvilia.mobile.domain.sdp.data.repository.WishAdsRepositoryImpl;
import com.telvilia.mobile.domain.sdp.data.repository.WishRepository;
import com.telvilia.mobile.domain.sdp.data.repository.WishRepositoryImpl;
import com.telvilia.mobile.domain.sdp.data.repository.WowTwoPriceRepository;
import com.telvilia.mobile.domain.sdp.data.repository.WowTwoPriceRepositoryImpl;
import com.telvilia.mobile.domain.sdp.data.sharedpref.TradeInSharedPref;
import com.telvilia.mobile.domain.sdp.data.sharedpref.TradeInSharedPrefImpl;
import com.telvilia.mobile.domain.sdp.domain.CheckWishUseCase;
import com.telvilia.mobile.domain.sdp.domain.CheckWishUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.GetAutoTranslateReviewUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetAutoTranslateReviewUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.GetSimilarButtonUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetSimilarButtonUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.GetSimilarProductThumbnailReviewUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetSimilarProductThumbnailReviewUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.GetSimilarProductUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetSimilarProductUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.GetThumbnailReviewUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetThumbnailReviewUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.GetWishAdsBottomSheetUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetWishAdsBottomSheetUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.TranslateReportUseCase;
import com.telvilia.mobile.domain.sdp.domain.TranslateReportUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.UpdateAutoTranslateReviewUseCase;
import com.telvilia.mobile.domain.sdp.domain.UpdateAutoTranslateReviewUseCaseImpl;
import com.telvilia.mobile.domain.sdp.interfaces.model.OptionTablePopupRepository;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParamBuilder;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParamBuilderImpl;
import com.telvilia.mobile.domain.sdp.presentation.model.QuickViewLogger;
import com.telvilia.mobile.domain.sdp.presentation.model.QuickViewLoggerImpl;
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.SdpLandingApiPrefetcher;
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.SdpLandingApiPrefetcherImpl;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.monitoring.logger.BundleSetLogger;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.monitoring.logger.BundleSetLoggerImpl;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2Impl;
import com.telvilia.mobile.domain.sdp.util.RecentViewedProductsLogger;
import com.telvilia.mobile.domain.sdp.util.RecentViewedProductsLoggerImpl;
import com.telvilia.mobile.domain.sdp.util.RecentlyViewedProductForGnbRecorder;
import com.telvilia.mobile.domain.sdp.util.RecentlyViewedProductForGnbRecorderImpl;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public interface ProductDetailSingletonModule {

    /**
     * Singleton 으로 관리되는 Module
     */
    @Binds
    @Singleton
    ProductDetailDataSource bindProductDetailRemoteDataSource(ProductDetailRemoteDataSource productDetailRemoteDataSource);

    @Binds
    @Singleton
    WishDataSource bindWishDataSource(WishDataSourceImpl wishDataSource);


    @Binds
    @Singleton
    ProductDetailRepository bindProductDetailRepository(ProductDetailRepositoryImpl productDetailRepositoryImpl);

    /**
     * Shared for the app's lifetime, so any in-memory state WishRepositoryImpl keeps is seen by
     * every screen that injects WishRepository.
     */
    @Binds
    @Singleton
    WishRepository bindWishRepository(WishRepositoryImpl wishRepositoryImpl);

    /**
     * The method name differs from its return type, but Dagger keys bindings by type only, so
     * renaming the method changes nothing at injection sites.
     */
    @Binds
    @Singleton
    GetSimilarButtonUseCase bindSimilarButtonUseCase(GetSimilarButtonUseCaseImpl getSimilarButtonUseCaseImpl);

    /**
     * The similar-product repository and use case are bound here and the data source further down.
     * Declaration order inside a module has no effect on Dagger.
     */
    @Binds
    @Singleton
    GetSimilarProductRepository bindGetSimilarProductRepository(GetSimilarProductRepositoryImpl getSimilarProductRepositoryImpl);

    /**
     * The parameter type must be assignable to the return type. Pointing this at an unrelated
     * class fails the build rather than failing at runtime.
     */
    @Binds
    @Singleton
    GetSimilarProductUseCase bindGetSimilarProductUseCase(GetSimilarProductUseCaseImpl getSimilarProductUseCaseImpl);

    /**
     * One shared UserFeedbackStateRepositoryImpl serves every injection point. If it holds state
     * in memory, all injectors see the same copy.
     */
    @Binds
    @Singleton
    UserFeedbackStateRepository bindUserFeedbackStateRepository(UserFeedbackStateRepositoryImpl userFeedbackStateRepositoryImpl);


    /**
     * Wish-ads binding. Its data source and bottom-sheet use case are bound a few entries below,
     * each also as a single shared instance.
     */
    @Binds
    @Singleton
    WishAdsRepository bindWishAdsRepository(WishAdsRepositoryImpl wishAdsRepositoryImpl);

    /**
     * SellerStoreRepository resolves to the shared SellerStoreRepositoryImpl.
     */
    @Binds
    @Singleton
    SellerStoreRepository bindSellerStoreRepository(SellerStoreRepositoryImpl sellerStoreRepositoryImpl);

    /**
     * The seller-store data source resolves to a remote implementation, so any injector of
     * SellerStoreDataSource gets that one instance.
     */
    @Binds
    @Singleton
    SellerStoreDataSource bindSellerStoreDataSource(SellerStoreRemoteDataSource sellerStoreRemoteDataSource);

    @Binds
    @Singleton
    WishAdsDataSource bindWishAdsDataSource(WishAdsDataSourceImpl wishAdsDataSource);

    /**
     * The use case is scoped here too, so every injector shares one
     * GetWishAdsBottomSheetUseCaseImpl rather than getting a fresh one per screen.
     */
    @Binds
    @Singleton
    GetWishAdsBottomSheetUseCase bindGetWishAdsBottomSheetUseCase(GetWishAdsBottomSheetUseCaseImpl getWishAdsBottomSheetUseCaseImpl);

    /**
     * Application-wide instance. Changing the implementation here switches every wish check in the
     * app at once.
     */
    @Binds
    @Singleton
    CheckWishUseCase bindCheckWishUseCase(CheckWishUseCaseImpl checkWishUseCase);

    @Binds
    @Singleton
    SimilarButtonRepository bindSimilarButtonRepository(SimilarButtonRepositoryImpl similarButtonRepositoryImpl);

    /**
     * Similar-button data source. It pairs with the repository binding above and the use case
     * bound earlier.
     */
    @Binds
    @Singleton
    SimilarButtonDataSource bindSimilarButtonDataSource(SimilarButtonDataSourceImpl similarButtonDataSourceImpl);

    @Binds
    @Singleton
    GetSimilarProductDataSource bindGetSimilarProductDataSource(GetSimilarProductDataSourceImpl getSimilarProductDataSourceImpl);

    @Binds
    @Singleton
    @NotNull SdpLandingApiPrefetcher bindSdpLandingApiPrefetcher(@NotNull SdpLandingApiPrefetcherImpl SdpLandingApiPrefetcherImpl);

    /**
     * Thumbnail reviews have two parallel chains in this module, for the product itself and for
     * similar products. Each chain binds a data source, a repository and a use case as separate
     * singletons.
     */
    @Binds
    @Singleton
    ThumbnailReviewDataSource bindThumbnailReviewDataSource(ThumbnailReviewDataSourceImpl thumbnailReviewDataSourceImpl);

    @Binds
    @Singleton
    ThumbnailReviewRepository bindThumbnailReviewRepository(ThumbnailReviewRepositoryImpl thumbnailRepositoryImpl);

    @Binds
    @Singleton
    GetThumbnailReviewUseCase bindThumbnailReviewUseCase(GetThumbnailReviewUseCaseImpl thumbnailReviewUseCaseImpl);

    /**
     * Start of the similar-product thumbnail chain. Its interfaces are distinct keys from the
     * plain thumbnail ones above, so the two chains never share instances.
     */
    @Binds
    @Singleton
    SimilarProductThumbnailReviewDataSource bindSimilarProductThumbnailReviewDataSource(SimilarProductThumbnailReviewDataSourceImpl thumbnailReviewDataSourceImpl);

    @Binds
    @Singleton
    SimilarProductThumbnailReviewRepository bindSimilarProductThumbnailReviewRepository(SimilarProductThumbnailReviewRepositoryImpl thumbnailRepositoryImpl);

    @Binds
    @Singleton
    GetSimilarProductThumbnailReviewUseCase bindSimilarProductThumbnailReviewUseCase(GetSimilarProductThumbnailReviewUseCaseImpl thumbnailReviewUseCaseImpl);

    /**
     * BundleSetLogger and the BundleSetLogInteractor bound below are separate keys. Each gets its
     * own single instance even if one implementation uses the other.
     */
    @Binds
    @Singleton
    BundleSetLogger bindBundleSetLogger(BundleSetLoggerImpl bundleSetLoggerImpl);

    /**
     * ProductDetailLandingParamBuilder resolves to the single shared
     * ProductDetailLandingParamBuilderImpl.
     */
    @Binds
    @Singleton
    ProductDetailLandingParamBuilder bindLandingParamBuilder(ProductDetailLandingParamBuilderImpl implementation);

    @Singleton
    @Binds
    GetAutoTranslateReviewUseCase bindGetAutoTranslateReviewUseCase(GetAutoTranslateReviewUseCaseImpl implementation);

    @Singleton
    @Binds
    UpdateAutoTranslateReviewUseCase bindUpdateAutoTranslateReviewUseCase(UpdateAutoTranslateReviewUseCaseImpl implementation);

    /**
     * Bundle option list: the repository here and its data source next, both application-wide.
     */
    @Binds
    @Singleton
    ProductBundleOptionListRepository bindProductBundleOptionListRepository(ProductBundleOptionListRepositoryImpl productBundleOptionListRepositoryImpl);

    @Binds
    @Singleton
    ProductBundleOptionListDataSource bindProductBundleOptionListDataSource(ProductBundleOptionListDataSourceImpl productBundleOptionListDataSourceImpl);

    /**
     * The interface comes from an interfaces.model package while the implementation sits in
     * data.repository. This binding is what connects the two for injection.
     */
    @Binds
    @Singleton
    OptionTablePopupRepository bindOptionTablePopupRepository(OptionTablePopupRepositoryImpl optionTablePopupRepositoryImpl);

    @Binds
    @Singleton
    OptionTablePopupDataSource bindOptionTablePopupDataSource(OptionTablePopupDataSourceImpl optionTablePopupDataSourceImpl);

    /**
     * Interactor for bundle-set monitoring logs, kept apart from the presentation-level
     * BundleSetLogger binding above.
     */
    @Binds
    @Singleton
    BundleSetLogInteractor bindBundleSetLogInteractor(BundleSetLogInteractorImpl logInteractorImpl);

    /**
     * Recently viewed products have two singletons: a logger here and a recorder next. Each is
     * injected under its own interface.
     */
    @Binds
    @Singleton
    RecentViewedProductsLogger bindRecentViewedProductsLogger(RecentViewedProductsLoggerImpl recentViewedProductsLoggerImpl);

    @Binds
    @Singleton
    RecentlyViewedProductForGnbRecorder bindRecentViewedProductForGnbRecorder(RecentlyViewedProductForGnbRecorderImpl recentlyViewedProductForGnbRecorderImpl);

    /**
     * Quick-view logging shares one QuickViewLoggerImpl across the app.
     */
    @Binds
    @Singleton
    QuickViewLogger bindQuickViewLogger(QuickViewLoggerImpl quickViewLogger);

    /**
     * SdpNetwork resolves to one shared SdpNetworkImpl for every injector.
     */
    @Binds
    @Singleton
    SdpNetwork bindSdpNetwork(SdpNetworkImpl sdpNetwork);

    /**
     * Trade-in uses a data source, a repository and a shared-preference wrapper, bound as three
     * separate singletons.
     */
    @Binds
    @Singleton
    TradeInDataSource bindTradeInDataSource(TradeInDataSourceImp tradeInDataSourceImpl);

    @Binds
    @Singleton
    TradeInRepository bindTradeInRepository(TradeInRepositoryImpl tradeInRepositoryImpl);

    @Binds
    @Singleton
    TradeInSharedPref bindTradeInSharedPref(TradeInSharedPrefImpl tradeInSharedPrefImpl);

    /**
     * Changing options in the cart binds a data source and a repository, both shared for the app's
     * lifetime.
     */
    @Binds
    @Singleton
    ChangeOptionInCartDataSource bindChangeOptionInCartDataSource(ChangeOptionInCartDataSourceImpl changeOptionInCartDataSourceImpl);

    @Binds
    @Singleton
    ChangeOptionInCartRepository bindChangeOptionInCartRepository(ChangeOptionInCartRepositoryImpl changeOptionInCartRepositoryImpl);

    /**
     * Coupon info binds a repository and its data source as singletons.
     */
    @Binds
    @Singleton
    CouponInfoRepository bindCouponInfoRepository(CouponInfoRepositoryImpl couponInfoRepositoryImpl);

    @Binds
    @Singleton
    CouponInfoDataSource bindCouponInfoDataSource(CouponInfoDataSourceImpl couponInfoDataSourceImpl);

    /**
     * Translate-report binds a data source, a repository and a use case, in the same layering as
     * the thumbnail chains.
     */
    @Binds
    @Singleton
    TranslateReportDataSource bindTranslateReportDataSource(TranslateReportDataSourceImpl translateReportDataSourceImpl);

    @Binds
    @Singleton
    TranslateReportRepository bindTranslateReportRepository(TranslateReportRepositoryImpl translateReportRepositoryImpl);

    @Binds
    @Singleton
    TranslateReportUseCase bindTranslateReportUseCase(TranslateReportUseCaseImpl translateReportUseCaseImpl);

    /**
     * Adding to the cart binds a data source and a repository as application-wide instances.
     */
    @Binds
    @Singleton
    AddCartDataSource bindAddCartDataSource(AddCartDataSourceImpl addCartDataSourceImpl);

    @Binds
    @Singleton
    AddCartRepository bindAddCartRepository(AddCartRepositoryImpl addCartRepositoryImpl);

    @Binds
    ProductDetailSharedPreference bindProductDetailSharedPreference(ProductDetailSharedPreferenceImpl productDetailSharedPreferenceImpl);

    /**
     * Unscoped, so two classes injecting WarehouseRemoteDataSource can hold different
     * WarehouseRemoteDataSourceImpl objects.
     */
    @Binds
    WarehouseRemoteDataSource bindWarehouseRemoteDataSource(WarehouseRemoteDataSourceImpl warehouseRemoteDataSourceImpl);

    /**
     * Unscoped local data source. Any in-memory state is per instance, not shared across
     * injectors.
     */
    @Binds
    WowTwoPriceLocalDataSource bindWowTwoPriceLocalDataSource(WowTwoPriceLocalDataSourceImpl wowTwoPriceLocalDataSource);

    @Binds
    WowTwoPriceRepository bindWowTwoPriceRepository(WowTwoPriceRepositoryImpl wowTwoPriceRepositoryImpl);

    final class Companion {
        /**
         * Created once, when Companion is first initialized. The private constructor below keeps
         * it the only Companion object.
         */
        static final Companion INSTANCE = new Companion();

        /**
         * No scope annotation, so every call, including each get() on the factory, builds a fresh
         * tooltip manager instead of sharing one. The factory passes the result through
         * Preconditions.checkNotNullFromProvides, which throws if this ever returns null.
         */
        @Provides
        public ToolTipManagerV2 provideToolTipManager() {
            // Built with its no-argument constructor, so the tooltip manager receives no injected
            // dependencies.
            return new ToolTipManagerV2Impl();
        }

        /**
         * Private so INSTANCE stays the sole Companion object.
         */
        private Companion() {}
    }

    /**
     * Fields of an interface are implicitly public static final. This constant therefore gives
     * callers such as the factory class static access to the Companion instance.
     */
    Companion companion = Companion.INSTANCE;
}
