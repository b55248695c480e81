/*
 * Stacks BundleOptionItemView rows vertically, one per bundle item. bindItems creates and binds
 * each row and hands it to addItemView, which sets the spacing between rows and each row's indent.
 * The indent comes from the bundle_item_indent attribute and the spacing from
 * setBundleItemDividingMargin, and both are read when a row is added.
 */
package com.telvilia.mobile.commonui.widget.sdp.bundleoption

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.sdp.SdpBundleItemInfoVO
import com.telvilia.mobile.commonui.R

/**
 * SDP > 묶음구성 옵션 설정 리스트
 */
class BundleOptionListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var itemIndent: Int = 0
    /**
     * Gap in pixels above every row except the first; set it before bindItems, since rows already
     * added keep their margin.
     */
    private var dividingMargin: Int = 0

    fun setBundleItemDividingMargin(value: Int) {
        dividingMargin = value
    }

    init {
        orientation = VERTICAL
        context.obtainStyledAttributes(attrs, R.styleable.BundleOptionListView).apply {
            try {
                itemIndent = getDimensionPixelSize(R.styleable.BundleOptionListView_bundle_item_indent, 0)
            } finally {
                recycle()
            }
        }
    }

    private fun addItemView(view: BundleOptionItemView) {
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // The first row gets no top margin; later rows use dividingMargin, then this list's
            // own top margin, then its bottom margin. With dividingMargin 0 and a list top margin
            // of 8, every row after the first gets 8.
            if (childCount > 0) {
                topMargin = dividingMargin
                if (topMargin == 0) {
                    topMargin = (layoutParams as? MarginLayoutParams)?.topMargin ?: 0
                }
                if (topMargin == 0) {
                    topMargin = (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
                }
            }
            if (itemIndent != 0) {
                view.setItemIndent(itemIndent)
            }
            addView(view, this)
        }
    }

    fun clearItems() {
        removeAllViews()
    }

    /**
     * Rows are appended after the existing ones; call clearItems first to replace the list.
     */
    fun bindItems(items: List<SdpBundleItemInfoVO>, isDimmed: Boolean) {
        items.forEach {
            BundleOptionItemView(context).apply {
                bind(it, isDimmed)
                addItemView(this)
            }
        }
    }

}
