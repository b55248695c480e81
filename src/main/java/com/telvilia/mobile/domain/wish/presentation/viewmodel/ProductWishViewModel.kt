/*
 * Keeps wish state for product items in a Hilt view model that hands reads, observation, updates
 * and clearing to injected use cases. addToWish runs the toggle use case, bound through
 * AutoDispose to scopeProvider, and turns its result into one-shot LiveData events: a snackbar on
 * success when one is provided, or a void event on failure. updateWishState chooses the key to
 * store under from the entity, the action data or an explicit vendorItemId.
 */
package com.telvilia.mobile.domain.wish.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO
import com.telvilia.mobile.common.dto.wish.AddToWishActionData
import com.telvilia.mobile.common.dto.wish.AddToWishActionVO
import com.telvilia.mobile.domain.wish.common.domain.ClearWishStateUseCase
import com.telvilia.mobile.domain.wish.common.domain.GetWishStateUseCase
import com.telvilia.mobile.domain.wish.common.domain.ObserveWishStateUseCase
import com.telvilia.mobile.domain.wish.common.domain.ToggleWishUseCase
import com.telvilia.mobile.domain.wish.common.domain.UpdateWishStateUseCase
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.core.Flowable

import javax.inject.Inject

@HiltViewModel
class ProductWishViewModel @Inject constructor(
) : AutoDisposeViewModel() {

    /**
     * The use cases are field-injected lateinit properties, so reading one before injection
     * throws.
     */
    @Inject
    lateinit var updateWishStateUseCase: UpdateWishStateUseCase

    @Inject
    lateinit var getWishStateUseCase: GetWishStateUseCase

    @Inject
    lateinit var observeWishStateUseCase: ObserveWishStateUseCase

    @Inject
    lateinit var toggleWishUseCase: ToggleWishUseCase

    @Inject
    lateinit var clearWishStateUseCase: ClearWishStateUseCase

    /**
     * The mutable backing stays private, and the view sees only the read-only snackbarEvent.
     */
    private val mutableSnackbarEvent = MutableLiveData<Event<SnackbarVO>>()
    val snackbarEvent: LiveData<Event<SnackbarVO>>
        get() = mutableSnackbarEvent

    private val mutableVoidEvent = MutableLiveData<VoidEvent>()
    val voidEvent: LiveData<VoidEvent>
        get() = mutableVoidEvent

    fun addToWish(
        addToWishActionData: AddToWishActionData,
        loggingVO: LoggingVO?
    ) {
        // AutoDispose disposes this subscription when scopeProvider's scope ends, so a toggle
        // still in flight then stops delivering results.
        toggleWishUseCase(addToWishActionData, loggingVO)
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { result ->
                when (result) {
                    is ToggleWishUseCase.Result.Success -> {
                        // A success without a snackbar emits no event.
                        result.snackBar?.let { snackBar ->
                            mutableSnackbarEvent.value = Event(snackBar)
                        }
                    }
                    ToggleWishUseCase.Result.Fail -> mutableVoidEvent.value = VoidEvent()
                }
            }
    }

    fun clear() {
        clearWishStateUseCase()
    }

    fun getWishState(vendorItemId: String): WishDynamicViewVO? {
        return getWishStateUseCase(vendorItemId)
    }

    fun updateWishState(entity: ProductVitaminEntity?, addToWishVO: WishDynamicViewVO, vendorItemId: String? = null) {
        // The key is chosen in this order: a LegoProductEntity with a vendorItemId of 0 or more
        // (123L becomes "123"), then the vendorItemId in the VO's AddToWishActionVO data, then the
        // explicit argument. The argument is used only when entity is null, and when no key is
        // found nothing is stored.
        if (entity != null && entity is LegoProductEntity && entity.vendorItemId > -1L) {
            updateWishStateUseCase(entity.vendorItemId.toString(), addToWishVO)
        } else if (entity != null) {
            ((addToWishVO.action as? AddToWishActionVO)?.data as AddToWishActionData?)?.vendorItemId?.let {
                updateWishStateUseCase(it, addToWishVO)
            }
        } else if (vendorItemId != null) {
            updateWishStateUseCase(vendorItemId, addToWishVO)
        }
    }

    fun observeWishState(vendorItemId: String): Flowable<WishDynamicViewVO?> {
        return observeWishStateUseCase(vendorItemId)
    }
}
