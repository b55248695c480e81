/*
 * Renders a label list as selectable chips and keeps a single selection. setLabel stores the data
 * and picks the selected label. Each bind sets the margins, a rounded background, the text and the
 * text colour from the selected or deselected style. A click marks the tapped label selected and
 * clears the previous one on the shared LabelVO objects. It then notifies the listener and redraws
 * every row.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.updateHorizontalMargins
import com.telvilia.mobile.rds.parts.util.updateLeftMargin

class LabelListAdapter(context: Context, private val selectionListener: LabelSelectionListener) : RecyclerView.Adapter<LabelViewHolder>(), LabelClickListener {

    private var labelData: LabelDataVO? = null
    private var selectedLabel: LabelVO? = null

    private val backRadius = context.resources.getDimensionPixelSize(R.dimen.product_label_v2_label_back_radius).toFloat();
    /**
     * Falls back to 1 while no label is selected.
     */
    val selectionBit: Int
        get() = selectedLabel?.selectionBit ?: 1

    /**
     * Only onLabelClick changes this, so it stays 0 after setLabel until the first click.
     */
    var selectedPosition: Int = 0
        private set

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): LabelViewHolder {
        // The "RDS_CHIPS" rendering style picks the alternate layout; the view type argument is
        // not consulted.
        val view = if ("RDS_CHIPS" == labelData?.styles?.renderingStyle)
            LayoutInflater.from(parent.context).inflate(R.layout.search_view_rds_selectable_label, parent, false)
        else
            LayoutInflater.from(parent.context).inflate(R.layout.search_view_selectable_label, parent, false)
        return LabelViewHolder(this, view)
    }

    fun setLabel(label: LabelDataVO) {
        labelData = label
        labelData?.labelList?.let {
            // If several items are flagged, the last one wins; if none is, selectedLabel keeps its
            // earlier value.
            for (item in it) {
                if (item.selected) {
                    selectedLabel = item
                }
            }
        }
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val labelList = labelData?.labelList ?: return
        if (!CollectionUtil.isValidPosition(labelList, position)) return
        val label = labelList[position]
        applyMargins(holder, position, labelList.size - 1, label.selected)
        applyStyle(holder, label.title, label.selected)
    }

    private fun applyMargins(holder: LabelViewHolder, position: Int, maxSize:Int, isSelected: Boolean) {
        var isHigher = "RDS_CHIPS" == labelData?.styles?.renderingStyle
        val selectedLabelStyle = if (isSelected) labelData?.styles?.selected else labelData?.styles?.deselected;
        // Style margins take precedence; without them, chips default to 4 dp under "RDS_CHIPS" and
        // 3 dp otherwise.
        val defaultMargin = Dp.toPx(if (isHigher) 4 else 3, holder.itemView.context)
        val labelLeftMargin = selectedLabelStyle?.margin?.left ?: defaultMargin
        val labelRightMargin = selectedLabelStyle?.margin?.right ?: defaultMargin
        // 첫번째 셀은 컨테이너 왼쪽과 붙어야 하고 마지막 셀은 컨테이너 오른쪽과 붙어야 한다.
        // 첫번째, 마지막 셀 중간에 있는 셀들만 indexing 된 margin 값으로 적용한다.
        if (position == 0 && isHigher) {
            holder.itemView.layoutParams.updateLeftMargin(Dp.toPx(0, holder.itemView.context))
        } else {
            holder.itemView.layoutParams.updateLeftMargin(labelLeftMargin)
        }
        // maxSize is the last index: with 3 labels under "RDS_CHIPS", position 2 gets a zero right
        // margin while position 1 uses labelRightMargin.
        if (position == maxSize && isHigher) {
            holder.itemView.layoutParams.updateHorizontalMargins(-1, Dp.toPx(0, holder.itemView.context))
        } else {
            holder.itemView.layoutParams.updateHorizontalMargins(-1, labelRightMargin)
        }
    }

    private fun applyStyle(holder: LabelViewHolder, title: String?, isSelected: Boolean) {
        // Without styles nothing is set, not even the title, so a reused view keeps what its last
        // bind left.
        val styles = labelData?.styles ?: return
        val selectedLabelStyle = if (isSelected) styles.selected else styles.deselected;
        val borderThickness = selectedLabelStyle?.borderThickness ?: 0F

        WidgetUtil.setBackground(
            holder.itemView,
            WidgetUtil.createRoundedBackground(selectedLabelStyle?.backgroundColor, backRadius, borderThickness, selectedLabelStyle?.borderColor)
        )

        holder.labelText.text = title
        // 0x111111 is the fallback handed to parseColor when the style gives no text colour.
        holder.labelText.setTextColor(WidgetUtil.parseColor(selectedLabelStyle?.textColor, 0x111111))
    }

    override fun getItemCount(): Int {
        return labelData?.labelList?.size ?: 0
    }

    override fun onLabelClick(position: Int) {
        val labelList = labelData?.labelList ?: return
        if (!CollectionUtil.isValidPosition(labelList, position)) return
        val label = labelList[position]
        // Tapping the label that is already selected does nothing. Otherwise the flags are swapped
        // on the list's own LabelVO objects, the listener runs, and all rows are rebound so both
        // the old and the new chip restyle.
        if (!label.selected) {
            label.selected = true
            selectedLabel?.selected = false
            selectedLabel = label
            selectedPosition = position
            selectionListener.onLabelSelected(position)
            notifyDataSetChanged()
        }
    }

}
