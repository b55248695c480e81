/*
 * Shows one name/value row of a product's key attributes inside a bottom sheet. The view inflates
 * its row binding into itself and lays out vertically with 12 dp padding on each side. bindItem
 * takes the attribute at the given index from DisplayItemData and turns its name and value into
 * spannable text through SpannedUtil.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.specs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.databinding.SearchViewBottomSheetKpsRowBinding
import com.telvilia.mobile.foundation.util.view.Dp

class KeyProductSpecOnBottomSheetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as the parent and left public, so the row's text views can be
     * reached from outside.
     */
    val binding =
        SearchViewBottomSheetKpsRowBinding.inflate(
            LayoutInflater.from(context), this
        )

    init {
        orientation = VERTICAL
        val padding = Dp.toPixels(12, context)
        setPadding(padding, 0, padding, 0)
    }

    fun bindItem(displayItemData: DisplayItemData, index: Int) {
        val keyAttributeVO = displayItemData.keyAttributes
        val attrs = keyAttributeVO?.attributes

        // When there is no attribute list, the method returns before touching either text, so the
        // row keeps whatever it showed before.
        if (attrs == null) return

        when (attrs.getOrNull(index)) {
            // An index past the end of the list, such as index 3 on a list of 2, clears both texts
            // instead of leaving the earlier attribute on screen.
            null -> {
                binding.nameText.text = ""
                binding.valueText.text = ""
            }

            else -> {
                val currentAttr = attrs.getOrNull(index) ?: return
                binding.nameText.text = SpannedUtil.toSpannableFromAttribute(context, currentAttr.name)
                binding.valueText.text = SpannedUtil.toSpannableFromAttribute(context, currentAttr.value)
            }
        }
    }
}
