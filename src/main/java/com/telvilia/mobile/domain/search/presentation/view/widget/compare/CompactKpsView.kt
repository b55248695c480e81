/*
 * Shows up to three preview key attributes of a product as a vertical stack of single-line text
 * rows, each made of a styled name, a spacer and a value. The rows are built once in init, and
 * setData only changes which rows are visible and rebinds their text. When the item has no preview
 * attributes, the whole view is hidden.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.compare

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.rds.KeyAttributeVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.CollectionUtil

class CompactKpsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val textViews = mutableListOf<TextView>()

    init {
        orientation = VERTICAL

        // The three fixed rows cap how many attributes can appear, because setData loops over
        // childCount rather than over the attribute list.
        repeat(3) {
            val view = AppCompatTextView(context).apply {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            addView(view, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            textViews.add(view)
        }
    }

    fun setData(displayItemData: DisplayItemData) {
        val attributes = displayItemData.keyAttributes?.previewAttributes
        // When CollectionUtil reports the list empty, the whole view is hidden and no row is
        // touched.
        if (CollectionUtil.isEmpty(attributes)) {
            visibility = GONE
            return
        }

        if (attributes != null) {
            // For example, with two attributes rows 0 and 1 show them and row 2 is hidden; with
            // five attributes only the first three appear.
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                // Rows without a matching attribute are hidden
                if (CollectionUtil.isIndexOutOfRange(attributes, i)) {
                    view.visibility = GONE
                } else {
                    (view as? AppCompatTextView)?.let { textView ->
                        textView.visibility = VISIBLE
                        bindAttribute(textView, attributes[i])
                    }
                }
            }
        }
    }

    /**
     * Builds one spannable from three text parts so the name and the value each keep their own
     * style; if the name is null, the spacer gets a null color and size.
     */
    private fun bindAttribute(view: AppCompatTextView, attribute: KeyAttributeVO) {
        // name, a space styled like the name, then the value
        val spannable = listOf(
            attribute.name,
            TextAttributeVO(" ", attribute.name?.color, false, attribute.name?.size),
            attribute.value
        )

        view.text = SpannedUtil.buildSpannableList(context, spannable)
    }
}
