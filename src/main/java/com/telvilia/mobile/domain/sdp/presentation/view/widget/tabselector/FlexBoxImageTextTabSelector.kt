/*
 * Lays out tab items in a flexbox grid and draws the divider drawable between items both across
 * and down. Title and list paddings are fixed dp values set on each measure change, and only the
 * last section gets a bottom list padding.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager.SafeFlexboxLayoutManager
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO
import com.google.android.flexbox.FlexboxItemDecoration

internal class FlexBoxImageTextTabSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CommonTabSelector(context, attrs, defStyle) {

    /**
     * Read when an item is bound, so a new value only affects decorations added after it is set.
     */
    var divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.sdp_divider_width_8)
    /**
     * Used only for the last section; the other sections get 0.
     */
    var lastPaddingBottom = 16F

    override fun onMeasureChanged(position: Int, size: Int) {
        setNestedScroll(false)
        setTitleViewPadding(0F, 16F, 0F, 12F)
        // Example: with size 3, only position 2 gets lastPaddingBottom (16 by default).
        if (position == size -1) {
            setItemListPadding(16F, 0F, 16F, lastPaddingBottom)
        } else {
            setItemListPadding(16F, 0F, 16F, 0F)
        }
    }

    override fun onItemBound(data: TabSelectorItemDTO, position: Int) {
        val flexboxItemDecoration = FlexboxItemDecoration(context)
        flexboxItemDecoration.setOrientation(FlexboxItemDecoration.BOTH)
        flexboxItemDecoration.setDrawable(divider)
        addItemDecoration(flexboxItemDecoration)
    }

    override fun createLayoutManager(data: TabSelectorItemDTO): RecyclerView.LayoutManager {
        return SafeFlexboxLayoutManager(context)
    }

}
