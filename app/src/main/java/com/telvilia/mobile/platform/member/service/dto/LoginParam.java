package com.telvilia.mobile.platform.member.service.dto;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginMultiAccountsParam;
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginParam;
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginParamV2;
import com.telvilia.mobile.platform.member.dto.AccountType;
import com.telvilia.mobile.platform.member.dto.EasyLoginStyle;

/**
 * What a login request carries from its caller to the login screens. It is made with the Builder;
 * fields its caller leaves unset stay null, false or 0.
 */
public class LoginParam {
    private @Nullable String message;
    private int intentFlags;
    private boolean adult;
    private @Nullable AccountType accountType;
    private boolean showAutoLogin;
    private boolean showSignUpUi;
    private boolean showWelcomeView;
    private @Nullable String returnUrl;
    private @Nullable String cancelUrl;
    private @Nullable String subTitle;
    private boolean showSignUpScene;
    private @Nullable String sourceType;
    private boolean showBack;
    private boolean isFromLegacySso;
    private boolean forceLegacyLogin;
    private boolean startBiometricAuthOnLanding;
    private boolean registerBiometricAfterLogin;
    private @Nullable String loginMethod;
    private @Nullable Bundle loginParams;
    private @Nullable String userId;
    private @Nullable String phoneNumber;
    private boolean clearTabBarStack;
    private boolean clearTabBarStackOnSuccess;
    private boolean autoLogout;
    private boolean forResult;
    private @Nullable String switchEasyLoginAccount;
    private @Nullable String savedAccountNumber;
    private boolean disableEasyLoginCheckbox;
    private boolean otpCtaBtnChangeScope;
    private @Nullable PageName pageName;
    private @Nullable String pageLocation;
    private boolean checkPhoneNumberVerification;
    private boolean forceOAuthLogin;
    private boolean returnToCaller;
    private boolean finishOnSuccess;
    private boolean showSocialLogin;
    private boolean bottomNavigation;
    private @Nullable String improveAutoLoginFailure;
    private @Nullable String autoPreInputted;
    private @Nullable String autoTargetAccount;
    private @Nullable String autoErrorCase;
    private @Nullable String autoErrorCodeString;
    private @Nullable String currentLanguage;
    private long transitionTab;
    private boolean signUp;
    private @Nullable EasyLoginStyle easyLoginStyle;
    private @Nullable String notification;
    private boolean bottomSheetWindowStyle;
    private @Nullable String bottomSheetVariation;
    private @Nullable String searchKeyword;
    private @Nullable String productId;
    private @Nullable String itemId;
    private @Nullable String vendorItemId;
    private @Nullable String src;
    private @Nullable String addTag;
    private @Nullable Boolean showLoginAfterLogout;
    private @Nullable Boolean showAddAccount;
    private @Nullable AutoEasyLoginParam autoEasyLoginParam;
    private @Nullable AutoEasyLoginParamV2 autoEasyLoginParamV2;
    private @Nullable AutoEasyLoginMultiAccountsParam multiAccountsParam;
    private @Nullable String loginType;
    private @Nullable String popupType;
    private boolean requireAutoLoginTargetUpdate;
    private @Nullable String domain;
    private boolean fromEasyLogin;
    private boolean skipEasyLogin;
    private boolean shouldTryAutoLoginOnScreenLaunch;
    private @Nullable String autoLoginTabTransformedBottomSheetVariation;
    private boolean switchingAccount;
    private boolean loadingShownAutoOnBackground;
    private boolean needToRefreshLoginState;
    private boolean justProcessLogin;
    private boolean autoLoginScreenLaunchDisabled;
    private @Nullable String pageNameText;
    private @Nullable String extra;
    private @Nullable String accountMemberSrl;
    private @Nullable String accountEmail;
    private boolean improveAutoEasyLoginFailureForRCV2Cgroup;
    private @Nullable String failureType;
    private @Nullable String failureErrorCode;
    private @Nullable String failureLanguage;
    private boolean startWithSignUp;
    private @Nullable String registerBase;

    /**
     * The screen a login starts from, kept for its logs.
     */
    public enum PageName {
        LOGIN,
        SECURITY_AND_LOGIN
    }

    public @Nullable PageName getPageName() {
        return pageName;
    }

    public void setPageName(@Nullable PageName pageName) {
        this.pageName = pageName;
    }

    public @Nullable String getPageLocation() {
        return pageLocation;
    }

    public void setPageLocation(@Nullable String pageLocation) {
        this.pageLocation = pageLocation;
    }

    public @Nullable String getMessage() {
        return message;
    }

    public int getIntentFlags() {
        return intentFlags;
    }

    public boolean isAdult() {
        return adult;
    }

    public @Nullable AccountType getAccountType() {
        return accountType;
    }

    public boolean isShowAutoLogin() {
        return showAutoLogin;
    }

    public boolean isShowSignUpUi() {
        return showSignUpUi;
    }

    public boolean isShowWelcomeView() {
        return showWelcomeView;
    }

    public @Nullable String getReturnUrl() {
        return returnUrl;
    }

    public @Nullable String getCancelUrl() {
        return cancelUrl;
    }

    public @Nullable String getSubTitle() {
        return subTitle;
    }

    public boolean isShowSignUpScene() {
        return showSignUpScene;
    }

    public @Nullable String getSourceType() {
        return sourceType;
    }

    public boolean isShowBack() {
        return showBack;
    }

    public boolean isFromLegacySso() {
        return isFromLegacySso;
    }

    public boolean isForceLegacyLogin() {
        return forceLegacyLogin;
    }

    public boolean isStartBiometricAuthOnLanding() {
        return startBiometricAuthOnLanding;
    }

    public boolean isRegisterBiometricAfterLogin() {
        return registerBiometricAfterLogin;
    }

    public @Nullable String getLoginMethod() {
        return loginMethod;
    }

    public @Nullable Bundle getLoginParams() {
        return loginParams;
    }

    public @Nullable String getUserId() {
        return userId;
    }

    public @Nullable String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isClearTabBarStack() {
        return clearTabBarStack;
    }

    public boolean isClearTabBarStackOnSuccess() {
        return clearTabBarStackOnSuccess;
    }

    public boolean isAutoLogout() {
        return autoLogout;
    }

    /**
     * True when the login screen is opened for a result (request code 1012).
     */
    public boolean isForResult() {
        return forResult;
    }

    public @Nullable String getSwitchEasyLoginAccount() {
        return switchEasyLoginAccount;
    }

    public @Nullable String getSavedAccountNumber() {
        return savedAccountNumber;
    }

    public boolean isDisableEasyLoginCheckbox() {
        return disableEasyLoginCheckbox;
    }

    public boolean isOtpCtaBtnChangeScope() {
        return otpCtaBtnChangeScope;
    }

    public boolean isCheckPhoneNumberVerification() {
        return checkPhoneNumberVerification;
    }

    /**
     * True when the login must go through the OAuth login screen rather than the sign-up web view.
     */
    public boolean isForceOAuthLogin() {
        return forceOAuthLogin;
    }

    public boolean isReturnToCaller() {
        return returnToCaller;
    }

    public boolean isFinishOnSuccess() {
        return finishOnSuccess;
    }

    public boolean isShowSocialLogin() {
        return showSocialLogin;
    }

    public boolean isBottomNavigation() {
        return bottomNavigation;
    }

    public @Nullable String getImproveAutoLoginFailure() {
        return improveAutoLoginFailure;
    }

    public @Nullable String getAutoPreInputted() {
        return autoPreInputted;
    }

    public @Nullable String getAutoTargetAccount() {
        return autoTargetAccount;
    }

    public @Nullable String getAutoErrorCase() {
        return autoErrorCase;
    }

    public @Nullable String getAutoErrorCodeString() {
        return autoErrorCodeString;
    }

    public @Nullable String getCurrentLanguage() {
        return currentLanguage;
    }

    public long getTransitionTab() {
        return transitionTab;
    }

    public void setTransitionTab(long transitionTab) {
        this.transitionTab = transitionTab;
    }

    public boolean isSignUp() {
        return signUp;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
    }

    public @Nullable EasyLoginStyle getEasyLoginStyle() {
        return easyLoginStyle;
    }

    public @Nullable String getNotification() {
        return notification;
    }

    public boolean isBottomSheetWindowStyle() {
        return bottomSheetWindowStyle;
    }

    public void setUseBottomSheet(boolean bottomSheetWindowStyle) {
        this.bottomSheetWindowStyle = bottomSheetWindowStyle;
    }

    public @Nullable String getBottomSheetVariation() {
        return bottomSheetVariation;
    }

    public void setBottomSheetVariation(@Nullable String bottomSheetVariation) {
        this.bottomSheetVariation = bottomSheetVariation;
    }

    public @Nullable String getSearchKeyword() {
        return searchKeyword;
    }

    public @Nullable String getProductId() {
        return productId;
    }

    public @Nullable String getItemId() {
        return itemId;
    }

    public @Nullable String getVendorItemId() {
        return vendorItemId;
    }

    public @Nullable String getSrc() {
        return src;
    }

    public @Nullable String getAddTag() {
        return addTag;
    }

    public @Nullable Boolean getShowLoginAfterLogout() {
        return showLoginAfterLogout;
    }

    public @Nullable Boolean getShowAddAccount() {
        return showAddAccount;
    }

    public @Nullable AutoEasyLoginParam getAutoEasyLoginParam() {
        return autoEasyLoginParam;
    }

    public @Nullable AutoEasyLoginParamV2 getAutoEasyLoginParamV2() {
        return autoEasyLoginParamV2;
    }

    public @Nullable AutoEasyLoginMultiAccountsParam getMultiAccountsParam() {
        return multiAccountsParam;
    }

    public @Nullable String getLoginType() {
        return loginType;
    }

    public @Nullable String getPopupType() {
        return popupType;
    }

    public boolean isRequireAutoLoginTargetUpdate() {
        return requireAutoLoginTargetUpdate;
    }

    public @Nullable String getDomain() {
        return domain;
    }

    public boolean isFromEasyLogin() {
        return fromEasyLogin;
    }

    public void setFromEasyLogin(boolean fromEasyLogin) {
        this.fromEasyLogin = fromEasyLogin;
    }

    public boolean isSkipEasyLogin() {
        return skipEasyLogin;
    }

    public void setSkipEasyLogin(boolean skipEasyLogin) {
        this.skipEasyLogin = skipEasyLogin;
    }

    public boolean isShouldTryAutoLoginOnScreenLaunch() {
        return shouldTryAutoLoginOnScreenLaunch;
    }

    public void setShouldTryAutoLoginOnScreenLaunch(boolean shouldTryAutoLoginOnScreenLaunch) {
        this.shouldTryAutoLoginOnScreenLaunch = shouldTryAutoLoginOnScreenLaunch;
    }

    public @Nullable String getAutoLoginTabTransformedBottomSheetVariation() {
        return autoLoginTabTransformedBottomSheetVariation;
    }

    public void setAutoLoginTabTransformedBottomSheetVariation(@Nullable String autoLoginTabTransformedBottomSheetVariation) {
        this.autoLoginTabTransformedBottomSheetVariation = autoLoginTabTransformedBottomSheetVariation;
    }

    public boolean isSwitchingAccount() {
        return switchingAccount;
    }

    public void setSwitchingAccount(boolean switchingAccount) {
        this.switchingAccount = switchingAccount;
    }

    public boolean isLoadingShownAutoOnBackground() {
        return loadingShownAutoOnBackground;
    }

    public void setLoadingShownAutoOnBackground(boolean loadingShownAutoOnBackground) {
        this.loadingShownAutoOnBackground = loadingShownAutoOnBackground;
    }

    public boolean getNeedToRefreshLoginState() {
        return needToRefreshLoginState;
    }

    public void setNeedToRefreshLoginState(boolean needToRefreshLoginState) {
        this.needToRefreshLoginState = needToRefreshLoginState;
    }

    public boolean isJustProcessLogin() {
        return justProcessLogin;
    }

    public boolean isAutoLoginScreenLaunchDisabled() {
        return autoLoginScreenLaunchDisabled;
    }

    public @Nullable String getPageNameText() {
        return pageNameText;
    }

    public @Nullable String getExtra() {
        return extra;
    }

    public @Nullable String getAccountMemberSrl() {
        return accountMemberSrl;
    }

    public @Nullable String getAccountEmail() {
        return accountEmail;
    }

    public boolean isImproveAutoEasyLoginFailureForRCV2Cgroup() {
        return improveAutoEasyLoginFailureForRCV2Cgroup;
    }

    public @Nullable String getFailureType() {
        return failureType;
    }

    public @Nullable String getFailureErrorCode() {
        return failureErrorCode;
    }

    public @Nullable String getFailureLanguage() {
        return failureLanguage;
    }

    public boolean isStartWithSignUp() {
        return startWithSignUp;
    }

    public @Nullable String getRegisterBase() {
        return registerBase;
    }

    public void setEasyLoginStyle(@Nullable EasyLoginStyle easyLoginStyle) {
        this.easyLoginStyle = easyLoginStyle;
    }

    public static class Builder {
        private final LoginParam param = new LoginParam();

        /**
         * Reads the login scheme's query parameters. Flags read against "N" are on unless the
         * value is exactly "N"; flags read against "Y" are off unless it is exactly "Y". A null
         * uri changes nothing.
         */
        public Builder setUri(@Nullable Uri uri) {
            if (uri == null) {
                return this;
            }
            param.autoLogout = !"N".equals(uri.getQueryParameter("isAutoLogout"));
            param.subTitle = uri.getQueryParameter("subTitle");
            param.message = uri.getQueryParameter("message");
            param.showAutoLogin = !"N".equals(uri.getQueryParameter("isShowAutoLogin"));
            param.showSignUpUi = !"N".equals(uri.getQueryParameter("isShowSignUp"));
            param.showWelcomeView = "Y".equals(uri.getQueryParameter("isShowWelcomeView"));
            param.accountType = AccountType.valueOrNullOf(uri.getQueryParameter("accountType"));
            param.userId = uri.getQueryParameter("userId");
            param.clearTabBarStack = "Y".equals(uri.getQueryParameter("clearTabBarStack"));
            param.clearTabBarStackOnSuccess = "Y".equals(uri.getQueryParameter("clearTabBarStackOnLoginSuccess"));
            param.sourceType = uri.getQueryParameter("sourceType");
            param.returnUrl = uri.getQueryParameter("rUrl");
            param.cancelUrl = uri.getQueryParameter("cUrl");
            param.forResult = "Y".equals(uri.getQueryParameter("isFromLineOANudge"));
            return this;
        }

        public Builder setMessage(@Nullable String message) {
            param.message = message;
            return this;
        }

        public Builder setIntentFlags(int intentFlags) {
            param.intentFlags = intentFlags;
            return this;
        }

        public Builder setAdult(boolean adult) {
            param.adult = adult;
            return this;
        }

        public Builder setAccountType(@Nullable AccountType accountType) {
            param.accountType = accountType;
            return this;
        }

        public Builder setShowAutoLogin(boolean showAutoLogin) {
            param.showAutoLogin = showAutoLogin;
            return this;
        }

        public Builder setShowSignUpUi(boolean showSignUpUi) {
            param.showSignUpUi = showSignUpUi;
            return this;
        }

        public Builder setShowWelcomeView(boolean showWelcomeView) {
            param.showWelcomeView = showWelcomeView;
            return this;
        }

        public Builder setReturnUrl(@Nullable String returnUrl) {
            param.returnUrl = returnUrl;
            return this;
        }

        public Builder setCancelUrl(@Nullable String cancelUrl) {
            param.cancelUrl = cancelUrl;
            return this;
        }

        public Builder setSubTitle(@Nullable String subTitle) {
            param.subTitle = subTitle;
            return this;
        }

        public Builder setShowSignUpScene(boolean showSignUpScene) {
            param.showSignUpScene = showSignUpScene;
            return this;
        }

        public Builder setSourceType(@Nullable String sourceType) {
            param.sourceType = sourceType;
            return this;
        }

        public Builder setShowBack(boolean showBack) {
            param.showBack = showBack;
            return this;
        }

        public Builder setIsFromLegacySso(boolean isFromLegacySso) {
            param.isFromLegacySso = isFromLegacySso;
            return this;
        }

        public Builder setForceLegacyLogin(boolean forceLegacyLogin) {
            param.forceLegacyLogin = forceLegacyLogin;
            return this;
        }

        public Builder setStartBiometricAuthOnLanding(boolean startBiometricAuthOnLanding) {
            param.startBiometricAuthOnLanding = startBiometricAuthOnLanding;
            return this;
        }

        public Builder setRegisterBiometricAfterLogin(boolean registerBiometricAfterLogin) {
            param.registerBiometricAfterLogin = registerBiometricAfterLogin;
            return this;
        }

        public Builder setLoginMethod(@Nullable String loginMethod) {
            param.loginMethod = loginMethod;
            return this;
        }

        public Builder setLoginParams(@Nullable Bundle loginParams) {
            param.loginParams = loginParams;
            return this;
        }

        public Builder setUserId(@Nullable String userId) {
            param.userId = userId;
            return this;
        }

        public Builder setPhoneNumber(@Nullable String phoneNumber) {
            param.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setClearTabBarStack(boolean clearTabBarStack) {
            param.clearTabBarStack = clearTabBarStack;
            return this;
        }

        public Builder setClearTabBarStackOnSuccess(boolean clearTabBarStackOnSuccess) {
            param.clearTabBarStackOnSuccess = clearTabBarStackOnSuccess;
            return this;
        }

        public Builder setAutoLogout(boolean autoLogout) {
            param.autoLogout = autoLogout;
            return this;
        }

        public Builder setSwitchEasyLoginAccount(@Nullable String switchEasyLoginAccount) {
            param.switchEasyLoginAccount = switchEasyLoginAccount;
            return this;
        }

        public Builder setSavedAccountNumber(@Nullable String savedAccountNumber) {
            param.savedAccountNumber = savedAccountNumber;
            return this;
        }

        public Builder setDisableEasyLoginCheckbox(boolean disableEasyLoginCheckbox) {
            param.disableEasyLoginCheckbox = disableEasyLoginCheckbox;
            return this;
        }

        public Builder setOtpCtaBtnChangeScope(boolean otpCtaBtnChangeScope) {
            param.otpCtaBtnChangeScope = otpCtaBtnChangeScope;
            return this;
        }

        public Builder setCheckPhoneNumberVerification(boolean checkPhoneNumberVerification) {
            param.checkPhoneNumberVerification = checkPhoneNumberVerification;
            return this;
        }

        public Builder setOAuthLogin(boolean oAuthLogin) {
            param.forceOAuthLogin = oAuthLogin;
            return this;
        }

        public Builder setReturnToCaller(boolean returnToCaller) {
            param.returnToCaller = returnToCaller;
            return this;
        }

        public Builder setFinishOnSuccess(boolean finishOnSuccess) {
            param.finishOnSuccess = finishOnSuccess;
            return this;
        }

        public Builder setShowSocialLogin(boolean showSocialLogin) {
            param.showSocialLogin = showSocialLogin;
            return this;
        }

        public Builder setBottomNavigation(boolean bottomNavigation) {
            param.bottomNavigation = bottomNavigation;
            return this;
        }

        public Builder setImproveAutoLoginFailure(@Nullable String improveAutoLoginFailure) {
            param.improveAutoLoginFailure = improveAutoLoginFailure;
            return this;
        }

        public Builder setAutoPreInputted(@Nullable String autoPreInputted) {
            param.autoPreInputted = autoPreInputted;
            return this;
        }

        public Builder setAutoTargetAccount(@Nullable String autoTargetAccount) {
            param.autoTargetAccount = autoTargetAccount;
            return this;
        }

        public Builder setAutoErrorCase(@Nullable String autoErrorCase) {
            param.autoErrorCase = autoErrorCase;
            return this;
        }

        public Builder setAutoErrorCodeString(@Nullable String autoErrorCodeString) {
            param.autoErrorCodeString = autoErrorCodeString;
            return this;
        }

        public Builder setCurrentLanguage(@Nullable String currentLanguage) {
            param.currentLanguage = currentLanguage;
            return this;
        }

        public Builder setEasyLoginStyle(@Nullable EasyLoginStyle easyLoginStyle) {
            param.easyLoginStyle = easyLoginStyle;
            return this;
        }

        public Builder setNotification(@Nullable String notification) {
            param.notification = notification;
            return this;
        }

        public Builder setBottomSheetWindowStyle(boolean bottomSheetWindowStyle) {
            param.bottomSheetWindowStyle = bottomSheetWindowStyle;
            return this;
        }

        public Builder setBottomSheetVariation(@Nullable String bottomSheetVariation) {
            param.bottomSheetVariation = bottomSheetVariation;
            return this;
        }

        public Builder setSearchKeyword(@Nullable String searchKeyword) {
            param.searchKeyword = searchKeyword;
            return this;
        }

        public Builder setProductId(@Nullable String productId) {
            param.productId = productId;
            return this;
        }

        public Builder setItemId(@Nullable String itemId) {
            param.itemId = itemId;
            return this;
        }

        public Builder setVendorItemId(@Nullable String vendorItemId) {
            param.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setSrc(@Nullable String src) {
            param.src = src;
            return this;
        }

        public Builder setAddTag(@Nullable String addTag) {
            param.addTag = addTag;
            return this;
        }

        public Builder setShowLoginAfterLogout(@Nullable Boolean showLoginAfterLogout) {
            param.showLoginAfterLogout = showLoginAfterLogout;
            return this;
        }

        public Builder setShowAddAccount(@Nullable Boolean showAddAccount) {
            param.showAddAccount = showAddAccount;
            return this;
        }

        public Builder setAutoEasyLoginParam(@Nullable AutoEasyLoginParam autoEasyLoginParam) {
            param.autoEasyLoginParam = autoEasyLoginParam;
            return this;
        }

        public Builder setAutoEasyLoginParamV2(@Nullable AutoEasyLoginParamV2 autoEasyLoginParamV2) {
            param.autoEasyLoginParamV2 = autoEasyLoginParamV2;
            return this;
        }

        public Builder setMultiAccountsParam(@Nullable AutoEasyLoginMultiAccountsParam multiAccountsParam) {
            param.multiAccountsParam = multiAccountsParam;
            return this;
        }

        public Builder setLoginType(@Nullable String loginType) {
            param.loginType = loginType;
            return this;
        }

        public Builder setPopupType(@Nullable String popupType) {
            param.popupType = popupType;
            return this;
        }

        public Builder setRequireAutoLoginTargetUpdate(boolean requireAutoLoginTargetUpdate) {
            param.requireAutoLoginTargetUpdate = requireAutoLoginTargetUpdate;
            return this;
        }

        public Builder setDomain(@Nullable String domain) {
            param.domain = domain;
            return this;
        }

        public Builder setJustProcessLogin(boolean justProcessLogin) {
            param.justProcessLogin = justProcessLogin;
            return this;
        }

        public Builder setIsAutoLoginScreenLaunchDisabled(boolean autoLoginScreenLaunchDisabled) {
            param.autoLoginScreenLaunchDisabled = autoLoginScreenLaunchDisabled;
            return this;
        }

        /**
         * The auto-login failure paths name their page by a text ("v1", "v2"); it is kept apart from
         * the PageName that the screens log.
         */
        public Builder setPageName(@Nullable String pageNameText) {
            param.pageNameText = pageNameText;
            return this;
        }

        public Builder setExtra(@Nullable String extra) {
            param.extra = extra;
            return this;
        }

        public Builder setAccountMemberSrl(@Nullable String accountMemberSrl) {
            param.accountMemberSrl = accountMemberSrl;
            return this;
        }

        public Builder setAccountEmail(@Nullable String accountEmail) {
            param.accountEmail = accountEmail;
            return this;
        }

        public Builder setImproveAutoEasyLoginFailureForRCV2Cgroup(boolean improveAutoEasyLoginFailureForRCV2Cgroup) {
            param.improveAutoEasyLoginFailureForRCV2Cgroup = improveAutoEasyLoginFailureForRCV2Cgroup;
            return this;
        }

        public Builder setFailureType(@Nullable String failureType) {
            param.failureType = failureType;
            return this;
        }

        public Builder setFailureErrorCode(@Nullable String failureErrorCode) {
            param.failureErrorCode = failureErrorCode;
            return this;
        }

        public Builder setFailureLanguage(@Nullable String failureLanguage) {
            param.failureLanguage = failureLanguage;
            return this;
        }

        public Builder setStartWithSignUp(boolean startWithSignUp) {
            param.startWithSignUp = startWithSignUp;
            return this;
        }

        public Builder setRegisterBase(@Nullable String registerBase) {
            param.registerBase = registerBase;
            return this;
        }

        public LoginParam build() {
            return param;
        }
    }
}
