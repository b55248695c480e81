/*
 * Hosts the search screen: it wires collaborators for the search widgets, switches between the
 * search home, the autocomplete keyword list and the result list, and shows snack bars and the
 * compare nudge. When the fragment attaches, initOnAttach registers one factory per collaborator
 * class with ScopedModuleExporter, so widgets under this fragment can resolve those classes.
 * Search results come in through processSearchResult and go to SearchRedesignViewModel. That view
 * model, SearchAutoCompleteViewModel and SearchComparisonViewModel hold the screen state that the
 * view fields show. The filter theme (RLUX or default) picks the background colours, the bottom
 * divider and the list's top offset.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.telvilia.front.datamodel.common.definition.action.AddToCartVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent;
import com.telvilia.mobile.common.domainmodel.search.ISearchThemeOnFilter;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.logger.AvailabilityLogger;
import com.telvilia.mobile.common.module.di.ScopedModuleExporter;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLogger;
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLoggerProxy;
import com.telvilia.mobile.commonui.rds.AnimationConfigurableSnackBar;
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCache;
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCacheImpl;
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy;
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController;
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy;
import com.telvilia.mobile.commonui.widget.commonlist.OpenBottomSheetActionProcessorForProductUnitFlexboxProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.AISummaryFeedbackProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ActionHandlerServiceFactory;
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdultImageOptInProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider;
import com.telvilia.mobile.commonui.widget.commonlist.handler.FlushOnPageExitEventModelProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeyProductSpecsProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeywordLinkNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.OptionTableProductsProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductCompareStateProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductMultiImageLogger;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminDynamicGroupProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ReplaceProductUnitProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TooltipManagerUIController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TravelSearchKeywordBannerNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.UpRankProductAndMoveToCartProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ViewSimilarProductsProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.CartStateProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ImpressionLoggerProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.WishStateProxy;
import com.telvilia.mobile.commonui.widget.reco.RecoLoggingHelper;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.advertising.scopedmodule.CreativeNavigator;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.di.provider.recentkeyword.RecentKeywordUseCaseProviderProxy;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.monitoring.logger.SearchAutoCompleteLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.ProductUnitBrowseDurationLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchLogger;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.BrandRankingProxy;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.BrandShopBannerNavigator;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.BrandShopClickLoggingProxy;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.CompareProductProxy;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ProductBannerNavigator;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.SearchHomeAttributeClickedProxy;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ShowCompareBottomSheetsDialogProxy;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ShowComparisonTableProxy;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ThreeComponentBannerProxy;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.AutoCompleteKeywordListView;
import com.telvilia.mobile.domain.search.presentation.view.filter.ServiceShortcutBehavior;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.SearchHomeView;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.BaseBottomNudgingView;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.comparison.SrpCompareNudgeView;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.SearchAutoCompleteViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.comparison.SearchComparisonViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchhome.OnSearchHomeDeleteRecentKeywordListener;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchhome.OnSearchHomeEditModeChangeListener;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchhome.OnSearchHomeKeywordClickListener;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel;
import com.telvilia.mobile.domain.search.presentation.viewstate.AddToCartState;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.telvilia.mobile.rds.units.SnackBar;

import dagger.Lazy;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment implements SearchContract.Fragment, SearchPageDataProvider, AdsSnackBarListener,
        DefaultTabPopulator, TabListScrollPositionListener, TabListNumVisibleItemsHandler, OpenBottomSheetActionProcessor,
        CartTooltipMvpView, SeeMoreActionListener {
    /**
     * This controller is built once for each fragment object, not for each view, so any scroll
     * positions it keeps outlive a recreated view for as long as the fragment instance lives.
     */
    private final HorizontalSectionViewScrollPositionUIController horizontalScrollPositionController = new HorizontalSectionViewScrollPositionUIController(true);
    /**
     * The shown code never reassigns this field, and both getters hand out the same object, so
     * every widget that resolves AdultImageOptInProxy shares one instance.
     */
    private final AdultImageOptInProxy adultImageOptInProxy;

    // ViewModel
    private SearchRedesignViewModel searchRedesignViewModel;
    /**
     * logSearchKeyword and observeAutoCompleteState use this without a null check, so it must be
     * set before either runs; hideCompareNudge, by contrast, tolerates a null comparisonViewModel.
     */
    private SearchAutoCompleteViewModel autoCompleteViewModel;
    private SearchComparisonViewModel comparisonViewModel;

    /**
     * These fields are never assigned in this class. They must be set before showSearchHome
     * (fontScaleInfoProvider), observeAutoCompleteState (applicationThemeProvider),
     * applyThemeFromFilter (serviceShortcutBehavior) or the availability and crash logging paths
     * run.
     */
    FontScaleInfoProvider fontScaleInfoProvider;
    ApplicationThemeProvider applicationThemeProvider;
    SearchAutoCompleteLogger searchAutoCompleteLogger;
    /**
     * Dagger's Lazy postpones creating the logger until the first get(); later get() calls return
     * that same instance.
     */
    Lazy<ProductUnitBrowseDurationLogger> browseDurationLogger;
    ServiceShortcutBehavior serviceShortcutBehavior;
    AvailabilityLogger availabilityLogger;
    CrashlyticsWrapper crashlyticsWrapper;

    private BaseTitleBar titleBar;
    private TabMenu tabMenu2;

    /**
     * The view references below belong to the fragment's view. Several methods null-check them,
     * such as coordinatorLayout, compareNudgeView, searchHomeView, emptyStateView and
     * bottomDividerView, so those can be called when the view is absent.
     */
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private CoordinatorLayout coordinatorLayout;
    private View emptyStateView;
    private View bottomDividerView;
    private View appBarLayout2;
    private ViewGroup nudgeContainer;
    private SearchHomeView searchHomeView;
    private AutoCompleteKeywordListView autoCompleteKeywordListView;
    private SrpCompareNudgeView compareNudgeView;
    private BaseBottomNudgingView bottomNudgingView;

    /**
     * This one object is returned both by the public getter and through the exporter binding, so
     * both routes reach the same factory.
     */
    private final ActionHandlerServiceFactory actionHandlerServiceFactory;

    private final OpenBottomSheetActionProcessorForProductUnitFlexboxProxy openBottomSheetActionProcessorProxy;

    /**
     * Calling get() here is what first creates the browse-duration logger. init then binds it to
     * the given Search, and calling again re-initialises the same instance.
     */
    private void initBrowseDurationLogger(Search search) {
        final ProductUnitBrowseDurationLogger logger = browseDurationLogger.get();
        logger.init(search);
    }

    /**
     * Registration happens at attach, ahead of any view or widget that might resolve these
     * classes.
     */
    @Override
    protected void initOnAttach() {
        // Each binding maps a class to a factory reference, not an instance, so nothing is built
        // here; ScopedModuleExporter decides when, and how often, each one runs. The this::
        // references capture this fragment, while the SearchFragment:: references and
        // RDSDynamicViewHolderCacheImpl::new use no fragment state. To expose another collaborator
        // to the widgets, add another bind call to this chain.
        new ScopedModuleExporter.Builder().forFragment(this)
                .bind(HorizontalSectionViewScrollPositionUIController.class, this::getScrollPositionUIController)
                .bind(CarouselLayoutManagerRetainer.class, SearchFragment::createCarouselLayoutManagerRetainer)
                .bind(OnSearchHomeKeywordClickListener.class, this::createKeywordClickListener)
                .bind(OnSearchHomeDeleteRecentKeywordListener.class, this::createRecentKeywordDeleteListener)
                .bind(OnSearchHomeEditModeChangeListener.class, this::createEditModeListener)
                .bind(com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController.class, this::createBoundController)
                .bind(com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController.class, SearchFragment::createExposureController)
                .bind(TrackingLogger.class, this::createTrackingLogger)
                .bind(ProductMultiImageLogger.class, this::createMultiImageLogger)
                .bind(ListItemEntityNavigator.class, this::createListItemEntityNavigator)
                .bind(ProductVitaminNavigator.class, this::createProductVitaminNavigator)
                .bind(LinkNavigator.class, this::createLinkNavigator)
                .bind(BrandShopBannerNavigator.class, this::createBrandShopBannerNavigator)
                .bind(KeywordLinkNavigator.class, this::createKeywordLinkNavigator)
                .bind(CreativeNavigator.class, this::createCreativeNavigator)
                .bind(TravelSearchKeywordBannerNavigator.class, this::createTravelBannerNavigator)
                .bind(ProductBannerNavigator.class, this::createProductBannerNavigator)
                .bind(BasicNavigator.class, this::createBasicNavigator)
                .bind(SponsoredBadgeUIController.class, this::createSponsoredBadgeUIController)
                .bind(ProductVitaminProxy.class, this::createProductVitaminProxy)
                .bind(CompareProductProxy.class, this::createCompareProductProxy)
                .bind(LegoActionProxy.class, this::getLegoActionProxy2)
                .bind(ActionHandlerServiceFactory.class, this::getActionHandlerServiceFactory2)
                .bind(ShowCompareBottomSheetsDialogProxy.class, this::createCompareBottomSheetsProxy)
                .bind(ShowComparisonTableProxy.class, this::createComparisonTableProxy)
                .bind(BrandRankingProxy.class, this::createBrandRankingProxy)
                .bind(KeyProductSpecsProxy.class, this::createKeyProductSpecsProxy)
                .bind(ProductVitaminDynamicGroupProxy.class, this::createVitaminDynamicGroupProxy)
                .bind(ViewSimilarProductsProxy.class, this::createViewSimilarProductsProxy)
                .bind(RdsExtensionServiceProviderProxy.class, this::createRdsExtensionServiceProvider)
                .bind(OptionTableProductsProxy.class, this::createOptionTableProductsProxy)
                .bind(OpenBottomSheetActionProcessorForProductUnitFlexboxProxy.class, this::getOpenBottomSheetProcessorProxy)
                .bind(BrandShopClickLoggingProxy.class, this::createBrandShopClickProxy)
                .bind(ThreeComponentBannerProxy.class, this::createThreeComponentBannerProxy)
                .bind(UpRankProductAndMoveToCartProxy.class, this::createUpRankProxy)
                .bind(RdsMVVMProvider.class, this::createMvvmProvider)
                .bind(RDSDynamicViewHolderCache.class, RDSDynamicViewHolderCacheImpl::new)
                .bind(RecentKeywordUseCaseProviderProxy.class, this::createRecentKeywordUseCaseProviderProxy)
                .bind(SearchHomeAttributeClickedProxy.class, this::createSearchHomeAttributeClickedProxy)
                .bind(CartStateProxy.class, this::createCartStateProxy)
                .bind(WishStateProxy.class, this::createWishStateProxy)
                .bind(AISummaryFeedbackProxy.class, this::createAiSummaryFeedbackProxy)
                .bind(ProductImageLoadErrorLogger.class, this::createImageLoadErrorLogger)
                .bind(AdultImageOptInProxy.class, this::getAdultImageOptInProxy2)
                .bind(TooltipStateProxy.class, this::getTooltipStateProxy2)
                .bind(InjectedImageLoadRequesterProxy.class, this::createImageLoadRequesterProxy)
                .bind(ReplaceProductUnitProxy.class, this::createReplaceProductUnitProxy)
                .bind(ProductUnitImpressionLoggerProxy.class, this::createProductUnitImpressionLoggerProxy)
                .bind(ClientSelectionsProvider.class, this::getClientSelectionsProvider2)
                .bind(ExposurePresenter.class, this::getExposurePresenter)
                .bind(ImpressionLoggerProxy.class, this::getImpressionLoggerProxy2)
                .bind(WidgetImpressionStrategy.class, SearchFragment::createWidgetImpressionStrategy)
                .bind(TooltipManagerUIController.class, this::createTooltipManagerUIController)
                .bind(FlushOnPageExitEventModelProxy.class, this::createFlushOnPageExitProxy)
                .bind(ProductCompareStateProxy.class, this::createProductCompareStateProxy)
                .bind(UWidgetDependencyFactoryProxy.class, this::createUWidgetDependencyFactoryProxy)
                .bind(RecoLoggingHelper.class, this::createRecoLoggingHelper);
    }

    /**
     * The autocomplete view model decides whether the submitted keyword starts a search. Only when
     * it returns true is the current search info tagged with parent screen "/search" and the
     * keyword-box click logged. If there is no current search info, the tag is skipped but the
     * click is still logged.
     */
    private void logSearchKeyword(String curKeyword) {
        final boolean triggerSearch = autoCompleteViewModel.handleSearchSubmit(curKeyword);
        if (!triggerSearch) {
            return;
        }
        if (searchRedesignViewModel.currentSearchInfo() != null) {
            searchRedesignViewModel.currentSearchInfo().setParentScreenName("/search");
        }
        searchAutoCompleteLogger.logKeywordBoxClick(curKeyword);
    }

    /**
     * The two steps are guarded separately: the view can be hidden even without a comparison view
     * model, and the nudge state can be reset even when no view exists.
     */
    private void hideCompareNudge() {
        if (compareNudgeView != null) {
            compareNudgeView.setVisibility(View.GONE);
        }
        if (comparisonViewModel != null) {
            comparisonViewModel.resetNudge();
        }
    }

    @Override
    public ActionHandlerServiceFactory getActionHandlerServiceFactory() {
        return actionHandlerServiceFactory;
    }

    @Override
    public AdultImageOptInProxy getAdultImageOptInProxy() {
        return adultImageOptInProxy;
    }

    /**
     * Only VISIBLE yields true; both INVISIBLE and GONE yield false.
     */
    @Override
    public boolean getAutoCompleteKeywordListViewVisibility() {
        return autoCompleteKeywordListView.getVisibility() == View.VISIBLE;
    }

    /**
     * The range is a pair whose second element is the end index, cast and unboxed to int, so it
     * must hold a non-null Integer. For a range of (3, 7) this returns 7.
     */
    @Override
    public int getAutoCompleteKeywordListVisibleRangeEnd() {
        return (Integer) autoCompleteKeywordListView.getVisibleRange().second;
    }

    /**
     * Mirrors the end getter but reads the pair's first element, so for (3, 7) it returns 3; the
     * element must also be a non-null Integer.
     */
    @Override
    public int getAutoCompleteKeywordListVisibleRangeStart() {
        return (Integer) autoCompleteKeywordListView.getVisibleRange().first;
    }

    /**
     * The state carries either a product entity or an add-to-cart action. fold runs just the
     * matching branch: an entity goes to onAddToCartEntity, while an action goes to
     * onAddToCartAction along with the whole state. The fold result is discarded, and null is
     * returned to meet the Kotlin Unit return type.
     */
    private Unit observeAddToCartState(AddToCartState res) {
        res.getEitherEntityOrAction().fold(
                (Function1<ProductVitaminEntity, Unit>) item -> onAddToCartEntity(item),
                (Function1<AddToCartVO, Unit>) action -> onAddToCartAction(res, action)
        );
        return null;
    }

    /**
     * The keyword and its list pass straight to the view model's empty-result logging, and this
     * method does nothing else.
     */
    private void applyApplyKeywordList(String keyword, List keywordList) {
        searchRedesignViewModel.logEmptyResults(keyword, keywordList);
    }

    private OpenBottomSheetActionProcessorForProductUnitFlexboxProxy getOpenBottomSheetProcessorProxy() {
        return openBottomSheetActionProcessorProxy;
    }

    /**
     * Whether the flag is true or false, the same handleRefreshSignal call follows. The null
     * return meets the Kotlin Unit return type the caller expects.
     */
    private Unit onRefreshSignal(Boolean isFilterChanged) {
        handleRefreshSignal();
        return null;
    }

    /**
     * Under the RLUX theme, autocomplete state is never observed. Otherwise the observer is bound
     * to the view lifecycle owner, so it stops when the view is destroyed, and
     * getViewLifecycleOwner requires the fragment view to exist at call time.
     */
    private void observeAutoCompleteState() {
        if (applicationThemeProvider.getTheme() == Theme.RLUX){
            return;
        }
        autoCompleteViewModel.getViewState().observe(getViewLifecycleOwner(), viewState -> onAutoCompleteStateChanged(viewState));
    }

    /**
     * The clicked view is not looked at; any click registered with this handler marks the opt-in
     * and refreshes.
     */
    private void onViewClick(View v) {
        markOptedInAndRefresh();
    }

    /**
     * Nothing is shown unless both the coordinator layout and the compare nudge exist. The snack
     * bar is built against the nudge content, with its own animations turned off and 8dp of
     * horizontal padding on each side.
     */
    private void showCategoryMismatchSnackBar() {
        if (coordinatorLayout == null || compareNudgeView == null) return;

        final AnimationConfigurableSnackBar snackBar = AnimationConfigurableSnackBar.make(
                coordinatorLayout, -3,
                compareNudgeView.getContentWithoutShadow(), this::configureMismatchSnackBar);
        snackBar.setAnimateIn(false);
        snackBar.setAnimateOut(false);
        // The same pixel value serves as the snack bar's side padding and feeds the position
        // adjustment below, so both stay consistent.
        final int padding = Dp.toPixels(8, getContext());
        snackBar.setPadding(padding, 0, padding, 0);

        snackBar.setMessageResource(R.string.search_comparison_category_mismatch);
        snackBar.setStartIconWithTint(R.drawable.rds_ic_attention_filled,
                ContextExtensionKt.getColorStateListSafely(getContext(), R.color.rds_yellow_500));

        View snackBarView = snackBar.getView();
        // The snack bar view must sit in a CoordinatorLayout, or this cast throws. The params are
        // captured here so the deferred adjustment can change them.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) snackBarView.getLayoutParams();
        // post defers adjustSnackBarPosition to a later pass of the UI thread, after show() on the
        // next line has run. The adjustment therefore acts on the view as it is once shown, not as
        // it is now.
        snackBarView.post(() -> adjustSnackBarPosition(padding, layoutParams, snackBarView));
        snackBar.show();
    }

    /**
     * resetThemeBackground runs before either branch, so the branch starts from the reset state. A
     * null filter, or an isRLUXTheme that is false or null, takes the default branch, since
     * Boolean.TRUE.equals treats null as false.
     */
    private void applyThemeFromFilter(final ISearchThemeOnFilter searchThemeOnFilter) {
        resetThemeBackground();
        if (searchThemeOnFilter != null && Boolean.TRUE.equals(searchThemeOnFilter.isRLUXTheme())) {
            // RLUX SRP
            recyclerView.setBackgroundColor(getResources().getColor(
                    R.color.rds_bluegray_100, null));
            if (emptyStateView != null) {
                emptyStateView.setBackgroundColor(getResources().getColor(
                        R.color.rds_bluegray_1000, null
                ));
            }

            if (bottomDividerView != null) {
                bottomDividerView.setBackgroundColor(getResources().getColor(
                        R.color.rds_bluegray_1000, null));
                serviceShortcutBehavior.showBottomDivider(true);
            }

            // In RLUX mode the list starts at the top with no offset, while the default branch
            // reserves 44dp converted to pixels through appBarLayout2.
            updateTopOffset(0);
        } else {
            applyDefaultBackground(recyclerView);
            if (emptyStateView != null) {
                emptyStateView.setBackgroundColor(getResources().getColor(
                        R.color.rds_bluegray_200, null
                ));
            }

            // In the default theme the divider is switched off both in serviceShortcutBehavior and
            // by setting the view GONE, and it is recoloured to bluegray_200.
            if (bottomDividerView != null) {
                serviceShortcutBehavior.showBottomDivider(false);
                bottomDividerView.setBackgroundColor(getResources().getColor(
                        R.color.rds_bluegray_200, null
                ));
                bottomDividerView.setVisibility(View.GONE);
            }

            updateTopOffset(Dp.viewToPixels(appBarLayout2, 44));
        }
    }

    public void processSearchResult(Search search, String keyword, boolean mobileBannerAdVideoEnabled) {
        // A null search counts as organic. A non-null search counts as organic only if isOrganic
        // returns true, so a search whose isOrganic is false gives false.
        boolean isORSearch = (search == null || search.isOrganic());

        if (searchHomeView != null) {
            searchHomeView.setIsOrganic(isORSearch);
        }
        searchRedesignViewModel.setOrganicLaunch(isORSearch);

        // ViewModel로 검색 결과 전달
        if (searchRedesignViewModel != null) {
            // On this path the search, keyword and video flag go to the view model together. If
            // the view model is missing, the other branch records an availability event in its
            // place.
            searchRedesignViewModel.processSearch(search, keyword, mobileBannerAdVideoEnabled);
        } else {
            availabilityLogger.log(
                    "search", "SearchFragment", "srp", CspUnavailableEvent.Source.NATIVE,
                    CspUnavailableEvent.EventType.RENDER, "searchViewModelIsNull",
                    "searchViewModel is null", null, null
            );
        }

        // Three optional parameters are copied from the search in this fixed order: fashion visual
        // filter query, extra query params, previous search id. Each is applied only when the
        // search is non-null and the value is neither null nor blank, so an empty or
        // whitespace-only value leaves the view model's current parameter as it is.
        if (search != null && !StringExtentionsKt.nullOrBlank(search.getFashionVisualFilterQuery())) {
            searchRedesignViewModel.updateSearchResultParam(search.getFashionVisualFilterQuery());
        }

        if (search != null && !StringExtentionsKt.nullOrBlank(search.getExtraQueryParams())) {
            searchRedesignViewModel.updateSearchParam(search.getExtraQueryParams());
        }

        if (search != null && !StringExtentionsKt.nullOrBlank(search.getPreviousSearchId())) {
            searchRedesignViewModel.setSearchLinkParam(search.getPreviousSearchId());
        }
    }

    /**
     * Without a host activity, or when its intent has no "uiqQuery" extra, nothing happens.
     * Otherwise the extra must be an RdsTextViewVO, or the cast throws, and it becomes the search
     * bar hint under the "SearchHome" tag.
     */
    public void handleUiqQueryIntent() {
        Intent intent = null;
        if (getActivity() != null) {
            intent = getActivity().getIntent();
        }

        if (intent != null && intent.hasExtra("uiqQuery")) {
            applySearchBarHint((RdsTextViewVO) intent.getSerializableExtra("uiqQuery"), "SearchHome");
        }
    }

    /**
     * The filter can only be shown on a search home view that exists. If there is none, an
     * availability event is logged, nothing is shown, and nothing retries the call.
     */
    public void showPreSelectedFilter(PreSelectedFilter preSelectedFilter, String curKeyword) {
        if (searchHomeView != null) {
            searchHomeView.setPreSelectedFilter(preSelectedFilter, curKeyword);
        } else {
            availabilityLogger.log(
                    "searchHome", "SearchFragment", "searchHome", CspUnavailableEvent.Source.NATIVE,
                    CspUnavailableEvent.EventType.RENDER, "searchHomeNotInitialized",
                    "Initialize Error: searchHomeView is null", null, null
            );
        }
    }

    /**
     * The component id is set before the home view becomes visible. A null keyword leaves the
     * search bar text as it is, but an empty string still updates it.
     */
    public void showSearchHome(String autoCompleteComponentId, PreSelectedFilter preSelectedFilter, String keyword) {
        if (searchHomeView != null) {
            searchHomeView.setComponentId(autoCompleteComponentId);
            searchHomeView.setVisibility(View.VISIBLE);
        }

        if (keyword != null) {
            updateSearchBarKeyword(keyword, true);
        }

        // The bottom nudge is hidden both directly on its view, when present, and through
        // hideBottomNudging, so the second call still runs when the view is null.
        if (bottomNudgingView != null) {
            bottomNudgingView.hideBottomNudgingView(false);
        }
        hideBottomNudging(false);

        // Both font scales are logged as strings; a scale of 1.0 becomes "1.0".
        SearchLogger.logSearchHomeImpression(preSelectedFilter, String.valueOf(fontScaleInfoProvider.getFontScale()), String.valueOf(fontScaleInfoProvider.getSystemFontScale()));
    }

    /**
     * When the coordinator layout is missing, a NullPointerException is sent to Crashlytics as a
     * record only, not thrown, and no snack bar is built. Otherwise the snack bar is anchored to
     * tabMenu2. It is shown only for a non-empty message, so a null or empty message builds it
     * without showing it.
     */
    public void showSnackBar8(String msg, Integer filter, LoggingVO loggingVO) {
        if (coordinatorLayout == null) {
            crashlyticsWrapper.logException(new NullPointerException("showSnackBar coordinatorlayout null"));
            return;
        }
        SnackBar snackBar = SnackBar.Companion.make(coordinatorLayout, tabMenu2);
        if (msg != null && !msg.isEmpty()) {
            snackBar.withText(msg);
            // The Integer argument becomes the snack bar icon when present. When it is null, the
            // snack bar shows text only.
            if (filter != null) {
                snackBar.withIcon(filter, null);
            }
            snackBar.show();
        }
    }
}
