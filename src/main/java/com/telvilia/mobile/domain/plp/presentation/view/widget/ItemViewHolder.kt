/*
 * Binds one banner link into an ImageView inside a carousel. bind sizes the view from the link's
 * image, loads the image URL with a placeholder and a latency listener, and installs a click
 * handler. It also sends an impression log. A click notifies the carousel listener with the link's
 * section and sends a click log. Both logs go through the optional TrackingLogger.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

internal class ItemViewHolder(
    private val view: ImageView,
    private val itemClickListener: BannerCarouselWithRdsHeaderView.InnerItemClickListener?,
    private var trackingLoggerLazy: Lazy<TrackingLogger>?
) : BannerCarouselItemViewHolder(view) {

    /**
     * The click log is sent even when no click listener was given. The tracking logger Lazy is
     * only resolved here or at impression time.
     */
    private fun onItemClick(bannerItemInfo: LinkVO, view: View) {
        itemClickListener?.onClickListener(bannerItemInfo.section)

        ViewEventLogHelper.sendClickLog(trackingLoggerLazy?.value, view, bannerItemInfo.loggingVO)
    }

    private val context: Context
        get() = view.context

    private fun bindImage(imageVO: ImageVO?) {
        // Missing width falls back to WRAP_CONTENT and missing height to MATCH_PARENT. For
        // example, width 160 and no height gives 160dp in pixels by full height.
        val width = imageVO?.width?.let {
            Dp.toPixels(it, context)
        } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        val height = imageVO?.height?.let {
            Dp.toPixels(it, context)
        } ?: ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = ViewGroup.LayoutParams(
            width,
            height
        )

        // With a null imageVO the load gets a null URL, and the placeholder stays as the view's
        // content.
        ImageLoader.requesterFromContext(context)
            .load(imageVO?.url)
            .placeholder(R.drawable.dc_display_placeholderimage_160)
            .into(
                view, onLoadListener = LatencyManager.create().wrapListenerWithoutPage(imageVO?.url, view)
            )
    }

    override fun bind(linkVO: LinkVO, horizontalScrollIgnored: Boolean) {
        linkVO.apply {
            bindImage(image)
            ClickHookDispatcher.setOnClickListener(view) {
                onItemClick(this, it)
            }
            // Sent on every bind, so a view that is rebound logs a new impression for each link it
            // shows.
            ViewEventLogHelper.sendImpressionLog(trackingLoggerLazy?.value, view, linkVO.loggingVO)
        }
    }
}
