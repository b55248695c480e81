/*
 * Renders an insurance-option block as a vertical list: a header flexbox followed by one bordered
 * row per option, each with a radio button whose checked state and border color follow the
 * option's selected flag. adjustStyle applies padding, and setData rebuilds every row on each
 * call. Tapping an unselected row routes that option's action and then sends a click log.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.acs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewCciOptionItemBinding
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewCciVerticalBinding
import com.telvilia.mobile.domain.sdp.dto.ProductDetailCoupangCareInsuranceEntity
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.sendClickLog
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

@CommonViewTypeInList(
    type = "PRODUCT_DETAIL_COUPANG_CARE_INSURANCE_VERTICAL"
)
class ProductDetailCCIWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle), IViewHolder<ProductDetailCoupangCareInsuranceEntity?> {
    /**
     * Inflating with this widget as parent attaches the layout's views directly to it, so the
     * vertical orientation set in init governs how they stack.
     */
    private val binding = ProductDetailViewCciVerticalBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    override fun adjustStyle(item: ProductDetailCoupangCareInsuranceEntity?) {

        // Each side is given in dp and converted to pixels separately; if the entity or its
        // padding is null, the current padding is kept.
        item?.entity?.padding?.run {
            setPadding(
                left.dpToPixels(context),
                top.dpToPixels(context),
                right.dpToPixels(context),
                bottom.dpToPixels(context)
            )
        }
    }

    override fun setData(item: ProductDetailCoupangCareInsuranceEntity?) {
        // With no entity nothing is rebound, so rows from an earlier call stay on screen.
        val dto = item?.entity ?: return
        // Mark the header log as not yet sent
        val logging = dto.headerFlexBox?.logging as? MutableMap<String, Any?>
        logging?.put("logSent", false)
        binding.productDetailCciFlexbox.applyDataModel(dto.headerFlexBox, tag = "acsFlexbox")
        // Each call inflates a fresh set of rows, so clearing first keeps a rebind from appending
        // duplicates.
        binding.checkboxList.removeAllViews()

        // Null entries are skipped but still take an index, so the spacer check below counts
        // positions in the full list, nulls included.
        dto.options?.forEachIndexed { index, option ->
            if (option == null) return@forEachIndexed
            val checkBoxBinding = ProductDetailViewCciOptionItemBinding.inflate(
                LayoutInflater.from(context),
                binding.checkboxList,
                true
            )
            checkBoxBinding.root.background =
                if (option.selected == true) context.getDrawableSafely(R.drawable.bg_rectangle_blue_600_stroke_corner_4)
                else context.getDrawableSafely(R.drawable.bg_rectangle_bluegray_300_stroke_corner_4)
            // A zero-width, 10 dp spacer follows every option except the one at the last index:
            // three options give row, spacer, row, spacer, row.
            if (index < dto.options.size - 1) {
                binding.checkboxList.addView(View(context).apply {
                    layoutParams = LinearLayoutCompat.LayoutParams(0, Dp.toPixels(10, context))
                })
            }
            checkBoxBinding.productDetailCciOptionItemFlexbox.applyDataModel(option.flexBox, enableSpan = true)
            checkBoxBinding.radioButton.isChecked = option.selected == true
            checkBoxBinding.root.isSelected = option.selected == true
            // Repeat taps are throttled, and a row that is already selected ignores taps; the
            // row's selected state changes only on a later setData call.
            WidgetUtil.setThrottledClickListener(checkBoxBinding.root) {
                if (checkBoxBinding.root.isSelected) return@setThrottledClickListener
                EventRouter.routeAction(context, option.action)
                checkBoxBinding.root.sendClickLog()
            }
        }
    }
}
