/*
 * Mutable holder for web-view login state, such as authentication info, a login token, a
 * social-login callback and result, and a popup dialog value. It holds no logic: values are set
 * and read through plain setters and getters, with no validation.
 */
package com.telvilia.mobile.platform.member.dto;

import com.telvilia.mobile.platform.member.biz.core.auth.model.dto.RdsPopupDialogVO;
import com.telvilia.mobile.platform.member.service.vo.CoupangAuthInfo;
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginCallback;
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginSuccessVO;

public class MemberWebViewModel {
    /**
     * Starts true; every other field starts null until its setter runs.
     */
    private boolean enabled = true;
    private CoupangAuthInfo authInfo;
    private String loginToken;
    private AuthConfigurationInUnifiedFlowVO authConfiguration;
    private SocialLoginCallback socialLoginCallback;
    private SocialLoginSuccessVO socialLoginSuccess;
    private RdsPopupDialogVO rdsPopupDialog;

    /**
     * Accessors are final, so a subclass may add state but cannot change how these fields are read
     * or written.
     */
    public final boolean getEnabled() {
        return enabled;
    }

    public final CoupangAuthInfo getAuthInfo() {
        return authInfo;
    }

    public final String getLoginToken() {
        return loginToken;
    }

    public final SocialLoginCallback getSocialLoginCallback() {
        return socialLoginCallback;
    }

    public final SocialLoginSuccessVO getSocialLoginSuccess() {
        return socialLoginSuccess;
    }

    public final RdsPopupDialogVO getRdsPopupDialog() {
        return rdsPopupDialog;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Setters store the given reference as is, so later changes to that object show through the
     * getter.
     */
    public final void setAuthInfo(CoupangAuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public final void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public final void setAuthConfiguration(AuthConfigurationInUnifiedFlowVO authConfiguration) {
        this.authConfiguration = authConfiguration;
    }

    public final void setSocialLoginCallback(SocialLoginCallback socialLoginCallback) {
        this.socialLoginCallback = socialLoginCallback;
    }

    public final void setSocialLoginSuccess(SocialLoginSuccessVO socialLoginSuccess) {
        this.socialLoginSuccess = socialLoginSuccess;
    }

    public final void setRdsPopupDialog(RdsPopupDialogVO rdsPopupDialog) {
        this.rdsPopupDialog = rdsPopupDialog;
    }
}
