/*
 * Header variant that inflates a template layout and, after the base binding, applies the header's
 * StyleVO: padding, title line limits and background color.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil

class WidgetTemplateHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalHeaderView(context, attrs, defStyleAttr) {

    private val parentLayout: View
    private val titleText: TextView
    init {
        LayoutInflater.from(context).inflate(R.layout.common_view_widget_template_header, this, true)
        parentLayout = findViewById(R.id.parent_layout)
        titleText = findViewById(R.id.title_text)
    }

    override fun getTitleTextView() = titleText

    override fun getMoreLinkButton(): Button? {
        return null
    }

    /**
     * With a large font scale the title may wrap to any number of lines whatever the style says.
     * Otherwise a non-null style sets the limit: maxCount 3 gives 3 lines, 0 or a negative value
     * falls back to 2, and 1 also forces single-line mode.
     */
    private fun setStyle(vo: StyleVO?) {
        WidgetUtil.setPaddingFromVo(parentLayout, vo?.padding)
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            titleTextView.maxLines = Integer.MAX_VALUE
            titleTextView.isSingleLine = false
        } else {
            vo?.let{
                val maxCount = vo.maxCount
                titleTextView.maxLines =  if (maxCount > 0) maxCount else 2
                if (maxCount == 1) {
                    titleTextView.setSingleLine()
                }
            }
        }
        // The background string is parsed by WidgetUtil, with 0xFFFFFF passed as the default
        // value.
        vo?.background?.let { textColor ->
            parentLayout.setBackgroundColor(WidgetUtil.parseColorOrDefault(textColor,
                0xFFFFFF))
        }
    }

    override fun bindHeader(header: HeaderVO, listener: View.OnClickListener?) {
        // The style is applied after the base binding, so its line and padding settings are the
        // last ones set.
        super.bindHeader(header, listener)
        setStyle(header.style)
    }
}
