/*
 * Fills a card banner from a CardBannerInfoVO: title, subtitle and content texts, the link name
 * with its tinted icon, the banner image and the subtitle image. Taps on the link text and on the
 * link icon both pass the whole VO to one click listener. That listener is the caller's, or a
 * default created lazily on first use. Each bind call re-renders every part and, unless told
 * otherwise, sends the VO's exposure logs.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.CardBannerInfoVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CardBannerContentViewBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class CardBannerContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {
    private val binding: CardBannerContentViewBinding
    /**
     * Created only when bind is called without a listener, then reused for later binds.
     */
    private val defaultListenerLazy = lazy { CardBannerViewClickListener.create(context) }
    private val defaultClickListener: CardBannerViewClickListener get() = defaultListenerLazy.value

    init {
        orientation = VERTICAL
        setBackgroundResource(R.color.rds_white)

        binding = CardBannerContentViewBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun onLinkButtonClick(listener: CardBannerViewClickListener, data: CardBannerInfoVO, view: View) {
        listener.onClick(data)
    }

    /**
     * Attached to the link icon in bind. It forwards the same VO as the link text does.
     */
    private fun onBannerImageClick(listener: CardBannerViewClickListener, data: CardBannerInfoVO, view: View) {
        listener.onClick(data)
    }

    fun bind(
        data: CardBannerInfoVO, doExposure: Boolean = true, clickListener: CardBannerViewClickListener = defaultClickListener
    ) {
        WidgetUtil.setSpannableText(binding.titleText, data.title)
        binding.linkNameText.text = data.link?.name
        ClickHookDispatcher.setOnClickListener(binding.linkNameText) {
            onLinkButtonClick(clickListener, data, it)
        }
        // Sizes come from the VO in dp and fall back to fixed dp values when absent, then are
        // converted to pixels for this view.
        ImageLoader.requesterFromContext(context)
            .load(data.link?.buttonImage?.url)
            .size(
                Dp.viewToPixels(this, data.link?.buttonImage?.width ?: 12),
                Dp.viewToPixels(this, data.link?.buttonImage?.height ?: 12)
            ).into(binding.linkImage)
        WidgetUtil.applyColorFilter(binding.linkImage, data.link?.buttonImage?.tintColor)
        ClickHookDispatcher.setOnClickListener(binding.linkImage) {
            onBannerImageClick(clickListener, data, it)
        }

        ImageLoader.requesterFromContext(context)
            .load(data.bannerImage?.url)
            .size(
                Dp.viewToPixels(this, data.bannerImage?.width ?: 71),
                Dp.viewToPixels(this, data.bannerImage?.height ?: 78)
            ).into(binding.bannerImage)

        ImageLoader.requesterFromContext(context)
            .load(data.subTitleImage?.url)
            .size(
                Dp.viewToPixels(this, data.subTitleImage?.width ?: 35),
                Dp.viewToPixels(this, data.subTitleImage?.height ?: 16)
            ).into(binding.subTitleImage)

        WidgetUtil.setSpannableText(binding.subTitleText, data.subTitle)
        WidgetUtil.setSpannableText(binding.contentText, data.content)

        if (doExposure) {
            // Sent on every bind where doExposure is true, so rebinding the same data logs again.
            ComponentLogFacade.sendExposureLogs(data.logging)
        }
    }
}
