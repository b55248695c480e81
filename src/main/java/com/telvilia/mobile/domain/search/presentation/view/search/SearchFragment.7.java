/*
 * This is part of the search results fragment. It binds server-driven flex box bars to the top and
 * bottom of the result list, keeps the list's top padding in step with the top bar's measured
 * height, and shows add-to-cart, wishlist and message snackbars anchored to the tab menu. It also
 * logs widget and visual search impressions and clicks, and scrolls or expands items in the
 * RecyclerView. Many handlers return kotlin Unit so they can be passed as Kotlin function
 * callbacks. View fields are looked up in setup methods such as bindSnackBarContainers and
 * setupStatusViews, and handlers that dereference them without a null check need that setup to
 * have run first.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.OptionTableReplaceCartVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType;
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.schema.VisualSearchEntryClick;
import com.telvilia.mobile.common.logger.schema.VisualSearchEntryImpression;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.di.ScopedModuleProvider;
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLogger;
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider;
import com.telvilia.mobile.commonui.widget.CommonErrorView;
import com.telvilia.mobile.commonui.widget.Expandable;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdultImageOptInProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigatorImpl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigatorImpl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ReplaceProductUnitProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.ReviewBottomDialogHandler;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.SearchExitMethodTracker;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.presentation.event.AddToCartUIEvent;
import com.telvilia.mobile.domain.search.presentation.resource.SearchStringResources;
import com.telvilia.mobile.domain.search.presentation.resource.SearchStrings;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.SearchListItemEntityScopedModuleImpl;
import com.telvilia.mobile.domain.search.presentation.view.actionhandler.SearchActionHandlerService;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.AdSmallBanner;
import com.telvilia.mobile.domain.search.presentation.view.widget.nohit.NoHitView;
import com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart.AddToCartViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel;
import com.telvilia.mobile.domain.search.presentation.viewstate.ProductSurveyDialogViewState;
import com.telvilia.mobile.domain.search.util.Either;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.rds.extension.OnClickListener;
import com.telvilia.mobile.rds.extension.SnackBarUtil;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider;
import com.telvilia.mobile.rds.extension.service.RdsServicesKt;
import com.telvilia.mobile.rds.units.SnackBar;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;
import kotlin.Unit;

/**
 * The class implements several callback interfaces, so it can hand itself to collaborators as the
 * listener; setupSearchTabs, for example, passes this three times to SrpViewPagerAdapter.
 */
@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment implements SearchContract.Fragment, SearchPageDataProvider,
        AdsSnackBarListener, DefaultTabPopulator, TabListScrollPositionListener, TabListNumVisibleItemsHandler,
        OpenBottomSheetActionProcessor, CartTooltipMvpView, SeeMoreActionListener {

    private LinearLayoutManager linearLayoutManager;
    /**
     * No method here assigns these package-private fields. Some callers, such as
     * handleOpenPacEvent and resolveSearchString, null-check searchStringResources, while others,
     * such as createImageLoadRequesterProxy, use their field directly.
     */
    SearchStringResources searchStringResources;
    GlobalDispatcher globalDispatcher;
    ImageLoadRequester imageLoadRequester;
    SearchAnimationCoordinator animationCoordinator;
    SearchTrackingLogger searchTrackingLogger;
    SearchExitMethodTracker exitMethodTracker;
    CartTooltipWrapper cartTooltipWrapper;
    ViewableImpressionLogManager viewableImpressionLogManager;
    ProductUnitImpressionLogger productUnitImpressionLogger;
    private SearchRedesignViewModel searchRedesignViewModel;
    MyCoupangIntentUtil myCoupangIntentUtil;
    /**
     * showOneClickReviewNudge asks this provider for a handler on every call and keeps the latest
     * one in reviewBottomDialogHandler.
     */
    Provider<ReviewBottomDialogHandler> dataProvider;
    private ReviewBottomDialogHandler reviewBottomDialogHandler;
    CrashlyticsWrapper crashlyticsWrapper;

    SchemeHandler schemeHandler;

    /**
     * Registered under RDS_SERVICE_ACTION_HANDLE in both flex box bindings, so actions raised by
     * the bound components are routed to this service.
     */
    private final SearchActionHandlerService actionHandlerService;
    private ModularWidgetFactory modularWidgetFactory;
    /**
     * Top bar; applyTopPadding uses its measured height as the list's top padding while it is
     * VISIBLE.
     */
    FlexboxLayout flexboxLayout;
    private TabMenu tabMenu;

    /**
     * Bottom bar; applyBottomFlexBox makes it VISIBLE when an event carries content and GONE when
     * it does not.
     */
    FlexboxLayout flexboxLayout2;
    /**
     * Anchor view for the message and wishlist snackbars.
     */
    private TabMenu tabMenu2;
    /**
     * Assigned only when the layout contains top_snack_bar_container; otherwise it keeps its
     * earlier value.
     */
    private CoordinatorLayout secondaryCoordinatorLayout;
    private AppBarLayout appBarLayout;
    private View appBarLayout2;
    /**
     * Parent view for the ad banner; setupBanner reads its context, so it must be bound before
     * that call.
     */
    private ViewGroup nudgeContainer;

    /**
     * Host for snackbars and the review nudge; those paths check it for null before use.
     */
    private CoordinatorLayout coordinatorLayout;
    private AdSmallBanner adSmallBanner;
    private RecyclerView recyclerView;
    private CommonListAdapter commonListAdapter;
    private View contentView;
    private View dimView;
    private CommonErrorView errorView;
    private NoHitView noHitView;
    private ModularWidget modularWidget2;
    private AddToCartViewModel addToCartViewModel;
    private ViewPager2 viewPager;
    private SrpViewPagerAdapter srpViewPagerAdapter;
    private final AdultImageOptInProxy adultImageOptInProxy;
    private final TooltipStateProxy tooltipStateProxy;

    private TooltipStateProxy getTooltipStateProxy() {
        return tooltipStateProxy;
    }

    /**
     * Shows nothing on a product page. isProductPage must be non-null, because the negation
     * unboxes it. The action label stays an empty string when the event has no action. The whole
     * message is skipped when searchStringResources is null. The message text comes from
     * resolveSearchString, which prefers the event's own message over its default.
     */
    private Unit handleOpenPacEvent(AddToCartUIEvent.OpenPac event, Boolean isProductPage) {
        if (!isProductPage) {
            String action = "";
            SearchStringResources resources = searchStringResources;
            if (resources != null) {
                if (event.getAction() != null) {
                    action = resources.getString(event.getAction());
                }

                showAddCartMessage(resolveSearchString(event.getMessage(), event.getDefaultMessage()), action, event.getLogging());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses getContent rather than getContentIfNotHandled, so the top bar is rebound on every
     * delivery of the same event. The bottom bar, by contrast, depends on getContentIfNotHandled.
     */
    private void applyFlexBoxFromEvent(Event<FlexBoxVO> flexBoxVOEvent) {
        if (flexBoxVOEvent != null && flexboxLayout != null) {
            FlexBoxVO flexBoxVO = flexBoxVOEvent.getContent();
            // A new service provider is built for each bind and carries only the action handler.
            RdsCustomExtensionServiceProvider provider = new RdsCustomExtensionServiceProvider();
            provider.putService(RdsServicesKt.RDS_SERVICE_ACTION_HANDLE, actionHandlerService);

            DynamicFlexBoxExtensionKt.bindDataModelWithProcessor(
                    flexboxLayout,
                    flexBoxVO,
                    true,
                    null,
                    null,
                    null,
                    null,
                    provider
            );
        }
        // This runs even when the event is null, as long as the top bar exists. Posting defers
        // updateListPadding until after the pending layout pass.
        if (flexboxLayout != null) {
            flexboxLayout.post(() -> SearchFragment.this.updateListPadding());
        }
    }

    /**
     * When getContentIfNotHandled yields null, the bottom bar is hidden instead of rebound. The
     * posted padding update afterwards reads the top bar, not this one.
     */
    private void applyBottomFlexBox(Event<FlexBoxVO> flexBoxVOEvent) {
        if (flexBoxVOEvent != null && flexboxLayout2 != null) {

            FlexBoxVO flexBoxVO = flexBoxVOEvent.getContentIfNotHandled();

            if(flexBoxVO != null){
                RdsCustomExtensionServiceProvider provider = new RdsCustomExtensionServiceProvider();
                provider.putService(RdsServicesKt.RDS_SERVICE_ACTION_HANDLE, actionHandlerService);
                DynamicFlexBoxExtensionKt.bindDataModelWithOptions(
                        flexboxLayout2,
                        flexBoxVO,
                        true,
                        null,
                        null,
                        null,
                        null,
                        provider,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        null,
                        true,
                        false,
                        null,
                        null,
                        true
                );
                flexboxLayout2.setVisibility(View.VISIBLE);
            }else{
                flexboxLayout2.setVisibility(View.GONE);
            }
        }

        if (flexboxLayout != null) {
            // 아직 height가 계산되지 않은 상태일 수 있으므로 post로 안전하게 처리
            flexboxLayout.post(() -> SearchFragment.this.applyTopPadding());
        }
    }

    /**
     * Looks up RdsMVVMProvider through a ScopedModuleProvider built on this fragment. If no
     * provider is found, the cart operation subscription is skipped without error.
     * searchRedesignViewModel must already be set.
     */
    private void bindCartOperationResult(){
        RdsMVVMProvider provider = (RdsMVVMProvider) new ScopedModuleProvider(this).get(RdsMVVMProvider.class);
        if(provider != null){
            this.searchRedesignViewModel.subscribeCartOperation(
                    provider.getUseCasesModule().getCartUseCases().getGetCartOperationResultUseCase());
        }
    }

    private CommonViewHolder createCommonViewHolder(ViewGroup parent) {
        return DefaultCommonViewHolder.create(flexboxLayout2);
    }

    private AdultImageOptInProxy getAdultImageOptInProxy() {
        return adultImageOptInProxy;
    }

    /**
     * Per-section impression logs take precedence. For example, a widget with three section logs
     * sends three exposure calls and no widget-level log. Only a null or empty section list falls
     * back to the single widget-level log. After logging, the no-hit view is swapped for the
     * widget, so both views must be bound.
     */
    private Unit logWidgetImpressions(ModularWidgetEntity modularWidgetEntity) {
        List<LoggingVO> list = modularWidgetEntity.getImpressionSectionsLoggingVO();
        if (list == null || list.isEmpty()) {
            ComponentLogFacade.sendExposureLogs(modularWidgetEntity.getImpressionLoggingVO());
        } else {
            for (LoggingVO loggingVO : list) {
                ComponentLogFacade.sendExposureLogs(loggingVO);
            }
        }

        noHitView.setVisibility(View.GONE);
        modularWidget2.setVisibility(View.VISIBLE);

        return Unit.INSTANCE;
    }

    private ListItemEntityNavigator createListItemEntityNavigator() {
        // getContext is passed as a method reference, so the context is read each time the
        // navigator needs it rather than captured now.
        return new SearchListItemEntityScopedModuleImpl(searchRedesignViewModel, exitMethodTracker, this::getContext);
    }

    /**
     * As with the list item navigator, the activity is supplied lazily through getActivity instead
     * of being captured at creation.
     */
    private ProductVitaminNavigator createProductVitaminNavigator() {
        SchemeHandler handler = schemeHandler;
        return new ProductVitaminNavigatorImpl(this::getActivity, handler, globalDispatcher) {
        };
    }

    private ProductUnitImpressionLogger getProductUnitImpressionLogger() {
        return productUnitImpressionLogger;
    }

    private Unit handleMapEvent(Map listItemEntityViewHolder) {
        addEntityViewHolders(listItemEntityViewHolder);
        return null;
    }

    private Unit handleProductGroupEvent(MixedProductGroupEntity listItemData) {
        showProductComparisonBottomSheet(listItemData);
        return null;
    }

    /**
     * Forwards the click's logging data to the add-to-cart view model.
     */
    private Unit handleAddToCartAction(LoggingVO loggingVO) {
        addToCartViewModel.onAddToCartAction(loggingVO);
        return Unit.INSTANCE;
    }

    /**
     * The caller tag is set before replaceCart so that the view model holds this tag when the
     * replace call runs.
     */
    private Unit handleReplaceCartResult(Either either, OptionTableReplaceCartVO replaceCartVO,
                                         ListAddToCartVO data) {
        addToCartViewModel.setCallerTag("OptionTableBottomSheetFragmentV3.ReplaceCartCallback");
        addToCartViewModel.replaceCart(replaceCartVO, data, either);
        return Unit.INSTANCE;
    }

    private Unit handleReloadEvent(Boolean isAsync) {
        requestNotifyLazyItems();
        return null;
    }

    private ReplaceProductUnitProxy createReplaceProductUnitProxy() {
        return new CommonReplaceProductUnitProxy(SearchFragment.this);
    }

    /**
     * Wraps imageLoadRequester, which must be assigned before this is called.
     */
    private InjectedImageLoadRequesterProxy createImageLoadRequesterProxy() {
        return new InjectedImageLoadRequesterProxyImpl(imageLoadRequester);
    }

    /**
     * Returns early when there is no coordinator layout or no order id. init must run before
     * requestOneClickApiAndShow, because it gives the handler its host layout and nudge type.
     */
    private void showOneClickReviewNudge(String orderId, long orderedAt) {
        if (coordinatorLayout == null || orderId == null) {
            return;
        }

        reviewBottomDialogHandler = dataProvider.get();
        reviewBottomDialogHandler.init(coordinatorLayout, ReviewConstants.ReviewNudgeType.ONE_CLICK_NUDGE);
        reviewBottomDialogHandler.requestOneClickApiAndShow(orderId, orderedAt);
    }

    /**
     * The package-private static accessors below take an instance and return its private state or
     * call its methods for code elsewhere in the package.
     */
    static View getSecondaryView(SearchFragment searchFragment) {
        return searchFragment.appBarLayout2;
    }

    static RecyclerView getRecyclerView(SearchFragment searchFragment) {
        return searchFragment.recyclerView;
    }

    static SearchRedesignViewModel getSearchViewModel(SearchFragment searchFragment) {
        return searchFragment.searchRedesignViewModel;
    }

    /**
     * Returns the fragment's tab menu height.
     */
    static int getVisibleItemCount(SearchFragment searchFragment) {
        return searchFragment.getTabMenuHeight();
    }

    /**
     * appBarLayout must be bound; expandAppBar runs on the app bar's message queue, after work
     * already queued there.
     */
    private void postScrollStateCheck() {
        appBarLayout.post(() -> SearchFragment.this.expandAppBar());
    }

    static void runPendingLayoutUpdate(SearchFragment searchFragment) {
        searchFragment.requestRefresh();
    }

    /**
     * Shows the tab container and builds a new adapter on every call. Swipe input is turned off,
     * and the items are submitted only after the adapter is attached to the pager.
     */
    private void setupSearchTabs(View view, List items) {
        ViewGroup container = view.findViewById(com.telvilia.mobile.domain.search.R.id.search_tab_container);
        container.setVisibility(View.VISIBLE);
        viewPager = view.findViewById(com.telvilia.mobile.domain.search.R.id.search_tab_pager);
        srpViewPagerAdapter = new SrpViewPagerAdapter(this, this, this);
        viewPager.setUserInputEnabled(false); // Set to true if you want swipe navigation
        viewPager.setAdapter(srpViewPagerAdapter);
        srpViewPagerAdapter.submitList(items);
    }

    /**
     * Converts 5 dp with Dp.convertToPixels for the current context and changes only the bottom
     * margin of the given params.
     */
    private void applyBottomMargin2(ViewGroup.MarginLayoutParams params) {
        int marginDp = 5;
        int marginPx = Dp.convertToPixels(getContext(), marginDp);
        params.bottomMargin = marginPx;
    }

    /**
     * FragmentActivity is itself a LifecycleOwner, so this returns null only while getActivity is
     * null, that is, when the fragment is not attached.
     */
    private LifecycleOwner getLifecycleOwner() {
        FragmentActivity activity = getActivity();
        if (activity instanceof LifecycleOwner) {
            return activity;
        }

        return null;
    }

    /**
     * Expands the similar-products section of the first fully visible LegoContainerView and tells
     * the view model when that happens. Layout managers that are neither grid nor linear leave
     * both positions at -1 and end the call.
     */
    private void expandSimilarProductToPosition() {
        if (isListUnavailable()) {
            return;
        }


        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int firstVisibleItem = -1;
        int lastVisibleItem = -1;

        // 먼저 현재 보이는 아이템 위치 계산
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            firstVisibleItem = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastVisibleItem = gridLayoutManager.findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        }

        if (firstVisibleItem < 0 || lastVisibleItem < 0) {
            return;
        }

        // 보이는 아이템 중 첫 LegoContainerView 찾기
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            View childView = layoutManager.findViewByPosition(i);

            if(!(childView instanceof LegoContainerView))
                continue;

            Expandable expandableBtn = childView.findViewWithTag("productSimilarExpandableButton");

            // The view model is notified only when an expansion actually took place.
            if (expandableBtn != null && expandableBtn.canBeExpanded()) {
                expandableBtn.expand();
                searchRedesignViewModel.onSimilarProductExpanded();
            }

            break;
        }
    }

    /**
     * The banner is built from the container's context and logs through a TrackingLoggerImpl
     * around searchTrackingLogger. Its visibility changes are forwarded to
     * onBannerVisibilityChanged before it is attached.
     */
    private void setupBanner(){
        adSmallBanner = new AdSmallBanner(nudgeContainer.getContext());
        adSmallBanner.bindTrackingLogger(new TrackingLoggerImpl(searchTrackingLogger));
        adSmallBanner.setBackgroundColor(Color.WHITE);
        adSmallBanner.setVisibilityChangedListener(visibility -> SearchFragment.this.onBannerVisibilityChanged(visibility));

        attachToContainer(adSmallBanner, nudgeContainer);
    }

    /**
     * Search home maps to SEARCH_HOME for both the domain and the page. Any other page maps to the
     * SRP domain with the SEARCH_LIST page. The flag is returned unchanged.
     */
    private static boolean logVisualSearchClick(final boolean isSearchHome, final String reviewImageUrl) {
        final VisualSearchEntryClick.Domain domain;
        final VisualSearchEntryClick.PageName pageName;
        if (isSearchHome) {
            domain = VisualSearchEntryClick.Domain.SEARCH_HOME;
            pageName = VisualSearchEntryClick.PageName.SEARCH_HOME;
        } else {
            domain = VisualSearchEntryClick.Domain.SRP;
            pageName = VisualSearchEntryClick.PageName.SEARCH_LIST;
        }
        final VisualSearchEntryClick visualSearchEntryClick = new VisualSearchEntryClick
                .Builder(domain, pageName, reviewImageUrl, new HashMap<>(), null).build();
        FluentLogger.createEventBuilder().addEvent(visualSearchEntryClick).send();
        return isSearchHome;
    }

    /**
     * Only the SnackbarVO is consulted; a null one shows nothing.
     */
    private void handleSnackbarResult(SnackbarVO snackbarVO, String requestKey, Bundle result) {
        if (snackbarVO != null) {
            showSnackBar(snackbarVO);
        }
    }

    /**
     * Same domain and page mapping as logVisualSearchClick, but for the impression event, and
     * nothing is returned.
     */
    private static void logVisualSearchImpression(final boolean isSearchHome, final String reviewImageUrl) {
        final VisualSearchEntryImpression.Domain domain;
        final VisualSearchEntryImpression.PageName pageName;
        if (isSearchHome) {
            domain = VisualSearchEntryImpression.Domain.SEARCH_HOME;
            pageName = VisualSearchEntryImpression.PageName.SEARCH_HOME;
        } else {
            domain = VisualSearchEntryImpression.Domain.SRP;
            pageName = VisualSearchEntryImpression.PageName.SEARCH_LIST;
        }
        final VisualSearchEntryImpression builder = new VisualSearchEntryImpression.Builder(domain, pageName, reviewImageUrl, new HashMap<>(), null).build();
        FluentLogger.createEventBuilder().addEvent(builder).send();
    }

    /**
     * Returns without logging when the manager or banner is missing, when the fragment has no
     * view, or when root_layout cannot be found. The root layout is passed as the reference view
     * for the banner's visibility.
     */
    private void updateAdSmallBannerExposure() {
        if(viewableImpressionLogManager == null || adSmallBanner == null){
            return;
        }

        View view = getView();
        if (view != null) {
            View rootView = view.findViewById(com.telvilia.mobile.domain.search.R.id.root_layout);
            if (rootView != null) {
                viewableImpressionLogManager.emitVisibleItem(rootView, adSmallBanner, null, adSmallBanner.getViewImpressionLog());
            }
        }
    }

    /**
     * Only VISIBLE counts, so an INVISIBLE or GONE bar gives 0. For example, a visible 120 px bar
     * sets the top padding to 120 and keeps the other sides. A refresh is posted only when the
     * height is positive, so a bar that is not yet measured resets the padding to 0 without a
     * refresh.
     */
    private void applyTopPadding() {
        int height;
        if (flexboxLayout.getVisibility() == View.VISIBLE) {
            height = flexboxLayout.getHeight();
        } else {
            height = 0;
        }
        recyclerView.setPadding(recyclerView.getPaddingStart(), height, recyclerView.getPaddingEnd(),
                recyclerView.getPaddingBottom());
        if (height > 0) {
            postRefresh();
        }
    }

    private void scrollToLastItem() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int size = layoutManager.getItemCount();
        layoutManager.smoothScrollToPosition(recyclerView, null, size);
        layoutManager.scrollToPosition(size);
    }

    /**
     * Passes -1 as the duration to showSnackBarMessageWithDuration.
     */
    private void showSnackBarMessage(String snackbarMessage) {
        showSnackBarMessageWithDuration(snackbarMessage, -1);
    }

    /**
     * With no coordinator layout, a non-fatal exception is logged and nothing is shown. Bottom
     * nudging is hidden first. The bar is anchored to tabMenu2 and shares snackBarCallback with
     * the wishlist snackbar.
     */
    private void showSnackBarMessageWithDuration(String snackbarMessage, int duration) {
        if (coordinatorLayout == null) {
            crashlyticsWrapper.logException(new Exception("showModelNumberCopied coordinatorLayout null"));
            return;
        }

        hideBottomNudging(false);
        displaySnackBar((SnackBar) SnackBar.makeWithDuration(coordinatorLayout, tabMenu2, duration)
                .setMessage(snackbarMessage)
                .addCallback(snackBarCallback)
                .setBehavior(new SearchSnackBarBehavior()));
    }

    private void bindSnackBarContainers(View view) {
        coordinatorLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.coordinator_layout);
        CoordinatorLayout topSnackBarContainer = view.findViewById(com.telvilia.mobile.domain.search.R.id.top_snack_bar_container);
        if (topSnackBarContainer != null) {
            secondaryCoordinatorLayout = topSnackBarContainer;
        }
    }

    /**
     * Does nothing while the fragment is detached.
     */
    private void finishActivity(){
        if(getActivity() != null){
            getActivity().finish();
        }
    }

    /**
     * The error view's first button goes to forwardClick and its second to dispatchViewClick. The
     * listeners are attached only if the layout contains the error view.
     */
    private void setupStatusViews(View view){
        contentView = view.findViewById(com.telvilia.mobile.domain.search.R.id.status_layout);
        errorView = view.findViewById(com.telvilia.mobile.domain.search.R.id.error_view);
        dimView = view.findViewById(com.telvilia.mobile.domain.search.R.id.progress_view);

        if (errorView != null) {
            errorView.setOnClickFirstButton(v -> SearchFragment.this.forwardClick(v));

            errorView.setOnClickSecondButton(v -> SearchFragment.this.dispatchViewClick(v));
        }
    }

    /**
     * Defers refreshAfterLayout until the RecyclerView's queued layout work has run.
     */
    private void postRefresh() {
        recyclerView.post(() -> SearchFragment.this.refreshAfterLayout());
    }

    /**
     * Both snackbar paths show through here. The cart tooltip under key keySnackBar is dismissed
     * first, but only when both the AB test flag and cartTooltipWrapper.isFixConflict are true.
     */
    private void displaySnackBar(SnackBar snackBar) {
        if (CommonABTestMap.isTCCartTooltip() && cartTooltipWrapper.isFixConflict()) {
            dismissCartTooltip("keySnackBar");
        }
        snackBar.show();
    }

    /**
     * Unpacks the view state into the survey, entity and attribute arguments.
     */
    private Unit onSurveyDialogState(ProductSurveyDialogViewState productSurveyDialogViewState) {
        showProductSurveyDialog(productSurveyDialogViewState.getSurvey(), productSurveyDialogViewState.getEntity(), productSurveyDialogViewState.getAttribute());
        return null;
    }

    /**
     * position is a data position, so the adapter's header count is added. For example, position 3
     * with 2 headers scrolls to 5. new Handler() binds to the calling thread's looper, so this
     * must run on a thread that has one. The layout manager captured at scheduling time is the one
     * the posted scroll uses.
     */
    private void scheduleScrollRestore(int position, int tabMenuHeight) {
        if (isListUnavailable()) {
            return;
        }
        RecyclerView.LayoutManager localLayoutManager = recyclerView.getLayoutManager();
        if (localLayoutManager == null) {
            return;
        }
        final int translatedPosition = position + commonListAdapter.getHeaderCount();
        new Handler().post(() -> SearchFragment.this.scrollToKeepVisible(localLayoutManager, translatedPosition, tabMenuHeight));
    }

    /**
     * snackbarVO must be non-null, since getEndButtonText is called on it. When an end button text
     * exists, its click opens the wish list view with source SRP and returns true. Without one, no
     * click handler is bound.
     */
    private void showWishlistSnackBar(SnackbarVO snackbarVO) {
        if (coordinatorLayout == null) {
            crashlyticsWrapper.logException(new Exception("snackbarWishlist coordinatorlayout null"));
            return;
        }

        hideBottomNudging(false);
        SnackBar snackBar = SnackBar.Companion.makeAnchored(coordinatorLayout, tabMenu2);
        if (snackbarVO.getEndButtonText() != null) {
            SnackBarUtil.bindSnackbar(snackBar, snackbarVO, new OnClickListener() {
                @Override
                public boolean onClick(View view, ActionVO actionVO) {
                    myCoupangIntentUtil.moveToWishListView(requireContext(), ProductWishListSourceType.SRP);
                    return true;
                }
            });
        } else {
            SnackBarUtil.bindSnackbar(snackBar, snackbarVO, null);
        }
        snackBar.addCallback(snackBarCallback);
        snackBar.setBehavior(new SearchSnackBarBehavior());
        displaySnackBar(snackBar);
    }

    /**
     * The explicit message wins. Otherwise, a non-null default is resolved through
     * searchStringResources, so a null message with default X and resources present gives
     * resources.getString(X). Any other combination returns null.
     */
    private String resolveSearchString(String message, SearchStrings defaultMessage) {
        if (message != null) {
            return message;
        }
        if (defaultMessage != null) {
            SearchStringResources resources = searchStringResources;
            if (resources != null) {
                return resources.getString(defaultMessage);
            }
        }
        return null;
    }

    /**
     * Forwards the clicked ranking link to the view model; returning Unit lets it stand in as a
     * Kotlin function.
     */
    private Unit onKeywordRankingLinkClicked(LinkVO linkVO) {
        searchRedesignViewModel.clickKeywordRankingLink(linkVO);
        return Unit.INSTANCE;
    }

    private Unit onCategoryLinkClicked(LinkVO linkVO, Integer position) {
        searchRedesignViewModel.clickCategoryLink(linkVO, position);
        return Unit.INSTANCE;
    }

    /**
     * The two method references adapt the click handlers to the function types LinkNavigatorImpl
     * takes.
     */
    private LinkNavigator createLinkNavigator() {
        return new LinkNavigatorImpl(this::onKeywordRankingLinkClicked, this::onCategoryLinkClicked);
    }
}
