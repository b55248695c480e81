/*
 * Manages one search screen across three states: autocomplete, search home and the result list
 * (SRP). setupTitleBar picks the title bar styling from the "search" argument and the app theme.
 * setupViews then binds views, trackers and observers in a fixed order. Other methods turn list
 * events into view-model calls, show the autocomplete extras, open and cache bottom sheets, and
 * scroll tabs to widgets. The scroll uses the widget's declared height or a measured one. The
 * cached entity-list dialog, theme, isFirstPageShown and the adapter header offset are shared
 * between these paths.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ShowRdsBottomSheetWithRemoteEntityListVO;
import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO;
import com.telvilia.mobile.common.dto.sdp.progress.ThresholdNudgeLocation;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.mornitoring.referrer.PageViewName;
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularResourceVO;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.gnb.titlebar.view.SearchPageProvider;
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLoggerProxy;
import com.telvilia.mobile.commonui.module.WidgetDataStore;
import com.telvilia.mobile.commonui.widget.ThresholdProgressNudgeView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider;
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeywordLinkNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TravelSearchKeywordBannerNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ImpressionLoggerProxy;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder;
import com.telvilia.mobile.commonui.widget.header.BaseRdsWhiteSearchBar;
import com.telvilia.mobile.commonui.widget.header.RdsWhiteSearchHomeCartTypeWithRlux;
import com.telvilia.mobile.commonui.widget.parts.EntityListBottomSheetDialog;
import com.telvilia.mobile.commonui.widget.parts.WishBottomSheetDialog;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.advertising.scopedmodule.CreativeNavigator;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.search.abtest.SearchABTestMap;
import com.telvilia.mobile.domain.search.data.repository.contract.comparison.ComparisonStateRepository;
import com.telvilia.mobile.domain.search.dto.AutoCompleteExtrasVO;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.monitoring.logger.ProductCarouselLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.SearchAutoCompleteLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.SearchExitMethodTracker;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouter;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.BrandShopBannerNavigator;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.BrandShopBannerNavigatorImpl;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.SearchCreativeNavigatorImpl;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.SearchKeywordLinkNavigatorImpl;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.TravelSearchKeywordBannerNavigatorImpl;
import com.telvilia.mobile.domain.search.presentation.view.bottomsheet.SimilarProductFullScreenBottomSheetFragment;
import com.telvilia.mobile.domain.search.presentation.view.dialog.SearchPopupManagerImpl;
import com.telvilia.mobile.domain.search.presentation.view.search.header.SearchResultHeaderViewInterface;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.SearchHomeView;
import com.telvilia.mobile.domain.search.presentation.view.util.RecyclerViewItemHeightMeasurer;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.AdSmallBanner;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.GridContents;
import com.telvilia.mobile.domain.search.presentation.viewmodel.guidedsearchbar.GuidedSearchBarViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.nudge.BottomNudgeViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel;
import com.telvilia.mobile.domain.search.util.ClickableViewKt;
import com.telvilia.mobile.domain.search.util.ClickedView;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.units.SnackBar;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Implements several callback contracts, so other components call back into this one instance; the
 * private helpers below are bound to those callbacks as method references or lambdas.
 */
@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment implements SearchContract.Fragment, SearchPageDataProvider, AdsSnackBarListener, DefaultTabPopulator, TabListScrollPositionListener, TabListNumVisibleItemsHandler, OpenBottomSheetActionProcessor, CartTooltipMvpView, SeeMoreActionListener {
    private AppBarLayout appBarLayout;
    SearchRouter searchRouter;
    private DrawerLayout drawerLayout;
    private SearchResultHeaderViewInterface searchResultHeaderView;
    private SearchRedesignViewModel viewModel;
    private GuidedSearchBarViewModel guidedSearchBarViewModel;
    ExposurePresenter exposurePresenter;
    private AdSmallBanner adSmallBanner;
    SearchTrackingLogger searchTrackingLogger;
    ComparisonStateRepository comparisonStateRepository;
    private BottomNudgeViewModel bottomNudgeViewModel;
    ProductCarouselLogger productCarouselLogger;
    SearchAutoCompleteLogger searchAutoCompleteLogger;
    private View auxiliaryView;
    ApplicationThemeProvider applicationThemeProvider;
    /**
     * Set to RLUX only in setupTitleBar, when the "search" argument counts as an RLUX search;
     * otherwise it is not assigned there.
     */
    private Theme theme;
    private CoordinatorLayout coordinatorLayout;
    CommonViewTypeStore commonViewTypeStore;
    private ViewGroup bannerContainer;
    private ThresholdProgressNudgeView thresholdProgressNudgeView;
    /**
     * Holds the item view of the most recently bound autocomplete extras holder, replaced each
     * time showAutoCompleteExtras finds a view holder factory.
     */
    private View autoCompleteExtrasView;
    ViewableImpressionLogManager viewableImpressionLogManager;
    SearchExitMethodTracker exitMethodTracker;
    private SearchPopupManagerImpl popupManager;
    private BaseTitleBar titleBar;
    /**
     * Cached dialog that showEntityBottomSheet reuses; onEntityDialogDismissed sets it back to
     * null so the next call builds a fresh dialog.
     */
    private EntityListBottomSheetDialog entityListBottomSheetDialog;
    /**
     * Keeps the last full-screen similar-product sheet shown by showWidgetBottomSheet.
     */
    private SimilarProductFullScreenBottomSheetFragment similarProductBottomSheet;
    FlexboxLayout flexboxLayout;
    private TabMenu tabMenu2;
    AdUELogger adUELogger;
    AdvertisingABTest advertisingABTest;
    private RecyclerView recyclerView;
    SearchAnimationCoordinator searchAnimationCoordinator;
    TitleBarBuilder titleBarBuilder;
    private CommonListAdapter commonListAdapter;
    WidgetDataStore widgetDataStore;
    private SearchHomeView searchHomeView;
    /**
     * True only after an RLUX search gets the RLUX title bar style. Each other branch of
     * setupTitleBar that restyles the bar sets it to false.
     */
    private boolean isFirstPageShown = false;
    private final ImpressionLoggerProxy impressionLoggerProxy;
    private final ClientSelectionsProvider clientSelectionsProvider;

    private void setupTitleBar() {
        Bundle bundle = getArguments();
        titleBar = titleBarBuilder.build(getContext(), TitleBarStyle.RDS_WHITE_SEARCH_HOME_CART_WITH_RLUX);
        NewGnbUtils.applyGnbStyle(getActivity());

        // With no arguments the expression short-circuits to false, so viewModel is not consulted.
        // Otherwise the "search" entry must be a serializable Search.
        boolean isRluxSearch = bundle != null
                && viewModel.isRluxSearch((Search) bundle.getSerializable("search"));

        // Three outcomes: an RLUX search gets RLUX styling; a non-RLUX search in a non-RLUX app
        // theme gets default styling; a non-RLUX search while the app theme is RLUX leaves the
        // bar's style as built.
        if (isRluxSearch) {
            theme = Theme.RLUX;

            // The autocomplete logger's search id becomes the theme's enum name, and this happens
            // only on the RLUX path.
            searchAutoCompleteLogger.setSearchId(theme.name());

            if (titleBar instanceof RdsWhiteSearchHomeCartTypeWithRlux) {
                isFirstPageShown = true;
                ((RdsWhiteSearchHomeCartTypeWithRlux) titleBar).applyRluxStyle();
            }
        } else if (applicationThemeProvider.getTheme() != Theme.RLUX) {
            if (titleBar instanceof RdsWhiteSearchHomeCartTypeWithRlux) {
                isFirstPageShown = false;
                ((RdsWhiteSearchHomeCartTypeWithRlux) titleBar).applyDefaultStyle();
            }
        }

        // Search state is applied to every white search bar. The theme reset runs only when
        // neither the search nor the app theme is RLUX, so RLUX styling applied above is not
        // undone.
        if(titleBar instanceof BaseRdsWhiteSearchBar) {
            applyTitleBarSearchState((BaseRdsWhiteSearchBar) titleBar);
            if (!isRluxSearch && applicationThemeProvider.getTheme() != Theme.RLUX) {
                isFirstPageShown = false;
                ((BaseRdsWhiteSearchBar) titleBar).resetThemeStyle();
            }
        }

        // The builder's result is null-checked before the parent screen and page provider are
        // attached.
        if (titleBar != null) {
            titleBar.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.search));

            titleBar.setSearchPageProvider(new SearchPageProvider() {
                @Override
                public String getSearchPage() {
                    // 자동완성 화면, 검색 홈, SRP 순서로 현재 화면을 판단합니다.
                    if (autoCompleteKeywordListView.getVisibility() == View.VISIBLE) {
                        return "Autocomplete page";
                    } else if (searchHomeView != null && searchHomeView.getVisibility() == View.VISIBLE) {
                        return "Search Home";
                    } else {
                        return "SRP";
                    }
                }
            });
        }
    }

    private void dispatchItemEvent(CommonListEntity entity, int position) {
        // Adds the adapter's header count to the content position before handing it to the view
        // model. For example, with 2 header rows, item 0 is reported as position 2.
        viewModel.handleItemEvent(entity, position + commonListAdapter.getHeaderCount());
    }

    /**
     * Closes the similar-product sheet and returns null rather than Unit.INSTANCE to the caller.
     */
    private Unit onSimilarProductSheetClose() {
        closeSimilarProductSheet();
        return null;
    }

    private BrandShopBannerNavigator createBrandShopBannerNavigator() {
        return new BrandShopBannerNavigatorImpl(searchRouter);
    }

    private ProductUnitImpressionLoggerProxy createProductUnitImpressionLoggerProxy() {
        // The lambda calls getProductUnitImpressionLogger on every use, so callers always reach
        // the current logger rather than one captured at creation.
        return () -> getProductUnitImpressionLogger();
    }

    private void onDisplayItemClicked(DisplayItemData data, View view) {
        openLink(data.getLinkUrl());
    }

    private void scrollToWidgetPosition(List list, int position) {
        // -1 means no target widget, so no scroll is scheduled.
        if (position == -1) {
            return;
        }

        // When this test flag is on, the height comes from measureWidgetHeight, which may answer
        // later. Otherwise the declared style height is read at once and the tab scroll is posted
        // 300 ms later. In both cases that height becomes the scroll offset for the position.
        if (SearchABTestMap.tcFixFspWidgetScrollPosition()) {
            measureWidgetHeight(list, position, height -> scheduleScrollOffset(position, height));
        } else {
            int headerHeight = getWidgetHeight(list, position);
            recyclerView.postDelayed(() -> updateTabScrollPosition(position, headerHeight), 300);
        }
    }

    private void showAutoCompleteExtras(AutoCompleteExtrasVO autoCompleteExtras) {
        LinkGroupEntity suggestedKeywords = autoCompleteExtras.getSuggestedKeywords();
        // With neither a visual guided search nor suggested keywords, the extras area is hidden
        // and nothing is bound.
        if (suggestedKeywords == null && autoCompleteExtras.getVisualGuidedSearch() == null) {
            setSuggestedKeywordsVisible(false);
            return;
        }

        // 비주얼 가이드 검색이 있으면 추천 키워드보다 우선 노출
        CommonListEntity extrasEntity;
        // Only one entity is shown: the visual guided search if present, else the suggested
        // keywords.
        if (autoCompleteExtras.getVisualGuidedSearch() != null) {
            extrasEntity = autoCompleteExtras.getVisualGuidedSearch();
        } else {
            if (autoCompleteExtras.getSuggestedKeywords() == null) {
                return;
            }
            extrasEntity = autoCompleteExtras.getSuggestedKeywords();
        }

        // The entity's common view type selects the factory; a type without a registered factory
        // hides the extras area instead of showing an empty container.
        CommonViewHolderFactory viewHolderFactory = commonViewTypeStore.getViewHolderFactory(extrasEntity.getCommonViewType());
        if (viewHolderFactory != null) {
            CommonViewHolder holder = viewHolderFactory.createViewHolder(bannerContainer);
            autoCompleteExtrasView = holder.itemView;
            // Bound with no extra argument and position 0, since this holder lives outside the
            // list.
            holder.bindData(extrasEntity, null, 0);
            replaceChildView(holder.itemView, bannerContainer);
            // Visibility follows the holder's own state after binding, so a holder that hides
            // itself while binding keeps the extras area hidden.
            setSuggestedKeywordsVisible(holder.itemView.getVisibility() != View.GONE);
        } else {
            setSuggestedKeywordsVisible(false);
        }
    }

    private PageViewName getPageViewName() {
        PageViewName ret = null;

        FragmentActivity activity = getActivity();

        // Returns null when the host activity does not implement PageViewName, and also when the
        // fragment is detached, because instanceof on null is false.
        if (activity instanceof PageViewName) {
            ret = (PageViewName) activity;
        }

        return ret;
    }

    private void setupViews(View root) {
        // Order matters: view references are bound before anything that reads them, and the
        // observers near the end start only once views and trackers exist.
        bindSnackBarContainers(root);
        initViews(root);
        observeAdultImagePrompt();
        // auxiliaryView is passed here and to bindStatusViews, and possibly to
        // setupGuidedSearchBar, so it must already be assigned when these calls run.
        initBottomArea(auxiliaryView);
        restoreLayoutManager();

        // The test flag decides whether the guided search bar is hosted under the root view or
        // under auxiliaryView.
        if (SearchABTestMap.isExtendedSearchKeywordEndpointV2Enabled()) {
            setupGuidedSearchBar(root);
        } else {
            setupGuidedSearchBar(auxiliaryView);
        }

        setupShortcutViews(root);

        bindStatusViews(auxiliaryView);
        setupExposureTracking();

        // Needs recyclerView from initViews, because the viewable-impression manager starts
        // watching it.
        registerImpressionObservers();

        setupTabMenu();

        observeSoftKeyboard();
        observeViewModels3();
        observeViewModels2();
        observeGuidedSearchBarState();
        observeComparison();
        observeLayoutConfiguration();
        attachTooltip();
    }

    /**
     * Unlike several callbacks here, this one returns Unit.INSTANCE.
     */
    private Unit onItemBind(CommonListEntity entity) {
        viewModel.handleItemBindEvent(entity);
        return Unit.INSTANCE;
    }

    private Unit onRetrySearch() {
        retrySearch();
        return null;
    }

    private KeywordLinkNavigator createKeywordLinkNavigator() {
        // The activity is passed as a method reference, so the navigator reads it when it
        // navigates rather than at construction.
        return new SearchKeywordLinkNavigatorImpl(this::getActivity, searchTrackingLogger, searchRouter);
    }

    private ClientSelectionsProvider getClientSelectionsProvider() {
        return clientSelectionsProvider;
    }

    private void onSmallBannerClicked(ProductBannerEntity entity, View view) {
        logSmallBannerClick();
        // The GONE constant is stored as the tag alongside the visibility change, and the banner
        // is hidden before the detail page is requested.
        adSmallBanner.setTag(Integer.valueOf(View.GONE));
        adSmallBanner.setVisibility(View.GONE);
        // The clicked-view info is built from the banner itself, so the detail navigation refers
        // to the banner view even though it was just hidden.
        viewModel.moveToDetailPage(ClickableViewKt.toClickedView(adSmallBanner), entity, true, false, null, null, null);
    }

    private void applyListBackgroundColor(View view) {
        ThemeInfoVO themeInfo = widgetDataStore.getThemeInfo();
        // Fallback color for when no theme info, no list color, or an unparseable color string is
        // present. For example, a null theme info or an empty list color gives this gray.
        int defaultColor = WidgetUtil.getColor(getResources(), R.color.light_gray_eeeeee);
        // A non-empty list color goes through parseColor with the gray as its default, so a
        // malformed value still yields a usable color.
        view.setBackgroundColor(themeInfo != null && StringUtil.isNotEmpty(themeInfo.getListBgColor())
                ? WidgetUtil.parseColor(themeInfo.getListBgColor(), defaultColor) : defaultColor);
    }

    /**
     * tempError 발생 시 tabMenu2를 앵커로 스낵바를 표시한다
     */
    private void showTempErrorSnackBar() {
        // Without a coordinator layout no snackbar is shown and the error goes unreported here.
        if (coordinatorLayout != null) {
            SnackBar.Companion.make(coordinatorLayout, tabMenu2)
                    .withText(getResources().getString(com.telvilia.mobile.domain.search.R.string.search_snack_bar_temp_error_message))
                    .withIcon(com.telvilia.mobile.domain.search.R.drawable.rds_ic_attention_filled_red, null)
                    .show();
        }
    }

    private CharSequence makeHighlightedText(String text) {
        int length = text.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // 굵은 파란색 글씨로 전체 문자열 강조
        builder.setSpan(new StyleSpan(1), 0, length, 17);
        // getResources requires the fragment to be attached to a context; calling this while
        // detached throws.
        builder.setSpan(new ForegroundColorSpan(getResources()
                .getColor(com.telvilia.mobile.domain.search.R.color.rds_blue_400)), 0, length, 17);
        return builder;
    }

    private void registerImpressionObservers() {
        // The ad UE logger observes the fragment lifecycle in every case; viewable-impression
        // tracking is added only when the UE timer log is disabled.
        getLifecycle().addObserver(adUELogger);
        if (!advertisingABTest.isUETimerLogEnable()) {
            viewableImpressionLogManager.initLifecycleOwner(this);
            viewableImpressionLogManager.startWatching(recyclerView);
        }
    }

    private CommonListAdapter getCommonListAdapter() {
        return commonListAdapter;
    }

    private Unit onKeywordAction(String keyword) {
        searchWithKeyword(keyword);
        return null;
    }

    private CreativeNavigator createCreativeNavigator() {
        return new SearchCreativeNavigatorImpl(viewModel, searchRouter);
    }

    private ExposurePresenter getExposurePresenter() {
        return exposurePresenter;
    }

    private void onEntityDialogDismissed(DialogInterface dialog) {
        // Clearing the cached dialog makes the next showEntityBottomSheet call build a new one
        // instead of reusing a dismissed instance.
        entityListBottomSheetDialog = null;
    }

    private void setBottomMargin(View view, int marginResId) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // Only margin-capable layout params are changed; for other params the view keeps its
        // margins and nothing is reapplied.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = getResources().getDimensionPixelSize(marginResId);
            view.setLayoutParams(layoutParams);
        }
    }

    private void showQuickAddToCartNudge(ProgressDTO progress, String entryPoint) {
        // Define the onClickListener for the nudge's goto cart button
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goto-cart button only logs the click here, passing the entry point and the
                // progress's extra attributes.
                searchTrackingLogger.logQuickAddToCartSnackBarGotoCartClick(
                    "srp",
                    null,
                    "add",
                    entryPoint,
                    progress.getExtraAttributes()
                );
            }
        };

        // The cart tooltip is refreshed before any nudge is shown, whatever the showing location.
        updateCartTooltipForTabMenu();

        if(progress.getShowingLocation() != null) {
            // Only the BOTTOM location shows a nudge here, and only if the nudge view exists;
            // other locations show nothing from this method.
            if (progress.getShowingLocation() == ThresholdNudgeLocation.BOTTOM) {
                // show nudge component on the bottom
                if(thresholdProgressNudgeView != null) {
                    thresholdProgressNudgeView.showNudge(progress, onClickListener);
                }

            }
        }


        // The impression is logged even when no nudge was shown, for example when the location is
        // not BOTTOM.
        searchTrackingLogger.logQuickAddToCartSnackBarImpression(
                "srp",
                null,
                "add",
                entryPoint,
                progress.getExtraAttributes()
        );
    }

    private int getWidgetHeight(List list, int position) {
        // A missing entry, anything other than a modular widget, or a widget without resource
        // style gives height 0.
        final CommonListEntity commonListEntity = (CommonListEntity) ListUtil.getOrDefault(list, position, null);
        if (commonListEntity instanceof ModularWidgetEntity) {
            final ModularWidgetEntity modularWidgetEntity = (ModularWidgetEntity) commonListEntity;
            if (modularWidgetEntity.getResource() != null && modularWidgetEntity.getResource().getStyle() != null) {
                return modularWidgetEntity.getResource().getStyle().getHeight();
            }
        }
        return 0;
    }

    private void registerAutoCompleteLogger() {
        searchAutoCompleteLogger.attach(this);
    }

    private CommonViewHolder createHeaderViewHolder(ViewGroup parent) {
        // The parent argument is ignored; the holder wraps the single existing header view.
        return DefaultCommonViewHolder.create(searchResultHeaderView.getView());
    }

    private Unit onModelNumberCopied() {
        // Shows the copied-model-number message as a snackbar and returns null to the caller.
        showSnackBarMessage(getString(com.telvilia.mobile.domain.search.R.string.kps_model_number_copied_message));
        return null;
    }

    private TravelSearchKeywordBannerNavigator createTravelBannerNavigator() {
        return new TravelSearchKeywordBannerNavigatorImpl(searchRouter);
    }

    private ImpressionLoggerProxy getImpressionLoggerProxy() {
        return impressionLoggerProxy;
    }

    private void showEntityBottomSheet(Pair entityListBottomSheetVO) {
        // A cached dialog is reused, so its load callback and dismiss listener are set only when
        // it is first created.
        if (entityListBottomSheetDialog == null) {
            entityListBottomSheetDialog = EntityListBottomSheetDialog.Companion.create(getActivity(),
                    (ShowRdsBottomSheetWithRemoteEntityListVO) entityListBottomSheetVO.getFirst(), bottomSheetModel ->
                            viewModel.onSimilarProductsLoaded(bottomSheetModel),
                this.updatePageLevelLayoutMapHandler);

            entityListBottomSheetDialog.setOnDismissListener(this::onEntityDialogDismissed);
        }

        // Passing the current showing state lets the dialog tell updating an open sheet apart from
        // a first display.
        entityListBottomSheetDialog.showSimilarProducts(entityListBottomSheetVO, entityListBottomSheetDialog.isShowing());
        TouchHookDispatcher.showDialog(entityListBottomSheetDialog);
    }

    private void setDeliveryBadge(AdSmallBanner banner, DisplayItemData data) {
        // The badge is set only when the data explicitly contains the delivery badge key; the
        // false argument applies when the key is absent.
        if (data.has("deliveryBadgeIconUrl", false)) {
            banner.setContents(GridContents.Bottom, data.getDeliveryBadgeIconUrl());
        }
    }

    private void showWidgetBottomSheet(ModularWidgetEntity modularWidgetEntity, String widgetType) {
        // With this flag on, a widget without sections shows no sheet. Only its exposure logs are
        // sent, and only if it has a resource.
        if (CommonABTest.isSrpSimilarWidgetEnabled()) {
            List sections = modularWidgetEntity.getRawSectionList();
            if (sections == null || sections.isEmpty()) {
                ModularResourceVO resourceVO = modularWidgetEntity.getResource();
                if (resourceVO != null) {
                    ComponentLogFacade.sendExposureLogs(resourceVO.getLogging());
                }
                return;
            }
        }

        // Only the exact type "showFullScreenBottomSheet" opens the full-screen fragment, which is
        // kept in similarProductBottomSheet. Any other type, including null, opens the wish sheet.
        if ("showFullScreenBottomSheet".equals(widgetType)) {
            SimilarProductFullScreenBottomSheetFragment sheet =
                    SimilarProductFullScreenBottomSheetFragment.Companion.newInstance(modularWidgetEntity, "SDW_FOR_YOU_BOTTOM_SHEET");
            sheet.setDismissListener(this::onSimilarProductSheetDismissed);
            sheet.show(getChildFragmentManager(), "SimilarProductFullScreenBottomSheetFragment");
            similarProductBottomSheet = sheet;
        } else {
            // The carousel impression is marked before the wish sheet opens.
            productCarouselLogger.onMarkForImpression(modularWidgetEntity);
            WishBottomSheetDialog.showWishBottomSheet(
                    requireContext(),
                    modularWidgetEntity,
                    this::onWishBottomSheetConfirm,
                    this::onWishBottomSheetDismiss);
        }
    }

    private void measureWidgetHeight(final List list, final int position, final androidx.core.util.Consumer<Integer> callback) {
        final CommonListEntity commonListEntity = (CommonListEntity) ListUtil.getOrDefault(list, position, null);

        if (commonListEntity != null && commonListEntity instanceof ModularWidgetEntity) {
            ModularWidgetEntity modularWidgetEntity = (ModularWidgetEntity) commonListEntity;

            // A positive declared style height is returned at once and no measuring happens. A
            // zero or negative height falls through to measurement.
            if (modularWidgetEntity.getResource() != null && modularWidgetEntity.getResource().getStyle() != null) {
                int height = modularWidgetEntity.getResource().getStyle().getHeight();

                if (height > 0) {
                    callback.accept(height);
                    return;
                }
            }

            // If measuring is disabled or any view dependency is gone, for example after the view
            // is destroyed, the callback gets 0 instead of waiting.
            if (isMeasureDisabled() || getContext() == null || getView() == null
                || recyclerView == null || commonListAdapter == null) {
                callback.accept(0);
                return;
            }

            // Measures the item by rendering it against the list and adapter and passes the result
            // to the callback. This may run asynchronously and is tied to the view lifecycle
            // owner.
            RecyclerViewItemHeightMeasurer.measureItemHeight(
                getContext(),
                getViewLifecycleOwner(),
                modularWidgetEntity,
                recyclerView,
                commonListAdapter,
                position,
                328,
                callback
            );
        } else {
            // Entries that are not modular widgets, including a missing position, report height 0
            // immediately.
            callback.accept(0);
        }
    }

    private void initPopupManager() {
        // Needs viewModel and searchTrackingLogger to be set, since the popup manager is built
        // with them.
        popupManager = new SearchPopupManagerImpl(getActivity(), viewModel, searchTrackingLogger);
    }

    private void expandAppBar() {
        appBarLayout.setExpanded(true);
    }

    private Unit onProductBannerAction(ProductBannerEntity entity) {
        showProductBannerDetail(entity);
        return null;
    }

    private Unit moveToProductBannerDetail(ClickedView clickedView, ProductBannerEntity entity) {
        // Same detail navigation as the small banner click, but the caller supplies the clicked
        // view and the banner is not hidden.
        viewModel.moveToDetailPage(clickedView, entity, true, false, null, null, null);
        return Unit.INSTANCE;
    }

    private static boolean returnFalse() {
        // Fixed predicate for callers that need a function always returning false.
        return false;
    }

    private void showNewEntityBottomSheet(Pair entityListBottomSheetVO) {
        // Unlike showEntityBottomSheet, this always replaces any open dialog with a new one. The
        // new one has no similar-products load callback and no dismiss listener set here.
        dismissEntityBottomSheet();
        entityListBottomSheetDialog = EntityListBottomSheetDialog.Companion.create(getActivity(),
                (ShowRdsBottomSheetWithRemoteEntityListVO) entityListBottomSheetVO.getFirst(), null,
                this.updatePageLevelLayoutMapHandler);
        TouchHookDispatcher.showDialog(entityListBottomSheetDialog);
    }
}
