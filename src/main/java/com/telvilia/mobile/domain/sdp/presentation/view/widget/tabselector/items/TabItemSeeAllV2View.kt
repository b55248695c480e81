/*
 * Renders an icon-only "see all" cell in a tab selector and decides what a tap on that icon does.
 * bind hides the cell when there is no data. Otherwise it loads the remote image or a fixed dots
 * icon, applies optional dp padding and installs the click handler. A tap either routes the item's
 * action through EventRouter or publishes the item on a LiveDataBus channel keyed to this screen
 * instance. In both cases onTabSelectedListener is notified afterwards.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionTabItemSeeAllV2Binding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KCallable

/**
 * Of the shared-state flags, init forces only hasTextDescriptionInTab to true; hasPopularTagInTab
 * stays false unless a caller sets it.
 */
class TabItemSeeAllV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper, TabItemView, TabItemSharedStateInterface {

    override var onTabSelectedListener: OnTabSelectedListener? = null
    override var hasPopularTagInTab: Boolean = false
    override var hasTextDescriptionInTab: Boolean = false

    /**
     * Inflating with this as parent attaches the layout's views directly as children of this
     * ConstraintLayout.
     */
    private val binding = ProductDetailViewItemOptionTabItemSeeAllV2Binding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        // Width wraps the icon while height fills the tab row.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        hasTextDescriptionInTab = true
    }

    /**
     * index, type and cellWidth are not read here; position is only passed on to the listener.
     */
    override fun bind(data: CommonTabItemDTO?, index: Int, type: TabSelectorType, cellWidth: Int, position: Int) {
        // A null item hides the cell and skips image, click and padding binding entirely.
        if (data == null) {
            setGone()
            return
        } else {
            setVisible()
        }

        val image = data.image
        // The transparent placeholder keeps the icon area blank while the remote image loads.
        if (image != null) {
            ImageLoader.requesterFromContext(context)
                .load(image.url)
                .placeholder(R.color.rds_transparent)
                .into(binding.imageView)
        } else {
            // Provide a default 'see-all' icon placeholder
            binding.imageView.setImageResource(R.drawable.sdp_ic_dots_in_circle)
        }

        // Only the icon is clickable, and each bind replaces its listener with one capturing this
        // bind's data and position. The action is routed when it has an event whose "scenario"
        // param is anything but "HANDLEBAR", including a missing one. A null action, a null event
        // or that scenario falls through to the bus branch.
        ClickHookDispatcher.setOnClickListener(binding.imageView) { clickedView ->
            if (data.action?.event != null &&
                (data.action!!.event?.params?.get("scenario") != "HANDLEBAR")) {
                EventRouter.routeAction(context, data.action)
            } else {
                // Post the see-all bottom sheet event on the bus of this screen instance
                val callable: KCallable<*> = ActivityEvent::openSeeAllOptionTabBottomSheet
                val isMainThread = Looper.getMainLooper() == Looper.myLooper()
                // A contextHash of 0 leaves liveData null, so the safe calls below post nothing,
                // but click logs and the listener still run.
                val liveData = if (contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                    // The key has the form "<ActivityEvent canonical
                    // name>/openSeeAllOptionTabBottomSheet/<instanceId>", giving each product
                    // detail instance its own channel.
                    var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$instanceId"
                    val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    // Only a ProductDetailEvent annotation with scope "SCOPE_FRAGMENT" narrows the
                    // key further by appending contextInfo; a missing annotation leaves it
                    // unchanged.
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/$contextInfo"
                    }
                    L.log(
                        "EventHelper",
                        "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]"
                    )
                    // If the channel is not a BusMutableLiveData, the safe cast yields null and
                    // nothing is posted.
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<CommonTabItemDTO>
                }
                // On the main thread the value is set directly. Off it, postValue queues the
                // update and an exception is reported to the error collector without being thrown.
                if (isMainThread) {
                    liveData?.value = data
                } else {
                    liveData?.postValue(data)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                        Exception("EventHelper.postEvent() not in main Thread!")
                    )
                }
                // Click logs are sent only in this bus branch, not when the action is routed.
                ComponentLogFacade.sendClickLogs(data.action?.logging)
            }
            onTabSelectedListener?.onTabItemClick(clickedView, data, position)
        }

        // Each missing side becomes 0; with no padding object at all, the current padding is left
        // as it is.
        data.padding?.let { padding ->
            setPadding(
                padding.left?.dp(context) ?: 0,
                padding.top?.dp(context) ?: 0,
                padding.right?.dp(context) ?: 0,
                padding.bottom?.dp(context) ?: 0
            )
        }
    }

    override fun setIconMargin(start: Int, top: Int, end: Int, bottom: Int) {
        binding.imageView.apply {
            // Margins apply only when the icon already has ConstraintLayout params; otherwise the
            // call does nothing. Reassigning layoutParams makes the new margins take effect.
            val params = layoutParams as? ConstraintLayout.LayoutParams
            if (params != null) {
                params.setMargins(start, top, end, bottom)
                layoutParams = params
            }
        }
    }

    override fun applyTheme(theme: Theme) {
        super<TabItemView>.applyTheme(theme)
    }
}
