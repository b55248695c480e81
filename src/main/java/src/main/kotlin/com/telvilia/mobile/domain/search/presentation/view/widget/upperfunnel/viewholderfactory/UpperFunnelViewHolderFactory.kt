/*
 * Builds list rows for UpperFunnelHeaderEntity. Each VH wraps an UpperFunnelHeaderItemView created
 * in code, not inflated. When the row's icon is tapped, VH passes the item and the header view to
 * the injected ListItemEntityNavigator.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.upperfunnel.viewholderfactory

import android.view.ViewGroup

import com.telvilia.mobile.common.dto.UpperFunnelHeaderEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.upperfunnel.UpperFunnelHeaderItemView

class UpperFunnelViewHolderFactory : CommonViewHolderFactory<UpperFunnelHeaderEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<UpperFunnelHeaderEntity> {
        return VH(UpperFunnelHeaderItemView(parent.context))
    }

    class VH(private val headerView: UpperFunnelHeaderItemView) : CommonViewHolder<UpperFunnelHeaderEntity>(headerView) {
        /**
         * When no navigator is injected, icon taps do nothing.
         */
        val navigator: ListItemEntityNavigator? by inject()

        private fun navigateToLanding(holder: VH, item: UpperFunnelHeaderEntity) {
            holder.navigator?.landing(item, holder.headerView)
        }

        /**
         * A null item skips binding, so the row keeps its earlier title, icon and click action.
         */
        override fun bindItem(item: UpperFunnelHeaderEntity?) {
            item?.let { entity ->
                headerView.bind(entity) { navigateToLanding(this, entity) }
            }
        }
    }
}
