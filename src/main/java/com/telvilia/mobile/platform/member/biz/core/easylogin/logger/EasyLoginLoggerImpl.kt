/*
 * Turns member login, easy-login, account-switch, logout-dialog, auto-attempt-login and
 * splash-nudge events into analytics schema objects and hands each one to the injected
 * ILogInteractor. Nearly every override builds exactly one schema with that schema's Builder,
 * filling fixed domain, page and event values and defaults for null arguments, then calls log
 * once; logEasyLoginFailPopupImpression logs two schemas and doImpression logs as many as the
 * passed value object carries. Page names arrive as LoginParam.PageName and are converted per
 * schema, either by an exhaustive when or by matching the lowercased enum name against a schema
 * enum's values. The only state shared between calls is the interactor and a lazily computed
 * debug-or-QA flag; doImpression additionally keeps a sent flag on the LoggingVO it is given, so
 * repeated calls with the same object log once.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.logger

import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.AccountQuantity
import com.telvilia.mobile.platform.member.biz.core.easylogin.monitoring.schema.MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClick
import com.telvilia.mobile.platform.member.biz.core.easylogin.monitoring.schema.MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClose
import com.telvilia.mobile.platform.member.biz.core.easylogin.monitoring.schema.MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetImpression
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.CancelReason
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor
import com.telvilia.mobile.platform.member.log.dto.LoggingVO
import com.telvilia.mobile.platform.member.schema.EasyLoginAccountDeleteImpression
import com.telvilia.mobile.platform.member.schema.EasyLoginOverseasIpBlockedPopupClick
import com.telvilia.mobile.platform.member.schema.EasyLoginOverseasIpBlockedPopupImpression
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression
import com.telvilia.mobile.platform.member.schema.LoginEasyLoginCloseClick
import com.telvilia.mobile.platform.member.schema.TrackEasyLoginDeleteAction
import com.telvilia.mobile.platform.member.schema.TrackEasyLoginLoginAction
import com.telvilia.mobile.platform.member.schema.TrackEasyLoginRegisterAction
import com.telvilia.mobile.platform.member.schema.core.AbTestExposureLog
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginAccountRegisterImpression
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginAttemptProcessing
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginConfirmClick
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginFailureNoticeClick
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginFailureNoticeImpression
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginProgressNudgeCancelClick
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginProgressNudgeImpression
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginProgressNudgeLoginClick
import com.telvilia.mobile.platform.member.schema.core.AutoLoginSuccessNudgeImpression
import com.telvilia.mobile.platform.member.schema.core.EasyLoginMigrationProcessFail
import com.telvilia.mobile.platform.member.schema.core.EasyLoginMigrationProcessStart
import com.telvilia.mobile.platform.member.schema.core.EasyLoginMigrationProcessSuccess
import com.telvilia.mobile.platform.member.schema.core.HomeSplashNudgeClose
import com.telvilia.mobile.platform.member.schema.core.LoginEasyLoginFailPopupClick
import com.telvilia.mobile.platform.member.schema.core.LoginLoginByOtherAccountClick
import com.telvilia.mobile.platform.member.schema.core.LoginPageSettingIconClick
import com.telvilia.mobile.platform.member.schema.core.LoginRemoveSavedAccountClick
import com.telvilia.mobile.platform.member.schema.core.LoginRemoveSavedAccountIconClick
import com.telvilia.mobile.platform.member.schema.core.LoginRemoveSavedAccountPopupClick
import com.telvilia.mobile.platform.member.schema.core.LoginRemoveSavedAccountPopupImpression
import com.telvilia.mobile.platform.member.schema.core.LogoutDialogImpression
import com.telvilia.mobile.platform.member.schema.core.MemberAccountSwitchAccountSelectClick
import com.telvilia.mobile.platform.member.schema.core.MemberAccountSwitchAddAccountClick
import com.telvilia.mobile.platform.member.schema.core.MemberAccountSwitchClick
import com.telvilia.mobile.platform.member.schema.core.MemberAccountSwitchFail
import com.telvilia.mobile.platform.member.schema.core.MemberAccountSwitchImpression
import com.telvilia.mobile.platform.member.schema.core.MemberAccountSwitchSuccess
import com.telvilia.mobile.platform.member.schema.core.MemberLoginAutoAttemptLoginCheckboxClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginAutoAttemptLoginInfoClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginAutoAttemptLoginInfoConfirmClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginAutoAttemptLoginInfoPopup
import com.telvilia.mobile.platform.member.schema.core.MemberLoginClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginFailImpression
import com.telvilia.mobile.platform.member.schema.core.MemberLoginFailImpressionForErrorCode
import com.telvilia.mobile.platform.member.schema.core.MemberLoginLoginPageBackButtonClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginSuccessImpression
import com.telvilia.mobile.platform.member.schema.core.MemberLoginView
import com.telvilia.mobile.platform.member.schema.core.MyaccountLogoutDialogCancel
import com.telvilia.mobile.platform.member.schema.core.MyaccountLogoutDialogConfirm
import com.telvilia.mobile.platform.member.schema.core.SplashNudgeClick
import com.telvilia.mobile.platform.member.schema.core.SplashNudgeImpression
import com.telvilia.mobile.platform.member.service.dto.LoginParam

/**
 * Has no mutable fields of its own, so calls need no particular order; the one exception is
 * doImpression, which relies on the isLogSent flag stored in the caller's LoggingVO to suppress
 * repeats.
 */
class EasyLoginLoggerImpl(
    private val logInteractor: ILogInteractor
) : EasyLoginLogger {

    companion object

    /**
     * Computed from Member.isDebugOrQA() on first access by one of the three track methods and
     * cached for this instance's lifetime, so a later change in that result is not reflected; the
     * value is sent as the QA-pack field of the track events.
     */
    private val easyLoginEnabled: Lazy<Boolean> = lazy {
        Member.isDebugOrQA()
    }

    /**
     * Maps the account quantity to the label sent as the easy-login account type: SINGLE gives
     * "single", MULTIPLE gives "multi", and any other value, including null, gives null, which the
     * builders receive as an absent value. Shared by the click, success, fail-popup and
     * member-fail methods so all four report the same labels.
     */
    private fun accountQuantityLabel(quantity: AccountQuantity?): String? = when (quantity) {
        AccountQuantity.SINGLE -> "single"
        AccountQuantity.MULTIPLE -> "multi"
        else -> null
    }

    /**
     * Logs the prebuilt schemas carried in vo.loggingBypass and returns whether anything was
     * attempted. It returns false without logging when vo or its bypass is null or the vo is
     * already marked sent. Example: calling twice with the same vo returns true and logs the first
     * time, then returns false and logs nothing the second time.
     */
    override fun doImpression(vo: LoggingVO?): Boolean {
        logInteractor ?: return false
        vo ?: return false
        // Without a bypass payload there is nothing to send; returning here also leaves isLogSent
        // untouched, so a later call with a filled-in bypass can still log.
        val loggingBypass = vo.loggingBypass ?: return false
        // Guards against double counting when the same item is shown again, for instance after a
        // rebind.
        if (vo.isLogSent) return false

        // The single exposure schema goes out first, then each entry of the list in order; either
        // may be absent, in which case the call still returns true and marks the vo sent. A null
        // entry inside the list throws at the !! before the flag below is set.
        loggingBypass.exposureSchema?.let { logInteractor.log(it) }
        loggingBypass.exposureSchemas?.forEach { logInteractor.log(it!!) }

        // Set only after every log call above has returned, so a vo whose schemas were all handed
        // to the interactor is never sent again through this method.
        vo.isLogSent = true
        return true
    }

    override fun logABExposure(
        sdpVisitKey: String?,
        abTestId: String?,
        subSourceType: String?
    ) {
        // Built positionally, 22 arguments in all: domain and page are fixed, sdpVisitKey is the
        // 7th argument, abTestId the 8th and subSourceType the last, with nulls in every other
        // slot. Adding or removing a null shifts later values into the wrong fields without a
        // compile error when the types allow it.
        val schema = AbTestExposureLog.Builder(
            "member",
            "member_sign_up",
            null, null, null, null,
            sdpVisitKey,
            abTestId,
            null, null, null, null, null, null, null, null, null, null, null, null, null,
            subSourceType
        ).build()
        logInteractor.log(schema)
    }

    override fun logAddAccountClick(
        loginVisitKey: String,
        pageName: LoginParam.PageName,
        pageLocation: String?
    ) {
        // Looks up the schema's page enum by lowercased name, e.g. HOME becomes "home" and matches
        // the entry whose value is "home"; when no entry matches, null is passed to the builder
        // rather than an exception being thrown.
        val pageNameEnum = LoginLoginByOtherAccountClick.PageName.entries
            .find { it.value == pageName.name.lowercase() }
        val schema = LoginLoginByOtherAccountClick.Builder(
            pageNameEnum, loginVisitKey, pageLocation
        ).build()
        logInteractor.log(schema)
    }

    override fun logEasyLoginClick(
        selectedAccount: String,
        topTextNudge: String?,
        pageName: LoginParam.PageName,
        mktSrc: String?,
        isCcmTarget: Boolean?,
        mktAdstag: String?,
        loginVisitKey: String?,
        isMktProductView: Boolean?,
        eventName: MemberLoginClick.EventName?,
        loginBy: MemberLoginClick.LoginBy?,
        easyLoginAccountType: String?,
        registerAutoLogin: Boolean?,
        quantity: AccountQuantity?
    ) {
        // Exhaustive when over LoginParam.PageName, so adding a page constant stops compilation
        // here and in logEasyLoginPageImpression until both are mapped, unlike the entries.find
        // lookups elsewhere that silently yield null.
        val pageNameEnum = when (pageName) {
            LoginParam.PageName.LOGIN -> MemberLoginClick.PageName.LOGIN
            LoginParam.PageName.HOME -> MemberLoginClick.PageName.HOME
            LoginParam.PageName.SDP -> MemberLoginClick.PageName.SDP
            LoginParam.PageName.MCLP -> MemberLoginClick.PageName.MCLP
            LoginParam.PageName.MLSDP -> MemberLoginClick.PageName.MLSDP
            LoginParam.PageName.SECURITY_AND_LOGIN -> MemberLoginClick.PageName.SECURITY_AND_LOGIN
        }
        // Positional builder: a null eventName becomes CLICK_LOGIN and a null loginBy becomes
        // EASY_LOGIN; the last argument is the quantity label, so a SINGLE quantity reports
        // "single" while easyLoginAccountType is passed through separately as given.
        val schema = MemberLoginClick.Builder(
            pageNameEnum,
            eventName ?: MemberLoginClick.EventName.CLICK_LOGIN,
            null, null, null, null, null, null, null,
            loginBy ?: MemberLoginClick.LoginBy.EASY_LOGIN,
            selectedAccount, null, null,
            topTextNudge,
            null, null,
            mktSrc,
            isCcmTarget,
            mktAdstag,
            loginVisitKey,
            null,
            easyLoginAccountType,
            isMktProductView,
            registerAutoLogin,
            null,
            accountQuantityLabel(quantity)
        ).build()
        logInteractor.log(schema)
    }

    override fun logEasyLoginCloseClick(
        loginVisitKey: String,
        pageName: LoginParam.PageName,
        eventName: LoginEasyLoginCloseClick.EventName,
        pageLocation: String?,
        reason: CancelReason
    ) {
        // Same lowercase-name lookup as for the add-account click; an unmatched page name yields a
        // null page enum.
        val pageNameEnum = LoginEasyLoginCloseClick.PageName.entries
            .find { it.value == pageName.name.lowercase() }
        // Each CancelReason maps to one close area, e.g. OUTSIDE is reported as BACKGROUND and
        // BACK_KEY as BACKBUTTON; being exhaustive, a new CancelReason must be mapped here before
        // the code compiles.
        val closeAreaEnum = when (reason) {
            CancelReason.CLOSE_BUTTON -> LoginEasyLoginCloseClick.CloseArea.XBUTTON
            CancelReason.OUTSIDE -> LoginEasyLoginCloseClick.CloseArea.BACKGROUND
            CancelReason.SWIPE -> LoginEasyLoginCloseClick.CloseArea.SWIPEDOWN
            CancelReason.BACK_KEY -> LoginEasyLoginCloseClick.CloseArea.BACKBUTTON
        }
        val schema = LoginEasyLoginCloseClick.Builder(
            pageNameEnum, eventName, pageLocation, closeAreaEnum
        ).build()
        logInteractor.log(schema)
    }

    override fun logEasyLoginDeleteAccountImpression(
        triggeredBy: String?,
        targetAccounts: String?
    ) {
        // Both values are optional setters, so either may be null.
        val schema = EasyLoginAccountDeleteImpression.Builder()
            .triggeredBy(triggeredBy)
            .targetAccounts(targetAccounts)
            .build()
        logInteractor.log(schema)
    }

    override fun logEasyLoginFailPopupClick(
        isLoginFlow: Boolean,
        loginVisitKey: String,
        pageName: LoginParam.PageName,
        extra: String?
    ) {
        // The page string is the lowercased enum name, e.g. SECURITY_AND_LOGIN becomes
        // "security_and_login", and the click area is "login" when isLoginFlow is true and
        // "signup" otherwise.
        val schema = LoginEasyLoginFailPopupClick.Builder(
            "member",
            pageName.name.lowercase(),
            "login_easy_login_fail_popup_click"
        )
            .setLoginVisitKey(loginVisitKey)
            .setClickArea(if (isLoginFlow) "login" else "signup")
            .build()
        logInteractor.log(schema)
    }

    override fun logEasyLoginFailPopupImpression(
        selectedAccount: String?,
        errorCodeString: String?,
        errorMessage: String?,
        loginVisitKey: String,
        pageName: LoginParam.PageName,
        extra: String?,
        isCcmTarget: Boolean?,
        registerAutoLogin: Boolean?,
        quantity: AccountQuantity?
    ) {
        // Both schemas below report the auto-login flag as true whatever the caller passes.
        val isAutoLogin = true
        // First of two events per call; this one carries the quantity label, CCM-target and
        // register-auto-login values in addition to the error details.
        val schema1 = MemberLoginFailImpression.Builder(
            "login",
            MemberLoginFailImpression.EventName.LOGIN_FAIL,
            MemberLoginFailImpression.LoginBy.EASY_LOGIN
        )
            .setLoginVisitKey(loginVisitKey)
            .setIsAutoLogin(isAutoLogin)
            .setSelectedAccount(selectedAccount)
            .setEasyLoginAccountType(accountQuantityLabel(quantity))
            .setErrorCodeString(errorCodeString)
            .setErrorMessage(errorMessage)
            .setIsCcmTarget(isCcmTarget)
            .setRegisterAutoLogin(registerAutoLogin)
            .build()
        logInteractor.log(schema1)

        // Second event with the same visit key, account and error code and message, but without
        // the quantity, CCM and register fields; it uses a page enum instead of the "login" string
        // of the first.
        val schema2 = MemberLoginFailImpressionForErrorCode.Builder(
            MemberLoginFailImpressionForErrorCode.PageName.LOGIN,
            MemberLoginFailImpressionForErrorCode.EventName.LOGIN_FAIL,
            MemberLoginFailImpressionForErrorCode.LoginBy.EASY_LOGIN
        )
            .setLoginVisitKey(loginVisitKey)
            .setIsAutoLogin(isAutoLogin)
            .setSelectedAccount(selectedAccount)
            .setErrorCodeString(errorCodeString)
            .setErrorMessage(errorMessage)
            .build()
        logInteractor.log(schema2)
    }

    override fun logEasyLoginMigrationProcessFail(
        targetAccount: String?,
        errorMessage: String?
    ) {
        // The three migration events share the fixed "member" and "login" builder arguments; only
        // the target account, and here the error message, vary, and both may be null.
        val schema = EasyLoginMigrationProcessFail.Builder("member", "login")
            .setTargetAccount(targetAccount)
            .setErrorMessage(errorMessage)
            .build()
        logInteractor.log(schema)
    }

    override fun logEasyLoginMigrationProcessStart(targetAccount: String?) {
        val schema = EasyLoginMigrationProcessStart.Builder("member", "login")
            .setTargetAccount(targetAccount)
            .build()
        logInteractor.log(schema)
    }

    /**
     * Success counterpart of the start and fail events above, with the same fixed builder
     * arguments.
     */
    override fun logEasyLoginMigrationProcessSuccess(targetAccount: String?) {
        val schema = EasyLoginMigrationProcessSuccess.Builder("member", "login")
            .setTargetAccount(targetAccount)
            .build()
        logInteractor.log(schema)
    }

    override fun logEasyLoginPageImpression(
        targetAccounts: String,
        loginVisitKey: String,
        pageName: LoginParam.PageName,
        pageLocation: String?,
        isMktProductView: Boolean,
        mktAdstag: String?,
        mktSrc: String?,
        extraValue: String?,
        isCcmTarget: Boolean?
    ) {
        // Exhaustive mapping into the page-view schema's own enum; it must stay in step with the
        // one in logEasyLoginClick when pages are added.
        val pageNameEnum = when (pageName) {
            LoginParam.PageName.LOGIN -> MemberLoginView.PageName.LOGIN
            LoginParam.PageName.HOME -> MemberLoginView.PageName.HOME
            LoginParam.PageName.SDP -> MemberLoginView.PageName.SDP
            LoginParam.PageName.MCLP -> MemberLoginView.PageName.MCLP
            LoginParam.PageName.MLSDP -> MemberLoginView.PageName.MLSDP
            LoginParam.PageName.SECURITY_AND_LOGIN -> MemberLoginView.PageName.SECURITY_AND_LOGIN
        }
        // Positional builder of 21 arguments: login-by is fixed to EASY_LOGIN in the 8th slot, the
        // visit key and target accounts follow, and the fixed "native" sits in the 17th slot
        // between mktSrc and extraValue; the order must match the builder's parameters exactly.
        val schema = MemberLoginView.Builder(
            pageNameEnum,
            null,
            null, null, null, null, null,
            MemberLoginView.LoginBy.EASY_LOGIN,
            loginVisitKey,
            targetAccounts,
            null,
            pageLocation,
            isMktProductView,
            mktAdstag,
            mktSrc,
            null,
            "native",
            null,
            extraValue,
            null,
            isCcmTarget
        ).build()
        logInteractor.log(schema)
    }

    override fun logEasyLoginSuccess(
        selectedAccount: String,
        loginVisitKey: String,
        pageName: LoginParam.PageName,
        extra: String?,
        isMktProductView: Boolean?,
        mktSrc: String?,
        mktAdstag: String?,
        loginType: String?,
        loginBy: MemberLoginSuccessImpression.LoginBy?,
        isCcmTarget: Boolean?,
        registerAutoLogin: Boolean?,
        quantity: AccountQuantity?
    ) {
        // The page is sent as the lowercased enum name, e.g. SDP becomes "sdp", and a null loginBy
        // defaults to EASY_LOGIN; every other value goes through optional setters, so nulls are
        // passed on unchanged.
        val schema = MemberLoginSuccessImpression.Builder(
            pageName.name.lowercase(),
            MemberLoginSuccessImpression.EventName.LOGIN_SUCCESS,
            loginBy ?: MemberLoginSuccessImpression.LoginBy.EASY_LOGIN
        )
            .setLoginVisitKey(loginVisitKey)
            .setSelectedAccount(selectedAccount)
            .setIsMktProductView(isMktProductView)
            .setMktSrc(mktSrc)
            .setEasyLoginAccountType(accountQuantityLabel(quantity))
            .setMktAdstag(mktAdstag)
            .setIsCcmTarget(isCcmTarget)
            .setRegisterAutoLogin(registerAutoLogin)
            .setLoginType(loginType)
            .build()
        logInteractor.log(schema)
    }

    override fun logEasyLoginTokenGenerateImpression(
        tokenGenerateTimestamp: String?,
        tokenExpireTimestamp: String?,
        registeredMemberSrl: String?,
        loginBy: EasyLoginTokenGenerateImpression.LoginBy?,
        registerType: EasyLoginTokenGenerateImpression.RegisterType?,
        enrollmentSource: EasyLoginTokenGenerateImpression.EnrollmentSource?,
        enrolledMethod: EasyLoginTokenGenerateImpression.EnrolledMethod?,
        pageName: EasyLoginTokenGenerateImpression.PageName?,
        registerAutoLogin: Boolean?,
        actionType: EasyLoginTokenGenerateImpression.ActionType?
    ) {
        // Only the page name goes to the constructor; every other field is an optional setter, so
        // any subset of the arguments may be null.
        val schema = EasyLoginTokenGenerateImpression.Builder(pageName)
            .setTokenGenerateTimestamp(tokenGenerateTimestamp)
            .setTokenExpireTimestamp(tokenExpireTimestamp)
            .setRegisteredMemberSrl(registeredMemberSrl)
            .setLoginBy(loginBy)
            .setRegisterType(registerType)
            .setEnrollmentSource(enrollmentSource)
            .setEnrolledMethod(enrolledMethod)
            .setRegisterAutoLogin(registerAutoLogin)
            .setActionType(actionType)
            .build()
        logInteractor.log(schema)
    }

    override fun logHomeSplashNudgeClose(
        domain: String?,
        pageName: String?,
        defaultAccount: String?,
        targetAccount: String?,
        sourceType: String?,
        closeArea: HomeSplashNudgeClose.CloseArea?
    ) {
        // The event name is fixed to the close-splash-nudge value; domain and page name are passed
        // through even when null, with no defaults, unlike the logout-dialog methods.
        val schema = HomeSplashNudgeClose.Builder(
            domain,
            pageName,
            HomeSplashNudgeClose.EventName.CLICK_CLOSE_SPLASH_NUDGE
        )
            .setDefaultAccount(defaultAccount)
            .setTargetAccount(targetAccount)
            .setSourceType(sourceType)
            .setCloseArea(closeArea)
            .build()
        logInteractor.log(schema)
    }

    override fun logLoginPageSettingIconClick(loginVisitKey: String) {
        val schema = LoginPageSettingIconClick.Builder(loginVisitKey).build()
        logInteractor.log(schema)
    }

    override fun logLoginRemoveSavedAccountIconClick(
        loginVisitKey: String,
        selectedAccount: String?
    ) {
        val schema =
            LoginRemoveSavedAccountIconClick.Builder(loginVisitKey, selectedAccount).build()
        logInteractor.log(schema)
    }

    override fun logMemberAccountSwitchAccountSelectClick(selectedAccount: String?) {
        val schema = MemberAccountSwitchAccountSelectClick.Builder(selectedAccount).build()
        logInteractor.log(schema)
    }

    override fun logMemberAccountSwitchAddAccountClick(sourceType: String?) {
        val schema = MemberAccountSwitchAddAccountClick.Builder(sourceType).build()
        logInteractor.log(schema)
    }

    override fun logMemberAccountSwitchClick(
        selectedAccount: String?,
        sourceType: String?,
        loginBy: MemberAccountSwitchClick.LoginBy?,
        pageName: String?
    ) {
        // A null page name defaults to "login"; the login-by enum is set through an optional
        // setter here, whereas the impression below passes it to the constructor.
        val schema = MemberAccountSwitchClick.Builder(pageName ?: "login")
            .setSelectedAccount(selectedAccount)
            .setSourceType(sourceType)
            .setLoginBy(loginBy)
            .build()
        logInteractor.log(schema)
    }

    override fun logMemberAccountSwitchFail(
        selectedAccount: String?,
        sourceType: String?,
        loginBy: String?
    ) {
        // All three strings are positional, in the order account, source type, login-by; login-by
        // is a plain String here, not the enum used by the switch click.
        val schema = MemberAccountSwitchFail.Builder(selectedAccount, sourceType, loginBy).build()
        logInteractor.log(schema)
    }

    override fun logMemberAccountSwitchImpression(
        defaultAccount: String?,
        targetAccounts: String?,
        sourceType: String?,
        loginBy: MemberAccountSwitchImpression.LoginBy?,
        pageName: String?
    ) {
        // A null page name defaults to "login"; loginBy goes to the constructor and may be null.
        val schema = MemberAccountSwitchImpression.Builder(pageName ?: "login", loginBy)
            .setDefaultAccount(defaultAccount)
            .setTargetAccounts(targetAccounts)
            .setSourceType(sourceType)
            .build()
        logInteractor.log(schema)
    }

    override fun logMemberAccountSwitchLogoutDialogCancel(
        area: MyaccountLogoutDialogCancel.CloseArea?,
        popupType: String?,
        domain: String?,
        pageName: String?
    ) {
        // Null domain and page name default to "member" and "login", and the event name is fixed
        // to the dialog-cancel value.
        val schema = MyaccountLogoutDialogCancel.Builder(
            domain ?: "member",
            pageName ?: "login",
            MyaccountLogoutDialogCancel.EventName.LOGOUT_DIALOG_CANCEL
        )
            .setCloseArea(area)
            .setPopupType(popupType)
            .build()
        logInteractor.log(schema)
    }

    override fun logMemberAccountSwitchLogoutDialogConfirm(
        domain: String?,
        pageName: String?,
        popupType: String?,
        area: MyaccountLogoutDialogConfirm.CloseArea?,
        eventName: MyaccountLogoutDialogConfirm.EventName?
    ) {
        // Same "member" and "login" defaults as the cancel event; a null eventName falls back to
        // LOGOUT_DIALOG_CONFIRM, so callers can report a different confirm event through the same
        // method.
        val schema = MyaccountLogoutDialogConfirm.Builder(
            domain ?: "member",
            pageName ?: "login",
            eventName ?: MyaccountLogoutDialogConfirm.EventName.LOGOUT_DIALOG_CONFIRM
        )
            .setPopupType(popupType)
            .setCloseArea(area)
            .build()
        logInteractor.log(schema)
    }

    override fun logMemberAccountSwitchLogoutDialogImpression(
        domain: String?,
        pageName: String?,
        popupType: String?
    ) {
        // Same domain and page defaults as the other logout-dialog events; only the popup type is
        // optional.
        val schema = LogoutDialogImpression.Builder(
            domain ?: "member",
            pageName ?: "login"
        )
            .setPopupType(popupType)
            .build()
        logInteractor.log(schema)
    }

    override fun logMemberAccountSwitchSuccess(
        selectedAccount: String?,
        sourceType: String?,
        loginBy: String?
    ) {
        // Same positional order as the switch-fail event: account, source type, login-by.
        val schema = MemberAccountSwitchSuccess.Builder(selectedAccount, sourceType, loginBy).build()
        logInteractor.log(schema)
    }

    override fun logMemberLoginFailImpression(
        selectedAccount: String?,
        errorCodeString: String?,
        errorMessage: String?,
        loginVisitKey: String,
        pageName: LoginParam.PageName,
        extra: String?,
        loginBy: MemberLoginFailImpression.LoginBy,
        isCancel: Boolean?,
        quantity: AccountQuantity?
    ) {
        // Unlike the fail-popup impression, the caller chooses loginBy and may report a cancel
        // flag; the auto-login flag is still sent as true and the quantity is turned into its
        // label.
        val schema = MemberLoginFailImpression.Builder(
            "login",
            MemberLoginFailImpression.EventName.LOGIN_FAIL,
            loginBy
        )
            .setLoginVisitKey(loginVisitKey)
            .setIsAutoLogin(true)
            .setEasyLoginAccountType(accountQuantityLabel(quantity))
            .setSelectedAccount(selectedAccount)
            .setErrorCodeString(errorCodeString)
            .setErrorMessage(errorMessage)
            .setIsCancel(isCancel)
            .build()
        logInteractor.log(schema)
    }

    override fun logMemberLoginLoginPageBackButtonClick(
        eventName: MemberLoginLoginPageBackButtonClick.EventName,
        loginVisitKey: String
    ) {
        // Both values are required and passed positionally.
        val schema = MemberLoginLoginPageBackButtonClick.Builder(eventName, loginVisitKey).build()
        logInteractor.log(schema)
    }

    override fun logOverseasIpBlockedPopupClick() {
        // Takes no arguments: domain, page and event name are all fixed, so every call produces
        // the same event.
        val schema = EasyLoginOverseasIpBlockedPopupClick.Builder(
            "member", "login", "easy_login_overseas_ip_blocked_popup_click"
        ).build()
        logInteractor.log(schema)
    }

    override fun logOverseasIpBlockedPopupImpression() {
        // Impression counterpart of the popup click above, with the same fixed domain and page.
        val schema = EasyLoginOverseasIpBlockedPopupImpression.Builder(
            "member", "login", "easy_login_overseas_ip_blocked_popup_impression"
        ).build()
        logInteractor.log(schema)
    }

    override fun logRemoveAccountMenuClick(
        selectedAccount: String,
        loginVisitKey: String,
        pageName: LoginParam.PageName,
        pageLocation: String?
    ) {
        // Same lowercase-name lookup as the other click events; an unmatched page yields a null
        // page enum.
        val pageNameEnum = LoginRemoveSavedAccountClick.PageName.entries
            .find { it.value == pageName.name.lowercase() }
        val schema = LoginRemoveSavedAccountClick.Builder(
            pageNameEnum, loginVisitKey, selectedAccount, pageLocation
        ).build()
        logInteractor.log(schema)
    }

    override fun logRemoveAccountPopupClick(
        isRemove: Boolean,
        loginVisitKey: String,
        pageName: LoginParam.PageName,
        extra: String?,
        selectedAccount: String?
    ) {
        // The click area is "remove" when isRemove is true and "cancel" otherwise; page and event
        // are fixed strings and do not follow the pageName argument.
        val schema = LoginRemoveSavedAccountPopupClick.Builder(
            "login", "login_remove_saved_account_popup_click"
        )
            .setLoginVisitKey(loginVisitKey)
            .setSelectedAccount(selectedAccount)
            .setClickArea(if (isRemove) "remove" else "cancel")
            .build()
        logInteractor.log(schema)
    }

    override fun logRemoveAccountPopupImpression(
        loginVisitKey: String,
        pageName: LoginParam.PageName,
        extra: String?,
        selectedAccount: String?
    ) {
        // The selected account is sent twice, through its setter and as an extra under the key
        // "selectedAccount"; a null account is passed as null to the setter and as an empty string
        // to the extra, since the extra needs a non-null value.
        val schema = LoginRemoveSavedAccountPopupImpression.Builder(
            "login", "login_remove_saved_account_popup_impression"
        )
            .setLoginVisitKey(loginVisitKey)
            .setSelectedAccount(selectedAccount)
            .putExtra("selectedAccount", selectedAccount ?: "")
            .build()
        logInteractor.log(schema)
    }

    override fun logSplashNudgeClick(
        domain: String?,
        pageName: String?,
        defaultAccount: String?,
        targetAccount: String?,
        sourceType: String?
    ) {
        // The click type is always "enrollment"; the remaining values are optional setters and
        // pass nulls through.
        val schema = SplashNudgeClick.Builder(domain, pageName, 0L)
            .setDefaultAccount(defaultAccount)
            .setTargetAccount(targetAccount)
            .setClickType("enrollment")
            .setSourceType(sourceType)
            .build()
        logInteractor.log(schema)
    }

    override fun logSplashNudgeImpression(
        domain: String?,
        pageName: String?,
        defaultAccount: String?,
        targetAccount: String?,
        sourceType: String?
    ) {
        // Domain and page name go straight into the builder with no defaults; account and source
        // fields are optional setters.
        val schema = SplashNudgeImpression.Builder(domain, pageName, "", 0L)
            .setDefaultAccount(defaultAccount)
            .setTargetAccount(targetAccount)
            .setSourceType(sourceType)
            .build()
        logInteractor.log(schema)
    }

    override fun logSwitchAutoLoginTargetClick(
        domain: String?,
        pageName: String?,
        selectedAccount: String
    ) {
        // The selected account is the fourth positional argument, after domain, page name and the
        // fixed event string.
        val schema = MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClick.Builder(
            domain,
            pageName,
            "member_security_and_login_change_auto_login_account_bottomsheet_impression",
            selectedAccount
        ).build()
        logInteractor.log(schema)
    }

    override fun logSwitchAutoLoginTargetClose(
        domain: String?,
        pageName: String?,
        closeArea: MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClose.CloseArea
    ) {
        // The close area is required here, unlike the nullable close areas of the other close
        // events.
        val schema = MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClose.Builder(
            domain,
            pageName,
            "member_security_and_login_change_auto_login_account_bottomsheet_impression",
            closeArea
        ).build()
        logInteractor.log(schema)
    }

    override fun logSwitchAutoLoginTargetImpression(
        domain: String?,
        pageName: String?,
        defaultAccount: String?,
        targetAccounts: String?
    ) {
        // Default and target accounts are positional and may be null.
        val schema = MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetImpression.Builder(
            domain,
            pageName,
            "member_security_and_login_change_auto_login_account_bottomsheet_impression",
            defaultAccount,
            targetAccounts
        ).build()
        logInteractor.log(schema)
    }

    override fun logAutoAttemptLoginConfirmClick(entryDomain: String?) {
        // Entry domain is the only value and may be null.
        val schema = AutoAttemptLoginConfirmClick.Builder(entryDomain).build()
        logInteractor.log(schema)
    }

    override fun logAutoAttemptLoginAttemptProcessing(entryDomain: String?) {
        val schema = AutoAttemptLoginAttemptProcessing.Builder(entryDomain).build()
        logInteractor.log(schema)
    }

    override fun logAutoAttemptLoginAccountRegisterImpression(
        loginType: String?,
        sourceType: String?,
        registeredMemberSrl: String?
    ) {
        // Null login type and source type both default to "easy_login"; the registered member
        // serial is passed through as given.
        val schema = AutoAttemptLoginAccountRegisterImpression.Builder()
            .setLoginType(loginType ?: "easy_login")
            .setSourceType(sourceType ?: "easy_login")
            .setRegisteredMemberSrl(registeredMemberSrl)
            .build()
        logInteractor.log(schema)
    }

    override fun logAutoAttemptLoginFailureNoticePopupClick(
        domain: String?,
        pageName: String?,
        targetAccount: String?,
        errorCase: String?,
        errorCodeString: String?,
        clickArea: String?
    ) {
        // Fixed event string; target account, error case, error code and click area are optional
        // setters, so any of them may be null.
        val schema = AutoAttemptLoginFailureNoticeClick.Builder(
            domain,
            pageName,
            "auto_attempt_login_failure_notice_popup_click"
        )
            .setTargetAccount(targetAccount)
            .setErrorCase(errorCase)
            .setErrorCodeString(errorCodeString)
            .setClickArea(clickArea)
            .build()
        logInteractor.log(schema)
    }

    override fun logAutoAttemptLoginFailureNoticePopupImpression(
        domain: String?,
        pageName: String?,
        targetAccount: String?,
        errorCase: String?,
        errorCodeString: String?
    ) {
        // Same fields as the failure-notice click except the click area.
        val schema = AutoAttemptLoginFailureNoticeImpression.Builder(
            domain,
            pageName,
            "auto_attempt_login_failure_notice_popup_impression"
        )
            .setTargetAccount(targetAccount)
            .setErrorCase(errorCase)
            .setErrorCodeString(errorCodeString)
            .build()
        logInteractor.log(schema)
    }

    override fun logAutoAttemptLoginInfoPopupShown() {
        // These three info-popup events carry no values beyond what their builders supply.
        val schema = MemberLoginAutoAttemptLoginInfoPopup.Builder().build()
        logInteractor.log(schema)
    }

    override fun logAutoAttemptLoginInfoClick() {
        val schema = MemberLoginAutoAttemptLoginInfoClick.Builder().build()
        logInteractor.log(schema)
    }

    override fun logAutoAttemptLoginInfoConfirmClick() {
        val schema = MemberLoginAutoAttemptLoginInfoConfirmClick.Builder().build()
        logInteractor.log(schema)
    }

    override fun logAutoAttemptLoginCheckboxClick(registerAutoLogin: Boolean?) {
        // The checkbox state is passed through as given, including null.
        val schema = MemberLoginAutoAttemptLoginCheckboxClick.Builder()
            .setRegisterAutoLogin(registerAutoLogin)
            .build()
        logInteractor.log(schema)
    }

    override fun logAutoAttemptLoginProgressNudgeCancelClick(
        entryDomain: String?,
        closeArea: AutoAttemptLoginProgressNudgeCancelClick.CloseArea?
    ) {
        // Domain, page and event name are fixed; the entry domain and close area are optional
        // setters.
        val schema = AutoAttemptLoginProgressNudgeCancelClick.Builder(
            "member", "login", "auto_attempt_login_progress_nudge_cancel_click"
        )
            .setEntryDomain(entryDomain)
            .setCloseArea(closeArea)
            .build()
        logInteractor.log(schema)
    }

    override fun logAutoAttemptLoginProgressNudgeLoginClick(entryDomain: String?) {
        // Here the entry domain is a constructor argument rather than a setter as in the nudge
        // impression and cancel click.
        val schema = AutoAttemptLoginProgressNudgeLoginClick.Builder(entryDomain)
            .build()
        logInteractor.log(schema)
    }

    override fun logAutoAttemptLoginProgressNudgeImpression(entryDomain: String?) {
        // Same fixed domain, page and event pattern as the cancel click, with entry domain as an
        // optional setter.
        val schema = AutoAttemptLoginProgressNudgeImpression.Builder(
            "member", "login", "auto_attempt_login_progress_nudge_impression"
        )
            .setEntryDomain(entryDomain)
            .build()
        logInteractor.log(schema)
    }

    override fun logAutoAttemptLoginSuccessNudgeImpression(entryDomain: String?) {
        // Only domain and page are fixed; the entry domain may be null.
        val schema = AutoLoginSuccessNudgeImpression.Builder("member", "login")
            .setEntryDomain(entryDomain)
            .build()
        logInteractor.log(schema)
    }

    override fun trackEasyLoginDelete(
        memberSrl: String?,
        from: String?,
        contents: String?,
        source: String?
    ) {
        // The group is a fixed non-empty string, so the valueOf branch is taken; if the enum has
        // no constant of that exact name, valueOf throws IllegalArgumentException, which is caught
        // and turned into a null group instead of failing the log call.
        val abGroupValue: String = "C"
        // The QA-pack field is the cached flag from easyLoginEnabled; the member serial, origin,
        // contents and source pass through unchanged.
        val schema = TrackEasyLoginDeleteAction.Builder(
            if (abGroupValue.isEmpty()) null else try {
                TrackEasyLoginDeleteAction.AbGroup.valueOf(abGroupValue)
            } catch (e: IllegalArgumentException) {
                null
            }
        )
            .setMemberSrl(memberSrl)
            .setFrom(from)
            .setContents(contents)
            .setFromQaPack(easyLoginEnabled.value)
            .setSource(source)
            .build()
        logInteractor.log(schema)
    }

    override fun trackEasyLoginLogin(
        memberSrl: String?,
        from: String?,
        contents: String?,
        triggeredByAutoLogin: Boolean,
        pair: Pair<String, Any?>?
    ) {
        val abGroupValue: String = "C"
        // Same group resolution as the delete event, with the auto-login trigger as a required
        // second constructor argument.
        var builder = TrackEasyLoginLoginAction.Builder(
            if (abGroupValue.isEmpty()) null else try {
                TrackEasyLoginLoginAction.AbGroup.valueOf(abGroupValue)
            } catch (e: IllegalArgumentException) {
                null
            },
            triggeredByAutoLogin
        )
        // The builder is kept in a var so the optional extra below can be added to the same chain
        // before build.
        builder = builder
            .setContents(contents)
            .setFrom(from)
            .setMemberSrl(memberSrl)
            .setFromQAPack(easyLoginEnabled.value)
        // A null pair adds nothing; otherwise exactly one extra is put, whose value may itself be
        // null.
        if (pair != null) builder = builder.putExtra(pair.first, pair.second)
        logInteractor.log(builder.build())
    }

    override fun trackEasyLoginRegister(
        memberSrl: String?,
        from: String?,
        contents: String?,
        pair: Pair<String, Any?>?
    ) {
        val abGroupValue: String = "C"
        // Same group resolution as the other track events; no auto-login argument here.
        var builder = TrackEasyLoginRegisterAction.Builder(
            if (abGroupValue.isEmpty()) null else try {
                TrackEasyLoginRegisterAction.AbGroup.valueOf(abGroupValue)
            } catch (e: IllegalArgumentException) {
                null
            }
        )
        // Reassigned for the same reason as in trackEasyLoginLogin: the conditional extra must be
        // applied before build.
        builder = builder
            .setContents(contents)
            .setFrom(from)
            .setMemberSrl(memberSrl)
            .setFromQAPack(easyLoginEnabled.value)
        // As in trackEasyLoginLogin, at most one extra key is added per call.
        if (pair != null) builder = builder.putExtra(pair.first, pair.second)
        logInteractor.log(builder.build())
    }
}
