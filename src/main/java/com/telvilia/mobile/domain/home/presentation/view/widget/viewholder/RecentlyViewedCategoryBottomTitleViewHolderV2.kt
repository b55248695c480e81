/*
 * Renders one LinkVO as a tappable card. bind fills in the thumbnail, the rich-text title, the
 * background and the thumbnail corner radius, then sets a click listener through
 * ClickHookDispatcher. On a click, the item goes to linkNavigator for landing and a click event is
 * logged with the lazily held tracking logger, so that logger is read only when a click happens.
 * Instances come from the companion create, which inflates the binding without a parent.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteImage
import com.telvilia.mobile.commonui.rds.openplatform.image.applyImageStateOrDefault
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.databinding.ItemRecentlyViewedCategoryBottomTitleV2Binding
import com.telvilia.mobile.domain.home.presentation.view.widget.RecentlyViewedCategoryViewHolder
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.image.updateStyle
import com.telvilia.mobile.rds.openplatform.adapter.bindRichLabel

/**
 * trackingLazy may be null, and so may its value; in either case logClick receives a null logger.
 */
internal class RecentlyViewedCategoryBottomTitleViewHolderV2(
    private val binding: ItemRecentlyViewedCategoryBottomTitleV2Binding,
    private val trackingLazy: Lazy<TrackingLogger?>?
) : RecentlyViewedCategoryViewHolder(binding.root) {

    /**
     * Read from the root view on each access, so it is always the context the layout was inflated
     * with.
     */
    private val context: Context
        get() = binding.root.context

    /**
     * The click listener is replaced on every bind, so a recycled holder always navigates and logs
     * with the item it currently shows.
     */
    override fun bind(item: LinkVO) {
        bindThumbnail(item)
        bindTitle(item)
        bindStyle(item)
        applyThumbnailStyle(item)
        ClickHookDispatcher.setOnClickListener(binding.root) { view ->
            onItemClick(item, view)
        }
    }

    /**
     * With no style, border or radius, this returns early and leaves the thumbnail's current style
     * untouched.
     */
    private fun applyThumbnailStyle(vo: LinkVO) {
        val radius = vo.style?.border?.radius ?: return
        binding.productThumbnail.updateStyle {
            applyRadiusStyle(radius)
        }
    }

    /**
     * The first two corner arguments get the radius and the last two get 0, so only one pair of
     * corners is rounded.
     */
    private fun ImageStyleBuilder.applyRadiusStyle(radius: Float) {
        setRadiusDp(radius, radius, 0f, 0f)
    }

    private fun bindThumbnail(vo: LinkVO) {
        val thumbnailUrl = vo.image?.url

        // Falls back to the already converted default size when no image is given
        val defaultWidth = Dp.toPixels(120, context)
        // Width and height fall back together and only when image is null; for example, with no
        // image both become 120dp in pixels, and with an image each is converted from its own
        // number.
        val width = vo.image?.let { Dp.numberToPixels(it.width, context) } ?: defaultWidth
        val height = vo.image?.let { Dp.numberToPixels(it.height, context) } ?: defaultWidth

        val imageOption = CoupangImageOptionBuilder()
            .setImageUrl(thumbnailUrl)
            .setSize(width, height)
            .build()
        // A null thumbnailUrl is passed through unchanged, and list_loadingimage_hc is given as
        // the default drawable.
        binding.productThumbnail.applyImageStateOrDefault(CoupangRemoteImage(imageOption), R.drawable.list_loadingimage_hc)
    }

    private fun bindStyle(vo: LinkVO) {
        // With no style, the root keeps whatever background it already had.
        val styleInfo = vo.style ?: return
        val background = WidgetUtil.createBackgroundDrawable(styleInfo, context)
        WidgetUtil.applyBackground(binding.root, background)
    }

    private fun bindTitle(vo: LinkVO) {
        // The spannable is built from nameAttr using the title view's own context.
        val title = SpannedUtil.buildSpannableList(binding.title.context, vo.nameAttr)
        binding.title.bindRichLabel(title, true)
    }

    companion object {
        /**
         * Inflating with a null parent and attachToRoot false leaves the view detached; the list
         * that holds it attaches it later.
         */
        fun create(context: Context, trackingLazy: Lazy<TrackingLogger>?): RecentlyViewedCategoryBottomTitleViewHolderV2 {
            return RecentlyViewedCategoryBottomTitleViewHolderV2(
                    ItemRecentlyViewedCategoryBottomTitleV2Binding.inflate(LayoutInflater.from(context), null, false),
                    trackingLazy
                )
        }

        /**
         * A private extension in the companion, so it can reach the holder's binding,
         * linkNavigator and trackingLazy. Navigation runs first, and the click is logged even when
         * linkNavigator is null.
         */
        private fun RecentlyViewedCategoryBottomTitleViewHolderV2.onItemClick(vo: LinkVO, view: View) {
            linkNavigator?.landing(binding.root, vo)
            ViewEventLogHelper.logClick(trackingLazy?.value, view, vo.loggingVO)
        }
    }
}
