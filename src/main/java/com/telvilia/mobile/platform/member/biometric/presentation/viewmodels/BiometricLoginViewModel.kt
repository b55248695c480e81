/*
 * Drives a biometric login screen. It loads the stored biometric account, prepares a Signature
 * through a use case when the user taps biometric login, then sends a signature to the login use
 * case and reports the result. Each use case runs on the io scheduler, delivers on main, and is
 * tied to lifecycleScopeProvider through AutoDispose so subscriptions end with the view model's
 * scope. State (loading, account) goes out as LiveData, while navigation, popups and dismissal go
 * out as one-shot LiveEvents. Every failure goes through showError, whose popup buttons call back
 * into moveToSignIn, moveToSignUp or confirmDeviceCredential.
 */
package com.telvilia.mobile.platform.member.biometric.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricLoginError
import com.telvilia.mobile.platform.member.biometric.domain.usecase.BiometricLoginUseCase
import com.telvilia.mobile.platform.member.biometric.domain.usecase.DeleteBiometricUseCase
import com.telvilia.mobile.platform.member.biometric.domain.usecase.GetBiometricAccountUseCase
import com.telvilia.mobile.platform.member.biometric.domain.usecase.InitializeBiometricSignatureUseCase
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricLogger
import com.telvilia.mobile.platform.member.biometric.presentation.DefaultBiometricLoginErrorUiModelFactory
import com.telvilia.mobile.platform.member.biometric.presentation.view.model.ErrorUiModel
import com.telvilia.mobile.platform.member.dto.LoginConfig

import dagger.hilt.android.lifecycle.HiltViewModel

import java.security.Signature

import javax.inject.Inject

@HiltViewModel
class BiometricLoginViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val initializeBiometricSignatureUseCase: InitializeBiometricSignatureUseCase,
    private val biometricLoginUseCase: BiometricLoginUseCase,
    private val getBiometricAccountUseCase: GetBiometricAccountUseCase,
    private val deleteBiometricAccountUseCase: DeleteBiometricUseCase,
    private val biometricLogger: BiometricLogger
) : AutoDisposeViewModel() {

    /**
     * Makes repeated loadAccount calls log the page view only once for the life of this view
     * model.
     */
    private var pageViewLogged = false

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = mutableLoading

    private val mutableAccount = MutableLiveData<BiometricAccount>()
    val account: LiveData<BiometricAccount> get() = mutableAccount

    /**
     * Carries the next navigation target: a default LoginConfig opens sign-in, and showSignUpScene
     * = true opens sign-up.
     */
    private val mutableLoginConfig = MutableLiveEvent<LoginConfig>()
    val loginConfig: LiveEvent<LoginConfig> get() = mutableLoginConfig

    private val mutableSignatureInitialized = MutableLiveEvent<Signature>()
    val signatureInitialized: LiveEvent<Signature> get() = mutableSignatureInitialized

    private val mutableLoginSuccess = MutableLiveEvent<BiometricAccount>()
    val loginSuccess: LiveEvent<BiometricAccount> get() = mutableLoginSuccess

    private val mutableErrorPopup = MutableLiveEvent<ErrorUiModel>()
    val errorPopup: LiveEvent<ErrorUiModel> get() = mutableErrorPopup

    private val mutableConfirmDeviceCredential = MutableLiveEvent<Unit>()
    val confirmDeviceCredentialEvent: LiveEvent<Unit> get() = mutableConfirmDeviceCredential

    /**
     * Emitted only when loadAccount gets a non-empty source, and only after the account value has
     * been set.
     */
    private val mutablePageSource = MutableLiveEvent<String?>()
    val pageSource: LiveEvent<String?> get() = mutablePageSource

    private val mutableDismiss = MutableLiveEvent<Unit>()
    val dismiss: LiveEvent<Unit> get() = mutableDismiss

    override val schedulerProvider: SchedulerProvider
        get() = schedulers

    /**
     * The popup and its impression log happen only when the factory returns a model, but the
     * login-fail log is recorded on every call. That includes biometric authentication errors and
     * account-load failures.
     */
    private fun showError(error: BiometricLoginError) {
        DefaultBiometricLoginErrorUiModelFactory.create(
            error,
            ::logBiometricErrorPopupClick,
            ::moveToSignIn,
            ::moveToSignUp,
            ::confirmDeviceCredential
        )?.let { errorUiModel ->
            mutableErrorPopup.setEvent(errorUiModel)
            biometricLogger.logBiometricErrorPopupImpression(
                LOGGING_PAGE_NAME_MEMBER,
                LOGGING_PAGE_LOCATION_LOGIN,
                errorUiModel.metaData?.errorType,
                errorUiModel.metaData?.errorMessage
            )
        }
        biometricLogger.logBiometricLoginFail()
    }

    /**
     * Failures arrive as Throwable but are matched against Result subtypes, so the use case
     * reports these results through the error channel. Any other throwable matches no branch and
     * produces no popup and no fail log.
     */
    private fun handleInitializeError(throwable: Throwable) {
        when (throwable) {
            is InitializeBiometricSignatureUseCase.Result.NetworkError -> {
                showError(BiometricLoginError.ApiError.NetworkError)
            }
            is InitializeBiometricSignatureUseCase.Result.InvalidState -> {
                showError(BiometricLoginError.OtherError.InvalidState(throwable.message))
            }
        }
    }

    /**
     * Only Success emits the signature. Any other result on the success path is ignored, and
     * doFinally still clears the loading flag.
     */
    private fun handleInitializeSuccess(result: InitializeBiometricSignatureUseCase.Result) {
        if (result is InitializeBiometricSignatureUseCase.Result.Success) {
            mutableSignatureInitialized.setEvent(result.signature)
        }
    }

    // Removes the stored biometric account, then runs the callback once deletion completes.
    private fun deleteAccount(callback: () -> Unit) {
        // The callback sits in doOnComplete, so it runs only after deletion finishes. If deletion
        // fails, no navigation event is sent.
        deleteBiometricAccountUseCase(DeleteBiometricUseCase.Request())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doOnComplete {
                callback()
            }
            .to(AutoDispose.autoDisposable<Any>(lifecycleScopeProvider)).subscribe()
    }

    /**
     * Maps each login failure result to the popup type shown to the user. A generic Error is shown
     * as a network error, and unmatched throwables are ignored.
     */
    private fun handleLoginError(throwable: Throwable) {
        when (throwable) {
            is BiometricLoginUseCase.Result.Error -> {
                showError(BiometricLoginError.ApiError.NetworkError)
            }
            is BiometricLoginUseCase.Result.AccountIsWithdrawn -> {
                showError(BiometricLoginError.ApiError.WithDrawnAccount)
            }
            is BiometricLoginUseCase.Result.InvalidAccountState -> {
                showError(BiometricLoginError.ApiError.AccountStatusChanged)
            }
            is BiometricLoginUseCase.Result.AccountPreemptedByOtherDevice -> {
                showError(
                    BiometricLoginError.PolicyViolationError.OneAccountOnMultipleDevices(
                        throwable.maskedEmail
                    )
                )
            }
        }
    }

    /**
     * The success event is set before dismiss, so observers receive the account before the screen
     * is told to close.
     */
    private fun handleLoginSuccess(result: BiometricLoginUseCase.Result) {
        if (result is BiometricLoginUseCase.Result.Success) {
            mutableLoginSuccess.setEvent(result.biometricAccount)
            biometricLogger.logBiometricLoginSuccess()
            emitDismiss()
        }
    }

    private fun logBiometricErrorPopupClick(buttonName: String) {
        biometricLogger.logBiometricErrorPopupClick(
            LOGGING_PAGE_NAME_MEMBER,
            LOGGING_PAGE_LOCATION_LOGIN,
            buttonName
        )
    }

    /**
     * When deleteBiometricData is true, the sign-in event waits until the stored account has been
     * deleted. Otherwise it is emitted at once.
     */
    private fun moveToSignIn(deleteBiometricData: Boolean) {
        if (deleteBiometricData) {
            deleteAccount {
                mutableLoginConfig.setEvent(LoginConfig())
            }
        } else {
            mutableLoginConfig.setEvent(LoginConfig())
        }
    }

    /**
     * Same flow as moveToSignIn, except the emitted config has showSignUpScene = true.
     */
    private fun moveToSignUp(deleteBiometricData: Boolean) {
        if (deleteBiometricData) {
            deleteAccount {
                mutableLoginConfig.setEvent(LoginConfig(showSignUpScene = true))
            }
        } else {
            mutableLoginConfig.setEvent(LoginConfig(showSignUpScene = true))
        }
    }

    private fun setLoading(loading: Boolean) {
        mutableLoading.value = loading
    }

    private fun confirmDeviceCredential() {
        mutableConfirmDeviceCredential.setEvent(Unit)
    }

    private fun emitDismiss() {
        mutableDismiss.setEvent(Unit)
    }

    /**
     * Builds a new BiometricAuthenticationError from the given error's authenticationError, then
     * follows the normal popup and fail-log path.
     */
    fun handleBiometricAuthenticationError(error: BiometricLoginError.BiometricAuthenticationError) {
        showError(BiometricLoginError.BiometricAuthenticationError(error.authenticationError))
    }

    fun reportBiometricCheckResult(result: String) {
        biometricLogger.logBiometricCheckResult(
            LOGGING_PAGE_NAME_MEMBER,
            LOGGING_PAGE_LOCATION_LOGIN,
            null,
            result
        )
    }

    /**
     * Any failure while loading the account is shown as AccountStatusChanged, whatever the actual
     * cause.
     */
    fun loadAccount(pageSource: String?) {
        getBiometricAccountUseCase.getAccount()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    mutableAccount.value = it
                    // For example, null or "" emits no pageSource event, while a value such as
                    // "push" is emitted once.
                    if (!pageSource.isNullOrEmpty()) {
                        mutablePageSource.postEvent(pageSource)
                    }

                    if (!pageViewLogged) {
                        biometricLogger.logBiometricLoginPageView()
                        pageViewLogged = true
                    }
                },
                {
                    showError(BiometricLoginError.ApiError.AccountStatusChanged)
                })
    }

    fun reportCheckPageView() {
        biometricLogger.logBiometricCheckPageView(
            LOGGING_PAGE_NAME_MEMBER,
            LOGGING_PAGE_LOCATION_LOGIN,
            null
        )
    }

    /**
     * A null signature shows an InvalidState popup. The return inside run exits login, so the use
     * case is never called.
     */
    fun login(signature: Signature?) {
        signature ?: run<Signature> {
            showError(BiometricLoginError.OtherError.InvalidState("signature is null"))
            return
        }

        // doOnSubscribe turns loading on before the request starts, and doFinally turns it off
        // after success, error or disposal.
        biometricLoginUseCase(BiometricLoginUseCase.Request(signature))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doOnSubscribe { setLoading(true) }
            .doFinally { setLoading(false) }
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { handleLoginSuccess(it) },
                { handleLoginError(it) }
            )
    }

    /**
     * Leaves the stored biometric account in place and only navigates to the regular sign-in
     * screen.
     */
    fun onLoginByOtherAccountClick() {
        biometricLogger.logLoginByOtherAccountClick()
        moveToSignIn(false)
    }

    /**
     * Only starts signature preparation. The actual login waits until the UI calls login with a
     * signature.
     */
    fun onBiometricLoginClick() {
        initializeSignature()
        biometricLogger.logBiometricLoginClick()
    }

    /**
     * Stores page context on the logger, separately from the fixed page name and location
     * constants that the popup and check logs pass.
     */
    fun setPageInfo(pageName: String?, pageLocation: String?, sourceType: String?) {
        biometricLogger.setPageName(pageName)
        biometricLogger.setPageLocation(pageLocation)
        biometricLogger.setSourceType(sourceType)
    }

    /**
     * Loading follows the same pattern as login: on while the request runs, off when it finishes,
     * fails or is disposed.
     */
    fun initializeSignature() {
        initializeBiometricSignatureUseCase(VoidRequest)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doOnSubscribe { setLoading(true) }
            .doFinally { setLoading(false) }
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { handleInitializeSuccess(it) },
                { handleInitializeError(it) }
            )
    }

    /**
     * Fixed page name and location passed with the popup and check-result logs.
     */
    companion object {
        private const val LOGGING_PAGE_NAME_MEMBER = "member"
        private const val LOGGING_PAGE_LOCATION_LOGIN = "login"
    }
}
