/*
 * Numbers the rankable items of each list consecutively, continuing from the repository's running
 * counter so ranks keep climbing across successive lists until reset.
 */
package com.telvilia.mobile.domain.search.domain.impl.rank

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.setProductUnitRank
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.domain.search.data.repository.contract.rank.ProductRankRepository
import com.telvilia.mobile.domain.search.domain.contract.rank.RankProductUseCase
import com.telvilia.mobile.domain.search.util.hasProductUnitWidgetEntity

class RankProductUseCaseImpl(
        private val productRankRepository: ProductRankRepository
) : RankProductUseCase {
    override fun invoke(itemList: List<CommonListEntity>) {
        if (itemList.isEmpty()) return

        // Example: with ranking 10 and items [ProductEntity, other entity, product-unit
        // UWidgetEntity, ProductBannerEntity], they get 10, none, 11, 12 and the counter is saved
        // as 13.
        var nextRank = productRankRepository.ranking
        itemList.forEach { item ->
            when(item) {
                is ProductEntity -> {
                    item.rank = nextRank++
                }
                is ProductVitaminEntity -> {
                    item.rank = nextRank++
                }
                is ProductBannerEntity -> {
                    item.rank = nextRank++
                }
                is UWidgetEntity -> {
                    // Widgets without a product-unit entity are skipped without using up a number.
                    if (!item.hasProductUnitWidgetEntity()) return@forEach
                    item.widget?.apply {
                        setProductUnitRank(nextRank++)
                    }
                }
                else -> {
                    // no op
                }
            }
        }
        // Saved once after the loop; an empty list returns earlier and leaves the counter
        // unchanged.
        productRankRepository.ranking = nextRank
    }
}
