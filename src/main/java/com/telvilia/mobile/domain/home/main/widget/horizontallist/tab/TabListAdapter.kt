/*
 * Draws each label of a LabelDataVO as a rounded tab, coloured by the selected or deselected
 * style, and moves the selection when a tab is tapped. The selection lives in each label's
 * selected flag. selectedLabel and selectedPosition track the last selection so the previous tab
 * can be cleared without a search. On a new tap the adapter updates those flags, notifies the
 * TabSelectionListener and redraws every row.
 */
package com.telvilia.mobile.domain.home.main.widget.horizontallist.tab

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.main.widget.horizontallist.TabSelectionListener
import com.telvilia.mobile.foundation.util.CollectionUtil

class TabListAdapter(context: Context, tabSelectionListener: TabSelectionListener) : RecyclerView.Adapter<LabelViewHolder>(),
        TabClickListener {
    private val labelRadius = context.resources.getDimensionPixelSize(R.dimen.horizontal_section_tab_label_radius).toFloat()
    private val selectionListener = tabSelectionListener

    private var labelData: LabelDataVO? = null
    private var selectedLabel: LabelVO? = null
    /**
     * Starts at 0 and is changed only by onTabClick; setLabelData does not touch it.
     */
    var selectedPosition = 0
        private set

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): LabelViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.home_view_horizontal_section_tab_label, parent, false)
        return LabelViewHolder(view, this)
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        // With no label list nothing is bound, and getItemCount reports 0 anyway.
        labelData?.labelList?.run {
            if (CollectionUtil.isValidIndex(this, position)) {
                val label = this[position]
                bindLabelStyle(holder, label.title, label.selected)
            }
        }

    }

    override fun getItemCount() = labelData?.labelList?.size ?: 0

    private fun bindLabelStyle(holder: LabelViewHolder, text: String, selected: Boolean) {
        val labelDataVO = labelData ?: return
        val styles = labelDataVO.styles ?: return
        // tabStyle is null when the style for that state is absent. The background then gets null
        // colours and a 0f stroke.
        val tabStyle = if (selected) styles.selected else styles.deselected
        val strokeWidth = tabStyle?.borderThickness ?: 0f

        WidgetUtil.setBackground(holder.itemView, WidgetUtil.createRoundedBackground(tabStyle?.backgroundColor,
                labelRadius, strokeWidth, tabStyle?.borderColor))

        holder.apply {
            textView.text = text
            textView.setTextColor(WidgetUtil.parseColor(tabStyle?.textColor, 0x111111))
        }
    }

    fun setLabelData(labelData: LabelDataVO) {
        this.labelData = labelData
        // Takes the first label whose selected flag is set, or null if none, so the next tap
        // clears only that label's flag.
        selectedLabel = labelData.labelList?.find { label ->
            label.selected
        }
        notifyDataSetChanged()
    }

    override fun onTabClick(position: Int) {
        labelData?.labelList?.run {
            if (CollectionUtil.isValidIndex(this, position)) {
                val item = this[position]
                // Tapping the current tab does nothing. Example: with labels A (selected), B and
                // C, tapping position 2 clears A, marks C, stores position 2, reports 2 to the
                // listener and then redraws.
                if (!item.selected) {
                    selectedLabel?.selected = false
                    item.selected = true
                    selectedLabel = item
                    selectedPosition = position
                    selectionListener.onTabSelected(position)
                    notifyDataSetChanged()
                }
            }
        }

    }

    val lastSelectedLabel: LabelVO?
        get() = selectedLabel
}
