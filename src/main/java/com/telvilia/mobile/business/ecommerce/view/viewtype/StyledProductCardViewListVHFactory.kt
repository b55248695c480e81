/*
 * Extends ProductCardViewListVHFactory so that its product rows also take a group's spacing style
 * and margins. For each holder, the factory makes a lazy
 * HorizontalSectionViewScrollPositionUIController, resolved through the parent's view module
 * container, and hands it to the base holder. bindItem runs the base bind first, then changes the
 * layout information the base class returns and the container's margins. Values that the entity
 * leaves null are not reset, so they stay as they were from earlier binds.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.module.di.createViewLazy
import com.telvilia.mobile.common.module.di.findViewModuleContainer
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.foundation.util.view.dp

class StyledProductCardViewListVHFactory: ProductCardViewListVHFactory() {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        // One lazy is created per holder, and it resolves against the module container found from
        // the parent view.
        val scrollPositionHelper =
            parent.createViewLazy(
                HorizontalSectionViewScrollPositionUIController::class,
                null,
                null,
                { parent.findViewModuleContainer() },
                null
            )
        return VH(CommonHorizontalSectionView(parent.context), scrollPositionHelper)
    }

    class VH(private val horizontalSectionView: BaseHorizontalSectionView, private val scrollPositionHelper: Lazy<HorizontalSectionViewScrollPositionUIController>) :
        ProductCardViewListVHFactory.VH(horizontalSectionView, scrollPositionHelper) {

        /**
         * This changes the object returned by getLayoutInformation in place, and only when the
         * entity is a group with a style.
         */
        private fun bindStyle(entity: CommonListEntity?) {
            (entity as? MixedProductGroupEntity)?.let { entity ->
                entity.style?.also {
                    getLayoutInformation().let { information ->
                        information.leftSpace = it.leftSpace
                        information.rightSpace = it.rightSpace
                        information.topSpace = it.topSpace
                        information.bottomSpace = it.bottomSpace
                        information.dividerWidth = it.dividerWidth
                    }
                }
            }
        }

        private fun bindMargins(entity: CommonListEntity?) {
            (entity as? MixedProductGroupEntity)?.let { entity ->
                val margins = horizontalSectionView.containerView.layoutParams as ViewGroup.MarginLayoutParams
                // Only non-null margins are written; a null margin keeps its previous value
                // instead of being reset to 0.
                entity.marginTop?.let { margins.topMargin = it.dp(horizontalSectionView.context)}
                entity.marginBottom?.let { margins.bottomMargin = it.dp(horizontalSectionView.context)}
            }
        }

        override fun bindItem(entity: CommonListEntity?) {
            // The style and margins are applied after the base bind, so they overwrite whatever
            // the base bind set for those values.
            super.bindItem(entity)
            bindStyle(entity)
            bindMargins(entity)
        }
    }
}
