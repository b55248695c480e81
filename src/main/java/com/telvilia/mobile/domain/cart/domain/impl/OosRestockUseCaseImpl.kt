/*
 * Handles a user's request to be told when an out-of-stock cart item is back, and sends that
 * request when allowed. invoke checks login first and then the restock notification permission. If
 * permission is missing and the caller asks for a popup, invoke stores the item and returns
 * OpenPermissionPopup. Otherwise it calls requestOosRestock, which builds the request from
 * repository state and maps the outcome into a Response. Success carries the item, network errors
 * become Fail, cart invalidation becomes ReloadCart, and all other errors pass through.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import com.telvilia.mobile.domain.cart.data.repository.CartRestockNotificationPermissionRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.data.repository.OosRestockRepository
import com.telvilia.mobile.domain.cart.domain.contract.OosRestockUseCase
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import io.reactivex.rxjava3.core.Single

class OosRestockUseCaseImpl(
    private val oosRestockRepository: OosRestockRepository,
    private val cartPaginationRepository: ICartUseCaseRepository,
    private val restockPermissionRepository: CartRestockNotificationPermissionRepository,
    private val deviceUser: DeviceUser
) : OosRestockUseCase {

    private fun requestOosRestock(item: CartProductItem): Single<OosRestockUseCase.Response> {
        val url = oosRestockRepository.url
        // The parameters come from the cart repository's shared requestParams, keyed by the item's
        // itemId and vendorItemId.
        val param = cartPaginationRepository.requestParams.getRestockStateParam(item.itemId, item.vendorItemId)

        return oosRestockRepository
            .invoke(url, param)
            .flatMap<OosRestockUseCase.Response> {
                // The repository's result value is dropped, and Success carries the original item
                // instead.
                Single.just(OosRestockUseCase.Response.Success(item))
            }
            .onErrorResumeNext { throwable ->
                when (throwable) {
                    is CartApiError.NetworkError -> {
                        return@onErrorResumeNext Single.create { emitter ->
                            val errorInfo = throwable.errorInfo
                            // If errorInfo is null, the error is reported with key -1 and an empty
                            // message.
                            val apiError = OosRestockUseCase.Response.ApiError(url, errorInfo?.key ?: -1, errorInfo?.value ?: "")
                            // Fail takes vendorItemId from the built param, plus the item's
                            // section and item indices, so the caller can locate the failed row.
                            emitter.onSuccess(OosRestockUseCase.Response.Fail(param.vendorItemId, item.sectionIndex, item.itemIndex, apiError))
                        }
                    }
                    is CartApiError.CartInvalidateError -> {
                        // A null code becomes an empty string, and the caller is asked to reload
                        // the cart instead of getting Fail.
                        return@onErrorResumeNext Single.just(OosRestockUseCase.Response.ReloadCart(throwable.code ?: "", throwable.message))
                    }
                    else -> return@onErrorResumeNext Single.error(throwable)
                }
            }
    }

    override fun invoke(item: CartProductItem, openPermissionPopup: Boolean): Single<OosRestockUseCase.Response> {
        // 로그인 여부를 체크한다 -> 비로그인일시 로그인 요청
        if (!deviceUser.isCoupangLogin) {
            // This returns before any permission check or network call, so a logged-out user
            // causes no request and no saved item.
            return Single.just(OosRestockUseCase.Response.RequestLogin(item))
        }
        // 재입고 권한을 체크한다 -> 없을 시 Permission 팝업 출력
        if (restockPermissionRepository.hasPermission()) {
            return requestOosRestock(item)
        } else if (openPermissionPopup) {
            // 아이템을 저장한다
            restockPermissionRepository.saveItem(item)
            // The restock request is not sent on this path, and the item stays in the permission
            // repository.
            return Single.just(OosRestockUseCase.Response.OpenPermissionPopup)
        } else {
            // 필요 권한이 없을 시 바로 재입고 요청
            return requestOosRestock(item)
        }
    }
}
