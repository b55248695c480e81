/*
 * Fetches pin-item data with a GET to a path the caller supplies. The response is parsed as
 * JsonWishPinItemResponseDTO and then handed to CartApiDataHandlerV2, which emits WishPinItemData
 * as a Single.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.util.CartApiDataHandlerV2
import com.telvilia.mobile.domain.wish.common.dto.JsonWishPinItemResponseDTO
import com.telvilia.mobile.domain.wish.common.dto.WishPinItemData
import io.reactivex.rxjava3.core.Single

class CartWishPinRemoteDataSourceImpl(
        private val network: CoupangNetwork
) : CartWishPinRemoteDataSource {

    override fun requestPinItem(path: String?): Single<WishPinItemData> {
        // No default path exists, so the caller decides the endpoint.
        return network.get(path, JsonWishPinItemResponseDTO::class.java).toObservable().L0()
                .compose(CartApiDataHandlerV2<WishPinItemData>(true, WishPinItemData::class, null, null))
    }
}
