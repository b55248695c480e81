/*
 * Fetches a deal list by URL and turns it into a result that never fails. A feature flag decides
 * whether the fetched entities are passed on or replaced with an empty list. Any error from the
 * fetch or from the mapping becomes an Error result instead of an error signal.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.module.FeatureControl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import javax.inject.Inject

class GetOptionTableUseCaseImpl @Inject constructor(
    private val repository: GetOptionTableRepository
) : GetOptionTableUseCase {

    override fun invoke(params: GetOptionTableUseCase.GetOptionTableRequest): Single<GetOptionTableUseCase.Result> {
        // onErrorResumeNext sits after map, so exceptions thrown during mapping also become Error
        // results.
        return repository.getOptionTable(params.url)
            .map {
                mapDealList(it)
            }
            .onErrorResumeNext { toErrorResult(it) }
    }

    private fun mapDealList(dealListVO: DealListVO): GetOptionTableUseCase.Result {
        // The flag is checked again for each response, so one Single can produce different shapes
        // from one call to the next.
        return FeatureControl.runFeatureOrDefault(
            featureName = "ECFS-34858",
            feature = { dealListVO.buildResultWithDefaultSize() },
            default = { dealListVO.buildEmptyResponse() })
    }

    private fun DealListVO.buildResultWithDefaultSize(): GetOptionTableUseCase.Result {
        // A null or empty entityList gives EmptyList.
        return if (!entityList.isNullOrEmpty()) {
            // Only a Long value is used: for example, 5L gives 5. A missing value or a non-Long
            // value gives Int.MAX_VALUE, and a Long outside Int range wraps when toInt runs.
            val defaultShowSize = (extraDataMap?.get("defaultShowSize") as? Long)?.toInt() ?: Int.MAX_VALUE
            GetOptionTableUseCase.Result.GetOptionTableResponse(
                dealListVO = this,
                optionList = this.entityList,
                defaultShowSize = defaultShowSize
            )
        } else {
            GetOptionTableUseCase.Result.EmptyList
        }
    }

    private fun DealListVO.buildEmptyResponse(): GetOptionTableUseCase.Result {
        // A non-null list, even an empty one, gives a response with no options, while a null list
        // gives EmptyList.
        return entityList?.let { list ->
            /**
             * ECFS-34858 실험 변수값을 OFF 했을 때, 빈 list 로 Response 를 만든다.
             */
            val emptyList = emptyList<CommonListEntity>()
            GetOptionTableUseCase.Result.GetOptionTableResponse(
                dealListVO = this,
                optionList = emptyList,
                // Feature OFF 시, 기본 사이즈는 유지한다.
                defaultShowSize = Int.MAX_VALUE
            )
        } ?: GetOptionTableUseCase.Result.EmptyList
    }


    /**
     * Wrapping the error in Single.just makes the stream succeed with Error.
     */
    private fun toErrorResult(it: Throwable): SingleSource<out GetOptionTableUseCase.Result> {
        return Single.just(GetOptionTableUseCase.Result.Error(it))
    }
}
