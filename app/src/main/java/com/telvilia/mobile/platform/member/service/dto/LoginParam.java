package com.telvilia.mobile.platform.member.service.dto;

import android.os.Bundle;

import androidx.annotation.Nullable;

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

    public static class Builder {
        private final LoginParam param = new LoginParam();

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

        public LoginParam build() {
            return param;
        }
    }
}
