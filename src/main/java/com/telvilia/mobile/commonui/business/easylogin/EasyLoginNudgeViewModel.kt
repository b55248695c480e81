/*
 * Drives the easy-login nudge: the view reports actions through handleEvent, which logs them,
 * updates the checkbox state and emits one-off UI events. The logger's domain, page name and
 * source type come from saved-state arguments and are copied onto it once during construction.
 * Enrolling runs the registration use case chained with deleteExcessAccounts and then emits
 * SaveEasyLogin. Dismissing logs the close reason and emits a DismissOption whose days and
 * suppression flag depend on the checkbox.
 */
package com.telvilia.mobile.commonui.business.easylogin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import autodispose2.AutoDispose
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DeleteAccountUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.SaveAccountUseCase
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.RegisterEasyLoginV2UseCase
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Completable

@HiltViewModel
class EasyLoginNudgeViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getEasyLoginAccountUseCase: GetAccountsUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val easyLoginNudgeLogger: EasyLoginNudgeLogger,
    private val localeBehaviorProvider: LocaleBehaviorProvider,
    private val registerEasyLoginV2UseCase: RegisterEasyLoginV2UseCase
) : AutoDisposeViewModel() {

    /**
     * Starts unchecked, and the language is read from the locale provider here.
     */
    private val _uiState = MutableLiveData(
        EasyLoginNudgeUiState(
            isChecked = false,
            language = localeBehaviorProvider.getLocaleBehavior().getLanguage()
        )
    )
    val uiState: LiveData<EasyLoginNudgeUiState> get() = _uiState

    private val _events = MutableLiveEvent<EasyLoginNudgeUiEvent>()
    val events: LiveEvent<EasyLoginNudgeUiEvent> get() = _events

    /**
     * Kept only in this instance, so repeated Impressed events log once per view model.
     */
    private var impressionLogged = false

    /**
     * Read from the saved-state arguments on first access, which happens in initLogger during
     * construction. A missing key yields null.
     */
    private val domain: String? by lazy {
        savedStateHandle.get("KEY_DOMAIN")
    }
    private val pageName: String? by lazy {
        savedStateHandle.get("KEY_PAGE_NAME")
    }
    private val sourceType: String? by lazy {
        savedStateHandle.get("KEY_SOURCE_TYPE")
    }

    init {
        initLogger()
    }

    fun handleEvent(event: EasyLoginNudgeViewEvent) {
        when (event) {
            EasyLoginNudgeViewEvent.Impressed -> logImpressionOnce()
            EasyLoginNudgeViewEvent.Enroll -> enrollEasyLogin()
            is EasyLoginNudgeViewEvent.ToggleDismissOption -> onToggleDismissOption(event.isChecked)
            is EasyLoginNudgeViewEvent.Dismiss -> handleDismiss(event.reason)
        }
    }

    private fun logImpressionOnce() {
        if (impressionLogged) return
        easyLoginNudgeLogger.logImpression()
        impressionLogged = true
    }

    private fun initLogger() {
        easyLoginNudgeLogger.domain = domain
        easyLoginNudgeLogger.pageName = pageName
        easyLoginNudgeLogger.sourceType = sourceType
    }

    private fun enrollEasyLogin() {
        easyLoginNudgeLogger.logClick("enrollment")
        // An absent key, or a name that is not an EnrollmentSource constant, makes source null, so
        // the registration params get a null logging value.
        val source = savedStateHandle.get<String>("KEY_ENROLLMENT_SOURCE")
            ?.let { runCatching { SaveAccountUseCase.EnrollmentSource.valueOf(it) }.getOrNull() }

        // SaveEasyLogin is posted from doOnComplete, so it is emitted only if the whole chain,
        // including deleteExcessAccounts, completes. The subscription is tied to this view model's
        // scope provider.
        registerEasyLoginV2UseCase(
            RegisterEasyLoginV2UseCase.Params(
                EasyLoginTokenGenerateImpression.ActionType.ENROLLMENT_V2,
                null,
                source?.toLoggingValue(),
                EasyLoginTokenGenerateImpression.PageName.LOGIN
            )
        ).z()
            .a(deleteExcessAccounts()).z()
            .doOnComplete { emitSaveEasyLogin() }
            .to(AutoDispose.autoDisposable<Any>(scopeProvider()))
            .subscribe({ onEnrollComplete() }, { })
    }

    private fun emitSaveEasyLogin() {
        _events.postEvent(EasyLoginNudgeUiEvent.SaveEasyLogin)
    }

    private fun onEnrollComplete() {
        // Completion is signalled through doOnComplete.
    }

    private fun onToggleDismissOption(checked: Boolean) {
        // Falls back to a fresh state if the LiveData holds no value, so the toggle is not lost.
        _uiState.value = _uiState.value?.copy(isChecked = checked)
            ?: EasyLoginNudgeUiState(isChecked = checked, language = localeBehaviorProvider.getLocaleBehavior().getLanguage())
        // Runs after the state update because getNotShowClickType reads the new checked value.
        easyLoginNudgeLogger.logClick(getNotShowClickType())
    }

    private fun handleDismiss(reason: EasyLoginNudgeDismissReason) {
        // Translates each dismiss reason to the CloseArea name the logger expects.
        val reasonValue = when (reason) {
            EasyLoginNudgeDismissReason.CLOSE_BUTTON -> "XBUTTON"
            EasyLoginNudgeDismissReason.BACK_KEY -> "BACKBUTTON"
            EasyLoginNudgeDismissReason.OUTSIDE -> "BACKGROUND"
            EasyLoginNudgeDismissReason.SWIPE -> "SWIPEDOWN"
        }
        easyLoginNudgeLogger.logClose(reasonValue)
        val nudgeId = savedStateHandle.get<String>("KEY_NUDGE_ID")
        // A checked box gives seven dismiss days, and the suppression flag is true only when the
        // shared-suppression test is also on. An unchecked box gives one day and false. The id is
        // null if the key is absent.
        val dismissOption = DismissOption(
            nudgeId,
            getDismissDays(),
            CommonABTest.isEasyLoginSharedSuppressed()
                    && _uiState.value?.isChecked == true
        )
        _events.sendEvent(EasyLoginNudgeUiEvent.Dismiss(dismissOption))
    }

    // Removes one saved account once more than five are stored.
    private fun deleteExcessAccounts(): Completable {
        // With five or fewer stored accounts, for example exactly five, this completes at once.
        // With six or more, one delete call tagged REACH_MAX runs.
        return getEasyLoginAccountUseCase.getAccounts()
            .flatMapCompletable { accounts ->
                if (accounts.size <= 5) {
                    Completable.complete()
                } else {
                    deleteAccountUseCase.invoke(accounts.J0(), "REACH_MAX")
                }
            }
    }

    private fun getNotShowClickType(): String {
        return if (_uiState.value?.isChecked == true) {
            "check_not_show_7days"
        } else {
            "uncheck_not_show_7days"
        }
    }

    /**
     * Seven days when the box is checked and one otherwise, matching the click type that
     * getNotShowClickType logs.
     */
    private fun getDismissDays(): Int {
        return if (_uiState.value?.isChecked == true) {
            7
        } else {
            1
        }
    }
}
