/*
 * Inflates the empty-state layout for a live list and lets callers toggle its content either
 * before or after the holder is created. The requested visibility is kept on the factory and
 * reapplied when the layout is inflated.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.livestream.R

class MyLiveEmptyViewVHFactory : CommonViewHolderFactory<CommonListEntity> {
    /**
     * Stored so that a setVisible call made before any holder exists still takes effect at
     * creation.
     */
    private var visible: Boolean = false
    /**
     * Refers only to the most recently created holder's content view; a later createViewHolder
     * call replaces it.
     */
    private var emptyView: View? = null
    fun setVisible(visible: Boolean) {
        this.visible = visible
        emptyView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*> {
        return LayoutInflater.from(parent.context).inflate(R.layout.view_empty_my_list, parent, false).let {
            // Visibility is toggled on the content child only, so the inflated row itself stays
            // attached.
            emptyView = it.findViewById(R.id.content)
            setVisible(visible)
            DefaultCommonViewHolder.create(it)
        }
    }
}
