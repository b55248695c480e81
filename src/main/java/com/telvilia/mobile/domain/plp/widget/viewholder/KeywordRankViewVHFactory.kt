/*
 * Adapts a link group to a KeywordRankingView. The holder registers itself as the view's
 * item-click listener once, in init, and each bind hands the whole group plus the current event
 * sender to the view.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.common.widget.KeywordRankingView

class KeywordRankViewVHFactory : CommonViewHolderFactory<LinkGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        return VH(
            KeywordRankingView(parent.context)
        )
    }

    class VH(private val rankingView: KeywordRankingView) : CommonViewHolder<LinkGroupEntity>(rankingView), KeywordRankingView.KeywordRankingItemClickListener {
        init {
            rankingView.setKeywordRankingItemClickListener(this)
        }

        override fun onBindItem(entity: LinkGroupEntity?) {
            // A null entity skips binding, so the view keeps whatever it showed before.
            entity?.let {
                rankingView.bind(it, getEventSender())
            }
        }

        /**
         * Only copies the clicked link and its logging data into the given LinkEntity; nothing is
         * sent from here.
         */
        override fun onKeywordClick(linkEntity: LinkEntity, itemView: View, linkVO: LinkVO) {
            linkEntity.link = linkVO
            linkEntity.loggingVO = linkVO.loggingVO
        }
    }
}
