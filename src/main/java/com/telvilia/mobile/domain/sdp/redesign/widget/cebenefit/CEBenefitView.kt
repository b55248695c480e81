/*
 * Shows a boxed vertical list of option benefits, with one CEBenefitItemView per benefit and 4dp
 * dividers between them. bindView rebuilds the list from scratch each time, and updateView does
 * nothing.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.cebenefit

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionBenefitEntity
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import kotlin.jvm.JvmOverloads

class CEBenefitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle), IViewHolder<OptionBenefitEntity> {

    init {
        // Sets 16dp horizontal and 8dp vertical padding inside the box, and margins of 16dp on the
        // left, top and right with none at the bottom. A parent may replace these layout params
        // when the view is added.
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(16.dpToPx(context), 8.dpToPx(context), 16.dpToPx(context), 8.dpToPx(context))
        layoutParams.setMargins(16.dpToPx(context), 16.dpToPx(context), 16.dpToPx(context), 0)
        setLayoutParams(layoutParams)

        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableCompat(R.drawable.rds_divider_4dp)
        background = context.getDrawableCompat(R.drawable.sdp_bg_description_message_box)
    }

    override fun updateView(item: OptionBenefitEntity?) {}

    override fun bindView(item: OptionBenefitEntity?, viewEventSender: ViewEventSender?) {
        // Clearing the list first keeps a rebind from stacking rows. A null item, entity or
        // benefits list leaves the box empty.
        removeAllViews()
        item?.entity?.benefits?.forEach {
            // Each benefit gets a new item view, because setData only appends children.
            val valueView = CEBenefitItemView(context)
            valueView.setData(it)
            addView(valueView)
        }
    }
}
