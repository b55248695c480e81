/*
 * Drives an in-app web view screen: it decides which navigations the native side takes over and
 * routes app-scheme links to view actions such as login, back, badges, title bar and exit. It also
 * answers JavaScript bridge requests about biometric and easy-login account state by calling named
 * page functions with Gson-built JSON. Account, biometric and purchase work runs as Rx
 * subscriptions, kept in the shared disposables set or the single purchaseDisposable. unbindView
 * disposes both and then nulls the set. Per-screen state lives in the WebViewModel from
 * createModel: headers, the pending callback name (stored in the page-title slot) and a popup
 * dialog.
 */
package com.telvilia.mobile.domain.webview.common.presenter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.domain.purchase.DirectPurchaseRouter;
import com.telvilia.mobile.common.domain.purchase.DirectPurchaseUseCase;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.rds.RdsPopupDialogButtonVO;
import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.webview.common.MemberInterface;
import com.telvilia.mobile.domain.webview.common.dto.DeviceAccountStatus;
import com.telvilia.mobile.domain.webview.common.model.WebViewLogger;
import com.telvilia.mobile.domain.webview.common.model.WebViewModel;
import com.telvilia.mobile.domain.webview.common.schema.MarketingInboxLanding;
import com.telvilia.mobile.domain.webview.common.view.ShouldOverrideCallback;
import com.telvilia.mobile.domain.webview.common.view.WebViewFragmentView;
import com.telvilia.mobile.foundation.arch.VoidRequest;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationCallback;
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationStatus;
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticator;
import com.telvilia.mobile.platform.member.biometric.data.BiometricRepository;
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount;
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricRegistrationError;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.DeleteBiometricUseCase;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.GetBiometricAccountUseCase;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.RegisterBiometricUseCase;
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricLogger;
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationSourceCase;
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationTriggerDomain;
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationTriggerPageName;
import com.telvilia.mobile.platform.member.biometric.presentation.DefaultBiometricRegistrationErrorUiModelFactory;
import com.telvilia.mobile.platform.member.biometric.presentation.view.model.ErrorUiModel;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DeleteAccountUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAutoEasyLoginEnableUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LogoutUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.UpdateAutoEasyLoginUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;

import java.net.URLDecoder;
import java.security.Signature;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Triple;
import kotlin.Unit;

public class WebViewFragmentPresenter extends MvpBasePresenterModel<WebViewFragmentView, WebViewModel> implements MemberInterface {
    /**
     * Log tag passed to L.d when an exception is swallowed during URL handling.
     */
    private static final String TAG = "WebViewFragmentPresenter";
    private final WebViewLogger webViewLogger;
    private final CoupangNetwork coupangNetwork;
    private final NetworkUtilProvider networkUtilProvider;
    private final Gson gson;
    private final CountBadgeHandler countBadgeHandler;
    private final CampaignLogProvider campaignLogProvider;

    private final BiometricAuthenticator biometricAuthenticator;
    private final GetBiometricAccountUseCase getBiometricAccountUseCase;
    private final DeleteBiometricUseCase deleteBiometricUseCase;
    private final GetAccountsUseCase getAccountsUseCase;
    private final RegisterBiometricUseCase registerBiometricUseCase;
    private final BiometricRepository biometricRepository;
    private final BiometricLogger biometricLogger;
    private final MemberInfoCache memberInfoCache;
    private final MemberManager memberManager;
    private final HostUrlsProvider hostUrlsProvider;
    private final EasyLoginLogger easyLoginLogger;
    private final GetAutoEasyLoginEnableUseCase getAutoEasyLoginEnableUseCase;
    private final UpdateAutoEasyLoginUseCase updateAutoEasyLoginUseCase;
    private final DeleteAccountUseCase deleteAccountUseCase;
    private final LogoutUseCase logoutUseCase;

    private final DirectPurchaseRouter directPurchaseRouter;
    private final DirectPurchaseUseCase directPurchaseUseCase;

    private final ABTestMap abTestMap;

    /**
     * Holds only the latest direct-purchase subscription. requestDirectPurchase disposes the
     * previous one before replacing it, so at most one purchase request is live at a time.
     */
    @Nullable
    private Disposable purchaseDisposable = null;
    /**
     * Tracks account and biometric subscriptions. It is nulled in unbindView once disposed, so
     * every add is wrapped in a null check, and subscriptions started after unbind are not
     * tracked.
     */
    @Nullable
    private CompositeDisposable disposables = new CompositeDisposable();

    public WebViewFragmentPresenter(@NonNull final WebViewLogger webViewLogger, @NonNull final CoupangNetwork coupangNetwork, @NonNull final NetworkUtilProvider networkUtilProvider,
                                    Gson gson, @NonNull CountBadgeHandler countBadgeHandler, CampaignLogProvider campaignLogProvider, @NonNull final BiometricAuthenticator biometricAuthenticator,
                                    @NonNull final GetBiometricAccountUseCase getBiometricAccountUseCase, @NonNull final DeleteBiometricUseCase deleteBiometricUseCase,
                                    @NonNull final GetAccountsUseCase getAccountsUseCase, @NonNull final RegisterBiometricUseCase registerBiometricUseCase,
                                    @NonNull final BiometricRepository biometricRepository, @NonNull final BiometricLogger biometricLogger,
                                    @NonNull final MemberInfoCache memberInfoCache, @NonNull final MemberManager memberManager, DirectPurchaseRouter directPurchaseRouter, DirectPurchaseUseCase directPurchaseUseCase,
                                    ABTestMap abTestMap, @NonNull final HostUrlsProvider hostUrlsProvider,
                                    EasyLoginLogger easyLoginLogger, GetAutoEasyLoginEnableUseCase getAutoEasyLoginEnableUseCase,
                                    UpdateAutoEasyLoginUseCase updateAutoEasyLoginUseCase, DeleteAccountUseCase deleteAccountUseCase,
                                    LogoutUseCase logoutUseCase) {
        this.webViewLogger = webViewLogger;
        this.coupangNetwork = coupangNetwork;
        this.networkUtilProvider = networkUtilProvider;
        this.gson = gson;
        this.countBadgeHandler = countBadgeHandler;
        this.campaignLogProvider = campaignLogProvider;

        this.biometricAuthenticator = biometricAuthenticator;
        this.getBiometricAccountUseCase = getBiometricAccountUseCase;
        this.deleteBiometricUseCase = deleteBiometricUseCase;
        this.getAccountsUseCase = getAccountsUseCase;
        this.registerBiometricUseCase = registerBiometricUseCase;
        this.biometricRepository = biometricRepository;
        this.biometricLogger = biometricLogger;
        this.memberInfoCache = memberInfoCache;
        this.memberManager = memberManager;
        this.directPurchaseRouter = directPurchaseRouter;
        this.directPurchaseUseCase = directPurchaseUseCase;
        this.abTestMap = abTestMap;
        this.hostUrlsProvider = hostUrlsProvider;
        this.easyLoginLogger = easyLoginLogger;
        this.getAutoEasyLoginEnableUseCase = getAutoEasyLoginEnableUseCase;
        this.updateAutoEasyLoginUseCase = updateAutoEasyLoginUseCase;
        this.deleteAccountUseCase = deleteAccountUseCase;
        this.logoutUseCase = logoutUseCase;
    }

    /**
     * The model carries the header maps, the pending JavaScript callback name and the popup dialog
     * that later presenter calls read back.
     */
    @Override
    protected WebViewModel createModel() {
        return new WebViewModel();
    }

    // region Default Override

    @Override
    public void unbindView() {
        // Cancels an in-flight purchase so its result or snackbar never reaches a view that is
        // being detached.
        if (purchaseDisposable != null && !purchaseDisposable.isDisposed()) {
            purchaseDisposable.dispose();
        }

        // A disposed CompositeDisposable disposes anything added to it later. Nulling it makes the
        // guarded add calls skip tracking instead.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }

        super.unbindView();
    }

    // endregion

    // region For Model

    public ConcurrentHashMap getPendingStateMap() {
        // Exposes the model's extra-headers map under this name. The map is a raw type, so callers
        // cast its entries themselves.
        return getModel().getExtraHeaders();
    }

    /**
     * Only the two main-tab keys accepted by isMainTabUrl switch the back arrow to page-back
     * behaviour. Any other value, including null, leaves back handling as it was.
     */
    public void setBackPageForTab(@Nullable String hostAndPath) {
        if (isMainTabUrl(hostAndPath)) {
            getView().setMoveBackpageWhenBackArrowPressed();
        }
    }

    // endregion

    // region For View
    public boolean shouldOverrideUrlLoading(String url, Uri uri, final String decodeUrl, final ShouldOverrideCallback shouldOverrideCallback, final WebView webView) {
        // Built again on every call from the current host URLs, so a host change takes effect on
        // the next navigation.
        String LOGIN_COMPLETE_URL = hostUrlsProvider.getHostUrls().getLoginUrl() + "/login/certification/complete/kmcis.pang";

        // The branches are tested in order and the first match wins. An exception in any branch is
        // logged and the method falls through to the callback, so a failure degrades to default
        // loading.
        try {
            if (SchemeUtil.isCoupangSchemeUrl(url)) {
                handleScheme(url, uri, decodeUrl);
                return true;
            } else if ("https://cert.vno.co.kr/MOBILE/close.cb".equals(url)) {
                // The certification close URL cancels the screen instead of loading the page.
                getView().setResultAndExit(Activity.RESULT_CANCELED);
                return true;

            } else if (url.startsWith(LOGIN_COMPLETE_URL) || url.startsWith("https://cert.vno.co.kr/MOBILE/vno_auth.cb")) {
                // the result is set, loading is still left to the callback
                getView().setResult(Activity.RESULT_OK);
            } else if (url.contains("/m/cartOrderForm.pang") || url.contains("/m/createCheckout.pang") || isOrderUrl(url)) {
                // Cart, checkout and order URLs open in a separate purchase web view instead of
                // this one.
                getView().moveToPurchaseWebView(url);
                return true;
            } else if (url.contains("rCode=") && !url.contains("RET0000")) {
                showReturnMessageDialog(url, decodeUrl);
                return true;
            }
        } catch (Exception e) {
            L.d(TAG, e);
        }

        // Also reached by the login-completion branch, which sets RESULT_OK but leaves the loading
        // decision to the callback.
        return shouldOverrideCallback.callback(webView, url);
    }

    /**
     * Second-stage check: store links open the store app, and the two exact verification-result
     * URLs close the child web view and reload. Anything else returns the caller's handled flag
     * unchanged, e.g. an https URL with handled=false gives false.
     */
    public boolean shouldOverrideSpecialUrl(String url, Uri uri, boolean handled) {
        if (url != null && url.startsWith("market://")) {
            getView().moveToMarket(uri);
            return true;
        }

        // Only these two exact strings match. A verification URL carrying extra query parameters
        // falls through and returns handled.
        if ("coupang://verificationResult?result=SUCCESS".equals(url) || "coupang://verificationResult?result=FAIL".equals(url)) {
            getView().destroyChildWebView();
            getView().reloadWebView();
            return true;
        }

        return handled;
    }

    /**
     * This and the next two WebView client callbacks are forwarded to the view unchanged.
     */
    public void onWebViewPageFinished(WebView view, String url, boolean flag) {
        getView().onWebViewPageFinished(view, url, flag);
    }

    public void onWebViewReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        getView().onWebViewReceivedHttpError(view, request, response);
    }

    public void onWebViewReceivedMainFrameError(WebView view, WebResourceRequest request, WebResourceError error) {
        getView().onWebViewReceivedMainFrameError(view, request, error);
    }

    public void setCloseButtonShown(boolean closeButtonShown) {
        if (closeButtonShown) {
            getView().displayCloseButton();
        } else {
            getView().hideCloseButton();
        }
    }

    /**
     * Runs the callback name that setCallbackScript stored in the model's page-title slot. The
     * typeof guard makes a missing page function a no-op: cb "onResume" loads javascript:if(typeof
     * window.onResume === 'function'){ window.onResume(); }.
     */
    public void loadPendingJavascript() {
        String cb = getModel().getPageTitle();

        // A null or empty name loads nothing, so the stored name can be cleared by setting it to
        // empty.
        if (!TextUtils.isEmpty(cb)) {
            getView().loadWebViewUrl(String.format("javascript:if(typeof window.%1$s === 'function'){ window.%1$s(); }", cb));
        }
    }

    /**
     * Same guarded call as loadPendingJavascript, but it checks that the view is bound rather than
     * the name. This lets it be called from code that may run after the view detached.
     */
    public void loadJavascriptFunction(String cb) {
        if (isBound()) {
            getView().loadWebViewUrl(String.format("javascript:if(typeof window.%1$s === 'function'){ window.%1$s(); }", cb));
        }
    }

    /**
     * Stored where loadPendingJavascript reads it. The model's page-title field doubles as the
     * pending callback slot.
     */
    public void setCallbackScript(String cb) {
        getModel().setPageTitle(cb);
    }

    public void setPopupDialogVO(final RdsPopupDialogVO popupDialogVO) {
        getModel().setPopupDialog(popupDialogVO);
    }

    /**
     * The stored popup is not cleared after showing, so repeated calls show it again. The return
     * value tells the caller whether it must fall back to its own handling.
     */
    public boolean showPopupIfPresent() {
        final RdsPopupDialogVO popupDialogVO = getModel().getPopupDialog();
        if (popupDialogVO != null) {
            getView().showPopupDialog(popupDialogVO);
            return true;
        }
        return false;
    }

    /**
     * Same lookup as showPopupIfPresent, but with no popup stored the screen closes.
     */
    public void showPopupOrExit() {
        final RdsPopupDialogVO popupDialogVO = getModel().getPopupDialog();
        if (popupDialogVO != null) {
            getView().showPopupDialog(popupDialogVO);
        } else {
            getView().exit();
        }
    }

    private boolean isMainTabUrl(@Nullable String hostAndPath) {
        return "MY_COUPANG".equals(hostAndPath) || "THANK_YOU_PAGE_TO_MAIN".equals(hostAndPath);
    }

    @Nullable
    public TabType toTabType(String hostAndPath) {
        if ("MY_COUPANG".equals(hostAndPath)) {
            return TabType.MYCOUPANG2;
        } else if (TabType.CATEGORY2.name().equals(hostAndPath)) {
            return TabType.CATEGORY2;
        }
        return null;
    }

    /**
     * Start sends click logs and end sends exposure logs through the component log facade.
     */
    public void logComponentStart(@Nullable LoggingVO loggingVO) {
        ComponentLogFacade.sendClickLogs(loggingVO);
    }

    public void logComponentEnd(@Nullable LoggingVO loggingVO) {
        ComponentLogFacade.sendExposureLogs(loggingVO);
    }

    public ConcurrentHashMap getHeaders() {
        return getModel().getHeaders();
    }

    @Override
    public void showOverseasLoginRestrictionBottomSheet(String url) {
        // A null or empty URL is ignored, so the bottom sheet is never opened without a target.
        if (url != null && !url.isEmpty()) {
            getView().showOverseasLoginRestrictionBottomSheet(url);
        }
    }

    public void logStartEvent(String currentUniqueKey, String uniqueKey, String funnelId) {
        webViewLogger.logStartEvent(currentUniqueKey, uniqueKey, funnelId);
    }

    /**
     * The two arguments are handled independently. The event is sent when logCd is non-empty and
     * the URL is parsed when it is non-empty, so either, both or neither may run.
     */
    public void handleEventLog(final String url, final String logCd) {
        if (StringUtil.isNotEmpty(logCd)) {
            final EventModel eventModel = new EventModel(logCd);
            FluentLogger.createEventBuilder().setEvent(eventModel).send();
        }
        if (StringUtil.isNotEmpty(url)) {
            getView().parseUrl(url);
        }
    }

    /**
     * Popup buttons reuse the same scheme routing as intercepted links. decodeUrl is the fallback
     * message for the rCode dialogs, and a button without an action scheme does nothing.
     */
    public void handlePopupButtonAction(final RdsPopupDialogButtonVO actionVO, String decodeUrl) {
        final String actionScheme = actionVO.getActionScheme();
        if (actionScheme != null) {
            final Uri uri = Uri.parse(actionScheme);
            handleScheme(actionScheme, uri, decodeUrl);
        }
    }

    @Override
    public void requireDeviceAccountStatus(final String callbackName) {
        final boolean hasDisabledBiometricLogin = biometricRepository.getHasDisabledBiometricLogin(memberInfoCache.getMemberSrl());
        final BiometricAuthenticationStatus canAuthenticate = biometricAuthenticator.canAuthenticate();
        final boolean isHardwareReady = !(canAuthenticate instanceof BiometricAuthenticationStatus.Error.HardwareNotSupported);
        final boolean biometricEnabled = canAuthenticate instanceof BiometricAuthenticationStatus.Success;

        // Seed value with every account flag false and the count 0. buildDeviceAccountStatus
        // passes every field to copy, so nothing from this seed survives.
        final DeviceAccountStatus initial = new DeviceAccountStatus(
                isHardwareReady,
                biometricEnabled,
                hasDisabledBiometricLogin,
                false, false, false, 0, null, null
        );

        // The three use-case results are packed into a Triple by Triple::new and mapped to a
        // status. An error still answers the page through onDeviceAccountStatusError.
        Disposable disposable = Observable.d1(
                getBiometricAccountUseCase.getAccount().L(new BiometricAccount()).a0(),
                getAccountsUseCase.getAccounts().x0(Collections.emptyList()),
                getAutoEasyLoginEnableUseCase.invoke(VoidRequest.INSTANCE),
                (Function3<BiometricAccount, List, Boolean, Triple>) Triple::new)
                .map((Function<Triple, DeviceAccountStatus>) triple -> buildDeviceAccountStatus(initial, isHardwareReady, biometricEnabled, hasDisabledBiometricLogin, triple))
                .subscribe(
                        (Consumer<DeviceAccountStatus>) result -> onDeviceAccountStatusReceived(callbackName, result),
                        (Consumer<Throwable>) error -> onDeviceAccountStatusError(callbackName, error)
                );

        // When the view has already been unbound the set is null and this subscription runs
        // untracked.
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    @Override
    public void requireDeviceAccountStatus() {
        // A null callback name makes executeDeviceAccountStatusJs answer through
        // window.NativeCallback_requireDeviceAccountStatus.
        requireDeviceAccountStatus(null);
    }

    @Override
    public void handleAccountDeletion(final MemberInterface.AccountDeletionParams params) {
        final String memberSrl = params.getMemberSrl();
        final String redirectUrl = params.getRedirectUrl();
        final String deleteSource = params.getSource();

        // Local easy-login deletion runs only for a non-empty memberSrl. Otherwise Completable.e()
        // is used in its place, and biometric deletion and logout still run, e.g. memberSrl ""
        // skips only this step.
        Completable deleteOp = (memberSrl != null && !memberSrl.isEmpty())
                ? deleteAccountUseCase.deleteLocalByMemberSrl(memberSrl, deleteSource).z()
                : Completable.e();

        Completable deleteBiometric = deleteBiometricUseCase
                .invoke(new DeleteBiometricUseCase.Request(
                        DeleteBiometricUseCase.Request.DeleteBiometricOption.DELETE_BIOMETRIC_BY_MEMBER_AND_DEVICE,
                        memberSrl
                ))
                .z();

        Completable logoutOp = logoutUseCase.invoke()
                .f0()
                .z();

        // The three Completables are joined with a. The redirect URL is parsed only when the
        // joined chain completes, and a null or empty redirect is skipped.
        Disposable disposable = deleteOp
                .a(deleteBiometric)
                .a(logoutOp)
                .subscribe(() -> parseUrlIfPresent(redirectUrl));

        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    @Override
    public void deleteEasyLoginAccount(String memberSrl, String deleteSource) {
        // Fire-and-forget: the subscription is not added to disposables, so unbindView does not
        // cancel it.
        deleteAccountUseCase.deleteLocalByMemberSrl(memberSrl, deleteSource).z().subscribe();
    }

    @Override
    public void changeAutoEasyLoginStatus(final MemberInterface.ChangeStatusRequest request) {
        final Observable accountListObservable = getAccountsUseCase.getAccounts().x0(Collections.emptyList());
        Disposable disposable = updateAutoEasyLoginUseCase
                .invoke(request.getEnable())
                .c(accountListObservable)
                .map((Function<List, Account>) this::pickAutoLoginAccount)
                .t0()
                .subscribe((Consumer<Account>) account -> logAutoLoginAttempt(request, account));
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Sends the selected auto-login account as JSON to
     * window.NativeCallback_changeAutoEasyLoginAccount. When no account is selected, Gson
     * serializes null as the string "null".
     */
    public void loadAutoEasyLoginAccount() {
        Disposable disposable = getAccountsUseCase.getAccounts()
                .map((Function<List, String>) this::getAutoEasyLoginAccountJson)
                .t0()
                .subscribe((Consumer<String>) this::executeAutoEasyLoginAccountJs);
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    @Override
    public void changeAutoEasyLoginAccount() {
        getView().changeAutoEasyLoginAccount();
    }

    private void logAutoLoginAttempt(final MemberInterface.ChangeStatusRequest request, final Account loginAccount) {
        // Maps the requested state to the logged action: enable gives "enable_auto_login", disable
        // gives "disable_auto_login".
        final String eventAction = request.getEnable() ? "enable_auto_login" : "disable_auto_login";
        easyLoginLogger.logAutoAttemptLoginAccountRegisterImpression(
                eventAction,
                request.getSourceType(),
                loginAccount.getMemberSrl()
        );
    }

    private String getAutoEasyLoginAccountJson(List accounts) {
        return gson.toJson(toAutoEasyLoginAccount(pickAutoLoginAccount(accounts)));
    }

    @Nullable
    private Account pickAutoLoginAccount(List accountList) {
        Account loginAccount = null;
        if (accountList.size() == 1) {
            loginAccount = (Account) accountList.get(0);
        } else if (accountList.size() > 1) {
            for (Object o : accountList) {
                Account account = (Account) o;
                if (account.isAutoLoginTarget()) {
                    loginAccount = account;
                }
            }
        }
        return loginAccount;
    }

    /**
     * The page function name is fixed. The JSON holds only the user name and email from
     * toAutoEasyLoginAccount.
     */
    private void executeAutoEasyLoginAccountJs(final String jsonExtra) {
        getView().executeJs("window.NativeCallback_changeAutoEasyLoginAccount", jsonExtra);
    }

    public void buildLivechatImageUri(@Nullable String encodedPath) {
        // A null path means the attachment could not be prepared, so the user gets a failure toast
        // instead of an image URI.
        if (encodedPath != null) {
            getView().buildLivechatAttachImageUri(encodedPath);
        } else {
            getView().showFailedUploadToast();
        }
    }

    @Override
    public void changeBiometricLoginStatus(final MemberInterface.ChangeStatusRequest request) {
        if (request.getEnable()) {
            startBiometricAuthentication();
        } else {
            biometricRepository.setHasDisabledBiometricLogin(memberInfoCache.getMemberSrl(), true);
            deleteBiometricAccount();
        }
    }

    private void startBiometricRegistration() {
        // Reached only from the authentication success callback in startBiometricAuthentication.
        // Results and errors each end in a page callback or an error popup.
        Disposable disposable = registerBiometricUseCase
                .invoke(RegisterBiometricUseCase.Request.INSTANCE)
                .subscribe((Consumer<RegisterBiometricUseCase.Result>) this::onRegisterResult,
                        (Consumer<Throwable>) this::onRegisterError);
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    private void handleBiometricAuthError(final BiometricRegistrationError.BiometricAuthenticationError authError) {
        showRegistrationError(authError);
        // Reports the enable request with the second flag false, unlike the (true, true) sent
        // after a successful registration.
        executeBiometricStatusCallback(new MemberInterface.ChangeLoginStatusResult(true, false));
    }


    private void onRegisterResult(final RegisterBiometricUseCase.Result result) {
        // Only the Registered result logs completion and notifies the page. Any other result sends
        // no callback.
        if (result instanceof RegisterBiometricUseCase.Result.Registered) {
            biometricLogger.logBiometricRegisterCompleteImpression(BiometricRegistrationSourceCase.LOGIN_MANAGEMENT.getValue());
            executeBiometricStatusCallback(new MemberInterface.ChangeLoginStatusResult(true, true));
        }
    }

    private void onRegisterError(final Throwable error) {
        // Known registration failures get their own error models, carrying the throwable's
        // message. Everything else is shown as a network error, and the page is told (true, false)
        // in every case.
        if (error instanceof RegisterBiometricUseCase.Result.NoSupportedKeyAlgorithm) {
            showRegistrationError(new BiometricRegistrationError.OtherError.NotSupportAlgorithm(error.getMessage()));
        } else if (error instanceof RegisterBiometricUseCase.Result.InvalidState) {
            showRegistrationError(new BiometricRegistrationError.OtherError.InvalidState(error.getMessage()));
        } else {
            showRegistrationError(BiometricRegistrationError.ApiError.NetworkError.INSTANCE);
        }
        executeBiometricStatusCallback(new MemberInterface.ChangeLoginStatusResult(true, false));
    }

    private void showRegistrationError(@Nullable final BiometricRegistrationError error) {
        // The factory wires left and right button clicks to click logging and the confirm action
        // to the device-credential popup.
        showBiometricErrorPopup(
                DefaultBiometricRegistrationErrorUiModelFactory.INSTANCE.createErrorUiModel(
                        error,
                        this::onPopupLeftButtonClicked,
                        this::onPopupRightButtonClicked,
                        null, null,
                        this::onPopupConfirmClicked)
        );
    }

    private void deleteBiometricAccount() {
        // Deletes by member with no member serial, unlike handleAccountDeletion, which deletes by
        // member and device for a given serial. On completion the page receives (false, true).
        final DeleteBiometricUseCase.Request request = new DeleteBiometricUseCase.Request(DeleteBiometricUseCase.Request.DeleteBiometricOption.DELETE_BIOMETRIC_BY_MEMBER, null);
        Disposable disposable = deleteBiometricUseCase.invoke(request).z().subscribe(this::notifyLoginStatusDisabled);
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    private void notifyLoginStatusDisabled() {
        executeBiometricStatusCallback(new MemberInterface.ChangeLoginStatusResult(false, true));
    }

    private void executeBiometricStatusCallback(final MemberInterface.ChangeLoginStatusResult result) {
        // The page function name is fixed, and the whole result object is serialized with Gson.
        getView().executeJs("window.NativeCallback_changeBiometricLoginStatus", gson.toJson(result));
    }

    private DeviceAccountStatus buildDeviceAccountStatus(DeviceAccountStatus initial, boolean isHardwareReady, boolean biometricEnabled, boolean hasDisabledBiometricLogin, Triple<BiometricAccount, List, Boolean> result) {
        BiometricAccount biometricAccount = result.component1();
        List accounts = result.component2();
        final String currentMemberSrl = memberInfoCache.getMemberSrl();

        // The current member serial is compared against the stored biometric account. The default
        // BiometricAccount given to the lookup keeps this comparison running when no account
        // exists.
        boolean hasSameMemberBiometricAccount = currentMemberSrl.equals(biometricAccount.getMemberSrl());
        boolean hasSameMemberEasyLoginAccount = false;
        // Easy login counts as enabled only when the member feature flag is on and a refresh token
        // is present.
        boolean easyLoginEnabled = memberManager.isEnableEasyLogin() && !memberInfoCache.getRefreshToken().isEmpty();
        Boolean autoEasyLoginEnable = null;
        DeviceAccountStatus.AutoEasyLoginAccount autoEasyLoginAccount = null;
        int autoEasyLoginAccountCount = accounts.size();

        // Mirrors pickAutoLoginAccount, while also checking whether the current member has a saved
        // account. For example, accounts [current member, other with auto target] give
        // hasSameMember true, the other as auto account, and count 2.
        if (accounts.size() == 1) {
            autoEasyLoginAccount = toAutoEasyLoginAccount((Account) accounts.get(0));
            hasSameMemberEasyLoginAccount = currentMemberSrl.equals(((Account) accounts.get(0)).getMemberSrl());
        } else if (accounts.size() > 1) {
            for (Object account : accounts) {
                Account currentAccount = (Account) account;
                if (currentMemberSrl.equals(currentAccount.getMemberSrl())) {
                    hasSameMemberEasyLoginAccount = true;
                }
                if (currentAccount.isAutoLoginTarget()) {
                    autoEasyLoginAccount = toAutoEasyLoginAccount(currentAccount);
                }
            }
        }

        // An auto account is only exposed outside the "A" test variant; there it also carries the
        // stored enable flag from the third Triple element. In variant "A", or with no auto
        // account, both stay null.
        if (autoEasyLoginAccount != null) {
            if (!CommonABTestMap.manageAutoEasyLoginEnable(true).equals("A")) {
                autoEasyLoginEnable = result.component3();
            } else {
                autoEasyLoginAccount = null;
            }
        }

        final DeviceAccountStatus result2 = initial.copy(isHardwareReady, biometricEnabled, hasDisabledBiometricLogin, hasSameMemberBiometricAccount, easyLoginEnabled, hasSameMemberEasyLoginAccount, autoEasyLoginAccountCount, autoEasyLoginAccount, autoEasyLoginEnable);
        return result2;
    }

    @Nullable
    private DeviceAccountStatus.AutoEasyLoginAccount toAutoEasyLoginAccount(@Nullable final Account account) {
        if (account == null) return null;

        return new DeviceAccountStatus.AutoEasyLoginAccount(
                account.getUserName(),
                account.getEmail()
        );
    }

    private void onDeviceAccountStatusReceived(@Nullable final String callbackName, final DeviceAccountStatus status) {
        executeDeviceAccountStatusJs(callbackName, status);
    }

    private void onDeviceAccountStatusError(@Nullable final String callbackName, final Throwable error) {
        // The error itself is dropped. A default DeviceAccountStatus is sent so the page's
        // callback still runs.
        executeDeviceAccountStatusJs(callbackName, new DeviceAccountStatus());
    }

    private void executeDeviceAccountStatusJs(@Nullable final String callbackName, final DeviceAccountStatus status) {
        // A blank name falls back to the default function: "onStatus" calls window.onStatus, while
        // null or "" calls window.NativeCallback_requireDeviceAccountStatus.
        final String cb = (callbackName != null && !callbackName.isEmpty())
                ? callbackName
                : "NativeCallback_requireDeviceAccountStatus";

        getView().executeJs("window." + cb, gson.toJson(status));
    }

    public void startBiometricAuthentication() {
        // Authentication success leads straight into registration. A failed attempt is ignored,
        // progress messages are logged as check results, and an error shows the registration error
        // popup and reports (true, false).
        BiometricAuthenticationCallback callback = new BiometricAuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull Signature signature) {
                startBiometricRegistration();
            }

            @Override
            public void onAuthenticationFailed() {
                // ignore
            }

            @Override
            public void onAuthenticationProceeded(@NonNull String message) {
                logBiometricCheckResult(message);
            }

            @Override
            public void onAuthenticationError(@NonNull BiometricAuthenticationStatus.Error error) {
                handleBiometricAuthError(
                        new BiometricRegistrationError.BiometricAuthenticationError(error)
                );
            }
        };
        biometricAuthenticator.authenticate(callback, null);
        // The page-view log is sent right after the prompt is started, whatever the outcome.
        biometricLogger.logBiometricCheckPageView(
                BiometricRegistrationTriggerDomain.MYCOUPANG.getValue(),
                BiometricRegistrationTriggerPageName.SECURITY_AND_LOGIN.getValue(),
                BiometricRegistrationSourceCase.LOGIN_MANAGEMENT.getValue()
        );
    }

    private void parseUrlIfPresent(@Nullable String url) {
        // Used for the deletion redirect, where the redirect may be absent.
        if (url != null && !url.isEmpty()) {
            getView().parseUrl(url);
        }
    }

    /**
     * Domain, page name and source are fixed for the login-management flow, and only the result
     * text varies.
     */
    private void logBiometricCheckResult(final String result) {
        biometricLogger.logBiometricCheckResult(
                BiometricRegistrationTriggerDomain.MYCOUPANG.getValue(),
                BiometricRegistrationTriggerPageName.SECURITY_AND_LOGIN.getValue(),
                BiometricRegistrationSourceCase.LOGIN_MANAGEMENT.getValue(),
                result
        );
    }

    private void logBiometricErrorPopupClick(String buttonName) {
        biometricLogger.logBiometricErrorPopupClick(
                BiometricRegistrationTriggerDomain.MYCOUPANG.getValue(),
                BiometricRegistrationTriggerPageName.SECURITY_AND_LOGIN.getValue(),
                buttonName
        );
    }

    /**
     * Both side buttons only log the clicked button's text. The Unit return type satisfies the
     * factory's callback type, and null is returned.
     */
    private Unit onPopupLeftButtonClicked(String leftButtonText) {
        logBiometricErrorPopupClick(leftButtonText);
        return null;
    }

    private Unit onPopupRightButtonClicked(String rightButtonText) {
        logBiometricErrorPopupClick(rightButtonText);
        return null;
    }

    /**
     * The confirm action of the error popup leads to the device-credential confirmation popup.
     */
    private Unit onPopupConfirmClicked() {
        showDeviceCredentialPopup();
        return null;
    }

    private void showDeviceCredentialPopup() {
        getView().showDeviceCredentialConfirmPopup();
    }

    private void showBiometricErrorPopup(ErrorUiModel errorUiModel) {
        // A null model shows nothing. The impression is logged only when the model carries
        // metadata with an error type and code.
        if (errorUiModel != null) {
            getView().showBiometricRegistrationErrorPopup(errorUiModel);

            if (errorUiModel.getMetaData() != null) {
                biometricLogger.logBiometricErrorPopupImpression(
                        BiometricRegistrationTriggerDomain.MYCOUPANG.getValue(),
                        BiometricRegistrationTriggerPageName.SECURITY_AND_LOGIN.getValue(),
                        errorUiModel.getMetaData().getErrorType(), errorUiModel.getMetaData().getErrorCode()
                );
            }
        }
    }

    // endregion

    // region For Scheme

    private void handleLoginScheme(String url, Uri uri) {
        // Return and cancel URLs are handed to the view before routing, even when the query lacks
        // them, so later login completion can use them.
        getView().setUrls(uri.getQueryParameter("rUrl"), uri.getQueryParameter("cUrl"));

        // Explicit login parameters build a LoginParam. Otherwise the login screen opens with the
        // optional message query value.
        if (SchemeUtil.hasLoginParams(uri)) {
            LoginParam loginParam = new LoginParam.Builder().setUri(uri).build();
            getView().moveToLogin(loginParam);
        } else {
            String message = uri.getQueryParameter("message");
            getView().loadLoginActivity("FINISH_ANIMATION", false, message);
        }
    }

    private void handleMyCoupangScheme(String url, Uri uri) {
        // Matched case-insensitively, so clearStack=y also clears the stack.
        final boolean isClearStack = "Y".equalsIgnoreCase(uri.getQueryParameter("clearStack"));
        String targetUrl = uri.getQueryParameter("url");
        // clearStack 이 Y 거나 targetUrl 이 없는 경우는 클리어 스택
        if (isClearStack || StringUtil.isEmpty(targetUrl)) {
            getView().moveToMyCoupang(url);
        } else {
            //스택 젼체 클리어하는 딥링크가 아닌경우 스택유지
            getView().moveToMyCoupangNoHistory(url);
        }
    }

    private void handleUserRegistComplete(String url, String decodeUrl) {
        // The message is taken from rMessage first, so both dialogs below show the decoded text
        // rather than the raw URL.
        decodeUrl = makeAlertMessageForReturnMessagePattern(url, decodeUrl);

        if (url.contains("RET0000")) {
            // Success passes the raw URL, not the decoded message, to the view.
            getView().onJoinUsSuccess(url);
        } else if (url.contains("RET0003") || url.contains("RET0004") || url.contains("RET0005")) { //회원가입 실패의 경우
            getView().makeRegisteredFailDialog(decodeUrl);
        } else {
            getView().makeGenericDialog(decodeUrl);
        }
    }

    private String makeAlertMessageForReturnMessagePattern(String url, String decodeUrl) {
        // The lazy group stops at the next ampersand or the end, and only the first match is used.
        // For example, ...&rMessage=Already%20joined&x=1 gives "Already joined", and URLDecoder
        // also turns plus signs into spaces.
        String regex = "rMessage=(.*?)(&|$)";

        Matcher matcher = Pattern.compile(regex, Pattern.DOTALL | Pattern.MULTILINE).matcher(url);
        if (matcher.find()) {
            try {
                decodeUrl = URLDecoder.decode(matcher.group(1), "UTF-8");
            } catch (Exception e) {
                L.d(TAG, e.getMessage(), e);
            }
        }
        return decodeUrl;
    }

    private void showReturnMessageDialog(String url, String decodeUrl) {
        decodeUrl = makeAlertMessageForReturnMessagePattern(url, decodeUrl);
        getView().makeGenericDialog(decodeUrl);
    }

    private void handleScheme(String url, Uri uri, String decodeUrl) {
        // Campaign parameters are recorded, and the landing event is sent, before routing, for
        // every scheme URL.
        final boolean isCampaignPresent = setCampaignInfo(uri);

        if (isCampaignPresent) {
            FluentLogger.createEventBuilder().setEvent(
                    MarketingInboxLanding
                            .builder()
                            .build()
            ).send();
        }

        // Contribution is processed for every scheme URL, with a null LoggingVO when no trAid is
        // present.
        getView().processContribution(buildContributionLogging(uri));

        // Prefix checks come before host checks. The rCode test runs before host matching, so a
        // login link carrying rCode=RET0003 shows a message dialog instead of opening login.
        if (url.startsWith("coupang://userRegistComplete")) {
            handleUserRegistComplete(url, decodeUrl);
        } else if (url.startsWith("coupang://withdrawAccount")) {
            clearBadgesAndLoginState();
        } else if (url.startsWith("coupang://back")) {
            getView().onBack();
        } else if (!url.contains("RET0000") && url.contains("rCode=")) {
            showReturnMessageDialog(url, decodeUrl);
        } else if (SchemeUtil.hasHost(uri, "login")) {
            handleLoginScheme(url, uri);
        } else if (SchemeUtil.hasHost(uri, "product")) {
            getView().handleSdpScheme(uri);
        } else if (SchemeUtil.hasHost(uri, "item")) {
            // The item host is consumed with no action.
            return;
        } else if (SchemeUtil.hasHost(uri, "seller")) {
            getView().parseUrl(url);
        } else if (SchemeUtil.hasHost(uri, "my")) {
            handleMyCoupangScheme(url, uri);
        } else if (url.startsWith("coupang://verificationResult?result=SUCCESS") || url.startsWith("coupang://verificationResult?result")) {
            getView().setResultAndExit(Activity.RESULT_OK);
        } else if (SchemeUtil.hasHost(uri, "closeWebPage")) {
            getView().exit();
        } else if (SchemeUtil.hasHost(uri, "badge")) {
            applyCountBadge(uri);
        } else if (SchemeUtil.hasHost(uri, "subscription_badge")) {
            applySubscriptionCountBadge(uri);
        } else if (SchemeUtil.hasHost(uri, "titleBar")) {
            applyTitleBarVisibility(uri);
        } else if (SchemeUtil.hasHost(uri, "useAppEventCallBack")) {
            getView().setCallJavascriptFuncWhenAppEventFired(true);
        } else if (SchemeUtil.hasHost(uri, "openPasskeyRegister")) {
            getView().moveToRegisterPasskey();
        } else {
            // Hosts with no branch here are handed to the view's general URL parser.
            getView().parseUrl(url);
        }
    }

    private boolean setCampaignInfo(Uri uri) {
        // Returns whether campaign info was found in the URI; that decides whether the marketing
        // landing event is sent.
        return campaignLogProvider.setCampaignInfoFromUrl(uri);
    }

    private void applyCountBadge(Uri uri) {
        // A missing or non-numeric count parses to -1 and is ignored. Zero is applied, e.g.
        // count=5 shows 5, count=0 shows 0, and count=abc changes nothing.
        final int count = NumberUtil.parseIntOrDefault(uri.getQueryParameter("count"), -1);
        if (count >= 0) {
            countBadgeHandler.handleCountBadge(count);
        }
    }

    private void applySubscriptionCountBadge(Uri uri) {
        // Same parsing and range rule as applyCountBadge, applied to the subscription badge.
        final int count = NumberUtil.parseIntOrDefault(uri.getQueryParameter("count"), -1);
        if (count >= 0) {
            countBadgeHandler.handleSubscriptionCountBadge(count);
        }
    }

    private void applyTitleBarVisibility(Uri uri) {
        // Only "Y" shows and only "N" hides. Any other value, or a missing parameter, leaves the
        // title bar as it is.
        final String show = uri.getQueryParameter("show");
        if (StringUtil.isEqual(show, "Y")) {
            setTitleBarShown(true);
        } else if (StringUtil.isEqual(show, "N")) {
            setTitleBarShown(false);
        }
    }

    private void clearBadgesAndLoginState() {
        // On withdrawal both badges are removed before the stored login info is cleared and
        // withdrawal listeners are notified.
        countBadgeHandler.removeCountBadge();
        countBadgeHandler.removeSubscriptionCountBadge();
        Member.INSTANCE.removeLoginInfo2();
        Member.INSTANCE.notifyOnWithdraw2();
    }

    private void setTitleBarShown(boolean show) {
        if (show) {
            getView().showTitleBar();
        } else {
            getView().hideTitleBar();
        }
    }

    private LoggingVO buildContributionLogging(final Uri uri) {
        // Both values are decoded first. An empty trAid returns null, and no contribution is
        // attached.
        final String trAid = UrlUtil.decodeUrl(uri.getQueryParameter("trAid"));
        final String trCid = UrlUtil.decodeUrl(uri.getQueryParameter("trCid"));

        LoggingVO loggingVO = null;
        if (StringUtil.isNotEmpty(trAid)) {
            loggingVO = new LoggingVO();
            final ContributionVO contributionVO = new ContributionVO();
            // Marked not overridable. The path starts with trAid, e.g. trAid=A1 gives "trAid=A1",
            // and trCid, when present, is appended after it.
            contributionVO.setOverridable(false);
            final StringBuilder sb = new StringBuilder();
            if (StringUtil.isNotEmpty(trAid)) {
                sb.append(String.format("%s=%s", "trAid", trAid));
            }
            if (StringUtil.isNotEmpty(trCid)) {
                sb.append(String.format("%s=%s", "trCid", trCid));
            }
            if (StringUtil.isNotEmpty(sb.toString())) {
                contributionVO.setPath(sb.toString());
            }
            loggingVO.setContribution(contributionVO);
        }
        return loggingVO;
    }

    // endregion

    public SnackbarVO parseSnackbarVO(String snackBarJson) {
        // A null string gives null. Malformed JSON makes Gson throw, and that exception is not
        // caught here.
        if (snackBarJson == null) return null;
        return this.gson.fromJson(snackBarJson, SnackbarVO.class);
    }

    // region For DirectPurchase

    private boolean isOrderUrl(@NonNull final String url) {
        // Order-URL recognition is delegated to the network utility. shouldOverrideUrlLoading uses
        // it after the fixed cart and checkout path checks.
        return networkUtilProvider.isValidOrderUrl(url);
    }

    public boolean isSubscriptionPurchaseUrl(final String url) {
        // Login-wrapper URLs are unwrapped through their targetUrl parameter before the prefix
        // test. A wrapper without targetUrl, or an empty URL, gives false.
        String targetUrl;
        if (StringUtil.isEmpty(url)) {
            return false;
        }

        if (url.contains("/auth/webViewLogin.pang")) {
            Uri uri = Uri.parse(url);
            targetUrl = uri.getQueryParameter("targetUrl");
        } else {
            targetUrl = url;
        }

        if (StringUtil.isEmpty(targetUrl)) {
            return false;
        }

        // True only when the target starts with the configured subscription purchase URL.
        return targetUrl.startsWith(coupangNetwork.getCoupangUrl().getSubscriptionPurchaseUrl());
    }

    public void requestDirectPurchase(final String checkoutUrl, final Map params, final SnackbarVO snackBarVO) {
        // Replacing the previous purchase subscription means a second tap cancels the first
        // request's result handling.
        if (purchaseDisposable != null) {
            purchaseDisposable.dispose();
        }
        DirectPurchaseUseCase.Params invokeParams = new DirectPurchaseUseCase.Params(checkoutUrl, params);
        purchaseDisposable = directPurchaseUseCase
                .invoke(invokeParams)
                .subscribe((Consumer<DirectPurchaseUseCase.Result>) result -> onDirectPurchaseResult(snackBarVO, result),
                        (Consumer<Throwable>) error -> onDirectPurchaseError(snackBarVO, error));
    }

    private void onDirectPurchaseError(SnackbarVO snackBarVO, Throwable error) {
        // The error is dropped. The caller's fallback snackbar is shown, which may be null.
        getView().showSnackBar(snackBarVO);
    }

    private void onDirectPurchaseResult(SnackbarVO snackBarVO, DirectPurchaseUseCase.Result result) {
        // DoNothing shows the caller's fallback snackbar. Every other result is routed by
        // handleDirectPurchaseResult.
        if (result instanceof DirectPurchaseUseCase.Result.DoNothing) {
            getView().showSnackBar(snackBarVO);
        } else {
            handleDirectPurchaseResult(result);
        }
    }

    private void handleDirectPurchaseResult(DirectPurchaseUseCase.Result result) {
        // Each navigation result hands its request URL and body to the router. The interstitial
        // and one-click routes also pass the checkout URL and body.
        if (result instanceof DirectPurchaseUseCase.Result.GoToCheckout) {
            final DirectPurchaseUseCase.Result.GoToCheckout value = (DirectPurchaseUseCase.Result.GoToCheckout) result;
            final String requestUrl = value.getRequestUrl();
            final Map requestBody = value.getRequestBody();
            directPurchaseRouter.goToCheckout(requestUrl, requestBody);
        } else if (result instanceof DirectPurchaseUseCase.Result.GoToInterstitial) {
            final DirectPurchaseUseCase.Result.GoToInterstitial value = (DirectPurchaseUseCase.Result.GoToInterstitial) result;
            final String requestUrl = value.getRequestUrl();
            final Map requestBody = value.getRequestBody();
            final String checkoutUrl = value.getCheckoutUrl();
            final Map checkoutBody = value.getCheckoutBody();
            directPurchaseRouter.goToInterstitial(requestUrl, requestBody, checkoutUrl, checkoutBody);
        } else if (result instanceof DirectPurchaseUseCase.Result.GoToOneClickPurchase) {
            final DirectPurchaseUseCase.Result.GoToOneClickPurchase value = (DirectPurchaseUseCase.Result.GoToOneClickPurchase) result;
            final String requestUrl = value.getRequestUrl();
            final Map requestBody = value.getRequestBody();
            final String checkoutUrl = value.getCheckoutUrl();
            final Map checkoutBody = value.getCheckoutBody();
            directPurchaseRouter.goToOneClickPurchase(requestUrl, requestBody, checkoutUrl, checkoutBody);
        } else if (result instanceof DirectPurchaseUseCase.Result.Error) {
            // The Error result shows its own snackbar, not the caller's fallback. Result types not
            // listed here do nothing.
            final DirectPurchaseUseCase.Result.Error value = (DirectPurchaseUseCase.Result.Error) result;
            getView().showSnackBar(value.getSnackBarVO());
        }
    }

    // endregion.
}
