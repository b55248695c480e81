/*
 * Adapter for the tab strip that keeps a single selection over a LabelDataVO's label list. The
 * selection is held both in the labels' selected flags, which drive binding, and in selectedLabel
 * and selectedPosition. selectTab keeps these in step, redraws every row and notifies the
 * TabSelectionListener. Each row styles itself from the selected or deselected LabelStyleVO.
 */
package com.telvilia.mobile.application.viewtype.item.tab

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.application.R
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.common.dto.product.LabelStyleVO
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.dpToPx

class TabListAdapter(context: Context, private val selectionListener: TabSelectionListener) :
    RecyclerView.Adapter<LabelViewHolder>(), TabClickListener {
    private var labelData: LabelDataVO? = null
    private var selectedLabel: LabelVO? = null
    private val itemSpacing: Int = dpToPx(18, context)

    var selectedPosition: Int = -1
        private set

    /**
     * Picks the selected or deselected style; when labelData or its styles are null, nothing is
     * bound, not even the title.
     */
    private fun bindLabel(holder: LabelViewHolder, text: String?, isSelected: Boolean) {
        labelData?.run {
            styles?.run {
                val targetStyle: LabelStyleVO? = if (isSelected) selected else deselected

                val backgroundDrawable = WidgetUtil.createBorderDrawable(targetStyle?.backgroundColor, itemSpacing,
                    targetStyle?.borderThickness ?: 0f, targetStyle?.borderColor)
                WidgetUtil.setBackground(holder.itemView, backgroundDrawable)

                holder.titleView.text = text
                holder.titleView.setTextColor(WidgetUtil.parseColor(targetStyle?.textColor, 0x111111))
            }
        }
    }

    /**
     * Does nothing for a null list, an invalid position or the position already selected, so
     * tapping the current tab again sends no callback.
     */
    private fun selectTab(position: Int, isUserClick: Boolean) {
        val list = labelData?.labelList ?: return
        if (CollectionUtil.isValidIndex(list, position) && selectedPosition != position) {
            val target = list[position]
            selectedLabel?.selected = false
            target.selected = true
            selectedLabel = target
            selectedPosition = position
            // Every row is redrawn because both the old and the new row change.
            notifyDataSetChanged()
            selectionListener.onTabSelected2(position, isUserClick)
        }
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val list = labelData?.labelList ?: return
        if (CollectionUtil.isValidIndex(list, position)) {
            val vo = list[position]
            bindLabel(holder, vo.title, vo.selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.common_view_item_tab_text_layout, parent, false)
        return LabelViewHolder(view, this)
    }

    override fun getItemCount(): Int {
        return labelData?.labelList?.size ?: 0
    }

    /**
     * Clears the previous selection, then selects the first label flagged as selected. If no label
     * is flagged, indexOfFirst gives -1, which equals the reset selectedPosition, so selectTab
     * changes nothing and no tab is selected; if labelList is null, selectTab returns early.
     */
    fun setLabelData(labelData: LabelDataVO) {
        this.selectedLabel = null
        this.selectedPosition = -1
        this.labelData = labelData
        val selectedTabIndex = labelData.labelList?.indexOfFirst { it.selected } ?: 0
        selectTab(selectedTabIndex, false)
    }

    override fun onTabClick(position: Int) {
        selectTab(position, true)
    }
}
