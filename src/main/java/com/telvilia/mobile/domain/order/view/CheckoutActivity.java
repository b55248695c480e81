/*
 * Runs the native checkout screen: it shows a list of checkout sections and opens the web,
 * payment, login and contact-picker screens that the checkout flow needs. Data moves from the
 * presenter into the view through showItems and showSelectedItems, and user or web events come
 * back through bus observers keyed by this activity's hash code. Each child screen is started for
 * a result with its own request code, and onActivityResult sends that result to the matching
 * handler, which passes it to the presenter. The bus observers are attached only when hideLoading
 * runs, and onDestroy unregisters the same hash-code key from the bus.
 */
package com.telvilia.mobile.domain.order.view;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.files.preference.CoupangSharedPref;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.toast.ToastHelper;
import com.telvilia.mobile.design.dialog.v2.PopupDialog;
import com.telvilia.mobile.domain.cart.common.CartCommonSharedPref;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.checkout.common.CheckoutABTest;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder;
import com.telvilia.mobile.domain.order.adapter.AdapterDelegatesManager;
import com.telvilia.mobile.domain.order.adapter.CheckoutAgreementTextWithBtnDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutBannerDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutBtnTemplateAdapterDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutBuyerInfoDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutCEInsuranceSelectDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutCashbackDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutCheckboxDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutDefaultDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutDeliveryAddressAdapterDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutDividerDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutEgiftReceiveInfoDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutEmailAdderssAdapterDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutEventBtnAdapterDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutFreebieDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutFreshbagAdapterDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutGiverDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutHeaderDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutHeaderTemplateAdapterDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutHeaderWithTextTemplateAdapterDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutItemInfoDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutNudgeAdapterDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutPDDAdapterDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutPDDNonShippingAdapterDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutPayInfoAdapterDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutPayboxAdapterDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutRdsMessageBoxAdapterDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutReturnFreshBagAdapterDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutSelectTypeDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutStatmentAdapterDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutTagsGroupDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutTemplateTitleImageContentDelegate;
import com.telvilia.mobile.domain.order.adapter.CheckoutTipsAdapterDelegate;
import com.telvilia.mobile.domain.order.adapter.ListDelegatingRecylerViewAdapter;
import com.telvilia.mobile.domain.order.adapter.PriceInfoTemplateAdapterDelegate;
import com.telvilia.mobile.domain.order.common.CheckoutConstants;
import com.telvilia.mobile.domain.order.dto.CheckoutCommonButton;
import com.telvilia.mobile.domain.order.dto.CheckoutIntentDTO;
import com.telvilia.mobile.domain.order.dto.ClickableInfo;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.dto.NotificationVO;
import com.telvilia.mobile.domain.order.dto.OrderResult;
import com.telvilia.mobile.domain.order.dto.PayBoxSwitch;
import com.telvilia.mobile.domain.order.dto.PayResult;
import com.telvilia.mobile.domain.order.dto.PayboxCardInstallmentData;
import com.telvilia.mobile.domain.order.dto.PayboxType;
import com.telvilia.mobile.domain.order.dto.PopupDataVO;
import com.telvilia.mobile.domain.order.dto.SystemAlertVO;
import com.telvilia.mobile.domain.order.dto.ToastAlertVO;
import com.telvilia.mobile.domain.order.dto.WebviewStyleDTO;
import com.telvilia.mobile.domain.order.dto.subpage.PageDataVO;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.event.CheckoutEventLanding;
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.order.model.CheckoutWebviewCallBackModel;
import com.telvilia.mobile.domain.order.model.ChekcoutUpdateParamModel;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutInteractorImplNew;
import com.telvilia.mobile.domain.order.model.source.CheckoutModel;
import com.telvilia.mobile.domain.order.presenter.CheckoutActivityPresenter;
import com.telvilia.mobile.domain.order.util.CheckoutIntentUtil;
import com.telvilia.mobile.domain.order.util.CheckoutMalfunctionReporter;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.domain.order.util.PopupExtensionKt;
import com.telvilia.mobile.domain.order.view.simplypaybox.CheckoutSimplifiedPaymentActivity;
import com.telvilia.mobile.domain.order.view.webview.CheckoutWebPageActivity;
import com.telvilia.mobile.domain.order.view.webview.webviewrebuild.CheckoutWebPageNewActivity;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.permission.RuntimePermissions2;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.telvilia.mobile.rds.units.SnackBar;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Activity half of an MVP pair: the presenter drives loading and business state, and this class
 * only renders it and routes navigation results back.
 */
public class CheckoutActivity extends CommonActivity<CheckoutActivityMvpView, CheckoutActivityPresenter> implements CheckoutActivityMvpView,
        View.OnClickListener {
    /**
     * Boolean extra a child screen sets on a cancelled result to ask for a page-view log; the
     * cancel branches of the webview and payment handlers read it together with
     * BACK_FROM_PAGE_NAME.
     */
    public static final String IS_NEED_SEND_PV_LOG = "isNeedSendPvLog";
    /**
     * Boolean extra read only in the cancel branch of the payment result; when true the presenter
     * refreshes the purchase item.
     */
    public static final String IS_NEED_REFRESH_PURCHARSE_BTN = "isNeedRefreshPurcharseBtn";
    /**
     * String extra naming the page the user backed out of; it is passed to presenter.handleBack
     * only when the page-view flag is also set and the name is non-empty.
     */
    public static final String BACK_FROM_PAGE_NAME = "backFromPageName";
    /**
     * Boolean extra read only in the cancel branch of the webview result; when true the presenter
     * handles its return popup.
     */
    public static final String IS_NEED_RE_RENDING = "isNeedReRending";

    /**
     * Resolved lazily from the module registry, so the scheme handler is looked up on first use
     * and not while the activity is being built.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    private View loadingModal;
    private LinearLayout requestFailLayout;
    private TextView dataRequestButton;
    private TextView mobileWebRequestButton;
    private FrameLayout mainBodyFrame;
    /**
     * Host for the CoordinatorLayout that initViews creates, which is where bottom snackbars from
     * showToast are drawn.
     */
    FrameLayout snackBarContainer;
    /**
     * Created in initViews; it stays null until then, so showToast must not run before the views
     * are initialised.
     */
    @Nullable private CoordinatorLayout coordinatorLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * The scroll listener reads this flag and clears it at once, so each time it is set it causes
     * at most one adjustment.
     */
    private boolean needScrollAdjust;
    private int pendingScrollPosition;
    private BaseTitleBar titleBar;
    private boolean needRefresh;
    /**
     * Sticky flag: the bus only ever sets it to true, and onDestroy writes it to shared
     * preferences so the tip state survives this screen.
     */
    private boolean freshBagTipShown = false;
    /**
     * Built once, on the first non-null list in showItems; later lists reuse the same manager and
     * adapter.
     */
    private AdapterDelegatesManager delegatesManager;
    private ListDelegatingRecylerViewAdapter<List<Data>> adapter;
    private CheckoutNudgeAdapterDelegate nudgeDelegate;
    private CheckoutBtnTemplateAdapterDelegate btnTemplateDelegate;
    private CheckoutDeliveryAddressAdapterDelegate deliveryAddressDelegate;
    private CheckoutPayInfoAdapterDelegate payInfoDelegate;
    private CheckoutHeaderTemplateAdapterDelegate headerTemplateDelegate;
    private CheckoutPayboxAdapterDelegate payboxDelegate;
    private PriceInfoTemplateAdapterDelegate priceInfoDelegate;
    private CheckoutHeaderWithTextTemplateAdapterDelegate headerWithTextDelegate;
    private CheckoutStatmentAdapterDelegate statementDelegate;
    private CheckoutBuyerInfoDelegate buyerInfoDelegate;
    private CheckoutSelectTypeDelegate selectTypeDelegate;
    private CheckoutPDDAdapterDelegate pddDelegate;
    private CheckoutPDDNonShippingAdapterDelegate pddNonShippingDelegate;
    private CheckoutFreebieDelegate freebieDelegate;
    private CheckoutBannerDelegate bannerDelegate;
    private CheckoutCashbackDelegate cashbackDelegate;
    private CheckoutTipsAdapterDelegate tipsDelegate;
    private CheckoutDefaultDelegate defaultDelegate;
    private CheckoutDividerDelegate dividerDelegate;
    private CheckoutFreshbagAdapterDelegate freshbagDelegate;
    private CheckoutAgreementTextWithBtnDelegate agreementDelegate;
    private CheckoutCheckboxDelegate checkboxDelegate;
    private CheckoutEmailAdderssAdapterDelegate emailDelegate;
    private CheckoutHeaderDelegate headerDelegate;
    private CheckoutGiverDelegate giverDelegate;
    private CheckoutItemInfoDelegate itemInfoDelegate;
    private CheckoutEgiftReceiveInfoDelegate egiftDelegate;
    private CheckoutEventBtnAdapterDelegate eventBtnDelegate;
    private CheckoutReturnFreshBagAdapterDelegate returnFreshBagDelegate;
    private CheckoutCEInsuranceSelectDelegate ceInsuranceDelegate;
    private CheckoutTemplateTitleImageContentDelegate titleImageDelegate;

    /**
     * Recreated on every showPayboxCardInstallment call, so it always holds the state of the last
     * dialog that was opened.
     */
    private PayboxCardInstallmentListViewAdapter installmentAdapter;
    private FrameLayout payboxContainer;
    private ListView payboxListView;
    private Dialog cardInstallmentDialog;

    /**
     * Created on the first contact-pick event and then reused, so later picks call retryRequest
     * instead of building a new request.
     */
    private RuntimePermissions2 runtimePermissions;

    /**
     * Used as the cancel handler of the legacy system alert: the dialog is dismissed before the
     * activity finishes, so its window is torn down first.
     */
    private void dismissAndFinish(DialogInterface dialog) {
        dialog.dismiss();
        finish();
    }

    /**
     * Opens the system picker for phone-number rows; the result comes back under request code 103,
     * which onActivityResult sends to handleContactPicked.
     */
    private void launchContactPicker() {
        startActivityForResult(
                new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                103);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base class runs first, so the presenter already exists when the saved state is
        // pushed into it below.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Pairs with onSaveInstanceState: the value saved under "email" from
            // presenter.getEmail() is given back to setPaymentType here.
            presenter.setPaymentType(savedInstanceState.getString("email"));
            Serializable serializable = savedInstanceState.getSerializable("orderResult");
            // The instanceof check skips both a missing key and a value of another type, so a
            // restore with no saved order leaves the presenter's order result as it was.
            if (serializable instanceof OrderResult) {
                presenter.updateOrderResult((OrderResult) serializable);
            }
        }
        // Pairs with resumeLatencyTracker in onStop.
        presenter.pauseLatencyTracker();
        // The first load uses the "landing" mode, while retries, login returns and loyalty
        // refreshes use "fullLanding".
        presenter.loadLanding("landing", "");

        // Registers the checkout web-event id for the two loyalty event values and
        // "checkout.refresh"; the presenter records the same id next, and onDestroy clears its web
        // events again.
        WebEventManager.getStore().register(CheckoutConstants.webEventId, LoyaltyWebEventType.LOYALTY_REFRESH.getValue(),
                LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.getValue(), "checkout.refresh");
        getPresenter().recordWebEvent(CheckoutConstants.webEventId);
    }

    @Override
    protected void onDestroy() {
        // The tip flag is saved with apply(), so the write is asynchronous and does not block
        // teardown.
        super.onDestroy();
        if (freshBagTipShown) {
            CoupangSharedPref.getInstance().getSharedPreferences().edit()
                    .putBoolean("CHECKOUT_RETURN_FRESH_BAG_TIP_SHOW", true).apply();
        }
        getPresenter().clearWebEvents();

        // Removes every bus entry keyed by this activity's hash code, which is the same key that
        // observeLiveData and createPresenter use.
        LiveDataBus.getInstance().unregister(ActivityUtil.getHashCode(this));
    }

    @Override
    protected int getLayoutResId() {
        return com.telvilia.mobile.domain.checkout.R.layout.activity_checkout_mainpage;
    }

    @Override
    protected void initViews() {
        // The base class sets up the screen first, so the findViewById calls below can find the
        // inflated layout.
        super.initViews();
        recyclerView = findViewById(com.telvilia.mobile.domain.checkout.R.id.checkout_list_area);
        // This vertical manager is the one that smoothScrollToPosition uses later through
        // recyclerView.getLayoutManager().
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        loadingModal = findViewById(com.telvilia.mobile.domain.checkout.R.id.chekcout_loading_modal);
        requestFailLayout = findViewById(com.telvilia.mobile.domain.checkout.R.id.request_fail_layout);
        dataRequestButton = findViewById(com.telvilia.mobile.domain.checkout.R.id.data_request_btn);
        // Both buttons belong to the request-failure layout and share this activity as click
        // listener; onClick tells them apart by identity.
        dataRequestButton.setClickable(true);
        dataRequestButton.setOnClickListener(this);
        mobileWebRequestButton = findViewById(com.telvilia.mobile.domain.checkout.R.id.mobile_web_request_btn);
        mobileWebRequestButton.setClickable(true);
        mobileWebRequestButton.setOnClickListener(this);
        mainBodyFrame = findViewById(com.telvilia.mobile.domain.checkout.R.id.frame_main_body);
        snackBarContainer = findViewById(com.telvilia.mobile.domain.checkout.R.id.snack_bar_container);

        if (recyclerView != null) {
            layoutManager = new LinearLayoutManager(this);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (needScrollAdjust) {
                        needScrollAdjust = false;
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        int pendingItem = pendingScrollPosition - firstVisibleItem;
                        if (pendingItem >= 0 && pendingItem < recyclerView.getChildCount()) {
                            View view = recyclerView.getChildAt(pendingItem);
                            recyclerView.smoothScrollBy(0, view.getTop());
                        }
                    }
                }
            });
        }

        // init message view
        coordinatorLayout = new CoordinatorLayout(
                new ContextThemeWrapper(snackBarContainer.getContext(),
                        com.google.android.material.R.style.Theme_AppCompat));
        snackBarContainer.addView(coordinatorLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled, so moves and lifts pass straight through to the normal
        // dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The focused view is captured before focus moves to the main frame, so the keyboard
            // helper still sees the edit text the user was typing in.
            View v = getCurrentFocus();
            // whenever touch on screen, hide keyboard when click outside edit text
            mainBodyFrame.setFocusable(true);
            mainBodyFrame.setFocusableInTouchMode(true);
            mainBodyFrame.requestFocus();
            CheckoutUtils.hideKeyboardOnOutsideTouch(event, v, this);
        }

        // The event is always passed on, so taps still reach the list items after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Replaces the list and refreshes only the listed positions, which avoids a full rebind; the
     * indices refer to the new list. A null or empty position list updates the data without
     * notifying any row.
     */
    @Override
    public void showSelectedItems(List<Data> dataList, List<Integer> changedPos) {
        adapter.setItems(dataList);
        if (changedPos != null && changedPos.size() > 0) {
            for (int i = 0; i < changedPos.size(); i++) {
                adapter.notifyItemChanged(changedPos.get(i));
            }
        }
    }

    /**
     * The page data goes to the simplified-payment screen under request code 16384; its result
     * comes back through handleSimplifiedPaymentResult as an update parameter.
     */
    @Override
    public void showPage(@NonNull PageDataVO dataVO) {
        Intent intent = new Intent(this, CheckoutSimplifiedPaymentActivity.class);
        intent.putExtra("simplyPayBoxData", dataVO);
        startActivityForResult(intent, 16384);
    }

    @Override
    public void showToast(@NonNull ToastAlertVO toastAlertVO) {
        // Only BOTTOM alerts are shown, as a snackbar with the text of the first message entry and
        // a yellow attention icon; other locations show nothing.
        if (toastAlertVO.location == ToastAlertVO.TOAST_POSITION.BOTTOM) {
            SnackBar.Companion.make(coordinatorLayout)
                    .setText(toastAlertVO.message.get(0).getText())
                    .setIcon(com.telvilia.mobile.domain.checkout.R.drawable.rds_ic_attention_filled,
                            ContextExtensionKt.getCompatColor(this, com.telvilia.mobile.rds.units.R.color.rds_yellow_600))
                    .show();
        }
    }

    /**
     * Shows a short custom alert in a 240dp-wide focusable PopupWindow centered on the decor view,
     * then dismisses it after 500 ms through a runnable posted on the list view.
     */
    @Override
    public void showToastAlert(ToastAlertVO toastAlertVO) {
        // A null alert returns before any view is built.
        if (toastAlertVO == null) return;

        CheckoutFreshToastVIew toastView = new CheckoutFreshToastVIew(this);
        toastView.setAlertVO(toastAlertVO);
        toastView.show();
        LinearLayout toastLayout = toastView.getToastView();

        // Because the popup is focusable it takes focus while it is shown, and the timed dismiss
        // below gives focus back.
        final PopupWindow popupWindow = new PopupWindow(payboxContainer, WidgetUtil.dpToPx(240),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(toastLayout);
        popupWindow.setAnimationStyle(com.telvilia.mobile.domain.checkout.R.style.toast_pop_animation);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 500);
    }

    @Override
    public void showNotification(NotificationVO notificationVO) {
        // Builds a custom-view toast that spans the full width at the top of the screen and fills
        // it from the notification data.
        Toast toast = new Toast(this);
        CheckoutNotifactionView notificationView = new CheckoutNotifactionView(this);
        WindowManager wm = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        notificationView.setData(notificationVO);
        toast.setView(notificationView);

        // TOP combined with FILL_HORIZONTAL stretches the toast across the whole width, with zero
        // offsets.
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.show();
    }

    @Override
    public void onFinish() {
        finish();
    }

    /**
     * Sends the user to login with CLEAR_TOP under request code 12288; a RESULT_OK return reloads
     * the full landing in onActivityResult. Nothing is started while the activity is finishing.
     */
    @Override
    public void refreshView() {
        if (isFinishing()) {
            return;
        }
        LoginRemoteIntentBuilder.create().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setSource("CHEKCOUT_NATIVE_VIEW")
                .startForResult(this, 12288);
    }

    /**
     * Despite its name, this attaches the bus observers, both the activity's and the presenter's,
     * to this lifecycle; no bus events reach this screen before it runs.
     */
    @Override
    public void hideLoading() {
        observeLiveData(ActivityUtil.getHashCode(this));
        presenter.observeLiveData(this);
    }

    /**
     * Returns null where Kotlin expects Unit; the popup callbacks only need a return value, not a
     * Unit instance.
     */
    private Unit finishOnPopupDismiss(PopupDialog dialog) {
        finish();
        return null;
    }

    private Unit finishOnPopupClose(PopupDialog dialog) {
        finish();
        return null;
    }

    /**
     * Hands a popup button to the presenter, which decides what the button does.
     */
    private Unit onCommonButtonClick(CheckoutCommonButton button) {
        presenter.onCommonButtonClick(button);
        return null;
    }

    /**
     * Adapter for the legacy alert's button callback; the dialog and the index are ignored, and
     * only the button goes to the presenter.
     */
    private void onSystemAlertButton(DialogInterface dialog, int it, CheckoutCommonButton button) {
        presenter.onCommonButtonClick(button);
    }

    /**
     * Public entry point that finishes the activity when a new-style popup is dismissed.
     */
    public Unit handlePopupDismiss(PopupDialog dialog) {
        finishOnPopupDismiss(dialog);
        return null;
    }

    /**
     * Public entry point that finishes the activity when a new-style popup is closed.
     */
    public Unit handlePopupClose(PopupDialog dialog) {
        finishOnPopupClose(dialog);
        return null;
    }

    /**
     * Public entry point that sends a new-style popup button click to the presenter.
     */
    public Unit handleCommonButtonClick(CheckoutCommonButton button) {
        onCommonButtonClick(button);
        return null;
    }

    /**
     * Subscribes to every checkout bus channel for this hash code, with this activity as lifecycle
     * owner, so updates are delivered only while it is active and stop at destroy. Each channel
     * maps one event to a single navigation or presenter call.
     */
    private void observeLiveData(int hashCode) {
        LiveDataBus.getInstance().with(CheckoutWebviewEvent.class, hashCode).landingScheme().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String scheme) {
                // Empty or null schemes are dropped, so a cleared value on the channel does
                // nothing.
                if (!TextUtils.isEmpty(scheme)) {
                    schemeHandlerLazy.get().handleScheme(CheckoutActivity.this, scheme);
                }
            }
        });

        // A message URL is shown by opening it as a web page through showMessage.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, hashCode).messageUrl().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String scheme) {
                showMessage(scheme);
            }
        });

        // Opens the address page and tags it with ADDRESS_CHANGE_PAGE, so the web page gets that
        // action name for logging.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, hashCode).addressChangeUrl().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String scheme) {
                openWebPage(scheme, CheckoutMalfunctionReporter.CheckoutAction.ADDRESS_CHANGE_PAGE);
            }
        });

        LiveDataBus.getInstance().with(CheckoutBizEvent.class, hashCode).schemeUrl()
                .observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                if (StringUtil.isEmpty(url)) return;
                schemeHandlerLazy.get().handleScheme(CheckoutActivity.this, url);
            }
        });

        // The presenter gets the first chance to open the native pay box; the payment-method web
        // page opens only when it returns false.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, hashCode).paymentMethodChangeUrl()
                .observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                if (!presenter.openPayBoxIfNeeded()) {
                    openWebPage(url, CheckoutMalfunctionReporter.CheckoutAction.PAYMENT_METHOD_CHANGE_PAGE);
                }
            }
        });

        LiveDataBus.getInstance().with(CheckoutWebviewEvent.class, hashCode).landingUrl().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String message) {
                // Scheme URLs go to the scheme handler and any other text opens as a web page;
                // empty values are ignored.
                if (!TextUtils.isEmpty(message)) {
                    if (SchemeUtil.isSchemeUrl(message)) {
                        schemeHandlerLazy.get().handleScheme(CheckoutActivity.this, message);
                    } else {
                        showMessage(message);
                    }
                }
            }
        });

        LiveDataBus.getInstance().with(CheckoutWebviewEvent.class, hashCode).webviewStyle()
                .observe(this, new Observer<WebviewStyleDTO>() {
            @Override
            public void onChanged(@Nullable WebviewStyleDTO webviewStyleDTO) {
                openWebviewPage(webviewStyleDTO);
            }
        });

        // The link is opened only when it is non-empty, but the logging payload is sent either
        // way.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, hashCode).clickableLink()
                .observe(this, new Observer<ClickableInfo>() {
            @Override
            public void onChanged(@NonNull ClickableInfo info) {
                if (!TextUtils.isEmpty(info.link)) {
                    schemeHandlerLazy.get().handleScheme(CheckoutActivity.this, info.link);
                }

                CheckoutUtils.logEvent(info.logging);
            }
        });

        LiveDataBus.getInstance().with(CheckoutBizEvent.class, hashCode).clickableMessageLink()
                .observe(this, new Observer<ClickableInfo>() {
            @Override
            public void onChanged(@NonNull ClickableInfo info) {
                if (!TextUtils.isEmpty(info.link)) {
                    showMessage(info.link);
                }
            }
        });

        LiveDataBus.getInstance().with(CheckoutBizEvent.class, hashCode).payboxCardInstallment()
                .observe(this, new Observer<PayboxType>() {
            @Override
            public void onChanged(@Nullable PayboxType payboxType) {
                if (payboxType != null) {
                    showPayboxCardInstallment(payboxType);
                }
            }
        });

        // Turns the switch data into a "PAYBOXSWITCHPAYTYPE" update and sends it to the presenter;
        // the payBoxTypeSwitch channel below builds the same update.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, hashCode).payBoxSwitch().observe(this, new Observer<PayBoxSwitch>() {
            @Override
            public void onChanged(@Nullable PayBoxSwitch switchData) {
                if (switchData != null) {
                    ChekcoutUpdateParamModel model = new ChekcoutUpdateParamModel();
                    model.setType("PAYBOXSWITCHPAYTYPE");
                    model.setData(switchData.toHash());
                    presenter.sendUpdateParam(model);
                }
            }
        });

        // Handles a created order. Loading is hidden first; then the order is stored and "payment"
        // becomes the selected option before any page is opened.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, hashCode).orderResult().observe(this, new Observer<OrderResult>() {
            @Override
            public void onChanged(@Nullable OrderResult orderResult) {
                setLoading(false);
                if (orderResult != null) {
                    presenter.getModel().setOrderResult(orderResult);
                    presenter.updateSelectedOption("payment");
                    // requestPayment runs before the payment page opens, and only when a payment
                    // URL exists.
                    if (!TextUtils.isEmpty(orderResult.paymentUrl)) {
                        presenter.requestPayment();
                    }

                    // Example: if paymentUrl is empty, needPayment is false and successReturnUrl
                    // is set, the payment screen opens with the success URL; if needPayment is
                    // true and there is no paymentUrl, the failure report is sent instead.
                    if (!TextUtils.isEmpty(orderResult.paymentUrl)) {
                        openPaymentPage(orderResult.paymentUrl);
                    } else if (!orderResult.needPayment && !TextUtils.isEmpty(orderResult.successReturnUrl)) {
                        openPaymentPage(orderResult.successReturnUrl);
                    } else { // 결제, 성공결과페이지 URL 둘다 없는 경우 예외처리
                        // The checkout id is read only when the model holds an intent, so it is
                        // null when there is none.
                        String checkoutId = null;
                        if (presenter.getModel().getIntent() != null) {
                            checkoutId = presenter.getModel().getIntent().getCheckoutId();
                        }

                        CheckoutMalfunctionReporter.INSTANCE.reportFailure(
                                CheckoutMalfunctionReporter.CheckoutAction.PAY_CHECK,
                                MalfunctionReasonType.Native.create("noForwardUrl"),
                                checkoutId,
                                null,
                                null,
                                true);
                    }
                }
            }
        });

        LiveDataBus.getInstance().with(CheckoutBizEvent.class, hashCode).payBoxTypeSwitch().observe(this, new Observer<PayBoxSwitch>() {
            @Override
            public void onChanged(@Nullable PayBoxSwitch switchData) {
                if (switchData != null) {
                    ChekcoutUpdateParamModel model = new ChekcoutUpdateParamModel();
                    model.setType("PAYBOXSWITCHPAYTYPE");
                    model.setData(switchData.toHash());
                    presenter.sendUpdateParam(model);
                }
            }
        });

        // An empty label is ignored, so a blank installment label never replaces the current one.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, hashCode).installmentLabel().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String label) {
                if (!TextUtils.isEmpty(label)) {
                    presenter.setInstallmentLabelText2(label);
                }
            }
        });

        // The event's value is ignored: any post clears the label and sends an installment update.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, hashCode).installmentReset().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String label) {
                presenter.clearInstallmentLabel();
                presenter.sendInstallmentUpdate();
            }
        });

        LiveDataBus.getInstance().with(CheckoutBizEvent.class, hashCode).payBoxSwitchApply().observe(this, new Observer<PayBoxSwitch>() {
            @Override
            public void onChanged(@Nullable PayBoxSwitch switchInfo) {
                if (switchInfo != null) {
                    presenter.applyPayBoxSwitch(switchInfo);
                }
            }
        });

        LiveDataBus.getInstance().with(CheckoutEventLanding.class, hashCode).toastMessage()
                .observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String eventName) {
                if (!TextUtils.isEmpty(eventName)) {
                    ToastHelper.makeText(CheckoutActivity.this, eventName, Toast.LENGTH_LONG, -1).show();
                }
            }
        });
        // Asks for contact permission with request code 4, the code onRequestPermissionsResult
        // checks; once granted, the picker opens through launchContactPicker.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, hashCode).contactPick()
                .observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                if (runtimePermissions == null) {
                    runtimePermissions =
                            RuntimePermissions2.with(CheckoutActivity.this)
                                    .withPermission(Manifest.permission.READ_CONTACTS)
                                    .setOnGranted(() -> launchContactPicker())
                                    .setOnRationale(() -> showContactPermissionRationale())
                                    .setOnNeverAskAgain(() -> showContactPermissionDenied())
                                    .start(4);
                } else {
                    runtimePermissions.retryRequest();
                }
            }
        });

        LiveDataBus.getInstance().with(CheckoutBizEvent.class, hashCode).returnFreshBagTipShown()
                .observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Only true is stored, so a later false never clears the flag before destroy.
                if (aBoolean) {
                    freshBagTipShown = aBoolean;
                }
            }
        });
    }

    /**
     * Shown when the user has chosen never to be asked again; the dialog comes from the shared
     * permission helper and is built from the same request object.
     */
    private void showContactPermissionDenied() {
        Dialog dialog = RuntimePermissionDialog.createSettingsDialog(CheckoutActivity.this, runtimePermissions);
        dialog.show();
    }

    /**
     * Shown when a rationale is due; the dialog is built from the shared request object so it can
     * retry the request.
     */
    private void showContactPermissionRationale() {
        Dialog dialog = RuntimePermissionDialog.createRationaleDialog(CheckoutActivity.this, runtimePermissions);
        dialog.show();
    }

    /**
     * Scrolls so the target item's top lines up with the list's top; SNAP_TO_START works this way
     * no matter which direction the list has to move.
     */
    private void smoothScrollToPosition(int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(position);
        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    /**
     * Builds a white title bar with a back button, sets the cart string as its parent screen, and
     * uses the given text as the title.
     */
    @Override
    public void openLink(String actionUrl) {
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE);
        NewGnbUtils.setupWindow(this);
        NewGnbUtils.setupTitleBar(titleBar);
        titleBar.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.cart));
        titleBar.setTitle(actionUrl, null);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the presenter's email and order result under the keys onCreate reads, so a
        // recreated activity can restore its payment state.
        super.onSaveInstanceState(outState);
        outState.putString("email", presenter.getEmail());
        outState.putSerializable("orderResult", presenter.getOrderResult());
    }

    @Override
    public void showItems(List<Data> dataList) {
        // A null list is ignored, so the previous rows stay on screen.
        if (dataList == null) {
            return;
        }
        // The first call builds every delegate and the adapter; later calls only swap the data and
        // rebind all rows.
        if (adapter == null) {
            nudgeDelegate = new CheckoutNudgeAdapterDelegate(getLayoutInflater());
            btnTemplateDelegate = new CheckoutBtnTemplateAdapterDelegate(this);
            deliveryAddressDelegate = new CheckoutDeliveryAddressAdapterDelegate(this);
            headerTemplateDelegate = new CheckoutHeaderTemplateAdapterDelegate(this);
            payboxDelegate = new CheckoutPayboxAdapterDelegate(this);
            pddDelegate = new CheckoutPDDAdapterDelegate(this);
            priceInfoDelegate = new PriceInfoTemplateAdapterDelegate(this);
            statementDelegate = new CheckoutStatmentAdapterDelegate(this);
            headerWithTextDelegate = new CheckoutHeaderWithTextTemplateAdapterDelegate(this);
            buyerInfoDelegate = new CheckoutBuyerInfoDelegate(this);
            selectTypeDelegate = new CheckoutSelectTypeDelegate(this);
            payInfoDelegate = new CheckoutPayInfoAdapterDelegate(this);
            pddNonShippingDelegate = new CheckoutPDDNonShippingAdapterDelegate(this);
            freebieDelegate = new CheckoutFreebieDelegate(this);
            bannerDelegate = new CheckoutBannerDelegate(this);
            tipsDelegate = new CheckoutTipsAdapterDelegate(this);
            cashbackDelegate = new CheckoutCashbackDelegate(this);
            defaultDelegate = new CheckoutDefaultDelegate(this);
            agreementDelegate = new CheckoutAgreementTextWithBtnDelegate(this);
            dividerDelegate = new CheckoutDividerDelegate(this);
            checkboxDelegate = new CheckoutCheckboxDelegate(this);
            freshbagDelegate = new CheckoutFreshbagAdapterDelegate(this);
            headerDelegate = new CheckoutHeaderDelegate(this);
            emailDelegate = new CheckoutEmailAdderssAdapterDelegate(this);
            giverDelegate = new CheckoutGiverDelegate(this);
            itemInfoDelegate = new CheckoutItemInfoDelegate(this);
            egiftDelegate = new CheckoutEgiftReceiveInfoDelegate(this);
            eventBtnDelegate = new CheckoutEventBtnAdapterDelegate(this);
            returnFreshBagDelegate = new CheckoutReturnFreshBagAdapterDelegate(this);
            ceInsuranceDelegate = new CheckoutCEInsuranceSelectDelegate(this);
            titleImageDelegate = new CheckoutTemplateTitleImageContentDelegate(this);
            // multi item adapter
            delegatesManager = new AdapterDelegatesManager<>(nudgeDelegate, btnTemplateDelegate,
                    freshbagDelegate, eventBtnDelegate, emailDelegate,
                    deliveryAddressDelegate, headerDelegate, agreementDelegate,
                    dividerDelegate, checkboxDelegate, headerTemplateDelegate,
                    payboxDelegate, pddDelegate, statementDelegate,
                    priceInfoDelegate, headerWithTextDelegate, buyerInfoDelegate,
                    selectTypeDelegate, freebieDelegate, bannerDelegate, payInfoDelegate,
                    cashbackDelegate, pddNonShippingDelegate, tipsDelegate,
                    giverDelegate, itemInfoDelegate, egiftDelegate, returnFreshBagDelegate,
                    ceInsuranceDelegate, titleImageDelegate, new CheckoutRdsMessageBoxAdapterDelegate(),
                    new CheckoutTagsGroupDelegate(), defaultDelegate);
            adapter = new ListDelegatingRecylerViewAdapter<>(delegatesManager);
            adapter.setItems(dataList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(dataList);
            // A full rebind is used here, unlike showSelectedItems, because the whole list may
            // have changed.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Despite its name, this scrolls: after 100 ms the item at index count is moved to the top, so
     * for example a count of 5 brings the sixth row up.
     */
    @Override
    public void showItemCount(int count) {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                smoothScrollToPosition(count);
            }
        }, 100);
    }

    /**
     * Opens a URL in one of two web-page screens, picked by an A/B flag, with the same extras and
     * request code 4096, so both come back through handleWebviewResult. An empty URL opens
     * nothing.
     */
    public void openWebPage(String url, @Nullable CheckoutMalfunctionReporter.CheckoutAction action) {
        if (!TextUtils.isEmpty(url)) {
            if (CheckoutABTest.isNewWebPageEnabled()) {
                Intent intent = new Intent(this, CheckoutWebPageNewActivity.class);
                intent.putExtra("web_url", url);
                intent.putExtra("titlebar_show", true);
                intent.putExtra("at_title", getString(com.telvilia.mobile.domain.checkout.R.string.checkout_default_intent_title));
                // set TitleBar Style as GNB+BACK+TITLE
                intent.putExtra("view_type", TitleBarStyle.WHITE_GNB_BACK_TITLE.getValue());
                // The action name is added only when an action is given, so plain message pages
                // carry no logging tag.
                if (action != null) {
                    intent.putExtra("action_type_for_log", action.getActionName());
                }
                // The cast to CheckoutModel assumes the presenter's model is always that class.
                intent.putExtra("extraData", ((CheckoutModel) presenter.getModel()).getExtraData());
                startActivityForResult(intent, 4096);
            } else {
                Intent intent = new Intent(this, CheckoutWebPageActivity.class);
                intent.putExtra("web_url", url);
                intent.putExtra("titlebar_show", true);
                intent.putExtra("at_title", getString(com.telvilia.mobile.domain.checkout.R.string.checkout_default_intent_title));
                // set TitleBar Style as GNB+BACK+TITLE
                intent.putExtra("view_type", TitleBarStyle.WHITE_GNB_BACK_TITLE.getValue());
                if (action != null) {
                    intent.putExtra("action_type_for_log", action.getActionName());
                }
                intent.putExtra("extraData", ((CheckoutModel) presenter.getModel()).getExtraData());
                startActivityForResult(intent, 4096);
            }
        }
    }

    /**
     * Messages are web URLs here; they open with no action tag.
     */
    @Override
    public void showMessage(String message) {
        openWebPage(message, null);
    }

    /**
     * The link goes to the scheme handler, which decides what to show; an empty link does nothing.
     */
    @Override
    public void showErrorDialog(@NonNull @NotNull String link) {
        if (!StringUtil.isEmpty(link)) {
            schemeHandlerLazy.get().handleScheme(this, link);
        }
    }

    /**
     * The page is started before finish(), so this screen closes once the web page has been
     * launched.
     */
    @Override
    public void showTitle(String message) {
        showMessage(message);
        finish();
    }

    /**
     * Shows the request-failure layout and hides both the loading modal and the list; it returns
     * early if any of the three views is missing.
     */
    @Override
    public void hideProgress() {
        if (requestFailLayout == null || loadingModal == null || recyclerView == null) {
            return;
        }
        requestFailLayout.setVisibility(View.VISIBLE);
        loadingModal.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public CheckoutActivityPresenter createPresenter() {
        // The launch intent becomes a DTO here, and the same activity hash code goes to both
        // interactor and presenter, so their bus traffic matches this activity's observers.
        CheckoutIntentDTO intent = CheckoutIntentUtil.fromIntent(getIntent());
        CheckoutInteractorImplNew interactor = new CheckoutInteractorImplNew(ModuleManager.get(CommonModule.NETWORK),
                ModuleManager.get(CartModule.CART_MODEL_PROVIDER).getCartErrorHandler(),
                ModuleManager.get(CommonModule.DEVICE_USER), ActivityUtil.getHashCode(this));
        return new CheckoutActivityPresenter(intent, interactor, ActivityUtil.getHashCode(this));
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity: the retry button reloads with "fullLanding", and the
        // other button opens the mobile website.
        if (view.equals(dataRequestButton)) {
            presenter.loadLanding("fullLanding", "");
        } else if (view.equals(mobileWebRequestButton)) {
            openMobileWeb();
        }
    }

    @Override
    public void setLoading(boolean isShow) {
        // Any visible failure layout is hidden and the list is forced visible before the modal is
        // toggled, so this also resets the screen after hideProgress.
        if (requestFailLayout != null) {
            if (requestFailLayout.getVisibility() == View.VISIBLE) {
                requestFailLayout.setVisibility(View.GONE);
            }
        }
        if (recyclerView.getVisibility() != View.VISIBLE) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        loadingModal.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the mobile-web server address in an outside viewer; if reading or parsing the address
     * throws, the method returns without starting anything.
     */
    public void openMobileWeb() {
        Uri uri;
        try {
            uri = Uri.parse(NetworkSharedPref.getMobileWebServer());
        } catch (Exception e) {
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Each request code maps to one handler; unknown codes only reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4096) {
            handleWebviewResult(resultCode, data);
        } else if (requestCode == 8192) {
            handlePaymentResult(resultCode, data);
        } else if (requestCode == 4386) {
            handleLoyaltyResult(resultCode, data);
        } else if (requestCode == 103) {
            handleContactPicked(data);
        } else if (requestCode == 12288) {
            // Login returns with 12288; only a successful login reloads the full landing.
            if (resultCode == RESULT_OK) {
                presenter.loadLanding("fullLanding", "");
            }
        } else if (requestCode == 16384) {
            handleSimplifiedPaymentResult(resultCode, data);
        } else if (requestCode == 4112) {
            // Installment data comes back under 4112; an update is sent only when the presenter
            // reports that it restored parameters from the result.
            if (resultCode == RESULT_OK && data != null) {
                if (presenter.restoreInstallmentParams(data)) {
                    presenter.sendInstallmentUpdate();
                }
            }
        }
    }

    /**
     * Handles the result of any web page opened with 4096. A paybox result is first reported as a
     * success when malfunction reporting is on, and then the installment month is reset as the
     * existing note says.
     */
    private void handleWebviewResult(int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            CheckoutWebviewCallBackModel model = (CheckoutWebviewCallBackModel)data.getSerializableExtra("checkoutWebviewCallBackModel");

            if ((null != model) && (CommonABTest.isMalfunctionReportEnabled()) && ("paybox".equals(model.getType()))) {
                CheckoutMalfunctionReporter.INSTANCE.reportSuccess(CheckoutMalfunctionReporter.CheckoutAction.PAYMENT_METHOD_CHANGE_RESULT);
            }

            if (model != null) {
                // 결제수단 호출시 paylater 선택 하지 않는 경우 할부개월수 초기화.
                if (model.getData() == null || !"PAYLATER".equals(model.getData().get("payType"))) {
                    presenter.resetInstallmentMonth();
                }
            }

            // A result with a type and data is either held back as an extra parameter, when the
            // presenter has a flag for that type, or sent at once as an update.
            if (model != null && !TextUtils.isEmpty(model.getType()) && model.getData() != null) {
                if (presenter.hasFlag(model.getType())) {
                    presenter.putExtraParam(model.getType(), model.getData());
                } else {
                    presenter.sendUpdateParam(model);
                }
            }
        } else if (resultCode == RESULT_CANCELED && data != null) {
            boolean isNeedSendPvLog = data.getBooleanExtra(IS_NEED_SEND_PV_LOG, false);
            boolean isNeedRendFlg = data.getBooleanExtra(IS_NEED_RE_RENDING, false);
            String backFromPageName = data.getStringExtra(BACK_FROM_PAGE_NAME);
            if (isNeedSendPvLog && !TextUtils.isEmpty(backFromPageName)) {
                presenter.handleBack(backFromPageName);
            }
            if (isNeedRendFlg) {
                presenter.handlePopupOnReturn();
            }
        }
    }

    /**
     * Interprets the payment result type: "0" is success, "1" is failure, and any other value is
     * logged and reported as failure.
     */
    private void handlePaymentResult(int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                PayResult payResult = (PayResult) data.getSerializableExtra("payResult");
                if (payResult != null) {
                    if ("0".equals(payResult.getResultType())) {
                        // The reminder flag is set before finishing; finish() only marks the
                        // activity, so the home page below still launches from this activity.
                        CartCommonSharedPref.INSTANCE.setShouldShowReminderPage(true);
                        finish();

                        if ((null != this.presenter) && (null != this.presenter.getModel()) && (null != this.presenter.getModel().getOrderResult())) {
                            openHomePage(this.presenter.getModel().getOrderResult().successReturnUrl);
                        }

                        if ((null != this.presenter) && (CommonABTest.isMalfunctionReportEnabled())) {
                            this.presenter.reportPayResult();
                        }
                    } else if ("1".equals(payResult.getResultType())) {
                        // With a FAIL_PAGE redirect the stored fail URL is shown; otherwise the
                        // result and page-load types are logged. Both paths then report the
                        // failure when reporting is on.
                        if ((null != payResult.getRedirect()) && ("FAIL_PAGE".equals(payResult.getRedirect()))) {
                            if ((null != this.presenter) && (null != this.presenter.getModel()) && (null != this.presenter.getModel().getOrderResult())) {
                                showMessage(this.presenter.getModel().getOrderResult().failReturnUrl);
                            }
                        } else {
                            // 페이로그
                            if (null != this.presenter) {
                                this.presenter.sendPayResult(payResult);
                                this.presenter.logPageLoadTypes();
                            }
                        }

                        if (CommonABTest.isMalfunctionReportEnabled()) {
                            if ((this.presenter != null) && (null != this.presenter.getModel()) &&
                                    (null != this.presenter.getModel().getOrderResult())) {
                                this.presenter.reportPayResultFailure(payResult.getResultMessage(), this.presenter.getModel().getOrderResult().failReturnUrl);
                            }
                        }
                    } else {
                        // 페이로그
                        if (null != this.presenter) {
                            this.presenter.sendPayResult(payResult);
                            this.presenter.logPageLoadTypes();

                            if (CommonABTest.isMalfunctionReportEnabled()) {
                                // paystatus가 1이거나 그 외 정의되지 않은 상태일 경우 실패로 간주
                                if ((null != this.presenter.getModel()) && (null != this.presenter.getModel().getOrderResult())) {
                                    this.presenter.reportPayResultFailure(payResult.getResultMessage(), this.presenter.getModel().getOrderResult().failReturnUrl);
                                }
                            }
                        }
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED && data != null) {
            // On cancel, the purchase item is refreshed when asked, and then the back log is sent
            // when both the flag and the page name are present.
            boolean isNeedSendPvLog = data.getBooleanExtra(IS_NEED_SEND_PV_LOG, false);
            boolean isNeedRefreshView = data.getBooleanExtra(IS_NEED_REFRESH_PURCHARSE_BTN, false);
            String backFromPageName = data.getStringExtra(BACK_FROM_PAGE_NAME);
            if (isNeedRefreshView) {
                presenter.refreshPurchaseItem();
            }
            if (isNeedSendPvLog && !TextUtils.isEmpty(backFromPageName)) {
                presenter.handleBack(backFromPageName);
            }
        }
    }

    /**
     * A successful loyalty result whose refresh extra is true reloads the full landing.
     * needRefresh is set on every result, cancels included.
     */
    private void handleLoyaltyResult(int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            boolean isNeedSendPvLog = data.getBooleanExtra(LoyaltyWebEventType.LOYALTY_REFRESH.getValue(), false);
            if (isNeedSendPvLog) {
                presenter.loadLanding("fullLanding", "");
            }
        }
        needRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first one after creation, asks for a paybox update when the
        // A/B flag allows it.
        requestPayboxUpdate();
    }

    private void requestPayboxUpdate() {
        if (!CommonABTest.isPayboxUpdateEnabled()) {
            return;
        }
        // Calls the presenter's loyalty-event handling, after the A/B check above lets it through.
        getPresenter().handleLoyaltyEvents();
    }

    /**
     * Reads the number and display name from the first row of the picked contact and sends them to
     * the presenter. Any exception is swallowed, so a missing column or empty cursor sends
     * nothing.
     */
    private void handleContactPicked(@Nullable Intent data) {
        if (data != null) {
            Cursor cursor = null;
            try {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    // The result of moveToFirst is not checked; on an empty cursor the reads below
                    // throw, and the catch handles that.
                    cursor.moveToFirst();
                    int phoneNumberIndex =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String phoneNumber = cursor.getString(phoneNumberIndex);
                    int contactNameIndex =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    String contactName = cursor.getString(contactNameIndex);
                    getPresenter().sendContactInfo(contactName, phoneNumber);
                }
            } catch (Exception e) {
                // ignored
            } finally {
                // The cursor is closed in finally, so it is released on success, on failure and on
                // the early return.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Only a typed, non-null update model from the simplified-payment screen is sent; cancels and
     * incomplete models are ignored.
     */
    private void handleSimplifiedPaymentResult(int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            ChekcoutUpdateParamModel model = (ChekcoutUpdateParamModel) data.getSerializableExtra("checkoutSimplifiedPaymentCallBackModel");
            if ((null != model) && (!TextUtils.isEmpty(model.getType())) && (null != model.getData())) {
                this.presenter.sendUpdateParam(model);
            }
        }
    }

    @Override
    public void showPopup(PopupDataVO data) {
        // When the new-popup flag is on, the Kotlin popup helper handles everything and the legacy
        // dialog below is skipped.
        if(CheckoutABTest.isNewPopupEnabled()){
            PopupExtensionKt.showCustomPopup(data, this, new PopupFinishCallback(this), false);
            return;
        }

        // The null check guards only the legacy path.
        if (data == null) return;
        final Dialog popupDialog;

        CustomizeDialogView customDialog = new CustomizeDialogView(this);
        customDialog.setPopupData(data);
        customDialog.renderPopup();
        popupDialog = CommonDialog.create(this, customDialog.getContainer());
        // 팝업 닫기 버튼을 눌렀을 때 다이얼로그를 종료시킨다.
        customDialog.setInteractor(buttonLink -> {
            if (null != popupDialog) {
                popupDialog.dismiss();
            }
        });
        // Outside taps do nothing, so a cancel can only come from back, and back finishes the
        // activity.
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                finish();
            }
        });

        // The dialog is not shown while the activity is finishing, so it never attaches to a
        // window that is going away.
        if (!isFinishing()) {
            popupDialog.show();
        }
    }

    /**
     * Chooses between the Kotlin alert helper with positive and negative actions and a legacy
     * dialog, based on the new-popup flag.
     */
    @Override
    public void showSystemAlert(SystemAlertVO alert) {
        if (CheckoutABTest.isNewPopupEnabled()) {
            PopupExtensionKt.showSystemAlert(alert,
                    this,
                    new SystemAlertPositiveAction(this),
                    new SystemAlertNegativeAction(this),
                    false
            );
            return;
        }

        Dialog alertDialog = PopupExtensionKt.createAlertDialog(alert, this,
                (dialog, it, button) -> onSystemAlertButton(dialog, it, button));
        // The legacy helper may return no dialog, and then nothing is shown.
        if (alertDialog == null) return;

        // Cancelling the legacy alert dismisses it and closes the checkout screen.
        alertDialog.setOnCancelListener(dialog -> {
            dismissAndFinish(dialog);
        });

        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Builds a fresh installment dialog on every call from the pay-type data: it fills the list,
     * remembers the pay-type index, scrolls to the selected installment and shows the dialog.
     */
    private void showPayboxCardInstallment(PayboxType payboxType) {
        payboxContainer = (FrameLayout) getLayoutInflater().inflate(
                com.telvilia.mobile.domain.checkout.R.layout.layout_paybaox_cardinstallment_list, null);
        payboxListView = payboxContainer.findViewById(com.telvilia.mobile.domain.checkout.R.id.listview_paybox_card_installment);
        installmentAdapter = new PayboxCardInstallmentListViewAdapter(this);
        PayboxCardInstallmentData data = new PayboxCardInstallmentData();
        data.isEnable = payboxType.isPayboxCardInstallmentEnable();
        data.mInstallmentList = payboxType.getPayboxCardInstallmentListModel().getInstallmentList();

        // The dialog wraps the inflated container and ignores outside taps; back only dismisses
        // it.
        cardInstallmentDialog = CommonDialog.create(this, payboxContainer);
        cardInstallmentDialog.setCanceledOnTouchOutside(false);
        cardInstallmentDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        installmentAdapter.setItems(data.mInstallmentList, data.isEnable);
        // Picking a row dismisses the dialog.
        installmentAdapter.setInteractor(label -> dismissCardInstallmentDialog(label));
        installmentAdapter.setPayboxTypeIndex(payboxType.getPayTypeindex());
        payboxListView.setAdapter(installmentAdapter);
        // Called before show(); the scroll is posted, so it runs after the list has been attached
        // and laid out.
        scrollListToPosition(payboxType.getPayboxCardSelectIndex());

        if (cardInstallmentDialog != null) {
            cardInstallmentDialog.show();
        }
    }

    private void dismissCardInstallmentDialog(String label) {
        if (cardInstallmentDialog != null) {
            cardInstallmentDialog.dismiss();
        }
    }

    /**
     * A zero-delay post still defers the scroll until the list view's next message, after layout;
     * the item settles 10 px below the top over 300 ms.
     */
    private void scrollListToPosition(int position) {
        if (payboxListView != null) {
            payboxListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    payboxListView.smoothScrollToPositionFromTop(position, 10, 300);
                }
            }, 0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resumes the latency tracker that onCreate paused.
        presenter.resumeLatencyTracker();
    }

    @Override
    protected void onPreCreateHook() {
        // empty implement
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only request code 4 is handled, and the result goes to the permission helper only when
        // the first permission was granted.
        if (requestCode == 4) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (runtimePermissions != null) {
                    runtimePermissions.onRequestPermissionsResult(requestCode, permissions,
                            grantResults);
                }
            }
        }
    }

    /**
     * Starts the payment screen with the URL, the model's pay type and a fixed "direct" type under
     * 8192, which handlePaymentResult processes.
     */
    private void openPaymentPage(String url) {
        Intent intent = new Intent(this, CheckoutPaymentActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("payType", presenter.getModel().getPayType());
        intent.putExtra("at_title", getString(R.string.title_text_14));
        intent.putExtra("type", "direct");
        startActivityForResult(intent, 8192);
    }

    /**
     * Opens a web page styled by the server data, covering the title bar, close button, close
     * action, title text and style; a null style or empty URL opens nothing. Results come back
     * under 4096.
     */
    private void openWebviewPage(@Nullable WebviewStyleDTO webviewStyleDTO) {
        if ((null == webviewStyleDTO) || ((TextUtils.isEmpty(webviewStyleDTO.getWeburl())))) {
            return;
        }

        if (CheckoutABTest.isNewWebPageEnabled()) {
            Intent intent = new Intent(this, CheckoutWebPageNewActivity.class);
            intent.putExtra("web_url", webviewStyleDTO.getWeburl());
            intent.putExtra("titlebar_show", webviewStyleDTO.isNeedTitleBar());
            intent.putExtra("closebutton_show", webviewStyleDTO.isNeedCloaseBtn());
            intent.putExtra("close_action", webviewStyleDTO.getCloseBtnAction());
            intent.putExtra("at_title", webviewStyleDTO.getTitlebarText());
            intent.putExtra("view_type", webviewStyleDTO.getTitlebarStyle());
            startActivityForResult(intent, 4096);
        } else {
            Intent intent = new Intent(this, CheckoutWebPageActivity.class);
            intent.putExtra("web_url", webviewStyleDTO.getWeburl());
            intent.putExtra("titlebar_show", webviewStyleDTO.isNeedTitleBar());
            intent.putExtra("closebutton_show", webviewStyleDTO.isNeedCloaseBtn());
            intent.putExtra("close_action", webviewStyleDTO.getCloseBtnAction());
            intent.putExtra("at_title", webviewStyleDTO.getTitlebarText());
            intent.putExtra("view_type", webviewStyleDTO.getTitlebarStyle());
            startActivityForResult(intent, 4096);
        }
    }

    /**
     * Opens a URL as the home page in whichever web screen the A/B flag picks, marked with
     * is_tohome_page; an empty URL is ignored and results return under 4096.
     */
    public void openHomePage(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (CheckoutABTest.isNewWebPageEnabled()) {
                Intent intent = new Intent(this, CheckoutWebPageNewActivity.class);
                intent.putExtra("web_url", url);
                intent.putExtra("titlebar_show", true);
                intent.putExtra("at_title", getString(com.telvilia.mobile.domain.checkout.R.string.checkout_default_intent_title));
                intent.putExtra("extraData", ((CheckoutModel) presenter.getModel()).getExtraData());
                intent.putExtra("is_tohome_page", true);
                startActivityForResult(intent, 4096);
            } else {
                Intent intent = new Intent(this, CheckoutWebPageActivity.class);
                intent.putExtra("web_url", url);
                intent.putExtra("titlebar_show", true);
                intent.putExtra("at_title", getString(com.telvilia.mobile.domain.checkout.R.string.checkout_default_intent_title));
                intent.putExtra("extraData", ((CheckoutModel) presenter.getModel()).getExtraData());
                intent.putExtra("is_tohome_page", true);
                startActivityForResult(intent, 4096);
            }
        }
    }
}
