/*
 * Draws a horizontal list header with a title, an optional thumbnail and an optional ad mark, on
 * top of the shared header behaviour of BaseHorizontalHeaderView. bindHeader runs the base binding
 * first. It then puts click listeners on the thumbnail and title, fills the ad mark and gives it
 * popup handling, and last loads or hides the thumbnail.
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
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.image.loader.ImageLoader

class BrandProductAdBasicHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseHorizontalHeaderView(context, attrs, defStyleAttr) {
    private val titleText: TextView
    private val adText: TextView
    private val titleThumb: ImageView

    private var moreLinkButton: Button? = null

    override fun getMoreLinkButton(): Button? {
        return moreLinkButton
    }

    override fun getTitleTextView(): TextView {
        return titleText
    }

    /**
     * The layout is inflated with attachToRoot true, so the findViewById calls that follow search
     * the children just added to this view.
     */
    init {
        LayoutInflater.from(context)
                .inflate(R.layout.item_recycler_horizontal_brand_product_ad_basic_herder, this, true)

        titleText = findViewById(R.id.title_text)
        adText = findViewById(R.id.ad)
        titleThumb = findViewById(R.id.image)
    }

    /**
     * With no sponsoredProperties the text is left as it was, so visibility then follows any
     * earlier text, and blank or empty text hides the mark.
     */
    private fun setAdMarkText(vo: HeaderVO) {
        if (vo.sponsoredProperties != null) {
            adText.text = SpannedUtil.buildSpannableList(context, vo.sponsoredProperties?.title)
        }

        adText.visibility = if (adText.text.isNotBlank()) VISIBLE else GONE
    }

    private fun setTitleThumb(vo: HeaderVO) {
        val hasIconUrl = StringUtil.isNotEmpty(vo.iconUrl)

        if (hasIconUrl) {
            ImageLoader.requesterFromContext(context)
                    .load(vo.iconUrl)
                    .into(titleThumb)
        }

        titleThumb.visibility = if (hasIconUrl) VISIBLE else GONE
    }

    /**
     * A null listener sets nothing. Each non-null view gets a throttled listener that passes that
     * same view to the caller's listener, so the caller can tell the thumbnail from the title.
     */
    private fun setClickListeners(listener: OnClickListener?, vararg views: View?) {
        if (listener == null) return

        views.forEach { view ->
            if (view == null) return@forEach
            WidgetUtil.setThrottledClickListener(view) { listener.onClick(view) }
        }
    }

    override fun bindHeader(header: HeaderVO, listener: OnClickListener?) {
        super.bindHeader(header, listener)

        setClickListeners(listener, titleThumb, titleTextView)
        setAdMarkText(header)
        setPopupClickListeners(header, adText)
        setTitleThumb(header)
    }
}
