/*
 * Records a single coupick rank: the first rankable entity in a list gives its rank to the
 * repository, and while the repository reports isRanked, later lists are ignored. An entity is
 * rankable when a product has a non-empty DisplayItemData rank2 or a product-unit widget has a
 * non-empty pick icon URL; its rank comes from the product's own rank field or the widget's
 * product-unit rank.
 */
package com.telvilia.mobile.domain.search.domain.impl.rank

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.getProductUnitRank
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.search.data.repository.contract.rank.CoupickProductRankRepository
import com.telvilia.mobile.domain.search.domain.contract.rank.RankCoupickProductUseCase
import com.telvilia.mobile.domain.search.util.hasProductUnitWidgetEntity

private const val METADATA_DISPLAY_ITEM_KEY = "displayItem"
private const val METADATA_PICK_ICON_URL_KEY = "pickIconUrl"
/**
 * Returned when no rank can be read from an entity.
 */
private const val RANK_NOT_EXIST = -1

class RankCoupickProductUseCaseImpl(
        private val coupickProductRankRepository: CoupickProductRankRepository,
        private val crashlyticsWrapper: CrashlyticsWrapper
) : RankCoupickProductUseCase {
    /**
     * Reads metadata[displayItem][pickIconUrl]; any missing level or unexpected type yields null.
     */
    private fun getPickIconUrl(entity: UWidgetEntity): String? =
            (entity.widget?.metadata?.get(METADATA_DISPLAY_ITEM_KEY) as? MutableMap<*, *>)
                    ?.get(METADATA_PICK_ICON_URL_KEY) as? String

    private fun getProductRank(entity: ProductBaseEntity): Int = when(entity) {
        is ProductBannerEntity -> entity.rank
        is ProductEntity -> entity.rank
        is ProductVitaminEntity -> entity.rank
        else -> run {
            crashlyticsWrapper.logException(Throwable("Ranking Product not exist for requested url(${DisplayItemData(entity).rank2})"))
            RANK_NOT_EXIST
        }
    }

    private fun getEntityRank(entity: CommonListEntity): Int = when(entity) {
        is ProductBaseEntity -> getProductRank(entity)
        is UWidgetEntity -> entity.widget.getProductUnitRank() ?: run {
            crashlyticsWrapper.logException(Throwable("Ranking Product not exist for requested url(${getPickIconUrl(entity)})"))
            RANK_NOT_EXIST
        }
        else -> RANK_NOT_EXIST
    }

    private fun hasDisplayName(entity: ProductBaseEntity): Boolean = DisplayItemData(entity).rank2?.isNotEmpty() == true

    private fun hasPickIconUrl(entity: UWidgetEntity): Boolean = getPickIconUrl(entity)?.isNotEmpty() == true

    /**
     * Products need only a non-empty rank2; widgets must also contain a product-unit entity before
     * the pick icon URL is checked.
     */
    private fun isRankable(entity: CommonListEntity): Boolean = when {
        entity is ProductBaseEntity -> hasDisplayName(entity)
        entity is UWidgetEntity && entity.hasProductUnitWidgetEntity() -> hasPickIconUrl(entity)
        else -> false
    }

    override fun invoke(productEntityList: List<CommonListEntity>) {
        // Once ranked, later calls leave the stored rank untouched.
        if (coupickProductRankRepository.isRanked) return
        if (productEntityList.isEmpty()) return

        // Entities before the first rankable one are skipped; if none qualifies, nothing is
        // recorded.
        val pickEntity = productEntityList.firstOrNull(this::isRankable)
        pickEntity?.let {
            coupickProductRankRepository.rank(getEntityRank(it))
        }
    }
}
