/*
 * Stacks a vertical list of BundleOptionItemView rows, one for each bundle item. The indent is
 * read from the bundle_item_indent styled attribute at construction. The dividing margin is set
 * through setBundleItemDividingMargin. Both values are read each time a row is added, so changing
 * them affects only rows added afterward. bindItems appends without removing existing rows, and
 * clearItems removes them.
 */
package com.telvilia.mobile.domain.sdp.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.LinearLayout
import com.telvilia.mobile.domain.sdp.common.R
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBundleItemInfoVO

class BundleOptionListView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private var bundleItemIndent = 0
    private var bundleItemDividingMargin = 0

    init {
        orientation = VERTICAL
        val attributes: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BundleOptionListView)
        try {
            bundleItemIndent = attributes.getDimensionPixelSize(R.styleable.BundleOptionListView_bundle_item_indent, 0)
        } finally {
            // Recycling in finally releases the TypedArray even if reading the dimension fails.
            attributes.recycle()
        }
    }

    private fun addItemView(view: BundleOptionItemView) {
        val params: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Items after the first are spaced by the dividing margin, falling back to this view's own margins.
        if (childCount > 0) {
            // Each fallback runs only while the margin is still 0, so a nonzero dividing margin
            // wins; with margin 0 and container margins of top 0 and bottom 8, the second row gets
            // a top margin of 8.
            params.topMargin = bundleItemDividingMargin
            if (params.topMargin == 0) {
                val containerParams = layoutParams as? MarginLayoutParams
                params.topMargin = containerParams?.topMargin ?: 0
            }
            if (params.topMargin == 0) {
                val containerParams = layoutParams as? MarginLayoutParams
                params.topMargin = containerParams?.bottomMargin ?: 0
            }
        }

        // An indent of 0 leaves the row's marker width as inflated.
        if (bundleItemIndent != 0) {
            view.setItemIndent(bundleItemIndent)
        }
        addView(view, params)
    }

    fun clearItems() {
        removeAllViews()
    }

    fun bindItems(items: List<SdpBundleItemInfoVO>, isOos: Boolean) {
        // An empty list adds nothing; each item gets a fresh row that is bound before it is added.
        for (data in items) {
            BundleOptionItemView(context).let {
                it.bind(data, isOos)
                addItemView(it)
            }
        }
    }

    fun setBundleItemDividingMargin(bundleItemDividingMarginPx: Int) {
        this.bundleItemDividingMargin = bundleItemDividingMarginPx
    }
}
