/*
 * Runs the home screen's add-to-cart flow. addToCart builds use-case params from a product entity,
 * runs the add-to-cart use case and turns each response into a one-shot message event on
 * addToCartMessageAction; Success and Block also refresh the widget and log an impression. A
 * cart-result stream, subscribed at construction, feeds the same message LiveData.
 * upRankAndMoveToCart runs the up-rank use case and then fires moveToCart. Every subscription is
 * kept in a field or in the composite so that cleanup can dispose it.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels.addtocart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO
import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartOperationResultUseCase
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase
import com.telvilia.mobile.domain.home.domain.usecase.UpRankProductUseCase
import com.telvilia.mobile.domain.home.domain.usecase.UpdateAtcWidgetUseCase
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.presentation.viewstate.AddToCartMessageViewState
import com.telvilia.mobile.foundation.arch.Event

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

internal class AddToCartPresenter(
    private val addToCartUseCase: SingleUseCase,
    private val updateAtcWidgetUseCase: UpdateAtcWidgetUseCase,
    private val cartOperationResultUseCase: ProductUnitGetCartOperationResultUseCase?,
    private val logger: HomeSectionLogger,
    private val upRankProductUseCase: UpRankProductUseCase
) : AddToCartPresenterContract {

    /**
     * Each field holds at most one subscription. addToCart checks whether its field is null or
     * already disposed to decide if it may start a new request.
     */
    private var addToCartDisposable: Disposable? = null
    private var updateWidgetDisposable: Disposable? = null
    private var cartResultDisposable: Disposable? = null

    /**
     * Up-rank subscriptions can overlap, so they are collected here instead of in one field.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _moveToCart = MutableLiveData<Event<Unit>>()
    override val moveToCart: LiveData<Event<Unit>>
        get() = _moveToCart

    override val addToCartMessageAction = MutableLiveData<Event<AddToCartMessageViewState>>()

    /**
     * Subscribes at construction so that results arriving before any UI call are not missed. If
     * cartOperationResultUseCase is null, nothing is observed.
     */
    init {
        observeCartOperationResults()
    }
    override fun cleanup() {
        addToCartDisposable?.dispose()
        updateWidgetDisposable?.dispose()
        cartResultDisposable?.dispose()
        // clear() disposes the collected subscriptions but leaves the composite usable, so
        // upRankAndMoveToCart can still add to it after cleanup.
        compositeDisposable.clear()
    }

    override fun addToCart(productVitaminEntity: ProductVitaminEntity) {
        // A second call while a request is still pending is dropped. Errors go to an empty
        // handler, so a failed Single shows no message.
        if (addToCartDisposable == null || addToCartDisposable?.isDisposed == true) {
            addToCartDisposable =
                addToCartUseCase
                    .executeOnSchedulers(buildParams(productVitaminEntity))
                    .subscribe({
                        handleResponse(it)
                    }, { /** do nothing */ })
        }
    }

    override fun sendAddToCartMessageImpressionLog(trAid: String?, trCid: String?) {
        logger.logAddToCartMessageImpression(trAid, trCid)
    }

    override fun sendGoToCartInMessageClickLog(trAid: String?, trCid: String?) {
        logger.logAddToCartMessageGoToCartClick(trAid, trCid)
    }

    /**
     * Both callbacks emit moveToCart, so the user reaches the cart whether or not the up-rank call
     * succeeds.
     */
    override fun upRankAndMoveToCart(action: UpRankProductAndMoveToCartVO) {
        val param = UpRankProductUseCase.Param(action)

        val disposable =
            upRankProductUseCase
            .invoke(param)
                .subscribe(
                    { emitMoveToCart() },
                    { emitMoveToCart() }
                )

        compositeDisposable.add(disposable)
    }

    private fun emitMoveToCart() {
        // This assigns value directly instead of using postValue, so it must run on the main
        // thread.
        _moveToCart.value = Event(Unit)
    }

    private fun observeCartOperationResults() {
        cartResultDisposable =
            cartOperationResultUseCase
            ?.invoke()
            ?.subscribe(
                { result ->
                    addToCartMessageAction.value = Event(result.toViewState())
                    // Success and Block log an impression. Error only produces the Fail message
                    // set above.
                    when(result) {
                        is CartOperationResult.Success,
                        is CartOperationResult.Block -> logger.logAddToCartImpression()
                        is CartOperationResult.Error -> { /* No need to handle error */ }
                    }
                }, { }
            )
    }

    /**
     * Cancel maps to Unit: no message, no widget update and no log.
     */
    private fun handleResponse(response: AddToCartUseCase.Response) = when (response) {
        is AddToCartUseCase.Response.Fail -> handleFail(response)
        is AddToCartUseCase.Response.Success -> handleSuccess(response)
        is AddToCartUseCase.Response.Block -> handleBlock(response)
        is AddToCartUseCase.Response.Cancel -> Unit
    }

    private fun handleSuccess(response: AddToCartUseCase.Response.Success) {
        // Stores the returned VO in the entity's state under LIST_ADD_TO_CART, where buildParams
        // reads it back on the next add. This is skipped if the VO is null, and vitaminEntity
        // stays null if the response has no entity.
        val vitaminEntity = response.vitaminEntity?.apply {
            response.addToCartVO?.let { addState(StateKey.LIST_ADD_TO_CART, it) }
        }

        // Disposes the previous widget update first, so only the latest one can still complete.
        updateWidgetDisposable?.dispose()

        updateWidgetDisposable = updateAtcWidgetUseCase.invoke(vitaminEntity).subscribe()

        // postValue is used here, unlike emitMoveToCart, so this can run off the main thread.
        addToCartMessageAction.postValue(Event(response.toSuccessViewState()))
        logger.logAddToCartImpression()
    }

    private fun handleFail(response: AddToCartUseCase.Response.Fail) {
        // overwriteError selects the Overwrite message, which carries no icon, instead of Fail.
        if (response.overwriteError) {
            addToCartMessageAction.postValue(Event(response.toOverwriteViewState()))
        } else {
            addToCartMessageAction.postValue(Event(response.toFailViewState()))
        }
    }

    /**
     * Matches handleSuccess step for step, except that it emits the Block message.
     */
    private fun handleBlock(response: AddToCartUseCase.Response.Block) {
        val vitaminEntity = response.vitaminEntity?.apply {
            response.addToCartVO?.let { addState(StateKey.LIST_ADD_TO_CART, it) }
        }

        updateWidgetDisposable?.dispose()

        updateWidgetDisposable = updateAtcWidgetUseCase.invoke(vitaminEntity).subscribe()

        addToCartMessageAction.postValue(Event(response.toBlockViewState()))
        logger.logAddToCartImpression()
    }

    /**
     * The arguments are positional. The ListAddToCartVO comes from the state that handleSuccess or
     * handleBlock stored, or is null if none has been stored yet. The source is always HOME.
     */
    private fun buildParams(
        vitaminEntity: ProductVitaminEntity
    ): AddToCartUseCase.Params {
        val displayItemData = DisplayItemData(vitaminEntity)

        return AddToCartUseCase.Params(
            displayItemData.id,
            displayItemData.itemId,
            displayItemData.vendorItemId,
            vitaminEntity,
            vitaminEntity.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?,
            displayItemData.commonPopupPageUrlFromAddToCartInfo,
            displayItemData.addToCartInfoButtonType,
            AddToCartUseCase.Source.HOME,
            displayItemData.doubleValue,
            null,
            displayItemData.displayGroup
        )
    }

    /**
     * A null data.message becomes an empty string in every branch. Success carries no icon, and
     * Fail has no action button.
     */
    private fun CartOperationResult.toViewState(): AddToCartMessageViewState = when (this) {
        is CartOperationResult.Success ->
            AddToCartMessageViewState.Success(
                message = data.message.orEmpty(),
                shouldShowActionButton = data.shouldShowSnackBarActionButton()
            )

        is CartOperationResult.Block ->
            AddToCartMessageViewState.Block(
                message = data.message.orEmpty(),
                shouldShowActionButton = data.shouldShowSnackBarActionButton(),
                iconRes = data.iconRes
            )

        is CartOperationResult.Error ->
            AddToCartMessageViewState.Fail(
                message = data.message.orEmpty(),
                iconRes = data.iconRes
            )
    }


    private fun AddToCartUseCase.Response.Success.toSuccessViewState(): AddToCartMessageViewState.Success = AddToCartMessageViewState.Success(
        message = snackBarMessage.orEmpty(),
        shouldShowActionButton = shouldShowSnackBarActionButton
    )

    /**
     * Unlike the other mappers, snackBarMessage is passed through without orEmpty.
     */
    private fun AddToCartUseCase.Response.Block.toBlockViewState(): AddToCartMessageViewState.Block = AddToCartMessageViewState.Block(
        message = snackBarMessage,
        shouldShowActionButton = shouldShowSnackBarActionButton,
        iconRes = iconRes
    )

    private fun AddToCartUseCase.Response.Fail.toFailViewState(): AddToCartMessageViewState.Fail = AddToCartMessageViewState.Fail(
        message = message.orEmpty(),
        iconRes = iconRes
    )

    private fun AddToCartUseCase.Response.Fail.toOverwriteViewState(): AddToCartMessageViewState.Overwrite = AddToCartMessageViewState.Overwrite(
        message = message.orEmpty()
    )
}
