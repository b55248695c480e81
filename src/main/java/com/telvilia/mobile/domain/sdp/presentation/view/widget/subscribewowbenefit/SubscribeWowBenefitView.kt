/*
 * Shows a vertical list of benefit items, one HandleBarBenefitItemView per entry, and lets the
 * user switch the selected benefit. setData rebuilds the children on each call and gives each one
 * a callback to selectBenefitItem. That method moves the selection between the entities and the
 * views, then posts postBenefitEvent to the view's queue. postBenefitEvent builds a
 * RequestParamInfo with the benefit type and action and sends it on a LiveDataBus channel keyed by
 * PageEvent.updateRequestParams and this page's instance index.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.subscribewowbenefit

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.get

import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSubscribeWowBenefitBinding
import com.telvilia.mobile.domain.sdp.dto.HandlebarBenefitEntity
import com.telvilia.mobile.domain.sdp.dto.HandlebarBenefitItem
import com.telvilia.mobile.domain.sdp.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar.HandleBarBenefitItemView
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logClick

@CommonViewTypeInList(type = "PRODUCT_DETAIL_SUBSCRIBE_WOW_BENEFIT")
class SubscribeWowBenefitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<HandlebarBenefitEntity>, ContextEventHelper {

    private val binding = ProductDetailViewSubscribeWowBenefitBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    companion object {
        private fun postBenefitEvent(item: HandlebarBenefitItem?, view: SubscribeWowBenefitView) {
            // A null item or type becomes an empty string, so the map always has a benefitType
            // entry.
            val map = mapOf("benefitType" to StringUtil.nullToEmpty(item?.type))
            val info = RequestParamInfo(map, item?.action)
            val eventName = PageEvent::updateRequestParams.name

            // Channel key: event class, event name and page instance; fragment-scoped events also carry the context info
            val liveData: LiveDataBus.BusMutableLiveData<RequestParamInfo>? = if (view.contextHash == 0) {
                // A zero context hash cannot be resolved to a page instance, so the channel is
                // null and nothing is sent.
                L.warn("EventHelper", "Invalid context hash")
                null
            } else {
                // contextHash comes from ContextEventHelper, and the index selects the channel for
                // this page instance.
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(view.contextHash)
                // For example, instance index 2 gives
                // "com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent/updateRequestParams/2".
                // Fragment scope appends "/" plus contextInfo.
                var key = PageEvent::class.java.canonicalName + "/" + eventName + "/" + instanceIndex
                val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // The scope is read from the ProductDetailEvent annotation on PageEvent; without
                // that annotation the key stays page-level.
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + view.contextInfo
                }
                L.debug(
                    "EventHelper",
                    view.javaClass.simpleName + " post " + PageEvent::class.java.simpleName + "::" +
                        eventName + " [" + key + "]"
                )
                // A channel of another type makes the cast give null, and then nothing is sent.
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<RequestParamInfo>
            }

            // On the main thread the value is set at once. Elsewhere it is posted and the
            // off-thread call is reported as an exception. Calls from selectBenefitItem arrive
            // through post, so they take the first branch.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                liveData?.setValue(info)
            } else {
                liveData?.postValue(info)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }
    }

    private fun selectBenefitItem(
        list: List<HandlebarBenefitItem?>,
        i: Int,
        view: HandleBarBenefitItemView,
        item: HandlebarBenefitItem?
    ) {
        // The last item flagged as selected counts as the current one; indexOf then returns the
        // position of the first equal item.
        val selectedItem = list.lastOrNull { it?.selected == true }
        selectedItem?.let { selected ->
            val selectedIndex = list.indexOf(selected)
            // Clicking the item that is already selected, or clicking when none is selected,
            // changes nothing and sends no event. For example, with item 0 selected and a click on
            // 2: view 2 is checked, item 0 is unflagged, view 0 is unchecked, and an event for
            // item 2 is posted.
            if (selectedIndex != i) {
                view.isChecked = true
                selected.selected = false
                val previousIndex = binding.benefitGroup.get(selectedIndex) as? HandleBarBenefitItemView
                previousIndex?.isChecked = false
                // Posting defers the event until after the current click handling, and it runs on
                // the main thread.
                post { postBenefitEvent(item, this) }
            }
        }
        // Logged for every click, with the clicked position as the parameter.
        logClick(logPoint = "LIST_ITEM", param = i)
    }

    /**
     * Padding is 12 dp on all sides. The 16 dp side margins are applied only when the current
     * layout params support margins.
     */
    override fun adjustStyle(entity: HandlebarBenefitEntity?) {
        val padding = dpToPixels(12, context)
        setPadding(padding, padding, padding, padding)

        val margin = dpToPixels(16, context)
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(margin, 0, margin, 0)
        }
    }

    override fun setData(entity: HandlebarBenefitEntity?) {
        // Null data returns before clearing, so the existing children stay.
        val data = entity?.getEntity() ?: return
        // Clearing first keeps child positions equal to list positions, which selectBenefitItem
        // relies on when it looks up the previously selected view by index.
        binding.benefitGroup.removeAllViews()
        // With null benefits the group stays empty and no exposure log is sent.
        val benefits = data.benefits ?: return
        benefits.forEachIndexed { i, item ->
            val view = HandleBarBenefitItemView(context)
            // The callback captures this item's list, position, view and item.
            view.setData(item, { selectBenefitItem(benefits, i, view, item) }, i)
            binding.benefitGroup.addView(view)
        }
        ComponentLogFacade.sendExposureLogs(data.getLogging())
    }
}
