/*
 * Adapter for the tab labels, holding one LabelDataVO whose labelList gives the items and whose
 * styles give the selected and deselected look. Each label's own selected flag decides how it is
 * drawn, and selectedLabel mirrors the one flagged item. A tap arrives from LabelViewHolder as
 * onClick. The adapter then moves the flag to the tapped label, records it and its position,
 * notifies the TabSelectionListener and redraws every item.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.tab

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.TabSelectionListener
import com.telvilia.mobile.foundation.util.CollectionUtil

class TabListAdapter(
    context: Context,
    private val selectionListener: TabSelectionListener
) : RecyclerView.Adapter<LabelViewHolder>(), TabClickListener {

    companion object {
        /**
         * Fallback colour passed to parseColorOrDefault when a style has no usable text colour.
         */
        private const val DEFAULT_TEXT_COLOR = 0x111111
    }

    private val labelRadius: Float =
        context.resources.getDimensionPixelSize(R.dimen.horizontal_section_tab_label_radius).toFloat()

    var selectedLabel: LabelVO? = null
        private set
    /**
     * Set only in onClick; setLabelData does not touch it, so after new data it keeps the last
     * tapped position, or 0.
     */
    var selectedPosition: Int = 0
        private set
    private var labelData: LabelDataVO? = null

    /**
     * With no styles the holder is left untouched, so a recycled view keeps whatever background
     * and text it showed before.
     */
    private fun bindLabel(holder: LabelViewHolder, text: String?, isSelected: Boolean) {
        val styleWrapperVO = labelData?.styles ?: return
        val styleVO = if (isSelected) styleWrapperVO.selected else styleWrapperVO.deselected
        // A missing style gives a zero-width border; colours are passed on as given, null
        // included, for WidgetUtil to resolve.
        val borderWidth: Float = styleVO?.borderThickness ?: 0f

        WidgetUtil.setBackground(
            holder.itemView,
            WidgetUtil.createUniformRoundRectDrawable(
                styleVO?.backgroundColor,
                labelRadius,
                borderWidth,
                styleVO?.borderColor
            )
        )

        holder.textView.text = text
        holder.textView.setTextColor(WidgetUtil.parseColorOrDefault(styleVO?.textColor, DEFAULT_TEXT_COLOR))
    }

    /**
     * Drawing follows labelVO.selected rather than selectedPosition, so the look always matches
     * the flags in the data.
     */
    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val labelList = labelData?.labelList ?: return
        if (CollectionUtil.hasIndex(labelList, position)) {
            val labelVO = labelList[position]
            bindLabel(holder, labelVO.title, labelVO.selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.home_view_horizontal_section_tab_label, parent, false)
        return LabelViewHolder(itemView, this)
    }

    fun setLabelData(labelData: LabelDataVO) {
        this.labelData = labelData
        // Picks the first label flagged selected; null if none is flagged or the list is null.
        selectedLabel = labelData.labelList?.firstOrNull { it.selected }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return labelData?.labelList?.size ?: 0
    }

    /**
     * Positions outside the list, including NO_POSITION, are ignored.
     */
    override fun onClick(position: Int) {
        val labelList = labelData?.labelList ?: return
        if (!CollectionUtil.hasIndex(labelList, position)) {
            return
        }

        val labelVO = labelList[position]
        // Tapping the already selected tab does nothing; otherwise the old flag is cleared before
        // the new one is set, so at most one label added through taps stays flagged.
        if (!labelVO.selected) {
            selectedLabel?.selected = false
            labelVO.selected = true
            selectedLabel = labelVO
            selectedPosition = position
            selectionListener.onSelectionChanged(position)
            // A full refresh is needed because both the old and the new label change appearance.
            notifyDataSetChanged()
        }
    }
}
