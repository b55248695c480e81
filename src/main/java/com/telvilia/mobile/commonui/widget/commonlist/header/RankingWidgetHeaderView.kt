/*
 * Renders a ranking widget's header from a view binding, adding a subtitle and an optional title
 * icon to the inherited title binding. The binding's views are mapped to the overridden and
 * private fields once at construction. Each bindHeader call lets the base class bind first, then
 * fills the extra views.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.commonui.databinding.CommonViewRankingWidgetHeaderBinding

class RankingWidgetHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalHeaderView(context, attrs, defStyleAttr) {

    override val moreLinkButton: Button?
        get() = null

    override val titleTextView: TextView
    private val subTitleText: TextView
    private val iconView: ImageView
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this binding
     * exists before the init block below reads it.
     */
    private val binding =
        CommonViewRankingWidgetHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        titleTextView = binding.titleText
        subTitleText = binding.moreInfo
        iconView = binding.titleIcon
    }

    override fun bindHeader(header: HeaderVO, listener: View.OnClickListener?) {
        super.bindHeader(header, listener)
        bindSubTitle(header, subTitleText)
        // With no image, bindImage is skipped and iconView is left as it was.
        if (header.image != null) {
            bindImage(header, iconView)
        }
    }
}
