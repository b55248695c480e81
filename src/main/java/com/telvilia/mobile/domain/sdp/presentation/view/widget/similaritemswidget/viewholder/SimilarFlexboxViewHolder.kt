/*
 * Renders dynamic-layout data into a flexbox item. After that layout has been measured, it pins
 * the measured height as the flexbox's minimum, so the item cannot shrink below it when bound
 * again.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similaritemswidget.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarItem
import com.telvilia.mobile.rds.extension.dynamiclayout.renderDynamicLayout
import com.google.android.flexbox.FlexboxLayout

internal class SimilarFlexboxViewHolder(private val flexbox: FlexboxLayout) : RecyclerView.ViewHolder(flexbox) {

    private fun fixMinimumHeight(holder: SimilarFlexboxViewHolder) {
        // Keep the laid-out height as the minimum height
        holder.flexbox.minimumHeight = holder.flexbox.measuredHeight
    }

    fun bind(vo: SimilarItem.FlexboxSimilarItemVO?) {
        flexbox.renderDynamicLayout(
            vo?.data
        )
        flexbox.post {
            fixMinimumHeight(this)
        }
    }
}
