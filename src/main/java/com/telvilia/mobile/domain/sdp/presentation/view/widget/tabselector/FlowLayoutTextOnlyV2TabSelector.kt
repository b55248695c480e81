/*
 * Sets up a flow-layout, text-only tab style on top of the shared flexbox selector. It sets the
 * style type, drops the last section's bottom padding, pads the view 10 dp above and 20 dp below,
 * and uses a size-only GradientDrawable as the item gap.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO
import com.telvilia.mobile.foundation.util.view.Dp

internal class FlowLayoutTextOnlyV2TabSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CommonFlexBoxTabSelector(context, attrs, defStyle) {

    init {
        style = TabSelectorType.FLOWLAYOUT_TEXT_ONLY_V2
        lastPaddingBottom = 0F
        setPadding(0, Dp.getViewToPixels(this, 10), 0, Dp.getViewToPixels(this, 20))
        // setSize takes pixels: 4 dp wide by 8 dp high.
        divider = GradientDrawable().apply {
            setSize(
                Dp.getViewToPixels(this@FlowLayoutTextOnlyV2TabSelector, 4),
                Dp.getViewToPixels(this@FlowLayoutTextOnlyV2TabSelector, 8)
            )
        }
    }

    override fun onItemBound(data: TabSelectorItemDTO, position: Int) {
        // super runs first, so it sees the divider as it was before the swap below.
        super.onItemBound(data, position)
        // Items with a popular tag shrink the gap height to 6 dp; nothing here sets it back to 8
        // dp.
        if (hasPopularTag(data.items)) {
            divider = GradientDrawable().apply {
                setSize(
                    Dp.getViewToPixels(this@FlowLayoutTextOnlyV2TabSelector, 4),
                    Dp.getViewToPixels(this@FlowLayoutTextOnlyV2TabSelector, 6)
                )
            }
        }
    }

    override fun isFixedWidth(): Boolean = true
}
