/*
 * Binds one Selectable filter item to a Chip, setting its text, selected state, click handler,
 * colors and horizontal margins. A click goes through ClickHookDispatcher to the companion
 * onItemClick. That method reports the holder's current position and the toggled state to the
 * listener, which is the adapter. Items whose attribute is "EVENT" get a red palette and all
 * others a blue-gray and blue one. A selected chip also shows a close icon.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ItemPreviewFilterBinding
import com.telvilia.mobile.domain.livestream.dto.PreviewFilterItemDTO
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setStartEndMargins

internal class FilterItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(filterItemDTO: Selectable, onFilterSelectListener: OnFilterSelectListener) {
        // The binding is rebuilt from itemView on every bind rather than kept in a field.
        val vb: ItemPreviewFilterBinding = ItemPreviewFilterBinding.bind(itemView)
        vb.previewFilter.text = (filterItemDTO.value as PreviewFilterItemDTO).desc
        vb.previewFilter.isSelected = filterItemDTO.isSelected
        // The listener is replaced on each bind, so the lambda always captures the Selectable
        // currently bound to this holder.
        ClickHookDispatcher.setOnClickListener(vb.previewFilter) {
            onItemClick(onFilterSelectListener, this, filterItemDTO, it)
        }
        applyChipStyle(vb.previewFilter, filterItemDTO.value)
        updateItemSpacing()
    }

    private fun applyChipStyle(chip: Chip, dto: PreviewFilterItemDTO) {
        // Reads chip.isSelected, which bind sets before calling this, so that assignment must stay
        // first.
        chip.setEndIcon(if (chip.isSelected) chip.context.getDrawableSafely(R.drawable.rds_ic_close_outline_white) else null)
        // Any other attribute value, including null, gets the default palette.
        if (dto.attribute != "EVENT") {
            chip.setTextColorForAllStates(
                chip.context.getColorSafely(R.color.rds_bluegray_900),
                chip.context.getColorSafely(R.color.rds_white),
            )
            chip.setBackgroundColorForAllStates(
                chip.context.getColorSafely(R.color.rds_white),
                chip.context.getColorSafely(R.color.rds_blue_600),
                chip.context.getColorSafely(R.color.rds_bluegray_300),
                chip.context.getColorSafely(R.color.rds_blue_600)
            )
        } else {
            chip.setTextColorForAllStates(
                chip.context.getColorSafely(R.color.rds_red_600),
                chip.context.getColorSafely(R.color.rds_white),
            )
            chip.setBackgroundColorForAllStates(
                chip.context.getColorSafely(R.color.rds_red_50),
                chip.context.getColorSafely(R.color.rds_red_600),
                chip.context.getColorSafely(R.color.rds_red_50),
                chip.context.getColorSafely(R.color.rds_red_600)
            )
        }
    }

    private fun updateItemSpacing() {
        // The branches are checked in order. With five items, position 0 gets margins (16, 0),
        // positions 1 to 3 get (8, 0) and position 4 gets (8, 16). A single item matches the first
        // branch and so gets no end margin. Each value is converted with numberToPx using the
        // item's context.
        when (absoluteAdapterPosition) {
            0 -> {
                itemView.layoutParams.setStartEndMargins(
                    16.numberToPx(itemView.context),
                    0,
                )
            }

            in 1..<(bindingAdapter?.itemCount ?: 0) - 1 -> {
                itemView.layoutParams.setStartEndMargins(
                    8.numberToPx(itemView.context),
                    0,
                )
            }

            (bindingAdapter?.itemCount ?: 0) - 1 -> {
                itemView.layoutParams.setStartEndMargins(
                    8.numberToPx(itemView.context),
                    16.numberToPx(itemView.context),
                )
            }
        }
    }

    companion object {
        private fun onItemClick(listener: OnFilterSelectListener, holder: FilterItemViewHolder, selectable: Selectable, view: View) {
            // The position is read at click time rather than at bind time. The new state is the
            // inverse of the item's current selection.
            listener.onFilterSelected(holder.absoluteAdapterPosition, !selectable.isSelected)
        }
    }

}
