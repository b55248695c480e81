/*
 * A horizontal header whose top divider is shown or hidden once at construction, from
 * vo.hasTopDivider(). bindHeader uses the base binding and then hides the more button every time,
 * whatever the data says. Because the divider is fixed in init, binding a different HeaderVO later
 * never changes it.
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

class DividerSupportHorizontalHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        vo: HeaderVO? = null
) : BaseHorizontalHeaderView(context, attrs, defStyle) {

    private val topDivider: View
    private val titleText: TextView
    private val moreLinkButton: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.item_recycler_divider_support_horizontal_header, this, true)
        topDivider = findViewById(R.id.view_top_divider)
        titleText = findViewById(R.id.title_text)
        moreLinkButton = findViewById(R.id.more_link)
        setTopDividerVisible(vo)
    }

    private fun setTopDividerVisible(vo: HeaderVO?) {
        // A null vo, or a false result, gives GONE.
        topDivider.visibility = if (vo?.hasTopDivider() == true) View.VISIBLE else View.GONE
    }

    override fun getMoreLinkButton(): Button? {
        return moreLinkButton
    }

    override fun getTitleTextView(): TextView {
        return titleText
    }

    override fun bindHeader(header: HeaderVO, listener: OnClickListener?) {
        super.bindHeader(header, listener)
        // The hide must come after super.bindHeader so that the base binding cannot make the
        // button visible again.
        hideMoreButton()
    }
}
