/*
 * Contract for deleting a wish item on the server, named either by a list entity or by separate
 * ids, within a tab and an entry point.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.delete

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface CartWishListDeleteUseCase : UseCase {
    operator fun invoke(entity: CommonListEntity?, tabId: String, entryPoint: String?): Single<Response>

    operator fun invoke(productId: String?, vendorItemId: String?, itemId: String?, sellerId: String?, tabId: String, entryPoint: String?): Single<Response>

    sealed class Response {
        // Holds the tab's item list after deletion, the wish count and the item returned by the
        // delete call.
        data class Success(
            val itemList: List<WishUnitVO?>?,
            val count: Int,
            val deleteItem: WishUnitVO
        ) : Response()

        object Fail : Response()
    }
}
