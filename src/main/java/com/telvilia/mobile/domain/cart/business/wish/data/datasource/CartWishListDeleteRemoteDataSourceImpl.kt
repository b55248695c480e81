/*
 * Removes one wish-list item, given either a list entity or raw id strings, and returns the
 * server's WishUnitVO as a Single. Both overloads build a WishUnitVO, pick its path with
 * resolveDeletePath, add an optional sourceType query parameter and then send the request. The
 * isWishApiMemberSrlRemoved flag decides both the path and the request kind. With the flag on, a
 * modular .../delete path is sent as POST and rData is unwrapped. With the flag off, a
 * member-keyed path is sent as HTTP DELETE.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.util.uri.appendQueryParam
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.cart.business.wish.util.WishItemUtil
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.wish.common.dto.JsonWishUnitVO
import com.telvilia.mobile.domain.wish.common.dto.WishProductType
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO
import io.reactivex.rxjava3.core.Single
import java.security.InvalidParameterException
import java.util.Locale
import okhttp3.internal.toLongOrDefault

class CartWishListDeleteRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val deviceUser: DeviceUser
) : CartWishListDeleteRemoteDataSource {

    override fun removeWishItem(
        entity: CommonListEntity?,
        sourceType: String?
    ): Single<WishUnitVO> {
        // WishItemUtil turns the entity into a WishUnitVO and is also given the crash reporter.
        // The type it sets chooses the path below.
        val wishUnit = WishItemUtil.toWishUnit(entity, crashlyticsWrapper)
        var path = resolveDeletePath(wishUnit)
        // A null or blank sourceType adds no query parameter.
        if (!sourceType.isNullOrBlank()) {
            path = path.appendQueryParam("sourceType", sourceType)
        }

        // With the flag on, a missing rData gives an empty WishUnitVO. With it off, the body is
        // parsed as WishUnitVO directly.
        return when (CommonABTest.isWishApiMemberSrlRemoved) {
            true -> network.post(path, JsonWishUnitVO::class.java).toObservable().L0()
                .compose(CartApiDataHandler<JsonWishUnitVO>(false, JsonWishUnitVO::class, null, null))
                .map {
                    it.rData ?: WishUnitVO()
                }
            else -> network.delete(path, WishUnitVO::class.java).toObservable().L0()
                .compose(CartApiDataHandler<WishUnitVO>(false, WishUnitVO::class, null, null))
        }
    }

    override fun removeWishItem(
        productId: String,
        itemId: String,
        vendorItemId: String,
        packageId: String,
        sourceType: String?
    ): Single<WishUnitVO> {
        val wishUnit = WishUnitVO()
        // An empty packageId or "0" means no package, so the item is treated as SDP. For example,
        // "55" gives a DDP unit with packageId 55, and the three product ids stay unset.
        if (packageId.isNotEmpty() && packageId != "0") {
            wishUnit.type = WishProductType.DDP
            // toLongOrDefault turns a non-numeric string into 0 instead of throwing.
            wishUnit.packageId = packageId.toLongOrDefault(0)
        } else {
            wishUnit.type = WishProductType.SDP
            wishUnit.productId = productId.toLongOrDefault(0)
            wishUnit.itemId = itemId.toLongOrDefault(0)
            wishUnit.vendorItemId = vendorItemId.toLongOrDefault(0)
        }
        var path = resolveDeletePath(wishUnit)
        if (!sourceType.isNullOrBlank()) {
            path = path.appendQueryParam("sourceType", sourceType)
        }

        // Uses the same request choice as the entity overload.
        return when (CommonABTest.isWishApiMemberSrlRemoved) {
            true -> network.post(path, JsonWishUnitVO::class.java).toObservable().L0()
                .compose(CartApiDataHandler<JsonWishUnitVO>(false, JsonWishUnitVO::class, null, null))
                .map {
                    it.rData ?: WishUnitVO()
                }
            else -> network.delete(path, WishUnitVO::class.java).toObservable().L0()
                .compose(CartApiDataHandler<WishUnitVO>(false, WishUnitVO::class, null, null))
        }
    }

    /**
     * DDP paths take only packageId, and SDP paths take productId, itemId and vendorItemId in that
     * order. The flag chooses between the modular delete path and the member-keyed path.
     */
    private fun resolveDeletePath(wishUnit: WishUnitVO) = when (wishUnit.type) {
        WishProductType.DDP -> {
            when (CommonABTest.isWishApiMemberSrlRemoved) {
                true -> buildDdpDeletePath(wishUnit.packageId)
                else -> buildDdpPath(wishUnit.packageId)
            }
        }
        WishProductType.SDP -> {
            when (CommonABTest.isWishApiMemberSrlRemoved) {
                true -> buildSdpDeletePath(wishUnit.productId, wishUnit.itemId, wishUnit.vendorItemId)
                else -> buildSdpPath(wishUnit.productId, wishUnit.itemId, wishUnit.vendorItemId)
            }
        }
        else -> {
            // Any type other than DDP or SDP, null included, throws here synchronously before a
            // Single is built. Callers therefore get an exception, not an error emission.
            throw InvalidParameterException("Unknown WishProductType")
        }
    }

    private fun buildDdpPath(packageId: Long): String {
        // Example: memberSrl 123 with packageId 55 gives /v3/wishlist/123/items/ddp/55.
        return String.format(Locale.getDefault(), PATH_V3_WISHITEM_DDP, deviceUser.memberSrl, packageId)
    }

    private fun buildDdpDeletePath(packageId: Long): String {
        return String.format(Locale.getDefault(), PATH_MD_V3_WISHITEM_DDP_DELETE, packageId) // [Modular]
    }

    private fun buildSdpPath(productId: Long, itemId: Long, vendorItemId: Long): String {
        // memberSrl fills the %s, and the three ids fill the %d slots in order.
        return String.format(Locale.getDefault(), PATH_V3_WISHITEM_SDP, deviceUser.memberSrl, productId, itemId, vendorItemId)
    }

    private fun buildSdpDeletePath(productId: Long, itemId: Long, vendorItemId: Long): String {
        // Example: ids 1, 2 and 3 give .../items/sdp/1/2/3/delete.
        return String.format(Locale.getDefault(), PATH_MD_V3_WISHITEM_SDP_DELETE, productId, itemId, vendorItemId) // [Modular]
    }

    companion object {
        private const val PATH_V3_WISHITEM_DDP = "/v3/wishlist/%s/items/ddp/%d" // %d: packageId
        private const val PATH_MD_V3_WISHITEM_DDP_DELETE = "/modular/v1/endpoints/12649/api/v3/wishlist/items/ddp/%d/delete" // %d: packageId // [Modular]
        private const val PATH_V3_WISHITEM_SDP = "/v3/wishlist/%s/items/sdp/%d/%d/%d" // %d: productId %d: itemId %d: vendorItemId
        private const val PATH_MD_V3_WISHITEM_SDP_DELETE = "/modular/v1/endpoints/12647/api/v3/wishlist/items/sdp/%d/%d/%d/delete" // [Modular] %d: productId %d: itemId %d: vendorItemId
    }

}
