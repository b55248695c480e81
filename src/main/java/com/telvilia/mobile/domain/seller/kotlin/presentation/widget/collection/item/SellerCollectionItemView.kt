/*
 * Shows one seller collection entry as a standalone view with an image, badges, a title, search
 * tags and a price. Hilt injects the scheme handler; the binding is inflated in init, and the main
 * image height is fixed there too. adjustStyle and setStyle apply container styling, setData fills
 * the widgets and sets the click handlers, and a click on the container or the badge list goes
 * through handleClick, which notifies listeners and then navigates.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.R
import com.telvilia.mobile.domain.seller.databinding.ItemSellerCollectionBinding
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.image.loader.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.Lazy

@AndroidEntryPoint
class SellerCollectionItemView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), IViewHolder<SellerCollectionEntity> {
    @Inject
    lateinit var schemeHandler: SchemeHandler

    /**
     * This is set from outside and is optional; its navigator is read only when a click happens.
     */
    var lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null

    private val binding: ItemSellerCollectionBinding

    init {
        binding = ItemSellerCollectionBinding.inflate(LayoutInflater.from(context), this, true)
        resizeMainImage()
    }

    private fun resizeMainImage() {
        // The image height is half the screen width, for example 540 pixels on a screen 1080
        // pixels wide, and is computed once at construction.
        WidgetUtil.setLayoutHeight(binding.mainImage, DeviceInfoUtil.getScreenWidth(context) / 2)
    }

    override fun adjustStyle(item: SellerCollectionEntity) {
        // A missing style becomes a default StyleVO, so styling is always applied through this
        // path.
        setStyle(item.style ?: StyleVO())
    }

    fun setStyle(vo: StyleVO?) {
        if (vo != null) {
            WidgetUtil.applyStyle(binding.containerLayout, vo)
            WidgetUtil.applyLayoutStyle(binding.containerLayout, vo)
        }
    }

    override fun setData(entity: SellerCollectionEntity?) {
        // A null entity leaves in place whatever an earlier call bound.
        if (entity == null) {
            return
        }
        WidgetUtil.setVisibleOrGone(binding.containerLayout, true)

        ClickHookDispatcher.setOnClickListener(binding.containerLayout) { view -> handleClick(entity, view) }

        ImageLoader.requesterFromContext(context).load(entity.image?.url ?: "").placeholder(R.drawable.dc_display_placeholderimage_120).fitCenter().dontAnimate()
            .into(binding.mainImage, LatencyManager.create().wrapListenerWithoutPage(entity.image?.url ?: "", binding.mainImage))

        // The badge list gets the same handler as the container, so a tap there leads to the same
        // event and navigation.
        ClickHookDispatcher.setOnClickListener(binding.horizontalBadgeList) { view -> handleClick(entity, view) }
        binding.horizontalBadgeList.setData(entity.badges)

        WidgetUtil.setTextOrHide(binding.titleText, entity.title)
        WidgetUtil.setTextOrHide(binding.keywordText, SpannedUtil.buildSpannableList(context, entity.searchTags))

        binding.priceView.setData(entity.price)
    }

    private fun handleClick(entity: SellerCollectionEntity, view: View) {
        entity.itemEventListener?.onEvent(ListItemEntity.ItemEvent.CLICK, view, entity)
        // All three steps run in order: the item listener, then the optional navigator, then the
        // injected scheme handler with requestUri.
        lazyListItemEntityNavigator?.value?.landing(entity, view)
        schemeHandler.handleUrl(binding.containerLayout.context, entity.requestUri)
    }
}
