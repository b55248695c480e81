/*
 * Renders a benefit block as a vertical list of rows that the list framework drives through
 * IViewHolder. The init block sets full width, a background and a divider, applyLayout adds outer
 * margins, and bindView rebuilds every row from the entity's benefit list, creating one
 * NormalBenefitItemView per entry.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.benefit

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.redesign.dto.BenefitEntity
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getCompatDrawable

class BenefitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<BenefitEntity> {

    init {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        // Dividers are drawn only between rows, so a block with a single benefit shows none.
        showDividers = SHOW_DIVIDER_MIDDLE
        background = context.getCompatDrawable(R.drawable.product_detail_bg_benefit_info)
        dividerDrawable = context.getCompatDrawable(R.drawable.product_detail_divider_benefit_info)
    }

    override fun applyLayout(item: BenefitEntity?) {
        val space = 16.dpToPx(context)
        val vSpace = 8.dpToPx(context)

        // The LinearLayout params set in init qualify, but a parent may replace them. The item
        // argument is not used here.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(space, vSpace, space, vSpace)
        }
    }

    override fun bindView(item: BenefitEntity?, viewEventSender: ViewEventSender?) {
        // Clearing first stops a rebind from stacking old rows under new ones. A null item, entity
        // or list leaves the block empty.
        removeAllViews()
        item?.entity?.apply {
            benefitList?.forEach { benefitItem ->
                val benefitItemView = NormalBenefitItemView(context)
                benefitItemView.setData(benefitItem)
                addView(benefitItemView)
            }
        }
    }
}
