/*
 * Adds one unit of a product to the cart from a product list or search results, and turns the
 * outcome into a UI-ready Response. buildUseCaseSingle first checks the item's current add-to-cart
 * state and returns Block with no request when adding is disabled at a limit. Otherwise it sends
 * the request through CartService or AddCartInteractor, chosen by an A/B flag. Both paths map the
 * reply through the same three private helpers into Success. Request failures come back as Fail
 * values emitted through onSuccess rather than as Single errors.
 */
package com.telvilia.mobile.domain.plp.common.usecase

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.interactor.StringResourceProvider
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.usecase.SingleUseCase
import com.telvilia.mobile.common.usecase.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.cart.common.module.CartHandler
import com.telvilia.mobile.domain.cart.common.service.CartService
import com.telvilia.mobile.domain.notification.common.badge.BadgeSharedPref
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * cartDataStore supplies the sid sent with every request, and the interactor path writes the
 * returned sid back into it.
 */
class AddCartFromListUseCase(
        private val cartDataStore: CartDataStore,
        private val addCartInteractor: AddCartInteractor,
        private val cartHandler: CartHandler,
        private val stringResourceProvider: StringResourceProvider,
        schedulersProvider: SchedulersProvider
) : SingleUseCase<AddCartFromListUseCase.Response, AddCartFromListUseCase.Params>(schedulersProvider) {

    /**
     * Every outcome of an add request, including a failed one, reaches the subscriber as one of
     * these values.
     */
    sealed class Response {
        data class Success(
                val vitaminEntity: ProductVitaminEntity,
                val addToCartVO: ListAddToCartVO?,
                val snackBarMessage: String?,
                val shouldShowCommonPopupAction: Boolean,
                val shouldShowSnackBarActionButton: Boolean,
                val commonPopupDialogUrl: String?
        ) : Response()

        /**
         * Built without any network call, and its addToCartVO goes through getListAddToCartVO with
         * a null response, so it comes back with enabled set to false.
         */
        data class Block(
                val vitaminEntity: ProductVitaminEntity,
                val snackBarMessage: String,
                val addToCartVO: ListAddToCartVO?
        ) : Response()

        /**
         * On the CartService path, isOverwriteError is true only when the thrown error is a
         * CartService.CartOverwriteException.
         */
        data class Fail(
                val productVitaminEntity: ProductVitaminEntity,
                val message: String?,
                val isOverwriteError: Boolean
        ) : Response()
    }

    enum class Source {
        PLP, SRP
    }

    /**
     * An empty commonPopupDialogUrl means no popup, and an empty buttonType is handled the same as
     * "SIMPLE_BUTTON".
     */
    data class Params(
            val id: String, // srl
            val vendorItemId: String,
            val productVitaminEntity: ProductVitaminEntity,
            val addToCartVO: ListAddToCartVO?,
            val commonPopupDialogUrl: String,
            val buttonType: String,
            val source: Source
    )

    /**
     * The block check runs when the Single is built, so a blocked item never reaches either cart
     * backend.
     */
    override fun buildUseCaseSingle(params: Params): Single<Response> {
        val blockSnackBarMessage = getBlockSnackBarMessage(params.addToCartVO)

        return if (blockSnackBarMessage != null) {
            Single.just(Response.Block(params.productVitaminEntity, blockSnackBarMessage, getListAddToCartVO(null, params.addToCartVO)))
        } else {
            // For example, id "123" gives "/v3/cart/products/123/add". Only the interactor path
            // uses this uri, because CartService takes the id itself.
            val uri = "/v3/cart/products/%s/add".format(params.id)
            // Built eagerly, so the sid is read from cartDataStore when the Single is built, not
            // when it is subscribed.
            val requestParams = createRequestParams(params).entries.toList()
            Single.create<Response> { emitter ->
                if (CommonABTest.isUseCartServiceToAddCart()) {
                    // The A/B flag is read at subscription time. This path only maps the reply and
                    // does not update the sid, badge count, changed flag or web event the way the
                    // interactor path does.
                    CartService.addToCart(params.id, requestParams)
                            .subscribe({ cartResponseDTO ->
                                onCartServiceSuccess(emitter, params, this, cartResponseDTO)
                            }, { throwable ->
                                onCartServiceError(emitter, params, throwable)
                            })
                } else {
                    addCartInteractor.request(uri, requestParams, params.productVitaminEntity, object : AddCartInteractor.Callback {
                        override fun onAddCartRequestSuccess(productVitaminEntity: ProductVitaminEntity,
                                                             response: CartResponseDTO) {
                            // 장바구니 sid 값 저장
                            cartDataStore.sid = response.sid

                            // 장바구니 count 표시
                            BadgeSharedPref.setCartCount(response.cartItemCount)
                            // Marks the cart as changed so that code reading this flag knows to
                            // reload.
                            cartDataStore.cartItemChanged = true

                            // Web에 장바구니 갱신 이벤트 전달
                            val webEvent = WebEvent("cart.refresh", null, System.currentTimeMillis())
                            // The event carries the current time in milliseconds and no payload.
                            WebEventManager.getWebEventQueue().addEvent(webEvent)

                            // The result is emitted first; the count refresh below runs afterwards
                            // with the sid that was just returned.
                            emitter.onSuccess(
                                    Response.Success(
                                            productVitaminEntity,
                                            getListAddToCartVO(response, params.addToCartVO),
                                            getSuccessSnackBarMessage(response, params.buttonType, params.addToCartVO, params.commonPopupDialogUrl),
                                            shouldShowCommonPopupAction(response, params.buttonType, params.commonPopupDialogUrl),
                                            response.isShowSnackBarActionButton,
                                            params.commonPopupDialogUrl
                                    )
                            )
                            cartHandler.requestCartCountAndSubscriptionCount(response.sid)
                        }

                        // Errors are emitted as a Fail value, so the subscriber's error handler is
                        // not used for them.
                        override fun onAddCartRequestError(productVitaminEntity: ProductVitaminEntity, message: String?, isOverwriteError: Boolean) {
                            emitter.onSuccess(Response.Fail(productVitaminEntity, message, isOverwriteError))
                        }
                    })
                }
            }
        }
    }

    /**
     * The options value always asks for quantity 1; for example, vendorItemId "456" gives "456:1".
     * The validations entry asks the server to check stock and the per-person purchase limit.
     */
    private fun createRequestParams(param: Params): Map<String, String> {
        val requestMap: MutableMap<String, String> = mutableMapOf(
                "sid" to cartDataStore.sid,
                "coupangSrl" to param.id,
                "type" to "PRODUCT",
                "validations" to "OOS,MAXIMUM_BUY_FOR_PERSON",
                "options" to "%s:%s".format(param.vendorItemId, 1)
        )
        // The when covers every Source, so adding a new Source needs a new referrer here.
        requestMap["referrer"] = when(param.source) {
            Source.PLP -> "product_list_page"
            Source.SRP -> "search_result_page"
        }

        return requestMap
    }

    /**
     * 추가가 비활성화된 상태에서 CurrentQuantity가 MaxQuantity와 같거나 99를 넘는 경우 차단 메시지를 반환
     */
    private fun getBlockSnackBarMessage(addToCartVO: ListAddToCartVO?): String? {
        // A disabled item below its maximum and at or under 99 also yields null, so the request
        // still goes ahead. For example, current 3 and max 3 give the max-count message with "3",
        // while current 120 and max 200 give the third label.
        return if (addToCartVO == null || addToCartVO.enabled) {
            null
        } else {
            when {
                addToCartVO.currentQuantity == addToCartVO.maxQuantity ->
                    stringResourceProvider.formatMaximumCount(addToCartVO.maxQuantity.toString())
                addToCartVO.currentQuantity > 99 ->
                    stringResourceProvider.getThirdLabel()
                else -> null
            }
        }
    }

    private fun getListAddToCartVO(response: CartResponseDTO?,
                                   addToCartVO: ListAddToCartVO?): ListAddToCartVO? {
        // Both limit fields must be present. For example, quantity 150 with max 200 stores a
        // currentQuantity of 99 and disables the button because 150 exceeds 99. When addToCartVO
        // is null, a new one is built with the unclamped max.
        return if (response?.maximumBuyForPerson != null && response.cartItemQuantity != null) {
            val quantity = response.cartItemQuantity!!.toInt()
            val maxQuantity = response.maximumBuyForPerson!!.toInt()
            addToCartVO?.copy(currentQuantity = quantity.coerceAtMost(99),
                    enabled = isQuantityAddable(addToCartVO, quantity, maxQuantity))
                    ?: ListAddToCartVO(quantity.coerceAtMost(99),
                            maxQuantity,
                            isQuantityAddable(addToCartVO, quantity, maxQuantity))
        } else {
            // A reply without limit fields resets the count to 0 and enables adding. A null
            // addToCartVO stays null on every path without limit data.
            if (response != null) {
                addToCartVO?.copy(currentQuantity = 0, enabled = true)
            } else {
                // 응답이 없는 경우 추가를 비활성화
                addToCartVO?.copy(enabled = false)
            }
        }
    }

    private fun getSuccessSnackBarMessage(responseDto: CartResponseDTO,
                                          buttonType: String,
                                          addToCartVO: ListAddToCartVO?,
                                          commonPopupDialogUrl: String): String? {
        // A simple button shows the server's own message unchanged.
        return if (buttonType.isEmpty() || buttonType == "SIMPLE_BUTTON") {
            responseDto.snackBarMessage
        } else {
            if (responseDto.cartItemQuantity != null && (responseDto.maximumBuyForPerson != null || addToCartVO != null)) {
                // The order matters: over 99 wins first. Next, a quantity of 1 with a popup URL
                // gives no message, because shouldShowCommonPopupAction is then true. A quantity
                // of 1 without a URL gives the second label. Reaching the limit, for example
                // quantity 5 with max 5, gives the max-count message; anything else gives the
                // first label.
                when {
                    responseDto.cartItemQuantity!!.toInt() > 99 ->
                        stringResourceProvider.getThirdLabel()
                    commonPopupDialogUrl.isNotEmpty()
                            && responseDto.cartItemQuantity?.toInt() == 1 -> null
                    commonPopupDialogUrl.isEmpty()
                            && responseDto.cartItemQuantity?.toInt() == 1 ->
                        stringResourceProvider.getSecondLabel()
                    responseDto.cartItemQuantity == responseDto.maximumBuyForPerson ->
                        stringResourceProvider.formatMaximumCount(responseDto.maximumBuyForPerson.toString())
                    else -> stringResourceProvider.getFirstLabel()
                }
            } else {
                // Without quantity data, or with neither a limit nor a previous state, the second
                // label is used.
                stringResourceProvider.getSecondLabel()
            }
        }
    }

    /**
     * For example, quantity 3 with max 5 is addable. Quantity 7 with max 5 is addable if there is
     * no previous state, or if the previous state was not at its own maximum and was at most 99; a
     * previous state of 10 of 10 makes it not addable.
     */
    private fun isQuantityAddable(addToCartVO: ListAddToCartVO?,
                                  responseQuantity: Int,
                                  responseMaximumCount: Int): Boolean {
        return if (responseQuantity > 99
                || responseQuantity == responseMaximumCount) {
            false
        } else if (responseQuantity >= responseMaximumCount
                && (addToCartVO == null
                || (addToCartVO.currentQuantity != addToCartVO.maxQuantity
                && addToCartVO.currentQuantity <= 99))) {
            // 응답으로 받은 maxCount 값을 넘는 경우에도
            // 이전 값이 없거나 이전의 maxCount값과 비교해서 추가 버튼 Enable한다.
            true
        } else responseQuantity < responseMaximumCount

    }

    /**
     * True only when there is a popup URL and either the button is simple or the cart now holds
     * exactly one of the item.
     */
    private fun shouldShowCommonPopupAction(responseDto: CartResponseDTO, buttonType: String, commonPopupDialogUrl: String): Boolean {
        return commonPopupDialogUrl.isNotEmpty()
                && (buttonType.let{it.isEmpty() || it == "SIMPLE_BUTTON"}
                || responseDto.cartItemQuantity?.toInt() == 1)
    }

    /**
     * These handlers receive the use case instance explicitly because the companion has no access
     * to it through this.
     */
    companion object {
        /**
         * Builds Success the same way as the interactor path, but without the sid, badge, web
         * event or count-refresh side effects.
         */
        private fun onCartServiceSuccess(emitter: SingleEmitter<Response>, params: Params, addCartFromListUseCase: AddCartFromListUseCase, cartResponseDTO: CartResponseDTO) {
            emitter.onSuccess(Response.Success(
                    params.productVitaminEntity,
                    addCartFromListUseCase.getListAddToCartVO(cartResponseDTO, params.addToCartVO),
                    addCartFromListUseCase.getSuccessSnackBarMessage(cartResponseDTO, params.buttonType, params.addToCartVO, params.commonPopupDialogUrl),
                    addCartFromListUseCase.shouldShowCommonPopupAction(cartResponseDTO, params.buttonType, params.commonPopupDialogUrl),
                    cartResponseDTO.isShowSnackBarActionButton,
                    params.commonPopupDialogUrl
            ))
        }

        /**
         * The throwable's message goes to the UI as is and may be null.
         */
        private fun onCartServiceError(emitter: SingleEmitter<Response>, params: Params, throwable: Throwable) {
            emitter.onSuccess(
                    Response.Fail(
                            params.productVitaminEntity,
                            throwable.message,
                            throwable is CartService.CartOverwriteException
                    )
            )
        }
    }
}
