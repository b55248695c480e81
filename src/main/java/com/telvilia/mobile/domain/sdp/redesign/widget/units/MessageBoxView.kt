/*
 * Wraps a single message box as a list item. Both bindView and bindItem hand the entity's content
 * and action to MessageBoxUtil, which fills the inflated message box view.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.units

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewMessageBoxBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.MessageBoxEntity
import com.telvilia.mobile.domain.sdp.redesign.utility.MessageBoxUtil

class MessageBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), IViewHolder<MessageBoxEntity> {

    private val binding: ProductDetailViewMessageBoxBinding =
        ProductDetailViewMessageBoxBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Fills the width and wraps its content height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Public, so callers outside the list can bind directly. A null item or entity passes null
     * content and action on rather than returning early.
     */
    fun bindItem(item: MessageBoxEntity?) {
        MessageBoxUtil.bindMessageBox(binding.messageBox, item?.entity?.content, item?.entity?.action)
    }

    override fun bindView(item: MessageBoxEntity?, viewEventSender: ViewEventSender?) {
        // The event sender is ignored.
        bindItem(item)
    }

    override fun refreshView(item: MessageBoxEntity?) {

    }
}
