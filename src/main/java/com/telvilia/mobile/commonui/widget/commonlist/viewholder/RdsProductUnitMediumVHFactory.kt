/*
 * Creates list items that show a product in a medium product unit of the given style, with a fixed
 * default width and the parent's full height. Each holder fills a ProductScopedModuleStore with
 * injected handlers once, records list context in onBindPayload, and in bindItem resolves the
 * product's unit data and background colour before handing them, with the bound position, to the
 * unit view. A layout listener then stretches the item down to its bottom view whenever it was
 * laid out too short.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLogger
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitFactory
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitView
import com.telvilia.mobile.commonui.rds.productunit.getProductUnit
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeyProductSpecsProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.SamedayTagImpressionLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.WishProxy
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.foundation.util.view.notifyRecyclerViewChanged

class RdsProductUnitMediumVHFactory(
    private val style: ProductUnitStyle,
) : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val productUnitView = ProductUnitFactory.create(parent.context, style).apply {
            // Width is a fixed dimension resource rather than the parent's width, so every medium
            // item gets the same width, while height matches the parent.
            view.layoutParams = ViewGroup.LayoutParams(
                parent.context.resources.getDimensionPixelSize(R.dimen.product_unit_vertical_medium_width_default),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return VH(productUnitView)
    }

    class VH(
        private val productUnitView: ProductUnitView
    ) : CommonViewHolder<ProductBaseEntity>(productUnitView.view) {
        /**
         * Built once per holder and passed to every bindData call, so the injected handlers are
         * resolved when the holder is created, not on each bind.
         */
        private val productScopedModuleStore = ProductScopedModuleStore().apply {
            setTrackingLogger(inject<TrackingLogger>())
            setSamedayTagImpressionLogger(inject<SamedayTagImpressionLogger>())
            setListItemEntityNavigator(inject<ListItemEntityNavigator>())
            setProductVitaminProxy(inject<ProductVitaminProxy>())
            setProductVitaminNavigator(inject<ProductVitaminNavigator>())
            setSponsoredBadgeUIController(inject<SponsoredBadgeUIController>())
            setKeyProductSpecsProxy(inject<KeyProductSpecsProxy>())
            setWishProxy(inject<WishProxy>())
            setProductImageLoadErrorLogger(inject<ProductImageLoadErrorLogger>())
        }

        private var listKey: String? = null
        private var itemList: List<ListItemEntity<*>> = ArrayList()
        private var itemPosition = 0

        companion object {

            // Grows the item to the bottom of its bottom view when the laid-out height is too small.
            private fun syncHeightWithBottomView(
                rootView: View,
                changedView: View,
                left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                val bottomView = rootView.findViewById<View>(R.id.bottom_view)
                // Example: laid out with top 0 and bottom 300 while the bottom view ends at 340,
                // the height is set to 340; on the next layout 340 is not below 340, so no further
                // change is made.
                val actualHeight = bottom - top

                if (actualHeight < bottomView.bottom) {
                    // The height is only ever raised here, never reduced, and is set on the layout
                    // params so it applies from the next layout pass.
                    changedView.layoutParams.height = bottomView.bottom
                    rootView.notifyRecyclerViewChanged()
                }
            }
        }

        init {
            // The listener is registered on the unit's root view, so the changed view it receives
            // is that same root view.
            productUnitView.view.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                syncHeightWithBottomView(productUnitView.view, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
        }

        /**
         * Only records the list key, list and position; no view is touched here.
         */
        override fun onBindPayload(itemList: List<ListItemEntity<*>>, itemPosition: Int, listKey: String?, listItemEntities: CommonListEntity?) {
            this.listKey = listKey
            this.itemList = itemList
            this.itemPosition = itemPosition
        }

        override fun bindItem(entity: ProductBaseEntity?) {
            entity?.let { product ->
                val vo = product.getProductUnit() ?: return
                // The layout style's background string goes through WidgetUtil.parseColor; when no
                // background is given, the rds_white colour is used.
                val backgroundColor = vo.layoutInfo?.style?.background?.let { WidgetUtil.parseColor(it) } ?: ContextCompat.getColor(productUnitView.view.context, R.color.rds_white)
                productUnitView.view.setBackgroundColor(backgroundColor)
                // The position passed is boundPosition, not the itemPosition stored by
                // onBindPayload.
                productUnitView.bindData(product, vo, productScopedModuleStore, boundPosition, null)
            }
        }
    }
}
