/*
 * Builds a ProductListViewModel from two values the caller passes at creation time plus forty-five
 * dependencies pulled from injected providers. The instance method get resolves every provider in
 * the same order as the constructor's parameters. It then hands those results and the two caller
 * values to the static newInstance, which does nothing but call the constructor. The class carries
 * an empty scope marker and newInstance always uses new, so each get call yields a distinct view
 * model. Whether its dependencies are shared between view models depends on how each provider is
 * bound. The class has no no-argument factory interface, since the two runtime values cannot come
 * from the graph.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels;

import com.telvilia.mobile.common.domain.GetThresholdFloatingNudgeUseCase;
import com.telvilia.mobile.common.domain.GetThresholdProgressUseCase;
import com.telvilia.mobile.common.domain.subscribe.ChangeSubscribeStateUseCase;
import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableUseCase;
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase;
import com.telvilia.mobile.commonui.rds.bussiness.cart.CheckCartQuantityChangedUseCase;
import com.telvilia.mobile.commonui.rds.bussiness.cart.DecreaseQuantityUseCase;
import com.telvilia.mobile.commonui.rds.bussiness.cart.RemoveFromCartUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.DisabledCartUiStateRepository;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartOperationResultUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitUpdateCartCountUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.CascadeBottomFloatingNudgeUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.ChangeViewTypeUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.ClickBrandFilterItemUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.DismissBottomFloatingNudgeUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.DismissDiscountPromotionFloatingNudgeUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.DispatchIntentUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.GetRetainedFilterParamUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.LoadAsyncFilterGroupUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.LoadNextProductListUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.ReloadFilterUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.RequestMarketingShareUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.RequestSearchUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.ResumeProductListUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.RetainFilterUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.ShowBottomFloatingNudgeUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.ShowDiscountPromotionFloatingNudgeUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.ShowMessageboxNudgingUseCase;
import com.telvilia.mobile.domain.plp.domain.usecase.UpdateTabContentsUseCase;
import com.telvilia.mobile.domain.plp.presentation.mapper.ProductListViewStateMapper;
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouter;
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.dispatcher.ProductListIntentObserver;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar;
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingInteractor;
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope marker means no component caches the view model. The qualifier metadata lists
 * the two qualifier annotations carried by some of the injected bindings, so the graph must supply
 * those qualified bindings rather than unqualified ones of the same type.
 */
@ScopeMetadata
@QualifierMetadata({"com.telvilia.mobile.domain.plp.di.module.PlpFilterController", "com.telvilia.mobile.domain.plp.di.module.PlpMarketingInteractor"})
@DaggerGenerated
public final class ProductListViewModel_Factory {
  // Each provider field below supplies one constructor dependency, and get calls every one of them
  // on every invocation. A provider whose binding is unscoped therefore hands a fresh object to
  // each new view model, while a scoped one hands the same object to all of them.
  private Provider<ProductListLogger> productListLoggerProvider;

  private Provider<FilterContract.ViewController> filterViewControllerProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<CartDataStore> cartDataStoreProvider;

  private Provider<AffiliateMarketingInteractor> affiliateMarketingInteractorProvider;

  private Provider<IWebEventStore> webEventStoreProvider;

  private Provider<LoadProductListUseCase> loadProductListUseCaseProvider;

  private Provider<LoadNextProductListUseCase> loadNextProductListUseCaseProvider;

  private Provider<ReloadFilterUseCase> reloadFilterUseCaseProvider;

  private Provider<LoadAsyncFilterGroupUseCase> loadAsyncFilterGroupUseCaseProvider;

  private Provider<ResumeProductListUseCase> resumeProductListUseCaseProvider;

  private Provider<ClickBrandFilterItemUseCase> clickBrandFilterItemUseCaseProvider;

  private Provider<ChangeViewTypeUseCase> changeViewTypeUseCaseProvider;

  private Provider<RequestSearchUseCase> requestSearchUseCaseProvider;

  private Provider<AddToCartOnProductListUseCase> addToCartOnProductListUseCaseProvider;

  private Provider<RequestMarketingShareUseCase> requestMarketingShareUseCaseProvider;

  private Provider<DispatchIntentUseCase> dispatchIntentUseCaseProvider;

  private Provider<ProductUnitGetCartOperationResultUseCase> productUnitGetCartOperationResultUseCaseProvider;

  private Provider<AddToCartUseCase> addToCartUseCaseProvider;

  private Provider<DisabledCartUiStateRepository> disabledCartUiStateRepositoryProvider;

  private Provider<ProductListViewStateMapper> productListViewStateMapperProvider;

  private Provider<ProductListRouter> productListRouterProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<ShowBottomFloatingNudgeUseCase> showBottomFloatingNudgeUseCaseProvider;

  private Provider<DismissBottomFloatingNudgeUseCase> dismissBottomFloatingNudgeUseCaseProvider;

  private Provider<CascadeBottomFloatingNudgeUseCase> cascadeBottomFloatingNudgeUseCaseProvider;

  // This field's value type is ChangeSubscribeStateUseCase. get passes its result as newInstance's
  // changeSubscribeStateUseCase argument, between the cascade bottom floating nudge use case and
  // the messagebox nudging use case, so its position in the argument list matters more than its
  // name.
  private Provider<ChangeSubscribeStateUseCase> dismissDiscountPromotionProvider;

  private Provider<ShowMessageboxNudgingUseCase> showMessageboxNudgingUseCaseProvider;

  private Provider<ShowDiscountPromotionFloatingNudgeUseCase> showDiscountPromotionFloatingNudgeUseCaseProvider;

  private Provider<DismissDiscountPromotionFloatingNudgeUseCase> dismissDiscountPromotionFloatingNudgeUseCaseProvider;

  private Provider<ProductListIntentObserver> productListIntentObserverProvider;

  private Provider<PlpSharePageUrlParamsBuilder> plpSharePageUrlParamsBuilderProvider;

  private Provider<HandleBar> handleBarProvider;

  private Provider<LinkParser> linkParserProvider;

  private Provider<RetainFilterUseCase> retainFilterUseCaseProvider;

  private Provider<GetRetainedFilterParamUseCase> getRetainedFilterParamUseCaseProvider;

  private Provider<GetOptionTableUseCase> getOptionTableUseCaseProvider;

  private Provider<ProductUnitUpdateCartCountUseCase> productUnitUpdateCartCountUseCaseProvider;

  private Provider<GetThresholdProgressUseCase> getThresholdProgressUseCaseProvider;

  private Provider<UpdateItemCartStateUseCase> updateItemCartStateUseCaseProvider;

  private Provider<UpdateTabContentsUseCase> updateTabContentsUseCaseProvider;

  private Provider<GetThresholdFloatingNudgeUseCase> getThresholdFloatingNudgeUseCaseProvider;

  private Provider<RemoveFromCartUseCase> removeFromCartUseCaseProvider;

  private Provider<DecreaseQuantityUseCase> decreaseQuantityUseCaseProvider;

  private Provider<CheckCartQuantityChangedUseCase> checkCartQuantityChangedUseCaseProvider;

  // Unlike the recommendation list factory, the network progress handler here is a caller argument
  // rather than a provider. Each caller therefore chooses which handler the view model receives.
  // Both parameters are passed through untouched, so a null initData or handler reaches the
  // constructor as null.
  public ProductListViewModel get(ProductListViewModel.InitializeData initData,
      NetworkProgressHandler networkProgressHandler) {
    // Java evaluates these arguments left to right, so the providers are called in field order. If
    // any of them throws, the later ones are never called and no view model is built. For example,
    // a screen that opens two product lists calls get twice and receives two separate view models,
    // each holding whatever its providers returned at that moment.
    return newInstance(initData, networkProgressHandler, productListLoggerProvider.get(), filterViewControllerProvider.get(), referrerStoreProvider.get(), cartDataStoreProvider.get(), affiliateMarketingInteractorProvider.get(), webEventStoreProvider.get(), loadProductListUseCaseProvider.get(), loadNextProductListUseCaseProvider.get(), reloadFilterUseCaseProvider.get(), loadAsyncFilterGroupUseCaseProvider.get(), resumeProductListUseCaseProvider.get(), clickBrandFilterItemUseCaseProvider.get(), changeViewTypeUseCaseProvider.get(), requestSearchUseCaseProvider.get(), addToCartOnProductListUseCaseProvider.get(), requestMarketingShareUseCaseProvider.get(), dispatchIntentUseCaseProvider.get(), productUnitGetCartOperationResultUseCaseProvider.get(), addToCartUseCaseProvider.get(), disabledCartUiStateRepositoryProvider.get(), productListViewStateMapperProvider.get(), productListRouterProvider.get(), memberManagerProvider.get(), showBottomFloatingNudgeUseCaseProvider.get(), dismissBottomFloatingNudgeUseCaseProvider.get(), cascadeBottomFloatingNudgeUseCaseProvider.get(), dismissDiscountPromotionProvider.get(), showMessageboxNudgingUseCaseProvider.get(), showDiscountPromotionFloatingNudgeUseCaseProvider.get(), dismissDiscountPromotionFloatingNudgeUseCaseProvider.get(), productListIntentObserverProvider.get(), plpSharePageUrlParamsBuilderProvider.get(), handleBarProvider.get(), linkParserProvider.get(), retainFilterUseCaseProvider.get(), getRetainedFilterParamUseCaseProvider.get(), getOptionTableUseCaseProvider.get(), productUnitUpdateCartCountUseCaseProvider.get(), getThresholdProgressUseCaseProvider.get(), updateItemCartStateUseCaseProvider.get(), updateTabContentsUseCaseProvider.get(), getThresholdFloatingNudgeUseCaseProvider.get(), removeFromCartUseCaseProvider.get(), decreaseQuantityUseCaseProvider.get(), checkCartQuantityChangedUseCaseProvider.get());
  }

  // Takes every dependency explicitly, so code that already holds the objects can build the view
  // model without going through providers. The argument order must stay identical to the
  // ProductListViewModel constructor. A new constructor parameter needs a matching provider field,
  // a get argument and a parameter here, each in the same position.
  public static ProductListViewModel newInstance(ProductListViewModel.InitializeData initData,
      NetworkProgressHandler networkProgressHandler, ProductListLogger productListLogger,
      FilterContract.ViewController filterViewController, ReferrerStore referrerStore,
      CartDataStore cartDataStore, AffiliateMarketingInteractor affiliateMarketingInteractor,
      IWebEventStore webEventStore, LoadProductListUseCase loadProductListUseCase,
      LoadNextProductListUseCase loadNextProductListUseCase,
      ReloadFilterUseCase reloadFilterUseCase,
      LoadAsyncFilterGroupUseCase loadAsyncFilterGroupUseCase,
      ResumeProductListUseCase resumeProductListUseCase,
      ClickBrandFilterItemUseCase clickBrandFilterItemUseCase,
      ChangeViewTypeUseCase changeViewTypeUseCase, RequestSearchUseCase requestSearchUseCase,
      AddToCartOnProductListUseCase addToCartOnProductListUseCase,
      RequestMarketingShareUseCase requestMarketingShareUseCase,
      DispatchIntentUseCase dispatchIntentUseCase,
      ProductUnitGetCartOperationResultUseCase productUnitGetCartOperationResultUseCase,
      AddToCartUseCase addToCartUseCase, DisabledCartUiStateRepository disabledCartUiStateRepository,
      ProductListViewStateMapper productListViewStateMapper, ProductListRouter productListRouter,
      MemberManager memberManager, ShowBottomFloatingNudgeUseCase showBottomFloatingNudgeUseCase,
      DismissBottomFloatingNudgeUseCase dismissBottomFloatingNudgeUseCase,
      CascadeBottomFloatingNudgeUseCase cascadeBottomFloatingNudgeUseCase,
      ChangeSubscribeStateUseCase changeSubscribeStateUseCase,
      ShowMessageboxNudgingUseCase showMessageboxNudgingUseCase,
      ShowDiscountPromotionFloatingNudgeUseCase showDiscountPromotionFloatingNudgeUseCase,
      DismissDiscountPromotionFloatingNudgeUseCase dismissDiscountPromotionFloatingNudgeUseCase,
      ProductListIntentObserver productListIntentObserver,
      PlpSharePageUrlParamsBuilder plpSharePageUrlParamsBuilder, HandleBar handleBar,
      LinkParser linkParser, RetainFilterUseCase retainFilterUseCase,
      GetRetainedFilterParamUseCase getRetainedFilterParamUseCase,
      GetOptionTableUseCase getOptionTableUseCase,
      ProductUnitUpdateCartCountUseCase productUnitUpdateCartCountUseCase,
      GetThresholdProgressUseCase getThresholdProgressUseCase,
      UpdateItemCartStateUseCase updateItemCartStateUseCase,
      UpdateTabContentsUseCase updateTabContentsUseCase,
      GetThresholdFloatingNudgeUseCase getThresholdFloatingNudgeUseCase,
      RemoveFromCartUseCase removeFromCartUseCase, DecreaseQuantityUseCase decreaseQuantityUseCase,
      CheckCartQuantityChangedUseCase checkCartQuantityChangedUseCase) {
    // Does no validation or copying: every argument goes straight to the constructor, and the new
    // object is returned as is.
    return new ProductListViewModel(initData, networkProgressHandler, productListLogger, filterViewController, referrerStore, cartDataStore, affiliateMarketingInteractor, webEventStore, loadProductListUseCase, loadNextProductListUseCase, reloadFilterUseCase, loadAsyncFilterGroupUseCase, resumeProductListUseCase, clickBrandFilterItemUseCase, changeViewTypeUseCase, requestSearchUseCase, addToCartOnProductListUseCase, requestMarketingShareUseCase, dispatchIntentUseCase, productUnitGetCartOperationResultUseCase, addToCartUseCase, disabledCartUiStateRepository, productListViewStateMapper, productListRouter, memberManager, showBottomFloatingNudgeUseCase, dismissBottomFloatingNudgeUseCase, cascadeBottomFloatingNudgeUseCase, changeSubscribeStateUseCase, showMessageboxNudgingUseCase, showDiscountPromotionFloatingNudgeUseCase, dismissDiscountPromotionFloatingNudgeUseCase, productListIntentObserver, plpSharePageUrlParamsBuilder, handleBar, linkParser, retainFilterUseCase, getRetainedFilterParamUseCase, getOptionTableUseCase, productUnitUpdateCartCountUseCase, getThresholdProgressUseCase, updateItemCartStateUseCase, updateTabContentsUseCase, getThresholdFloatingNudgeUseCase, removeFromCartUseCase, decreaseQuantityUseCase, checkCartQuantityChangedUseCase);
  }
}
