/*
 * Runs the easy-login multi-account screen. It loads saved accounts, logs into one by logging out
 * the current session first, deletes saved accounts, changes the auto-login target and loads a
 * promotion banner. The view reads persistent state from LiveData fields and one-shot actions from
 * LiveEvent fields. Each Rx chain subscribes on the io scheduler, observes on the main thread and
 * is disposed with the ViewModel lifecycle. setPageParams should be called before user actions,
 * because nearly every logging call reads its fields; readPageName and readPageLocation fall back
 * to SavedStateHandle values. inProgressState blocks a second account tap while a
 * logout-then-login sequence is still running.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import autodispose2.autoDispose

import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.GetCRMBannerResponse
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DeleteAccountUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.EasyLoginBannerUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.EasyLoginCheckBannerUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LoginUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LogoutUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.UpdateAutoLoginTargetUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.AccountQuantity
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.LoginException
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.findAccountSwitchClickLoginBy
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.findAccountSwitchImpressionLoginBy
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.findLoginClickLoginBy
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.findLoginSuccessImpressionLoginBy
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.logMemberLoginClick
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.logMemberLoginSuccessImpression
import com.telvilia.mobile.platform.member.biz.core.easylogin.monitoring.schema.MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClose
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.model.CheckboxState
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.model.MultiAccountsUIState
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.model.MultiAccountsUiMode
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.CancelReason
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.DeletedAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.DismissReason
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.ErrorPopupConfig
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.InvalidAccount
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.dto.LoginConfig
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.EasyLoginV2UseCase
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.network.BadResponseException
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression.RegisterType
import com.telvilia.mobile.platform.member.schema.LoginEasyLoginCloseClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginLoginPageBackButtonClick
import com.telvilia.mobile.platform.member.schema.core.MyaccountLogoutDialogCancel
import com.telvilia.mobile.platform.member.service.dto.LoginParam

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject

/**
 * The constructor injects the use cases for accounts, login, logout, deletion, auto-login target
 * and banners, plus the member cache that identifies the currently logged-in member and the logger
 * that every user action reports to.
 */
@HiltViewModel
internal class MultiAccountsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    override val schedulers: SchedulerProvider,
    private val getAccountsUseCase: GetAccountsUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val updateAutoLoginTargetUseCase: UpdateAutoLoginTargetUseCase,
    private val loginUseCase: LoginUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val memberCache: MemberInfoCache,
    private val logger: EasyLoginLogger,
    private val getEasyLoginBannerUseCase: EasyLoginBannerUseCase,
    private val easyLoginCheckBannerUseCase: EasyLoginCheckBannerUseCase,
    private val easyLoginV2UseCase: EasyLoginV2UseCase,
) : AutoDisposeViewModel() {

    /**
     * Starts from a default state object, so the null-safe copy calls in updateAccountsState and
     * setUiMode have a value to copy from.
     */
    private val uiState = MutableLiveData<MultiAccountsUIState>(MultiAccountsUIState())
    val uiStateData: LiveData<MultiAccountsUIState> = uiState

    /**
     * Changed only by onAutoAttemptCheckboxChanged; its checked flag counts only while the consent
     * checkbox is visible (see updateAutoLoginTarget and readAutoLoginChecked).
     */
    private val checkboxState = MutableLiveData<CheckboxState>(CheckboxState())
    internal val checkboxStateData: LiveData<CheckboxState> = checkboxState

    /**
     * Set by onAccountsLoaded only for non-empty lists, and rewritten by resetDeleteMode with each
     * account's deletable flag recomputed.
     */
    private val accounts = MutableLiveData<MutableList<Account>>()
    val accountsData: LiveData<MutableList<Account>> = accounts

    /**
     * Single channel that asks the view to open the login page; the LoginConfig carries which
     * variant to open (add account, retry, sign-up scene, login approach or default).
     */
    private val loginConfigEvent = MutableLiveEvent<LoginConfig>()
    internal val loginConfigEvents: LiveEvent<LoginConfig> = loginConfigEvent

    private val invalidAccountEvent = MutableLiveEvent<InvalidAccount>()
    internal val invalidAccountEvents: LiveEvent<InvalidAccount> = invalidAccountEvent

    private val withdrawnAccountEvent = MutableLiveEvent<InvalidAccount>()
    internal val withdrawnAccountEvents: LiveEvent<InvalidAccount> = withdrawnAccountEvent

    private val overseasIpBlockedEvent = MutableLiveEvent<Unit>()
    internal val overseasIpBlockedEvents: LiveEvent<Unit> = overseasIpBlockedEvent

    private val deletedAccountEvent = MutableLiveEvent<DeletedAccount>()
    internal val deletedAccountEvents: LiveEvent<DeletedAccount> = deletedAccountEvent

    /**
     * Toggled around logout, delete and login work so the view can show a progress indicator.
     */
    private val loadingState = MutableLiveData<Boolean>()
    internal val loadingStateData: LiveData<Boolean> = loadingState

    private val messageEvent = MutableLiveEvent<String>()
    val messageEvents: LiveEvent<String> = messageEvent

    private val errorPopupEvent = MutableLiveEvent<ErrorPopupConfig>()
    internal val errorPopupEvents: LiveEvent<ErrorPopupConfig> = errorPopupEvent

    private val systemErrorEvent = MutableLiveEvent<Unit>()
    val systemErrorEvents: LiveEvent<Unit> = systemErrorEvent

    private val accountSwitchSuccessEvent = MutableLiveEvent<Unit>()
    val accountSwitchSuccessEvents: LiveEvent<Unit> = accountSwitchSuccessEvent

    private val dismissEvent = MutableLiveEvent<Unit>()
    val dismissEvents: LiveEvent<Unit> = dismissEvent

    /**
     * Starts with no selection; addAccount and setUiMode clear it, and onAccountsLoaded,
     * resetDeleteMode, selectAccount and login success set it.
     */
    private val selectedAccount = MutableLiveData<Account?>(null)
    val selectedAccountData: LiveData<Account?> = selectedAccount

    /**
     * Written by deleteAccount with postValue before the delete chain starts.
     */
    private val pendingDeleteAccount = MutableLiveData<Account?>(null)
    private val pendingDeleteAccountData: LiveData<Account?> = pendingDeleteAccount

    private val logoutDoneEvent = MutableLiveEvent<Unit>()

    val logoutDoneEvents: LiveEvent<Unit> = logoutDoneEvent

    /**
     * Generated once per ViewModel instance and sent with most log events, so all events from one
     * visit share the same key.
     */
    private val loginVisitKey: String = UUID.randomUUID().toString()

    /**
     * Page context fields are written only by setPageParams; a null pageName or pageLocation falls
     * back to SavedStateHandle when read.
     */
    private var pageName: LoginParam.PageName? = null
    private var pageLocation: String? = null
    private var switchSource: String? = null
    private var loginSource: String? = null
    private var loginByCode: String? = null
    private var deleteSource: String? = null
    /**
     * Chooses between account-switch log events and login-page log events in nearly every handler
     * below.
     */
    private var isAccountSwitch: Boolean = false
    private var isBottomSheet: Boolean = false
    /**
     * Lets onLogoutDialogImpression report at most once per ViewModel instance.
     */
    private var logoutDialogShown: Boolean = false
    private var entryPoint: String? = null

    /** Auto-login choice used when the consent checkbox is not shown. */
    private var autoLoginOverride: Boolean? = null

    /**
     * The mode is kept both here and in uiState.mode. setUiMode writes both; onAccountsLoaded and
     * resetDeleteMode read this copy, and updateAccountsState reads the uiState copy.
     */
    private val uiMode = MutableLiveData<MultiAccountsUiMode>(MultiAccountsUiMode.LOGIN)
    private val uiModeData: LiveData<MultiAccountsUiMode> = uiMode

    /**
     * True from the start of the logout in loginWithAccount, or of the target switch in
     * onSwitchAutoLoginTarget, until that work finishes; onAccountClick ignores taps while it is
     * true.
     */
    private val inProgressState = MutableLiveData<Boolean>()

    private val bannerEvent = MutableLiveEvent<GetCRMBannerResponse>()
    internal val bannerEvents: LiveEvent<GetCRMBannerResponse> = bannerEvent

    private val generalErrorEvent = MutableLiveEvent<Unit>()
    internal val generalErrorEvents: LiveEvent<Unit> = generalErrorEvent

    /**
     * Ensures the page impression in loadAccounts is logged only for the first non-empty load; an
     * empty load leaves it false.
     */
    private var hasLoadedAccounts = false

    /**
     *
     * @param account 로그인할 계정
     * @param referral Referral code for logging
     * @param subId SUBID tracking code for logging
     * @param timeoutMs Login request timeout in milliseconds (null = no timeout)
     * @param registerType Auto-login register type for logging
     * @param fromDeeplink True when login originated from DeepLink
     * @param doFinally Called when the login finishes, successfully or not
     */
    fun loginAccount(
        account: Account,
        referral: String?,
        subId: String?,
        timeoutMs: Long?,
        registerType: RegisterType?,
        fromDeeplink: Boolean,
        doFinally: () -> Unit
    ) {
        // The V2 easy-login use case returns a Single whose result carries the login type used
        // later for logging.
        easyLoginV2UseCase.invoke(
            EasyLoginV2UseCase.Params(
                account = account,
                loginBy = EasyLoginV2UseCase.LoginBy.EASY_LOGIN
            )
        ).let { login ->
            if (timeoutMs != null) {
                // The timeout wraps only the login request, not the auto-login update that
                // follows. When it expires, a TimeoutException reaches handleLoginError, which
                // shows the default error popup.
                login.timeout(timeoutMs, TimeUnit.MILLISECONDS)
            } else {
                login
            }
        }.flatMap {
            // After a successful login, the auto-login target is updated and the login result is
            // then re-emitted for logLoginSuccess. If this update fails, the whole chain fails and
            // handleLoginError runs even though the login itself succeeded.
            updateAutoLoginTarget(account).andThen(Single.just(it))
        }
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .doFinally { doFinally() }
            .autoDispose(lifecycleScopeProvider)
            .subscribe(
                { result -> logLoginSuccess(account, referral, subId, registerType, fromDeeplink, result) },
                { error -> handleLoginError(account, error, fromDeeplink) }
            )
    }

    /**
     * Runs on the main thread after login and the auto-login update succeed. It signals success,
     * syncs the selection, writes the success logs for the current flow and closes the screen.
     */
    private fun logLoginSuccess(
        account: Account,
        referral: String?,
        subId: String?,
        registerType: RegisterType?,
        fromDeeplink: Boolean?,
        result: EasyLoginV2UseCase.Result?
    ) {
        // The success event is emitted before any logging and before dismiss, so the view learns
        // of the switch first.
        accountSwitchSuccessEvent.setEvent(Unit)
        // Compares by memberSrl so an already-selected account is not re-emitted to observers.
        if (selectedAccount.value?.memberSrl != account.memberSrl) {
            selectedAccount.value = account
        }
        // The token-generation impression is written only while this member logging flag is on.
        if (Member.getEasyLoignLogging()) {
            // Adds 1000 * 60 * 60 * 24 * 365 = 31,536,000,000 ms (365 days) to the last-login
            // timestamp; for example, 1,000,000,000,000 becomes 1,031,536,000,000.
            val weekAfter = (account.recentLoginTimeStamp + 1000L * 60 * 60 * 24 * 365)
                .toString()
            logger.logEasyLoginTokenGenerateImpression(
                account.recentLoginTimeStamp.toString(),
                weekAfter,
                account.memberSrl,
                EasyLoginTokenGenerateImpression.LoginBy.EASY_LOGIN,
                registerType ?: RegisterType.LOGIN,
                null,
                null,
                EasyLoginTokenGenerateImpression.PageName.LOGIN,
                readAutoLoginChecked(),
                result?.loginType?.loggingValue
            )
        }
        // Account-switch success is logged with the switch source and login code; otherwise the
        // login-success impression records page context, auto-login choice and account quantity.
        if (isAccountSwitch) {
            logger.logMemberAccountSwitchSuccess(
                account.memberSrl,
                switchSource,
                loginByCode
            )
        } else {
            logger.logMemberLoginSuccessImpression(
                memberSrl = account.memberSrl,
                loginVisitKey = loginVisitKey,
                pageName = readPageName(),
                pageLocation = readPageLocation(),
                referral = referral,
                syid = subId,
                separatedPageName = loginSource,
                loginBy = findLoginSuccessImpressionLoginBy(loginByCode),
                fromDeeplink = fromDeeplink,
                autoLogin = readAutoLoginChecked(),
                accountQuantity = this.uiStateData.value?.accountQuantity
            )
        }
        // dismiss is called without a cause, so only the dismiss event is emitted and no
        // close-click log is written.
        dismiss()
    }

    /**
     * Maps a login failure to one UI reaction, then logs the failure. The specific LoginException
     * subclasses are matched before the else branch, which catches any remaining LoginException.
     */
    fun handleLoginError(account: Account, error: Throwable, fromDeeplink: Boolean) {
        when (error) {
            is LoginException.InvalidAccountException,
            is LoginException.VerificationFailureException -> {
                // Invalid or unverifiable saved credentials show a popup that offers to go to
                // login. The server message is passed along, with a fallback string resource for
                // the default text.
                invalidAccountEvent.setEvent(
                    InvalidAccount(
                        account = account,
                        message = error.message,
                        defaultMessageText = R.string.multi_accounts_invalid_account_message,
                        buttonText = R.string.multi_accounts_go_to_login
                    )
                )
            }

            is LoginException.AccountWithdrawnException -> {
                // A withdrawn account is first deleted from the saved list; handleWithdrawnAccount
                // emits the withdrawn event only after that delete succeeds.
                InvalidAccount(
                    account = account,
                    message = error.message,
                    defaultMessageText = R.string.multi_accounts_withdrawn_account_message,
                    buttonText = R.string.multi_accounts_go_to_signup
                ).apply {
                    handleWithdrawnAccount(this)
                }
            }

            is TimeoutException -> {
                // No message is passed, so the popup shows its default text.
                showErrorPopup()
            }

            is BadResponseException -> {
                // A bad server response falls back to opening the login page with a default
                // config.
                emitLoginConfig()
            }

            is LoginException.SystemErrorException -> {
                // The system-error event is sent only when something is observing it; with no
                // observer, the default login page is opened instead, so the error is not lost.
                if (systemErrorEvent.hasObservers()) {
                    systemErrorEvent.postEvent(Unit)
                } else {
                    emitLoginConfig()
                }
            }

            is LoginException.OverseasIpBlockedException -> {
                // Overseas IP blocks get their own event with no payload.
                overseasIpBlockedEvent.setEvent(Unit)
            }

            else -> {
                // Any other LoginException opens the default login page; a non-login error shows a
                // popup carrying the throwable's message, which may be null.
                if (error is LoginException) {
                    emitLoginConfig()
                } else {
                    showErrorPopup(error.message)
                }
            }
        }

        // In switch mode every failure is logged as a switch failure. In the login flow, only
        // LoginException failures produce a fail-popup impression, using the exception's code and
        // message.
        if (isAccountSwitch) {
            logger.logMemberAccountSwitchFail(
                account.memberSrl,
                switchSource,
                loginByCode
            )
        } else if (error is LoginException) {
            logger.logEasyLoginFailPopupImpression(
                account.memberSrl,
                error.code,
                error.message,
                loginVisitKey,
                readPageName(),
                readPageLocation(),
                fromDeeplink,
                readAutoLoginChecked(),
                this.uiStateData.value?.accountQuantity
            )
        }
    }

    /**
     * Deletes the withdrawn account with the reason "WITHDRAWN_ACCOUNT" and shows the loader for
     * the duration. If the delete fails, the generic error popup appears and the withdrawn event
     * is never emitted.
     */
    private fun handleWithdrawnAccount(account: InvalidAccount) {
        deleteAccountUseCase(account.account, "WITHDRAWN_ACCOUNT")
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .doOnSubscribe { setLoading(true) }
            .doFinally { setLoading(false) }
            .autoDispose(lifecycleScopeProvider)
            .subscribe(
                {
                    withdrawnAccountEvent.setEvent(account)
                },
                { showErrorPopup() }
            )
    }

    /**
     * A null message lets the popup show its default text.
     */
    private fun showErrorPopup(message: String? = null) {
        errorPopupEvent.setEvent(ErrorPopupConfig(message = message))
    }

    private fun setLoading(isLoading: Boolean) {
        loadingState.value = isLoading
    }

    /**
     * The value set by setPageParams wins. For example, with pageLocation null and "page_location"
     * saved as "home", this returns "home"; with neither present it returns null.
     */
    private fun readPageLocation(): String? {
        return pageLocation ?: savedStateHandle.get<String>("page_location")
    }

    /**
     * Order of precedence is the field, then the saved "page_name" argument, then LOGIN, so the
     * result is never null.
     */
    private fun readPageName(): LoginParam.PageName {
        return pageName ?: savedStateHandle.get<LoginParam.PageName>("page_name")
            ?: LoginParam.PageName.LOGIN
    }

    /**
     * Updates the target when the consent checkbox is visible and checked, or when
     * autoLoginOverride is true. For example, with consent hidden, a leftover checked box and
     * override null, it completes without calling the use case.
     */
    private fun updateAutoLoginTarget(account: Account): Completable {
        val hasUi = uiState.value?.autoLoginConsentVisible == true
        val autoLoginChecked = checkboxState.value?.checked == true
        return if ((hasUi && autoLoginChecked) || autoLoginOverride == true) {
            updateAutoLoginTargetUseCase(account, loginSource, switchSource)
        } else {
            Completable.complete()
        }
    }

    private fun updateAccountsState(accounts: MutableList<Account>) {
        // Two or more accounts count as MULTIPLE, and one as SINGLE; onAccountsLoaded only calls
        // this with a non-empty list.
        val accountQuantity = if (accounts.size >= 2) AccountQuantity.MULTIPLE else AccountQuantity.SINGLE
        // The mode comes from uiState, defaulting to LOGIN, so consent and add-button visibility
        // follow the mode last stored by setUiMode.
        val mode = uiState.value?.mode ?: MultiAccountsUiMode.LOGIN
        uiState.value = uiState.value?.copy(
            accounts = accounts,
            accountQuantity = accountQuantity,
            autoLoginConsentVisible = hasNoAutoLoginTarget(accounts, mode),
            addAccountButtonVisible = isNotDeleteMode(mode),
        )
    }

    /**
     * Returns the checkbox value when consent is visible, otherwise the override; either can be
     * null, meaning no choice has been recorded.
     */
    private fun readAutoLoginChecked(): Boolean? {
        return if (uiState.value?.autoLoginConsentVisible == true) {
            checkboxState.value?.checked
        } else {
            this.autoLoginOverride
        }
    }

    /**
     * The add-account button is visible in every mode except DELETE.
     */
    private fun isNotDeleteMode(mode: MultiAccountsUiMode) = mode != MultiAccountsUiMode.DELETE

    private fun hasNoAutoLoginTarget(accounts: MutableList<Account>, mode: MultiAccountsUiMode): Boolean {
        // Consent is shown only when the flag is not "A", the mode is not DELETE, there are at
        // least two accounts and none is the auto-login target. For example, three accounts in
        // LOGIN mode with no target give true, and a single account gives false.
        val multiV1 = Member.getAutoEasyLoginMultiV1(false) == "A"
        return !multiV1 && mode != MultiAccountsUiMode.DELETE && accounts.size >= 2 && accounts.none { it.isAutoLoginTarget }
    }

    /**
     * Emits a payload-free event; the view receives no details about the throwable.
     */
    private fun emitGeneralError(throwable: Throwable) {
        generalErrorEvent.setEvent(Unit)
    }

    /**
     * Only a Success result is handled; any other result emits nothing and logs nothing.
     */
    private fun handleBannerResult(result: EasyLoginBannerUseCase.Result) {
        if (result is EasyLoginBannerUseCase.Result.Success) {
            bannerEvent.setEvent(result.crmBannerResponse)
            // When the first exposure schema has a non-empty mandatory map, loginVisitKey and
            // loginBy entries are added before the impression is logged. Map plus builds a new
            // map, which setMandatory stores. With an empty or missing map, the impression is
            // logged unchanged.
            if (result.crmBannerResponse.promotion?.logging?.loggingBypass?.exposureSchemas?.getOrNull(0)?.mandatory?.isNotEmpty() == true) {
                result.crmBannerResponse.promotion?.logging?.loggingBypass?.exposureSchemas?.getOrNull(0)?.let {
                    it.setMandatory(it.mandatory + ("loginVisitKey" to this.loginVisitKey))
                }
                result.crmBannerResponse.promotion?.logging?.loggingBypass?.exposureSchemas?.getOrNull(0)?.let {
                    it.setMandatory(it.mandatory + ("loginBy" to "easy_login"))
                }
                logger.doImpression(result.crmBannerResponse.promotion?.logging)
            } else {
                logger.doImpression(result.crmBannerResponse.promotion?.logging)
            }
        }
    }

    /**
     * Missing from saved state means false, that is, not the bottom-sheet window style.
     */
    private fun isBottomSheetWindowStyle(): Boolean {
        return savedStateHandle.get<Boolean>("is_bottom_sheet_window_style") ?: false
    }

    /**
     * Loads accounts from the use case and updates LiveData.
     *
     * @param toastMessage Optional toast message after reload
     * @param referral Referral code for logging
     * @param subId SUBID tracking code for logging
     */
    internal fun loadAccounts(
        toastMessage: String? = null,
        referral: String? = null,
        subId: String? = null,
        fromDeeplink: Boolean = false
    ) {
        // Fetches saved accounts, hands them to onAccountsLoaded, optionally posts a toast, and
        // logs the page impression once. If the fetch fails, only the generic error popup is
        // shown.
        getAccountsUseCase.getAccounts()
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .autoDispose(lifecycleScopeProvider)
            .subscribe(
                { accountsList ->
                    onAccountsLoaded(accountsList)
                    // The toast is posted after the accounts are applied, and only for a non-null,
                    // non-empty message.
                    if (!toastMessage.isNullOrEmpty()) {
                        messageEvent.postEvent(toastMessage)
                    }
                    // Logs only on the first non-empty result; empty results leave
                    // hasLoadedAccounts false so a later non-empty load still logs.
                    if (!hasLoadedAccounts && accountsList.isNotEmpty()) {
                        // The security-and-login switch screen logs a target impression with the
                        // first memberSrl and the comma-joined list. For example, accounts 11 and
                        // 22 give "11" and "11,22".
                        if (isAccountSwitch && readPageName() == LoginParam.PageName.SECURITY_AND_LOGIN) {
                            logger.logSwitchAutoLoginTargetImpression(
                                entryPoint,
                                readPageName().name.lowercase(),
                                accountsList.firstOrNull()?.memberSrl,
                                accountsList.joinToString(",") { it.memberSrl }
                            )
                        } else if (isAccountSwitch) {
                            // Any other switch entry logs a switch impression, with the login code
                            // mapped to its impression value.
                            logger.logMemberAccountSwitchImpression(
                                accountsList.firstOrNull()?.memberSrl,
                                accountsList.joinToString(",") { it.memberSrl },
                                switchSource,
                                findAccountSwitchImpressionLoginBy(loginByCode),
                                readPageName().name.lowercase()
                            )
                        } else {
                            // The login flow logs the page impression with the joined memberSrls,
                            // visit key, page context, deeplink flag and tracking codes.
                            logger.logEasyLoginPageImpression(
                                accountsList.joinToString(",") { it.memberSrl },
                                loginVisitKey,
                                readPageName(),
                                readPageLocation(),
                                fromDeeplink,
                                subId,
                                referral,
                                loginSource,
                                null
                            )
                        }
                        // Set only after one of the three impressions has been logged.
                        hasLoadedAccounts = true
                    }
                },
                { showErrorPopup() }
            )
    }

    internal fun onOverseasIpBlockedClick() {
        logger.logOverseasIpBlockedPopupClick()
    }

    fun onOverseasIpBlockedImpression() {
        logger.logOverseasIpBlockedPopupImpression()
    }

    /**
     * Handle login fail click - show login page config for switching approach.
     */
    fun onLoginFailClick(account: Account) {
        // Opens the login page using the failed account's login approach, then logs the click with
        // true as its first argument.
        loginConfigEvent.setEvent(LoginConfig(approach = account.loginApproach))
        logger.logEasyLoginFailPopupClick(true, loginVisitKey, readPageName(), readPageLocation())
    }

    /**
     * Add account button clicked - show login page config for adding a new account.
     * @param config Optional pre-built LoginConfig from the caller.
     */
    fun addAccount(config: LoginConfig? = null) {
        // A caller-supplied config takes precedence over the default add-other-account config; the
        // current selection is cleared so no saved account stays highlighted.
        loginConfigEvent.setEvent(config ?: LoginConfig(addOtherAccount = true, isFromMultiAccounts = true))
        selectedAccount.value = null
        if (isAccountSwitch) {
            logger.logMemberAccountSwitchAddAccountClick(
                switchSource
            )
        } else {
            logger.logAddAccountClick(
                loginVisitKey,
                readPageName(),
                readPageLocation(),
            )
        }
    }

    fun onAccountClick(
        account: Account, referral: String? = null, subId: String? = null,
        timeoutMs: Long? = null, registerType: RegisterType? = null, fromDeeplink: Boolean = false
    ) {
        // Drops the tap while a previous logout-then-login sequence is still running.
        if (inProgressState.value == true) return
        // Starts the asynchronous logout-then-login; the click logs below run immediately, before
        // the login finishes.
        loginWithAccount(
            account = account,
            referral = referral,
            subId = subId,
            timeoutMs = timeoutMs,
            registerType = registerType,
            fromDeeplink = fromDeeplink
        )
        if (isAccountSwitch) {
            logger.logMemberAccountSwitchClick(
                account.memberSrl,
                switchSource,
                findAccountSwitchClickLoginBy(loginByCode),
                readPageName().name.lowercase()
            )
        } else {
            logger.logMemberLoginClick(
                memberSrl = account.memberSrl,
                loginVisitKey = loginVisitKey,
                pageName = readPageName(),
                pageLocation = readPageLocation(),
                referral = referral,
                syid = subId,
                isAccountSwitch = fromDeeplink,
                loginBy = findLoginClickLoginBy(loginByCode),
                separatedPageName = loginSource,
                autoLogin = readAutoLoginChecked(),
                accountQuantity = this.uiState.value?.accountQuantity
            )
        }
    }

    /**
     * Logs the remove popup click with false as its first argument; deleteAccount logs the same
     * event with true.
     */
    internal fun onRemoveAccountPopupClick(thisSelectedAccount: Account?) {
        logger.logRemoveAccountPopupClick(
            false,
            loginVisitKey,
            readPageName(),
            readPageLocation(),
            thisSelectedAccount?.memberSrl,
        )
    }

    /**
     * Logs out, and on success opens the login page only for deeplink entries (caller's config or
     * default), then runs onSuccess and dismisses. If the logout fails, only the error popup
     * shows.
     */
    fun logoutAndLogin(
        fromDeeplink: Boolean,
        loginConfig: LoginConfig? = null,
        onSuccess: () -> Unit = {},
    ) {
        logoutUseCase()
            .ignoreElements()
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .doOnSubscribe { setLoading(true) }
            .doFinally { setLoading(false) }
            .autoDispose(lifecycleScopeProvider)
            .subscribe({
                if (fromDeeplink) {
                    loginConfigEvent.setEvent(
                        loginConfig ?: LoginConfig()
                    )
                }
                onSuccess()
                dismiss()
            }, {
                showErrorPopup()
            })
        // The switch-mode confirm log is written when the chain is started, whatever the logout
        // result.
        if (isAccountSwitch) {
            logger.logMemberAccountSwitchLogoutDialogConfirm(
                entryPoint,
                readPageName().name.lowercase(),
                deleteSource,
                null,
                null
            )
        }
    }

    /**
     * The delete-source argument is the fixed account-switch-delete value, unlike onCloseClick,
     * which passes deleteSource.
     */
    fun onLogoutDialogCancel(closeArea: MyaccountLogoutDialogCancel.CloseArea) {
        logger.logMemberAccountSwitchLogoutDialogCancel(
            closeArea,
            MY_ACCOUNT_SWITCH_DELETE,
            entryPoint,
            readPageName().name.lowercase()
        )
    }

    /**
     * Close button clicked - logs the close for the account switch or login flow and dismisses.
     * @param reason Bottom sheet close reason (swipe, outside, back press, close button)
     */
    fun onCloseClick(reason: CancelReason) {
        // Bottom-sheet presentation logs the switch-bottom-sheet close event; otherwise the
        // easy-login close click is logged.
        val eventName = when (isBottomSheet) {
            true -> LoginEasyLoginCloseClick.EventName.MEMBER_ACCOUNT_SWITCH_BOTTOMSHEET_CLOSE
            false -> LoginEasyLoginCloseClick.EventName.LOGIN_EASY_LOGIN_CLOSE_CLICK
        }
        logger.logEasyLoginCloseClick(
            loginVisitKey,
            readPageName(),
            eventName,
            readPageLocation(),
            reason
        )
        // The switch flow maps the cancel reason to a close area. The security-and-login page gets
        // the auto-login target close event; every other page gets the logout-dialog cancel event.
        if (isAccountSwitch) {
            if (readPageName() == LoginParam.PageName.SECURITY_AND_LOGIN) {
                logger.logSwitchAutoLoginTargetClose(
                    entryPoint,
                    readPageName().name.lowercase(),
                    when (reason) {
                        CancelReason.SWIPE -> MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClose.CloseArea.SWIPEDOWN
                        CancelReason.OUTSIDE -> MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClose.CloseArea.BACKGROUND
                        CancelReason.BACK_KEY -> MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClose.CloseArea.BACKBUTTON
                        CancelReason.CLOSE_BUTTON -> MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClose.CloseArea.XBUTTON
                    }
                )
            } else {
                logger.logMemberAccountSwitchLogoutDialogCancel(
                    when (reason) {
                        CancelReason.SWIPE -> MyaccountLogoutDialogCancel.CloseArea.SWIPEDOWN
                        CancelReason.OUTSIDE -> MyaccountLogoutDialogCancel.CloseArea.BACKGROUND
                        CancelReason.BACK_KEY -> MyaccountLogoutDialogCancel.CloseArea.BACKBUTTON
                        CancelReason.CLOSE_BUTTON -> MyaccountLogoutDialogCancel.CloseArea.XBUTTON
                    },
                    deleteSource,
                    entryPoint,
                    readPageName().name.lowercase()
                )
            }
        } else {
            // In the login flow, swipe and outside-tap closes map to null and write no second log;
            // only the close button and back key do.
            val eventName = when (reason) {
                CancelReason.CLOSE_BUTTON -> MemberLoginLoginPageBackButtonClick.EventName.MEMBER_LOGIN_LOGIN_PAGE_CLOSE_CLICK
                CancelReason.OUTSIDE, CancelReason.SWIPE -> null
                CancelReason.BACK_KEY -> MemberLoginLoginPageBackButtonClick.EventName.MEMBER_LOGIN_LOGIN_PAGE_BACK_BUTTON_CLICK
            }

            if (eventName != null) {
                logger.logMemberLoginLoginPageBackButtonClick(eventName, loginVisitKey)
            }
        }
        // The screen is dismissed for every reason, after all logging.
        dismiss()
    }

    /**
     * Applies the current UI mode's delete flag to every account and,
     * in login mode, selects the first account again.
     */
    fun resetDeleteMode() {
        // Sets deletable to true on each account only while the mode is DELETE, and false
        // otherwise. In LOGIN mode it then selects the first account of the list as it was before
        // the rewrite.
        val currentMode = uiMode.value

        val deleteResetAccounts = accounts.value ?: emptyList()
        accounts.value = deleteResetAccounts
            .map { account ->
                account.copy(
                    deletable = currentMode == MultiAccountsUiMode.DELETE
                )
            }
            .toMutableList()
        // In other modes the current selection is left unchanged.
        if (uiModeData.value == MultiAccountsUiMode.LOGIN) {
            selectedAccount.value = deleteResetAccounts.firstOrNull()
        }
    }

    /**
     * Chains logout and login. beforeLogout marks progress and loading when the logout subscribes;
     * afterLogout starts the login, and the login's doFinally clears both flags whether it
     * succeeds or fails.
     */
    fun loginWithAccount(
        account: Account,
        referral: String?,
        subId: String?,
        timeoutMs: Long?,
        registerType: RegisterType?,
        fromDeeplink: Boolean
    ) {
        logoutCurrentAccount(
            afterLogout = {
                loginAccount(
                    account = account,
                    referral = referral,
                    subId = subId,
                    timeoutMs = timeoutMs,
                    registerType = registerType,
                    fromDeeplink = fromDeeplink,
                    doFinally = {
                        inProgressState.value = false
                        setLoading(false)
                    }
                )
            },
            beforeLogout = {
                inProgressState.value = true
                setLoading(true)
            }
        )
    }

    /** Logs out the current account; [afterLogout] runs whether the logout succeeds or fails. */
    fun logoutCurrentAccount(
        afterLogout: () -> Unit,
        beforeLogout: () -> Unit
    ) {
        // Logout errors are swallowed: both the success and the error callback run afterLogout, so
        // the login attempt proceeds either way.
        logoutUseCase()
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .doOnSubscribe { beforeLogout() }
            .autoDispose(lifecycleScopeProvider)
            .subscribe({ afterLogout() }, { afterLogout() })
    }

    /**
     * Logs which account's remove menu was tapped, with page context.
     */
    fun onRemoveAccountMenuClick(account: Account) {
        logger.logRemoveAccountMenuClick(
            account.memberSrl,
            loginVisitKey,
            readPageName(),
            readPageLocation()
        )
    }

    /**
     * Logging-only handlers for the auto-attempt info popup and the back button follow.
     */
    fun onAutoAttemptLoginInfoClick() {
        logger.logAutoAttemptLoginInfoClick()
    }

    fun onBackButtonClick() {
        logger.logMemberLoginLoginPageBackButtonClick(
            MemberLoginLoginPageBackButtonClick.EventName.MEMBER_LOGIN_LOGIN_PAGE_CLOSE_CLICK,
            loginVisitKey
        )
    }

    fun onAutoAttemptLoginConfirmClick() {
        logger.logAutoAttemptLoginInfoConfirmClick()
    }

    /**
     * Logs the logout-dialog confirm with the fixed account-switch-delete source.
     */
    fun onDeleteAccountConfirm() {
        logger.logMemberAccountSwitchLogoutDialogConfirm(
            entryPoint,
            readPageName().name.lowercase(),
            MY_ACCOUNT_SWITCH_DELETE,
            null,
            null
        )
    }

    fun onAutoAttemptLoginPopupShown() {
        logger.logAutoAttemptLoginInfoPopupShown()
    }

    /**
     * Deletes a saved account and reloads the list. When the account is the logged-in member, the
     * logout runs first, and the delete waits for it.
     */
    fun deleteAccount(account: Account, fromIntro: Boolean = false) {
        pendingDeleteAccount.postValue(account)

        // Compares with the member cached as logged in; for any other saved account the logout
        // step completes at once.
        val needsLogout = account.memberSrl == memberCache.memberSrl
        val logoutBeforeDelete = if (needsLogout) {
            logoutUseCase().ignoreElements()
        } else {
            Completable.complete()
        }

        // Steps run in order: optional logout, delete with the "ACCOUNT_PAGE" reason, fresh
        // account fetch. A failure at any step stops the chain and shows the error popup.
        logoutBeforeDelete
            .andThen(deleteAccountUseCase(account, DELETED_ACCOUNT_PAGE))
            .andThen(getAccountsUseCase.getAccounts())
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .doOnSubscribe { setLoading(true) }
            .doFinally { setLoading(false) }
            .autoDispose(lifecycleScopeProvider)
            .subscribe(
                {
                    // From the intro, a successful delete closes the screen; otherwise the
                    // reloaded list is applied, which also dismisses the screen when the list is
                    // now empty.
                    if (fromIntro) {
                        dismiss()
                    } else {
                        onAccountsLoaded(it)
                    }
                },
                { showErrorPopup() })

        // The confirm click is logged when the chain is started, before the delete completes.
        logger.logRemoveAccountPopupClick(
            true,
            loginVisitKey,
            readPageName(),
            readPageLocation(),
            account.memberSrl,
        )
    }

    /**
     * Opens the login page with a default config; several error paths in handleLoginError call
     * this.
     */
    internal fun emitLoginConfig() = loginConfigEvent.setEvent(LoginConfig())

    /**
     * The withdrawn-account popup was confirmed; the account is already deleted, so the login page
     * opens on its sign-up scene.
     */
    internal fun onWithdrawnAccountConfirmClick() =
        loginConfigEvent.setEvent(LoginConfig(showSignUpScene = true))

    /**
     * Logs the remove-icon tap; a null account logs a null memberSrl.
     */
    internal fun onRemoveSavedAccountIconClick(account: Account?) {
        logger.logLoginRemoveSavedAccountIconClick(
            loginVisitKey,
            account?.memberSrl
        )
    }

    /** Set the auto-login choice used when the consent checkbox is not shown. */
    fun setAutoLoginOverride(value: Boolean) {
        // Read by updateAutoLoginTarget and readAutoLoginChecked whenever the consent checkbox is
        // hidden.
        this.autoLoginOverride = value
    }

    /**
     * Set optional analytics and UI context parameters.
     */
    fun setPageParams(
        pageName: LoginParam.PageName?,
        pageLocation: String?,
        switchSource: String? = null,
        loginByCode: String? = null,
        deleteSource: String? = null,
        isAccountSwitch: Boolean = false,
        isBottomSheet: Boolean = false,
        entryPoint: String? = null,
        loginSource: String? = null
    ) {
        // Every field is overwritten, so an argument left at its default resets a previously set
        // value to null or false.
        this.pageName = pageName
        this.pageLocation = pageLocation
        this.switchSource = switchSource
        this.loginByCode = loginByCode
        this.deleteSource = deleteSource
        this.isAccountSwitch = isAccountSwitch
        this.isBottomSheet = isBottomSheet
        this.entryPoint = entryPoint
        this.loginSource = loginSource
    }

    /**
     * Signal the View to close the Activity/BottomSheet.
     * Also logs the close action when a cause is given.
     */
    fun dismiss(cause: DismissReason? = null) {
        // The dismiss event is emitted before any log, and with no cause nothing is logged.
        dismissEvent.setEvent(Unit)
        cause?.let {
            // A close click and a back-button click map to the matching login-page close or back
            // event.
            val eventName = when (it) {
                DismissReason.CLOSE_CLICK ->
                    MemberLoginLoginPageBackButtonClick.EventName.MEMBER_LOGIN_LOGIN_PAGE_CLOSE_CLICK

                DismissReason.BACK_BUTTON_CLICK ->
                    MemberLoginLoginPageBackButtonClick.EventName.MEMBER_LOGIN_LOGIN_PAGE_BACK_BUTTON_CLICK
            }
            logger.logMemberLoginLoginPageBackButtonClick(eventName, loginVisitKey)
        }
    }

    /**
     * Handle account selection in AccountSwitch mode.
     * Only one account can be selected at a time.
     *
     * @param account The account to select
     */
    internal fun selectAccount(account: Account?) {
        // Selection compares memberSrl, so a new instance of the same account does not count as a
        // change.
        val currentSelected = selectedAccount.value

        // Updates only when the selection changes; null clears it
        if (currentSelected?.memberSrl != account?.memberSrl) {
            // The new selection, or null, is logged only when the selection actually changes.
            selectedAccount.value = account

            // Log account select click
            logger.logMemberAccountSwitchAccountSelectClick(
                account?.memberSrl
            )
        }
    }

    /**
     * Switching modes clears the selection. It also recomputes consent visibility and add-button
     * visibility from the accounts already in uiState.
     */
    internal fun setUiMode(newUiMode: MultiAccountsUiMode) {
        this.uiMode.value = newUiMode
        this.selectedAccount.value = null

        // Copies uiState with the new mode, so updateAccountsState later reads the same mode that
        // is stored in uiMode.
        this.uiState.value = this.uiState.value?.copy(
            mode = newUiMode,
            autoLoginConsentVisible = hasNoAutoLoginTarget(
                this.uiState.value?.accounts.orEmpty().toMutableList(),
                newUiMode,
            ),
            addAccountButtonVisible = isNotDeleteMode(newUiMode),
        )
    }

    /**
     * 배너 로드
     * @param account
     * @param accountCount
     */
    fun loadEasyLoginBanner(account: Account?, accountCount: Int?) {
        // Either argument may be null and is passed as-is to the use case. A success goes to
        // handleBannerResult; a failure emits the general error event.
        getEasyLoginBannerUseCase(
            EasyLoginBannerUseCase.Params(
                memberSrl = account?.memberSrl,
                easyLoginAccountSize = accountCount
            )
        )
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .autoDispose(lifecycleScopeProvider)
            .subscribe(
                { result -> handleBannerResult(result) },
                { throwable -> emitGeneralError(throwable) }
            )
    }

    /**
     * 로그인 페이지 설정 버튼 클릭 로깅
     */
    internal fun onLoginPageSettingClick() {
        // Logs the settings icon tap with the visit key.
        logger.logLoginPageSettingIconClick(loginVisitKey)
    }

    fun onLogoutDialogImpression() {
        // The flag is set even when not in switch mode, so later impressions are skipped in every
        // case.
        if (!logoutDialogShown) {
            if (isAccountSwitch) {
                logger.logMemberAccountSwitchLogoutDialogImpression(
                    entryPoint,
                    readPageName().name.lowercase(),
                    deleteSource
                )
            }
            logoutDialogShown = true
        }
    }

    internal fun onLoginFailRetry() {
        // Opens the login page in retry mode, then logs the fail-popup click with false as its
        // first argument.
        loginConfigEvent.setEvent(LoginConfig(isRetry = true))
        logger.logEasyLoginFailPopupClick(
            false,
            loginVisitKey,
            readPageName(),
            readPageLocation()
        )
    }

    /**
     * Show remove account popup and log the impression.
     */
    internal fun showRemoveAccountPopup(thisSelectedAccount: Account) {
        // Tells the view whether the account to remove is the logged-in one, using the member
        // cache.
        val isCurrentAccount = thisSelectedAccount.memberSrl == memberCache.memberSrl
        deletedAccountEvent.setEvent(
            DeletedAccount(
                account = thisSelectedAccount,
                isCurrentAccount = isCurrentAccount
            )
        )
        logger.logRemoveAccountPopupImpression(
            loginVisitKey,
            readPageName(),
            readPageLocation(),
            thisSelectedAccount.memberSrl
        )
        // Removing the current account also logs a logout-dialog impression, because removal
        // implies a logout.
        if (isCurrentAccount) {
            logger.logMemberAccountSwitchLogoutDialogImpression(
                entryPoint,
                readPageName().name.lowercase(),
                MY_ACCOUNT_SWITCH_DELETE
            )
        }
    }

    /**
     * Handle loaded accounts.
     * Updates uiState, handles the empty state and selects an account depending on the UI mode.
     */
    internal fun onAccountsLoaded(accountsList: MutableList<Account>) {
        // A non-empty list updates the accounts, uiState and the mode-dependent selection; an
        // empty list closes the screen.
        if (accountsList.isNotEmpty()) {
            accounts.value = accountsList
            updateAccountsState(accountsList)
            // Selection depends on uiMode: LOGIN picks the first account, SWITCH_AUTO_LOGIN picks
            // the current target, and other modes keep the current selection.
            when (uiModeData.value) {
                MultiAccountsUiMode.LOGIN -> selectedAccount.value = accountsList.firstOrNull()
                MultiAccountsUiMode.SWITCH_AUTO_LOGIN -> {
                    // With several accounts the auto-login target is chosen, or null if none is
                    // marked; a single account is always chosen. For example, three accounts with
                    // the second as target select the second.
                    selectedAccount.value =
                        if (accountsList.size != 1) accountsList.firstOrNull { it.isAutoLoginTarget }
                        else accountsList.first()
                }

                else -> Unit
            }
        } else {
            // Both styles dismiss; the bottom-sheet style also opens the login page with a default
            // config.
            if (isBottomSheetWindowStyle()) {
                dismiss()
                loginConfigEvent.setEvent(LoginConfig())
            } else {
                dismiss()
            }
        }
    }

    internal fun onAutoAttemptCheckboxChanged(isChecked: Boolean) {
        // The click is logged only when the value actually changes, so repeated identical
        // callbacks log nothing.
        if (checkboxState.value?.checked != isChecked) {
            logger.logAutoAttemptLoginCheckboxClick(isChecked)
        }
        // The copy is null-safe; checkboxState starts non-null, so the new value is stored.
        checkboxState.value = checkboxState.value?.copy(checked = isChecked)
    }

    internal fun onSwitchAutoLoginTarget(account: Account) {
        // Tapping the account that is already the target does nothing and logs nothing.
        if (account.isAutoLoginTarget) return
        logger.logSwitchAutoLoginTargetClick(
            entryPoint,
            readPageName().name.lowercase(),
            account.memberSrl
        )
        // Goes through updateAutoLoginTarget, so the use case is called only when consent is
        // checked or the override is true; otherwise the chain completes at once and
        // logoutDoneEvent still fires.
        updateAutoLoginTarget(account = account)
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .doOnSubscribe {
                inProgressState.value = true
                setLoading(true)
            }
            .doFinally {
                inProgressState.value = false
                setLoading(false)
            }
            .autoDispose(lifecycleScopeProvider)
            .subscribe({
                // On success the view gets logoutDoneEvent; on failure the error goes through the
                // login error mapping with fromDeeplink false.
                logoutDoneEvent.setEvent(Unit)
            }, { throwable ->
                handleLoginError(account, throwable, false)
            })
    }

    companion object {

        /**
         * Delete-source value passed with the account-switch logout dialog and delete logs.
         */
        private const val MY_ACCOUNT_SWITCH_DELETE = "account_switch_delete"

        /**
         * Reason passed to the delete use case when the user removes an account from this page.
         */
        private const val DELETED_ACCOUNT_PAGE = "ACCOUNT_PAGE"
    }
}
