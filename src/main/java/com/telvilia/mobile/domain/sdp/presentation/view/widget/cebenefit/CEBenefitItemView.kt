/*
 * Lays out one CE benefit as a wrapping horizontal flex row: a title from the inflated binding,
 * then one IconTextView per sub-item, then an optional info image button. Sub-items are tagged
 * with strings combining the benefit's position, passed in by the caller, and the sub-item's own
 * position. Tapping on the row routes the benefit's action and records an implicit click log.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.cebenefit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemCeBenefitBinding
import com.telvilia.mobile.domain.sdp.dto.CEBenefitItemInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.units.IconTextView
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

class CEBenefitItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr), ContextEventHelper {

    private val binding = ProductDetailViewItemCeBenefitBinding.inflate(LayoutInflater.from(context), this)

    init {
        alignItems = AlignItems.CENTER
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
        // Middle dividers add gaps only between children, not before the first or after the last.
        setShowDivider(SHOW_DIVIDER_MIDDLE)
        dividerDrawableHorizontal = context.getDrawableSafely(R.drawable.product_detail_divider_8dp)
        dividerDrawableVertical = context.getDrawableSafely(R.drawable.rds_divider_4dp)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun bindBenefit(item: CEBenefitItemInfo?, index: Int) {
        // A null item leaves the row with only its inflated layout, with no click listener set.
        item ?: return
        SdpTextUtil.setPlainText(binding.title, item.title)
        item.items?.forEachIndexed { i, it ->
            val button = IconTextView(context)
            button.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // The last argument combines both positions, e.g. benefit index 1 and sub-item 2 give
            // "items_1_2".
            button.bindInfo(it, "benefitItem", "items_${index}_${i}")
            addView(button)
        }
        item.info?.let {
            val button = ImageView(context)
            button.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            ProductDetailUtil.handleImageButton(button, it, true, "infoIcon")
            addView(button)
            button.apply {
                // An exposure log for the info action is sent each time this icon is bound.
                ComponentLogFacade.sendExposureLogs(it.action?.logging)
            }
        }
        // The listener sits on the whole row, so a tap on any child that does not handle the click
        // itself triggers the benefit action.
        ClickHookDispatcher.setOnClickListener(this) {
            EventRouter.routeAction(context, item.action)
            ImplicitLoggingUtil.logImplicitClick(this)
        }
    }
}
