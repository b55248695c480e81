/*
 * Shows a search product carousel header, reusing the basic horizontal header layout with a title,
 * subtitle and ad badge area. bindHeader lets the base class bind the title, then fills the
 * subtitle and wires popup click handling to the subtitle and ad badge. No more-link button is
 * exposed.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.commonui.R

class SearchProductCarouselHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseHorizontalHeaderView(context, attrs, defStyleAttr) {

    override val titleTextView: TextView
    override val moreLinkButton: Button?
        get() = null
    private val subTitleText: TextView
    /**
     * Container of the ad badge, looked up from the basic header layout.
     */
    private val adBadgeLayout: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.item_recycler_horizontal_basic_header, this, true)
        titleTextView = findViewById(R.id.title_text)
        subTitleText = (findViewById(R.id.sub_title_text))
        adBadgeLayout = (findViewById(R.id.ad_badge_layout))
    }

    override fun bindHeader(header: HeaderVO, listener: View.OnClickListener?) {
        super.bindHeader(header, listener)
        bindSubTitle(header, subTitleText)
        // Uses the same header data as the subtitle binding, so both views react to the same
        // header.
        setPopupClickListeners(header, subTitleText, adBadgeLayout)
    }
}
