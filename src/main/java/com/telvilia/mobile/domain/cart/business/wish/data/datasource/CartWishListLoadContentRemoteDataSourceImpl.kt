/*
 * Loads the member's wish list as a DealListVO by POSTing the given params DTO as the request
 * body. A path from the caller is used as given. Only when it is null does the A/B flag choose
 * between the member-free v2 path and the path with memberSrl inserted. A TimeInterceptor built
 * from the optional TtiLogger is attached before sending, and the JsonDealList response passes
 * through CartApiDataHandler.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.domain.cart.business.wish.dto.WishListParamsDTO
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.tti.TtiLogger
import io.reactivex.rxjava3.core.Single

class CartWishListLoadContentRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser
) : CartWishListLoadContentRemoteDataSource {

    override fun loadData(
        path: String?,
        logger: TtiLogger?,
        dto: WishListParamsDTO?
    ): Single<DealListVO> {
        // Only null triggers the fallback path; an empty string is sent as it is.
        return network.post(
            path ?: if (CommonABTest.isWishApiMemberSrlRemoved) {
                PATH_MD_V3_MEMBERS_WISH_ITEMS_V2  //[Modular]
            } else {
                String.format(PATH_MD_V3_MEMBERS_WISH_ITEMS, deviceUser.memberSrl)  //[Modular]
            },
            JsonDealList::class.java
        )
            .addInterceptor(TimeInterceptor.createForLogger(logger))
            .body(dto)
            .toObservable()
            .L0()
            .compose(CartApiDataHandler<DealListVO>(true, DealListVO::class, null, null))
    }

    companion object {
        private const val PATH_MD_V3_MEMBERS_WISH_ITEMS = "/modular/v1/endpoints/12364/v3/members/%s/wish-items"  //[Modular]
        private const val PATH_MD_V3_MEMBERS_WISH_ITEMS_V2 = "/modular/v1/endpoints/12940/v3/members/wish-items-v2"  //[Modular]
    }
}
