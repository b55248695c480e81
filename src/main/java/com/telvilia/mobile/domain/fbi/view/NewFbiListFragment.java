/*
 * Fragment that shows a product list loaded by its presenter, in a linear or grid RecyclerView.
 * Above the list sit a title bar, a search box, a floating filter view and a tab menu, and these
 * slide as the list scrolls. createPresenter reads options from the activity intent, and from the
 * arguments when the host is a cart activity. onCreateView builds the views and onActivityCreated
 * starts the first load. After that the presenter calls back view methods such as initFilterView,
 * setProductListResult and onScrollDistance. The fragment also exports scoped modules that let
 * list view holders reach it. It shows add-to-cart results as snackbars or dialogs, and it deletes
 * products marked through a bottom sheet on stop or on destroy. In show-product-only mode it hides
 * its own chrome and reports to the host through callbacks.
 */
package com.telvilia.mobile.domain.fbi.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO;
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO;
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO;
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore;
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository;
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.data.sharedpref.FBIDataSharedPref;
import com.telvilia.mobile.common.domain.SingleUseCase;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.cart.CartFBIEmptyAreaVO;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO;
import com.telvilia.mobile.common.dto.search.SearchBoxVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.common.event.time.LifeCycleChronometer;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.module.di.ScopedModuleExporter;
import com.telvilia.mobile.common.module.di.ScopedModuleProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;
import com.telvilia.mobile.common.mornitoring.referrer.PageViewName;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.TTILoggerProviderImpl;
import com.telvilia.mobile.common.tti.TtiUtils;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.NetworkInfoProvider;
import com.telvilia.mobile.common.util.schedulers.AppSchedulerProvider;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler;
import com.telvilia.mobile.commonui.cart.CartItemSensitiveContainer;
import com.telvilia.mobile.commonui.cart.ItemAddedToCartInfo;
import com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.BottomSheetEventListener;
import com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.CollapsibleProductListBottomSheetFragment;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.logger.BypassLoggingProxy;
import com.telvilia.mobile.commonui.logger.BypassLoggingProxyImpl;
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLogger;
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLoggerImpl;
import com.telvilia.mobile.commonui.module.WidgetDataStore;
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase;
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCache;
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCacheImpl;
import com.telvilia.mobile.commonui.rds.mvvm.DefaultRdsMVVMProvider;
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationErrorData;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult;
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource;
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer;
import com.telvilia.mobile.commonui.sharedpreferences.ToolTipSharedPref;
import com.telvilia.mobile.commonui.template.LegoDOMConfig;
import com.telvilia.mobile.commonui.util.ScrollToTopBtnExtension;
import com.telvilia.mobile.commonui.util.ViewUtilsKt;
import com.telvilia.mobile.commonui.widget.TopButtonUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.commonui.widget.commonlist.ProductListItemDecoration;
import com.telvilia.mobile.commonui.widget.commonlist.SubViewTypeManager;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ActionHandlerServiceFactory;
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdultImageOptInProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider;
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.FlushOnPageExitEventModelProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemUnitSelectionProvider;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListSelectionSource;
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewImpressionOnBoundController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.RocketWowProductImageSelection;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.CartStateProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ImpressionLoggerProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.NoOpsTooltipStateProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ItemDummyHeaderVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ItemEmptyFooterVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoEntityViewHolder;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatScrollControlHelper;
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.FixedFloatingViewScrollController;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.snackbar.SnackBarFactory;
import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.domain.cart.common.widget.CartActivityView;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.fbi.R;
import com.telvilia.mobile.domain.fbi.common.model.FbiEditModeVO;
import com.telvilia.mobile.domain.fbi.common.model.FbiFilterData;
import com.telvilia.mobile.domain.fbi.common.model.FbiListModel;
import com.telvilia.mobile.domain.fbi.common.module.FbiModelProvider;
import com.telvilia.mobile.domain.fbi.featureflag.FbiFeatureFlag;
import com.telvilia.mobile.domain.fbi.filter.view.FbiFloatingFilterView;
import com.telvilia.mobile.domain.fbi.model.FbiAddCartInteractorImpl;
import com.telvilia.mobile.domain.fbi.presenter.FbiListPresenter;
import com.telvilia.mobile.domain.fbi.scopedmodule.FbiBoundingController;
import com.telvilia.mobile.domain.fbi.scopedmodule.FbiEditModeChecker;
import com.telvilia.mobile.domain.fbi.scopedmodule.FbiEditModeCheckerImpl;
import com.telvilia.mobile.domain.fbi.scopedmodule.FbiListItemEntityNavigatorImpl;
import com.telvilia.mobile.domain.fbi.scopedmodule.FbiListItemProxy;
import com.telvilia.mobile.domain.fbi.scopedmodule.FbiListItemProxyImpl;
import com.telvilia.mobile.domain.fbi.scopedmodule.FbiProductVitaminNavigatorImpl;
import com.telvilia.mobile.domain.fbi.scopedmodule.FbiProductVitaminProxyImpl;
import com.telvilia.mobile.domain.fbi.scopedmodule.FbiRdsConfig;
import com.telvilia.mobile.domain.fbi.scopedmodule.FbiRdsConfigImpl;
import com.telvilia.mobile.domain.fbi.usecases.FbiUseCaseProvider;
import com.telvilia.mobile.domain.fbi.util.FbiImpressionLogger;
import com.telvilia.mobile.domain.fbi.util.FbiLogHelperImpl;
import com.telvilia.mobile.domain.fbi.util.FbiTrackingLogger;
import com.telvilia.mobile.domain.fbi.view.actionhandler.OpenBottomSheetActionHandler;
import com.telvilia.mobile.domain.fbi.view.deleteitembottomsheet.DeleteFbiProductBottomSheetFragment;
import com.telvilia.mobile.domain.fbi.widget.viewholder.CartFBIEmptyAreaVHFactory;
import com.telvilia.mobile.domain.fbi.widget.viewholder.CartFBIHeaderVHFactory;
import com.telvilia.mobile.domain.fbi.widget.viewholder.RdsMessageBoxHeaderVHFactory;
import com.telvilia.mobile.domain.fbi.widget.viewholder.RocketFreshFlexibleHeaderVHFactory;
import com.telvilia.mobile.domain.fbi.widget.viewholder.RocketFreshHeaderVHFactory;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint;
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpNetworkHelper;
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpLogWrapper;
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpModelProvider;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar;
import com.telvilia.mobile.domain.webview.common.url.TargetUrlParamsBuilder;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider;
import com.telvilia.mobile.rds.extension.OnClickListener;
import com.telvilia.mobile.rds.extension.SnackBarUtil;
import com.telvilia.mobile.rds.extension.TextViewUtil;
import com.telvilia.mobile.rds.extension.TooltipUtil;
import com.telvilia.mobile.rds.extension.service.ActionHandleService;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;
import com.telvilia.mobile.rds.extension.service.RdsServicesKt;
import com.telvilia.mobile.rds.parts.TooltipV2;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.telvilia.mobile.rds.units.SnackBar;
import com.telvilia.mobile.rds.units.search.SearchBar;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

@AndroidEntryPoint
public class NewFbiListFragment extends Hilt_NewFbiListFragment<FbiListView, FbiListPresenter>
        implements FbiListView, CartTooltipMvpView, FragmentResultListener,
        BottomSheetEventListener, OpenBottomSheetActionHandler, SnackBarContainer, CartItemSensitiveContainer {

    /**
     * Result key shared with the delete bottom sheet. openDeleteFbiProductBottomSheet registers
     * this fragment under it, and onFragmentResult ignores results under any other key.
     */
    private static final String RESULT_REQUEST_KEY = "deleteFbiProductKey";

    /**
     * None of these collaborators is assigned in this class, yet createPresenter, onCreateView and
     * later callbacks dereference them. They must be set before the fragment reaches those
     * lifecycle steps.
     */
    CategoryHelperV2 categoryHelper;
    ReferrerStore referrerStore;
    ProductUnitCartDataSource productUnitCartDataSource;
    CommonListAdapterFactory listAdapterFactory;
    LegoDOMConfig legoDOMConfig;
    UrlParamsBuilderProvider urlParamsBuilderProvider;
    Provider<CartActivityRemoteIntentBuilder> cartIntentBuilderProvider;
    CartTooltipWrapper cartTooltipWrapper;
    CartModelProvider cartModelProvider;
    QATCUseCaseProvider qatcUseCaseProvider;
    EcommerceAbnormalApiValidatorProvider abnormalApiValidatorProvider;
    ICartService cartService;
    CrashlyticsWrapper crashlyticsWrapper;
    DeviceUser deviceUser;
    SdpLogWrapper sdpLogWrapper;
    SdpModelProvider sdpModelProvider;
    NetworkInfoProvider networkInfoProvider;
    FbiModelProvider fbiModelProvider;
    CoupangNetwork coupangNetwork;
    ResourceWrapper resourceWrapper;
    TitleBarBuilder titleBarBuilder;
    WidgetDataStore widgetDataStore;
    SchemeHandler schemeHandler;
    TabMenuHelper tabMenuHelper;
    GlobalDispatcher globalDispatcher;
    FbiUseCaseProvider fbiUseCaseProvider;
    LinkParser linkParser;
    public BadgeSharedPref badgeSharedPref;
    CompositeDisposableHelper compositeDisposableHelper;
    FontScaleInfoProvider fontScaleInfoProvider;
    LayoutMapConfigurationStore layoutMapConfigurationStore;
    DefaultLayoutMapRepository layoutMapRepository;
    AddToCartUseCase addToCartUseCase;
    FBIDataSharedPref fbiDataSharedPref;
    /**
     * Used only by showHandleBar to open the quantity handle bar for a product.
     */
    HandleBar handleBar;

    /**
     * The view fields below are bound in onCreateView and stay null before it runs. Any presenter
     * callback that arrives earlier would fail on them.
     */
    private RecyclerView productList;
    /**
     * Replaced by setupProductList, applyGridLayout and setupProductListAdapterForPUP. The scroll
     * listener and updateItemRangeInserted always read the current instance, so they follow
     * whichever layout is active.
     */
    private LinearLayoutManager layoutManager;
    private ViewGroup containerLayout;
    private View topBtnLayout;
    private View topSelectView;
    private TabMenu tabMenu;
    private LinearLayout headerContent;
    private SearchBar searchBar;
    private TextView searchReset;
    private ImageButton searchButton;
    private ConstraintLayout searchBoxContainer;
    private FrameLayout tooltipContainer;
    /**
     * Created in setupProductList. It turns list scrolling into a slide distance that goes to the
     * presenter and comes back through onScrollDistance to move the header, filter and tab menu.
     */
    private CompatScrollControlHelper scrollControlHelper;
    /**
     * Kept so that showProductListBottomSheet can skip opening a second sheet while one is still
     * visible.
     */
    private CollapsibleProductListBottomSheetFragment productListBottomSheet;
    /**
     * The header factories are created lazily and then reused. Removing and re-adding the same
     * instance replaces the header in the adapter instead of stacking copies.
     */
    private RocketFreshHeaderVHFactory rocketFreshHeaderFactory;
    private RocketFreshFlexibleHeaderVHFactory rocketFreshFlexibleHeaderFactory;
    private RdsMessageBoxHeaderVHFactory messageBoxHeaderFactory;
    private CartFBIHeaderVHFactory cartHeaderFactory;
    private CartFBIEmptyAreaVHFactory emptyAreaVHFactory;
    private ItemDummyHeaderVHFactory dummyHeaderVHFactory;

    /**
     * Created once in initFilterView, the first time the presenter delivers filter data. It stays
     * null until then, which is why most users check it first.
     */
    private FbiFloatingFilterView floatingFilterView;
    private BaseTitleBar titleBar;
    private FixedFloatingViewScrollController floatingViewScrollController;
    /**
     * Height of the dummy spacer header at the top of the list. The spacer reads it lazily through
     * getHeaderHeight, so list content starts below the sliding header and the filter. It is set
     * to zero in show-product-only mode.
     */
    private int headerHeight;
    /**
     * Number of grid columns: 2 by default and from spanCountFor(false), 3 from
     * spanCountFor(true). spanSizeLookup falls back to it.
     */
    private int spanCount;
    /**
     * Set only on the fallback side of the feature switch in changeFooterEmptyView. It is read by
     * isScrollControlReadyWithFilter.
     */
    private boolean hasMoreItems;
    private boolean isRocketFresh;
    private String sourceType;
    private String title;
    private CommonListAdapter listAdapter;
    /**
     * Maps a product entity to the add-to-cart view that was pressed for it, so that
     * setAddCartFinish can re-enable that view when the request ends.
     */
    private Map entityViews;
    /**
     * removeOos and removeOosItem are alternatives: the feature switch in createPresenter and
     * onActivityCreated decides which one is read and applied. removeOosItem stays null when the
     * extra is missing.
     */
    private boolean removeOos;
    private Boolean removeOosItem;
    /**
     * The user's edit-mode toggle. It only takes effect while the filter data carries an edit-mode
     * object; see isEditModeEnabled.
     */
    private boolean editMode;
    /**
     * Read from the arguments only inside a cart activity. It hides the fragment's chrome and
     * sends add-to-cart outcomes to addCartCallback instead of showing messages.
     */
    private boolean showProductOnly;
    /**
     * The three callbacks are held only in fields, not in the arguments bundle. A fragment built
     * through the no-argument constructor has them null, and each call site checks for null.
     */
    private Function0 showProductOnlyCallback;
    private Function0 loadFailCallback;
    private Function0 addCartCallback;
    private Map extraParameters;
    private String loadUrl;
    /**
     * Chooses which view sets the slide range in getHeaderViewHeight. It also switches the filter
     * view in onScrollDistance between sliding and simply showing or hiding its sub fold.
     */
    boolean isSearchBoxActive;
    private final FbiRdsConfig rdsConfig;
    private final CompositeDisposable disposables;
    /**
     * Read once in onActivityCreated. When set, marked products are deleted in onStop; otherwise
     * they are deleted in onDestroy.
     */
    private boolean isFeatureFlagOn;
    private final LatencyTrackerInteractor latencyTracker;
    private final RecyclerView.OnScrollListener scrollListener;
    private View.OnClickListener onSearchResetClickListener;
    private View.OnClickListener onEmptyAreaClickListener;
    private NewExposureTrackingController exposureTrackingController;
    private ItemEmptyFooterVHFactory emptyFooterFactory;
    /**
     * One lookup shared by every GridLayoutManager this fragment creates, so span rules stay the
     * same after layout swaps.
     */
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup;

    /**
     * Factory with no callbacks, for use when the fragment is not embedded in show-product-only
     * mode.
     */
    public static Fragment newInstance() {
        return new NewFbiListFragment();
    }

    /**
     * Factory for an embedded host. The callbacks report when the list is reduced to products,
     * when a load fails, and when an item is added to the cart.
     */
    public static Fragment newInstance(Function0 showProductOnlyCallback, Function0 loadFailCallback,
            Function0 addCartCallback) {
        NewFbiListFragment fragment = new NewFbiListFragment();
        fragment.showProductOnlyCallback = showProductOnlyCallback;
        fragment.loadFailCallback = loadFailCallback;
        fragment.addCartCallback = addCartCallback;
        return fragment;
    }

    /**
     * Sets defaults and builds listeners. The listeners read fields such as layoutManager,
     * productList and listAdapter when they run, not when they are built, so those may still be
     * null here.
     */
    public NewFbiListFragment() {
        this.spanCount = 2;
        this.entityViews = new HashMap<>();
        this.removeOos = false;
        this.showProductOnly = false;
        this.isSearchBoxActive = false;
        this.rdsConfig = new FbiRdsConfigImpl(this);
        this.disposables = new CompositeDisposable();
        this.isFeatureFlagOn = false;
        this.latencyTracker = new LatencyTrackerInteractor("myCoupangFbi", new TTILoggerProviderImpl());
        // Reports the visible range to the presenter on each scroll event. It also dismisses the
        // soft keyboard and any shown tooltip, so neither stays over moving content.
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int childCount = productList.getChildCount();
                // The last argument is true for any vertical movement, up or down, and false only
                // when this callback fires with dy equal to zero.
                boolean z = true;
                if (i2 == 0) {
                    z = false;
                }
                ((FbiListPresenter) NewFbiListFragment.this.getPresenter()).onScrollPositionChanged(findFirstVisibleItemPosition, childCount, findLastVisibleItemPosition, z);
                clearSearchFocus();
                clearTooltipContainer();
            }
        };

        // Method references are bound once so that initFilterView hands these same instances to
        // the filter data. This listener reloads the list and the other one asks the presenter to
        // sort.
        this.onSearchResetClickListener = this::onResetClick;
        this.onEmptyAreaClickListener = this::onEmptyAreaRetry;
        // Footer that shows the empty or error state. Its retry button reloads the list and its
        // web button asks the presenter to open a web view. showLoadFailure attaches a modifier to
        // it before showing it.
        this.emptyFooterFactory = new ItemEmptyFooterVHFactory(new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void onMobileWebVisibleClick(View view) {
                ((FbiListPresenter) NewFbiListFragment.this.getPresenter()).openWebView();
            }

            @Override
            public void onRequestButtonClick(View view) {
                ((FbiListPresenter) NewFbiListFragment.this.getPresenter()).loadProductList();
            }
        });
        // Until the adapter exists, every position spans the full row; after that the span depends
        // on the entity at the position.
        spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (listAdapter != null) {
                    return computeSpanForEntity(listAdapter.getItem(i), spanCount);
                }
                return spanCount;
            }
        };
    }

    /**
     * Entities that are not products, such as headers and footers, take the whole row. A lego
     * product outside edit mode takes one cell if its view type is a grid type and two cells
     * otherwise. In a two-column layout that means two grid tiles per row, or one full-width row.
     * An FBI_GRID_ITEM product takes one cell, so with 3 columns three sit side by side. Any other
     * product takes the full row.
     */
    private int computeSpanForEntity(CommonListEntity entity, int calualtedSpanCount) {
        if (!(entity instanceof ProductVitaminEntity)) {
            return calualtedSpanCount;
        }
        if (entity instanceof LegoProductEntity && !hasEditMode()) {
            return !CommonViewType.isGridType(entity.getCommonViewType()) ? 2 : 1;
        }
        if (entity.getCommonViewType() == CommonViewType.FBI_GRID_ITEM) {
            return 1;
        }
        return calualtedSpanCount;
    }

    /**
     * Three columns for the edit-mode grid, two otherwise. The two-column value also serves as the
     * full-row span for linear layouts.
     */
    static int spanCountFor(boolean isGrid) {
        return isGrid ? 3 : 2;
    }

    private int getHeaderHeight() {
        return this.headerHeight;
    }

    /**
     * Measures the filter view with an AT_MOST height spec and a very large limit, so its natural
     * height is known even before layout. It returns 0 while the view is missing or has no layout
     * params, which means it is not yet attached.
     */
    private int getFilterHeight() {
        if (this.floatingFilterView != null) {
            if (this.floatingFilterView.getLayoutParams() == null) {
                return 0;
            }
            this.floatingFilterView.measure(-1, View.MeasureSpec.makeMeasureSpec(0x1fffffff, Integer.MIN_VALUE));
            return this.floatingFilterView.getMeasuredHeight();
        }
        return 0;
    }

    /**
     * True only when the presenter exists and its model's filter data has an edit-mode object.
     * That object is what switches the list to the three-column grid.
     */
    private boolean hasEditMode() {
        MvpPresenter presenter = getPresenter();
        if (presenter == null) {
            return false;
        }
        return ((FbiListModel) ((FbiListPresenter) getPresenter()).getModel()).getFilterData().getEditMode() != null;
    }

    /**
     * Inside a cart activity, or while the search box is shown, the header content is the part
     * that slides. Otherwise the title bar is. The chosen view is measured the same way as in
     * getFilterHeight, and a missing view counts as height 0.
     */
    private int getHeaderViewHeight() {
        View view;
        if (this.isSearchBoxActive || hasCartActivity()) {
            view = this.headerContent;
        } else {
            view = this.titleBar;
        }
        if (view == null) {
            return 0;
        }
        view.measure(-1, View.MeasureSpec.makeMeasureSpec(0x1fffffff, Integer.MIN_VALUE));
        return view.getMeasuredHeight();
    }

    /**
     * An 8dp gap, used as the height of the spacer placed above and below the empty-area header in
     * updateCartFBIEmptyArea.
     */
    private int getCartGapHeight() {
        return Dp.fragmentToPixels(this, 8);
    }

    /**
     * Records whether the last visible position is below the adapter's item count. The result
     * gates header sliding on the fallback path of onScrollDistance.
     */
    private void updateHasMoreItems() {
        hasMoreItems = layoutManager.findLastVisibleItemPosition() < listAdapter.getItemCount();
    }

    /**
     * The two readiness checks are chosen by the feature switch in onScrollDistance. The second
     * one also requires hasMoreItems, so the header does not slide when that flag is false.
     */
    private Boolean isScrollControlReady() {
        return this.scrollControlHelper != null && this.scrollControlHelper.isScrollable();
    }

    private Boolean isScrollControlReadyWithFilter() {
        return this.scrollControlHelper != null && this.scrollControlHelper.isScrollable() && hasMoreItems;
    }

    /**
     * Uses the theme's list background color when one is set. If the color is blank or fails to
     * parse, it falls back to the light gray resource. Without a context it does nothing.
     */
    private void applyListBackground(RecyclerView recyclerView) {
        if (getContext() == null) {
            return;
        }
        ThemeInfoVO themeInfo = this.widgetDataStore.getThemeInfo();
        if (themeInfo != null && StringUtil.isNotEmpty(themeInfo.getListBgColor())) {
            try {
                recyclerView.setBackgroundColor(WidgetUtil.parseColor(themeInfo.getListBgColor()));
            } catch (Exception e) {
                recyclerView.setBackgroundColor(WidgetUtil.getColorCompat(getContext().getResources(),
                        com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));
            }
        } else {
            recyclerView.setBackgroundColor(WidgetUtil.getColorCompat(getContext().getResources(),
                    com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));
        }
    }

    /**
     * Submits the text currently in the search bar. It sends the click log that updateSearchBox
     * stored in the button's tag, but only when that tag is a LoggingVO.
     */
    private void onSearchButtonClick(View view) {
        submitSearch(this.searchBar.getText());
        if (this.searchButton.getTag() instanceof LoggingVO) {
            ComponentLogFacade.sendClickLogsForObject(this.searchButton.getTag());
        }
    }

    /**
     * IME action codes 3 and 6 are the standard search and done actions. A hardware Enter press
     * also submits. It returns true in every case, so the editor action is always consumed.
     */
    private boolean onSearchEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == 3 || i == 6 || isEnterKey(keyEvent)) {
            submitSearch(this.searchBar.getText());
        }
        return true;
    }

    /**
     * The user's toggle counts only while the current filter data supports edit mode.
     */
    private Boolean isEditModeEnabled() {
        return this.editMode && hasEditMode();
    }

    /**
     * When a holder that observes activation is recycled, its view is told to switch off only if
     * it has left the screen above the top (y below zero).
     */
    private void deactivateRecycledView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof IViewActivationObserver) {
            if (!WidgetUtil.isViewInScreen(this.productList, viewHolder.itemView, false) && viewHolder.itemView.getY() < 0.0f) {
                ((IViewActivationObserver) viewHolder.itemView).offView();
            }
        }
    }

    /**
     * Progress checker handed to the list progress handler; it allows the progress indicator on
     * every request.
     */
    private static boolean shouldShowProgress() {
        return true;
    }

    /**
     * The presenter receives the state from before the toggle, then the flag flips. Tooltips are
     * cleared because cell positions change. notifyOnly redraws the bound items in the new edit
     * state.
     */
    private void onEditModeClick(View view) {
        ((FbiListPresenter) presenter).onEditModeToggled(this.editMode);
        this.editMode = this.editMode ^ true;
        clearTooltipContainer();
        this.floatingFilterView.setEditMode(this.editMode);
        if (this.listAdapter != null) {
            this.listAdapter.notifyOnly();
        }
    }

    /**
     * Pads the empty view below the title bar, or uses 0 when there is none. The empty-with-filter
     * state gets the no-result message, and when the model's filter list is empty the filter's
     * height is added to the padding.
     */
    private void configureEmptyView(ListEmptyView.LoadStatus status, ListEmptyView listEmptyView) {
        View view = this.titleBar;
        listEmptyView.setEmptyViewTopPadding(view != null ? view.getHeight() : 0);
        listEmptyView.setEmptyView(status);
        listEmptyView.setEmptyListMessage(getString(R.string.empty_list_frequently_bought));
        if (status == ListEmptyView.LoadStatus.EMPTY_WITH_FILTER) {
            setNoResultMessage(listEmptyView);
            if (CollectionUtil.isEmpty(((FbiListModel) ((FbiListPresenter) getPresenter()).getModel()).getFilterList())) {
                listEmptyView.setEmptyViewTopPadding(this.titleBar.getHeight() + getFilterHeight());
            }
        }
    }

    /**
     * Reads page options from the intent first. Inside a cart activity, any argument keys that are
     * present then override those values. The presenter is built from the injected collaborators
     * and from a quick add-to-cart use case created here.
     */
    @Override
    public FbiListPresenter createPresenter() {
        FragmentActivity activity = getActivity();
        // Stays null unless the host activity is a ContributionContext; see the tracking logger
        // below.
        ContributionVO contribution = null;
        Intent intent;
        if (activity != null) {
            intent = getActivity().getIntent();
        } else {
            intent = null;
        }
        SingleUseCase<com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Response, com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Params> quickAddToCartUseCase = this.qatcUseCaseProvider.createQATCUseCase(
                this.cartModelProvider.getCartDataStore(),
                this.fbiModelProvider.newFbiAddCartInteractor(new SdpNetworkHelper(this.coupangNetwork, this.sdpLogWrapper)),
                this.cartModelProvider.newCartHandler(), this.cartService, new AppSchedulerProvider());
        String pageName;
        String feedId;
        // With no activity intent, pageName becomes the empty string and feedId null. sourceType,
        // title and the remove-OOS fields keep their defaults.
        if (intent != null) {
            this.isRocketFresh = intent.getBooleanExtra("isRocketFresh", false);
            this.sourceType = intent.getStringExtra("sourceType");
            pageName = intent.getStringExtra("pageName");
            feedId = intent.getStringExtra("feedId");
            this.title = intent.getStringExtra("title");
            Intent sourceIntent = intent;
            // The feature switch chooses which extra is read. On the feature side it is the
            // nullable Boolean "removeOosItem"; on the fallback side it is the primitive
            // "RemoveOos", defaulting to false. onActivityCreated applies whichever field matches
            // the same switch.
            FeatureControl.runFeatureOrFallback("ECFS-52959", () -> readRemoveOosItem(sourceIntent), () -> readRemoveOos(sourceIntent));
            this.extraParameters = (Map) intent.getSerializableExtra("extraParameters");
        } else {
            pageName = "";
            feedId = null;
        }
        // Arguments are consulted only when hosted by a cart activity. Each key replaces the
        // intent value only if it is present, so a missing key keeps what the intent gave.
        if (hasCartActivity()) {
            BaseBundle arguments = getArguments();
            if (arguments != null) {
                if (arguments.containsKey("sourceType")) {
                    this.sourceType = arguments.getString("sourceType");
                }
                if (arguments.containsKey("pageName")) {
                    pageName = arguments.getString("pageName");
                }
                if (arguments.containsKey("showProductOnly")) {
                    this.showProductOnly = arguments.getBoolean("showProductOnly");
                }
                if (arguments.containsKey("loadUrl")) {
                    this.loadUrl = arguments.getString("loadUrl");
                }
            }
        }
        // The contribution comes from the host activity when it provides one; otherwise null is
        // passed.
        FbiTrackingLogger trackingLogger = new FbiTrackingLogger(getActivity() instanceof ContributionContext
                ? ((ContributionContext) getActivity()).getContribution() : contribution, this.referrerStore,
                this.deviceUser, new FbiImpressionLogger(), this.fontScaleInfoProvider);
        // sourceType, pageName, loadUrl and extraParameters are passed as they stand at this
        // point. The reads above must therefore finish before this call.
        return new FbiListPresenter(new ProductListLoadInteractor(getProgressHandler(), this.deviceUser, this.coupangNetwork,
                new EcommerceAbnormalApiValidationInterceptor("fbi", this.abnormalApiValidatorProvider)),
                new FbiAddCartInteractorImpl(new SdpNetworkHelper(this.coupangNetwork, this.sdpLogWrapper)), this.coupangNetwork,
                new ProductListIntentDispatcher(requireActivity(), this.schemeHandler, this.globalDispatcher, this.categoryHelper),
                trackingLogger, this.resourceWrapper, this.urlParamsBuilderProvider, pageName, this.cartModelProvider,
                this.crashlyticsWrapper, quickAddToCartUseCase, this.badgeSharedPref, this.compositeDisposableHelper,
                this.sourceType, feedId, this.extraParameters, this.fbiUseCaseProvider, this.linkParser,
                new FbiLogHelperImpl(), this.loadUrl, this.cartService, this.layoutMapRepository,
                this.layoutMapConfigurationStore, this.addToCartUseCase, this.fbiDataSharedPref);
    }

    /**
     * Any missing or non-Boolean value becomes null. That lets the presenter tell an absent option
     * apart from an explicit false.
     */
    private void readRemoveOosItem(Intent intent) {
        Serializable serializableExtra = intent.getSerializableExtra("removeOosItem");
        this.removeOosItem = serializableExtra instanceof Boolean ? (Boolean) serializableExtra : null;
    }

    private void readRemoveOos(Intent intent) {
        this.removeOos = intent.getBooleanExtra("RemoveOos", false);
    }

    /**
     * Each call builds a new handler tied to the current activity, with progress always allowed by
     * shouldShowProgress.
     */
    @Override
    public NetworkProgressHandler getProgressHandler() {
        ListPageProgressHandler handler = new ListPageProgressHandler(getActivity(), true);
        handler.setShowProgressChecker(() -> shouldShowProgress());
        return handler;
    }

    /**
     * The fragment's lifecycle scope, which is cancelled when the fragment is destroyed.
     */
    @Override
    public CoroutineScope getViewModelScope() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    /**
     * Looks up the product-detail dispatcher through a Hilt entry point on the application and
     * navigates using the action and extras.
     */
    @Override
    public void moveToProductDetailPage(ExtraDTO extraDTO, MoveToProductDetailVO moveToProductDetailVO) {
        ((SdpEntryPoint) EntryPointAccessors.fromApplication(requireContext(), SdpEntryPoint.class))
                .getProductDetailPageDispatcher()
                .moveToDetailByAction(requireContext(), moveToProductDetailVO, extraDTO);
    }

    /**
     * Passes the target URL through the URL params builder before opening the web view with a
     * white back-and-title bar.
     */
    @Override
    public void moveToWebViewActivity(String url, String title) {
        TargetUrlParamsBuilder builder = urlParamsBuilderProvider.newUrlParamsBuilder(TargetUrlParamsBuilder.class);
        builder.setTargetUrl(url);
        String targetUrl = builder.getUrl();
        WebViewActivityMVP.intentBuilder().url(targetUrl).title(title).showTitle(true).showBackButton(true)
                .titleBarStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE.getCode()).start(getContext());
    }

    @Override
    public void listViewSetAlpha(float f) {
        this.productList.setAlpha(f);
    }

    /**
     * Applies the filter toggle and the remove-OOS option before calling loadProductList, so the
     * first request already carries them. The delete-on-stop flag is read here once and used by
     * onStop and onDestroy.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (this.isRocketFresh) {
            ((FbiListPresenter) getPresenter()).setFilterToggle(true);
        } else {
            ((FbiListPresenter) getPresenter()).setFilterToggle(false);
        }
        FeatureControl.runFeatureOrFallback("ECFS-52959", () -> applyRemoveOosItem(), () -> applyRemoveOos());
        this.isFeatureFlagOn = FbiFeatureFlag.isDeleteOnStopEnabled();
        ((FbiListPresenter) getPresenter()).loadProductList();
    }

    private void applyRemoveOos() {
        ((FbiListPresenter) getPresenter()).setFilterEditMode(this.removeOos);
    }

    private void applyCategory(String str) {
        ((FbiListPresenter) getPresenter()).onSearchQueryChanged(str);
    }

    private void applyRemoveOosItem() {
        ((FbiListPresenter) getPresenter()).setFilterValue(this.removeOosItem);
    }

    /**
     * The grid gets 2dp of top padding, a white background and the shared span lookup. The linear
     * layout gets zero padding. The field is replaced so the scroll listener measures the new
     * manager.
     */
    private void applyGridLayout(boolean z) {
        this.spanCount = spanCountFor(z);
        if (z) {
            WidgetUtil.setTopPadding(this.productList, ContextExtensionKt.dpToPxRounded(getContext(), 2));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), this.spanCount);
            gridLayoutManager.setSpanSizeLookup(this.spanSizeLookup);
            this.productList.setLayoutManager(gridLayoutManager);
            this.productList.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    com.telvilia.mobile.commonui.R.color.rds_white));
            this.layoutManager = gridLayoutManager;
            return;
        }
        WidgetUtil.setTopPadding(this.productList, ContextExtensionKt.dpToPxRounded(getContext(), 0));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.productList.setLayoutManager(linearLayoutManager);
        this.layoutManager = linearLayoutManager;
    }

    private void resetHasMoreItems() {
        this.hasMoreItems = false;
    }

    private static void noOpActionAlt() {
    }

    private static void noOpAction() {
    }

    /**
     * Removes the empty footer first, so re-adding it never duplicates it. A count of 0 or less
     * shows the empty footer. On the fallback side of the switch, hasMoreItems is reset on empty
     * and recomputed otherwise.
     */
    @Override
    public void changeFooterEmptyView(int i) {
        CommonListAdapter commonListAdapter = this.listAdapter;
        if (commonListAdapter != null && this.layoutManager != null) {
            commonListAdapter.removeFooterViewFactory(this.emptyFooterFactory, false);
            if (i <= 0) {
                FeatureControl.runFeatureOrFallback("ECFS-52959", () -> noOpAction(), () -> resetHasMoreItems());
                this.listAdapter.addFooterViewFactory(this.emptyFooterFactory, true);
            } else {
                FeatureControl.runFeatureOrFallback("ECFS-52959", () -> noOpActionAlt(), () -> updateHasMoreItems());
            }
        }
    }

    /**
     * True only when the feature switch is on and the host activity is a CartActivityView. With
     * the switch off it is always false, and every cart-only branch is skipped.
     */
    private boolean hasCartActivity() {
        return getCartActivityViewOrFallback() != null;
    }

    /**
     * Registers the add-to-cart observer before the view exists; the observer is bound to the
     * fragment's lifecycle.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        observeAddToCartResult();
    }

    /**
     * Starts latency logging before inflation, then binds the views. The setup calls run in a
     * fixed order: the title bar must exist before hideTabMenuForCart hides it, and the adapter
     * from setupProductList must exist before createExposureController uses it.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.latencyTracker != null) {
            this.latencyTracker.initTTILogger();
            this.latencyTracker.logCreateTTILogger();
            this.latencyTracker.getTTILogger().putExtra("currentView", this.referrerStore.getTrackingReferrer());
        }
        // Inflates with a null parent, so the root's layout params come from whatever container
        // the fragment manager attaches it to.
        View view = layoutInflater.inflate(R.layout.fragment_fbi_list_new, null);
        this.productList = view.findViewById(R.id.product_list);
        this.containerLayout = view.findViewById(R.id.container_layout);
        this.topBtnLayout = view.findViewById(R.id.top_btn_layout);
        this.tabMenu = view.findViewById(R.id.tab_menu);
        this.headerContent = view.findViewById(R.id.header_content);
        this.searchBar = view.findViewById(R.id.search_box);
        this.searchReset = view.findViewById(R.id.search_reset);
        this.searchButton = view.findViewById(R.id.search_button);
        this.searchBoxContainer = view.findViewById(R.id.search_box_container);
        this.tooltipContainer = view.findViewById(R.id.tooltip_container);
        this.topSelectView = view.findViewById(R.id.top_select_view);
        if (this.topSelectView != null) {
            this.topSelectView.setBackgroundResource(ScrollToTopBtnExtension.getScrollToTopIcon());
            ClickHookDispatcher.setOnClickListener(this.topSelectView, this::onTopButtonClick);
        }
        setupTitleBar(view);
        setupProductList();
        setupTabMenu();
        createExposureController();
        bindSearchListeners();
        hideTabMenuForCart();
        // On API 35 and above, system bar insets are applied to the container so content is not
        // drawn under the bars.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewUtilsKt.applySystemBarInsets(this.containerLayout);
        }
        return view;
    }

    private void setFloatingViewAlwaysVisible(boolean z) {
        if (this.floatingFilterView != null) {
            this.floatingFilterView.setAlwaysVisibleFloatingView(z);
        }
    }

    /**
     * Marks the tab menu's parent screen and binds it with no extra data.
     */
    private void setupTabMenu() {
        this.tabMenu.setParentScreen("/home_fbi");
        this.tabMenuHelper.bindData(this.tabMenu, null);
    }

    /**
     * In a cart activity the tab menu is collapsed to height 0 as well as made invisible, so it
     * takes no space. The title bar is removed, and the scroll-to-top button gets a 10dp bottom
     * margin if its params allow margins.
     */
    private void hideTabMenuForCart() {
        if (hasCartActivity()) {
            ViewGroup.LayoutParams layoutParams = this.tabMenu.getLayoutParams();
            layoutParams.height = 0;
            this.tabMenu.setLayoutParams(layoutParams);
            this.tabMenu.setVisibility(View.INVISIBLE);
            View view = this.titleBar;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (this.topSelectView != null && this.topSelectView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                WidgetUtil.setBottomMargin(this.topSelectView, Dp.fragmentToPixels(this, 10));
            }
        }
    }

    /**
     * x is the horizontal center and y the top of the target. With a large font scale the tooltip
     * turns multi-line, and its left edge is clamped to 8dp. The width then becomes (x − 8dp) × 2
     * so it stays centered on x. For example, with x = 100px, a measured width of 300 and 8dp =
     * 24px: the left edge would be −50, so the left margin becomes 24 and the width 152. With a
     * normal font scale there is no clamp.
     */
    private void showTooltip(TooltipVO tooltipVO, int i, int i2) {
        Context context = getContext();
        if (context != null) {
            boolean i3 = FontScaleInfoProvider.Companion.isLargeFontScale(context);
            TooltipV2.Companion companion = TooltipV2.Companion;
            TooltipV2.Style style = TooltipV2.Style.MEDIUM;
            TooltipV2 tooltipV2 = companion.create(context, style);
            TooltipUtil.bindTooltip(tooltipV2, tooltipVO);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            tooltipV2.measure(-2, -2);
            int measuredWidth = tooltipV2.getMeasuredWidth();
            if (i3) {
                if (tooltipV2.getStyle() == style) {
                    tooltipV2.setStyle(TooltipV2.Style.MEDIUM_MULTI_LINE);
                }
                int i4 = i - (measuredWidth / 2);
                int a = Dp.toPixels(8, getContext());
                if (i4 < a) {
                    layoutParams.leftMargin = a;
                    layoutParams.width = (i - a) * 2;
                } else {
                    layoutParams.leftMargin = i4;
                }
            } else {
                layoutParams.leftMargin = i - (measuredWidth / 2);
            }
            layoutParams.topMargin = i2;
            // In a cart activity, y is shifted down by the option picker's height and made
            // relative to the tooltip container's screen position.
            if (hasCartActivity()) {
                View findViewById = this.productList.findViewById(R.id.option_picker_button);
                int height = 0;
                if (findViewById != null) {
                    height = findViewById.getHeight();
                }
                int[] iArr = new int[2];
                this.tooltipContainer.getLocationOnScreen(iArr);
                layoutParams.topMargin = (i2 + height) - iArr[1];
            }
            this.tooltipContainer.addView(tooltipV2, layoutParams);
            // The tooltip auto-hides after 5000 ms, and a stored count of shown tooltips goes up
            // by one.
            tooltipV2.show(5000L);
            ToolTipSharedPref.INSTANCE.setFbiSeeMoreOptionTooltipCount(ToolTipSharedPref.INSTANCE.getFbiSeeMoreOptionTooltipCount() + 1);
        }
    }

    /**
     * Passes the latency logger's interceptors to the presenter, then waits for the first layout
     * that has at least two items visible before submitting timing data. It also subscribes to
     * cart operation results; errors go to the crash logger, and the subscription is disposed in
     * onDestroy.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.latencyTracker != null) {
            this.latencyTracker.logViewCreatedTTILogger();
            ((FbiListPresenter) getPresenter()).setLogInterceptors(this.latencyTracker.getLogInterceptorList());
        }
        if (this.latencyTracker != null) {
            this.productList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (layoutManager.getChildCount() > 0 && layoutManager.findLastVisibleItemPosition() > 0) {
                        // The listener removes itself on its first qualifying pass, so timing is
                        // submitted only once.
                        CompatUtils.removeLayoutListener(productList, this);
                        ListViewSupportUtil.collectImageLoadTimes(latencyTracker.getTTILogger(), productList);
                        TtiUtils.restoreImageTimes(latencyTracker.getTTILogger());
                        latencyTracker.logSummitTTILogger();
                    }
                }
            });
        }
        RdsMVVMProvider rdsMVVMProvider = (RdsMVVMProvider) new ScopedModuleProvider(this).get(RdsMVVMProvider.class);
        if (rdsMVVMProvider != null) {
            Disposable disposable = rdsMVVMProvider.getUseCasesModule().getCartUseCases().getGetCartOperationResultUseCase().invoke()
                    .subscribe((Consumer<CartOperationResult>) result -> handleCartOperationResult(result),
                            (Consumer<Throwable>) crashlyticsWrapper::logException);
            disposables.add(disposable);
        }
    }

    /**
     * Action 0 is ACTION_DOWN, so only the key press submits, not the release as well.
     */
    private boolean isEnterKey(KeyEvent keyEvent) {
        return keyEvent != null && keyEvent.getAction() == 0 && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * Passing null clears the query and reloads the list without a search filter.
     */
    private void onSearchResetClick(View view) {
        submitSearch(null);
    }

    /**
     * The query is stored before the reload so the reload uses it. Focus is then cleared to hide
     * the keyboard.
     */
    private void submitSearch(String query) {
        ((FbiListPresenter) presenter).setSearchQuery(query);
        ((FbiListPresenter) getPresenter()).reloadProductList();
        clearSearchFocus();
    }

    /**
     * Used as the filter-click listener on the filter data: it reloads the list first, then tells
     * the presenter a filter was clicked.
     */
    private void onResetClick(View view) {
        ((FbiListPresenter) getPresenter()).reloadProductList();
        ((FbiListPresenter) getPresenter()).onFilterClick();
        clearSearchFocus();
    }

    /**
     * Used as the sort-click listener on the filter data.
     */
    private void onEmptyAreaRetry(View view) {
        ((FbiListPresenter) getPresenter()).onSortClick();
    }

    /**
     * Drops focus and hides the soft keyboard using the search field's window token. Many list
     * updates call this so that the keyboard closes.
     */
    private void clearSearchFocus() {
        this.searchBar.clearFocus();
        SoftKeyboardManager.hideSoftInput(getContext(), this.searchBar.getEditText().getWindowToken());
    }

    private void bindSearchListeners() {
        this.searchBar.setOnEditorActionListener(this::onSearchEditorAction);
        ClickHookDispatcher.setOnClickListener(this.searchButton, this::onSearchButtonClick);
        ClickHookDispatcher.setOnClickListener(this.searchReset, this::onSearchResetClick);
    }

    private void onFilterResetClick(View view) {
        resetFilterSearch();
    }

    /**
     * Leaves the rocket-fresh mode. It re-enables the checkbox that setRocketFreshMessage
     * disabled, turns the presenter's filter toggle off, logs the see-all action and reloads.
     */
    private void resetFilterSearch() {
        this.isRocketFresh = false;
        if (this.floatingFilterView != null) {
            this.floatingFilterView.setCheckBoxEnable(true);
        }
        ((FbiListPresenter) getPresenter()).setFilterToggle(false);
        ((FbiListPresenter) getPresenter()).logRocketFreshSeeAll();
        ((FbiListPresenter) getPresenter()).reloadProductList();
    }

    /**
     * With the delete-on-stop flag off, marked products are deleted here. Pending impression logs
     * are flushed, then every subscription collected in disposables is disposed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.scrollControlHelper != null) {
            this.scrollControlHelper.clearScrollListeners();
        }
        if (!this.isFeatureFlagOn) {
            ((FbiListPresenter) presenter).deleteMarkedProducts();
        }
        ((FbiListPresenter) getPresenter()).flushImpressionLogs();
        this.disposables.dispose();
    }

    /**
     * With the delete-on-stop flag on, marked products are deleted on every stop rather than only
     * at destroy.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (this.latencyTracker != null) {
            this.latencyTracker.logStopTTILogger();
        }
        if (this.isFeatureFlagOn) {
            ((FbiListPresenter) presenter).deleteMarkedProducts();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((FbiListPresenter) getPresenter()).onViewPaused();
    }

    /**
     * Resets the header slide and logs a page view with the stored cart id, which is an empty
     * string when none is saved. In show-product-only mode it subscribes to cart results through
     * handleCartResult; that subscription is added to disposables and released in onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.scrollControlHelper != null) {
            this.scrollControlHelper.resetSlide();
        }

        String cartIdFromPreference = CoupangSharedPref.getDefaultInstance().getString("CART_ID_SP", "");

        ((FbiListPresenter) getPresenter()).logPageView(this.sourceType, cartIdFromPreference);
        if (this.showProductOnly) {
            RdsMVVMProvider rdsMVVMProvider = (RdsMVVMProvider) new ScopedModuleProvider(this).get(RdsMVVMProvider.class);
            if (rdsMVVMProvider != null) {
                Disposable disposable = rdsMVVMProvider.getUseCasesModule().getCartUseCases().getGetCartOperationResultUseCase().invoke()
                        .subscribe((Consumer<CartOperationResult>) result -> handleCartResult(result),
                                (Consumer<Throwable>) this.crashlyticsWrapper::logException);
                this.disposables.add(disposable);
            }
        }
    }

    /**
     * i is the slide distance sent back by the presenter. Inside a cart activity with no slide
     * range nothing moves. Otherwise the header content scrolls up by i and the filter view is
     * placed at slideRange − i, so it follows the header's bottom edge.
     */
    @Override
    public void onScrollDistance(int i) {
        if ((Boolean) FeatureControl.runFeatureOrDefault("ECFS-52959", this::isScrollControlReady, this::isScrollControlReadyWithFilter)) {
            if (hasCartActivity() && this.scrollControlHelper.getSlideRange() <= 0) {
                return;
            }

            if (!this.isSearchBoxActive && this.headerContent != null) {
                this.headerContent.scrollTo(0, i);
            }

            if (this.floatingFilterView != null) {
                if (!this.isSearchBoxActive) {
                    View foldableLayout = this.floatingFilterView.getFoldableLayout();
                    this.floatingFilterView.setY((float) (this.scrollControlHelper.getSlideRange() - i));
                    // The feature switch picks the view to scroll: the filter's foldable layout,
                    // which may be null and is then skipped, or its sub fold view.
                    FeatureControl.runFeatureOrFallback("ECFS-52959", () -> scrollViewToY(foldableLayout, i), () -> scrollSubFoldView(i));
                    View subFoldView = this.floatingFilterView.getSubFoldView();
                    int height = subFoldView.getHeight();
                    // A sub fold that has not been laid out reports height 0, so it is measured to
                    // get its natural height.
                    if (height <= 0) {
                        subFoldView.measure(-1, View.MeasureSpec.makeMeasureSpec(0x1fffffff, Integer.MIN_VALUE));
                        height = subFoldView.getMeasuredHeight();
                    }
                    // Sub fold view scrolls in proportion to the header slide range
                    int i2 = height > 0
                            ? (int) (((float) height) / ((float) this.scrollControlHelper.getSlideRange()) * ((float) i))
                            : 0;
                    // The sub fold scrolls in proportion to the slide. For example, with a slide
                    // range of 200, a sub fold height of 100 and i = 50, it scrolls by 25.
                    FeatureControl.runFeatureOrFallback("ECFS-52959", () -> scrollViewToOffset(foldableLayout, i2), () -> scrollSubFoldViewTo(i2));
                } else if (this.editMode) {
                    this.floatingFilterView.getSubFoldView().setVisibility(View.VISIBLE);
                } else if (i > 0) {
                    this.floatingFilterView.getSubFoldView().setVisibility(View.GONE);
                } else {
                    this.floatingFilterView.getSubFoldView().setVisibility(View.VISIBLE);
                }
            }
            // The tab menu moves down in proportion to the slide. With a 150px tab menu, a range
            // of 200 and i = 100 it moves 75px, and the cart tooltip wrapper gets −75 so it
            // follows.
            int height2 = (int) (((float) this.tabMenu.getHeight()) / ((float) this.scrollControlHelper.getSlideRange()) * ((float) i));
            this.tabMenu.setTranslationY((float) height2);
            this.cartTooltipWrapper.onTabMenuScrolled(-height2);
        }
    }

    /**
     * A null title falls back to an empty string when the feature flag is on, and to the title
     * resource otherwise. The scroll state is then recomputed because the header's height may have
     * changed.
     */
    @Override
    public void bindView() {
        String str = this.title;
        if (str == null) {
            if (FbiFeatureFlag.isBuyAgainNameEnabled()) {
                str = "";
            } else {
                str = getContext().getString(R.string.fbi_title);
            }
        }
        updateTitleBar(str);
        updateScrollState();
    }

    @Override
    public void updateTitleBar(String str) {
        BaseTitleBar baseTitleBar = this.titleBar;
        if (baseTitleBar != null) {
            baseTitleBar.setTitle(str);
        }
    }

    private void setupTitleBar(View view) {
        this.titleBar = this.titleBarBuilder.build(getContext(), TitleBarStyle.WHITE_GNB_BACK_TITLE, view);
        NewGnbUtils.setWhiteStatusBar(getActivity());
    }

    /**
     * The slide range becomes the height of the sliding header view. The spacer height is that
     * range plus the filter's height, so list content starts below both.
     */
    private void updateScrollState() {
        if (this.scrollControlHelper != null) {
            this.scrollControlHelper.setSlideRange(getHeaderViewHeight());
            this.headerHeight = this.scrollControlHelper.getSlideRange() + getFilterHeight();
        }
    }

    /**
     * In show-product-only mode, hides the top button, header and title bar and removes the filter
     * view. The spacer height drops to 0 so the list starts at the top, then the host is told.
     */
    @Override
    public void adjustViewShowProductOnlyOnListLoad() {
        if (this.showProductOnly) {
            View view = this.topSelectView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            View view2 = this.headerContent;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
            View view3 = this.titleBar;
            if (view3 != null) {
                view3.setVisibility(View.GONE);
            }
            this.containerLayout.removeView(this.floatingFilterView);
            this.headerHeight = 0;
            Function0 function0 = this.showProductOnlyCallback;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }

    /**
     * Binds a supplier per interface so that view holders can resolve them from this fragment's
     * scope, as onViewCreated does for RdsMVVMProvider. The extension proxy is built before the
     * builder, so it stays tied to rdsConfig. Some suppliers return the presenter cast to the
     * interface, or null.
     */
    @Override
    protected void exportScopedModules() {
        RdsExtensionServiceProviderProxy rdsExtensionServiceProviderProxy = this.rdsConfig::getServiceExtensionProvider;
        new ScopedModuleExporter.Builder().forFragment(this)
                .bind(BoundController.class, () -> createBoundController())
                .bind(ExposureController.class, DefaultExposureController::new)
                .bind(ListItemEntityNavigator.class, () -> createItemEntityNavigator())
                .bind(ProductVitaminNavigator.class, () -> createProductVitaminNavigator())
                .bind(ProductVitaminProxy.class, () -> createProductVitaminProxy())
                .bind(ActionHandlerServiceFactory.class, () -> createActionHandlerServiceFactory())
                .bind(TrackingLogger.class, () -> createTrackingLogger())
                .bind(RdsMVVMProvider.class, () -> createRdsMVVMProvider())
                .bind(RDSDynamicViewHolderCache.class, RDSDynamicViewHolderCacheImpl::new)
                .bind(RdsExtensionServiceProviderProxy.class, () -> passExtensionProxy(rdsExtensionServiceProviderProxy))
                .bind(FbiListItemProxy.class, () -> createItemProxy())
                .bind(ProductImageLoadErrorLogger.class, () -> createImageLoadErrorLogger())
                .bind(InjectedImageLoadRequesterProxy.class, () -> createImageLoadRequester())
                .bind(BypassLoggingProxy.class, () -> createBypassLoggingProxy())
                .bind(TooltipStateProxy.class, () -> createTooltipStateProxy())
                .bind(ClientSelectionsProvider.class, () -> createClientSelectionsProvider())
                .bind(CartStateProxy.class, () -> createCartStateProxy())
                .bind(AdultImageOptInProxy.class, () -> getAdultImageOptInProxy())
                .bind(ImpressionLoggerProxy.class, () -> createImpressionLoggerProxy())
                .bind(FlushOnPageExitEventModelProxy.class, () -> createFlushOnPageExitProxy())
                .bind(LegoActionProxy.class, () -> getLegoActionProxy())
                .bind(FbiEditModeChecker.class, () -> createEditModeChecker());
    }

    /**
     * Both callbacks end in the presenter's add-to-cart handler. The second one also remembers the
     * pressed view so that setAddCartFinish can re-enable it.
     */
    private ProductVitaminProxy createProductVitaminProxy() {
        return new FbiProductVitaminProxyImpl(
                (Function1<ProductVitaminEntity, Unit>) this::onProductVitaminDetail,
                (Function2<ProductVitaminEntity, View, Unit>) this::onProductVitaminAddView);
    }

    private ProductVitaminNavigator createProductVitaminNavigator() {
        return new FbiProductVitaminNavigatorImpl(
                (Function1<ProductVitaminEntity, Unit>) this::onProductVitaminNavigate);
    }

    /**
     * Wires list item callbacks to this fragment: option picker clicks, marking a product for
     * deletion with a click log, showing a tooltip at a point, and unmarking a product.
     */
    private FbiListItemProxy createItemProxy() {
        return new FbiListItemProxyImpl(
                (Function1<ProductVitaminEntity, Unit>) this::onOptionPickerClick,
                (Function3<String, Pair, LoggingVO, Unit>) this::onBypassLogging,
                (Function3<TooltipVO, Integer, Integer, Unit>) this::showTooltipAt,
                (Function1<String, Unit>) this::onNativeSearch);
    }

    /**
     * Each bypass logging request forwards its object to the presenter through logCartId.
     */
    private BypassLoggingProxy createBypassLoggingProxy() {
        return new BypassLoggingProxyImpl(obj -> logCartId(obj));
    }

    private Unit logCartId(Object obj) {
        ((FbiListPresenter) presenter).logCartId(obj);
        return Unit.INSTANCE;
    }

    private ProductImageLoadErrorLogger createImageLoadErrorLogger() {
        return new ProductImageLoadErrorLoggerImpl(getPageViewName(), this.networkInfoProvider);
    }

    private static InjectedImageLoadRequesterProxy createImageLoadRequester() {
        return InjectedImageLoadRequesterProxyImpl.Companion.getInstance();
    }

    /**
     * Gives fixed answers: no selected item, empty catalog option strings, and an image that is
     * never selected.
     */
    private ClientSelectionsProvider createClientSelectionsProvider() {
        return new ClientSelectionsProvider() {
            @Override
            public ListItemUnitSelectionProvider legoListItemUnitSelectionProvider() {
                return new ListItemUnitSelectionProvider() {
                    @Override
                    public void clearSelectedItem() {
                    }

                    @Override
                    public CommonListEntity getSelectedItem() {
                        return null;
                    }
                };
            }

            @Override
            public ListSelectionSource getListSelectionSource() {
                return new ListSelectionSource() {
                    @Override
                    public String catalogFilterOptions() {
                        return "";
                    }

                    @Override
                    public String catalogPageOptions() {
                        return "";
                    }
                };
            }

            @Override
            public RocketWowProductImageSelection rocketWowProductImageSelection() {
                return new RocketWowProductImageSelection() {
                    @Override
                    public void unSelectImage() {
                    }

                    @Override
                    public boolean isImageSelected() {
                        return false;
                    }
                };
            }
        };
    }

    private static TooltipStateProxy createTooltipStateProxy() {
        return NoOpsTooltipStateProxy.INSTANCE;
    }

    /**
     * Asks the host activity on each call, so the answers follow the current activity. Every
     * answer is false when hasCartActivity would be false.
     */
    private CartStateProxy createCartStateProxy() {
        return new CartStateProxy() {
            @Override
            public boolean isCartActivityPresent() {
                return hasCartActivity();
            }

            @Override
            public boolean isScrollBlockedOnDragUp() {
                CartActivityView cartActivityView = getCartActivityViewOrFallback();
                return cartActivityView != null && cartActivityView.isScrollBlockedOnDragUp();
            }

            @Override
            public boolean isAccessProductView() {
                CartActivityView cartActivityView = getCartActivityViewOrFallback();
                return cartActivityView != null && cartActivityView.isAccessProductView();
            }
        };
    }

    /**
     * The presenter is cast when the binding is resolved, so FbiListPresenter must implement
     * AdultImageOptInProxy or that lookup throws ClassCastException.
     */
    private AdultImageOptInProxy getAdultImageOptInProxy() {
        return (AdultImageOptInProxy) presenter;
    }

    private static ImpressionLoggerProxy createImpressionLoggerProxy() {
        return null;
    }

    private static FlushOnPageExitEventModelProxy createFlushOnPageExitProxy() {
        return null;
    }

    /**
     * Same cast rule as above, for LegoActionProxy.
     */
    private LegoActionProxy getLegoActionProxy() {
        return (LegoActionProxy) presenter;
    }

    /**
     * Gives holders two live checks: whether the data supports edit mode, and whether the user has
     * turned it on.
     */
    private FbiEditModeChecker createEditModeChecker() {
        return new FbiEditModeCheckerImpl(() -> hasEditMode(), () -> isEditModeEnabled());
    }

    @Override
    public void onClickListItem(View view, ListItemEntity listItemEntity) {
        ((FbiListPresenter) getPresenter()).onListItemClick(view, listItemEntity);
    }

    @Override
    public void onClickAddToCart(ProductVitaminEntity productVitaminEntity) {
        ((FbiListPresenter) getPresenter()).onAddCartClickMultiVi(productVitaminEntity);
    }

    /**
     * Chooses grid or linear from hasEditMode at creation time; initFilterView later applies the
     * layout again through applyGridLayout once filter data arrives. The first header is the
     * spacer sized by getHeaderHeight at bind time.
     */
    private void setupProductList() {
        boolean isRemoveOosOod = hasEditMode();
        this.spanCount = spanCountFor(isRemoveOosOod);
        if (isRemoveOosOod) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), this.spanCount);
            gridLayoutManager.setSpanSizeLookup(this.spanSizeLookup);
            this.layoutManager = gridLayoutManager;
        } else {
            this.layoutManager = new LinearLayoutManager(getContext());
        }
        this.listAdapter = this.listAdapterFactory.create();
        this.listAdapter.addHeaderViewFactory(new ItemDummyHeaderVHFactory(() -> getHeaderHeight(), false), false);

        // A chronometer tied to this fragment's lifecycle is handed to the adapter.
        this.listAdapter.setChronometer(new LifeCycleChronometer(this));

        if (getContext() != null) {
            this.productList.addItemDecoration(new ProductListItemDecoration(getContext()));
        }

        this.listAdapter.setLocalViewTypeStore(new SubViewTypeManager());
        this.productList.setAdapter(this.listAdapter);
        this.productList.setLayoutManager(this.layoutManager);
        this.productList.setRecyclerListener(this::deactivateRecycledView);
        applyListBackground(this.productList);
        // The scroll helper ignores scrolls until the presenter exists, and sends each slide
        // distance to the presenter, which calls onScrollDistance.
        this.scrollControlHelper = new CompatScrollControlHelper(this.productList, new CompatScrollControlHelper.OnScrollStatusListener() {
            @Override
            public boolean isScrollValid() {
                return getPresenter() != null;
            }

            @Override
            public void onSlideScrollY(float f) {
                ((FbiListPresenter) getPresenter()).notifyScrollDistance((int) f);
            }
        });
        this.scrollControlHelper.addScrollListener(this.scrollListener);
    }

    private RdsMVVMProvider createRdsMVVMProvider() {
        // Uses the host activity, not the fragment, as lifecycle owner; both it and the page name
        // are null when there is no activity.
        return new DefaultRdsMVVMProvider(getPageViewName(), getLifecycleOwner(), this.coupangNetwork, this.productUnitCartDataSource);
    }

    /**
     * Null when the host activity does not implement PageViewName.
     */
    private PageViewName getPageViewName() {
        FragmentActivity activity = getActivity();
        return activity instanceof PageViewName ? (PageViewName) activity : null;
    }

    private LifecycleOwner getLifecycleOwner() {
        FragmentActivity activity = getActivity();
        return activity == null ? null : activity;
    }

    /**
     * Registers a lego holder for each sub view type under CommonViewType.NONE. It does nothing
     * before the adapter exists.
     */
    private void registerSubViewTypes(List list) {
        if (this.listAdapter != null) {
            for (SubViewType type : (List<SubViewType>) list) {
                LegoEntityViewHolder createLegoViewHolder = createLegoViewHolder(type);
                this.listAdapter.addLocalSubViewHolderFactory(CommonViewType.NONE, type, createLegoViewHolder);
            }
        }
    }

    /**
     * The config suppliers ask the presenter at bind time, so configuration loaded after
     * registration is still picked up.
     */
    private LegoEntityViewHolder createLegoViewHolder(SubViewType subViewType) {
        return new LegoEntityViewHolder(
                () -> getLegoPiece(subViewType),
                () -> getDefaultLegoPiece(),
                this.legoDOMConfig,
                this.crashlyticsWrapper,
                subViewType::getValue);
    }

    private LegoPieceVO getDefaultLegoPiece() {
        return ((FbiListPresenter) presenter).getProductUnitGridConfig();
    }

    private LegoPieceVO getLegoPiece(SubViewType subViewType) {
        return ((FbiListPresenter) presenter).getSubViewConfiguration(subViewType);
    }

    /**
     * The exposure controller and the adapter are read when this supplier is invoked, so both must
     * already exist. onCreateView creates them before any item is bound.
     */
    private BoundController createBoundController() {
        return new FbiBoundingController(this.exposureTrackingController,
                new NewImpressionOnBoundController((entity, i) -> markImpression(entity, i)),
                () -> getListAdapter());
    }

    private CommonListAdapter getListAdapter() {
        return this.listAdapter;
    }

    private ListItemEntityNavigator createItemEntityNavigator() {
        return new FbiListItemEntityNavigatorImpl(
                (Function2<ListItemEntity, View, Unit>) this::navigateToListItem);
    }

    private Unit navigateToListItem(ListItemEntity entity, View view) {
        ((FbiListPresenter) getPresenter()).onListItemClick(view, entity);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the bound entity to the presenter's impression log.
     */
    private void markImpression(CommonListEntity commonListEntity, int i) {
        ((FbiListPresenter) getPresenter()).markImpressionLog(commonListEntity);
    }

    /**
     * Each created service sends actions to the globally registered action-handle service.
     */
    private static ActionHandlerServiceFactory createActionHandlerServiceFactory() {
        return () -> createActionHandleService();
    }

    private static ActionHandleService createActionHandleService() {
        return (context, action) -> handleRdsAction(context, action);
    }

    private static TrackingLogger createTrackingLogger() {
        return new TrackingLoggerImpl(null);
    }

    private static RdsExtensionServiceProviderProxy passExtensionProxy(RdsExtensionServiceProviderProxy rdsExtensionServiceProviderProxy) {
        return rdsExtensionServiceProviderProxy;
    }

    /**
     * Needs listAdapter, so it must run after setupProductList; onCreateView keeps that order.
     */
    private void createExposureController() {
        this.exposureTrackingController = new NewExposureTrackingController(this, this.listAdapter);
    }

    /**
     * Acts only on results under RESULT_REQUEST_KEY that carry both a delete URL and delete data,
     * plus a product id. Any missing piece drops the result silently. The product is marked with
     * false here, while onBypassLogging marks with true.
     */
    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        String string;
        Serializable serializable;
        if (str.equals(RESULT_REQUEST_KEY) && (string = bundle.getString("productDeleteUrl")) != null && (serializable = bundle.getSerializable("productDeleteData")) != null) {
            String string2 = bundle.getString("productUniqueId");
            if (string2 != null) {
                ((FbiListPresenter) presenter).markProductToDelete(string2, new Pair<>(string, (HashMap) serializable), false);
            }
        }
    }

    @Override
    public void onItemAddedToCart(ItemAddedToCartInfo info) {
        invokeAddCartCallback();
    }

    /**
     * Looks up the action service by its key on every call and hands it the context and the
     * action.
     */
    private static void handleRdsAction(Context context, ActionVO actionVO) {
        ((ActionHandleService) RdsExtensionServiceProvider.getInstance().get(RdsServicesKt.RDS_SERVICE_ACTION_HANDLE)).handleAction(context, actionVO);
    }

    /**
     * Any action from the flexible header resets the rocket-fresh filter and reports the action as
     * handled.
     */
    private boolean onActionHandled(View view, ActionVO actionVO) {
        resetFilterSearch();
        return true;
    }

    /**
     * A null flex box removes both rocket-fresh headers. Otherwise the flexible header is removed
     * and added again so it appears only once.
     */
    private void updateRocketFreshHeader(FlexBoxVO flexBoxVO) {
        if (flexBoxVO == null) {
            removeRocketFreshHeaders();
            return;
        }
        if (this.rocketFreshFlexibleHeaderFactory == null) {
            this.rocketFreshFlexibleHeaderFactory = new RocketFreshFlexibleHeaderVHFactory(
                    (view, actionVO) -> onActionHandled(view, actionVO), () -> passFlexBox(flexBoxVO));
        }
        if (this.listAdapter != null) {
            this.listAdapter.removeHeaderViewFactory(this.rocketFreshFlexibleHeaderFactory, false);
            this.listAdapter.addHeaderViewFactory(this.rocketFreshFlexibleHeaderFactory, true);
        }
    }

    private static FlexBoxVO passFlexBox(FlexBoxVO flexBoxVO) {
        return flexBoxVO;
    }

    /**
     * The plain rocket-fresh header's reset button runs resetFilterSearch.
     */
    private void addRocketFreshHeader() {
        if (this.rocketFreshHeaderFactory == null) {
            this.rocketFreshHeaderFactory = new RocketFreshHeaderVHFactory(this::onFilterResetClick);
        }
        if (this.listAdapter != null) {
            this.listAdapter.removeHeaderViewFactory(this.rocketFreshHeaderFactory, false);
            this.listAdapter.addHeaderViewFactory(this.rocketFreshHeaderFactory, true);
        }
    }

    private void removeRocketFreshHeaders() {
        if (this.listAdapter != null) {
            RocketFreshHeaderVHFactory rocketFreshHeaderVHFactory = this.rocketFreshHeaderFactory;
            if (rocketFreshHeaderVHFactory != null) {
                this.listAdapter.removeHeaderViewFactory(rocketFreshHeaderVHFactory, false);
            }
            RocketFreshFlexibleHeaderVHFactory rocketFreshFlexibleHeaderVHFactory = this.rocketFreshFlexibleHeaderFactory;
            if (rocketFreshFlexibleHeaderVHFactory != null) {
                this.listAdapter.removeHeaderViewFactory(rocketFreshFlexibleHeaderVHFactory, false);
            }
        }
    }

    @Override
    public void handle(OpenBottomSheetVO openBottomSheetVO) {
        showProductListBottomSheet(openBottomSheetVO);
    }

    /**
     * A new sheet is shown only when none exists or the previous one is no longer visible, so
     * repeated taps do not stack sheets.
     */
    private void showProductListBottomSheet(OpenBottomSheetVO openBottomSheetVO) {
        CollapsibleProductListBottomSheetFragment collapsibleProductListBottomSheetFragment = this.productListBottomSheet;
        if (collapsibleProductListBottomSheetFragment == null || !collapsibleProductListBottomSheetFragment.isVisible()) {
            CollapsibleProductListBottomSheetFragment bottomSheet = CollapsibleProductListBottomSheetFragment.Companion.newInstance(openBottomSheetVO);
            this.productListBottomSheet = bottomSheet;
            bottomSheet.show(getChildFragmentManager(), "FBI_DEAL_PRODUCT_LIST_BOTTOM_SHEET");
        }
    }

    private static MessageBoxVO passMessageBox(MessageBoxVO messageBoxVO) {
        return messageBoxVO;
    }

    /**
     * Edit mode is forced off when the data has none, and the matching layout is applied. The
     * first call, once the scroll helper exists, builds the floating filter view, wires its
     * listeners into the data, positions it below the header and installs its scroll controller.
     * Every call then rebinds the click listener, data and edit state.
     */
    @Override
    public void initFilterView(FbiFilterData fbiFilterData) {
        FbiEditModeVO editModeVO = fbiFilterData.getEditMode();
        boolean z = false;
        boolean z2 = editModeVO != null;

        if (!z2) {
            this.editMode = false;
        }

        applyGridLayout(z2);

        if (this.floatingFilterView == null && this.scrollControlHelper != null) {
            fbiFilterData.setOnFilterClickListener(this.onSearchResetClickListener);
            fbiFilterData.setOnSortClickListener(this.onEmptyAreaClickListener);
            this.floatingFilterView = new FbiFloatingFilterView(getContext());
            this.floatingFilterView.setOnCategoryChangeListener(str -> applyCategory(str));
            updateFloatingViewY();
            setFloatingViewAlwaysVisible(true);
            this.containerLayout.addView(this.floatingFilterView);
            // Removing the previous controller before adding the new one keeps only one
            // registered; on the first call the previous one is null.
            this.scrollControlHelper.removeScrollListener(this.floatingViewScrollController);
            this.floatingViewScrollController = new FixedFloatingViewScrollController(getActivity(), this.floatingFilterView,
                    ((FbiListModel) ((FbiListPresenter) getPresenter()).getModel()).getFilterList());
            this.floatingViewScrollController.setListView(this.productList);
            if (this.floatingFilterView != null) {
                this.floatingViewScrollController.setFloatingHeight(getFilterHeight());
            }
            this.scrollControlHelper.addScrollListener(this.floatingViewScrollController);
        }

        if (this.floatingFilterView != null) {
            View.OnClickListener onClickListener = null;
            // Without edit-mode data the listener is null, so the edit toggle does nothing.
            if (z2) {
                onClickListener = this::onEditModeClick;
            }
            this.floatingFilterView.setEditModeClickListener(onClickListener);
            this.floatingFilterView.setData(fbiFilterData);
            FbiFloatingFilterView fbiFloatingFilterView = this.floatingFilterView;
            if (z2 && this.editMode) {
                z = true;
            }
            fbiFloatingFilterView.setEditMode(z);
        }
    }

    /**
     * Places the filter just below the sliding header. For example, a slide range of 180 with the
     * title bar unscrolled puts it at y = 180.
     */
    private void updateFloatingViewY() {
        if (this.floatingFilterView != null && this.scrollControlHelper != null) {
            int slideRange = this.scrollControlHelper.getSlideRange();
            int scrollY = this.titleBar != null ? this.titleBar.getScrollY() : 0;
            this.floatingFilterView.setY((float) (slideRange - scrollY));
        }
    }

    @Override
    public void showToastMessage(String str) {
        Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * An empty message becomes the default added-to-cart text. The action label appears only when
     * z is true. str2 is passed on for the go-to-cart click log.
     */
    @Override
    public void showAddToCartMessage(String str, boolean z, int i, String str2) {
        String str3;
        if (str == null || str.isEmpty()) {
            str3 = getString(com.telvilia.mobile.domain.cart.common.R.string.add_to_cart_snack_bar_message_simple);
        } else {
            str3 = str;
        }
        showCartSnackBar(str3, i, z ? getString(com.telvilia.mobile.commonui.R.string.move) : "", str2);
    }

    /**
     * The snackbar is anchored to the tab menu with gravity 48 (TOP), so it shows above the menu.
     * The cart tooltip pauses while it shows and restarts on dismiss. Nothing is shown without an
     * activity.
     */
    private void showCartSnackBar(String str, int i, String str2, final String str3) {
        SnackBar text = SnackBar.make(this.containerLayout).withText(str).withIcon(i, null)
                .addCallback(new BaseTransientBottomBar.BaseCallback<SnackBar>() {
                    @Override
                    public void onDismissed(SnackBar snack, int event) {
                        cartTooltipWrapper.onRestartCartTooltip();
                        super.onDismissed(snack, event);
                    }
                }).withAction(str2, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((FbiListPresenter) NewFbiListFragment.this.presenter).logGoToCartClick(str3);
                        moveToCart();
                    }
                });

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) text.getView().getLayoutParams();
        if (layoutParams != null) {
            layoutParams.setAnchorId(R.id.tab_menu);
            layoutParams.gravity = 48;
            layoutParams.anchorGravity = 48;
        }
        if (getActivity() != null) {
            this.cartTooltipWrapper.onPauseCartTooltip();
            text.show();
        }
    }

    /**
     * Opens the cart with FLAG_ACTIVITY_CLEAR_TOP so an existing cart activity comes to the front,
     * then logs the move.
     */
    private void moveToCart() {
        CartUrlParamsBuilder cartUrlParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(CartUrlParamsBuilder.class);

        cartIntentBuilderProvider.get()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(cartUrlParamsBuilder.getUrl())
                .blockContribution()
                .start(getContext());

        ((FbiListPresenter) presenter).logSnackBarToCart();
    }

    /**
     * Resets the host cart activity to its normal tab; it does nothing outside a cart activity.
     */
    @Override
    public void resetNormalCartTabInCartPage() {
        CartActivityView cartActivityViewOrFallback = getCartActivityViewOrFallback();
        if (cartActivityViewOrFallback != null) {
            cartActivityViewOrFallback.resetFragmentByTab("TAB_NORMAL");
        }
    }

    /**
     * The feature switch picks between the real lookup and a fallback that always returns null.
     */
    private CartActivityView getCartActivityViewOrFallback() {
        return (CartActivityView) FeatureControl.runFeatureOrDefault("ECFS-40637/getCartActivityView",
                () -> getCartActivityView(), () -> getFallbackCartActivityView());
    }

    private CartActivityView getCartActivityView() {
        FragmentActivity activity = getActivity();
        if (activity instanceof CartActivityView) {
            return (CartActivityView) activity;
        }
        return null;
    }

    private static CartActivityView getFallbackCartActivityView() {
        return null;
    }

    /**
     * The go-to-cart action is offered when str2 is non-empty; str2 must not be null.
     */
    @Override
    public void showAddCartSuccessMsg(String str, final String str2) {
        showAddToCartMessage(str, !str2.isEmpty());
    }

    /**
     * Skipped when the activity is gone or finishing. An IllegalStateException from showing the
     * popup is logged instead of thrown.
     */
    @Override
    public void showCommonPopupAction(String str, final String str2, final String str3) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            try {
                this.sdpModelProvider.newSdpHandler().showCommonPopup(getActivity(), str,
                        result -> onCommonPopupResult(str2, str3, result));
            } catch (IllegalStateException e) {
                this.crashlyticsWrapper.logException(e);
            }
        }
    }

    /**
     * Overwrite errors show a modal dialog, with a default duplicate-product title when the
     * message is empty. Other errors show a generic error snackbar with white text (−1), anchored
     * above the tab menu.
     */
    @Override
    public void showAddCartErrorMsg(String str, boolean z) {
        if (z) {
            if (!StringUtil.isNotEmpty(str)) {
                str = getResources().getString(com.telvilia.mobile.commonui.R.string.title_duplicate_product_in_cart);
            }
            View view = (ViewGroup) getLayoutInflater().inflate(com.telvilia.mobile.commonui.R.layout.common_dialog_confirm, null, false);
            ((TextView) view.findViewById(com.telvilia.mobile.commonui.R.id.text_message)).setText(str);
            final Dialog createViewDialog = CommonDialog.createViewDialog(getActivity(), view);
            if (createViewDialog != null) {
                TouchHookDispatcher.showDialog(createViewDialog);
                ClickHookDispatcher.setOnClickListener(view.findViewById(com.telvilia.mobile.commonui.R.id.button_confirm),
                        clickedView -> dismissDialog(createViewDialog, clickedView));
            }
        } else {
            Snackbar snackbar = SnackBarFactory.make(this.containerLayout, 0)
                    .text(getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup_error))
                    .displayCallback(this.tabMenu).get();
            View snackbarView = snackbar.getView();
            ((TextView) snackbarView.findViewById(com.google.android.material.R.id.snackbar_text)).setTextColor(-1);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setAnchorId(R.id.tab_menu);
                layoutParams.gravity = 48;
                layoutParams.anchorGravity = 48;
            }
            snackbar.show();
        }
    }

    /**
     * In show-product-only mode the host is notified instead of a message being shown.
     */
    @Override
    public void showAddToCartMessage(String str, boolean z) {
        if (this.showProductOnly) {
            invokeAddCartCallback();
            return;
        }
        showAddToCartMessage(str, z, 0);
    }

    private void invokeAddCartCallback() {
        Function0 function0 = this.addCartCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Hands the new list to the adapter; before the adapter exists the list is dropped.
     */
    @Override
    public void setProductListResult(List list) {
        if (this.listAdapter != null) {
            this.listAdapter.setItemList(list);
        }
    }

    /**
     * With rocket fresh on, a positive count i shows either the flexible header (z) or the plain
     * header, while zero removes them. The filter checkbox is disabled either way. The spacer
     * height is then recomputed for the new header.
     */
    @Override
    public void setRocketFreshMessage(boolean z, FlexBoxVO flexBoxVO, int i) {
        if (!this.isRocketFresh) {
            removeRocketFreshHeaders();
        } else {
            if (i > 0) {
                if (z) {
                    updateRocketFreshHeader(flexBoxVO);
                } else {
                    addRocketFreshHeader();
                }
            } else {
                removeRocketFreshHeaders();
            }
            if (this.floatingFilterView != null) {
                this.floatingFilterView.setCheckBoxEnable(false);
            }
        }
        this.headerHeight = getHeaderViewHeight() + getFilterHeight();
    }

    @Override
    public void topSelectViewVisibility(int i) {
        this.topBtnLayout.setVisibility(i);
    }

    /**
     * Resets the header slide along with the scroll position so the two stay in step.
     */
    @Override
    public void resetListView() {
        if (this.scrollControlHelper != null) {
            this.scrollControlHelper.resetSlide();
        }
        this.productList.scrollToPosition(0);
    }

    @Override
    public void onLoadFail(ListEmptyView.LoadStatus loadStatus) {
        showLoadFailure(loadStatus);
    }

    /**
     * Replaces the footer with the empty view set up for this status at bind time. In
     * show-product-only mode the host is told the load failed.
     */
    private void showLoadFailure(final ListEmptyView.LoadStatus loadStatus) {
        if (this.listAdapter == null) {
            return;
        }
        this.listAdapter.removeFooterViewFactory(this.emptyFooterFactory, false);
        this.emptyFooterFactory.setModifier(listEmptyView -> configureEmptyView(loadStatus, listEmptyView));
        this.listAdapter.addFooterViewFactory(this.emptyFooterFactory, true);
        if (this.showProductOnly && this.loadFailCallback != null) {
            this.loadFailCallback.invoke();
        }
    }

    /**
     * The null checks cover a foldable layout that the filter view may not provide.
     */
    private static void scrollViewToOffset(View view, int i) {
        if (view != null) {
            view.scrollTo(0, i);
        }
    }

    private static void scrollViewToY(View view, int i) {
        if (view != null) {
            view.scrollTo(0, i);
        }
    }

    /**
     * These sub fold helpers assume floatingFilterView is non-null; onScrollDistance only calls
     * them inside its null check.
     */
    private void scrollSubFoldViewTo(int i) {
        this.floatingFilterView.getSubFoldView().scrollTo(0, i);
    }

    private void scrollSubFoldView(int i) {
        this.floatingFilterView.getSubFoldView().scrollTo(0, i);
    }

    /**
     * Removes any tooltips shown by showTooltip.
     */
    private void clearTooltipContainer() {
        if (this.tooltipContainer.getChildCount() > 0) {
            this.tooltipContainer.removeAllViews();
        }
    }

    /**
     * The presenter builds the styled no-result message, using the detailed-search label.
     */
    private void setNoResultMessage(ListEmptyView listEmptyView) {
        SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder(listEmptyView.getContext());
        listEmptyView.setNoResultMassage(((FbiListPresenter) getPresenter()).buildSearchEmptyMessage(spannableBuilder,
                getContext().getResources().getString(com.telvilia.mobile.commonui.R.string.detailed_search), getResources()));
    }

    /**
     * Always shows the snackbar with icon 0 and no click-log value.
     */
    @Override
    public void showAddToCartMessage(String str, boolean z, int i) {
        showAddToCartMessage(str, z, 0, null);
    }

    @Override
    public void updateTopButton(boolean z, int i) {
        TopButtonUtil.updateTopButton(this.topBtnLayout, 14, z, i);
    }

    /**
     * After notifying the insert, the list scrolls so that the first inserted item sits at the
     * top.
     */
    @Override
    public void updateItemRangeInserted(int i, int i2) {
        if (this.listAdapter != null) {
            this.listAdapter.notifyItemRangeInserted(i, i2);
        }
        clearSearchFocus();
        this.layoutManager.scrollToPositionWithOffset(i, 0);
    }

    @Override
    public void updateItemRemoved(int i) {
        if (this.listAdapter != null) {
            this.listAdapter.notifyItemRemoved(i);
        }
        clearSearchFocus();
    }

    @Override
    public void updateItemChanged(int i) {
        if (this.listAdapter != null) {
            this.listAdapter.notifyItemChanged(i);
        }
        clearSearchFocus();
    }

    @Override
    public void updateItemList() {
        if (this.listAdapter != null) {
            this.listAdapter.notifyDataSetChanged();
        }
        clearSearchFocus();
    }

    /**
     * Shows the search box with its query, hint and optional reset label. The stored cart id is
     * written into every mandatory map of the bypass logging before the exposure logs are sent.
     * The logging is kept on the search button for its click log.
     */
    @Override
    public void updateSearchBox(SearchBoxVO searchBoxVO) {
        if (searchBoxVO != null) {
            this.isSearchBoxActive = true;
            String query = searchBoxVO.getQuery();
            this.searchBoxContainer.setVisibility(View.VISIBLE);
            this.searchBar.setText(query);
            this.searchBar.setHintText(searchBoxVO.getPlaceholder());
            if (searchBoxVO.getResetText() != null) {
                this.searchReset.setTypeface(null, 0);
                TextViewUtil.bindText(this.searchReset, searchBoxVO.getResetText());
            }
            String cartIdFromPreference = CoupangSharedPref.getDefaultInstance().getString("CART_ID_SP", "");
            LoggingVO logging = searchBoxVO.getLogging();
            if (logging != null) {
                LoggingItemVO loggingBypass = logging.getLoggingBypass();
                if (loggingBypass != null) {
                    if (!(loggingBypass.getExposureSchema() == null || loggingBypass.getExposureSchema().getMandatory() == null)) {
                        loggingBypass.getExposureSchema().getMandatory().put("cartId", cartIdFromPreference);
                    }
                    if (loggingBypass.getExposureSchemas() != null) {
                        for (EventModel eventModel : loggingBypass.getExposureSchemas()) {
                            eventModel.getMandatory().put("cartId", cartIdFromPreference);
                        }
                    }
                    if (loggingBypass.getClickSchemas() != null) {
                        for (EventModel eventModel2 : loggingBypass.getClickSchemas()) {
                            eventModel2.getMandatory().put("cartId", cartIdFromPreference);
                        }
                    }
                }
                ComponentLogFacade.sendExposureLogs(logging);
                this.searchButton.setTag(searchBoxVO.getLogging());
            }
            // With a query, the reset control replaces the search button; without one, the search
            // button is shown.
            if (query != null) {
                this.searchReset.setVisibility(View.VISIBLE);
                this.searchButton.setVisibility(View.GONE);
            } else {
                this.searchReset.setVisibility(View.GONE);
                this.searchButton.setVisibility(View.VISIBLE);
            }
        } else {
            this.isSearchBoxActive = false;
            this.searchBoxContainer.setVisibility(View.GONE);
        }
        // The slide range now comes from a different header view, so the range and the filter's
        // position are recomputed.
        updateScrollState();
        updateFloatingViewY();
    }

    @Override
    public void updateSingleWidget(CommonListEntity commonListEntity) {
        if (this.listAdapter != null && commonListEntity != null) {
            this.listAdapter.notifyOnly(commonListEntity);
        }
    }

    /**
     * On success (z) the view is re-enabled and forgotten. On failure it is disabled and kept
     * mapped.
     */
    @Override
    public void setAddCartFinish(boolean z, ProductVitaminEntity productVitaminEntity) {
        View view = (View) this.entityViews.get(productVitaminEntity);
        if (view != null) {
            view.setEnabled(z);
            if (z) {
                this.entityViews.remove(productVitaminEntity);
            }
        }
    }

    /**
     * A null header is ignored. Otherwise the header factory is removed and added again so it
     * appears only once.
     */
    @Override
    public void updateCartFBIHeader(HeaderVO headerVO) {
        if (headerVO == null) {
            return;
        }
        if (this.cartHeaderFactory == null) {
            this.cartHeaderFactory = new CartFBIHeaderVHFactory(() -> passHeader(headerVO));
        }
        CommonListAdapter commonListAdapter = this.listAdapter;
        if (commonListAdapter != null) {
            commonListAdapter.removeHeaderViewFactory(this.cartHeaderFactory, false);
            this.listAdapter.addHeaderViewFactory(this.cartHeaderFactory, false);
        }
    }

    private static HeaderVO passHeader(HeaderVO headerVO) {
        return headerVO;
    }

    /**
     * Only in show-product-only mode. The same spacer factory is added as both a header and a
     * footer, giving an 8dp gap above and below the list.
     */
    @Override
    public void updateCartFBIEmptyArea(CartFBIEmptyAreaVO cartFBIEmptyAreaVO) {
        if (this.showProductOnly && cartFBIEmptyAreaVO != null) {
            if (this.emptyAreaVHFactory == null) {
                this.emptyAreaVHFactory = new CartFBIEmptyAreaVHFactory(() -> passEmptyArea(cartFBIEmptyAreaVO));
            }
            if (this.dummyHeaderVHFactory == null) {
                this.dummyHeaderVHFactory = new ItemDummyHeaderVHFactory(() -> getCartGapHeight(), false);
            }
            if (this.listAdapter != null) {
                this.listAdapter.removeHeaderViewFactory(this.emptyAreaVHFactory, false);
                this.listAdapter.addHeaderViewFactory(this.emptyAreaVHFactory, false);
                this.listAdapter.removeHeaderViewFactory(this.dummyHeaderVHFactory, false);
                this.listAdapter.addHeaderViewFactory(this.dummyHeaderVHFactory, false);
                this.listAdapter.removeFooterViewFactory(this.dummyHeaderVHFactory, false);
                this.listAdapter.addFooterViewFactory(this.dummyHeaderVHFactory, false);
            }
        }
    }

    private static CartFBIEmptyAreaVO passEmptyArea(CartFBIEmptyAreaVO cartFBIEmptyAreaVO) {
        return cartFBIEmptyAreaVO;
    }

    /**
     * The message-box header is removed and added again so it appears only once.
     */
    @Override
    public void setRdsMessageBoxHeader(final MessageBoxVO messageBoxVO) {
        if (this.messageBoxHeaderFactory == null) {
            this.messageBoxHeaderFactory = new RdsMessageBoxHeaderVHFactory(() -> passMessageBox(messageBoxVO));
        }
        if (this.listAdapter != null) {
            this.listAdapter.removeHeaderViewFactory(this.messageBoxHeaderFactory, false);
            this.listAdapter.addHeaderViewFactory(this.messageBoxHeaderFactory, true);
        }
    }

    /**
     * Registers lego view holders for the sub types, then switches to a two-column grid that uses
     * the shared span lookup.
     */
    @Override
    public void setupProductListAdapterForPUP(List list) {
        registerSubViewTypes(list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        this.layoutManager = gridLayoutManager;
        gridLayoutManager.setSpanSizeLookup(this.spanSizeLookup);
        this.productList.setLayoutManager(this.layoutManager);
    }

    /**
     * Anchored and shown like showCartSnackBar. It returns true even when no activity is attached
     * and nothing is shown.
     */
    @Override
    public boolean showSnackBar(SnackbarVO snackbarVO, OnClickListener onClickListener, ImplicitLogDataProvider implicitLogDataProvider) {
        SnackBar make = SnackBar.make(this.containerLayout);
        SnackBarUtil.showSnackBarWithClick(make, snackbarVO, onClickListener);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) make.getView().getLayoutParams();
        if (layoutParams != null) {
            layoutParams.setAnchorId(R.id.tab_menu);
            layoutParams.gravity = 48;
            layoutParams.anchorGravity = 48;
        }
        if (getActivity() != null) {
            this.cartTooltipWrapper.onPauseCartTooltip();
            make.show();
        }
        return true;
    }

    /**
     * The handle bar's add-to-cart result goes to the presenter together with the entity it was
     * opened for.
     */
    @Override
    public void showHandleBar(ProductVitaminEntity productVitaminEntity, Map map) {
        this.handleBar.showHandleBarByProductVitaminEntity(
                com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Source.FBI.toString(),
                productVitaminEntity, getActivity(), map,
                (str, num, d) -> onHandleBarAddToCart(productVitaminEntity, str, num, d));
    }

    /**
     * Opens the delete sheet only when none with this tag exists. The activity's fragment manager
     * delivers the result to this fragment, and the listener is bound to this fragment's
     * lifecycle.
     */
    @Override
    public void openDeleteFbiProductBottomSheet(OpenBottomSheetVO openBottomSheetVO, ProductUnitDataVO productUnitDataVO, String str, String str2, HashMap hashMap) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.getSupportFragmentManager().findFragmentByTag("deleteFbiProductBottomSheetFragment") == null) {
            DeleteFbiProductBottomSheetFragment.Companion.newInstance(openBottomSheetVO, productUnitDataVO, str, str2, hashMap).show(getActivity().getSupportFragmentManager(), "deleteFbiProductBottomSheetFragment");
            getActivity().getSupportFragmentManager().setFragmentResultListener(RESULT_REQUEST_KEY, this, this);
        }
    }

    private void onTopButtonClick(View it) {
        scrollToTop();
    }

    /**
     * Resets the header slide as well as the scroll position, so the header reappears with the
     * first item.
     */
    private void scrollToTop() {
        CompatScrollControlHelper v = scrollControlHelper;
        if (v != null) {
            v.resetSlide();
        }
        productList.scrollToPosition(0);
    }

    /**
     * A false popup result shows the success message.
     */
    private Unit onCommonPopupResult(String message, String cartMessage, Boolean b) {
        if (!b) {
            showAddCartSuccessMsg(message, cartMessage);
        }
        return null;
    }

    private Unit onHandleBarAddToCart(ProductVitaminEntity entity, String str, Integer num, Double d) {
        ((FbiListPresenter) presenter).addToCartFromHandleBar(entity, str, num, d);
        return null;
    }

    private Unit onProductVitaminNavigate(ProductVitaminEntity entity) {
        ((FbiListPresenter) getPresenter()).onAlsoViewedClick(entity);
        return Unit.INSTANCE;
    }

    private Unit onProductVitaminDetail(ProductVitaminEntity entity) {
        ((FbiListPresenter) getPresenter()).onClickAddCart(entity);
        return Unit.INSTANCE;
    }

    private Unit onProductVitaminAddView(ProductVitaminEntity entity, View view) {
        entityViews.put(entity, view);
        ((FbiListPresenter) getPresenter()).onClickAddCart(entity);
        return Unit.INSTANCE;
    }

    private Unit onOptionPickerClick(ProductVitaminEntity entity) {
        ((FbiListPresenter) presenter).onOptionPickerClicked(entity);
        clearTooltipContainer();
        return Unit.INSTANCE;
    }

    /**
     * Copies the pair as a String-to-Map pair and marks the product for deletion with true, then
     * sends the click log.
     */
    private Unit onBypassLogging(String str, Pair pair, LoggingVO logging) {
        Pair pair1 = new Pair<>((String) pair.getFirst(), (Map) pair.getSecond());
        ((FbiListPresenter) presenter).markProductToDelete(str, pair1, true);
        ComponentLogFacade.sendClickLogs(logging);
        return Unit.INSTANCE;
    }

    private Unit showTooltipAt(TooltipVO tooltip, Integer x, Integer y) {
        showTooltip(tooltip, x, y);
        return Unit.INSTANCE;
    }

    /**
     * Removes the product's delete mark, passing whether edit mode data is present.
     */
    private Unit onNativeSearch(String productId) {
        ((FbiListPresenter) presenter).unmarkProductToDelete(productId, hasEditMode());
        return Unit.INSTANCE;
    }

    /**
     * Observes only when the A/B flag is on; the fragment's lifecycle owns the observation.
     */
    private void observeAddToCartResult() {
        if (CommonABTest.isCartRecentViewEnabled()) {
            ((FbiListPresenter) getPresenter()).addToCartResult.observe(this, (Observer<AddToCartResult>) this::onAddToCartResult);
        }
    }

    /**
     * In show-product-only mode the host is notified whatever the result. Error results also show
     * the error message, as a dialog for overwrite errors.
     */
    private void onAddToCartResult(AddToCartResult result) {
        if (showProductOnly) {
            invokeAddCartCallback();
        }
        if (result instanceof AddToCartResult.Error) {
            showAddCartErrorMsg(result.getSnackBar().getText(),
                        ((AddToCartResult.Error) result).isOverwriteError());
        }
    }

    /**
     * Used in show-product-only mode: success notifies the host, while errors and blocks show the
     * error message. A block is never treated as an overwrite error.
     */
    private void handleCartResult(CartOperationResult result) {
        if (result instanceof CartOperationResult.Success) {
            invokeAddCartCallback();
        } else if (result instanceof CartOperationResult.Error) {
            CartOperationErrorData data = ((CartOperationResult.Error) result).getData();
            boolean isOverwriteError = data.isOverwriteError();
            showAddCartErrorMsg(data.getMessage(), isOverwriteError);
        } else if (result instanceof CartOperationResult.Block) {
            showAddCartErrorMsg(((CartOperationResult.Block) result).getData().getMessage(), false);
        }
    }

    /**
     * Processes the result of a cart operation.
     * Handles various cart operation outcomes including success, error, and block scenarios.
     *
     * @param result The CartOperationResult to process
     */
    private void handleCartOperationResult(CartOperationResult result) {
        // Success and block results both show the add-to-cart snackbar with its go-to-cart action.
        // An error result shows it without the action. Only success invokes addCartCallback.
        if (result instanceof CartOperationResult.Success) {
            // Handle successful cart operation
            String message = ((CartOperationResult.Success) result).getData().getMessage();
            showAddToCartMessage(message != null ? message : getString(R.string.coupang_detail_text_add_cart_popup), true);

            // Invoke callback if present
            Function0 callback = this.addCartCallback;
            if (callback != null) {
                callback.invoke();
            }
        } else if (result instanceof CartOperationResult.Block) {
            // Handle blocked cart operation
            String message = ((CartOperationResult.Block) result).getData().getMessage();
            showAddToCartMessage(message != null ? message : getString(R.string.coupang_detail_text_add_cart_popup), true);
        } else if (result instanceof CartOperationResult.Error) {
            // Handle cart operation error
            String message = ((CartOperationResult.Error) result).getData().getMessage();
            showAddToCartMessage(message != null ? message : getString(R.string.coupang_detail_text_add_cart_popup_error), false);
        }
    }

}
