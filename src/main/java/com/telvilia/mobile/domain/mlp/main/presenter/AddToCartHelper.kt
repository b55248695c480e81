/*
 * Runs an add-to-cart request for one product entity and reports the outcome. addToCart builds
 * request params from the entity and its stored LIST_ADD_TO_CART state, then subscribes to the use
 * case. It keeps one Disposable, so a new call cancels the previous subscription; dispose should
 * be called when the owner goes away. Each response first writes any returned add-to-cart state
 * back onto the entity. It then goes to the optional callback and, unless the callback is
 * exclusive, to the state LiveData.
 */
package com.telvilia.mobile.domain.mlp.main.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class AddToCartHelper {
    private val addToCartUseCase: SingleUseCase

    /**
     * Only publishViewState writes this; observers get it through state as read-only LiveData.
     */
    private val mutableState: MutableLiveData<WidgetListContract.ViewState> = MutableLiveData()
    val state = mutableState as LiveData<WidgetListContract.ViewState>

    constructor(addToCartUseCase: SingleUseCase, action: ((AddToCartUseCase.Response) -> Unit)?) {
        this.addToCartUseCase = addToCartUseCase
        // The callback is fixed for the helper's lifetime; when it is null, outcomes are reported
        // only through LiveData.
        callback = action
    }

    /**
     * Holds the single current subscription and is replaced on every addToCart call.
     */
    private var disposable: Disposable? = null

    private val callback: ((AddToCartUseCase.Response) -> Unit)?

    fun addToCart(entity: ProductVitaminEntity) {
        // Disposing first means only the latest call's response reaches handleResponse; tapping
        // product A then B drops A's result.
        disposable?.dispose()
        // errors are ignored
        disposable = addToCartUseCase.executeOnSchedulers(buildParams(entity))
                .G(AndroidSchedulers.mainThread())
                .subscribe({ response -> handleResponse(response) }, { })
    }

    fun dispose() {
        disposable?.dispose()
    }

    /**
     * Display fields come from a DisplayItemData wrapping the entity. A missing LIST_ADD_TO_CART
     * state is passed as null, while a stored value of another type would throw
     * ClassCastException.
     */
    private fun buildParams(entity: ProductVitaminEntity): AddToCartUseCase.Params {
        val vitaminData = DisplayItemData(entity)

        return AddToCartUseCase.Params(
                productId = vitaminData.id,
                itemId = vitaminData.itemId,
                vendorItemId = vitaminData.vendorItemId,
                vitaminEntity = entity,
                addToCartVO = entity.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?,
                cartDialogUrl = vitaminData.commonPopupPageUrlFromAddToCartInfo,
                buttonType = vitaminData.addToCartInfoButtonType,
                source = AddToCartUseCase.Source.MLP,
                viewType = vitaminData.doubleValue,
                exposureRank = null,
                contentsId = vitaminData.displayGroup
        )
    }

    // Stores the returned add-to-cart state on the entity
    private fun applyBlockState(details: AddToCartUseCase.Response.Block) {
        // Writes only when both the entity and the VO are non-null; otherwise the entity keeps its
        // earlier state.
        details.vitaminEntity?.run {
            details.addToCartVO?.let { this.addState(StateKey.LIST_ADD_TO_CART, it) }
        }
    }

    private fun applySuccessState(success: AddToCartUseCase.Response.Success) {
        success.vitaminEntity?.run {
            success.addToCartVO?.let { this.addState(StateKey.LIST_ADD_TO_CART, it) }
        }
    }

    /**
     * Entity state is updated before publishing, so anything reacting to the callback or LiveData
     * sees the new state.
     */
    private fun handleResponse(response: AddToCartUseCase.Response) {
        when (response) {
            is AddToCartUseCase.Response.Success -> applySuccessState(response)
            is AddToCartUseCase.Response.Block -> applyBlockState(response)
            is AddToCartUseCase.Response.Cancel -> Unit
            else -> Unit
        }

        publishViewState(response)
    }

    private fun publishViewState(response: AddToCartUseCase.Response) {
        // With exclusive mode and a non-null callback, only the callback runs. With exclusive mode
        // and no callback, control falls through to LiveData. In non-exclusive mode, the callback,
        // if present, runs and LiveData is updated as well.
        if (MlpConfig.isAddToCartCallbackExclusive()) {
            // with a callback present, the view state is not published
            callback?.let {
                it.invoke(response)
                return
            }
        } else {
            callback?.invoke(response)
        }

        when (response) {
            is AddToCartUseCase.Response.Success -> {
                // A null snackbar message is published as an empty string.
                mutableState.value = WidgetListContract.ViewState.ATCSuccess(response.snackBarMessage ?: "", response.shouldShowSnackBarActionButton)
            }
            is AddToCartUseCase.Response.Block -> {
                mutableState.value = WidgetListContract.ViewState.ATCBlock(response.snackBarMessage, response.shouldShowSnackBarActionButton, response.iconRes)
            }
            is AddToCartUseCase.Response.Fail -> {
                // overwriteError selects ATCOverwrite, which carries no icon; other failures
                // become ATCFail with the response's icon.
                if (response.overwriteError) {
                    mutableState.value = WidgetListContract.ViewState.ATCOverwrite(response.message ?: "")
                } else {
                    mutableState.value = WidgetListContract.ViewState.ATCFail(response.message ?: "", response.iconRes)
                }
            }
            else -> Unit
        }
    }
}
