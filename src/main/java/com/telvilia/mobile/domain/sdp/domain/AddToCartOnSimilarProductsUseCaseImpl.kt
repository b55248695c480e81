/*
 * Adds a product to the cart from a similar-products list and turns the outcome into a Result.
 * invoke first asks buildLimitResult whether a disabled add control has already hit a limit; if so
 * it returns a Block result with no network call. Otherwise requestAddToCart validates and sends
 * the request. On success, getListAddCartVO (using isAddAllowed) derives the updated
 * ListAddToCartVO and getSnackBarMessage derives the text. The VO is then written back into the
 * product entity's state, and failures come back as a Fail result rather than an error signal.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.util.StringResourceProvider
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.domain.cart.common.service.CartImageCacheService
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.sdp.R
import io.reactivex.rxjava3.core.Single

class AddToCartOnSimilarProductsUseCaseImpl(
    private val cartService: ICartService,
    private val stringResourceProvider: StringResourceProvider,
) : AddToCartOnSimilarProductsUseCase {

    /**
     * The limit passed here is 99, matching the per-item cap used when handling the response.
     */
    override fun invoke(params: Param): Single<Result> {
        return buildLimitResult(params, MAXIMUM_BUY_FOR_PERSON_FAIL_RESULT)
            ?: requestAddToCart(params)
    }

    private fun requestAddToCart(param: Param): Single<Result> {
        val productVitaminEntity: ProductVitaminEntity = param.productVitaminEntity
        // The request body asks the server to validate both out-of-stock and the per-person
        // maximum for the requested quantity.
        val requestBody = cartService.validateAddToCart(
            productId = param.id,
            vendorItemId = param.vendorItemId,
            pageType = "sdp",
            quantity = param.addCartQuantity,
            cartAction = "PRODUCT",
            cartValidationList = listOf(
                ICartService.CartValidation.OOS,
                ICartService.CartValidation.MAXIMUM_BUY_FOR_PERSON,
            ),
        )

        // Because onErrorReturn sits last, any error reaching it becomes a Fail result with the
        // network-failed message. isCartOverwrite is true only for CartOverwriteException.
        return cartService
            .addToCart(productId = param.id, requestVO = requestBody)
            .n { cartResponseDTO: CartResponseDTO ->
                CartImageCacheService.preloadFromJson(cartResponseDTO.preLandingContext)
            }
            .map<Result> { cartResponseDTO: CartResponseDTO ->
                val listAddToCartVO = getListAddCartVO(cartResponseDTO, param.addToCartVO)
                // With a cap of 99, a cart quantity of 100 or more yields the max-value message
                // naming 100.
                val snackBarMessage =
                    getSnackBarMessage(cartResponseDTO, param.buttonType, listAddToCartVO, 99)
                val showSnackBarActionButton: Boolean =
                    cartResponseDTO.isShowSnackBarActionButton()
                val sourceType =
                    productVitaminEntity.loggingVO
                        ?.sourceType
                Result.Success(
                    snackBarMessage, listAddToCartVO, showSnackBarActionButton,
                    sourceType,
                )
            }
            .n { result: Result ->
                (result as? Result.Success)?.listAddToCartVO?.let { listAddToCartVO ->
                    productVitaminEntity.addState(StateKey.LIST_ADD_TO_CART, listAddToCartVO)
                    // State is only updated for a Success with a non-null VO, and the dirty flag
                    // is set together with LIST_ADD_TO_CART.
                    productVitaminEntity.setDirtyFlag(true)
                }
            }
            .onErrorReturn { e: Throwable ->
                Result.Fail(
                    snackBarMessage = stringResourceProvider.addToCartSnackBarMessageNetworkFailed,
                    isCartOverwrite = e is ICartService.CartOverwriteException,
                    drawableId = R.drawable.rds_ic_attention_filled_red,
                )
            }
    }

    private fun buildLimitResult(
        param: Param,
        maxQuantity: Int,
    ): Single<Result>? {
        val nullsafeAddToCartVO: ListAddToCartVO? = param.addToCartVO
        // enabled != false holds when the VO is null or enabled, so those cases return null and
        // the request proceeds; only a disabled VO is checked.
        return if (nullsafeAddToCartVO?.enabled != false) {
            null
        } else {
            val currentVal: Int = nullsafeAddToCartVO.currentQuantity
            when {
                // Example with limit 99: current 5 and VO max 5 gives the limit-of-maximum message
                // for 5, and current 120 gives the max-value message for 100. Current 3 with max 5
                // falls to else and yields null, so the request still goes out.
                currentVal == nullsafeAddToCartVO.maxQuantity || currentVal == maxQuantity ->
                    stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaximum(
                        nullsafeAddToCartVO.maxQuantity.toString(),
                    )
                currentVal > maxQuantity ->
                    stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaxValue(
                        (maxQuantity + 1).toString(),
                    )
                else -> null
            }
        }
            ?.let { errorString: String? ->
                val logging = param.productVitaminEntity.loggingVO
                val sourceType = logging?.sourceType
                // A Block always shows the action button and carries the logging sourceType, which
                // may be null.
                return@let Single.just<Result>(
                    Result.Block(
                        snackBarMessage = errorString,
                        isShowSnackBarActionButton = true,
                        sourceType = sourceType,
                    )
                )
            }
    }

    private fun getSnackBarMessage(
        cartResponseVO: CartResponseDTO,
        buttonType: String,
        vo: ListAddToCartVO?,
        maxCartCount: Int,
    ): String? {
        var message: String? = null
        // Empty or SIMPLE_BUTTON types use the server's snackBarMessage; other types build the
        // text from the quantities.
        if (buttonType.isEmpty() || buttonType == SIMPLE_BUTTON) {
            message = cartResponseVO.snackBarMessage
        } else if (cartResponseVO.cartItemQuantity != null &&
            (cartResponseVO.maximumBuyForPerson != null || vo != null)
        ) {
            // Checks run in order: above 99, then exactly 1, then equal to maximumBuyForPerson.
            // For example, quantity 3 with maximum 3 gives limit-of-maximum, and 2 with maximum 3
            // gives additional-added.
            val cartItemQuantity = cartResponseVO.cartItemQuantity!!.toInt()
            if (cartItemQuantity > maxCartCount) {
                message = stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaxValue(
                    (maxCartCount + 1).toString(),
                )
            } else if (cartResponseVO.cartItemQuantity != null && cartResponseVO.cartItemQuantity == 1) {
                message = stringResourceProvider.addToCartSnackBarMessageFirstTime
            } else {
                message =
                    if (cartResponseVO.cartItemQuantity == cartResponseVO.maximumBuyForPerson) {
                        stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaximum(
                            cartResponseVO.maximumBuyForPerson.toString(),
                        )
                    } else {
                        stringResourceProvider.addToCartSnackBarMessageAdditionalAdded
                    }
            }
        } else {
            // The first-time message is used when there is no quantity, or when there is neither a
            // maximum nor a previous VO.
            message = stringResourceProvider.addToCartSnackBarMessageFirstTime
        }

        return message
    }

    private fun getListAddCartVO(
        cartResponseDTO: CartResponseDTO?,
        prevVO: ListAddToCartVO?,
    ): ListAddToCartVO? {
        val maximumBuyForPerson = cartResponseDTO?.maximumBuyForPerson
        val cartItemQuantity = cartResponseDTO?.cartItemQuantity
        // Quantity is capped at 99; the previous VO is copied, or a new one is built, with the
        // response's cartItemId.
        return if (maximumBuyForPerson != null && cartItemQuantity != null) {
            val newQuantity = minOf(cartItemQuantity, 99)
            val newEnabled =
                isAddAllowed(prevVO, cartItemQuantity, maximumBuyForPerson, 99)
            prevVO?.copy(
                currentQuantity = newQuantity,
                enabled = newEnabled,
                cartItemId = cartResponseDTO.cartItemId,
            ) ?: ListAddToCartVO(
                newQuantity, maximumBuyForPerson,
                newEnabled, cartResponseDTO.cartItemId,
            )
        } else if (cartResponseDTO != null) {
            // A response without limit data resets a previous VO to zero and enabled; with no
            // previous VO the result is null.
            prevVO?.copy(currentQuantity = ZERO, enabled = true)
        } else {
            prevVO?.copy(enabled = false)
        }
    }

    private fun isAddAllowed(
        stateVO: ListAddToCartVO?,
        currentCount: Int,
        maxCount: Int,
        maxCartCount: Int,
    ): Boolean {
        // Example: 3 of 5 is allowed, 5 of 5 is not, and 7 of 5 is allowed only if there was no
        // previous VO or it was, say, 4 of 5.
        return currentCount <= maxCartCount &&
            currentCount != maxCount &&
            (
                currentCount < maxCount || stateVO == null ||
                    (
                        stateVO.currentQuantity != stateVO.maxQuantity &&
                            stateVO.currentQuantity <= maxCartCount
                        )
                )
    }

    companion object {
        private const val SIMPLE_BUTTON: String = "SIMPLE_BUTTON"
        private const val ZERO = 0
        private const val MAXIMUM_BUY_FOR_PERSON_FAIL_RESULT: Int = 99
    }
}
