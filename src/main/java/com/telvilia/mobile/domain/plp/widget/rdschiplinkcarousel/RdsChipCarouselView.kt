/*
 * Builds a white vertical container with an optional header above a chip carousel RecyclerView.
 * The adapter is attached while the binding inflates. One spacing decoration is added once in init
 * and is then reused. setData pushes three things into these shared objects: the header's
 * visibility, the chip list, and the spacing values converted from dp to px. reset binds the EMPTY
 * data, which hides the header, clears the chips and zeroes all spacing.
 */
package com.telvilia.mobile.domain.plp.widget.rdschiplinkcarousel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import com.telvilia.mobile.commonui.rds.HeaderUnitUtil
import com.telvilia.mobile.domain.plp.databinding.ViewRdsChipCarouselBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show

class RdsChipCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @StyleRes defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleRes) {

    private val viewDataAdapter = RdsChipCarouselViewDataAdapter()

    private val binding = ViewRdsChipCarouselBinding
        .inflate(LayoutInflater.from(context), this).apply {
            recyclerView.adapter = viewDataAdapter
        }

    private val itemDecoration = MutableCarouselSpacingItemDecoration()

    /**
     * This runs after the property initializers above it, so binding and itemDecoration already
     * exist here.
     */
    init {
        binding.recyclerView.addItemDecoration(itemDecoration)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(Color.WHITE)
        orientation = LinearLayout.VERTICAL
    }

    private fun bindHeader(data: RdsChipCarouselViewData) {
        val headerUnit = binding.headerUnit
        // With a header present it is bound and shown; with none, the header unit is hidden.
        data.headerVO?.let {
            HeaderUnitUtil.bindHeader(headerUnit, it, null)
            headerUnit.show()
        } ?: headerUnit.hide()
    }

    private fun bindChips(data: RdsChipCarouselViewData) {
        viewDataAdapter.setChips(data.chipViewDataList)
    }

    /**
     * Values arrive in dp and are stored as px. Nothing is invalidated here, so they take effect
     * on the next layout pass, such as the one requested by setChips.
     */
    private fun bindSpacing(data: RdsChipCarouselViewData) {
        itemDecoration.setLeftSpace(Dp.toPx(this, data.leftSpace))
        itemDecoration.setRightSpace(Dp.toPx(this, data.rightSpace))
        itemDecoration.setDividerWidth(Dp.toPx(this, data.dividerWidth))
        itemDecoration.setTopSpace(Dp.toPx(this, data.topSpace))
        itemDecoration.setBottomSpace(Dp.toPx(this, data.bottomSpace))
    }

    fun reset() {
        setData(RdsChipCarouselViewData.EMPTY)
    }

    fun setData(data: RdsChipCarouselViewData) {
        bindHeader(data)
        bindChips(data)
        bindSpacing(data)
    }
}
