/*
 * Binds a creative entity to a thumbnail, title and button row, and makes the whole item a click
 * target for scheme landing links. A layout listener enforces a minimum height that reaches the
 * bottom view's lower edge. It then pushes that height to the enclosing list, through either a
 * generic parent relayout or the nearest BpaProductListView, depending on an A/B flag.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.domain.advertising.common.R
import com.telvilia.mobile.domain.advertising.common.util.bindButtonText
import com.telvilia.mobile.domain.advertising.common.util.bindText
import com.telvilia.mobile.domain.advertising.common.util.setImageUrl
import com.telvilia.mobile.domain.advertising.common.widget.BpaProductListView
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity
import com.telvilia.mobile.foundation.util.view.refreshParentLayout

class MainCreativeVH (private val view: View) : CommonViewHolder<CreativeEntity>(view) {

    private var thumbImage: ImageView? = null
    private var titleView: TextView? = null
    private var moreView: TextView? = null
    /**
     * Looked up as non-null at construction, so the layout must contain bottomView.
     */
    private val bottomView: View = view.findViewById(R.id.bottomView)

    init {
        thumbImage = view.findViewById(com.telvilia.mobile.domain.advertising.common.R.id.thumb)
        titleView = view.findViewById(R.id.title)
        moreView = view.findViewById(R.id.more)
        // Grows the item when it is shorter than the bottom view requires
        view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            val bottom = bottomView.bottom
            // For example, a 300 px item whose bottomView ends at 340 is set to 340;
            // refreshParentLayout or updateParentListHeight then lets the parent follow.
            if (v.bottom - v.top < bottom) {
                v.layoutParams.height = bottom
                if (CommonABTest.useParentRelayout()) {
                    refreshParentLayout(getView())
                } else {
                    updateParentListHeight(bottom)
                }
            }
        }
    }

    fun getView() : View = view

    private fun updateParentListHeight(newHeight: Int) {
        // Walks up the view tree to the first BpaProductListView and gives its recycler the new
        // height plus its bottom padding; with no such ancestor nothing changes.
        var parent = this.itemView.parent
        while (parent != null) {
            if (parent is BpaProductListView) {
                parent.setRecyclerViewHeightInPx(newHeight + parent.paddingBottom)
                parent.relayout()
                break
            }
            parent = parent.parent
        }
    }

    override fun bind(item: CreativeEntity?) {
        if (item == null) return
        setImageUrl(thumbImage, item.image?.url, "bpa_image_srp_top_main")
        thumbImage?.visibility = View.VISIBLE

        bindText(titleView, item.subTitleAttr, true)
        bindButtonText(moreView, item.buttonTextAttr)

        bindClickTargets(item, itemView)
    }

    private fun bindClickTargets(item: CreativeEntity, vararg views: View?) {
        views.forEach {
            it?.let { view ->
                WidgetUtil.setOnClickListener(view) {
                    // A null URL becomes empty; only scheme links log a click and send a LANDING
                    // event with the adapter position, and other links do nothing.
                    val link = item.landingUrl?.trim() ?: ""
                    if (SchemeUtil.isScheme(link)) {
                        ViewEventLogHelper.logClick(sender, view, item.logging)
                        sender?.send(ViewEvent(ViewEvent.Action.LANDING,itemView,item,adapterPosition))
                    }
                }
            }
        }
    }
}
