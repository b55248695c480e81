/*
 * Draws a detailed horizontal list header with a title, subtitle, image, a more button and an
 * optional ad mark, building on BaseHorizontalHeaderView. bindHeader runs the base binding, then
 * fills the subtitle and image and sets the more button's text and font scale. Next it attaches
 * the caller's click listener to the image, title, subtitle and more button, and last fills the ad
 * mark and its popup handling. The five views are found once in init and reused on every bind.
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
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton

class BrandProductAdDetailHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalHeaderView(context, attrs, defStyleAttr) {
    private val titleText: TextView
    private val subTitleText: TextView
    private val imageView: ImageView
    private val adText: TextView
    private val moreButton: ContainerButton

    private var moreLinkButton: Button? = null

    override fun getMoreLinkButton(): Button? {
        return moreLinkButton
    }

    override fun getTitleTextView(): TextView {
        return titleText
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.item_recycler_horizontal_brand_product_ad_detail_herder, this, true)

        titleText = findViewById(R.id.title_text)
        subTitleText = findViewById(R.id.sub_title_text)
        imageView = findViewById(R.id.image)
        adText = findViewById(R.id.ad)
        moreButton = findViewById(R.id.more)
    }

    /**
     * The mark is shown only if its text is not blank, and when sponsoredProperties is null the
     * previous text stays and decides visibility.
     */
    private fun setAdMarkText(vo: HeaderVO) {
        if (vo.sponsoredProperties != null) {
            adText.text = SpannedUtil.buildSpannableList(context, vo.sponsoredProperties?.title)
        }

        adText.visibility = if (adText.text.isNotBlank()) VISIBLE else GONE
    }

    /**
     * Only a null URL hides the image, and any non-null URL, including an empty one, makes the
     * view visible and is passed to the loader.
     */
    private fun setImage(vo: HeaderVO) {
        val imageUrl = vo.image?.url
        if (imageUrl != null) {
            imageView.visibility = VISIBLE
            ImageLoader.requesterFromContext(imageView.context)
                .load(imageUrl)
                .into(imageView)
        } else {
            imageView.visibility = GONE
        }
    }

    private fun setClickListeners(listener: OnClickListener?, vararg views: View?) {
        if (listener == null) return

        views.forEach { view ->
            if (view == null) return@forEach
            WidgetUtil.setThrottledClickListener(view) { listener.onClick(view) }
        }
    }

    override fun bindHeader(header: HeaderVO, listener: OnClickListener?) {
        super.bindHeader(header, listener)

        bindSubTitle(header, subTitleText)
        setImage(header)

        // A missing moreLink passes null as the button text, and the font scale is read from
        // FontScaleInfoProvider for this context.
        moreButton.setText(header.moreLink?.title)
        moreButton.setFontScale(FontScaleInfoProvider.getFontScale(context))

        // Nothing is attached when listener is null, and each view passes itself to the listener
        // through a throttled click handler.
        setClickListeners(listener, imageView, titleTextView, subTitleText, moreButton)
        setAdMarkText(header)
        setPopupClickListeners(header, adText)
    }
}
