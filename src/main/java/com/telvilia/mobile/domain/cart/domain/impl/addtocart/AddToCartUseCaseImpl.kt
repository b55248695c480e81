/*
 * Adds a product to the cart and turns the outcome into a response the UI can render.
 * buildUseCaseSingle first checks the local button state, and if that state is already at a limit
 * it answers with Block without contacting the service. Otherwise it builds the request parameters
 * and calls cartService.addToCart. On success it logs a marketing event and maps the response
 * through buildCartVO, buildSnackBarMessage and isFirstAdd into Success, while a service error
 * becomes Fail. The threshold of quantities above 98 recurs in getLimitMessage,
 * buildSnackBarMessage, buildCartVO and canIncreaseQuantity, so changing it means touching all
 * four.
 */
package com.telvilia.mobile.domain.cart.domain.impl.addtocart

import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.util.StringResourceProvider
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.cart.common.service.AddToCartParamsBuilder
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase
import com.telvilia.mobile.domain.cart.common.service.CartImageCacheService
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.cart.dto.paramsToAddToCartEvent
import com.telvilia.mobile.rds.elements.R

import io.reactivex.rxjava3.core.Single

/**
 * Holds no mutable state of its own; schedulersProvider is only forwarded to the SingleUseCase
 * base.
 */
class AddToCartUseCaseImpl(
    private val cartDataStore: CartDataStore,
    private val stringResourceProvider: StringResourceProvider,
    schedulersProvider: SchedulersProvider,
    private val firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
    private val facebookLogger: FacebookLogger,
    private val appsFlyerLogger: AppsFlyerLogger,
    private val marketingAnalyticLogger: MarketingAnalyticLogger,
    private val addToCartParamsBuilder: AddToCartParamsBuilder,
    private val cartService: ICartService
) : SingleUseCase<AddToCartUseCase.Response, AddToCartUseCase.Params>(schedulersProvider), AddToCartUseCase {

    /**
     * A failed service call is delivered as a Fail value, not as an error signal, so subscribers
     * receive one of Block, Success or Fail.
     */
    override fun buildUseCaseSingle(params: AddToCartUseCase.Params): Single<AddToCartUseCase.Response> {
        // Short-circuit: a disabled control that is already at a limit yields Block with no
        // network call, and its cart state is the input copied with enabled set to false.
        getLimitMessage(params.addToCartVO)?.let {
            return Single.just(
                AddToCartUseCase.Response.Block(
                    params.productVitaminEntity,
                    it,
                    buildCartVO(null, params.addToCartVO),
                    false,
                    R.drawable.rds_ic_attention_filled_red
                )
            )
        }

        // The parameter map is flattened into a list of its entries before being passed to
        // cartService.addToCart.
        val query = buildAddToCartParams(params).entries.toList()

        return Single.create { emitter ->
            cartService.addToCart(params.id, query)
                    .doOnSuccess {
                        // Logging runs in doOnSuccess, so it happens before the Success response
                        // is emitted and never for a failed call.
                        val marketingAnalyticsParam = paramsToAddToCartEvent(
                            params,
                            firebaseAnalyticsLogger.currency(),
                            "AddToCartUseCaseImpl"
                        )
                        marketingAnalyticLogger.logAddToCart(marketingAnalyticsParam)
                    }
                    .subscribe(
                        {
                            // The response's preLandingContext is handed to the image cache before
                            // emitting, so this runs ahead of any downstream handling.
                            CartImageCacheService.preloadFromJson(it.preLandingContext)
                            emitter.onSuccess(
                                AddToCartUseCase.Response.Success(
                                    params.productVitaminEntity,
                                    buildCartVO(it, params.addToCartVO),
                                    buildSnackBarMessage(
                                        it,
                                        params.buttonType,
                                        params.addToCartVO,
                                        params.commonPopupDialogUrl
                                    ),
                                    isFirstAdd(it, params.buttonType, params.commonPopupDialogUrl),
                                    it.isShowSnackBarActionButton,
                                    params.commonPopupDialogUrl,
                                    logging = it.logging
                                )
                            )
                        },
                        {
                            // The error is mapped to a success emission carrying Fail; the boolean
                            // records whether the cause was ICartService.CartOverwriteException.
                            emitter.onSuccess(
                                AddToCartUseCase.Response.Fail(
                                    params.productVitaminEntity,
                                    stringResourceProvider.getAddToCartSnackBarMessageNetworkFailed(),
                                    it is ICartService.CartOverwriteException,
                                    R.drawable.rds_ic_attention_filled_red
                                )
                            )
                        }
                    )
        }
    }

    /**
     * Public so the parameter set can be built apart from the call; when noValidations is set, the
     * validations entry is dropped, otherwise the builder's map is returned unchanged.
     */
    fun buildAddToCartParams(param: AddToCartUseCase.Params) =
        addToCartParamsBuilder.buildAddToCartParam(cartDataStore, param).run {
            if (param.noValidations) {
                minus(NATIVE_VALIDATE_KEY)
            } else {
                this
            }
        }

    /**
     * True only when the popup URL is non-empty and the button type is empty or SIMPLE_BUTTON, or
     * the cart quantity is exactly 1. For example, a set URL with another button type and quantity
     * 2 gives false.
     */
    private fun isFirstAdd(result: CartResponseDTO, buttonType: String, commonPopupDialogUrl: String): Boolean {
        return commonPopupDialogUrl.isNotEmpty() && (buttonType.isNullOrEmpty() || buttonType == "SIMPLE_BUTTON" || result.cartItemQuantity == 1)
    }

    /**
     * Examples: disabled with current 5 of max 5 gives the maximum message with "5"; disabled with
     * current 99 of max 200 gives the hundred message; disabled with 10 of 20, or any enabled or
     * null input, gives null and the add proceeds.
     */
    private fun getLimitMessage(addToCartVO: ListAddToCartVO?): String? =
        addToCartVO?.run {
            if (!enabled) {
                when {
                    currentQuantity == maxQuantity -> stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaximum(maxQuantity.toString())
                    currentQuantity > 98 -> stringResourceProvider.getAddToCartSnackBarMessageLimitOfHundred()
                    else -> null
                }
            } else {
                null
            }
        }

    /**
     * An empty or SIMPLE_BUTTON type always uses the server's message. Quantity checks run only
     * when the response has a quantity and either a maximum or local state exists.
     */
    private fun buildSnackBarMessage(
        result: CartResponseDTO,
        buttonType: String,
        addToCartVO: ListAddToCartVO?,
        commonPopupDialogUrl: String?
    ): String? =
        when {
            buttonType.isNullOrEmpty() || buttonType == "SIMPLE_BUTTON" -> {
                result.snackBarMessage
            }
            result.cartItemQuantity != null && (result.maximumBuyForPerson != null || addToCartVO != null) -> {
                val cartQuantity = result.cartItemQuantity!!
                // Checks go top-down. Quantity 99 with maximum 99 gets the hundred message, not
                // the maximum one. Quantity 1 with a popup URL gets no message, and quantity 1
                // without a URL gets the first-time text.
                when {
                    cartQuantity > 98 -> stringResourceProvider.getAddToCartSnackBarMessageLimitOfHundred()
                    commonPopupDialogUrl?.isNotEmpty() == true && result.cartItemQuantity == 1 -> null
                    // If maximumBuyForPerson is null this comparison is false, so the branch is
                    // skipped.
                    result.cartItemQuantity == result.maximumBuyForPerson -> stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaximum(result.maximumBuyForPerson.toString())
                    commonPopupDialogUrl?.isEmpty() == true && result.cartItemQuantity == 1 -> stringResourceProvider.getAddToCartSnackBarMessageFirstTime()
                    else -> stringResourceProvider.getAddToCartSnackBarMessageAdditionalAdded()
                }
            }
            else -> {
                // Reached when the response lacks a quantity, or lacks a maximum while no local
                // state was passed.
                stringResourceProvider.getAddToCartSnackBarMessageFirstTime()
            }
        }

    /**
     * Three cases. If both quantity and maximum are known, it returns updated or newly built
     * state. If the response is present but incomplete, it resets the quantity to 0 and enables
     * the control. If there is no response (the Block path), it only disables the control. A null
     * addToCartVO stays null in the last two cases.
     */
    private fun buildCartVO(result: CartResponseDTO?, addToCartVO: ListAddToCartVO?): ListAddToCartVO? {
        val quantity = result?.cartItemQuantity
        val maximumBuyForPerson = result?.maximumBuyForPerson
        if (quantity != null && maximumBuyForPerson != null) {
            val cartItemId = result.cartItemId
            // the displayed quantity is capped at 99
            val currentQuantity = if (quantity > 99) 99 else quantity

            return addToCartVO?.copy(
                currentQuantity = currentQuantity,
                enabled = canIncreaseQuantity(addToCartVO, quantity, maximumBuyForPerson),
                cartItemId = cartItemId
            ) ?: ListAddToCartVO(
                currentQuantity = currentQuantity,
                maxQuantity = maximumBuyForPerson,
                enabled = canIncreaseQuantity(addToCartVO, quantity, maximumBuyForPerson),
                cartItemId = cartItemId
            )
        } else if (result != null) {
            return addToCartVO?.copy(currentQuantity = 0, enabled = true, cartItemId = result.cartItemId)
        } else {
            return addToCartVO?.copy(enabled = false)
        }
    }

    /**
     * Examples: 3 added of max 10 is true, 10 of 10 is false, and 99 of 200 is false because
     * anything above 98 blocks further adds. Above the maximum, an increase is still allowed when
     * there is no local state, or when the local state is below its own maximum and at most 98.
     */
    private fun canIncreaseQuantity(addToCartVO: ListAddToCartVO?, addedQuantity: Int, maximumBuyForPerson: Int): Boolean {
        return addedQuantity <= 98 && addedQuantity != maximumBuyForPerson && (addedQuantity < maximumBuyForPerson || addToCartVO == null || (addToCartVO.currentQuantity != addToCartVO.maxQuantity && addToCartVO.currentQuantity <= 98))
    }

    companion object {

        /**
         * Key removed from the add-to-cart parameters when Params.noValidations is set.
         */
        private const val NATIVE_VALIDATE_KEY: String = "validations"
    }
}
