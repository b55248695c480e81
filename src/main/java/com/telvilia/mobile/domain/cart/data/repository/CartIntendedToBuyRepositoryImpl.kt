package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.intendedtobuy.CartIntendedToBuyRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyDeleteRequest
import io.reactivex.rxjava3.core.Single

/**
 * 역할: Intended to buy(구매 예정 상품) 관련 데이터 조작을 담당하는 Repository 구현체.
 * 주요 기능:
 *  - 상품 장바구니 추가 (addItemToCart)
 *  - Intended to buy 아이템 삭제 (suspend fun deleteIntendedToBuyItem)
 *  - 현재 선택된 상품 목록 상태 관리 (getSelectedItemMap)
 */
class CartIntendedToBuyRepositoryImpl(
    private val remoteDataSource: CartIntendedToBuyRemoteDataSource
) : CartIntendedToBuyRepository {

    private val selectedItems: MutableMap<Any, Any?> = mutableMapOf()

    override fun addItemToCart(payload: Map<String, Any>, url: String): Single<*> {
        return remoteDataSource.addItemToCart(payload, url)
    }

    override suspend fun deleteIntendedToBuyItem(request: IntendedToBuyDeleteRequest): Result<*> {
        return remoteDataSource.deleteIntendedToBuyItem(request)
    }

    override val selectedItemMap: MutableMap<Any, Any?>
        get() = selectedItems
}
