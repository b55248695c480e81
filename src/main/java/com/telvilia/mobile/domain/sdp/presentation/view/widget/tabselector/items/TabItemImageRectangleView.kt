/*
 * Shows one rectangular image tab item for a CommonTabItemDTO: its selection state, a dimmed or
 * normal background, a centre-cropped image, and a size taken from the screen width and the
 * image's aspect ratio. Each call to bind redraws the view and replaces the click hook. When an
 * unselected item is clicked, the hook sends click logs, publishes the item's action on a
 * LiveDataBus channel, then tells the listener. The channel key is built from the inherited
 * contextHash and contextInfo.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTabItemImageRectangleBinding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

import kotlin.reflect.KCallable

class TabItemImageRectangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContextEventHelper, TabItemView {
    val binding: ProductDetailViewTabItemImageRectangleBinding =
        ProductDetailViewTabItemImageRectangleBinding.inflate(LayoutInflater.from(context), this)

    private var tabSelectedListener: OnTabSelectedListener? = null
    override var onTabSelectedListener: OnTabSelectedListener?
        get() = tabSelectedListener
        set(value) {
            tabSelectedListener = value
        }

    var spanCount: Int = DEFAULT_SPAN_COUNT

    override fun bind(
        item: CommonTabItemDTO?,
        position: Int,
        type: TabSelectorType,
        tabPosition: Int,
        itemPosition: Int
    ) {
        if (item == null) return

        binding.background.isSelected = item.selected ?: false
        // The item is dimmed only when neither flag is false, so null counts as true: invalid=null
        // with soldOut=true dims it, but invalid=true with soldOut=false does not.
        if (item.invalid != false && item.soldOut != false) {
            binding.background.setBackgroundResource(R.drawable.background_sdp_gift_card_image_dimmed)
            // 0.6 × 255 = 153.0, truncated to an alpha of 153.
            binding.imageView.imageAlpha = 0.6.times(255).toInt()
        } else {
            binding.background.setBackgroundResource(R.drawable.background_sdp_gift_card_image)
            binding.imageView.imageAlpha = 255
        }

        // This is let, not ?.let, so the block also runs when the image or url is null, and
        // isNullOrEmpty then hides the view.
        item.image?.url.let {
            if(it.isNullOrEmpty()) {
                binding.imageView.setGone()
            }else{
                binding.imageView.setVisible()
                ImageLoader.requesterFromContext(context)
                    .load(it)
                    .centerCrop()
                    .into(binding.imageView)
            }

        }

        // A missing image or one with a zero dimension gives ratio 0, which leads to a
        // WRAP_CONTENT height.
        applyAspectRatio(calculateAspectRatio(item.image))

        ClickHookDispatcher.setOnClickListener(this) { view ->
            handleItemClick(item, tabPosition, itemPosition, view)
        }
    }

    private fun applyAspectRatio(aspectRatio: Float) {
        val screenWidth = DisplayMetricsProvider.getScreenWidth(context)
        // Item width: screen width minus the margins, shared by four and a half items
        val width = ((screenWidth - Dp.dpToPx(context, 8) * 4 - Dp.dpToPx(context, 16)) / 4.5).toInt()
        // Example: with a 1080 px screen, and dpToPx giving 24 px for 8 and 48 px for 16, the
        // width is (1080 − 96 − 48) / 4.5 = 208. An aspect ratio of 1.6 then gives a height of
        // 130.
        val height = if (aspectRatio == 0f) LayoutParams.WRAP_CONTENT else (width / aspectRatio).toInt()
        // A new plain ViewGroup.LayoutParams replaces whatever params the parent had set, so only
        // width and height are kept.
        layoutParams = ViewGroup.LayoutParams(width, height)
    }

    private fun calculateAspectRatio(image: ProductDetailImage?): Float {
        // The zero checks prevent dividing by zero. Otherwise the ratio is width over height, so
        // an 800×500 image gives 1.6.
        return if (image == null || image.height == 0 || image.width == 0) 0f
        else image.width.toFloat() / image.height
    }

    private fun handleItemClick(
        item: CommonTabItemDTO,
        tabPosition: Int,
        itemPosition: Int,
        view: View
    ) {
        // Clicking the already selected item does nothing: no logs, no event and no listener
        // calls.
        if (item.selected == true) return
        ComponentLogFacade.sendClickLogs(item.action?.logging)
        val callable: KCallable<*> = ActivityEvent::onChangeOption
        val action = item.action
        // On the main thread the value is set at once. Otherwise postValue delivers it later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventChannel(callable)?.value = action
        } else {
            // Off the main thread the event is posted and the call site is reported
            findEventChannel(callable)?.postValue(action)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
        // The listener runs after the event is published, even when no channel was found.
        onTabSelectedListener?.onTabSelect(item, tabPosition)
        onTabSelectedListener?.onTabItemClick(view, item, itemPosition)
    }

    private fun findEventChannel(callable: KCallable<*>): LiveDataBus.BusMutableLiveData<ActionInfo?>? {
        // A zero hash yields no channel, so the action is dropped while the listener is still
        // notified.
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        // The key is the canonical class name, then onChangeOption, then the instance id, joined
        // by slashes. Fragment-scoped events also append contextInfo, so each fragment gets its
        // own channel.
        var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$instanceId"
        val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = "$key/$contextInfo"
        }
        L.v(
            "EventHelper",
            "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]"
        )
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo?>
    }

    companion object {
        const val DEFAULT_SPAN_COUNT = 4
    }
}
