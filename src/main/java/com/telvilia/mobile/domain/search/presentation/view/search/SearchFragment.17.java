/*
 * Runs the search screen as a fragment that relays its lifecycle, back presses, activity results
 * and user actions to a shared SearchRedesignViewModel and a set of loggers. It also answers
 * provider calls from list widgets and bottom sheets. onCreateView sets multiTabLayout before
 * onViewCreated reads it to pick how views are built. onStart registers the exit tracker,
 * onBackPressed may set its exit method, and onStop reads that method for the browse-duration
 * flush before resetting it and unregistering. setSkipNextResumeLogging affects only the next
 * onResume, which clears the flag after checking it.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.aichat.OpenAIChatBottomSheetEventVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.util.IdGenerator;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.fragment.aichatbottomsheet.AIChatBottomSheetFragment;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLogger;
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy;
import com.telvilia.mobile.commonui.widget.TopButtonUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImageNavArgs;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.SDPRequestParams;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ImpressionLoggerProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy;
import com.telvilia.mobile.commonui.widget.header.BaseRdsWhiteSearchBar;
import com.telvilia.mobile.commonui.widget.reco.RecoLoggingHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.util.RecyclerViewExtKt;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.checkout.common.dto.OneClickPurchaseFallbackInfo;
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.abtest.SearchABTestMap;
import com.telvilia.mobile.domain.search.domain.handler.SRPUWidgetDependencyFactoryProxy;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.monitoring.logger.SearchAutoCompleteLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.ExitMethod;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.ProductUnitBrowseDurationLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.SearchExitMethodTracker;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.monitoring.tti.autocomplete.AutocompleteLatencyTrackerListener;
import com.telvilia.mobile.domain.search.presentation.resource.SearchStringResources;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.AutoCompleteKeywordListView;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.RecyclerViewImageStatsExt;
import com.telvilia.mobile.domain.search.presentation.view.dialog.BottomSheetClickListener;
import com.telvilia.mobile.domain.search.presentation.view.dialog.NewSeasonBottomSheetFragment;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.SearchHomeView;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.BaseBottomNudgingView;
import com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart.AddToCartViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.filter.SearchFilterViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel;
import com.telvilia.mobile.domain.search.presentation.viewstate.autocomplete.ShowAutoCompleteListViewState;
import com.telvilia.mobile.domain.search.util.ClickableViewKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.net.ApplicationStatus;
import com.telvilia.mobile.rds.units.SnackBar;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;

import dagger.Lazy;
import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;
import java.util.List;

import javax.inject.Provider;

/**
 * Implements many callback and provider interfaces so list items, tabs, ad snackbars, bottom
 * sheets and the cart tooltip can reach the view model, loggers and proxies held here, without
 * holding the view model themselves.
 */
@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment implements SearchContract.Fragment, SearchPageDataProvider,
        AdsSnackBarListener, DefaultTabPopulator, TabListScrollPositionListener, TabListNumVisibleItemsHandler,
        OpenBottomSheetActionProcessor, CartTooltipMvpView, SeeMoreActionListener {
    private AppBarLayout appBarLayout;
    private DrawerLayout drawerLayout;
    private SearchRedesignViewModel searchViewModel;
    private View topButtonView;
    private AddToCartViewModel addToCartViewModel;
    private SearchFilterViewModel filterViewModel;
    /**
     * Set to true in onCreateView only when the multi-tab clean-up test is off. onViewCreated
     * reads it to choose between the redesign and the plain view setup.
     */
    private boolean multiTabLayout;
    SearchStringResources stringResources;
    SearchTrackingLogger trackingLogger;
    SearchAutoCompleteLogger autoCompleteLogger;
    private CoordinatorLayout coordinatorLayout;
    private ViewGroup snackBarContainer;
    private ViewGroup searchHomeBannerLayout;
    private BaseBottomNudgingView bottomNudgingView;
    private ViewGroup suggestedKeywordsLayout;
    CartTooltipWrapper cartTooltipWrapper;
    private AutoEasyLoginSnackBar autoEasyLoginSnackBar;
    /**
     * redirectTo takes a RecommendationRemoteIntentBuilder from this provider for each link that
     * is not an app scheme.
     */
    Provider intentBuilderProvider;
    RecoLoggingHelper recoLoggingHelper;
    /**
     * Resolved only when used, in onResume to mark the page start time and in onStop to flush
     * browse durations. Both sites cast it to ProductUnitBrowseDurationLogger.
     */
    Lazy browseDurationLogger;
    /**
     * Watches app status only between onStart and onStop. onBackPressed sets it to BACK_BUTTON,
     * and onStop passes its value to the browse-duration flush and then resets it.
     */
    SearchExitMethodTracker exitMethodTracker;
    private BaseTitleBar titleBar;
    private TabMenu tabMenu;
    /**
     * Removed from appBarLayout in onDestroy, but only when both it and the layout are non-null.
     */
    AppBarLayout.OnOffsetChangedListener offsetChangedListener;
    private SRPUWidgetDependencyFactoryProxy uWidgetDependencyFactoryProxy;
    private RecyclerView recyclerView;
    ProductUnitImpressionLogger productUnitImpressionLogger;
    /**
     * Emptied and then dropped in onDestroyView, so code running after the view is gone sees null
     * here.
     */
    List cachedItems;
    SearchAnimationCoordinator animationCoordinator;
    private LinearLayoutManager layoutManager;
    private SearchHomeView searchHomeView;
    CrashlyticsWrapper crashlyticsWrapper;
    private AutoCompleteKeywordListView autoCompleteListView;
    SchemeHandler schemeHandler;
    private TextView messageTextView;
    // When set, the next onResume skips the search view log and the auto complete refresh.
    private boolean skipNextResumeLogging = false;
    private final ProductVitaminProxy productVitaminProxy;
    private final TooltipStateProxy tooltipStateProxy;
    private final ImpressionLoggerProxy impressionLoggerProxy;
    private final ClientSelectionsProvider clientSelectionsProvider;
    private final LegoActionProxy legoActionProxy;

    @Override
    public ClientSelectionsProvider getClientSelectionsProvider() {
        return clientSelectionsProvider;
    }

    @Override
    public ImpressionLoggerProxy getImpressionLoggerProxy() {
        return impressionLoggerProxy;
    }

    @Override
    public String getLastRequestUrl() {
        return searchViewModel.getLastRequestUrl();
    }

    @Override
    public LegoActionProxy getLegoActionProxy() {
        return legoActionProxy;
    }

    @Override
    public ProductUnitImpressionLogger getProductUnitImpressionLogger() {
        return productUnitImpressionLogger;
    }

    @Override
    public ProductVitaminProxy getProductVitaminProxy() {
        return productVitaminProxy;
    }

    @Override
    public RecoLoggingHelper getRecoLoggingHelper() {
        return recoLoggingHelper;
    }

    /**
     * Falls back to an empty string when the title bar is null or is any other kind of bar,
     * because instanceof is false for null. onBackPressed depends on this to treat a missing
     * search bar as empty.
     */
    @Override
    public String getSearchBarText() {
        BaseTitleBar titleBar = this.titleBar;
        if (titleBar instanceof BaseRdsWhiteSearchBar) {
            return ((BaseRdsWhiteSearchBar) titleBar).getText();
        }
        return "";
    }

    @Override
    public Search getSearchInfoForRestore() {
        return searchViewModel.getSearchInfoForRestore();
    }

    @Override
    public TooltipStateProxy getTooltipStateProxy() {
        return tooltipStateProxy;
    }

    @Override
    public SearchTrackingLogger getTrackingLogger() {
        return trackingLogger;
    }

    @Override
    public UWidgetDependencyFactoryProxy getUWidgetDependencyFactoryProxy() {
        return uWidgetDependencyFactoryProxy;
    }

    @Override
    public void handleListItemClick(ListItemEntity entity, View view, boolean z, String s, ImageNavArgs args,
            SDPRequestParams params) {
        // The tapped view is first mapped to its clickable view. z and s pass through unchanged,
        // with a fixed false placed between them.
        searchViewModel.moveToDetailPage(ClickableViewKt.findClickableView(view), entity, z, false, s, args, params);
    }

    public void hideSoftKeyboard() {
        // Needs a live view: getView() is null before onCreateView and after onDestroyView, and
        // dereferencing it then throws.
        SoftKeyboardManager.hideSoftKeyboard(getContext(), getView().getWindowToken());
    }

    /**
     * Replaces the search home view with a message line. 8 and 0 are View.GONE and View.VISIBLE.
     * The two known enum values map to their strings. Any other value sets null text, which leaves
     * the TextView empty while it stays visible.
     */
    void showListStateMessage(ShowAutoCompleteListViewState.ListStateMessage message) {
        View homeView = this.searchHomeView;
        if (homeView != null) {
            homeView.setVisibility(8);
        }
        messageTextView.setVisibility(0);
        String s = message == ShowAutoCompleteListViewState.ListStateMessage.NO_SEARCH_HISTORY
                ? getString(com.telvilia.mobile.domain.search.R.string.search_autocomplete_no_search_history)
                : message == ShowAutoCompleteListViewState.ListStateMessage.AUTO_SAVE_TURNED_OFF
                ? getString(com.telvilia.mobile.domain.search.R.string.search_autocomplete_auto_save_turned_off) : null;
        messageTextView.setText(s);
    }

    @Override
    public void loggingProductClick(ListItemEntity entity) {
        searchViewModel.logProductClick(entity);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Produces a new page-view id each time the host activity is created and stores it in the
        // view model for later logs.
        searchViewModel.setPvIdToModel(IdGenerator.generate(getContext()));
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        if (i == 400 && i1 == -1) {
            // Passes success on to the host activity, with an empty intent, before closing it.
            requireActivity().setResult(-1, new Intent());
            requireActivity().finish();
        } else if (i1 == -1 && i == 1 && intent != null && intent.getStringExtra("gainedScoreText") != null) {
            showAddCartErrorSnackBar(intent.getStringExtra("gainedScoreText"));
        } else if (i == 103) {
            if (i1 == -1) {
                SearchRedesignViewModel model = searchViewModel;
                if (model != null) {
                    model.reloadSearch();
                }
            }
        } else if (i == 10004490 && i1 == -1) {
            // One click purchase fell back; show its message with an optional action
            if (intent == null) {
                return;
            }
            Serializable serializableExtra = intent.getSerializableExtra("fallback");
            // Does nothing unless the extra really is an OneClickPurchaseFallbackInfo and string
            // resources are available to turn names into text.
            if (serializableExtra instanceof OneClickPurchaseFallbackInfo && stringResources != null) {
                OneClickPurchaseFallbackInfo info = (OneClickPurchaseFallbackInfo) serializableExtra;
                String string1;
                if (info.getAction() != null) {
                    SearchStringResources resources = stringResources;
                    // Looks up the action label from its resource name. With no action, the empty
                    // string is passed on as the action text.
                    string1 = resources.getString(resources.getFromName(info.getAction()));
                } else {
                    string1 = "";
                }
                // Gives the server message together with the resource looked up by the default
                // message name, then shows the result with the action text and the fallback's
                // logging data.
                showAddCartMessage(resolveSearchString(info.getMessage(),
                        stringResources.getFromName(info.getDefaultMessage())), string1, info.getLogging());
            }
        } else if (i == 111 && i1 == 0) {
            showTempErrorSnackBar();
        } else if (i == 1009) {
            if (i1 == -1) {
                // A successful login result counts as an account change only when it carries
                // easyLoginSwitch set to true. A cancel goes to the cancel handler instead.
                if (intent != null && intent.getBooleanExtra("easyLoginSwitch", false)) {
                    onAutoLoginAccountChangeSuccess();
                }
            } else if (i1 == 0) {
                handleEasyLoginCanceled();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 18 combines SOFT_INPUT_ADJUST_RESIZE (16) with SOFT_INPUT_STATE_HIDDEN (2). The window
        // resizes for the keyboard, and the keyboard starts hidden.
        requireActivity().getWindow().setSoftInputMode(18);
    }

    @Override
    public boolean onBackPressed() {
        // 8388613 and 8388611 are Gravity.END and Gravity.START, the two drawer edges.
        if (drawerLayout.isDrawerOpen(8388613)) {
            drawerLayout.closeDrawer(8388613);
            return false;
        }
        if (CommonABTestMap.isConsolidatedFilterV3TC() && drawerLayout.isDrawerOpen(8388611)) {
            drawerLayout.closeDrawer(8388611);
            return false;
        }
        if (searchViewModel.isSearchEditing()) {
            searchViewModel.cancelSearchEditing();
            hideSoftKeyboard();
            return false;
        }
        // Logs a back press from the autocomplete list only while the list is visible and the
        // query is empty. Pending autocomplete events are flushed before the back event is
        // written.
        if (autoCompleteListView.getVisibility() == 0 && StringUtil.isEmpty(getSearchBarText())) {
            SearchAutoCompleteLogger logger = autoCompleteLogger;
            logger.flush();
            logger.logBackPressed();
        }
        // Records the exit kind here so that the later onStop browse-duration flush can report it.
        exitMethodTracker.setExitMethod(ExitMethod.BACK_BUTTON);
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Clears the suppress state first, then tells the view model the fragment exists, and only
        // after that asks for initial data. The autocomplete logger is attached last.
        resetSuppressStateOnExit();
        searchViewModel.onFragmentCreated();
        searchViewModel.requestInitialData();
        attachAutoCompleteLogger();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The same layout is inflated in both cases. Only the flag that onViewCreated reads
        // differs.
        if (!SearchABTestMap.tcCleanUpMultiTab()) {
            multiTabLayout = true;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(com.telvilia.mobile.domain.search.R.layout.fragment_search_redesign_with_tabs, group,
                false);
    }

    @Override
    public void onDestroy() {
        SearchHomeView homeView = this.searchHomeView;
        if (homeView != null) {
            homeView.release();
        }
        AppBarLayout appBarLayout = this.appBarLayout;
        if (appBarLayout != null) {
            AppBarLayout.OnOffsetChangedListener listener = this.offsetChangedListener;
            if (listener != null) {
                appBarLayout.removeOnOffsetChangedListener(listener);
            }
        }
        // Clears the fragment's own ViewModelStore, which calls onCleared on each view model it
        // holds. The explicit release calls follow it.
        getViewModelStore().clear();
        searchViewModel.release();
        filterViewModel.release();
        autoCompleteLogger.release();
        dismissEntityListDialog();
        dismissBottomSheetDialog();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        autoEasyLoginSnackBar = null;
        BaseTitleBar titleBar = this.titleBar;
        if (titleBar != null) {
            titleBar.setSearchPageProvider(null);
        }
        List items = this.cachedItems;
        if (items != null) {
            items.clear();
            this.cachedItems = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        SearchRedesignViewModel model = searchViewModel;
        // The view model is null-checked here because onDetach can run when it was never set.
        if (model != null) {
            model.clearEventStoreId();
        }
        resetScrollPosition();
        super.onDetach();
    }

    @Override
    public void onPause() {
        searchViewModel.logOnPause();
        emitBannerImpression();
        dismissReviewDialog();
        requestRefresh();
        SearchAnimationCoordinator coordinator = this.animationCoordinator;
        if (coordinator != null) {
            coordinator.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipping is decided twice from the same flag, then cleared at the end. After
        // setSkipNextResumeLogging(true), this resume omits only the search view log and the
        // autocomplete refresh. The one after runs both again.
        if (!skipNextResumeLogging) {
            searchViewModel.getPageLogger().logSearchView();
        }
        trackingLogger.onPageResumed();
        searchViewModel.doRefreshByWebEvent();
        searchViewModel.onPageResumed();
        searchViewModel.getListController().onResume();
        if (!skipNextResumeLogging) {
            refreshAutoCompleteIfVisible();
        }
        skipNextResumeLogging = false;
        addToCartViewModel.onResume(false);
        ((ProductUnitBrowseDurationLogger) browseDurationLogger.get()).setPageStartTime();
        updateAfterResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop, so the tracker watches app status only while
        // the fragment is started.
        ApplicationStatus.register(exitMethodTracker);
        beginBrowseTracking();
    }

    @Override
    public void onStop() {
        SearchHomeView homeView = this.searchHomeView;
        if (homeView != null) {
            homeView.stop();
        }
        searchViewModel.logOnStop();
        cancelTimers();
        productUnitImpressionLogger.flush();
        // Collects the items browsed in the result list under the "srp" tag. The isEmpty check
        // also covers a null list, so nothing is flushed then.
        List list = RecyclerViewExtKt.collectBrowsedItems(recyclerView, "srp");
        if (!CollectionUtils.isEmpty(list)) {
            ((ProductUnitBrowseDurationLogger) browseDurationLogger.get()).flush(exitMethodTracker.getExitMethod(),
                    getCurrentKeyword(), list);
        }
        // The exit method must be read by the flush before this reset. Otherwise the next session
        // would inherit it.
        exitMethodTracker.resetExit();
        autoCompleteLogger.flush();
        ApplicationStatus.unregister(exitMethodTracker);
        super.onStop();
    }

    @Override
    public void onTabListScrolled(int i, int i1) {
        searchViewModel.onTabListScrolled(i, i1);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        snackBarContainer = (ViewGroup) view.findViewById(com.telvilia.mobile.domain.search.R.id.rlux_snack_bar_container);
        searchHomeBannerLayout = (ViewGroup) view.findViewById(com.telvilia.mobile.domain.search.R.id.search_home_banner_layout);
        suggestedKeywordsLayout = (ViewGroup) view.findViewById(com.telvilia.mobile.domain.search.R.id.suggested_keywords_layout);
        if (SearchABTestMap.tcCleanUpMultiTab()) {
            initializeRedesignViews(view);
        } else if (multiTabLayout) {
            initializeRedesignViews(view);
        } else {
            initializeViews(view);
        }
        bindCartOperationResult();
    }

    @Override
    public void onVisibleItemCount(int i, int i1) {
        searchViewModel.onVisibleItemCount(i, i1);
    }

    @Override
    public void openBottomSheet(OpenBottomSheetVO vo) {
        if (getActivity().getSupportFragmentManager().findFragmentByTag("NEW_SEASON_BOTTOM_SHEET") != null) {
            return;
        }
        SearchRedesignViewModel model = searchViewModel;
        String s;
        String s1;
        if (model != null) {
            s = model.getSearchState().getQuery();
            s1 = searchViewModel.getSearchState().getSearchId();
        } else {
            s = null;
            s1 = null;
        }
        NewSeasonBottomSheetFragment.Companion.newInstance(vo, s, s1)
                .show(getActivity().getSupportFragmentManager(), "NEW_SEASON_BOTTOM_SHEET");
    }

    @Override
    public void populateSearchResultTab(ViewGroup group) {
        setupViews(group);
    }

    /**
     * Only the next onResume honours this, because onResume resets the flag once it has read it.
     */
    public void setSkipNextResumeLogging(boolean skip) {
        this.skipNextResumeLogging = skip;
    }

    @Override
    public void recordEventModelToFlushOnPageExit(String s, EventModel model) {
        searchViewModel.recordEventModelToFlushOnPageExit(s, model);
    }

    @Override
    public void redirectTo(LinkUrlVO vo) {
        String url = vo.getUrl();
        LoggingVO loggingVO = vo.getLoggingVO();
        if (getActivity() != null) {
            if (getActivity() instanceof ContributionContext) {
                ContributionContext activity = (ContributionContext) getActivity();
                activity.clearContribution();
                activity.setContribution(loggingVO);
            }
            // App-scheme URLs go to the scheme handler. Any other URL opens through the
            // recommendation intent builder with its feed id.
            if (SchemeUtil.isAppScheme(url)) {
                schemeHandler.handleUrl(getActivity(), url);
            } else {
                RecommendationRemoteIntentBuilder builder = ((RecommendationRemoteIntentBuilder) intentBuilderProvider.get())
                        .setRequestUrl(url).setFeedId(vo.getFeedId());
                List<TextAttributeVO> attributedTitle = vo.getAttributedTitle();
                // A non-empty attributed title wins and is turned into a Spannable. A null or
                // empty list falls back to the plain title.
                if (attributedTitle == null || attributedTitle.isEmpty()) {
                    builder.setTitle(vo.getTitle());
                } else {
                    builder.setAttributedTitle(SpannedUtil.toSpannable(getContext(), attributedTitle));
                }
                builder.start(getActivity());
            }
        }
    }

    /**
     * A null or empty message falls back to the simple default text, and z decides whether a
     * "move" action label or an empty one is shown. For example, (null, true, 3) shows the default
     * message with the move label and passes 3 on.
     */
    public void showAddToCartMessage(String s, boolean z, int i) {
        showCartSnackBar(s == null || s.isEmpty()
                ? getString(com.telvilia.mobile.domain.cart.common.R.string.add_to_cart_snack_bar_message_simple) : s, i,
                z ? getString(R.string.move) : "");
    }

    @Override
    public void showAdsSnackBar(String s, String s1, LoggingVO vo, String s2) {
        // Without the coordinator layout the snackbar cannot be anchored, so the case is reported
        // to Crashlytics and nothing is shown.
        if (coordinatorLayout == null) {
            crashlyticsWrapper.logException(new Exception("showAdsSnackbar coordinatorLayout null"));
            return;
        }
        // Bottom nudging is hidden before the snackbar appears. The snackbar is anchored to the
        // tab menu, and its action opens s2 with the given logging data.
        hideBottomNudging(false);
        SearchFragment fragment = this;
        showConfiguredSnackBar((SnackBar) SnackBar.Companion.make(coordinatorLayout, tabMenu).setMessage(s)
                .setAction(s1, view -> fragment.openLinkWithLogging(s2, vo, view)).addCallback(snackBarCallback)
                .setBehavior(new SearchSnackBarBehavior()));
    }

    public void showAIChatBottomSheet(OpenAIChatBottomSheetEventVO vo) {
        // Skips a missing or finishing activity and any sheet already shown under the same tag, so
        // repeated events open only one AI chat sheet.
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (activity.getSupportFragmentManager().findFragmentByTag("AIChatBottomSheetFragment") != null) {
                return;
            }
            AIChatBottomSheetFragment.newInstance(vo).show(getActivity().getSupportFragmentManager(),
                    "AIChatBottomSheetFragment");
        }
    }

    @Override
    public void updateTopButton(boolean z, int i) {
        View view = topButtonView;
        if (view != null) {
            // Updates the top button only once its view exists.
            TopButtonUtil.updateTopButton(view, 0, z, i);
        }
        // Under the cart tooltip test with conflict fixing on, the nudging view follows the top
        // button: z true pauses it and false resumes it.
        if (CommonABTestMap.isTCCartTooltip() && cartTooltipWrapper.isFixConflict()) {
            BaseBottomNudgingView nudgingView = this.bottomNudgingView;
            if (nudgingView != null) {
                if (z) {
                    nudgingView.pauseBottomNudgingView();
                } else {
                    nudgingView.resumeBottomNudgingView();
                }
            }
        }
    }

    @Override
    public void recordEventModelToFlushOnPageExit(EventModel model) {
        searchViewModel.recordEventModelToFlushOnPageExit(model);
    }

    /**
     * Ignores inner clicks for every status.
     */
    @Override
    public void onInnerClick(View view, ModelStatus status) {}

    private enum ImageSearchIconAction {
        SHOW,
        HIDE,
        AUTO
    }

    /**
     * Wraps a latency listener so that image stats are registered on the keyword list when layout
     * completes.
     */
    private class AutocompleteLatencyTrackerListenerWrapper implements AutocompleteLatencyTrackerListener {
        AutocompleteLatencyTrackerListener delegate;

        AutocompleteLatencyTrackerListenerWrapper(AutocompleteLatencyTrackerListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onViewLayoutCompleted() {
            // Registration happens only when an autocomplete view model exists. The delegate is
            // notified in every case.
            if (SearchFragment.getAutoCompleteViewModel(SearchFragment.this) != null) {
                RecyclerViewImageStatsExt.registerImageProfiles(SearchFragment.getKeywordListView(SearchFragment.this),
                        SearchFragment.getAutoCompleteViewModel(SearchFragment.this).getImageStats());
            }
            delegate.onViewLayoutCompleted();
        }
    }

    private class BottomSheetClickListenerImpl implements BottomSheetClickListener {
        /**
         * Logs the product tap as a non-expanded-view click, then opens the detail page from the
         * clickable view, with no extra navigation arguments.
         */
        @Override
        public void handleProductClick(View view, ProductVitaminEntity entity) {
            SearchFragment.this.trackingLogger.logExpandedViewClick(entity, false);
            SearchFragment.getSearchViewModel(SearchFragment.this)
                    .moveToDetailPage(ClickableViewKt.findClickableView(view), entity, false, false, null, null, null);
        }

        @Override
        public void logDismiss(LoggingVO vo) {
            SearchFragment.logBottomSheetDismiss(SearchFragment.this, vo, false);
        }
    }
}
