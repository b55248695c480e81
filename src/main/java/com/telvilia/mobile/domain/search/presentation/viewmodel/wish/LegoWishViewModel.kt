/*
 * Connects wish-list actions for product items to the UI. A toggle runs through the toggle use
 * case, and its outcome goes out on two LiveData streams. Reading, observing and updating wish
 * state are passed straight to their own use cases. All four use cases are field-injected, so they
 * must be set before any method here is called. The toggle subscription is tied to the view
 * model's lifecycle scope provider and is disposed with that scope.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.wish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO
import com.telvilia.mobile.common.dto.wish.AddToWishActionData
import com.telvilia.mobile.domain.search.domain.contract.wish.GetWishStateUseCase
import com.telvilia.mobile.domain.search.domain.contract.wish.ObserveWishStateUseCase
import com.telvilia.mobile.domain.search.domain.contract.wish.ToggleWishUseCase
import com.telvilia.mobile.domain.search.domain.contract.wish.UpdateWishStateUseCase
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject

@HiltViewModel
class LegoWishViewModel @Inject constructor() : AutoDisposeViewModel() {
    @Inject
    lateinit var updateWishStateUseCase: UpdateWishStateUseCase

    @Inject
    lateinit var getWishStateUseCase: GetWishStateUseCase

    @Inject
    lateinit var observeWishStateUseCase: ObserveWishStateUseCase

    @Inject
    lateinit var toggleWishUseCase: ToggleWishUseCase

    /**
     * Only a successful toggle that carries a snack bar posts here, wrapped in Event, with the
     * snack bar object as the Any payload.
     */
    private val mutableSuccessEvents = MutableLiveData<Event<Any>>()
    val successEvents: LiveData<Event<Any>> = mutableSuccessEvents

    private val mutableFailEvents = MutableLiveData<VoidEvent>()
    val failEvents: LiveData<VoidEvent> = mutableFailEvents

    fun addToWish(
        addToWishActionData: AddToWishActionData,
        vo: LoggingVO?,
    ) {
        // Each call starts a new subscription that lives until the lifecycle scope ends.
        toggleWishUseCase.invoke(addToWishActionData, vo)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                Consumer { toggleResult: ToggleWishUseCase.Result ->
                    when (toggleResult) {
                        ToggleWishUseCase.Result.Fail -> mutableFailEvents.value = VoidEvent()
                        is ToggleWishUseCase.Result.Success -> {
                            // A success without a snack bar emits nothing on either stream.
                            if (toggleResult.snackBar != null) {
                                mutableSuccessEvents.setValue(Event(toggleResult.snackBar))
                            }
                        }
                    }
                }
            )
    }

    /**
     * Returns whatever the use case returns for that id, without subscribing here.
     */
    fun getWishState(vendorItemId: String) = getWishStateUseCase(vendorItemId)

    fun observeWishState(vendorItemId: String) = observeWishStateUseCase(vendorItemId)

    fun updateWishState(
        entity: ProductVitaminEntity?,
        addToWishVO: WishDynamicViewVO,
        itemId: String? = null,
    ) {
        // The entity branch wins whenever entity is non-null. For example, a non-Lego entity with
        // itemId "123" updates nothing, because the itemId branch is never reached. When both are
        // null, no update happens.
        when {
            entity != null -> {
                if (entity is LegoProductEntity) {
                    updateWishStateUseCase(entity.vendorItemId.toString(), addToWishVO)
                }
            }

            itemId != null -> {
                updateWishStateUseCase(itemId, addToWishVO)
            }
        }
    }
}
