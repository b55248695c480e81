/*
 * Shows up to two price options side by side as a list widget, each a
 * PriceAndPddHorizontalItemView bound from the first two entries of the entity's
 * priceAndPddInfoList. setData binds both options and the top divider, then schedules a one-shot
 * pass that gives both cards the height of the taller one. Tapping an unselected, clickable option
 * either shows its snack bar when it is disabled, or selects it, deselects the other, re-measures
 * heights, posts a changePriceOption event with the option's action URL and sends click logs.
 * Events go through LiveDataBus channels keyed per product detail instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewPriceAndPddHorizontalBinding
import com.telvilia.mobile.domain.sdp.dto.PriceAndPddEntity
import com.telvilia.mobile.domain.sdp.dto.PriceAndPddInfoDTO
import com.telvilia.mobile.domain.sdp.dto.PriceAndPddListDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ShowSnackBarDetailModel
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import kotlin.reflect.KFunction1

@CommonViewTypeInList(type = "PRODUCT_DETAIL_PRICE_AND_PDD_HORIZONTAL_INFO")
class PriceAndPddHorizontalInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<PriceAndPddEntity>, ContextEventHelper,
    ProductDetailScopedModuleStoreBinder {

    /**
     * Inflated with this view as parent, so the layout's children sit directly under this
     * ConstraintLayout.
     */
    private val binding = ProductDetailViewPriceAndPddHorizontalBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Set in init so the widget spans the full width and wraps its height even when a parent
        // supplies no layout params.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    private fun setItemSelected(view: PriceAndPddHorizontalItemView, selected: Boolean) {
        view.setSelected(selected)
    }

    /**
     * The option is shown only when info has a selected or an unselected item; otherwise it is
     * hidden. Tapping the already selected option reaches handleFirstOptionClick, which then does
     * nothing. Tapping an unselected option whose unselected item is disabled shows its snack bar
     * if one exists, and never selects it.
     */
    private fun bindFirstPriceOption(info: PriceAndPddInfoDTO?) {
        if (info != null && (info.unselectedItem != null || info.selectedItem != null)) {
            binding.priceOptionFirst.setVisible(true)
            binding.priceOptionFirst.setData(info)

            if (info.clickable) {
                binding.priceOptionFirst.setOnSelectCallback { view, item ->
                    if (!binding.priceOptionFirst.isSelected) {
                        if (info.unselectedItem?.disable == true) {
                            info.unselectedItem?.snackBarVO?.let { snackBarVO ->
                                postEvent(BodyEvent::showSnackBarMessage, ShowSnackBarDetailModel(snackBarVO))
                            }
                        } else {
                            handleFirstOptionClick(view, item)
                        }
                    } else {
                        handleFirstOptionClick(view, item)
                    }
                }
            } else {
                // Non-clickable info clears the root's click listener instead of installing a
                // select callback.
                ClickHookDispatcher.setOnClickListener(binding.root, null)
            }
            // A null selected flag counts as not selected.
            binding.priceOptionFirst.setSelected(info.selected == true)
        } else {
            binding.priceOptionFirst.setVisible(false)
        }
    }

    /**
     * Mirrors bindFirstPriceOption for the second slot, routing taps to handleSecondOptionClick.
     */
    private fun bindSecondPriceOption(info: PriceAndPddInfoDTO?) {
        if (info != null && (info.unselectedItem != null || info.selectedItem != null)) {
            binding.priceOptionSecond.setVisible(true)
            binding.priceOptionSecond.setData(info)

            if (info.clickable) {
                binding.priceOptionSecond.setOnSelectCallback { view, item ->
                    if (!binding.priceOptionSecond.isSelected) {
                        if (info.unselectedItem?.disable == true) {
                            info.unselectedItem?.snackBarVO?.let { snackBarVO ->
                                postEvent(BodyEvent::showSnackBarMessage, ShowSnackBarDetailModel(snackBarVO))
                            }
                        } else {
                            handleSecondOptionClick(view, item)
                        }
                    } else {
                        handleSecondOptionClick(view, item)
                    }
                }
            } else {
                ClickHookDispatcher.setOnClickListener(binding.root, null)
            }
            binding.priceOptionSecond.setSelected(info.selected == true)
        } else {
            binding.priceOptionSecond.setVisible(false)
        }
    }

    /**
     * The guard keeps repeated taps from re-posting the event. Selecting this option and
     * deselecting the other keeps exactly one marked. Heights are reset because the selected look
     * can change the content height.
     */
    private fun handleFirstOptionClick(view: View?, info: PriceAndPddListDTO?) {
        if (!binding.priceOptionFirst.isSelected) {
            setItemSelected(binding.priceOptionFirst, true)
            setItemSelected(binding.priceOptionSecond, false)
            resetItemHeights()

            // The URL is null when the option has no action or event, and null is still posted.
            postEvent(ActivityEvent::changePriceOption, info?.action?.event?.url)

            ComponentLogFacade.sendClickLogs(info?.logging)
            view?.let {
                ImplicitLoggingUtil.logImplicitClick(
                    it,
                    arrayOf(),
                    "PRICE_WITH_RADIO"
                    ,info?.priceType
                )
            }
        }
    }

    /**
     * Same steps as handleFirstOptionClick, with the roles of the two options swapped.
     */
    private fun handleSecondOptionClick(view: View?, info: PriceAndPddListDTO?) {
        if (!binding.priceOptionSecond.isSelected) {
            setItemSelected(binding.priceOptionSecond, true)
            setItemSelected(binding.priceOptionFirst, false)
            resetItemHeights()

            postEvent(ActivityEvent::changePriceOption, info?.action?.event?.url)

            ComponentLogFacade.sendClickLogs(info?.logging)
            view?.let {
                ImplicitLoggingUtil.logImplicitClick(
                    it,
                    arrayOf(),
                    "PRICE_WITH_RADIO",
                    info?.priceType
                )
            }
        }
    }

    // Posts the value to the bus channel of the given event, keyed by event class, function name and this view's context
    private inline fun <reified E : Any, V> postEvent(event: KFunction1<E, LiveDataBus.BusMutableLiveData<V>>, value: V?) {
        // With a zero context hash no channel is looked up, so the value is dropped after the
        // debug log.
        val liveData: LiveDataBus.BusMutableLiveData<V>? = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // For example, instance id 3 and changePriceOption give the canonical class name
            // followed by "/changePriceOption/3"; fragment-scoped event classes also get the
            // context info appended.
            var key = E::class.java.canonicalName + "/" + event.name + "/" + instanceId
            if (E::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.i(
                "EventHelper",
                javaClass.simpleName + " post " + E::class.java.simpleName + "::" + event.name + " [" + key + "]"
            )
            // The safe cast yields null when the channel is not a BusMutableLiveData, and then
            // nothing is delivered.
            LiveDataBus.getInstance().getChannel<V>(key) as? LiveDataBus.BusMutableLiveData<V>
        }
        // On the main thread the value is set at once; from another thread it is posted
        // asynchronously and a non-fatal exception is recorded.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.setValue(value)
        } else {
            liveData?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Restoring WRAP_CONTENT first lets the next measure reflect the real content; otherwise a
     * height fixed by an earlier sync would stay even after the content shrinks.
     */
    private fun resetItemHeights() {
        //reset view height
        binding.priceOptionFirst.layoutParams = binding.priceOptionFirst.layoutParams.apply {
            height = LayoutParams.WRAP_CONTENT
        }
        binding.priceOptionSecond.layoutParams = binding.priceOptionSecond.layoutParams.apply {
            height = LayoutParams.WRAP_CONTENT
        }
        syncItemHeights()
    }

    // After layout, gives both options the height of the taller one
    private fun syncItemHeights() {
        // The listener removes itself on its first callback, so each call equalizes heights once,
        // after the next layout pass.
        binding.priceOptionFirst.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.priceOptionFirst.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val firstHeight = binding.priceOptionFirst.measuredHeight
                val secondHeight = binding.priceOptionSecond.measuredHeight

                // Skipped when either height is zero, as before measuring, or when they already
                // match. For example, heights of 120 px and 148 px both become 148 px.
                if (firstHeight > 0 && secondHeight > 0 && firstHeight != secondHeight) {
                    val maxHeight = maxOf(firstHeight, secondHeight)

                    binding.priceOptionFirst.layoutParams = binding.priceOptionFirst.layoutParams.apply {
                        height = maxHeight
                    }
                    binding.priceOptionSecond.layoutParams = binding.priceOptionSecond.layoutParams.apply {
                        height = maxHeight
                    }
                }
            }
        })
    }

    /**
     * Only the top divider is handled: a null divider, a null top or NONE hides it, SMALL picks
     * the small horizontal style, and any other type picks the medium style.
     */
    private fun setDivider(dividerVO: DividerVO?) {
        if (dividerVO?.top != null && dividerVO.top != DividerType.NONE) {
            binding.dividerTop.apply {
                visibility = VISIBLE
                applyStyle(
                    when (dividerVO.top) {
                        DividerType.SMALL -> com.telvilia.mobile.rds.parts.Divider.Style.HORIZONTAL_SMALL
                        else -> com.telvilia.mobile.rds.parts.Divider.Style.HORIZONTAL_MEDIUM
                    }
                )
            }
        } else {
            binding.dividerTop.visibility = GONE

        }
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        binding.priceOptionFirst.bindScopedModuleStore(scopedModuleStore)
        binding.priceOptionSecond.bindScopedModuleStore(scopedModuleStore)
    }

    /**
     * Without a style, the inner layout gets 16 dp padding on the left, top and right and none at
     * the bottom; at density 2 that is 32 px.
     */
    override fun adjustStyle(entity: PriceAndPddEntity?) {
        val styleVO = entity?.entity?.style
        if (styleVO != null) {
            WidgetUtil.applySpacingWithDivider(this, styleVO, null, true)
        } else {
            val defPadding = dpToPixels(16, context)
            binding.priceAndPddInfoLayout.setPadding(defPadding, defPadding, defPadding, 0)
        }
    }

    /**
     * A null entity or null inner entity leaves the previous binding untouched. Options come from
     * indexes 0 and 1; a missing index binds null and hides that slot, and any further entries are
     * ignored. Heights are synced only after both slots are bound.
     */
    override fun setData(entity: PriceAndPddEntity?) {
        entity?.entity?.apply {
            val firstOption = priceAndPddInfoList?.getOrNull(0)
            bindFirstPriceOption(firstOption)
            val secondOption = priceAndPddInfoList?.getOrNull(1)
            bindSecondPriceOption(secondOption)
            setDivider(divider)
            syncItemHeights()
        }
    }
}
