/*
 * Shows a boxed vertical list of CE benefits, building one CEBenefitItemView per entry in the
 * bound entity and passing each its position for tagging. setData clears earlier rows first, so
 * rebinding replaces rather than appends; a null entity or benefit list leaves the box empty.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.cebenefit

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.OptionBenefitEntity
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

@CommonViewTypeInList(type = "PRODUCT_DETAIL_CE_BENEFIT_INFO")
class CEBenefitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), IViewHolder<OptionBenefitEntity> {

    init {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // setPadding here resolves to the view itself, since MarginLayoutParams has none: 16dp
            // sides and 8dp top and bottom inside the box, while the margins below go on the
            // layout params.
            setPadding(dpToPixels(16, context), dpToPixels(8, context), dpToPixels(16, context), dpToPixels(8, context))
            setMargins(dpToPixels(16, context), dpToPixels(16, context), dpToPixels(16, context), 0)
        }
        orientation = VERTICAL
        // Dividers go only between benefit rows.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableSafely(R.drawable.rds_divider_4dp)
        background = context.getDrawableSafely(R.drawable.sdp_bg_description_message_box)
    }

    override fun setData(entity: OptionBenefitEntity?) {
        removeAllViews()
        entity?.entity?.benefits?.forEachIndexed { index, it ->
            addView(CEBenefitItemView(context).apply {
                bindBenefit(it, index)
            })
        }
    }

    override fun adjustStyle(entity: OptionBenefitEntity?) {}
}
