/*
 * Drives a list of tab labels from a LabelDataVO and tracks which one is selected. Selection lives
 * in the selected flags of the LabelVO objects themselves. setLabelData picks the first flagged
 * label, onClick moves the flag and notifies the TabSelectionListener, and onBindViewHolder styles
 * every row from those flags.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.foundation.util.CollectionUtil

class TabListAdapter(context: Context, private val tabSelectionListener: TabSelectionListener) : RecyclerView.Adapter<LabelViewHolder>(), TabClickListener {
    /**
     * Corner radius for every label background, read once from a dimension resource.
     */
    private val radius = context.resources.getDimensionPixelSize(R.dimen.chameleon_section_tab_label_radius).toFloat()
    private var labelData: LabelDataVO? = null
    /**
     * Starts at 0 and changes only in onClick.
     */
    var selectedPosition = 0
        private set
    var selectedLabel: LabelVO? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chameleon_section_tab_label, parent, false)
        return LabelViewHolder(view, this)
    }

    fun setLabelData(labelData: LabelDataVO) {
        this.labelData = labelData
        // Null when no label is flagged, so the first click then has no previous label to clear.
        selectedLabel = labelData.labelList?.firstOrNull { it.selected }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return labelData?.labelList?.size ?: 0
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val tabData = labelData?.labelList ?: return
        // Out-of-range positions are skipped rather than throwing.
        if (!CollectionUtil.hasIndex(tabData, position)) return
        val tab = tabData[position]
        val isSelected = tab.selected
        applyStyle(holder, tab.title, isSelected)
    }

    private fun applyStyle(holder: LabelViewHolder, title: String?, selected: Boolean) {
        // Without styles nothing is applied, not even the title.
        val labelStyles = labelData?.styles ?: return
        val labelStyle = if (selected) labelStyles.selected else labelStyles.deselected
        WidgetUtil.applyBackground(
            holder.itemView,
            WidgetUtil.createUniformRoundRectDrawable(
                labelStyle?.backgroundColor,
                radius,
                labelStyle?.borderThickness ?: 0f,
                labelStyle?.borderColor,
            ),
        )
        holder.tabText.text = title
        // The style's text colour goes through parseColorOrDefault with a fixed fallback.
        holder.tabText.setTextColor(
            WidgetUtil.parseColorOrDefault(labelStyle?.textColor, 0x111111),
        )
    }

    override fun onClick(position: Int) {
        val tabData = labelData?.labelList ?: return
        if (!CollectionUtil.hasIndex(tabData, position)) return
        val tab = tabData[position]
        // Clicking the tab that is already selected does nothing. Example: with tab 0 selected,
        // onClick(2) clears tab 0, flags tab 2, sets selectedPosition to 2, reports 2 to the
        // listener, then rebinds all rows.
        if (!tab.selected) {
            selectedLabel?.selected = false
            tab.selected = true
            selectedLabel = tab
            selectedPosition = position
            tabSelectionListener.onSelectionChanged(position)
            notifyDataSetChanged()
        }
    }
}
