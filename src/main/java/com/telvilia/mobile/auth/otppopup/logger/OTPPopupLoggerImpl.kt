/*
 * Sends three member-login analytics events for the OTP popup through the injected log interactor:
 * impression, CTA click and password-login click. Each method builds its event and logs it at
 * once.
 */
package com.telvilia.mobile.auth.otppopup.logger

import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor
import com.telvilia.mobile.platform.member.schema.core.MemberLoginMethodClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginView
import com.telvilia.mobile.platform.member.schema.core.MemberLoginWithPhoneOtpSendCtaClick

class OTPPopupLoggerImpl(private val logInteractor: ILogInteractor) : OTPPopupLogger {

    /**
     * When loginVisitKey is null, the fixed popup key becomes loginSource, so the event always
     * carries a source.
     */
    override fun logPopupCTAClick(loginVisitKey: String?) {
        logInteractor.log(
            MemberLoginWithPhoneOtpSendCtaClick.Builder(
                pageName = MemberLoginWithPhoneOtpSendCtaClick.PageName.LOGIN,
                loginSource = loginVisitKey ?: "gw_simplify_otp_popup"
            ).build()
        )
    }

    /**
     * Takes no visit key: loginSource is always the fixed popup key, and the method is recorded as
     * password login.
     */
    override fun logPopupEmailClick() {
        logInteractor.log(
            MemberLoginMethodClick.Builder(
                eventType = MemberLoginMethodClick.EventName.MEMBER_LOGIN_PASSWORD_LOGIN_CLICK,
                loginCoupangBy = MemberLoginMethodClick.LoginBy.PASSWORD,
                loginSource = "gw_simplify_otp_popup"
            ).build()
        )
    }

    override fun logPopupImpression(loginVisitKey: String?) {
        logInteractor.log(
            MemberLoginView.Builder(
                pageName = MemberLoginView.PageName.LOGIN,
                loginBy = MemberLoginView.LoginBy.OTP,
                loginSource = loginVisitKey ?: "gw_simplify_otp_popup",
                pageType = "native"
            ).build()
        )
    }
}
