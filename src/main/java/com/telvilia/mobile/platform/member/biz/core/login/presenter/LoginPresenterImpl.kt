/*
 * Drives the login screen by turning user actions and interactor results into LoginView calls and
 * log events. createModel seeds a LoginModel from the launch intent data and cached member
 * settings. bindView then pushes that state into the view through updateView. Email/password and
 * phone logins go to LoginInteractor with this presenter as the callback, and corporate sign-up
 * goes to CorporateSignUpInteractor the same way; their on* callbacks close the progress dialog,
 * route the view and log. A shared clickInProgress flag blocks repeated taps, and Rx subscriptions
 * live in one CompositeDisposable that cancel() clears.
 */
package com.telvilia.mobile.platform.member.biz.core.login.presenter

import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.platform.member.biz.core.login.data.CountryInfoRepository
import com.telvilia.mobile.platform.member.biz.core.login.domain.LoginLandingRepository
import com.telvilia.mobile.platform.member.biz.core.login.dto.CorporateSignUpVO
import com.telvilia.mobile.platform.member.biz.core.login.dto.PhoneNumberLoginRequestVO
import com.telvilia.mobile.platform.member.biz.core.login.logger.LoginLogger
import com.telvilia.mobile.platform.member.biz.core.login.model.LoginIntentData
import com.telvilia.mobile.platform.member.biz.core.login.model.LoginModel
import com.telvilia.mobile.platform.member.biz.core.login.network.interactor.CorporateSignUpInteractor
import com.telvilia.mobile.platform.member.biz.core.login.network.interactor.LoginInteractor
import com.telvilia.mobile.platform.member.biz.core.login.view.LoginView
import com.telvilia.mobile.platform.member.biz.core.login.view.MemberWebviewTitle
import com.telvilia.mobile.platform.member.cache.MemberInfoCacheInternal
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.dto.CountryInfo
import com.telvilia.mobile.platform.member.dto.EasyLoginStyle
import com.telvilia.mobile.platform.member.dto.LoginRequestParam
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor
import com.telvilia.mobile.platform.member.log.available.MemberAvailabilityLogger
import com.telvilia.mobile.platform.member.network.NetworkConstants
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider
import com.telvilia.mobile.platform.member.schema.core.CspUnavailableEvent
import com.telvilia.mobile.platform.member.schema.core.MemberLoginFailImpressionForErrorCode
import com.telvilia.mobile.platform.member.schema.core.MemberLoginMethodClick
import com.telvilia.mobile.platform.member.service.impl.core.UrlProvider
import com.telvilia.mobile.platform.member.service.impl.core.UrlProviderImpl
import com.telvilia.mobile.platform.member.util.LoginStatusSubject
import com.telvilia.mobile.platform.member.util.LoginStatusSubjectImpl
import com.telvilia.mobile.platform.member.util.MemberLoginHelperInternal
import com.telvilia.mobile.security.Diagnostic

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Most collaborators default to process-wide instances obtained from Member, so a caller has to
 * supply only the interactors, the logger, the diagnostic, the two repositories and the
 * schedulers. The presenter passes itself as the callback to both interactors, so their results
 * arrive on the override methods below.
 */
internal class LoginPresenterImpl constructor(
    private var loginIntentData: LoginIntentData? = null,
    private var loginInteractor: LoginInteractor,
    private var corporateSignUpInteractor: CorporateSignUpInteractor,
    private var loginLogger: LoginLogger,
    private val diagnostic: Diagnostic?,
    private val logInteractor: ILogInteractor? = Member.logInteractor,
    private val memberLoginHelper: MemberLoginHelperInternal = Member.getMemberLoginHelperInternal(),
    private val memberInfoCache: MemberInfoCacheInternal = Member.getMemberInfoCacheInternal(),
    private val urlProvider: UrlProvider = Member.getUrlProvider(UrlProviderImpl.getFactory()),
    private val loginStatusSubject: LoginStatusSubject = LoginStatusSubjectImpl.instance,
    private val countryInfoRepository: CountryInfoRepository,
    private val loginLandingRepository: LoginLandingRepository,
    private val schedulersProvider: SchedulersProvider,
    private val localeBehaviorProvider: LocaleBehaviorProvider? = Member.i18n?.localeBehaviorProvider
) : LoginPresenterBase() {
    /**
     * Tap guard shared by joinClicked, loginClicked, onFindIdPasswordClicked, onOtpLoginClicked
     * and phoneLoginClicked, which each return early while it is true. Only setDoubleClick writes
     * it back to false, which the failure, locked, pending, restriction and two-factor callbacks
     * call. onLoginSuccess and onAccountDormant leave it set.
     */
    private var clickInProgress: Boolean = false
    /**
     * Holds the landing-banner and country-list subscriptions. CompositeDisposable.clear() in
     * cancel() disposes them but keeps the container usable, so later subscriptions can still be
     * added.
     */
    private val disposables = CompositeDisposable()
    /**
     * Checks run in a fixed order, and only the first failure shows an error. For example, email
     * "abc" with an empty password shows the empty-password error, not the invalid-email one. It
     * returns true only when all three checks pass.
     */
    private fun validateEmail() = when {
        model().email.isNullOrEmpty() -> {
            showEmptyEmailError()
            false
        }
        model().password.isNullOrEmpty() -> {
            showEmptyPasswordError()
            false
        }
        // The email is already known to be non-empty here, so this only requires an "@" somewhere
        // in it; "a@" passes.
        model().email?.contains("@") == false -> {
            showInvalidEmailError()
            false
        }
        else -> true
    }

    /**
     * Besides validating, the nested isValidPhoneNumber call writes the dash-stripped number back
     * into the model. That stripped value is what phoneLoginClicked then sends.
     */
    private fun validatePhoneNumber(): Boolean {
        return if (model().phoneNumber.isNullOrEmpty()) {
            view().showEmptyPhoneNumberInputError()
            false
        } else {
            if (!isValidPhoneNumber(model().phoneNumber)) {
                view().showWrongPhoneNumberInputError()
                false
            } else {
                true
            }
        }
    }

    /**
     * The response is stored locally before routing. A lock URL takes priority: the view opens it
     * and the screen finishes. Otherwise a non-empty message is shown, and when both are empty the
     * screen only loses its progress dialog.
     */
    private fun handleLockedAccount(
        vo: MemberLoginVO,
        message: String?
    ) {
        memberLoginHelper.setLoginInfoToLocal(vo, null, null)
        if (!vo.url.isNullOrEmpty()) {
            view().handleLockAccount(vo.url)
            view().finish()
        } else if (!message.isNullOrEmpty()) {
            view().showLoginFailed(message)
        }
    }

    /**
     * Same storage and priority as the locked case, but the URL goes to handleScheme instead of
     * handleLockAccount.
     */
    private fun handlePendingAccount(
        vo: MemberLoginVO,
        message: String?
    ) {
        memberLoginHelper.setLoginInfoToLocal(vo, null, null)
        when {
            !vo.url.isNullOrEmpty() -> {
                view().handleScheme(vo.url)
                view().finish()
            }
            !message.isNullOrEmpty() -> {
                view().showLoginFailed(message)
            }
        }
    }

    /**
     * Needs the welcome flag from either the server response or the intent. If the intent fixed an
     * account type, the response must also match it. Example: intent type A with response type B
     * gives false even when both flags are true. With no intent type, any response type is
     * accepted.
     */
    private fun shouldShowWelcomeView(
        vo: MemberLoginVO?
    ): Boolean {
        return if (vo == null) {
            false
        } else (vo.isShowWelcomeView || model().isShowWelcomeView) &&
                (model().accountType == null || vo.accountType == model().accountType)
    }

    /**
     * Has a side effect: it replaces model().phoneNumber with the input minus dashes, so
     * "010-1234-5678" is stored as "01012345678".
     */
    private fun isValidPhoneNumber(
        s: String?
    ): Boolean {
        val phone = s?.replace("-", "").orEmpty()
        model().phoneNumber = phone

        // Character.isDigit also accepts non-ASCII decimal digits, not only 0 to 9.
        val isNumber = phone.all { Character.isDigit(it) }

        // In international mode, any selected country other than "KR" (or no selected country,
        // since null != "KR") only requires digits of any length. Otherwise exactly 11 digits are
        // required. For example, "01012345678" passes and "0101234567" fails.
        return if (Member.loginWithInternational() && model().currentCountryInfo?.countryCode != "KR") {
            isNumber
        } else {
            isNumber && phone.length == 11
        }
    }

    private fun showEmptyEmailError() {
        view().showEmptyEmailInputError()
    }

    private fun showEmptyPasswordError() {
        view().showEmptyPasswordInputError()
    }

    private fun showInvalidEmailError() {
        view().showInvalidEmailInputError()
    }

    private fun updateAdultLayout() {
        if (model().isShowAdult) {
            view().showAdultLayout()
        } else {
            view().hideAdultLayout()
        }
    }

    private fun updateAutoLoginLayout() {
        if (model().isShowAutoLogin) {
            view().showAutoLoginLayout()
        } else {
            view().hideAutoLoginLayout()
        }
        // Reflects the model's auto-login choice in the checkbox every time the view is refreshed.
        when (model().isAutoLogin) {
            true -> view().setAutologinChecked()
            false -> view().setAutologinUnchecked()
        }
    }

    /**
     * There is no subscribeOn here, so the work runs on whatever thread the repository uses; only
     * delivery is moved to the UI scheduler. Errors are swallowed, and a null positionedBanner
     * shows nothing. Each call adds a new subscription.
     */
    private fun subscribeLandingBanner() {
        val disposable = loginLandingRepository.get()
            .observeOn(schedulersProvider.ui())
            .subscribe(
                { dto ->
                    dto.positionedBanner?.let { view().showCcmBanner(it) }
                },
                { }
            )
        // Tracked so that cancel() stops delivery to a view that is going away.
        disposables.add(disposable)
    }

    private fun updateJoinLayout() {
        if (model().isShowSignUp) {
            view().showJoinLayout()
        } else {
            view().hideJoinLayout()
        }
    }

    /**
     * Only ever hides the icon. When the cache flag is set, the icon keeps whatever state the view
     * already has.
     */
    private fun updateNewIcon() {
        if (!memberInfoCache.isNewIconVisible) {
            view().hideNewIcon()
        }
    }

    private fun updatePasswordVisibility() {
        if (model().isShowPassword) {
            view().showPassword()
        } else {
            view().hidePassword()
        }
    }

    private fun updatePhoneNumberText() {
        view().setPhoneNumberText(model().phoneNumber)
    }

    private fun updateSignOutMessage() {
        if (model().signOutMessage.isNullOrEmpty()) {
            view().hideSignOutMessage()
        } else {
            view().showSignOutMessage(model().signOutMessage)
        }
    }

    private fun updateSubTitle() {
        view().showSubTitle(model().subTitle)
    }

    private fun updateEmailText() {
        view().setEmailText(model().email)
    }

    /**
     * Goes to the join page like joinClicked, but without the tap guard or a log event.
     */
    override fun acceptSubscribe() {
        view().goToMemberJoinPage()
    }

    /**
     * Writes both the model and the persistent cache, so the next createModel starts from this
     * choice. Callers pass shouldLog false to change the state without a log event.
     */
    override fun autoLoginCheckedChanged(
        isChecked: Boolean,
        shouldLog: Boolean
    ) {
        model().isAutoLogin = isChecked
        memberInfoCache.setCoupangAutoLogin(isChecked)
        if (shouldLog) {
            loginLogger.logToggleAutoLoginCheckboxClicked(isChecked)
        }
    }

    override fun cancel() {
        disposables.clear()
    }

    override fun clearEmailTextClicked() {
        view().clearEmailText()
    }

    override fun clearPhoneTextClicked() {
        view().clearPhoneText()
    }

    /**
     * A null text is stored as an empty string, which also hides the clear button.
     */
    override fun emailTextChanged(
        text: CharSequence?
    ) {
        model().email = text?.toString() ?: ""
        updateClearEmailButtonVisibility()
    }

    override fun getCurrentCountry(): CountryInfo? {
        return model().currentCountryInfo
    }

    /**
     * Calls super first so the base class holds the view before updateView pushes state into it.
     * The verify type is "PASSWORD" only for keyMethod "email"; "phone", any other value and a
     * null intent all map to "OTP".
     */
    override fun bindView(view: LoginView) {
        super.bindView(view)
        val verifyType = when (loginIntentData?.keyMethod) {
            "email" -> "PASSWORD"
            "phone" -> "OTP"
            else -> "OTP"
        }
        loginLogger.logLoginView(loginIntentData?.sourceType, model().loginVisitKey, verifyType,
            loginIntentData?.let { it.resolveAccountSwitch() })
        updateView()
    }

    /**
     * The email prefills from a non-empty intent userId, falling back to the ID stored by
     * memberLoginHelper. The password always starts empty.
     */
    override fun createModel(): LoginModel {
        val email = loginIntentData?.takeIf { !it.userId.isNullOrEmpty() }?.userId
            ?: memberLoginHelper.getUserID()

        val signOutMessage = loginIntentData?.signOutMessage
        val subTitle = loginIntentData?.subTitle
        // The "!= false" form makes the auto-login and sign-up options default to shown when the
        // intent or its flag is null. The "== true" form makes welcome and adult default to off.
        val isShowAutoLogin = loginIntentData?.isShowAutoLogin != false
        val isShowSignUp = loginIntentData?.isShowSignUp != false
        val isShowWelcomeView = loginIntentData?.isShowWelcomeView == true
        val accountType = loginIntentData?.let { AccountType.valueOrNullOf(it.accountType) }
        val isShowAdult = loginIntentData?.isAdult == true
        val phoneNumber = loginIntentData?.phoneNumber

        return LoginModel().apply {
            this.email = email
            this.password = ""
            this.phoneNumber = phoneNumber
            // Auto-login is on only if the cached preference is on and the option is shown; a
            // cached true with a hidden option gives false.
            this.isAutoLogin = memberInfoCache.isCoupangAutoLogin && isShowAutoLogin
            this.isShowAdult = isShowAdult
            this.hasPasswordVisibilityChanged = false
            this.isShowPassword = false
            this.signOutMessage = signOutMessage
            this.subTitle = subTitle
            this.isShowAutoLogin = isShowAutoLogin
            this.isShowSignUp = isShowSignUp
            this.isShowWelcomeView = isShowWelcomeView
            // Assigned only when valueOrNullOf recognises the intent value, leaving LoginModel's
            // own default otherwise.
            accountType?.let { this.accountType = it }
        }
    }

    /**
     * Sets the guard and never clears it here, so further taps stay ignored until
     * setDoubleClick(false) is called.
     */
    override fun joinClicked() {
        if (clickInProgress) {
            return
        }

        clickInProgress = true
        loginLogger.logJoinClicked(model().loginVisitKey)
        view().goToMemberJoinPage()
    }

    /**
     * Loads on the io scheduler and delivers on ui. If the list contains "KR", that entry becomes
     * the current country, replacing any earlier selection, before the popup is bound with the
     * full list. Load errors are ignored. displayLanguage may be null when no locale provider is
     * present.
     */
    override fun loadCountryInfo(mappingFileName: String) {
        val displayLanguage = localeBehaviorProvider?.localeBehavior?.coupangLanguage?.languageTag
        val disposable = countryInfoRepository.getCountryInfo(mappingFileName, displayLanguage)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(
                { countryList ->
                    val currentCountry = countryList.firstOrNull { it.countryCode == "KR" }
                    currentCountry?.let {
                        saveCurrentCountry(it)
                    }
                    view().bindCountryCodePopup(countryList)
                },
                { }
            )
        disposables.add(disposable)
    }

    override fun logOtpLoginImpression() {
        loginLogger.logOtpLoginImpression()
    }

    /**
     * Validation runs before the guard, so field errors still appear while a request is in flight.
     * The progress dialog is shown before the request, and every result callback below hides it
     * again.
     */
    override fun loginClicked(isOpenByBioMetricLogin: Boolean) {
        if (!validateEmail() || clickInProgress) {
            return
        }

        clickInProgress = true
        loginLogger.logLoginClicked(
            isOpenByBioMetricLogin,
            model().loginVisitKey,
            loginIntentData?.resolveAccountSwitch()
        )

        val loginRequestParam = LoginRequestParam().apply {
            id = model().email
            pwd = model().password
            setAutoLogin(model().isAutoLogin)
            clientLanguage = localeBehaviorProvider?.localeBehavior?.coupangLanguage?.languageTag
            uuid = Member.userUuid
        }
        view().isDisplayDialog(true)
        loginInteractor.login(loginRequestParam, this)
    }

    override fun loginMethodClicked(method: MemberLoginMethodClick.LoginBy) {
        loginLogger.logLoginMethodClicked(method, model().loginVisitKey)
    }

    /**
     * Passes an empty token when vo is null, along with the current auto-login choice.
     */
    override fun onAccountDormant(
        vo: MemberLoginVO?,
        message: String?
    ) {
        view().moveToReactivateDormant(vo?.reactivateToken ?: "", model().isAutoLogin)
        view().isDisplayDialog(false)
    }

    /**
     * A null response falls back to the locked-user popup with the server message.
     */
    override fun onAccountStatusLocked(
        vo: MemberLoginVO?,
        message: String?
    ) {
        setDoubleClick(false)
        view().isDisplayDialog(false)
        vo?.let {
            handleLockedAccount(it, message)
        } ?: view().showLockedUserPopup(message)
    }

    /**
     * Unlike the locked case, a null response shows nothing beyond closing the dialog.
     */
    override fun onAccountStatusPending(
        vo: MemberLoginVO?,
        message: String?
    ) {
        setDoubleClick(false)
        view().isDisplayDialog(false)
        vo?.let {
            handlePendingAccount(it, message)
        }
    }

    /**
     * accessType is the intent's sourceType, or "login" when that is null or empty. The interactor
     * answers through onCorporateSignUpSchemeSuccess or onCorporateSignUpSchemeFail.
     */
    override fun onBizSignUpClick() {
        val accessType = loginIntentData?.sourceType.takeUnless { it.isNullOrEmpty() } ?: "login"
        corporateSignUpInteractor.requestCorporateSignUpScheme(urlProvider.requestCorporateSignUpUrl, accessType, this)

    }

    /**
     * A failed scheme request falls back to the view's own biz sign-up screen.
     */
    override fun onCorporateSignUpSchemeFail() {
        view().moveToBizSignUp()
    }

    /**
     * A response without a scheme does nothing.
     */
    override fun onCorporateSignUpSchemeSuccess(response: CorporateSignUpVO) {
        response.corporateSignUpScheme?.let {
            view().handleScheme(it)
        }
    }

    override fun onCountryPrefixClick() {
        loginLogger.logCountryCodeClick()
        loginLogger.logCountryCodeFinderImpression()
    }

    override fun onCountySelected(countryInfo: CountryInfo) {
        saveCurrentCountry(countryInfo)
        loginLogger.logCountryCodeFinderClick(countryInfo.code.toString())
    }

    /**
     * Uses a fixed error description, because this path carries no server message.
     */
    override fun onDataFailed() {
        setDoubleClick(false)
        view().isDisplayDialog(false)
        view().showDataFailed()
        MemberAvailabilityLogger.logUnavailableEvent(
            eventType = CspUnavailableEvent.EventType.ACTIONABLE,
            pageName = "login",
            eventName = "loginDataFailed",
            errorDescription = "message is null",
            errorName = "apiError"
        )
    }

    /**
     * Only logs, with the error code mapped to its constant name. It changes no view state and
     * leaves clickInProgress as it is.
     */
    override fun onEmailLoginFailedWithErrorCode(
        errorCode: String?,
        message: String?
    ) {
        val errorCodeConstant = NetworkConstants.INSTANCE.toConstantName(errorCode)
        loginLogger.logLoginFailedWithErrorCode(
            MemberLoginFailImpressionForErrorCode.LoginBy.PASSWORD,
            model().isAutoLogin,
            message,
            errorCodeConstant,
            model().loginVisitKey
        )
    }

    /**
     * Not guarded by clickInProgress, unlike onFindIdPasswordClicked.
     */
    override fun onFindIdClicked() {
        view().moveToWebViewPageByUrl(urlProvider.findEmailUrl, MemberWebviewTitle.FIND_ID)
        loginLogger.logClickFindIdPw(CLICK_FIND_ID)
    }

    override fun onFindIdPasswordClicked(loginBy: String) {
        if (clickInProgress) {
            return
        }

        clickInProgress = true
        loginLogger.logClickFindIdPw(
            loginBy,
            model().isAutoLogin,
            model().loginVisitKey,
            loginIntentData?.resolveAccountSwitch()
        )
        view().moveToWebViewPageByUrl(urlProvider.findEmailPasswordUrl, MemberWebviewTitle.FIND_ID_PW)
    }

    override fun onFindPwClicked() {
        view().moveToWebViewPageByUrl(urlProvider.findPasswordUrl, MemberWebviewTitle.FIND_PW)
        loginLogger.logClickFindIdPw(CLICK_FIND_PW)
    }

    /**
     * Resets the guard and dialog first, so the user can retry right away. Then it shows and logs
     * the message and reports an unavailability event that includes the message text.
     */
    override fun onLoginFailed(message: String?) {
        setDoubleClick(false)
        view().isDisplayDialog(false)

        view().showLoginFailed(message)
        loginLogger.logLoginFailed(model().isAutoLogin, message, model().loginVisitKey, loginIntentData?.resolveAccountSwitch())
        MemberAvailabilityLogger.logUnavailableEvent(
            eventType = CspUnavailableEvent.EventType.ACTIONABLE,
            pageName = "login",
            eventName = "loginRequestFailed",
            errorDescription = "message is $message",
            errorName = "apiError"
        )
    }

    /**
     * Stores the login info, runs Member's token step, clears the password field and logs, in that
     * order, before routing to either the welcome view or plain success. notifyLogin runs last,
     * after the view has been routed.
     */
    override fun onLoginSuccess(vo: MemberLoginVO?) {
        view().isDisplayDialog(false)
        memberLoginHelper.setLoginInfoToLocal(vo, null, null)
        Member.processGenerateTokenStep()

        view().clearPasswordText()
        loginLogger.logLoginSucceeded(model().isAutoLogin, model().loginVisitKey, loginIntentData?.resolveAccountSwitch())

        if (shouldShowWelcomeView(vo)) {
            // The intent's account type wins over the server's. For example, intent null with
            // response type B shows B.
            val accountType = when {
                model().accountType != null -> model().accountType
                vo != null -> vo.accountType
                else -> null
            }
            view().showWelcomeView(accountType)
        } else {
            view().loginSuccess()
        }

        loginStatusSubject.notifyLogin()
    }

    /**
     * Opens the OTP page with no member id or phone number. The country code becomes a string, ""
     * when no country is selected, and the flag defaults to "".
     */
    override fun onOtpLoginClicked(url: String?) {
        if (clickInProgress) {
            return
        }

        clickInProgress = true
        loginLogger.logOtpLoginClicked(model().loginVisitKey)
        if (url != null) {
            view().goToOtpLoginWebPage(
                url,
                null,
                null,
                model().loginVisitKey,
                (model().currentCountryInfo?.code ?: "").toString(),
                model().currentCountryInfo?.flag ?: ""
            )
        }
    }

    /**
     * Mirrors onEmailLoginFailedWithErrorCode but tags the event as OTP.
     */
    override fun onOtpLoginFailedWithErrorCode(
        errorCode: String?,
        message: String?
    ) {
        val errorCodeConstant = NetworkConstants.INSTANCE.toConstantName(errorCode)
        loginLogger.logLoginFailedWithErrorCode(
            MemberLoginFailImpressionForErrorCode.LoginBy.OTP,
            model().isAutoLogin,
            message,
            errorCodeConstant,
            model().loginVisitKey
        )
    }

    override fun onPhoneLoginFailed(message: String?) {
        setDoubleClick(false)
        view().isDisplayDialog(false)

        view().showPhoneNumberInputError(message)
        loginLogger.logLoginFailed(model().isAutoLogin,
            message,
            model().loginVisitKey,
            loginIntentData?.resolveAccountSwitch())
    }

    /**
     * Forwards the server's URL and id together with the dash-stripped number from the model.
     * Nothing happens when vo or its url is null.
     */
    override fun onPhoneLoginSuccess(vo: MemberLoginVO?) {
        view().isDisplayDialog(false)
        vo?.url?.let { otpLoginUrl ->
            view().goToOtpLoginWebPage(
                otpLoginUrl,
                vo.id,
                model().phoneNumber,
                model().loginVisitKey,
                (model().currentCountryInfo?.code ?: "").toString(),
                model().currentCountryInfo?.flag ?: ""
            )
        }
    }

    /**
     * Identical routing to onPhoneLoginSuccess for responses that arrive on this callback.
     */
    override fun onPhonePasswordLogin(vo: MemberLoginVO?) {
        view().isDisplayDialog(false)
        vo?.url?.let { url ->
            view().goToOtpLoginWebPage(
                url,
                vo.id,
                model().phoneNumber,
                model().loginVisitKey,
                (model().currentCountryInfo?.code ?: "").toString(),
                model().currentCountryInfo?.flag ?: ""
            )
        }
    }

    override fun onShowPhoneNumberInputError(message: String?) {
        loginLogger.logPhoneVerificationErrorImpression(message)
    }

    override fun onSubscribeUser(message: String?) {
        setDoubleClick(false)
        view().isDisplayDialog(false)

        view().showSubscribeUserDialog(message)
    }

    override fun onTwoFactorAuthRequired(vo: MemberLoginVO?) {
        setDoubleClick(false)
        view().isDisplayDialog(false)
        view().clearPasswordText()
        vo?.let { view().goToTwoFactorWebPage("", it.url) }
    }

    /**
     * The pincode-limit log event fires even when vo is null and no error is shown.
     */
    override fun onUsageRestricted(
        message: String?,
        vo: MemberLoginVO?
    ) {
        setDoubleClick(false)
        view().isDisplayDialog(false)
        view().clearPasswordText()
        vo?.let { vo ->
            view().showUsageRestrictionError(message, vo.url)
        }
        loginLogger.logPincodeLimitRetry()
    }

    override fun onWrongPassword10Times(message: String?) {
        setDoubleClick(false)
        view().isDisplayDialog(false)
        view().showWrongPassword10Times(message)
        loginLogger.logWrongPassword10Times(model().isAutoLogin, message, model().loginVisitKey, loginIntentData?.resolveAccountSwitch())
    }

    /**
     * Treated exactly like an ordinary failure; vo is ignored.
     */
    override fun onWrongPasswordEnableOtpLogin(
        vo: MemberLoginVO?,
        message: String?
    ) {
        onLoginFailed(message)
    }

    override fun passwordTextChanged(text: CharSequence?) {
        model().password = text?.toString() ?: ""
    }

    /**
     * By this point validation has stripped dashes from the stored number. The language falls back
     * to "" here, whereas the email login passes a null language through.
     */
    override fun phoneLoginClicked() {
        if (!validatePhoneNumber() || clickInProgress) {
            return
        }

        clickInProgress = true
        view().isDisplayDialog(true)

        val phone = model().phoneNumber.orEmpty()
        val country = (model().currentCountryInfo?.code ?: "").toString()
        val clientLanguage = localeBehaviorProvider?.localeBehavior?.coupangLanguage?.languageTag ?: ""
        loginInteractor.phoneNumberLogin(
            PhoneNumberLoginRequestVO(
                phoneNumber = phone, countryCallingCode = country, clientLanguage = clientLanguage
            ), this
        )

        // International mode logs the code with a plus sign, so a code of 1 gives "+1", and no
        // country gives "". Otherwise the bare code is logged.
        if (Member.loginWithInternational()) {
            val phoneForLogging = model().currentCountryInfo?.code?.let {
                "+$it"
            }
            loginLogger.logPhoneLoginClicked(model().loginVisitKey, phoneForLogging ?: "")
        } else {
            loginLogger.logPhoneLoginClicked(model().loginVisitKey, (model().currentCountryInfo?.code ?: "").toString())
        }
    }

    /**
     * Stores the raw text, dashes included, until validation strips them. International mode
     * toggles the country container and lets the view decide the clear button. Domestic mode
     * toggles the clear button directly.
     */
    override fun phoneNumberTextChanged(text: CharSequence?) {
        if (Member.loginWithInternational()) {
            view().updatePhoneClearButtonVisibility(null, text)
            if (text?.isNotEmpty() == true) {
                model().phoneNumber = text.toString()
                view().showPhoneCountriesContainer()
            } else {
                model().phoneNumber = ""
                view().hidePhoneCountriesContainer()
            }
        } else {
            if (text?.isNotEmpty() == true) {
                model().phoneNumber = text.toString()
                view().showPhoneClearButton()
            } else {
                model().phoneNumber = ""
                view().hidePhoneClearButton()
            }
        }
    }

    override fun pincodeFaqClicked() {
        loginLogger.logPincodeFaqClick()
    }

    override fun refuseSubscribe() {
        view().finish()
    }

    /**
     * Unchecks the previous CountryInfo before checking the new one, so the objects passed through
     * here have at most one checked at a time. Reselecting the same object ends with it checked.
     */
    override fun saveCurrentCountry(currentCountryInfo: CountryInfo) {
        model().currentCountryInfo?.isChecked = false
        model().currentCountryInfo = currentCountryInfo
        model().currentCountryInfo?.isChecked = true
        view().setCountryText(currentCountryInfo)
    }

    override fun setDoubleClick(clicked: Boolean) {
        clickInProgress = clicked
    }

    /**
     * Lets the view trigger the empty-password hint without running the full validateEmail chain.
     */
    override fun showEmptyPasswordInputErrorIfNeeded() {
        if (model().password.isNullOrEmpty()) {
            showEmptyPasswordError()
        }
    }

    /**
     * hasPasswordVisibilityChanged is set on the first toggle and is never reset by this class.
     */
    override fun togglePasswordClicked() {
        model().isShowPassword = !model().isShowPassword
        model().hasPasswordVisibilityChanged = true
        loginLogger.logTogglePasswordVisibilityClicked(model().isShowPassword)
        updatePasswordVisibility()
    }

    override fun updateClearEmailButtonVisibility() {
        if (model().email.isNullOrEmpty()) {
            view().hideEmailClearButton()
        } else {
            view().showEmailClearButton()
        }
    }

    /**
     * Replays the whole model into the view. The banner subscription is started only when Member
     * allows it, and a new one is added on every call.
     */
    protected fun updateView() {
        updateAutoLoginLayout()
        updatePasswordVisibility()
        updateEmailText()
        updatePhoneNumberText()
        updateAdultLayout()
        updateSignOutMessage()
        updateSubTitle()
        updateJoinLayout()
        updateNewIcon()
        if(Member.shouldShowCcmBanner()) {
            subscribeLandingBanner()
        }
    }

    companion object {
        /**
         * Passed as the loginBy value when the separate find-ID and find-PW links are used.
         */
        const val CLICK_FIND_ID = "click_find_id"
        const val CLICK_FIND_PW = "click_find_pw"

        // Logging tag for easy-login styles that switch between accounts
        private fun LoginIntentData.resolveAccountSwitch(): String? {
            // Any other style, including a null one, yields null. The result is passed as the last
            // argument of the view, click, success, failure and find-ID/PW log calls.
            return when (easyLoginStyle) {
                EasyLoginStyle.SWITCH_NEED_CONFIRM,
                EasyLoginStyle.SWITCH_WHEN_CLICKED,
                EasyLoginStyle.SWITCH_WITH_DELETE,
                EasyLoginStyle.SINGLE_AUTO_LOGIN_V2,
                EasyLoginStyle.ONE_ACCOUNT_ADD -> "account_switch"
                else -> null
            }
        }
    }

}
