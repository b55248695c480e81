/*
 * Drives a search screen made of a search home view, an autocomplete keyword list and a result
 * list under a collapsing app bar, with the title bar's search field as the entry point. User
 * input, list view events and lifecycle callbacks go to the SearchRedesignPresenter, which calls
 * back through the SearchContract.View methods to switch sections, bind results, show nudges,
 * dialogs and snack bars, or start other search activities. List item events go through one
 * ViewEventSender built from many handlers, and the filter views and search home view share that
 * sender. The fields filterViewController, trackingLogger and addImageLoadTracker are only
 * assigned in createPresenter, so the view setup in onViewCreated relies on the presenter being
 * created first.
 */
package com.telvilia.mobile.domain.search.redesign;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.datasource.FindingVehicleLocalDataSource;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductAttributeInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.RankDecoratingInteractor;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.domainmodel.search.NudgingData;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.BrandShopInfoVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyDetails;
import com.telvilia.mobile.common.dto.search.FeedbackQuestion;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.PreSearch;
import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity;
import com.telvilia.mobile.common.dto.search.enums.Keyword;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.ScrollBehavior;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.FeedbackEntity;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.util.IdGenerator;
import com.telvilia.mobile.common.module.ActivityModuleContainer;
import com.telvilia.mobile.common.module.ActivityModuleExporter;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.FragmentActivityModuleExtKt;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.usecase.schedulers.AppSchedulerProvider;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.filter.FilterViewManager;
import com.telvilia.mobile.commonui.filter.widget.shortcut.CoordinationSupport;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.interactor.StringResourceProviderImpl;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.AnimationUtil;
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionHelper;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.ProductListItemDecoration;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ExposureTrackingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ImpressionOnBoundEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ProductHandleBarEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.SamedayTagImpressionEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ServerDrivenViewTagActionEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.WishEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog;
import com.telvilia.mobile.commonui.widget.dialog.productbottomsheetdialog.ProductBottomSheetDialog;
import com.telvilia.mobile.commonui.widget.header.RdsWhiteSearchHomeCartType;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.SamedayTagLoggingInteractorImpl;
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.design.snackbar.SnackBarFactory;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.AdFeedbackDialogActivity;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.AdFeedbackSurveyInfoInteractor;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO;
import com.telvilia.mobile.domain.advertising.common.itemdecoration.AdItemDecoration;
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity;
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder;
import com.telvilia.mobile.domain.notification.common.nudging.NudgingPreferenceDataStore;
import com.telvilia.mobile.domain.plp.common.module.PlpModule;
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker;
import com.telvilia.mobile.domain.plp.common.usecase.AddCartFromListUseCase;
import com.telvilia.mobile.domain.plp.common.usecase.FindSimilarProductUseCase;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.ReviewBottomDialogHandler;
import com.telvilia.mobile.domain.sdp.common.module.SdpModule;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.attributeguidedetail.model.network.ProductAttributeDataVO;
import com.telvilia.mobile.domain.search.autocomplate.AutoCompleteKeywordListView;
import com.telvilia.mobile.domain.search.beforesearch.BeforeSearchRemoteInteractor;
import com.telvilia.mobile.domain.search.beforesearch.datasource.AutoCompleteCacheDataSourceImpl;
import com.telvilia.mobile.domain.search.beforesearch.datasource.parser.AutoCompleteExtractorV2;
import com.telvilia.mobile.domain.search.beforesearch.datasource.parser.AutoCompleteTypeAdapter;
import com.telvilia.mobile.domain.search.beforesearch.datasource.parser.AutoCompleteTypeToEntityTypeMapper;
import com.telvilia.mobile.domain.search.common.SearchABTest;
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.common.module.SearchDataStore;
import com.telvilia.mobile.domain.search.common.module.SearchModule;
import com.telvilia.mobile.domain.search.common.util.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection;
import com.telvilia.mobile.domain.search.commonviewtype.item.ProductWithSelectableLabelView;
import com.telvilia.mobile.domain.search.dto.AutoCompleteListLoggingDTO;
import com.telvilia.mobile.domain.search.dto.BrandShopBannerEntity;
import com.telvilia.mobile.domain.search.dto.KeywordLinkDTO;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.filter.factory.SearchFilterViewFactory;
import com.telvilia.mobile.domain.search.filter.guidedfilter.GuidedSearchBar;
import com.telvilia.mobile.domain.search.filter.guidedfilter.GuidedSearchItemPopup;
import com.telvilia.mobile.domain.search.log.SearchFilterTrackingLogger;
import com.telvilia.mobile.domain.search.log.SearchLogger;
import com.telvilia.mobile.domain.search.nudging.BaseBottomNudgingView;
import com.telvilia.mobile.domain.search.nudging.BottomNudgingView;
import com.telvilia.mobile.domain.search.nudging.BottomNudgingViewController;
import com.telvilia.mobile.domain.search.nudging.BottomNudgingViewListener;
import com.telvilia.mobile.domain.search.nudging.RdsBottomNudgingView;
import com.telvilia.mobile.domain.search.redesign.interfaces.ClickableViewKt;
import com.telvilia.mobile.domain.search.redesign.interfaces.SearchContract;
import com.telvilia.mobile.domain.search.redesign.model.interactor.KeywordRankingInteractorImpl;
import com.telvilia.mobile.domain.search.redesign.model.interactor.SearchFilterInteractor;
import com.telvilia.mobile.domain.search.redesign.model.interactor.SearchResult;
import com.telvilia.mobile.domain.search.redesign.model.interactor.SearchResultInteractor;
import com.telvilia.mobile.domain.search.redesign.model.interactor.SearchWishInteractor;
import com.telvilia.mobile.domain.search.redesign.presenter.SearchRedesignPresenter;
import com.telvilia.mobile.domain.search.redesign.util.AdultOptInCache;
import com.telvilia.mobile.domain.search.redesign.util.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.redesign.util.ViewExtensionsKt;
import com.telvilia.mobile.domain.search.renew.model.interactor.ImagePreloadInterceptor;
import com.telvilia.mobile.domain.search.renew.model.interactor.RedirectKeywordInteractor;
import com.telvilia.mobile.domain.search.renew.model.interactor.SearchLatencyAddImageLoadTrackerInteractor;
import com.telvilia.mobile.domain.search.renew.model.interactor.SearchLatencyTrackerInteractor;
import com.telvilia.mobile.domain.search.renew.model.interactor.ViewTypeInteractor;
import com.telvilia.mobile.domain.search.renew.util.IntentHandler;
import com.telvilia.mobile.domain.search.renew.util.MixedSpanSizeItemDecoration;
import com.telvilia.mobile.domain.search.searchhome.AutoCompleteEventListener;
import com.telvilia.mobile.domain.search.searchhome.SearchHomeViewV2;
import com.telvilia.mobile.domain.search.searchhome.model.interactor.SearchHomeBannerInteractor;
import com.telvilia.mobile.domain.search.searchhome.model.interactor.SearchHomeTargetPromotionBannerInteractor;
import com.telvilia.mobile.domain.search.widget.AdSmallBanner;
import com.telvilia.mobile.domain.search.widget.BottomSheetClickListener;
import com.telvilia.mobile.domain.search.widget.GridContents;
import com.telvilia.mobile.domain.search.widget.ProductComparisonBottomSheet;
import com.telvilia.mobile.domain.search.widget.ProductSurveyBottomSheet;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardObserverLifecycleObserver;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.network.core.parser.ResponseParser;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.telvilia.mobile.rds.units.SnackBar;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Plays three roles: the view the presenter renders into, the fragment contract, and the
 * ItemBindHandler that the AdultImagePromptHandler inside the view event chain calls back through
 * bindItem.
 */
public class SearchFragment extends
        BaseMvpFragment<SearchContract.View, SearchRedesignPresenter> implements SearchContract.View,
        SearchContract.Fragment, AdultImagePromptHandler.ItemBindHandler {
    public static final long ITEM_ADDED_DURATION = 700L;
    /**
     * Height in dp of the area that scrollToNewItem keeps free below the last item; it is
     * converted to pixels with Dp.toPx before it is compared with on-screen distances.
     */
    public static final int FSP_HEIGHT = 328;


    public static final int BOTTOM_THRESHOLD = 34;
    /**
     * Request code for a guided search started from showSearchPage; onActivityResult finishes this
     * screen with RESULT_OK when that search reports RESULT_OK.
     */
    public static final int ACTIVITY_RESULT_GUIDED_SEARCH = 400;
    /**
     * Request code for a keyword search started from showSearchInfo; when it returns and the
     * return flag is on, onActivityResult asks the presenter to restore the earlier search state.
     */
    public static final int ACTIVITY_RESULT_SEARCH = 500;
    /**
     * Number of columns in the result grid; spanSizeLookup returns it for full-width rows, and
     * gridLayoutManager is built with the same column count of 2.
     */
    public static final int GRID_LAYOUT_SPAN_COUNT = 2;

    /**
     * The clamped collapse offset applied to the guided search bar on the previous app bar
     * callback, so onAppBarOffsetChanged can tell the first frame that reaches full collapse from
     * later frames that stay collapsed.
     */
    private int collapsedOffset = 0;

    private TabMenu tabMenu;

    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    private BottomNudgingView bottomNudgingView;
    /**
     * Created lazily the first time setRefreshing(true) runs and kept for later switches.
     */
    @Nullable
    private RdsBottomNudgingView rdsBottomNudgingView;
    /**
     * The nudging view that showNudging, showEmptyView, clearList, hideKeyboard, showRetry and
     * showSelectedFilter act on; it stays null until setRefreshing picks one, and those methods do
     * nothing while it is null.
     */
    @Nullable
    private BaseBottomNudgingView currentNudgingView;

    private DrawerLayout drawerLayout;
    private BaseTitleBar titleBar;
    private GuidedSearchBar guidedSearchBar;
    private View dummyHeader;
    private View searchResultBarLayout;
    private View afterSearchLayout;
    /**
     * Last offset reported by the AppBarLayout, which is zero when expanded and negative while
     * collapsing; scrollToNewItem adds it to its scroll distance, so a collapsed bar shortens the
     * scroll.
     */
    private int verticalOffset;

    /**
     * Both layout managers live for the whole fragment; showViewType swaps them on the list, and
     * the first-layout listener checks both because either one may be attached.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    private ImageView goToTopButton;

    private CommonListAdapter listAdapter;
    private FilterViewController filterViewController;
    /**
     * The same tracker instance is handed to the presenter and, after the first real layout, to
     * ListViewSupportUtil so image loads in the list are measured against one tracker.
     */
    private SearchLatencyAddImageLoadTrackerInteractor addImageLoadTracker;

    private ProgressBarDialog progressDialog;

    /**
     * Spacing decoration whose spacing starts at 0 dp and is changed later through setHeaderAlpha.
     */
    private MixedSpanSizeItemDecoration spanSizeDecoration;

    private TextView refreshButton;

    private View statusLayout;
    private View requestFailedLayout;
    private View progressView;

    private View bottomButtonLayout;

    /**
     * Panel that showNoResult reveals with a height animation and that showSearchLoading and
     * clearResults hide; isFilterPanelVisible reports its visibility.
     */
    private ViewGroup adultImagePromptContainer;
    private SearchTrackingLogger trackingLogger;

    private ViewableImpressionLogManager impressionLogManager;
    /**
     * Built in initViewEvents and then shared with the filter view controller and the search home
     * view, so events from all three reach the same handlers.
     */
    @Nullable
    private ViewEventSender viewEventSender;

    private AdSmallBanner smallBanner;
    @Nullable
    private ProductBottomSheetDialog productBottomSheet;

    private SearchHomeViewV2 searchHomeView;

    private AutoCompleteKeywordListView autoCompleteList;

    private SearchResultHeaderView resultHeaderView;
    /**
     * Holds the handler for the last size-fit or one-click nudge; onPause dismisses it and sets it
     * to null so a paused screen keeps no open nudge.
     */
    @Nullable
    ReviewBottomDialogHandler reviewBottomDialogHandler;
    RecyclerView resultRecyclerView;

    @NonNull
    ViewGroup filterBarLayout;

    /**
     * Exported to the activity's module container by provideModules and cleared by hideSortBar,
     * which onDetach calls.
     */
    @NonNull
    private HorizontalSectionViewScrollPositionHelper scrollPositionHelper
            = new HorizontalSectionViewScrollPositionHelper(true);

    /**
     * Used wherever a link, scheme or URL from the screen is handed off for landing; the boolean
     * from handle decides, in some callers, whether the screen finishes or logs.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    // ----- LISTENER START
    private TextWatcher searchTextWatcher = new TextWatcher() {
        // Holds the text as it was just before each edit, so afterTextChanged can tell a real
        // change from an edit that leaves the same content, such as setting "shoes" over "shoes".
        private String previousText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            final String text = s.toString();
            if (!previousText.equals(text)) {
                // Asks for filters only when the content differs, so re-setting identical text
                // does not send a new request.
                getPresenter().requestFilterForKeyword(text);
            }
        }
    };

    /**
     * Feeds scroll position to the presenter for paging, the floating button, nudging and the
     * filter shortcut bar, and passes the raw delta to the filter view controller.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull final RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            int visibleItemCount = 0;
            int firstVisibleItem = 0;
            int lastVisibleItem = 0;
            // Starts at -1 so that, when the list has neither manager type, the position never
            // equals 0 and hideFilterShortcut is not called.
            int firstCompletelyVisiblePosition = -1;
            // GridLayoutManager extends LinearLayoutManager, so the grid case is checked first;
            // both branches read the same four values.
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                visibleItemCount = gridLayoutManager.getChildCount();
                firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                firstCompletelyVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                visibleItemCount = linearLayoutManager.getChildCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                firstCompletelyVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            }

            // Sends the first visible position plus the number of attached children; for example,
            // first visible 10 with 6 children sends 16.
            getPresenter().onScrolled(firstVisibleItem + visibleItemCount);
            getPresenter().updateFloatingButton(firstVisibleItem);
            // RecyclerView also calls onScrolled with dy of 0 after layout changes, so nudging
            // updates and the top-of-list check run only for real vertical movement.
            if (dy != 0) {
                getPresenter().handleNudgingScroll(firstVisibleItem, lastVisibleItem);
                // When item 0 is fully visible the list is at its top, so the shortcut bar is
                // hidden.
                if (firstCompletelyVisiblePosition == 0) {
                    getPresenter().hideFilterShortcut();
                }

            }
            filterViewController.onListScrolled(dx, dy);

            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) searchResultBarLayout.getLayoutParams();
            // Scroll flags of 0 mean the result bar does not scroll with the app bar; only then is
            // the shortcut bar updated, with header rows removed from the position, so first
            // visible 5 with 1 header gives 4.
            if (params.getScrollFlags() == 0) {
                getPresenter().updateShortcutBar(firstVisibleItem - listAdapter.getHeaderCount());
            }

            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @NonNull
    private View.OnClickListener resetFilterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getPresenter().clearAllFilters();
        }
    };

    @NonNull
    private View.OnClickListener showAllCheckboxListener = new View.OnClickListener() {
        @Override
        public void onClick(@NonNull View clickedView) {
            if (clickedView instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) clickedView;
                getPresenter().onSortChanged(checkBox.isChecked());
            }
        }
    };

    @NonNull
    private View.OnClickListener noHitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onNoHitClick(v);
        }
    };

    @NonNull
    private View.OnClickListener dataRequestClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getPresenter().researchCurrent();
        }
    };

    @NonNull
    private View.OnClickListener mobileWebRequestClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getPresenter().updateSearchSettings();
        }
    };

    @NonNull
    private GuidedSearchBar.OnClickItemListener guidedItemClickListener = new GuidedSearchBar.OnClickItemListener() {
        @Override
        public void onSearchSelected(final GuidedSearchVO guidedSearchVO) {
            getPresenter().logSearchImpression();
            PreSearch preSearch = new PreSearch();
            getPresenter().fillPreSearch(preSearch);
            getPresenter().showGuidedSearch(guidedSearchVO, preSearch);
        }
    };

    @NonNull
    private GuidedSearchItemPopup.OnPopupListener guidedPopupListener = new GuidedSearchItemPopup.OnPopupListener() {
        @Override
        public void onPopupDismissed(final GuidedSearchVO guidedSearchVO) {
            getPresenter().logSortBarView();
        }

        @Override
        public void onPopupClosed(GuidedSearchVO guidedSearchVO) {
            getPresenter().logSearchResultView();
        }

        @Override
        public void onPopupExposed(GuidedSearchVO guidedSearchVO) {
            getPresenter().logSearchHeaderView();
        }
    };

    @NonNull
    private View.OnClickListener goToTopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getPresenter().restoreBeforeSearch();
        }
    };

    @NonNull
    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getPresenter() != null) {
                getPresenter().retrySearch();
                getPresenter().logNoHitView();
                refreshButton.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Full-span rows and every row that is not a grid view type take both columns; grid type rows
     * take one, so two of them share a row. A null entity also takes both columns.
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            if (listAdapter.isFullSpanItem(position)) {
                return GRID_LAYOUT_SPAN_COUNT;
            }

            final CommonListEntity entity = listAdapter.getItem(position);
            if (entity != null && CommonViewType.isGridType(entity.getCommonViewType())) {
                return 1;
            }
            return 2;
        }
    };
    // ----- LISTENER END

    public static SearchFragment newInstance(@Nullable Bundle args) {
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The "search" key is the one loadSearchArguments reads back.
     */
    public static SearchFragment newInstanceWithSearch(Search search) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("search", search);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_redesign, container, false);
    }

    /**
     * The init steps run in an order the code depends on: initResultList looks up
     * bottomButtonLayout before setupTabMenu sets its margin, and creates listAdapter and
     * resultRecyclerView before initViewEvents and initImpressionLogManager use them.
     * bindViewEventSender needs both the search home view and the sender. loadSearchArguments runs
     * last so the presenter's first search finds every view ready.
     */
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paired with clearWebEvents in onDetach.
        getPresenter().registerWebEvents();

        initDrawer(view);
        setupTitleBar();
        initSearchHome(view);
        initResultList(view);
        setupTabMenu(view);
        initFilterBars(view);
        initStatusViews(view);
        initViewEvents();
        initImpressionLogManager();
        initCoordinator(view);
        registerKeyboardObserver();
        bindViewEventSender();

        loadSearchArguments();
    }

    /**
     * The observer is bound to this fragment's lifecycle, and each value it reports is passed to
     * onBottomBannerVisibilityCallback to show or hide the bottom ad banner.
     */
    private void registerKeyboardObserver() {
        getLifecycle().addObserver(new SoftKeyboardObserverLifecycleObserver(getActivity(),
                isVisible -> onBottomBannerVisibilityCallback(isVisible)));
    }

    /**
     * Reads the "search", "requestUrl" and "save" arguments; storeSearch is true only when "save"
     * holds a non-empty string. Without arguments the presenter gets no applySearch call, and a
     * missing "search" entry is passed on as null.
     */
    private void loadSearchArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        Search search = (Search) args.getSerializable("search");
        String url = args.getString("requestUrl");
        boolean storeSearch = StringUtil.isNotEmpty(args.getString("save"));
        getPresenter().applySearch(search, url, storeSearch);
    }

    /**
     * Registers this fragment's scrollPositionHelper in the activity module container, so any
     * component there that asks for a HorizontalSectionViewScrollPositionHelper gets this same
     * instance.
     */
    @Override
    public void provideModules() {
        final ActivityModuleContainer moduleContainer = FragmentActivityModuleExtKt.activityContainer(this);
        new ActivityModuleExporter(this, moduleContainer)
                .registerProvider(HorizontalSectionViewScrollPositionHelper.class, this::getScrollPositionHelper);
    }

    @NonNull
    private HorizontalSectionViewScrollPositionHelper getScrollPositionHelper() {
        return scrollPositionHelper;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Latency trackers start before updateKeyword, which gets a freshly generated id for this
        // context.
        getPresenter().startLatencyTrackers();
        getPresenter().updateKeyword(IdGenerator.generate(getContext()));
    }

    private void setupTabMenu(View rootView) {
        tabMenu = rootView.findViewById(R.id.tab_menu);

        tabMenu.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.search));
        TabHelper.selectTab(tabMenu, TabType.SEARCH);

        // The bottom button layout sits above the tab menu with a 12 dp gap; if the tab height
        // resolves to 168 px and 12 dp to 36 px, the margin becomes 204 px.
        float bottomMargin = getResources().getDimension(com.telvilia.mobile.commonui.R.dimen.gnb_tab_menu_height)
                + Dp.dpToPx(getContext(), 12);

        ViewGroup.MarginLayoutParams buttonLayoutParams =
                (ViewGroup.MarginLayoutParams) bottomButtonLayout.getLayoutParams();
        buttonLayoutParams.bottomMargin = (int) bottomMargin;
    }

    private void initDrawer(View rootView) {
        drawerLayout = rootView.findViewById(R.id.drawer_layout);
        // Locked closed, so the drawer cannot be swiped open; the shadow sits on the END edge, the
        // same edge onBackPressed checks.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(getResources().getColor(com.telvilia.mobile.commonui.R.color.drawer_dimmer_background));
        drawerLayout.setDrawerShadow(com.telvilia.mobile.commonui.R.drawable.drawer_shadow, GravityCompat.END);
    }

    private void initSearchHome(View rootView) {
        searchHomeView = rootView.findViewById(R.id.search_home_view_v2);
        autoCompleteList = rootView.findViewById(R.id.auto_complete_list);

        searchHomeView.setEventListener(new SearchHomeEventListener() {
            @Override
            public void onMoreClicked() {
                getPresenter().logRecentKeywordsView();
            }

            @Override
            public void onClearClicked() {
                hideTopButton();
            }

            @Override
            public void onKeywordClicked(@NonNull final String keyword) {
                getPresenter().logSearchQuery(keyword);
            }

            @Override
            public void onChildItemViewClicked(final SearchHomeSection.ChildItemWrapper wrapper, @Nullable
                    final View clickedView, final int adapterPosition) {
                getPresenter().onChildItemClick(wrapper, ClickableViewKt.asClickedView(clickedView), adapterPosition);
            }

            @Override
            public void onChildItemClicked(SearchHomeSection.ChildItemWrapper wrapper, int positionOfSubElement) {

            }
        });
        autoCompleteList.setAutoCompleteListEventListener(new AutoCompleteEventListener() {

            @Override
            public void onLinkClick(@NonNull LinkVO linkVO, @NonNull AutoCompleteListLoggingDTO loggingDTO) {
                // Only a link the scheme handler accepts causes logging and finishes the hosting
                // activity; a rejected link leaves the screen as it was.
                if (schemeHandlerLazy.get().handle(getContext(), linkVO.getRequestUri())) {
                    // getVisibleRange returns a pair of untyped values, so both ends are cast to
                    // Integer before they reach the presenter.
                    getPresenter().logScrollPosition((Integer) autoCompleteList.getVisibleRange().first, (Integer)autoCompleteList.getVisibleRange().second, isAutoCompleteVisible(), getTitleBarText());

                    getPresenter().logAutoCompleteDetail(loggingDTO);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onBrandShopClick(@NonNull BrandShopInfoVO brandShopInfoVO) {
                getPresenter().logScrollPosition((Integer) autoCompleteList.getVisibleRange().first, (Integer)autoCompleteList.getVisibleRange().second, isAutoCompleteVisible(), getTitleBarText());
                getPresenter().logCategoryLinks();
                getPresenter().logEgiftLinks();
                getPresenter().logBrandShopTitle(brandShopInfoVO);

                // Logging runs before the help URL is handed off, and the handler's result is not
                // checked.
                schemeHandlerLazy.get().handle(getContext(), brandShopInfoVO.getHelpUrl());

            }

            @Override
            public void onRecentKeywordClick(@NonNull RecentKeywordWithCategoryVO keyword) {
                getPresenter().logRecentKeywordClick(keyword);
            }


            @Override
            public void onKeywordClick(@NonNull AutoCompleteListLoggingDTO loggingDTO, @NonNull String requestUri) {
                schemeHandlerLazy.get().handle(getContext(), requestUri);
                getPresenter().logAutoCompleteClick(loggingDTO);
                getPresenter().logScrollPosition((Integer) autoCompleteList.getVisibleRange().first, (Integer) autoCompleteList.getVisibleRange().second, isAutoCompleteVisible(), getTitleBarText());
                getPresenter().logCategoryLinks();
                getPresenter().logEgiftLinks();
            }

            @Override
            public void onKeywordSelected(@NonNull Keyword keyword, PreSelectedFilter preSelectedFilter) {
                getPresenter().logScrollPosition((Integer) autoCompleteList.getVisibleRange().first, (Integer) autoCompleteList.getVisibleRange().second, isAutoCompleteVisible(), getTitleBarText());
                getPresenter().logCategoryLinks();
                getPresenter().logEgiftLinks();
                // All logging happens before searchKeyword so the logs capture the autocomplete
                // state from before the search replaces it.
                getPresenter().searchKeyword(keyword, preSelectedFilter);
            }

            @Override
            public void onSearchKeywordChanged(@NonNull String keyword, boolean clearPreSelectedFilter) {
                // Reads the text still shown in the title bar before showFilterTag replaces it
                // with the new keyword, so the log gets both the old text and the new keyword.
                String text = titleBar instanceof RdsWhiteSearchHomeCartType ? ((RdsWhiteSearchHomeCartType) titleBar).getText() : "";
                getPresenter().logSearchAction(keyword, text, clearPreSelectedFilter);
                showFilterTag(keyword, true);
            }

            @Override
            public void onKeywordLogged(@Nullable AutoCompleteListLoggingDTO autoCompleteListLoggingDTO,
                                        @NonNull String url) {
                getPresenter().openScheme(url);


                // The DTO can be null; when present it is stamped with the opened URL before it is
                // logged.
                if (autoCompleteListLoggingDTO != null) {
                    autoCompleteListLoggingDTO.setUrl(url);
                    getPresenter().logAutoCompleteUrl(autoCompleteListLoggingDTO);
                }
                getPresenter().logScrollPosition((Integer) autoCompleteList.getVisibleRange().first, (Integer)autoCompleteList.getVisibleRange().second, isAutoCompleteVisible(), getTitleBarText());
                getPresenter().logCategoryLinks();
                getPresenter().logEgiftLinks();


            }
        });

    }

    private void initResultList(final View rootView) {
        dummyHeader = rootView.findViewById(R.id.dummy_header);
        searchResultBarLayout = rootView.findViewById(R.id.search_result_bar_layout);
        afterSearchLayout = rootView.findViewById(R.id.after_search_layout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);

        // Built with the same 2 columns as GRID_LAYOUT_SPAN_COUNT, and it uses spanSizeLookup to
        // let header and list rows take the full width.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        linearLayoutManager = new LinearLayoutManager(getActivity());

        listAdapter = new CommonListAdapter();
        // The header factory must be in place before the adapter is set on the list; creating it
        // also builds resultHeaderView, which several render methods use later.
        listAdapter.addHeaderViewHolderFactory(createHeaderViewHolderFactory(), false);
        resultRecyclerView = rootView.findViewById(R.id.result_recycler_view);
        resultRecyclerView.setAdapter(listAdapter);
        resultRecyclerView.addOnScrollListener(scrollListener);
        resultRecyclerView.addOnItemTouchListener(new SmoothCrossTouchListener());
        spanSizeDecoration = new MixedSpanSizeItemDecoration(Dp.dpToPx(getContext(), 0f));

        resultRecyclerView.addItemDecoration(spanSizeDecoration);
        resultRecyclerView.addItemDecoration(new ProductListItemDecoration(getContext()));
        resultRecyclerView.addItemDecoration(new AdItemDecoration(
                Dp.dpToPx(getContext(), 1),
                Dp.dpToPx(getContext(), 7), Dp.dpToPx(getContext(), 8)
        ));

        // The list itself gets the theme background, not the fragment root.
        applyListBackground(resultRecyclerView);

        // 첫 아이템이 그려진 뒤 한 번만 이미지 로드 추적을 시작한다.
        resultRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // An unattached manager has no children and reports NO_POSITION, so the attached
                // one decides: a grid must lay out past item 0, and a linear list must have
                // scrolled so item 0 is no longer first. The listener then removes itself, so
                // tracking is wired only once.
                if ((0 < gridLayoutManager.findLastVisibleItemPosition()
                        || 0 < linearLayoutManager.findFirstVisibleItemPosition())
                        && 0 < resultRecyclerView.getChildCount()) {
                    CompatUtils.removeOnGlobalLayoutListener(resultRecyclerView, this);
                    ListViewSupportUtil.observeImageLoad(addImageLoadTracker.getTracker(), resultRecyclerView);
                    // Tracking starts only after ListViewSupportUtil is observing the list, so the
                    // first image loads are counted.
                    presenter.startImageLoadTracking();
                }
            }
        });

        goToTopButton = rootView.findViewById(R.id.go_to_top_button);
        goToTopButton.setOnClickListener(goToTopClickListener);

        refreshButton = rootView.findViewById(R.id.refresh_button);
        refreshButton.setOnClickListener(refreshClickListener);

        bottomNudgingView = rootView.findViewById(R.id.layout_bottom_nudging);
        bottomButtonLayout = rootView.findViewById(R.id.bottom_btn_layout);

        adultImagePromptContainer = rootView.findViewById(R.id.adult_image_prompt_container);

        appBarLayout.addOnOffsetChangedListener(
                (AppBarLayout.OnOffsetChangedListener) (layout, offset) -> onAppBarOffsetChanged(layout, offset));
    }

    /**
     * 테마에 지정된 리스트 배경색이 있으면 그 색을, 없으면 기본색을 리스트에 직접 지정한다.
     */
    private void applyListBackground(final View rootView) {
        final ThemeInfoVO themeInfoVO = ModuleManager.get(CommonUiModule.WIDGET_DATA_STORE).getThemeInfo();
        int originBG = WidgetUtil.getColor(getResources(), com.telvilia.mobile.commonui.R.color.light_gray_eeeeee);
        int bgColor = themeInfoVO != null && StringUtil.isNotEmpty(themeInfoVO.getListBgColor()) ? WidgetUtil.parseColor(themeInfoVO.getListBgColor(), originBG) : originBG;
        rootView.setBackgroundColor(bgColor);
    }

    private void initImpressionLogManager() {
        impressionLogManager = new ViewableImpressionLogManager(this);
        // The same manager later runs impression checks on app bar moves and tracks the bottom
        // banner.
        impressionLogManager.attachTo(resultRecyclerView);
    }

    private void initFilterBars(View rootView) {
        filterBarLayout = rootView.findViewById(R.id.filter_bar_layout);
        guidedSearchBar = rootView.findViewById(R.id.guided_search_bar);
        guidedSearchBar.setItemClickListener(guidedItemClickListener);
        guidedSearchBar.setPopupListener(guidedPopupListener);

        ViewGroup filterContainer = rootView.findViewById(R.id.layout_shortcut);
        ViewGroup fixedFilterContainer = rootView.findViewById(R.id.layout_fixed_shortcut);
        ViewGroup subFilterContainer = rootView.findViewById(R.id.layout_sub_shortcut);
        ViewGroup drawerContainer = rootView.findViewById(R.id.layout_drawer);

        // Each container gets its own set of shortcut bar types: SERVICE bars go in the top
        // container, folded exposed filters and sticky vehicle shortcuts in the fixed one, and the
        // other types in the sub container whose height scrollToNewItem and updateHeaderHeight
        // read.
        filterViewController.addShortcutContainer(filterContainer, FilterShortcutBar.Type.SERVICE);
        filterViewController.addShortcutContainer(fixedFilterContainer, FilterShortcutBar.Type.EXPOSED_FILTER_FOLDED, FilterShortcutBar.Type.FINDING_VEHICLE_SHORTCUT_STICKY);
        filterViewController.addShortcutContainer(subFilterContainer, FilterShortcutBar.Type.SUB_SERVICE, FilterShortcutBar.Type.CUSTOM, FilterShortcutBar.Type.VISUAL_NAVIGATION, FilterShortcutBar.Type.EXPOSED_FILTER, FilterShortcutBar.Type.RESULT, FilterShortcutBar.Type.STORE, FilterShortcutBar.Type.TAB_SHORTCUT, FilterShortcutBar.Type.FINDING_VEHICLE_SHORTCUT);
        filterViewController.setDrawerContainer(drawerContainer);
    }

    private void initStatusViews(final View rootView) {
        statusLayout = rootView.findViewById(R.id.status_layout);
        requestFailedLayout = rootView.findViewById(R.id.nolist_data_request_failed);
        progressView = rootView.findViewById(R.id.progress_view);
        final TextView dataRequestButton = rootView.findViewById(R.id.data_request_btn);
        final TextView mobileWebRequestButton = rootView.findViewById(R.id.mobile_web_request_btn);
        // The request-failed layout has two actions: repeat the current search, or update the
        // search settings.
        dataRequestButton.setOnClickListener(dataRequestClickListener);
        mobileWebRequestButton.setOnClickListener(mobileWebRequestClickListener);
    }

    /**
     * Builds the handler chain for list events. Each handler returns true once it has acted on an
     * event and false for events it ignores. listAdapter comes from initResultList and
     * trackingLogger from createPresenter, so both must exist before this runs.
     */
    private void initViewEvents() {
        ViewEventHandler linkEventHandler = this::handleLandingEvent;
        ServerDrivenViewTagActionEventHandler serverDrivenViewTagActionEventHandler =
                new ServerDrivenViewTagActionEventHandler(this,
                        (vitaminEntity, contributionVO, clickedView, hasAddress) -> {
                            onServerDrivenTagAction(vitaminEntity, contributionVO, clickedView, hasAddress);
                        });
        ExposureTrackingEventHandler exposureTrackingEventHandler = new ExposureTrackingEventHandler(this, listAdapter);

        viewEventSender =
                ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER)
                        .createSender(this, listAdapter, linkEventHandler, createSchemeEventHandler(getContext()),
                                createWishHandler(), serverDrivenViewTagActionEventHandler,
                                exposureTrackingEventHandler,
                                new ImpressionOnBoundEventHandler(listAdapter, this::onItemImpression),
                                new AdultImagePromptHandler(this),
                                createSelectableLabelHandler(),
                                createKpsHandler(),
                                createCompareProductHandler(),
                                createCompareSheetHandler(),
                                createSimilarProductHandler(),
                                createBrandRankingHandler(),
                                new SamedayTagImpressionEventHandler(new SamedayTagLoggingInteractorImpl(getActivity())),
                                new TrackingEventHandler(trackingLogger),
                                createComparisonTableHandler(),
                                createHandleBarHandler());

        // Filter views send their events through the same sender as the list.
        filterViewController.setViewEventSender(viewEventSender);
    }



    private void initCoordinator(View rootView) {
        coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
    }

    @NonNull
    private ViewEventHandler createComparisonTableHandler() {
        return this::handleComparisonTableEvent;
    }

    @NonNull
    private ViewEventHandler createCompareSheetHandler() {
        return this::handleCompareSheetEvent;
    }

    @NonNull
    private ViewEventHandler createCompareProductHandler() {
        return this::handleCompareProductEvent;
    }

    @NonNull
    private ViewEventHandler createKpsHandler() {
        return this::handleKpsEvent;
    }

    @NonNull
    private ViewEventHandler createSimilarProductHandler() {
        return this::handleSimilarProductEvent;
    }

    @NonNull
    private ViewEventHandler createBrandRankingHandler() {
        return this::handleBrandRankingEvent;
    }

    private void setupTitleBar() {
        // Only an RdsWhiteSearchHomeCartType bar gets search wiring; with any other bar type, the
        // many instanceof checks in this class skip their work.
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).create(getContext(), TitleBarStyle.RDS_WHITE_SEARCH_HOME_CART);
        NewGnbUtils.applyStatusBar(getActivity());
        if (titleBar instanceof RdsWhiteSearchHomeCartType) {
            setupSearchBar();
        }
    }

    /**
     * Routes every input path of the search field: category box, search action, IME action, text
     * changes, bar click, touch and cancel.
     */
    private void setupSearchBar() {
        RdsWhiteSearchHomeCartType searchBar = (RdsWhiteSearchHomeCartType) titleBar;
        searchBar.setCategoryBoxClickListener(this::onCategoryBoxClick);
        searchBar.setOnSearchActionListener(v -> onSearchAction(searchBar, v));
        searchBar.setOnEditorActionListener((v, actionId, event) -> onEditorAction(searchBar, v, actionId, event));
        searchBar.addSearchTextWatcher(searchTextWatcher);
        searchBar.setOnBarClickListener(v -> onSearchBarClick(searchBar, v));
        searchBar.setEditTextTouchListener((v, event) -> onEditTouch(searchBar, v, event));
        searchBar.setOnCancelClickListener(this::onCancelClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Result and start logs are sent before the presenter resumes.
        getPresenter().logSearchResult();
        getPresenter().logSearchStart();
        getPresenter().handleLoyaltyEvents();
        getPresenter().onResume();
    }

    @Override
    public void onStop() {
        // searchHomeView.startTti runs before the presenter stops and latency tracking pauses.
        searchHomeView.startTti();
        getPresenter().onStop();
        getPresenter().pauseLatencyTracking();
        super.onStop();
    }

    @Override
    public void onPause() {
        // Hides the keyboard, flushes impressions, logs the bottom banner one last time and closes
        // any review nudge before the page is left.
        hideTopButton();
        getPresenter().logImpressionFlush();
        getPresenter().onPageLeave();
        logAdBannerImpression();
        dismissReviewDialog();
        super.onPause();
    }

    @Override
    public void onDetach() {
        // The presenter can be null here, so the null check guards the unregistration of web
        // events.
        if (getPresenter() != null) {
            getPresenter().clearWebEvents();
        }
        // hideSortBar clears the shared scroll position helper.
        hideSortBar();
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A guided search that reports RESULT_OK ends this screen with RESULT_OK too. A search
        // return under request code 500 restores state only when the flag is on; otherwise it
        // falls to the last check, which needs request code 1 and a "gainedScoreText" extra to
        // show the score snack bar.
        if (requestCode == ACTIVITY_RESULT_GUIDED_SEARCH && resultCode == Activity.RESULT_OK) {
            requireActivity().setResult(Activity.RESULT_OK, new Intent());
            requireActivity().finish();
        } else if (requestCode == ACTIVITY_RESULT_SEARCH && CommonABTest.isSearchResultReturnEnabled()) {
            presenter.restoreSearchState();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null && data.getStringExtra("gainedScoreText") != null) {
            showScoreSnack(data.getStringExtra("gainedScoreText"));
        }
    }

    @Override
    public void onDestroy() {
        // Recommended keywords are refreshed before the presenter cleans up.
        searchHomeView.refreshRecommendedKeywords();
        getPresenter().onCleanup();
        super.onDestroy();
    }

    private void onSearchAction(RdsWhiteSearchHomeCartType rdsWhiteSearchHomeCartType, View v) {
        // Scroll position is logged only for a non-empty query; the link logs, the search and the
        // view refresh run in every case.
        if (!StringUtil.isEmpty(rdsWhiteSearchHomeCartType.getText())) {
            getPresenter().logScrollPosition((Integer)autoCompleteList.getVisibleRange().first, (Integer)autoCompleteList.getVisibleRange().second, isAutoCompleteVisible(), rdsWhiteSearchHomeCartType.getText());
        }
        getPresenter().logCategoryLinks();
        getPresenter().logEgiftLinks();
        getPresenter().searchWithKeyword(rdsWhiteSearchHomeCartType.getText());
        getPresenter().refreshSearchView();
    }

    @NonNull
    private String getTitleBarText() {
        if (titleBar instanceof RdsWhiteSearchHomeCartType) {
            RdsWhiteSearchHomeCartType searchHomeCartType = (RdsWhiteSearchHomeCartType) titleBar;
            return searchHomeCartType.getText();
        }
        return "";
    }

    private void onCategoryBoxClick(View v) {
        getPresenter().clearAllFilters2();
    }

    /**
     * Searches for the IME search or done action, or for a hardware Enter key press; Enter only
     * matches ACTION_DOWN, so its key-up does not search again. It returns true in every case, so
     * the IME gets no default handling.
     */
    private boolean onEditorAction(RdsWhiteSearchHomeCartType rdsWhiteSearchHomeCartType, TextView v, int actionId,
                                   KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE || isEnterKey(event)) {
            getPresenter().logScrollPosition((Integer)autoCompleteList.getVisibleRange().first, (Integer)autoCompleteList.getVisibleRange().second, isAutoCompleteVisible(), getTitleBarText());
            getPresenter().logCategoryLinks();
            getPresenter().logEgiftLinks();
            getPresenter().searchWithKeyword(rdsWhiteSearchHomeCartType.getText());
        }
        return true;
    }

    private boolean isEnterKey(@Nullable KeyEvent keyEvent) {
        return keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    private void onSearchBarClick(RdsWhiteSearchHomeCartType rdsWhiteSearchHomeCartType, View v) {
        searchWithText(rdsWhiteSearchHomeCartType.getText());
    }

    private void searchWithText(@Nullable String keyword) {
        getPresenter().resetIfSearchMode(keyword);
    }

    /**
     * Reacts only to ACTION_DOWN and returns false, so the EditText still handles the touch for
     * focus and the cursor.
     */
    private boolean onEditTouch(RdsWhiteSearchHomeCartType rdsWhiteSearchHomeCartType, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            searchWithText(rdsWhiteSearchHomeCartType.getText());
        }
        return false;
    }

    private void onCancelClick(View v) {
        getPresenter().refreshSearchView();
        // The keyword removal is logged only when handleScrollStateChange returns true for the
        // visible autocomplete range.
        if (getPresenter().handleScrollStateChange((Integer)autoCompleteList.getVisibleRange().first, (Integer)autoCompleteList.getVisibleRange().second)) {
            getPresenter().logKeywordRemove();
        }
    }

    private void onNoHitClick(View clickedView) {
        // No-hit views carry their keyword as a String tag; clicks on views with any other tag are
        // ignored.
        Object tag = clickedView.getTag();
        if (tag instanceof String) {
            getPresenter().onNoHitKeywordClick((String) tag);
        }
    }

    private void onServerDrivenTagAction(ProductVitaminEntity vitaminEntity, ContributionVO contributionVO,
                                         View clickedView, boolean hasAddress) {
        getPresenter().onAddToCartClick(vitaminEntity, contributionVO, hasAddress);
    }

    private void onItemImpression(CommonListEntity entity, int index) {
        // Shifts the item index by the header count, so index 3 with one header is reported as 4,
        // and passes it to logItemClick.
        getPresenter().logItemClick(entity, index + listAdapter.getHeaderCount());
    }

    /* VIEW EVENTS */
    private ViewEventHandler createHandleBarHandler() {
        return new ProductHandleBarEventHandler(this::showProductBottomSheet);
    }

    private ViewEventHandler createWishHandler() {
        // The Kotlin callback gets Unit back from onWishResult after the presenter toggles the
        // wish.
        return new WishEventHandler((ProductVitaminEntity keywordLinkEntity, Boolean isWished) ->
                onWishResult(keywordLinkEntity, isWished));
    }

    @NonNull
    private ViewEventHandler createSelectableLabelHandler() {
        // Claims an event only if it is a CUSTOM action on a ProductWithSelectableLabelView backed
        // by a MixedProductGroupEntity and its position is a valid label index; with 3 labels,
        // positions 0 to 2 are claimed and 3 is not. No other work is done.
        return event -> {
            if (event.action != ViewEvent.Action.CUSTOM) {
                return false;
            }

            if (!(event.view instanceof ProductWithSelectableLabelView)) {
                return false;
            }

            if (!(event.entity instanceof MixedProductGroupEntity)) {
                return false;
            }

            return CollectionUtil.isValidIndex(((MixedProductGroupEntity) event.entity).getLabelData().getLabelList(), event.position);
        };

    }

    /**
     * Handles only LANDING events and claims all of them. The entity type checks run top to
     * bottom, so an entity that matches more than one type takes the first branch; anything
     * unmatched falls back to a plain item click.
     */
    private boolean handleLandingEvent(final ViewEvent event) {
        if (event.action == ViewEvent.Action.LANDING) {
            if (event.entity instanceof KeywordLinkEntity) {
                // Any pending contribution is cleared before the keyword link lands, so the
                // landing is not attributed to an earlier source.
                if (getContext() instanceof ContributionContext) {
                    ((ContributionContext) getContext()).clearContribution();
                }
                KeywordLinkDTO keywordLinkDTO = KeywordLinkDTO.toDto((KeywordLinkEntity) event.entity, event.position);
                getPresenter().onKeywordLinkDtoClick(keywordLinkDTO);
                schemeHandlerLazy.get().handle(getContext(), keywordLinkDTO.getScheme());
            } else if (event.entity instanceof BrandShopBannerEntity) {
                getPresenter().onBrandShopBannerClick((BrandShopBannerEntity) event.entity, event.position);
            } else if (event.entity instanceof TravelSearchKeywordBannerEntity) {
                getPresenter().onTravelBannerClick((TravelSearchKeywordBannerEntity) event.entity);
            } else if (event.entity instanceof BannerEntity) {
                getPresenter().onBannerClick((BannerEntity) event.entity);
            } else if (event.entity instanceof FeedbackEntity) {
                FeedbackEntity feedbackEntity = (FeedbackEntity) event.entity;
                // The like button only logs a view; every other feedback view must carry a
                // FeedbackQuestion tag, which is cast and sent as the answer.
                if (event.view.getId() == R.id.like_button) {
                    getPresenter().logFeedbackView(feedbackEntity);
                } else {
                    FeedbackQuestion feedbackQuestion = (FeedbackQuestion) event.view.getTag();
                    getPresenter().onFeedbackClick(feedbackEntity, feedbackQuestion);
                }
            } else if (event.entity instanceof LinkEntity) {
                LinkVO linkVO = ((LinkEntity) event.entity).getLink();
                // Keyword ranking links go through requestLink; other links are sent with their
                // position.
                if (isKeywordRankingLink((LinkEntity) event.entity)) {
                     getPresenter().requestLink(linkVO);
                } else {
                    getPresenter().onLinkClick(linkVO, event.position);
                }
            } else if (event.entity instanceof CreativeEntity) {
                final CreativeEntity creativeEntity = (CreativeEntity) event.entity;
                // A creative of type "PRODUCT" opens as an item click; any other creative lands on
                // its own URL.
                if ("PRODUCT".equals(creativeEntity.getType())) {
                    getPresenter().onItemClicked(ClickableViewKt.asClickedView(event.view),
                            event.entity, true, false);
                } else {
                    schemeHandlerLazy.get().handle(getContext(), creativeEntity.getLandingUrl());
                }
            } else {
                getPresenter().onItemClicked(ClickableViewKt.asClickedView(event.view), event.entity, true,
                        false);
            }
            return true;
        }
        return false;
    }

    @NonNull
    private ViewEventHandler createSchemeEventHandler(Context context) {
        return event -> handleSponsoredBadgeEvent(context, event);
    }

    /**
     * Claims a CUSTOM event only when its action name equals the sponsored badge string resource,
     * and claims it even when the entity matches none of the four types. Display-item products and
     * banners pass their display values; groups and brand ads open popups.
     */
    private boolean handleSponsoredBadgeEvent(Context context, ViewEvent event) {
        if (event.action != ViewEvent.Action.CUSTOM) {
            return false;
        }

        if (event.actionName.equals(context.getString(com.telvilia.mobile.commonui.R.string.sponsored_badge_layout))) {
            if (event.entity instanceof ProductVitaminEntity) {
                HashMap<String, Object> displayItemValues =
                        ((ProductVitaminEntity) event.entity).getDisplayItem();
                presenter.handleDisplayItemClick(displayItemValues);
            } else if (event.entity instanceof ProductBannerEntity) {
                HashMap<String, Object> displayItemValues =
                        ((ProductBannerEntity) event.entity).getDisplayItem();
                presenter.handleDisplayItemClick(displayItemValues);
            } else if (event.entity instanceof MixedProductGroupEntity) {
                presenter.showGroupPopup((MixedProductGroupEntity) event.entity);
            } else if (event.entity instanceof BrandProductAdEntity) {
                presenter.showAdPopup((BrandProductAdEntity) event.entity);
            }
            return true;
        }

        return false;
    }

    /**
     * Scrolls so the space below the looked-up item can hold the FSP area. For example, list
     * bottom 2000 px and item bottom 1900 px give bottomSpace 100; with FSP at 984 px, a 120 px
     * sub shortcut and offset -60, the scroll is 884 + 120 - 60 = 944. When the space is already
     * enough, the distance is 0 and the Math.max call still scrolls 1 px.
     */
    private void scrollToNewItem(RecyclerView.LayoutManager layoutManager, int newSize) {

        if (isFragmentDetached()) {
            return;
        }
        // Looks up the view one position before the value passed in; if that view is not laid out,
        // nothing scrolls.
        View lastChildView = layoutManager.findViewByPosition(newSize - 1);
        if (lastChildView == null) {
            return;
        }

        // FSP가 표시될 영역까지 스크롤하자.
        int fspCanvasHeight = Dp.toPx(FSP_HEIGHT, getContext());
        int bottomSpace = resultRecyclerView.getBottom() - lastChildView.getBottom();
        int scrollDistance = (bottomSpace < fspCanvasHeight)
                ? fspCanvasHeight - bottomSpace + getSubShortcutHeight() + verticalOffset
                : 0;

        // Starts a non-touch nested scroll before the programmatic scroll, so nested-scrolling
        // parents are told about the movement.
        resultRecyclerView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);
        resultRecyclerView.smoothScrollBy(0, Math.max(scrollDistance, 1));
    }

    /**
     * Returns 0 when the fragment has no view or the sub shortcut container is absent.
     */
    private int getSubShortcutHeight() {
        View view = getView();
        if (view == null) {
            return 0;
        }
        ViewGroup subShortcutViewGroup = view.findViewById(R.id.layout_sub_shortcut);
        if (subShortcutViewGroup == null) {
            return 0;
        }
        return subShortcutViewGroup.getHeight();
    }

    private boolean isFragmentDetached() {
        return !isAdded() || isDetached() || getActivity() == null;
    }

    /**
     * Besides building the presenter, assigns filterViewController, addImageLoadTracker and
     * trackingLogger, which the view setup reuses, so the fragment and presenter share those
     * instances. Product images get an 88 dp square preload size keyed by ProductBaseEntity.
     */
    @Override
    @NonNull
    public SearchRedesignPresenter createPresenter() {
        final ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        final SearchFilterTrackingLogger filterTrackingLogger = new SearchFilterTrackingLogger(getActivity());
        final NudgingPreferenceDataStore nudgingPreferenceDataStore = new NudgingPreferenceDataStore();
        final BottomNudgingViewController bottomNudgingViewController =
                new BottomNudgingViewController(nudgingPreferenceDataStore);
        final SearchFilterViewFactory filterViewFactory =
                new SearchFilterViewFactory(getContext());
        final FilterViewManager filterViewManager = new FilterViewManager(filterViewFactory);
        filterViewController = new FilterViewController(filterViewManager, filterTrackingLogger);

        addImageLoadTracker = new SearchLatencyAddImageLoadTrackerInteractor();
        trackingLogger = new SearchTrackingLogger(getActivity(), referrerStore);

        final int imageSize = Dp.dpToPx(getContext(), 88);
        final Map<Class<? extends ProductBaseEntity>, ImagePreloadInterceptor.ImagePreloadModel> preloadModelMap = new HashMap<>();
        preloadModelMap.put(ProductBaseEntity.class, new ImagePreloadInterceptor.ImagePreloadModel(imageSize, imageSize));
        // The cart store and cart handler come from one provider and are shared by the add-to-cart
        // use case and the presenter.
        CartDataStore cartDataStore = ModuleManager.get(CartModule.CART_MODEL_PROVIDER).getCartDataStore();
        CartHandler cartHandler = ModuleManager.get(CartModule.CART_MODEL_PROVIDER).getCartHandler();
        AddCartInteractor addCartInteractor = ModuleManager.get(PlpModule.PLP_MODEL_PROVIDER).getAddCartInteractor();
        SearchDataStore searchDataStore = ModuleManager.get(SearchModule.SEARCH_DATA_STORE);
        // The same add-to-cart checker goes to the similar-product use case and straight to the
        // presenter.
        FindSimilarProductsAddToCartChecker addToCartChecker = ModuleManager.get(PlpModule.FSP_ADD_TO_CART_CHECKER);
        return new SearchRedesignPresenter(
                ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                createBeforeSearchInteractor(),
                new SearchResultInteractor(),
                new SearchFilterInteractor(),
                new ProductAttributeInteractor(),
                new ViewTypeInteractor(),
                new RankDecoratingInteractor(),
                new SearchHomeBannerInteractor(),
                new SearchHomeTargetPromotionBannerInteractor(),
                new IntentHandler(getActivity()),
                trackingLogger,
                new SearchLatencyTrackerInteractor(),
                addImageLoadTracker,
                new RedirectKeywordInteractor(createProgressHandler()),
                new AddCartFromListUseCase(cartDataStore, addCartInteractor, cartHandler, new StringResourceProviderImpl(requireContext()), new AppSchedulerProvider()),
                new AdFeedbackSurveyInfoInteractor(),
                new HorizontalWidgetImpressionHandler(),
                filterViewController,
                bottomNudgingViewController,
                cartDataStore, referrerStore,
                AdultOptInCache.getInstance(),
                cartHandler,
                searchDataStore,
                new KeywordRankingInteractorImpl(),
                new SearchWishInteractor(),
                ModuleManager.get(CommonUiModule.WISH_DATA_STORE),
                new FindingVehicleLocalDataSource(),
                new FindSimilarProductUseCase(ModuleManager.get(SearchModule.SEARCH_MODEL_FACTORY).createSimilarProductRepository(), addToCartChecker, new AppSchedulerProvider()),
                addToCartChecker);
    }

    @NonNull
    private BeforeSearchRemoteInteractor createBeforeSearchInteractor() {
        // With the flag on, responses are parsed by a mapper, type adapter and extractor chain
        // with an autocomplete cache; the parser ignores the URL and passes type and body to
        // extract in that order. With the flag off, the interactor's default construction is used.
        if (SearchABTest.isRefactoringAutoCompleteExtractor()) {
            AutoCompleteTypeToEntityTypeMapper autoCompleteTypeToEntityTypeMapper =
                    new AutoCompleteTypeToEntityTypeMapper();
            AutoCompleteTypeAdapter autoCompleteTypeAdapter =
                    new AutoCompleteTypeAdapter(autoCompleteTypeToEntityTypeMapper);
            AutoCompleteExtractorV2 autoCompleteExtractor =
                    new AutoCompleteExtractorV2(autoCompleteTypeAdapter);
            ResponseParser responseParser =
                    (responseBody, responseType, url) ->
                            autoCompleteExtractor.extract(responseType, responseBody);
            AutoCompleteCacheDataSourceImpl cache =
                    new AutoCompleteCacheDataSourceImpl();
            return new BeforeSearchRemoteInteractor(responseParser, cache);
        } else {
            return new BeforeSearchRemoteInteractor();
        }
    }

    private NetworkProgressHandler createProgressHandler() {
        final ListPageProgressHandler progressHandler = new ListPageProgressHandler(getActivity(), true);
        // The condition returns true, so the handler shows progress for every request it tracks.
        progressHandler.setShowCondition(() -> true);
        return progressHandler;
    }

    private CommonViewHolderFactory createHeaderViewHolderFactory() {
        // A single header view is created here and wired to the reset, no-hit and show-all
        // listeners; every holder the factory returns wraps this same view, and the parent
        // argument is not used.
        resultHeaderView = new SearchResultHeaderView(requireActivity());
        resultHeaderView.setNoResultFilterResetButtonClickListener(resetFilterClickListener);
        resultHeaderView.setNoHitViewClickListener(noHitClickListener);
        resultHeaderView.setShowAllResultsCheckbox(showAllCheckboxListener);
        return this::createDefaultViewHolder;
    }

    private CommonViewHolder createDefaultViewHolder(final ViewGroup parent) {
        return DefaultCommonViewHolder.create(resultHeaderView);
    }

    // ----- LOCAL METHODS START

    private void onBannerClick(ProductBannerEntity productBannerEntity, View clickedView) {
        // The banner is hidden before the click is reported, with the banner itself given as the
        // clicked view.
        smallBanner.setVisibility(View.GONE);
        getPresenter().onItemClicked(ClickableViewKt.asClickedView(smallBanner), productBannerEntity, true,
                false);
    }

    private Unit onWishResult(final ProductVitaminEntity entity, final Boolean isWished) {
        presenter.toggleWish(entity, isWished);
        return Unit.INSTANCE;
    }

    private void hideTopButton() {
        // Hides the soft keyboard using the title bar's window token.
        SoftKeyboardManager.hideKeyboard(getActivity(), titleBar.getWindowToken());
    }

    @Override
    public void scrollToPosition2(int position) {
        // Under the flag, a detached fragment skips the notification; otherwise the removal at
        // header count plus position is reported to the adapter, and under the second flag the
        // following range is reported as changed.
        if (SearchABTest.isRemoveItemOnlyWhenViewAvailable() && isFragmentDetached()) {
            return;
        }
        if (listAdapter != null) {
            listAdapter.notifyItemRemoved(listAdapter.getHeaderCount() + position);
            if (SearchABTest.isFixInvalidItemPositionCrash()) {
                listAdapter.notifyItemRangeChanged(position + listAdapter.getHeaderCount(), listAdapter.getItemCount());
            }
        }
    }

    @Override
    public void scrollTo(final int position) {
        if (isFragmentDetached()) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = resultRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        // Inserts at header count plus position, so position 4 with one header notifies 5. The
        // scroll is posted so it runs after the layout pass that adds the row.
        final int newPosition = position + listAdapter.getHeaderCount();
        listAdapter.notifyItemInserted(newPosition);
        new Handler().post(() -> {
            scrollToNewItem(layoutManager, newPosition);
        });
    }

    private boolean isAutoCompleteVisible() {
        return autoCompleteList != null && autoCompleteList.getVisibility() == View.VISIBLE;
    }

    private void hideAutoComplete() {
        autoCompleteList.setVisibility(View.GONE);
        // Logs a search-enter event on every call, even when the list was already gone.
        getPresenter().logSearchEnter();
    }

    private void showAutoComplete() {
        autoCompleteList.setVisibility(View.VISIBLE);
    }

    private boolean handleSimilarProductEvent(ViewEvent event) {
        if (event.action != ViewEvent.Action.CUSTOM) {
            return false;
        }

        // Opens the link only when it has a non-empty request URI, shifting the position by the
        // header count.
        if (event.entity instanceof LinkEntity && "similarProductLinkClick".equals(event.actionName)) {
            LinkEntity linkEntity = (LinkEntity) event.entity;
            if (linkEntity.getLink() != null && StringUtil.isNotEmpty(linkEntity.getLink().getRequestUri())) {
                final int index = event.position + listAdapter.getHeaderCount();
                presenter.onLinkItemClick(linkEntity.getLink(), index);
            }
        }

        return true;
    }

    private boolean handleCompareSheetEvent(@NonNull ViewEvent viewEvent) {
        // The expected action name comes from a string resource, and only MixedProductGroupEntity
        // events open the comparison group.
        String action = getContext().getResources().getString(R.string.action_show_kps_compare_bottom_sheet);
        if (viewEvent.action != ViewEvent.Action.CUSTOM || !action.equals(viewEvent.actionName)) {
            return false;
        }
        CommonListEntity entity = viewEvent.entity;
        if (!(entity instanceof MixedProductGroupEntity)) {
            return false;
        }
        final MixedProductGroupEntity groupEntity = (MixedProductGroupEntity) entity;
        presenter.onMixedGroupClick(groupEntity);

        return true;
    }

    /**
     * Maps the action name to a KPS event: expand also scrolls the card into place, and the survey
     * summary is sent as an expand while showing the survey. A model number click shows the number
     * and sends no KPS event.
     */
    private boolean handleKpsEvent(@NonNull ViewEvent viewEvent) {
        if (viewEvent.action != ViewEvent.Action.CUSTOM || !(viewEvent.entity instanceof ProductVitaminEntity)) {
            return false;
        }

        KeyProductSpecsEvent keyProductSpecsEvent = null;
        ProductVitaminEntity productVitaminEntity = (ProductVitaminEntity) viewEvent.entity;
        Resources resources = getResources();
        final String EXPAND_CLICKED = resources.getString(R.string.kps_expand_clicked);
        final String COMPACT_CLICKED = resources.getString(R.string.kps_compact_clicked);
        final String PAGE_SWIPED = resources.getString(R.string.kps_page_swiped);
        final String MODEL_NUMBER_CLICKED = resources.getString(R.string.kps_model_number_clicked);
        final String SURVEY_SUMMARY_CLICKED = resources.getString(R.string.kps_survey_summary_clicked);
        if (EXPAND_CLICKED.equals(viewEvent.actionName)) {
            keyProductSpecsEvent = KeyProductSpecsEvent.KPS_EXPAND;
            scrollToKpsPosition(viewEvent.position);
        } else if (COMPACT_CLICKED.equals(viewEvent.actionName)) {
            keyProductSpecsEvent = KeyProductSpecsEvent.KPS_COMPACT;
        } else if (PAGE_SWIPED.equals(viewEvent.actionName)) {
            keyProductSpecsEvent = KeyProductSpecsEvent.KPS_SWIPE;
        } else if (SURVEY_SUMMARY_CLICKED.equals(viewEvent.actionName)) {
            keyProductSpecsEvent = KeyProductSpecsEvent.KPS_EXPAND;
            presenter.showReviewSurvey(productVitaminEntity);
        } else if (MODEL_NUMBER_CLICKED.equals(viewEvent.actionName)) {
            presenter.showModelNumber(productVitaminEntity);
        }

        if (keyProductSpecsEvent != null) {
            presenter.onKeyProductSpecsEvent(productVitaminEntity, keyProductSpecsEvent);
        }

        return true;
    }

    /**
     * Uses the given position as the adapter position with no header offset. If 33 dp is 99 px and
     * the card's bottom is at 900 px, the list scrolls by 801; a card whose bottom is at or above
     * the threshold causes no scroll.
     */
    private void scrollToKpsPosition(int relativePos) {
        RecyclerView.LayoutManager layoutManager = resultRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        View anchorCardView = layoutManager.findViewByPosition(relativePos);
        if (anchorCardView == null) {
            return;
        }

        final int bottomThreshold = Dp.toPx(33, getContext());
        int newScrollDistance = anchorCardView.getBottom() - bottomThreshold;
        if (newScrollDistance > 0) {
            resultRecyclerView.smoothScrollBy(0, newScrollDistance);
        }
    }

    private boolean handleCompareProductEvent(@NonNull ViewEvent viewEvent) {
        String action = getContext().getResources().getString(R.string.action_compare_product_click);
        // Needs a CUSTOM event, the compare action name and a ProductVitaminEntity; anything else
        // is left to other handlers.
        if (viewEvent.action != ViewEvent.Action.CUSTOM || !action.equals(viewEvent.actionName) || !(viewEvent.entity instanceof ProductVitaminEntity)) {
            return false;
        }

        presenter.onVitaminClick(ClickableViewKt.asClickedView(viewEvent.view), (ProductVitaminEntity) viewEvent.entity);
        return true;
    }

    private boolean handleComparisonTableEvent(ViewEvent viewEvent) {
        if (viewEvent.action != ViewEvent.Action.CUSTOM) {
            return false;
        }

        // Only a LinkEntity with the "ComparisonTable" action name is handled; its link is opened
        // by the presenter.
        if (viewEvent.entity instanceof LinkEntity && "ComparisonTable".equals(viewEvent.actionName)) {
            LinkEntity linkEntity = (LinkEntity) viewEvent.entity;
            presenter.openLinkUrl(linkEntity.getLink());
            return true;
        }

        return false;
    }

    private boolean handleBrandRankingEvent(ViewEvent event) {
        if (event.action != ViewEvent.Action.CUSTOM) {
            return false;
        }

        final String ACTION = getResources().getString(R.string.brand_ranking_action);

        // Needs the brand ranking action name from resources and a KeywordLinkEntity; the position
        // is passed as is.
        if (event.entity instanceof KeywordLinkEntity && ACTION.equals(event.actionName)) {
            presenter.onKeywordLinkClick((KeywordLinkEntity) event.entity, event.position);
            return true;
        }
        return false;
    }

    @Override
    public void applyScrollBehavior(@NonNull final ScrollBehavior behavior) {
        final AppBarLayout.LayoutParams layoutParams =
                (AppBarLayout.LayoutParams) searchResultBarLayout.getLayoutParams();
        // The flags set here are what the scroll listener tests: with a value of 0 it keeps the
        // shortcut bar in sync with scrolling.
        layoutParams.setScrollFlags(behavior.getScrollFlags());
    }

    @Override
    public void hideBanner() {
        if (searchHomeView != null) {
            searchHomeView.resetKeywordRanking();
        }
    }

    private void showScoreSnack(@NonNull String message) {
        SnackBar.Companion.make(coordinatorLayout)
                .setMessage(message)
                .setIcon(R.drawable.rds_ic_star_filled,
                        ContextExtensionKt
                                .getColorCompat(coordinatorLayout.getContext(), R.color.rds_yellow_600))
                .show();
    }

    private void dismissReviewDialog() {
        if (reviewBottomDialogHandler != null) {
            reviewBottomDialogHandler.dismiss();
            reviewBottomDialogHandler = null;
        }
    }

    private boolean isFixedGuidedSearch() {
        final GuidedSearchVO guidedSearchVO = getPresenter().getResultModel().getGuidedSearch();
        // isFixedPosition returns a nullable Boolean, so a null guided search or a null flag both
        // count as not fixed.
        return guidedSearchVO != null && guidedSearchVO.isFixedPosition() != null
                && guidedSearchVO.isFixedPosition();
    }

    /**
     * Shrinks the guided search bar as the app bar collapses. With a bar of 120 px and an offset
     * of -45, the clamp gives 45, and the height becomes 120 - 45 = 75; at -150 the clamp gives
     * 120 and the height 0. markScrolled fires only when the previous offset was below 120, so
     * once per collapse.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;

        int barHeight = guidedSearchBar.getBarHeight();
        int offset = MathUtils.clamp(Math.abs(verticalOffset), 0, barHeight);

        // A bar with no height, or one in fixed position, keeps its size.
        if ((barHeight > 0) && !isFixedGuidedSearch()) {
            if (offset == barHeight && collapsedOffset < barHeight) {
                guidedSearchBar.markScrolled();
            }

            int height = barHeight - (int) (barHeight * ((float) offset / barHeight));
            ViewGroup.LayoutParams layoutParams = guidedSearchBar.getLayoutParams();
            layoutParams.height = height;
            guidedSearchBar.setLayoutParams(layoutParams);
            collapsedOffset = offset;
        }
        // At full collapse, where the offset equals minus the total scroll range, the filter
        // shortcut is shown.
        if (-verticalOffset == appBarLayout.getTotalScrollRange()) {
            presenter.showFilterShortcut();
        }

        filterViewController.onOffsetChanged(appBarLayout, verticalOffset);
        // The visible area changed, so impressions are checked again.
        if (null != impressionLogManager) {
            impressionLogManager.checkImpressions();
        }
    }

    private boolean isKeywordRankingLink(@NonNull LinkEntity linkEntity) {
        return CommonViewType.KEYWORD_RANKING.equals(linkEntity.getCommonViewType());

    }

    // ----- LOCAL METHODS END

    // ----- PRESENTER EVENT START

    @Override
    public void reload() {
        presenter.dismissAllNudging();
    }

    /**
     * Returns whether the screen should exit. An open drawer is closed and the screen stays; when
     * search home or autocomplete is visible and the presenter restores an earlier state, the
     * screen also stays. On exit without a parent search, RESULT_OK is set on the activity.
     */
    @Override
    public boolean onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
            return false;
        }

        boolean exit = true;

        if (autoCompleteList.getVisibility() == View.VISIBLE) {
            getPresenter().logScrollPosition((Integer)autoCompleteList.getVisibleRange().first, (Integer)autoCompleteList.getVisibleRange().second, isAutoCompleteVisible(), getTitleBarText());
            getPresenter().logCategoryLinks();
            getPresenter().logEgiftLinks();
        }

        if (searchHomeView.getVisibility() == View.VISIBLE
                || autoCompleteList.getVisibility() == View.VISIBLE) {
            if (getPresenter().restoreSearchState()) {
                exit = false;
            }
        }

        if (exit) {
            if (getPresenter().getSearchModel().getParentSearch() == null) {
                Intent intent = new Intent();
                requireActivity().setResult(Activity.RESULT_OK, intent);
            }
            getPresenter().logSearchLanding();
        }

        return exit;
    }

    @Override
    public void clearFilter() {
        filterBarLayout.removeView(filterBarLayout.findViewById(R.id.shortcut_tooltip));
    }

    /**
     * Clears the activity's contribution only for the listed category values; for example "recent"
     * clears it and any value not in the list leaves it. An empty category returns at once.
     */
    @Override
    public void showCategoryTitle(String category) {
        if (StringUtil.isEmpty(category)) {
            return;
        }
        List<String> list = new ArrayList<>();
        list.add("smallHit");
        list.add("auto");
        list.add("user");
        list.add("recent");
        list.add("hot");
        list.add("sub-phrase-static");
        list.add("relate");
        if (list.indexOf(category) >= 0) {
            if (getActivity() instanceof ContributionContext) {
                ((ContributionContext) getActivity()).clearContribution();
            }
        }
    }

    @Override
    public void showNudging(@NonNull final NudgingData data) {

        // With no nudging view picked yet by setRefreshing, the data is dropped.
        if(currentNudgingView == null) {
            return;
        }

        currentNudgingView.setData(data);
        // Each call replaces the listener, so callbacks refer to the data from the latest call.
        currentNudgingView.setBottomNudgingViewListener(new BottomNudgingViewListener() {
            @Override
            public void onActionClicked(@NonNull NudgingData nudgingData) {
                if (StringUtil.isNotEmpty(nudgingData.getLink())) {
                    schemeHandlerLazy.get().handle(requireContext(), nudgingData.getLink());
                }
                getPresenter().acceptNudging(nudgingData);
            }

            @Override
            public void onNudgingHidden(@NonNull String nudgingKey) {
                // The hidden nudging key is passed to the scheme handler before the presenter
                // hides the data.
                schemeHandlerLazy.get().handle(requireContext(), nudgingKey);
                getPresenter().hideNudging(data);
            }

            @Override
            public void onDismissed(@NonNull NudgingData nudgingData) {
                presenter.onNudgingClose(nudgingData);
            }
        });

        final RecyclerView.LayoutManager layoutManager = resultRecyclerView.getLayoutManager();
        // Both layout managers extend LinearLayoutManager, so whenever one is attached the last
        // visible index is sent to decide whether to show the nudge.
        if (layoutManager instanceof LinearLayoutManager) {
            int lastVisibleIndex = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            getPresenter().showNudgingIfNeeded(lastVisibleIndex);
        }
    }

    @Override
    public void showBottomSheet() {
        // Only hides the progress view when it exists.
        if (this.progressView != null) {
            this.progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the bottom ad banner on first use and rebinds it from the banner's display item:
     * badges, image, title, title badge, PDD text for the "BASIC_DELIVERY_PDD" view type, and
     * banner image. A click hides the banner and opens the item; an ad log, when present, supplies
     * the impression log.
     */
    @Override
    public void showBanner(@NonNull final ProductBannerEntity banner) {
        if (smallBanner == null) {
            addBottomBanner();
        }

        final DisplayItemData displayItemData = new DisplayItemData(banner.getDisplayItem());
        bindShippingBadge(smallBanner, displayItemData);
        bindDeliveryBadge(smallBanner, displayItemData);

        smallBanner.setImage(displayItemData.getImageUrl());
        smallBanner.setTitle(displayItemData.getTitle());

        smallBanner.setTitleBadge(
                displayItemData.getTitleBadge(),
                displayItemData.getTitleBadgeDescription(),
                view -> presenter.onBannerBadgeClick(banner.getDisplayItem())
        );

        //PDD 뱃지
        if ("BASIC_DELIVERY_PDD".equals(banner.getViewType())) {
            bindPromiseDelivery(smallBanner, displayItemData);
        }

        bindBannerImage(smallBanner, displayItemData, GridContents.Top);

        smallBanner.setOnClickListener(view -> onBannerClick(banner, view));

        final LoggingItemVO adzerkInfo = displayItemData.getLogging().getAdzerkLog();
        if (adzerkInfo != null) {
            smallBanner.setViewImpressionLog(adzerkInfo.getViewImpression());
        }

        getPresenter().logInstantBannerImpression(banner);
    }

    private void bindViewEventSender() {
        if (searchHomeView != null) {
            searchHomeView.setViewEventSender(viewEventSender);
        }
    }

    private void bindShippingBadge(AdSmallBanner smallBanner, DisplayItemData displayItemData) {
        if (displayItemData.hasField("shippingBadge", false)) {
            smallBanner.addShippingBadge(GridContents.Bottom, displayItemData.getShippingBadge());
        }
    }

    private void bindDeliveryBadge(AdSmallBanner smallBanner, DisplayItemData displayItemData) {
        if (displayItemData.hasField("deliveryBadgeIconUrl", false)) {
            smallBanner.addBadgeIcon(GridContents.Bottom, displayItemData.getDeliveryBadge());
        }
    }

    /**
     * The PDD text is added only when the field exists and the spannable converted from it is not
     * null.
     */
    private void bindPromiseDelivery(AdSmallBanner smallBanner, DisplayItemData displayItemData) {
        boolean ddAvailable = displayItemData.hasField("promiseDeliveryDate", false);
        SpannableString deliveryDate = SpannedUtil.fromTextAttributes(displayItemData.getPromiseDeliveryDate());

        if(ddAvailable && deliveryDate!=null) {
            smallBanner.addPddText(GridContents.Bottom, deliveryDate);
        }
    }

    private void bindBannerImage(AdSmallBanner smallBanner, DisplayItemData displayItemData, GridContents alignment) {
        // Scrolling text and banner image are set together, and only when a banner image URL is
        // present.
        if (StringUtil.isNotEmpty(displayItemData.getBannerImageUrl())) {
            smallBanner.setScrollingText(alignment, displayItemData.getScrollingText());
            smallBanner.setBannerImageUrl(alignment, displayItemData.getBannerImageUrl());
        }
    }

    /**
     * Needs the fragment view; the banner is added at the bottom of the root_layout, which must be
     * a RelativeLayout for the cast to work, and the autocomplete list is told about it as its
     * floating bottom view.
     */
    private void addBottomBanner() {
        if (null != getView()) {
            smallBanner = new AdSmallBanner(getView().getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            smallBanner.setLayoutParams(params);
            smallBanner.setBackgroundColor(Color.WHITE);
            ((RelativeLayout) getView().findViewById(R.id.root_layout)).addView(smallBanner);
            autoCompleteList.setBottomFloatingView(smallBanner);
        }
    }

    @Override
    public void hideLoadMore() {
        // Only a showing sheet has its layout applied and is dismissed.
        if (productBottomSheet != null && productBottomSheet.isShowing()) {
            productBottomSheet.applyLayout();
            productBottomSheet.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        String confirm = getResources().getString(com.telvilia.mobile.commonui.R.string.str_identify);
        Popup.create(getContext()).setMessage(message)
                .addButton(DialogButtonInfo.create(confirm, DialogButtonStyle.TEXT_PRIMARY, (dialog, which) -> dialog.dismiss()))
                .build().show();
    }

    /**
     * Picks the nudging view: true uses the Rds view, created once on the coordinator layout, and
     * false uses the layout's bottom view. When the choice changes, the old view is dismissed
     * first, so only one is active.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing && rdsBottomNudgingView == null) {
            rdsBottomNudgingView = new RdsBottomNudgingView(getContext(), coordinatorLayout);
        }

        BaseBottomNudgingView newNudgingView = refreshing ? rdsBottomNudgingView : bottomNudgingView;

        if (currentNudgingView != null && currentNudgingView != newNudgingView) {
            currentNudgingView.dismiss(true);
        }
        currentNudgingView = newNudgingView;
    }

    /**
     * Opens the bottom sheet for the survey id; when the sheet reports it was not dismissed, the
     * snack bar from the three-argument showSearchLog follows.
     */
    @Override
    public void showSearchLog(@NonNull String surveyId, @NonNull String logId, @NonNull String logValue, @Nullable LoggingVO loggingVO) {
        ModuleManager.get(SdpModule.SDP_MODEL_PROVIDER).getBottomSheetLauncher().open(getActivity(), surveyId,
                isDismissed -> onErrorSnackCallback(logId, logValue, loggingVO, isDismissed));
    }

    @Override
    public void bindItem(CommonListEntity item) {
        // Called by AdultImagePromptHandler as items bind, so the presenter learns which adult
        // items are visible.
        getPresenter().onAdultItemVisible(item);
    }
    // ----- PRESENTER EVENT END

    // ----- PRESENTER RENDER START

    @Override
    public void showStatus(SearchResult.Status status) {
        // DONE and LOADING both keep the result layout and hide the tab menu, differing only in
        // the status overlay and progress view. FAIL shows the failure layout and leaves the tab
        // menu as it was; any other status changes nothing.
        if (SearchResult.Status.DONE == status) {
            afterSearchLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            requestFailedLayout.setVisibility(View.GONE);
            tabMenu.setVisibility(View.GONE);
        } else if (SearchResult.Status.LOADING == status) {
            afterSearchLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            requestFailedLayout.setVisibility(View.GONE);
            tabMenu.setVisibility(View.GONE);

        } else if (SearchResult.Status.FAIL == status) {
            afterSearchLayout.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            requestFailedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListMode(ViewMode viewMode) {
    }

    @Override
    public void showResultCount(int count) {
        // Expects the new rows at the end of the adapter: 25 items with a count of 5 notifies
        // positions 20 to 24.
        int start = listAdapter.getItemCount() - count;
        listAdapter.notifyItemRangeInserted(start, count);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        // Shows or hides goToTopButton.
        goToTopButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideProgress() {
        RecyclerView.LayoutManager layoutManager = resultRecyclerView.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        layoutManager.smoothScrollToPosition(resultRecyclerView, null, itemCount);
        layoutManager.scrollToPosition(itemCount);
    }

    @Override
    public void showEmptyView() {
        if (currentNudgingView != null) {
            currentNudgingView.showAnimated();
        }
    }

    @Override
    public void hideEmptyView() {
        // Rebinds every row.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearList() {
        if (currentNudgingView != null) {
            currentNudgingView.hide();
        }
    }

    @Override
    public void hideSortBar() {
        scrollPositionHelper.clear();
    }

    /**
     * Search home gives way to the autocomplete list, which gets the new sections.
     */
    @Override
    public void showGroupSections(List<GroupSection> sections) {
        searchHomeView.setVisibility(View.GONE);
        showAutoComplete();
        autoCompleteList.setAutoCompleteData(sections);
    }

    /**
     * Starts a new search activity marked as from "user"; its return under ACTIVITY_RESULT_SEARCH
     * is handled in onActivityResult.
     */
    @Override
    public void showSearchInfo(@NonNull Search search) {
        hideAutoComplete();
        SearchRenewRemoteIntentBuilder.create()
                .keyword(search.getKeyword())
                .requestFrom("user")
                .preGuidedSearch(search.getPreGuidedSearch())
                .clickedLog(search.getPreSearch())
                .categoryId(search.getCategoryId())
                .categoryFilters(search.getPreSelectedFilterList())
                .startActivityForResult(this, ACTIVITY_RESULT_SEARCH);
    }

    @Override
    public void showGuidedSearch(GuidedSearchVO guidedSearchVO, GuidedSearchVO guidedSearchVONextGuide) {
        // Posted to the bar so it runs after pending layout; the update checks isAdded because the
        // fragment may be gone by then.
        guidedSearchBar.post(() -> updateGuidedSearch(guidedSearchVO, guidedSearchVONextGuide));
    }

    @Override
    public void showSearchPage(GuidedSearchVO cleanedGuidedSearchVO,
                               PreSearch currentPreSearch,
                               List<PreSelectedFilter> preSelectedFilterList,
                               String query) {
        // The selected guide's query becomes the keyword, the query argument is sent as category
        // id, and the return under ACTIVITY_RESULT_GUIDED_SEARCH can finish this screen.
        SearchRenewRemoteIntentBuilder.create()
                .keyword(cleanedGuidedSearchVO.getSelectedGuide().getQuery())
                .requestFrom("guide")
                .preGuidedSearch(cleanedGuidedSearchVO)
                .clickedLog(currentPreSearch)
                .categoryId(query)
                .categoryFilters(preSelectedFilterList)
                .startActivityForResult(this, ACTIVITY_RESULT_GUIDED_SEARCH);
    }

    @Override
    public void showToast(@StringRes int message) {
        ToastUtil.show(getActivity(), message, false);
    }

    @Override
    public void updateSearch(Search search) {
        resultHeaderView.showInCategoryNoHit(search);
    }

    @Override
    public void showRelatedKeywords(String keyword, List<String> keywords, String query) {
        resultHeaderView.showRelatedKeywords(keyword, keywords, query);
    }

    @Override
    public void hideKeyboard() {
        if (currentNudgingView != null) {
            currentNudgingView.show();
        }
    }

    /**
     * The dummy header is shown only when the top shortcut container has children; it then moves
     * its top margin to the bar height, animated over 300 ms when supported. With no shortcuts,
     * the result bar's minimum height drops to 0.
     */
    private void updateGuidedBarVisibility() {
        if (!isAdded()) {
            return;
        }

        ViewGroup filterBar = afterSearchLayout.findViewById(R.id.layout_shortcut);
        int visibility = (filterBar.getChildCount() > 0) ? View.VISIBLE : View.GONE;
        dummyHeader.setVisibility(visibility);

        if (dummyHeader.getVisibility() == View.VISIBLE) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dummyHeader.getLayoutParams();
            if (GuidedSearchBar.isAnimationSupported()) {
                AnimationUtil.animateValue(layoutParams.topMargin, guidedSearchBar.getBarHeight(), 300L,
                        new FastOutSlowInInterpolator(),
                        new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                updateHeaderHeightAnimated(valueAnimator);
                            }
                        });
            } else {
                updateHeaderHeight(guidedSearchBar.getBarHeight());
            }
        } else {
            searchResultBarLayout.setMinimumHeight(0);
        }
    }

    /**
     * A null guided search hides the bar, and a non-null one binds it with the selected guide, if
     * any, and logs; both paths recompute the header.
     */
    private void updateGuidedSearch(GuidedSearchVO guidedSearchVO, GuidedSearchVO selectedGuidedSearchVO) {
        if (!isAdded()) {
            return;
        }

        if (guidedSearchVO == null) {
            if (guidedSearchBar.getVisibility() != View.GONE) {
                guidedSearchBar.setVisibility(View.GONE);
            }
        } else {
            guidedSearchBar.setVisibility(View.VISIBLE);
            guidedSearchBar.bind(guidedSearchVO, selectedGuidedSearchVO != null ? selectedGuidedSearchVO.getSelectedGuide() : null);
            getPresenter().logSearchHomeView();
        }
        updateGuidedBarVisibility();

    }

    private void updateHeaderHeightAnimated(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        updateHeaderHeight(value);
    }

    /**
     * The guided bar's height follows the header's top margin, and the result bar's minimum height
     * adds the fixed heights of sub shortcut bars, the dummy header, and the bar when fixed. For
     * example, bars of 40 and 48 px, a 120 px header and a fixed 120 px bar give 328.
     */
    private void updateHeaderHeight(final float value) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dummyHeader.getLayoutParams();
        layoutParams.topMargin = (int) value;
        dummyHeader.setLayoutParams(layoutParams);

        ViewGroup.MarginLayoutParams guidedLayoutParams = (ViewGroup.MarginLayoutParams) guidedSearchBar.getLayoutParams();
        guidedLayoutParams.height = layoutParams.topMargin;
        guidedSearchBar.setLayoutParams(guidedLayoutParams);

        int subShortcutHeight = 0;

        final ViewGroup subShortcutViewGroup = afterSearchLayout.findViewById(R.id.layout_sub_shortcut);
        if (subShortcutViewGroup != null) {
            final int childCount = subShortcutViewGroup.getChildCount();
            for (int index = 0; index < childCount; index++) {
                final View child = subShortcutViewGroup.getChildAt(index);
                if (child instanceof CoordinationSupport) {
                    subShortcutHeight += ((CoordinationSupport) child).getFixedHeight();
                }
            }
        }

        searchResultBarLayout.setMinimumHeight(
                subShortcutHeight
                        + dummyHeader.getHeight()
                        + (isFixedGuidedSearch() ? guidedSearchBar.getBarHeight() : 0));
    }

    @Override
    public void showVitaminEntity(@NonNull ProductVitaminEntity vitaminEntity) {
        listAdapter.updateItem(vitaminEntity);
    }

    /**
     * Skipped when the fragment is not added or has no activity; the sheet is shown with the same
     * tag that showProductGroup uses.
     */
    @Override
    public void showReviewSurvey(@NonNull ProductReviewSurveyDetails reviewSurveyDetails, @NonNull ProductVitaminEntity productVitaminEntity, @Nullable ProductAttributeDataVO attributeDataVO) {
        if (!isAdded() || getActivity() == null) {
            return;
        }

        ProductSurveyBottomSheet productSurveyBottomSheet = new ProductSurveyBottomSheet(reviewSurveyDetails, productVitaminEntity, attributeDataVO, new BottomSheetClickListenerImpl());
        productSurveyBottomSheet.show(getActivity().getSupportFragmentManager(), "PRODUCT_SPECS_BOTTOM_SHEET_DIALOG");
    }

    @Override
    public void showProductGroup(@NonNull MixedProductGroupEntity groupEntity) {
        if (!isAdded() || getActivity() == null) {
            return;
        }

        ProductComparisonBottomSheet productComparisonBottomSheet = new ProductComparisonBottomSheet(groupEntity, new BottomSheetClickListenerImpl());
        productComparisonBottomSheet.show(getActivity().getSupportFragmentManager(), "PRODUCT_SPECS_BOTTOM_SHEET_DIALOG");
    }

    /**
     * Does nothing when there is no activity, it is finishing, or the product id is empty; the
     * keyword goes in the settings bundle, and the result either scrolls to the item or shows a
     * snack bar.
     */
    @Override
    public void showRecommendation(@NonNull final String referenceProductId,
                                   final int position,
                                   @Nullable final String keyword) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || !StringUtil.isNotEmpty(referenceProductId)) {
            return;
        }

        Bundle setting = new Bundle();
        setting.putString("keyword", keyword);

        ModuleManager.get(SdpModule.SDP_MODEL_PROVIDER).getBottomSheetLauncher().open(activity, referenceProductId, setting,
                found -> onSimilarProductsCallback(position, found));
    }

    @Override
    public void showRetry() {
        if (currentNudgingView != null) {
            currentNudgingView.dismiss(true);
        }
    }

    /**
     * Connects the survey and comparison bottom sheets to the presenter; a product view click logs
     * an impression before opening the item.
     */
    private class BottomSheetClickListenerImpl implements BottomSheetClickListener {
        @Override
        public void onProductViewClick(@NonNull View clickedView, @NonNull ProductVitaminEntity vitaminEntity) {
            presenter.logVitaminImpression(vitaminEntity, false);
            presenter.onItemClicked(
                    ClickableViewKt.asClickedView(clickedView),
                    vitaminEntity, false, false);
        }

        @Override
        public void onLoggingClick(@NonNull LoggingVO loggingVO) {
            presenter.logMixedGroupClick(loggingVO, false);
        }

        @Override
        public void onProductClick(@NonNull ProductVitaminEntity vitaminEntity) {
            presenter.onKeyProductSpecsEvent(vitaminEntity, KeyProductSpecsEvent.KPS_COMPACT);
        }

        @Override
        public void onAttributeClick(@NonNull ProductVitaminEntity vitaminEntity, @NonNull String contents) {
            presenter.logCartItemAction(vitaminEntity, contents);
        }
    }

    /**
     * Each nudge replaces the stored handler so onPause can dismiss the latest one; a null message
     * or missing coordinator shows nothing.
     */
    private void showSizeFitNudge(String message) {
        if (coordinatorLayout != null && message != null) {
            reviewBottomDialogHandler = ReviewBottomDialogHandler.create(coordinatorLayout, "sizeFitNudge");
            reviewBottomDialogHandler.showSizeFitNudge(message);
        }
    }

    private void showOneClickNudge(String title, long duration) {
        if (coordinatorLayout != null && title != null) {
            reviewBottomDialogHandler = ReviewBottomDialogHandler.create(coordinatorLayout, "oneClickNudge");
            reviewBottomDialogHandler.showOneClickNudge(title, duration);
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        refreshButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // The slide-in starts after 750 ms and runs for 300 ms.
        if (enabled) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), com.telvilia.mobile.commonui.R.anim.common_view_slide_in_from_bottom);
            animation.setDuration(300);
            animation.setStartOffset(750);
            refreshButton.startAnimation(animation);
        }
    }

    @Override
    public void setFilterEnabled(boolean enabled) {
        resultHeaderView.showPriceSortMessage(enabled);
    }

    /**
     * Saves the first visible item, taking the first completely visible one on a linear list,
     * swaps in the grid or linear manager, rebinds all rows and scrolls back, so item 12 stays
     * near the top. GridLayoutManager is tested first because it is a LinearLayoutManager too.
     */
    @Override
    public void showViewType(CommonViewType commonViewType) {
        final RecyclerView.LayoutManager oldLayoutManager = resultRecyclerView.getLayoutManager();
        int position = 0;
        if (oldLayoutManager instanceof GridLayoutManager) {
            position = ((GridLayoutManager) oldLayoutManager).findFirstVisibleItemPosition();
        } else if (oldLayoutManager instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) oldLayoutManager).findFirstCompletelyVisibleItemPosition();
        }

        if (CommonViewType.isGridType(commonViewType)) {
            resultRecyclerView.setLayoutManager(gridLayoutManager);
        } else {
            resultRecyclerView.setLayoutManager(linearLayoutManager);
        }

        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }

        resultRecyclerView.getLayoutManager().scrollToPosition(position);
    }

    @Override
    public void showSpellSuggestion(final String guide) {
        // A suggestion the scheme handler accepts finishes this screen; one it rejects repeats the
        // search.
        if (schemeHandlerLazy.get().handle(getActivity(), guide)) {
            requireActivity().finish();
        } else {
            getPresenter().retrySearch();
        }
    }

    @Override
    public void setSortEnabled(boolean enabled) {
        resultHeaderView.setShowAllResultsChecked(enabled);
    }

    @Override
    public Search getSearch() {
        return getPresenter().getResultModel().getSearch();
    }

    @Override
    public void showPreSelectedSearch(PreSelectedFilter preSelectedFilter) {
        if (titleBar instanceof RdsWhiteSearchHomeCartType) {
            RdsWhiteSearchHomeCartType searchHomeCartType = (RdsWhiteSearchHomeCartType) titleBar;
            searchHomeCartType.setPreSelectedFilter(preSelectedFilter);
        }
    }

    @Override
    public void showKeyword(String keyword) {
        if (titleBar instanceof RdsWhiteSearchHomeCartType) {
            RdsWhiteSearchHomeCartType searchHomeCartType = (RdsWhiteSearchHomeCartType) titleBar;
            searchHomeCartType.setSearchText(keyword, false);
        }
    }

    @Override
    public void showCategoryHint(String category) {
        if (titleBar instanceof RdsWhiteSearchHomeCartType) {
            RdsWhiteSearchHomeCartType searchHomeCartType = (RdsWhiteSearchHomeCartType) titleBar;
            searchHomeCartType.setHintText(String.format(
                    getString(com.telvilia.mobile.commonui.R.string.msg_search_in_category_placeholder), category));
        }
    }

    /**
     * True shows a confirm dialog with the message, or the default duplicate-in-cart text when it
     * is empty, and the confirm button closes it. False shows a long snack bar anchored to the tab
     * menu with white text.
     */
    @Override
    public void showSearchHeader(@Nullable String message, boolean value) {
        if (value) {
            if (!StringUtil.isNotEmpty(message)) {
                message = getResources().getString(com.telvilia.mobile.commonui.R.string.title_duplicate_product_in_cart);
            }

            ViewGroup dialogView = (ViewGroup) getLayoutInflater().inflate(com.telvilia.mobile.commonui.R.layout.common_dialog_confirm, null, false);
            TextView textMessage = dialogView.findViewById(com.telvilia.mobile.commonui.R.id.text_message);
            textMessage.setText(message);

            Dialog dialog = CommonDialog.create(getActivity(), dialogView);
            if (dialog != null) {
                dialog.show();
                dialogView.findViewById(com.telvilia.mobile.commonui.R.id.button_confirm).setOnClickListener(view -> dialog.dismiss());
            }

        } else {
            Snackbar snackbar = SnackBarFactory.make(afterSearchLayout, Snackbar.LENGTH_LONG)
                    .setText(getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup_error))
                    .setAnchorView(tabMenu)
                    .get();
            ((TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).setTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    /**
     * Shows search home for the filter and category, dismisses the active nudge, hides the
     * autocomplete list, which also logs search enter, records that search home was shown and
     * clears the wardrobe filter.
     */
    @Override
    public void showSelectedFilter(@Nullable PreSelectedFilter filter, @Nullable String category) {
        searchHomeView.loadContent(filter, category);
        searchHomeView.setVisibility(View.VISIBLE);
        if (currentNudgingView != null) {
            currentNudgingView.dismiss(false);
        }
        hideAutoComplete();
        SearchLogger.onSearchHomeShown();
        getPresenter().clearWardrobeFilter();
    }

    @Override
    public void showPreSelectedFilter(@Nullable PreSelectedFilter filter, @Nullable String category) {
        searchHomeView.loadContent(filter, category);
    }

    @Override
    public void showFilterSelection(String etcFilterBottom, String query, List<Filter> specFilterButtonList,
                                    SchemeSearchFilter schemeSearchFilter) {
        resultHeaderView.showRecommend(etcFilterBottom, query, specFilterButtonList, schemeSearchFilter);
    }

    /**
     * Returns at once if the panel is already visible, so the animation does not restart.
     * Otherwise it measures the panel, grows it from 0 to that height over 300 ms, then sets
     * WRAP_CONTENT so later content can resize it; with a measured height of 0 the panel appears
     * without animation.
     */
    @Override
    public void showNoResult() {
        if(adultImagePromptContainer.getVisibility() == ViewGroup.VISIBLE) {
            return;
        }
        adultImagePromptContainer.setVisibility(ViewGroup.VISIBLE);

        int targetHeight = ViewExtensionsKt.measureHeight(adultImagePromptContainer);
        if(targetHeight > 0) {
            ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
            animator.addUpdateListener(valueAnimator -> onAdBannerAnimationUpdate(valueAnimator));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(@NonNull Animator animation, boolean isReverse) {
                    ViewExtensionsKt.setHeight(adultImagePromptContainer, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            });
            animator.setDuration(300L);
            animator.start();
        }
        adultImagePromptContainer.findViewById(R.id.show_all).setOnClickListener(view -> onShowAllClick(view));
    }

    private void onAdBannerAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        ViewExtensionsKt.setHeight(adultImagePromptContainer, value);
    }

    private void onShowAllClick(@NonNull View clickedView) {
        clearResults();
    }

    /**
     * Submits the keyword, rebinds the list and hides the prompt panel.
     */
    private void clearResults() {
        getPresenter().onSearchKeywordSubmit();
        listAdapter.notifyDataSetChanged();
        adultImagePromptContainer.setVisibility(ViewGroup.GONE);
    }

    @Override
    public void showCategory(@Nullable String categoryName) {
        // Posted to the list so the nudge appears after pending layout.
        resultRecyclerView.post(() -> {
            showSizeFitNudge(categoryName);
        });
    }

    @Override
    public void showRetryView() {
        appBarLayout.post(() -> expandAppBar());
    }

    @Override
    public void showSearchAt(@Nullable String title, long duration) {
        resultRecyclerView.post(() -> {
            showOneClickNudge(title, duration);
        });
    }

    @Override
    public void showFilterBar() {
        if (getContext() instanceof ContributionContext) {
            ((ContributionContext) getContext()).clearContribution();
        }
    }

    @Override
    public void dismissDialog() {
        // Scrolling to the top is posted, while the filter shortcut is hidden at once.
        resultRecyclerView.post(() -> {
            scrollToTop();
        });
        presenter.hideFilterShortcut();
    }

    @Override
    public void showHeaderBanner(@Nullable BannerEntity bannerEntity) {
        searchHomeView.onBannerUpdated(bannerEntity);
    }

    @Override
    public void hideHeaderBanner() {
        searchHomeView.setVisibility(View.GONE);
        hideAutoComplete();
    }

    private void scrollToTop() {
        resultRecyclerView.scrollToPosition(0);
    }

    @Override
    public void showFilterTag(String keyword, boolean showSearch) {
        if (titleBar instanceof RdsWhiteSearchHomeCartType) {
            RdsWhiteSearchHomeCartType searchHomeCartType = (RdsWhiteSearchHomeCartType) titleBar;
            searchHomeCartType.setSearchText(keyword, showSearch);
        }
    }

    @Override
    public void showViewMode(SearchViewMode mode) {
        if (titleBar instanceof RdsWhiteSearchHomeCartType) {
            RdsWhiteSearchHomeCartType searchHomeCartType = (RdsWhiteSearchHomeCartType) titleBar;
            searchHomeCartType.setViewMode(mode);
        }
    }

    @Override
    public String getKeyword() {
        return getPresenter().getResultModel().getKeyword();
    }

    @Override
    public void setHeaderAlpha(float value) {
        // The value is used as spacing in dp for the mixed span decoration.
        spanSizeDecoration.setSpacing(Dp.dpToPx(getContext(), value));
    }

    @Override
    public void showList(List<CommonListEntity> entities) {
        listAdapter.setItems(entities);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTextAttribute(@NonNull TextAttributeVO textAttribute) {
        SpannableString spannableString = SpannedUtil.fromTextAttribute(textAttribute);

        // A spannable with no text leaves the refresh button's label unchanged.
        if (StringUtil.hasText(spannableString)) {
            refreshButton.setText(spannableString);
        }

    }

    /**
     * Hides the keyboard and the bottom banner before launching the ad feedback activity, passing
     * the properties, survey info, ids, keyword and product carousel as extras.
     */
    @Override
    public void showAdFeedback(@NonNull SponsoredPropertiesVO vo, @NonNull SurveyInfoModuleEntityVO surveyInfoModuleEntityVO,
                               @Nullable String productId, @Nullable String vendorItemId,
                               @Nullable String searchKeyword, @Nullable ArrayList<AdFeedbackCarouselItemVO> productCarouselVOArrayList) {
        hideTopButton();
        if (null != smallBanner) {
            smallBanner.setVisibility(View.GONE);
        }

        Intent intent = new Intent(getContext(), AdFeedbackDialogActivity.class);
        intent.putExtra("sponsoredProperties", vo);
        intent.putExtra("surveyInfoModuleEntity", surveyInfoModuleEntityVO);
        intent.putExtra("adProductId", productId);
        intent.putExtra("adVendorItemId", vendorItemId);
        intent.putExtra("searchKeyword", searchKeyword);
        intent.putParcelableArrayListExtra("productList", productCarouselVOArrayList);

        startActivity(intent);
    }

    @Override
    public void showTitle(@NonNull String title) {
        WidgetUtil.showMessage(requireContext(), title);
    }

    @Override
    public boolean isFilterPanelVisible() {
        // Reports the visibility of the panel that showNoResult and showSearchLoading toggle.
        return adultImagePromptContainer.getVisibility() == ViewGroup.VISIBLE;
    }

    @Override
    public void showModelNumberCopied() {
        SnackBar.make(coordinatorLayout, null, Snackbar.LENGTH_SHORT)
                .setMessage(R.string.kps_model_number_copied_message)
                .show();
    }

    // ----- PRESENTER RENDER END

    /**
     * 안내 문구를 파란색 볼드로 처리.
     */
    @NonNull
    private CharSequence buildHighlightText(@NonNull String text) {
        final int textLength = text.length();
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, textLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.telvilia.mobile.rds.elements.R.color.rds_blue_400)), 0, textLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

    @Override
    public void showSearchLoading() {
        adultImagePromptContainer.setVisibility(View.GONE);
    }

    /**
     * The highlighted action appears only when logValue is not empty; tapping it opens the cart
     * and sends a click log.
     */
    @Override
    public void showSearchLog(@NonNull String logId, @NonNull String logValue, @Nullable LoggingVO loggingVO) {
        SnackBar snackBar = SnackBar.Companion.make(coordinatorLayout, null).setMessage(logId);
        if (StringUtil.isNotEmpty(logValue)) {
            CharSequence actionText = buildHighlightText(logValue);
            snackBar.setAction(actionText, v -> onSnackActionClick(loggingVO, v));
        }
        snackBar.show();
    }

    /**
     * Builds cart URL parameters from the module's provider and starts the cart activity with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void openCartPage() {
        UrlParamsBuilderProvider urlParamsBuilderProvider = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER);
        WebAuthUrlParamsBuilder webAuthUrlParamsBuilder = urlParamsBuilderProvider.get(WebAuthUrlParamsBuilder.class);
        webAuthUrlParamsBuilder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_FALSE);

        PurchaseUrlParamsBuilder purchaseUrlParamsBuilder =
                urlParamsBuilderProvider.create(PurchaseUrlParamsBuilder.class, webAuthUrlParamsBuilder.build());
        purchaseUrlParamsBuilder.setTargetUrlType(PurchaseUrlParamsBuilder.TargetUrlType.CART_VIEW_WITH_CAMPAIGN);

        CartUrlParamsBuilder cartUrlParamsBuilder = urlParamsBuilderProvider.get(CartUrlParamsBuilder.class);

        CartActivityRemoteIntentBuilder
                .create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setParams(cartUrlParamsBuilder.build())
                .build().start(getContext());
    }

    private void onSnackActionClick(LoggingVO loggingVO, View view) {
        openCartPage();
        getPresenter().sendClickLog("click", loggingVO);
    }

    @Override
    public void showContent() {
        // Hides the guided bar, then recomputes the dummy header and result bar height.
        guidedSearchBar.setVisibility(View.GONE);
        updateGuidedBarVisibility();
    }

    /**
     * Switches the window to resize mode for the keyboard, focuses the search field and opens the
     * keyboard 300 ms later.
     */
    @Override
    public void showError() {
        if (null != getActivity() && null != getActivity().getWindow()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        if (titleBar instanceof RdsWhiteSearchHomeCartType) {
            EditText editText = ((RdsWhiteSearchHomeCartType) titleBar).getEditText();
            if (editText != null) {
                editText.requestFocus();
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SoftKeyboardManager.showKeyboard(getActivity(), editText);
                    }
                }, 300L);
            }
        }
    }

    @Override
    public void dismissLoading() {
        // The reference is dropped after cancel so showFooter builds a fresh dialog next time.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @Override
    public void showFooter() {
        // A dialog already showing is kept; a new one cannot be closed by touching outside it.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }

        progressDialog = new ProgressBarDialog(getContext());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    private Unit showProductBottomSheet(ProductVitaminEntity productVitaminEntity) {
        // An existing sheet that is not showing is rebound to the new product and shown again;
        // otherwise a new sheet is built and stored.
        if (productBottomSheet != null && !productBottomSheet.isShowing()) {
            productBottomSheet.setVitaminEntity(productVitaminEntity);
            productBottomSheet.show();
            return Unit.INSTANCE;
        }
        productBottomSheet = new ProductBottomSheetDialog.Builder(getActivity())
                .setEntity(productVitaminEntity)
                .setListener(this::onBottomSheetItemClick)
                .build();
        productBottomSheet.show();
        return Unit.INSTANCE;
    }

    private Unit onBottomSheetItemClick(View clickedView, ProductVitaminEntity productVitaminEntity) {
        presenter.onItemClicked(
                ClickableViewKt.asClickedView(clickedView),
                productVitaminEntity,
                false,
                false
        );
        return Unit.INSTANCE;
    }

    private Unit onErrorSnack(String logId, String logValue, LoggingVO loggingVO, Boolean isDismissed) {
        // The snack bar shows only when the sheet reports it was not dismissed.
        if (!isDismissed) {
            showSearchLog(logId, logValue, loggingVO);
        }
        return null;
    }

    /**
     * Does nothing without a banner. When the banner becomes visible it fades in over 150 ms and
     * impressions are reset; every visible callback logs the impression, and any other value hides
     * the banner.
     */
    private Unit onBottomBannerVisibility(Boolean isVisible) {
        if (smallBanner != null) {
            if (isVisible) {
                if (smallBanner.getVisibility() != View.VISIBLE) {
                    smallBanner.setVisibility(View.VISIBLE);
                    smallBanner.setAlpha(0);
                    smallBanner.animate()
                            .setDuration(150)
                            .alpha(1);

                    impressionLogManager.resetImpression();
                }
                logAdBannerImpression();
            } else {
                smallBanner.setVisibility(View.GONE);
            }
        }
        return null;
    }

    /**
     * Needs the manager, the banner and the root layout; the banner's impression is tracked
     * against the root layout.
     */
    private void logAdBannerImpression() {
        if (impressionLogManager != null && smallBanner != null) {
            View view = getView();
            if(null != view) {
                View rootLayout = view.findViewById(R.id.root_layout);
                if(null != rootLayout) {
                    impressionLogManager.trackViewImpression(rootLayout, smallBanner, null, smallBanner.getViewImpressionLog());
                }
            }

        }
    }

    /**
     * The public wrappers adapt Kotlin callbacks from the bottom sheet launcher and the keyboard
     * observer to the private handlers.
     */
    public Unit onSimilarProductsCallback(int relativePos, Boolean value) {
        onSimilarProductsResult(relativePos, value);
        return null;
    }

    public Unit onErrorSnackCallback(String logId, String logValue, LoggingVO loggingVO, Boolean isDismissed) {
        onErrorSnack(logId, logValue, loggingVO, isDismissed);
        return null;
    }

    public Unit onBottomBannerVisibilityCallback(Boolean isVisible) {
        onBottomBannerVisibility(isVisible);
        return null;
    }

    private Unit onSimilarProductsResult(int relativePos, Boolean value) {
        // A found result scrolls to the item; otherwise a long snack bar says no similar products
        // exist.
        if (value) {
            scrollToItemTop(relativePos);
        } else {
            final Snackbar snackbar = SnackBarFactory.make(afterSearchLayout, Snackbar.LENGTH_LONG)
                    .setTextRes(R.string.msg_no_similar_products)
                    .get();
            snackbar.show();
        }
        return null;
    }

    /**
     * Scrolls by the item's top so it lines up with the list's top; a top of 340 px scrolls down
     * 340 px, and a negative top scrolls up. An item that is not laid out causes no scroll.
     */
    private void scrollToItemTop(final int index) {
        final RecyclerView.LayoutManager layoutManager = resultRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        final View targetView = layoutManager.findViewByPosition(index);

        if (targetView == null) {
            return;
        }
        resultRecyclerView.smoothScrollBy(0, targetView.getTop());
    }

    private void expandAppBar() {
        appBarLayout.setExpanded(true);
    }
}
