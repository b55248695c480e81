/*
 * Keeps wish state for cart items under an id string and passes wish toggles to the screen as
 * LiveData events. addToWish runs the toggle use case as a subscription tied to the view model's
 * lifecycle scope, and turns its result into either a snackbar event or a bare void event. The
 * other methods hand work straight to injected use cases to read, observe, clear or store state.
 * dispatchAddToWish decides which id the state is stored under.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.viewmodel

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

import javax.inject.Inject

@HiltViewModel
class CartWishViewModel @Inject constructor() : AutoDisposeViewModel() {
  @Inject
  lateinit var updateWishStateUseCase: UpdateWishStateUseCase
  @Inject
  lateinit var getWishStateUseCase: GetWishStateUseCase
  @Inject
  lateinit var observeWishStateUseCase: ObserveWishStateUseCase
  @Inject
  lateinit var toggleWishUseCase: ToggleWishUseCase

  val snackbarEvents: LiveData<Event<SnackbarVO>> get() = mutableSnackbarEvents
  private val mutableSnackbarEvents: MutableLiveData<Event<SnackbarVO>> = MutableLiveData()

  val voidEvents: LiveData<VoidEvent> get() = mutableVoidEvents
  private val mutableVoidEvents: MutableLiveData<VoidEvent> = MutableLiveData()

  @Inject
  lateinit var clearWishStateUseCase: ClearWishStateUseCase

  /**
   * The subscription is bound through lifecycleScopeProvider, so AutoDispose disposes it when that
   * scope ends and a later result is not handled.
   */
  fun addToWish(addToWishActionData: AddToWishActionData, vo: LoggingVO?) {
    toggleWishUseCase.invoke(addToWishActionData, vo)
      .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
      .subscribe { result ->
        when (result) {
          is ToggleWishUseCase.Result.Success -> {
            // A success without a snackbar posts nothing. The value is set directly, and LiveData
            // requires that to happen on the main thread.
            result.snackBar?.let { mutableSnackbarEvents.value = Event(it) }
          }
          // Each failure posts a new VoidEvent with no payload.
          ToggleWishUseCase.Result.Fail -> mutableVoidEvents.value = VoidEvent()
        }
      }
  }


  fun clear() {
    clearWishStateUseCase.invoke()
  }

  /**
   * This is a synchronous lookup, and the result may be null.
   */
  fun fetchWishState(vendorItemId: String): WishDynamicViewVO? {
    return getWishStateUseCase.invoke(vendorItemId)
  }

  fun observeWishState(vendorItemId: String) = observeWishStateUseCase.invoke(vendorItemId)

  /**
   * Picks the key that addToWishVO is stored under. It uses the entity's vendorItemId when the
   * entity is a LegoProductEntity with a usable id, otherwise the vendor item id inside the wish
   * action's data. sourceProductId is used only when there is no entity, and if no key is found
   * nothing is stored.
   */
  fun dispatchAddToWish(entity: ProductVitaminEntity?, addToWishVO: WishDynamicViewVO, sourceProductId: String? = null) {
    if (entity != null) {
      // The check accepts 0 and above, so 42 is stored under "42" while -1 goes to the fallback
      // below.
      if (entity is LegoProductEntity && entity.vendorItemId > -1) {
        updateWishStateUseCase.invoke(entity.vendorItemId.toString(), addToWishVO)
      } else {
        // Fall back to the vendor item id carried by the wish action
        (addToWishVO.action as? AddToWishActionVO)?.data?.let { data ->
          (data as AddToWishActionData).vendorItemId?.let { vendorItemId ->
            updateWishStateUseCase.invoke(vendorItemId, addToWishVO)
          }
        }
      }
    } else {
      // For a non-null entity with no id anywhere, this branch is not reached and state is left
      // unchanged.
      sourceProductId?.let { sourceProductIds ->
        updateWishStateUseCase.invoke(sourceProductIds, addToWishVO)
      }
    }
  }
}
