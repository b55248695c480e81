/*
 * Shows a paginated shopping-cart list with a bottom purchase bar, and acts as the passive view of
 * CartPaginationPresenter. Lifecycle callbacks, scroll and drag events, and throttled clicks are
 * forwarded to the presenter, which calls back through the view methods to fill the list, switch
 * the price bar, and open popups, snack bars and other screens. The wardrobe flag comes from the
 * fragment arguments and decides the interactor mode, the purchase-bar margin and the checkout
 * title. Views are bound in onCreateView before setupRecyclerView wires the adapter, layout
 * manager and listeners. The empty, error and wardrobe status views share one status container,
 * and showing one of them hides the others.
 */
package com.telvilia.mobile.domain.cart.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.RdsFixDialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.TextAttributeWithImagesVO;
import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.util.IdGenerator;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog;
import com.telvilia.mobile.commonui.widget.list.item.TextAttributeWithImagesView;
import com.telvilia.mobile.commonui.widget.list.item.TextAttributeWithImagesViewV2;
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.AdFeedbackDialogActivity;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.AdFeedbackSurveyInfoInteractor;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.business.limit.model.CartPopupData;
import com.telvilia.mobile.domain.cart.business.limit.model.CartSystemAlertButton;
import com.telvilia.mobile.domain.cart.business.limit.util.CartLimitExplanationExtensionKt;
import com.telvilia.mobile.domain.cart.business.limit.util.SystemAlertButtonProcessor;
import com.telvilia.mobile.domain.cart.business.wardrobe.CartWardrobeActivityView;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.cart.databinding.CartAddWishPopupBinding;
import com.telvilia.mobile.domain.cart.dto.CartButtonRow;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartToolTipVO;
import com.telvilia.mobile.domain.cart.dto.CartWardrobeEntrySection;
import com.telvilia.mobile.domain.cart.dto.CartWardrobeHeaderSection;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.model.CartIntentData;
import com.telvilia.mobile.domain.cart.model.CartPaginationModel;
import com.telvilia.mobile.domain.cart.model.ModelFactory;
import com.telvilia.mobile.domain.cart.model.interactor.CartButtonInteractor;
import com.telvilia.mobile.domain.cart.model.interactor.CartLoggingInteractor;
import com.telvilia.mobile.domain.cart.model.interactor.CartLoggingInteractorImpl;
import com.telvilia.mobile.domain.cart.presenter.CartPaginationPresenter;
import com.telvilia.mobile.domain.cart.util.CartTtiUtil;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.vo.CartBuyLaterDTO;
import com.telvilia.mobile.domain.cart.vo.CartRDSPopupVO;
import com.telvilia.mobile.domain.cart.vo.RequestParams;
import com.telvilia.mobile.domain.cart.vo.ValidateCartVO;
import com.telvilia.mobile.domain.cart.widget.CartLifeCycleListener;
import com.telvilia.mobile.domain.cart.widget.CartLifeCycleRegisterCallback;
import com.telvilia.mobile.domain.cart.widget.CartListAdapterInterface;
import com.telvilia.mobile.domain.cart.widget.CartSectionScrollListener;
import com.telvilia.mobile.domain.cart.widget.commonlist.CartListAdapter;
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartSectionHeaderVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartWardrobeEntryItemVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartWardrobeItemVHFactory;
import com.telvilia.mobile.domain.cart.widget.sectioning.StickyHeaderLayoutManager;
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO;
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder;
import com.telvilia.mobile.domain.webview.common.landing.WebViewIntentHandler;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.foundation.mvp.MvpFragment;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.units.PopUpDialogFragment;
import com.telvilia.mobile.rds.units.PopupFragment;
import com.telvilia.mobile.rds.units.SnackBar;
import com.telvilia.mobile.rds.units.popup.CloseIconType;
import com.telvilia.mobile.rds.units.popup.RdsPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The fragment serves both CartPaginationView and CartFragmentView, so the presenter and the host
 * activity can each reach it. The host activity is checked at run time against CartActivity,
 * CartActivityView or CartWardrobeActivityView before any call is forwarded to it.
 */
public class CartPaginationFragment extends MvpFragment<CartPaginationView, CartPaginationPresenter> implements CartPaginationView, CartFragmentView {

    /**
     * This is the only message code the main-thread handler reacts to. It is posted by
     * removeItemById and cleared in onDestroy so the pending message cannot run after destruction.
     */
    private static final int MSG_LOADING = 1;
    private final int viewType = 1;
    /**
     * Holds the window's status bar color, captured by setStatusBarDim(true) and written back by
     * setStatusBarDim(false).
     */
    private int savedStatusBarColor;

    /**
     * These argument keys are written by the two factory methods. The wardrobe key is read in
     * onInitialize, and the other two are read in onCreate.
     */
    private static final String VENDOR_ITEM_ARG = "vendorItemId";
    private static final String SILENT_ARG = "is_silent";
    private static final String WARDROBE_ARG = "is_wardrobe";

    /**
     * Created lazily on the first non-null showSummary and reused after that. Every other use
     * checks it for null first, because it stays null until a summary has been shown.
     */
    private CartSummaryPopOutManager summaryPopOutManager;

    /**
     * Created by hideError and cancelled and cleared by showError. When it is null, the next
     * hideError builds a new dialog.
     */
    @Nullable
    private ProgressBarDialog progressDialog;

    private RecyclerView listView;

    private View loadingModal;
    private TextView totalAmountView;
    private TextView totalDiscountView;
    private ImageView totalAmountLoading;
    private ImageView arrowImage;
    private TextView purchaseButton;
    private CartFreeReturnToolTip freeReturnToolTip;
    private ViewGroup totalSummaryContainer;
    private ViewGroup snackBarContainer;
    private View dimView;
    private View statusContainer;
    /**
     * Inflated from emptyStub the first time setSelectAll runs. A ViewStub inflates only once, so
     * the inflated view is kept here and reused.
     */
    @Nullable
    private View emptyView;
    /**
     * Inflated once from errorStub by hideBuyLater and kept, for the same single-inflation reason
     * as emptyView.
     */
    @Nullable
    private View dataRequestView;
    private ViewStub errorStub;
    private ViewStub emptyStub;

    private CartSignupNudgeView signupNudgeView;
    private View purchaseLayout;
    /**
     * Zero means the base margin has not been captured yet. For example, a layout margin of 48 px
     * with a scroll offset of 20 gives a bottom margin of 68 px.
     */
    private int baseBottomMargin = 0;
    private View selectAllCheckLayout;
    /**
     * Set by setRefreshing. It decides whether the price arrows react to showTextAttributes and
     * whether the purchase click collapses the summary first.
     */
    private boolean priceLayoutClickable;
    private ViewGroup priceLayout;
    private ImageView selectAllAmountLoading;
    private ViewGroup selectAllPriceLayout;
    private CheckBox selectAllCheckBox;
    private TextView selectAllDiscountView;
    private TextView selectAllAmountView;
    private ImageView selectAllArrow;

    private StickyHeaderLayoutManager layoutManager;

    private ViewEventSender viewEventSender;

    /**
     * Declared as the interface, but setupRecyclerView casts it to RecyclerView.Adapter and to
     * CartListAdapter, so the concrete object must stay a CartListAdapter.
     */
    private final CartListAdapterInterface listAdapter;
    @NonNull
    private final CartLoggingInteractor loggingInteractor;
    @NonNull
    private final ModuleLazy<SchemeHandler> schemeHandler;
    private final RecyclerView.OnScrollListener scrollListener;
    private CartBuyLaterListPopup buyLaterPopup;
    /**
     * False unless the fragment came from newWardrobeInstance. It affects the purchase layout
     * margin, the pagination interactor, the presenter mode and the checkout title.
     */
    private boolean isWardrobe = false;
    private LinearLayout wardrobeContainer;
    /**
     * The last offset given to updateScrollOffset, kept so the next call can turn an absolute
     * offset into a scroll delta.
     */
    private int scrollOffset;

    /**
     * Packs the target vendor item id and the silent flag into arguments. The wardrobe flag is
     * left unset, so onInitialize reads it as false.
     */
    @NonNull
    public static CartPaginationFragment newInstance(long vendorItemId, boolean silent) {
        CartPaginationFragment fragment = new CartPaginationFragment();
        Bundle args = new Bundle();
        args.putLong(VENDOR_ITEM_ARG, vendorItemId);
        args.putBoolean(SILENT_ARG, silent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance but also stores the wardrobe flag as true, which switches the presenter
     * and interactor into wardrobe mode.
     */
    @NonNull
    public static CartPaginationFragment newWardrobeInstance(long vendorItemId, boolean silent) {
        CartPaginationFragment fragment = new CartPaginationFragment();
        Bundle args = new Bundle();
        args.putLong(VENDOR_ITEM_ARG, vendorItemId);
        args.putBoolean(SILENT_ARG, silent);
        args.putBoolean(WARDROBE_ARG, true);
        fragment.setArguments(args);
        return fragment;
    }

    {
        // This instance initializer runs before any constructor body, so these final fields exist
        // before any lifecycle callback. The scroll listener reads presenter, layoutManager and
        // listView only when an event fires, and by then setupRecyclerView has assigned them.
        listAdapter = new CartListAdapter(R.id.cart_list_area);
        loggingInteractor = ModelFactory.createLoggingInteractor();
        schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // At the start of a user drag, the presenter is told and the sticky header is
                // reset. Fling and idle states are ignored.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    presenter.onListDragStarted();
                    layoutManager.resetStickyHeader();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The sticky header holder is reached only while the layout manager is still a
                // StickyHeaderLayoutManager. A holder that implements CartSectionScrollListener
                // gets the inverted delta, so a 30 px downward scroll reaches it as
                // onScrollBy(-30).
                if (listView.getLayoutManager() instanceof StickyHeaderLayoutManager) {
                    RecyclerView.ViewHolder holder =
                            ((StickyHeaderLayoutManager) listView.getLayoutManager()).getStickyHeaderHolder();
                    if (holder instanceof CartSectionScrollListener) {
                        ((CartSectionScrollListener) holder).onScrollBy(-dy);
                    }
                }
                // Every scroll event, including those caused by code, is forwarded to the
                // presenter with the raw deltas.
                presenter.onScrolled(dx, dy);
            }
        };
    }

    /**
     * Bound to the main looper, so messages run on the UI thread whatever thread posts them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Any other message code is ignored. MSG_LOADING only fades out the free-return
            // tooltip through showPaginationLoading.
            if (MSG_LOADING == msg.what) {
                showPaginationLoading();
            }
        }
    };

    /**
     * Reads the wardrobe flag from the arguments. createPresenter reads isWardrobe when it builds
     * the pagination interactor, so the value held at that moment decides its mode.
     */
    @Override
    protected void onInitialize() {
        super.onInitialize();
        Bundle args = getArguments();
        if (args != null) {
            isWardrobe = args.getBoolean(WARDROBE_ARG, false);
        }
    }

    /**
     * Shared services come from ModuleManager, and the cart data store comes from the cart
     * module's provider. The fragment's own logging interactor is passed in, so the presenter and
     * the TTI and tracking hooks share one logger.
     */
    @NonNull
    @Override
    public CartPaginationPresenter createPresenter() {
        CoupangNetwork network = ModuleManager.get(CommonModule.NETWORK);
        DeviceUser user = ModuleManager.get(CommonModule.DEVICE_USER);
        CartDataStore models = ModuleManager.get(CartModule.CART_MODEL_PROVIDER).get();
        return new CartPaginationPresenter(loggingInteractor, ModelFactory.createTabSwitchLoggingInteractor(), user,
                new AdFeedbackSurveyInfoInteractor(), buildIntentData(), ModelFactory.createPaginationInteractor(network, user, isWardrobe),
                ModelFactory.createCarouselInteractor(), models);
    }

    /**
     * Copies three string extras from the host activity's intent into pageId, pageType and
     * pageTitle. If there is no activity or no intent, the fields keep their defaults. refreshCart
     * calls this again, so extras from a newer intent are picked up.
     */
    @NonNull
    private CartIntentData buildIntentData() {
        CartIntentData data = new CartIntentData();
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                data.pageId = intent.getStringExtra("web_url");
                data.pageType = intent.getStringExtra("search_keyword");
                data.pageTitle = intent.getStringExtra("source_type");
            }
        }
        return data;
    }

    /**
     * Must run after onCreateView has bound listView, purchaseButton and selectAllCheckBox,
     * because each of them gets a listener here. It also needs the presenter, which becomes the
     * adapter's action listener.
     */
    private void setupRecyclerView() {
        layoutManager = new StickyHeaderLayoutManager(R.id.cart_list_area, getContext());
        listView.setLayoutManager(layoutManager);
        listView.setAdapter((RecyclerView.Adapter) listAdapter);
        listView.addOnScrollListener(scrollListener);
        listAdapter.setActionListener(presenter);
        // A throttled click on the purchase button goes to onSelectionRefresh, which may collapse
        // the summary before it asks the presenter to check out.
        CartUtil.bindThrottledClick(purchaseButton, this::onSelectionRefresh);
        CartUtil.bindThrottledCheckClick(selectAllCheckBox, this::onSelectAllCheckChanged);
        // Attaches time-to-interactive tracking to the list through the logging interactor's
        // tracker.
        CartTtiUtil.attachTtiLogger(listView, layoutManager, loggingInteractor.getTtiTracker());
        listView.addOnItemTouchListener(new SmoothCrossTouchListener());
        //ViewEventManager
        viewEventSender = ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER)
                .createEventSender(this,
                        createViewEventHandler(getContext()),
                        new TrackingEventHandler((CartLoggingInteractorImpl) loggingInteractor));
        // Adapter items send their view events through the same sender that dialogs use for
        // impression and click logging.
        listAdapter.setViewEventSender(viewEventSender);
        ((CartListAdapter)listAdapter).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Each full data-change notification from the adapter makes the presenter
                // recompute whether checkout is enabled, which in turn switches the bottom bar
                // through setCheckoutEnabled.
                presenter.updateCheckoutEnabled();
            }
        });
    }

    /**
     * Attaches viewable-impression logging to the list, with this fragment passed as the owner.
     */
    private void logViewableImpression() {
        new ViewableImpressionLogManager(this).attach(listView);
    }

    /**
     * Returns a handler that claims only two CUSTOM events and returns false for everything else.
     * The unused Context parameter is ignored, and getContext() is read when each event arrives. A
     * detached fragment therefore skips the sponsored-badge check.
     */
    private ViewEventHandler createViewEventHandler(@SuppressWarnings("unused") Context context) {
        return event -> {
            if (event.action != ViewEvent.Action.CUSTOM) {
                return false;
            }

            // The event name is compared with a string resource. The badge event is reported as
            // handled even when its entity is not a MixedProductGroupEntity and nothing is
            // forwarded.
            if (getContext() != null && event.name.equals(getContext().getString(com.telvilia.mobile.commonui.R.string.sponsored_badge_layout))) {
                if (event.entity instanceof MixedProductGroupEntity) {
                    presenter.handleSponsoredBadge((MixedProductGroupEntity) event.entity);
                }
                return true;
            }

            // Asks the presenter for shipping info when the list reports the loading footer.
            if (event.name.equals("action_show_loading_footer")) {
                presenter.requestShippingInfo();
                return true;
            }

            return false;
        };
    }

    /**
     * The presenter is initialized first, and then it gets a freshly generated id as its pending
     * cart parameter.
     */
    @Override
    @SuppressWarnings("CheckResult")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.initialize();
        presenter.setPendingCartParam(IdGenerator.generate(getContext()));
    }

    /**
     * Only a RESULT_OK with request code 102 reloads the cart, as a refresh for vendor item 0 that
     * is not silent. Every other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int responseCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        switch (responseCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 102:
                        presenter.loadCart(true, 0, false);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wardrobe mode is applied to the presenter before the page-view log and the first load are
     * issued. Missing arguments default to vendor item 0 and not silent, and this first load
     * passes false as its refresh flag.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setWardrobeMode(isWardrobe);
        presenter.logPageView();
        long vendorItemId = 0;
        boolean silent = false;
        Bundle args = getArguments();
        if (args != null) {
            vendorItemId = args.getLong(VENDOR_ITEM_ARG, 0);
            silent = args.getBoolean(SILENT_ARG, false);
        }
        presenter.loadCart(false, vendorItemId, silent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching, and the container is given only for layout
        // parameters.
        View view = inflater.inflate(R.layout.fragment_new_cart, container, false);

        purchaseLayout = (View) view.findViewById(R.id.cart_purchase_layout);

            // In wardrobe mode the purchase bar's bottom margin is zeroed. applyBottomMargin then
            // keeps reading a base of 0, so the margin equals the scroll offset exactly.
            if (purchaseLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams && isWardrobe) {
                RelativeLayout.LayoutParams purchaseLayoutParams = (RelativeLayout.LayoutParams) purchaseLayout.getLayoutParams();
                purchaseLayoutParams.bottomMargin = 0;
                purchaseLayout.setLayoutParams(purchaseLayoutParams);
            }

        loadingModal = (View) view.findViewById(R.id.cart_loading_modal);
        listView = (RecyclerView) view.findViewById(R.id.cart_list_area);
        statusContainer = (View) view.findViewById(R.id.cart_status_container);
        emptyStub = (ViewStub) view.findViewById(R.id.cart_empty_stub);
        errorStub = (ViewStub) view.findViewById(R.id.cart_error_stub);
        totalAmountView = (TextView) view.findViewById(R.id.cart_total_amount);
        totalDiscountView = (TextView) view.findViewById(R.id.cart_total_discount);
        totalAmountLoading = (ImageView) view.findViewById(R.id.cart_total_amount_loading);
        purchaseButton = (TextView) view.findViewById(R.id.cart_purchase_btn);
        freeReturnToolTip = (CartFreeReturnToolTip) view.findViewById(R.id.free_return_tooltip);
        signupNudgeView = (CartSignupNudgeView) view.findViewById(R.id.cart_signup_nudge);
        totalSummaryContainer = (ViewGroup) view.findViewById(R.id.fl_total_summary_container);
        snackBarContainer = (ViewGroup) view.findViewById(R.id.cart_snack_bar_container);
        dimView = (View) view.findViewById(R.id.dim_view);
        arrowImage = (ImageView) view.findViewById(R.id.iv_arrow);
        priceLayout = (ViewGroup) view.findViewById(R.id.cart_price_layout);

        selectAllAmountLoading = (ImageView) view.findViewById(R.id.cart_select_all_total_amount_loading);
        selectAllPriceLayout = (ViewGroup) view.findViewById(R.id.cart_select_all_price_layout);
        selectAllCheckBox = (CheckBox) view.findViewById(R.id.cart_bottom_select_all_check);
        selectAllDiscountView = (TextView) view.findViewById(R.id.cart_select_all_total_discount);
        selectAllAmountView = (TextView) view.findViewById(R.id.cart_select_all_total_amount);
        selectAllArrow = (ImageView) view.findViewById(R.id.iv_select_all_arrow);
        selectAllCheckLayout = (View) view.findViewById(R.id.cart_bottom_select_all_check_layout);

        wardrobeContainer = (LinearLayout) view.findViewById(R.id.cart_wardrobe_container);
        // The recycler setup comes after every findViewById above, because it binds listeners to
        // purchaseButton and selectAllCheckBox.
        setupRecyclerView();
        logViewableImpression();
        return view;
    }

    /**
     * Removing the pending loading message stops the handler from calling showPaginationLoading on
     * a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        handler.removeMessages(MSG_LOADING);
    }

    /**
     * Any open buy-later popup is closed before the silent full reload of vendor item 0.
     */
    @Override
    public void reloadCartItems() {
        dismissBuyLaterPopup();
        refreshCart(0L, true);
    }

    /**
     * Detaches the scroll listener so a destroyed view tree no longer forwards drags and scrolls
     * to the presenter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listView.removeOnScrollListener(scrollListener);
    }

    /**
     * leaveCart runs only when the fragment is hidden. The page flag, host tabs and title bar are
     * refreshed on both hiding and showing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            presenter.leaveCart();
        }
        presenter.setPageFlag(hidden);
        updateHeader();
        presenter.updateTitleBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * Passes the refresh request straight to the presenter.
     */
    public void refreshCartPage() {
        presenter.refreshCartPage();
    }

    /**
     * Passes the sync request straight to the presenter.
     */
    public void syncCart() {
        presenter.syncCart();
    }

    /**
     * Only shows the signup nudge immediately. The list position is not changed here.
     */
    @Override
    public void scrollToTop() {
        signupNudgeView.showImmediately();
    }

    /**
     * Only hides the signup nudge immediately.
     */
    @Override
    public void showNoItems() {
        signupNudgeView.hideImmediately();
    }

    /**
     * Nothing happens once the fragment is detached. The banners go into a divider-separated view
     * inside an untitled popup with zero padding. The close handler logs a click only when both
     * the sender and closeLogging exist, then dismisses. The impression is logged right after show
     * is requested.
     */
    @Override
    public void showBanners(@NonNull List<TextAttributeWithImagesVO> banners, @Nullable LoggingVO logging, @Nullable LoggingVO closeLogging) {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        TextAttributeWithImagesViewV2 dialogView = new TextAttributeWithImagesViewV2(context);
        dialogView.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        dialogView.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.rds_divider_4dp));
        dialogView.setData(banners);
        new RdsPopup.DefaultBuilder()
                .title("")
                .closeIconType(CloseIconType.BLACK)
                .scrollable(false)
                .padding(0)
                .onCloseClick((view, fragment) -> {
                    if (viewEventSender != null && closeLogging != null) {
                        ViewEventLogHelper.logClick(viewEventSender, view, closeLogging);
                    }
                    fragment.dismiss();
                    return null;
                })
                .contentView(dialogView)
                .build()
                .show(getChildFragmentManager(), "AppliedCouponDialog");
        if (viewEventSender != null && logging != null) {
            ViewEventLogHelper.logImpression(viewEventSender, dialogView, logging);
        }
    }

    /**
     * Shows the same kind of banner list as showBanners, but in a PopUpDialogFragment with a close
     * icon and no footer. The content gets 16 dp side padding and 32 dp bottom padding, and a
     * close goes through onCouponDialogClose. Both methods use the same fragment tag.
     */
    @Override
    public void showImageBanners(@NonNull List<TextAttributeWithImagesVO> banners, @Nullable LoggingVO logging, @Nullable LoggingVO closeLogging) {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        PopUpDialogFragment dialog = PopUpDialogFragment.Companion.newInstance(
                "",
                com.telvilia.mobile.rds.elements.R.drawable.rds_ic_close_outline,
                false,
                0, PopUpDialogFragment.FooterType.NONE,
                "",
                "");

        final TextAttributeWithImagesView dialogView = new TextAttributeWithImagesView(context);
        dialogView.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        dialogView.setDividerDrawable(context.getDrawable(R.drawable.rds_divider_4dp));
        dialogView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialogView.setPadding(Dp.toPixel(16, context), 0, Dp.toPixel(16, context), Dp.toPixel(32, context));
        dialogView.setData(banners);
        dialog.setOnCloseClickListener(view -> onCouponDialogClose(closeLogging, dialogView, dialog, view));
        dialog.setContent(dialogView);
        dialog.show(getChildFragmentManager(), "AppliedCouponDialog");
        if (viewEventSender != null && logging != null) {
            ViewEventLogHelper.logImpression(viewEventSender, dialogView, logging);
        }
    }

    /**
     * Resets scrolling and shows the status container. It hides the empty and error views and
     * rebuilds the wardrobe container from scratch. A signed-in user gets the wardrobe header
     * section and any other user gets the entry section, and a null section adds nothing. The
     * empty-cart modal is always appended below.
     */
    @Override
    public void updateWardrobeSection(boolean signedIn, boolean hasLegacy,
                                      @Nullable CartWardrobeEntrySection postItem,
                                      @Nullable CartWardrobeHeaderSection wardrobeHeader) {
        showEmptyCart();
        statusContainer.setVisibility(View.VISIBLE);
        if (dataRequestView != null) {
            dataRequestView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        // Each call appends new views, so clearing first keeps repeated calls from stacking copies
        // of the section and the modal.
        wardrobeContainer.removeAllViews();
        wardrobeContainer.setVisibility(View.VISIBLE);
        if (signedIn) {
            CartWardrobeItemVHFactory wardrobeVHFactory = new CartWardrobeItemVHFactory();
            RecyclerView.ViewHolder rv =  wardrobeVHFactory.createViewHolder(wardrobeContainer);
            if (rv instanceof CartSectionViewHolder && wardrobeHeader != null) {
                ((CartSectionViewHolder) rv).bindSection(wardrobeHeader,0,0,null);
                wardrobeContainer.addView(rv.itemView);
            }
        } else {
            CartWardrobeEntryItemVHFactory wardrobeEntryVHFactory = new CartWardrobeEntryItemVHFactory();
            RecyclerView.ViewHolder rv = wardrobeEntryVHFactory.createViewHolder(wardrobeContainer);
            if (rv instanceof CartSectionViewHolder && postItem != null) {
                ((CartSectionViewHolder) rv).bindSection(postItem,0,0,null);
                wardrobeContainer.addView(rv.itemView);
            }
        }

        // Inflated with a null parent, so the layout_ attributes of the layout's root are not
        // applied. The modal is appended after the section view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.inc_cart_empty_modal, null);
        Button recommend;
        View login = view.findViewById(R.id.cart_empty_login);
        recommend = view.findViewById(R.id.cart_empty_recommend);
        TextView info = view.findViewById(R.id.cart_empty_info);

        // Signed-in users get 80 dp top padding and wardrobe texts, and their button opens
        // wardrobe recommendations. Others get 100 dp padding and the default texts, and their
        // button clears the loading indicator.
        if (signedIn) {
            view.setPadding(0, Dp.toPx(getActivity(), 80), 0, 0);
            recommend.setText(R.string.cart_wardrobe_empty_recommend);
            info.setText(R.string.cart_wardrobe_empty_info);
            CartUtil.bindThrottledClick(recommend, this::onWardrobeRecommendClick);
        } else {
            view.setPadding(0, Dp.toPx(getActivity(), 100), 0, 0);
            recommend.setText(R.string.cart_empty_recommend);
            info.setText(R.string.cart_empty_info);
            CartUtil.bindThrottledClick(recommend, this::onRecommendClick);
        }


        // The login row is always hidden here, whichever branch ran.
        login.setVisibility(View.GONE);
        recommend.setVisibility(View.VISIBLE);

        wardrobeContainer.addView(view);

    }

    /**
     * Turns an absolute offset into a delta for the presenter. Going from 0 to 40 reports dy =
     * -40, and then going from 40 to 10 reports dy = 30. The purchase bar's margin follows the new
     * offset.
     */
    public void updateScrollOffset(int offset) {
        presenter.onScrolled(0, scrollOffset - offset);
        scrollOffset = offset;
        applyBottomMargin(offset);
    }

    /**
     * Lifts the purchase bar by y pixels above its captured base margin. It does nothing when the
     * view is not bound or the bar is not in a RelativeLayout.
     */
    private void applyBottomMargin(int y) {
        if (purchaseLayout == null) {
            return;
        }

        if (purchaseLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams purchaseLayoutParams =
                    (RelativeLayout.LayoutParams) purchaseLayout.getLayoutParams();

            // The base is captured the first time it reads zero. A bar whose own margin is 0 keeps
            // being re-read as 0, so its margin is just y.
            if (baseBottomMargin == 0) {
                baseBottomMargin = purchaseLayoutParams.bottomMargin;
            }

            purchaseLayoutParams.bottomMargin = baseBottomMargin + y;

            purchaseLayout.setLayoutParams(purchaseLayoutParams);
        }
    }

    @Override
    public void setPaginationVisible(boolean visible) {
        // Passes the pagination footer visibility to the adapter.
        listAdapter.setPaginationVisible(visible);
    }

    @Override
    public void hideCouponDialog() {
        // Only hides the free-return tooltip.
        freeReturnToolTip.hide();
    }

    /**
     * Sends the product to the host's substitute display, but only when the host is a
     * CartActivityView that is not finishing.
     */
    @Override
    public void addProduct(@NonNull CartProductItem product) {
        Activity activity = getActivity();
        if (activity instanceof CartActivityView && !activity.isFinishing()) {
            ((CartActivityView) activity).showSubstitute(product);
        }
    }

    /**
     * A product with bundle items and a non-null spannable name gets the bundle message with that
     * name formatted in. Every other product gets the generic message.
     */
    @Override
    public void removeProduct(@NonNull CartProductItem product) {
        SpannableString productName = SpannedUtil.toSpannable(product.getName());
        if (CollectionUtil.isNotEmpty(product.getBundleItems()) && productName != null) {
            CartUtil.showMessageDialog(getActivity(),
                    String.format(getString(R.string.cart_watching_bundle_oos), productName.toString()));
            return;
        }

        CartUtil.showMessageDialog(getActivity(), getString(R.string.cart_watching_oos));
    }

    @Override
    public void removeItemById(long vendorItemId) {
        handler.sendEmptyMessageDelayed(MSG_LOADING, vendorItemId);
    }

    /**
     * Fades out the free-return tooltip. The handler also calls this when MSG_LOADING arrives.
     */
    @Override
    public void showPaginationLoading() {
        freeReturnToolTip.fadeOut();
    }

    /**
     * The adapter turns the group and item count into an adapter position, and the list jumps
     * there without animation.
     */
    @Override
    public void updateCount(int groupId, int itemCount) {
        int position = listAdapter.getSectionOffset(groupId, itemCount);
        listView.scrollToPosition(position);
    }

    /**
     * Only a CartActivity host receives these pending counts. Any other host ignores the call.
     */
    @Override
    public void updateRange(int groupId, int itemCount) {
        Activity activity = getActivity();
        if (activity instanceof CartActivity) {
            ((CartActivity) activity).setPendingCounts(groupId, itemCount);
        }
    }

    /**
     * Finds the holder at the section offset for currentCount. If that item is not laid out,
     * nothing happens. The layout listener removes itself on its first call, so it scrolls at most
     * once. For example, a list bottom of 1800 and an item bottom of 1900 scrolls by 100.
     */
    @Override
    public void setPageCount(int currentCount) {
        final int position = listAdapter.getSectionOffset(currentCount, 0);
        RecyclerView.ViewHolder holder = listView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            final View itemView = holder.itemView;
            // scroll so that the item's new bottom stays visible after its layout changes
            itemView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(@NonNull View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    itemView.removeOnLayoutChangeListener(this);
                    if (listView.getBottom() < bottom) {
                        listView.scrollBy(0, bottom - listView.getBottom());
                    }
                }
            });
        }
    }

    /**
     * Builds the add-to-wish confirmation popup from the item image, shown at 75×75 only when its
     * URL is non-empty. dismissOnButtonClick is false, so each handler dismisses the popup itself.
     * The activity is checked again just before show, and the item click is logged only when the
     * popup is shown.
     */
    @Override
    public void updateProductItem(int groupId, int itemId, @NonNull CartProductItem item, boolean isQuickDelete) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            final CartAddWishPopupBinding binding = CartAddWishPopupBinding.inflate(getLayoutInflater());
            if (item.image != null && !TextUtils.isEmpty(item.image.getUrl())) {
                CartUtil.loadImage(binding.image, item.image.getUrl(), 75, 75, null);
            }

            PopupFragment.FooterType footerType = PopupFragment.FooterType.DOUBLE_HORIZONTAL_WHITE;
            final PopupFragment.Builder builder = new PopupFragment.Builder()
                    .closeIconVisible(true)
                    .fullWidth(true)
                    .closeIconType(PopupFragment.CloseIconType.BLACK)
                    .contentView(binding.getRoot())
                    .footerType(footerType)
                    .onCloseClick((view, fragment) -> onAddWishConfirmed(item, view, fragment))
                    .dismissOnButtonClick(false);

            List<TextAttributeVO> confirmTexts = new ArrayList<>();
            // The first button's text gets a white color attribute.
            confirmTexts.add(new TextAttributeVO(getActivity().getString(R.string.cart_pop_add_wish_confirm_positive_text), "#ffffff", true, 16));
            builder.firstButtonText(SpannedUtil.toSpannable(confirmTexts));
            builder.onFirstButtonClick((view, fragment) -> onAddWishNegativeClick(item, view, fragment));

            List<TextAttributeVO> otherTexts = new ArrayList<>();
            // The second button's text gets a blue color attribute, and only this button moves the
            // item to the wish list.
            otherTexts.add(new TextAttributeVO(getActivity().getString(R.string.cart_pop_add_wish_confirm_negative_text), "#346aff", true, 16));
            builder.secondButtonText(SpannedUtil.toSpannable(otherTexts));
            builder.onSecondButtonClick((view, fragment) -> onAddWishOtherClick(groupId, itemId, item, isQuickDelete, view, fragment));

            final RdsFixDialogFragment dialog = builder.build();
            if (getActivity() != null && !getActivity().isFinishing()) {
                dialog.show(getActivity().getSupportFragmentManager(), null);
                presenter.logCartItemClick(item);
            }
        }
    }

    /**
     * Close icon handler. It dismisses the popup and logs an item view.
     */
    private void onAddWishConfirmed(final CartProductItem item, @SuppressWarnings("unused") final View view, final PopupFragment popupFragment) {
        popupFragment.dismiss();
        presenter.logCartItemView(item);
    }

    /**
     * First-button handler. It logs item detail and dismisses, without moving the item.
     */
    private void onAddWishNegativeClick(final CartProductItem item, @SuppressWarnings("unused") final View view, final PopupFragment popupFragment) {
        presenter.logCartItemDetail(item);
        popupFragment.dismiss();
    }

    /**
     * Second-button handler. It moves the item with its original group and item ids and the
     * quick-delete flag, logs the move, and then dismisses.
     */
    private void onAddWishOtherClick(final int groupId, final int itemId, final CartProductItem item, final boolean isQuickDelete, @SuppressWarnings("unused") final View view, final PopupFragment popupFragment) {
        presenter.moveItemToWish(groupId, itemId, item, isQuickDelete);
        presenter.logMoveToWish(item);
        popupFragment.dismiss();
    }

    /**
     * The toast is skipped once the activity is gone or finishing.
     */
    @Override
    public void showToastMessage(final String message) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            new ToastManager(getActivity()).show(message);
        }
    }

    /**
     * Only shows a message dialog with the adding-to-cart string.
     */
    @Override
    public void finishPage() {
        CartUtil.showMessageDialog(getActivity(), getString(R.string.cart_adding_to_cart));
    }

    @Override
    public void showSelectAtLeastOne() {
        CartUtil.showMessageDialog(getActivity(), getString(R.string.cart_purchase_selecting_one_and_over));
    }

    /**
     * Opens the stored mobile web server address in an ACTION_VIEW intent. Any exception, such as
     * a bad URI or no activity to handle it, is sent to the crash-reporting module and not
     * rethrown.
     */
    @Override
    public void dismissDialog() {
        final Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            try {
                final Uri webUri = Uri.parse(NetworkSharedPref.getMobileWebServer());
                activity.startActivity(new Intent(Intent.ACTION_VIEW, webUri));
            } catch (Exception e) {
                ModuleManager.get(CommonModule.CRASHLYTICS).logException(e);
            }
        }
    }

    /**
     * These private handlers are the throttled-click targets for the empty, error and wardrobe
     * views. Each ignores its argument and makes one presenter call.
     */
    private void onEmptyRecommendClick(@SuppressWarnings("unused") Object obj) throws Exception {
        presenter.clearLoadingIndicator();
    }

    private void onLoginClick(@SuppressWarnings("unused") Object obj) throws Exception {
        presenter.requestLogin();
    }

    private void onRecommendClick(@SuppressWarnings("unused") Object obj) throws Exception {
        presenter.clearLoadingIndicator();
    }

    private void onWardrobeRecommendClick(@SuppressWarnings("unused") Object obj) throws Exception {
        presenter.openWardrobeRecommend();
    }

    private void onDataRequestClick(@SuppressWarnings("unused") Object obj) throws Exception {
        presenter.retryDataRequest();
    }

    private void onMobileWebRequestClick(@SuppressWarnings("unused") Object obj) throws Exception {
        presenter.showFooter();
    }

    /**
     * Resets the host's scroll position when the host is a live CartActivity, then jumps the list
     * to position 0. Every status view calls this before it appears.
     */
    @Override
    public void showEmptyCart() {
        Activity activity = getActivity();
        if (activity instanceof CartActivity && !activity.isFinishing()) {
            ((CartActivity)activity).resetScrollPosition();
        }
        listView.scrollToPosition(0);
    }

    @Override
    public void hideEmptyView() {
        // Only fades the free-return tooltip back in.
        freeReturnToolTip.fadeIn();
    }

    /**
     * Shows a progress dialog that cannot be dismissed by an outside touch. The guard keeps a
     * second dialog from stacking while one is already showing. showError cancels it.
     */
    @Override
    public void hideError() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressBarDialog(getContext());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    @Override
    public void hideStatusContainer() {
        statusContainer.setVisibility(View.GONE);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // setCheckoutEnabled shows only one of the two price layouts, so the spinner goes to
        // whichever one is visible, with priceLayout checked first. INVISIBLE keeps the space, so
        // the amount text does not shift. If neither layout is visible, nothing changes.
        if (priceLayout.getVisibility() == View.VISIBLE) {
            totalAmountLoading.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
            if (isLoading) {
                ((AnimationDrawable) totalAmountLoading.getDrawable()).start();
            }
        } else if (selectAllPriceLayout.getVisibility() == View.VISIBLE) {
            selectAllAmountLoading.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
            if (isLoading) {
                ((AnimationDrawable) selectAllAmountLoading.getDrawable()).start();
            }
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The same flag that gates the arrows also decides whether both price layouts respond to
        // clicks. Passing null removes the handlers.
        priceLayoutClickable = refreshing;
        if (refreshing) {
            priceLayout.setOnClickListener(this::onPriceClick);
            selectAllPriceLayout.setOnClickListener(this::onSelectAllPriceClick);
        } else {
            priceLayout.setOnClickListener(null);
            selectAllPriceLayout.setOnClickListener(null);
        }
    }

    @Override
    public void setCheckoutEnabled(boolean enabled) {
        // The two states are mutually exclusive. Enabled shows the select-all bar with its own
        // price layout, and disabled shows the plain price layout.
        if (enabled) {
            priceLayout.setVisibility(View.GONE);
            selectAllCheckLayout.setVisibility(View.VISIBLE);
            selectAllPriceLayout.setVisibility(View.VISIBLE);
        } else {
            priceLayout.setVisibility(View.VISIBLE);
            selectAllCheckLayout.setVisibility(View.GONE);
            selectAllPriceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateSummary(@Nullable SummarySection summary) {
        // Updates only an already open summary, and logs a popup impression on each such update. A
        // closed or null summary is ignored.
        if (summaryPopOutManager != null && summaryPopOutManager.isShowing() && summary != null) {
            summaryPopOutManager.update(summary);
            presenter.logPopupImpression();
        }
    }

    @Override
    public void updateModelAt(@NonNull CartPaginationModel model, int groupId) {
        // The data source is swapped before the refresh, so the adapter redraws the group from the
        // new model.
        listAdapter.setDataSource(model);
        listAdapter.refreshGroup(groupId);
    }

    @Override
    public void updateModelRange(@NonNull CartPaginationModel model, int start, int count) {
        // Same order as updateModelAt, but only the item range from start for count items is
        // refreshed.
        listAdapter.setDataSource(model);
        listAdapter.refreshItems(start, count);
    }

    @Override
    public void setCartRefreshing(boolean isRefreshing) {
        // Only sets the select-all checkbox state from the flag.
        selectAllCheckBox.setChecked(isRefreshing);
    }

    @Override
    public void updateHeader() {
        // Only a CartActivity host resets its tabs.
        FragmentActivity activity = getActivity();
        if (activity instanceof CartActivity) {
            ((CartActivity)activity).resetTabs();
        }
    }

    /**
     * The signup nudge and tooltip are hidden even when the summary is null. On the first non-null
     * call the pop-out manager is created with callbacks into the presenter, and later calls reuse
     * it.
     */
    @Override
    public void showSummary(@Nullable SummarySection summary) {
        hideAdBanner();
        hideCouponDialog();
        if (summary == null) {
            return;
        }

        if (summaryPopOutManager == null) {
            summaryPopOutManager = new CartSummaryPopOutManager(totalSummaryContainer, new CartSummaryPopOutManager.Callback() {
                @Override
                public void onCloseClick() {
                    // Closing the summary collapses it with showReloadView and logs an exit. The
                    // dim click below does the same.
                    showReloadView();
                    presenter.logCartExit();
                }

                @Override
                public void onShown() {
                    presenter.logPopupImpression();
                }

                @Override
                public void onLinkClick(@Nullable String couponUrlPath) {
                    presenter.showCashbackPopOutLink(couponUrlPath);
                }

                @Override
                public void onCashbackToggle() {
                    presenter.togglePopOutCashback();
                }

                @Override
                public void onDimClick() {
                    showReloadView();
                    presenter.logCartExit();
                }

                @Override
                public void onCashbackPopOut() {
                    presenter.logCashbackPopOut();
                }
            });
        }
        // Binds the summary with the shared event sender, shows it, turns both arrows down and
        // turns on every dim layer through setSummaryOpen.
        summaryPopOutManager.bindWithEvents(summary, viewEventSender);
        summaryPopOutManager.show();
        arrowImage.setImageResource(R.drawable.rds_ic_arrow_down_outline);
        selectAllArrow.setImageResource(R.drawable.rds_ic_arrow_down_outline);
        setSummaryOpen(true);
    }

    /**
     * Builds a popup only when the validation result carries popup data, using the result's
     * contents and group id. The footer type defaults to "NONE", and at most two buttons are read
     * by index. setCancelable(false) stops back presses and outside touches, so only the buttons
     * and the close icon can dismiss it.
     */
    @Override
    public void handleValidateResult(ValidateCartVO validateCartVO) {
        final FragmentActivity activity = getActivity();

        if (activity != null && !activity.isFinishing()) {
            CartRDSPopupVO popupData = validateCartVO.getRDSPopup();
            if (popupData == null) {
                return;
            }

            ViewGroup digRoot = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.cart_checkout_dig_container, null, true);
            View header = activity.getLayoutInflater().inflate(R.layout.cart_header_container, digRoot, true);
            CartSectionHeaderVHFactory.VH headerVh = new CartSectionHeaderVHFactory.VH(header, digRoot);

            String footerTypeData = popupData.getFooterType() != null ? popupData.getFooterType() : "NONE";
            CartButtonRow firstButton = getPopupButtonRow(popupData, 0);
            CartButtonRow secondButton = getPopupButtonRow(popupData, 1);

            headerVh.setEventSender(viewEventSender);
            headerVh.bindContents(validateCartVO.contents, true, validateCartVO.getGroupId(), true, null);
            View close = headerVh.itemView.findViewById(R.id.cart_popup_retail_huddle_close);
            // The header layout's own close control is hidden because the popup already shows a
            // close icon.
            close.setVisibility(View.GONE);
            int padding = Dp.toPx(getContext(),20);
            PopupFragment.Builder builder = new PopupFragment.Builder()
                    .closeIconVisible(true).fullWidth(true)
                    .closeIconType(PopupFragment.CloseIconType.BLACK)
                    .contentView(headerVh.itemView)
                    .footerType(PopupFragment.FooterType.fromName(footerTypeData))
                    .onCloseClick((view, fragment) -> onPopupDismissClick(view, fragment))
                    .dismissOnButtonClick(true)
                    .scrollable(true)
                    .padding(padding);

            // These flags record whether a button got its own handler. A button without
            // clickableInfo, or one that is missing entirely, falls back to a plain dismiss.
            boolean firstClick = false;
            boolean secondClick = false;
            PopupFragment.DialogButtonClickListener defaultListener = (view, fragment) -> fragment.dismiss();

            if (firstButton != null) {
                SpannableString firstButtonText = SpannedUtil.toSpannable(firstButton.text);
                if (firstButtonText != null) {
                    builder.firstButtonText(firstButtonText.toString());
                }
                if (firstButton.clickableInfo != null) {
                    firstClick = true;
                    // This handler is set only when clickableInfo is non-null, which onRowOneClick
                    // relies on when it reads the link.
                    builder.onFirstButtonClick((view, fragment) -> onRowOneClick(firstButton, view, fragment));
                }
            }

            if (!firstClick) {
                builder.onFirstButtonClick(defaultListener);
            }

            if (secondButton != null) {
                SpannableString firstButtonText = SpannedUtil.toSpannable(secondButton.text);
                if (firstButtonText != null) {
                    builder.secondButtonText(firstButtonText.toString());
                }
                if (secondButton.clickableInfo != null) {
                    secondClick = true;
                    // Same guard for the second button, which onRowTwoClick relies on.
                    builder.onSecondButtonClick((view, fragment) -> onRowTwoClick(secondButton, view, fragment));
                }
            }

            if (!secondClick) {
                builder.onSecondButtonClick(defaultListener);
            }

            final RdsFixDialogFragment dialog = builder.build();
            dialog.setCancelable(false);
            dialog.show(activity.getSupportFragmentManager(), null);
        }
    }

    /**
     * Shows the validation contents in a CommonDialog, with an empty group id and a false flag in
     * place of the values handleValidateResult passes. The header's button interactor just
     * dismisses the dialog. The built-in close button dismisses it and logs a page exit.
     */
    @Override
    public void showValidatePopup(ValidateCartVO validateCartVO) {
        final Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            ViewGroup digRoot = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.cart_checkout_dig_container, null, true);
            View header = activity.getLayoutInflater().inflate(R.layout.cart_header_container, digRoot, true);
            CartSectionHeaderVHFactory.VH headerVh = new CartSectionHeaderVHFactory.VH(header, digRoot);
            final Dialog dialog = CommonDialog.create(activity, digRoot);
            headerVh.buttonInteractor = new CartButtonInteractor() {
                @Override
                public void onButtonClick() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            };
            headerVh.setEventSender(viewEventSender);
            headerVh.bindContents(validateCartVO.contents, true, "", false, null);
            Button close = (Button) digRoot.findViewById(R.id.cart_popup_retail_huddle_close);
            if (close != null) {
                close.setOnClickListener(v -> onDialogCloseClick(dialog, v));
            }
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Returns null when the popup has no button list or the index is out of range. Index 1 of a
     * one-button list gives null, and that button then gets the default dismiss.
     */
    @Nullable
    private CartButtonRow getPopupButtonRow(@NonNull CartRDSPopupVO popupData, int index) {
        if (popupData.getButtons() != null && CollectionUtil.hasIndex(popupData.getButtons(), index)) {
            return popupData.getButtons().get(index);
        }
        return null;
    }

    /**
     * Popup close icon handler. It dismisses and logs a page exit.
     */
    private void onPopupDismissClick(@SuppressWarnings("unused") View view, PopupFragment popupFragment) {
        popupFragment.dismiss();
        presenter.logPageExit();
    }

    @SuppressWarnings("unused")
	private void onRowOneClick(CartButtonRow row, View view, PopupFragment popupFragment) {
        popupFragment.dismiss();
        schemeHandler.get().open(getContext(), row.clickableInfo.link);
        if (row.clickableInfo.logging != null) {
            FluentLogger.instance().withLogging(row.clickableInfo.logging).send();
        }
    }

    @SuppressWarnings("unused")
	private void onRowTwoClick(CartButtonRow row, View view, PopupFragment popupFragment) {
        popupFragment.dismiss();
        schemeHandler.get().open(getContext(), row.clickableInfo.link);
        if (row.clickableInfo.logging != null) {
            FluentLogger.instance().withLogging(row.clickableInfo.logging).send();
        }
    }

    @Override
    public void updateItemCounts(int groupId, int sectionCount, int totalCount) {
        // Passes the new counts to the adapter.
        listAdapter.updateItemCounts(groupId, sectionCount, totalCount);
    }

    @Override
    public void showLoadingMore() {
        // Hands the live activity and this fragment to the web view intent handler.
        final Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            WebViewIntentHandler.handle(activity, this);
        }
    }

    @Override
    public void showErrorMessage(@NonNull String message) {
        // Shows a confirm dialog whose confirm action asks the presenter to retry the last
        // request.
        CartUtil.showConfirmDialog(getActivity(), message, this::onRetryClick);
    }

    /**
     * Shows the empty-cart state. The stub is inflated on first use, and the click handlers are
     * rebound on every call. true shows the recommend button and hides login, and false does the
     * reverse. The error view and the wardrobe container are hidden.
     */
    @Override
    public void setSelectAll(boolean emptyCart) {
        showEmptyCart();
        statusContainer.setVisibility(View.VISIBLE);
        if (emptyView == null) {
            emptyView = emptyStub.inflate();
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);

            View login = emptyView.findViewById(R.id.cart_empty_login);
            View loginButton = emptyView.findViewById(R.id.cart_empty_login_button);
            View recommend = emptyView.findViewById(R.id.cart_empty_recommend);

            CartUtil.bindThrottledClick(loginButton, this::onLoginClick);
            CartUtil.bindThrottledClick(recommend, this::onEmptyRecommendClick);


            if (emptyCart) {
                login.setVisibility(View.GONE);
                recommend.setVisibility(View.VISIBLE);
            } else {
                login.setVisibility(View.VISIBLE);
                recommend.setVisibility(View.GONE);
            }
        }

        if (dataRequestView != null) {
            dataRequestView.setVisibility(View.GONE);
        }
        if (wardrobeContainer != null) {
            wardrobeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the data-request error view from errorStub, inflated on first use. Retry goes to
     * retryDataRequest and the mobile-web button goes to showFooter. The empty view and the
     * wardrobe container are hidden.
     */
    @Override
    public void hideBuyLater() {
        showEmptyCart();
        statusContainer.setVisibility(View.VISIBLE);

        if (dataRequestView == null) {
            dataRequestView = errorStub.inflate();
        }

        if (dataRequestView != null) {
            dataRequestView.setVisibility(View.VISIBLE);
            CartUtil.bindThrottledClick(dataRequestView.findViewById(R.id.data_request_btn), this::onDataRequestClick);
            CartUtil.bindThrottledClick(dataRequestView.findViewById(R.id.mobile_web_request_btn), this::onMobileWebRequestClick);
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        if (wardrobeContainer != null) {
            wardrobeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Passes both flags to the host's confirm state when the host is a live CartActivityView.
     */
    @Override
    public void setButtonsEnabled(boolean isRefresh, boolean isLoginRequire) {
        Activity activity = getActivity();
        if (activity instanceof CartActivityView && !activity.isFinishing()) {
            ((CartActivityView) activity).setConfirmState(isRefresh, isLoginRequire);
        }
    }

    /**
     * Selects the tab with id "TAB_WISH" when the host is a live CartActivityView.
     */
    @Override
    public void moveToWishTab(String tabId) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && activity instanceof CartActivityView) {
            ((CartActivityView) activity).selectTab("TAB_WISH");
        }
    }

    @Override
    public void showTextAttributes(@Nullable List<TextAttributeVO> prices, @Nullable List<TextAttributeVO> discounts) {
        // Both bars get the same texts, so switching bars with setCheckoutEnabled always shows
        // current values.
        CartUtil.setTextAttributes(totalAmountView, prices);
        CartUtil.setTextAttributes(totalDiscountView, discounts);
        //For Select All Amounts & discounts
        CartUtil.setTextAttributes(selectAllAmountView, prices);
        CartUtil.setTextAttributes(selectAllDiscountView, discounts);
        // The arrows change only while the price layouts are clickable. A null price list hides
        // both, and when not clickable their visibility is left as it was.
        if (priceLayoutClickable) {
            boolean empty = (prices == null);
            arrowImage.setVisibility(empty ? View.GONE : View.VISIBLE);
            selectAllArrow.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showSummaryTexts(List<TextAttributeVO> texts) {
        // The tooltip text changes only when the attributes convert to a non-null spannable.
        SpannableString descriptions = SpannedUtil.toSpannable(texts);
        if (descriptions != null) {
            freeReturnToolTip.setDescriptions(descriptions);
        }
    }

    @Override
    public void setToolTipColor(String color) {
        // A color that cannot be parsed falls back to 0, a fully transparent color int.
        freeReturnToolTip.setColor(WidgetUtil.parseColorOrDefault(color, 0));
    }

    /**
     * The popup data is logged only when a snack bar was actually built, just before it is shown.
     */
    @Override
    public void showPopup(@NonNull CartPopupData popupData, @Nullable SystemAlertButtonProcessor<CartSystemAlertButton> buttonProcessor) {
        SnackBar snackbar = CartLimitExplanationExtensionKt.createSnackBar(popupData, snackBarContainer, buttonProcessor);
        if (snackbar != null) {
            ComponentLogFacade.send(popupData.getLogging());
            snackbar.show();
        }
    }

    /**
     * The dialog is logged and shown only when it was built and the fragment is not detached. The
     * dismiss listener is handed to the dialog factory.
     */
    @Override
    public void showPopupWithDismiss(@NonNull CartPopupData popupData,
                                     @Nullable SystemAlertButtonProcessor<CartSystemAlertButton> buttonProcessor,
                                     @Nullable DialogInterface.OnDismissListener listener) {
        RdsFixDialogFragment alertDialog = CartLimitExplanationExtensionKt.createPopup(popupData,
                getContext(), buttonProcessor, listener);

        if (alertDialog != null && !this.isDetached()) {
            ComponentLogFacade.send(popupData.getLogging());
            alertDialog.show(getFragmentManager(), null);
        }
    }

    /**
     * Builds a purchase URL on top of the web-auth parameters with the title appended. It then
     * starts login with that URL as the return URL and the subtitle as the extra title, and
     * finishes the current activity. A null or finishing activity skips all of this.
     */
    @Override
    public void showTitleAndSubtitle(@Nullable String title, @Nullable String subTitle) {
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        UrlParamsBuilderProvider provider = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER);
        final String url = ((PurchaseUrlParamsBuilder) provider
                .create(PurchaseUrlParamsBuilder.class, provider.get(WebAuthUrlParamsBuilder.class).build()))
                .build().append(title).toString();

        LoginRemoteIntentBuilder.create().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .source("CART_WEB_VIEW").returnUrl(url).extraTitle(subTitle)
                .startFrom(activity);

        activity.finish();
    }

    @Override
    public void showToolTip(CartToolTipVO data) {
        // Binds the nudge's data, its body click to the presenter's nudge handler and its close
        // click to the close handler.
        signupNudgeView.setData(data);
        signupNudgeView.setOnClickListener(this::onSignupNudgeClick);
        signupNudgeView.setOnClickListenerForClose(this::onToolTipCloseClick);
    }

    @Override
    public void hideToolTip() {
        // Centers the tooltip anchor over the purchase button. A button at left 100 with width 200
        // gives anchorX 200. Before layout the width is 0, so the anchor falls on the left edge.
        int anchorX = purchaseButton.getLeft() + (purchaseButton.getWidth() / 2);
        freeReturnToolTip.setAnchorX(anchorX);
        freeReturnToolTip.show();
    }

    @Override
    public void hideAdBanner() {
        // Hides the signup nudge with its normal transition.
        signupNudgeView.hide();
    }

    @Override
    public void showAdBanner() {
        // Shows the signup nudge with its normal transition.
        signupNudgeView.show();
    }

    /**
     * The counterpart of showSummary. It collapses the pop-out if one exists, turns both arrows up
     * and turns off every dim layer.
     */
    @Override
    public void showReloadView() {
        if (summaryPopOutManager != null) {
            summaryPopOutManager.hide();
        }
        arrowImage.setImageResource(R.drawable.rds_ic_arrow_up_outline);
        selectAllArrow.setImageResource(R.drawable.rds_ic_arrow_up_outline);
        setSummaryOpen(false);
    }

    /**
     * Acts as a toggle. With the summary open it asks for a navigation bar update and logs an
     * exit. Otherwise it asks for the summary cashback refresh and logs the action.
     */
    private void onPriceClick(@SuppressWarnings("unused") View v) {
        if (summaryPopOutManager != null && summaryPopOutManager.isShowing()) {
            presenter.updateNavigationBar();
            presenter.logCartExit();
        } else {
            presenter.refreshSummaryCashback();
            presenter.logCartAction();
        }
    }

    /**
     * Same toggle for the select-all bar's price layout.
     */
    private void onSelectAllPriceClick(@SuppressWarnings("unused") View v) {
        if (summaryPopOutManager != null && summaryPopOutManager.isShowing()) {
            presenter.updateNavigationBar();
            presenter.logCartExit();
        } else {
            presenter.refreshSummaryCashback();
            presenter.logCartAction();
        }
    }

    /**
     * Dims or undims both kinds of host. A host that implements both interfaces gets both calls.
     * The fragment's own dim view and the status bar follow the same flag, and a dim click
     * collapses the summary.
     */
    private void setSummaryOpen(boolean open) {
        Activity activity = getActivity();
        if (activity instanceof CartActivityView && !activity.isFinishing()) {
            ((CartActivityView) activity).setDimVisible(open);
        }

        if (activity instanceof CartWardrobeActivityView && !activity.isFinishing()) {
            ((CartWardrobeActivityView) activity).setDimVisible(open);
        }

        dimView.setOnClickListener(this::onSelectAllDimClick);

        setStatusBarDim(open);

        if (open) {
            dimView.setVisibility(View.VISIBLE);
        } else {
            dimView.setVisibility(View.GONE);
        }
    }

    /**
     * Opening saves the current status bar color and sets a fixed overlay color, and closing
     * restores the saved one. A missing, finishing or windowless activity changes nothing.
     */
    private void setStatusBarDim(final boolean visible) {
        if (getActivity() != null && !getActivity().isFinishing() && getActivity().getWindow() != null) {
            if (visible) {
                savedStatusBarColor = getActivity().getWindow().getStatusBarColor();
                getActivity().getWindow().setStatusBarColor(WidgetUtil.parseColor("#80111111"));
            } else {
                getActivity().getWindow().setStatusBarColor(savedStatusBarColor);
            }
        }
    }


    /**
     * Opens checkout with the URL and the product map as landing data. The title is the wardrobe
     * checkout string in wardrobe mode and the default title otherwise.
     */
    @Override
    public void showDialog(@NonNull final String url, @Nullable Map<String, Object> productList) {
        final Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            CheckoutRemoteIntentBuilder.create()
                    .url(url)
                    .title(activity.getString(isWardrobe ? R.string.checkout_wardrobe_title : R.string.title_text_14))
                    .landingData(new CheckoutLandingDTO(url, productList))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .startFrom(activity);
        }
    }

    /**
     * URLs that SchemeUtil recognises as app schemes are opened by the scheme handler, and body,
     * referrer and directPurchase are then unused. Any other URL opens the purchase screen with
     * those values and a shown title.
     */
    @Override
    public void openPurchase(@NonNull String url, @NonNull String body, @Nullable String referrer, boolean directPurchase) {
        final Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (SchemeUtil.isScheme(url)) {
                schemeHandler.get().open(activity, url);
            } else {
                PurchaseRemoteIntentBuilder.create()
                        .url(url)
                        .body(body)
                        .title(getResources().getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                        .referrer(referrer)
                        .showTitle(true)
                        .directPurchase(directPurchase)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .startFrom(activity);
            }
        }
    }

    @Override
    public void openInterstitialLanding(@Nullable InterstitialLandingInfo info, @Nullable String url) {
        final Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // Passes the landing info and URL to the interstitial helper with CLEAR_TOP, for a
            // live activity only.
            InterstitialLandingHelper.INSTANCE.land(info, activity, Intent.FLAG_ACTIVITY_CLEAR_TOP, url, null);
        }
    }

    /**
     * Turns on the host's loading overlay before the popup opens. It is turned off again in
     * onMoveToCart and in onPopupResult. The popup registers its lifecycle listeners through the
     * presenter and leaves JSON response handling to it.
     */
    @Override
    public void openBuyLaterLanding(String title, String targetUrl, RequestParams.BuyLaterPopupLandingPayload payload) {
        setActivityLoading(true);
        CartBuyLaterListPopup.showPopup(getActivity(),
                title,
                new CartBuyLaterListPopupListener() {
                    @Override
                    public boolean handleResponse(@Nullable JsonResponse jsonObject) {
                        return presenter.handleJsonResponse(jsonObject);
                    }

                    @Override
                    public void onMoveToCart(@Nullable CartBuyLaterDTO buyLaterDTO,
                                  boolean isChecked,
                                  @Nullable String listTitle,
                                  boolean showEmpty) {
                        presenter.moveBuyLaterToCart(buyLaterDTO, isChecked, listTitle, showEmpty);
                        setActivityLoading(false);
                    }

                    @Override
                    public void onPopupResult(boolean isChecked, @Nullable CartBuyLaterListPopup popup) {
                        presenter.showBuyLaterPopup(isChecked, popup);
                        setActivityLoading(false);
                    }
                }, targetUrl, presenter.getBuyLaterPopupOption(),
                new CartLifeCycleRegisterCallback() {
                    @Override
                    public void unregister(@NotNull CartLifeCycleListener listener) {
                        presenter.removeLifeCycleListener(listener);
                    }

                    @Override
                    public void register(@NotNull CartLifeCycleListener listener) {
                        presenter.addLifeCycleListener(listener);
                    }
                }, loggingInteractor, payload);
    }

    /**
     * Does nothing for a null or empty URL. Completion reports whether anything changed, and a
     * cancel is ignored.
     */
    @Override
    public void showManageTabPopup(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CartManageTabPopup.showPopup(getActivity(), url, new CartManageTabPopupListener() {
            @Override
            public boolean handleResponse(@Nullable JsonResponse jsonObject) {
                return presenter.handleJsonResponse(jsonObject);
            }

            @Override
            public void onComplete(boolean changed) {
                presenter.onManageTabResult(changed);
            }

            @Override
            public void onCancel(boolean changed) {
            }
        }, loggingInteractor);
    }

    @Override
    public void showMessageDialog(@NonNull String message, @Nullable MessageDialogCallback callback) {
        // Shows the message and runs the optional callback through CartUtil.
        CartUtil.showMessageDialogWithCallback(getActivity(), message, callback);
    }

    @Override
    public void showCouponMessages(@NonNull List<TextAttributeVO> attrs) {
        // Writes the coupon text attributes onto the purchase button itself.
        CartUtil.setTextAttributes(purchaseButton, attrs);
    }

    @Override
    public void showCouponDialog() {
        // Expands the summary only while it is showing.
        if (summaryPopOutManager != null && summaryPopOutManager.isShowing()) {
            summaryPopOutManager.expand();
        }
    }

    @Override
    public void refreshSummary() {
        // Refreshes the summary only while it is showing.
        if (summaryPopOutManager != null && summaryPopOutManager.isShowing()) {
            summaryPopOutManager.refresh();
        }
    }

    /**
     * Logs the close against the banner content view, not the clicked view, and only when both the
     * sender and closeLogging exist. It then dismisses the dialog.
     */
    private void onCouponDialogClose(LoggingVO closeLogging, TextAttributeWithImagesView dialogView, PopUpDialogFragment dialog, View view) {
        if (viewEventSender != null && closeLogging != null) {
            ViewEventLogHelper.logClick(viewEventSender, dialogView, closeLogging);
        }
        dialog.dismiss();
    }

    @Override
    public void showModel(@NonNull CartPaginationModel model) {
        // Appends the next page from the new model, unlike showPageModel, which redraws
        // everything.
        listAdapter.setDataSource(model);
        listAdapter.appendPage();
    }

    @Override
    public void showPageModel(@NonNull CartPaginationModel model) {
        listAdapter.setDataSource(model);
        listAdapter.refreshAll();
    }

    @Override
    public void showDeleteConfirm() {
        // Shows the cart module's default popup error message.
        CartUtil.showMessageDialog(getActivity(), getString(com.telvilia.mobile.domain.cart.common.R.string.cart_popup_default_error));
    }

    /**
     * When the price layouts are clickable, the summary is collapsed and an exit logged first.
     * Checkout then proceeds with false in every case.
     */
    private void onSelectionRefresh(@SuppressWarnings("unused") Object obj) throws Exception {
        if (priceLayoutClickable) {
            showReloadView();
            presenter.logCartExit();
        }
        presenter.proceedCheckout(false);
    }

    @Override
    public void showLoginPopup() {
        // Restarts the cart screen with source "cart", clearing the task and using CLEAR_TOP.
        CartActivityRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .source("cart")
                .clearTask()
                .start(getContext());
    }

    @Override
    public void showLoginRequired() {
        // Opens the main screen with refresh set, using SINGLE_TOP.
        MainRemoteIntentBuilder.create().refresh(true)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).start(getContext());
    }

    @Override
    public void showError() {
        // Cancels and clears the dialog made by hideError, so the next hideError builds a new one.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @Override
    public void setLoadingVisible(final boolean flag) {
        // Shows or removes the fragment's own loading modal, which is separate from the host
        // overlay that setActivityLoading drives.
        loadingModal.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openScheme(@Nullable String url) {
        final Activity activity = getActivity();
        // Null or empty URLs and a missing or finishing activity are skipped.
        if (activity != null && !activity.isFinishing() && !StringUtil.isEmpty(url)) {
            schemeHandler.get().open(activity, url);
        }
    }

    @Override
    public void showSurvey(@NonNull SponsoredPropertiesVO sponsoredProperties,
                           @NonNull SurveyInfoModuleEntityVO surveyInfoModuleEntity,
                           @Nullable String productId,
                           @Nullable String vendorItemId,
                           @NonNull ArrayList<AdFeedbackCarouselItemVO> productList) {
        // Starts the ad feedback dialog, passing the sponsored properties, the survey module, both
        // ids and the carousel product list as intent extras.
        Intent intent = new Intent(getContext(), AdFeedbackDialogActivity.class);
        intent.putExtra("sponsoredProperties", sponsoredProperties);
        intent.putExtra("surveyInfoModuleEntity", surveyInfoModuleEntity);
        intent.putExtra("productId", productId);
        intent.putExtra("vendorItemId", vendorItemId);
        intent.putParcelableArrayListExtra("productList", productList);
        startActivity(intent);
    }

    /**
     * The string argument is ignored. The checkbox's state after the click is read and sent with
     * the constant 1 as the second argument.
     */
    private void onSelectAllCheckChanged(@SuppressWarnings("unused") String checked) throws Exception {
        presenter.setAllItemsChecked(selectAllCheckBox.isChecked(), 1);
    }

    /**
     * Passes a nudge click to the presenter.
     */
    private void onSignupNudgeClick(@SuppressWarnings("unused") View view) {
        presenter.onSignupNudgeClicked();
    }

    /**
     * Passes a retry click to the presenter.
     */
    private void onRetryClick(@SuppressWarnings("unused") View v) {
        presenter.retryLastRequest();
    }

    /**
     * Passes a nudge close click to the presenter.
     */
    private void onToolTipCloseClick(@SuppressWarnings("unused") View v) {
        presenter.onSignupNudgeClosed();
    }

    /**
     * A click on the fragment's dim layer collapses the summary and logs an exit, the same as the
     * pop-out's own close.
     */
    private void onSelectAllDimClick(@SuppressWarnings("unused") View v) {
        showReloadView();
        presenter.logCartExit();
    }

    @Override
    public void setToolTipFadingDuration(Long delay) {
        // Passes the delay straight to the tooltip as its fading duration in milliseconds.
        freeReturnToolTip.setFadingDurationInMilliseconds(delay);
    }

    /**
     * Both steps are null-guarded. The dialog is dismissed and a page exit is logged.
     */
    private void onDialogCloseClick(Dialog dialog, @SuppressWarnings("unused") View v) {
        if (dialog != null) {
            dialog.dismiss();
        }

        if (presenter != null) {
            presenter.logPageExit();
        }
    }

    @Override
    public void showToast(int messageId) {
        // Resolves the string resource and reuses the guarded toast path.
        showToastMessage(getString(messageId));
    }

    /**
     * A previous popup that is still showing is dismissed before the new reference, which may be
     * null, replaces it. reloadCartItems later dismisses whatever is stored here.
     */
    @Override
    public void showBuyLaterPopup(final CartBuyLaterListPopup popup) {
        if (buyLaterPopup != null && buyLaterPopup.isShowing()) {
            buyLaterPopup.dismiss();
        }
        buyLaterPopup = popup;
    }

    /**
     * The reference is kept after dismissal, and later calls only act while it is showing.
     */
    private void dismissBuyLaterPopup() {
        if (buyLaterPopup != null && buyLaterPopup.isShowing()) {
            buyLaterPopup.dismiss();
        }
    }

    /**
     * Does nothing without a presenter. The intent data is always rebuilt, but the header reset
     * and the load run only while the view is attached to the presenter.
     */
    public void refreshCart(long vendorItemId, boolean silent) {
        if (presenter == null) {
            return;
        }
        presenter.setIntentData(buildIntentData());
        if (presenter.isViewAttached()) {
            updateHeader();
            presenter.loadCart(true, vendorItemId, silent);
        }
    }

    /**
     * The two host interfaces are checked separately, so a host that implements both receives both
     * calls.
     */
    public void setActivityLoading(boolean visible) {
        Activity activity = getActivity();
        if (activity instanceof CartWardrobeActivityView && !activity.isFinishing()) {
            ((CartWardrobeActivityView) activity).setLoadingVisible(visible);
        }

        if (activity instanceof CartActivityView && !activity.isFinishing()) {
            ((CartActivityView) activity).setLoadingVisible(visible);
        }
    }

    /**
     * Does nothing without a presenter. Otherwise it shows the fragment's loading modal and asks
     * the presenter to reload the cart.
     */
    public void showLoading() {
        if (presenter == null) {
            return;
        }
        loadingModal.setVisibility(View.VISIBLE);
        presenter.reloadCart();
    }

    /**
     * Collapses the summary and logs an exit, the same steps as the dim click.
     */
    public void collapseSummaryAndRefresh() {
        showReloadView();
        presenter.logCartExit();
    }
}
