/*
 * Fluent contract for building the intent that opens the member web view activity. It sets the
 * URL, the title, the title-bar style and close button, a transparent background and the
 * bottom-sheet window style. It also carries login and unified sign-in/sign-up data, social-login
 * and popup payloads, a signup result code, and several auto-login and language strings. It
 * extends ActivityIntentBuilderInterface parameterised with itself, and every method declared here
 * returns this same interface type, so calls chain in any order.
 */
package com.telvilia.mobile.platform.member.webview;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;
import com.telvilia.mobile.platform.member.biz.core.auth.model.dto.RdsPopupDialogVO;
import com.telvilia.mobile.platform.member.dto.AuthConfigurationInUnifiedFlowVO;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginSuccessVO;
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBarType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MemberWebviewActivityIntentBuilder extends ActivityIntentBuilderInterface<MemberWebviewActivityIntentBuilder> {
    @NotNull
    MemberWebviewActivityIntentBuilder url(@NotNull String url);

    @NotNull
    MemberWebviewActivityIntentBuilder title(@NotNull String title);

    @NotNull
    MemberWebviewActivityIntentBuilder titleBarType(@NotNull MemberTitleBarType titleBarType);

    @NotNull
    MemberWebviewActivityIntentBuilder setIsTransparentBg(boolean isTransparentBg);

    @NotNull
    MemberWebviewActivityIntentBuilder isShowTitleBarCloseBtn(boolean isTitleBarCloseBtn);

    /**
     * Only this setter and signInSignUp accept null here; every other object or string setter in
     * this interface requires a non-null value.
     */
    @NotNull
    MemberWebviewActivityIntentBuilder loginParam(@Nullable LoginParam loginParam);

    @NotNull
    MemberWebviewActivityIntentBuilder signInSignUp(@Nullable AuthConfigurationInUnifiedFlowVO authConfigurationInUnifiedFlowVO);

    @NotNull
    MemberWebviewActivityIntentBuilder socialLoginSuccess(@NotNull SocialLoginSuccessVO successVO);

    /**
     * Takes an int result code rather than a boolean flag, unlike the other setters that toggle
     * behaviour.
     */
    @NotNull
    MemberWebviewActivityIntentBuilder signupFirst(int resultCode);

    @NotNull
    MemberWebviewActivityIntentBuilder rdsPopupDialog(@NotNull RdsPopupDialogVO popupDialogVO);

    /**
     * This setter and the five string setters after it each take a non-null string.
     */
    @NotNull
    MemberWebviewActivityIntentBuilder setAutoErrorCase(@NotNull String autoErrorCase);

    @NotNull
    MemberWebviewActivityIntentBuilder setImproveAutoLoginFailure(@NotNull String improveAutoLoginFailure);

    @NotNull
    MemberWebviewActivityIntentBuilder setAutoPreInputted(@NotNull String autoPreInputted);

    @NotNull
    MemberWebviewActivityIntentBuilder setCurrentLanguage(@NotNull String currentLanguage);

    @NotNull
    MemberWebviewActivityIntentBuilder setAutoErrorCodeString(@NotNull String errorCodeString);

    @NotNull
    MemberWebviewActivityIntentBuilder setAutoTargetAcc(@NotNull String autoTargetAcc);

    @NotNull
    MemberWebviewActivityIntentBuilder setIsFromLineOANudge(boolean isFromLineOANudge);

    @NotNull
    MemberWebviewActivityIntentBuilder setIsBottomSheetWindowStyle(boolean isBottomSheetWindowStyle);
}
