/*
 * Handles a tap on a pick-up-where-you-left item. Product items open the product detail screen,
 * and every non-null item, product or not, is then reported to click tracking. A null item does
 * nothing at all.
 */
package com.telvilia.mobile.domain.search.domain.impl.pickupwhereyouleft

import android.view.View
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.domain.search.domain.contract.pickupwhereyouleft.PickUpWhereYouLeftItemClickUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToProductDetailActivityUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.ProductClickTrackingUseCase
import com.telvilia.mobile.domain.search.util.toClickedView

class PickUpWhereYouLeftItemClickUseCaseImpl(
    private val moveToProductDetailActivityUseCase: MoveToProductDetailActivityUseCase,
    private val productClickTrackingUseCase: ProductClickTrackingUseCase
) : PickUpWhereYouLeftItemClickUseCase{
    override operator fun invoke(listItemEntity: ListItemEntity?, view: View) {
        if(listItemEntity == null) {
            return
        }
        // Only ProductVitaminEntity items navigate; other entity types skip straight to tracking.
        if(listItemEntity is ProductVitaminEntity) {
            moveToProductDetailActivityUseCase(
                view.toClickedView(),
                false,
                listItemEntity,
                "0",
                null,
                null,
                null,
                null,
                "",
                null,
                null,
                null,
                null,
                null,
                null
            )
        }
        // Tracking runs after navigation is requested and is not limited to product entities. Its
        // fixed arguments echo those given to navigation, such as the string zero and empty
        // strings.
        productClickTrackingUseCase(listItemEntity, "", "0", "", 0, null, false, null, null, null)
    }
}
