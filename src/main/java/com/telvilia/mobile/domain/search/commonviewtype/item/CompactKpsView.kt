/*
 * Shows up to three product key attributes in a vertical stack of single-line rows, each cut off
 * with an ellipsis at the end. The rows are created once at construction. setData then reads the
 * preview attribute list and either hides the whole view or walks the rows by index. For each row
 * it either binds the attribute at that index or hides the row. bindKeyAttribute renders each
 * attribute as its name, a styled space and its value in one spanned text.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.rds.KeyAttributeVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.CollectionUtil

/**
 * KPS 비교표 데이터가 유효하지 않은 경우 LinearLayout의 Visibility를 GONE 처리
 * KPS 항목 데이터가 없는 위치의 TextView만 GONE 처리
 */
class CompactKpsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textViews = mutableListOf<AppCompatTextView>()
    init {
        orientation = VERTICAL
        // The range 0..2 is inclusive, so three rows are added, and setData loops over exactly
        // these children; with five preview attributes only the first three are shown.
        for (i in 0..2) {
            val textView = AppCompatTextView(context)
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
            addView(textView, MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            textViews.add(textView)
        }
    }

    private fun bindKeyAttribute(tv: AppCompatTextView, keyTextAttributeVO: KeyAttributeVO) {
        // The space takes the name's color and size so the gap between name and value is styled
        // like the name rather than falling back to the TextView defaults.
        val space = TextAttributeVO(" ",
            keyTextAttributeVO.name?.color,false,
            keyTextAttributeVO.name?.size)
        tv.text = SpannedUtil.fromTextAttributes(listOf(keyTextAttributeVO.name, space, keyTextAttributeVO.value))
    }

    fun setData(data: DisplayItemData) {
        val keyAttributes = data.getProductKeyAttributes()?.previewAttributes

        // A null or empty list hides the whole view and returns before any row is touched.
        if (CollectionUtil.isEmpty(keyAttributes)) {
            visibility = View.GONE
            return
        }

        keyAttributes?.let { attributes ->
            val view = getChildCount()
            if (view > 0) {
                var i = 0
                while (i < view) {
                    val nextIndex = i + 1
                    val child = getChildAt(i)
                    // Every row is set to either GONE or VISIBLE on each call, so a row hidden for
                    // shorter data earlier is shown again when the new list reaches its index.
                    if (CollectionUtil.isInvalidIndex(attributes, i)) {
                        child.visibility = View.GONE
                    } else {
                        (child as? AppCompatTextView)?.let { tv ->
                            tv.visibility = View.VISIBLE
                            bindKeyAttribute(tv, attributes[i])
                        }
                    }
                    i = nextIndex
                }
            }
        }

    }
}
