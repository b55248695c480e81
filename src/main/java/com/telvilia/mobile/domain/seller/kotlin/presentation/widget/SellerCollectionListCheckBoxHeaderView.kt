/*
 * Renders a list header row with an optional rocket-only filter checkbox and a total count text,
 * bound through the IViewHolder calls adjustStyle and setData. setData picks what is visible from
 * the entity and wires a checkbox click first to the entity's item event listener and then to the
 * navigator. It also records the checkbox state in the exposure logging and sends it. Styling
 * comes only from the entity's StyleVO, applied to the inner layout.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.seller.databinding.SellerCollectionListCheckboxHeaderViewBinding
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity
import com.telvilia.mobile.domain.seller.scopedmodule.SellerListHeaderEntityNavigator

class SellerCollectionListCheckBoxHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<SellerListHeaderEntity> {

    private val binding =
        SellerCollectionListCheckboxHeaderViewBinding.inflate(LayoutInflater.from(context),this, true)

    /**
     * Assigned from outside after construction. While it is null, a checkbox click still reaches
     * the item event listener, but no landing happens. The navigator is only resolved when value
     * is read during a click.
     */
    var lazySellerHeaderEntityNavigator: Lazy<SellerListHeaderEntityNavigator>? = null

    init {
        applyLayoutParams()
    }

    private fun applyLayoutParams() {
        // Sets full width and content height before the view is attached.
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }

    /**
     * A missing style falls back to a default StyleVO, so setStyle always gets a non-null value
     * from this path.
     */
    override fun adjustStyle(entity: SellerListHeaderEntity?) {
        setStyle(entity?.style ?: StyleVO())
    }

    fun setStyle(vo: StyleVO?) {
        vo?.also {
            WidgetUtil.applyStyleSpacing(
                binding.layout,
                it
            )
            WidgetUtil.applyBackgroundColor(
                binding.layout,
                it
            )
        }
    }

    override fun setData(entity: SellerListHeaderEntity?) {
        // A null entity hides the whole row and skips every other binding.
        WidgetUtil.setVisibleOrGone(this, entity != null)
        if (entity == null) {
            return
        }
        // Rocket-only filter checkbox
        WidgetUtil.setVisibleOrGone(binding.onlyRocketCheckBox, entity?.isDisplayRocketFilter ?: false)
        if (entity.isDisplayRocketFilter) {
            binding.onlyRocketCheckBox.isChecked = entity.isCheckedRocket
            // On click, the listener event fires before the navigator landing, and both get the
            // same entity and clicked view.
            ClickHookDispatcher.setOnClickListener(binding.onlyRocketCheckBox) {
                entity.isDisplayRocketFilter = binding.onlyRocketCheckBox.isChecked
                entity.itemEventListener?.onEvent(ListItemEntity.ItemEvent.CLICK, it, entity)
                lazySellerHeaderEntityNavigator?.value?.landing(entity, it!!)
            }
            // The checkedRocket flag must go into the mandatory exposure map before the next block
            // sends the logs, or the sent exposure lacks it. Both steps run on every setData where
            // the filter is displayed.
            entity.logging?.run {
                this.loggingBypass?.exposureSchema?.mandatory?.put("checkedRocket", entity.isCheckedRocket)
            }
            entity.logging?.run {
                ComponentLogFacade.sendExposureLogs(this)
            }
        }
        // Total count
        if (entity?.totalCountText.isNullOrEmpty()) {
            WidgetUtil.setVisibleOrGone(binding.totalCountText, false)
        } else {
            WidgetUtil.setTextOrHide(binding.totalCountText,
                SpannedUtil.buildSpannableList(context, entity?.totalCountText))
        }
    }
}
