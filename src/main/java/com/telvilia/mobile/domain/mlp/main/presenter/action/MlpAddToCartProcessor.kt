/*
 * Adds a product to the cart from a landing-page action through an add-to-cart use case, then
 * turns the outcome into view states. onProcess builds the use case lazily from the service
 * provider, disposes any earlier request, maps the action's add-to-cart info into params and
 * observes the result on the main thread. handleResponse maps success, block and fail responses
 * into states assigned to the delegated state holder. On success it may also show a follow-up
 * popup, decrementing the action's remaining request count. Errors from the stream are dropped.
 */
package com.telvilia.mobile.domain.mlp.main.presenter.action

import android.content.Context
import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.schedulers.AppSchedulerProvider
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.dto.action.AddToCartInfoVO
import com.telvilia.mobile.domain.mlp.dto.action.MlpAddToCartActionVO
import com.telvilia.mobile.domain.mlp.extension.intOrDefault
import com.telvilia.mobile.domain.mlp.main.model.ViewStateGroupImpl
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract.ViewState
import com.telvilia.mobile.domain.mlp.main.view.common.MlpFragmentServiceProvider
import com.telvilia.mobile.domain.mlp.model.event.MlpEventAddToCart
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference

class MlpAddToCartProcessor(private val serviceProvider: MlpFragmentServiceProvider?) :
    MlpCommonActionProcessor<MlpAddToCartActionVO>, ViewStateHolder by ViewStateGroupImpl() {
    /**
     * Keeps the pending request so a later onProcess call can dispose it, leaving at most one
     * request per processor.
     */
    private var disposable: Disposable? = null
    /**
     * Built once, on first access; it stays null for the processor's lifetime when serviceProvider
     * is null, so onProcess then does nothing.
     */
    private val useCase by lazy { createUseCase() }

    private fun createUseCase(): SingleUseCase<AddToCartUseCase.Response, AddToCartUseCase.Params>? {
        val bean = serviceProvider ?: return null
        val qatcUseCaseProvider = bean.qatcUseCaseProvider
        return qatcUseCaseProvider.createQATCUseCase(bean.cartModelProvider.getCartDataStore(), bean.plpModelProvider.newAddCartInteractor(), bean.cartModelProvider.newCartHandler(), bean.cartService, AppSchedulerProvider())
    }

    override fun onProcess(context: Context?, vo: MlpAddToCartActionVO?) {
        if (useCase == null) {
            return
        }

        // Disposing first keeps a slower earlier response from assigning state after a newer tap.
        disposable?.dispose()

        // The pending subscription holds only a weak reference, so it does not keep the Context
        // alive; handleResponse receives null once the Context is collected and returns.
        val self = WeakReference(context)

        // If vo, its data or addToCartInfo is null, the elvis return exits here, after the old
        // request was already disposed and before any new one starts.
        disposable = useCase?.executeOnSchedulers(
        buildParams(vo?.data?.addToCartInfo ?: return)
        ) ?.observeOn(AndroidSchedulers.mainThread()) ?.subscribe({
            handleResponse(self.get(), vo, it)
        }, {
            // Ignore
        })
    }

    /**
     * Null ids, popup page url and button type become empty strings; price, total price and
     * category id pass through unchanged; the fourth argument is always null and the source is
     * always MLP.
     */
    private fun buildParams(vo: AddToCartInfoVO): AddToCartUseCase.Params = AddToCartUseCase.Params(
        vo.productId ?: "",
        vo.itemId ?: "",
        vo.vendorItemId ?: "",
        null,
        vo.addToCartInfo,
        vo.commonPopupPageUrl ?: "",
        vo.addToCartInfoButtonType ?: "",
        AddToCartUseCase.Source.MLP,
        vo.price,
        vo.totalPrice,
        vo.categoryId
    )

    private fun handleResponse(context: Context?, vo: MlpAddToCartActionVO?, response: AddToCartUseCase.Response) {
        // The popup needs both the Context and the action data, so nothing is shown or assigned
        // without them.
        if (context == null || vo == null) {
            return
        }

        when (response) {
            is AddToCartUseCase.Response.Success -> {
                showRequestPopup(context, vo)
                // The event state is assigned before ATCSuccess, so the result is the last value
                // left in the state.
                if (MlpConfig.isEventEnabled()) {
                    mutableState.value = ViewState.OnEvent(MlpEventAddToCart)
                }
                mutableState.value = ViewState.ATCSuccess(
                    response.snackBarMessage.orEmpty(),
                    response.shouldShowSnackBarActionButton
                )
            }
            is AddToCartUseCase.Response.Block -> {
                if (MlpConfig.isEventEnabled()) {
                    mutableState.value = ViewState.OnEvent(MlpEventAddToCart)
                }

                mutableState.value = ViewState.ATCBlock(response.snackBarMessage, response.shouldShowSnackBarActionButton, response.iconRes)
            }
            is AddToCartUseCase.Response.Fail -> {
                // overwriteError selects the overwrite state instead of the plain failure;
                // failures never emit the add-to-cart event.
                if (response.overwriteError) {
                    mutableState.value = ViewState.ATCOverwrite(response.message.orEmpty())
                } else {
                    mutableState.value = ViewState.ATCFail(response.message.orEmpty(), response.iconRes)
                }
            }
        }
    }

    private fun showRequestPopup(context: Context, vo: MlpAddToCartActionVO) {
        // A missing requestCount counts as 0; for example, a count of 2 shows the popup on this
        // success and the next one, then stops.
        if ((vo.data?.requestCount).intOrDefault(0) > 0) {
            ComponentLogFacade.sendExposureLogs(vo.data?.postPac?.logging)
            serviceProvider?.commonListPopupBuilder?.requestApiAndShowAfterOfPostWithDefaults(
                context,
                vo.data?.postPac?.url,
                null,
                vo.data?.postPac?.params
            ) { ignorePopupResult(it) }
            // The decrement changes the shared vo data, so later onProcess calls with the same vo
            // see the lower count.
            vo.data?.let { it.requestCount = it.requestCount - 1 }
        }
    }

    /**
     * The popup's continue-processing flag is received and discarded.
     */
    private fun ignorePopupResult(needToContinueProcessing: Boolean) {
        // ignore
    }
}
