/*
 * Fetches the OTP popup data for a user id and publishes it as otpResult, or publishes null when
 * the id is missing or the request fails. The use case runs on the io scheduler, and its result is
 * set on the main thread. The subscription is tied to the view model's lifecycle scope, so it is
 * disposed with it.
 */
package com.telvilia.mobile.auth.otppopup.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.auth.otppopup.data.OTPPopupVO
import com.telvilia.mobile.auth.otppopup.usecase.OTPPopupUseCase
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OTPPopupViewModel @Inject constructor(
    private val useCase: OTPPopupUseCase
) : AutoDisposeViewModel() {

    private val mutableOtpResult: MutableLiveData<OTPPopupVO?> = MutableLiveData()
    val otpResult: LiveData<OTPPopupVO?> = mutableOtpResult

    fun requestOtp(uid: String?) {
        // A null id never reaches the use case, and observers get the same null they would get
        // after a failed request.
        if (uid == null) {
            mutableOtpResult.value = null
            return
        }

        useCase.invoke(uid)
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    mutableOtpResult.value = it
                },
                {
                    mutableOtpResult.value = null
                }
            )
    }
}
