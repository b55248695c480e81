/*
 * Ads header without a title image. It inflates its layout and hands its title and more-link views
 * to the base class. It also binds a subtitle and an icon, and either one can open the popup
 * description when it is shown.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.commonui.R

class AdsTypeHeaderView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseHorizontalHeaderView(context, attrs, defStyle) {
    // The layout is inflated before the views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.item_recycler_horizontal_recommendation_ads_header, this, true)
    }
    override val titleTextView: TextView = findViewById(R.id.title_text)
    override val moreLinkButton: Button = findViewById(R.id.more_link)
    private val subTitleText: TextView = findViewById(R.id.sub_title_text)
    private val titleIcon: ImageView = findViewById(R.id.title_icon)

    override fun bindHeader(header: HeaderVO, listener: OnClickListener?) {
        super.bindHeader(header, listener)
        bindSubTitle(header, subTitleText)
        bindIcon(header, titleIcon)
        // This must follow bindSubTitle and bindIcon, because only the views they left visible
        // receive the popup listener.
        setPopupClickListeners(header, arrayOf(subTitleText, titleIcon))
    }
}
