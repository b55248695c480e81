/*
 * Fragment-side helpers for the search screen: they fill an ad banner's bottom text, badge and
 * rating, wire the search bar's listeners, and open bottom sheets, snackbars and a full-screen
 * loading overlay. Factory methods wrap fields and lambdas into proxies, navigators and
 * controllers that list widgets call back into. The static access and From methods forward to
 * private or instance methods so code outside the class can reach them. Most helpers read fields
 * that none of these methods assign, such as refreshButton, bannerContainer and nudgeContainer, so
 * those fields must be set before the helpers run.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ViewToggleable;
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.WishBottomSheetFragmentActionHandler;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.fragment.CartAddableBottomSheet;
import com.telvilia.mobile.commonui.fragment.WishBottomSheetFragment;
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.CommonBottomSheetFragment;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.util.DisplayUtil;
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.FlushOnPageExitEventModelProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductCompareStateProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIControllerImpl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TooltipManagerUIController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TooltipManagerUIControllerImpl;
import com.telvilia.mobile.commonui.widget.header.BaseRdsWhiteSearchBar;
import com.telvilia.mobile.commonui.widget.header.RdsWhiteSearchHomeCartTypeWithRlux;
import com.telvilia.mobile.commonui.widget.reco.RecoLoggingHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil;
import com.telvilia.mobile.domain.sdp.interfaces.widget.wowloading.WowCompleteLoadingFragmentBuilder;
import com.telvilia.mobile.domain.sdp.interfaces.widget.wowloading.WowCompleteLoadingFragmentCallback;
import com.telvilia.mobile.domain.search.common.deeplink.ImageSearchIntentBuilder;
import com.telvilia.mobile.domain.search.data.repository.contract.comparison.ComparisonStateRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.features.SearchResultPageFeatures;
import com.telvilia.mobile.domain.search.monitoring.logger.ProductCarouselLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.SearchExitMethodTracker;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchLatencyAddImageLoadTrackerInteractor;
import com.telvilia.mobile.domain.search.presentation.event.AddToCartUIEvent;
import com.telvilia.mobile.domain.search.presentation.event.ContributionAction;
import com.telvilia.mobile.domain.search.presentation.resource.SearchStringResources;
import com.telvilia.mobile.domain.search.presentation.resource.SearchStrings;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.CompareProductProxy;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.CompareProductProxyImpl;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ProductBannerNavigator;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ProductBannerNavigatorImpl;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ProductCompareStateProxyImpl;
import com.telvilia.mobile.domain.search.presentation.view.bottomsheet.SimilarProductFullScreenBottomSheetFragment;
import com.telvilia.mobile.domain.search.presentation.view.filter.ExposeShortcutBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.ResultShortcutBehavior;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.SearchHomeView;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.AdSmallBanner;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.GridContents;
import com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart.AddToCartViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.SearchAutoCompleteViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel;
import com.telvilia.mobile.domain.search.presentation.viewstate.ReviewDialogViewState;
import com.telvilia.mobile.domain.search.util.ClickedView;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.units.SnackBar;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Timer;

import javax.inject.Provider;
import kotlin.Unit;

@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment implements SearchContract.Fragment, SearchPageDataProvider, AdsSnackBarListener,
        DefaultTabPopulator, TabListScrollPositionListener, TabListNumVisibleItemsHandler, OpenBottomSheetActionProcessor,
        CartTooltipMvpView, SeeMoreActionListener {

    /**
     * resetShortcuts reads this field and exposeShortcutBehavior through local copies and skips
     * either one when it is null.
     */
    ResultShortcutBehavior resultShortcutBehavior;
    BasicNavigator basicNavigator;
    ExposeShortcutBehavior exposeShortcutBehavior;
    private Timer timer;
    private SearchRedesignViewModel searchRedesignViewModel;
    private SearchAutoCompleteViewModel autoCompleteViewModel;
    WishBottomSheetFragmentActionHandler wishBottomSheetActionHandler;
    private AddToCartViewModel addToCartViewModel;
    /**
     * bindRefreshButtonText and setRefreshButtonVisible use this button without a null check, so
     * it must be bound to a view before either runs.
     */
    private TextView refreshButton;
    private AdSmallBanner adSmallBanner;
    LayoutMapConfigurationStore layoutMapConfigurationStore;
    SearchLatencyAddImageLoadTrackerInteractor latencyTrackerInteractor;
    SearchStringResources searchStringResources;
    FilterViewController filterViewController;
    SearchFilterRepository searchFilterRepository;
    SearchTrackingLogger searchTrackingLogger;
    ComparisonStateRepository comparisonStateRepository;
    ProductCarouselLogger productCarouselLogger;
    private ViewGroup shortcutContainer;
    TooltipManager tooltipManager;
    private ViewGroup contentContainer;
    ApplicationThemeProvider applicationThemeProvider;
    private ViewGroup nudgeContainer;
    private ViewGroup bannerContainer;
    MyCoupangIntentUtil myCoupangIntentUtil;
    RecoLoggingHelper recoLoggingHelper;
    /**
     * onImageSearchClicked calls get() on each click and configures the returned builder with the
     * current screen name before starting it.
     */
    Provider<ImageSearchIntentBuilder> fourthProvider;
    private ModularWidgetFactory modularWidgetFactory;
    private ViewGroup bottomNudgeContainer;
    SearchExitMethodTracker exitMethodTracker;
    WowCompleteLoadingFragmentBuilder wowCompleteLoadingFragmentBuilder;
    private TabMenu tabMenu;
    /**
     * onSimilarProductBottomSheetDismissed sets this reference back to null after notifying the
     * view model.
     */
    private SimilarProductFullScreenBottomSheetFragment similarProductBottomSheet;
    private RecyclerView recyclerView;
    SearchAnimationCoordinator animationCoordinator;
    private LinearLayoutManager linearLayoutManager;
    private AutoCompleteEventListener autoCompleteEventListener;
    private SearchHomeView searchHomeView;
    private View resultShortcutView;
    private View exposeShortcutView;
    private final ProductVitaminProxy productVitaminProxy;
    /**
     * configureSearchBar registers this watcher on every search bar it configures.
     */
    private final TextWatcher searchTextWatcher;

    /**
     * The banner text is added only when the "promiseDeliveryDate" flag is true (an absent key
     * reads as false) and a non-null spannable comes out of the delivery text. Otherwise the
     * banner's bottom slot is left as it was.
     */
    private void bindPromiseDelivery(AdSmallBanner banner, DisplayItemData data) {
        boolean showPromiseDeliveryDate = data.getBoolean("promiseDeliveryDate", false);
        SpannableString promiseDeliveryText = SpannedUtil.createSpannable(getContext(), data.getPromiseDeliveryText());
        if (showPromiseDeliveryDate && promiseDeliveryText != null) {
            banner.addText(GridContents.Bottom, promiseDeliveryText);
        }
    }

    /**
     * The isAdded and activity checks avoid showing the sheet from a detached fragment. The action
     * handler is set before show(), so it is already in place when the sheet first calls back. The
     * sheet goes to the activity's fragment manager under a fixed tag.
     */
    private void showWishBottomSheet() {
        if (isAdded() && getActivity() != null) {
            WishBottomSheetFragment fragment = WishBottomSheetFragment.Companion.newInstance();
            fragment.setActionHandler(wishBottomSheetActionHandler);
            fragment.show(getActivity().getSupportFragmentManager(), "NEW_SEASON_BOTTOM_SHEET");
        }
    }

    /**
     * A static bridge that lets outside code trigger component logging on a given fragment
     * instance.
     */
    static void accessTrackComponentLogging(SearchFragment fragment, LoggingVO vo, boolean flag) {
        fragment.trackComponentLogging(vo, flag);
    }

    /**
     * The same label feeds impression logging, click logging and the image search source type, so
     * all three always agree for one screen state.
     */
    private String getScreenName(boolean isSearchHome) {
        return isSearchHome ? "Search Home" : "SRP";
    }

    /**
     * Elements are copied into target before source is emptied. Both lists are raw, so element
     * types are not checked here.
     */
    private void moveAllItems(List target, List source) {
        target.addAll(source);
        source.clear();
    }

    /**
     * The snackbar shows the event's message with an action labelled moveText. Tapping the action
     * calls onAddToCartConfirmed, which sends a null add-to-cart action to the view model. The
     * Kotlin callback receives null rather than Unit.INSTANCE.
     */
    private Unit showMoveSnackBar(AddToCartUIEvent.RefreshQuantityAndShowSnackBarInBottomSheet event, String moveText, SnackBar snackBar) {
        snackBar.withText(event.getMessage())
                .withAction(moveText, view -> onAddToCartConfirmed(view)).show();
        return null;
    }

    /**
     * An adapter that lets a Kotlin callback returning Unit hand a loaded ad template to
     * bindAdSmallBanner.
     */
    private Unit onAdBannerLoaded(final DynamicTemplateEntity dynamicTemplateEntity) {
        bindAdSmallBanner(dynamicTemplateEntity);
        return null;
    }

    /**
     * The navigator receives a lambda, so a banner click is routed back into this fragment's
     * moveBannerToDetailPage together with the clicked view and item.
     */
    private ProductBannerNavigator createProductBannerNavigator() {
        return new ProductBannerNavigatorImpl((clickedView, item) -> moveBannerToDetailPage(clickedView, item));
    }

    /**
     * The strategy is a single-method type satisfied by the isFeatureDisabled method reference. No
     * instance state is captured.
     */
    private static WidgetImpressionStrategy createImpressionStrategy() {
        return SearchFragment::isFeatureDisabled;
    }

    /**
     * The click is logged with null arguments before navigation, so the log is sent even if
     * moveToCart leaves the screen.
     */
    private void onGoToCartClicked(final View view) {
        searchTrackingLogger.logAddToCartMessageGoToCartClick(null, null);
        moveToCart();
    }

    /**
     * Rating and count are both set, or neither is set, depending only on whether the count string
     * is non-empty. They are written to the adSmallBanner field, not to a banner passed in.
     */
    private void bindRatingInfo(DisplayItemData data, GridContents gridContent) {
        if (StringUtil.isNotEmpty(data.getRatingCount())) {
            adSmallBanner.setRating(gridContent, data.getRating());
            adSmallBanner.setRatingCount(gridContent, data.getRatingCount());
        }
    }

    /**
     * The fragment returns early unless the activity exists and is not finishing. The tag lookup
     * stops a second overlay from stacking when one is already shown. The overlay is added over
     * android.R.id.content and pushed onto the back stack, so the back button pops it.
     */
    private void showWowCompleteLoading(WebEvent event) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity().getSupportFragmentManager().findFragmentByTag("WowCompleteLoadingFragment") != null) {
                return;
            }

            Fragment fragment = wowCompleteLoadingFragmentBuilder.createFragment(event.getParameters(), new WowCompleteLoadingFragmentCallback() {
                @Override
                public void onBack() {
                    // Backing out of the overlay reloads search results with refresh.
                    getSearchViewModel(SearchFragment.this).reloadSearchWithRefresh();
                }

                @Override
                public void onTimeout() {
                    // A timeout is recorded first and then triggers the same reload as onBack.
                    onWowLoadingTimeout(SearchFragment.this);
                    getSearchViewModel(SearchFragment.this).reloadSearchWithRefresh();
                }

                @Override
                public void onWowStatusSynced(Map params) {
                    // Map.get returns null when the key is absent, and that null is passed on. A
                    // non-String value would fail the cast with ClassCastException.
                    String reloadAfterAction = (String) params.get("reloadAfterAction");
                    getSearchViewModel(SearchFragment.this).applyWebRefreshParams(reloadAfterAction);
                }
            });

            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment, "WowCompleteLoadingFragment")
                    .addToBackStack("WowCompleteLoadingFragment")
                    .commit();
        }
    }

    /**
     * A static bridge that forwards a tab selection index to the instance handler.
     */
    static void accessOnTabSelected(SearchFragment fragment, int selectedTabIndex) {
        fragment.onTabSelected(selectedTabIndex);
    }

    /**
     * If the grid uses 6 columns, the default 6 makes an item full width, 3 puts two items in a
     * row and 2 puts three items in a row. A null entity gets 6. For a ViewToggleable entity, its
     * toggled view type is used in place of the common type. Triple grid is checked first, so a
     * type matching both checks gets 2.
     */
    private int spanSizeFor(CommonListEntity entity) {
        int spanSize = 6;
        if (entity != null) {
            CommonViewType viewType = entity instanceof ViewToggleable ? ((ViewToggleable) entity).toggleableViewType() : entity.getCommonViewType();
            if (CommonViewType.isTripleGridType(viewType)) {
                spanSize = 2;
            } else if (CommonViewType.isGridType(viewType)) {
                spanSize = 3;
            }
        }
        return spanSize;
    }

    /**
     * A null repository or a null shortcut-bar list becomes an empty list, giving false. Null bars
     * are skipped, and the stream stops at the first consolidated V4 bar.
     */
    private boolean hasConsolidatedFilterV4() {
        return Optional.ofNullable(searchFilterRepository)
                .map(SearchFilterRepository::getShortcutBars)
                .orElse(Collections.emptyList())
                .stream()
                .filter(Objects::nonNull)
                .anyMatch(FilterShortcutBar::isConsolidatedFilterV4);
    }

    /**
     * Both the clicked view and any context are ignored, and the view model gets a null action
     * argument.
     */
    private void onAddToCartConfirmed(final View view) {
        addToCartViewModel.onAddToCartAction(null);
    }

    /**
     * The action value is not inspected. Any contribution action clears contribution state.
     */
    private Unit onContributionAction(final ContributionAction action) {
        clearContribution2();
        return null;
    }

    private BasicNavigator getBasicNavigator() {
        return basicNavigator;
    }

    private TooltipManagerUIController createTooltipManagerController() {
        return new TooltipManagerUIControllerImpl(tooltipManager);
    }

    /**
     * The view model is notified before the reference is dropped, and the fragment's pointer to
     * the sheet is then null.
     */
    private Unit onSimilarProductBottomSheetDismissed() {
        searchRedesignViewModel.onBottomSheetDismissed();
        similarProductBottomSheet = null;
        return Unit.INSTANCE;
    }

    /**
     * Listener wiring depends on the theme check. Under the matching theme with the image search
     * entry flag on, impressions are logged, the icon is refreshed and the submit button may be
     * hooked. Otherwise only setOnSearchActionListener is attached. The listeners from the
     * editor-action line onward are set in both cases.
     */
    private void configureSearchBar(BaseRdsWhiteSearchBar searchBar) {
        searchBar.setCategoryBoxClickListener(view -> onCategoryBoxClicked(view));

        if (applicationThemeProvider.getTheme() == Theme.COUPANG && CommonABTestMap.isImageSearchEntrypointEnabled()) {
            // Visibility is read once here, so the logged screen name and the impression flag come
            // from the same state.
            boolean isSearchHome = isSearchHomeVisible();

            // 검색홈 또는 검색결과 화면 진입에서 이미지검색 아이콘 노출시 로깅
            logVisualSearchImpression(isSearchHome, getScreenName(isSearchHome));

            updateImageSearchIconAuto();

            // The submit button is rehooked only for this bar subtype, only when it has a button
            // and only when autoCompleteViewModel exists. Clicks go through ClickHookDispatcher
            // rather than a plain listener.
            if (searchBar instanceof RdsWhiteSearchHomeCartTypeWithRlux) {
                ImageButton imgBtn = searchBar.getButtonSearch();
                if (imgBtn != null && autoCompleteViewModel != null) {
                    ClickHookDispatcher.setOnClickListener(imgBtn, v -> onSearchBarSubmit(searchBar, v));
                }
            }
        } else {
            // In this branch the bar's own search action commits the text; the themed branch above
            // does not register this listener.
            searchBar.setOnSearchActionListener(view -> onSearchBarTextCommitted(searchBar, view));
        }

        // 텍스트 검색
        searchBar.setOnEditorActionListener((view, actionId, keyEvent) -> onSearchBarEditorAction(searchBar, view, actionId, keyEvent));
        searchBar.addTextWatcher(searchTextWatcher);
        searchBar.setOnBarClickListener(view -> onSearchBarClicked(searchBar, view));
        searchBar.setEditTextTouchListener((view, event) -> onSearchBarTouched(searchBar, view, event));
        searchBar.setOnCancelClickListener(view -> refreshAutoComplete(view));
    }

    /**
     * Nothing happens unless the A/B flag is on and both the coordinator and the list exist.
     */
    private void updateSequentialAnimation() {
        if (!CommonABTestMap.shouldAddSequentialAnimation()) return;
        if (animationCoordinator == null || recyclerView == null) return;

        // Fragment View가 존재하고 Lifecycle이 활성 상태일 때만 실행
        try {
            LifecycleOwner owner = getViewLifecycleOwner();
            if (owner != null && searchRedesignViewModel != null) {
                // The view lifecycle's scope is passed, so coroutine work the coordinator launches
                // there is cancelled when the fragment's view is destroyed, not only when the
                // fragment is.
                animationCoordinator.startSequentialAnimation(
                        recyclerView,
                        LifecycleOwnerKt.getLifecycleScope(owner),
                        searchRedesignViewModel.getAnimationTrigger()
                );
            }
        } catch (IllegalStateException e) {
            // Fragment View가 초기화되지 않은 경우 무시
        }
    }

    static void accessOnListScrolled(SearchFragment fragment, RecyclerView view, int dx, int dy) {
        fragment.onListScrolled(view, dx, dy);
    }

    /**
     * An empty string is returned when the interactor or its TTI logger is absent, so callers
     * always get a non-null id.
     */
    private String getTtiTraceId() {
        LatencyTrackerInteractor interactor = latencyTrackerInteractor;
        if (interactor != null && interactor.getTTILogger() != null) {
            return latencyTrackerInteractor.getTTILogger().getTraceId();
        }
        return "";
    }

    /**
     * Only the key-down half of an Enter press counts, so the matching key-up does not fire a
     * second submit. A null KeyEvent, which editor actions can supply, gives false.
     */
    private boolean isEnterKeyDown(KeyEvent keyEvent) {
        return keyEvent != null &&
                keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    private void onAddToCartClicked(final View view) {
        addToCartViewModel.onAddToCartAction(null);
    }

    /**
     * The product unit record is posted only when a category id exists. The URL is passed as is.
     */
    private Unit handleReviewDialogState(final ReviewDialogViewState reviewUiState) {
        if (reviewUiState.getCategoryId() != null) {
            postProductUnitRecord(reviewUiState.getUrl(), reviewUiState.getCategoryId());
        }
        return null;
    }

    /**
     * Passing getActivity as a method reference makes the controller resolve the activity when it
     * needs it, not when it is created.
     */
    private SponsoredBadgeUIController createSponsoredBadgeUIController() {
        return new SponsoredBadgeUIControllerImpl(this::getActivity);
    }

    /**
     * Flush-on-exit reads its enabled flag and add-to-cart aging from SearchResultPageFeatures on
     * every call. The domain is fixed to "Search", and no maximum purchase index is supplied.
     */
    private FlushOnPageExitEventModelProxy createFlushOnPageExitProxy() {
        return new FlushOnPageExitEventModelProxy() {
            @Override
            public boolean isFlushEnabled() {
                return SearchResultPageFeatures.INSTANCE.getFlushOnPageExitEnabled();
            }

            @Override
            public String getDomainName() {
                return "Search";
            }

            @Override
            public Integer getMaxPurchaseIndex() {
                return null;
            }

            @Override
            public Integer getAddToCartAging() {
                return SearchResultPageFeatures.INSTANCE.getFlushOnPageExitReportingAging();
            }
        };
    }

    /**
     * The wish list opens with the SRP source type, whatever screen state the fragment is in.
     */
    private Unit openWishList() {
        myCoupangIntentUtil.moveToWishListView(getActivity(), ProductWishListSourceType.SRP);
        return Unit.INSTANCE;
    }

    /**
     * The button text is replaced only when the converted spannable has text. An empty or null
     * attribute leaves the previous label.
     */
    private void bindRefreshButtonText(TextAttributeVO textAttributeVO) {
        SpannableString text = SpannedUtil.toSpannable(refreshButton.getContext(), textAttributeVO);
        if (StringUtil.hasText(text)) {
            refreshButton.setText(text);
        }
    }

    /**
     * The call is skipped unless the host activity is a SearchRedesignActivity.
     */
    private void markTouchLogPendingIfRedesign() {
        if (getActivity() instanceof SearchRedesignActivity) {
            ((SearchRedesignActivity) getActivity()).markTouchLogPending();
        }
    }

    static void accessShowDefaultBottomNudging(SearchFragment fragment) {
        fragment.showDefaultBottomNudging();
    }

    /**
     * The result is 0 when the fragment has no view, when the container is null, or before layout,
     * since getHeight is 0 until the view is laid out.
     */
    private int getContentContainerHeight() {
        if (getView() == null) {
            return 0;
        }
        if (contentContainer == null) {
            return 0;
        }

        return contentContainer.getHeight();
    }

    /**
     * Each link in the chain is null-checked, and calling equals on the literal keeps a null
     * selected service from throwing.
     */
    private boolean isRluxFilter(PreSelectedFilter filter) {
        return filter != null
                && filter.getCategoryVO() != null
                && filter.getCategoryVO().getSearchOption() != null
                && "RLUX".equals(filter.getCategoryVO().getSearchOption().getSelectedService());
    }

    /**
     * A margin of 0 clears any offset left from an earlier sticky header layout.
     */
    private void resetStickyHeaderMargin() {
        updateStickyHeaderMargin(0);
    }

    private Unit onScrollPositionReset() {
        resetScrollPosition();
        return null;
    }

    private ProductVitaminProxy getProductVitaminProxy() {
        return productVitaminProxy;
    }

    private ProductCompareStateProxy createProductCompareStateProxy() {
        return new ProductCompareStateProxyImpl(comparisonStateRepository);
    }

    /**
     * Impression tracking always runs. The bottom sheet reset runs only when its feature flag is
     * on and the view model exists.
     */
    private Unit onCarouselImpressionTracked() {
        productCarouselLogger.doImpressionTracking();
        if (SearchResultPageFeatures.INSTANCE.isBottomSheetResetEnabled()) {
            SearchRedesignViewModel viewModel = searchRedesignViewModel;
            if (viewModel != null) {
                viewModel.onBottomSheetDismissed();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Hiding is instant. Showing slides the button in from the bottom over 300 ms after a 750 ms
     * delay, and the animation restarts on each call with true.
     */
    private void setRefreshButtonVisible(boolean visible) {
        refreshButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.common_view_slide_in_from_bottom);
            animation.setDuration(300L);
            animation.setStartOffset(750L);
            refreshButton.startAnimation(animation);
        }
    }

    /**
     * Exactly one container is visible afterwards: true shows the banner container and false shows
     * the nudge container.
     */
    private void switchNudgeContainers(boolean displayMode) {
        if (displayMode) {
            bannerContainer.setVisibility(View.VISIBLE);
            nudgeContainer.setVisibility(View.GONE);
        } else {
            bannerContainer.setVisibility(View.GONE);
            nudgeContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A static bridge for showing a snackbar message through a given fragment.
     */
    static void accessShowSnackBarMessage(SearchFragment fragment, String message) {
        fragment.showSnackBarMessage(message);
    }

    /**
     * A height of 0 is returned when tabMenu or the context is missing, or when there are no
     * layout params to measure with.
     */
    private int getTabMenuHeight() {
        int tabMenuHeight = 0;
        if (tabMenu != null && getContext() != null) {
            // A non-zero laid-out height is used directly. Before layout the height is 0, so the
            // menu is measured instead.
            if (tabMenu.getHeight() > 0) {
                tabMenuHeight = tabMenu.getHeight();
            } else if (tabMenu.getLayoutParams() != null) {
                // The menu is measured at its fixed width when one is set and at full screen width
                // otherwise. The height is left unspecified so the measured height is the menu's
                // natural height.
                int tabMenuWidthSpec = tabMenu.getLayoutParams().width > 0
                        ? View.MeasureSpec.makeMeasureSpec(tabMenu.getLayoutParams().width, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(DisplayUtil.INSTANCE.getScreenWidth(getContext()), View.MeasureSpec.EXACTLY);
                tabMenu.measure(View.MeasureSpec.makeMeasureSpec(tabMenuWidthSpec, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                tabMenuHeight = tabMenu.getMeasuredHeight();
            }
        }
        return tabMenuHeight;
    }

    private boolean isSearchHomeVisible() {
        return searchHomeView != null && searchHomeView.getVisibility() == View.VISIBLE;
    }

    /**
     * The Boolean argument is ignored. Every layout change, shown or hidden, schedules the margin
     * reset.
     */
    private Unit onSearchHomeLayoutChanged(Boolean visible) {
        // 상단 고정 영역이 변경되면 하단 영역의 top margin을 다시 설정하기 위해,
        // view가 drawing이 끝난 이후에 실행되도록 post
        bottomNudgeContainer.post(() -> resetStickyHeaderMargin());
        return Unit.INSTANCE;
    }

    /**
     * The list refresh is scheduled first. Each behavior returns the shortcut view that is now
     * current, and storing it back means the next reset replaces that view rather than a stale
     * one.
     */
    private Unit resetShortcuts() {
        scheduleRecyclerViewRefresh();
        ResultShortcutBehavior resultBehavior = resultShortcutBehavior;
        if (resultBehavior != null) {
            resultShortcutView = resultBehavior.resetResultShortcut(shortcutContainer, resultShortcutView);
        }
        ExposeShortcutBehavior exposeBehavior = exposeShortcutBehavior;
        if (exposeBehavior != null) {
            exposeShortcutView = exposeBehavior.resetShortcut(shortcutContainer, exposeShortcutView);
        }
        return null;
    }

    /**
     * The click is logged with true for the expanded-view flag before the detail page is opened.
     */
    private Unit onCompareProductClicked(ClickedView clickedView, ProductVitaminEntity item) {
        searchTrackingLogger.logExpandedViewClick(item, true);
        searchRedesignViewModel.openProductDetail(clickedView, item);
        return Unit.INSTANCE;
    }

    private RecoLoggingHelper getRecoLoggingHelper() {
        return recoLoggingHelper;
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached, so this is
     * meant only for clicks on an attached fragment.
     */
    private void onImageSearchClicked(View view) {
        boolean isSearchHome = isSearchHomeVisible();
        String screenName = getScreenName(isSearchHome);
        logVisualSearchClick(isSearchHome, screenName);
        fourthProvider.get().setSourceType(screenName).start(requireContext());
    }

    /**
     * The badge is set only when the "shippingBadge" flag is true, and a missing key counts as
     * false.
     */
    private void bindShippingBadge(AdSmallBanner banner, DisplayItemData dataModel) {
        if (dataModel.getBoolean("shippingBadge", false)) {
            banner.setBadge(GridContents.Bottom, dataModel.getShippingBadge());
        }
    }

    /**
     * This is the AUTO variant of the icon update and the one configureSearchBar uses.
     */
    private void updateImageSearchIconAuto() {
        updateImageSearchIcon(ImageSearchIconAction.AUTO);
    }

    /**
     * A static bridge so outside code can re-run the sequential animation check.
     */
    static void updateSequentialAnimationFrom(SearchFragment fragment) {
        fragment.updateSequentialAnimation();
    }

    /**
     * Nothing happens without an activity. The bottom sheet is found by the tag the event carries.
     */
    private void refreshQuantityInBottomSheet(final AddToCartUIEvent.RefreshQuantityAndShowSnackBarInBottomSheet event) {
        if (getActivity() != null) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(event.getBottomSheetTag());
            // Click logs are sent even when no fragment with that tag is found.
            ComponentLogFacade.sendClickLogs(event.getAddToCartInfo().getLogging());
            // The two instanceof checks are independent, so one sheet can both refresh its item
            // and show the snackbar.
            if (fragment instanceof CartAddableBottomSheet) {
                ((CartAddableBottomSheet) fragment).refreshSingleItem(event.getEntity());
            }

            if (fragment instanceof CommonBottomSheetFragment) {
                CommonBottomSheetFragment commonBottomSheet = (CommonBottomSheetFragment) fragment;
                // The action label falls back to an empty string when string resources are
                // unavailable.
                String moveText = searchStringResources != null ? searchStringResources.getString(SearchStrings.MOVE) : "";
                commonBottomSheet.withSnackBar(snackBar -> showMoveSnackBar(event, moveText, snackBar));
            }
        }
    }

    /**
     * Any one of three conditions makes the fragment unusable: not added, detached, or no
     * activity.
     */
    private boolean isFragmentUnavailable() {
        return !isAdded() || isDetached() || getActivity() == null;
    }

    /**
     * The lookup is delegated to layoutMapConfigurationStore and needs that store to be set.
     */
    private LegoPieceVO getLegoConfiguration(SubViewType pieceViewType) {
        return layoutMapConfigurationStore.getConfiguration(pieceViewType);
    }

    /**
     * Wraps the handler so Kotlin callers get Unit.INSTANCE back.
     */
    private Unit onAddToCartEvent(AddToCartUIEvent event) {
        handleAddToCartEvent(event);
        return Unit.INSTANCE;
    }

    /**
     * The proxy's click callback is routed to onCompareProductClicked, which logs the click and
     * then opens the detail page.
     */
    private CompareProductProxy createCompareProductProxy() {
        return new CompareProductProxyImpl((clickedView, item) -> onCompareProductClicked(clickedView, item));
    }

    /**
     * This jumps straight to position 0 without a smooth scroll, and recyclerView must already be
     * set.
     */
    private void scrollListToTop() {
        recyclerView.scrollToPosition(0);
    }
}
