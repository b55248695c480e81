/*
 * Provides list rows made of empty Views that serve as gaps of a given size. createViewHolder
 * gives each view wrap-content params as a starting value. bindItem replaces them with the
 * entity's width and height, converted through Dp.holderToPixels.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.spacer

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.SpaceEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp

class SpacerViewHolderFactory : CommonViewHolderFactory<SpaceEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<SpaceEntity> {
        val view = View(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return VH(view)
    }

    class VH(private val spacerView: View) : CommonViewHolder<SpaceEntity>(spacerView) {
        override fun bindItem(entity: SpaceEntity?) {
            // A missing dimension, or a null entity, falls back to wrap-content. For example,
            // width 16 with a null height gives 16 dp in pixels across and wrap-content down.
            val width = entity?.width
            val height = entity?.height
            spacerView.layoutParams = ViewGroup.LayoutParams(
                if (width != null) Dp.holderToPixels(this, width) else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (height != null) Dp.holderToPixels(this, height) else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
