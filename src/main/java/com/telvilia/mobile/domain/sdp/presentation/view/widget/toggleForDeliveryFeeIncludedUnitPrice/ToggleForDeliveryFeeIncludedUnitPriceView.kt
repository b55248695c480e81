/*
 * Renders a product-detail list row with an optional top divider, a rich-text title, a rich-text
 * list label and an on/off toggle. setData unwraps the entity's inner DTO, sends its exposure log,
 * then binds the divider, title, list text and toggle in that order. Binding the toggle writes its
 * state to the default shared preferences under "unitPriceWithDeliveryFee". When an action map is
 * present, each later status change routes that map's on or off action through EventRouter.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.toggleForDeliveryFeeIncludedUnitPrice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewToggleDeliveryFeeBinding
import com.telvilia.mobile.domain.sdp.dto.ToggleForDeliveryFeeIncludedUnitPriceDTO
import com.telvilia.mobile.domain.sdp.dto.ToggleForDeliveryFeeIncludedUnitPriceEntity
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.Divider

@CommonViewTypeInList(type = "PRODUCT_TOGGLE_FOR_UNIT_PRICE")
class ToggleForDeliveryFeeIncludedUnitPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<ToggleForDeliveryFeeIncludedUnitPriceEntity> {

    /**
     * Inflating with this view as parent attaches the row's children to the layout as soon as it
     * is constructed.
     */
    private val binding: ProductDetailViewToggleDeliveryFeeBinding = ProductDetailViewToggleDeliveryFeeBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Rows take the full width and size their height to content; these params are set at
        // construction.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * No style work is done here; setData does all the binding.
     */
    override fun adjustStyle(entity: ToggleForDeliveryFeeIncludedUnitPriceEntity) = Unit

    /**
     * A null entity, or one with a null inner entity, changes nothing, so a reused view keeps
     * showing the previous item's content.
     */
    override fun setData(entity: ToggleForDeliveryFeeIncludedUnitPriceEntity?) {
        entity?.entity?.let { data ->
            ComponentLogFacade.sendExposureLogs(data.logging)
            updateDivider(data)
            bindTitle(data)
            bindListText(data)
            bindToggle(data)
        }
    }

    private fun updateDivider(entity: ToggleForDeliveryFeeIncludedUnitPriceDTO) {
        // The divider shows whenever it exists and its top is not NONE, including a null top.
        // Example: SMALL gives the small style plus a 1dp weight, while MEDIUM or null gives the
        // medium style.
        if (entity.divider != null && entity.divider?.top != DividerType.NONE) {
            binding.divider.visibility = VISIBLE
            binding.divider.applyStyle(style = if (entity.divider?.top == DividerType.SMALL) Divider.Style.HORIZONTAL_SMALL else Divider.Style.HORIZONTAL_MEDIUM)
            // Only the SMALL case sets the weight; other styles leave the weight as it was.
            if (entity.divider?.top == DividerType.SMALL) {
                binding.divider.dividerWeight = dpToPixels(1, context)
            }
        } else {
            binding.divider.visibility = GONE
        }
    }

    private fun bindTitle(entity: ToggleForDeliveryFeeIncludedUnitPriceDTO) {
        binding.titleText.renderRichText(entity.titleExpression)
    }

    private fun bindToggle(entity: ToggleForDeliveryFeeIncludedUnitPriceDTO) {
        // The toggle state comes from the server status on every bind and overwrites any stored
        // preference value.
        val isOn = isStatusOn(entity.status)
        saveToggleState(isOn)
        binding.toggle.isSelected = isOn

        entity.actionMap?.let { actionMap ->
            ClickHookDispatcher.setOnClickListener(binding.toggleLayout, View.OnClickListener {
                this.binding.toggle.toggle()
            })
            // A true status routes the on action and false routes the off action; if that
            // direction's action is null, nothing is routed.
            binding.toggle.onToggleStatusChanged = {
                when (it) {
                    true  -> actionMap.on?.let { onAction -> EventRouter.route(this@ToggleForDeliveryFeeIncludedUnitPriceView.context, onAction) }
                    false -> actionMap.off?.let { offAction -> EventRouter.route(this@ToggleForDeliveryFeeIncludedUnitPriceView.context, offAction) }
                }
            }
        } ?: run {
            // Without an action map, the click listener and status callback are both cleared, so a
            // reused view keeps no routes from an earlier item.
            ClickHookDispatcher.setOnClickListener(binding.toggleLayout, null)
            binding.toggle.onToggleStatusChanged = null
        }
    }

    private fun bindListText(entity: ToggleForDeliveryFeeIncludedUnitPriceDTO) {
        binding.toggleText.renderRichText(entity.listTextExpression)
    }

    /**
     * Only the exact lowercase "off" means off. "OFF", "on" and null all count as on.
     */
    private fun isStatusOn(status: String?): Boolean = status != "off"

    private fun saveToggleState(isStatusOn: Boolean) {
        // apply() stores the value in memory at once and writes it to disk in the background.
        CoupangSharedPref.getDefaultInstance().preferences.edit().putBoolean("unitPriceWithDeliveryFee", isStatusOn).apply()
    }
}
