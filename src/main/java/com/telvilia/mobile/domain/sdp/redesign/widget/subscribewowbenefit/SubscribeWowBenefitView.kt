/*
 * Builds a vertical group of benefit rows and keeps one of them checked. bindView rebuilds the
 * rows from the entity's benefit list, and each row's click calls selectBenefitItem. That method
 * moves the check from the previously selected row to the tapped one. It then posts a
 * request-parameter update to the page through a LiveDataBus channel. The channel key is built
 * from the event class, the method name and the page instance id. contextHash and contextInfo come
 * from ContextEventHelper.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.subscribewowbenefit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.get
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSubscribeWowBenefitBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarBenefitEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarBenefitItem
import com.telvilia.mobile.domain.sdp.redesign.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.widget.handlebar.HandleBarBenefitItemView
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPx

class SubscribeWowBenefitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    IViewHolder<HandlebarBenefitEntity>,
    ContextEventHelper {

    private val binding = ProductDetailViewSubscribeWowBenefitBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    /**
     * Does nothing if no item is flagged selected, or if the tapped item is the selected one. For
     * example, with item 0 selected and row 2 tapped, row 2 is checked, item 0 is cleared and
     * unchecked, and the event is posted.
     */
    private fun selectBenefitItem(
        benefitList: List<HandlebarBenefitItem?>,
        itemPosition: Int,
        benefitView: HandleBarBenefitItemView,
        benefitItem: HandlebarBenefitItem?
    ) {
        val selectedBenefit = benefitList.findLast { it?.selected == true } ?: return
        val position = benefitList.indexOf(selectedBenefit)
        if (position == itemPosition) return

        benefitView.setChecked(true)
        selectedBenefit.selected = false
        (binding.benefitGroup[position] as? HandleBarBenefitItemView)?.setChecked(false)

        // Posting defers the event until the current click handling has finished.
        post { postBenefitEvent(benefitItem) }
    }

    private fun postBenefitEvent(item: HandlebarBenefitItem?) {
        // A null benefit type is sent as an empty string, and the item's action goes along with
        // it.
        val requestParam = RequestParamInfo(
            mapOf("benefitType" to StringUtil.nullToEmpty(item?.type)),
            item?.action
        )
        val callable = PageEvent::updateRequestParams
        var liveData: LiveDataBus.BusMutableLiveData<Any>? = null
        // When contextHash is 0 no channel is looked up, so nothing is posted.
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // Bus key: event class / event name / page instance, plus context for fragment-scoped events
            var key = PageEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
            val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // Fragment-scoped events also add contextInfo, so each fragment gets its own channel.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.debug(
                "EventHelper",
                javaClass.simpleName + " post " + PageEvent::class.java.simpleName + "::" +
                    callable.name + " [" + key + "]"
            )
            liveData = LiveDataBus.getInstance().getChannel(key)
        }
        // postValue delivers the value asynchronously on the main thread.
        liveData?.postValue(requestParam)
    }

    override fun bindView(item: HandlebarBenefitEntity?, viewEventSender: ViewEventSender?) {
        // A null entity leaves the previous rows in place. A null benefit list clears the rows and
        // logs no impression.
        item?.entity?.let { entity ->
            binding.benefitGroup.removeAllViews()
            entity.benefits?.let { benefits ->
                benefits.forEachIndexed { position, benefitItem ->
                    val view = HandleBarBenefitItemView(context)
                    // Each click lambda captures its own position and view, so selection maps back
                    // to the right row.
                    view.bindItem(benefitItem, { selectBenefitItem(benefits, position, view, benefitItem) }, position)
                    binding.benefitGroup.addView(view)
                }
                ComponentLogFacade.logImpression(entity.logging)
            }
        }
    }

    /**
     * 12dp padding on every side.
     */
    override fun applyStyle(item: HandlebarBenefitEntity?) {
        val d = dpToPx(12, context)
        setPadding(d, d, d, d)
        // The 16dp margin applies to the left and right, but only while the layout params are
        // margin params. The params set in init are.
        val leftMargin = dpToPx(16, context)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(leftMargin, 0, leftMargin, 0)
    }
}
