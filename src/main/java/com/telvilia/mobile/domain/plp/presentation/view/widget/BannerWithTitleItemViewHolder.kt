/*
 * Binds one LinkVO into a banner image and an optional title, and sizes the image from the screen
 * width. The click listener wraps the link in a LinkEntity and hands it to a navigator resolved
 * from the module container. Each bind also logs an impression, which resolves the lazy
 * TrackingLogger at that point.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.databinding.ItemBannerWithTitleBinding
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class BannerWithTitleItemViewHolder(
    private val binding: ItemBannerWithTitleBinding,
    private var trackingLogger: Lazy<TrackingLogger>?
) : BannerCarouselItemViewHolder(binding.root) {
    /**
     * The navigator is nullable and onItemClick calls it with ?., so a click does nothing when
     * none is provided.
     */
    private val navigator: ListItemEntityNavigator? by createLazy(
        ListItemEntityNavigator::class,
        null,
        null,
        { findModuleContainer() },
        null
    )
    private val root = binding.root

    override fun bind(item: LinkVO, isBrandHomeExpansion: Boolean) {
        loadImage(binding.bannerImage, item.image)
        bindTitle(binding.title, item.nameAttr)
        updateBannerSize(isBrandHomeExpansion)

        // The listener is replaced on every bind and captures the current item, so a recycled
        // holder navigates to the link it now shows.
        ClickHookDispatcher.setOnClickListener(root) { itemView ->
            BannerWithTitleItemViewHolder.onItemClick(item, this, itemView)
        }

        ViewEventLogHelper.logImpressionInstant(trackingLogger?.value, root, item.loggingVO)
    }

    /**
     * 화면 너비에 맞춰 BannerImage 크기를 업데이트합니다.
     */
    private fun updateBannerSize(isBrandHomeExpansion: Boolean) {
        // The width is the screen width minus padding, and the height is 44% of that width,
        // truncated. Example: a 1080px screen at density 3 with padding 88dp (264px) gives a width
        // of 816 and a height of 359. With padding 32dp (96px) it gives 984 by 432.
        binding.bannerImage.apply {
            val padding = if(isBrandHomeExpansion) {
                32
            } else {
                88
            }
            val layoutParam = this.layoutParams as ViewGroup.LayoutParams
            layoutParam.width = DeviceInfoUtil.getScreenWidth(context) - Dp.toPixels(padding, context)
            layoutParam.height = (layoutParam.width * 0.44).toInt()
            this.layoutParams = layoutParam
        }
    }

    private fun loadImage(target: ImageView, image: ImageVO?) {
        // A null image or a null or empty url counts as no image. Nothing is then loaded and the
        // ImageView is left as it was.
        val img = if (image?.url.isNullOrEmpty()) {
            null
        } else {
            image
        }

        if (img != null) {
            // The requested size comes from the image's dp width and height converted to pixels.
            // The listener is wrapped by LatencyManager using the url.
            ImageLoader.requesterFromContext(target.context).load(
                img.url
            ).size(
                dpToPxRounded(target.context, img.width),
                dpToPxRounded(target.context, img.height),
            ).into(
                target,
                LatencyManager.create().wrapListenerWithoutPage(img.url, target)
            )
        }
    }

    /**
     * Only a null list hides the title. An empty list still makes the view visible, with the built
     * spannable as its text.
     */
    private fun bindTitle(target: TextView, titleAttr: List<Any>?) {
        if (titleAttr != null) {
            target.text = SpannedUtil.buildSpannableList(target.context, titleAttr)
            target.setVisible()
        } else
            target.setGone()
    }

    companion object {
        /**
         * This wraps the LinkVO in a fresh LinkEntity because the navigator lands on entities, and
         * passes the holder's root as the view.
         */
        private fun onItemClick(item: LinkVO, holder: BannerWithTitleItemViewHolder, view: View) {
            val entity = LinkEntity().apply {
                link = item
            }
            holder.navigator?.landing(entity, holder.root)
        }
    }
}
