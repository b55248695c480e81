/*
 * Shows one key-spec row in a bottom sheet: a vertical LinearLayout with 12 dp horizontal padding
 * holding the name and value of the attribute at a given index. The row binding is inflated into
 * this view, and bindRow fills it from DisplayItemData.
 */
package com.telvilia.mobile.domain.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.databinding.SearchViewBottomSheetKpsRowBinding
import com.telvilia.mobile.foundation.util.view.Dp

class KeyProductSpecOnBottomSheetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    val binding: SearchViewBottomSheetKpsRowBinding =
        SearchViewBottomSheetKpsRowBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        val padding = Dp.dpToPx(12, context)
        setPadding(padding, 0, padding, 0)
    }

    fun bindRow(displayItemData: DisplayItemData, row: Int) {
        // With no key attributes the method returns early and leaves both texts untouched, so a
        // reused row keeps its old content.
        val attributes = displayItemData.getProductKeyAttributes()?.attributes ?: return
        // An index past the end yields null and clears both texts; for example, row 3 of a
        // three-item list shows blanks.
        val attribute = attributes.getOrNull(row)
        if (attribute == null) {
            binding.attributeName.text = ""
            binding.attributeValue.text = ""

        } else {
            binding.attributeName.text = SpannedUtil.toSpanned(attribute.name)
            binding.attributeValue.text = SpannedUtil.toSpanned(attribute.value)
        }
    }
}
