/*
 * Binds one carousel entry to an image component: it sizes the view from the entry's image
 * dimensions and loads the remote image with a placeholder. It also wires the click handler and
 * logs an impression. Each call to bind rebinds all of this for the given LinkVO, so a reused
 * holder shows only the latest item. A click forwards the item's section to the optional listener
 * and logs a click through the same lazily resolved tracking logger.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.rds.openplatform.image.applyRemoteImage
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ViewAction
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView

class ItemViewHolderV2 constructor(
    private val imageView: ImageComponentView,
    private val itemClickListener: BannerCarouselWithRdsHeaderView.InnerItemClickListener?,
    private var lazyTrackingLogger: Lazy<TrackingLogger>?
) : BannerCarouselItemViewHolder(imageView) {

    private val context: Context
        get() = imageView.context

    private fun bindImage(vo: ImageVO?) {
        // Fresh layout params are set on every bind. With no image data, the width falls back to
        // -2 (WRAP_CONTENT) and the height to -1 (MATCH_PARENT).
        imageView.layoutParams = ViewGroup.LayoutParams(
            vo?.let { Dp.toPx(it.width, context) } ?: -2,
            vo?.let { Dp.toPx(it.height, context) } ?: -1
        )
        imageView.applyRemoteImage(
            imageUrl = vo?.url,
            placeHolderRes = R.drawable.dc_display_placeholderimage_160,
            onImageLoadListener = LatencyManager.create().wrapListenerForView("", vo?.url ?: "", imageView)
        )
    }

    override fun bind(item: LinkVO, isLast: Boolean) {
        bindImage(item.image)
        // Drops the click observer left by an earlier bind before adding one for this item, so a
        // reused holder does not keep the previous item's handler.
        imageView.actionHandler.unobserve(ViewAction.Click)
        imageView.actionHandler.observe(ViewAction.Click) { onItemClicked(item) }
        // Reading value here resolves the lazy logger on the first bind; with no logger, null is
        // passed on.
        ViewEventLogHelper.logImpression(lazyTrackingLogger?.value, imageView, item.loggingVO)
    }

    private fun onItemClicked(item: LinkVO) {
        itemClickListener?.onClickListener(item.section)
        ViewEventLogHelper.logClick(lazyTrackingLogger?.value, imageView, item.loggingVO)
    }
}
