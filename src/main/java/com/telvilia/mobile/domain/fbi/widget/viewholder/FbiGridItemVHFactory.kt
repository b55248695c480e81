/*
 * Makes grid rows for list items, each backed by a view built in code. On bind the holder gives
 * the view its injected helpers and then hands over the entity, so the view does its own rendering
 * and navigation. A null entity skips all of this and leaves the view showing what it held before.
 */
package com.telvilia.mobile.domain.fbi.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.domain.fbi.scopedmodule.FbiEditModeChecker
import com.telvilia.mobile.domain.fbi.view.FbiItemGridView

class FbiGridItemVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val itemGridView = FbiItemGridView(parent.context)
        return VH(itemGridView)
    }

    /**
     * Internal rather than inner, since it uses no state from the factory.
     */
    internal class VH(private val fbiItemGridView: FbiItemGridView) : CommonViewHolder<CommonListEntity>(fbiItemGridView) {
        /**
         * These are kept as Lazy holders and given to the view in that form, not as resolved
         * values.
         */
        private val productVitaminProxy: Lazy<ProductVitaminProxy> by lazyInject()
        private val productVitaminNavigator: Lazy<ProductVitaminNavigator> by lazyInject()
        private val fbiEditModeChecker: Lazy<FbiEditModeChecker> by lazyInject()
        private val listItemEntityNavigator: Lazy<ListItemEntityNavigator> by lazyInject()
        private val trackingLogger: Lazy<TrackingLogger> by lazyInject()

        override fun bindItem(entity: CommonListEntity?) {
            // With a null entity nothing is assigned or bound, so a recycled view keeps its last
            // content.
            entity?.let {
                // The helpers are assigned before the view's bindItem so they are in place while
                // it binds. The same holders are handed over again on every bind.
                fbiItemGridView.productVitaminProxy = productVitaminProxy
                fbiItemGridView.productVitaminNavigator = productVitaminNavigator
                fbiItemGridView.trackingLogger = trackingLogger
                fbiItemGridView.fbiEditModeChecker = fbiEditModeChecker
                fbiItemGridView.listItemEntityNavigator = listItemEntityNavigator
                fbiItemGridView.bindItem(entity)
            }
        }
    }
}
