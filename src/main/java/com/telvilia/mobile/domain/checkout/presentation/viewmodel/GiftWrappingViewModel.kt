/*
 * Backs a gift-wrapping screen. requestLanding loads landing data through a use case and publishes
 * it, or an error, through LiveData, while selectItem and checkout pass user actions to their use
 * cases. Errors and loading flags are wrapped in Event before being published. Selecting an item
 * also writes the current option status into the selected button's click logging payload.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.domain.checkout.common.dto.GiftWrappingLandingDTO
import com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping.CheckoutGiftWrappingUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping.ProcessOptionStatusUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping.RequestGiftWrappingLandingUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping.SelectGiftWrappingItemUseCase
import com.telvilia.mobile.domain.checkout.presentation.event.giftwrapping.GiftWrappingSelectInfo
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.postEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GiftWrappingViewModel @Inject constructor(
        private val landingUseCase: RequestGiftWrappingLandingUseCase,
        private val selectItemUseCase: SelectGiftWrappingItemUseCase,
        private val checkoutUseCase: CheckoutGiftWrappingUseCase,
        private val processOptionStatusUseCase: ProcessOptionStatusUseCase
) : AutoDisposeViewModel() {
    private val mutableLanding = MutableLiveData<GiftWrappingLandingResp>()
    val landing: LiveData<GiftWrappingLandingResp> get() = mutableLanding

    /**
     * postError is the only writer. Each error it receives is wrapped in a fresh Event.
     */
    private val mutableError = MutableLiveData<Event<Throwable>>()
    val error: LiveData<Event<Throwable>> get() = mutableError

    /**
     * Set to true when requestLanding starts and to false by postError.
     */
    private val mutableLoading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> get() = mutableLoading

    // Adds the current option status to the first click log schema of the selected button.
    private fun attachGiftWrappingStatus(selectedVo: ContainerButtonVO?) {
        // selectItem calls this after its selection use case, so the status is read once the
        // selection has been passed on.
        val status = processOptionStatusUseCase.invoke()

        (selectedVo?.logging as? Map<String, Any>)?.parseLoggingVo()?.loggingBypass
                ?.clickSchemas?.getOrNull(0)?.mandatory?.set("giftWrappingOptionsStatus", status)
    }

    fun checkout(postData: Map<String, Any?>) {
        // The use case's return value is ignored, and no loading or error state is set here.
        checkoutUseCase.invoke(postData)
    }

    fun postError(throwable: Throwable) {
        // Assigned through value, which LiveData allows only on the main thread, unlike the
        // postEvent call below.
        mutableError.value = Event(throwable)
        mutableLoading.postEvent(false)
    }

    companion object {
        const val ERROR_NO_LANDING_URL = "landing url is empty"
        const val ERROR_UNKNOWN_RESULT_TYPE = "unknown result type"
    }

    fun requestLanding(landingDTO: GiftWrappingLandingDTO) {
        mutableLoading.postEvent(true)
        // A Success result publishes landingResp. EmptyUrlError and any other result type are
        // turned into Throwables carrying the companion messages. Stream errors reach postError
        // unchanged.
        landingUseCase.invoke(landingDTO).to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe(
                { result ->
                    if (result is RequestGiftWrappingLandingUseCase.Result.Success) {
                        mutableLanding.value = result.landingResp
                    } else if (result is RequestGiftWrappingLandingUseCase.Result.EmptyUrlError) {
                        postError(Throwable(ERROR_NO_LANDING_URL))
                    } else {
                        postError(Throwable(ERROR_UNKNOWN_RESULT_TYPE))
                    }
                }, {
            postError(it)
        }
        )
    }

    fun selectItem(selectInfo: GiftWrappingSelectInfo, selectedVo: ContainerButtonVO?) {
        selectItemUseCase.invoke(selectInfo)
        attachGiftWrappingStatus(selectedVo)
    }

}
