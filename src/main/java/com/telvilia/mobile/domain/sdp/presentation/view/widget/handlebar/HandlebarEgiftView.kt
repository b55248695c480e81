/*
 * Shows a product-detail row with an icon, a title, an info button, an optional divider, a
 * rate-limited tooltip and an e-gift checkbox, and reports checkbox changes to the page. setData
 * decides whether the row is visible, then calls bindTooltip and bindCheckbox. bindTooltip may ask
 * shouldShowTooltip, which keeps a count and the last event URL in shared preferences. A checkbox
 * click writes the new state back into the item DTO and sends a RequestParamInfo on a LiveDataBus
 * channel. The channel key is built from PageEvent's name, the update method name and the page
 * instance id, plus the context info for fragment-scoped events.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewHandlebarEgiftBinding
import com.telvilia.mobile.domain.sdp.dto.GiftTooltipsCount
import com.telvilia.mobile.domain.sdp.dto.HandlebarEgiftEntity
import com.telvilia.mobile.domain.sdp.dto.HandlebarEgiftItemDTO
import com.telvilia.mobile.domain.sdp.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.ProductDetailSharedPref
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil

import kotlin.jvm.JvmOverloads

@CommonViewTypeInList(type = "PRODUCT_DETAIL_HANDLEBAR_EGIFT")
class HandlebarEgiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), IViewHolder<HandlebarEgiftEntity>, ContextEventHelper {

    /**
     * The layout is inflated with this view as parent, so the binding's child views are ready from
     * construction onward.
     */
    val binding = ProductDetailViewHandlebarEgiftBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Only horizontal 16dp padding is applied, and the row is set to full width with height
        // wrapping its content.
        val padding = 16.dpToPixels(context)
        this.setPadding(padding, 0, padding, 0)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    override fun adjustStyle(entity: HandlebarEgiftEntity) {
        // empty
    }

    /**
     * A null wrapper or a null inner item hides the whole row. Otherwise every part is bound again
     * on each call, with the tooltip bound before the checkbox.
     */
    override fun setData(entity: HandlebarEgiftEntity?) {
        val handlebarEgiftEntity = entity?.entity
        if (handlebarEgiftEntity != null) {
            SdpTextUtil.setText(binding.text, handlebarEgiftEntity.title)
            ProductDetailUtil.loadImage(binding.icon, handlebarEgiftEntity.image, null)
            ProductDetailUtil.bindImageButton(binding.infoIcon, handlebarEgiftEntity.iconInfo, true, "infoIcon")
            // A null showDivider counts as false, so the divider is hidden.
            binding.topDivider.visibility = if (handlebarEgiftEntity.showDivider == true) VISIBLE else GONE
            bindTooltip(handlebarEgiftEntity)
            bindCheckbox(handlebarEgiftEntity)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    private fun bindCheckbox(entity: HandlebarEgiftItemDTO) {
        binding.checkBox.apply {
            visibility = View.VISIBLE
            this.isChecked = entity.selected == true
            ClickHookDispatcher.setOnClickListener(this) {
                entity.selected = this.isChecked
                // The flag is sent as the string "true" or "false".
                val requestParams = mapOf("egiftSelect" to this.isChecked.toString())
                val requestParamInfo = RequestParamInfo(requestParams, entity.action)
                val callable = PageEvent::updateRequestParams
                val isMainThread = Looper.getMainLooper() == Looper.myLooper()
                // Resolve the page event channel bound to this view's page instance
                val liveData = if (this@HandlebarEgiftView.contextHash == 0) {
                    // A zero contextHash leaves liveData null, so nothing is posted, but the click
                    // is still logged at the end.
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(this@HandlebarEgiftView.contextHash)
                    var key = PageEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                    // For example, a fragment-scoped PageEvent gets a key like
                    // "<canonicalName>/updateRequestParams/<instanceId>/<contextInfo>". Without
                    // that scope the last segment is left off.
                    if (PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + this@HandlebarEgiftView.contextInfo
                    }
                    L.log(
                        "EventHelper",
                        this@HandlebarEgiftView.javaClass.simpleName + " post " + PageEvent::class.java.simpleName +
                            "::" + callable.name + " [" + key + "]"
                    )
                    // If the bus returns a different LiveData type, the safe cast yields null and
                    // the update is skipped.
                    LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<RequestParamInfo>
                }
                if (isMainThread) {
                    // On the main thread the value is set directly. Elsewhere it is posted to the
                    // main thread and the off-thread call is reported to the error collector.
                    liveData?.value = requestParamInfo
                } else {
                    liveData?.postValue(requestParamInfo)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                        Exception("EventHelper.postEvent() not in main Thread!")
                    )
                }
                ImplicitLoggingUtil.logImplicitClick(it, componentType = "checkBox", isChecked = this.isChecked)
            }
            // Exposure logs are sent every time the checkbox is bound, which means on each setData
            // with a non-null item.
            ComponentLogFacade.sendExposureLogs(entity.action?.logging)
        }
        // Tapping the container forwards to the checkbox, so the whole area runs the same
        // listener.
        ClickHookDispatcher.setOnClickListener(binding.checkboxContainer) {
            binding.checkBox.performClick()
        }
    }

    private fun bindTooltip(entity: HandlebarEgiftItemDTO) {
        // Local items return before anything else, leaving the tooltip's current visibility
        // unchanged.
        if (entity.isLocal == true) return
        binding.tooltip.visibility = View.GONE
        // Gift-store items skip the count check. Because of short-circuiting, they also never
        // increment the stored count.
        if (entity.fromGiftStore != true && !shouldShowTooltip(entity.action?.event?.url, entity)) return
        val isShowing = (entity.tooltip != null)
        if (isShowing) {
            val tooltipInfo = entity.tooltip
            binding.tooltip.text = SpannedUtil.getSpanned(context, tooltipInfo?.title)
            // The animation duration falls back to 500 ms when none is given.
            binding.tooltip.showAnimationDuration = tooltipInfo?.animationDuration ?: 500L
            binding.tooltip.setOnTooltipHidden {
                binding.tooltip.visibility = View.GONE
            }
            binding.tooltip.show(tooltipInfo?.hidingTime)
        } else {
            binding.tooltip.visibility = View.GONE
        }
    }

    private fun shouldShowTooltip(url: String?, entity: HandlebarEgiftItemDTO): Boolean {
        // A null URL returns false without reading or writing preferences.
        if (url == null) return false
        val shownCountStr = ProductDetailSharedPref.getString("PRODUCT_DETAIL_HANDLEBAR_EGIFTING_SHOWN_COUNT", "")
        val maxCount = entity.tooltip?.displayCount
        // The count goes up only when the URL differs from the stored one. For example, with
        // displayCount 2: URL A first gives 1 (shown), A again stays 1 (shown), B gives 2 (shown),
        // and C gives 3 (hidden).
        val currentCount = when {
            StringUtil.isEmpty(shownCountStr) -> {
                val giftTooltipsCount = GiftTooltipsCount().apply {
                    count = 1
                    text = url
                }
                ProductDetailSharedPref.putString(
                    "PRODUCT_DETAIL_HANDLEBAR_EGIFTING_SHOWN_COUNT",
                    giftTooltipsCount.serialize()
                )
                1
            }

            else -> {
                val giftTooltipsCount = GiftTooltipsCount(shownCountStr).apply {
                    parse()
                    if (url != text) {
                        count = count + 1
                        text = url
                        ProductDetailSharedPref.putString(
                            "PRODUCT_DETAIL_HANDLEBAR_EGIFTING_SHOWN_COUNT",
                            serialize()
                        )
                    }
                }
                giftTooltipsCount.count
            }
        }
        // A null displayCount always hides the tooltip, although the stored count has already been
        // updated above.
        return maxCount != null && currentCount <= maxCount
    }
}
