/*
 * Deletes a wish item through the remote repository, then builds the response from the local
 * repository's current list and count. Both invoke overloads share buildResponse, which turns the
 * returned item's isSuccess flag into Success or Fail. This class only reads local state, so the
 * list and count are whatever that repository holds when the reply arrives.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.delete

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishListDeleteRepository
import com.telvilia.mobile.domain.cart.common.repository.CartWishListLocalRepository
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO

import io.reactivex.rxjava3.core.Single

class CartWishListDeleteUseCaseImpl(
    private val repository: CartWishListDeleteRepository,
    localDataSource: CartWishListLocalRepository
) : CartWishListDeleteUseCase {

    private val localRepository = localDataSource

    override fun invoke(entity: CommonListEntity?, tabId: String, entryPoint: String?): Single<Response> {
        return repository.removeWishItem(entity, tabId, entryPoint)
                .flatMap {
                    buildResponse(it, tabId)
                }
    }

    override fun invoke(productId: String?, vendorItemId: String?, itemId: String?, sellerId: String?, tabId: String, entryPoint: String?): Single<Response> {
        // missing ids are sent as "0"
        return repository.removeWishItem(productId ?: "0",
                vendorItemId ?: "0",
                itemId ?: "0",
                sellerId ?: "0",
                tabId,
                entryPoint)
                .flatMap {
                    buildResponse(it, tabId)
                }
    }

    /**
     * For tabId "ALL" the full list is returned; any other tab is looked up in tabItemMap, so an
     * unknown tab such as "X" gives a null list.
     */
    private fun buildResponse(deleteItem: WishUnitVO, tabId: String): Single<Response> {
        return if (deleteItem.isSuccess) {
            val itemList = if ("ALL" == tabId)
                localRepository.itemList
            else localRepository.tabItemMap[tabId]

            Single.just(Response.Success(itemList, localRepository.wishListCount, deleteItem))
        } else {
            Single.just(Response.Fail)
        }
    }
}
