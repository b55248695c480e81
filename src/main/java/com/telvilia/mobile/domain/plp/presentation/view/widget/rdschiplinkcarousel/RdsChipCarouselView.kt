/*
 * Shows an optional header above a chip list, inside a white, vertical LinearLayout. The view
 * keeps one adapter and one spacing decoration for its whole lifetime. setData rewrites both from
 * an RdsChipCarouselViewData, and clear does the same with the shared empty instance, which hides
 * the header and removes all chips.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rdschiplinkcarousel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import com.telvilia.mobile.commonui.rds.HeaderUnitUtil
import com.telvilia.mobile.domain.plp.databinding.ViewRdsChipCarouselBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class RdsChipCarouselView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @StyleRes defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleRes) {

    private val adapter = RdsChipCarouselViewDataAdapter()
    private val decoration = MutableCarouselSpacingItemDecoration()
    /**
     * Inflating with this as the parent places the layout's views inside this LinearLayout.
     */
    private val binding = ViewRdsChipCarouselBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(decoration)
        layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(Color.WHITE)
        orientation = VERTICAL
    }

    private fun bindHeader(
            data: RdsChipCarouselViewData
    ) {
        binding.headerView.run {
            // Without a header, the header view is set gone so that it takes no space.
            data.header?.let { headerVO ->
                HeaderUnitUtil.bindHeaderVO(
                        headerView = this,
                        headerVO = headerVO,
                        showDivider = false
                )
                setVisible()
            } ?: setGone()
        }
    }

    private fun bindChips(
            data: RdsChipCarouselViewData
    ) {
        adapter.items = data.chipViewDataList
    }

    /**
     * Each data value goes through dpToPixels before it is stored. The decoration reads these
     * fields the next time item offsets are computed.
     */
    private fun bindSpacing(
            data: RdsChipCarouselViewData
    ) = decoration.run {
        leftFirstSpacing = dpToPixels(data.leftFirstSpacing)
        rightLastSpacing = dpToPixels(data.rightLastSpacing)
        rightDefaultSpacing = dpToPixels(data.rightDefaultSpacing)
        topSpacing = dpToPixels(data.topSpacing)
        bottomSpacing = dpToPixels(data.bottomSpacing)
    }

    fun clear() = setData(RdsChipCarouselViewData.empty())

    /**
     * Spacing is written after the items, so the new values are in place before the layout pass
     * that the item change requests.
     */
    fun setData(data: RdsChipCarouselViewData) {
        bindHeader(data)
        bindChips(data)
        bindSpacing(data)
    }
}
