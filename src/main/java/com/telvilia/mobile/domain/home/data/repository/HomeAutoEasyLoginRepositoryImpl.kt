/*
 * Holds the home screen's auto easy-login state and the snack-bar values tied to it, and decides
 * whether an auto easy login should be tried. The cancel, success and fragment callbacks set
 * snack-bar LiveData directly with value, while postAutoEasyLoginState uses postValue and, for the
 * Home entry point, also queues snack-bar values. The isFragmentCreated flag links
 * onFragmentCreate to onFragmentPause. The two eligibility checks share the same gates: feature
 * enabled, not logged in, exactly one stored account and no enabled biometric account. They differ
 * only in which A/B test they read and in what they return.
 */
package com.telvilia.mobile.domain.home.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository

class HomeAutoEasyLoginRepositoryImpl(
    private val multiAccountsRepository: MultiAccountsRepository,
    private val biometricAccountRepository: BiometricAccountRepository,
    private val memberManager: MemberManager
) : HomeAutoEasyLoginRepository {

    /**
     * Set by onFragmentCreate and cleared by cancel, success and pause, so a pause clears snack
     * bars only if a create came after the last of those calls.
     */
    private var isFragmentCreated = false

    /**
     * Null means there is no cancel snack bar to show; it starts out as null.
     */
    override val showAutoEasyLoginCancelledSnackBar =
        MutableLiveData<HomeAutoEasyLoginRepository.ShowCancel?>(null)
    override val showAutoEasyLoginSucceededSnackBar =
        MutableLiveData<HomeAutoEasyLoginRepository.ShowSuccess?>(null)
    /**
     * One-shot event that carries the flag passed to
     * postEnableAutoEasyLoginFromFailedUserNotification.
     */
    override val showEnableAutoEasyLoginFromFailedUserSnackBar =
        MutableLiveEvent<Boolean>()

    /**
     * Starts as NotEligible, is written only through postAutoEasyLoginState, and is exposed
     * read-only as autoEasyLoginState.
     */
    private val mutableAutoEasyLoginState = MutableLiveData<HomeAutoEasyLoginRepository.AutoEasyLoginState>(
        HomeAutoEasyLoginRepository.AutoEasyLoginState.NotEligible
    )
    override val autoEasyLoginState: LiveData<HomeAutoEasyLoginRepository.AutoEasyLoginState> =
        mutableAutoEasyLoginState

    override fun onAutoEasyLoginCancel(cancelParams: HomeAutoEasyLoginRepository.CancelParams) {
        // The cancel snack bar is suppressed when the cancel came from the multi-account flow and
        // the member is already logged in. For example, multiAccounts=true with isLogin()=true
        // gives null, while multiAccounts=false gives toShowCancel().
        showAutoEasyLoginCancelledSnackBar.value =
            if (cancelParams.multiAccounts && memberManager.isLogin()) null else cancelParams.toShowCancel()
        isFragmentCreated = false
        // A cancel also clears any pending success snack bar, so both are not shown together.
        showAutoEasyLoginSucceededSnackBar.value = null
    }

    override fun onAutoEasyLoginSuccess(successParams: HomeAutoEasyLoginRepository.SuccessParams) {
        showAutoEasyLoginSucceededSnackBar.value = successParams.toShowSuccess()
        isFragmentCreated = false
    }

    override fun onFragmentCreate() {
        isFragmentCreated = true
    }

    override fun onFragmentPause() {
        // With create then pause, both snack-bar values become null; with a second pause and no
        // new create, they are left as they are.
        if (isFragmentCreated) {
            showAutoEasyLoginSucceededSnackBar.value = null
            showAutoEasyLoginCancelledSnackBar.value = null
        }
        isFragmentCreated = false
    }

    override fun postAutoEasyLoginState(state: HomeAutoEasyLoginRepository.AutoEasyLoginState) {
        // postValue delivers on the main thread later, so observers see the state after this
        // returns; if several posts happen before delivery, only the last one reaches them.
        mutableAutoEasyLoginState.postValue(state)
        if (state is HomeAutoEasyLoginRepository.AutoEasyLoginState.Succeeded) {
            if (state.entryPoint == HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint.Home) {
                // A Home success queues a success snack bar and also a ShowCancel with
                // showPopup=false; other entry points change only the state.
                showAutoEasyLoginSucceededSnackBar.postValue(
                    HomeAutoEasyLoginRepository.ShowSuccess(
                        scrollToTop = true,
                        discardPreviousPage = true,
                        stopOtherAnimations = false
                    )
                )
                showAutoEasyLoginCancelledSnackBar.postValue(
                    HomeAutoEasyLoginRepository.ShowCancel(
                        showPopup = false,
                        scrollToTop = true
                    )
                )
            }
        }
        if (state is HomeAutoEasyLoginRepository.AutoEasyLoginState.Cancelled) {
            if (state.entryPoint == HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint.Home) {
                // A Home cancel clears the success snack bar and queues a ShowCancel with
                // showPopup=true.
                showAutoEasyLoginSucceededSnackBar.postValue(null)
                showAutoEasyLoginCancelledSnackBar.postValue(
                    HomeAutoEasyLoginRepository.ShowCancel(
                        showPopup = true,
                        scrollToTop = true
                    )
                )
            }
        }
    }

    override fun postEnableAutoEasyLoginFromFailedUserNotification(enabled: Boolean) {
        showEnableAutoEasyLoginFromFailedUserSnackBar.postEvent(enabled)
    }

    override fun willTryAutoEasyLogin(enabled: Boolean): Boolean {
        // The gates run in order, and each failure returns early, so the account read, the
        // biometric lookup and the A/B read with its saved exposure happen only when all earlier
        // gates pass.
        if (!enabled) return false
        if (memberManager.isLogin()) return false
        val accounts = multiAccountsRepository.accounts2()
            .x0(emptyList())
            .P()
            .a()
        // A null list counts as zero; only exactly one account continues, so zero or two or more
        // give false.
        if (accounts.orEmpty().size != 1) return false
        val isBioAccountExist =
            biometricAccountRepository.account
                .L(BiometricAccount())
                .B { it.isEnabled }
                .blockingGet()
        if (isBioAccountExist) return false
        // Any test value other than "A" returns true.
        return CommonABTestMap.getAutoEasyLoginAbTest(saveExposure = true) != "A"
    }

    /**
     * Uses the same gates as willTryAutoEasyLogin, but returns null where that returns false, and
     * returns the test value where that returns true.
     */
    override fun willTryAutoEasyLoginV2(enabled: Boolean): String? {
        if (!enabled) return null
        if (memberManager.isLogin()) return null
        val accounts = multiAccountsRepository.accounts2()
            .x0(emptyList())
            .P()
            .a()
        if (accounts.orEmpty().size != 1) return null
        val isBioAccountExist =
            biometricAccountRepository.account
                .L(BiometricAccount())
                .B { it.isEnabled }
                .blockingGet()
        if (isBioAccountExist) return null

        val value = CommonABTestMap.getAutoEasyLoginV2AbTest(saveExposure = true)
        // Returns the test value only when it is "C" or "D"; any other value gives null.
        return value.takeIf { it in setOf("C", "D") }
    }
}
