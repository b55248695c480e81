/*
 * Creates product image card holders and chooses between two card view classes through a feature
 * flag each time a holder is created. Both card types take the same inputs: a lazily created
 * navigator and the product entity with its list position. onBindPayload only stores the position,
 * and bindItem passes that stored value to the card's own bind.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.abtest.PlpFeatureFlag
import com.telvilia.mobile.domain.plp.presentation.view.widget.HorizontalProductImageCardView
import com.telvilia.mobile.domain.plp.presentation.view.widget.HorizontalProductImageCardViewV2

class HorizontalProductImageCardVHFactory : CommonViewHolderFactory<ProductVitaminEntity?> {
    
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductVitaminEntity?> {
        // The flag is read each time a holder is created, so holders built before and after a flag
        // change can use different card views.
        return if (PlpFeatureFlag.isRdsPlpMigrationStep1Enabled()) {
            val view = HorizontalProductImageCardViewV2(parent.context)
            VH(view)
        } else {
            val view = HorizontalProductImageCardView(parent.context)
            VH(view)
        }
    }

    class VH(horizontalProductImageCardView: View) : CommonViewHolder<ProductVitaminEntity?>(horizontalProductImageCardView) {
        /**
         * Holds 0 until onBindPayload stores a value; bindItem passes whatever value is stored at
         * that moment.
         */
        private var position: Int = 0
        
        /**
         * Holds the result of createLazy, built once on first access and given to the card as is,
         * rather than resolved here.
         */
        private val navigatorLazy by lazy { createLazy(ListItemEntityNavigator::class) { findModuleContainer() } }

        override fun onBindPayload(list: MutableList<Any?>, position: Int, uniqueKey: String?, baseVitaminVOList: CommonListEntity?) {
            this.position = position
        }

        override fun bindItem(item: ProductVitaminEntity?) {
            // A view of any other type matches neither branch and is left unbound.
            itemView?.also {
                when (it) {
                    is HorizontalProductImageCardViewV2 -> {
                        it.lazyListItemEntityNavigator = navigatorLazy
                        it.bind(item, position)
                    }
                    is HorizontalProductImageCardView -> {
                        it.lazyListItemEntityNavigator = navigatorLazy
                        it.bind(item, position)
                    }
                }
            }
        }
    }
}
