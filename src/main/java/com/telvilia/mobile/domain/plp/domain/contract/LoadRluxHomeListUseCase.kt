/*
 * Defines the contract for loading a deal list: the caller passes a LoadType to loadByType along
 * with an optional impression interactor and target filter, and the returned Single emits a
 * Result. A Result is a full Success, a PartialRefresh that also carries the index its refresh
 * starts from, or Error. Latency tracking is reset and the cache is cleared through separate
 * calls.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.widget.RluxTabVO
import com.telvilia.mobile.domain.plp.common.dto.ProductListPagingStrategy
import com.telvilia.mobile.domain.plp.monitoring.logger.ProductListImpressionInteractor
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import io.reactivex.rxjava3.core.Single

/**
 * The input type is Unit; the load variant is given instead as the loadType argument of
 * loadByType.
 */
interface LoadRluxHomeListUseCase : SingleUseCase<Unit, LoadRluxHomeListUseCase.Result> {

    /**
     * Only message is required; both flags default to false and scrollPosition defaults to null.
     */
    data class EmptyInfo(
        val message: String,
        val isProductListEmpty: Boolean = false,
        val existListEmptyView: Boolean = false,
        val scrollPosition: Int? = null
    )

    sealed interface Result : UseCaseContract.Response {
        data class Success(
            val data: DealListVO,
            val scrollPosition: Int? = null,
            val withScroll: Boolean = false,
            val emptyInfo: EmptyInfo? = null
        ) : Result

        /**
         * Every field must be given here, though refreshFromIndex may still be null.
         */
        data class PartialRefresh(
            val data: DealListVO,
            val scrollPosition: Int?,
            val withScroll: Boolean,
            val emptyInfo: EmptyInfo?,
            val refreshFromIndex: Int?
        ) : Result

        data object Error : Result
    }

    sealed interface LoadType : UseCaseContract.Request {

        data class LoadByFilter(
            val params: Params
        ) : LoadType

        data object ReloadByFilter : LoadType

        /**
         * refreshFromIndex defaults to -1 when it is omitted.
         */
        data class ReloadByTab(
            val tabVO: RluxTabVO,
            val refreshFromIndex: Int = -1
        ) : LoadType
    }

    data class Params(
        val nextPageKey: String?,
        val cartSessionId: String?,
        val targetFilter: String?,
        val entrySize: Int?,
        val productListPagingStrategy: ProductListPagingStrategy,
        val filterData: FilterData?
    )

    fun loadByType(
        loadType: LoadType?,
        impressionInteractor: ProductListImpressionInteractor?,
        targetFilter: String?
    ): Single<Result>

    fun resetLatencyTrackerInteractor(latencyInteractor: LatencyInteractor)

    fun clearCache()
}
