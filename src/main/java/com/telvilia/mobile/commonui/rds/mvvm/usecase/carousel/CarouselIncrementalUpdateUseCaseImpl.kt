package com.telvilia.mobile.commonui.rds.mvvm.usecase.carousel

import com.telvilia.mobile.common.dto.rds.action.IncrementalUpdateChildrenDataVO
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicCarouselWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductListWidgetEntity
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CarouselUpdateResult

import io.reactivex.rxjava3.core.Single

/**
 * Implementation of [CarouselIncrementalUpdateUseCase] that merges incremental update
 * children into a [DynamicCarouselWidgetEntity].
 *
 * 1. Iterate updated children from [IncrementalUpdateChildrenDataVO] and call
 *    [DynamicCarouselWidgetEntity.updateChild] for each child by its ID.
 * 2. Reset the product list scroll position and scrolled-to counters.
 *
 * @see CarouselIncrementalUpdateUseCase for the contract definition.
 * @see CarouselUpdateUseCaseImpl for the dispatcher that routes to this implementation.
 */
class CarouselIncrementalUpdateUseCaseImpl : CarouselIncrementalUpdateUseCase {
    /**
     * Merges [vo] children into [carouselEntity] and returns the updated entity.
     *
     * When [vo] is null or has no updated children, returns [CarouselUpdateResult.Error].
     *
     * @param carouselEntity The current carousel state to update
     * @param vo Incremental update data containing modified child entities keyed by ID
     * @return A [Single] emitting [CarouselUpdateResult.Success] with the updated entity,
     *         or [CarouselUpdateResult.Error] if there are no children to merge
     */
    override operator fun invoke(carouselEntity: DynamicCarouselWidgetEntity<*>, vo: IncrementalUpdateChildrenDataVO?): Single<CarouselUpdateResult> {
        // A null vo and a null or empty list both give Error. A list holding only nulls passes
        // this check, merges nothing, and still resets scroll and returns Success.
        if (vo == null || vo.updatedChildren.isNullOrEmpty()) return Single.just(CarouselUpdateResult.Error())

        // Merge each updated child entity into the live carousel entity by ID.
        vo.updatedChildren?.filterNotNull()?.forEach { child ->
            child.id?.let { id ->
                carouselEntity.updateChild(id, child)
            }
        }

        // Reset product list scroll state back to position 0
        val productListWithScroll = carouselEntity.getChild("productListSection") as? RdsProductListWidgetEntity
        // Runs only when the child "productListSection" exists after the merge and is an
        // RdsProductListWidgetEntity. Any other child is left untouched.
        productListWithScroll?.apply {
            scrollPosition = 0
            numVisibleItems = 0
            numScrolledToItems = 0
            // This is -1, not 0 like the other counters, so it never equals a freshly reset count
            // of 0.
            lastSentNumScrolledToItems = -1
        }

        // The passed-in entity is mutated in place and returned. All the work is done when invoke
        // is called, not on subscription.
        return Single.just(CarouselUpdateResult.Success(carouselEntity))
    }

}
