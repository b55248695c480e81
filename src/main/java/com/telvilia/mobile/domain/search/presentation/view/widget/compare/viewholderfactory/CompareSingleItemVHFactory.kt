/*
 * Builds full-width product cards for a single-item compare display and binds product entities
 * into them. createViewHolder sets the card and its inner item layout to the screen width minus
 * two 16dp side margins and lets the height wrap its content. VH binds DisplayItemData built from
 * the entity. Clicks on ProductVitaminEntity items go through ClickHookDispatcher to a lazily
 * resolved CompareProductProxy.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.compare.viewholderfactory

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.scopedmodule.CompareProductProxy
import com.telvilia.mobile.domain.search.presentation.view.widget.compare.CompareProductCardSingleView
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp

class CompareSingleItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val itemSideMargin = 16

        val productItem = CompareProductCardSingleView(parent.context)

        val screenWidth = DeviceInfoUtil.getScreenWidth(parent.context)
        val sideMarginWidth = Dp.toPixels(itemSideMargin, parent.context) * 2
        // Example: a 1080 px screen with 16dp converting to 48 px gives 1080 - 96 = 984 px.
        val calculatedWidth = screenWidth - sideMarginWidth

        // The height wraps the content, so the card grows with what it shows instead of filling
        // its parent.
        productItem.layoutParams = ViewGroup.LayoutParams(calculatedWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        // The safe calls skip the width change when the view with this id is missing or has no
        // layoutParams yet.
        val itemLayout: ConstraintLayout? = productItem.findViewById(R.id.item_layout)
        itemLayout?.layoutParams?.let {
            it.width = calculatedWidth.toInt()
        }
        return VH(productItem)
    }

    class VH constructor(compareProductPurchaseSingleCardView: CompareProductCardSingleView) : CommonViewHolder<ProductBaseEntity>(compareProductPurchaseSingleCardView) {
        private val cardView = compareProductPurchaseSingleCardView

        /**
         * Looked up on first access; the click handler's safe call skips the proxy when it is
         * null.
         */
        private val proxy: CompareProductProxy? by createLazy(
            CompareProductProxy::class,
            scope = null,
            containerProvider = { findModuleContainer() },
            parameters = null
        )

        override fun bind(entity: ProductBaseEntity?) {
            // A null entity binds nothing and leaves the previous content and listener in place.
            entity?.let {
                val data = DisplayItemData(it)
                cardView.bindItem(data)
                // Set again on every bind, so a recycled card's click acts on its current entity.
                ClickHookDispatcher.setOnClickListener(cardView) {
                    // Other ProductBaseEntity subtypes get a listener that does nothing.
                    if (entity is ProductVitaminEntity) {
                        proxy?.handleCompareProductClicked(cardView, entity)
                    }
                }
            }
        }
    }
}
