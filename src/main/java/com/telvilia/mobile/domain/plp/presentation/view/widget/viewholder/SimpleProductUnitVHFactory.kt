/*
 * Shows a product as a SimpleProductUnitView built in code and opens its landing when tapped. Each
 * bind turns the item into DisplayItemData for the view. It then replaces the click listener
 * through ClickHookDispatcher, so a tap routes the current item to the injected navigator with the
 * row view as the source.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.presentation.view.widget.SimpleProductUnitView

class SimpleProductUnitVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity?> {
        return VH(
            simpleProductUnitView = SimpleProductUnitView(
                context = parent.context
            )
        )
    }

    class VH(private val simpleProductUnitView: SimpleProductUnitView) :
        CommonViewHolder<ProductBaseEntity?>(
            containerView = simpleProductUnitView
        ) {

        /**
         * Resolved through the inject delegate; it is nullable, so a tap does nothing when no
         * navigator is available.
         */
        private val navigator: ListItemEntityNavigator? by inject()

        override fun bindItem(item: ProductBaseEntity?) {
            val model = DisplayItemData(item)
            // The safe cast passes null for a null item or any entity that is not a
            // ProductVitaminEntity.
            simpleProductUnitView.bind(model, item as? ProductVitaminEntity?)
            // The listener is set again on every bind so that it captures this bind's item rather
            // than one from an earlier recycle.
            ClickHookDispatcher.setOnClickListener(simpleProductUnitView) { view ->
                onProductClick(item, view)
            }
        }

        private fun onProductClick(entity: ProductBaseEntity?, view: View) {
            navigator?.landing(entity, simpleProductUnitView)
        }
    }
}
