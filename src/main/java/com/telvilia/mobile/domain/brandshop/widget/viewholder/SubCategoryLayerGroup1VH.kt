/*
 * Binds a LinkGroupVO to a chip. Selected categories get the fill blue style, and the first
 * selected chip bound is stored in widgetData.selectedChip. Tapping an unselected chip marks it
 * selected, restyles it and passes the chip, data and links to categoryUpdateListener. Every tap
 * sends a click event with the category's logging.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.LinkGroupVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.rds.parts.Chip

internal class SubCategoryLayerGroup1VH(
    private val chip: Chip,
    private val viewEventSender: ViewEventSender?,
    private val categoryUpdateListener: (Chip, LinkGroupVO, List<LinkVO>?) -> Unit,
    private val widgetData: SubCategoryLayerGroupVHData
) : RecyclerView.ViewHolder(chip) {
    fun bind(data: LinkGroupVO) {
        chip.text = data.title
        if (data.selected) {
            // Set only when empty, so a selected chip bound later does not replace the one already
            // recorded.
            if (null == widgetData.selectedChip)
                widgetData.selectedChip = chip
            applyFillBlueStyle(chip)
        } else if (!data.selected) {
            resetChipStyle(chip)
        }
        chip.setOnClickListener { v -> onCategoryClick(data, v) }
    }

    /**
     * Nothing here unselects another chip, and tapping an already selected chip only logs the
     * click.
     */
    private fun onCategoryClick(data: LinkGroupVO, view: View) {
        if (!data.selected) {
            applyFillBlueStyle(chip)
            data.selected = true
            categoryUpdateListener.invoke(chip, data, data.links)
        }
        ViewEventLogHelper.sendClickEvent(viewEventSender, chip, data.logging)
    }
}
