/*
 * Runs the option-table bottom sheet's screen state and its add-to-cart flow. Every outcome is
 * published as an OptionTablePopupViewState on viewState, which the UI reads through
 * liveViewState. addToCart builds request params from the entity's addToCartInfo and its stored
 * LIST_ADD_TO_CART state, then runs the lazily built use case. The Success, Block and Fail
 * responses go to their matching handlers, and each handler turns the response into a snackbar
 * state. handleSuccess writes the returned VO back onto the entity, so the next addToCart call
 * sends it as the previous state.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import autodispose2.SingleSubscribeProxy
import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.dto.OptionTableEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.util.StringResourceProvider
import com.telvilia.mobile.common.util.schedulers.AppSchedulerProvider
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetOptionTablePopupUseCase
import com.telvilia.mobile.domain.sdp.presentation.viewstate.OptionTablePopupViewState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class OptionTableBottomSheetV4ViewModel(
    private val getOptionTableUseCase: GetOptionTablePopupUseCase,
    private val qatcUseCaseProvider: QATCUseCaseProvider,
    private val cartModelProvider: CartModelProvider,
    private val plpModelProvider: PlpModelProvider,
    private val stringResourceProvider: StringResourceProvider,
    private val cartService: ICartService
): AutoDisposeViewModel() {
    /**
     * Internal so the load consumers in this package can set states directly. Values are assigned
     * with setValue, so callers must be on the main thread.
     */
    internal val viewState = MutableLiveData<OptionTablePopupViewState>()

    fun showSeeMoreOption() {
        // Always opens the see-more state with false. Nothing here ever sets it to true.
        viewState.value = OptionTablePopupViewState.SeeMoreOption(false)
    }

    fun showFallback(productId: String?, itemId: String?, vendorItemId: String?) {
        viewState.value = OptionTablePopupViewState.Fallback(productId, itemId, vendorItemId)
    }

    val liveViewState: LiveData<OptionTablePopupViewState>
        get() = viewState

    /**
     * Built on the first getUseCase call and reused afterwards, so every add-to-cart request from
     * this view model goes through the same use case and cart handler.
     */
    private val useCaseLazy = lazy {
        qatcUseCaseProvider.createQATCUseCase(
            cartModelProvider.cartDataStore,
            plpModelProvider.newAddCartInteractor(),
            cartModelProvider.newCartHandler(),
            cartService,
            AppSchedulerProvider()
        )
    }
    
    fun getUseCase(): SingleUseCase = useCaseLazy.value

    /**
     * isAtc only chooses between ShowAtcSnakeBar and ShowSnakeBar. If the response has no VO, the
     * entity is left unchanged and an empty message is shown.
     */
    fun handleSuccess(response: AddToCartUseCase.Response.Success, optionTableEntity: OptionTableEntity, isAtc: Boolean) {
        response.addToCartVO?.let {
            optionTableEntity.addState(StateKey.LIST_ADD_TO_CART, it)
            // Marks the entity as changed after its cart state has been replaced.
            optionTableEntity.dirtyFlag = true

            // With a non-null VO the message comes from the quantity rules. A null string from the
            // provider becomes "" below.
            val snackBarMessage = getSnackBarMessage(it)
            viewState.value = if (isAtc) {
                OptionTablePopupViewState.ShowAtcSnakeBar(snackBarMessage ?: "")
            } else {
                OptionTablePopupViewState.ShowSnakeBar(snackBarMessage ?: "")
            }
        } ?: run {
            viewState.value = if (isAtc) {
                OptionTablePopupViewState.ShowAtcSnakeBar("")
            } else {
                OptionTablePopupViewState.ShowSnakeBar("")
            }
        }
    }

    fun handleFail(response: AddToCartUseCase.Response.Fail, isAtc: Boolean) {
        viewState.value = if (isAtc) {
            // A missing failure message becomes an empty snackbar text.
            OptionTablePopupViewState.ShowAtcSnakeBar(response.message ?: "")
        } else {
            OptionTablePopupViewState.ShowSnakeBar(response.message ?: "")
        }
    }

    fun handleBlock(response: AddToCartUseCase.Response.Block, isAtc: Boolean) {
        // A Block response with a null VO falls through to the first-time message.
        val snackBarMessage = getSnackBarMessage(response.addToCartVO)
        viewState.value = if (isAtc) {
            OptionTablePopupViewState.ShowAtcSnakeBar(snackBarMessage ?: "")
        } else {
            OptionTablePopupViewState.ShowSnakeBar(snackBarMessage ?: "")
        }
    }

    /**
     * The limit check runs first, so current 1 with max 1 gives the limit message, not the
     * first-time one. Examples: current 5, max 5 gives the limit message with "5"; current 0, max
     * 0 gives the no-more message; current 1, max 10 gives first-time; current 3, max 10 gives
     * additional-added.
     */
    fun getSnackBarMessage(vo: ListAddToCartVO?): String? {
        vo?.let {
            return if (it.currentQuantity >= it.maxQuantity) {
                if (it.maxQuantity == 0) {
                    stringResourceProvider.addToCartSnackBarMessageNoMore
                } else {
                    stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaximum(it.maxQuantity.toString())
                }
            } else if (it.currentQuantity == 1) {
                stringResourceProvider.addToCartSnackBarMessageFirstTime
            } else {
                stringResourceProvider.addToCartSnackBarMessageAdditionalAdded
            }
        } ?: run {
            // A null VO is treated like a first add.
            return stringResourceProvider.addToCartSnackBarMessageFirstTime
        }
    }

    fun addToCart(optionTableEntity: OptionTableEntity, showAtcSnackBar: Boolean) {
        // Missing addToCartInfo sends empty strings for all three IDs. The LIST_ADD_TO_CART state
        // saved by an earlier success is passed back as the current cart state.
        getUseCase().executeOnSchedulers(
            AddToCartUseCase.Params(
                optionTableEntity.addToCartInfo?.productId ?: "",
                optionTableEntity.addToCartInfo?.itemId ?: "",
                optionTableEntity.addToCartInfo?.vendorItemId ?: "",
                ProductVitaminEntity(),
                optionTableEntity.getState(StateKey.LIST_ADD_TO_CART),
                "",
                "",
                AddToCartUseCase.Source.MYCOUPANG,
                null,
                null,
                null)
        ).to<SingleSubscribeProxy<AddToCartUseCase.Response>>(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    // Each of the three known response types updates viewState through its
                    // handler, and each call passes the same snackbar flag.
                    when (it) {
                        is AddToCartUseCase.Response.Success -> {
                            handleSuccess(it, optionTableEntity, showAtcSnackBar)
                        }
                        is AddToCartUseCase.Response.Block -> {
                            handleBlock(it, showAtcSnackBar)
                        }
                        is AddToCartUseCase.Response.Fail -> {
                            handleFail(it, showAtcSnackBar)
                        }
                        else -> {
                            OptionTablePopupViewState.ShowAtcSnakeBar("")
                        }
                    }
                }, {
                    // errors are ignored
                })

    }
}
