/*
 * Renders up to two selectable price options, an optional flex box and an optional top divider for
 * one product detail list item. setData reads the entity and binds each part in turn. The two
 * options behave as a radio pair: clicking the unselected, enabled one marks it selected,
 * deselects the other, posts a price-option change event with the action URL and sends click logs.
 * Clicking an unselected, disabled option posts a snackbar event instead. Events travel over a
 * LiveDataBus channel whose key combines the event class, method name and this context's product
 * detail instance id.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewPriceAndPddBinding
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
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible as setViewVisible

import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_PRICE_AND_PDD_INFO")
class PriceAndPddInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle), IViewHolder<PriceAndPddEntity>, ContextEventHelper,
        ProductDetailScopedModuleStoreBinder {

    /**
     * Inflates the layout with this view as parent, so the option, flex box and divider views live
     * inside this ConstraintLayout.
     */
    private val binding = ProductDetailViewPriceAndPddBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Set in init so the view fills the list width and wraps its height even when built from
        // code without layout params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Both option views receive the same store.
     */
    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        binding.priceOptionFirst.bindScopedModuleStore(scopedModuleStore)
        binding.priceOptionSecond.bindScopedModuleStore(scopedModuleStore)
    }

    /**
     * With a style, spacing and divider come from WidgetUtil on this view. Without one, the inner
     * layout gets a fixed 16dp on left, top and right and 0 at the bottom; at a density of 2 that
     * is 32px on three sides.
     */
    override fun adjustStyle(viewModel: PriceAndPddEntity?) {
        val style = viewModel?.entity?.style
        if (style != null) {
            WidgetUtil.applySpacingWithDivider(this, style, null, true)
        } else {
            val padding = dpToPixels(16, context)
            binding.priceAndPddInfoLayout.setPadding(padding, padding, padding, 0)
        }
    }

    /**
     * A null model or entity returns without touching any child, so a recycled view keeps what it
     * showed before. Only list indices 0 and 1 are read: a one-item list hides the second option,
     * and items past index 1 are ignored.
     */
    override fun setData(viewModel: PriceAndPddEntity?) {
        viewModel?.run {
            entity?.run {
                bindFirstOption(priceAndPddInfoList?.getOrNull(0))
                bindSecondOption(priceAndPddInfoList?.getOrNull(1))
                bindPriceFlexBox(priceFlexBoxInfo)
                // The qualifier makes the call go to this view's setDivider while the entity is
                // the receiver of run.
                this@PriceAndPddInfoView.setDivider(divider)
            }
        }
    }

    /**
     * The flag and the displayed status change together because the click handlers decide from
     * isSelected alone.
     */
    private fun setFirstOptionSelected(isSelected: Boolean) {
        binding.priceOptionFirst.isSelected = isSelected
        binding.priceOptionFirst.setStatus(isSelected)
    }

    private fun setSecondOptionSelected(isSelected: Boolean) {
        binding.priceOptionSecond.isSelected = isSelected
        binding.priceOptionSecond.setStatus(isSelected)
    }

    /**
     * The option is shown only when the DTO exists and has a selected or unselected item. Its
     * callback reads isSelected when the click happens, not when it is bound.
     */
    private fun bindFirstOption(priceAndPddInfoDTO: PriceAndPddInfoDTO?) {
        if (priceAndPddInfoDTO != null &&
                (priceAndPddInfoDTO.unselectedItem != null || priceAndPddInfoDTO.selectedItem != null)) {
            binding.priceOptionFirst.setVisible(true)
            binding.priceOptionFirst.setData(priceAndPddInfoDTO)
            if (priceAndPddInfoDTO.clickable) {
                binding.priceOptionFirst.setOnSelectCallback { itemView: View?, itemDataModel: PriceAndPddListDTO? ->
                    if (!binding.priceOptionFirst.isSelected) {
                        val unselectedItem = priceAndPddInfoDTO.unselectedItem
                        // A disabled option only shows its snackbar instead of switching the price option
                        if (unselectedItem != null && unselectedItem.disable == true) {
                            // A disabled option with no snackbar data ignores the click entirely.
                            unselectedItem.snackBarVO?.let { snackBarInfoDTO ->
                                postEvent(BodyEvent::class.java, BodyEvent::showSnackBarMessage,
                                        ShowSnackBarDetailModel(snackBarInfoDTO))
                            }
                        } else {
                            // The selected branch below also ends here, but the handler's own
                            // guard turns that case into a no-op.
                            handleFirstOptionClick(itemView, itemDataModel)
                        }
                    } else
                        handleFirstOptionClick(itemView, itemDataModel)
                }
            } else
                ClickHookDispatcher.setOnClickListener(binding.root, null)

            // A null selected value counts as false. This assignment does not call setStatus,
            // unlike setFirstOptionSelected.
            binding.priceOptionFirst.isSelected = priceAndPddInfoDTO.selected == true
        } else {
            binding.priceOptionFirst.setVisible(false)
        }
    }

    /**
     * Mirrors bindFirstOption for the entry at index 1, using the second option's view and
     * handler.
     */
    private fun bindSecondOption(priceAndPddInfoDTO: PriceAndPddInfoDTO?) {
        if (priceAndPddInfoDTO != null &&
                (priceAndPddInfoDTO.unselectedItem != null || priceAndPddInfoDTO.selectedItem != null)) {
            binding.priceOptionSecond.setVisible(true)
            binding.priceOptionSecond.setData(priceAndPddInfoDTO)
            if (priceAndPddInfoDTO.clickable) {
                binding.priceOptionSecond.setOnSelectCallback { itemView: View?, itemDataModel: PriceAndPddListDTO? ->
                    if (!binding.priceOptionSecond.isSelected) {
                        val unselectedItem = priceAndPddInfoDTO.unselectedItem
                        // A disabled option only shows its snackbar instead of switching the price option
                        if (unselectedItem != null && unselectedItem.disable == true) {
                            // With no snackbar data, clicking a disabled second option does
                            // nothing.
                            unselectedItem.snackBarVO?.let { snackBarInfoDTO ->
                                postEvent(BodyEvent::class.java, BodyEvent::showSnackBarMessage,
                                        ShowSnackBarDetailModel(snackBarInfoDTO))
                            }
                        } else {
                            handleSecondOptionClick(itemView, itemDataModel)
                        }
                    } else
                        handleSecondOptionClick(itemView, itemDataModel)
                }
            } else
                ClickHookDispatcher.setOnClickListener(binding.root, null)

            // A null selected value counts as false here too.
            binding.priceOptionSecond.isSelected = priceAndPddInfoDTO.selected == true
        } else {
            binding.priceOptionSecond.setVisible(false)
        }
    }

    /**
     * GONE, not just hidden, so a missing flex box takes no space in the layout.
     */
    private fun bindPriceFlexBox(flexBoxInfo: FlexBoxVO?) {
        if (flexBoxInfo != null) {
            binding.priceFlexBoxLayout.setViewVisible()
            binding.priceFlexBoxLayout.bindFlexBox(flexBoxInfo)
        } else {
            binding.priceFlexBoxLayout.setGone()
        }
    }

    /**
     * Clicking the option that is already selected does nothing: no event and no logs. Selection
     * changes before the event is posted, so listeners that react at once see the new state. The
     * implicit click is logged only when the callback passed a view.
     */
    private fun handleFirstOptionClick(itemView: View?, itemDataModel: PriceAndPddListDTO?) {
        if (!binding.priceOptionFirst.isSelected) {
            setFirstOptionSelected(true)
            setSecondOptionSelected(false)
            postEvent(ActivityEvent::class.java, ActivityEvent::changePriceOption, itemDataModel?.action?.event?.url)
            ComponentLogFacade.sendClickLogs(itemDataModel?.logging)
            itemView?.let {
                ImplicitLoggingUtil.logImplicitClick(it, arrayOf(), "PRICE_WITH_RADIO", itemDataModel?.priceType)
            }
        }
    }

    /**
     * Same as the first handler with the roles swapped, so at most one option ends up selected
     * after any click.
     */
    private fun handleSecondOptionClick(itemView: View?, itemDataModel: PriceAndPddListDTO?) {
        if (!binding.priceOptionSecond.isSelected) {
            setFirstOptionSelected(false)
            setSecondOptionSelected(true)
            postEvent(ActivityEvent::class.java, ActivityEvent::changePriceOption, itemDataModel?.action?.event?.url)
            ComponentLogFacade.sendClickLogs(itemDataModel?.logging)
            itemView?.let {
                ImplicitLoggingUtil.logImplicitClick(it, arrayOf(), "PRICE_WITH_RADIO", itemDataModel?.priceType)
            }
        }
    }

    // Sends the value on the bus channel keyed by event class, event method and product detail instance
    @Suppress("UNCHECKED_CAST")
    private fun <T> postEvent(eventClass: Class<*>, eventMethod: KCallable<*>, value: T) {
        // A context hash of 0 yields no channel, and the value is dropped after the debug log.
        val liveData = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // For example, canonical name a.b.ActivityEvent, method changePriceOption and instance
            // id 7 give the key a.b.ActivityEvent/changePriceOption/7.
            var key = "${eventClass.canonicalName}/${eventMethod.name}/$instanceId"
            // Events annotated with fragment scope also append contextInfo, so each fragment
            // listens on its own channel.
            if (eventClass.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = "$key/$contextInfo"
            }
            L.info("EventHelper",
                    "${javaClass.simpleName} post ${eventClass.simpleName}::${eventMethod.name} [$key]")
            // If the channel is not a BusMutableLiveData, the cast yields null and the value is
            // silently dropped.
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<T>
        }
        // On the main thread setValue delivers at once. On any other thread postValue queues the
        // value for the main thread, and an exception is reported to the error collector.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.setValue(value)
        } else {
            liveData?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                    Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Only the top divider is handled. SMALL picks the small style, and any other value except
     * NONE picks medium.
     */
    private fun setDivider(dividerInfo: DividerVO?) {
        if (dividerInfo?.top != null && dividerInfo.top != DividerType.NONE) {
            binding.dividerTop.visibility = View.VISIBLE
            binding.dividerTop.applyStyle(
                    if (dividerInfo.top == DividerType.SMALL) Divider.Style.HORIZONTAL_SMALL
                    else Divider.Style.HORIZONTAL_MEDIUM)
        } else {
            // A null divider, a null top or NONE all hide the top divider.
            binding.dividerTop.visibility = View.GONE
        }
    }
}
