/*
 * A white, vertical banner row with a title and a banner image but no link. bindData fills the
 * title, loads the image at the size given in the data, and sizes the ImageView to match. It then
 * resets the dividers and can send exposure logs. Because bindData always resets the dividers, a
 * caller wanting other dividers calls setDividers afterwards.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.widget.CardBannerInfoVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CardBannerSimpleNoLinkViewBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CardBannerSimpleNoLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as its parent, so its children live directly inside
     * this LinearLayout.
     */
    private val binding = CardBannerSimpleNoLinkViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        orientation = VERTICAL
        setBackgroundResource(R.color.rds_white)
    }

    fun bindData(data: CardBannerInfoVO, logExposure: Boolean = true) {
        WidgetUtil.setSpannableText(binding.titleText, data.title)

        // Data sizes are in dp and converted to pixels, e.g. a missing bannerImage gives 32 dp by
        // 36 dp.
        val bannerImageWidth = Dp.viewToPixels(this, data.bannerImage?.width ?: 32)
        val bannerImageHeight = Dp.viewToPixels(this, data.bannerImage?.height ?: 36)
        ImageLoader.requesterFromContext(context)
            .load(data.bannerImage?.url)
            .size(bannerImageWidth, bannerImageHeight)
            .into(binding.bannerImage)

        // The ImageView gets the same pixel box that the loader was asked for; this is skipped if
        // it has no layout params yet.
        binding.bannerImage.layoutParams?.width = bannerImageWidth
        binding.bannerImage.layoutParams?.height = bannerImageHeight

        setDividers(tiny = false, sectionStart = true, sectionEnd = true)

        // Passing false binds the content without sending exposure logs.
        if (logExposure) {
            ComponentLogFacade.sendExposureLogs(data.logging)
        }
    }

    fun setDividers(tiny: Boolean, sectionStart: Boolean, sectionEnd: Boolean) {
        if (tiny) binding.tinyDivider.setVisible() else binding.tinyDivider.setGone()
        if (sectionStart) binding.sectionStartDivider.setVisible() else binding.sectionStartDivider.setGone()
        if (sectionEnd) binding.sectionEndDivider.setVisible() else binding.sectionEndDivider.setGone()
    }
}
