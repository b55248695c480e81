/*
 * Draws a server-styled widget header whose look comes from the header data rather than the
 * layout. bindHeader lets the base class bind first, then sets the title icon and its tint, the
 * optional more-link text with a downloaded end icon, and finally the style. The style pass covers
 * row count, background colour and anything WidgetUtil.applyStyle sets on the parent layout. The
 * more link here is a plain TextView, so the inherited button slot is always null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class StyledWidgetHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalHeaderView(context, attrs, defStyleAttr) {

    /**
     * Root of the inflated layout; style and background colour are applied to it, not to this
     * view.
     */
    private val parentLayout: View
    override val titleTextView: TextView
    override val moreLinkButton: Button?
        get() = null
    private val titleIcon: ImageView
    private val moreLink: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.common_view_styled_widget_header, this, true)
        parentLayout = findViewById(R.id.parent_layout)
        titleTextView = findViewById(R.id.title_text)
        titleIcon = findViewById(R.id.title_icon)
        moreLink = findViewById(R.id.more_link)
    }

    /**
     * Shows the link only when it has a styled title; a null link or a link without one hides it.
     */
    private fun setMoreLink(linkUrl: LinkUrlVO?) {
        if (linkUrl?.styledTitle != null) {
            moreLink.visibility = View.VISIBLE
            moreLink.text = SpannedUtil.toSpannableFromAttribute(context, linkUrl.styledTitle)

            // The icon, once downloaded, is shown at the end of the more-link text
            linkUrl.iconUrl?.let { url ->
                ImageLoader.newRequester().load(url).asBitmap().into(object : ImageDownLoadBitmapListener {
                    // Runs when the download finishes, so the icon can appear after the text is
                    // already shown.
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        // A null bitmap leaves any existing end drawable on the link unchanged.
                        if (bitmap != null) {
                            moreLink.setCompoundDrawablesWithIntrinsicBounds(null, null, BitmapDrawable(resources, bitmap), null)
                        }
                    }
                })
            }
        } else {
            moreLink.visibility = View.GONE
        }
    }

    /**
     * WidgetUtil.applyStyle is called even for a null style, while row count and background are
     * changed only when present.
     */
    private fun setStyle(style: StyleVO?) {
        WidgetUtil.applyStyle(parentLayout, style, true)
        if (style != null) {
            val lineCount = style.rowCount
            // A row count of 0 or less falls back to 2 lines; for example rowCount 3 gives 3
            // lines, 0 gives 2.
            titleTextView.maxLines = if (lineCount > 0) lineCount else 2
            // A row count of exactly 1 also switches the title to single-line mode on top of
            // maxLines 1.
            if (lineCount == 1) {
                titleTextView.setSingleLine()
            }
        }
        val background = style?.background
        if (background != null) {
            // Set after applyStyle, so it replaces any background that call set on parentLayout;
            // 0xFFFFFF is the fallback passed to WidgetUtil.parseColor.
            parentLayout.setBackgroundColor(WidgetUtil.parseColor(background, 0xFFFFFF))
        }
    }

    /**
     * An image on the header wins over the icon; the tint is applied to titleIcon only when the
     * image carries a tintColor.
     */
    private fun applyTitleImage(header: HeaderVO, icon: ImageView) {
        if (header.image != null) {
            bindImage(header, icon)
        } else {
            bindIcon(header, icon)
        }
        val tintColor = header.image?.tintColor
        if (tintColor != null) {
            titleIcon.imageTintList = ColorStateList.valueOf(parseColorOrDefault(tintColor))
        }
    }

    /**
     * Each call re-runs every step, so a header without a more link hides a link shown for an
     * earlier header.
     */
    override fun bindHeader(header: HeaderVO, listener: View.OnClickListener?) {
        super.bindHeader(header, listener)
        applyTitleImage(header, titleIcon)
        setMoreLink(header.moreLink)
        setStyle(header.style)
    }
}
