/*
 * Renders a product-detail price block: an original-price row plus a sale price that switches
 * between a folded and an expanded flexbox layout. setData binds all three layouts from the entity
 * and gives the folded and expanded layouts the same tap handler under the key
 * "RLUX_SALE_PRICE_VIEW". A tap flips isExpanded on the entity itself, sends click logs carrying
 * the new state and then reapplies visibility. bindScopedModuleStore must run before setData for
 * the store's service extension provider to be used; otherwise every bind uses
 * RdsExtensionServiceProvider.default.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.price

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewRluxFoldablePriceBinding
import com.telvilia.mobile.domain.sdp.dto.RLuxFoldablePriceDTO
import com.telvilia.mobile.domain.sdp.dto.RLuxFoldablePriceEntity
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyStyleMargins
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDynamicFlexBox
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

@CommonViewTypeInList(type = "PRODUCT_DETAIL_RLUX_FOLDABLE_PRICE_INFO")
class RLuxFoldablePriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    IViewHolder<RLuxFoldablePriceEntity>,
    ContextEventHelper,
    ProductDetailScopedModuleStoreBinder {

    /**
     * Set only by bindScopedModuleStore; while null, each bindDynamicFlexBox call in setData falls
     * back to the default provider.
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    /**
     * Inflating with this as the parent attaches the layout's views directly to this LinearLayout,
     * so no addView is needed.
     */
    private val binding = ProductDetailViewRluxFoldablePriceBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Only the entity's style margins are applied; a null dto, entity or style leaves the current
     * margins untouched.
     */
    override fun adjustStyle(dto: RLuxFoldablePriceEntity?) {
        dto?.entity?.style?.apply {
            applyStyleMargins(this@RLuxFoldablePriceView, this)
        }
    }

    /**
     * A null isExpanded counts as folded. A layout shows only when its price is non-null, so the
     * other layout is always hidden even if the shown one has no content.
     */
    private fun updatePriceVisibility(isExpanded: Boolean?, dto: RLuxFoldablePriceDTO) {
        if (isExpanded == true) {
            binding.foldedFlexboxLayout.isVisible = false
            binding.expandedFlexboxLayout.isVisible = dto.expandedPrice != null
        } else {
            binding.foldedFlexboxLayout.isVisible = dto.foldedPrice != null
            binding.expandedFlexboxLayout.isVisible = false
        }
    }

    /**
     * Writes the entity's current isExpanded into every click schema's mandatory map before
     * sending. Because the toggle flips the state first, the log records the state after the tap,
     * e.g. true when expanding.
     */
    private fun sendFoldLogging(dto: RLuxFoldablePriceDTO) {
        val foldLogging = dto.foldLogging
        foldLogging?.loggingBypass?.clickSchemas?.forEach { model ->
            model.mandatory["isExpanded"] = dto.isExpanded
        }
        foldLogging?.let {
            ComponentLogFacade.sendClickLogs(it)
        }
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    /**
     * A null dto or entity returns before any binding, so the views keep whatever was bound
     * earlier.
     */
    override fun setData(dto: RLuxFoldablePriceEntity?) {
        val entity = dto?.entity ?: return

        binding.priceFlexboxLayout.bindDynamicFlexBox(
            vo = entity.originalPrice,
            serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                ?: RdsExtensionServiceProvider.default,
            viewKey = "PRODUCT_DETAIL_RLUX_ORIGINAL_PRICE_INFO"
        )

        // Toggles between the folded and expanded price on tapping the sale price
        val foldToggleAction = com.telvilia.mobile.rds.extension.OnClickListener { _, _ ->
            entity.isExpanded = !(entity.isExpanded ?: false)
            // The order matters: the flag is flipped before logging and before visibility is
            // recomputed, and both read the updated value.
            sendFoldLogging(entity)
            updatePriceVisibility(entity.isExpanded, entity)
            true
        }

        binding.foldedFlexboxLayout.bindDynamicFlexBox(
            vo = entity.foldedPrice,
            onClickListener = mapOf("RLUX_SALE_PRICE_VIEW" to foldToggleAction),
            serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                ?: RdsExtensionServiceProvider.default,
            viewKey = "PRODUCT_DETAIL_RLUX_FOLDED_PRICE_INFO"
        )

        binding.expandedFlexboxLayout.bindDynamicFlexBox(
            vo = entity.expandedPrice,
            onClickListener = mapOf("RLUX_SALE_PRICE_VIEW" to foldToggleAction),
            serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                ?: RdsExtensionServiceProvider.default,
            viewKey = "PRODUCT_DETAIL_RLUX_EXPANDED_PRICE_INFO"
        )

        // Forces the folded state when there is no expanded price. For example, isExpanded=true
        // with a null expandedPrice would otherwise hide both sale-price layouts.
        if (entity.expandedPrice == null) {
            entity.isExpanded = false
        }
        // Runs after all three binds, so the first display matches the entity's normalized state.
        updatePriceVisibility(entity.isExpanded, entity)
    }

    companion object
}
