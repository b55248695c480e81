/*
 * Reads the latest stored similar-products entry through the repository's update hook and hands
 * the same list back. It reports the entry only when it has both entities and bottom sheet data.
 */
package com.telvilia.mobile.common.domain.similarproductshortcut

import com.telvilia.mobile.common.data.repository.SimilarProductsRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Single
import kotlin.collections.CollectionsKt

class GetLastSimilarProductsUseCaseImpl(
    private val similarProductsRepository: SimilarProductsRepository
) : GetLastSimilarProductsUseCase {

    override fun invoke(params: VoidRequest): Single<GetLastSimilarProductsUseCase.Result> {
        return Single.fromCallable { fetchLastSimilarProducts() }
    }

    private fun fetchLastSimilarProducts(): GetLastSimilarProductsUseCase.Result {
        // Stays EmptyLastSimilarProducts unless the lambda below runs before
        // updateSimilarProductInfo returns and finds a usable last entry.
        var result: GetLastSimilarProductsUseCase.Result =
            GetLastSimilarProductsUseCase.Result.EmptyLastSimilarProducts

        similarProductsRepository.updateSimilarProductInfo { lists ->
            CollectionsKt.Q(lists)
            lists
                .lastOrNull()
                ?.let { info ->
                    val entityList = info.entityList

                    val showRdsBottomSheetWithRemoteEntityListVO = info.showRdsBottomSheetWithRemoteEntityListVO
                    // An empty or null entityList, or a missing bottom sheet VO, keeps the empty
                    // result. With three stored entries and a valid last one, isFirstStoredList is
                    // false; with exactly one entry, it is true.
                    if (!entityList.isNullOrEmpty() && showRdsBottomSheetWithRemoteEntityListVO != null) {
                        result = GetLastSimilarProductsUseCase.Result.LastSimilarProducts(
                            entityList,
                            showRdsBottomSheetWithRemoteEntityListVO,
                            info.anchorEntity,
                            lists.size == 1
                        )
                    }
                }
            lists
        }
        return result
    }
}
