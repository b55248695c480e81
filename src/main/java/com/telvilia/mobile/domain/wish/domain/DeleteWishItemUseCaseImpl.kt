/*
 * Deletes a wish item and turns the server reply into a result the screen can act on. invoke uses
 * the caller's WishDeleteParams when present, otherwise builds them from the list entity by its
 * runtime type, sends them through the repository, and maps a successful reply with data to
 * RemoveWishItem via convertToWishUnit. Any other reply, and any error in the chain, becomes
 * DisplayDeleteErrorMessage, so a failed request does not end the returned Single in an error.
 */
package com.telvilia.mobile.domain.wish.domain

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.domain.wish.common.dto.JsonWishDeleteItem
import com.telvilia.mobile.domain.wish.common.dto.WishDDPEntity
import com.telvilia.mobile.domain.wish.common.dto.WishDeleteItemVO
import com.telvilia.mobile.domain.wish.common.dto.WishDeleteParams
import com.telvilia.mobile.domain.wish.common.dto.WishDeletePayload
import com.telvilia.mobile.domain.wish.common.dto.WishProductType
import com.telvilia.mobile.domain.wish.common.dto.WishSDPEntity
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO
import com.telvilia.mobile.domain.wish.data.repository.DeleteWithItemRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class DeleteWishItemUseCaseImpl @Inject constructor(
    private val repository: DeleteWithItemRepository
) : DeleteWishItemUseCase {

    override fun invoke(params: DeleteWishItemUseCase.Param): Single<DeleteWishItemUseCase.Result> {
        // The delete params are built when invoke is called, before anyone subscribes; only the
        // repository request and what follows run on subscription.
        return repository
            .deleteWishItem(params.wishDeleteParams ?: createDeleteParams(params.wishItem, params.pageName))
            .flatMap { response: JsonWishDeleteItem ->
                val rData = response.rData
                // Both the success flag and non-null rData are required; a reply marked successful
                // but without data still yields the error result.
                if (response.isSuccess && rData != null) {
                    // The explicit type argument makes both branches Single<Result>, giving
                    // flatMap one common type.
                    Single.just<DeleteWishItemUseCase.Result>(
                        DeleteWishItemUseCase.Result.RemoveWishItem(
                            convertToWishUnit(rData),
                            true,
                            rData.headerView,
                            rData.fillTab,
                        )
                    )
                } else {
                    Single.just<DeleteWishItemUseCase.Result>(DeleteWishItemUseCase.Result.DisplayDeleteErrorMessage)
                }
            }
            .onErrorReturn {
                // onErrorReturn also catches exceptions thrown inside the flatMap above, not only
                // repository failures.
                mapDeleteError(it)
            }
    }

    private fun createDeleteParams(wishItem: CommonListEntity?, pageName: String?): WishDeleteParams {
        // The first matching branch wins, so an entity that is both WishDDPEntity and
        // ProductEntity is handled as WishDDPEntity; any other type yields a WishDeleteParams
        // built from its defaults.
        return when (wishItem) {
            is WishDDPEntity -> WishDeleteParams(
                wishUnitVO = WishUnitVO().apply {
                    this.type = WishProductType.DDP
                    this.packageId = wishItem.coupangSrl
                },
                payload = WishDeletePayload(requestPage = pageName)
            )

            is ProductEntity -> {
                WishDeleteParams(
                    wishUnitVO = WishUnitVO().apply {
                        this.type = WishProductType.DDP
                        // product.id is a string here: "12345" becomes 12345, while a non-numeric
                        // id becomes 0.
                        this.packageId = wishItem.product.id.parseId()
                    },
                    payload = WishDeletePayload(requestPage = pageName)
                )
            }

            is WishSDPEntity -> WishDeleteParams(
                wishUnitVO = WishUnitVO().apply {
                    this.type = WishProductType.SDP
                    // A null product leaves all three ids at 0L.
                    this.productId = wishItem.product?.itemProductId ?: 0L
                    this.itemId = wishItem.product?.itemId ?: 0L
                    this.vendorItemId = wishItem.product?.vendorItemId ?: 0L
                },
                payload = WishDeletePayload(requestPage = pageName)
            )

            is ProductVitaminEntity -> WishDeleteParams(
                wishUnitVO = WishUnitVO().apply {
                    this.type = WishProductType.SDP
                    this.productId = wishItem.displayItemVO?.id.parseId()
                    this.itemId = wishItem.displayItemVO?.itemId.parseId()
                    this.vendorItemId = wishItem.displayItemVO?.vendorItemId.parseId()
                },
                payload = WishDeletePayload(requestPage = pageName)
            )

            else -> WishDeleteParams()
        }
    }

    private fun convertToWishUnit(jsonWishDeleteItem: WishDeleteItemVO): WishUnitVO {
        return with(jsonWishDeleteItem) {
            WishUnitVO().apply {
                // this@with names the WishDeleteItemVO; a bare type would resolve to the
                // WishUnitVO receiver of apply and assign the property to itself.
                type = this@with.type
                packageId = this@with.packageId
                productId = this@with.productId
                itemId = this@with.itemId
                vendorItemId = this@with.vendorItemId
                sourceType = this@with.sourceType
            }
        }
    }

    private fun mapDeleteError(throwable: Throwable): DeleteWishItemUseCase.Result {
        // Every throwable maps to DisplayDeleteErrorMessage.
        return when (throwable) {
            else -> DeleteWishItemUseCase.Result.DisplayDeleteErrorMessage
        }
    }


    /**
     * Null, non-numeric or out-of-Long-range strings give 0L; for example "42" gives 42 and "4.2"
     * gives 0.
     */
    private fun String?.parseId(): Long {
        return this?.toLongOrNull() ?: 0L
    }
}
