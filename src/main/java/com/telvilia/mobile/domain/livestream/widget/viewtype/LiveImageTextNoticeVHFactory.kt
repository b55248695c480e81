/*
 * Supplies the common list with image and text notice rows: createViewHolder builds a
 * LiveImageTextNoticeView from the parent's context, and the nested VH passes each bound
 * NoticeEntity, null included, directly to that view's setData.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.NoticeEntity
import com.telvilia.mobile.domain.livestream.widget.view.LiveImageTextNoticeView

/**
 * @contract 안내사항(이미지+텍스트) 가변 목록용 ViewHolder 팩토리
 */
class LiveImageTextNoticeVHFactory : CommonViewHolderFactory<NoticeEntity> {

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(LiveImageTextNoticeView(parent.context))
    }

    /**
     * The notice view is stored with its concrete type so bindItem can call setData without going
     * through itemView.
     */
    class VH(private val noticeView: LiveImageTextNoticeView) : CommonViewHolder<NoticeEntity>(noticeView) {
        override fun bindItem(entity: NoticeEntity?) {
            noticeView.setData(entity)
        }
    }
}
