/*
 * Fetches the cart's popular-alternative widget by posting the pagination payload to a migrated
 * endpoint and mapping the reply to a CartFreshRecoVO through CartApiDataHandler.
 */
package com.telvilia.mobile.domain.cart.data.datasource.popularalternative

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.JsonCartReminderPageDTO
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartUrlUtil

import io.reactivex.rxjava3.core.Single

internal class CartPopularAlternativeRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val cartUrlMigrateUtil: CartUrlMigrateUtil
) : CartPopularAlternativeRemoteDataSource {
    override fun getPopularAlternative(payload: RequestPaginationParams.AlternativePayload): Single<CartFreshRecoVO> {
        // The raw path passes through cartUrlMigrateUtil.choose before CartUrlUtil.buildApiUrl, so
        // the migration helper picks the final path.
        val url = CartUrlUtil.buildApiUrl(network, cartUrlMigrateUtil.choose("/api/cart/v1/widget/popular-alternative"), null)
        // The body is parsed as JsonCartReminderPageDTO; singleOrError fails the Single if the
        // observable emits no item or more than one, and CartApiDataHandler then yields
        // CartFreshRecoVO.
        return network.post(url, JsonCartReminderPageDTO::class.java)
            .requestBody(payload)
            .buildObservable().singleOrError()
            .compose(CartApiDataHandler(true, CartFreshRecoVO::class, null, null))
    }
}
