/*
 * Deletes a wish item by posting the params payload to a path chosen by the item's product type.
 * build fills the SDP path with the product, item and vendor item ids, or the DDP path with the
 * package id, and deleteWishItem posts to that path and returns the parsed JsonWishDeleteItem as a
 * Single.
 */
package com.telvilia.mobile.domain.wish.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.wish.common.dto.JsonWishDeleteItem
import com.telvilia.mobile.domain.wish.common.dto.WishDeleteParams
import com.telvilia.mobile.domain.wish.common.dto.WishProductType
import io.reactivex.rxjava3.core.Single
import java.security.InvalidParameterException
import java.util.Locale

class DeleteWishItemRemoteDataSourceImpl(private val network: CoupangNetwork) : DeleteWishItemRemoteDataSource {
    companion object

    // Builds the delete endpoint path for the wish item's product type
    private fun build(params: WishDeleteParams?): String {
        // A null params, a null wishUnitVO or any type other than SDP or DDP reaches the else
        // branch and throws InvalidParameterException.
        return when (params?.wishUnitVO?.type) {
            // A null id is written by %s as the text null rather than causing a failure.
            WishProductType.SDP ->
                String.format(Locale.getDefault(),
                        "/modular/v1/endpoints/12647/api/v3/wishlist/items/sdp/%s/%s/%s/delete",
                        params.wishUnitVO?.productId,
                        params.wishUnitVO?.itemId,
                        params.wishUnitVO?.vendorItemId
                )
            // %d needs an integer packageId; a null one is written as null, while a non-integer
            // value throws IllegalFormatConversionException.
            WishProductType.DDP ->
                String.format(
                        Locale.getDefault(), "/modular/v1/endpoints/12649/api/v3/wishlist/items/ddp/%d/delete",
                        params.wishUnitVO?.packageId
                )
            else -> throw InvalidParameterException("Unknown WishProductType")
        }
    }

    override fun deleteWishItem(
            params: WishDeleteParams?
    ): Single<JsonWishDeleteItem> {
        // build runs before the Single is created, so an unsupported type throws straight to the
        // caller instead of through the Single's error path.
        return network
                .post(build(params), JsonWishDeleteItem::class.java)
                .setBody(params?.payload)
                .buildSingle()
    }
}
