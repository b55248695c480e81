/*
 * A horizontal LinearLayout that inflates the sponsored-marker layout into itself. It exposes one
 * call to route marker clicks through ClickHookDispatcher and one to overwrite the layout's
 * default text and icon with an item's sponsored data.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupHardCodingAdMarkRightBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class AdMarkGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * inflate with attachToParent true adds the layout's root as a child of this view, so the
     * container, text and icon live inside it.
     */
    private val binding = ProductUnitGroupHardCodingAdMarkRightBinding.inflate(LayoutInflater.from(context), this, true)

    fun setOnAdMarkClickListener(clickListener: View.OnClickListener) {
        setAdMark(clickListener)
    }

    private fun setAdMark(listener: View.OnClickListener) {
        ClickHookDispatcher.setOnClickListener(binding.container, listener)
    }

    fun bindSponsoredItem(vo: DisplayItemVO?) {
        vo ?: return
        // The text is replaced only when sponsoredText is non-empty. Null or empty text leaves the
        // text already shown.
        vo.sponsoredText?.isNotEmpty()?.takeIf { it }?.also {
            binding.markText.text = vo.sponsoredText
        }
        // The icon's width and height are given in dp and converted to rounded pixels for the load
        // request. The tint from tintColor is applied to the same image view. A null sponsoredIcon
        // leaves the current image untouched.
        vo.sponsoredIcon?.let {
            ImageLoader.requesterFromContext(context)
                .load(it.url)
                .size(context.dpToPxRounded(it.width), context.dpToPxRounded(it.height))
                .into(binding.icon)
            binding.icon.setColorFilter(WidgetUtil.parseColor(it.tintColor))
        }
    }
}
