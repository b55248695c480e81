/*
 * Shows a warning-styled tooltip for a product's top-brand badge, but only for a limited number of
 * displays across items. Each display is counted in WidgetDataStore under the "top_brand" key.
 * bindData hands the item's display data to setToolTipLayout, which calls bindTooltip and then
 * sets or clears the logging tag based on the resulting visibility. The layout binding, background
 * and data store are all resolved lazily, so a tooltip that is never shown never inflates its
 * layout or touches the store. Tapping the tooltip marks the badge closed, so later binds of the
 * same badge keep it hidden.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.displayitem.BadgeInfoVO
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitTipInImageBinding
import com.telvilia.mobile.commonui.module.WidgetDataStore
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroup
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import dagger.hilt.android.EntryPointAccessors

/**
 * Simple Tooltip View
 */
class TooltipGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ProductUnitGroup {

    private val paddingPx = context.dpToPxRounded(4)
    private val minHeightPx = context.dpToPxRounded(44)
    private val tooltipElevation = 2f

    /**
     * Inflates into this view the first time it is read, which only happens once bindTooltip has
     * decided to show the tooltip.
     */
    private val tooltipLayoutBinding: ProductUnitTipInImageBinding by lazy {
        inflateTooltipLayout(context, this)
    }

    private val backgroundDrawable: Drawable? by lazy {
        loadWarningBackground(context)
    }

    /**
     * Resolved from the application-level Hilt entry point on first use, so no injection is needed
     * in the constructor.
     */
    private val widgetDataStore: WidgetDataStore by lazy {
        resolveWidgetDataStore(context)
    }

    /**
     * The view is hidden first, so every early return leaves it gone. The shown count is read
     * before it is incremented, so with a maximum of 3 and a stored count of 2, an unchecked badge
     * is shown and the count becomes 3. The next unchecked badge then reads 3 and stays hidden.
     */
    private fun bindTooltip(root: View, stateKey: String, vo: BadgeInfoVO?) {
        root.visibility = View.GONE
        vo ?: return

        val badgeText = vo.badgeText
        if (badgeText.isNullOrEmpty()) return

        val maxVisibleCount = vo.badgeTextMaxVisibleCount
        val checked = vo.isChecked
        val closed = vo.isClosed
        val visibleCount = widgetDataStore.getTooltipVisibleCount(stateKey)

        if (visibleCount >= maxVisibleCount || closed) return

        root.visibility = View.VISIBLE
        root.background = backgroundDrawable
        tooltipLayoutBinding.tooltipText.text = SpannedUtil.buildSpannableList(root.context, badgeText)
        // The click hides the tooltip and flags the badge closed, but it does not change the
        // stored count.
        ClickHookDispatcher.setOnClickListener(root) {
            closeTooltip(vo, it)
        }

        // isChecked ensures each badge object adds to the count only once, however often the same
        // item is rebound.
        if (!checked) {
            widgetDataStore.setTooltipVisibleCount(stateKey, visibleCount + 1)
            vo.isChecked = true
        }
    }

    private fun setToolTipLayout(displayItemVO: DisplayItemVO) {
        // Badges without text skip bindTooltip entirely and hide the view.
        if(displayItemVO.topBrand?.badgeText.isNullOrEmpty().not()) {
            bindTooltip(this, "top_brand", displayItemVO.topBrand)
        } else {
            setGone()
        }

        // The decision is taken after the bind, so the tag follows whatever visibility bindTooltip
        // settled on.
        if (visibility == VISIBLE) {
            setTag(R.id.logging_key, "topBrandTooltip")
        } else {
            tag = null
        }
    }

    init {
        orientation = HORIZONTAL
        setMinimumHeight(minHeightPx)
        elevation = tooltipElevation
        setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
    }

    override fun bindData(
        productBaseEntity: ProductBaseEntity,
        productUnitVO: ProductUnitVO?,
        productScopedModuleStore: ProductScopedModuleStore?,
        position: Int,
        chronometer: Chronometer?,
    ) {
        // When the unit has no display item, nothing is rebound, and the view keeps the visibility
        // and tag from its previous bind.
        productUnitVO?.data?.displayItem?.let { setToolTipLayout(it)  }
    }

    companion object {
        private fun loadWarningBackground(context: Context): Drawable? {
            return context.getDrawableSafely(R.drawable.common_bg_msg_box_warning)
        }

        private fun closeTooltip(vo: BadgeInfoVO, root: View) {
            root.visibility = View.GONE
            vo.isClosed = true
        }

        private fun inflateTooltipLayout(context: Context, root: TooltipGroupView): ProductUnitTipInImageBinding {
            return ProductUnitTipInImageBinding.inflate(LayoutInflater.from(context), root)
        }

        private fun resolveWidgetDataStore(context: Context): WidgetDataStore {
            val entryPoint = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
            return entryPoint.getWidgetDataStore()
        }
    }
}
