/*
 * Shows one comparison slot either as an empty dashed placeholder or as a product thumbnail with a
 * delete button. bind stores the current model in product. The click handlers are set up once in
 * init and read product at click time, so a recycled holder acts on whichever model it last bound.
 * Tapping the image forwards to the delete button, so both taps end in onRemoveSlot with the
 * product's vendorItemId. On an empty slot product is null and nothing is sent.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.nudge.comparison

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentStyleVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.search.databinding.ItemSrpCompareNudgeSlotBinding
import com.telvilia.mobile.domain.search.presentation.model.ComparisonProductUiModel
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.applyComponentStyle
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class CompareNudgeSlotViewHolder(
    private val binding: ItemSrpCompareNudgeSlotBinding,
    private val listener: ComparisonNudgeListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Written by bind and read by the click handlers; it is null while the slot is empty.
     */
    private var product: ComparisonProductUiModel? = null

    init {
        ClickHookDispatcher.setOnClickListener(binding.deleteButton) {
            product?.let { listener?.onRemoveSlot(it.vendorItemId) }
        }
        ClickHookDispatcher.setOnClickListener(binding.slotImage) {
            binding.deleteButton.performClick()
        }
    }

    fun bind(model: ComparisonProductUiModel?) {
        product = model
        if (model == null) {
            showEmptySlot()
        } else {
            showProduct(model)
        }
    }

    private fun showEmptySlot() {
        // Clearing the drawable matters because this holder may be recycled from a product slot
        // and would otherwise keep the old image.
        binding.slotImage.setImageDrawable(null)
        binding.slotDashedBorderOverlay.visible()
        binding.deleteButton.gone()
    }

    private fun showProduct(model: ComparisonProductUiModel) {
        // Converts the dp size to pixels for the device's density so the image is requested at its
        // on-screen size. For example, 50dp becomes 100px at density 2.
        val size = Dp.toPixels(ITEM_SIZE_DP, binding.root.context)
        binding.slotImage.applyComponentStyle(slotStyle)
        ImageLoader.requesterFromContext(binding.root.context)
            .load(model.imageUrl)
            .size(size, size)
            .into(binding.slotImage)
        binding.slotDashedBorderOverlay.gone()
        binding.deleteButton.visible()
    }

    companion object {
        /**
         * Edge length in dp of the requested image, used for both width and height.
         */
        private const val ITEM_SIZE_DP = 50

        // Rounded, bordered frame applied to the slot image.
        private val slotStyle = ComponentStyleVO(
            background = BackgroundVO(6f, "#DFE3E8", 1f),
        )
    }
}
