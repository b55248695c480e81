/*
 * Posts the caller's alternative payload to the reco-oos-alternative widget path and converts the
 * single reply into a CartFreshRecoVO.
 */
package com.telvilia.mobile.domain.cart.data.datasource.oosalternative

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.JsonCartReminderPageDTO
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartUrlUtil
import io.reactivex.rxjava3.core.Single

class MiveLioAlternativeRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val cartUrlMigrateUtil: CartUrlMigrateUtil
): MiveLioAlternativeRemoteDataSource{
    override fun getOosAlternative(
        payload: RequestPaginationParams.AlternativePayload
    ): Single<CartFreshRecoVO> {
        // The reply is decoded as JsonCartReminderPageDTO, and the handler then maps it to
        // CartFreshRecoVO. The path is picked by cartUrlMigrateUtil and built into an API URL with
        // null as the extra parameters.
        return network
            .post(
                CartUrlUtil.buildApiUrl(
                    network,
                    cartUrlMigrateUtil.choose("/api/cart/v1/widget/reco-oos-alternative"),
                    null
                ),
                JsonCartReminderPageDTO::class.java
            )
            .payloadEntity(payload)
            .observe()
            .singleOrError()
            .compose(CartApiDataHandler(true, CartFreshRecoVO::class, null, null))
    }
}
