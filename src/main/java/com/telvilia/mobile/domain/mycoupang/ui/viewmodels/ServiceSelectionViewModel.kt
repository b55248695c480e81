/*
 * Drives a service-selection screen: each public method starts one RxJava use case call, ties it
 * to the view model's lifecycle scope through AutoDispose, and reports the outcome through
 * LiveData or a debug log. The consent path runs checkConsent first, which either calls
 * switchMarket at once or publishes agreement terms for the screen. Global login checks, region
 * updates and market switches each write only to their own LiveData. Language updates and batch
 * account updates report no result and only log failures.
 */
package com.telvilia.mobile.domain.mycoupang.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.intro.common.logger.IntroLogger
import com.telvilia.mobile.domain.mycoupang.common.domain.usecase.UpdateSelectedLanguageUseCase
import com.telvilia.mobile.domain.mycoupang.domain.usecase.UpdateSelectedRegionUseCase
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.BatchUpdateAccountMarketUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase
import com.telvilia.mobile.platform.member.consent.domain.CheckConsentUseCase
import com.telvilia.mobile.platform.member.consent.domain.GlobalLoginCheckUseCase
import com.telvilia.mobile.platform.member.marketswitch.domain.MarketSwitchUseCase
import com.telvilia.mobile.platform.member.schema.EasyLoginAccountDeleteImpression

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Gets its use cases, the signed-in device user and the region provider from Hilt; schedulers and
 * lifecycleScopeProvider come from AutoDisposeViewModel.
 */
@HiltViewModel
class ServiceSelectionViewModel @Inject constructor(
        private val updateLanguageUseCase: UpdateSelectedLanguageUseCase,
        private val updateRegionUseCase: UpdateSelectedRegionUseCase,
        private val marketSwitchUseCase: MarketSwitchUseCase,
        private val checkConsentUseCase: CheckConsentUseCase,
        private val globalLoginCheckUseCase: GlobalLoginCheckUseCase,
        private val batchUpdateAccountMarketUseCase: BatchUpdateAccountMarketUseCase,
        private val deviceUser: DeviceUser,
        private val regionBehaviorProvider: RegionBehaviorProvider,
        private val getAccountsUseCase: GetAccountsUseCase,
        private val introLogger: IntroLogger) : AutoDisposeViewModel() {

    /**
     * True only when the region update response has success set; any error or missing flag gives
     * false.
     */
    private val _regionUpdateResult = MutableLiveData<Boolean>()
    val regionUpdateResult: LiveData<Boolean> = _regionUpdateResult

    /**
     * True when the market switch completes and false on any error, so observers must check the
     * value and not just that it arrived.
     */
    private val _marketSwitchResult: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val marketSwitchResult: LiveData<Boolean> = _marketSwitchResult

    /**
     * Set by checkConsent only when a consent page has to be shown or the check fails.
     */
    private val _agreementTerms: MutableLiveData<AgreementTerms> = MutableLiveData<AgreementTerms>()
    val agreementTerms: LiveData<AgreementTerms> = _agreementTerms

    /**
     * Holds ALLOW, NOT_ALLOW or ERROR from the latest checkGlobalLogin call.
     */
    private val _permissionStatus: MutableLiveData<PermissionStatus> = MutableLiveData<PermissionStatus>()
    val permissionStatus: LiveData<PermissionStatus> = _permissionStatus

    /**
     * A null memberSrl starts no call and posts nothing, and a failure is only logged, so callers
     * get no result signal.
     */
    fun batchUpdateAccountMarket(memberSrl:String?) {
        memberSrl?.let {
            batchUpdateAccountMarketUseCase(it).to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe(
                {
                    onBatchUpdated()
                },
                { e ->
                    L.d(e.javaClass.simpleName, e)
                }
            )
        }
    }

    fun logEasyLoginAccountDeleteImpression() {
        getAccountsUseCase.accounts
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { accounts ->
                    if (accounts.isNotEmpty()) {
                        // Joins the member identifiers with commas, so accounts "11" and "22" give
                        // "11,22".
                        val targetAccounts = accounts.joinToString(",") { it.memberSrl }
                        val impression = EasyLoginAccountDeleteImpression.Builder()
                            .triggeredBy("market_switch")
                            .targetAccounts(targetAccounts)
                            .build()
                        // Queued as a pending log, not sent here, and only when at least one
                        // account exists.
                        introLogger.addPendingLog(impression)
                    }
                },
                {
                    // errors are ignored
                }
            )
    }

    private fun onBatchUpdated() {

    }

    private fun onLoginCheckCompleted() {

    }

    private fun onLanguageUpdated() {

    }

    /**
     * Called directly by the screen or from checkConsent when no consent page is needed; the
     * request also carries the user's OAuth token and the name of the selected region code.
     */
    fun switchMarket(selectedRegion: String, selectedLanguage: String) {

        marketSwitchUseCase.invoke(
            MarketSwitchUseCase.Request(
                targetMarketName = selectedRegion,
                targetLanguage = selectedLanguage,
                trackerId = deviceUser.oauthToken,
                deviceRegion = regionBehaviorProvider.regionBehavior.getSelectedRegion().regionCode.name
            )
        )
            .subscribeOn(schedulers.background())
            .observeOn(schedulers.mainThread())
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    _marketSwitchResult.postValue(true)
                },
                {
                    _marketSwitchResult.postValue(false)
                }
            )
    }

    fun checkConsent(targetMarket: String, targetLanguage: String) {
        // Has no observeOn, so the callbacks may run off the main thread; postValue is used so
        // LiveData still takes the update.
        checkConsentUseCase.invoke(
            CheckConsentUseCase.Request(
                targetMarketName = targetMarket,
                targetLanguage = targetLanguage,
                memberSrl = deviceUser.memberSrl
            )
        )
            .subscribeOn(schedulers.background())
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    // Only an explicit false skips the consent page; a null flag is treated like
                    // true and goes down the consent branch.
                    if (it.consentDetail.showConsentPage == false) {
                        switchMarket(targetMarket, targetLanguage)
                    } else {
                        val consentPageUrl = it.consentDetail.consentPageUrl
                        if (consentPageUrl != null) {
                            // A missing page height becomes 0.
                            _agreementTerms.postValue(AgreementTerms(consentPageUrl, it.consentDetail.consentPageHeight?.toInt() ?: 0))
                        } else {
                            // A consent page with no URL is handled like a failed check and posts
                            // the same fake terms.
                            _agreementTerms.postValue(AgreementTerms.fake)
                        }
                    }
                },
                {
                    // on error
                    _agreementTerms.postValue(AgreementTerms.fake)
                }
            )
    }

    fun checkGlobalLogin(scene: String) {
        globalLoginCheckUseCase.invoke(
            GlobalLoginCheckUseCase.Request(
                loginStatusScene = scene
            )
        )
            .subscribeOn(schedulers.background())
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    // A null allowed flag counts as NOT_ALLOW, not as ERROR.
                    if (it.loginStatus.allowed == true) {
                        _permissionStatus.postValue(PermissionStatus.ALLOW)
                    }else {
                        _permissionStatus.postValue(PermissionStatus.NOT_ALLOW)
                    }
                },
                {
                    // on error
                    _permissionStatus.postValue(PermissionStatus.ERROR)
                },
                {
                    // on complete
                    onLoginCheckCompleted()
                },
            )
    }

    fun updateSelectedLanguage(selectedLang: String) {
        updateLanguageUseCase(selectedLang)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    onLanguageUpdated()
                },
                {
                    // Uses the exception's simple class name as the log tag.
                    L.d(it.javaClass.simpleName, it)
                }
            )
    }

    fun updateSelectedRegion(selectedRegion: String) {
        updateRegionUseCase(selectedRegion)
            .subscribeOn(schedulers.background())
            .observeOn(schedulers.mainThread())
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { response ->
                    _regionUpdateResult.postValue(response.rData?.get("success") ?: false)
                },
                {
                    _regionUpdateResult.postValue(false)
                }
            )
    }
}
