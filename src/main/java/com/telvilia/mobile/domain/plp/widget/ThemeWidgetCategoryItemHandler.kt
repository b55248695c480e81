/*
 * Binds the links of a link group into RecyclerView items. createViewHolder wraps a subclass-made
 * item view in VH, and bindViewHolder looks up the link at the position and passes it to VH.bind.
 * VH.bind lets the view fill itself, then installs a click handler that reports the position and
 * logs a click.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler
import com.telvilia.mobile.foundation.util.CollectionUtil

/**
 *   Theme Category Widget 내부의 아이템을 Bind 해주는 Handler
 *   아이템의 형태가 다를 수 있으므로 abstract class로 제작함
 */
abstract class ThemeWidgetCategoryItemHandler(
    private val linkGroupEntity: LinkGroupEntity?,
    private val viewEventSender: ViewEventSender?,
    private val itemClickListener: (position: Int, view: View) -> Unit
) : RecyclerView.OnScrollListener(), ViewHolderHandler {
    /**
     * Implementers must be View subclasses, because both the impression logging here and VH cast
     * the item to View.
     */
    interface IThemeWidgetItemView {
        open fun bindItem(linkVo: LinkVO?, position: Int, viewEventSender: ViewEventSender?) {
            linkVo?.loggingVO?.let {
                ViewEventLogHelper.logImpression(viewEventSender, this as View, it)
            }
        }
    }

    abstract fun createItemView(context: Context): IThemeWidgetItemView
    abstract fun createLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val item = createItemView(parent.context)
        return VH(item)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val linkVoList = linkGroupEntity?.links

        // When the index check fails, the holder is left unbound and keeps whatever it showed
        // before.
        if (!CollectionUtil.isValidIndex<LinkVO>(linkVoList, position)) {
            return
        }

        (holder as? VH)?.let {
            linkVoList?.get(position)?.let { vo -> it.bind(vo, position, viewEventSender) }
        }
    }

    open fun isRoundStyle() = false


    inner class VH(view: IThemeWidgetItemView) : RecyclerView.ViewHolder(view as View) {
        private val view = view

        fun bind(linkVO: LinkVO, position: Int, viewEventSender: ViewEventSender?) {
            view.bindItem(linkVO, position, viewEventSender)
            (view as? View)?.run {
                // The listener is replaced on every bind, so the position it reports is the one
                // from the latest bind. The caller's callback runs before the click is logged.
                setOnClickListener {
                    itemClickListener(position, it)
                    ViewEventLogHelper.logClick(viewEventSender, (view as View), linkVO.loggingVO)
                }
            }
        }
    }
}
