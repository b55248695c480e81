/*
 * Sends cart add, update and remove calls to the data source and runs handleResult on each
 * successful result. handleResult copies a success's cart UI state onto the entity, remembers
 * entities whose cart state ends up disabled, and then publishes the result.
 * resetDisabledCartUiState enables those entities again. updateCartCount writes a cart state
 * straight onto the item and publishes a count-update event.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.repository

import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity
import com.telvilia.mobile.common.mornitoring.referrer.PageViewName
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartCountUpdateResult
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationType
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitUpdateCartCountUseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.PublishProcessor

class ProductUnitCartRepositoryImpl(
    private val productUnitCartDataSource: ProductUnitCartDataSource,
    private val pageViewName: PageViewName?,
) : ProductUnitCartRepository {

    private val operationResults = PublishProcessor.create<CartOperationResult>()

    private val disabledEntities: MutableList<DynamicProductUnitWidgetEntity> = ArrayList()

    private val cartCountUpdates = PublishProcessor.create<CartCountUpdateResult>()

    /**
     * Sets the referrer state only when a page view name was given and the entity has no referrer
     * yet, so an existing referrer is never overwritten.
     */
    private fun addReferrer(entity: DynamicProductUnitWidgetEntity) {
        pageViewName?.let {
            val referrerState: String? =
                entity.getState(StateKey.REFERRER) as String?
            if (referrerState == null) {
                entity.addState<String?>(
                    StateKey.REFERRER,
                    it.pageViewName,
                )
            }
        }
    }

    override fun addToCart(item: DynamicProductUnitWidgetEntity, type: CartOperationType): Single<CartOperationResult> {
        // The referrer is set before the data source call, so the request already sees it.
        addReferrer(item)
        return productUnitCartDataSource.addToCart(item, type)
            .map {
                handleResult(item, it)
                it
            }
    }

    override fun updateQuantity(
        item: DynamicProductUnitWidgetEntity,
        delta: Int,
        type: CartOperationType,
    ): Single<CartOperationResult> {
        // Tracking and publishing run only on success; an error skips both and puts nothing on
        // operationResults.
        return productUnitCartDataSource.updateQuantity(item, delta, type).doOnSuccess {
            handleResult(item, it)
        }
    }

    override fun removeFromCart(item: DynamicProductUnitWidgetEntity): Single<CartOperationResult> {
        return productUnitCartDataSource.removeFromCart(item)
            .doOnSuccess {
                handleResult(item, it)
            }
    }

    /**
     * Hot stream with no replay: a subscriber sees only results published after it subscribes.
     */
    override fun getCartOperationResult(): Flowable<CartOperationResult> = operationResults

    override fun getCartCountUpdateResult(): Flowable<CartCountUpdateResult> = cartCountUpdates

    private fun handleResult(
        entity: DynamicProductUnitWidgetEntity,
        result: CartOperationResult,
    ) {
        trackDisabledCartState(entity, result)
        operationResults.onNext(result)
    }

    private fun trackDisabledCartState(
        entity: DynamicProductUnitWidgetEntity,
        result: CartOperationResult,
    ) {
        // A non-success result leaves the current cart state as it is, but that state is still
        // checked for disabled below.
        if (result is CartOperationResult.Success) {
            entity.uiState?.apply {
                cartUiState = result.data.cartUiStateVO
            }
        }

        // Example: a success whose cart state has disabled = true adds the entity; if uiState is
        // null, nothing is added.
        val cartState: ProductUnitCartUiStateVO? = if (entity.uiState?.cartUiState?.disabled == true) {
            entity.uiState?.cartUiState
        } else {
            null
        }

        if (cartState != null) {
            // This is a list, not a set, so the same entity can be added more than once; the reset
            // below handles repeats.
            disabledEntities.add(entity)
        }
    }

    override fun resetDisabledCartUiState() {
        if (disabledEntities.isEmpty()) {
            return
        }
        val it: MutableIterator<DynamicProductUnitWidgetEntity> = disabledEntities.iterator()
        while (it.hasNext()) {
            val entity: DynamicProductUnitWidgetEntity = it.next()
            entity.uiState?.cartUiState?.disabled = false
        }
        disabledEntities.clear()
    }

    override fun updateCartCount(params: ProductUnitUpdateCartCountUseCase.Request) {
        val item = params.item
        // A null cartItemId is stored as 0L. If uiState is null, nothing is stored, but the update
        // event is still sent.
        item.uiState?.cartUiState = ProductUnitCartUiStateVO(
            params.currentQuantity,
            params.maxQuantity,
            params.disabled,
            params.cartItemId ?: 0L,
        )

        cartCountUpdates.onNext(
            CartCountUpdateResult(
                item,
            ),
        )
    }
}
