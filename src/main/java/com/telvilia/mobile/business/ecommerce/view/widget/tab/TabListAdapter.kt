package com.telvilia.mobile.business.ecommerce.view.widget.tab

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels

/**
 * Keeps one selected label at a time, tracked both by index and by setting the label's own
 * selected flag, and styles every item from the shared selected or deselected style in
 * LabelDataVO. Selection enters through setLabelData as an untouched initial choice and through
 * onClick as a touched one. select skips indices that are out of range or already selected, moves
 * the flag, rebinds all items and notifies the TabSelectionListener.
 */
class TabListAdapter(context: Context, private val selectionListener: TabSelectionListener) : RecyclerView.Adapter<LabelViewHolder>(), TabClickListener {

    private val borderRadius: Int
    private var labelData: LabelDataVO? = null

    private var selectedLabel: LabelVO? = null

    /**
     * Stays NO_SELECTION when there is no list or no label is flagged as selected.
     */
    var selectedIndex = NO_SELECTION
        private set

    init {
        borderRadius = dpToPixels(18, context)
    }

    private fun bindStyle(holder: LabelViewHolder, title: String?, isSelected: Boolean) {
        // With no styles in labelData the item is left unbound, title included.
        labelData?.styles?.let { labelStyles ->
            val style = if (isSelected) labelStyles.selected else labelStyles.deselected
            WidgetUtil.applyBackground(holder.itemView,
                    WidgetUtil.createUniformRoundRectDrawable(style?.backgroundColor, borderRadius, style?.borderThickness ?: 0f, style?.borderColor))

            holder.titleView.text = title
            // A missing textColor is passed on with 0x111111 as WidgetUtil's fallback.
            holder.titleView.setTextColor(WidgetUtil.parseColorOrDefault(style?.textColor, 0x111111))
        }
    }

    override fun onClick(index: Int) {
        select(index, true)
    }

    private fun select(index: Int, touched: Boolean) {
        labelData?.labelList?.let { labelList ->
            if (CollectionUtil.hasIndex(labelList, index) && selectedIndex != index) {
                labelList[index].let { tab ->
                    selectedLabel?.selected = false
                    tab.selected = true
                    selectedLabel = tab
                    selectedIndex = index
                    // A full rebind is used because both the old and the new item change look.
                    notifyDataSetChanged()
                    selectionListener.onSelectionChanged(index, touched)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        labelData?.labelList?.let { labelList ->
            if (!CollectionUtil.hasIndex(labelList, position)) {
                return
            }
            val item = labelList[position]
            bindStyle(holder, item.title, item.selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        return LayoutInflater.from(parent.context).inflate(R.layout.common_view_item_tab_text_layout, parent, false).let {
            LabelViewHolder(it, this)
        }
    }

    fun setLabelData(labelData: LabelDataVO) {
        // Reset first, or a new list selecting the same index as the old one would be skipped by
        // select's equality check.
        selectedLabel = null
        selectedIndex = NO_SELECTION
        this.labelData = labelData
        // A null list keeps index 0, which select ignores because there is no list; flags [false,
        // true, true] pick index 1, the first flagged; no flags leaves -1 and no selection.
        var initialIndex = 0
        val labelList = labelData.labelList
        if (labelList != null) {
            initialIndex = NO_SELECTION
            for ((index, label) in labelList.withIndex()) {
                if (label.selected) {
                    initialIndex = index
                    break
                }
            }
        }
        select(initialIndex, false)
    }

    override fun getItemCount(): Int {
        return labelData?.labelList?.size ?: 0
    }

    companion object {

        private const val NO_SELECTION = -1
    }
}
