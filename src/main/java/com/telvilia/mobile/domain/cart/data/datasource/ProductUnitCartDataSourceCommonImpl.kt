/*
 * Implements the product-unit cart operations (add, remove, change quantity), each returning a
 * Single of CartOperationResult. addToCart first derives a per-domain addable limit and may return
 * a Block result without calling the network. Otherwise the server response is mapped into the
 * item's cart UI state and a snackbar message. Remove and quantity-change calls go through their
 * own services. Network failures come back as Error values rather than stream errors, so
 * subscribers only need to handle success emissions.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.util.StringResourceProvider
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationBlockData
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationErrorData
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationSuccessData
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationType
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.domain.cart.common.dto.updatecart.JsonCartItemQuantityUpdateDTO
import com.telvilia.mobile.domain.cart.common.dto.updatecart.UpdateCartItemQuantityResultDTO
import com.telvilia.mobile.domain.cart.common.service.CartDeleteService
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import com.telvilia.mobile.rds.elements.R

import io.reactivex.rxjava3.core.Single

/**
 * ProductUnitCartDataSource 공통 구현체
 */
class ProductUnitCartDataSourceCommonImpl(
    private val stringResourceProvider: StringResourceProvider,
    private val network: CoupangNetwork,
    private val cartNetworkHelper: CartNetworkHelper,
    private val cartDeleteService: CartDeleteService,
    private val cartService: ICartService,
) : ProductUnitCartDataSource {

    // ============================================
    // 장바구니 추가
    // ============================================

    override fun addToCart(
        item: DynamicProductUnitWidgetEntity,
        type: CartOperationType
    ): Single<CartOperationResult> {
        // A null or zero value here leaves the addable limit at its default of 99 (see
        // getMaxAddableQuantity).
        val maximumBuyForDomain = item.metaDataVO?.addToCartInfo?.maximumValueForDomain
        val maxAddableQuantity = getMaxAddableQuantity(maximumBuyForDomain)

        // The block check reads the disabled flag that an earlier mapCartUiState call stored on
        // this same state object. An item whose state was never marked disabled always proceeds to
        // the network call.
        val cartBlockMessage = getCartBlockMessage(item.uiState?.cartUiState, maxAddableQuantity)
        if (cartBlockMessage != null) {
            return Single.just(
                CartOperationResult.Block(
                    operationType = CartOperationType.ADD_TO_CART,
                    data = CartOperationBlockData(
                        blockMessage = cartBlockMessage,
                        contentUnionKeyDeletion = true,
                        gaItemType = item.metaDataVO?.sourceType
                    )
                )
            )
        }

        // These values are read once, before the request, so the callbacks below use the metadata
        // as it was when the add began.
        val productId = item.metaDataVO?.productId.orEmpty()
        val buttonType = item.metaDataVO?.addToCartInfo?.buttonType.orEmpty()
        val commonPopupDialogUrl = item.metaDataVO?.addToCartInfo?.commonPopupDialogUrl.orEmpty()
        val itemId = item.id

        // Both callbacks call onSuccess, so a failed request reaches the caller as a
        // CartOperationResult.Error and never as an onError signal.
        return Single.create { emitter ->
            cartService.requestAddToCart(
                productId = productId,
                params = buildAddToCartParams(item),
            ).subscribe({ response ->
                val message =
                    item.metaDataVO?.addToCartInfo?.addToCartMessage.takeIf { !it.isNullOrEmpty() }
                        ?: buildSnackBarMessage(
                            dto = response,
                            buttonType = buttonType,
                            vo = item.uiState?.cartUiState,
                            popupDialogUrl = commonPopupDialogUrl,
                            maxAddableQuantity = maxAddableQuantity
                        )
                // When the item already has a cart UI state, mapCartUiState updates that instance
                // in place and returns it, so the widget's stored state changes as well.
                val resultVo = mapCartUiState(response, item.uiState?.cartUiState, maxAddableQuantity)

                val successData = CartOperationSuccessData(
                    cartUiState = resultVo,
                    message = message,
                    isShowSnackBarActionButton = response.isShowSnackBarActionButton,
                    id = itemId,
                    gaItemType = item.metaDataVO?.sourceType,
                    addToCartInfo = item.metaDataVO?.addToCartInfo?.thresholdLink
                )
                // The success result carries the caller's type, whereas a Block result is always
                // tagged ADD_TO_CART.
                emitter.onSuccess(
                    CartOperationResult.Success(
                        operationType = type,
                        data = successData
                    )
                )
            }, { throwable ->
                val errorData = CartOperationErrorData(
                    message = stringResourceProvider.addToCartSnackBarMessageNetworkFailed,
                    isShowOverWriteBottomSheetDialog = throwable is ICartService.CartOverwriteException,
                    iconResId = R.drawable.rds_ic_attention_filled_red,
                    productId = productId,
                    itemId = item.metaDataVO?.itemId,
                    vendorItemId = item.metaDataVO?.vendorItemId
                )
                // isShowOverWriteBottomSheetDialog is true only for
                // ICartService.CartOverwriteException; every other failure shows the generic
                // network-failed snackbar with a red attention icon.
                emitter.onSuccess(
                    CartOperationResult.Error(
                        operationType = type,
                        data = errorData
                    )
                )
            })
        }
    }

    /**
     * 장바구니 추가 API 파라미터 구성
     */
    private fun buildAddToCartParams(productUnitData: DynamicProductUnitWidgetEntity): List<Any> {
        // Missing ids become empty strings, and the request always asks the service to validate
        // out-of-stock and the per-person maximum.
        val productId = productUnitData.metaDataVO?.productId.orEmpty()
        val vendorItemId = productUnitData.metaDataVO?.vendorItemId.orEmpty()
        val referrerPage = getReferrerPage(productUnitData)

        return cartService.createAddToCartParams(
            productId = productId,
            vendorItemId = vendorItemId,
            referrerPage = referrerPage,
            validationItems = listOf(
                ICartService.CartValidation.OOS,
                ICartService.CartValidation.MAXIMUM_BUY_FOR_PERSON
            )
        )
    }

    // ============================================
    // 장바구니 상품 제거
    // ============================================

    override fun removeFromCart(item: DynamicProductUnitWidgetEntity): Single<CartOperationResult> {
        // Without a cart UI state there is no cart item id to delete, so this returns an Error
        // immediately and makes no network call.
        val vo = item.uiState?.cartUiState
            ?: return Single.just(createErrorResult(CartOperationType.REMOVE_FROM_CART))
        val cartItemId = vo.cartItemId

        // A thrown error and a response whose isSuccess is not true both produce the same
        // REMOVE_FROM_CART Error.
        return cartDeleteService.deleteFromCart(cartItemId)
            .map { response ->
                buildDeleteCartResult(response, vo, item)
            }
            .onErrorReturnItem(createErrorResult(CartOperationType.REMOVE_FROM_CART))
    }

    // ============================================
    // 장바구니 수량 변경
    // ============================================

    override fun updateQuantity(
        item: DynamicProductUnitWidgetEntity,
        quantity: Int,
        type: CartOperationType
    ): Single<CartOperationResult> {
        val url = item.metaDataVO?.addToCartInfo?.cartUpdateQuantityUrl
        val vo = item.uiState?.cartUiState
        val cartItemId = vo?.cartItemId

        // The request is skipped, and the caller's type returned as an Error, when the cart item
        // id is null or 0 or the update URL is null or empty.
        if (cartItemId == null || cartItemId == 0L || url.isNullOrEmpty()) {
            return Single.just(createErrorResult(type))
        }

        // The cart item id and the new quantity are passed as strings to the helper, which formats
        // them into the configured update URL.
        return network.post(
            cartNetworkHelper.buildFormattedUrl(
                network,
                url,
                cartItemId.toString(),
                quantity.toString()
            ),
            JsonCartItemQuantityUpdateDTO::class.java
        )
            .k()
            .L0()
            .c(CartApiDataHandler(true, UpdateCartItemQuantityResultDTO::class, null, null))
            .map { dto ->
                buildUpdateQuantityResult(dto, vo, item, quantity, type)
            }
            .onErrorReturnItem(createErrorResult(type))
    }

    // ============================================
    // Private 메서드
    // ============================================

    /**
     * 버튼 타입, 팝업 URL, 담긴 수량에 따라 스낵바 메시지를 결정한다.
     */
    private fun buildSnackBarMessage(
        dto: CartResponseDTO,
        buttonType: String,
        vo: ProductUnitCartUiStateVO?,
        popupDialogUrl: String?,
        maxAddableQuantity: Int
    ): String? {
        // An empty or SIMPLE_BUTTON button type always uses the server's own snackbar text. The
        // branches below apply only to other button types.
        if (buttonType.isEmpty() || buttonType == "SIMPLE_BUTTON") {
            return dto.getSnackBarMessage()
        } else if (dto.getCartItemQuantity() == null || (dto.getMaximumBuyForPerson() == null && vo == null)) {
            return stringResourceProvider.addToCartSnackBarMessageFirstTime
        } else if (dto.getCartItemQuantity()!! > maxAddableQuantity) {
            // Example with maxAddableQuantity 9 and a cart quantity of 12: the limit message
            // receives "10", which is the domain maximum before the minus one in
            // getMaxAddableQuantity.
            return stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaxValue((maxAddableQuantity + 1).toString())
        } else {
            // A quantity of 1 with a non-empty popup URL returns null, so no snackbar text is set;
            // with an empty URL it shows the first-time message. A null URL falls through to the
            // checks below.
            if (popupDialogUrl?.isNotEmpty() == true && dto.getCartItemQuantity() == 1) return null
            else if (popupDialogUrl?.isEmpty() == true && dto.getCartItemQuantity() == 1) return stringResourceProvider.addToCartSnackBarMessageFirstTime
            else if (dto.getCartItemQuantity() == dto.getMaximumBuyForPerson()) {
                // Example with button type QUANTITY, cart quantity 3, per-person maximum 3 and
                // maxAddableQuantity 9: the earlier branches fail and the per-person limit message
                // receives "3".
                return stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaximum(dto.getMaximumBuyForPerson().toString())
            } else return stringResourceProvider.addToCartSnackBarMessageAdditionalAdded
        }
    }

    private fun getReferrerPage(productUnitData: DynamicProductUnitWidgetEntity): String? {
        // Referrer values other than the three listed, and a missing referrer, give a null
        // referrer page.
        val referrer = productUnitData.getState(StateKey.REFERRER) as String? ?: return null
        return when (referrer) {
            "/search" -> "search_result_page"
            "/home" -> "home"
            "plp" -> "product_list_page"
            else -> null
        }
    }

    /**
     * A null response leaves the state unchanged. Missing quantity, maximum or id values default
     * to 0 before mapping.
     */
    private fun mapCartUiState(
        dto: CartResponseDTO?,
        vo: ProductUnitCartUiStateVO?,
        maxAddableQuantity: Int
    ): ProductUnitCartUiStateVO? {
        if (dto == null) return vo

        val cartItemQuantity = dto.getCartItemQuantity() ?: 0
        val maximumBuyForPerson = dto.getMaximumBuyForPerson() ?: 0
        val cartItemId = dto.getCartItemId() ?: 0L

        return if (vo != null) {
            // Both assignments must run before isQuantityValid below, because that check reads
            // vo.currentQuantity and vo.maxQuantity and must see the response values, not the old
            // ones.
            vo.currentQuantity = cartItemQuantity.coerceAtMost(maxAddableQuantity)
            vo.maxQuantity = maximumBuyForPerson
            vo.disabled = !isQuantityValid(vo, cartItemQuantity, maximumBuyForPerson, maxAddableQuantity)
            vo.cartItemId = cartItemId
            vo
        } else {
            // This branch is reached only when the widget had no cart state, so it builds a new
            // state and passes a null vo to the validity check.
            ProductUnitCartUiStateVO(
                currentQuantity = cartItemQuantity.coerceAtMost(maxAddableQuantity),
                maxQuantity = maximumBuyForPerson,
                disabled = !isQuantityValid(vo, cartItemQuantity, maximumBuyForPerson, maxAddableQuantity),
                cartItemId = cartItemId
            )
        }
    }

    private fun buildDeleteCartResult(
        response: CartDeleteService.JsonDeleteCartVO?,
        cartUiState: ProductUnitCartUiStateVO?,
        productUnitData: DynamicProductUnitWidgetEntity
    ): CartOperationResult {
        // A successful delete clears the cart UI state to null and always shows the delete
        // snackbar with its action button.
        return if (response?.isSuccess == true) {
            CartOperationResult.Success(
                operationType = CartOperationType.REMOVE_FROM_CART,
                data = CartOperationSuccessData(
                    cartUiState = null,
                    message = stringResourceProvider.addToCartSnackBarMessageDelete,
                    isShowSnackBarActionButton = true,
                    id = productUnitData.id,
                    gaItemType = productUnitData.metaDataVO?.sourceType
                )
            )
        } else {
            createErrorResult(CartOperationType.REMOVE_FROM_CART)
        }
    }

    private fun buildUpdateQuantityResult(
        dto: UpdateCartItemQuantityResultDTO?,
        vo: ProductUnitCartUiStateVO?,
        productUnitData: DynamicProductUnitWidgetEntity,
        quantity: Int,
        operationType: CartOperationType
    ): CartOperationResult {
        // On success, the state's current quantity is set directly to the requested quantity
        // rather than to a value reported by the server.
        return if (dto?.isSuccess == true) {
            vo!!.currentQuantity = quantity
            CartOperationResult.Success(
                operationType = CartOperationType.REMOVE_FROM_CART,
                data = CartOperationSuccessData(
                    cartUiState = vo,
                    message = when (operationType) {
                        // Only DECREASE_QUANTITY produces a snackbar message; other types leave
                        // the message null.
                        CartOperationType.DECREASE_QUANTITY -> stringResourceProvider.addToCartSnackBarMessageDelete
                        else -> null
                    },
                    isShowSnackBarActionButton = true,
                    id = productUnitData.id,
                    gaItemType = productUnitData.metaDataVO?.sourceType
                )
            )
        } else {
            createErrorResult(CartOperationType.REMOVE_FROM_CART)
        }
    }

    /**
     * 장바구니 수량 적용 로직 확인
     */
    private fun isQuantityValid(
        vo: ProductUnitCartUiStateVO?,
        cartItemQuantity: Int,
        maximumBuyForPerson: Int,
        maxAddableQuantity: Int
    ): Boolean {
        // Example with quantity 2, per-person maximum 5 and maxAddableQuantity 9: all three
        // conditions hold, so the result is valid and disabled is false. At quantity 5 with a
        // maximum of 5, the second condition fails and the item becomes disabled.
        return cartItemQuantity <= maxAddableQuantity &&
                cartItemQuantity != maximumBuyForPerson &&
                (cartItemQuantity < maximumBuyForPerson ||
                        vo == null ||
                        vo.currentQuantity < vo.maxQuantity &&
                        vo.currentQuantity <= maxAddableQuantity)
    }

    /**
     * The addable limit is one below the domain maximum, capped at 99. A domain maximum of 10
     * gives 9, 200 gives 99, and null or 0 gives 99.
     */
    private fun getMaxAddableQuantity(maximumBuyForDomain: Int?): Int {
        return if (maximumBuyForDomain != null && maximumBuyForDomain != 0) {
            (maximumBuyForDomain - 1).coerceAtMost(99)
        } else {
            99
        }
    }

    /**
     * 장바구니 추가 차단 조건 확인
     */
    private fun getCartBlockMessage(vo: ProductUnitCartUiStateVO?, maxAddableQuantity: Int): String? {
        // Only a disabled state can block an add. The per-person maximum is checked before the
        // domain limit, so it takes priority when both are reached.
        if (vo == null || !vo.disabled) return null

        return when {
            vo.currentQuantity >= vo.maxQuantity ->
                stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaximum(vo.maxQuantity.toString())

            // Example with currentQuantity 9, maxQuantity 20 and maxAddableQuantity 9: the
            // per-person check fails, this one matches, and the message receives "10".
            vo.currentQuantity >= maxAddableQuantity ->
                stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaxValue(
                    (maxAddableQuantity + 1).toString()
                )

            else -> null
        }
    }

    /**
     * The shared Error result carries only the red attention icon type. It has no message or
     * product ids, unlike the error built inside addToCart.
     */
    private fun createErrorResult(operationType: CartOperationType): CartOperationResult.Error {
        return CartOperationResult.Error(
            operationType = operationType,
            data = CartOperationErrorData(
                iconResType = CartOperationErrorData.IconResType.ATTENTION_FILLED_RED
            )
        )
    }

    companion object
}
