/*
 * Creates view holders that wrap a best seller custom header view and pass each bound entity to
 * it. A null entity leaves the view showing whatever it last displayed.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.common.dto.bestSellerRanking.BestSellerCustomHeaderEntity
import com.telvilia.mobile.domain.plp.presentation.view.widget.BestSellerCustomHeaderView

class BestSellerCustomHeaderVHFactory : CommonViewHolderFactory<BestSellerCustomHeaderEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BestSellerCustomHeaderEntity> {
        return VH(BestSellerCustomHeaderView(parent.context))
    }

    private class VH(private val view: BestSellerCustomHeaderView) : CommonViewHolder<BestSellerCustomHeaderEntity>(view) {
        override fun bindItem(entity: BestSellerCustomHeaderEntity?) {
            entity?.also {
                view.bindData(it)
            }
        }
    }
}
