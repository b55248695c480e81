/*
 * Builds header view holders whose views start as an empty FrameLayout and are filled at bind
 * time. createViewHolder supplies only the container. Binding asks CommonHeaderViewFactory for a
 * view built from the entity's header, paints it with the entity's background colour, and makes it
 * the container's only child. A new header view is created on every bind.
 */
package com.telvilia.mobile.domain.search.presentation.view.puplist.viewholder

import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.widget.TextTabMatchedHeaderEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class TextTabHeaderViewHolderFactory() : CommonViewHolderFactory<TextTabMatchedHeaderEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<TextTabMatchedHeaderEntity> {
        val container = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

        return VH(container)
    }


    inner class VH(private val container: FrameLayout): CommonViewHolder<TextTabMatchedHeaderEntity>(container) {
        override fun bindItem(item: TextTabMatchedHeaderEntity?) {
            bindHeader(item)
        }

        private fun bindHeader(item: TextTabMatchedHeaderEntity?) {
            // A null item, or an item with no header, leaves the container's current children
            // untouched.
            item ?: return

            item.header?.let { headerItem ->
                val headerView = CommonHeaderViewFactory().createdHeaderView(
                    itemView.context,
                    headerItem,
                    null
                )?.apply {
                    // Color.WHITE is passed as the fallback colour for the entity's
                    // backgroundColor.
                    setBackgroundColor(WidgetUtil.parseColorOrDefault(item.backgroundColor, Color.WHITE))
                }
                with(container) {
                    // The old views are cleared even when the factory returns null, so the
                    // container is left empty in that case.
                    removeAllViews()
                    headerView?.let {
                        addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    }
                }
            }
        }
    }
}
