/*
 * Fetches a product link URI for a wish-list entry over the network. requestProductLinkUri
 * converts the list entity to a wish unit, picks a DDP or SDP request path from the unit's type,
 * then issues a GET typed as WishProductLinkUriVO and passes the result through two chained calls
 * and a CartApiDataHandler transformer. Paths are formatted with the default locale.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.datasource

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.cart.business.wish.util.WishItemUtil
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.wish.common.dto.WishProductLinkUriVO
import com.telvilia.mobile.domain.wish.common.dto.WishProductType
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO

import io.reactivex.rxjava3.core.Single

import java.security.InvalidParameterException
import java.util.Locale

class ProductLinkUriRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val crashlyticsWrapper: CrashlyticsWrapper
) :
    ProductLinkUriRemoteDataSource {

    /**
     * Uses only the package id, so packageId 42 yields "/v3/wishlist/items/linkuri/ddp/42".
     */
    private fun buildDdpLinkPath(packageId: Long): String {
        return String
            .format(Locale.getDefault(), "/v3/wishlist/items/linkuri/ddp/%d", packageId)
    }

    private fun buildLinkPath(vo: WishUnitVO, sourceType: String): String {
        // Any type other than DDP or SDP throws InvalidParameterException here, synchronously
        // inside requestProductLinkUri, before a Single exists, so callers see a thrown exception
        // rather than a Single error.
        when (vo.type) {
            WishProductType.DDP -> return buildDdpLinkPath(vo.packageId)
            WishProductType.SDP -> return buildSdpLinkPath(
                vo.productId,
                vo.itemId,
                vo.vendorItemId,
                sourceType
            )
            else -> throw InvalidParameterException("Unknown WishProductType")
        }
    }

    private fun buildSdpLinkPath(
        productId: Long,
        itemId: Long,
        vendorItemId: Long,
        sourceType: String
    ): String {
        // For ids 1, 2, 3 and source type "wish" this yields
        // "/v3/wishlist/items/linkuri/sdp/1/2/3?sourceType=wish". The source type is inserted as
        // given.
        return String.format(
            Locale.getDefault(),
            "/v3/wishlist/items/linkuri/sdp/%d/%d/%d?sourceType=%s",
            productId, itemId, vendorItemId, sourceType
        )
    }

    override fun requestProductLinkUri(
        entity: CommonListEntity,
        requestSourceType: String
    ): Single<*> {
        // Conversion and path building run eagerly on the calling thread, before anyone subscribes
        // to the returned Single.
        val vo = WishItemUtil.toWishUnit(entity, crashlyticsWrapper)
        val path = buildLinkPath(vo, requestSourceType)
        return network
            .get(path, WishProductLinkUriVO::class.java)
            .k()
            .L0()
            .compose(CartApiDataHandler(false, WishProductLinkUriVO::class, null, null))
    }


}
