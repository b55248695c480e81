/*
 * Creates a holder around a new RDSRelatedKeywordView and hands each bound keyword entity to that
 * view.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.ViewGroup
import com.telvilia.mobile.application.viewtype.item.keyword.RDSRelatedKeywordView
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class RDSRelatedKeywordVHFactory : CommonViewHolderFactory<KeywordLinkEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<KeywordLinkEntity> {
        val view = RDSRelatedKeywordView(parent.context)
        return VH(view)
    }

    class VH(private val relatedKeywordView: RDSRelatedKeywordView) :
        CommonViewHolder<KeywordLinkEntity>(relatedKeywordView) {
        override fun onBindData(item: KeywordLinkEntity?) {
            // The item is passed on even when it is null, together with the event sender, so the
            // view decides how to render and log it.
            relatedKeywordView.bindData(item, getViewEventSender())
        }
    }
}
