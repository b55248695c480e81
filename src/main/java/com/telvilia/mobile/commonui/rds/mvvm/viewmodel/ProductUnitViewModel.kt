/*
 * Holds one bound product unit entity and exposes its cart state to the UI as LiveData. Cart
 * actions and quantity changes go through use cases, and only successful results replace that
 * state. A shared cart-count stream also updates it, but only for the bound entity's id.
 * bindEntity must run first, because every cart action does nothing while no entity is bound.
 * Countdown results update the promotion state both here and in the entity's own uiState, and
 * clearing the view model destroys the countdown.
 */
package com.telvilia.mobile.commonui.rds.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerVO
import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel
import com.telvilia.mobile.commonui.rds.mvvm.data.model.ProductUnitPromotionState
import com.telvilia.mobile.commonui.rds.mvvm.usecase.ProductUnitUseCaseProvider
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.arch.toLiveData

class ProductUnitViewModel(
    private val useCaseProvider: ProductUnitUseCaseProvider,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : AutoDisposeViewModel() {

    companion object {
        const val TAG = "ProductUnitViewModel"
        const val PRODUCT_PRICING_GROUP_ID = "productPricing"
    }

    /**
     * Cart state taken from the bound entity, a successful cart operation or a matching cart-count
     * update; it is null when the entity or its uiState is null.
     */
    private val cartUiStateData = MutableLiveData<ProductUnitCartUiStateVO?>()
    private val countDownStateData = MutableLiveData<Event<Pair<DynamicProductUnitWidgetEntity<*>, List<Any?>?>>>()
    /**
     * Last parsed promotion state, starting as null; it changes only through setPromotionState.
     */
    private var promotionState: ProductUnitPromotionState? = null

    var productUnitEntity: DynamicProductUnitWidgetEntity<*>? = null
        private set
    
    val cartUiState: LiveData<ProductUnitCartUiStateVO?> = cartUiStateData
    val countDownState: LiveData<Event<Pair<DynamicProductUnitWidgetEntity<*>, List<Any?>?>>> = countDownStateData

    /**
     * Replaces the bound entity and seeds cart and promotion state from its uiState before
     * subscribing to cart-count updates. Passing null clears cart state, resets promotion state to
     * NORMAL and disables the cart actions below.
     */
    fun bindEntity(entity: DynamicProductUnitWidgetEntity<*>?) {
        this.productUnitEntity = entity
        cartUiStateData.value = entity?.uiState?.cartUiState
        setPromotionState(entity?.uiState?.promotionState)
        observeCartCount()
    }

    fun addCurrentToCart() {
        productUnitEntity?.let { entity ->
            addToCart(entity)
        }
    }

    fun removeCurrentFromCart() {
        productUnitEntity?.let { entity ->
            removeFromCart(entity)
        }
    }

    fun increaseQuantity() {
        // A null return from the use case skips subscribing through the safe calls. Only a Success
        // result replaces cart state, so any other result leaves it as it was, and errors are only
        // logged.
        productUnitEntity?.let { entity ->
            useCaseProvider.getIncreaseQuantityUseCase()
                .invoke(entity)
                ?.to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                ?.subscribe(
                    { result ->
                        if (result is CartOperationResult.Success) {
                            cartUiStateData.value = result.data.cartUiStateVO
                        }
                    },
                    { error -> crashlyticsWrapper.logException(error) }
                )
        }
    }

    fun decreaseQuantity() {
        // Same flow as increaseQuantity: a null use case result is skipped, only Success updates
        // cart state, and errors are logged.
        productUnitEntity?.let { entity ->
            useCaseProvider.getDecreaseQuantityUseCase()
                .invoke(entity)
                ?.to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                ?.subscribe(
                    { result ->
                        if (result is CartOperationResult.Success) {
                            cartUiStateData.value = result.data.cartUiStateVO
                        }
                    },
                    { error -> crashlyticsWrapper.logException(error) }
                )
        }
    }

    fun startCountDown(serverTimeGap: Int) {
        useCaseProvider.getStartCountDownUseCase().invoke(serverTimeGap)
    }

    fun stopCountDown(serverTimeGap: Int) {
        useCaseProvider.getStopCountDownUseCase().invoke(serverTimeGap)
    }

    /**
     * Uses the entity's createTime as the reference time, or 0 when no entity is bound. Each
     * result is delivered on the main thread, where its state string is applied before the result
     * passes through unchanged.
     */
    fun observeCountDown(countDownTimerVO: CountDownTimerVO): LiveData<CountDownResultModel> {
        return useCaseProvider.getGetCountDownResultUseCase()
            .invoke(countDownTimerVO, productUnitEntity?.createTime ?: 0L)
            .observeOn(schedulers.mainThread)
            .map { countDownResult ->
                productUnitEntity?.uiState?.let {
                    // Writes the state into the entity object itself, so binding the same entity
                    // again later reads this state back in bindEntity.
                    it.promotionState = countDownResult.countDownTimerStateVO?.state
                }
                setPromotionState(countDownResult.countDownTimerStateVO?.state)
                countDownResult
            }
            .toLiveData()
    }

    /**
     * The subscription is tied to the lifecycle scope, and a failure goes to the crash logger
     * instead of changing cart state.
     */
    private fun addToCart(entity: DynamicProductUnitWidgetEntity<*>) {
        useCaseProvider.getAddToCartUseCase()
            .invoke(entity)
            ?.to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            ?.subscribe(
                { result ->
                    if (result is CartOperationResult.Success) {
                        cartUiStateData.value = result.data.cartUiStateVO
                    }
                },
                { error -> crashlyticsWrapper.logException(error) }
            )
    }

    private fun removeFromCart(entity: DynamicProductUnitWidgetEntity<*>) {
        useCaseProvider.getRemoveFromCartUseCase()
            .invoke(entity)
            ?.to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            ?.subscribe(
                { result ->
                    if (result is CartOperationResult.Success) {
                        cartUiStateData.value = result.data.cartUiStateVO
                    }
                },
                { error -> crashlyticsWrapper.logException(error) }
            )
    }

    /**
     * The stream carries updates for any entity, so an update replaces cart state only when its
     * entity id equals the bound entity's id. With no entity bound, that id is compared against
     * null.
     */
    fun observeCartCount() {
        useCaseProvider.getGetCartCountUpdateResultUseCase()
            .invoke(VoidRequest.INSTANCE)
            .observeOn(schedulers.mainThread)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider)) // FlowableSubscribeProxy
            .subscribe(
                { result ->
                    if (result.entity.id == productUnitEntity?.id) {
                        cartUiStateData.value = result.entity.uiState?.cartUiState
                    }
                },
                { error -> crashlyticsWrapper.logException(error) }
            )
    }

    /**
     * Matches the string to a constant by exact, case-sensitive name. Null becomes NORMAL, and an
     * unknown name such as a lowercase variant also becomes NORMAL through the caught exception.
     */
    private fun setPromotionState(promotionStateString: String?) {
        val promotionState: ProductUnitPromotionState = try {
            ProductUnitPromotionState.valueOf(promotionStateString ?: "NORMAL")
        } catch (e: IllegalArgumentException) {
            ProductUnitPromotionState.NORMAL
        }
        if (promotionState != this.promotionState) {
            this.promotionState = promotionState
        }
    }

    /**
     * Destroys the countdown through its use case after the base class finishes clearing.
     */
    override fun onCleared() {
        super.onCleared()
        useCaseProvider.getDestroyCountDownUseCase().invoke()
    }
}
