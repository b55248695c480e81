/*
 * A ConstraintLayout that renders one option-table tab. bind chooses the selected or unselected
 * title and subtitle text and the arrow and indicator visibility, then applyLayout sizes the tab
 * from the screen width and whether a subtitle is shown. A click on an unselected tab posts its
 * DTO on a LiveDataBus channel and sends click logs. The channel key is built from contextHash and
 * contextInfo, so observers must build the same key to receive the event.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableTabItemFlexibleWidthBinding
import com.telvilia.mobile.domain.sdp.dto.OptionTableTabDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable.event.OptionTableViewEvent
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

import kotlin.reflect.KCallable

@Deprecated(message = "please use ToggleHeaderView, TabSelector and TableOptionListView")
class TableTabItemViewFlexibleWidth @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper {

    /**
     * Inflating with this view as parent places the layout's children inside the tab as soon as it
     * is constructed.
     */
    val binding: ProductDetailViewOptionTableTabItemFlexibleWidthBinding = ProductDetailViewOptionTableTabItemFlexibleWidthBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Both axes wrap content, so the tab's width is bounded by the minimum and maximum set in
        // applyLayout.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun applyLayout(itemDTO: OptionTableTabDTO, itemCount: Int) {
        val screenWidth: Int = DeviceInfoUtil.getScreenWidth(context)
        // The subtitle is shown only when both its selected and unselected texts are non-empty; a
        // single empty one hides it.
        if (itemDTO.tabSubTitle.isNullOrEmpty() || itemDTO.tabSubTitleSelected.isNullOrEmpty()) {
            binding.subTitle.setGone()
            (binding.titleLayout.layoutParams as? MarginLayoutParams)?.topMargin = dpToPixels(10, context)
            (binding.divider.layoutParams as? MarginLayoutParams)?.topMargin = dpToPixels(11, context)
            // The tab count is capped at 5, so the minimum is never below a fifth of the screen: a
            // 1080px screen with 7 tabs gives 216px, and with 3 tabs gives 360px.
            this.minWidth = screenWidth / itemCount.coerceAtMost(5)
            // The tab and its title are each limited to half the screen, 540px on a 1080px screen.
            this.maxWidth = screenWidth / 2
            binding.title.maxWidth = screenWidth / 2
        } else {
            binding.subTitle.setVisible()
            (binding.titleLayout.layoutParams as? MarginLayoutParams)?.topMargin = dpToPixels(8, context)
            (binding.divider.layoutParams as? MarginLayoutParams)?.topMargin = dpToPixels(9, context)
            // With a subtitle the cap is 4, so a 1080px screen with 6 tabs gives a 270px minimum.
            this.minWidth = screenWidth / itemCount.coerceAtMost(4)
            this.maxWidth = screenWidth / 2
            binding.title.maxWidth = screenWidth / 2
            binding.subTitle.maxWidth = screenWidth / 2
        }
    }

    fun bind(tabDTO: OptionTableTabDTO, itemCount: Int) {
        if (tabDTO.selected == true) {
            binding.arrow.setVisible()
            binding.indicatorLine.setVisible()
            binding.title.renderRichTextWithFlag(tabDTO.tabTitleSelected)
            binding.subTitle.renderRichTextWithFlag(tabDTO.tabSubTitleSelected)
        } else {
            binding.arrow.setInvisible()
            binding.indicatorLine.setInvisible()
            binding.title.renderRichTextWithFlag(tabDTO.tabTitle)
            binding.subTitle.renderRichTextWithFlag(tabDTO.tabSubTitle)
        }
        applyLayout(itemDTO = tabDTO, itemCount = itemCount)
        // Each bind replaces the listener, which captures this DTO, so a click acts on the
        // selection state from the last bind.
        ClickHookDispatcher.setOnClickListener(this) {
            // Clicking the already selected tab sends neither an event nor a log.
            if (tabDTO.selected == true) {
                return@setOnClickListener
            }
            postEvent(tabDTO = tabDTO)
            ComponentLogFacade.sendClickLogs(tabDTO.logging)
        }
    }

    private fun postEvent(tabDTO: OptionTableTabDTO) {
        val callable: KCallable<*> = OptionTableViewEvent::clickTab
        // A zero contextHash leaves liveData null, and the safe calls below then drop the event.
        val liveData: LiveDataBus.BusMutableLiveData<OptionTableTabDTO>? = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // Event key: event class / event name / instance id, plus context info for fragment-scoped events
            var key = OptionTableViewEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
            // For fragment-scoped events, contextInfo is appended to the key, giving a key such as
            // "…OptionTableViewEvent/clickTab/<instanceId>/<contextInfo>". Fragments within one
            // instance therefore get separate channels.
            val annotation = OptionTableViewEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.log(
                "EventHelper",
                javaClass.simpleName + " post " + OptionTableViewEvent::class.java.simpleName + "::" +
                    callable.name + " [" + key + "]"
            )
            // Generic types are erased, so the safe cast checks only the class and yields null for
            // any other bus type.
            LiveDataBus.get().with(key) as? LiveDataBus.BusMutableLiveData<OptionTableTabDTO>
        }
        // On the main thread, setting value delivers to observers at once. Elsewhere, postValue
        // delivers later on the main thread, and the off-thread call is reported as an error.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.value = tabDTO
        } else {
            liveData?.postValue(tabDTO)
            // Posting off the main thread is reported as an error
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

}
