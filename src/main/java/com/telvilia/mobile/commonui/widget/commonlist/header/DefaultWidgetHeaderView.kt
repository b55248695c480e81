/*
 * Shows a title and a subtitle as spannable text from HeaderVO and offers no more-link button.
 * bindHeader does not call the base binding, so the click listener is never used here. The only
 * style value it applies is the bottom space, which becomes bottom padding.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.Dp

class DefaultWidgetHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : BaseHorizontalHeaderView(context, attrs, defStyle) {

    private val titleText: TextView
    private val subTitleText: TextView

    init {
        // With attachToRoot true, inflate returns this view, so the run block's findViewById calls
        // search this view's new children.
        LayoutInflater.from(context).inflate(R.layout.item_recycler_horizontal_product_label_header, this, true).run {
            titleText = findViewById(R.id.title_text)
            subTitleText = findViewById(R.id.sub_title_text)
        }
    }

    override fun bindHeader(header: HeaderVO, listener: OnClickListener?) {
        WidgetUtil.setSpannableText(titleTextView, header.nameAttr)
        WidgetUtil.setSpannableText(subTitleText, header.subNameAttr)
        // Only the bottom padding changes; the other sides keep their current padding. When style
        // is null, the padding is left untouched.
        header.style?.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, Dp.toPixels(bottomSpace, context))
        }
    }

    override fun getTitleTextView(): TextView {
        return titleText
    }

    /**
     * Always null, so this header never exposes a more-link button.
     */
    override fun getMoreLinkButton(): Button? = null
}
