/*
 * Backs the cart's manage tab with three calls: fetching an item list from a given URL, deleting a
 * set of items by ID, and formatting a URL through the network helper. The list fetch converts its
 * response to a CartPageVO through CartApiDataHandler, while the delete returns the raw status DTO
 * unconverted.
 */
package com.telvilia.mobile.domain.cart.data.datasource.managetab

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.dto.JsonCartItemStatusDTO
import com.telvilia.mobile.domain.cart.dto.JsonCartPageDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import com.telvilia.mobile.domain.cart.util.CartUrlUtil
import io.reactivex.rxjava3.core.Single

class ManageTabRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val cartNetworkHelper: CartNetworkHelper,
    private val cartUrlMigrateUtil: CartUrlMigrateUtil
) : ManageTabRemoteDataSource {

    /**
     * The URL, which may be null, goes to the client unchanged. No formatting happens here.
     */
    override fun requestItemList(url: String?): Single<CartPageVO> {
        return network.get(url, JsonCartPageDTO::class.java)
            .observe()
            .singleOrError()
            .compose(CartApiDataHandler(true, CartPageVO::class, null, null))
    }

    /**
     * All selected IDs go in a single DeleteAllPayload. The endpoint path is picked by
     * cartUrlMigrateUtil and then formatted against the client.
     */
    override fun requestDeleteItems(selectedIds: Set<Long>): Single<JsonCartItemStatusDTO> {
        val payload = RequestPaginationParams.DeleteAllPayload(selectedIds)

        return network
            .post(
                CartUrlUtil.buildFormattedUrl(network, cartUrlMigrateUtil.choose("/api/cart/v2/items/delete/ids")),
                JsonCartItemStatusDTO::class.java
            )
            .payloadEntity(payload)
            .observe()
            .singleOrError()
    }

    /**
     * This goes through the helper, whereas requestDeleteItems formats its URL with CartUrlUtil
     * directly.
     */
    override fun processUrl(url: String?): String {
        return cartNetworkHelper.buildFormattedUrl(network, url)
    }
}
