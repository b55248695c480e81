/*
 * Renders a "see all" cell in a tab selector, with an icon and a text description, and publishes
 * the bound item on a tap. init sizes the cell, adds horizontal padding and caps the text width at
 * half the screen. bind hides the cell for null data, or else fills the icon and text and installs
 * the click handler. Every tap posts the item on a LiveDataBus channel keyed by ActivityEvent, the
 * event name and the screen instance. It then sends click logs and notifies onTabSelectedListener.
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
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionTabItemSeeAllBinding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KCallable

class TabItemSeeAllView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper, TabItemView {

    override var onTabSelectedListener: OnTabSelectedListener? = null

    private val binding = ProductDetailViewItemOptionTabItemSeeAllBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        // Width wraps the content while height fills the tab row.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        
        // Adds 4dp of padding on each horizontal side and none vertically.
        setPadding(dp(4), 0, dp(4), 0)
        
        // Set dynamic maxWidth: 50% of screen
        binding.textView.maxWidth = DeviceInfoUtil.getScreenWidth(context) / 2
    }

    /**
     * index, type and cellWidth are not read; position is only passed on to the listener.
     */
    override fun bind(data: CommonTabItemDTO?, index: Int, type: TabSelectorType, cellWidth: Int, position: Int) {
        if (data == null) {
            setGone()
            return
        } else {
            setVisible()
        }

        val image = data.image
        if (image != null) {
            ImageLoader.requesterFromContext(context)
                .load(image.url)
                .placeholder(R.color.rds_transparent)
                .into(binding.imageView)
        } else {
            // Provide a default 'see-all' icon placeholder
            binding.imageView.setImageResource(R.drawable.sdp_ic_dots_in_circle)
        }

        // A null description leaves the text view empty.
        binding.textView.text = data.description

        // The whole cell is the click target. There is no action routing here, so every tap takes
        // the bus path.
        ClickHookDispatcher.setOnClickListener(this) { clickedView ->
            // Post the see-all bottom sheet event on the bus of this screen instance
            val callable: KCallable<*> = ActivityEvent::openSeeAllOptionTabBottomSheet
            val isMainThread = Looper.getMainLooper() == Looper.myLooper()
            // A contextHash of 0 yields no channel, so nothing is posted, yet logs and the
            // listener still run.
            val liveData = if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // For example, "<ActivityEvent canonical
                // name>/openSeeAllOptionTabBottomSheet/<instanceId>", with contextInfo appended
                // only under "SCOPE_FRAGMENT" scope.
                var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$instanceId"
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.log(
                    "EventHelper",
                    "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]"
                )
                // A channel of another type makes the safe cast return null, and then nothing is
                // posted.
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<CommonTabItemDTO>
            }
            // Main-thread taps set the value directly. Other threads queue it with postValue and
            // report an exception to the error collector without throwing.
            if (isMainThread) {
                liveData?.value = data
            } else {
                liveData?.postValue(data)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                    Exception("EventHelper.postEvent() not in main Thread!")
                )
            }
            ComponentLogFacade.sendClickLogs(data.action?.logging)
            // The listener runs last, after the post and the click logs.
            onTabSelectedListener?.onTabItemClick(clickedView, data, position)
        }
    }
}
