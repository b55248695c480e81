/*
 * Runs the checkout screen: a RecyclerView of server-described widgets, a fixed bottom bar, a
 * title bar and a set of popups, bottom sheets and snackbars, with user actions and returning
 * screen results passed on to CheckoutActivityViewModel. onCreate builds the view model from
 * injected dependencies, registers an activity-result launcher, observes the view model's view
 * state, sets up the list and then asks for the first landing. The view model answers through
 * LiveData: plain data for the title, list and bottom bar, and wrapped events for popups,
 * navigation, scrolling and sheets. A second channel, LiveDataBus keyed by this activity's hash
 * code, carries widget clicks once the view model fires its register event. Results of launched
 * screens come back through onActivityResult, keyed by numeric request codes, or through the
 * launcher for the pay box, and become view model update calls.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.dto.product.CountdownBottomSheetDataVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.event.time.LifeCycleChronometer;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.RocketPayEventData;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonFeatureFlag;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.util.ApplicationThemeUtilKt;
import com.telvilia.mobile.common.util.CheckoutFontScaledActivity;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.schema.GnbTopBackClick;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.rds.RdsPopupUtils;
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTrackerImpl;
import com.telvilia.mobile.commonui.util.TTISnapshotCollector;
import com.telvilia.mobile.commonui.widget.CommonErrorView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.countdown.CountdownBottomSheet;
import com.telvilia.mobile.commonui.widget.countdown.CountdownBottomSheetListener;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.toast.ToastHelper;
import com.telvilia.mobile.design.dialog.v2.PopupDialog;
import com.telvilia.mobile.domain.address.common.CvsListActivityIntentBuilderFactory;
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface;
import com.telvilia.mobile.domain.cart.common.coupon.CouponPageMgr;
import com.telvilia.mobile.domain.cart.common.dto.CartCouponItem;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.checkout.CheckoutConstants;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.abtest.CheckoutABTest;
import com.telvilia.mobile.domain.checkout.common.deeplink.PickupInfoRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.dto.CancelActionVO;
import com.telvilia.mobile.domain.checkout.data.repository.InternationalPhonePrefixRepository;
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPref;
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardFixedAmountSharedPreference;
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardSharedPreference;
import com.telvilia.mobile.domain.checkout.di.factory.CheckoutViewModelFactory;
import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopupDTO;
import com.telvilia.mobile.domain.checkout.dto.BottomSheetInfo;
import com.telvilia.mobile.domain.checkout.dto.CheckoutBuyInfoBottomSheetVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutCardFloatingNudge;
import com.telvilia.mobile.domain.checkout.dto.CheckoutCommonButton;
import com.telvilia.mobile.domain.checkout.dto.CheckoutCouponListVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutScrollToSectionActionData;
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutWowDiscountBottomSheetVO;
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo;
import com.telvilia.mobile.domain.checkout.dto.CouponInfo;
import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.domain.checkout.dto.InstanceBundle;
import com.telvilia.mobile.domain.checkout.dto.LeavePopupVO;
import com.telvilia.mobile.domain.checkout.dto.NotificationVO;
import com.telvilia.mobile.domain.checkout.dto.OrderResult;
import com.telvilia.mobile.domain.checkout.dto.PayBoxParams;
import com.telvilia.mobile.domain.checkout.dto.PayBoxSwitch;
import com.telvilia.mobile.domain.checkout.dto.PayboxCardInstallmentData;
import com.telvilia.mobile.domain.checkout.dto.PayboxType;
import com.telvilia.mobile.domain.checkout.dto.PayerAuthentication;
import com.telvilia.mobile.domain.checkout.dto.PopupDataVO;
import com.telvilia.mobile.domain.checkout.dto.SystemAlertVO;
import com.telvilia.mobile.domain.checkout.dto.ToastAlertVO;
import com.telvilia.mobile.domain.checkout.dto.WebviewStyleDTO;
import com.telvilia.mobile.domain.checkout.dto.WowCouponSnackbar;
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutScrollToNeedVerifySectionActionVO;
import com.telvilia.mobile.domain.checkout.dto.subpage.PageDataVO;
import com.telvilia.mobile.domain.checkout.log.CheckoutAnalyticsLogConvertor;
import com.telvilia.mobile.domain.checkout.mornitoring.metrics.CheckoutWidgetInfoAdapter;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutEventLanding;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.checkout.presentation.model.PickupInfoPageParams;
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.CheckoutLandingApiPrefetchAgent;
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.CheckoutRouter;
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.CheckoutRouterImpl;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.ListDelegatingRecylerViewAdapter;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutContainerButtonAdapterDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutCouponDiscountWithPriceDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutDelegatesKt;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutDelegatesManager;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutDeliveryInstructionAdapterDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutInputTextFieldAdapterDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.callback.RootViewDeferringInsetsCallback;
import com.telvilia.mobile.domain.checkout.presentation.view.pupup.ThrottleAutoRetryDialog;
import com.telvilia.mobile.domain.checkout.presentation.view.realnameverification.RealNameVerificationUriCallbackHandler;
import com.telvilia.mobile.domain.checkout.presentation.view.util.ViewHolderVisibilityTracker;
import com.telvilia.mobile.domain.checkout.presentation.view.viewstate.CheckoutImmutableViewState;
import com.telvilia.mobile.domain.checkout.presentation.view.viewstate.LandingUpdateViewState;
import com.telvilia.mobile.domain.checkout.presentation.view.viewstate.NavigateWebViewViewState;
import com.telvilia.mobile.domain.checkout.presentation.view.viewstate.TitleViewState;
import com.telvilia.mobile.domain.checkout.presentation.view.webview.webviewrebuild.CheckoutWebPageNewActivity;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutBottomSheet;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutCardFloatingNudgeView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutFreshToastVIew;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutLeavePopup;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutPhoneVerificationBottomSheet;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutWowCouponSnackBar;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutWowDiscountDialog;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.FixedBottomView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.PayboxCardInstallmentListViewAdapter;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.SduiViewPreloader;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.animatedview.ViewVisibilityStateManager;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.PopupExtensionKt;
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.CheckoutActivityViewModel;
import com.telvilia.mobile.domain.checkout.util.CheckoutMalfunctionReporter;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;
import com.telvilia.mobile.foundation.arch.EventObserver;
import com.telvilia.mobile.foundation.arch.VoidEventObserver;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo;
import com.telvilia.mobile.payment.CoupangPayment;
import com.telvilia.mobile.payment.external.webview.util.CardinalHelper;
import com.telvilia.mobile.payment.intent.PaymentIntentBuilderUtil;
import com.telvilia.mobile.payment.internal.webview.presenter.SharedIntegrityViewModel;
import com.telvilia.mobile.payment.vo.PayboxRequestModel;
import com.telvilia.mobile.permission.RuntimePermissions;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.SnackBarUtil;
import com.telvilia.mobile.rds.extension.service.ActionHandleService;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.telvilia.mobile.rds.units.SnackBar;
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog;
import com.telvilia.mobile.rds.units.popup.CloseIconType;
import com.telvilia.mobile.rds.units.popup.DismissReason;
import com.telvilia.mobile.rds.units.popup.RdsPopup;
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@ImplicitPageInfo(domain = "checkout", pageName = "checkout")
@AndroidEntryPoint
public class CheckoutActivity extends Hilt_CheckoutActivity implements CheckoutFontScaledActivity {
    /**
     * Prefix checked with startsWith in handlePaymentMethodChange. A link that begins with it is
     * parsed into a pay box request and launched natively under request code 20481 instead of
     * being opened as a web page.
     */
    public static final String SCHEMA_GLOBAL_PAY_BOX = "coupang://globalShowPayBox";
    /**
     * Request code used by openWebPage. onActivityResult sends results with this code first to the
     * view model's web-view result handler and then to the real-name verification handler.
     */
    public static final int REQUEST_CODE_TO_CHECKOUT_WEBVIEW = 4096;
    /**
     * onActivityResult sends results carrying this request code to the view model's payment result
     * handler, which is built with this activity and the device user.
     */
    public static final int REQUEST_CODE_TO_PAY = 8192;
    public static final String EXTRADATA_STR = "extraData";
    /**
     * Created in initViewModel. Most methods dereference it without a null check, so initViewModel
     * must run before any other onCreate step that touches the view model.
     */
    private CheckoutActivityViewModel viewModel;
    /**
     * Built lazily by createRouter and then reused. It captures activityResultLauncher when it is
     * created, so it must not be created before registerActivityResult has run.
     */
    private CheckoutRouterImpl checkoutRouter;
    @Inject
    RealNameVerificationUriCallbackHandler realNameVerificationUriCallbackHandler;
    /**
     * Replaced each time initTitleBar or updateTitleBar runs. onBackPressed dereferences it, so a
     * title bar must have been built before back is pressed.
     */
    private BaseTitleBar titleBar;
    /**
     * Found in setContentLayout and null-checked in most places, because the layout lookup may
     * fail.
     */
    private RecyclerView recyclerView;
    /**
     * Created in initRecyclerView. updateLandingData, updateLandingUpdate and the notify handlers
     * use it without a null check, so they rely on initRecyclerView having run first.
     */
    private ListDelegatingRecylerViewAdapter adapter;
    private CommonErrorView errorView;
    private FrameLayout frameMainBody;
    /**
     * Hosts coordinatorLayout, which setContentLayout creates in code. Every snackbar in this
     * class is attached to that coordinator, not to the window root.
     */
    FrameLayout snackBarContainer;
    private FrameLayout couponView;
    /**
     * Floating card nudge. applyCardFloatingNudge binds it, and updateCardNudgeVisibility shows or
     * hides it as the list scrolls.
     */
    private CheckoutCardFloatingNudgeView cardFloatingNudgeView;
    /**
     * Target list position of the card nudge. The value -1 means no target, and
     * updateCardNudgeVisibility then leaves the nudge alone. A click on the nudge sets it back to
     * -1.
     */
    private int cardNudgeScrollPosition = -1;
    private LinearLayoutManager linearLayoutManager;
    private PayboxCardInstallmentListViewAdapter payboxCardInstallmentAdapter;
    /**
     * Bottom bar inflated from a ViewStub, either at once in onCreate for themes other than RLUX
     * or lazily in updateFixedBottomView. It stays null until then, and the visibility helpers
     * return early while it is null.
     */
    private FixedBottomView fixedBottomView;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Read from the intent in handleRedirect. If it equals the pay box scheme link, the first
     * non-null landing data opens the pay box, and the field is then cleared so this happens once.
     */
    private String redirectUrl;
    private View loadingModal;
    /**
     * The container, list view and dialog for card installments are rebuilt on every call to
     * showPayboxCardInstallmentDialog, so they always refer to the most recent dialog.
     */
    private FrameLayout payboxCardListContainer;
    private ListView payboxCardListView;
    private Dialog payboxCardDialog;
    /**
     * Created on the first showBottomSheet call and then reused, so later calls only swap its
     * data.
     */
    CheckoutBottomSheet bottomSheet;
    /**
     * A separate CheckoutBottomSheet instance for info and installment content, created lazily in
     * showInfoBottomSheet and closed by dismissInstallmentBottomSheet.
     */
    private CheckoutBottomSheet infoBottomSheet;
    /**
     * Built once from the first bottom-sheet VO in showWowDiscountDialog. Later calls show the
     * same instance again without new data.
     */
    private CheckoutWowDiscountDialog wowDiscountDialog;
    /**
     * Built on the first countdown request. Later requests update it in place instead of building
     * a new sheet.
     */
    private CountdownBottomSheet countdownBottomSheet;
    /**
     * Read by the scroll listener set up in setContentLayout. When scrollPending is true, the next
     * onScrolled call aligns the row at this position with the top of the list and then clears the
     * flag.
     */
    private int scrollTargetPosition;
    private boolean scrollPending;
    /**
     * Latches to true when the widget reports the tip as checked. onDestroy persists the flag only
     * when it is true.
     */
    private boolean freshBagTipShown = false;
    /**
     * Both scroll listeners are replaced on every full adapter change, and the old ones are
     * removed first so that only one of each stays attached.
     */
    private OnCheckoutSectionScrollListener sectionScrollListener = null;
    private CheckoutWidgetVisibilityChangeListener widgetVisibilityChangeListener = null;
    /**
     * Kept so that a new auto-retry payload can be loaded into the dialog already showing instead
     * of opening a second dialog.
     */
    private ThrottleAutoRetryDialog throttleAutoRetryDialog;
    @Inject
    CheckoutLandingApiPrefetchAgent landingApiPrefetchAgent;
    /**
     * Registered in onCreate, because AndroidX requires registerForActivityResult to be called
     * before the activity reaches STARTED. Its results go to onPayBoxResult, and createRouter
     * passes it to the router.
     */
    private ActivityResultLauncher activityResultLauncher;
    /**
     * Holds at most one tooltip view: setTooltipView clears the container before adding, and
     * updateFixedBottomView clears it on every new bottom list.
     */
    private ViewGroup tooltipContainer;
    /**
     * Non-null only while a phone verification sheet exists. Its dismiss listener sets the field
     * back to null, so the next request creates a fresh sheet.
     */
    private CheckoutPhoneVerificationBottomSheet phoneVerificationBottomSheet = null;
    /**
     * Shared throttle between the countdown sheet and the auto-retry popup. Either one is skipped
     * if one of them was shown or updated less than 500 ms earlier.
     */
    private long lastDialogShownTime = 0L;
    @Inject
    SduiViewPreloader.AssistedFactory sduiViewPreloaderFactory;
    /**
     * Created by whichever of startSduiPreload or preloadSduiView runs first, then shared by both.
     */
    private SduiViewPreloader sduiViewPreloader;
    /**
     * Built on the first contact request with request code 4, then reused so later taps only call
     * requestNow.
     */
    private RuntimePermissions runtimePermissions;
    @Inject
    Provider<PickupInfoRemoteIntentBuilder> pickupInfoRemoteIntentBuilderProvider;
    @NonNull
    private CheckoutDelegatesManager delegatesManager;
    @Inject
    SchemeHandler schemeHandler;
    @Inject
    TitleBarBuilder titleBarBuilder;
    @Inject
    CrashlyticsWrapper crashlyticsWrapper;
    @Inject
    CoupangNetwork coupangNetwork;
    @Inject
    NetworkUtilProvider networkUtilProvider;
    @Inject
    FirebaseAnalyticsLogger firebaseAnalyticsLogger;
    @Inject
    FacebookLogger facebookLogger;
    @Inject
    AppsFlyerLogger appsFlyerLogger;
    @Inject
    MarketingAnalyticLogger marketingAnalyticLogger;
    @Inject
    TTILoggerProvider ttiLoggerProvider;
    @Inject
    CampaignLogProvider campaignLogProvider;
    @Inject
    CvsListActivityIntentBuilderFactory cvsListActivityIntentBuilderFactory;
    @Inject
    CartSharedPrefInterface cartSharedPref;
    @Inject
    ApplicationThemeProvider applicationThemeProvider;
    @Inject
    CheckoutWowCardSharedPreference wowCardSharedPref;
    @Inject
    FontScaleInfoProvider fontScaleInfoProvider;
    @Inject
    CheckoutWowCardFixedAmountSharedPreference wowCardFixedAmountSharedPref;
    @Inject
    CurrentTimeProvider currentTimeProvider;
    @Inject
    CouponPageMgr couponPageMgr;
    @Inject
    ABTestMap abTestMap;
    @Inject
    ViewVisibilityStateManager visibilityStateManager;
    @Inject
    CommonGsonProvider commonGsonProvider;
    @Inject
    ExposurePresenter exposurePresenter;
    @Inject
    DeviceUser deviceUser;
    @Inject
    InternationalPhonePrefixRepository internationalPhonePrefixRepository;
    @Inject
    MemberManager memberManager;
    @Inject
    ICartService cartService;

    /**
     * The order of the steps matters: the view model is built before the launcher and observers,
     * because both use it; the observers and the adapter are in place before the first
     * requestLanding so incoming landing data has a list to fill; a saved state is restored before
     * initLanding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, which is where the Hilt-injected preloader factory
        // becomes available. The call does nothing if the factory is still null.
        startSduiPreload();
        Window window = getWindow();
        if (window != null) {
            // Lets the content draw behind the system bars. RootViewDeferringInsetsCallback then
            // applies system-bar and IME insets to frameMainBody, which setContentLayout must
            // already have assigned. onDestroy turns decor fitting back on.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            ViewCompat.setOnApplyWindowInsetsListener(frameMainBody,
                    new RootViewDeferringInsetsCallback(WindowInsetsCompat.Type.systemBars(),
                            WindowInsetsCompat.Type.ime()));
        }

        // The prefetch agent reads the launch intent before initViewModel passes the same agent
        // into the view model factory.
        landingApiPrefetchAgent.init(getIntent());

        initViewModel();
        registerActivityResult();
        observeViewState();

        initRecyclerView();
        initVisibilityTracker();
        // Hides the bottom bar while the soft keyboard is visible. When the keyboard goes away,
        // updateBottomViewVisibility applies the usual show-or-hide rule again instead of simply
        // showing the bar.
        SoftKeyboardUtil.setKeyboardVisibilityListener(this, new SoftKeyboardUtil.OnSoftKeyBoardHideListener() {
            @Override
            public void onSoftKeyBoardVisible(boolean visible) {
                if (visible) {
                    hideOptionalBottomView();
                } else {
                    updateBottomViewVisibility();
                }
            }
        });
        // Reads back the email and order result that saveInstanceBundle wrote under the same keys.
        // On a fresh start there is no bundle and nothing is restored.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getString("email"), savedInstanceState.getSerializable("orderResult"));
        }
        viewModel.initLanding();
        viewModel.setMemberSrl(deviceUser.getMemberSrl());
        // The first landing uses reason "FIRST_LANDING" and type "landing". The retry, login and
        // popup relandings later use their own reasons with type "fullLanding".
        viewModel.setLandingReason("FIRST_LANDING");
        viewModel.requestLanding("landing", "");

        IWebEventStore eventStore = WebEventManager.getEventStore();
        IWebEventId webEventId = CheckoutConstants.webEventId;
        // Subscribes the shared web event store, under checkout's event id, to five event types:
        // four loyalty types and the plain "checkout.refresh". The view model then subscribes to
        // the same id, and onDestroy releases it through clearEventStoreId.
        eventStore.subscribeWebEvents(webEventId,
                LoyaltyWebEventType.LOYALTY_REFRESH.getValue(),
                LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.getValue(),
                "checkout.refresh",
                LoyaltyWebEventType.LOYALTY_ROCKETPAY_COMPLETE.getValue(),
                LoyaltyWebEventType.LOYALTY_RESET_UI.getValue()
        );

        viewModel.subscribeWebEvents(webEventId);

        // Themes other than RLUX inflate the bottom bar now. Under RLUX it stays uninflated until
        // updateFixedBottomView receives a bottom list.
        if (isNotRluxTheme()) {
            inflateBottomView();
        }

        // Runs after the view model, launcher and first landing request are set up, because
        // redirects go through the view model and the router.
        handleRedirect();
        preloadSduiView();
        // The tooltip container must be looked up before the first bottom list arrives, since
        // updateFixedBottomView and setTooltipView skip their work while it is null.
        tooltipContainer = (ViewGroup) findViewById(R.id.tooltip_container);

        FontScaleInfoProvider.Companion.applyFontScale(this);
    }

    /**
     * Undoes onCreate's setup: decor fitting is restored, the web event id is cleared, this
     * activity's LiveDataBus entries are unregistered by its hash code, and the shared in-checkout
     * flag is reset to false.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        Window window = getWindow();
        if (window != null) {
            WindowCompat.setDecorFitsSystemWindows(window, true);
        }

        // The preference is only ever written as true, so a later session in which the tip is not
        // checked does not clear an earlier true value.
        if (freshBagTipShown) {
            CoupangSharedPref.getDefaultInstance()
                    .getSharedPreferences()
                    .edit()
                    .putBoolean("CHECKOUT_RETURN_FRESH_BAG_TIP_SHOW", true)
                    .apply();
        }
        viewModel.clearEventStoreId();
        LiveDataBus.getInstance().unregister(ActivityUtil.getActivityHashCode(this));
        CheckoutSharedPref.setInCheckout(false);
    }

    @SuppressWarnings("checkstyle:IndentationCheck")
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 4 is the one requestContactPermission passes to request(). The result is
        // forwarded to RuntimePermissions only when the first grant result is PERMISSION_GRANTED;
        // an empty result array is skipped.
        if (requestCode == 4 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && runtimePermissions != null) {
                runtimePermissions.onResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one right after onCreate, so the view model
        // refreshes and rechecks the signed-in member each time the screen comes back.
        super.onResume();
        handleLoyaltyEvents();
        onMemberSrlChanged();
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The InstanceBundle is written into outState inside the subscriber. Values reach the
        // saved state only if the emission happens before this method returns, because Android
        // takes the bundle once it returns.
        viewModel.getInstanceBundle().subscribe(
                (Consumer<InstanceBundle>) instanceBundle -> saveInstanceBundle(outState, instanceBundle));
    }

    @Override
    protected void onStop() {
        // The view model is told about the stop before the framework's own onStop handling runs.
        viewModel.onStop();

        super.onStop();
    }

    public void showToastAlert(final ToastAlertVO toastAlertVO) {
        // Only bottom-positioned toasts with at least one message entry are shown; other locations
        // or an empty message list are silently ignored. The first entry is cast to
        // TextAttributeVO and only its text is used.
        if (toastAlertVO.getLocation() == ToastAlertVO.TOAST_POSITION.BOTTOM
                && CollectionUtil.isNotEmpty(toastAlertVO.getMessage())
                && CollectionUtil.isValidIndex(toastAlertVO.getMessage(), 0)) {
            final SnackBar snackBar = SnackBar.Companion
                    .from(coordinatorLayout)
                    .setText(((TextAttributeVO) toastAlertVO.getMessage().get(0)).getText());

            // The yellow attention icon is added unless the VO asks to hide the start icon.
            if (!toastAlertVO.isHideStartIcon()) {
                snackBar.setStartIcon(R.drawable.rds_ic_attention_filled, ContextExtensionKt.getColorStateListSafely(this, com.telvilia.mobile.rds.units.R.color.rds_yellow_600));
            }

            // runIfRlux runs the lambda only under the RLUX theme, so other themes keep the
            // default snackbar style.
            ApplicationThemeUtilKt.runIfRlux(applicationThemeProvider, () -> applyRluxTheme(snackBar));

            snackBar.show();
        }
    }

    /**
     * Named for loyalty events but only asks the view model to refresh for the resume; the loyalty
     * web events themselves reach the view model through its own subscription.
     */
    private void handleLoyaltyEvents() {
        viewModel.refreshOnResume();
    }

    /**
     * Layout inflated for this activity; setContentLayout looks up its views by id in this layout.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_checkout_mainpage_v2;
    }

    /**
     * Each delegate gets the next free view type in the order given, so changing the order changes
     * which view type number a delegate owns. The call does nothing while delegatesManager is
     * null.
     */
    private void registerAdapterDelegates(AdapterDelegate ...delegates) {
        if (delegatesManager == null) return;
        for (int i = 0; i < delegates.length; i++) {
            delegatesManager.addDelegateWithNextViewType(delegates[i]);
        }
    }

    /**
     * Registers four delegates before registerCheckoutDelegates adds the shared set in
     * initRecyclerView. The container button delegate receives the view model, so viewModel must
     * already exist.
     */
    private void registerDelegates() {
        registerAdapterDelegates(
                new CheckoutInputTextFieldAdapterDelegate(),
                new CheckoutDeliveryInstructionAdapterDelegate(),
                new CheckoutCouponDiscountWithPriceDelegate(),
                new CheckoutContainerButtonAdapterDelegate(this, viewModel)
        );
    }

    /**
     * Thin forwarder kept so that the selectCardInstallment observer and the switchPaybox observer
     * both post through the same code path.
     */
    private void postPayBoxSwitch(PayBoxSwitch switchData) {
        postPayBoxSwitchToViewModel(switchData);
    }

    /**
     * A null switch is ignored. Otherwise the switch is sent as a checkout update whose type is
     * "PAYBOXSWITCHPAYTYPE" and whose data is the switch's hash map.
     */
    private void postPayBoxSwitchToViewModel(PayBoxSwitch switchData) {
        if (switchData != null) {
            final CheckoutUpdateParamVO updateParamVO = new CheckoutUpdateParamVO();
            updateParamVO.setType("PAYBOXSWITCHPAYTYPE");
            updateParamVO.setData(switchData.toHash());
            viewModel.updateCheckout(updateParamVO);
        }
    }

    /**
     * Each widget event is fetched from LiveDataBus under this activity's hash code and observed
     * with this activity as the lifecycle owner, so observers stop when it is destroyed. Every
     * call adds a new set of observers; registerLiveData is the only caller.
     */
    private void observeLiveDataEvents(int hashCode) {
        ((CheckoutWebviewEvent) LiveDataBus.getInstance().get(CheckoutWebviewEvent.class, hashCode)).checkoutPopup()
                .observe(this, link -> handleUrl(link));
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).checkoutBtnTemplateClick()
                .observe(this, link -> openWebViewUrl(link));
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).checkoutBtnDeliveryAddressClick()
                .observe(this, link -> openAddressSelectPage(link,
                        CheckoutMalfunctionReporter.CheckoutAction.ADDRESS_CHANGE_PAGE));
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).checkoutBtnEGiftClick()
                .observe(this, link -> handleSchemeUrl(link));
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).checkoutBtnPayboxClick()
                .observe(this, link -> handlePaymentMethodChange(link));
        ((CheckoutWebviewEvent) LiveDataBus.getInstance().get(CheckoutWebviewEvent.class, hashCode)).loadWebPage()
                .observe(this, link -> loadWebPage(link));
        ((CheckoutWebviewEvent) LiveDataBus.getInstance().get(CheckoutWebviewEvent.class, hashCode)).loadWebPageByStyle()
                .observe(this, styleDTO -> openWebPage(styleDTO));
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).clickPayLaterInstallmentSelectBox()
                .observe(this, clickableInfo -> handleClickableInfo(clickableInfo));
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).clickPayLaterInstallmentTitleTip()
                .observe(this, clickableInfo -> handleClickableLink(clickableInfo));
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).clickPayboxCardInstallment()
                .observe(this, payBoxInfo -> {
                    // A null pay box value is ignored instead of opening an empty installment
                    // dialog.
                    if (payBoxInfo != null) {
                        showPayboxCardInstallmentDialog(payBoxInfo);
                    }
                });
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).selectCardInstallment()
                .observe(this, payBoxSwitch -> postPayBoxSwitch(payBoxSwitch));
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).toPayMvvm()
                .observe(this, orderResult -> handleOrderResult(orderResult));
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).switchPaybox()
                .observe(this, payBoxSwitch -> {
                    // The update is posted first, and the forwarder ignores a null switch. The
                    // card installment state is then updated only for a non-null switch.
                    postPayBoxSwitchToViewModel(payBoxSwitch);
                    if (payBoxSwitch != null) {
                        viewModel.applyPayBoxSwitchToCardInstallment(payBoxSwitch);
                    }
                });
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).updatePayLaterInstallmentTitleTip()
                .observe(this, title -> {
                    // An empty title is ignored, so the label set earlier stays in place.
                    if (StringUtil.isNotEmpty(title)) {
                        viewModel.setPayLaterInstallmentLabel(title);
                    }
                });
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).switchPayLaterInstallmentPaybox()
                .observe(this, paytype -> {
                    // Switching the pay-later paybox clears the old label before the view model
                    // recomputes the installment parameters.
                    viewModel.clearPayLaterInstallmentLabel();
                    viewModel.updatePayLaterInstallmentParams();
                });
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).updatePayLaterInstallmentParams()
                .observe(this, payBoxSwitch -> {
                    // A null switch is ignored, so the pay-later parameters keep their last
                    // values.
                    if (payBoxSwitch != null) {
                        viewModel.applyPayLaterPayBoxSwitch(payBoxSwitch);
                    }
                });
        ((CheckoutEventLanding) LiveDataBus.getInstance().get(CheckoutEventLanding.class, hashCode)).showToast()
                .observe(this, msg -> {
                    // Empty messages are dropped. Non-empty ones use a long toast through
                    // ToastHelper with -1 as its last argument.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastHelper.makeText(this, msg, Toast.LENGTH_LONG, -1).show();
                    }
                });
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).selectContact()
                .observe(this, code -> requestContactPermission());
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).updateReturnFreshBagTipsShow()
                .observe(this, isChecked -> {
                    // Only a true value is stored, so a later false event never resets the flag
                    // and the tip stays marked as shown for onDestroy.
                    if (isChecked) {
                        freshBagTipShown = isChecked;
                    }
                });
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).selectPPDRocketInstallDate()
                .observe(this, date -> {
                    // An empty date string is ignored, so no install date selection is sent to the
                    // view model.
                    if (StringUtil.isNotEmpty(date)) {
                        onSelectRocketInstallDate(date);
                    }
                });
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).clickPayboxCard()
                .observe(this, payBoxInfo -> {
                    if (payBoxInfo != null) {
                        // A new binder is created on every click and shows the card list dialog
                        // with this activity as context.
                        new PayBoxDialogBinderImpl().toShowPayBoxCardListDialog(payBoxInfo, getContext());
                    }
                });
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).clickPayboxBank()
                .observe(this, payBoxInfo -> {
                    if (payBoxInfo != null) {
                        // Same as the card list above, but the binder shows the bank list dialog.
                        new PayBoxDialogBinderImpl().toShowPayBoxBankListDialog(payBoxInfo, getContext());
                    }
                });
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).clickCardInstallmentSelectBox()
                .observe(this, clickableInfo -> handleClickableInfo(clickableInfo));
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).updateCardInstallmentParams()
                .observe(this, payBoxSwitch -> {
                    // Applies the card installment switch to the view model; a null switch is
                    // ignored.
                    if (payBoxSwitch != null) {
                        viewModel.applyPayBoxSwitchToCardInstallment(payBoxSwitch);
                    }
                });
        ((CheckoutBizEvent) LiveDataBus.getInstance().get(CheckoutBizEvent.class, hashCode)).performKycPurchaseBtnClick()
                .observe(this, link -> openWebViewUrl(link));
    }

    /**
     * Short toast used for messages from the integrity view model set up in initViewModel.
     */
    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * This and the other Unit-returning wrappers adapt activity methods to the Kotlin function
     * types that EventObserver and VoidEventObserver take. The returned value is not used.
     */
    private Unit showInstallmentBottomSheet(BottomSheetInfo info) {
        showInfoBottomSheet(info);
        return null;
    }

    private Unit onHideInstallmentBottomSheet() {
        dismissInstallmentBottomSheet();
        return null;
    }

    private Unit onLoadWebPage(String link) {
        loadWebPage(link);
        return null;
    }

    /**
     * A null DTO or an empty URL opens nothing. The other DTO fields become the extras
     * CheckoutWebPageNewActivity reads, and its result comes back under
     * REQUEST_CODE_TO_CHECKOUT_WEBVIEW.
     */
    private void openWebPage(WebviewStyleDTO styleDTO) {
        if (styleDTO != null && !TextUtils.isEmpty(styleDTO.getWeburl())) {
            final Intent intent =
                    new Intent(CheckoutActivity.this, CheckoutWebPageNewActivity.class);
            intent.putExtra("web_url", styleDTO.getWeburl());
            intent.putExtra("titlebar_show", styleDTO.isNeedTitleBar());
            intent.putExtra("closebutton_show", styleDTO.isNeedCloaseBtn());
            intent.putExtra("close_action", styleDTO.getCloseBtnAction());
            intent.putExtra("at_title", styleDTO.getTitlebarText());
            intent.putExtra("view_type", styleDTO.getTitlebarStyle());
            startActivityForResult(intent, REQUEST_CODE_TO_CHECKOUT_WEBVIEW);
        }
    }

    private Unit onShowWowCouponSnackBar(WowCouponSnackbar snackbar) {
        showWowCouponSnackBar(snackbar);
        return null;
    }

    /**
     * Does nothing before setContentLayout has created the coordinator. The snackbar is lifted
     * with a 144 dp bottom margin, measured in the coordinator's density.
     */
    private void showWowCouponSnackBar(WowCouponSnackbar snackbar) {
        CoordinatorLayout lay = coordinatorLayout;
        if (lay == null) {
            return;
        }

        BaseTransientBottomBar snackbarInstance = CheckoutWowCouponSnackBar.Companion.make(lay,
                CheckoutUIUtils.buildText(this, snackbar.getText()), snackbar.getIcon(), snackbar.getBackgroundColor());
        WidgetUtil.setBottomMargin(snackbarInstance.getView(), Dp.viewToPixels(coordinatorLayout, 144));
        snackbarInstance.show();
    }

    /**
     * Creates the preloader on first use and starts preloading. If the injected factory is
     * missing, no preloader is created and the call has no effect.
     */
    private void startSduiPreload() {
        if (sduiViewPreloader == null) {
            if (sduiViewPreloaderFactory == null) return;

            sduiViewPreloader = sduiViewPreloaderFactory.create(getContext());
            sduiViewPreloader.startPreload();
        } else {
            sduiViewPreloader.startPreload();
        }
    }

    /**
     * Shares the lazy creation with startSduiPreload, so whichever runs first creates the single
     * preloader and the other reuses it; this one asks it to preload views.
     */
    private void preloadSduiView() {
        if (sduiViewPreloader == null) {
            if (sduiViewPreloaderFactory == null) return;

            sduiViewPreloader = sduiViewPreloaderFactory.create(getContext());
            sduiViewPreloader.preloadViews();
        } else {
            sduiViewPreloader.preloadViews();
        }
    }

    public void openWebViewWithAction(String url, CheckoutMalfunctionReporter.CheckoutAction checkoutAction) {
        // Only an exact match with the pay box scheme link opens the pay box through the view
        // model; any other value, null included, becomes a web-view navigation tagged with the
        // given action.
        if ("coupang://payBox".equals(url)) {
            viewModel.openPayBox(this, createRouter());
            return;
        }
        viewModel.navigateWebView(url, checkoutAction, createRouter());
    }

    /**
     * Empty or null links are dropped before reaching the scheme handler.
     */
    private void handleSchemeUrl(String link) {
        if (StringUtil.isEmpty(link)) {
            return;
        }
        schemeHandler.handleUrl(this, link);
    }

    /**
     * Same as openWebViewWithAction but with no malfunction action tag.
     */
    public void openWebViewUrl(String url) {
        openWebViewWithAction(url, null);
    }

    /**
     * Hands the chosen date and the router to the view model.
     */
    private void onSelectRocketInstallDate(String rocketInstallDate) {
        viewModel.selectRocketInstallDate(rocketInstallDate, createRouter());
    }

    private void requestContactPermission() {
        // The first call builds the permission request for READ_CONTACTS with request code 4,
        // which onRequestPermissionsResult checks. Granted opens the contact picker, denied shows
        // the denied dialog and a needed rationale shows the intro dialog. Later calls reuse the
        // same object through requestNow.
        if (runtimePermissions == null) {
            runtimePermissions = RuntimePermissions.from(this)
                    .permission(Manifest.permission.READ_CONTACTS)
                    .onGranted(() -> pickContact())
                    .onDenied(() -> {
                        showIdentifyDialog();
                    })
                    .onRationale(() -> {
                        showIntroDialog();
                    }).request(4);
        } else {
            runtimePermissions.requestNow();
        }
    }

    private void showIntroDialog() {
        TouchHookDispatcher.showDialog(RuntimePermissionDialog.createRationaleDialog(this, runtimePermissions));
    }

    private void showIdentifyDialog() {
        TouchHookDispatcher.showDialog(RuntimePermissionDialog.createDeniedDialog(this, runtimePermissions));
    }

    /**
     * Request code 103 routes the picked phone entry to handleContactPicked. If the picker cannot
     * be started, an error toast is shown instead of crashing.
     */
    private void pickContact() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, 103);

        } catch (Exception e) {
            ToastUtil.show(getContext(), R.string.error_toast_on_read_contacts);
        }
    }

    private void inflateBottomView() {
        // ViewStub.inflate replaces the stub in the hierarchy, so this lookup only works once.
        // updateFixedBottomView therefore inflates only when fixedBottomView is still null.
        final ViewStub viewStub = (ViewStub) findViewById(R.id.vs_bottom_view_list);
        fixedBottomView = (FixedBottomView) viewStub.inflate();

        // With the hide-when-empty test on, the bar starts hidden and is shown only once a bottom
        // list with content arrives.
        if (CheckoutABTest.isBottomViewHiddenWhenEmpty() && fixedBottomView != null) {
            fixedBottomView.setVisibility(View.GONE);
        }
    }

    /**
     * A link with the global pay box prefix always opens the native pay box with result code
     * 20481. Any other link, null included, opens the payment change page only when changes are
     * not blocked and no order is in progress; otherwise the click is ignored.
     */
    private void handlePaymentMethodChange(String link) {
        if (link != null && link.startsWith(SCHEMA_GLOBAL_PAY_BOX)) {
            PaymentIntentBuilderUtil.createPayBoxIntentBuilder(PaymentIntentBuilderUtil.parsePayboxRequest(link), Boolean.FALSE)
                    .startForResult(this, 20481);
            return;
        }
        if (!viewModel.isPaymentMethodChangeBlocked() && !viewModel.isOrderInProgress()) {
            openWebViewWithAction(link, CheckoutMalfunctionReporter.CheckoutAction.PAYMENT_METHOD_CHANGE_PAGE);
        }
    }

    private void handleUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            schemeHandler.handleUrl(this, url);
        }
    }

    /**
     * clickableInfo must not be null, since both fields are read. The click log is sent even when
     * the link is empty and nothing is opened.
     */
    private void handleClickableInfo(ClickableInfo clickableInfo) {
        if (!TextUtils.isEmpty(clickableInfo.link)) {
            schemeHandler.handleUrl(this, clickableInfo.link);
        }
        CheckoutUtils.sendClickLog(clickableInfo.logging);
    }

    /**
     * Looks up every view used later and builds the snackbar coordinator. errorView and
     * snackBarContainer are used without null checks, so the layout must contain them.
     */
    @Override
    protected void setContentLayout() {
        super.setContentLayout();
        recyclerView = (RecyclerView) findViewById(R.id.checkout_list_area);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        if (null != recyclerView) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        loadingModal = findViewById(R.id.chekcout_loading_modal);
        errorView = (CommonErrorView) findViewById(R.id.error_view);
        errorView.setOnClickFirstButton(this::onErrorPageRetry);

        errorView.setOnClickSecondButton(this::onErrorSecondButton);
        frameMainBody = (FrameLayout) findViewById(R.id.frame_main_body);
        snackBarContainer = (FrameLayout) findViewById(R.id.snack_bar_container);
        couponView = (FrameLayout) findViewById(R.id.coupon_view);
        cardFloatingNudgeView = (CheckoutCardFloatingNudgeView) findViewById(R.id.card_floating_nudge);
        if (recyclerView != null) {
            // The scroll listener completes a pending jump. Example: target 7 with first visible
            // row 5 gives offset 2; if at least three rows are attached, the list scrolls by the
            // top of child 2, which brings row 7 to the top. The flag is cleared first, so this
            // runs once per pending request.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (scrollPending) {
                        scrollPending = false;
                        int offset = scrollTargetPosition -
                                linearLayoutManager.findFirstVisibleItemPosition();
                        if (offset >= 0 && offset < recyclerView.getChildCount()) {
                            recyclerView.smoothScrollBy(0, recyclerView.getChildAt(offset).getTop());
                        }
                    }
                }
            });
        }
        // The coordinator is built on an AppCompat-themed context so that Material snackbar views
        // created on it can resolve their theme attributes, whatever the activity theme is.
        coordinatorLayout = new CoordinatorLayout(new ContextThemeWrapper(snackBarContainer.getContext(), com.google.android.material.R.style.Theme_AppCompat));
        snackBarContainer.addView(coordinatorLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Under RLUX the list loses its padding, and the coordinator gets a 50 dp bottom padding
        // so snackbars stay above the bottom area.
        ApplicationThemeUtilKt.runIfRlux(applicationThemeProvider, this::applyRluxListPadding);
    }

    private Unit applyRluxListPadding() {
        CheckoutUIUtils.setPaddings(recyclerView, 0, 0, 0, 0);
        int height = Dp.viewToPixels(coordinatorLayout, 50);
        WidgetUtil.setBottomPadding(coordinatorLayout, height);
        return null;
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    public boolean isHandleEdgeToEdge() {
        return false;
    }

    /**
     * The factory receives the launch intent, the activity hash code used as the LiveDataBus key,
     * and the injected services. ViewModelProvider returns the retained instance after a
     * configuration change, so init and the setters run again on that same instance.
     */
    private void initViewModel() {
        CheckoutViewModelFactory factory = new CheckoutViewModelFactory(getIntent(), ActivityUtil.getActivityHashCode(this), this.cartSharedPref, this.coupangNetwork, this.networkUtilProvider, this.crashlyticsWrapper, this.firebaseAnalyticsLogger, this.appsFlyerLogger, this.marketingAnalyticLogger, new CheckoutAnalyticsLogConvertor(), this.facebookLogger, this.ttiLoggerProvider, this.campaignLogProvider, wowCardSharedPref, wowCardFixedAmountSharedPref, currentTimeProvider, landingApiPrefetchAgent, exposurePresenter, internationalPhonePrefixRepository, cartService);
        viewModel = new ViewModelProvider(this, factory).get(CheckoutActivityViewModel.class);
        viewModel.init();
        viewModel.setActivityHashCode(ActivityUtil.getActivityHashCode(this));
        // The app and system font scales are passed as strings.
        viewModel.setFontScale(String.valueOf(this.fontScaleInfoProvider.getFontScale()), String.valueOf(this.fontScaleInfoProvider.getSystemFontScale()));
        // Only when the payment module's integrity check flag is on does the activity observe the
        // integrity messages as short toasts and start a request tagged with this class's simple
        // name.
        if ((Boolean) CoupangPayment.getInstance().getIntegrityCheckEnabled().invoke()) {
            SharedIntegrityViewModel sharedIntegrityViewModel = new ViewModelProvider(this).get(SharedIntegrityViewModel.class);
            sharedIntegrityViewModel.getMessage().observe(this, s -> showToast(s));
            sharedIntegrityViewModel.requestIntegrity(CheckoutActivity.class.getSimpleName());
        }

    }

    /**
     * State values such as the title, landing data, partial updates, bottom list, DDC setup and
     * pickup info are observed directly. One-shot actions are wrapped in EventObserver or
     * VoidEventObserver and reach the Unit-returning handlers below.
     */
    private void observeViewState() {
        CheckoutImmutableViewState viewState = viewModel.getViewState();
        viewState.getInitTitleBarData().observe(this, this::initTitleBar);
        viewState.getTitleBarData().observe(this, this::updateTitleBar);
        viewState.getLandingData().observe(this, this::updateLandingData);
        viewState.getLandingUpdateData().observe(this, this::applyLandingUpdate);
        viewState.getShowLoadingEvent().observe(this, new EventObserver<>((Function1<Boolean, Unit>) this::onShowLoading));
        viewState.getShowPopupDialogEvent()
                .observe(this, new EventObserver<>((Function1<PopupDataVO, Unit>) this::onShowPopupDialog));
        viewState.getShowSystemAlertEvent()
                .observe(this, new EventObserver<>((Function1<SystemAlertVO, Unit>) this::onShowSystemAlert));
        viewState.getShowFreshToastDialogEvent()
                .observe(this, new EventObserver<>((Function1<ToastAlertVO, Unit>) this::onShowFreshToast));
        viewState.getShowToastEvent()
                .observe(this, new EventObserver<>((Function1<ToastAlertVO, Unit>) this::onShowToast));
        viewState.getShowNotificationEvent()
                .observe(this, new EventObserver<>((Function1<NotificationVO, Unit>) this::onShowNotification));
        viewState.getShowThrottleRetryAlertEvent()
                .observe(this, new EventObserver<>((Function1<PopupTemplateVO, Unit>) this::onShowThrottleRetryAlert));
        viewState.getShowThrottleUpToRetryAlertEvent()
                .observe(this, new EventObserver<>((Function1<PopupTemplateVO, Unit>) this::onShowThrottleUpToRetryAlert));
        viewState.getShowRdsAlertEvent()
                .observe(this, new EventObserver<>((Function1<PopupTemplateVO, Unit>) this::showRdsAlert));
        viewState.getGotoLoginEvent().observe(this, new VoidEventObserver(this::onGotoLogin));
        viewState.getNavigateWebViewEvent()
                .observe(this, new EventObserver<>((Function1<NavigateWebViewViewState, Unit>) this::onNavigateWebView));
        viewState.getNavigateWebViewWithoutTitleStyleEvent()
                .observe(this, new EventObserver<>((Function1<String, Unit>) this::onNavigateWebViewWithoutTitle));
        viewState.getNavigateWebViewAndCloseCurrentActivityEvent()
                .observe(this, new EventObserver<>((Function1<String, Unit>) this::onNavigateWebViewAndClose));
        viewState.getNaviToSimplyPayBoxEvent()
                .observe(this, new EventObserver<>((Function1<PageDataVO, Unit>) this::onSimplifiedPayBoxUnit));
        viewState.getNaviToNativePayBoxEvent()
                .observe(this, new EventObserver<>((Function1<Map, Unit>) this::onNativePayBoxUnit));
        viewState.getHandleUrlEvent().observe(this, new EventObserver<>((Function1<String, Unit>) this::onHandleUrl));
        viewState.getLoadWebPageEvent().observe(this, new EventObserver<>((Function1<String, Unit>) this::onLoadWebPage));
        viewState.getRecyclerViewScrollToEvent()
                .observe(this, new EventObserver<>((Function1<Integer, Unit>) this::onScrollToPosition));
        viewState.getShowErrorPageEvent().observe(this, new VoidEventObserver(this::onShowErrorPage));
        viewState.getShowThrottlingError().observe(this, new VoidEventObserver(this::onShowThrottlingError));
        viewState.getOpenMobileBrowserEvent().observe(this, new VoidEventObserver(this::onOpenMobileBrowser));
        viewState.getRegisterLiveDataEvent().observe(this, new VoidEventObserver(this::registerLiveDataUnit));
        viewState.getOnFinishEvent().observe(this, new VoidEventObserver(this::closeActivityUnit));
        viewState.getHandleActionEvent()
                .observe(this, new EventObserver<>((Function1<ActionVO, Unit>) this::handleActionUnit));
        viewState.getResetResultCodeEvent().observe(this, new VoidEventObserver(this::resetResultCode));
        viewState.getShowATCFailedSnackBarFromPopupEvent()
                .observe(this, new EventObserver<>((Function1<String, Unit>) this::showTempErrorToast));
        viewState.getOnFinishRefreshPreviousPageEvent()
                .observe(this, new EventObserver<>((Function1<Boolean, Unit>) this::onFinishRefreshPreviousPage));
        viewState.getInitFixedBottomViewListData().observe(this, this::updateFixedBottomView);
        viewState.getOpenCouponPageEvent()
                .observe(this, new EventObserver<>((Function1<List, Unit>) this::onOpenCouponPage));
        viewState.getOpenPayBoxSelectorEvent()
                .observe(this, new EventObserver<>((Function1<PayBoxParams, Unit>) this::onOpenPayBoxSelector));
        viewState.getOpenCVSPickupPageEvent().observe(this, new VoidEventObserver(this::openCvsPickupPageUnit));
        viewState.getOpenCVSPickupInfoPageEvent().observe(this, this::openPickupInfoPage);
        viewState.getOpenBottomSheetEvent()
                .observe(this, new EventObserver<>((Function1<BottomSheetInfo, Unit>) this::onOpenBottomSheet));
        viewState.getHideBottomSheetEvent().observe(this, new VoidEventObserver(this::hideBottomSheetUnit));
        viewState.getShowInfoBottomSheetEvent()
                .observe(this,
                        new EventObserver<>((Function1<CheckoutWowDiscountBottomSheetVO, Unit>) this::onShowInfoBottomSheet));
        viewState.getHideInfoBottomSheetEvent().observe(this, new VoidEventObserver(this::hideInfoBottomSheetUnit));
        viewState.getOpenThrottleBottomSheetEvent()
                .observe(this,
                        new EventObserver<>((Function1<CountdownBottomSheetDataVO, Unit>) this::onOpenCountdownBottomSheet));
        viewState.getOpenThrottleAutoRetryPopupEvent()
                .observe(this, new EventObserver<>((Function1<AutoRetryPopupDTO, Unit>) this::onOpenThrottleAutoRetryPopup));
        viewState.getCloseThrottleAutoRetryPopupEvent()
                .observe(this, new VoidEventObserver(this::dismissThrottleAutoRetryPopupUnit));
        viewState.getDismissThrottleBottomSheetEvent()
                .observe(this, new EventObserver<>((Function1<Boolean, Unit>) this::dismissThrottleBottomSheetUnit));
        viewState.getShowCouponListPageEvent()
                .observe(this, new EventObserver<>((Function1<CheckoutCouponListVO, Unit>) this::onShowCouponList));
        viewState.getDdcInit().observe(this, this::onDdcInit);
        viewState.getShowLinePayUninstallPopup()
                .observe(this, new VoidEventObserver(this::showLinePayUninstallPopupUnit));
        viewState.getShowPhoneVerifyBottomSheet()
                .observe(this, new EventObserver<>((Function1<Pair, Unit>) this::onShowPhoneVerifySheet));
        viewState.getRocketPayCompleteEvent()
                .observe(this, new EventObserver<>((Function1<RocketPayEventData, Unit>) this::onRocketPayComplete));
        viewState.getShowCardFloatingNudge()
                .observe(this,
                        new EventObserver<>((Function1<CheckoutCardFloatingNudge, Unit>) this::onShowCardFloatingNudge));
        viewState.getNotifyDataSetChangedEvent().observe(this, new VoidEventObserver(this::onNotifyDataSetChanged));
        viewState.getShowInstallmentBottomSheet()
                .observe(this, new EventObserver<>((Function1<BottomSheetInfo, Unit>) this::showInstallmentBottomSheet));
        viewState.getHideInstallmentBottomSheet()
                .observe(this, new VoidEventObserver(this::onHideInstallmentBottomSheet));
        viewState.getShowWowCouponSnackBar()
                .observe(this, new EventObserver<>((Function1<WowCouponSnackbar, Unit>) this::onShowWowCouponSnackBar));
        viewState.getShowLeavePopup()
                .observe(this, new EventObserver<>((Function1<LeavePopupVO, Unit>) this::onShowLeavePopup));
        viewState.getSetResultCodeWithCancelAction()
                .observe(this,
                        new EventObserver<>((Function1<CancelActionVO, Unit>) this::onSetResultCodeWithCancelAction));
    }

    /**
     * Rebuilds the dialog views on every call. The installment items come from
     * getPayboxCardInstallmentItems when that list is non-empty, otherwise from the installment
     * list model.
     */
    private void showPayboxCardInstallmentDialog(PayboxType payBoxType) {
        payboxCardListContainer = (FrameLayout) getLayoutInflater().inflate(R.layout.layout_paybaox_cardinstallment_list, null);
        payboxCardListView = (ListView) payboxCardListContainer.findViewById(R.id.listview_paybox_card_installment);
        payboxCardInstallmentAdapter = new PayboxCardInstallmentListViewAdapter(this);

        PayboxCardInstallmentData cardInstallmentData = new PayboxCardInstallmentData();
        cardInstallmentData.isEnable = payBoxType.isPayboxCardInstallmentEnable();
        if (!CollectionUtils.isEmpty(payBoxType.getPayboxCardInstallmentItems())) {
            cardInstallmentData.mInstallmentList = payBoxType.getPayboxCardInstallmentItems();
        } else {
            cardInstallmentData.mInstallmentList = payBoxType.getPayboxCardInstallmentListModel().getPayboxCardInstallmentListItemList();
        }

        // The dialog does not close on an outside touch; the cancel listener, which runs for
        // example on back, dismisses it.
        payboxCardDialog = CommonDialog.create(this, payboxCardListContainer);
        payboxCardDialog.setCanceledOnTouchOutside(false);
        payboxCardDialog.setOnCancelListener(dialog -> {
            dialog.dismiss();
        });
        // Picking an item only closes the dialog through dismissPayboxCardDialog. The highlighted
        // row comes from getPayTypeindex, while the scroll target comes from
        // getPayboxCardSelectIndex.
        payboxCardInstallmentAdapter.setData(cardInstallmentData.mInstallmentList, cardInstallmentData.isEnable);
        payboxCardInstallmentAdapter.setOnItemSelectedListener(this::dismissPayboxCardDialog);
        payboxCardInstallmentAdapter.setSelectedIndex(payBoxType.getPayTypeindex());
        payboxCardListView.setAdapter(payboxCardInstallmentAdapter);
        scrollOptionListToPosition(payBoxType.getPayboxCardSelectIndex());

        // Checked before showing so that a dialog that failed to be created is never passed to the
        // dispatcher.
        if (payboxCardDialog != null) {
            TouchHookDispatcher.showDialog(payboxCardDialog);
        }
    }

    /**
     * The selected index argument is not used; this callback only closes the dialog if it exists.
     */
    private void dismissPayboxCardDialog(String payboxmerchantpaytypeindex) {
        if (payboxCardDialog != null) {
            payboxCardDialog.dismiss();
        }
    }

    /**
     * Posted to the list view's queue instead of run at once, so the scroll starts after the
     * adapter has been set and the list laid out. The row ends 10 px below the top, and the scroll
     * lasts 300 ms.
     */
    private void scrollOptionListToPosition(final int position) {
        final View contentView = payboxCardListView;
        if (contentView != null) {
            contentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    payboxCardListView.smoothScrollToPositionFromTop(position, 10, 300);
                }
            }, 0);
        }
    }

    public void showNotification(final NotificationVO notificationVO) {
        // Returns early before setContentLayout has created the coordinator.
        if (coordinatorLayout == null) {
            return;
        }
        // Only an explicit TRUE puts the snackbar at the bottom; false or null both place it at
        // the top.
        final SnackBar.Location location = Boolean.TRUE.equals(notificationVO.getPositionAtBottom()) ?
                SnackBar.Location.BOTTOM : SnackBar.Location.TOP;

        // The fallback content is built from the notification's message and start icon and is used
        // only when the server sends no SnackbarVO of its own.
        final SnackbarVO defaultSnackbarMessage = new SnackbarVO();
        defaultSnackbarMessage.setText(String.valueOf(
                CheckoutUIUtils.buildText(getContext(), notificationVO.getMessage())));
        defaultSnackbarMessage.setStartImage(notificationVO.getStartIcon());

        // The snackbar is created empty; SnackBarUtil.apply then fills in the chosen VO.
        final SnackBar snackBarInstance = SnackBar.Companion.make(coordinatorLayout,
                null, 0, location, null, true);

        final SnackbarVO snackBarVO = notificationVO.getSnackbarVO() != null ? notificationVO.getSnackbarVO() : defaultSnackbarMessage;

        SnackBarUtil.apply(snackBarInstance, snackBarVO);

        // Above-button notifications lose their horizontal padding, are anchored to the bottom bar
        // and are dismissed once its slide animation ends. Other bottom notifications get a fixed
        // 60 dp bottom margin.
        if (notificationVO.isShowAboveBottomButton()) {
            final View snackBarView = snackBarInstance.getView();
            snackBarView.setPadding(0, snackBarView.getPaddingTop(), 0, snackBarView.getPaddingBottom());
            snackBarInstance.setAnchorView(fixedBottomView);
            bindSlideStateListener(fixedBottomView, snackBarInstance);
        } else if (Boolean.TRUE.equals(notificationVO.getPositionAtBottom())) {
            int bottom = Dp.viewToPixels(coordinatorLayout, 60);
            WidgetUtil.setBottomMargin(snackBarInstance.getView(), bottom);
        }

        ApplicationThemeUtilKt.runIfRlux(applicationThemeProvider, () -> applyRluxTheme(snackBarInstance));

        snackBarInstance.show();
    }

    /**
     * Replaces any earlier slide listener on the bar, so only the most recent anchored snackbar is
     * dismissed by the slide. A null bar leaves nothing to bind.
     */
    private void bindSlideStateListener(FixedBottomView fixedBottomView, SnackBar snackBarInstance) {
        if (null != fixedBottomView) {
            fixedBottomView.setSlideStateListener(
                    dismissAnimationRunning -> dismissSnackBarIfNeeded(snackBarInstance, dismissAnimationRunning)
            );
        }
    }

    /**
     * The bar reports whether its slide animation is still running; the snackbar is dismissed only
     * on a report of false.
     */
    private static void dismissSnackBarIfNeeded(SnackBar snackBar, boolean isSlideAnimationRunning) {
        if (!isSlideAnimationRunning) {
            snackBar.dismiss();
        }
    }

    /**
     * The navigation request is sent before finish, so the web page is requested while this
     * activity is closing.
     */
    public void navigateWebViewAndClose(String link) {
        openWebViewUrl(link);
        finish();
    }

    /**
     * The popup's finish callback closes this activity, and its button actions are handed to the
     * view model's popup action handler. The popup is themed from the current application theme.
     */
    public void showPopupDialog(PopupDataVO popupDataVO) {
        PopupExtensionKt.showPopupDialog(
                popupDataVO, this, (Function1<PopupDialog, Unit>) this::finishActivity,
                action -> handleActionVoWithViewModel(action), false, applicationThemeProvider.getTheme());
    }

    /**
     * Any loading change also clears the error state: the error view is hidden and the list shown
     * before the modal is toggled. loadingModal is used without a null check.
     */
    public void showLoading(boolean show) {
        if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
            errorView.setVisibility(View.GONE);
        }
        if (recyclerView != null && recyclerView.getVisibility() != View.VISIBLE) {
            recyclerView.setVisibility(View.VISIBLE);
        }

        loadingModal.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the activity itself, so callers that need a Context can use it directly.
     */
    public Context getContext() {
        return this;
    }

    public void updateLandingData(final List<Data> widget) {
        // A null list leaves the adapter untouched. A non-null list replaces the data and rebinds
        // every row.
        if (widget == null) {
            return;
        }
        adapter.setData(widget);
        adapter.notifyDataSetChanged();
        // The redirect pay box is opened after the first landing data arrives, and redirectUrl is
        // cleared so later landings do not open it again.
        if ("coupang://payBox".equals(redirectUrl)) {
            redirectUrl = null;
            viewModel.openPayBox(this, createRouter());
        }
    }

    /**
     * The whole list is replaced but only the given positions are notified. Example: positions [2,
     * 5] rebind rows 2 and 5, while other rows keep their current views until a later full notify.
     * A null or empty position list notifies nothing.
     */
    public void updateLandingUpdate(List<Data> dataList, List<Integer> positionList) {
        adapter.setData(dataList);
        if (positionList != null && positionList.size() > 0) {
            for (int i = 0; i < positionList.size(); i++) {
                adapter.notifyItemChanged(positionList.get(i));
            }
        }
    }

    /**
     * Builds a new title bar on every call. A non-empty "titleBarStyle" intent extra selects the
     * style by name; otherwise the current theme picks the RLUX or white GNB fallback.
     */
    public void updateTitleBar(TitleViewState viewState) {
        String titleBarStyle = getIntent().getStringExtra("titleBarStyle");
        if (titleBarStyle == null || titleBarStyle.isEmpty()) {
            ApplicationThemeUtilKt.runByTheme(applicationThemeProvider,
                    () -> applyRluxTitleBarFallback(),
                    () -> applyWhiteGnbTitleBarFallback());
        } else {
            TitleBarStyle titleBarStyleEnum = TitleBarStyle.getTitleBarStyle(titleBarStyle);
            titleBar = titleBarBuilder.build(this, titleBarStyleEnum);
        }
        // Back-click logging carries the checkout id and names the cart as the parent view.
        GnbTopBackClick gnbTopBackClick = new GnbTopBackClick.Builder(GnbTopBackClick.Domain.GNB, this.getString(com.telvilia.mobile.common.R.string.checkout_gnb_top_back_click_page_name), GnbTopBackClick.EventName.CLICK_BACK, 0L).setCheckoutId(viewState.getCheckoutId()).setParentView(this.getResources().getString(com.telvilia.mobile.common.R.string.cart)).build();
        titleBar.setGnbTopBackClickLogging(gnbTopBackClick);
        titleBar.setParentScreen(this.getResources().getString(com.telvilia.mobile.common.R.string.cart));
        titleBar.setTitleTexts(viewState.getTitle(), null);
        // Automatic back-click logging on the bar is turned off; onBackPressed calls logBackClick
        // explicitly instead.
        titleBar.disableBackClickLogging();
    }

    /**
     * On API 35 and higher the RLUX fallback also gives the main body a dark blue-gray background.
     */
    private Unit applyRluxTitleBarFallback() {
        titleBar = titleBarBuilder.build(this, TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            frameMainBody.setBackgroundColor(getColor(R.color.rds_bluegray_1000));
        }
        return null;
    }

    /**
     * The white GNB style also needs its status bar set up.
     */
    private Unit applyWhiteGnbTitleBarFallback() {
        titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE);
        NewGnbUtils.setupStatusBar(this);
        return null;
    }

    public void loadWebPage(String link) {
        // Empty links are ignored. Scheme links go to the scheme handler, except for an exact pay
        // box link, which the view model opens; plain URLs open in the checkout web view.
        if (!TextUtils.isEmpty(link)) {
            if (SchemeUtil.isScheme(link)) {
                if ("coupang://payBox".equals(link)) {
                    viewModel.openPayBox(this, createRouter());
                } else {
                    schemeHandler.handleUrl(this, link);
                }
            } else {
                openWebViewUrl(link);
            }
        }
    }

    private void onCardNudgeClick(CheckoutCardFloatingNudge data, View view) {
        // Only a positive scroll position triggers the jump, so 0 and the -1 "no target" value are
        // ignored. After the jump the nudge is hidden and its target cleared, so the scroll logic
        // leaves it hidden.
        if (data.getScrollPosition() > 0) {
            scrollToPositionDelayed(data.getScrollPosition());
            cardFloatingNudgeView.setVisibility(View.GONE);
            cardNudgeScrollPosition = -1;
        }
    }

    /**
     * A null VO shows nothing. The rendered toast layout is shown in a focusable popup 240 dp
     * wide, centred on the window.
     */
    public void showFreshToast(@Nullable final ToastAlertVO toastAlertVO) {
        if (toastAlertVO == null) {
            return;
        }
        final CheckoutFreshToastVIew toastView = new CheckoutFreshToastVIew(this);
        toastView.bind(toastAlertVO);
        toastView.render();
        final LinearLayout layout = toastView.getContentLayout();

        final int width = WidgetUtil.dpToPx(240);
        final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The constructor's content view is replaced right after by setContentView, so only the
        // toast layout is shown.
        final PopupWindow pw = new PopupWindow(payboxCardListContainer, width, height, true);
        pw.setContentView(layout);
        pw.setAnimationStyle(R.style.toast_pop_animation);
        TouchHookDispatcher.showPopupWindowAtLocation(pw, getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // The popup is dismissed 500 ms later through the list's message queue; without a list it
        // stays open until dismissed some other way.
        if (recyclerView != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pw.dismiss();
                }
            }, 500);
        }
    }

    /**
     * Keyboard handling runs before normal dispatch and never consumes the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        handleTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Web-view navigation without a title bar, done by the view model through the shared router.
     */
    public void navigateWebViewNoTitle(String link) {
        viewModel.navigateWebViewWithoutTitle(link, createRouter());
    }

    public void showThrottlingErrorView() {
        // Switches to the throttling error state only when both the error view and the loading
        // modal exist; the list is hidden as well.
        if (errorView != null && loadingModal != null) {
            errorView.setErrorState(CommonErrorView.ErrorState.ERROR_THROTTLING);
            errorView.setVisibility(View.VISIBLE);
            loadingModal.setVisibility(View.GONE);
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the configured mobile web URL in an external viewer. If parsing the URL throws,
     * nothing is opened.
     */
    public void openInBrowser() {
        final Uri uri;
        try {
            uri = Uri.parse(NetworkSharedPref.getMobileWebUrl());
        } catch (Exception ignored) {
            return;
        }

        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Unit adapter so the view model's login event can open the login page.
     */
    private Unit onGotoLogin() {
        openLoginPage();
        return null;
    }

    /**
     * Plain finish, used by the view model's finish event.
     */
    public void closeActivity() {
        finish();
    }

    /**
     * Returns RESULT_OK with a "refreshPreviousPage" flag so the calling screen can decide whether
     * to reload.
     */
    public void finishWithRefreshResult(boolean isNeedRefreshPreviousPage) {
        final Intent returnIntent = new Intent();
        returnIntent.putExtra("refreshPreviousPage", isNeedRefreshPreviousPage);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Skipped while finishing. Otherwise login starts with FLAG_ACTIVITY_CLEAR_TOP and request
     * code 12288, which onActivityResult sends to onLoginResult.
     */
    public void openLoginPage() {
        if (isFinishing()) {
            return;
        }

        LoginParam param = new LoginParam.Builder()
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .build();

        memberManager.login(this, param, 12288);
    }

    private void registerActivityResult() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPayBoxResult);
    }

    /**
     * The result code is not checked; a missing Intent is ignored. The JSON string extra is parsed
     * into a map, with the common Gson and an explicit Map<String, Object> type when the test flag
     * is on, otherwise with a new Gson, and sent as a "paybox" checkout update.
     */
    private void onPayBoxResult(ActivityResult activityResult) {
        Intent data = activityResult.getData();
        if (data == null) {
            return;
        }
        final String result = data.getStringExtra("PARAM_PAYBOX_RESULT_JSON");
        final CheckoutUpdateParamVO updateParamVO = new CheckoutUpdateParamVO();
        updateParamVO.setData(CheckoutABTest.isCommonGsonEnabled() ?
                (Map) commonGsonProvider.getDefaultGson().fromJson(result, new TypeToken<Map<String, Object>>() {
                }.getType()) :
                new Gson().fromJson(result, Map.class));
        updateParamVO.setType("paybox");
        viewModel.updateCheckout(updateParamVO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of CheckoutWebPageNewActivity started by openWebPage.
        if (requestCode == REQUEST_CODE_TO_CHECKOUT_WEBVIEW) {
            viewModel.getWebViewResultHandler(deviceUser).handleActivityResult(resultCode, data);
            realNameVerificationUriCallbackHandler.handleResult(this, resultCode, data);
        } else if (requestCode == REQUEST_CODE_TO_PAY) {
            viewModel.getPaymentResultHandler(this, deviceUser).handleActivityResult(resultCode, data);
        } else if (requestCode == 4386) {
            onLoyaltyResult(resultCode, data);
        } else if (requestCode == 103) /* pick contact*/ {
            handleContactPicked(data);
        } else if (requestCode == 12288) {
            onLoginResult(resultCode);
        } else if (requestCode == 16384) {
            onSimplifiedPaymentResult(resultCode, data);
        } else if (requestCode == 4112) {
            // For 4112, the "data" extra is read through getExtras and toString, so a successful
            // result must carry it. The pay-later parameters are recomputed only when the view
            // model accepts the new address.
            if (resultCode == Activity.RESULT_OK && data != null) {
                final String location = data.getExtras().get("data").toString();
                if (viewModel.updateDeliveryAddress(location)) {
                    viewModel.updatePayLaterInstallmentParams();
                }
            }
        } else if (requestCode == 20481) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                viewModel.handlePayBoxResult(PaymentIntentBuilderUtil.getPayBoxResult(data));
            }
        } else if (requestCode == 20482 || requestCode == 20483) {
            handleCvsResult(resultCode, data);
        } else if (requestCode == 24576) {
            // For 24576 the result URI string is read from the "data" extra; the payment result is
            // requested only if the view model accepts it.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String payappResultUri = data.getExtras().get("data").toString();
                if (viewModel.handlePayAppResult(payappResultUri)) {
                    viewModel.requestPaymentResult();
                }
            }
        } else if (requestCode == 28672) {
            // For 28672, only a non-empty "data" string extra is applied.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String resultData = data.getStringExtra("data");
                if (StringUtil.isNotEmpty(resultData)) {
                    viewModel.applyResultData(resultData);
                }
            }
        }
    }

    /**
     * Needs RESULT_OK, an Intent and a "cvs" extra. The address type is then set to 2 before the
     * store is updated. The snapshot id may be null and is passed on as is.
     */
    private void handleCvsResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            final String cvs = data.getStringExtra("cvs");
            final String cvsSnapshotId = data.getStringExtra("cvs_snapshot_id");
            if (cvs != null) {
                viewModel.setAddressType(2);
                viewModel.updateCvs(cvs, cvsSnapshotId);
            }
        }
    }

    private void onSimplifiedPaymentResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            final CheckoutUpdateParamVO param =
                    (CheckoutUpdateParamVO) data.getSerializableExtra("checkoutSimplifiedPaymentCallBackModel");
            // Only a VO with a non-empty type and non-null data is sent on as a checkout update.
            if (param != null && !TextUtils.isEmpty(param.getType()) && param.getData() != null) {
                viewModel.updateCheckout(param);
            }
        }
    }

    /**
     * Reads the phone number and display name from the first row of the picked contact. A missing
     * column or an empty cursor makes getString throw, which the catch absorbs. The cursor is
     * closed in finally on every path.
     */
    private void handleContactPicked(Intent intent) {
        if (intent != null) {
            Cursor contactCursor = null;
            try {
                final Uri contactUri = intent.getData();
                if (contactUri == null) {
                    return;
                }
                contactCursor = getContentResolver().query(contactUri, null, null, null, null);
                if (contactCursor != null) {
                    contactCursor.moveToFirst();
                    final int phoneIndex = contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    final String phoneNumberText = contactCursor.getString(phoneIndex);

                    final int nameIndex = contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    final String userName = contactCursor.getString(nameIndex);
                    viewModel.updateContact(userName, phoneNumberText);
                }
            } catch (Exception e) {
                // an unreadable contact is ignored
            } finally {
                if (contactCursor != null) {
                    contactCursor.close();
                }
            }
        }
    }

    /**
     * Opens the store list with every builder argument null and code 20482. A launch failure is
     * logged to Crashlytics instead of crashing.
     */
    public void openCvsPickupPage() {
        try {
            cvsListActivityIntentBuilderFactory.getCvsIntentBuilder(null, null, null, null, null)
                    .startForResult(this, 20482);
        } catch (Exception e) {
            crashlyticsWrapper.logException(e);
        }
    }

    private Unit openCvsPickupPageUnit() {
        openCvsPickupPage();
        return null;
    }

    /**
     * Empty ids are not set on the builder. The address snapshot id is read and set only when the
     * snapshot test is on, and the reset flag is set only when true. Any exception is logged and
     * the page is not opened.
     */
    public void openPickupInfoPage(PickupInfoPageParams params) {
        try {
            final String checkoutId = params.getCheckoutId();
            final String addressId = params.getCustomerAddressId();
            final boolean resetCvs = params.isResetCvs();
            String addressSnapShotId = "";
            if (CommonABTest.isAddressSnapshotEnabled()) {
                addressSnapShotId = params.getAddressSnapshotId();
            }

            PickupInfoRemoteIntentBuilder builder = pickupInfoRemoteIntentBuilderProvider.get();
            if (!TextUtils.isEmpty(checkoutId)) {
                builder.setCheckoutId(checkoutId);
            }
            if (!TextUtils.isEmpty(addressId)) {
                builder.setCustomerAddressId(addressId);
            }
            if (CommonABTest.isAddressSnapshotEnabled() && !TextUtils.isEmpty(addressSnapShotId)) {
                builder.setAddressSnapshotId(addressSnapShotId);
            }
            if (resetCvs) {
                builder.setCheckoutResetCvsFlow(true);
            }
            builder.startForResult(this, 20483);
        } catch (Exception e) {
            crashlyticsWrapper.logException(e);
        }
    }

    /**
     * The back click is logged first. An open coupon overlay is closed and consumes the press;
     * next the view model may consume it; only otherwise does the default back run.
     */
    @Override
    public void onBackPressed() {
        titleBar.logBackClick();

        if (couponPageMgr != null) {
            if (couponView != null && couponView.getVisibility() == View.VISIBLE) {
                couponPageMgr.requestClose();
                return;
            }
        }

        if (viewModel.handleBackPressed())
            return;

        super.onBackPressed();
    }

    /**
     * With the hide-when-empty test on, the bar follows getHasContent; otherwise it is always
     * shown. Nothing happens before the bar is inflated.
     */
    public void updateBottomViewVisibility() {
        if (fixedBottomView == null) {
            return;
        }

        if (CheckoutABTest.isBottomViewHiddenWhenEmpty()) {
            if (fixedBottomView.getHasContent()) {
                fixedBottomView.setVisibility(View.VISIBLE);
            } else {
                fixedBottomView.setVisibility(View.GONE);
            }
        } else {
            fixedBottomView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Used while the keyboard is up; the bar is hidden whatever its content.
     */
    public void hideOptionalBottomView() {
        if (fixedBottomView != null) {
            fixedBottomView.setVisibility(View.GONE);
        }
    }

    /**
     * Copies each CouponInfo field by field into a CartCouponItem for the cart coupon page; the
     * coupon id becomes the benefit id. A null or empty list gives an empty list.
     */
    private List toCartCouponItems(List couponInfos) {
        final List couponItems = new ArrayList();

        if (CollectionUtil.isEmpty(couponInfos)) {
            return couponItems;
        }

        for (CouponInfo localModel : (List<CouponInfo>) couponInfos) {
            final CartCouponItem remoteModel = new CartCouponItem();
            remoteModel.setApplied(localModel.getApplied());
            remoteModel.setAvailable(localModel.getAvailable());
            remoteModel.setBenefitId(localModel.getId());
            remoteModel.setBenefitAmountExpression(localModel.getBenefitAmountExpression());
            remoteModel.setDescriptionExpression(localModel.getDescriptionExpression());
            remoteModel.setExpiredFlagExpression(localModel.getExpiredFlagExpression());
            remoteModel.setExpiredDateExpression(localModel.getExpiredDateExpression());
            remoteModel.setTitleExpression(localModel.getTitleExpression());
            remoteModel.setCancellationDisabled(localModel.getCancellationDisabled());
            remoteModel.setCancellationDisabledReason(localModel.getCancellationDisabledReason());
            couponItems.add(remoteModel);
        }
        return couponItems;
    }

    /**
     * Decides in onCreate whether the bottom bar is inflated at once.
     */
    private boolean isNotRluxTheme() {
        return applicationThemeProvider.getTheme() != Theme.RLUX;
    }

    /**
     * Skipped when the activity is no longer alive. One sheet is created lazily with style 0 and
     * reused, so later calls only replace its data.
     */
    public void showInfoBottomSheet(BottomSheetInfo info) {
        if (!com.telvilia.mobile.foundation.util.view.ActivityUtil.isAlive(getContext())) {
            return;
        }
        if (infoBottomSheet == null) {
            infoBottomSheet = new CheckoutBottomSheet(getContext(), 0);
        }

        infoBottomSheet.setData(info);
        infoBottomSheet.show();
    }

    /**
     * Uses a sheet separate from infoBottomSheet, so both kinds can exist at once. getContext
     * returns this and is never null.
     */
    public void showBottomSheet(BottomSheetInfo info) {
        if (getContext() == null || isFinishing()) {
            return;
        }

        if (bottomSheet == null) {
            bottomSheet = new CheckoutBottomSheet(getContext(), 0);
        }
        bottomSheet.setData(info);

        bottomSheet.show();
    }

    private Unit onOpenBottomSheet(BottomSheetInfo info) {
        showBottomSheet(info);
        return null;
    }

    /**
     * Closes only the general bottom sheet; the info sheet is left alone.
     */
    public void hideBottomSheet() {
        BaseBottomSheetDialog dialog = bottomSheet;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private Unit hideBottomSheetUnit() {
        hideBottomSheet();
        return null;
    }

    /**
     * The scroll starts 100 ms later, posted on the list; without a list nothing happens.
     */
    public void scrollToPositionDelayed(int position) {
        if (recyclerView != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothScrollToPosition(position);
                }
            }, 100);
        }
    }

    /**
     * SNAP_TO_START brings the target row to the top instead of scrolling the least distance
     * needed to make it visible.
     */
    private void smoothScrollToPosition(int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(position);
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }

    /**
     * The target position is stored even when there is no text, and the nudge is then hidden. With
     * text it is bound, given a click handler, and from then on shown or hidden by
     * updateCardNudgeVisibility during scrolling.
     */
    private void applyCardFloatingNudge(CheckoutCardFloatingNudge event) {
        if (this.cardFloatingNudgeView == null){
            return;
        }

        this.cardNudgeScrollPosition = event.getScrollPosition();
        if (event.getTextExpression() == null) {
            this.cardFloatingNudgeView.setVisibility(View.GONE);
        } else {
            this.cardFloatingNudgeView.setData(event);
            ClickHookDispatcher.setOnClickListener(cardFloatingNudgeView, v -> onCardNudgeClick(event, v));
        }
    }

    /**
     * The four activity delegates are registered first, then registerCheckoutDelegates adds the
     * shared ones to the same manager. The adapter gets a lifecycle chronometer and, when
     * impression tracking is on, a page impression tracker.
     */
    private void initRecyclerView() {
        delegatesManager = new CheckoutDelegatesManager();
        registerDelegates();
        adapter = new ListDelegatingRecylerViewAdapter<>(CheckoutDelegatesKt.registerCheckoutDelegates(delegatesManager, CheckoutActivity.this));
        adapter.setChronometer(new LifeCycleChronometer(this));
        if (CommonFeatureFlag.isImpressionTrackingEnabled()) {
            adapter.setImpressionTracker(new PageWidgetImpressionTrackerImpl<>(this, getClass().getName(), new CheckoutWidgetInfoAdapter(), crashlyticsWrapper));
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        // On every full data change the section and widget visibility listeners are rebuilt for
        // the new data.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                // The old section listener is removed so that scrolling does not report through
                // two listeners.
                if (sectionScrollListener != null && recyclerView != null) {
                    recyclerView.removeOnScrollListener(sectionScrollListener);
                }
                sectionScrollListener = new OnCheckoutSectionScrollListener((position, total, visibleSectionList) -> {
                    updateCardNudgeVisibility(position, visibleSectionList);
                    viewModel.onSectionScrolled(position, total, visibleSectionList);
                });
                if (recyclerView != null) {
                    // Evaluates the current visibility at once, so the view model hears about the
                    // visible sections before the next scroll.
                    sectionScrollListener.refreshVisibility(recyclerView);
                    recyclerView.addOnScrollListener(sectionScrollListener);
                }
                // The widget visibility listener is replaced the same way.
                if (widgetVisibilityChangeListener != null && recyclerView != null) {
                    recyclerView.removeOnScrollListener(widgetVisibilityChangeListener);
                }
                widgetVisibilityChangeListener = new CheckoutWidgetVisibilityChangeListener(info -> viewModel.onWidgetVisibilityChanged(info));
                if (recyclerView != null) {
                    recyclerView.addOnScrollListener(widgetVisibilityChangeListener);
                }
            }
        });
        // TTI measurement is set up after the adapter is attached so the first laid-out rows can
        // be sampled.
        observeRecyclerLayout();
    }

    /**
     * Waits for a layout in which the last visible row index is above 1, meaning at least three
     * rows are visible. The listener removes itself before collecting, so TTI is reported at most
     * once. The collector returns a (String, Long) pair or null.
     */
    private void observeRecyclerLayout() {
        View bodyView = recyclerView;
        if (bodyView == null) {
            return;
        }
        bodyView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    final int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    if (lastVisibleItemPosition > 1 && recyclerView.getChildCount() > 0 ) {
                        CompatUtils.removeOnGlobalLayoutListener(recyclerView, this);
                        Pair pair = TTISnapshotCollector.INSTANCE.collect(
                                frameMainBody,
                                "checkout",
                                null,
                                (Function1<View, String>) view -> resolveItemType(view));
                        if (pair != null) {
                            viewModel.reportTti((String) pair.getFirst(), (Long) pair.getSecond());
                        }
                    }
                }
            }
        });
    }

    /**
     * Maps a view inside the main body to its widget type name for the TTI snapshot. Views that
     * are not direct list children, positions outside the item list and non-Data items all give
     * null.
     */
    @Nullable
    private String resolveItemType(View view) {
        if (recyclerView == null) return null;
        if (view.getParent() != recyclerView) {
            return null;
        }

        final int adapterPosition = recyclerView.getChildAdapterPosition(view);
        Object tempData = adapter.getItems();
        if (tempData instanceof List) {
            final Object widget = ListUtil.getOrDefault((List) tempData, adapterPosition, null);
            if (widget instanceof Data) {
                return ((Data) widget).getType().name();
            }
        }
        return null;
    }

    /**
     * The tracker is given the list and not kept in a field.
     */
    private void initVisibilityTracker() {
        if (recyclerView != null) {
            new ViewHolderVisibilityTracker(recyclerView);
        }
    }

    /**
     * Full rebind requested by the view model.
     */
    private Unit onNotifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        return null;
    }

    /**
     * The nudge is hidden when the top position is at or above the target, or when it lies in the
     * same section as the target. Example: target 8 and position 3 hide it; position 10 in another
     * section shows it. Both positions index visibleSectionList, so it must cover them.
     */
    private void updateCardNudgeVisibility(int position, List<Data> visibleSectionList) {
        if (cardFloatingNudgeView != null
                && cardNudgeScrollPosition != -1) {
            final String currentNudgeSection =
                    visibleSectionList.get(cardNudgeScrollPosition).sectionId;
            if (position <= cardNudgeScrollPosition
                    || Objects.equals(currentNudgeSection, visibleSectionList.get(position).sectionId)) {
                cardFloatingNudgeView.setVisibility(View.GONE);
            } else {
                cardFloatingNudgeView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns Unit.INSTANCE because the bottom bar calls this as a Kotlin callback after each
     * widget animation.
     */
    @NonNull
    private Unit onEndWidgetAnimation(@NonNull Data it) {
        viewModel.onEndWidgetAnimation(it);
        return Unit.INSTANCE;
    }

    private static String extractWidgetId(Data data) {
        return data.templateLocationObservedWidgetId;
    }

    /**
     * Non-null widget ids from the list become the visible id set of the shared visibility
     * manager. A null list skips that step but is still passed to setData. Old tooltips are
     * cleared, and the bar is inflated lazily if onCreate did not do it.
     */
    public void updateFixedBottomView(List<Data> bottomList) {
        if (bottomList != null) {
            final Set<String> visibleIds = bottomList.stream()
                    .filter(Objects::nonNull)
                    .map(CheckoutActivity::extractWidgetId)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toSet());

            visibilityStateManager.setVisibleIds(visibleIds);
        }
        if (tooltipContainer != null) {
            tooltipContainer.removeAllViews();
        }

        if (fixedBottomView == null) {
            final ViewStub viewStub = (ViewStub) findViewById(R.id.vs_bottom_view_list);
            fixedBottomView = (FixedBottomView) viewStub.inflate();
        }

        fixedBottomView.setOnTooltipShowListener(this::setTooltipView);
        fixedBottomView.setData(bottomList);
        fixedBottomView.setOnEndWidgetAnimationCallback(this::onEndWidgetAnimation);

        // With the hide-when-empty test off, visibility is not changed here.
        if (CheckoutABTest.isBottomViewHiddenWhenEmpty()) {
            if (fixedBottomView.getHasContent()) {
                fixedBottomView.setVisibility(View.VISIBLE);
            } else {
                fixedBottomView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps at most one tooltip: the container is cleared before the new view is added.
     */
    private Unit setTooltipView(@Nullable View view) {
        if (tooltipContainer != null) {
            tooltipContainer.removeAllViews();
            tooltipContainer.addView(view);
        }

        return Unit.INSTANCE;
    }

    /**
     * Scheme links go through the scheme handler; anything else opens a web view without a title
     * bar.
     */
    public void handleUrlByType(String link) {
        if (SchemeUtil.isScheme(link)) {
            handleUrlSafe(link);
        } else {
            navigateWebViewNoTitle(link);
        }
    }

    /**
     * The view model opens the native pay box with the map it was sent, using the shared router.
     */
    public void openNativePayBox(Map payBoxMap) {
        viewModel.openNativePayBox(this, payBoxMap, createRouter());
    }

    private Unit onNativePayBoxUnit(Map payBoxMap) {
        openNativePayBox(payBoxMap);
        return null;
    }

    /**
     * Acts on ACTION_DOWN only. If an EditText has focus and the touch lands outside it, the
     * keyboard is hidden and focus cleared; otherwise the main body takes focus and the keyboard
     * is hidden if needed.
     */
    public void handleTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final View view = getCurrentFocus();
            if (view instanceof EditText) {
                final boolean isTouchEvent = CheckoutUIUtils.isTouchInsideView(event, view);
                if (!isTouchEvent) {
                    CheckoutUIUtils.hideKeyboard(view, this);
                    view.clearFocus();
                }
            } else {
                frameMainBody.setFocusable(true);
                frameMainBody.setFocusableInTouchMode(true);
                frameMainBody.requestFocus();
                CheckoutUIUtils.hideKeyboardIfNeeded(event, view, this);
            }
        }
    }

    /**
     * Only when the simplified pay box test is on; the result returns under 16384 and goes to
     * onSimplifiedPaymentResult.
     */
    public void openSimplifiedPayBox(PageDataVO pagePayVO) {
        if (CheckoutABTest.isSimplifiedPayBoxEnabled()) {
            final Intent intent = new Intent(this, CheckoutSimplifiedPaymentActivityMvvm.class);
            intent.putExtra("simplyPayBoxData", pagePayVO);
            startActivityForResult(intent, 16384);
        }
    }

    private Unit handleCommonButtonUnit(CheckoutCommonButton button) {
        viewModel.handleCommonButton(button);
        return null;
    }

    /**
     * Generic actions go to the RDS action handling service instead of the view model.
     */
    private Unit handleActionUnit(ActionVO action) {
        ((ActionHandleService) RdsExtensionServiceProvider.getInstance().get(ActionHandleService.class))
                .handleAction(getContext(), action);
        return null;
    }

    /**
     * Sets the canceled result without finishing, so a later setResult before finish can still
     * replace it.
     */
    private Unit resetResultCode() {
        setResult(Activity.RESULT_CANCELED);
        return null;
    }

    private Unit onHandleUrl(String link) {
        handleUrlSafe(link);
        return null;
    }

    /**
     * Empty or null links are ignored.
     */
    public void handleUrlSafe(String link) {
        if (!StringUtil.isEmpty(link)) {
            schemeHandler.handleUrl(this, link);
        }
    }

    /**
     * Only one sheet exists at a time. The first request creates and shows it under the
     * "phone-verification" tag; later requests only update it with the new VO, and the delivery
     * data given then is not used.
     */
    private void showPhoneVerificationSheet(final CheckoutBuyInfoBottomSheetVO checkoutBuyInfoBottomSheetVO, List<Data> deliveryData) {
        CheckoutPhoneVerificationBottomSheet currentVerificationSheet = phoneVerificationBottomSheet;
        if (currentVerificationSheet == null) {
            phoneVerificationBottomSheet = CheckoutPhoneVerificationBottomSheet.newInstance(checkoutBuyInfoBottomSheetVO, deliveryData);
            phoneVerificationBottomSheet.setOnPurchaseListener(this::postBeginPurchase);
            phoneVerificationBottomSheet.setOnDismissListener(this::clearPhoneVerificationSheet);
            phoneVerificationBottomSheet.show(getSupportFragmentManager(), "phone-verification");
        } else {
            currentVerificationSheet.update(checkoutBuyInfoBottomSheetVO);
        }
    }

    /**
     * The pair carries the sheet VO first and the delivery list second.
     */
    private Unit onShowPhoneVerifySheet(Pair resp) {
        showPhoneVerificationSheet((CheckoutBuyInfoBottomSheetVO) resp.getFirst(), (List) resp.getSecond());
        return null;
    }

    /**
     * Called when the sheet is dismissed, so the next request builds a new one.
     */
    private Unit clearPhoneVerificationSheet() {
        phoneVerificationBottomSheet = null;
        return Unit.INSTANCE;
    }

    /**
     * Posts "begin purchase" on this activity's OrderAction bus, the same channel widget order
     * actions use.
     */
    private Unit postBeginPurchase() {
        ((CheckoutEventLanding) LiveDataBus.getInstance().get(CheckoutEventLanding.class, ActivityUtil.getActivityHashCode(this)))
                .OrderAction().postValue("begin purchase");
        return Unit.INSTANCE;
    }

    /**
     * The view model compares the current member id with the one it stored in onCreate.
     */
    private void onMemberSrlChanged() {
        viewModel.checkMemberChanged(deviceUser.getMemberSrl());
    }

    /**
     * Button presses go to the view model's common button handler, and the popup's finish callback
     * closes this activity.
     */
    public void showSystemAlert(SystemAlertVO systemAlertVO) {
        PopupExtensionKt.showSystemAlert(
                systemAlertVO, this, (Function1<CheckoutCommonButton, Unit>) this::handleCommonButtonUnit,
                (Function1<PopupDialog, Unit>) this::finishActivityFromPopup, false);
    }

    private Unit showRdsAlert(PopupTemplateVO popupTemplateVO) {
        showRdsPopup(popupTemplateVO, null, null);
        return null;
    }

    /**
     * With no first-button handler given, handleScrollOrAction is used, so scroll-to-section
     * actions work in every default RDS alert.
     */
    private void showRdsPopup(PopupTemplateVO popupTemplateVO, @Nullable Function1<ActionVO, Boolean> firstBtnHandler,
                             @Nullable Function1<ActionVO, Boolean> secondBtnHandler) {
        if (firstBtnHandler == null) {
            firstBtnHandler = this::handleScrollOrAction;
        }
        RdsPopupUtils.show(getContext(), popupTemplateVO, null, firstBtnHandler, secondBtnHandler);
    }

    private Unit finishActivityFromPopup(PopupDialog dialog) {
        finish();
        return null;
    }

    private Unit onOpenPayBoxSelector(PayBoxParams payBoxParams) {
        openPayBoxSelector(payBoxParams);
        return null;
    }

    /**
     * The router is created once and reused. It captures activityResultLauncher when built, so a
     * call before registerActivityResult would keep a null launcher for the rest of the activity.
     */
    private CheckoutRouter createRouter() {
        if (checkoutRouter == null) {
            checkoutRouter = new CheckoutRouterImpl(this, applicationThemeProvider, activityResultLauncher);
        }
        return checkoutRouter;
    }

    /**
     * Copies the pay box parameters into a request model and starts the native pay box under
     * 20481, the same code handlePaymentMethodChange uses.
     */
    public void openPayBoxSelector(PayBoxParams payBoxParams) {
        PaymentIntentBuilderUtil.createPayBoxIntentBuilder(new PayboxRequestModel(
                payBoxParams.getPayServiceId(),
                payBoxParams.getCheckoutId(),
                payBoxParams.getPayAmount(),
                payBoxParams.getAgreeSavePaymentOption(),
                payBoxParams.getPayType(),
                payBoxParams.isRocketWow(),
                payBoxParams.getPaymentMethodId()), Boolean.FALSE)
                .startForResult(this, 20481);
    }

    private Unit showLinePayUninstallPopupUnit() {
        showLinePayUninstallPopup();
        return null;
    }

    private Unit onShowLeavePopup(LeavePopupVO leavePopupVO) {
        showLeavePopup(leavePopupVO);
        return null;
    }

    /**
     * Leave popup actions go to the view model's verify handler, whose Boolean result is returned
     * to the popup; closing the popup reports back with the same VO.
     */
    private void showLeavePopup(LeavePopupVO leavePopupVO) {
        CheckoutLeavePopup.show(this, leavePopupVO,
                (Function1<ActionVO, Boolean>) this::handleVerifyActionVo, () -> onLeavePopupClosed(leavePopupVO));
    }

    private Unit onLeavePopupClosed(LeavePopupVO leavePopupVO) {
        viewModel.onLeavePopupClosed(leavePopupVO);
        return Unit.INSTANCE;
    }

    private Unit onSetResultCodeWithCancelAction(CancelActionVO cancelActionVO) {
        setCancelActionResult(cancelActionVO);
        return null;
    }

    /**
     * Sets a canceled result that carries the cancel action VO under "directBuyCancelAction"; it
     * does not finish the activity.
     */
    private void setCancelActionResult(CancelActionVO cancelActionVO) {
        final Intent intent = new Intent();
        intent.putExtra("directBuyCancelAction", cancelActionVO);
        setResult(Activity.RESULT_CANCELED, intent);
    }

    private Unit onShowInfoBottomSheet(CheckoutWowDiscountBottomSheetVO bottomSheetVO) {
        showWowDiscountDialog(bottomSheetVO);
        return null;
    }

    private Unit hideInfoBottomSheetUnit() {
        hideInfoBottomSheetIfShowing();
        return null;
    }

    /**
     * Dismisses the discount dialog opened by onShowInfoBottomSheet, unless the activity is
     * finishing or the dialog was never created.
     */
    private void hideInfoBottomSheetIfShowing() {
        if (isFinishing()) {
            return;
        }
        if (wowDiscountDialog == null) {
            return;
        }
        wowDiscountDialog.dismiss();
    }

    private Unit onShowErrorPage() {
        showErrorPage();
        return null;
    }

    private Unit onShowThrottlingError() {
        showThrottlingErrorView();
        return null;
    }

    /**
     * The first button goes to the view model, and no second-button handler is passed.
     */
    private void showThrottleUpToRetryAlert(PopupTemplateVO popupTemplateVO) {
        showRdsPopup(popupTemplateVO, this::handleDismissAction, null);
    }

    private Boolean handleThrottleAction(ActionVO it) {
        viewModel.handleRdsPopupAction(it);
        return null;
    }

    private Boolean handleDismissAction(ActionVO it) {
        viewModel.handleRdsPopupAction(it);
        return null;
    }

    /**
     * Increments the retry count before starting the landing again.
     */
    private Boolean updateRetryAndReland(ActionVO it) {
        viewModel.updateRetryCount();
        viewModel.retryLanding();
        return null;
    }

    /**
     * The first button counts a retry and lands again; the second goes to the view model.
     */
    private void showThrottleRetryAlert(PopupTemplateVO popupTemplateVO) {
        showRdsPopup(popupTemplateVO, this::updateRetryAndReland, this::handleThrottleAction);
    }

    /**
     * Skipped while finishing or within 500 ms of the last countdown or auto-retry display.
     * Example: an auto-retry popup shown at t and a countdown request at t + 300 ms is dropped.
     * The first request builds a fixed-style sheet; later ones update data and listener and show
     * it again if hidden.
     */
    public void showCountdownBottomSheet(CountdownBottomSheetDataVO countdownBottomSheetDataVO) {
        if (isFinishing()) {
            return;
        }

        if (System.currentTimeMillis() - lastDialogShownTime < 500L) {
            return;
        }

        final CountdownBottomSheetListener countdownBottomSheetListener = new CountdownBottomSheetListener() {
            @Override
            public void onConfirmClick(@Nullable Object link) {
                final ClickableInfo clickableInfo = link instanceof ClickableInfo ? (ClickableInfo) link : null;
                if (clickableInfo != null) {
                    viewModel.onCountdownConfirm(clickableInfo.link, clickableInfo.logging);
                }
            }
        };
        if (countdownBottomSheet == null) {
            final CountdownBottomSheet.Builder builder = new CountdownBottomSheet.Builder(getContext(), new LifeCycleChronometer(this), BaseBottomSheetDialog.BottomSheetStyle.FIXED, countdownBottomSheetDataVO);
            builder.setListener(countdownBottomSheetListener);
            countdownBottomSheet = builder.build();
            countdownBottomSheet.show();
        } else {
            countdownBottomSheet.update(countdownBottomSheetDataVO, countdownBottomSheetListener);
            if (!countdownBottomSheet.isShowing()) {
                countdownBottomSheet.show();
            }
        }

        // The timestamp is refreshed even when an existing sheet was only updated.
        lastDialogShownTime = System.currentTimeMillis();
    }

    /**
     * Does nothing without the coupon manager. Otherwise a new listener is set, the manager's view
     * is put into the overlay, converted coupons or null are loaded, and the overlay is shown.
     */
    public void showCouponPage(List couponItems) {
        if (couponPageMgr != null) {
            couponPageMgr.setListener(new CouponPageMgr.CouponPageListener() {

                @Override
                public void dismiss() {
                    if (couponView != null) {
                        couponView.setVisibility(View.GONE);
                    }
                }

                // Applying coupons sends them to the view model and closes the overlay.
                @Override
                public void onApplyCoupon(List items) {
                    viewModel.applyCoupons(items);
                    hideCouponView();
                }

                @Override
                public void addCouponCode(String couponConde) {

                }
            });

            if (couponView != null) {
                couponView.removeAllViews();
                couponView.addView(couponPageMgr.getView());
            }

            if (!CollectionUtil.isEmpty(couponItems)) {
                couponPageMgr.refreshCoupon(toCartCouponItems(couponItems));
            } else {
                couponPageMgr.refreshCoupon(null);
            }

            if (couponView != null) {
                couponView.setVisibility(View.VISIBLE);
            }
        }
    }

    private Unit onOpenCouponPage(List couponItems) {
        showCouponPage(couponItems);
        return null;
    }

    private Unit onShowCouponList(CheckoutCouponListVO couponListVO) {
        showCouponPage(couponListVO.getCouponList());
        return null;
    }

    public void hideCouponView() {
        if (couponView != null) {
            couponView.setVisibility(View.GONE);
        }
    }

    private Unit finishActivity(PopupDialog dialog) {
        finish();
        return null;
    }

    /**
     * Closes the RDS popup fragment whose positive button was pressed.
     */
    private static Unit dismissPopupFragment(View it, RdsPopupFragment popupFragment) {
        popupFragment.dismiss();
        return null;
    }

    /**
     * Informational popup with a single positive button that only dismisses it and no close icon;
     * all texts come from string resources.
     */
    public void showLinePayUninstallPopup() {
        new RdsPopup.DefaultBuilder()
                .setTitle(getResources().getString(R.string.checkout_choose_another_payment_method))
                .setMessage(getResources().getString(R.string.checkout_no_line_app_install))
                .setPositiveButtonText(getResources().getString(R.string.checkout_on_line_app_popup_positive_text))
                .setCloseIconType(CloseIconType.NONE)
                .setOnPositiveClick((Function2<View, RdsPopupFragment, Unit>) (it, popupFragment) -> dismissPopupFragment(it, popupFragment))
                .build()
                .show(this);
    }

    /**
     * Shows the network error state with its see-on-web option, whose second button opens the
     * browser. It requires both the error view and the loading modal; the list is hidden too.
     */
    public void showErrorPage() {
        if (errorView != null && loadingModal != null) {
            errorView.setErrorState(CommonErrorView.ErrorState.ERROR_NETWORK_WITH_SEE_ON_WEB);
            errorView.setVisibility(View.VISIBLE);
            loadingModal.setVisibility(View.GONE);
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Uses the same 500 ms guard and finishing check as the countdown sheet. A dialog already
     * showing reloads the new payload; otherwise a new dialog is built with the next retry time
     * and a lifecycle chronometer.
     */
    public void showThrottleAutoRetryPopup(AutoRetryPopupDTO dto) {
        if (isFinishing()) {
            return;
        }

        long nextRetryTime = dto.getNextRetryTime();
        if (System.currentTimeMillis() - lastDialogShownTime < 500L) {
            return;
        }

        final CountdownBottomSheetListener countdownBottomSheetListener = new CountdownBottomSheetListener() {
            @Override
            public void onConfirmClick(@Nullable Object link) {
                final ClickableInfo clickableInfo = link instanceof ClickableInfo ? (ClickableInfo) link : null;
                if (clickableInfo != null) {
                    viewModel.onAutoRetryConfirm(clickableInfo.link, clickableInfo.logging);
                }
            }
        };

        if (throttleAutoRetryDialog != null && throttleAutoRetryDialog.isShowing()) {
            throttleAutoRetryDialog.loadPopup(dto);
        } else {
            throttleAutoRetryDialog = ThrottleAutoRetryDialog.Companion.newInstance(dto, countdownBottomSheetListener,
                    (Function2<DismissReason, DialogInterface, Unit>) this::onThrottleDismissed,
                    nextRetryTime, new LifeCycleChronometer(this));
            throttleAutoRetryDialog.show(this);
        }

        lastDialogShownTime = System.currentTimeMillis();
    }

    /**
     * On any dismiss reason the view model resets its countdown display number.
     */
    private Unit onThrottleDismissed(DismissReason reason, DialogInterface dialog) {
        viewModel.resetCountdownDisplayNumber();
        return null;
    }

    /**
     * Dismisses only a dialog that is currently showing.
     */
    public void dismissThrottleAutoRetryPopup() {
        if (throttleAutoRetryDialog != null && throttleAutoRetryDialog.isShowing()) {
            throttleAutoRetryDialog.dismiss();
        }
    }

    public void dismissThrottleBottomSheet() {
        if (countdownBottomSheet != null) {
            countdownBottomSheet.dismiss();
        }
    }

    /**
     * Closes the installment sheet shown through showInfoBottomSheet.
     */
    public void dismissInstallmentBottomSheet() {
        if (infoBottomSheet != null) {
            infoBottomSheet.dismiss();
        }
    }

    /**
     * Returns the view model's verdict so the leave popup can act on it.
     */
    private Boolean handleVerifyActionVo(ActionVO action) {
        return viewModel.handleVerifyAction(action);
    }

    private Unit onRocketPayComplete(RocketPayEventData rocketPayEventData) {
        postRocketPayComplete(rocketPayEventData);
        return null;
    }

    /**
     * A null event is ignored; otherwise the event's map is sent as a checkout update under its
     * fixed type string.
     */
    private void postRocketPayComplete(@Nullable RocketPayEventData rocketPayEventData) {
        if (rocketPayEventData != null) {
            final CheckoutUpdateParamVO updateParamVO = new CheckoutUpdateParamVO();
            updateParamVO.setType("wowCardRegister");
            updateParamVO.setData(rocketPayEventData.toMap());
            viewModel.updateCheckout(updateParamVO);
        }
    }

    /**
     * Builds the title bar from the theme alone; unlike updateTitleBar, it ignores the intent's
     * style extra.
     */
    public void initTitleBar(String title) {
        ApplicationThemeUtilKt.runByTheme(applicationThemeProvider,
                () -> applyRluxTitleBar(),
                () -> applyWhiteGnbTitleBar());
        titleBar.setParentScreen(this.getResources().getString(com.telvilia.mobile.common.R.string.cart));
        titleBar.setTitleTexts(title, null);
    }

    /**
     * DDC state from the view model starts payer-authentication setup; a null value is ignored
     * there.
     */
    private void onDdcInit(final PayerAuthentication authentication) {
        startCardinalSetup(authentication);
    }

    /**
     * On API 35 and higher the RLUX bar also gives the main body a dark blue-gray background.
     */
    private Unit applyRluxTitleBar() {
        titleBar = titleBarBuilder.build(this, TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            frameMainBody.setBackgroundColor(getColor(R.color.rds_bluegray_1000));
        }
        return null;
    }

    private Unit applyWhiteGnbTitleBar() {
        titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE);
        NewGnbUtils.setupStatusBar(this);
        return null;
    }

    /**
     * The retry button on the error page requests a full landing with reason
     * "ERROR_PAGE_RELANDING".
     */
    private Unit onErrorPageRetry(View view) {
        viewModel.setLandingReason("ERROR_PAGE_RELANDING");
        viewModel.requestLanding("fullLanding", "");
        return Unit.INSTANCE;
    }

    private Unit onErrorSecondButton(View view) {
        openInBrowser();
        return Unit.INSTANCE;
    }

    private Unit onOpenMobileBrowser() {
        openInBrowser();
        return null;
    }

    private Unit onShowPopupDialog(PopupDataVO popup) {
        showPopupDialog(popup);
        return null;
    }

    private Unit onShowSystemAlert(SystemAlertVO systemAlertVO) {
        showSystemAlert(systemAlertVO);
        return null;
    }

    private Unit onShowToast(ToastAlertVO toastAlertVO) {
        showToastAlert(toastAlertVO);
        return null;
    }

    private Unit onNavigateWebView(NavigateWebViewViewState viewState) {
        openWebViewWithAction(viewState.getUrl(), viewState.getCheckoutAction());
        return null;
    }

    private Unit onNavigateWebViewAndClose(String s) {
        navigateWebViewAndClose(s);
        return null;
    }

    private Unit onNavigateWebViewWithoutTitle(String s) {
        navigateWebViewNoTitle(s);
        return null;
    }

    private Unit onShowNotification(NotificationVO notificationVO) {
        showNotification(notificationVO);
        return null;
    }

    private Unit onShowFreshToast(ToastAlertVO toastAlertVO) {
        showFreshToast(toastAlertVO);
        return null;
    }

    private Unit onShowThrottleRetryAlert(PopupTemplateVO popupTemplateVO) {
        showThrottleRetryAlert(popupTemplateVO);
        return null;
    }

    private Unit onShowThrottleUpToRetryAlert(PopupTemplateVO popupTemplateVO) {
        showThrottleUpToRetryAlert(popupTemplateVO);
        return null;
    }

    private Unit onOpenCountdownBottomSheet(CountdownBottomSheetDataVO countdownBottomSheetDataVO) {
        showCountdownBottomSheet(countdownBottomSheetDataVO);
        return null;
    }

    private Unit onOpenThrottleAutoRetryPopup(AutoRetryPopupDTO popup) {
        showThrottleAutoRetryPopup(popup);
        return null;
    }

    private Unit dismissThrottleAutoRetryPopupUnit() {
        dismissThrottleAutoRetryPopup();
        return null;
    }

    private Unit dismissThrottleBottomSheetUnit(Boolean isWait) {
        dismissThrottleBottomSheet();
        return null;
    }

    private Unit onScrollToPosition(Integer index) {
        scrollToPositionDelayed(index);
        return null;
    }

    private Unit onShowLoading(Boolean isShowLoading) {
        showLoading(isShowLoading);
        return null;
    }

    private Unit closeActivityUnit() {
        closeActivity();
        return null;
    }

    private Unit registerLiveDataUnit() {
        registerLiveData();
        return null;
    }

    /**
     * Binds the widget bus observers for this activity's hash code, then lets the view model bind
     * its activity and payment events to this activity.
     */
    public void registerLiveData() {
        observeLiveDataEvents(ActivityUtil.getActivityHashCode(this));
        viewModel.bindActivityEvents(this);
        viewModel.bindPaymentEvents(this);
    }

    /**
     * Falls back to the shared temporary error string when the message is null or empty.
     */
    private Unit showTempErrorToast(String msg) {
        Toast.makeText(this, !StringExtentionsKt.isNotNullOrEmpty(msg) ? getString(R.string.snack_bar_temp_error_message) : msg, Toast.LENGTH_SHORT).show();
        return null;
    }

    private Unit onFinishRefreshPreviousPage(Boolean isRefresh) {
        finishWithRefreshResult(isRefresh);
        return null;
    }

    private void handleActionVoWithViewModel(ActionVO action) {
        viewModel.handlePopupAction(action);
    }

    /**
     * A successful login lands again with reason "LOGIN_RELANDING"; cancelling closes checkout;
     * other result codes do nothing.
     */
    private void onLoginResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            viewModel.setLandingReason("LOGIN_RELANDING");
            viewModel.requestLanding("fullLanding", "");
        } else if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    /**
     * The refresh flag triggers a full relanding, and a reset-UI "data" value triggers a full
     * rebind. Both checks run, so one result can do both.
     */
    private void onLoyaltyResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.getBooleanExtra(LoyaltyWebEventType.LOYALTY_REFRESH.getValue(), false)) {
                viewModel.setLandingReason("POPUP_RELANDING");
                viewModel.requestLanding("fullLanding", "");
            }
            if (LoyaltyWebEventType.LOYALTY_RESET_UI.getValue().equals(data.getStringExtra("data"))) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The "redirectPage" extra is compared with the action strings: the address action opens the
     * address page with redirectUrl, the payment action opens the payment change page. redirectUrl
     * stays stored for the pay box check in updateLandingData in either case.
     */
    private void handleRedirect() {
        redirectUrl = getIntent().getStringExtra("redirectUrl");
        final String redirectPage = getIntent().getStringExtra("redirectPage");
        final CheckoutMalfunctionReporter.CheckoutAction addressAction = CheckoutMalfunctionReporter.CheckoutAction.ADDRESS_CHANGE_PAGE;
        if (addressAction.getAction().equals(redirectPage)) {
            openAddressSelectPage(redirectUrl, addressAction);
        } else {
            final CheckoutMalfunctionReporter.CheckoutAction paymentAction = CheckoutMalfunctionReporter.CheckoutAction.PAYMENT_METHOD_CHANGE_PAGE;
            if (paymentAction.getAction().equals(redirectPage)) {
                openWebViewWithAction(redirectUrl, paymentAction);
            }
        }
    }

    private Unit onSimplifiedPayBoxUnit(PageDataVO data) {
        openSimplifiedPayBox(data);
        return null;
    }

    /**
     * Opens the link only when it is not empty, and sends no click log, unlike
     * handleClickableInfo.
     */
    private void handleClickableLink(ClickableInfo clickableInfo) {
        if (!TextUtils.isEmpty(clickableInfo.link)) {
            openWebViewUrl(clickableInfo.link);
        }
    }

    private void openAddressSelectPage(String url, CheckoutMalfunctionReporter.CheckoutAction checkoutAction) {
        viewModel.openAddressPage(url, checkoutAction, createRouter());
    }

    private void openPaymentUrl(String url, boolean finishOnReturn) {
        viewModel.openPaymentUrl(url, createRouter(), finishOnReturn);
    }

    /**
     * Loading is hidden first. A payment URL is opened if present; otherwise, when no payment is
     * needed, the success URL opens with the result's finish-on-return flag; any other result
     * opens nothing.
     */
    private void handleOrderResult(OrderResult orderResult) {
        showLoading(false);
        if (orderResult != null) {
            if (!TextUtils.isEmpty(orderResult.paymentUrl)) {
                openPaymentUrl(orderResult.paymentUrl, false);
            } else if (!orderResult.needPayment && !TextUtils.isEmpty(orderResult.successReturnUrl)) {
                openPaymentUrl(orderResult.successReturnUrl, orderResult.shouldFinishOnReturn());
            }
        }
    }

    /**
     * A scroll-to-section action with data scrolls to its target when that is not null and then
     * stops, so the view model's popup action handler is not called for it. Every other action,
     * including a scroll action without data, goes to that handler.
     */
    private Boolean handleScrollOrAction(ActionVO action) {
        if (action instanceof CheckoutScrollToNeedVerifySectionActionVO) {
            CheckoutScrollToNeedVerifySectionActionVO scrollAction =
                    (CheckoutScrollToNeedVerifySectionActionVO) action;
            if (scrollAction.getData() != null) {
                CheckoutScrollToSectionActionData data = (CheckoutScrollToSectionActionData) scrollAction.getData();
                String payload = data.getScrollTo();
                if (payload != null) {
                    viewModel.scrollToSection(payload);
                }
                return null;
            }
        }
        viewModel.handleRdsPopupAction(action);
        return null;
    }

    private Unit onShowCardFloatingNudge(CheckoutCardFloatingNudge nudge) {
        applyCardFloatingNudge(nudge);
        return null;
    }

    /**
     * Unpacks the partial update state into the new list and its changed positions.
     */
    private void applyLandingUpdate(final LandingUpdateViewState viewState) {
        updateLandingUpdate(viewState.getDataList(), viewState.getPositionList());
    }

    /**
     * A null value is ignored. Token, timeout, toolbar texts and UI type are copied into the setup
     * config. On success the consumer session id is cached with the session timeout in minutes; on
     * failure only a debug line is logged.
     */
    public void startCardinalSetup(final PayerAuthentication payerAuthentication) {
        if (payerAuthentication == null) {
            return;
        }
        final CardinalHelper.SetupConfig config = new CardinalHelper.SetupConfig();
        config.setToken(payerAuthentication.getToken());
        config.setTimeout(payerAuthentication.getRequestTimeout());
        config.setHeaderText(payerAuthentication.getToolbarHeaderText());
        config.setButtonText(payerAuthentication.getToolbarButtonText());
        config.setUiType(payerAuthentication.getUiType());
        CardinalHelper.setUpCardinal(this, config,
                (Function1<String, Unit>) consumerSessionId -> {
                    L.debug("Cardinal", "SDK CardinalHelper.cardinalSetup completed");
                    CardinalHelper.ddcCacheHelper.put(consumerSessionId, payerAuthentication.getSessionTimeoutInMinutes());
                    return null;
                },
                (Function2<String, String, Unit>) (actionCode, serverJwt) -> {
                    L.debug("Cardinal", "SDK exception : CardinalHelper.cardinalSetup actionCode = " + actionCode);
                    return null;
                });
    }

    /**
     * Ignores a null VO and a finishing activity. The dialog is built from the first VO only;
     * later calls show the same dialog again without its data changing.
     */
    private void showWowDiscountDialog(@Nullable CheckoutWowDiscountBottomSheetVO bottomSheetVO) {
        if (bottomSheetVO == null) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        if (wowDiscountDialog == null) {
            wowDiscountDialog = new CheckoutWowDiscountDialog.Builder(this).setData(bottomSheetVO).build();
        }
        TouchHookDispatcher.showDialog(wowDiscountDialog);
    }

    /**
     * Writes the keys that onCreate reads back through restoreInstanceState.
     */
    private static void saveInstanceBundle(final Bundle outState, final InstanceBundle instanceBundle) {
        outState.putString("email", instanceBundle.getEmail());
        outState.putSerializable("orderResult", instanceBundle.getOrderResult());
    }

    /**
     * Used from runIfRlux so that RLUX styling is applied to a snackbar before it is shown.
     */
    private static Unit applyRluxTheme(SnackBar b) {
        b.withTheme(Theme.RLUX);
        return null;
    }

}
