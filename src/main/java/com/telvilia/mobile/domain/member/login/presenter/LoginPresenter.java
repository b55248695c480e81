/*
 * Drives the login screen. It builds the initial model from intent data and stored preferences,
 * pushes model state into the view, validates input and sends the login request. A shared
 * requesting flag stops repeat taps on login, sign-up and the combined find flow, and only the
 * loading callback can clear it. On a successful login the data is saved, and then the view either
 * finishes with the account type or the cart count is fetched; the completion of that fetch closes
 * the login activity. Unbinding cancels the login, cart count and notification requests.
 */
package com.telvilia.mobile.domain.member.login.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telvilia.mobile.common.dto.member.AccountType;
import com.telvilia.mobile.common.inspection.InspectionInteractor;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.member.common.url.FindIdUrlParamsBuilder;
import com.telvilia.mobile.domain.member.common.url.FindPwUrlParamsBuilder;
import com.telvilia.mobile.domain.member.common.url.IdPwFindUrlParamsBuilder;
import com.telvilia.mobile.domain.member.login.dto.CorporateSignUpVO;
import com.telvilia.mobile.domain.member.login.dto.LoginVO;
import com.telvilia.mobile.domain.member.login.logger.LoginLogger;
import com.telvilia.mobile.domain.member.login.model.IntentLoginData;
import com.telvilia.mobile.domain.member.login.model.LoginModel;
import com.telvilia.mobile.domain.member.login.model.interactor.CorporateSignUpInteractor;
import com.telvilia.mobile.domain.member.login.model.interactor.LoginInteractor;
import com.telvilia.mobile.domain.member.login.model.interactor.SnsNotificationInteractor;
import com.telvilia.mobile.domain.member.login.model.source.CartRemoteCountInteractor;
import com.telvilia.mobile.domain.member.login.model.source.LoginDataStore;
import com.telvilia.mobile.domain.member.login.view.LoginView;
import com.telvilia.mobile.domain.notification.common.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.notification.common.module.INotificationInteractor;
import com.telvilia.mobile.domain.security.common.module.SecurityToolManager;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.StringUtil;

public class LoginPresenter extends MvpBasePresenterModel<LoginView, LoginModel> implements LoginInteractor.LoginCallback,
        CartRemoteCountInteractor.Callback, CorporateSignUpInteractor.CorporateSignUpSchemeCallback {
    /**
     * Event names passed to the login logger when the single find-id or find-password button is
     * tapped.
     */
    public static final String CLICK_FIND_ID = "click_find_id";
    public static final String CLICK_FIND_PW = "click_find_pw";

    /**
     * Shared guard for login, sign-up and the combined find-id/password action. Each of these sets
     * it and ignores taps while it is true. In this class only onLoadingChanged can set it back to
     * false.
     */
    private boolean requesting = false;
    @NonNull
    private final ModuleLazy<UrlParamsBuilderProvider> urlParamsBuilderProvider = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_PROVIDER);

    /**
     * May be null when the screen opens without intent data, so every read below checks for null
     * first.
     */
    private final IntentLoginData intentLoginData;

    private final LoginInteractor loginInteractor;

    @NonNull
    private final CorporateSignUpInteractor corporateSignUpInteractor;

    private final LoginLogger loginLogger;

    private final LoginDataStore loginDataStore;

    private final CartRemoteCountInteractor cartRemoteCountInteractor;

    private final SnsNotificationInteractor snsNotificationInteractor;

    private final InspectionInteractor inspectionInteractor;

    private final INotificationInteractor notificationInteractor;

    private final SecurityToolManager securityToolManager;

    public LoginPresenter(@Nullable IntentLoginData intentLoginData, @NonNull LoginInteractor loginInteractor,
                          @NonNull final CorporateSignUpInteractor corporateSignUpInteractor,
                          @NonNull LoginLogger loginLogger, @NonNull LoginDataStore loginDataStore,
                          @NonNull CartRemoteCountInteractor cartRemoteCountInteractor,
                          @NonNull final SnsNotificationInteractor snsNotificationInteractor,
                          @NonNull final InspectionInteractor inspectionInteractor,
                          @NonNull final INotificationInteractor notificationInteractor,
                          @NonNull SecurityToolManager securityToolManager) {
        this.intentLoginData = intentLoginData;
        this.loginInteractor = loginInteractor;
        this.corporateSignUpInteractor = corporateSignUpInteractor;
        this.loginLogger = loginLogger;
        this.loginDataStore = loginDataStore;
        this.cartRemoteCountInteractor = cartRemoteCountInteractor;
        this.snsNotificationInteractor = snsNotificationInteractor;
        this.inspectionInteractor = inspectionInteractor;
        this.notificationInteractor = notificationInteractor;
        this.securityToolManager = securityToolManager;
    }

    /**
     * True only for non-null data whose login type is exactly "adult". The comparison is
     * case-sensitive, so "Adult" gives false.
     */
    private boolean isAdultAccount(final IntentLoginData data) {
        return data != null && data.getLoginType() != null
                && "adult".equals(data.getLoginType());
    }

    private void updateAutoLoginView() {
        if (getModel().isAutoLoginVisible()) {
            getView().showAutoLogin();
        } else {
            getView().hideAutoLogin();
        }
    }

    /**
     * Sets both checkboxes explicitly in each direction, so the view follows the model after any
     * rebuild instead of keeping an earlier state.
     */
    private void updateCheckboxViews() {
        if (getModel().isSaveIdChecked()) {
            getView().checkSaveId();
        } else {
            getView().uncheckSaveId();
        }

        if (getModel().isAutoLoginChecked()) {
            getView().checkAutoLogin();
        } else {
            getView().uncheckAutoLogin();
        }
    }

    private void updateIdClearView() {
        // The id clear button depends on whether an id is present, not on a model flag as the
        // password clear button does.
        if (StringUtil.isNotEmpty(getModel().getLoginId())) {
            getView().showIdClearButton();
        } else {
            getView().hideIdClearButton();
        }
    }

    private void updatePasswordView() {
        if (getModel().isPasswordClearVisible()) {
            getView().showPasswordClearButton();
        } else {
            getView().hidePasswordClearButton();
        }
    }

    private void updateSnsView() {
        if (getModel().isPasswordVisible()) {
            getView().showPassword();
        } else {
            getView().hidePassword();
        }
    }

    private void updateLoginMessage() {
        String message = getModel().getLoginMessage();
        // Only a non-empty message is shown; otherwise the message area is hidden.
        if (StringUtil.isNotEmpty(message)) {
            getView().showLoginMessage(message);
        } else {
            getView().hideLoginMessage();
        }
    }

    private void updateAutoFillView() {
        getView().setAutoFill(getModel().isAutoFillEnabled());
    }

    private void updateIdView() {
        getView().setLoginId(getModel().getLoginId());
    }

    // The login id must be present and contain '@', and the password must be present.
    private boolean validateInput() {
        // Checks run in a fixed order and stop at the first failure, so only one error shows at a
        // time. For example, id "abc" with an empty password shows the empty-password error. Only
        // once a password is typed does the missing '@' produce the invalid-id error.
        if (StringUtil.isEmpty(getModel().getLoginId())) {
            showEmptyIdError();
            return false;
        }

        if (StringUtil.isEmpty(getModel().getPassword())) {
            showEmptyPasswordError();
            return false;
        }

        if (!getModel().getLoginId().contains("@")) {
            showInvalidIdError();
            return false;
        }

        return true;
    }

    private void showEmptyIdError() {
        getView().showEmptyIdError();
    }

    private void showInvalidIdError() {
        getView().showInvalidIdError();
    }

    private void showEmptyPasswordError() {
        getView().showEmptyPasswordError();
    }

    @Nullable
    private <T extends UrlParamsBuilder> String getUrlFromBuilder(@NonNull Class<T> urlParamsBuilderClass) {
        // Returns null when the provider gives no builder for the class, and the find handlers
        // still pass that null URL on to the view.
        if (urlParamsBuilderProvider.get().create(urlParamsBuilderClass) != null) {
            return urlParamsBuilderProvider.get().create(urlParamsBuilderClass).buildUrl();
        }
        return null;
    }

    /**
     * A null loginVO never matches. Otherwise it matches only when the model requires an
     * account-type check and either has no account type set or has the same one as the response.
     * For example, a required check with a null model type accepts any response type.
     */
    private boolean isMatchingAccountType(@Nullable LoginVO loginVO) {
        if (loginVO == null) {
            return false;
        }
        return getModel().isAccountTypeCheckRequired()
                && ((getModel().getAccountType() == null) || loginVO.getAccountType() == getModel().getAccountType());
    }

    public void requestCorporateSignUp() {
        // Falls back to "login" when there is no intent data or its entry point is empty. The
        // value goes to the sign-up scheme request together with a fixed landing URL and this
        // presenter as callback.
        String loginOrCart = intentLoginData != null && StringUtil.isNotEmpty(intentLoginData.getEntryPoint())
                ? intentLoginData.getEntryPoint() : "login";
        corporateSignUpInteractor.fetchSignUpScheme("https://login.shop.example/login/m/api/corporation/sign-up/landing",
                loginOrCart, this);
    }

    public void onFindIdClicked() {
        String url = getUrlFromBuilder(FindIdUrlParamsBuilder.class);
        getView().openAccountInfoFind(url, MemberTitle.FIND_ID);
        loginLogger.logAccountInfoFind(CLICK_FIND_ID);
    }

    public void onFindIdPwClicked() {
        // Unlike the single find buttons, this path is guarded by the requesting flag and is not
        // logged.
        if (!requesting) {
            requesting = true;
            String url = getUrlFromBuilder(IdPwFindUrlParamsBuilder.class);
            getView().openAccountInfoFind(url, MemberTitle.FIND_ID_PW);
        }
    }

    public void onFindPwClicked() {
        String url = getUrlFromBuilder(FindPwUrlParamsBuilder.class);
        getView().openAccountInfoFind(url, MemberTitle.FIND_PW);
        loginLogger.logAccountInfoFind(CLICK_FIND_PW);
    }

    @Override
    public void onLoginSuccess(@Nullable LoginVO loginVO) {
        // Login data is saved before anything else, whichever branch follows.
        loginDataStore.saveLoginInfo(loginVO);

        // A matching account type finishes the screen directly with that type. Otherwise the cart
        // count is fetched, and its completion, onCartCountLoaded, closes the login activity.
        if (isMatchingAccountType(loginVO)) {
            getView().finishWithAccountType(getModel().getAccountType());
        } else {
            cartRemoteCountInteractor.fetchCartCount(LoginPresenter.this);
        }

        // These steps run in both branches, after the finish or fetch call has been made.
        snsNotificationInteractor.request();
        getView().hideProgress();
        loginLogger.logLoginSuccess(getModel().isAdultLogin());
        securityToolManager.onLoginSuccess();
        // The unread count is handed to CountBadgeHandler.publishBadgeCount through a method
        // reference.
        notificationInteractor.getUnreadCount(CountBadgeHandler::publishBadgeCount);
    }

    public void onIdTextChanged(final CharSequence text) {
        updateModel(getModel().toBuilder().password(text.toString()).build());
    }

    public void logScreenView() {
        loginLogger.logTwoFactorFaqClick();
    }

    @Override
    public void onSuccess(@NonNull CorporateSignUpVO corporateSignUpVO) {
        // A response without a scheme leaves the screen unchanged.
        if (corporateSignUpVO.getCorporateSignUpScheme() != null) {
            getView().openScheme(corporateSignUpVO.getCorporateSignUpScheme());
        }
    }

    public void onCloseClicked() {
        getView().finish();
    }

    @Override
    public void unbindView() {
        // After the view is detached, the login, cart count and notification requests are each
        // cancelled.
        super.unbindView();
        loginInteractor.cancel();
        cartRemoteCountInteractor.cancel();
        notificationInteractor.cancel();
    }

    public void onAutoLoginToggled() {
        updateModel(getModel().toBuilder().passwordVisible(!getModel().isPasswordVisible()).passwordVisibilityToggled(true).build());
        loginLogger.logPasswordVisibility(getModel().isPasswordVisible());
        updateSnsView();
    }

    @Override
    public void onNetworkError() {
        getView().showDataFailError();
    }

    @Override
    public void onAccountBlocked(@Nullable String message) {
        getView().showBlockedAccountDialog(message);
        loginLogger.logLoginFail();
    }

    @Override
    public void onAdultVerificationNeeded(@Nullable LoginVO loginVO, @Nullable String adultInfoUrl) {
        // A null loginVO does nothing. Otherwise the data is saved first. A non-empty response URL
        // is then opened and the screen finished; if it is empty, a non-empty adultInfoUrl is
        // shown in an error dialog. With both empty, nothing is shown.
        if (loginVO != null) {
            loginDataStore.saveLoginInfo(loginVO);
            if (!StringUtil.isEmpty(loginVO.getUrl())) {
                getView().openScheme(loginVO.getUrl());
                getView().finish();
            } else if (!StringUtil.isEmpty(adultInfoUrl)) {
                getView().showErrorDialog(adultInfoUrl);
            }
        }
    }

    @Override
    public void onLoginFailed(String message) {
        getView().showErrorDialog(message);
        loginLogger.logLoginFailWithFlag(getModel().isAdultLogin());
    }

    @Override
    public void onLoginWithMessage(@Nullable String message, @Nullable LoginVO loginVO) {
        // Progress is hidden and the retry impression is logged even when loginVO is null; in that
        // case no message is shown.
        getView().hideProgress();
        if (loginVO != null) {
            getView().showMessageWithLink(message, loginVO.getUrl());
        }
        loginLogger.logTwoFactorRetryImpression();
    }

    @Override
    public void onError(@Nullable Throwable t) {
        getView().showUnknownError();
    }

    @Override
    public void onCartCountLoaded() {
        getView().closeLoginActivity();
    }

    @Override
    public void onMessageError(String message) {
        getView().showMessage(message);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        // The only assignment back to false in this class. While it stays true, attemptLogin,
        // onRegisterClicked and onFindIdPwClicked do nothing.
        requesting = loading;
    }

    public void showLoginProgress() {
        getView().openSignUp();
    }

    public void onSaveIdChecked(boolean isChecked) {
        updateModel(getModel().toBuilder().autoLoginChecked(isChecked).build());
        loginDataStore.setSaveId(isChecked);
    }

    @Override
    public void bindView(@NonNull LoginView view) {
        super.bindView(view);
        // Logs the entry point when intent data exists and null otherwise, then pushes the whole
        // model into the newly bound view.
        if (intentLoginData != null) {
            loginLogger.logLoginView(intentLoginData.getEntryPoint());
        } else {
            loginLogger.logLoginView(null);
        }
        updateAllViews();
    }

    public void onPasswordHintClicked() {
        getView().openPasswordHint();
    }

    @NonNull
    @Override
    protected LoginModel createModel() {
        // An id from the intent wins when it is non-empty; otherwise the stored login id is used.
        String loginId = intentLoginData != null && StringUtil.isNotEmpty(intentLoginData.getLoginId())
                ? intentLoginData.getLoginId()
                : loginDataStore.getSavedLoginId();

        AccountType accountType = null;
        String orderAPIHash = null;
        String linkedDeviceId = null;
        boolean isSaveId;
        boolean isAutoLoginVisible = true;
        boolean isNonMemberOrderVisible = false;

        // Without intent data, save-id defaults to true, auto-login stays visible and non-member
        // order stays hidden. The order hash, linked device id and account type stay null.
        if (intentLoginData != null) {
            orderAPIHash = intentLoginData.getOrderApiHash();
            linkedDeviceId = intentLoginData.getLinkedDeviceId();
            isSaveId = intentLoginData.isSaveId();
            isAutoLoginVisible = intentLoginData.isAutoLoginVisible();
            isNonMemberOrderVisible = intentLoginData.isNonMemberOrderVisible();
            accountType = AccountType.fromCode(intentLoginData.getAccountTypeCode());
        } else {
            isSaveId = true;
        }

        // The password always starts empty and hidden. Auto-login is checked only when the stored
        // flag is on and save-id is true, so a stored flag that is on with an intent save-id of
        // false gives an unchecked box.
        return LoginModel.builder()
                .loginId(loginId)
                .password("")
                .autoLoginChecked(loginDataStore.isAutoLoginEnabled() && isSaveId)
                .adultLogin(isAdultAccount(intentLoginData))
                .passwordVisibilityToggled(false)
                .passwordVisible(false)
                .orderApiHash(orderAPIHash)
                .linkedDeviceId(linkedDeviceId)
                .saveId(isSaveId)
                .autoLoginVisible(isAutoLoginVisible)
                .nonMemberOrderVisible(isNonMemberOrderVisible)
                .accountType(accountType)
                .build();
    }

    @Override
    public void onPendingApproval(@Nullable LoginVO loginVO) {
        getView().hideProgress();
        // Progress is hidden in every case; the approval page opens in a web view only when a
        // response exists.
        if (loginVO != null) {
            getView().openWebView("", loginVO.getUrl(), false);
        }
    }

    public void onPasswordTextChanged(final CharSequence text) {
        updateModel(getModel().toBuilder().loginId(text.toString()).build());
        updateIdClearView();
    }

    @Override
    public void onVerificationRequired() {
        inspectionInteractor.start();
    }

    public void onRegisterClicked() {
        if (!requesting) {
            // Set before opening sign-up, so repeated taps start it only once until the loading
            // callback clears the flag.
            requesting = true;
            loginLogger.logJoinClick();
            getView().openSignUp();
        }
    }

    protected void updateAllViews() {
        // Each update reads the current model, so calling this after a model change brings every
        // control in line with it.
        updateCheckboxViews();
        updateSnsView();
        updateIdView();
        updateAutoLoginView();
        updateLoginMessage();
        updateAutoFillView();
        updatePasswordView();
    }

    public void attemptLogin() {
        // Validation runs before the requesting check, so input errors still show while a request
        // is pending. For example, an empty id during a pending login shows the empty-id error but
        // sends nothing.
        if (validateInput() && !requesting) {
            // The flag is set before the request starts, and the security manager is told only
            // after login has been called.
            requesting = true;
            loginLogger.logLoginClick();
            loginInteractor.login(getModel().getLoginId(), getModel().getPassword(), getModel().isAutoLoginChecked(), this);
            securityToolManager.onLoginRequested();
        }
    }

    /**
     * Maps each find-account flow to the title string resource that is passed with its URL to
     * openAccountInfoFind.
     */
    public enum MemberTitle {
        FIND_ID_PW(R.string.mycoupang_login_text02),
        FIND_PW(R.string.mycoupang_login_text03),
        FIND_ID(R.string.mycoupang_login_text04);

        @StringRes
        private int titleResId;

        MemberTitle(int resId) {
            this.titleResId = resId;
        }

        public int getTitleResId() {
            return titleResId;
        }
    }
}
