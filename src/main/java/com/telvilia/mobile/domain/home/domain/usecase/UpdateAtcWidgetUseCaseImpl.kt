/*
 * Marks the product group that holds a given product as dirty, inside the shared common list.
 * invoke passes commonListRepository a lambda built by replaceProductInList, and the lambda runs
 * replaceProduct on the list. replaceProduct uses findProductEntry to locate the first eligible
 * group that contains the entity. findProductEntry also sets that group's dirtyFlag, and
 * replaceProduct writes the group back at its index.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType.COUPON_EXPIRATION_WIDGET
import com.telvilia.mobile.common.dto.widget.CommonViewType.DOUBLE_GRID
import com.telvilia.mobile.common.dto.widget.CommonViewType.HORIZONTAL_LIST_FEED_CAROUSEL
import com.telvilia.mobile.common.dto.widget.CommonViewType.RDS_CAROUSEL

import io.reactivex.rxjava3.core.Completable

class UpdateAtcWidgetUseCaseImpl(
    private val commonListRepository: CommonListRepository
) : UpdateAtcWidgetUseCase {

    override fun invoke(entity: ProductVitaminEntity?): Completable =
        commonListRepository.updateItems(replaceProductInList(entity))

    private fun replaceProductInList(entity: ProductVitaminEntity?) = { list: MutableList<CommonListEntity> -> list.replaceProduct(entity) }

    /**
     * A null entity makes findProductEntry return null, so the list comes back untouched. A found
     * group is written back to its own index, so the same object is reassigned. A null first skips
     * the write.
     */
    private fun MutableList<CommonListEntity>.replaceProduct(entity: ProductVitaminEntity?) = findProductEntry(entity)?.let {
        it.first?.run {
            this@replaceProduct[it.second] = this
        }
        this
    } ?: this

    // Finds the product group holding the entity and marks it dirty; (null, 0) when none holds it.
    private fun List<CommonListEntity>.findProductEntry(entity: ProductVitaminEntity?): Pair<CommonListEntity?, Int>? = entity?.let {
        // Only the four listed view types are searched, and only when they are
        // MixedProductGroupEntity. Within each group, the first product equal to the entity wins.
        forEachIndexed { index, item ->
            if ((item.commonViewType == HORIZONTAL_LIST_FEED_CAROUSEL || item.commonViewType == DOUBLE_GRID ||
                        item.commonViewType == RDS_CAROUSEL || item.commonViewType == COUPON_EXPIRATION_WIDGET) && item is MixedProductGroupEntity) {
                // The lambda parameter here shadows the outer entity. it still refers to the
                // function's argument, and equality uses equals.
                item.productEntities.forEach { entity ->
                    if (it == entity) {
                        item.dirtyFlag = true
                        return item to index
                    }
                }
            }
        }.let {
            // Reached only when the loop finds no match, because the return above skips it.
            null to 0
        }
    }
}
