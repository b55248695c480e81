/*
 * Shows a store price message box as a list item. setData passes the entity to showMessageBox,
 * which binds the box content. adjustStyle turns the entity's style spacing into margins on the
 * box. Neither method calls the other.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.store.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewStorePriceMessageBoxBinding
import com.telvilia.mobile.domain.sdp.dto.StorePriceMessageBoxEntity
import com.telvilia.mobile.rds.extension.MessageBoxUtil.bindMessageBoxWithDefaults
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

@CommonViewTypeInList(type = "PRODUCT_DETAIL_STORE_PRICE_MESSAGE_BOX")
class StorePriceMessageBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IViewHolder<StorePriceMessageBoxEntity> {

    /**
     * Passing this view as parent attaches the inflated layout to the frame, so binding.messageBox
     * exists before any bind call.
     */
    private val binding = ProductDetailViewStorePriceMessageBoxBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override  fun adjustStyle(item: StorePriceMessageBoxEntity?) {
        // Does nothing if the item, entity or style is null, so earlier margins stay. The cast
        // requires the box's params to be this frame's LayoutParams.
        item?.entity?.style?.let { style ->
            (binding.messageBox.layoutParams as LayoutParams).setMargins(
                context.dpToPxRounded(style.leftSpace.toDouble()),
                context.dpToPxRounded(style.topSpace.toDouble()),
                context.dpToPxRounded(style.rightSpace.toDouble()),
                context.dpToPxRounded(style.bottomSpace.toDouble())
            )
        }
    }

    fun showMessageBox(item: StorePriceMessageBoxEntity?) {
        // Binds only when message box info is present; otherwise the box keeps its last content.
        item?.entity?.messageBoxInfo?.let {
            binding.messageBox.bindMessageBoxWithDefaults(
                item.entity?.messageBoxInfo
            )
        }
    }

    /**
     * Binds content only; margins come from adjustStyle.
     */
    override fun setData(item: StorePriceMessageBoxEntity?) {
        showMessageBox(item)
    }

}
