/*
 * Presents the My Coupang web view. It builds the page URL with ad, language and nudge-count query
 * parameters, and it chooses between a full reload and an in-page data refresh. It also answers
 * page bridge requests about saved accounts and device biometric status through JavaScript
 * callbacks. For logout requests that carry LogoutParams, the biometric feature flag picks the
 * route: either authentication, key registration, account save and logout, or an easy-login
 * enrollment Completable chained before the logout Completable. createModel and
 * refreshCoupangLoginState feed deviceUser's login flag and certificate into the model, and
 * hasLoginStateChanged compares model.isMember and model.certificate against deviceUser.
 */
package com.telvilia.mobile.domain.mycoupang.domain

import android.net.Uri
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.account.toUserCertificate
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.mycoupang.abtest.MyCoupangABTest
import com.telvilia.mobile.domain.mycoupang.common.url.MyCoupangWebViewUrlParamsBuilder
import com.telvilia.mobile.domain.mycoupang.data.dto.AccountSaveType
import com.telvilia.mobile.domain.mycoupang.data.dto.DeviceAccountStatus
import com.telvilia.mobile.domain.mycoupang.domain.usecase.GetGwLingoPopupCountUseCase
import com.telvilia.mobile.domain.mycoupang.model.MyCoupangArgumentDTO
import com.telvilia.mobile.domain.mycoupang.model.MyCoupangModelNew
import com.telvilia.mobile.domain.mycoupang.model.interactor.MyCoupangWebInteractor
import com.telvilia.mobile.domain.mycoupang.ui.view.MyCoupangFragmentView
import com.telvilia.mobile.domain.mycoupang.util.AdParamsUtil
import com.telvilia.mobile.domain.mycoupang.util.DeviceLanguageProvider
import com.telvilia.mobile.domain.mycoupang.util.MyCoupangSchemeUtil
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.webview.common.model.JsonParser
import com.telvilia.mobile.domain.webview.common.model.WebViewLogger
import com.telvilia.mobile.domain.webview.common.rebuild.presenter.EcommerceWebviewPresenter
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationCallback
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationStatus
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticator
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricRegistrationError
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricRegistrationUiExposure
import com.telvilia.mobile.platform.member.biometric.domain.usecase.RegisterBiometricUseCase
import com.telvilia.mobile.platform.member.biometric.domain.usecase.UpdateBiometricPopupExposureUseCase
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricLogger
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationSourceCase
import com.telvilia.mobile.platform.member.biometric.presentation.DefaultBiometricRegistrationErrorUiModelFactory
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DeleteAccountUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LogoutUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.SaveAccountUseCase.EnrollmentSource
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.RegisterEasyLoginV2UseCase
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression
import com.telvilia.mobile.platform.member.schema.LoginSaveAccountOnLogoutPopupSaveCompleteImpression
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.security.Signature

/**
 * Serves as both the EcommerceWebviewPresenter for MyCoupangFragmentView and the MemberInterface
 * handler the page calls into; view and model come from the base class.
 */
class MyCoupangFragmentNewPresenter(
    webViewTrackerLogger: WebViewLogger,
    pushBehavior: PushBehavior,
    private val network: CoupangNetwork,
    private val resourceWrapper: ResourceWrapper,
    private val myCoupangArgumentDTO: MyCoupangArgumentDTO,
    private val deviceUser: DeviceUser,
    private val myCoupangWebInteractor: MyCoupangWebInteractor,
    private val urlParamsBuilderProvider: UrlParamsBuilderProvider,
    private val jsonParser: JsonParser,
    private val memberInfoCache: MemberInfoCache,
    private val getAccountsUseCase: GetAccountsUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val biometricAuthenticator: BiometricAuthenticator,
    private val registerBiometricUseCase: RegisterBiometricUseCase,
    private val createDeviceAccountStatusUseCase: CreateDeviceAccountStatusUseCase,
    private val updateBiometricPopupExposureUseCase: UpdateBiometricPopupExposureUseCase,
    private val biometricLogger: BiometricLogger,
    private val schedulersProvider: SchedulersProvider,
    private val featureFlagMap: FeatureFlagMap,
    private val memberManager: MemberManager,
    private val localeBehaviorProvider: LocaleBehaviorProvider,
    private val deviceLanguageProvider: DeviceLanguageProvider,
    private val getGwLingoPopupCountUseCase: GetGwLingoPopupCountUseCase,
    private val registerEasyLoginV2UseCase: RegisterEasyLoginV2UseCase
) : EcommerceWebviewPresenter<MyCoupangFragmentView, MyCoupangModelNew>(
    webViewTrackerLogger,
    network,
    jsonParser,
    deviceUser,
    pushBehavior
), MemberInterface {

    // Created on first access. unbindView disposes it, and RxJava disposes anything added to a
    // disposed CompositeDisposable at once, so a device-status or registration request started
    // after unbind never reaches the view.
    private val disposables: CompositeDisposable by lazy { createDisposables() }

    // The same exposure value is passed to updatePopupExposure's request and to
    // getDeviceAccountStatus's params, so both use cases receive one key.
    private val uiExposure = BiometricRegistrationUiExposure("mycoupang_post_logout")

    private fun createDisposables(): CompositeDisposable {
        return CompositeDisposable()
    }

    // True when the model's member flag differs from the live login flag, or when a stored
    // certificate no longer matches. loadMyCoupangUrl uses this to choose a full reload over the
    // JavaScript refresh.
    private fun hasLoginStateChanged(): Boolean {
        return model.isMember != deviceUser.isCoupangLogin || hasCertificateChanged()
    }

    // A null model certificate counts as unchanged, so only a captured certificate that now
    // differs from deviceUser's triggers a reload.
    private fun hasCertificateChanged(): Boolean {
        val certificate = model.certificate
        return certificate != null && certificate != deviceUser.toUserCertificate()
    }

    // Works in stages. A null or empty baseUrl falls back to myCoupangUrl, then adParams is
    // appended when available, then the language and nudge parameters. Unless the URL is the web
    // view login page, it is then either returned as is or handed to
    // MyCoupangWebViewUrlParamsBuilder.
    private fun buildWebViewUrl(baseUrl: String?): String? {
        var url: String? = if (!baseUrl.isNullOrEmpty()) {
            baseUrl
        } else {
            network.coupangUrl.myCoupangUrl
        }

        // Any step in this block can throw, and the empty catch keeps url as it was at that
        // moment. For example, a failure while reading the device language leaves url with
        // adParams only, because finalBuilder's additions reach url only at the end of the block.
        try {
            // 광고 파라미터 추가
            val adParams = AdParamsUtil.buildAdParams(view.fragment.context)

            if (adParams != null) {
                val uri = Uri.parse(url)
                val builder = uri.buildUpon()
                builder.appendQueryParameter("adParams", adParams)
                url = builder.build().toString()
            }

            // appLanguage, systemLanguage 파라미터 추가
            val finalUri = Uri.parse(url)
            val finalBuilder = finalUri.buildUpon()

            // appLanguage: LocaleBehavior.c() 사용
            val appLanguage = localeBehaviorProvider.localeBehavior.c().languageTag
            finalBuilder.appendQueryParameter("appLanguage", appLanguage)

            // systemLanguage: DeviceLanguageProvider 사용
            val systemLanguage = deviceLanguageProvider.getDeviceLanguage()
            finalBuilder.appendQueryParameter("systemLanguage", systemLanguage)

            // 팝업 노출 횟수 파라미터 추가
            val nudgeExposeCount = getGwLingoPopupCountUseCase.invoke()
            finalBuilder.appendQueryParameter("nudgeExposeCount", nudgeExposeCount.toString())

            // languageSelectPopupShown 파라미터 추가
            val languageSelectPopupShown = localeBehaviorProvider.localeBehavior.a()
            finalBuilder.appendQueryParameter("languageSelectPopupShown", languageSelectPopupShown.toString())

            // Only here do appLanguage, systemLanguage, nudgeExposeCount and
            // languageSelectPopupShown reach url; an exception before this line drops all four.
            url = finalBuilder.build().toString()
        } catch (e: Throwable) {
        }

        // 웹뷰 로그인 URL이 아닌 경우에만 UrlParamsBuilder 적용
        if (url != null && !url.contains("/auth/webViewLogin.pang")) {
            // With the new-login AB test on and a URL that MyCoupangSchemeUtil accepts, the URL
            // skips MyCoupangWebViewUrlParamsBuilder and carries only the parameters added above.
            if (MyCoupangABTest.isMyCoupangNewWebviewLoginEnabled()
                && MyCoupangSchemeUtil.isMyCoupangUrl(network, url)
            ) {
                return url
            }

            // If newUrlParamsBuilder returns null, the safe calls set url to null, so a caller can
            // get null even for a non-null baseUrl.
            val builder = urlParamsBuilderProvider.newUrlParamsBuilder<MyCoupangWebViewUrlParamsBuilder>(
                MyCoupangWebViewUrlParamsBuilder::class.java
            )
            builder?.setTargetUrl(url)
            url = builder?.url
        }
        return url
    }

    // Routes by saveType. Biometric with saveAccount runs device authentication first. Biometric
    // without saving records the popup exposure and only then logs out. Easy login goes straight
    // to saveAccountAndLogout.
    private fun handleBiometricOrEasyLoginLogout(logoutParams: MemberInterface.LogoutParams) {
        when (logoutParams.saveType) {
            AccountSaveType.BIOMETRIC -> {
                if (logoutParams.saveAccount) {
                    authenticateBiometricLogout(logoutParams)
                } else {
                    // The logout waits for the exposure update to complete and runs only from its
                    // completion handler.
                    updatePopupExposure {
                        saveAccountAndLogout(logoutParams)
                    }
                }
            }
            AccountSaveType.EASY_LOGIN -> {
                saveAccountAndLogout(logoutParams)
            }
            else -> {}
        }
    }

    // A popup is shown and logged only when the factory returns a model. The optional
    // onClickCheckDeviceCredential argument runs on close, before the click log. The factory's
    // device-credential action opens the confirm popup with logoutParams, which may be null.
    private fun showBiometricRegistrationError(
        error: BiometricRegistrationError,
        onClickCheckDeviceCredential: (() -> Unit)? = null,
        logoutParams: MemberInterface.LogoutParams? = null
    ) {
        val uiModel = DefaultBiometricRegistrationErrorUiModelFactory.createErrorUiModel(
            error = error,
            onCloseClick = { buttonLabel ->
                onClickCheckDeviceCredential?.invoke()
                biometricLogger.logBiometricErrorPopupClick("mycoupang", "mycoupang", buttonLabel)
            },
            onClickCheckDeviceCredential = {
                showDeviceCredentialPopup(logoutParams)
            }
        )
        if (uiModel != null) {
            view.showBiometricRegistrationErrorPopup(uiModel)
            // 에러 팝업 임프레션 로깅
            biometricLogger.logBiometricErrorPopupImpression(
                "mycoupang",
                "mycoupang",
                uiModel.metaData?.errorType,
                uiModel.metaData?.errorMessage
            )
        }
    }

    private fun showDeviceCredentialPopup(logoutParams: MemberInterface.LogoutParams?) {
        view.showDeviceCredentialConfirmPopup(logoutParams)
    }

    fun isCoupangLoggedIn(): Boolean = deviceUser.isCoupangLogin

    // Returns model.isAppWebView, the same flag isBiometricRegistrationRequired combines with
    // isBeta.
    fun isBiometricSaved(): Boolean = model.isAppWebView

    // Asks the interactor for a message derived from the failing URL and falls back to the generic
    // failure string on UnsupportedEncodingException. URLs containing RET0003, RET0004 or RET0005
    // get a toast; any other URL gets a dialog.
    fun handleWebViewError(url: String) {
        val loadFailAlertMessage = try {
            myCoupangWebInteractor.getErrorAlertMessage(
                url,
                resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.msg_result_fail)
            )
        } catch (e: UnsupportedEncodingException) {
            resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.msg_result_fail)
        }

        if (url.contains("RET0003") || url.contains("RET0004") || url.contains("RET0005")) {
            view.showErrorToast(loadFailAlertMessage)
        } else {
            view.showErrorDialog(loadFailAlertMessage)
        }
    }

    // A full reload happens when the login flag or certificate changed, or when biometric
    // registration is required. Otherwise the page is asked to refresh its data through
    // window.updateAsyncData, and the typeof guard leaves a page without that function untouched.
    fun loadMyCoupangUrl(webUrl: String?) {
        if (hasLoginStateChanged() || isBiometricRegistrationRequired()) {
            setLoadingState(true)

            // webUrl goes through UrlUtil.removeQuery before buildWebViewUrl appends adParams and
            // the language parameters.
            val sanitizedUrl = UrlUtil.removeQuery(webUrl)
            val finalUrl = buildWebViewUrl(sanitizedUrl)
            view.loadUrl(finalUrl)
        } else {
            view.loadUrl("javascript:" +
                    "if(" +
                    "typeof window.updateAsyncData === 'function'" +
                    "){ window.updateAsyncData(); }")
        }
    }

    // Passes deviceUser's current login flag and certificate into a rebuilt model and publishes it
    // through updateModel; these are the same two values hasLoginStateChanged reads.
    fun refreshCoupangLoginState() {
        val modifiedModel = model.toBuilder()
            .d(deviceUser.isCoupangLogin)
            .g(deviceUser.toUserCertificate())
            .a()
        updateModel(modifiedModel)
    }

    fun setLoadingState(isLoading: Boolean) {
        val modifiedModel = model.toBuilder()
            .f(isLoading)
            .a()
        updateModel(modifiedModel)
    }

    // Needs both the app web view flag and the beta check on the model.
    private fun isBiometricRegistrationRequired() = model.isAppWebView && model.isBeta()

    // Records the popup exposure on the io scheduler and runs onSuccess on the ui scheduler.
    // onSuccess is tied to completion only; the subscribe call passes no other handler.
    private fun updatePopupExposure(onSuccess: () -> Unit) {
        val param = UpdateBiometricPopupExposureUseCase.Request(uiExposure)
        updateBiometricPopupExposureUseCase.invoke(param)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .doOnComplete { onSuccess() }
            .subscribe()
    }

    // Removes the stored easy-login account for memberSrl locally; nothing is reported back to the
    // page.
    override fun deleteEasyLoginAccount(memberSrl: String, accountKey: String?) {
        deleteAccountUseCase.deleteLocalByMemberSrl(memberSrl, accountKey)
            .z()
            .subscribe()
    }

    // Answers the page through window.NativeCallback_requireAccountStatus with a JSON object.
    // canSaveAccount needs both the easy-login switch in MemberManager and a non-empty cached
    // refresh token. Example: easy login on but an empty token sends {"canSaveAccount":false} at
    // once, without looking up accounts.
    override fun getAccountState() {
        val jsonObject = JSONObject()

        val canSaveAccount = memberManager.isEnableEasyLogin && memberInfoCache.getRefreshToken()
            .isNotEmpty()
        jsonObject.put("canSaveAccount", canSaveAccount)
        if (!canSaveAccount) {
            executeAccountStatusCallback(jsonObject)
            return
        }

        // The first handler only adds isAccountSaved, and only the third handler sends the
        // callback. The error handler is empty, so a failed lookup sends the page no answer.
        getAccountsUseCase.getLoginAccount().t0().subscribe(
            {
                jsonObject.put("isAccountSaved", true)
            },
            {
            },
            {
                executeAccountStatusCallback(jsonObject)
            }
        )
    }

    private fun executeAccountStatusCallback(jsonObject: JSONObject) {
        view.executeJs("window.NativeCallback_requireAccountStatus", jsonObject.toString())
    }

    // Passes the authenticator's canAuthenticate result and uiExposure to the use case, then hands
    // the resulting DeviceAccountStatus to the page. On error the page still gets a status, with
    // isSuccess set to false.
    override fun getDeviceAccountStatus(callbackName: String?) {
        val disposable = createDeviceAccountStatusUseCase
            .invoke(
                CreateDeviceAccountStatusUseCase.Params(
                    status = biometricAuthenticator.canAuthenticate(),
                    uiExposure = uiExposure
                )
            ).subscribe(
                {
                    executeDeviceAccountStatusJs(callbackName, it.deviceAccountStatus)
                },
                {
                    executeDeviceAccountStatusJs(callbackName, DeviceAccountStatus(isSuccess = false))
                }
            )
        disposables.add(disposable)
    }

    // A null callbackName falls back to NativeCallback_requireDeviceAccountStatus. jsonParser
    // serializes the status, which is passed to window.<name>.
    private fun executeDeviceAccountStatusJs(callbackName: String?, deviceAccountStatus: DeviceAccountStatus) {
        val callbackName = callbackName ?: "NativeCallback_requireDeviceAccountStatus"
        val data = jsonParser.toJson(deviceAccountStatus)
        view.executeJs("window.$callbackName", data)
    }

    // Starts device biometric authentication for the post-logout save. A successful prompt leads
    // to key registration, then account save and logout; any error shows the error popup. The
    // page-view log is sent right after the prompt is requested, not after it returns.
    fun authenticateBiometricLogout(logoutParams: MemberInterface.LogoutParams) {
        val callback = object : BiometricAuthenticationCallback {
            override fun onAuthenticationProceeded(result: String) {
                biometricLogger.logBiometricCheckResult("mycoupang", "mycoupang", "post_logout", result)
            }

            override fun onAuthenticationError(errorStatus: BiometricAuthenticationStatus.Error) {
                // A cancel by the user or by the system first records the popup exposure and shows
                // the error only after that completes. Other errors show the popup at once,
                // without recording exposure.
                if (errorStatus is BiometricAuthenticationStatus.Error.UserCanceled ||
                    errorStatus is BiometricAuthenticationStatus.Error.ErrorCanceled
                ) {
                    updatePopupExposure {
                        handleBiometricAuthenticationError(
                            BiometricRegistrationError.BiometricAuthenticationError(errorStatus),
                            logoutParams
                        )
                    }
                } else {
                    handleBiometricAuthenticationError(
                        BiometricRegistrationError.BiometricAuthenticationError(errorStatus),
                        logoutParams
                    )
                }
            }

            // The signature is not used; registration runs as a separate use-case call.
            override fun onAuthenticationSucceeded(signature: Signature?) {
                registerBiometric(logoutParams)
            }
        }
        biometricAuthenticator.authenticate(callback, null)
        biometricLogger.logBiometricCheckPageView("mycoupang", "mycoupang", "post_logout")
    }

    // Registers on the io scheduler and handles the outcome on the ui scheduler. The subscription
    // is added to disposables, so unbindView cancels it.
    private fun registerBiometric(logoutParams: MemberInterface.LogoutParams) {
        val disposable = registerBiometricUseCase
            .invoke(RegisterBiometricUseCase.Request)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(
                { result -> onRegisterResult(result, logoutParams) },
                { error -> handleRegisterError(error, logoutParams) }
            )
        disposables.add(disposable)
    }

    // Only a Registered result logs completion and continues to saveAccountAndLogout. Any other
    // result leaves the user logged in with no popup.
    private fun onRegisterResult(result: RegisterBiometricUseCase.Result, logoutParams: MemberInterface.LogoutParams) {
        if (result is RegisterBiometricUseCase.Result.Registered) {
            biometricLogger.logBiometricRegisterCompleteImpression(BiometricRegistrationSourceCase.POST_LOGOUT.value)
            saveAccountAndLogout(logoutParams)
        }
    }

    // The failure types are RegisterBiometricUseCase.Result subclasses delivered as errors. An
    // unsupported key algorithm records exposure, then shows a popup whose close action logs out
    // with saveAccount forced to false. An invalid state shows a popup with no follow-up action,
    // and anything else is shown as a network error.
    private fun handleRegisterError(error: Throwable, logoutParams: MemberInterface.LogoutParams) {
        when (error) {
            is RegisterBiometricUseCase.Result.NoSupportedKeyAlgorithm -> {
                updatePopupExposure {
                    showBiometricRegistrationError(
                        BiometricRegistrationError.OtherError.NotSupportAlgorithm(error.message),
                        onClickCheckDeviceCredential = {
                            saveAccountAndLogout(logoutParams.copy(saveAccount = false))
                        }
                    )
                }
            }
            is RegisterBiometricUseCase.Result.InvalidState -> {
                showBiometricRegistrationError(
                    BiometricRegistrationError.OtherError.InvalidState(error.message)
                )
            }
            else -> {
                showBiometricRegistrationError(BiometricRegistrationError.ApiError.NetworkError)
            }
        }
    }

    // Shared end of the biometric and easy-login branches. Only easy login with saveAccount
    // enrolls an account; then logoutUseCase runs, and view.login receives the decoded returnUrl
    // and the getSaveSuccessMessage text. A biometric save enrolls nothing here but still passes
    // the biometric success text.
    private fun saveAccountAndLogout(logoutParams: MemberInterface.LogoutParams) {
        // 간편로그인 계정 저장 시 로깅
        if (logoutParams.saveType == AccountSaveType.EASY_LOGIN && logoutParams.saveAccount) {
            FluentLogger.createEventBuilder()
                .a(LoginSaveAccountOnLogoutPopupSaveCompleteImpression.Builder().build())
                .b()
        }

        val saveSuccessMessage = getSaveSuccessMessage(logoutParams.saveType, logoutParams.saveAccount)
        val enrollEasyLoginCompletable = enrollEasyLoginCompletable(
            saveType = logoutParams.saveType,
            saveAccount = logoutParams.saveAccount,
            source = if (logoutParams.saveType == AccountSaveType.EASY_LOGIN) EnrollmentSource.LOGIN_POPUP else null
        )
        val logoutCompletable = logoutUseCase.invoke().f0().z()

        // The logout Completable is chained after enrollment. The error handler is empty, so if
        // either step fails the user is not sent to login.
        enrollEasyLoginCompletable
            .a(logoutCompletable)
            .subscribe(
                {
                    // returnUrl arrives percent-encoded and is decoded as UTF-8; for example,
                    // a%2Fb%3Fx%3D1 becomes a/b?x=1.
                    view.login(
                        returnUrl = URLDecoder.decode(logoutParams.returnUrl, "UTF-8"),
                        successMessage = saveSuccessMessage
                    )
                },
                {
                }
            )
    }

    // Returns null unless saveAccount is exactly true, so a null or false flag gives no success
    // message.
    private fun getSaveSuccessMessage(saveType: AccountSaveType, saveAccount: Boolean?): String? {
        return if (saveAccount == true) {
            when (saveType) {
                AccountSaveType.EASY_LOGIN -> {
                    resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.multi_accounts_saved_notification)
                }

                AccountSaveType.BIOMETRIC -> {
                    resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.biometric_success_message_you_can)
                }
            }
        } else {
            null
        }
    }

    // Enrolls only for easy login with saveAccount exactly true, and chains removeExcessAccounts
    // after registration so the saved list is trimmed once the new account exists.
    private fun enrollEasyLoginCompletable(
        saveType: AccountSaveType,
        saveAccount: Boolean?,
        source: EnrollmentSource? = null
    ): Completable {
        return if (saveAccount == true && saveType == AccountSaveType.EASY_LOGIN) {
            registerEasyLoginV2UseCase.invoke(
                RegisterEasyLoginV2UseCase.Params(
                    actionType = EasyLoginTokenGenerateImpression.ActionType.ENROLLMENT_V2,
                    tokenData = null,
                    source = source?.toLoggingValue(),
                    pageName = EasyLoginTokenGenerateImpression.PageName.LOGIN
                )
            ).z().a(removeExcessAccounts()).z()
        } else {
            Completable.e()
        }
    }

    // Deletes at most one account per call, the first in the list, and only when more than five
    // are saved. Example: six saved accounts leave five, while seven leave six.
    private fun removeExcessAccounts(): Completable {
        return getAccountsUseCase.getAccounts()
            .flatMapCompletable { accounts ->
                if (accounts.size <= 5) {
                    Completable.e()
                } else {
                    val account = accounts.first()
                    deleteAccountUseCase.invoke(account, "REACH_MAX")
                }
            }
    }

    // Passes logoutParams along so the popup's device-credential action can carry the logout
    // forward.
    fun handleBiometricAuthenticationError(
        error: BiometricRegistrationError.BiometricAuthenticationError,
        logoutParams: MemberInterface.LogoutParams
    ) {
        showBiometricRegistrationError(error, null, logoutParams)
    }

    // super.bindView runs first so this.view is set before buildWebViewUrl reads
    // view.fragment.context. The initial URL comes from network's myCoupangUrl, not from the
    // argument DTO's webUrl.
    override fun bindView(view: MyCoupangFragmentView) {
        super.bindView(view)

        val url = network.coupangUrl.myCoupangUrl
        this.view.setWebUrlWithAuth(buildWebViewUrl(url))
    }

    // Seeds the model from the live login flag and certificate and from the arguments' popup flag,
    // web URL and custom web URL.
    override fun createModel(): MyCoupangModelNew {
        return MyCoupangModelNew.Companion.a()
            .d(deviceUser.isCoupangLogin)
            .e(myCoupangArgumentDTO.isPopUp)
            .i(myCoupangArgumentDTO.webUrl)
            .c(myCoupangArgumentDTO.customWebUrl)
            .g(deviceUser.toUserCertificate())
            .a()
    }

    fun getMyCoupangUrl(): String {
        return network.coupangUrl.myCoupangUrl
    }

    // Logout variant without LogoutParams. Only a saveAccount of exactly true enrolls with the
    // logout-popup source and trims excess accounts before logging out. successMessage is assigned
    // inside that branch and read later by the success lambda.
    override fun logout(saveAccount: Boolean?, returnUrl: String) {
        var successMessage: String? = null

        val saveNewAccountCompletable: Completable = if (saveAccount == true) {
            successMessage =  resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.multi_accounts_saved_notification)
            registerEasyLoginV2UseCase.invoke(
                RegisterEasyLoginV2UseCase.Params(
                    actionType = EasyLoginTokenGenerateImpression.ActionType.ENROLLMENT_V2,
                    tokenData = null,
                    source = EnrollmentSource.LOGOUT_POPUP.toLoggingValue(),
                    pageName = EasyLoginTokenGenerateImpression.PageName.LOGIN
                )
            ).z().a(removeExcessAccounts()).z()
        } else {
            Completable.e()
        }

        val logoutCompletable = logoutUseCase.invoke().f0().z()
        saveNewAccountCompletable.a(logoutCompletable)
            .subscribe(
                {
                    view.login(URLDecoder.decode(returnUrl, "UTF-8"), successMessage)
                },
                {
                }
            )
    }

    // Without the biometric feature flag, this mirrors logout(LogoutParams) but ends by
    // redirecting to redirectUrl or reloading the web view instead of opening login. With the flag
    // on, the biometric branch ends in view.login and redirectUrl is not used.
    override fun logoutAndRedirect(logoutParams: MemberInterface.LogoutParams) {
        if (logoutParams.enableBiometricLoginFeature) {
            handleBiometricOrEasyLoginLogout(logoutParams)
        } else {
            // 계정 저장 시 로깅
            if (logoutParams.saveAccount) {
                FluentLogger.createEventBuilder()
                    .a(LoginSaveAccountOnLogoutPopupSaveCompleteImpression.Builder().build())
                    .b()
            }

            val saveNewAccountCompletable: Completable = if (logoutParams.saveAccount) {
                registerEasyLoginV2UseCase.invoke(
                    RegisterEasyLoginV2UseCase.Params(
                        actionType = EasyLoginTokenGenerateImpression.ActionType.ENROLLMENT_V2,
                        tokenData = null,
                        source = EnrollmentSource.LOGOUT_POPUP.toLoggingValue(),
                        pageName = EasyLoginTokenGenerateImpression.PageName.LOGIN
                    )
                ).z().a(removeExcessAccounts()).z()
            } else {
                Completable.e()
            }
            val logoutCompletable = logoutUseCase.invoke().f0().z()
            saveNewAccountCompletable.a(logoutCompletable)
                .subscribe(
                    {
                        // 리다이렉트 URL이 없으면 현재 웹뷰를 새로고침
                        if (!logoutParams.redirectUrl.isNullOrEmpty()) {
                            view.redirect(logoutParams.redirectUrl)
                        } else {
                            view.reloadWebView()
                        }
                    },
                    {
                    }
                )
        }
    }

    // On the non-biometric path, logs the save impression up front and enrolls with the
    // logout-popup source when saveAccount is set. It then logs out and opens login with the
    // decoded returnUrl and the easy-login saved message.
    override fun logout(logoutParams: MemberInterface.LogoutParams) {
        if (logoutParams.enableBiometricLoginFeature) {
            handleBiometricOrEasyLoginLogout(logoutParams)
        } else {
            // 계정 저장 시 로깅
            if (logoutParams.saveAccount) {
                FluentLogger.createEventBuilder()
                    .a(LoginSaveAccountOnLogoutPopupSaveCompleteImpression.Builder().build())
                    .b()
            }

            val successMessage = if (logoutParams.saveAccount) {
                resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.multi_accounts_saved_notification)
            } else {
                null
            }
            val saveNewAccountCompletable: Completable = if (logoutParams.saveAccount) {
                registerEasyLoginV2UseCase.invoke(
                    RegisterEasyLoginV2UseCase.Params(
                        actionType = EasyLoginTokenGenerateImpression.ActionType.ENROLLMENT_V2,
                        tokenData = null,
                        source = EnrollmentSource.LOGOUT_POPUP.toLoggingValue(),
                        pageName = EasyLoginTokenGenerateImpression.PageName.LOGIN
                    )
                ).z().a(removeExcessAccounts()).z()
            } else {
                Completable.e()
            }
            val logoutCompletable = logoutUseCase.invoke().f0().z()
            saveNewAccountCompletable.a(logoutCompletable)
                .subscribe(
                    {
                        view.login(
                            returnUrl = URLDecoder.decode(logoutParams.returnUrl, "UTF-8"),
                            successMessage = successMessage
                        )
                    },
                    {
                    }
                )
        }
    }

    // Saves the currently logged-in account without logging out. A memberSrl that differs from the
    // cached one ends the call with no effect. On completion it logs the save impression and shows
    // a top snackbar only when returnUrl is non-null; the single-handler subscribe gives no error
    // handler.
    override fun saveAccount(memberSrl: String?, returnUrl: String?) {
        if (memberInfoCache.memberSrl != memberSrl) {
            return
        }

        val saveNewAccountCompletable: Completable = registerEasyLoginV2UseCase.invoke(
            RegisterEasyLoginV2UseCase.Params(
                actionType = EasyLoginTokenGenerateImpression.ActionType.ENROLLMENT_V2,
                tokenData = null,
                source = EnrollmentSource.LOGOUT_POPUP.toLoggingValue(),
                pageName = EasyLoginTokenGenerateImpression.PageName.LOGIN
            )
        ).z().a(removeExcessAccounts()).z()
        saveNewAccountCompletable
            .y(AndroidSchedulers.c())
            .subscribe {
                FluentLogger.createEventBuilder()
                    .a(LoginSaveAccountOnLogoutPopupSaveCompleteImpression.Builder().build())
                    .b()

                if (returnUrl != null) {
                    view.openTopSnackBar(returnUrl)
                }
            }
    }

    override fun showEasyLogin(params: MemberInterface.EasyLoginParams) {
        view.showEasyLogin(params)
    }

    // Only getDeviceAccountStatus and registerBiometric add to disposables, so only those
    // subscriptions are cancelled here.
    override fun unbindView() {
        super.unbindView()
        disposables.dispose()
    }

    companion object
}
