/*
 * Draws a header with a title at the start and an image or icon at the end, on top of the base
 * header binding. bindHeader first chooses how to fill the end view, then applies optional
 * per-side margins to it, and then passes it to setRecommendKeywordInfoDialog. Views are found
 * once in init, and the more link button comes from the layout and is never null.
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
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * header layout : [title] ------------[icon or image]
 **/
class ClickableEndImageHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseHorizontalHeaderView(context, attrs, defStyleAttr) {
    private val parentLayout: View
    private val titleText: TextView
    private val endIcon: ImageView
    private val moreLinkButton: Button

    override fun getMoreLinkButton(): Button {
        return moreLinkButton
    }

    override fun getTitleTextView(): TextView {
        return titleText
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.common_view_clickable_end_image_header, this, true)

        parentLayout = findViewById(R.id.parent_layout)
        titleText = findViewById(R.id.title_text)
        endIcon = findViewById(R.id.end_icon)
        moreLinkButton = findViewById(R.id.more_link)
    }

    /**
     * An ImageVO on the header takes priority, and the icon path runs only when image is null.
     */
    private fun bindEndIcon(vo: HeaderVO, view: ImageView) {
        if (vo.image != null) {
            bindImage(vo, view)
        } else {
            bindIcon(vo, view)
        }
    }

    /**
     * Returns with no change when there is no imageMargin or the end view's params are not
     * MarginLayoutParams. Each side is converted through Dp.viewToPixels only when it is set. For
     * example, a margin with only left set updates leftMargin and leaves top, right and bottom as
     * they were.
     */
    private fun setImageMargin(vo: ImageVO?) {
        val imageMargin = vo?.imageMargin ?: return
        val params = endIcon.layoutParams as? MarginLayoutParams ?: return
        imageMargin.left?.let {
            params.leftMargin = Dp.viewToPixels(this, it)
        }
        imageMargin.top?.let {
            params.topMargin = Dp.viewToPixels(this, it)
        }
        imageMargin.right?.let {
            params.rightMargin = Dp.viewToPixels(this, it)
        }
        imageMargin.bottom?.let {
            params.bottomMargin = Dp.viewToPixels(this, it)
        }
    }

    override fun bindHeader(header:HeaderVO, listener: OnClickListener?) {
        super.bindHeader(header, listener)
        bindEndIcon(header, endIcon)
        setImageMargin(header.image)
        setRecommendKeywordInfoDialog(endIcon)
    }
}
