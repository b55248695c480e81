/*
 * Supplies a view holder that shows a login notice, passing each bound NoticeEntity, which may be
 * null, straight to the view.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.NoticeEntity
import com.telvilia.mobile.domain.livestream.widget.view.LoginNoticeView

class LoginNoticeVHFactory : CommonViewHolderFactory<NoticeEntity> {

    /**
     * The return type is narrowed to VH, so callers get the concrete holder.
     */
    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(LoginNoticeView(parent.context))
    }

    class VH(private val noticeView: LoginNoticeView) : CommonViewHolder<NoticeEntity>(noticeView) {

        override fun bindItem(noticeEntity: NoticeEntity?) {
            noticeView.setData(noticeEntity)
        }

    }

}
