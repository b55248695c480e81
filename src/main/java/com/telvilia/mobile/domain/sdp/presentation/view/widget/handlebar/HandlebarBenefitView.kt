/*
 * Shows a vertical group of selectable benefit options together with a promotion timer and a
 * handlebar nudge card. setData rebuilds one item view per benefit and binds the timer and nudge.
 * A click on an item moves the single selection to that item and posts the item's benefit type to
 * the PageEvent updateRequestParams channel of a LiveDataBus. The scope index and listener stored
 * by setRootViewScopeInfo are handed only to item views created afterwards, so that call must come
 * before setData. onTick forwards ticks to the timer, the nudge and every item view.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.get
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.event.time.tickChildren
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewHandlebarBenefitBinding
import com.telvilia.mobile.domain.sdp.dto.HandlebarBenefitEntity
import com.telvilia.mobile.domain.sdp.dto.HandlebarBenefitItem
import com.telvilia.mobile.domain.sdp.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ScopeInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_HANDLEBAR_BENEFIT")
class HandlebarBenefitView : LinearLayout, IViewHolder<HandlebarBenefitEntity>, ContextEventHelper, ChronometerSubscriber, ScopeInfoView {
    /**
     * Stays -1 with a null listener until setRootViewScopeInfo is called.
     */
    private var scopeIndex: Int = -1
    private var listener: ObtainRecyclerViewListener? = null

    private val binding = ProductDetailViewHandlebarBenefitBinding.inflate(LayoutInflater.from(context), this)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // These are default layout settings: full width with 16dp side margins, 12dp inner padding
        // and a fixed background, and adjustStyle can later override the margins and padding.
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).also {
            val margin = dpToPixels(16, context)
            it.setMargins(margin, 0, margin, 0)
        }
        this.layoutParams = layoutParams
        val padding = dpToPixels(12, context)
        setPadding(padding, padding, padding, padding)
        orientation = LinearLayout.VERTICAL
        background = getDrawableSafely(context, R.drawable.background_sdp_delivery_radio_background_c)
    }

    /**
     * The selection moves only when some item is already selected and a different one is clicked;
     * otherwise only the click log is written. For example, with item 1 selected and item 3
     * clicked, item 3 is checked and marked selected, item 1 is unmarked and its view unchecked,
     * and item 3's type is posted.
     */
    private fun onBenefitItemClicked(data: List<HandlebarBenefitItem?>, position: Int, itemView: BenefitItemView, item: HandlebarBenefitItem?) {
        val select = data.lastOrNull { it?.selected == true }
        if (select != null) {
            val selectIndex = data.indexOf(select)
            if (position != selectIndex) {
                itemView.isChecked = true
                item?.let { it.selected = true }
                select.let { it.selected = false }

                // The old view is looked up by data index, which matches the child index because
                // setData adds exactly one child per list entry, in order, including null entries.
                val originalSelectedView = binding.benefitGroup[selectIndex] as? BenefitItemView
                originalSelectedView?.isChecked = false
                val info = RequestParamInfo(
                    mapOf("benefitType" to StringUtil.nullToEmpty(item?.type)),
                    item?.action
                )
                val callable: KCallable<*> = PageEvent::updateRequestParams
                // Look up the event channel keyed by event class, event name and screen instance
                val liveData: LiveDataBus.BusMutableLiveData<RequestParamInfo>? = if (contextHash == 0) {
                    // A zero context hash means no channel is found; liveData stays null and the
                    // safe calls below post nothing.
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                    // The key has the form "<PageEvent canonical
                    // name>/updateRequestParams/<instanceId>", so each product detail instance
                    // gets its own channel.
                    var key = "${PageEvent::class.java.canonicalName}/${callable.name}/$instanceId"
                    val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    // Fragment-scoped events also append contextInfo, so separate fragments of one
                    // instance do not share a channel.
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/$contextInfo"
                    }
                    L.verbose(
                        "EventHelper",
                        "${javaClass.simpleName} post ${PageEvent::class.java.simpleName}::${callable.name} [$key]"
                    )
                    // If the channel has a different type, the cast yields null and nothing is
                    // posted.
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<RequestParamInfo>
                }
                // On the main thread the value is set at once; from any other thread it is posted
                // for later delivery and a non-fatal error is reported.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    liveData?.value = info
                } else {
                    liveData?.postValue(info)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                }
            }
        }
        ImplicitLoggingUtil.logListItem(this, arrayOf(), "LIST_ITEM", position)
    }

    override fun setData(entity: HandlebarBenefitEntity?) {
        val data = entity?.entity
        if (data == null) {
            setGone()
            return
        }

        this.setVisible()
        // Clearing first keeps repeated setData calls from stacking up old item views.
        binding.benefitGroup.removeAllViews()
        // With a null benefit list no items are added and no exposure logs are sent, but the timer
        // and nudge are still bound.
        data.benefits?.let {
            it.forEachIndexed { index, benefit ->
                val itemView = HandleBarBenefitItemView(context)
                    .apply {
                        // The click lambda captures the whole list, this item's index and the view
                        // itself, which onBenefitItemClicked needs to move the selection.
                        setData(benefit, { _ -> onBenefitItemClicked(it, index, this, benefit) }, index)
                        setRootViewScopeInfo(scopeIndex, listener)
                    }
                binding.benefitGroup.addView(itemView)
            }
            ComponentLogFacade.sendExposureLogs(data.logging)
        }
        binding.promotionTimer.bindTimer(data.handlebarNudge?.promotionTimerInfo, null)
        binding.nudgeLayout.setData(data.handlebarNudge)
    }

    override fun adjustStyle(entity: HandlebarBenefitEntity?) {
        entity?.entity
            ?.style
            ?.also { style ->
                style.margin?.let { WidgetUtil.setMarginsFromVo(this, it) }
                style.padding?.let { WidgetUtil.setPaddingFromVo(this, it) }
                // The divider is a transparent square of dividerWidth dp, so it only adds space
                // between benefit items; a width of zero or less keeps the current divider.
                if (style.dividerWidth > 0) {
                    binding.benefitGroup.dividerDrawable = GradientDrawable().apply {
                        val dividerPadding = dpToPixels(style.dividerWidth, context)
                        setSize(dividerPadding, dividerPadding)
                        setColor(getColorSafely(context, R.color.rds_transparent))
                    }
                }
                WidgetUtil.applyBackgroundColor(this, style)
            }
    }

    override fun setRootViewScopeInfo(scopeIndex: Int, listener: ObtainRecyclerViewListener?) {
        this.scopeIndex = scopeIndex
        this.listener = listener
    }

    /**
     * The nudge card's onTick does nothing, so only the timer and the item views respond to ticks.
     */
    override fun onTick() {
        binding.promotionTimer.onTick()
        binding.nudgeLayout.onTick()
        binding.benefitGroup.tickChildren()
    }
}
