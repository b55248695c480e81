/*
 * Supplies the common list with follow widget rows: createViewHolder builds a LiveFollowWidgetView
 * from the parent's context, and the nested VH passes each bound FollowWidgetEntity, null
 * included, straight to that view's setData.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.FollowWidgetEntity
import com.telvilia.mobile.domain.livestream.widget.view.LiveFollowWidgetView

/**
 * @contract 팔로우 위젯 가변 목록용 ViewHolder 팩토리
 */
class LiveFollowWidgetVHFactory : CommonViewHolderFactory<FollowWidgetEntity> {

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(LiveFollowWidgetView(parent.context))
    }

    /**
     * The concrete view is kept as a typed field so bindItem can call setData on it directly.
     */
    class VH(private val widgetView: LiveFollowWidgetView) : CommonViewHolder<FollowWidgetEntity>(widgetView) {
        override fun bindItem(entity: FollowWidgetEntity?) {
            widgetView.setData(entity)
        }
    }
}
