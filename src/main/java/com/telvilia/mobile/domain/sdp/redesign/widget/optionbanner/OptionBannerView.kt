/*
 * Lists option banner rows vertically as a list view holder, with a divider drawable between rows.
 * bindView throws away the previous rows and builds one OptionBannerItemView for each entry in
 * entity.optionBanners, then sends the entity's logging. applyPadding gives 16dp on the sides,
 * 12dp on top and none at the bottom.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.optionbanner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionBannerEntity
import com.telvilia.mobile.foundation.util.view.DP
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.util.getDrawableCompat

class OptionBannerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), IViewHolder<OptionBannerEntity> {

    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // SHOW_DIVIDER_MIDDLE draws dividers only between children, so a single row gets no
        // divider.
        showDividers = SHOW_DIVIDER_MIDDLE
        setBackgroundColor(getColorCompat(context, R.color.rds_white))
        dividerDrawable = getDrawableCompat(context, com.telvilia.mobile.domain.sdp.R.drawable.product_detail_divider_option_banner)
    }

    override fun applyPadding(item: OptionBannerEntity?) {
        val padding = 16 DP context
        // The bottom padding is zero, so the last row sits flush with the bottom edge.
        setPadding(padding, 12 DP context, padding, 0)
    }

    override fun bindView(item: OptionBannerEntity?, viewEventSender: ViewEventSender?) {
        val context = context ?: return
        // Rows are rebuilt from scratch on every bind instead of reused, so rebinding never leaves
        // stale rows behind.
        removeAllViews()
        // A null item, entity or banner list leaves the view empty after the clear above.
        item?.entity?.optionBanners?.forEach { optionItem ->
            val optionBannerItemView = OptionBannerItemView(context)
            optionBannerItemView.setData(optionItem)
            addView(optionBannerItemView)
        }
        // The component log is sent on every bind, even when no rows were added. With a null item,
        // null is passed.
        ComponentLogFacade.sendLog(item?.loggingVO)
    }
}
