/*
 * Shows the labels of a LabelDataVO as selectable items in a RecyclerView and moves the selection
 * when an item is clicked. setLabelData stores the data, remembers the LabelVO flagged selected
 * and rebinds every item. onCreateViewHolder picks a chip layout when the rendering style is
 * "RDS_CHIPS". Each bind sets margins first, then background and text color from the selected or
 * deselected style. Clicks arrive through LabelViewHolder into onClick, which flips the selected
 * flags on the shared LabelVO objects, records the position, tells the LabelSelectionListener and
 * rebinds all items.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.labellist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.common.dto.product.LabelStyleVO
import com.telvilia.mobile.common.dto.product.LabelStylesVO
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.presentation.view.widget.productlabel.LabelSelectionListener
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.setStartEndMargins
import com.telvilia.mobile.rds.parts.util.setStartMargin

class LabelListAdapter(context: Context, private val selectionListener: LabelSelectionListener) : RecyclerView.Adapter<LabelViewHolder>(),
    LabelClickListener {

    /**
     * The radius is read once from the dimension resource and converted to Float for the
     * round-rect background.
     */
    private val labelBackRadius: Float =
        context.resources.getDimensionPixelSize(R.dimen.product_label_v2_label_back_radius).toFloat()
    /**
     * This is set only in onClick, so setLabelData leaves it unchanged even when another label
     * arrives flagged selected.
     */
    var selectedPosition: Int = 0
        private set

    private var labelData: LabelDataVO? = null
    /**
     * This must be the same object held in labelList, because onClick clears its selected flag in
     * place.
     */
    private var selectedLabel: LabelVO? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        // viewType is not used, so the layout follows the rendering style in effect when the
        // holder is created.
        val view = if (labelData?.styles?.renderingStyle == "RDS_CHIPS"){
            LayoutInflater.from(parent.context).inflate(R.layout.search_view_rds_selectable_label, parent, false)
        } else{
            LayoutInflater.from(parent.context).inflate(R.layout.search_view_selectable_label, parent, false)
        }
        return LabelViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        // With no data or a position outside the list, nothing is bound.
        val labels = labelData?.labelList ?: return
        if (!CollectionUtil.hasIndex(labels, position)) {
            return
        }
        val vo = labels[position]
        // The last index is passed so bindMargins can tell when it is binding the final item.
        bindMargins(holder, position, labels.size - 1, vo.selected)
        bindStyle(holder, vo.title, vo.selected)
    }

    private fun bindStyle(holder: LabelViewHolder, text: String?, selected: Boolean) {
        val styles: LabelStylesVO = labelData?.styles ?: return
        val style: LabelStyleVO? = if (selected) styles.selected else styles.deselected

        // With no style or no thickness, the border thickness is 0f.
        val borderThickness = style?.borderThickness ?: 0f

        WidgetUtil.applyBackground(
            holder.itemView, WidgetUtil.createUniformRoundRectDrawable(
                style?.backgroundColor, labelBackRadius,
                borderThickness, style?.borderColor
            )
        )
        holder.labelText.text = text

        // 0x111111 is passed as the default color.
        holder.labelText.setTextColor(
            WidgetUtil.parseColorOrDefault(style?.textColor, 0x111111)
        )

    }

    private fun bindMargins(holder: LabelViewHolder, position: Int, lastIndex: Int, selected: Boolean) {

        val rendering = labelData?.styles?.renderingStyle

        val isRdsChip = rendering == "RDS_CHIPS"

        val selectedStyleType: LabelStylesVO? = labelData?.styles

        // Margins come from the style that matches the item's state, so a selected item can have
        // different margins than a deselected one.
        val styleType = if (selected) selectedStyleType?.selected else selectedStyleType?.deselected

        // default
        var marginLeft = Dp.dpToPx(3, holder.itemView.context)
        var marginRight = Dp.dpToPx(3, holder.itemView.context)

        // Defaults are 3dp per side, or 4dp for chips. Server left and right values replace each
        // side on its own and are used as-is, not passed through dpToPx.
        if (isRdsChip) {
            // RDS_CHIP margin default
            marginLeft = Dp.dpToPx(4, holder.itemView.context)
            marginRight = Dp.dpToPx(4, holder.itemView.context)

            // server margin
            styleType?.margin?.let {
                marginLeft = it.left ?: marginLeft
                marginRight = it.right ?: marginRight
            }
        } else{
            // server margin
            styleType?.margin?.let {
                marginLeft = it.left ?: marginLeft
                marginRight = it.right ?: marginRight
            }
        }

        val itemView = holder.itemView

        // For chips, the first item has no start margin and the last has no end margin. With three
        // chips, position 0 gets start 0, and position 2 gets end 0. A single chip gets 0 on both
        // sides.
        if (position == 0 && isRdsChip) {
            itemView.layoutParams.setStartMargin(Dp.dpToPx(0, holder.itemView.context))
        } else {
            itemView.layoutParams.setStartMargin(marginLeft)
        }
        if (position == lastIndex && isRdsChip) {
            val endMargin = Dp.dpToPx(0, holder.itemView.context)
            itemView.layoutParams.setStartEndMargins(-1, endMargin)
        } else {
            itemView.layoutParams.setStartEndMargins(-1, marginRight)
        }
    }

    fun setLabelData(labelData: LabelDataVO) {
        this.labelData = labelData
        // If several labels are flagged selected, the last one wins. If none are, selectedLabel
        // keeps its earlier value.
        labelData.labelList?.forEach {
            if (it.selected) selectedLabel = it
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return labelData?.labelList?.size ?: 0
    }

    val selectedSelectionBit: Int
        get() = selectedLabel?.selectionBit ?: 1.shl(0)

    override fun onClick(position: Int) {
        val labels = labelData?.labelList ?: return
        if (!CollectionUtil.hasIndex(labels, position)) {
            return
        }
        val vo = labels[position]
        // Clicking the item that is already selected does nothing, so the listener fires only on a
        // real change.
        if (!vo.selected) {
            vo.selected = true

            // The old label's flag is cleared before the reference moves, so only the new label
            // stays flagged.
            selectedLabel?.selected = false

            selectedLabel = vo
            selectedPosition = position
            selectionListener.onSelectionChanged(position)
            // The whole set is rebound so both the old and the new item restyle.
            notifyDataSetChanged()
        }
    }
}
