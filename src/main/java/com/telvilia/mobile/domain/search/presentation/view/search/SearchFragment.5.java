/*
 * Part of the search results screen fragment: it sets up the screen's views, view models and
 * result-list plumbing, and shows its snackbars and bottom sheets. initViewModels pulls every view
 * model from one fragment-scoped ViewModelProvider and hands that provider to the filter view
 * controller, so it must run before any method that calls searchRedesignViewModel or
 * filterViewController. createViewHolderFactory, createBoundController and the proxy factories
 * return method references back into the fragment, so list binding, clicks and search-home events
 * all land on its own handlers. Tab menu, filter drawer and snackbar setup depend on view fields
 * found or assigned earlier, such as bottomBtnLayout, coordinatorLayout and bottomSheetContainer.
 * rearrangeListToFillGrid reorders list entities so that rows of a six-span grid stay full before
 * the list is applied.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.abtest.schema.FeatureTracking;
import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.action.ToggleComparisonSelectionActionData;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyDetails;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.lego.LegoExposureManager;
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLogger;
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar;
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBarLayout;
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker;
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.OpenBottomSheetWebviewActionProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewImpressionOnBoundController;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.data.datasource.redirectkeyword.RedirectKeywordInteractor;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.di.provider.recentkeyword.RecentKeywordUseCaseProviderProxy;
import com.telvilia.mobile.domain.search.domain.handler.SRPUWidgetDependencyFactoryProxy;
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO;
import com.telvilia.mobile.domain.search.dto.attributeguidedetail.ProductAttributeDataVO;
import com.telvilia.mobile.domain.search.monitoring.logger.ImpressionHandler;
import com.telvilia.mobile.domain.search.presentation.model.ComparisonNudgeUiState;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.AdultImagePromptBoundController;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.SearchBoundingController;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.SearchHomeAttributeClickedProxy;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.AutoCompleteKeywordListView;
import com.telvilia.mobile.domain.search.presentation.view.dialog.ProductSurveyBottomSheet;
import com.telvilia.mobile.domain.search.presentation.view.search.header.SearchResultHeaderViewInterface;
import com.telvilia.mobile.domain.search.presentation.view.search.header.SearchResultHeaderViewRedesign;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.SearchHomeView;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.comparison.SrpCompareNudgeView;
import com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart.AddToCartViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.SearchAutoCompleteViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.comparison.SearchComparisonViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.filter.SearchFilterViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.guidedsearchbar.GuidedSearchBarViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.nudge.BottomNudgeViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchhome.OnSearchHomeKeywordClickListener;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.wish.LegoWishViewModel;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.schema.core.MyaccountLogoutDialogConfirm;
import com.telvilia.mobile.rds.extension.SnackBarUtil;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.telvilia.mobile.rds.units.SnackBar;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Hilt entry point that serves as the search screen and, through its interfaces, as the callback
 * target for ads snackbars, tab handling, bottom-sheet actions, the cart tooltip and see-more
 * actions.
 */
@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment implements SearchContract.Fragment, SearchPageDataProvider, AdsSnackBarListener, DefaultTabPopulator,
        TabListScrollPositionListener, TabListNumVisibleItemsHandler, OpenBottomSheetActionProcessor, CartTooltipMvpView,
        SeeMoreActionListener {

    /**
     * Passed to the result header view in createViewHolderFactory, along with the reset-filter and
     * show-all listeners below.
     */
    private final SearchResultHeaderViewInterface.EmptyViewListener emptyViewListener;
    private final OpenBottomSheetWebviewActionProxy openBottomSheetWebviewActionProxy;
    private final View.OnClickListener resetFilterClickListener;
    private final View.OnClickListener showAllResultsClickListener;
    /**
     * The package-private collaborators from here on are read by the setup methods;
     * initViewModels, for one, needs redirectKeywordInteractor, impressionHandler,
     * filterViewController, pageImpressionTracker and productUnitImpressionLogger to be set before
     * it runs.
     */
    ImpressionHandler impressionHandler;
    RedirectKeywordInteractor redirectKeywordInteractor;
    FilterViewController filterViewController;
    CommonGsonProvider gsonProvider;
    TabMenuHelper tabMenuHelper;
    LegoExposureManager legoExposureManager;
    AutoEasyLoginLogger autoEasyLoginLogger;
    CommonListPopupBuilder commonListPopupBuilder;
    PageWidgetImpressionTracker pageImpressionTracker;
    AdUELogger adUELogger;
    SearchBottomSheetWebViewDialogFactory searchBottomSheetWebViewDialogFactory;
    ProductUnitImpressionLogger productUnitImpressionLogger;
    CrashlyticsWrapper crashlyticsWrapper;
    /**
     * Null until initViewModels runs; many handlers below call it without a null check.
     */
    private SearchRedesignViewModel searchRedesignViewModel;
    private GuidedSearchBarViewModel guidedSearchBarViewModel;
    private SearchAutoCompleteViewModel autoCompleteViewModel;
    private View bottomBtnLayout;
    private AddToCartViewModel addToCartViewModel;
    private LegoWishViewModel legoWishViewModel;
    private SearchFilterViewModel filterViewModel;
    private BottomNudgeViewModel bottomNudgeViewModel;
    private CoordinatorLayout coordinatorLayout;
    private ViewGroup bottomSheetContainer;
    /**
     * Used only as the anchor view passed to snackbars; the visibility check in showBottomSnackBar
     * reads tabMenu instead.
     */
    private TabMenu tabMenu2;
    private RecyclerView recyclerView;

    /**
     * List items route clicks to handleItemClickAt and binds to handleItemBind through the
     * adult-image prompt controller. The adapter is supplied lazily by method reference, so it may
     * be created after this controller. exposureTrackingController is read when this method runs,
     * not later.
     */
    private com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController createBoundController() {
        return new SearchBoundingController(
                exposureTrackingController,
                new NewImpressionOnBoundController((commonListEntity, position) -> handleItemClickAt(commonListEntity, position)),
                new AdultImagePromptBoundController((Function1<CommonListEntity, Unit>) this::handleItemBind),
                this::getCommonListAdapter,
                pageImpressionTracker,
                adUELogger);
    }

    /**
     * A null view is a no-op. bottomBtnLayout must already be set, or reading its layout params
     * throws.
     */
    private void initTabMenu(final View view) {
        if (view == null) {
            return;
        }

        tabMenu = view.findViewById(com.telvilia.mobile.domain.search.R.id.tab_menu);
        tabMenu.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.search));

        tabMenuHelper.bindData(tabMenu, TabType.SEARCH);
        // The tab menu starts hidden, and the bottom button layout loses its bottom margin, before
        // setupBottomTabMenu finishes the setup.
        tabMenu.setVisibility(View.GONE);

        // The cast throws ClassCastException unless the parent layout gives bottomBtnLayout margin
        // layout params.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) bottomBtnLayout.getLayoutParams();
        marginLayoutParams.bottomMargin = 0;

        setupBottomTabMenu();
    }

    /**
     * Ignored while the nudge view is not yet created or the state is null.
     */
    private void setCompareNudgeState(ComparisonNudgeUiState state) {
        if (compareNudgeView != null && state != null) {
            compareNudgeView.setState(state);
        }
    }

    private FilterContract.ViewController getFilterViewController() {
        return filterViewController;
    }

    private void handleSearchHomeListItem(LinkVO linkVO, CommonViewType commonViewType, int index) {
        searchRedesignViewModel.handleSearchHomeListViewItem(linkVO, commonViewType, index);
    }

    private RecentKeywordUseCaseProviderProxy createRecentKeywordUseCaseProviderProxy() {
        return this::getRecentKeywordUseCaseProvider;
    }

    /**
     * Retries the search first, then shows a cancel-style auto-login snackbar anchored to tabMenu2
     * under the screen tag "srp". It returns null in place of Unit so it can be passed as a Kotlin
     * function.
     */
    private Unit showAutoEasyLoginSnackBar(final ViewGroup parentView, final Function1 show, final Function2 finish) {
        searchRedesignViewModel.retrySearch();
        AutoEasyLoginSnackBar.showCancel(parentView, tabMenu2, "srp",
                show, finish, autoEasyLoginLogger, 5).show();
        return null;
    }

    /**
     * Takes a keyword handed over in the activity's launch intent. A missing extra, null text or
     * empty text leaves the search bar untouched. Otherwise the keyword becomes both the search
     * bar text and, wrapped in a TextAttributeVO, its hint.
     */
    private void handleUnfinishedCategorySearch() {
        Intent intent = getActivity() != null ? getActivity().getIntent() : null;
        if (intent != null && intent.hasExtra("unfinishedCategorySearchKeyword")) {
            String unfinishedCategorySearchKeyword = intent.getStringExtra("unfinishedCategorySearchKeyword");
            if (!TextUtils.isEmpty(unfinishedCategorySearchKeyword)) {
                TextAttributeVO attributeVO = new TextAttributeVO();
                attributeVO.setText(unfinishedCategorySearchKeyword);
                searchRedesignViewModel.setSearchBarText(unfinishedCategorySearchKeyword);
                updateSearchBarHint(attributeVO, true);
            }
        }
    }

    private void showProductSurveyBottomSheet(ProductReviewSurveyDetails productReviewSurveyDetails, ProductVitaminEntity productVitaminEntity, ProductAttributeDataVO productAttributeDataVO) {
        // Skipped when the fragment is detached, because the dialog needs the activity's fragment
        // manager.
        if (isAdded() && getActivity() != null) {
            final ProductSurveyBottomSheet productSpecsBottomSheet = new ProductSurveyBottomSheet(
                    productReviewSurveyDetails, productVitaminEntity, productAttributeDataVO, new BottomSheetClickListenerImpl(), crashlyticsWrapper);
            productSpecsBottomSheet.show(getActivity().getSupportFragmentManager(), "PRODUCT_SPECS_BOTTOM_SHEET_DIALOG");
        }
    }

    /**
     * Static accessors like this one return the field as it stands, so they return null before it
     * is assigned.
     */
    static GridLayoutManager getGridLayoutManager(SearchFragment fragment) {
        return fragment.gridLayoutManager;
    }

    /**
     * Creating the factory has side effects: it builds a new header view, which needs an attached
     * activity because requireActivity throws otherwise, and wires its listeners. The method
     * reference to searchRedesignViewModel takes its receiver at once, so this throws
     * NullPointerException if it runs before initViewModels.
     */
    private CommonViewHolderFactory createViewHolderFactory() {
        searchResultHeaderView = new SearchResultHeaderViewRedesign(requireActivity());
        searchResultHeaderView.setResetFilterClickListener(resetFilterClickListener);
        searchResultHeaderView.setShowAllResultsListener(showAllResultsClickListener);
        searchResultHeaderView.setUserPreferenceChangeListener(searchRedesignViewModel::onUserPreferenceChanged);
        searchResultHeaderView.setEmptyViewListener(emptyViewListener);
        return this::createDefaultViewHolder;
    }

    private void initDrawerLayout(View view) {
        // The drawer is locked closed, so a swipe cannot open it.
        drawerLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.drawer_layout);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(getResources().getColor(R.color.drawer_dimmer_background));
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.END);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                // On close, the filter view model learns the drawer is hidden before the
                // superclass callback runs.
                SearchFragment.getFilterViewModel(SearchFragment.this).onUpdateDrawerFilterVisibility(false);
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // On open, the superclass runs first, then the open hook, and only then is the
                // drawer reported visible.
                super.onDrawerOpened(drawerView);
                SearchFragment.onFilterDrawerOpened(SearchFragment.this);
                SearchFragment.getFilterViewModel(SearchFragment.this).onUpdateDrawerFilterVisibility(true);
            }
        });
    }

    /**
     * A no-op before the comparison view model exists. It returns null in place of Unit for Kotlin
     * callers.
     */
    private Unit toggleComparisonSelection(ToggleComparisonSelectionActionData data) {
        if (comparisonViewModel != null) {
            comparisonViewModel.toggleComparisonSelection(data);
        }
        return null;
    }

    private SearchFilterRepository getSearchFilterRepository() {
        return searchFilterRepository;
    }

    private OnSearchHomeKeywordClickListener createSearchHomeKeywordClickListener() {
        return this::handleSearchHomeListItem;
    }

    private void handleAttributeKeywordClick(AutoCompleteAttributeKeywordVO attributeKeywordVO, int index) {
        if (autoCompleteEventListener != null) {
            // Sends an empty request id when the search home view has not been created.
            String requestId = searchHomeView != null ? searchHomeView.getRequestId() : "";
            autoCompleteEventListener.onClickAttributedKeywordItem(attributeKeywordVO, index, requestId);
        }
    }

    private void onAutoLoginCancelClick(View view) {
        // Tells the view model about the cancel first, then logs the click with the cancel close
        // area.
        searchRedesignViewModel.onAutoLoginCancelled();
        autoEasyLoginLogger.logAutoAttemptLoginCancelClick(MyaccountLogoutDialogConfirm.EventName.AUTO_ATTEMPT_LOGIN_CANCEL_CLICK,
                MyaccountLogoutDialogConfirm.CloseArea.CANCEL);
    }

    /**
     * Replaces whatever the container held with the floating view at full width and content
     * height. It also registers the view with the autocomplete list, which must already exist.
     */
    private void setBottomFloatingView(View floatingView, ViewGroup container) {
        floatingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.removeAllViews();
        container.addView(floatingView);
        autoCompleteKeywordListView.setBottomFloatingView(floatingView);
    }

    private void showReviewDoneSnackBar(String message) {
        // A missing coordinator is logged to Crashlytics as a non-fatal exception instead of
        // throwing, and no snackbar is shown.
        if (coordinatorLayout == null) {
            crashlyticsWrapper.logException(new Exception("showReviewDoneSnackBar coordinatorlayout null"));
            return;
        }
        // The bottom nudge is hidden before the snackbar appears. The snackbar carries a filled
        // star icon tinted yellow and uses the shared callback and the search snackbar behavior.
        hideBottomNudging(false);
        showConfiguredSnackBar((SnackBar) SnackBar.Companion.make(coordinatorLayout, tabMenu2).setMessage(message)
                .setIcon(com.telvilia.mobile.domain.search.R.drawable.rds_ic_star_filled,
                        ContextExtensionKt.getColorCompat(coordinatorLayout.getContext(), com.telvilia.mobile.domain.search.R.color.rds_yellow_600))
                .addCallback(snackBarCallback).setBehavior(new SearchSnackBarBehavior()));
    }

    static CommonListAdapter getAdapter(SearchFragment fragment) {
        return fragment.commonListAdapter;
    }

    private SRPUWidgetDependencyFactoryProxy createWidgetDependencyFactoryProxy() {
        // The proxy is kept in a field as well as returned, so later code can reach the same
        // instance.
        widgetDependencyFactoryProxy = new SRPUWidgetDependencyFactoryProxy(this, crashlyticsWrapper, legoExposureManager);
        return widgetDependencyFactoryProxy;
    }

    private void initModularWidgetFactory() {
        // Only the Gson provider and the RDS extension service are supplied; the other dependency
        // slots are passed as null.
        modularWidgetFactory = new ModularWidgetFactory(new DependenciesProviderImpl(gsonProvider, null, RdsExtensionServiceProvider.getInstance(),
                null, null, null), this);
    }

    private void updateListAndNudgeScroll(List entities) {
        applyProductList(entities);
        // After the new list is applied, a one-pixel vertical smooth scroll follows, so the list's
        // scroll listeners get a scroll event.
        recyclerView.smoothScrollBy(0, 1);
    }

    private OpenBottomSheetWebviewActionProxy getOpenBottomSheetWebviewActionProxy() {
        return openBottomSheetWebviewActionProxy;
    }

    private void handleRecentKeywordDeleted(RecentKeywordWithCategoryVO recentKeywordVO, int index) {
        searchRedesignViewModel.handleSearchHomeRecentKeywordDeleted(recentKeywordVO, index);
    }

    private SearchHomeAttributeClickedProxy createSearchHomeAttributeClickedProxy() {
        return this::handleAttributeKeywordClick;
    }

    private Unit setupAutoLoginSucceededLayout(AutoEasyLoginSnackBarLayout layout) {
        // A null member name becomes an empty string in the message. The name is placed between
        // the prefix and suffix strings, and the cancel action leads to onAutoLoginCancelClick.
        String name = Member.getInstance().getName();
        AutoEasyLoginSnackBarLayout iconLayout = layout.setIcon(com.telvilia.mobile.domain.search.R.drawable.rds_ic_check_circle_animated,
                null);
        iconLayout.setMessage(name == null ? "" : name,
                getString(com.telvilia.mobile.domain.search.R.string.member_easy_login_auto_login_succeeded_prefix),
                getString(com.telvilia.mobile.domain.search.R.string.member_easy_login_auto_login_succeeded_suffix))
                .setAction(getString(com.telvilia.mobile.domain.search.R.string.member_str_cancel), this::onAutoLoginCancelClick);
        return null;
    }

    // Keeps grid rows of 6 spans filled: entities that would overflow the current row are held back
    // and flushed once a row is complete, then the number of flushes is tracked.
    private List rearrangeListToFillGrid(List entities) {
        // filledSpan counts the spans used in the current row and goes back to zero when a row is
        // exactly full. An empty input returns an empty list and logs nothing.
        List result = new ArrayList<>();
        List pending = new ArrayList<>();
        int filledSpan = 0;
        int flushCount = 0;
        for (int index = 0; index < entities.size(); index++) {
            // Held-back entities are flushed only at a row boundary, before the next entity is
            // placed. Example with spans 4, 4, 2: A fills 4, B would make 8 and waits, C makes
            // exactly 6, so the row closes; B is flushed after C, either at the next boundary or
            // at the end.
            if (filledSpan == 0 && !pending.isEmpty()) {
                flushPendingRow(result, pending);
                flushCount++;
            }
            CommonListEntity entity = (CommonListEntity) entities.get(index);
            // Held-back entities never add to filledSpan. An entity wider than 6 spans always
            // exceeds the limit, even in an empty row, so it always waits for a flush.
            int span = computeSpanSize(entity) + filledSpan;
            if (span <= 6) {
                result.add(entity);
                // Modulo 6 turns an exactly filled row back into 0. For example, filled 2 plus
                // size 4 gives 6, which becomes 0; filled 2 plus size 3 gives 5 and the row stays
                // open.
                filledSpan = span % 6;
            } else {
                pending.add(entity);
            }
        }
        // Entities still held when the loop ends are flushed after everything else, which counts
        // as one more flush.
        if (!pending.isEmpty()) {
            flushPendingRow(result, pending);
            flushCount++;
        }
        // A tracking event with the flush count is sent only when at least one reorder happened.
        if (flushCount > 0) {
            FeatureTracking.Builder builder = new FeatureTracking.Builder().featureName("rearrangeListToFillGrid");
            builder.putExtra("count", flushCount);
            FluentLogger.getInstance().withData(builder.build()).send();
        }
        return result;
    }

    private void showBottomSnackBar(SnackbarVO snackbarVO) {
        // Nothing is shown when the bottom sheet container is missing.
        View container = bottomSheetContainer;
        if (container != null) {
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            View tabMenuView = tabMenu;
            // While the tab menu is visible, the container is released from the parent's bottom
            // edge; otherwise it is pinned there. Either change applies only when the container
            // sits in a RelativeLayout.
            if (tabMenuView != null && tabMenuView.getVisibility() == View.VISIBLE) {
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                    params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    bottomSheetContainer.setLayoutParams(params);
                }
            } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                bottomSheetContainer.setLayoutParams(params);
            }
            // The snackbar is placed at the bottom of the container with zero offset, and the
            // SnackbarVO then supplies its content.
            SnackBar snackBar = SnackBar.Companion.makeWithLocation(bottomSheetContainer, tabMenu2, 0, SnackBar.Location.BOTTOM, null, true);
            SnackBarUtil.applySnackbarVO(snackBar, snackbarVO);
            snackBar.show();
        }
    }

    static LegoWishViewModel getLegoWishViewModel(SearchFragment fragment) {
        return fragment.legoWishViewModel;
    }

    private void initViewModels() {
        // Every view model comes from one provider scoped to this fragment, so repeated calls
        // return the same instances for the fragment's lifetime.
        ViewModelProvider provider = new ViewModelProvider(this);
        addToCartViewModel = provider.get(AddToCartViewModel.class);
        legoWishViewModel = provider.get(LegoWishViewModel.class);
        // The search view model is given the interactor, impression handler and filter controller
        // as it is fetched.
        searchRedesignViewModel = provider.get(SearchRedesignViewModel.class)
                .withRedirectKeywordInteractor(redirectKeywordInteractor)
                .withImpressionHandler(impressionHandler)
                .withFilterViewController(filterViewController);
        // The filter view model instance from the provider is passed through a Builder that
        // attaches its loggers and controller before it is stored.
        filterViewModel = new SearchFilterViewModel.Builder(provider.get(SearchFilterViewModel.class))
                .productUnitImpressionLogger(productUnitImpressionLogger)
                .filterViewController(filterViewController)
                .impressionHandler(impressionHandler)
                .build();
        autoCompleteViewModel = provider.get(SearchAutoCompleteViewModel.class);
        guidedSearchBarViewModel = provider.get(GuidedSearchBarViewModel.class);
        // The filter controller gets the same provider, so it shares these view model instances.
        filterViewController.setViewModelProvider(provider);
        filterViewController.setPageWidgetImpressionTracker(pageImpressionTracker);
        bottomNudgeViewModel = provider.get(BottomNudgeViewModel.class);
        comparisonViewModel = provider.get(SearchComparisonViewModel.class);
        // The ixid is set on the product unit impression logger last, after every view model
        // exists.
        productUnitImpressionLogger.setIxid(resolveIxid());
    }

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private AutoCompleteEventListener autoCompleteEventListener;
    private AutoCompleteKeywordListView autoCompleteKeywordListView;
    /**
     * Starts true, so the bottom nudge counts as shown until something resets it.
     */
    private boolean bottomNudgeShown = true;
    private CommonListAdapter commonListAdapter;
    private SearchHomeView searchHomeView;
    private DrawerLayout drawerLayout;
    private TabMenu tabMenu;
    SearchFilterRepository searchFilterRepository;
    /**
     * Created with the fragment instead of during view setup, so it exists before any list view is
     * bound.
     */
    private final HorizontalSectionViewScrollPositionUIController horizontalScrollPositionController = new HorizontalSectionViewScrollPositionUIController(true);
    private SRPUWidgetDependencyFactoryProxy widgetDependencyFactoryProxy;
    private ModularWidgetFactory modularWidgetFactory;
    private SearchResultHeaderViewInterface searchResultHeaderView;
    private NewExposureTrackingController exposureTrackingController;
    // * comparison
    private SearchComparisonViewModel comparisonViewModel;
    /**
     * Stays null until the nudge view is created; setCompareNudgeState checks for null before
     * using it.
     */
    private SrpCompareNudgeView compareNudgeView;

}
