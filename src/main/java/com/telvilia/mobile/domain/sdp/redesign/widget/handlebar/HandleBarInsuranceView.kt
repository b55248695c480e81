/*
 * A padded row that shows one insurance option: a title, a price text, a prefix icon, a main icon
 * and an optional recoloured background, all read from the entity's itemInfo. The list framework
 * hands it data through bindView. If the item, its entity or its itemInfo is null, nothing is
 * written and the row keeps whatever it showed before.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.handlebar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewInsuranceOptionBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarInsuranceEntity
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.view.dpToPx

class HandleBarInsuranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IViewHolder<HandlebarInsuranceEntity>, ContextEventHelper {
    val binding = ProductDetailViewInsuranceOptionBinding.inflate(LayoutInflater.from(context), this)

    init {
        // 16dp is converted to pixels and used for left and right padding only; top and bottom
        // padding stay 0.
        val margin = 16.dpToPx(context)
        setPadding(margin, 0, margin, 0)
        layoutParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun updateView(item: HandlebarInsuranceEntity?) {

    }

    override fun bindView(item: HandlebarInsuranceEntity?, viewEventSender: ViewEventSender?) {
        // The safe-call chain stops at the first null among item, entity and itemInfo, and then
        // the whole block is skipped.
        item?.entity?.itemInfo?.let { itemInfo ->
            SdpTextUtil.setTextAttributes(binding.title, itemInfo.title)
            SdpTextUtil.setTextAttributes(binding.subText, itemInfo.price)
            // The null third argument is passed the same way for both icons.
            ProductDetailUtil.loadImage(binding.prefixIcon, itemInfo.prefixIcon, null)
            ProductDetailUtil.loadImage(binding.icon, itemInfo.icon, null)

            // The background is recoloured only when a non-blank colour string is given, and
            // Color.GRAY is passed to parseColor as its default. The as? cast means only a
            // ShapeDrawable background is tinted; any other drawable is left as it is.
            if (itemInfo.style?.background.isNullOrBlank().not()) {
                (binding.bg.background as? ShapeDrawable)?.paint?.color =
                    WidgetUtil.parseColor(itemInfo.style?.background, Color.GRAY)
            }
        }
    }
}
