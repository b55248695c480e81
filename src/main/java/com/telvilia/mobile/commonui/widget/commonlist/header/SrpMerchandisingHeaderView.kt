/*
 * Shows a merchandising header on search results with a title and subtitle taken from its own
 * layout. The base class binds the title first, then bindHeader fills the subtitle. The getter
 * returns no more-link button.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.commonui.R

class SrpMerchandisingHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseHorizontalHeaderView(context, attrs, defStyleAttr) {

    override val titleTextView: TextView
    override val moreLinkButton: Button?
        get() = null
    private val subTitleText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.item_recycler_horizontal_srp_merchan_header, this, true)
        titleTextView = findViewById(R.id.title_text)
        subTitleText = (findViewById(R.id.sub_title_text))
    }

    /**
     * The subtitle is filled only after the base binding has run on the same header.
     */
    override fun bindHeader(header: HeaderVO, listener: View.OnClickListener?) {
        super.bindHeader(header, listener)
        bindSubTitle(header, subTitleText)
    }
}
