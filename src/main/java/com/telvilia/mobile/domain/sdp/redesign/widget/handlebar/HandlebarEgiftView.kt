/*
 * Shows a gift-option row on a product detail page (title, icon, info button, optional divider,
 * tooltip and checkbox) and hides the whole row when no entity is supplied. bind fills the views.
 * bindTooltip then decides whether to show the tooltip, using shouldShowTooltip, which keeps a
 * counter in shared preferences. A checkbox click waits 200 ms, writes the checked state back into
 * the entity, and posts it as request parameters on a LiveDataBus channel keyed by the page event
 * and this view's context instance.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.handlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewHandlebarEgiftBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.GiftTooltipsCount
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarEgiftEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarEgiftItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailSharedPref
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.CheckBox

class HandlebarEgiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<HandlebarEgiftEntity>, ContextEventHelper {

    val binding: ProductDetailViewHandlebarEgiftBinding =
        ProductDetailViewHandlebarEgiftBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Adds 16 dp of horizontal padding on both sides and no vertical padding.
        dpToPx(16, context).run {
            setPadding(this, 0, this, 0)
        }
        // Set here so the row fills the parent's width and wraps its height when it is added
        // without its own params.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT)
    }

    @Override
    override fun bind(data: HandlebarEgiftEntity?, eventSender: ViewEventSender?) {
        // A null data or a null entity both fall through to the run branch, which hides the row.
        data?.entity?.let {
            SdpTextUtil.setTextAttributes(binding.title, it.title)
            ProductDetailUtil.loadImage(binding.icon, it.image, null)
            ProductDetailUtil.bindImageButton(
                binding.infoIcon,
                it.iconInfo)
            // A missing showDivider is treated as false, so the divider is hidden.
            binding.divider.isVisible = (it.showDivider ?: false)
            bindTooltip(it)
            bindCheckbox(it)

            isVisible = true
        } ?: kotlin.run {
            isVisible = false
        }
    }

    @Override
    override fun unbind(`object`: HandlebarEgiftEntity?) {
    }

    private fun bindTooltip(entity: HandlebarEgiftItemDTO) {
        // Local items skip tooltip handling entirely, so the tooltip keeps whatever visibility an
        // earlier bind left.
        if(entity.isLocal == true) {
            return
        }

        // Hidden first so that a reused view does not keep a tooltip from a previous item.
        binding.tooltip.setVisibility(View.GONE)

        // When fromGiftStore is true, the check short-circuits, so shouldShowTooltip is not called
        // and the stored counter is left untouched; a null URL still reaches shouldShowTooltip,
        // which returns false.
        if(entity.fromGiftStore == true
            || entity.action?.event?.url.let {
                shouldShowTooltip(it, entity)
            }) {
            // Even when the condition holds, nothing is shown if the entity has no tooltip.
            entity.tooltip?.let {
                binding.tooltip.text = SpannedUtil.toSpan(it.title)
                // Falls back to 500 ms when no animation duration is given.
                binding.tooltip.showAnimationDuration = it.animationDuration ?: 500L
                binding.tooltip.setOnTooltipHidden {
                    binding.tooltip.setVisibility(View.GONE)
                }
                binding.tooltip.show(it.hidingTime)
            }

        }
        else {
            binding.tooltip.setVisibility(View.GONE)
        }
    }

    /**
     * Not a pure check: it also updates the stored counter. The counter rises only when the URL
     * differs from the last one stored.
     */
    private fun shouldShowTooltip(url:String?, entity: HandlebarEgiftItemDTO):Boolean {
        if (url == null) {
            return false
        }

        val preUrl = ProductDetailSharedPref.getStringValue("PRODUCT_DETAIL_HANDLEBAR_EGIFTING_SHOWN_COUNT", "")
        val displayCount = entity.tooltip?.displayCount
        val currentCount:Int

        // On the first call, the stored value is empty, so the count starts at 1 with this URL.
        if(StringUtil.isEmpty(preUrl)) {
            val count = GiftTooltipsCount()
            count.count = 1
            count.detail = url
            ProductDetailSharedPref.putStringValue("PRODUCT_DETAIL_HANDLEBAR_EGIFTING_SHOWN_COUNT", count.serialize())
            currentCount = 1
        }
        else {
            val count = GiftTooltipsCount(preUrl)
            count.parse()
            // With {count 2, detail A} stored, binding with URL A keeps 2, while URL B stores
            // {count 3, detail B}.
            if(url != count.detail) {
                count.count = count.count + 1
                count.detail = url
                ProductDetailSharedPref.putStringValue("PRODUCT_DETAIL_HANDLEBAR_EGIFTING_SHOWN_COUNT", count.serialize())
            }
            currentCount = count.count
        }

        // A null displayCount always gives false. With displayCount 3, a count of 3 shows the
        // tooltip and a count of 4 does not.
        displayCount?.let {
            if (currentCount <= displayCount) {
                return true
            }
        }

        return false
    }

    private fun bindCheckbox(entity: HandlebarEgiftItemDTO) {
        with(binding.checkBox) {
            // Only an explicit true shows as checked, so a null selected appears unchecked.
            isChecked = (entity.selected == true)
            setOnClickListener {
                onCheckboxClick(binding.checkBox, entity, this@HandlebarEgiftView)
            }
        }

        // The action's log is sent on every bind, not on click.
        ComponentLogFacade.sendLog(entity.action?.logging)
    }

    private fun onCheckboxClick(checkbox:CheckBox, entity: HandlebarEgiftItemDTO, view: HandlebarEgiftView) {
        // The checked state is read when the delayed runnable runs, not at click time.
        checkbox.postDelayed({
                postRequestParams(entity, checkbox, view)
        }, 200)
    }

    private fun postRequestParams(entity: HandlebarEgiftItemDTO, checkbox: CheckBox, view: HandlebarEgiftView) {
        // Stored in the entity so that a later bind of the same entity restores the checkbox.
        entity.selected = checkbox.isChecked
        val requestParamInfo = RequestParamInfo(
            mapOf("egiftSelect" to checkbox.isChecked.toString()),
            entity.action)

        // The bus channel key is built from the event class, the event method and the page instance,
        // plus the context info for fragment-scoped events
        val event = PageEvent::updateRequestParams
        var liveData: LiveDataBus.BusMutableLiveData<Any>? = null
        // A zero context hash means no channel is resolved, so nothing is posted and only a debug
        // log is written.
        if (view.getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(view.getContextHash())
            var key = "${PageEvent::class.java.canonicalName}/${event.name}/$instanceId"
            val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // Fragment-scoped events also append the context info, so each fragment gets its own
            // channel key.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + view.getContextInfo()
            }
            L.log("EventHelper",
                view.javaClass.simpleName + " post " + PageEvent::class.java.simpleName + "::" +
                    event.name + " [" + key + "]")
            liveData = LiveDataBus.getInstance().getChannel(key)
        }
        // postValue hands the value to LiveData observers on the main thread.
        liveData?.postValue(requestParamInfo)
    }
}
