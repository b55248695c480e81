/*
 * Shows an image-and-text tab item whose click posts its whole DTO on the LiveDataBus channel for
 * ActivityEvent's openSeeAllOptionTabBottomSheet instead of selecting a tab. init fixes the item's
 * margins and caps the text width. bind then fills the image and text from the DTO, or hides the
 * item when there is none, and installs a listener that posts the event, sends click logs and
 * calls onTabItemClick.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionTabItemSeeAllImageTextV2Binding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

import kotlin.reflect.KCallable

class TabItemSeeAllForImageTextV2View(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TabItemView, ContextEventHelper {

    /**
     * Declared before init so the text view already exists when init caps its width.
     */
    private val binding: ProductDetailViewItemOptionTabItemSeeAllImageTextV2Binding =
        ProductDetailViewItemOptionTabItemSeeAllImageTextV2Binding.inflate(LayoutInflater.from(context), this)

    init {
        // 24dp left and 16dp right margins, with no vertical margin.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
            setMargins(
                dpToPixels(24, context), 0,
                dpToPixels(16, context), 0
            )
        }
        // The text may use at most half the screen width, for example 540px on a 1080px screen.
        binding.textView.maxWidth = DeviceInfoUtil.getScreenWidth(context) / 2
    }

    override var onTabSelectedListener: OnTabSelectedListener? = null

    /**
     * A null dto hides the whole item and installs no listener; a later bind with a DTO makes it
     * visible again.
     */
    override fun bind(dto: CommonTabItemDTO?, position: Int, type: TabSelectorType, count: Int, clickIndex: Int) {
        if (dto == null) {
            setGone()
            return
        }
        setVisible()

        val image = dto.image
        // With an image, its URL loads with a transparent placeholder until it arrives; without
        // one, the fixed dots drawable is shown.
        if (image != null) {
            with(ImageLoader.requesterFromContext(context)) {
                load(image.url)
                    .placeholder(R.color.rds_transparent)
                    .into(binding.imageView)
            }
        } else {
            binding.imageView.setImageResource(R.drawable.sdp_ic_dots_in_circle)
        }

        binding.textView.text = dto.description

        // Unlike the multi-line item there is no selected-state guard, so every click posts again,
        // and onTabSelect is never called.
        val clickListener = View.OnClickListener { view ->
            // 전체 옵션 바텀시트 열기 이벤트를 이벤트 버스로 전달한다
            val callable: KCallable<*> = ActivityEvent::openSeeAllOptionTabBottomSheet
            // contextHash 0 means no channel and no event, though the logs and the click callback
            // still run.
            val liveData: LiveDataBus.BusMutableLiveData<CommonTabItemDTO?>? = if (contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // Same key scheme as the multi-line item, with openSeeAllOptionTabBottomSheet as
                // the method name; the posted value is the whole dto, not its action.
                var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$instanceId"
                if (ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.debug(
                    "EventHelper",
                    "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]"
                )
                LiveDataBus.getInstance().getChannel(key)
            }
            // The main thread sets the value at once; other threads use postValue and report an
            // exception.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                liveData?.value = dto
            } else {
                // 메인 스레드가 아니면 postValue로 전달하고 오류를 수집한다
                liveData?.postValue(dto)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }

            // Click logs go out after the event, the reverse of the multi-line item's order.
            ComponentLogFacade.sendClickLogs(dto.action?.logging)
            onTabSelectedListener?.onTabItemClick(view, dto, clickIndex)
        }
        ClickHookDispatcher.setOnClickListener(this, clickListener)
    }
}
