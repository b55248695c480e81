/*
 * Supplies a header row that renders a FlexBoxVO from a provider into the notice view and routes a
 * more-button click to a listener given to the factory. The inner view holders reach both of these
 * through the factory. The flex box is fetched again on each bind, and the bound entity is
 * ignored.
 */
package com.telvilia.mobile.domain.fbi.widget.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.fbi.databinding.ItemRocketFreshNoticeFlexibleHeaderBinding
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel

class RocketFreshFlexibleHeaderVHFactory(
    private val onMoreClickListener: OnClickListener,
    private val noticeHeaderProvider: RocketFreshNoticeHeaderProvider
) : CommonViewHolderFactory<CommonListEntity> {
    interface RocketFreshNoticeHeaderProvider {
        fun getNoticeHeaderFlexBox(): FlexBoxVO?
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val binding = ItemRocketFreshNoticeFlexibleHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    internal inner class VH(private val binding: ItemRocketFreshNoticeFlexibleHeaderBinding) : CommonViewHolder<CommonListEntity>(binding.root) {
        override fun bindItem(entity: CommonListEntity?) {
            // When the provider returns null, nothing is applied, so a recycled row keeps its
            // earlier content.
            noticeHeaderProvider.getNoticeHeaderFlexBox()?.let {
                // A new listener map is built on every bind. The click passes the view and value
                // object straight through to onMoreClickListener.
                binding.noticeFreshInfo.applyDataModel(it,
                    clickListenerMap = mapOf(END_MORE_BUTTON to OnClickListener { view, vo ->
                        onMoreClickListener.onClick(view, vo)
                    }))
            }
        }
    }

    companion object {
        /**
         * This is the key under which the more-button listener is registered in the map given to
         * applyDataModel.
         */
        const val END_MORE_BUTTON = "REMOVE_ONLY_ROCKET_FRESH_BUTTON"
    }

}
