/*
 * Shows a two-column grid of product list entries with a category header, sticky filter shortcut
 * bars, a filter drawer, floating buttons, a share button and snackbars, and hands user actions to
 * a ProductListRedesignPresenter. createPresenter builds that presenter from intent extras and
 * module lookups. It also creates the filter controller, the latency tracker and the statistics
 * interactor, which the view setup in onCreateView and setupRecyclerView then reuses. The
 * presenter drives the screen back through the ProductListContract.View methods. Item taps, link
 * fetches and cart buttons travel from the adapter through a ViewEventSender to the handler
 * methods below, which call back into the presenter. One shared empty-footer factory is removed,
 * given a new bind callback and re-added to switch between empty, filter-empty, failure and custom
 * empty states.
 */
package com.telvilia.mobile.domain.plp.redesign.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.interactor.LazyProductListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.BaseCategoryVO;
import com.telvilia.mobile.common.dto.category.CategoryColorSetVO;
import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.category.HeaderVO;
import com.telvilia.mobile.common.dto.category.SearchBarVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.share.ShareInfoVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO;
import com.telvilia.mobile.common.dto.widget.HeaderStyleVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkCategoryEntity;
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.common.dto.widget.StatusBarTheme;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.common.files.preference.CoupangSharedPref;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.util.IdGenerator;
import com.telvilia.mobile.common.module.ActivityModuleContainer;
import com.telvilia.mobile.common.module.ActivityModuleExporter;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.FragmentActivityModuleExtKt;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.common.usecase.schedulers.AppSchedulerProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.filter.FilterViewFactory;
import com.telvilia.mobile.commonui.filter.FilterViewManager;
import com.telvilia.mobile.commonui.filter.FilterViewTrackingLogger;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.interactor.StringResourceProviderImpl;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.share.DetailShareDialog;
import com.telvilia.mobile.commonui.share.ShareController;
import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionHelper;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.TopButtonUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.FbiListItemDecoration;
import com.telvilia.mobile.commonui.widget.commonlist.ProductListItemDecoration;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ABTrackingOnBoundEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.AdzerkTrackingLinkLandingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ExposureTrackingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.FilterViewSettingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ImpressionOnBoundEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.MultiLinkBannerLandingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ProductHandleBarEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ProductWithVideoEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.SamedayTagImpressionEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ServerDrivenViewTagActionEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ItemEmptyFooterVHFactory;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog;
import com.telvilia.mobile.commonui.widget.dialog.productbottomsheetdialog.ProductBottomSheetDialog;
import com.telvilia.mobile.commonui.widget.list.GridListItemTopInformer;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.commonui.widget.list.action.SamedayTagLoggingInteractorImpl;
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.AdFeedbackDialogActivity;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.AdFeedbackSurveyInfoInteractor;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.brandshop.common.viewevent.BestBrandShopHorizontalItemContributionEventHandler;
import com.telvilia.mobile.domain.brandshop.common.viewevent.FlexibleGridContributionEventHandler;
import com.telvilia.mobile.domain.brandshop.common.viewevent.MultiLineTextContributionEventHandler;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder;
import com.telvilia.mobile.domain.notification.common.eventhandler.OptInEventHandler;
import com.telvilia.mobile.domain.notification.common.module.NotificationModule;
import com.telvilia.mobile.domain.notification.common.optin.OptInData;
import com.telvilia.mobile.domain.notification.common.optin.OptInHandler;
import com.telvilia.mobile.domain.notification.common.push.PushBehavior;
import com.telvilia.mobile.domain.plp.common.PlpABTest;
import com.telvilia.mobile.domain.plp.common.activitymodule.CategorySearchHelper;
import com.telvilia.mobile.domain.plp.common.deeplink.CategoryProductListRemoteIntentBuilder;
import com.telvilia.mobile.domain.plp.common.module.PlpModule;
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker;
import com.telvilia.mobile.domain.plp.common.usecase.AddCartFromListUseCase;
import com.telvilia.mobile.domain.plp.common.usecase.FindSimilarProductUseCase;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortCommon;
import com.telvilia.mobile.domain.plp.common.widget.CategoryTabCommon;
import com.telvilia.mobile.domain.plp.common.widget.eventhandler.FbiViewActionEventHandler;
import com.telvilia.mobile.domain.plp.common.widget.eventhandler.LinkCategoryGroupLandingEventHandler;
import com.telvilia.mobile.domain.plp.common.widget.eventhandler.PopupBannerEventHandler;
import com.telvilia.mobile.domain.plp.common.widget.popup.PopupBannerDispatcher;
import com.telvilia.mobile.domain.plp.common.widget.popup.PopupBannerManager;
import com.telvilia.mobile.domain.plp.common.widget.popup.PopupBannerMediator;
import com.telvilia.mobile.domain.plp.common.widget.popup.PopupManager;
import com.telvilia.mobile.domain.plp.common.widget.popup.PopupMediatorStore;
import com.telvilia.mobile.domain.plp.common.widget.popup.logging.SameDayPopupLoggingInteractor;
import com.telvilia.mobile.domain.plp.dto.EGiftLinkEntity;
import com.telvilia.mobile.domain.plp.dto.PassportPromotionEntity;
import com.telvilia.mobile.domain.plp.model.IntentProductListData;
import com.telvilia.mobile.domain.plp.model.interactor.LazyProductPageListLoadInteractor;
import com.telvilia.mobile.domain.plp.model.interactor.ProductListAddCartInteractor;
import com.telvilia.mobile.domain.plp.model.interactor.ProductListImpressionInteractor;
import com.telvilia.mobile.domain.plp.model.interactor.ProductListLatencyInteractor;
import com.telvilia.mobile.domain.plp.redesign.ProductListContract;
import com.telvilia.mobile.domain.plp.redesign.dispatcher.PlpIntentDispatcher;
import com.telvilia.mobile.domain.plp.redesign.model.ProductListModel;
import com.telvilia.mobile.domain.plp.redesign.model.interactor.LoggableOptInHandler;
import com.telvilia.mobile.domain.plp.redesign.model.interactor.OptInRequestUriAdapter;
import com.telvilia.mobile.domain.plp.redesign.model.interactor.ProductCategoryInteractor;
import com.telvilia.mobile.domain.plp.redesign.model.interactor.ProductListFilterInteractor;
import com.telvilia.mobile.domain.plp.redesign.model.interactor.ProductListStatisticsInteractor;
import com.telvilia.mobile.domain.plp.redesign.presenter.ProductListRedesignPresenter;
import com.telvilia.mobile.domain.plp.util.PlpImpressionLogger;
import com.telvilia.mobile.domain.plp.widget.CategoryProductListHeader;
import com.telvilia.mobile.domain.plp.widget.DummyCategoryHeaderView;
import com.telvilia.mobile.domain.plp.widget.GridCategoryView;
import com.telvilia.mobile.domain.plp.widget.ThemeWidgetViewEventHandler;
import com.telvilia.mobile.domain.plp.widget.scrollcontroll.StickyFilterShortcutController;
import com.telvilia.mobile.domain.plp.widget.scrollcontroll.StickyFilterShortcutView;
import com.telvilia.mobile.domain.plp.widget.scrollcontroll.behavior.SnackBarBehavior;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.common.module.SdpModule;
import com.telvilia.mobile.domain.search.common.module.SearchModule;
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingInterface;
import com.telvilia.mobile.domain.share.common.module.ShareModule;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.TooltipV2;
import com.telvilia.mobile.rds.units.SnackBar;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

/**
 * The fragment is both the MVP view for the presenter and the callback target for the category
 * header. A test flag read through PlpABTest decides between the real CategoryProductListHeader
 * and a CategoryHeaderView with a dummy productListHeader. Most header calls therefore first check
 * that flag and whether categoryHeader is non-null.
 */
public class ProductListFragment
        extends BaseMvpFragment<ProductListContract.View, ProductListRedesignPresenter>
        implements ProductListContract.View, CartTooltipMvpView, CategoryHeaderView.CategoryTabCallback {

    /**
     * Number of grid columns. spanSizeLookup returns this value for rows that fill the full width
     * and 1 for single grid cells, so two grid cells share a row.
     */
    public static final int GRID_LAYOUT_SPAN_COUNT = 2;
    /**
     * Height in dp, converted to pixels in setFilterCount and passed as a negative scroll offset.
     * The target row then lands this far above the list's top edge instead of flush with it.
     */
    public static final int FSP_HEIGHT = 328;

    private CoordinatorLayout coordinatorContainer;
    private TooltipV2 shareTooltip;
    private DrawerLayout drawerLayout;
    private ViewGroup drawerContainer;
    private RecyclerView productRecyclerView;
    private ViewGroup bottomLayoutContainer;
    private ViewGroup floatingButtonsContainer;
    private TabMenu tabMenu;
    @Nullable
    private StickyFilterShortcutView stickyFilterShortcutView;

    @Nullable
    private CategoryProductListHeader productListHeader;

    @Nullable
    private CategoryHeaderView categoryHeader;
    @Nullable
    private CategoryTabCommon categoryTab;
    private CommonListAdapter listAdapter;
    private FilterViewController filterViewController;
    @Nullable
    private ProductBottomSheetDialog productBottomSheetDialog;
    @Nullable
    private StickyFilterShortcutController stickyFilterController;
    private ViewableImpressionLogManager viewableImpressionLogManager;

    private LatencyTrackerInteractor latencyTrackerInteractor;
    private ProductListStatisticsInteractor statisticsInteractor;

    private GridLayoutManager gridLayoutManager;

    /**
     * Pixel distance the floating buttons container moves in hideTabs and hideSearchHeader. It is
     * read from a dimension resource in onCreateView.
     */
    private float floatingButtonsTransition;
    private TextView refreshButton;
    private ImageView topSelectView;

    private ImageView shareButton;
    /**
     * Resolved lazily from the common module; handleLanding and openCategory use it to open a
     * category screen.
     */
    private final ModuleLazy<GlobalDispatcher> globalDispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);
    @NonNull private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    /**
     * These three are resolved through ModuleManager in field initializers, that is, while the
     * fragment object is constructed. The notification module providers must therefore already be
     * registered at that point.
     */
    @NonNull private final PushBehavior pushBehavior = ModuleManager.get(NotificationModule.PUSH_BEHAVIOR_PROVIDER).getPushBehavior();
    @NonNull private final OptInHandler optInHandler = ModuleManager.get(NotificationModule.OPTIN_HANDLER_PROVIDER).getOptInHandler();
    @NonNull private final OptInData optInData = ModuleManager.get(NotificationModule.OPTIN_DATA_PROVIDER).getOptInData();
    /**
     * Single footer factory shared by every empty or status state. Callers swap its bind callback
     * and re-add it, so the list shows at most the one footer this factory produces.
     */
    @NonNull
    private ItemEmptyFooterVHFactory emptyFooterFactory = new ItemEmptyFooterVHFactory(new ListEmptyView.OnListEmptyViewListenerAdapter() {
        // Retry reloads the current URL and then restores the header. With the header flag on and
        // a categoryHeader present, it rebinds that header from the model's category; otherwise it
        // asks the presenter to load category navigation again, which mirrors the two branches in
        // initPresenter and onActivityCreated.
        @Override public void onRetryClicked(View container) {
            getPresenter().reloadWithCurrentUrl();
            if (PlpABTest.isCategoryHeaderMvpMigrationEnabled() && categoryHeader != null) {
                categoryHeader.bindCategoryHeader(getPresenter().getModel().getCategory(), ProductListFragment.this);
            } else {
                getPresenter().loadCategoryNavigationFromSection();
            }
        }

        // The remaining buttons of the empty view each map one-to-one onto a presenter action:
        // clearing sort and filter, opening a web view, and following the more link that
        // configureEmptyView titled.
        @Override public void onClearFilterClicked(View container) {
            getPresenter().clearSortFilter();
        }

        @Override public void onOpenWebViewClicked(View container) {
            getPresenter().openWebView();
        }

        @Override public void onMoreLinkClicked(View container) {
            getPresenter().openMoreLink();
        }
    });
    private ProgressBarDialog progressDialog;
    private Dialog popupDialog;

    /**
     * Stored as a field so showCategoryTabs can register the same listener instance on the header
     * each time tabs are rebuilt.
     */
    @NonNull
    private CategoryProductListHeader.OnTopLogoClickedListener topLogoClickListener = this::onTopLogoClicked;
    @Nullable
    private DetailShareDialog detailShareDialog = null;
    @Nullable private ShareController shareController = null;

    /**
     * Shared scroll-position helper for horizontal sections. setupModules exports it to other
     * components, and resetScroll clears it when the fragment detaches.
     */
    @NonNull private HorizontalSectionViewScrollPositionHelper sectionScrollHelper = new HorizontalSectionViewScrollPositionHelper(true);

    /**
     * Decides how many of the 2 columns each adapter position takes. Adapter-level full-span items
     * (such as header or footer rows) take 2. DOUBLE_GRID entities take 2, and other grid types
     * take 1. Anything else, including a null entity, takes 2. For example, a sequence of grid
     * products gives 1, 1, 1, 1, which lays out as two rows of two.
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override public int getSpanSize(final int position) {
            if (listAdapter.isFullSpanItem(position)) {
                return GRID_LAYOUT_SPAN_COUNT;
            }
            CommonListEntity entity = listAdapter.getEntity(position);
            if (entity != null) {
                CommonViewType commonViewType = entity.getCommonViewType();
                if (commonViewType == CommonViewType.DOUBLE_GRID) {
                    return GRID_LAYOUT_SPAN_COUNT;
                } else if (CommonViewType.isGridType(commonViewType)) {
                    return 1;
                }
            }
            return GRID_LAYOUT_SPAN_COUNT;
        }
    };

    /**
     * Assigned in setupRecyclerView and handed to each category tab, so tabs built before the list
     * is set up receive null.
     */
    @Nullable
    private ViewEventSender viewEventSender;
    /**
     * Wraps handleSponsoredBadge in a ViewEventHandler bound to the given context, because the
     * badge check compares the event name against a string resource.
     */
    private ViewEventHandler createCustomEventHandler(final Context context) {
        return viewEvent -> handleSponsoredBadge(context, viewEvent);
    }

    private ViewEventHandler createPurchaseEventHandler() {
        return this::handleCartEvent;
    }


    /**
     * Used as the completion callback of an opt-in request in insertListItem; once the request
     * finishes, the presenter drops the entity that prompted it.
     */
    private void requestOptIn(CommonListEntity entity) {
        presenter.removeEntity(entity);
    }

    /**
     * Position is an index into the presenter's entity list, not into the adapter. Position 0
     * jumps to the very top with no offset, including any header rows. A positive position is
     * shifted past the header rows and stepped back onto a preceding shortcut bar. Negative values
     * do nothing. shouldHideShortcut lets callers hide the sticky shortcut bar first so it does
     * not cover the row scrolled to.
     */
    private void scrollToPosition(final int position, final boolean shouldHideShortcut) {
        if (position == 0) {
            gridLayoutManager.scrollToPositionWithOffset(0, 0);
        } else if (position > 0) {
            if (shouldHideShortcut && stickyFilterController != null) {
                stickyFilterController.hide();
            }
            // Example: with one header row, position 5 becomes adapter index 6. If the entity at
            // index 5 is the filter shortcut bar, the target becomes 5, so the bar stays in view
            // above the row.
            int adjustedListPosition = adjustScrollPosition(position + listAdapter.getHeaderCount());
            gridLayoutManager.scrollToPosition(adjustedListPosition);
        }
    }

    /**
     * Also true when there is no drawer layout at all. createProgressHandler uses this as the
     * visibility condition, so the loading indicator stays hidden while the end-side drawer is
     * open.
     */
    private boolean isDrawerClosed() {
        return drawerLayout == null || !drawerLayout.isDrawerOpen(GravityCompat.END);
    }

    // Steps back one row when the item before the target is the filter shortcut bar
    private int adjustScrollPosition(final int scrollPosition) {
        // A target of 0 looks up index -1 here; the code relies on getEntity returning null for
        // that, and then the position is returned unchanged.
        CommonListEntity adjustedListItemEntity = listAdapter.getEntity(scrollPosition - 1);
        if (adjustedListItemEntity != null) {
            if (adjustedListItemEntity.getCommonViewType() == CommonViewType.SEARCH_FILTER_SHORTCUT) {
                return scrollPosition - 1;
            }
        }
        return scrollPosition;
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED stops the user from swiping the end drawer open; it can still be
     * opened from code. The scrim colour and end-edge shadow apply whenever it is opened that way.
     */
    private void lockDrawer() {
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        this.drawerLayout.setScrimColor(WidgetUtil.getColor(getResources(), R.color.drawer_dimmer_background));
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.END);
    }

    /**
     * Handles only CUSTOM events whose name equals the sponsored-badge layout string. For those it
     * returns true even when the entity is not a ProductVitaminEntity, so the event is consumed
     * without a presenter call. Every other event returns false.
     */
    private boolean handleSponsoredBadge(final Context context, final ViewEvent event) {
        if (event.action != ViewEvent.Action.CUSTOM) {
            return false;
        }
        if (event.name.equals(context.getString(R.string.sponsored_badge_layout))) {
            CommonListEntity entity = event.entity;
            if (entity instanceof ProductVitaminEntity) {
                HashMap<String, Object> displayItem = ((ProductVitaminEntity) entity).getDisplayItem();
                presenter.handleDisplayItemMap(displayItem);
            }
            return true;
        }
        return false;
    }

    private void dispatchFilterEvent(int position, Object extra) {
        getPresenter().selectExtraCategory(position, extra);
    }

    private void onShareClicked(android.view.View view) {
        presenter.openHelpUrl();
    }

    /**
     * The main bar takes the service, simplified and target-filter shortcut types. The sub bar
     * takes sub-service, custom, result, direct-select and result-action types. The drawer is
     * bound in every case, even when the sticky view is missing. filterViewController must already
     * exist, which createPresenter ensures.
     */
    private void bindFilterShortcuts() {
        if (stickyFilterShortcutView != null) {
            filterViewController.bindShortcutBar(stickyFilterShortcutView.getShortcutView(), FilterShortcutBar.Type.SERVICE, FilterShortcutBar.Type.SIMPLIFIED, FilterShortcutBar.Type.TARGET_FILTER);
            filterViewController.bindShortcutBar(stickyFilterShortcutView.getSubShortcutView(), FilterShortcutBar.Type.SUB_SERVICE, FilterShortcutBar.Type.CUSTOM, FilterShortcutBar.Type.RESULT, FilterShortcutBar.Type.DIRECT_SELECT, FilterShortcutBar.Type.RESULT_ACTION);
        }
        this.filterViewController.bindDrawer(drawerContainer);
    }

    /**
     * The GIF listener's result is ignored; restartGif is posted on the share button so it runs on
     * the UI thread after the drawable has been set.
     */
    private void onShareGifReady(String url, boolean ready) {
        shareButton.post(this::restartGif);
    }

    /**
     * Marks the bottom tab menu as belonging to the category screen and selects the category tab.
     */
    private void setupTabMenu() {
        this.tabMenu.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.category));
        TabHelper.selectTab(this.tabMenu, TabType.CATEGORY2);
    }

    /**
     * showTopSelectView and hideTopSelectView fade the scroll-to-top view over 200 ms without
     * changing its visibility, so it stays clickable while transparent.
     */
    private void showTopSelectView() {
        this.topSelectView.animate()
                .setDuration(200)
                .alpha(1.0f);
    }

    private void hideTopSelectView() {
        this.topSelectView.animate()
                .setDuration(200)
                .alpha(0.0f);
    }

    private ViewEventHandler createLinkEventHandler() {
        return this::handleLinkFetching;
    }

    /**
     * A new log manager is attached to the RecyclerView each time onCreateView runs, so viewable
     * impressions are tracked for the current view hierarchy.
     */
    private void startImpressionLogging() {
        viewableImpressionLogManager = new ViewableImpressionLogManager(this);
        viewableImpressionLogManager.attach(productRecyclerView);
    }

    /**
     * Runs from a posted Runnable after layout has finished and re-enters scrollToPosition(int),
     * which checks isComputingLayout again before notifying the adapter.
     */
    private void notifyItemChangedDeferred(final int index) {
        scrollToPosition(index);
    }

    private CategorySearchHelper createCategorySearchHelper() {
        return this::openCategory;
    }

    /**
     * Builds the filter controller chain: a factory makes filter views, a manager owns them, and
     * the controller pairs the manager with a tracking logger. The result is stored in
     * filterViewController and passed to the presenter.
     */
    private void initFilterViewController() {
        FilterViewTrackingLogger filterViewLogger = new FilterViewTrackingLogger(getActivity());
        FilterViewFactory factory = new FilterViewFactory(getContext());
        FilterViewManager filterViewManager = new FilterViewManager(factory);
        filterViewController = new FilterViewController(filterViewManager, filterViewLogger);
    }

    public static ProductListFragment newInstance() {
        return new ProductListFragment();
    }

    /**
     * Bind callback for the filter-empty footer used by setRefreshEnabled. It pads the bottom by
     * the tab menu's current height, which is 0 if the tab menu has not been laid out yet, and
     * fills in the search result text.
     */
    private void showFilterEmptyView(@NonNull final ListEmptyView container) {
        container.setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER);
        container.setPadding(0, 0, 0, this.tabMenu.getHeight());
        setNoResultMessage(container);
    }

    private ViewEventHandler createLandingEventHandler() {
        return this::handleLanding;
    }

    private void addToCart(final ProductVitaminEntity item, final ContributionVO contribution, final View view, final boolean itemAdded) {
        getPresenter().addToCartWithContribution(item, contribution, itemAdded);
    }

    /**
     * Returns null when the host activity does not implement PopupMediatorStore; the popup manager
     * built in setupRecyclerView then receives a null mediator.
     */
    @Nullable
    private PopupBannerMediator getPopupBannerMediator() {
        if (getActivity() instanceof PopupMediatorStore) {
            return ((PopupMediatorStore) getActivity()).getBannerMediator();
        }
        return null;
    }

    /**
     * Swaps the shared footer to a server-described empty state. Removing it first and then adding
     * it again with the new callback forces the footer to bind with the new content instead of
     * keeping the previous state.
     */
    private void showEmptyDisplay2(@NonNull EmptyDisplayVO emptyDisplay) {
        listAdapter.removeFooter(emptyFooterFactory, false);
        emptyFooterFactory.setOnBindEmptyView(container -> configureEmptyView(emptyDisplay, container));
        listAdapter.addFooter(emptyFooterFactory, true);
    }

    /**
     * The top padding equals the header height so the message starts below the header. The more
     * link text is set only when the server sent a link; the link tap itself reaches the presenter
     * through the footer listener's onMoreLinkClicked.
     */
    private void configureEmptyView(final EmptyDisplayVO emptyDisplay, final ListEmptyView container) {
        container.setEmptyViewTopPadding(productListHeader.getViewHeight());
        container.setEmptyView(ListEmptyView.LoadStatus.NO_DATA_CUSTOM);

        container.setNoListImage(emptyDisplay.getImage());
        container.setEmptyListMessage(SpannedUtil.toSpanned(emptyDisplay.getMessage()));
        container.setEmptyListSubMessage(SpannedUtil.toSpanned(emptyDisplay.getSubMessage()));

        LinkUrlVO moreLink = emptyDisplay.getMoreLink();
        if (moreLink != null) {
            container.setMoreLinkText(moreLink.getTitle());
        }
    }

    /**
     * Only CUSTOM events are considered. DIRECT_PURCHASE needs a ListItemEntity and ADD_CART needs
     * a ProductVitaminEntity. A matching name with the wrong entity type falls through and returns
     * false, leaving the event unhandled.
     */
    private boolean handleCartEvent(ViewEvent viewEvent) {
        if (viewEvent.action != ViewEvent.Action.CUSTOM) {
            return false;
        }
        if ("DIRECT_PURCHASE".equals(viewEvent.name)) {
            CommonListEntity entity = viewEvent.entity;
            if (entity instanceof ListItemEntity) {
                presenter.directPurchase((ListItemEntity) entity);
                return true;
            }
        } else if ("ADD_CART".equals(viewEvent.name)) {
            CommonListEntity entity = viewEvent.entity;
            if (entity instanceof ProductVitaminEntity) {
                presenter.addToCartFromList((ProductVitaminEntity) entity);
                return true;
            }
        }
        return false;
    }

    private void onTopLogoClicked(final boolean isVisible) {
        presenter.showHeaderLogo(isVisible);
    }

    /**
     * Same remove, rebind and add sequence as showEmptyDisplay2, but the footer shows one of the
     * built-in load statuses.
     */
    private void showLoadStatus(final ListEmptyView.LoadStatus status) {
        listAdapter.removeFooter(emptyFooterFactory, false);
        emptyFooterFactory.setOnBindEmptyView(container -> configureLoadStatusView(status, container));
        listAdapter.addFooter(emptyFooterFactory, true);
    }

    private void onItemBound(final CommonListEntity entity, final int position) {
        presenter.logItemImpression(entity);
    }

    /**
     * The padding is set from the header height first. For EMPTY_WITH_FILTER it is replaced by the
     * sticky shortcut view's height when the model still has entities, so the message sits under
     * the shortcut bar rather than under the header. FAIL also clears all list entities so only
     * the failure footer remains.
     */
    private void configureLoadStatusView(final ListEmptyView.LoadStatus status, final ListEmptyView container) {
        container.setEmptyViewTopPadding(productListHeader.getViewHeight());
        container.setEmptyView(status);
        if (status == ListEmptyView.LoadStatus.EMPTY_WITH_FILTER) {
            setNoResultMessage(container);
            if (CollectionUtil.isNotEmpty(((ProductListModel) getPresenter().getModel()).getEntityList2()) && stickyFilterShortcutView != null) {
                container.setEmptyViewTopPadding(stickyFilterShortcutView.getViewHeight());
            }
        } else if (status == ListEmptyView.LoadStatus.FAIL) {
            listAdapter.setEntities(new ArrayList<>());
        }
    }

    /**
     * Builds the whole list pipeline: the grid layout manager, the adapter, every view-event
     * handler, the sticky shortcut controller and the scroll listeners. statisticsInteractor and
     * presenter are read here, so they hold whatever createPresenter has stored by the time
     * onCreateView runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupRecyclerView() {
        gridLayoutManager = new GridLayoutManager(getContext(), GRID_LAYOUT_SPAN_COUNT);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);

        this.listAdapter = new CommonListAdapter();
        listAdapter.setPageType(PlpType.CATEGORY.toString());
        ViewEventHandler landingEventHandler = createLandingEventHandler();
        ViewEventHandler linkEventHandler = createLinkEventHandler();

        // A single add-to-cart method reference is shared by the server-driven tag handler and the
        // grid-item action handler, so both cart paths end in addToCart and then the presenter's
        // addToCartWithContribution.
        ServerDrivenViewTagActionEventHandler.AddToCartAction addCartAction = this::addToCart;
        ServerDrivenViewTagActionEventHandler serverDrivenEventHandler = new ServerDrivenViewTagActionEventHandler(this, addCartAction);
        FbiViewActionEventHandler fbiEventHandler = new FbiViewActionEventHandler(this, addCartAction);

        ViewEventHandler purchaseEventHandler = createPurchaseEventHandler();
        // The popup manager needs the sender created below. The sender is therefore assigned to it
        // right after createSender instead of being passed to the constructor.
        PopupBannerMediator bannerMediator = getPopupBannerMediator();
        SameDayPopupLoggingInteractor loggingInteractor = new SameDayPopupLoggingInteractor(getActivity());
        PopupBannerDispatcher bannerDispatcher = new PopupBannerDispatcher(getActivity());
        PopupManager popupManager = new PopupBannerManager(getActivity(), bannerMediator, bannerDispatcher, loggingInteractor);

        // Every handler below receives events from the adapter. The handlers written in this class
        // return false for anything they do not recognise. Several use method references such as
        // this::getPresenter and this::getFilterController, so they read the current presenter or
        // controller when an event arrives rather than when the sender is built.
        viewEventSender = ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER).createSender(this, listAdapter,
                landingEventHandler,
                linkEventHandler,
                serverDrivenEventHandler,
                purchaseEventHandler,
                fbiEventHandler,
                createCustomEventHandler(getActivity()),
                createHandleBarEventHandler(),
                new ThemeWidgetViewEventHandler(this::getPresenter),
                new LinkCategoryGroupLandingEventHandler(this),
                new ExposureTrackingEventHandler(this, listAdapter),
                new MultiLinkBannerLandingEventHandler(this::getActivity),
                new ImpressionOnBoundEventHandler(listAdapter, this::onItemBound),
                new ABTrackingOnBoundEventHandler(listAdapter),
                new FilterViewSettingEventHandler(this::getFilterController),
                new AdzerkTrackingLinkLandingEventHandler(this, true),
                new MultiLineTextContributionEventHandler(this),
                new FlexibleGridContributionEventHandler(this),
                new BestBrandShopHorizontalItemContributionEventHandler(this),
                new OptInEventHandler(this, this::onOptInEvent),
                new PopupBannerEventHandler(popupManager),
                new SamedayTagImpressionEventHandler(new SamedayTagLoggingInteractorImpl(getActivity())),
                new TrackingEventHandler(statisticsInteractor),
                new ProductWithVideoEventHandler(presenter)
        );
        popupManager.setViewEventSender(viewEventSender);

        // The controller watches the list for SEARCH_FILTER_SHORTCUT rows to decide when the
        // sticky bar shows. It is registered as a scroll listener below, and setEntries in
        // showDummyList supplies its entries.
        stickyFilterController = new StickyFilterShortcutController(stickyFilterShortcutView, CommonViewType.SEARCH_FILTER_SHORTCUT);

        productRecyclerView.setLayoutManager(gridLayoutManager);
        productRecyclerView.setAdapter(listAdapter);
        productRecyclerView.addOnItemTouchListener(new SmoothCrossTouchListener());
        productRecyclerView.addItemDecoration(new ProductListItemDecoration(getContext()));
        productRecyclerView.addItemDecoration(new FbiListItemDecoration());
        productRecyclerView.setFadingEdgeLength(0);
        // The sticky-bar controller is added before scrollListener, so both run on every scroll.
        // The first reacts to bar positions, and the second reports visible ranges to the
        // presenter.
        productRecyclerView.addOnScrollListener(stickyFilterController);
        productRecyclerView.addOnScrollListener(scrollListener);

        applyListBackground(productRecyclerView);
    }

    /**
     * Only takes effect when the share button currently holds a GifDrawable; setting the loop
     * count to 1 makes the animation play once. A static icon is left unchanged.
     */
    private void restartGif() {
        if (shareButton.getDrawable() instanceof GifDrawable) {
            ((GifDrawable) shareButton.getDrawable()).setLoopCount(1);
        }
    }

    /**
     * Handles FETCHING events for link entities. A link the presenter accepts as a filter link
     * stops here. On the promotion-home category, a tap on a grid category view loads products
     * from the link's URI; otherwise a non-empty rank value reloads the list by rank. The event
     * counts as handled even when neither applies. A null link returns false.
     */
    private boolean handleLinkFetching(ViewEvent viewEvent) {
        if (viewEvent.action == ViewEvent.Action.FETCHING && viewEvent.entity instanceof LinkEntity) {
            LinkVO link = ((LinkEntity) viewEvent.entity).getLink();
            if (link == null) {
                return false;
            }
            if (getPresenter().handleFilterLink(link)) {
                return true;
            }
            // Both conditions must hold: the tapped view is a GridCategoryView and the model's
            // category id equals PROMOTION_HOME.
            if (viewEvent.view instanceof GridCategoryView && "PROMOTION_HOME".equals(getPresenter().getModel().getCategoryId())) {
                getPresenter().loadProducts(link.getRequestUri());
            } else if (StringUtil.isNotEmpty(link.getRankValue())) {
                getPresenter().reloadWithRankKey(link.getRankValue());
            }
            return true;
        }
        // For category-group entities, each category is tagged with the EGIFT_LINK header when the
        // presenter reports an e-gift link. The method then continues and returns false, so the
        // event still goes on to other handlers.
        if (viewEvent.entity instanceof LinkCategoryGroupEntity) {
            LinkCategoryGroupEntity entity = (LinkCategoryGroupEntity) viewEvent.entity;
            if (getPresenter().isEgiftLink()) {
                for (CategoryVO categoryVO : entity.getCategoryList()) {
                    categoryVO.setAdditionalHeader("EGIFT_LINK");
                }
            }
        }
        // E-gift link entities are shown or hidden according to the presenter's e-gift state and
        // are always consumed here, whatever the event's action is.
        if (viewEvent.entity instanceof EGiftLinkEntity) {
            ((EGiftLinkEntity) viewEvent.entity).setShouldShow(getPresenter().isEgiftLink());
            return true;
        }
        return false;
    }

    /**
     * Copies the item's source type and search id into the extra DTO only when they are non-empty,
     * so existing DTO values survive empty item values. A null DTO is left alone.
     */
    private void applySearchInfo(ExtraDTO extraDTO, DisplayItemData data) {
        if (extraDTO == null) {
            return;
        }
        // data.getSourceInfo() is dereferenced without a check, so the DisplayItemData built from
        // the banner must carry source info.
        String sourceType = data.getSourceInfo().getSourceType();
        String searchId = data.getSearchId();

        if (StringUtil.isNotEmpty(sourceType)) {
            extraDTO.setSourceType(sourceType);
        }

        if (StringUtil.isNotEmpty(searchId)) {
            extraDTO.setSearchId(searchId);
        }
    }

    @NonNull
    private ProductHandleBarEventHandler createHandleBarEventHandler() {
        return new ProductHandleBarEventHandler(this::showProductBottomSheet);
    }

    private FilterViewController getFilterController() {

        return filterViewController;
    }

    /**
     * Runs when an item inside the bottom sheet is tapped and routes it through the same presenter
     * click path as list items. It returns Unit because the builder expects a Kotlin function.
     */
    private Unit onProductBottomSheetAction(android.view.View view, ProductVitaminEntity item) {
        getPresenter().onItemClick(view, item);
        return Unit.INSTANCE;
    }

    /**
     * The global layout listener stays registered until a layout ends with at least one child and
     * a last visible position above 0, meaning at least two rows are present. Then it removes
     * itself, records rendering on the latency tracker and completes it once. Before such a
     * layout, each pass checks again without side effects.
     */
    private void observeLayoutReady() {
        if (productRecyclerView == null) {
            return;
        }
        productRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                // This accesses latencyTrackerInteractor, which createPresenter assigns, so the
                // tracker must exist before the first qualifying layout.
                if (gridLayoutManager.findLastVisibleItemPosition() > 0 && productRecyclerView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(productRecyclerView, this);
                    ListViewSupportUtil.trackRendering(latencyTrackerInteractor.getTracker(), productRecyclerView);
                    latencyTrackerInteractor.complete();
                }
            }
        });
    }

    /**
     * Handles LANDING events only. A category link opens the category directly. A product whose
     * display item map has clickable set to false is consumed with no action, which turns the tap
     * into a no-op. Other entity types are tested in turn, and anything unmatched returns false.
     */
    private boolean handleLanding(ViewEvent viewEvent) {
        if (viewEvent.action != ViewEvent.Action.LANDING) {
            return false;
        }
        if (viewEvent.entity instanceof LinkCategoryEntity) {
            CategoryVO categoryVO = ((LinkCategoryEntity) viewEvent.entity).getCategory();
            globalDispatcherLazy.get().dispatchCategory(getContext(), categoryVO);
            return true;
        } else if (viewEvent.entity instanceof ProductVitaminEntity) {
            // A product whose map lacks the key or holds true is not stopped here and continues to
            // the later type checks.
            HashMap<String, Object> displayItem=((ProductVitaminEntity)viewEvent.entity).getDisplayItem();
            if(displayItem!=null&&Boolean.FALSE.equals(displayItem.get("clickable"))) {
                return true;
            }
        }
        if (viewEvent.entity instanceof PassportPromotionEntity) {
            PassportPromotionEntity entity = (PassportPromotionEntity) viewEvent.entity;
            getPresenter().onItemClick(viewEvent.view, entity);
            return true;
        }
        // Keyword links are handled here only when the related-keyword test flag returns true;
        // otherwise a keyword entity can still match the ListItemEntity branch below if it is of
        // that type.
        if (viewEvent.entity instanceof KeywordLinkEntity && PlpABTest.isHandlingRelatedKeywordDisabled()) {
            KeywordLinkEntity keywordLinkEntity = (KeywordLinkEntity) viewEvent.entity;
            getPresenter().onKeywordOrActionClick(viewEvent.view, keywordLinkEntity, viewEvent.extra);
            return true;
        }
        // The logging data is stored on the host activity before the click is forwarded, so the
        // contribution is already in place when the presenter opens the item. setContribution does
        // nothing when the activity is not a ContributionContext.
        if (viewEvent.entity instanceof ListItemEntity) {
            ListItemEntity listItemEntity = (ListItemEntity) viewEvent.entity;
            setContribution(listItemEntity.getLoggingVO());
            getPresenter().onItemClick(viewEvent.view, listItemEntity);
            return true;
        }
        return false;
    }

    /**
     * Defaults are black for the background and LIGHT for the status bar theme. An unparsable
     * background colour also falls back to black through parseColor's second argument. A null
     * style leaves the header untouched.
     */
    private void applyHeaderStyle(@Nullable HeaderStyleVO style) {
        if (style == null) {
            return;
        }
        int headerBackgroundColor = Color.BLACK;
        if(style.getBackground() != null) {
            headerBackgroundColor = WidgetUtil.parseColor(style.getBackground(), Color.BLACK);
        }
        StatusBarTheme statusBarTheme;
        if (style.getStatusBarTheme() != null) {
            statusBarTheme = style.getStatusBarTheme();
        } else {
            statusBarTheme = StatusBarTheme.LIGHT;
        }
        productListHeader.setTitleBarBackgroundColor(headerBackgroundColor);
        productListHeader.setStatusBarStyle(headerBackgroundColor, statusBarTheme);
    }

    private void openCategory(final CategoryVO categoryVO) {
        globalDispatcherLazy.get().dispatchCategory(getContext(), categoryVO);
    }

    /**
     * Default is a light gray resource. A non-empty theme list colour overrides it, and an
     * unparsable value falls back to the gray.
     */
    private void applyListBackground(RecyclerView recyclerView) {
        ThemeInfoVO themeInfoVO = ModuleManager.get(CommonUiModule.WIDGET_DATA_STORE).getThemeInfo();
        int bgColor = WidgetUtil.getColor(getResources(), R.color.light_gray_eeeeee);
        if (themeInfoVO != null && StringUtil.isNotEmpty(themeInfoVO.getListBgColor())) {
            bgColor = WidgetUtil.parseColor(themeInfoVO.getListBgColor(), bgColor);
        }
        recyclerView.setBackgroundColor(bgColor);
    }

    private void setContribution(LoggingVO logging) {
        if (getActivity() instanceof ContributionContext) {
            ((ContributionContext) getActivity()).setContribution(logging);
        }
    }

    private void onSnackBarAction(android.view.View view) {
        openCartWithAuth();
        getPresenter().logPlpAddEvent();
    }

    private void onOptInEvent(CommonListEntity entity) {
        presenter.handleOptIn(entity);
    }

    /**
     * A new dialog is built when none exists or when the current one is already showing; otherwise
     * the hidden existing dialog is reused with the new item. Both paths show the dialog and
     * return Unit for the Kotlin caller.
     */
    private Unit showProductBottomSheet(ProductVitaminEntity item) {
        if (productBottomSheetDialog == null || productBottomSheetDialog.isShowing()) {
            productBottomSheetDialog = new ProductBottomSheetDialog.Builder(getActivity()).setEntity(item)
                    .setOnItemClickListener(this::onProductBottomSheetAction)
                    .build();
            productBottomSheetDialog.show();
            return Unit.INSTANCE;
        }
        productBottomSheetDialog.setVitaminEntity(item);
        productBottomSheetDialog.show();
        return Unit.INSTANCE;
    }


    private void setNoResultMessage(@NonNull final ListEmptyView container) {
        CharSequence noResultMassage = getPresenter().buildSearchResultText(getString(R.string.detailed_search), getResources());
        container.setNoResultMassage(noResultMassage);
    }

    /**
     * The intent carries the cart URL and FLAG_ACTIVITY_CLEAR_TOP, so an existing cart activity in
     * the task is brought forward with the activities above it finished.
     */
    private void openCartWithAuth() {
        UrlParamsBuilderProvider urlParamsBuilderProvider = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER);
        WebAuthUrlParamsBuilder webAuthUrlParamsBuilder = urlParamsBuilderProvider.create(WebAuthUrlParamsBuilder.class);
        webAuthUrlParamsBuilder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_FALSE);

        PurchaseUrlParamsBuilder purchaseUrlParamsBuilder = urlParamsBuilderProvider.createWithUrl(PurchaseUrlParamsBuilder.class, webAuthUrlParamsBuilder.build());
        purchaseUrlParamsBuilder.setTargetUrlType(PurchaseUrlParamsBuilder.TargetUrlType.CART_VIEW_WITH_CAMPAIGN);

        CartUrlParamsBuilder cartUrlParamsBuilder = urlParamsBuilderProvider.create(CartUrlParamsBuilder.class);

        CartActivityRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(cartUrlParamsBuilder.build())
                .prepare().launch(getContext());
    }

    /**
     * createPresenter calls this twice, so the load and category interactors each get their own
     * progress handler. Both hide their indicator while the filter drawer is open.
     */
    @NonNull
    private NetworkProgressHandler createProgressHandler() {
        ListPageProgressHandler progressHandler = new ListPageProgressHandler(getActivity(), false);
        progressHandler.setVisibleCondition(this::isDrawerClosed);
        return progressHandler;
    }

    /**
     * Shows the cart snackbar only when the check reports false; true means nothing is shown.
     */
    private Unit showSnackBarIfNotConfirmed(String message, String actionButton, Boolean noExistInCart) {
        if (!noExistInCart) {
            showDialogMessage(message, actionButton);
        }
        return null;
    }

    private void dispatchCategoryEvent(int position, Object extra) {
        getPresenter().selectExtraCategory(position, extra);
    }

    private void onTopSelectClicked(android.view.View view) {
        hideLoadingView();
        if (productRecyclerView != null) {
            productRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Shows the share tooltip at most as many times as the metadata's displaying count across app
     * runs, using a stored counter. For example, with a limit of 3 and a stored count of 2, the
     * tooltip shows and the count becomes 3; later calls return early. Without metadata the limit
     * is 0, so nothing is shown.
     */
    private void showShareTooltip(@NonNull SpannedToolTipVO spannedToolTipVO) {
        int displayingCountLimit = spannedToolTipVO.getMetadata() == null ? 0 : spannedToolTipVO.getMetadata().getDisplayingCount();
        int displayingCount = CoupangSharedPref.getInstance().getInt("PLP_SHARE_SHOW_COUNT", 0);

        if (displayingCount >= displayingCountLimit) {
            return;
        }

        // The counter is saved before the tooltip is drawn, so a showing counts even if it is
        // dismissed at once.
        CoupangSharedPref.getInstance().putInt("PLP_SHARE_SHOW_COUNT", ++displayingCount);

        // Missing metadata gives an empty tint string and a fade duration of 0, which are passed
        // straight to toColor and dismissAfter.
        String tooltipColor = spannedToolTipVO.getMetadata() == null ? "" : spannedToolTipVO.getMetadata().getTintColor();
        long hideTime = spannedToolTipVO.getMetadata() == null ? 0 : spannedToolTipVO.getMetadata().getFadingDuration();

        shareTooltip.setText(SpannedUtil.toSpanned(spannedToolTipVO.getDescriptions()));
        shareTooltip.setTooltipColor(WidgetUtil.toColor(tooltipColor));
        shareTooltip.setShowAnimationDuration(1);
        shareTooltip.setHideAnimationDuration(200);
        shareTooltip.setArrowPosition(TooltipV2.ArrowPosition.BOTTOM);
        // The tooltip is anchored to the share button with its arrow at the bottom, then scheduled
        // to dismiss after hideTime. The tooltip's logging payload is sent only when one is
        // present.
        shareTooltip.showOn(shareButton);
        shareTooltip.dismissAfter(hideTime);

        if (spannedToolTipVO.getLogging() != null) {
            ComponentLogFacade.log(spannedToolTipVO.getLogging());
        }
    }

    /**
     * Bolds the whole button label and colours it blue. SPAN_INCLUSIVE_EXCLUSIVE means text
     * inserted at the start would take the styling, while text appended at the end would not.
     */
    @NonNull
    private CharSequence buildHighlightedText(@NonNull String buttonText) {
        int length = buttonText.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(buttonText);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(com.telvilia.mobile.rds.elements.R.color.rds_blue_400)), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * Returns the contribution stored on the host activity, or null when the activity does not
     * implement ContributionContext. createPresenter passes it to the statistics interactor.
     */
    @Nullable
    private ContributionVO getContributionVO() {
        if (getActivity() instanceof ContributionContext) {
            return ((ContributionContext) getActivity()).getContribution();
        }
        return null;
    }

    @NonNull
    private HorizontalSectionViewScrollPositionHelper getSectionScrollHelper() {
        return sectionScrollHelper;
    }

    /**
     * Resets the presenter's list state, hides the refresh button and logs a page load. It does
     * nothing when no presenter is attached.
     */
    private void onRefreshClicked(android.view.View view) {
        if (getPresenter() != null) {
            getPresenter().resetListState();
            refreshButton.setVisibility(View.GONE);
            getPresenter().logPageLoaded();
        }
    }

    private void applyHeader(@Nullable CategoryVO categoryVO, @NonNull HeaderVO header) {
        if (header.getPlpHeaderLogo() != null) {
            productListHeader.setTitleBarCategoryVO(categoryVO);
            productListHeader.hideBackButton();
            productListHeader.setTopLogoImage(header.getPlpHeaderLogo().getImage());
        }

        productListHeader.setTitleBarCategoryVO(categoryVO);
        productListHeader.showTitleBar();
        productListHeader.hideTitleBar();

        if (header.getPlpHeaderBack() != null) {
            HeaderEntryVO backEntry = header.getPlpHeaderBack();
            if (backEntry != null && backEntry.getImage() != null) {
                productListHeader.setBackButtonImage(backEntry.getImage());
            }
        }
        applyHeaderStyle(header.getStyle());
    }

    @Override
    public void showEmptyDisplay(@NonNull EmptyDisplayVO vo) {
        showEmptyDisplay2(vo);
    }

    /**
     * Returns early when the fragment has no activity or when the header builds no tab. Otherwise
     * it wires subcategory and tab selection to the presenter and passes the current event sender
     * to the tab. It then clears the search bar and tab-menu category by passing null and resets
     * the header.
     */
    @Override
    public void showCategoryTabs(@Nullable String title, @Nullable final List<CategoryTabVO> tabs, @Nullable CategoryColorSetVO headerColorSet) {
        if (getActivity() == null) {
            return;
        }
        categoryTab = productListHeader.createCategoryTab(title, tabs, headerColorSet);
        if (categoryTab == null) {
            return;
        }
        productListHeader.setOnTopLogoClickedListener(topLogoClickListener);
        categoryTab.setOnCategoryListener(new CategoryTabCommon.OnCategoryListener() {
            @Override
            public void onSubCategorySelected(int position) {
                getPresenter().selectSubCategory(position);
            }

            @Override
            public void onCategoryTabSelected(int position) {
                getPresenter().selectCategoryTab(position);
            }
        });
        categoryTab.setViewEventSender(viewEventSender);

        showSearchBar(null);
        showCategoryInfo(null);
        hideLoadingView();
    }

    @Override
    public void setHeaderAlpha(float alpha) {
        productRecyclerView.setAlpha(alpha);
    }

    @Override
    public void appendListItem(@NonNull CommonListEntity entity) {
        listAdapter.updateEntity(entity);
    }

    /**
     * The count is offset by the header rows and passed to notifyItemRemoved as an adapter
     * position; the adapter's entity list itself is not changed here.
     */
    @Override
    public void setColumnCount(int count) {
        if (listAdapter != null) {
            listAdapter.notifyItemRemoved(count + listAdapter.getHeaderCount());
        }
    }

    @Override
    public void showCategory(@Nullable CategoryVO categoryVO) {
        if (PlpABTest.isCategoryHeaderMvpMigrationEnabled() && categoryHeader != null) {
            categoryHeader.bindCategoryHeader(categoryVO, this);
        }
    }

    @Override
    public void showCategoryHeader(@NonNull CategoryVO categoryVO) {
        if (getActivity() != null) {
            CategoryProductListRemoteIntentBuilder.create().category(categoryVO).start(getActivity());
        }
    }

    /**
     * Prefers the category tab's selected index, then the category header's when the header flag
     * is on. It returns -1 when neither exists.
     */
    @Override
    public int getScrollPosition() {
        if (categoryTab != null) {
            return categoryTab.getSelectedIndex();
        } else if (PlpABTest.isCategoryHeaderMvpMigrationEnabled() && categoryHeader != null) {
            return categoryHeader.getSelectedIndex();
        }

        return -1;
    }

    @Override
    public void showSearchBar(@Nullable SearchBarVO searchBarVO) {
        productListHeader.setSearchBar(searchBarVO);
    }

    @Override
    public void showCategoryInfo(@Nullable CategoryVO categoryVO) {
        tabMenu.setSubCategoryVO(categoryVO);
    }

    @Override
    public void showProductList(@NonNull List<CommonListEntity> products) {
        getPresenter().setListLoaded(true);
        listAdapter.setEntities(products);
    }

    /**
     * Does nothing without a share button. A static icon with a non-empty URL takes priority over
     * the GIF icon. Either icon sizes the button from its dp width and height converted to pixels,
     * and the GIF is also decoded at that size. The tooltip is shown whenever one is present,
     * whichever icon applies.
     */
    @Override
    public void showShareInfo(@NonNull ShareInfoVO shareInfo) {
        if (shareButton == null) {
            return;
        }
        shareButton.setVisibility(View.VISIBLE);
        ImageVO iconImage = shareInfo.getIconImage();
        ImageVO iconGifImage = shareInfo.getIconGifImage();

        // When neither icon has a URL, the button is still made visible but keeps whatever
        // drawable it already had.
        if (iconImage != null && StringUtil.isNotEmpty(iconImage.getUrl())) {
            WidgetUtil.setSize(shareButton, Dp.toPx(shareButton.getContext(), iconImage.getWidth()),
                    Dp.toPx(shareButton.getContext(), iconImage.getHeight()));
            ImageLoader.get().load(iconImage.getUrl()).applyDefaultOptions().into(shareButton);
        } else if (iconGifImage != null && StringUtil.isNotEmpty(iconGifImage.getUrl())) {
            WidgetUtil.setSize(shareButton, Dp.toPx(shareButton.getContext(), iconGifImage.getWidth()),
                    Dp.toPx(shareButton.getContext(), iconGifImage.getHeight()));

            ImageLoader.get().load(iconGifImage.getUrl())
                    .resize(Dp.toPx(shareButton.getContext(), iconGifImage.getWidth()),
                            Dp.toPx(shareButton.getContext(), iconGifImage.getHeight()))
                    .applyDefaultOptions().asGif().intoWithListener(shareButton, this::onShareGifReady);
        }

        SpannedToolTipVO toolTipVO = shareInfo.getTooltip();
        if (toolTipVO != null) {
            showShareTooltip(toolTipVO);
        }
    }

    @Override
    public void showResultCount(int count) {
        scrollToPosition(count, true);
    }

    @Override
    public void onTabSelectedGoHome(@Nullable CategoryTabVO categoryTabVO, boolean fromSwipe) {
        getPresenter().applyCategoryTab(categoryTabVO, fromSwipe);
    }

    @Override
    public void onBackPressed() {
        showCategoryInfo(null);
        hideLoadingView();
    }

    @Override
    public void hideProgress() {
        productRecyclerView.smoothScrollBy(0, Integer.MAX_VALUE);
    }

    @Override
    public void showTitle(@Nullable String title) {
        Toast.makeText(getContext(), title, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resetList() {
        shareTooltip.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
    }

    /**
     * Appends the request code as a query parameter and hands the URL to the scheme handler. For
     * example, a sort URL with code 7 ends in requestCode=7, joined by whichever separator UrlUtil
     * picks for that URL. A null URL is ignored.
     */
    @Override
    public void showSortOption(@Nullable String sortUrl, int code) {
        if (sortUrl == null) {
            return;
        }
        sortUrl += UrlUtil.getQuerySeparator(sortUrl) + "requestCode=" + code;
        schemeHandlerLazy.get().handle(getActivity(), sortUrl);
    }

    @Override
    public void onCategoryVisibilityChanged(boolean isVisible) {
        getPresenter().showHeaderLogo(isVisible);
    }

    @Override
    public void showErrorMessage(@NonNull String checkoutData) {
        PurchaseRemoteIntentBuilder.create().checkoutData(checkoutData).title(getString(R.string.title_text_14)).purchaseType("direct").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(getActivity());
    }

    /**
     * With the header flag on and a category header present, the header builds the sort and filter
     * dropdown itself. Otherwise the product list header creates one and gets the same listeners.
     * In both cases sort changes go to applyPairFilter, and category picks go to
     * selectExtraCategory through one of the two identical dispatch methods.
     */
    @Override
    public void showFilters(@NonNull PlpType plpType, @Nullable List<Filter> filters, @Nullable List<? extends BaseCategoryVO> filterOptions,
                            int cid, @Nullable String filterTitle) {
        if (PlpABTest.isCategoryHeaderMvpMigrationEnabled() && categoryHeader != null) {
            categoryHeader.showSortFilterDropDown(plpType, filters, filterOptions, cid, filterTitle, new CategoryDropDownSortCommon.OnChangeListener() {
                @Override
                public boolean onSortChanged(@Nullable NameValuePair pair) {
                    return getPresenter().applyPairFilter(pair);
                }

                @Override
                public void onSubElementSelected(@Nullable CategoryDropDownSortCommon.SubElement element) {

                }
            }, this::dispatchCategoryEvent);
        } else {
            CategoryDropDownSortCommon categoryDropDownSort = productListHeader.createDropDownSort(plpType, filters, filterOptions, cid, filterTitle);
            categoryDropDownSort.setOnChangeListener(new CategoryDropDownSortCommon.OnChangeListener() {
                @Override
                public boolean onSortChanged(@Nullable NameValuePair pair) {
                    return getPresenter().applyPairFilter(pair);
                }

                @Override
                public void onSubElementSelected(@Nullable CategoryDropDownSortCommon.SubElement element) {

                }
            });
            categoryDropDownSort.setOnCategoryListener(this::dispatchFilterEvent);
        }

        hideLoadingView();
    }

    /**
     * Runs the cart check only while the activity exists and is not finishing. The result is
     * delivered to handleCartCheckResult together with the original message and button text.
     */
    @Override
    public void showSearchInfo(@Nullable String itemId, @NonNull final String message, @NonNull final String actionButton) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            ModuleManager.get(SdpModule.SDP_MODEL_PROVIDER).getSdpModel().checkCart(getActivity(), itemId,
                    result -> handleCartCheckResult(message, actionButton, result));
        }
    }

    @Override
    public void showMessageBox(@Nullable MessageBoxVO messageBoxVO) {
        if (PlpABTest.isCategoryHeaderMvpMigrationEnabled() && categoryHeader != null) {

            categoryHeader.setMessageBox(messageBoxVO);
        } else {
            productListHeader.setHeaderMessageBox(messageBoxVO);
        }
        hideLoadingView();
    }

    @Override
    public void showProgress() {
        listAdapter.removeFooter(emptyFooterFactory, false);
    }

    @Override
    public void onHomeCategoryClicked() {
        hideLoadingView();
    }

    @Override
    public void showSubtitle(@Nullable SpannableString subTitle) {
        refreshButton.setText(subTitle);
    }

    @Override
    public void setBottomButtonVisibility(boolean isTracking, int scrollOffset) {
        if (bottomLayoutContainer != null) {
            TopButtonUtil.updateTopButton(bottomLayoutContainer.findViewById(com.telvilia.mobile.domain.plp.R.id.bottom_btn_layout), 0, isTracking, scrollOffset);
        }
    }

    @Override
    public void resetScroll() {
        sectionScrollHelper.clear();
    }

    /**
     * Creates and attaches the presenter, then binds the filter shortcuts. createPresenter builds
     * the filter controller, so the binding must come after it. It then triggers the first load,
     * and also the category navigation load unless the header flag is on, matching
     * onActivityCreated.
     */
    public void initPresenter() {
        setPresenter(createPresenter());
        bindFilterShortcuts();
        getPresenter().attachView(this);
        getPresenter().reloadWithCurrentUrl();
        if (!PlpABTest.isCategoryHeaderMvpMigrationEnabled()) {
            getPresenter().loadCategoryNavigationFromSection();
        }
    }

    @Override
    public void setLoadStatus(@NonNull ListEmptyView.LoadStatus status) {
        showLoadStatus(status);
    }

    /**
     * The error path shows a confirm dialog, using a default string when the message is null or
     * empty; the confirm button only dismisses it. The non-error path ignores the message and
     * shows the fixed add-to-cart error string in a snackbar anchored to the tab menu.
     */
    @Override
    public void showTitleText(@Nullable String message, boolean isErrorMessage) {
        if (isErrorMessage) {
            if (!StringUtil.isNotEmpty(message)) {
                message = getResources().getString(R.string.title_duplicate_product_in_cart);
            }
            ViewGroup failContainer = (ViewGroup) getLayoutInflater().inflate(R.layout.common_dialog_confirm, null, false);
            ((TextView) failContainer.findViewById(R.id.text_message)).setText(message);
            Dialog dialog = CommonDialog.create(getActivity(), failContainer);
            if (dialog != null) {
                dialog.show();
                failContainer.findViewById(R.id.button_confirm).setOnClickListener(v -> dialog.dismiss());
            }
        } else {
            SnackBar
                    .Companion.make(coordinatorContainer, tabMenu)
                    .setBehavior(new SnackBarBehavior())
                    .setMessage(getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup_error))
                    .show();
        }
    }

    /**
     * Moves the floating buttons by the negative transition distance over 200 ms and fades the
     * top-select view in when the animation starts. translationYBy is relative, so each call moves
     * the container again. The presenter's filter-visible flag is true while the animation runs
     * and false once it ends.
     */
    @Override
    public void hideTabs() {
        this.floatingButtonsContainer.animate()
                .setDuration(200)
                .translationYBy(-floatingButtonsTransition)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        presenter.setFilterVisible(false);
                    }

                    @Override
                    public void onAnimationStart(final Animator animation) {
                        super.onAnimationStart(animation);
                        presenter.setFilterVisible(true);
                    }
                })
                .withStartAction(this::showTopSelectView)
                .start();
    }

    @Override
    public void setTabPosition(final int tabPosition) {
        if (categoryTab != null) {
            categoryTab.selectTab(tabPosition);
        } else if (PlpABTest.isCategoryHeaderMvpMigrationEnabled() && categoryHeader != null) {
            categoryHeader.refreshCategoryHeader();
        }
    }

    @Override
    public void refreshList() {
        refreshButton.setVisibility(View.GONE);
    }

    /**
     * Rebinds one row rather than scrolling: the position is shifted past the header rows and
     * notified with a non-null payload, so RecyclerView can update the existing holder in place.
     */
    @Override
    public void scrollToPosition(final int position) {
        if (listAdapter == null) {
            return;
        }

        // RecyclerView rejects adapter change notifications while it is computing layout. In that
        // case the call is posted and retried once layout has finished.
        if (productRecyclerView != null && productRecyclerView.isComputingLayout()) {
            productRecyclerView.post(() -> notifyItemChangedDeferred(position));
        } else {
            listAdapter.notifyItemChanged(position + listAdapter.getHeaderCount(), new Object());
        }
    }

    /**
     * Sets a logging opt-in handler as the delegate and starts the opt-in request. When the
     * request calls back, requestOptIn removes the entity from the presenter's list.
     */
    @Override
    public void insertListItem(CommonListEntity entity) {
        final LoggableOptInHandler loggableOptInHandler = new LoggableOptInHandler(null, pushBehavior);
        optInHandler.setDelegate(loggableOptInHandler);
        optInHandler.requestOptIn(getActivity(), () -> requestOptIn(entity));
    }

    @Override
    public void onSubCategoryShown(@NonNull CategoryTabVO categoryTabVO, boolean fromSwipe) {
        getPresenter().applyCategoryTabAndReset(categoryTabVO, fromSwipe);
    }

    @Override
    public void onSearchBarCategoryUpdated(@Nullable CategoryTabVO categoryTabVO, @Nullable CategoryVO categoryVO, boolean fromSwipe) {
        getPresenter().applyCategoryTabWithVO(categoryTabVO, categoryVO, fromSwipe);
    }

    @Override
    public void finish() {
        requireActivity().finish();
    }

    @Override
    public void clearFilters() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.common_view_slide_in_from_bottom);
        animation.setDuration(300);
        animation.setStartOffset(750);
        refreshButton.setVisibility(View.VISIBLE);
        refreshButton.startAnimation(animation);
    }

    /**
     * The share controller is created once and reset before each use. Any earlier dialog is
     * dismissed and replaced, so only one share sheet is open at a time.
     */
    @Override
    public void showShareDialog(@NonNull ShareVO shareVO) {
        if (shareController == null) {
            shareController = new ShareController(this);
        }

        shareController.reset();
        shareController.setShareVO(shareVO);
        if (detailShareDialog != null) {
            detailShareDialog.dismiss();
            detailShareDialog = null;
        }
        detailShareDialog = new DetailShareDialog(getActivity(), com.telvilia.mobile.domain.plp.R.style.BottomSheetDialog);
        detailShareDialog.setShareController(shareController);
        detailShareDialog.setNoticeMessage(shareVO.getNoticeMessage());
        detailShareDialog.setOptions(shareVO.getOptions());
        detailShareDialog.show();
    }

    /**
     * Dismisses a popup that is still showing before building the new one. Without a context,
     * nothing is shown and the dismissed popup stays referenced.
     */
    @Override
    public void showWarning(String message) {
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }

        Context context = getContext();
        if (context != null) {
            popupDialog = Popup.builder(context)
                    .setMessage(message)
                    .addButton(DialogButtonInfo.create(getResources().getString(R.string.str_identify), DialogButtonStyle.TEXT_PRIMARY, (dialog, which) -> dialog.dismiss()))
                    .build();
            popupDialog.show();
        }
    }

    @Override
    public void updateCategoryTabs(@Nullable List<CategoryTabVO> categoryTabs) {
        productListHeader.clearHeader();
        productListHeader.setCategoryTabs(categoryTabs);

        hideLoadingView();
    }

    /**
     * Opens the product detail screen for a banner. Values missing from the extra DTO default to
     * null, except highQuality, which defaults to true. The vendor item id and same-day flag come
     * from the item itself, and the filter query is built from the DTO's attribute facets, or
     * empty.
     */
    @Override
    public void showBanner(@NonNull ProductBannerEntity item, @Nullable ExtraDTO extraDTO) {
        DisplayItemData displayItemData = new DisplayItemData(item);
        // This must run before the reads below, because it copies the item's source type and
        // search id into the DTO that supplies searchSourceType and searchId.
        applySearchInfo(extraDTO, displayItemData);

        String categoryId = extraDTO != null ? extraDTO.getCategoryId() : null;
        String promotionId = extraDTO != null ? extraDTO.getPromotionId() : null;
        List attrFacetFilterList = extraDTO != null ? extraDTO.getAttrFacetFilterList() : null;
        android.view.View view = extraDTO != null ? extraDTO.getClickedView() : null;

        String searchSourceType = extraDTO != null ? extraDTO.getSourceType() : null;
        String searchCampaignId = extraDTO != null ? extraDTO.getCampaignId() : null;
        boolean isHighQuality = extraDTO == null || extraDTO.isHighQuality();
        String searchId = extraDTO != null ? extraDTO.getSearchId() : null;

        String selectedFilters = extraDTO != null ? extraDTO.getSelectedFilters() : null;
        String searchVendorItemId = displayItemData.getVendorItemId();
        String filterQuery = StringUtil.emptyIfNull(FilterQueryStringUtil.buildQueryString(attrFacetFilterList));
        boolean isSdd = displayItemData.isSdd();

        // Nothing is launched when the banner has no display item map, because the detail intent
        // is built from that map.
        if (item.getDisplayItem() != null) {
            SdpRemoteIntentBuilder.fromMap(item.getDisplayItem()).categoryId(categoryId)
                    .clickedView(view)
                    .filterQuery(filterQuery)
                    .vendorItemId(searchVendorItemId)
                    .highQuality(isHighQuality)
                    .sourceType(searchSourceType)
                    .promotionId(promotionId)
                    .campaignId(searchCampaignId)
                    .searchId(searchId)
                    .selectedFilters(selectedFilters)
                    .sdd(isSdd)
                    .start(getActivity());
        }
    }

    @Override
    public void setSelectedTab(int tabPosition) {
        scrollToPosition(tabPosition, false);
    }

    /**
     * Only a bottom sheet that is currently showing is re-laid out and dismissed; a hidden or
     * missing sheet is left alone.
     */
    @Override
    public void hideSortBar() {
        if (productBottomSheetDialog == null) {
            return;
        }

        if (productBottomSheetDialog.isShowing()) {
            productBottomSheetDialog.applyLayout();
            productBottomSheetDialog.dismiss();
        }
    }

    /**
     * The snackbar is anchored to the tab menu and gets an action only for a non-empty button
     * label; tapping that action opens the cart and logs an add event. Each call also adds an
     * attach listener to the coordinator that forwards attach and detach to the tab menu, and logs
     * the V2 add event.
     */
    @Override
    public void showDialogMessage(@NonNull String message, @NonNull String buttonText) {
        com.telvilia.mobile.rds.units.SnackBar snackBar = SnackBar
                .Companion.make(coordinatorContainer, tabMenu)
                .setBehavior(new SnackBarBehavior())
                .setMessage(message);
        if (StringUtil.isNotEmpty(buttonText)) {
            snackBar.setAction(buildHighlightedText(buttonText), this::onSnackBarAction);
        }
        snackBar.show();
        coordinatorContainer.addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(android.view.View view) {
                tabMenu.onViewAttachedToWindow(view);
            }

            @Override
            public void onViewDetachedFromWindow(android.view.View view) {
                tabMenu.onViewDetachedFromWindow(view);
            }
        });
        getPresenter().logPlpAddEventV2();
    }

    @Override
    public void hideLoadingBar() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the adapter's page type from the model's category type, initializes the presenter and
     * gives it a generated id as the search keyword. It then starts the first load, plus category
     * navigation when the header flag is off. Finally it starts watching for the first rendered
     * rows to finish latency tracking.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (listAdapter != null) {
            listAdapter.setPageType(getPresenter().getModel().getCategoryType());
        }

        getPresenter().initialize();
        getPresenter().setSearchKeyword(IdGenerator.generate(getContext()));
        getPresenter().reloadWithCurrentUrl();
        if (!PlpABTest.isCategoryHeaderMvpMigrationEnabled()) {
            getPresenter().loadCategoryNavigationFromSection();
        }
        observeLayoutReady();
    }

    /**
     * Any other request code is left to the superclass. Cancellation reports false. Success
     * reports the isAccepted value from the JSON in the data extra. Any parsing or type failure
     * also reports false. A success without data or without the key reports nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the notification opt-in request
        if (requestCode == 562) {
            if (resultCode == Activity.RESULT_CANCELED) {
                presenter.onOptInResult(false);
                return;
            }
            try {
                if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("data") != null) {
                    final JsonObject optinResult = new JsonParser().parse(data.getStringExtra("data")).getAsJsonObject();
                    //noinspection ConstantConditions
                    if (optinResult != null && optinResult.has("isAccepted")) {
                        boolean isAccept = optinResult.get("isAccepted").getAsBoolean();
                        presenter.onOptInResult(isAccept);
                    }
                }
            } catch (final Exception e) {
                presenter.onOptInResult(false);
            }
        }
    }

    /**
     * Inflates the v2 layout with a CategoryHeaderView when the header flag is on, or the older
     * layout otherwise. Views are then looked up, click listeners set, and the tab menu, list,
     * drawer, filter bindings and impression logging set up in that order. Web events are
     * registered only if a presenter already exists.
     */
    @Override
    public android.view.View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        android.view.View view;
        if (PlpABTest.isCategoryHeaderMvpMigrationEnabled()) {
            view = inflater.inflate(com.telvilia.mobile.domain.plp.R.layout.fragment_product_list_v2, container, false);
            categoryHeader = view.findViewById(com.telvilia.mobile.domain.plp.R.id.header_view);
            categoryHeader.setLatencyInteractor(latencyTrackerInteractor);

            // In v2 the dummy header keeps productListHeader non-null, so the many calls on it
            // elsewhere still have an object to act on.
            productListHeader = new DummyCategoryHeaderView();
        } else {
            view = inflater.inflate(com.telvilia.mobile.domain.plp.R.layout.fragment_product_list, container, false);
            productListHeader = view.findViewById(com.telvilia.mobile.domain.plp.R.id.header_view);
        }
        drawerLayout = view.findViewById(com.telvilia.mobile.domain.plp.R.id.drawer_layout);
        drawerContainer = view.findViewById(com.telvilia.mobile.domain.plp.R.id.layout_drawer);
        productRecyclerView = view.findViewById(com.telvilia.mobile.domain.plp.R.id.product_list);
        stickyFilterShortcutView = view.findViewById(com.telvilia.mobile.domain.plp.R.id.sticky_filter_shortcut);
        bottomLayoutContainer = view.findViewById(com.telvilia.mobile.domain.plp.R.id.bottom_layout_container);
        coordinatorContainer = view.findViewById(com.telvilia.mobile.domain.plp.R.id.coordinator_container);
        tabMenu = view.findViewById(com.telvilia.mobile.domain.plp.R.id.tab_menu);
        topSelectView = view.findViewById(com.telvilia.mobile.domain.plp.R.id.top_select_view);
        refreshButton = view.findViewById(com.telvilia.mobile.domain.plp.R.id.refresh_button);
        shareTooltip = view.findViewById(com.telvilia.mobile.domain.plp.R.id.share_tooltip);
        shareButton = view.findViewById(com.telvilia.mobile.domain.plp.R.id.share_button);
        floatingButtonsContainer = view.findViewById(com.telvilia.mobile.domain.plp.R.id.floating_buttons_container);
        // Read once per created view; hideTabs and hideSearchHeader move the floating buttons by
        // this distance.
        floatingButtonsTransition = getResources().getDimension(com.telvilia.mobile.domain.plp.R.dimen.floating_buttons_container_transition);

        topSelectView.setOnClickListener(this::onTopSelectClicked);
        refreshButton.setOnClickListener(this::onRefreshClicked);
        shareButton.setOnClickListener(this::onShareClicked);

        // setupRecyclerView creates stickyFilterController and the adapter that later steps use.
        // bindFilterShortcuts needs the sticky view found above and the filter controller from
        // createPresenter.
        setupTabMenu();
        setupRecyclerView();
        lockDrawer();
        bindFilterShortcuts();
        startImpressionLogging();
        if (getPresenter() != null) {
            getPresenter().registerWebEvents();
        }
        return view;
    }

    /**
     * The presenter is destroyed before the superclass teardown, while the fragment is still
     * intact for any last view calls.
     */
    @Override
    public void onDestroy() {
        getPresenter().destroy();
        super.onDestroy();
    }

    /**
     * Unregisters the web events that onCreateView registered and clears the shared section scroll
     * positions before detaching.
     */
    @Override
    public void onDetach() {
        if (getPresenter() != null) {
            getPresenter().unregisterWebEvents();
        }
        resetScroll();
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();

        getPresenter().pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        getPresenter().onResume();
    }

    @Override
    public void onStop() {
        getPresenter().onStop();
        super.onStop();
    }

    @Override
    public void replaceListItem(@NonNull CommonListEntity entity) {
        if (listAdapter != null) {
            listAdapter.updateEntity(entity);
        }
    }

    @Override
    public void showCategoryName(@Nullable String title, @Nullable CategoryVO category) {
        getPresenter().setSourceTag(title);

        if (PlpABTest.isCategoryHeaderMvpMigrationEnabled() && categoryHeader != null) {
            categoryHeader.setCategoryTitle(title, category);
            return;
        }

        HeaderVO header = category == null ? null : category.getHeader();
        productListHeader.setTitle(title, false);

        if (header != null) {
            applyHeader(category, header);
        }
    }

    @Override
    public void showEndOfList() {
        if (PlpABTest.isCategoryHeaderMvpMigrationEnabled() && categoryHeader != null) {
            categoryHeader.refreshCategoryHeader();
        } else {
            productListHeader.showBackButton();
        }
    }

    @Override
    public void hideSearchHeader() {
        this.floatingButtonsContainer.animate()
                .setDuration(200)
                .translationYBy(floatingButtonsTransition)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        presenter.setFilterVisible(false);
                    }

                    @Override
                    public void onAnimationStart(final Animator animation) {
                        super.onAnimationStart(animation);
                        presenter.setFilterVisible(true);
                    }
                })
                .withStartAction(this::hideTopSelectView)
                .start();
    }

    @Override
    public void onTabReselected(@NonNull CategoryTabVO categoryTabVO) {
        getPresenter().applyCategoryChange(categoryTabVO);
    }

    @Override
    public void stopScroll() {
        productRecyclerView.stopScroll();
    }

    @Override
    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @Override
    public void onCategoryRefreshed() {
        getPresenter().clearCategory();
    }

    /**
     * Only true has an effect: the filter-empty footer replaces any current footer and the list
     * jumps to its last row, which is that footer. False leaves the list as it is.
     */
    @Override
    public void setRefreshEnabled(boolean isEmpty) {
        if (isEmpty) {
            listAdapter.removeFooter(emptyFooterFactory, false);
            emptyFooterFactory.setOnBindEmptyView(this::showFilterEmptyView);
            listAdapter.addFooter(emptyFooterFactory, true);
            gridLayoutManager.scrollToPositionWithOffset(listAdapter.getItemCount() - 1, 0);
        }
    }

    /**
     * Back and clear close the end drawer if it is open, and otherwise go to the presenter; both
     * count as handled. Other key codes return false.
     */
    @Override
    public boolean handleBackKey(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_CLEAR) {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END);
                return true;
            }
            presenter.onBackKeyPressed();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Resets the header, clears category header tabs when the header flag is on, and hides the
     * sticky shortcut bar. Each step is skipped when its object is missing.
     */
    @Override
    public void hideLoadingView() {
        if (productListHeader != null) {
            productListHeader.resetHeader();
        }

        if (PlpABTest.isCategoryHeaderMvpMigrationEnabled() && categoryHeader != null) {
            categoryHeader.clearCategoryTabs();
        }
        if (stickyFilterController != null) {
            stickyFilterController.hide();
        }
    }

    /**
     * Shows a progress dialog that cannot be dismissed by an outside tap, unless one is already
     * showing. dismissDialog cancels it and clears the reference so a later call creates a new
     * one.
     */
    @Override
    public void hideTopButton() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }

        progressDialog = new ProgressBarDialog(getContext());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Reads the section, category and list type from the activity's intent extras, then resolves
     * shared services from ModuleManager. It creates the interactors that the view also holds
     * (filter controller, latency tracker, statistics) and builds the presenter from all of them.
     * The long constructor argument list is positional, so its order must match the presenter's
     * constructor.
     */
    @Override
    @NonNull
    public ProductListRedesignPresenter createPresenter() {
        IntentProductListData data = new IntentProductListData();
        Intent intent = requireActivity().getIntent();
        data.setSection((SectionVO) intent.getSerializableExtra("section_vo"));
        data.setCategory((CategoryVO) intent.getSerializableExtra("category"));
        data.setPlpType((PlpType) intent.getSerializableExtra("plp_type"));
        data.setTitle(intent.getStringExtra("filters"));
        data.setUrl(requireContext().getClass().getSimpleName());

        ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);
        ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        CoupangNetwork network = ModuleManager.get(CommonModule.NETWORK);
        ViewInteractorGlue viewInteractorGlue = ModuleManager.get(CommonUiModule.VIEW_INTERACTOR_GLUE);
        CartDataStore cartDataStore = ModuleManager.get(CartModule.CART_MODEL_PROVIDER).getCartDataStore();
        CartHandler cartHandler = ModuleManager.get(CartModule.CART_MODEL_PROVIDER).getCartHandler();

        // With this test flag on, an existing filter controller is kept, so shortcut bars bound in
        // onCreateView stay attached to the controller the presenter receives. With the flag off,
        // a new controller replaces it every time.
        if (PlpABTest.isFixDuplicatedFilterShortcutEnabled()) {
            if (filterViewController == null) {
                initFilterViewController();
            }
        } else {
            initFilterViewController();
        }

        // These two fields are shared with view code: categoryHeader and observeLayoutReady use
        // the latency tracker, and the list's TrackingEventHandler uses the statistics interactor.
        latencyTrackerInteractor = new ProductListLatencyInteractor();
        statisticsInteractor = new ProductListStatisticsInteractor(referrerStore, viewInteractorGlue, getContributionVO());
        AffiliateMarketingInterface affiliateMarketingInterface = ModuleManager.get(ShareModule.SHARE_MODEL_PROVIDER)
                .getAffiliateMarketing(new NetworkProgressHandler<>(getActivity(), R.string.str_loading, false));
        FindSimilarProductsAddToCartChecker fspAddCartChecker = ModuleManager.get(PlpModule.FSP_ADD_TO_CART_CHECKER);

        return new ProductListRedesignPresenter(data, resourceWrapper, new ProductListLoadInteractor(createProgressHandler(), deviceUser), new ProductListFilterInteractor(),
                new ProductCategoryInteractor(createProgressHandler(), deviceUser), latencyTrackerInteractor, network, new PlpIntentDispatcher(requireActivity()),
                new LazyProductListLoadInteractor(), new LazyProductPageListLoadInteractor(), statisticsInteractor, new ProductListImpressionInteractor(new PlpImpressionLogger(getActivity())),
                new AdFeedbackSurveyInfoInteractor(), new HorizontalWidgetImpressionHandler(), filterViewController, referrerStore, cartDataStore,
                new OptInRequestUriAdapter(optInData), new AddCartFromListUseCase(cartDataStore, new ProductListAddCartInteractor(), cartHandler,
                new StringResourceProviderImpl(requireContext()), new AppSchedulerProvider()), affiliateMarketingInterface,
                new FindSimilarProductUseCase(ModuleManager.get(SearchModule.SEARCH_MODEL_FACTORY).createSearchModel(), fspAddCartChecker, new AppSchedulerProvider()), fspAddCartChecker);
    }

    @Override
    public void setCategoryNavigation(CategoryVO categoryVO) {
        tabMenu.setCategoryVO(categoryVO);
        tabMenu.setAvailableInCategorySearch(categoryVO != null);
    }

    @Override
    public void openScheme(String landingUrl) {
        schemeHandlerLazy.get().handle(getContext(), landingUrl);
    }

    @Override
    public void showSurvey(@NonNull SponsoredPropertiesVO sponsoredProperties,
                           @NonNull SurveyInfoModuleEntityVO surveyInfoModuleEntity,
                           @Nullable String adProductId,
                           @Nullable String adVendorItemId) {
        Intent intent = new Intent(getContext(), AdFeedbackDialogActivity.class);
        intent.putExtra("sponsoredProperties", sponsoredProperties);
        intent.putExtra("surveyInfoModuleEntity", surveyInfoModuleEntity);
        intent.putExtra("adProductId", adProductId);
        intent.putExtra("adVendorItemId", adVendorItemId);
        startActivity(intent);
    }

    /**
     * Returns early once the fragment is no longer attached to an activity. Example: with one
     * header row and filterCount 4, an insert is notified at adapter position 5 and the scroll
     * target is 4, or 3 if row 3 is the shortcut bar. The target is placed FSP_HEIGHT dp above the
     * top edge.
     */
    @Override
    public void setFilterCount(int filterCount) {
        if (!isAdded() || isDetached() || getActivity() == null) {
            return;
        }

        listAdapter.notifyItemInserted(listAdapter.getHeaderCount() + filterCount);

        if (stickyFilterController != null) {
            stickyFilterController.hide();
        }
        int adjustedListPosition = adjustScrollPosition(filterCount - 1 + listAdapter.getHeaderCount());
        gridLayoutManager.scrollToPositionWithOffset(adjustedListPosition, -Dp.toPx(requireContext(), FSP_HEIGHT));
    }

    @Override
    public void showDummyList(@Nullable DummyEntity dummyEntity, @Nullable List<CommonListEntity> displayItems) {
        if (stickyFilterController != null) {
            stickyFilterController.setEntries(displayItems);
        }
        hideLoadingView();
    }

    /**
     * Exports the shared section scroll helper and a category search helper, which opens
     * categories through the global dispatcher, to the activity's module container for other
     * components to look up.
     */
    @Override
    public void setupModules() {
        ActivityModuleContainer container = FragmentActivityModuleExtKt.getActivityModuleContainer(this);
        ActivityModuleExporter exporter = new ActivityModuleExporter(this, container);
        exporter.registerProvider(HorizontalSectionViewScrollPositionHelper.class, this::getSectionScrollHelper);
        exporter.registerProvider(CategorySearchHelper.class, this::createCategorySearchHelper);
    }

    /**
     * Callback for the SDP cart check in showSearchInfo. It returns null where a Kotlin Unit is
     * expected.
     */
    public Unit handleCartCheckResult(String message, String actionButton, Boolean noExistInCart) {
        showSnackBarIfNotConfirmed(message, actionButton, noExistInCart);
        return null;
    }

    /**
     * Reports the visible range to the presenter on every scroll. The second argument is last
     * minus first, for example 5 when positions 4 to 9 are visible. When the merchandising
     * impression flag is on and the last visible row's view is a GridListItemTopInformer, the
     * presenter also updates that informer with the row's entity.
     */
    @NonNull
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
            int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
            int firstCompletelyVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            // The positions passed here are adapter positions and include header rows, unlike the
            // entity positions used by scrollToPosition.
            getPresenter().onScrolled(firstVisibleItemPosition, lastVisibleItemPosition - firstVisibleItemPosition, firstCompletelyVisibleItemPosition);
            if (PlpABTest.isMerchandisingListImpressionEnabled()) {
                RecyclerView.ViewHolder lastViewHolder = recyclerView.findViewHolderForAdapterPosition(lastVisibleItemPosition);
                if (lastViewHolder != null && lastViewHolder.itemView instanceof GridListItemTopInformer) {
                    getPresenter().updateTopInformer((GridListItemTopInformer) lastViewHolder.itemView, listAdapter.getEntity(lastVisibleItemPosition));
                }
            }
        }

        @Override public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
        }
    };
}
