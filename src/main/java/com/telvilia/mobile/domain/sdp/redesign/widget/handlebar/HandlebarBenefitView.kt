/*
 * A padded card that lists selectable benefit options, one radio row per entry, together with a
 * discount nudge. bindView rebuilds the rows from the entity on every call, sends the entity's
 * logging data and hides the whole card when the item or its entity is null. Choosing a row runs
 * selectBenefit, which moves the selected flag within the shared benefit list, updates the two
 * affected radios and posts the chosen benefit's type and action as request parameters. They go on
 * a LiveDataBus channel keyed for PageEvent.updateRequestParams on this page instance.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.handlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.get

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewHandlebarBenefitBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarBenefitEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarBenefitItem
import com.telvilia.mobile.domain.sdp.redesign.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getDrawableCompat

import kotlin.reflect.KCallable

class HandlebarBenefitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<HandlebarBenefitEntity>, ContextEventHelper {
    private val binding = ProductDetailViewHandlebarBenefitBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            this.setMargins(16.dpToPx(context), 0, 16.dpToPx(context), 0)
        }
        val padding = 12.dpToPx(context)
        setPadding(padding, padding, padding, padding)
        orientation = VERTICAL
        background = context.getDrawableCompat(R.drawable.background_sdp_delivery_radio_background_c)
    }

    override fun bindView(item: HandlebarBenefitEntity?, viewEventSender: ViewEventSender?) {
        // entity stays null when item or item.entity is null, and that decides the visibility at
        // the end.
        val entity = item?.entity?.also { dto ->
            binding.benefitGroup.removeAllViews()
            dto.benefits?.let { benefits ->
                benefits.forEachIndexed { index, benefitItem ->
                    val view = HandleBarBenefitItemView(context).also { v ->
                        v.bindItem(benefitItem, {
                            selectBenefit(benefits, index, v, benefitItem)
                        }, index)
                    }
                    // Rows are added in list order, null items included, so the child at position
                    // i always matches benefits[i].
                    binding.benefitGroup.addView(view)
                }
                // Logging is sent once per bind, and only when benefits is non-null.
                ComponentLogFacade.sendLog(dto.logging)
            }
            // The nudge is bound even when benefits is null; bindNudge hides itself when given
            // null.
            binding.nudge.bindNudge(dto.handlebarNudge)
        }
        visibility = if (entity != null) View.VISIBLE else View.GONE
    }

    override fun updateView(item: HandlebarBenefitEntity?) {

    }

    private fun selectBenefit(benefitList: List<HandlebarBenefitItem?>, index: Int, benefitView: HandleBarBenefitItemView, benefitItem: HandlebarBenefitItem?) {
        // The current selection is the last item whose selected is true. If no item is selected,
        // the method does nothing.
        benefitList.lastOrNull { it?.selected == true }?.also { lastItem ->
            val lastIndex = benefitList.indexOf(lastItem)
            // Tapping the row that is already selected changes nothing and posts no event.
            if (index != lastIndex) {
                benefitView.setChecked(true)
                benefitItem?.selected = true

                // Both the data flag and the radio of the old row are cleared, which keeps exactly
                // one item marked selected.
                lastItem.selected = false
                (binding.benefitGroup.get(lastIndex) as? HandleBarBenefitItemView)?.setChecked(false)

                // nullToEmpty turns a null type into an empty string, so the benefitType key is
                // always present in the map.
                val param = RequestParamInfo(hashMapOf("benefitType" to StringUtil.nullToEmpty(benefitItem?.type)), benefitItem?.action)

                // The bus key is built from the event class, the event name and the page instance;
                // fragment-scoped events also carry the context info.
                val callable: KCallable<*> = PageEvent::updateRequestParams
                var data: LiveDataBus.BusMutableLiveData<RequestParamInfo>? = null
                // A context hash of zero cannot be mapped to a page instance. The post is skipped
                // with a debug log, and data stays null.
                if (contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                    // For example, the key is PageEvent's canonical name, then
                    // updateRequestParams, then the instance id, joined by slashes.
                    var key = "${PageEvent::class.java.canonicalName}/${callable.name}/$instanceId"
                    val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    // contextInfo is appended as a fourth segment only when PageEvent carries
                    // ProductDetailEvent with scope SCOPE_FRAGMENT; without the annotation the key
                    // keeps three segments.
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/$contextInfo"
                    }
                    L.info(
                        "EventHelper",
                        "${javaClass.simpleName} post ${PageEvent::class.java.simpleName}::${callable.name} [$key]"
                    )
                    // The as? cast yields null if the bus returns another type, and then the post
                    // below is skipped as well.
                    data = LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<RequestParamInfo>
                }
                data?.postValue(param)
            }
        }
    }
}
