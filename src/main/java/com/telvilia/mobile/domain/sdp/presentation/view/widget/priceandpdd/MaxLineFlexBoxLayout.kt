/*
 * FlexboxLayout that keeps at most maxLineLimit rows by trimming the line list that
 * getFlexLinesInternal returns. setData only stores a FlexBoxVO. updateMaxLineLimit stores the new
 * limit and then binds the stored data, so setData has to come first for that rebinding to show
 * anything.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd

import android.content.Context
import android.util.AttributeSet
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithClick
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayout

class MaxLineFlexBoxLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    private val defaultMaxLineLimit = 2
    var maxLineLimit = defaultMaxLineLimit
    private var flexBoxData: FlexBoxVO? = null

    fun setData(data: FlexBoxVO?) {
        flexBoxData = data
    }

    private fun applyFlexBoxData() {
        flexBoxData?.let { flexBoxData ->
            this@MaxLineFlexBoxLayout.bindDataModelWithClick(
                flexBoxData,
                parentWidth = 0
            )
        }
    }

    fun updateMaxLineLimit(limit: Int) {
        maxLineLimit = limit
        applyFlexBoxData()
    }

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val internal = super.getFlexLinesInternal()
        // A limit of 0 or below turns trimming off. With a limit of 2 and 5 lines, subList(2,
        // 5).clear() removes 3 lines from the list that super returned, in place.
        if (maxLineLimit > 0 && internal.size > maxLineLimit) {
            val subList = internal.subList(maxLineLimit, internal.size)
            subList.clear()
        }
        return internal
    }
}
