/*
 * Renders one carousel page. bind loads the link's image with the group style into a rounded
 * container, overlays title text from the link's manual info with an optional background colour
 * from the resource, and installs a click handler. Clicks on internal scheme URLs go to the
 * injected navigator when one exists, or else to the scheme handler plus a click log. The creating
 * adapter assigns the lazy collaborators and the handler before bind.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ResourceVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.viewpager.loadPageItemImage
import com.telvilia.mobile.domain.home.databinding.ImageGroupItemViewBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadListener

class ImageGroupItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    private val binding = ImageGroupItemViewBinding.inflate(LayoutInflater.from(context), this)
    val imageView = binding.itemImage

    var lazyImageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy?>? = null
    var lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator?>? = null
    var lazyTrackingLogger: Lazy<TrackingLogger?>? = null
    var schemeHandler: SchemeHandler? = null

    /**
     * Sized to match its parent in both directions, as ViewPager2 pages must be.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun bind(
        linkItemData: LinkVO,
        groupStyle: StyleVO?,
        resource: ResourceVO?,
        position: Int,
        commonViewType: CommonViewType?,
        imageDownLoadListener: ImageDownLoadListener?
    ) {
        bindImage(linkItemData, position, groupStyle, resource, imageDownLoadListener)
        bindClickListener(linkItemData, commonViewType)
    }

    /**
     * Without an image the method returns before the title overlay, image load and corner radius
     * are applied. The radius is the style radius in dp converted to pixels, or 0 when there is no
     * style.
     */
    private fun bindImage(
        linkItemData: LinkVO,
        position: Int,
        groupStyle: StyleVO?,
        resource: ResourceVO?,
        imageDownLoadListener: ImageDownLoadListener?
    ) {
        val image = linkItemData.image ?: return
        bindManualInfo(linkItemData, resource)
        binding.itemImage.loadPageItemImage(
            image = image,
            style = groupStyle,
            source = KEY_IMAGE,
            eventSource = SOURCE_BANNER_LIST,
            lazyImageLoadRequesterProxy = lazyImageLoadRequesterProxy,
            position = position,
            imageDownLoadListener = imageDownLoadListener
        )
        binding.imageContainer.setRadius(Dp.convertToFloatPixels(context, groupStyle?.radius ?: 0))
    }

    /**
     * Without manual info the text block and dim layer are hidden; otherwise the three texts are
     * set and the text block may get a background.
     */
    private fun bindManualInfo(linkItemData: LinkVO, resource: ResourceVO?) {
        val manual = linkItemData.manual
        if (manual == null) {
            binding.descLayout.visibility = View.GONE
            binding.dimmedView.visibility = View.GONE
            return
        }
        WidgetUtil.setTextAttributes(binding.mainTitle, manual.mainTitle)
        WidgetUtil.setTextAttributes(binding.subTitle, manual.subTitle)
        WidgetUtil.setTextAttributes(binding.descTitle, manual.description)
        applyFloatingTitleBackground(binding.descLayout, resource)
    }

    /**
     * Needs both a resource and its floating title. A title without a background uses
     * MA_CAROUSEL_DEFAULT_BG_COLOR, and the parsed colour is xor-ed with a fixed constant before
     * use.
     */
    private fun applyFloatingTitleBackground(imageView: View, resource: ResourceVO?) {
        resource ?: return
        val floatingTitle = resource.floatingTitle ?: return
        val gradation = floatingTitle.background ?: MA_CAROUSEL_DEFAULT_BG_COLOR
        imageView.setBackgroundColor(
            WidgetUtil.parseColor(gradation) xor 0xd000000
        )
    }

    /**
     * URLs that are not internal schemes get no action on click. The navigator's lazy value is
     * read on each click; when present it handles landing alone, so the click log here runs only
     * on the scheme handler path.
     */
    private fun bindClickListener(linkItemData: LinkVO, commonViewType: CommonViewType?) {
        ClickHookDispatcher.setOnClickListener(this) { clickedView ->
            if (SchemeUtil.isInternalSchemeUrl(linkItemData.requestUri)) {
                val navigator = lazyListItemEntityNavigator?.value
                if (navigator != null) {
                    navigator.landing(LinkEntity(linkItemData, commonViewType), this)
                } else {
                    schemeHandler?.handleUrl(
                        clickedView.context,
                        linkItemData.requestUri
                    )
                    ViewEventLogHelper.logClickEvent(
                        lazyTrackingLogger?.value,
                        this,
                        linkItemData.loggingVO
                    )
                }
            }
        }
    }

    /**
     * KEY_IMAGE and SOURCE_BANNER_LIST are passed to loadPageItemImage as the image source and
     * event source.
     */
    companion object {
        const val KEY_IMAGE = "C1_IMAGE"
        const val MA_CAROUSEL_DEFAULT_BG_COLOR = "#00AAB4"
        const val SOURCE_BANNER_LIST = "banner-list"
    }
}
