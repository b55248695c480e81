/*
 * Inserts a find-similar-products row into a multi-tab product list. The first entity of the
 * similar-products response becomes the row, the clicked product is found in the tab's list, and
 * computeFspOffset decides where the row goes. The offset and row are stored on fspData before
 * SearchTabRepository inserts them. Any missing piece returns without changes.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.MultiTabReferenceData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.AddFspRowForMultiTabUseCase

class AddFspRowForMultiTabUseCaseImpl(
    private val searchTabRepository: SearchTabRepository
) : AddFspRowForMultiTabUseCase {

    override fun invoke(
        dealListVO: DealListVO,
        multiTabReferenceData: MultiTabReferenceData
    ) {
        if (dealListVO.entityList == null || dealListVO.entityList.isEmpty()) return

        // Only the first response entity is used, and a null first element stops here.
        val fspEntity = dealListVO.entityList[0] as CommonListEntity? ?: return
        val productListData = multiTabReferenceData.productListData
        val clickedFspEntity = productListData.fspData.productVitaminEntity ?: return
        val pos = productListData.entityList.indexOf(clickedFspEntity)
        if (pos < 0) return

        val offset = computeFspOffset(
            pos,
            productListData.entityList,
            clickedFspEntity
        )

        // Both values must be set before insertFspRow, which reads them from the reference data it
        // receives.
        productListData.fspData.setFspOffset(offset)
        productListData.fspData.setFspList(fspEntity)
        searchTabRepository.insertFspRow(multiTabReferenceData)
    }

    // Returns -1 when the entity is not found in the list.
    fun computeFspOffset(
        fspPos: Int,
        entityList: List<CommonListEntity>,
        productVitaminEntity: ProductVitaminEntity
    ): Int {
        // Non-grid items and the last item get the row directly after them, at fspPos + 1.
        return if (!CommonViewType.isGridType(productVitaminEntity.commonViewTypeKt) || fspPos == entityList.lastIndex) {
            fspPos + 1
        } else {
            // Grid items add one span unit and other items add two, as if each took a full row of
            // two. An odd total at the clicked item puts it in the left column, so the row goes
            // after its neighbour. With four grid items and index 2 clicked, the span is 3 and the
            // result is 4. With index 1 clicked, the span is 2 and the result is 2.
            var span = 0
            for (entity in entityList) {
                span += if (CommonViewType.isGridType(entity.commonViewType)) 1 else 2
                if (entity == productVitaminEntity) {
                    return if (span % 2 == 1) fspPos + 2 else fspPos + 1
                }
            }
            -1
        }
    }
}
