/*
 * Drives the biometric registration popup by asking a use case whether the popup may be shown,
 * running registration, and recording when the user dismisses the popup. `checkRegistrable` stores
 * two policy flags from its result. `onRegisterClicked` then runs `checkPolicyAndProceed`, which
 * shows policy-violation errors until the error callbacks mark them resolved, then emits the
 * check-page event. Call `checkRegistrable` before `onRegisterClicked`: until a `Show` result
 * arrives, both flags stay false and the check page opens at once. Every log call reads its
 * trigger domain, page name and source case from the `SavedStateHandle`, falling back to `UNKNOWN`
 * when a key is absent.
 */
package com.telvilia.mobile.platform.member.biometric.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import autodispose2.autoDispose
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationStatus
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricRegistrationError
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricRegistrationUiExposure
import com.telvilia.mobile.platform.member.biometric.domain.usecase.CheckBiometricRegistrableUseCase
import com.telvilia.mobile.platform.member.biometric.domain.usecase.RegisterBiometricUseCase
import com.telvilia.mobile.platform.member.biometric.domain.usecase.UpdateBiometricPopupExposureUseCase
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricLogger
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationSourceCase
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationTriggerDomain
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationTriggerPageName
import com.telvilia.mobile.platform.member.biometric.presentation.DefaultBiometricRegistrationErrorUiModelFactory
import com.telvilia.mobile.platform.member.biometric.presentation.view.model.ErrorUiModel
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class BiometricRegistrationViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val savedStateHandle: SavedStateHandle,
    private val checkRegistrableUseCase: CheckBiometricRegistrableUseCase,
    private val registerBiometricUseCase: RegisterBiometricUseCase,
    private val updatePopupExposureUseCase: UpdateBiometricPopupExposureUseCase,
    private val biometricLogger: BiometricLogger
) : AutoDisposeViewModel() {

    override fun getSchedulers(): SchedulerProvider = schedulerProvider

    /**
     * Copied from a `Show` result in `checkRegistrable`, and read only by `checkPolicyAndProceed`.
     */
    private var oneDeviceHasMultipleAccounts: Boolean = false
    private var oneAccountOnMultipleDevices: Boolean = false

    /**
     * Set to true only by the error popup callbacks in `showError`, and never reset here, so each
     * violation popup is shown until its callback runs.
     */
    private var multipleAccountPolicyResolved: Boolean = false
    private var oneAccountPolicyResolved: Boolean = false

    /**
     * The same exposure object goes to both the registrable check and the exposure update, so both
     * use cases refer to one popup id.
     */
    private val uiExposure = BiometricRegistrationUiExposure(
        id = "biometric_common_registration_common_popup"
    )

    /**
     * Starts false; `checkRegistrable` sets it to true while its check is running.
     */
    private val mutableLoading = MutableLiveData(false)
    private val loading: LiveData<Boolean> = mutableLoading

    private val mutableShowPopupEvent = com.telvilia.mobile.foundation.arch.MutableLiveEvent<Unit>()
    private val showPopupEvent: com.telvilia.mobile.foundation.arch.LiveEvent<Unit> = mutableShowPopupEvent

    private val mutableRegisteredEvent = com.telvilia.mobile.foundation.arch.MutableLiveEvent<Unit>()
    private val registeredEvent: com.telvilia.mobile.foundation.arch.LiveEvent<Unit> = mutableRegisteredEvent

    private val mutablePopupCloseEvent = com.telvilia.mobile.foundation.arch.MutableLiveEvent<Unit>()
    private val popupCloseEvent: com.telvilia.mobile.foundation.arch.LiveEvent<Unit> = mutablePopupCloseEvent

    private val mutableNotRegistrableEvent = com.telvilia.mobile.foundation.arch.MutableLiveEvent<Unit>()
    private val notRegistrableEvent: com.telvilia.mobile.foundation.arch.LiveEvent<Unit> = mutableNotRegistrableEvent

    /**
     * Carries the `ErrorUiModel` that `showError` builds, including the button callbacks that feed
     * back into this ViewModel.
     */
    private val mutableErrorEvent = com.telvilia.mobile.foundation.arch.MutableLiveEvent<ErrorUiModel>()
    private val errorEvent: com.telvilia.mobile.foundation.arch.LiveEvent<ErrorUiModel> = mutableErrorEvent

    private val mutablePromptCredentialEvent = com.telvilia.mobile.foundation.arch.MutableLiveEvent<Unit>()
    private val promptCredentialEvent: com.telvilia.mobile.foundation.arch.LiveEvent<Unit> = mutablePromptCredentialEvent

    private val mutableCheckPageEvent = com.telvilia.mobile.foundation.arch.MutableLiveEvent<Unit>()
    private val checkPageEvent: com.telvilia.mobile.foundation.arch.LiveEvent<Unit> = mutableCheckPageEvent

    /**
     * When the factory returns null, the method returns early, so no error event and no impression
     * log happen. The two policy callbacks first mark their violation resolved and then call
     * `checkPolicyAndProceed` again, which shows the next unresolved violation or the check page.
     */
    private fun showError(error: BiometricRegistrationError) {
        val errorUiModel = DefaultBiometricRegistrationErrorUiModelFactory.createErrorUiModel(
            error,
            onEditExposurePolicy = ::logErrorPopupClick,
            onDeviceCountExceeded = ::logErrorPopupClick,
            onOtherAccountRemove = {
                multipleAccountPolicyResolved = true
                checkPolicyAndProceed()
            },
            onCurrentAccountLogout = {
                oneAccountPolicyResolved = true
                checkPolicyAndProceed()
            },
            onPromptSignInRequested = {
                emitPromptCredential()
            }
        ) ?: return
        // The event is emitted before the impression is logged. `metaData` may be null, in which
        // case the error type and message are logged as null.
        mutableErrorEvent.setEvent(errorUiModel)
        val metaData = errorUiModel.metaData
        biometricLogger.logBiometricErrorPopupImpression(
            domain = getRegistrationTriggerDomain().value,
            pageName = getRegistrationTriggerPageName().value,
            errorType = metaData?.errorType,
            errorMessage = metaData?.errorMessage
        )
    }

    /**
     * The three saved-state getters each use a fixed key and fall back to `UNKNOWN`, so logging
     * works even when the screen was opened without arguments.
     */
    private fun getRegistrationSourceCase(): BiometricRegistrationSourceCase {
        return savedStateHandle.get<BiometricRegistrationSourceCase>("biometricRegistrationSourceCase")
            ?: BiometricRegistrationSourceCase.UNKNOWN
    }

    private fun logCheckPageView() {
        biometricLogger.logBiometricCheckPageView(
            domain = getRegistrationTriggerDomain().value,
            pageName = getRegistrationTriggerPageName().value,
            sourceCase = getRegistrationSourceCase().value
        )
    }

    private fun logErrorPopupClick(buttonName: String) {
        biometricLogger.logBiometricErrorPopupClick(
            domain = getRegistrationTriggerDomain().value,
            pageName = getRegistrationTriggerPageName().value,
            buttonName = buttonName
        )
    }

    private fun logRegisterPopupImpression() {
        biometricLogger.logBiometricRegisterPopupImpression(
            domain = getRegistrationTriggerDomain().value,
            pageName = getRegistrationTriggerPageName().value,
            sourceCase = getRegistrationSourceCase().value
        )
    }

    /**
     * Only the two `RegisterBiometricUseCase.Result` throwable types keep their own error and
     * message. Any other failure, such as a timeout, is shown as `ApiError.NetworkError`.
     */
    private fun handleRegisterError(it: Throwable) {
        if (it is RegisterBiometricUseCase.Result.NoSupportedKeyAlgorithm) {
            showError(BiometricRegistrationError.OtherError.NotSupportAlgorithm(it.message))
        } else if (it is RegisterBiometricUseCase.Result.InvalidState) {
            showError(BiometricRegistrationError.OtherError.InvalidState(it.message))
        } else {
            showError(BiometricRegistrationError.ApiError.NetworkError)
        }
    }

    /**
     * Only `Registered` emits an event; any other result is silently ignored.
     */
    private fun handleRegisterResult(registerBiometricResult: RegisterBiometricUseCase.Result) {
        if (registerBiometricResult is RegisterBiometricUseCase.Result.Registered) {
            mutableRegisteredEvent.setEvent(Unit)
        }
    }


    private fun emitPromptCredential() {
        mutablePromptCredentialEvent.setEvent(Unit)
    }

    private fun setLoading(value: Boolean) {
        mutableLoading.value = value
    }


    /**
     * Every call both emits the event and logs a check-page view, so a repeated call logs a
     * repeated view.
     */
    private fun emitCheckPage() {
        mutableCheckPageEvent.setEvent(Unit)
        logCheckPageView()
    }


    private fun getRegistrationTriggerDomain(): BiometricRegistrationTriggerDomain {
        return savedStateHandle.get<BiometricRegistrationTriggerDomain>("biometricRegistrationTriggerDomain")
            ?: BiometricRegistrationTriggerDomain.UNKNOWN
    }

    private fun getRegistrationTriggerPageName(): BiometricRegistrationTriggerPageName {
        return savedStateHandle.get<BiometricRegistrationTriggerPageName>(
            "biometricRegistrationTriggerPageName"
        ) ?: BiometricRegistrationTriggerPageName.UNKNOWN
    }

    fun getPromptCredentialEvent(): com.telvilia.mobile.foundation.arch.LiveEvent<Unit> = promptCredentialEvent

    fun getErrorEvent(): com.telvilia.mobile.foundation.arch.LiveEvent<ErrorUiModel> = errorEvent

    fun getLoading(): LiveData<Boolean> = loading

    fun getShowPopupEvent(): com.telvilia.mobile.foundation.arch.LiveEvent<Unit> = showPopupEvent

    fun getNotRegistrableEvent(): com.telvilia.mobile.foundation.arch.LiveEvent<Unit> = notRegistrableEvent

    fun getCheckPageEvent(): com.telvilia.mobile.foundation.arch.LiveEvent<Unit> = checkPageEvent

    /**
     * Entry point for the view to show authentication errors through the same factory, event and
     * impression logging as the other errors.
     */
    fun showBiometricAuthError(error: BiometricRegistrationError.BiometricAuthenticationError) {
        showError(error)
    }

    /**
     * The view supplies `checkResult` as a free string; it is logged together with the saved-state
     * trigger values.
     */
    fun logCheckResult(checkResult: String) {
        biometricLogger.logBiometricCheckResult(
            domain = getRegistrationTriggerDomain().value,
            pageName = getRegistrationTriggerPageName().value,
            sourceCase = getRegistrationSourceCase().value,
            checkResult = checkResult
        )
    }

    /**
     * The click is logged right away. The close event and close log follow only after the exposure
     * update completes asynchronously.
     */
    fun onLaterClicked() {
        updatePopupExposure()
        biometricLogger.logBiometricRegisterPopupClick(
            domain = getRegistrationTriggerDomain().value,
            pageName = getRegistrationTriggerPageName().value,
            sourceCase = getRegistrationSourceCase().value,
            button = "later"
        )
    }

    /**
     * The policy check runs before the click is logged. Any error impression or check-page view is
     * therefore logged ahead of the register click.
     */
    fun onRegisterClicked() {
        checkPolicyAndProceed()
        biometricLogger.logBiometricRegisterPopupClick(
            domain = getRegistrationTriggerDomain().value,
            pageName = getRegistrationTriggerPageName().value,
            sourceCase = getRegistrationSourceCase().value,
            button = "register"
        )
    }


    /**
     * The use case runs on the io scheduler, and its result is handled on the main thread. The
     * subscription is tied to the ViewModel scope, so a cleared ViewModel gets no callbacks.
     */
    fun register() {
        registerBiometricUseCase.invoke(RegisterBiometricUseCase.Request)
            .subscribeOn(getSchedulers().io)
            .observeOn(getSchedulers().mainThread)
            .autoDispose(getScopeProvider())
            .subscribe({
                handleRegisterResult(it)
            }, {
                handleRegisterError(it)
            })
    }


    fun onViewCreated() {
        logRegisterPopupImpression()
    }

    // Shows the policy violation popup until the user resolves it, then proceeds to the biometric check.
    fun checkPolicyAndProceed() {
        if (oneAccountPolicyResolved.not() && oneAccountOnMultipleDevices) {
            showError(BiometricRegistrationError.PolicyViolationError.OneAccountOnMultipleDevices)
            return
        }
        if (multipleAccountPolicyResolved.not() && oneDeviceHasMultipleAccounts) {
            showError(BiometricRegistrationError.PolicyViolationError.OneDeviceHasMultipleAccounts)
            return
        }
        emitCheckPage()
    }

    fun checkRegistrable(biometricAuthenticationStatus: BiometricAuthenticationStatus) {
        val request =
            CheckBiometricRegistrableUseCase.Request(biometricAuthenticationStatus, uiExposure)
        // `doFinally` clears loading after success, error or disposal, so the flag never stays
        // true after the stream ends.
        checkRegistrableUseCase.invoke(request)
            .subscribeOn(getSchedulers().io)
            .observeOn(getSchedulers().mainThread)
            .doOnSubscribe {
                setLoading(true)
            }
            .doFinally {
                setLoading(false)
            }
            .autoDispose(getScopeProvider())
            .subscribe({
                // The show-popup event fires before the flags are copied. This is harmless because
                // the flags are read only later, from `onRegisterClicked` or the error callbacks.
                if (it is CheckBiometricRegistrableUseCase.Result.Show) {
                    mutableShowPopupEvent.setEvent(Unit)
                    oneAccountOnMultipleDevices = it.currentAccountIsRegisteredOnOtherDevice
                    oneDeviceHasMultipleAccounts = it.otherAccountIsRegisteredOnThisDevice
                } else {
                    mutableNotRegistrableEvent.setEvent(Unit)
                }
            }, {
                // A failed check is treated the same as a non-registrable result; the error itself
                // is not shown or logged.
                mutableNotRegistrableEvent.setEvent(Unit)
            })
    }

    /**
     * `onPopupClosed` runs only on completion, so the close event depends on the exposure update
     * succeeding.
     */
    fun updatePopupExposure() {
        updatePopupExposureUseCase.invoke(UpdateBiometricPopupExposureUseCase.Request(uiExposure))
            .subscribeOn(getSchedulers().io)
            .observeOn(getSchedulers().mainThread)
            .doOnComplete {
                onPopupClosed()
            }
            .autoDispose(getScopeProvider())
            .subscribe()
    }

    fun getPopupCloseEvent(): com.telvilia.mobile.foundation.arch.LiveEvent<Unit> = popupCloseEvent

    fun getRegisteredEvent(): com.telvilia.mobile.foundation.arch.LiveEvent<Unit> = registeredEvent

    /**
     * Emits the close event and logs the close with domain and page only; no source case is logged
     * here.
     */
    private fun onPopupClosed() {
        mutablePopupCloseEvent.setEvent(Unit)
        biometricLogger.logBiometricRegisterPopupClose(
            domain = getRegistrationTriggerDomain().value,
            pageName = getRegistrationTriggerPageName().value
        )
    }

}
