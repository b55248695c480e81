/*
 * Adapts the existing cart service to the server-driven UI contract. addToCart builds request
 * items from the SduiAddToCart, calls the service, and folds the outcome into an AddToCartResult.
 * Missing input strings become empty strings. Failures come back as an Error result instead of an
 * error signal.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.dto.cart.SduiAddToCart
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.commonui.rds.mvvm.data.source.CartServiceAdapterForSdui
import com.telvilia.mobile.domain.cart.common.service.ICartService
import io.reactivex.rxjava3.core.Single

/**
 * SDUI(Server-Driven UI) 모듈의 [CartServiceAdapterForSdui]를 구현한다.
 *
 * SDUI 블록이 장바구니 담기 요청을 보낼 때 사용되며,
 * 기존 [ICartService]를 래핑한다.
 */
internal class CartServiceAdapterForSduiImpl(
    private val cartService: ICartService
) : CartServiceAdapterForSdui {

    /**
     * [SduiAddToCart]를 받아 장바구니 담기 요청을 수행하고
     * 성공 시 [AddToCartResult.Success], 실패 시 [AddToCartResult.Error]를 방출하는 Single을 반환한다.
     */
    override fun addToCart(data: SduiAddToCart): Single<AddToCartResult> {
        // The request items are built first because the service call needs them together with the
        // product id. A null productId is sent as an empty string.
        val requestCartItems = getRequestCartItems(data)
        // On success, missing response values get defaults. A null quantity becomes 0, and a
        // negative one such as -3 is clamped to 0. A null per-person maximum becomes
        // Int.MAX_VALUE, and a null cart item id becomes 0L. Because onErrorReturn comes after
        // map, failures from the service or from the mapping both become an Error result.
        // isOverwritingConflict is true only for ICartService.CartOverwriteException. A Throwable
        // that is not an Exception is replaced by UnknownException.
        return cartService.addToCart(data.productId.orEmpty(), requestCartItems)
            .map<AddToCartResult> { response ->
                AddToCartResult.Success(
                    dataId = data.dataId.orEmpty(),
                    businessScenario = data.businessScenario.orEmpty(),
                    productId = data.productId.orEmpty(),
                    vendorItemId = data.vendorItemId.orEmpty(),
                    snackBar = AddToCartResult.SnackBar(
                        message = response.snackBarMessage ?: data.addToCartSuccessMessage.orEmpty(),
                        buttonToShow = response.isShowSnackBarActionButton,
                        0
                    ),
                    sourceType = data.extension?.sourceType.orEmpty(),
                    cartItemQuantity = (response.cartItemQuantity ?: 0).coerceIn(0, Int.MAX_VALUE),
                    maximumBuyForPerson = (response.maximumBuyForPerson ?: Int.MAX_VALUE).coerceIn(0, Int.MAX_VALUE),
                    cartItemId = response.cartItemId ?: 0L,
                    action = data.extension?.thresholdLink.orEmpty(),
                    false,
                    false,
                    isRefreshRequired = false,
                )
            }
            .onErrorReturn { error ->
                AddToCartResult.Error(
                    dataId = data.dataId.orEmpty(),
                    businessScenario = data.businessScenario.orEmpty(),
                    productId = data.productId.orEmpty(),
                    vendorItemId = data.vendorItemId.orEmpty(),
                    snackBar = AddToCartResult.SnackBar(
                        message = data.addToCartErrorMessage.orEmpty(),
                        false,
                        0
                    ),
                    isOverwritingConflict = error is ICartService.CartOverwriteException,
                    exception = error as? Exception ?: AddToCartResult.UnknownException()
                )
            }
    }

    /**
     * 장바구니 서비스 API에 전달할 요청 객체 목록을 생성한다.
     */
    private fun getRequestCartItems(data: SduiAddToCart): List<Any?>? {
        // Validations are joined with commas, so ["a", "b"] becomes "a,b". An empty list becomes
        // an empty string, and a null list stays null.
        return cartService.initRequestParams(
            data.productId.orEmpty(),
            data.vendorItemId.orEmpty(),
            data.referrer.orEmpty(),
            businessScenario = data.businessScenario.orEmpty(),
            validations = data.validations?.joinToString(",")
        )
    }
}
