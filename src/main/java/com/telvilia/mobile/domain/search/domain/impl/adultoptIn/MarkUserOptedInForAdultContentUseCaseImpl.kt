/*
 * Records an adult-content opt-in for the current non-blank search keyword, then refreshes the
 * thumbnails of the product entities already held in CommonListRepository so the existing list
 * reflects the change.
 */
package com.telvilia.mobile.domain.search.domain.impl.adultoptIn

import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.rds.productunit.updateThumbnailImages
import com.telvilia.mobile.commonui.rds.productunit.extension.withBackupThumbnail
import com.telvilia.mobile.domain.search.data.repository.contract.adultOptIn.AdultOptInCache
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.domain.contract.adultoptIn.MarkUserOptedInForAdultContentUseCase

class MarkUserOptedInForAdultContentUseCaseImpl (
    private val searchInfoRepository: SearchInfoRepository,
    private val adultOptInCache: AdultOptInCache,
    private val commonListRepository: CommonListRepository
) : MarkUserOptedInForAdultContentUseCase {

    private fun updateProductEntities(list: List<Any>) {
        list.filterIsInstance<ProductVitaminEntity>().forEach { entity ->
            entity.displayItemVO = entity.displayItemVO.withBackupThumbnail()
            entity.updateThumbnailImages()
        }
    }

    override fun invoke() {
        searchInfoRepository.getKeyword()?.takeIf { it.isNotBlank() }?.let { keyword ->
            adultOptInCache.setUserOptIn(keyword)
            updateProductEntities(commonListRepository.commonList)
        }
    }
}
