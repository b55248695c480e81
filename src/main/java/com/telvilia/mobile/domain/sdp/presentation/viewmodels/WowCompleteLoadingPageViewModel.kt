/*
 * Fetches the loyalty status for a URL and publishes it once through a SingleLiveEvent. It also
 * reports wow status reload errors and sync timeouts to the monitoring reporter, each tagged with
 * the same rollout key.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import androidx.lifecycle.LiveData

import autodispose2.autoDisposable

import com.telvilia.mobile.domain.sdp.domain.GetLoyaltyStatusUseCase
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.monitoring.AmpReporter

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class WowCompleteLoadingPageViewModel @Inject constructor(
    private val loyaltyStatusUseCase: GetLoyaltyStatusUseCase
) : AutoDisposeViewModel() {

    /**
     * The mutable event stays private and is exposed only as read-only LiveData.
     */
    private val singleLiveEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val loyaltyLiveData: LiveData<Boolean> = singleLiveEvent

    fun getLoyaltyLiveData(): LiveData<Boolean> {
        return loyaltyLiveData
    }

    fun fetchLoyaltyStatus(url: String) {
        loyaltyStatusUseCase(url)
            .autoDisposable(scopeProvider)
            .subscribe({
                // A null loyalty value counts as false, so observers get true only when the status
                // explicitly says so.
                singleLiveEvent.setValue(it.loyalty == true)
            }, {
                // Failures are only logged and nothing is emitted.
                L.d(TAG, it.message)
            })
    }

    fun reportReloadError(error: Throwable?) {
        AmpReporter.INSTANCE.reportError("SDP reload error: " + error?.message, error, mapOf(
            "rollout_key" to "wow_status_timeout_rollout"
        ))
    }

    fun reportSyncTimeout(timeoutSeconds: Int, checkLoyaltyStartTime: Int) {
        // For example, timeoutSeconds 10 and checkLoyaltyStartTime 3 give a message ending in
        // [10/3]. Both numbers are also sent as string attributes.
        val message = "Failed to sync the wow status, [$timeoutSeconds/$checkLoyaltyStartTime]"
        AmpReporter.INSTANCE.reportError(
            message,
            Throwable(message),
            mapOf(
                "timeoutSeconds" to timeoutSeconds.toString(),
                "checkLoyaltyStartTime" to checkLoyaltyStartTime.toString(),
                "rollout_key" to "wow_status_timeout_rollout"
            )
        )
    }

    fun onWowStateTimeout(timeoutSeconds: Int, checkLoyaltyStartTime: Int) {

    }

    companion object {
        private const val TAG = "WowCompleteLoadingPageViewModel"
    }
}
