/*
 * Fetches restock notification states and additional cart info together as one Single of a map
 * keyed by response class. buildChainingSingle starts from an empty map and zips in only the calls
 * whose inputs are present, so absent keys mean a call was skipped. invoke then merges any restock
 * result into local state on success. After downstream has received the map, it logs coupon
 * impressions using counts from the stored cart total summary.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.AdditionalInfoRemoteDataSource
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.RestockRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.dto.vo.RestockStateVO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper
import io.reactivex.rxjava3.core.Single

class OtherInfoRepositoryImpl(
    private val additionalInfoRemoteDataSource: AdditionalInfoRemoteDataSource,
    private val restockRemoteDataSource: RestockRemoteDataSource,
    private val cartLocalDataSource: CartPaginationLocalDataSource,
    private val cartLoggerHelper: CartLoggerHelper,
): OtherInfoRepository {

    // Each requested call is zipped into one result map keyed by its response class
    private fun buildChainingSingle(stateParam: RequestPaginationParams.RestockStatePayload?, additionalInfoParam: RequestPaginationParams.AdditionalInfoPayload?): Single<Map<Class<*>, Any?>> {

        // Each zip callback mutates this seed map in place and passes it on, so both results land
        // in the same map.
        var singleValue: Single<MutableMap<Class<*>, Any?>> = Single.just(HashMap<Class<*>, Any?>())

        // When neither call qualifies, the result is an empty map and no request is made.
        if (stateParam != null && stateParam.size > 0) {
            // A failing restock call yields a default RestockStateVO entry instead of failing the
            // combined Single.
            singleValue = restockRemoteDataSource(stateParam)
                .onErrorReturn { RestockStateVO() }
                .let { restockSingle ->
                    singleValue.zipWith(restockSingle) { baseSingleValue: MutableMap<Class<*>, Any?>, restockSingleValue: RestockStateVO ->
                        (baseSingleValue).put(RestockStateVO::class.java, restockSingleValue)
                        baseSingleValue
                    }
                }
        }

        // Additional info needs both a non-empty additionalInfoUrl in the stored cart page and a
        // non-empty payload; the payload is modified with the recent-added toggle before it is
        // sent.
        if (cartLocalDataSource.getCartPageVO()?.apiInfo?.additionalInfoUrl.isNullOrEmpty().not() && additionalInfoParam != null && additionalInfoParam.size > 0) {
            additionalInfoParam.addedInRecentToggleOn = cartLocalDataSource.getRecentAddedToggle()

            // As with restock, an error becomes a default CartAdditionalInfo, so the zipped chain
            // still succeeds.
            singleValue = additionalInfoRemoteDataSource(cartLocalDataSource.getCartPageVO()?.apiInfo?.additionalInfoUrl, additionalInfoParam)
                .onErrorReturn { CartAdditionalInfo() }
                .let { additionalInfoSingle ->
                    singleValue.zipWith(additionalInfoSingle) { baseSingleValue: MutableMap<Class<*>, Any?>, additionalInfo: CartAdditionalInfo ->
                        (baseSingleValue).put(CartAdditionalInfo::class.java, additionalInfo)
                        baseSingleValue
                    }
                }
        }

        // toMap copies the working map into a read-only Map for callers.
        return singleValue.map { it.toMap() }
    }

    /**
     * The first state received is stored as is. Later states add their notification entries into
     * the stored map, overwriting matching keys: stored {A: on} plus incoming {A: off, B: on}
     * gives {A: off, B: on}.
     */
    private fun mergeRestockState(restockState: RestockStateVO?) {
        if (cartLocalDataSource.getRestockState() == null) {
            cartLocalDataSource.setRestockState(restockState)
        } else {
            // Once a state is stored, a null incoming state changes nothing.
            restockState ?: return
            cartLocalDataSource.getRestockState()?.restockNotificationStateMap?.putAll(restockState.restockNotificationStateMap)
        }
    }

    override operator fun invoke(stateParam: RequestPaginationParams.RestockStatePayload?, additionalInfoParam: RequestPaginationParams.AdditionalInfoPayload?, loggingInteractor: CartLoggingInteractor?): Single<Map<Class<*>, Any?>> {

        return buildChainingSingle(stateParam, additionalInfoParam)
            .doOnSuccess {
                // The key is missing when restock was not requested, giving null here.
                val restockState = it[RestockStateVO::class.java] as? RestockStateVO
                mergeRestockState(restockState)
            }
            .doAfterSuccess {
                // This runs after downstream has received the map, so the restock merge is already
                // applied. Logging is skipped when loggingInteractor is null or no eligible coupon
                // id exists, and summary values that are missing default to 0.
                val couponId = cartLoggerHelper.getCouponEligibleCouponId(cartLocalDataSource)
                if (couponId.isNullOrEmpty().not()) {
                    loggingInteractor?.logCouponListImpression(
                        totalCouponCount = cartLocalDataSource.getCartTotalSummary()?.totalCouponCount ?: 0,
                        availableCouponCount = cartLocalDataSource.getCartTotalSummary()?.availableCouponCount ?: 0,
                        selectedCouponCount = cartLoggerHelper.getSelectedCouponCount(cartLocalDataSource, null),
                        couponDiscountPrice = cartLocalDataSource.getCartTotalSummary()?.couponDiscountPrice ?: 0,
                        totalWowCouponCount = cartLocalDataSource.getCartTotalSummary()?.totalWowCouponCount ?: 0,
                        availableWowCouponCount = cartLocalDataSource.getCartTotalSummary()?.availableWowCouponCount ?: 0,
                        selectedWowCouponCount = cartLoggerHelper.getSelectedCouponCount(cartLocalDataSource, { it.wowOnly }),
                        ccidDiscountPrice = cartLocalDataSource.getCartTotalSummary()?.ccidDiscountPrice ?: 0,
                        totalInstantDiscount = cartLocalDataSource.getCartTotalSummary()?.totalInstantDiscountPriceValue ?: 0,
                        eligibleCouponId = cartLoggerHelper.getCouponEligibleCouponId(cartLocalDataSource),
                        eligibleVIId = cartLoggerHelper.getCouponEligibleViIds(cartLocalDataSource)
                    )
                }
            }
    }
}
