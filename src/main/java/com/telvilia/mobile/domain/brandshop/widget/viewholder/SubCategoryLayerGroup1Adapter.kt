/*
 * Feeds a horizontal row of category chips, one per LinkGroupVO. Each holder is built around a
 * FILL_BLUE_MEDIUM chip and gets the adapter's sender, update listener and shared widgetData. The
 * setters replace fields without notifying the RecyclerView, so nothing rebinds until a refresh is
 * triggered elsewhere.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.LinkGroupVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.rds.parts.Chip

internal class SubCategoryLayerGroup1Adapter(
    private var categories: List<LinkGroupVO>,
    private var viewEventSender: ViewEventSender?,
    private val categoryUpdateListener: (Chip, LinkGroupVO, List<LinkVO>?) -> Unit,
    private val widgetData: SubCategoryLayerGroupVHData
) : RecyclerView.Adapter<SubCategoryLayerGroup1VH>() {

    override fun onBindViewHolder(holder: SubCategoryLayerGroup1VH, position: Int) {
        holder.bind(this.categories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryLayerGroup1VH {
        val chip =  Chip.createChip(parent.context, Chip.Style.FILL_BLUE_MEDIUM)
        // The sender is captured when the holder is created, so a later setViewEventSender reaches
        // only holders created after it.
        return SubCategoryLayerGroup1VH(chip, viewEventSender, categoryUpdateListener, widgetData)
    }

    fun setCategories(categories: List<LinkGroupVO>) {
        this.categories = categories
    }

    fun setViewEventSender(viewEventSender: ViewEventSender?) {
        this.viewEventSender = viewEventSender
    }

    override fun getItemCount() = this.categories.size
}
