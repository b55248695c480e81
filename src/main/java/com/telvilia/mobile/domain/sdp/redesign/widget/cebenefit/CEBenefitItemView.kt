/*
 * Lays out one benefit as a wrapping flex row: a title from the binding, then one IconTextView per
 * option, then an optional info image button. Dividers separate the children, and tapping anywhere
 * in the row routes the benefit's action. Each setData call appends new children and keeps the
 * earlier ones, and CEBenefitView creates a new instance for each benefit.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.cebenefit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemCeBenefitBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.CEBenefitItemInfo
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.redesign.widget.units.IconTextView
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import kotlin.jvm.JvmOverloads

class CEBenefitItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FlexboxLayout(context, attrs, defStyle), ContextEventHelper {

    companion object {

        /**
         * Routes the benefit's action using the view's own context.
         */
        private fun onBenefitClick(view: CEBenefitItemView, itemInfo: CEBenefitItemInfo, v: View) {
            EventRouter.route(view.context, itemInfo.action)
        }
    }

    /**
     * Inflating in the initializer adds the title before setData runs, so the title always comes
     * first in the row.
     */
    private val binding: ProductDetailViewItemCeBenefitBinding = ProductDetailViewItemCeBenefitBinding.inflate(LayoutInflater.from(context), this)

    init {
        alignItems = AlignItems.CENTER
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
        // Dividers appear only between children, never at the edges. The horizontal drawable
        // separates wrapped lines, and the vertical drawable separates items within a line.
        showDivider = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        dividerDrawableHorizontal = context.getDrawableCompat(R.drawable.product_detail_divider_8dp)
        dividerDrawableVertical = context.getDrawableCompat(R.drawable.rds_divider_4dp)
        layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.MATCH_PARENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A null item adds nothing and sets no click listener.
     */
    fun setData(item: CEBenefitItemInfo?) {
        item?.let {
            SdpTextUtil.setTextAttributes(binding.benefitTitle, it.title)

            it.items?.forEach { option ->
                val valueView = IconTextView(context)
                valueView.layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
                valueView.setData(option)
                addView(valueView)
            }

            // The info button is added only when info is present, and its action's logging is sent
            // at bind time, before any tap.
            it.info?.let { info ->
                val imageButton = ImageView(context)
                imageButton.layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
                ProductDetailUtil.bindImageButton(imageButton, info)
                addView(imageButton)
                ComponentLogFacade.sendLog(info.action?.logging)
            }

            // The listener is on the whole row, not on each option view, so tapping anywhere in
            // the row routes the benefit's action.
            setOnClickListener { v -> onBenefitClick(this, it, v) }
        }
    }
}
