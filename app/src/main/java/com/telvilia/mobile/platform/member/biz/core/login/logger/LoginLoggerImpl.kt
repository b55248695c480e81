/*
 * Turns login-screen actions (login attempts and their results, country-code picking, phone and
 * OTP entry, pincode screens, password visibility, the auto-login toggle) into schema event
 * objects and passes them to the optional log interactor. Most methods build one event with its
 * builder and call logInteractor.log, so a null interactor makes them no-ops. The constructor's
 * pageName and source stay fixed for the instance and fill page and source fields in several
 * events. referrerStoreAction supplies the current view key, tracking referrer and last event
 * referrer as extras, and logLoginView also writes to it.
 */
package com.telvilia.mobile.platform.member.biz.core.login.logger

import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor
import com.telvilia.mobile.platform.member.init.configuration.IReferrerStoreAction
import com.telvilia.mobile.platform.member.schema.core.MemberAccountInfoFindClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginAutoLoginCheckboxClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginCountryCodeClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginCountryCodeFinderClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginCountryCodeFinderImpression
import com.telvilia.mobile.platform.member.schema.core.MemberLoginFailImpression
import com.telvilia.mobile.platform.member.schema.core.MemberLoginFailImpressionForErrorCode
import com.telvilia.mobile.platform.member.schema.core.MemberLoginHidepasswordClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginJoinClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginMethodClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginPhoneVerificationErrorImpression
import com.telvilia.mobile.platform.member.schema.core.MemberLoginShowpasswordClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginSuccessImpression
import com.telvilia.mobile.platform.member.schema.core.MemberLoginView
import com.telvilia.mobile.platform.member.schema.core.MemberLoginWithPhoneOtpSendCtaClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginWithPhonePageEnterCtaClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginWithPhonePageEnterCtaImpression
import com.telvilia.mobile.platform.member.schema.core.TwoFactorBackClick
import com.telvilia.mobile.platform.member.schema.core.TwoFactorPincodeFaqClick
import com.telvilia.mobile.platform.member.schema.core.TwoFactorPincodeLimitRetryImpression

/**
 * Both collaborators are nullable: without logInteractor nothing is sent, and without
 * referrerStoreAction the referrer extras are left out. pageName is matched against enum values in
 * some methods and sent as a raw string in others.
 */
class LoginLoggerImpl(
    private val logInteractor: ILogInteractor?,
    private val referrerStoreAction: IReferrerStoreAction?,
    private val pageName: String? = null,
    private val source: String? = null,
) : LoginLogger {

    companion object {
        /**
         * Path recorded into the referrer store by logLoginView before the login view event is
         * built.
         */
        const val TR_LOGIN = "/login"
    }

    /**
     * Minimal overload that carries only the event name, with no page, login method or visit key.
     */
    override fun logClickFindIdPw(eventName: String) {
        logInteractor?.log(MemberAccountInfoFindClick.builder().setEventName(eventName).build())
    }

    /**
     * loginBy must equal an enum constant name exactly, because valueOf is case-sensitive. For
     * example, "PASSWORD" maps to a value, while "password" throws and runCatching turns that into
     * null, so the event is sent without a login method. The page is always LOGIN, whatever
     * pageName holds.
     */
    override fun logClickFindIdPw(loginBy: String, isAutoLogin: Boolean, loginVisitKey: String?, selectedAccount: String?) {
        logInteractor?.log(MemberLoginClick.Builder(
            MemberLoginClick.PageName.LOGIN,
            MemberLoginClick.EventName.FIND_ID_PASSWORD_CLICK,
            loginBy = runCatching { MemberLoginClick.LoginBy.valueOf(loginBy) }.getOrNull(),
            selectedAccount = selectedAccount,
        )
            .setLoginVisitKey(loginVisitKey)
            .setIsAutoLogin(isAutoLogin)
            .build()
        )
    }

    override fun logCountryCodeClick() {
        logInteractor?.log(MemberLoginCountryCodeClick.Builder().build())
    }


    override fun logCountryCodeFinderClick(countryCode: String?) {
        logInteractor?.log(MemberLoginCountryCodeFinderClick.Builder(countryCode = countryCode).build())
    }

    override fun logCountryCodeFinderImpression() {
        logInteractor?.log(MemberLoginCountryCodeFinderImpression.Builder().build())
    }

    override fun logEditEmail() {
    }

    override fun logJoinClicked(loginVisitKey: String?) {
        logInteractor?.log(
            MemberLoginJoinClick.builder().apply {
                // The extra, the event referrer and the visit key are all set inside this let, so
                // they are applied only when referrerStoreAction is non-null.
                referrerStoreAction?.let {
                    addExtra(it.getcurrentViewKey(), it.trackingReferrer)
                    setEventReferrer(it.eventReferrer)
                    setLoginVisitKey(loginVisitKey)
                }
            }.build()
        )
    }

    /**
     * The page comes from the PageName whose value equals the constructor's pageName, and falls
     * back to LOGIN when pageName is null or matches none. The login method is always PASSWORD,
     * and the constructor's source is attached.
     */
    override fun logLoginClicked(isAutoLogin: Boolean, loginVisitKey: String?, selectedAccount: String?) {
        logInteractor?.log(MemberLoginClick.Builder(
            MemberLoginClick.PageName.entries.firstOrNull { it.value == pageName }
                ?: MemberLoginClick.PageName.LOGIN,
            MemberLoginClick.EventName.CLICK_LOGIN,
            loginBy = MemberLoginClick.LoginBy.PASSWORD,
            source = source,
            selectedAccount = selectedAccount,
        )
            .setLoginVisitKey(loginVisitKey)
            .setIsAutoLogin(isAutoLogin)
            .apply {
                val currentViewKey = referrerStoreAction?.getcurrentViewKey()
                val trackingReferrer = referrerStoreAction?.trackingReferrer

                // The extra is added only when both the view key and the referrer are non-null.
                // The password-visibility events pass them to addExtra without this check.
                if (currentViewKey != null && trackingReferrer != null) {
                    addExtra(
                        currentViewKey,
                        trackingReferrer
                    )
                }
            }
            .build()
        )
    }

    override fun logLoginFailed(
        isAutoLogin: Boolean,
        errorMessage: String?,
        loginVisitKey: String?,
        topTextNudge: String?
    ) {
        // Here pageName is sent as a raw string, defaulting to "login", with no enum lookup. The
        // event name is always EMAIL_LOGIN_FAIL.
        logInteractor?.log(MemberLoginFailImpression.Builder(
            pageName = pageName ?: "login",
            eventName = MemberLoginFailImpression.EventName.EMAIL_LOGIN_FAIL,
            loginBy = MemberLoginFailImpression.LoginBy.PASSWORD,
            topTextNudge = topTextNudge,
        )
            .setLoginVisitKey(loginVisitKey)
            .setIsAutoLogin(isAutoLogin)
            .setErrorMessage(errorMessage).build()
        )
    }

    override fun logLoginFailedWithErrorCode(
        method: MemberLoginFailImpressionForErrorCode.LoginBy,
        isAutoLogin: Boolean,
        errorMessage: String?,
        errorCodeString: String?,
        loginVisitKey: String?,
    ) {
        // The page and event name are fixed, the login method comes from the caller, and the error
        // code string is sent alongside the message.
        logInteractor?.log(
            MemberLoginFailImpressionForErrorCode.Builder(
                MemberLoginFailImpressionForErrorCode.PageName.LOGIN,
                MemberLoginFailImpressionForErrorCode.EventName.LOGIN_FAIL,
                method
            )
                .setLoginVisitKey(loginVisitKey)
                .setIsAutoLogin(isAutoLogin)
                .setErrorMessage(errorMessage)
                .setErrorCodeString(errorCodeString)
                .build()
        )
    }

    override fun logLoginMethodClicked(
        method: MemberLoginMethodClick.LoginBy,
        loginVisitKey: String?
    ) {
        // Records which login method was picked, tagged with the visit key.
        logInteractor?.log(
            MemberLoginMethodClick.Builder(
                MemberLoginMethodClick.EventName.MEMBER_LOGIN_METHOD_CLICK,
                method
            )
                .setLoginVisitKey(loginVisitKey)
                .build()
        )
    }

    override fun logLoginSucceeded(
        isAutoLogin: Boolean,
        loginVisitKey: String?,
        account: String?
    ) {
        // Uses the same raw pageName fallback as logLoginFailed. The account is sent as
        // selectedAccount, and this builder takes with* setters where the others use set*.
        logInteractor?.log(
            MemberLoginSuccessImpression.Builder(
                pageName = pageName ?: "login",
                eventName = MemberLoginSuccessImpression.EventName.LOGIN_SUCCESS,
                loginBy = MemberLoginSuccessImpression.LoginBy.PASSWORD,
                selectedAccount = account
            )
                .withLoginVisitKey(loginVisitKey)
                .withAutoLogin(isAutoLogin)
                .build()
        )
    }

    /**
     * Two sources are involved: the constructor's this.source goes into the builder, and the
     * source parameter, when non-null, is then passed to setSource and setSourceType. With a
     * constructor source of "home" and a parameter of "deeplink", the builder gets "home" and
     * setSource then receives "deeplink".
     */
    override fun logLoginView(source: String?, loginVisitKey: String?, loginBy: String, mktAdstag: String?) {
        // Runs before the interactor null-check, so the path is recorded even when nothing is
        // logged.
        referrerStoreAction?.recordTracking(TR_LOGIN)

        logInteractor?.log(
            MemberLoginView.Builder(
                pageName = MemberLoginView.PageName.entries.firstOrNull { it.value == pageName }
                    ?: MemberLoginView.PageName.LOGIN,
                loginBy = runCatching{ MemberLoginView.LoginBy.valueOf(loginBy) }.getOrNull(),
                source = this.source,
                platformType = "native",
                mktAdstag = mktAdstag,
            ).apply {
                setEventName("login_view")
                if (source != null) {
                    setSource(source)
                    setSourceType(source)
                }
                // The lastClickEventName extra is added only when the referrer store exists and
                // holds an event referrer.
                referrerStoreAction?.eventReferrer?.let { putExtra("lastClickEventName", it) }
                setLoginVisitKey(loginVisitKey)
            }.build()
        )
    }

    override fun logOtpLoginClicked(loginVisitKey: String?) {
        logInteractor?.log(MemberLoginWithPhonePageEnterCtaClick.Builder(
            pageName = MemberLoginWithPhonePageEnterCtaClick.PageName.MEMBER_LOGIN,

        ).setLoginVisitKey(loginVisitKey).build())
    }

    override fun logOtpLoginImpression() {
        // The page name is given here as a plain string, while the matching click event uses an
        // enum.
        logInteractor?.log(MemberLoginWithPhonePageEnterCtaImpression.Builder().setPageName("member_login").build())
    }

    override fun logPhoneLoginClicked(loginVisitKey: String?, countryCode: String?) {
        logInteractor?.log(
            MemberLoginWithPhoneOtpSendCtaClick.Builder(
                pageName = MemberLoginWithPhoneOtpSendCtaClick.PageName.LOGIN,
            ).setLoginVisitKey(loginVisitKey).setCountryCode(countryCode).build()
        )
    }

    override fun logPhoneVerificationErrorImpression(errorMessage: String?) {
        logInteractor?.log(MemberLoginPhoneVerificationErrorImpression.Builder(errorMessage).build())
    }

    override fun logPincodeBackClick() {
        logInteractor?.log(TwoFactorBackClick.builder().build())
    }

    override fun logPincodeFaqClick() {
        logInteractor?.log(TwoFactorPincodeFaqClick.builder().build())
    }

    override fun logPincodeLimitRetry() {
        logInteractor?.log(TwoFactorPincodeLimitRetryImpression.builder().build())
    }

    override fun logToggleAutoLoginCheckboxClicked(activateAutoLogin: Boolean) {
        // The domain and page name are hard-coded rather than taken from the constructor's
        // pageName.
        logInteractor?.log(
            MemberLoginAutoLoginCheckboxClick.Builder(
                domain = "member",
                pageName = "login",
                activateAutoLogin = activateAutoLogin
            ).build()
        )
    }

    override fun logTogglePasswordVisibilityClicked(isVisible: Boolean) {
        // Returns early when there is no interactor. Because logInteractor is a private val, it is
        // smart-cast to non-null afterwards and called without ?. below.
        logInteractor?:return
        // isVisible chooses between the show and hide events. Both get the view key and referrer
        // as an extra, even if either is null.
        if(isVisible){
            logInteractor.log(MemberLoginShowpasswordClick.builder().addExtra(referrerStoreAction?.getcurrentViewKey(), referrerStoreAction?.trackingReferrer).build())
        }else{
            logInteractor.log(MemberLoginHidepasswordClick.builder().addExtra(referrerStoreAction?.getcurrentViewKey(), referrerStoreAction?.trackingReferrer).build())
        }

    }

    override fun logWrongPassword10Times(
        isAutoLogin: Boolean,
        errorMessage: String?,
        loginVisitKey: String?,
        topTextNudge: String?
    ) {
        // Null page and event names are passed, and IsBlocked is set to INTEGER_1. The other
        // fields match logLoginFailed.
        logInteractor?.log(MemberLoginFailImpression.Builder(null, null,
            loginBy = MemberLoginFailImpression.LoginBy.PASSWORD,
            topTextNudge = topTextNudge,
        )
            .setLoginVisitKey(loginVisitKey)
            .setIsBlocked(MemberLoginFailImpression.IsBlocked.INTEGER_1)
            .setIsAutoLogin(isAutoLogin)
            .setErrorMessage(errorMessage).build())
    }
}
