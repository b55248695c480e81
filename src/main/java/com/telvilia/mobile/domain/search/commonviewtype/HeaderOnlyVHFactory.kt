/*
 * Shows only a header. createViewHolder makes an empty FrameLayout, and each bind builds a header
 * view from the entity's HeaderVO with CommonHeaderViewFactory. The header is added at full width
 * with a wrapped height, and a view event is then logged for the item.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.HeaderOnlyEntity
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

/**
 * header만 보여주는 ViewHolder를 만든다.
 */
public class HeaderOnlyVHFactory : CommonViewHolderFactory<HeaderOnlyEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<HeaderOnlyEntity> {
        val container = FrameLayout(parent.context)
        return VH(container)
    }

    inner class VH(private val container: FrameLayout) : CommonViewHolder<HeaderOnlyEntity>(container) {

        override fun onBind(data: HeaderOnlyEntity?) {
            // Null data or a null header adds nothing and logs no view event.
            val header = data?.header ?: return
            addHeaderView(header)
            ViewEventLogHelper.logViewEvent(getViewEventSender(), itemView, data)
        }

        private fun addHeaderView(headerVO: HeaderVO) {
            val headerFactory = CommonHeaderViewFactory()
            // The header is built with the item view's context, and the third argument to
            // createHeaderView is passed as null.
            val headerView = headerFactory.createHeaderView(itemView.context, headerVO, null)
            // MATCH_PARENT width makes the header span the container; its height follows the
            // header's own content.
            container.addView(headerView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }

    }
}
