/*
 * Actions of the two-factor screen: submitting the OTP with credentials and loginVisitKey,
 * building an alert text from a count and a message pattern, and handling back.
 */
package com.telvilia.mobile.platform.member.biz.core.login.presenter;

import org.jetbrains.annotations.NotNull;

public interface TwoFactorPresenter {

    void onSuccessTwoFactor(@NotNull String email, @NotNull String pw, @NotNull String otp, @NotNull String loginVisitKey);

    @NotNull
    CharSequence makeAlertMessageForReturnMessagePattern(@NotNull String strCount, @NotNull String returnMsgPattern);

    void onBackPressed();

}
