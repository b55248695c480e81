/*
 * Remote data source for the rocket-market flow. Each method sends one GET or POST through the
 * network client, converts it with single(), and maps the DTO through CartApiDataHandler into its
 * VO. Every handler gets true with null logger and URL arguments, and the class keeps no state
 * beyond the network client. The POST methods set the body on the request before calling single().
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.JsonCartBottomSheetPageDTO
import com.telvilia.mobile.domain.cart.dto.JsonCartRocketMarketSubmitDTO
import com.telvilia.mobile.domain.cart.dto.JsonRocketMarketAutoSwitchDecisionDTO
import com.telvilia.mobile.domain.cart.dto.JsonRocketMarketNudgeDTO
import com.telvilia.mobile.domain.cart.dto.JsonRocketMarketSwitchResultDTO
import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetDataVO
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketAutoSwitchDecisionVO
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketNudgeVO
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketSubmitVO
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketSwitchResultVO
import com.telvilia.mobile.domain.cart.dto.vo.RocketMarketRefreshNudgePayload
import com.telvilia.mobile.domain.cart.dto.vo.RocketMarketSubmitPayload
import com.telvilia.mobile.domain.cart.dto.vo.RocketMarketUpdateBottomSheetPayload
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import io.reactivex.rxjava3.core.Single

class CartRocketMarketRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : CartRocketMarketRemoteDataSource {

    /**
     * This is a GET with no body, so the URL carries all the input. The decision comes back as
     * CartRocketMarketAutoSwitchDecisionVO for the caller to act on.
     */
    override fun checkRocketMarketAutoSwitching(url: String): Single<*> {
        return network.get(url, JsonRocketMarketAutoSwitchDecisionDTO::class.java).single()
            .compose(CartApiDataHandler<CartRocketMarketAutoSwitchDecisionVO, CartRocketMarketAutoSwitchDecisionVO>(true, CartRocketMarketAutoSwitchDecisionVO::class, null, null))
    }

    override fun getRocketMarketNudge(url: String): Single<*> {
        return network.get(url, JsonRocketMarketNudgeDTO::class.java).single()
            .compose(CartApiDataHandler<CartRocketMarketNudgeVO, CartRocketMarketNudgeVO>(true, CartRocketMarketNudgeVO::class, null, null))
    }

    /**
     * This uses the same DTO and VO as getRocketMarketNudge, so a refreshed nudge has the same
     * shape as the first one. The difference is a POST carrying the refresh payload.
     */
    override fun refreshRocketMarketNudge(url: String, payload: RocketMarketRefreshNudgePayload): Single<*> {
        return network.post(url, JsonRocketMarketNudgeDTO::class.java)
            .setBody(payload)
            .single()
            .compose(CartApiDataHandler<CartRocketMarketNudgeVO, CartRocketMarketNudgeVO>(true, CartRocketMarketNudgeVO::class, null, null))
    }

    override fun submitRocketMarketItems(url: String, payload: RocketMarketSubmitPayload): Single<*> {
        return network.post(url, JsonCartRocketMarketSubmitDTO::class.java)
            .setBody(payload)
            .single()
            .compose(CartApiDataHandler<CartRocketMarketSubmitVO, CartRocketMarketSubmitVO>(true, CartRocketMarketSubmitVO::class, null, null))
    }

    /**
     * This takes an untyped Map as the body, unlike the other POSTs here, which take dedicated
     * payload classes.
     */
    override fun switchRocketMarketItems(url: String, payload: Map<*, *>): Single<*> {
        return network.post(url, JsonRocketMarketSwitchResultDTO::class.java)
            .setBody(payload)
            .single()
            .compose(CartApiDataHandler<CartRocketMarketSwitchResultVO, CartRocketMarketSwitchResultVO>(true, CartRocketMarketSwitchResultVO::class, null, null))
    }

    /**
     * This reuses the bottom-sheet page DTO and CartBottomSheetDataVO, so an updated sheet is
     * mapped the same way as one fetched by getBottomSheetData in the pagination data source.
     */
    override fun updateBottomSheet(url: String, payload: RocketMarketUpdateBottomSheetPayload): Single<*> {
        return network.post(url, JsonCartBottomSheetPageDTO::class.java)
            .setBody(payload)
            .single()
            .compose(CartApiDataHandler<CartBottomSheetDataVO, CartBottomSheetDataVO>(true, CartBottomSheetDataVO::class, null, null))
    }
}
