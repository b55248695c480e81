/*
 * Header view for the big-type ads list. It inflates its own layout and supplies the title and
 * more-link views that the base class binds. It adds a title image sized from the header, an icon
 * and a subtitle, and tapping the icon or the subtitle can open the header's popup description.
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

class AdsBigTypeHeaderView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseHorizontalHeaderView(context, attrs, defStyle) {
    // The layout is inflated before the views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.item_recycler_horizontal_recommendation_ads_header_bigtype, this, true)
    }
    override val titleTextView: TextView = findViewById(R.id.title_text)
    override val moreLinkButton: Button = findViewById(R.id.more_link)
    private val titleImage: ImageView = findViewById(R.id.title_image)
    private val subTitleText: TextView = findViewById(R.id.sub_title_text)
    private val titleIcon: ImageView = findViewById(R.id.title_icon)

    override fun bindHeader(header: HeaderVO, listener: OnClickListener?) {
        super.bindHeader(header, listener)
        bindImage(header, titleImage)
        bindIcon(header, titleIcon)
        bindSubTitle(header, subTitleText)
        // This must run after the bind calls above. setPopupClickListeners skips views that are
        // not visible, so a hidden icon or an empty subtitle gets no listener.
        setPopupClickListeners(header, arrayOf(titleIcon, subTitleText))
    }
}
