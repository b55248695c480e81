/*
 * Produces spacer rows. Each holder wraps a plain View that fills the parent's width at the fixed
 * pixel height given to the factory. The view is painted in backgroundColor, whose default of 0 is
 * Color.TRANSPARENT.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity

class EmptyViewVHFactory @JvmOverloads constructor(
    private val height: Int,
    private val backgroundColor: Int = 0
) : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val context = parent.context
        val emptyView = View(context).apply {
            setBackgroundColor(backgroundColor)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
        return DefaultCommonViewHolder.create(emptyView)
    }
}
