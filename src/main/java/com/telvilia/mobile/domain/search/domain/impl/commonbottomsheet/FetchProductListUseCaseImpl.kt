/*
 * Requests a product list from a URL and, before the result reaches subscribers, sets the view
 * type of every product entity in it from the list's first view toggle.
 */
package com.telvilia.mobile.domain.search.domain.impl.commonbottomsheet

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.search.data.repository.contract.commonbottomsheet.ProductListRepository

import io.reactivex.rxjava3.core.Single

class FetchProductListUseCaseImpl constructor(
        private val productListRepository: ProductListRepository
): FetchProductListUseCase {

    override fun invoke(url: String): Single<*> {
        // The map runs only on a successful result; a request error passes through unchanged and
        // skips the toggle step.
        return productListRepository.requestProductList(url)
                .map {
                    applyViewToggleType(it)
                }
    }

    // Applies the first view toggle's type to every product entity in the list
    private fun applyViewToggleType(vo: DealListVO): DealListVO {
        val viewToggleList = vo.viewToggleList
        // With a null or empty toggle list, entities keep whatever view type they already had.
        if (viewToggleList != null && viewToggleList.isNotEmpty()) {
            // Only index 0 is used: with toggles of types A then B, every product gets the view
            // type found for A.
            val commonViewType = CommonViewType.findCommonViewType(vo.viewToggleList!![0].type)
            for (commonListEntity: CommonListEntity in vo.entityList) {
                // Other entity kinds in entityList are skipped; entities are changed in place and
                // the same vo is returned.
                if (commonListEntity is ProductVitaminEntity) {
                    commonListEntity.setCommonViewType(commonViewType)
                }
            }
        }
        return vo
    }
}
