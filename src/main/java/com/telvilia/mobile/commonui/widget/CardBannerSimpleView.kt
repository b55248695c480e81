/*
 * A white, vertical banner card with a title, a subtitle, a banner image and a link. The link is
 * either a text button or an image, chosen by viewType. bindData picks the link view and
 * re-anchors the title to it, then loads both images with sizes from the data. It also wires the
 * click target, resets the dividers and can send exposure logs. setContainerPadding and
 * setDividers adjust the layout after binding.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.CardBannerInfoVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CardBannerSimpleViewBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CardBannerSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = CardBannerSimpleViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * The default listener is built only when first used, that is on the first bindData call
     * without an explicit listener. Building it resolves the Hilt entry point; later calls reuse
     * the same instance.
     */
    private val defaultClickListener: CardBannerViewClickListener by lazy(
        CardBannerViewClickListener.defaultProvider(context)
    )

    init {
        orientation = VERTICAL
        setBackgroundResource(R.color.rds_white)
    }

    /**
     * The viewType decides where the click handler goes, and either way it calls the given
     * listener with the same vo.
     */
    private fun bindClickListener(vo: CardBannerInfoVO, listener: CardBannerViewClickListener) {
        // The circle button variant is clickable as a whole; the others only through the link button
        if (vo.viewType == "CARD_CIRCLE_BUTTON_VIEW") {
            ClickHookDispatcher.setOnClickListener(binding.root) { listener.onClick(vo) }
        } else {
            ClickHookDispatcher.setOnClickListener(binding.linkButton) { listener.onClick(vo) }
        }
    }

    fun bindData(data: CardBannerInfoVO, logExposure: Boolean = true,
                 clickListener: CardBannerViewClickListener = defaultClickListener) {
        // Only "CARD_TEXT_LINK_VIEW" shows the text link button; every other type, the circle
        // button type included, shows the link image.
        val isTextLinkView = data.viewType == "CARD_TEXT_LINK_VIEW"

        if (isTextLinkView) {
            binding.linkButton.bindContainerButton(data.endButton)
            binding.linkButton.setVisible()
            binding.linkImage.setGone()

            // The title container's end is constrained to whichever link view stays visible, so
            // the title ends next to it. This is done only when the params are ConstraintLayout
            // params; otherwise they are left as they are.
            binding.titleContainer.layoutParams.run {
                if (this is ConstraintLayout.LayoutParams) {
                    endToStart = binding.linkButton.id
                    // Assigning the params back makes the view apply the changed constraint.
                    binding.titleContainer.layoutParams = this
                }
            }
        } else {
            binding.linkImage.setVisible()
            binding.linkButton.setGone()

            binding.titleContainer.layoutParams.run {
                if (this is ConstraintLayout.LayoutParams) {
                    endToStart = binding.linkImage.id
                    binding.titleContainer.layoutParams = this
                }
            }
        }

        WidgetUtil.setSpannableText(binding.titleText, data.title)
        WidgetUtil.setSpannableText(binding.subTitleText, data.subTitle)

        val bannerImageWidth = Dp.viewToPixels(this, data.bannerImage?.width ?: Dp.viewToPixels(this, 30))
        val bannerImageHeight = Dp.viewToPixels(this, data.bannerImage?.height ?: Dp.viewToPixels(this, 48))
        ImageLoader.requesterFromContext(context)
            .load(data.bannerImage?.url)
            .size(bannerImageWidth, bannerImageHeight)
            .into(binding.bannerImage)

        // The ImageView is sized to the same pixels that were requested from the loader, unless it
        // has no layout params yet.
        binding.bannerImage.layoutParams?.width = bannerImageWidth
        binding.bannerImage.layoutParams?.height = bannerImageHeight

        val linkImageWidth = Dp.viewToPixels(this, data.link?.buttonImage?.width ?: Dp.viewToPixels(this, 22))
        val linkImageHeight = Dp.viewToPixels(this, data.link?.buttonImage?.height ?: Dp.viewToPixels(this, 22))
        ImageLoader.requesterFromContext(context)
            .load(data.link?.buttonImage?.url)
            .size(linkImageWidth, linkImageHeight)
            .into(binding.linkImage)

        binding.linkImage.layoutParams?.width = linkImageWidth
        binding.linkImage.layoutParams?.height = linkImageHeight

        // The link image is tinted with the colour from the data after it is queued for loading.
        WidgetUtil.applyColorFilter(binding.linkImage, data.link?.buttonImage?.tintColor)

        bindClickListener(data, clickListener)

        // Unlike the no-link card, only the section end divider is shown here.
        setDividers(tiny = false, sectionStart = false, sectionEnd = true)

        if (logExposure) {
            ComponentLogFacade.sendExposureLogs(data.logging)
        }
    }

    /**
     * Each null argument keeps the container's current padding on that side, e.g.
     * setContainerPadding(topDp = 8) changes only the top, to 8 dp in pixels.
     */
    fun setContainerPadding(
        startDp: Int? = null,
        topDp: Int? = null,
        endDp: Int? = null,
        bottomDp: Int? = null
    ) {
        val start = startDp?.let { Dp.viewToPixels(this, it) } ?: binding.container.paddingStart
        val top = topDp?.let { Dp.viewToPixels(this, it) } ?: binding.container.paddingTop
        val end = endDp?.let { Dp.viewToPixels(this, it) } ?: binding.container.paddingEnd
        val bottom = bottomDp?.let { Dp.viewToPixels(this, it) } ?: binding.container.paddingBottom

        binding.container.setPadding(start, top, end, bottom)
    }

    /**
     * bindData calls this with fixed values, so call it after bindData to keep other divider
     * choices.
     */
    fun setDividers(tiny: Boolean, sectionStart: Boolean, sectionEnd: Boolean) {
        if (tiny) binding.tinyDivider.setVisible() else binding.tinyDivider.setGone()
        if (sectionStart) binding.sectionStartDivider.setVisible() else binding.sectionStartDivider.setGone()
        if (sectionEnd) binding.sectionEndDivider.setVisible() else binding.sectionEndDivider.setGone()
    }
}
