/*
 * Drives a pickup-information screen through five LiveData streams: pickupLanding loads the list
 * and the initial button state, checkButtonEnable re-evaluates the button, and savePickupInfo
 * submits the entered data. Each use-case call is bound with AutoDispose to
 * lifecycleScopeProvider, so its subscription ends with that scope. Loading is raised before a
 * landing or save request and lowered on every success or failure path. Every failure, including
 * null input and non-Success results, surfaces the same fixed error text.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.domain.checkout.domain.usecase.pickup.CheckButtonEnableUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.pickup.PickupLandingResult
import com.telvilia.mobile.domain.checkout.domain.usecase.pickup.PickupLandingUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.pickup.SavePickupInfoUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.pickup.SavePickupResult
import com.telvilia.mobile.domain.checkout.dto.pickup.PickupInfoLandingBizDTO
import com.telvilia.mobile.domain.checkout.dto.pickup.PickupIntentDTO
import com.telvilia.mobile.domain.checkout.dto.pickup.SavePickupInfoBizDTO
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.postEvent
import com.telvilia.mobile.foundation.util.L
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PickupInfoViewModel @Inject constructor(
    private val pickupLandingUseCase: PickupLandingUseCase,
    private val savePickupInfoUseCase: SavePickupInfoUseCase,
    private val checkButtonEnableUseCase: CheckButtonEnableUseCase
) : AutoDisposeViewModel() {
    /**
     * Holds the list wrapped from PickupLandingResult.Success.listData; it is written with
     * setValue, so handleLandingSuccess must run on the main thread.
     */
    private val _landing = MutableLiveData<PickupInfoLandingBizDTO>()
    val landing: LiveData<PickupInfoLandingBizDTO> get() = _landing

    /**
     * Receives a new, argument-less SavePickupInfoBizDTO on each successful save, so the emission
     * itself is the only outcome it reports.
     */
    private val _saveResult = MutableLiveData<SavePickupInfoBizDTO>()
    val saveResult: LiveData<SavePickupInfoBizDTO> get() = _saveResult

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> get() = _error

    /**
     * Set both by checkButtonEnable and by a successful landing (from isValid); whichever call
     * finishes last decides the value.
     */
    private val _buttonEnabled = MutableLiveData<Boolean>()
    val buttonEnabled: LiveData<Boolean> get() = _buttonEnabled

    /**
     * On failure buttonEnabled keeps its previous value, because the error callback does nothing.
     */
    fun checkButtonEnable() {
        checkButtonEnableUseCase(Unit)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    _buttonEnabled.value = it
                },
                {
                    // errors are ignored
                }
            )
    }

    /**
     * A null dto skips the use case and goes straight to the error path, which still clears
     * loading even though it was never raised.
     */
    fun savePickupInfo(dto: PickupIntentDTO?) {
        if (dto != null) {
            _loading.postEvent(true)

            savePickupInfoUseCase(dto)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    { data ->
                        if (data is SavePickupResult.Success) {
                            // The flag is a nullable Boolean, so null counts as false; when it is
                            // true, the saved ids are written into the caller's own dto object,
                            // and any later use of that same object sees them.
                            if (dto.checkoutResetCvsFlow == true) {
                                dto.customerAddressId = data.customerAddressId
                                dto.addressSnapshotId = data.addressSnapshotId
                            }
                            handleSaveSuccess(data)
                        }
                        else
                            handleSaveError(Throwable(ERROR_NETWORK))
                    },
                    {
                        handleSaveError(it)
                    }
                )

        } else {
            handleSaveError(Throwable(ERROR_NULL_INTENT_DTO))
        }
    }

    /**
     * Mirrors savePickupInfo: a null dto or any non-Success result ends in handleLandingError with
     * a marker message.
     */
    fun pickupLanding(dto: PickupIntentDTO?) {
        if (dto != null) {
            _loading.postEvent(true)

            pickupLandingUseCase(dto)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    { data ->
                        if (data is PickupLandingResult.Success)
                            handleLandingSuccess(data)
                        else
                            handleLandingError(Throwable(ERROR_NETWORK))
                    },
                    {
                        handleLandingError(it)
                    }
                )
        } else {
            handleLandingError(Throwable(ERROR_NULL_INTENT_DTO))
        }
    }

    /**
     * Only this handler logs the throwable's message, for example ERROR_NETWORK or
     * ERROR_NULL_INTENT_DTO; the text shown to the user is the same for every cause.
     */
    private fun handleLandingError(e: Throwable) {
        L.d("PickupInfo", "PickupInfoViewModel startLanding error : ${e.message}")
        _error.postValue("Server error, please try again.")
        _loading.postEvent(false)
    }

    private fun handleLandingSuccess(data: PickupLandingResult.Success) {
        _landing.value = PickupInfoLandingBizDTO(data.listData)
        _buttonEnabled.value = data.isValid
        _loading.postEvent(false)
    }

    /**
     * Unlike the landing handler, this one ignores e, so save failures leave no log entry.
     */
    private fun handleSaveError(e: Throwable) {
        _loading.postEvent(false)
        _error.postValue("Server error, please try again.")
    }

    private fun handleSaveSuccess(data: SavePickupResult.Success) {
        _loading.postEvent(false)
        _saveResult.postValue(SavePickupInfoBizDTO())
    }

    companion object {
        const val type_pickupName = "pickupName"
        const val type_pickupPhoneNumber = "pickupPhoneNumber"
        const val ERROR_API_RET_CODE = "ERROR_API_RET_CODE"
        const val ERROR_NULL_INTENT_DTO = "ERROR_NULL_INTENT_DTO"
        const val ERROR_NETWORK = "ERROR_NETWORK"
    }
}
