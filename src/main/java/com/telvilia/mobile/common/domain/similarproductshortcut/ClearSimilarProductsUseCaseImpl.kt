/*
 * Empties the saved similar-product info lists through the repository's update hook, once each
 * time the returned Completable is subscribed.
 */
package com.telvilia.mobile.common.domain.similarproductshortcut

import com.telvilia.mobile.common.data.repository.SimilarProductsRepository
import com.telvilia.mobile.common.dto.SimilarProductInfoVO
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Completable

class ClearSimilarProductsUseCaseImpl(
    private val similarProductsRepository: SimilarProductsRepository
) : ClearSimilarProductsUseCase {

    override fun invoke(params: VoidRequest): Completable {
        return Completable.fromAction { clearSimilarProducts() }
    }

    private fun clearSimilarProducts() {
        similarProductsRepository.updateSimilarProductInfo { lists ->
            resetSimilarProductList(lists)
        }
    }

    /**
     * Clears the list passed in and also returns a new empty list, so the result is empty whether
     * the repository keeps the passed list or uses the returned one.
     */
    private fun resetSimilarProductList(lists: MutableList<SimilarProductInfoVO>): MutableList<SimilarProductInfoVO> {
        lists.clear()
        return mutableListOf()
    }
}
