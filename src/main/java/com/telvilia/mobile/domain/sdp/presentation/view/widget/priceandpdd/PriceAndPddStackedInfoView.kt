/*
 * Shows up to two stacked price options as a pair of selectable items, taken from the first two
 * entries of the entity's info list. setData drives the binding: each bind*PriceOption call shows
 * or hides its item, wires a select callback when the option is clickable, and applies the initial
 * selection. The result of each call decides whether the divider between the items is shown.
 * Selecting an option either posts a snackbar event, when the option being left is disabled, or
 * runs the matching process*OptionClick. That method moves the selection to the tapped item, posts
 * its URL on a LiveDataBus channel and sends click logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewPriceAndPddStackedBinding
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
import com.telvilia.mobile.rds.parts.Divider

@CommonViewTypeInList(type = "PRODUCT_DETAIL_PRICE_AND_PDD_STACKED_INFO")
class PriceAndPddStackedInfoView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attr, defStyleAttr), IViewHolder<PriceAndPddEntity>, ContextEventHelper, ProductDetailScopedModuleStoreBinder {
    /**
     * Inflated once in init and never reassigned, so every method after construction can use it
     * without a null check.
     */
    private val binding: ProductDetailViewPriceAndPddStackedBinding

    init {
        // Passing this as the parent adds the inflated views under this ConstraintLayout, so the
        // binding's views are this view's children.
        binding = ProductDetailViewPriceAndPddStackedBinding.inflate(LayoutInflater.from(getContext()), this)
        // Full width, and height wrapped to the stacked options.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setItemSelected(itemView: PriceAndPddStackedItemView, selected: Boolean) {
        itemView.setSelected(selected)
    }

    /**
     * Returns true only when the option is shown, which needs a non-null DTO with at least one of
     * its selected or unselected items. A null DTO, or one with both items null, hides
     * priceOptionFirst and returns false. setData uses this result to decide whether
     * priceOptionDivider is visible.
     */
    private fun bindFirstPriceOption(priceAndPddInfoDTO: PriceAndPddInfoDTO?): Boolean {
        if (priceAndPddInfoDTO != null && (priceAndPddInfoDTO.getUnselectedItem() != null || priceAndPddInfoDTO.getSelectedItem() != null)) {
            binding.priceOptionFirst.setVisible(true)
            binding.priceOptionFirst.setData(priceAndPddInfoDTO)

            if (priceAndPddInfoDTO.getClickable()) {
                // While this item is unselected, a disabled unselected item blocks the switch. In
                // that case only its snackbar is shown, and nothing happens if it has no snackbar.
                // A tap on an already selected item still reaches processFirstOptionClick, but
                // that method's own isSelected guard makes it a no-op.
                binding.priceOptionFirst.setOnSelectCallback { v, priceAndPddListDTO ->
                    if (!binding.priceOptionFirst.isSelected()) {
                        // unselected에 대한 disable
                        val unselectedItem: PriceAndPddListDTO? = priceAndPddInfoDTO.getUnselectedItem()
                        if (unselectedItem?.getDisable() == true) {
                            unselectedItem.getSnackBarVO()?.let {
                                val callable = BodyEvent::showSnackBarMessage
                                val model = ShowSnackBarDetailModel(it)
                                // A contextHash of 0 yields no channel, so the snackbar post is
                                // skipped after a debug log. Otherwise the key is "<BodyEvent
                                // canonical name>/showSnackBarMessage/<instanceKey>", with
                                // "/<contextInfo>" appended only when BodyEvent's
                                // ProductDetailEvent scope is "SCOPE_FRAGMENT".
                                val liveData = if (contextHash == 0) {
                                    L.d("EventHelper", "Invalid context hash")
                                    null
                                } else {
                                    val instanceKey = ProductDetailInstanceManager.getInstanceKey(contextHash)
                                    var key = "${BodyEvent::class.java.canonicalName}/${callable.name}/$instanceKey"
                                    val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                                        key = "$key/$contextInfo"
                                    }
                                    L.log("EventHelper", "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$key]")
                                    // The safe cast gives null when the channel is not a
                                    // BusMutableLiveData, and the ?. calls below then post
                                    // nothing.
                                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>
                                }
                                // On the main thread setValue delivers at once. From any other
                                // thread postValue queues delivery to the main thread, and the
                                // off-thread call is also reported as a collected exception.
                                if (Looper.getMainLooper() == Looper.myLooper()) {
                                    liveData?.setValue(model)
                                } else {
                                    liveData?.postValue(model)
                                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                                }
                            }
                        } else {
                            processFirstOptionClick(v, priceAndPddListDTO)
                        }
                    } else {
                        processFirstOptionClick(v, priceAndPddListDTO)
                    }
                }
            } else {
                // For a non-clickable option, no select callback is set here, and the click
                // listener of the binding's root is cleared.
                ClickHookDispatcher.setOnClickListener(binding.root, null)
            }

            // A null selected flag counts as unselected. This runs on every bind, so it resets any
            // selection made by an earlier tap.
            binding.priceOptionFirst.setSelected(priceAndPddInfoDTO.getSelected() == true)

            return true
        }

        // Hidden entries keep their previous data and callback but are not visible.
        binding.priceOptionFirst.setVisible(false)
        return false
    }

    /**
     * Same rules as bindFirstPriceOption, applied to priceOptionSecond, which setData feeds with
     * the list's second entry.
     */
    private fun bindSecondPriceOption(priceAndPddInfoDTO: PriceAndPddInfoDTO?): Boolean {
        if (priceAndPddInfoDTO != null && (priceAndPddInfoDTO.getUnselectedItem() != null || priceAndPddInfoDTO.getSelectedItem() != null)) {
            binding.priceOptionSecond.setVisible(true)
            binding.priceOptionSecond.setData(priceAndPddInfoDTO)
            if (priceAndPddInfoDTO.getClickable()) {
                // Same gating as the first option: a disabled unselected item only shows its
                // snackbar, and any other tap goes to processSecondOptionClick.
                binding.priceOptionSecond.setOnSelectCallback { v, priceAndPddListDTO ->
                    if (!binding.priceOptionSecond.isSelected()) {
                        // unselected에 대한 disable
                        val unselectedItem = priceAndPddInfoDTO.getUnselectedItem()
                        if (unselectedItem?.getDisable() == true) {
                            unselectedItem.getSnackBarVO()?.let {
                                val callable = BodyEvent::showSnackBarMessage
                                val model = ShowSnackBarDetailModel(it)
                                // Builds the channel key and handles a zero contextHash exactly as
                                // in the first option's snackbar post.
                                val liveData = if (contextHash == 0) {
                                    L.d("EventHelper", "Invalid context hash")
                                    null
                                } else {
                                    val instanceKey = ProductDetailInstanceManager.getInstanceKey(contextHash)
                                    var key = "${BodyEvent::class.java.canonicalName}/${callable.name}/$instanceKey"
                                    val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                                        key = "$key/$contextInfo"
                                    }
                                    L.log("EventHelper", "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$key]")
                                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>
                                }
                                // The thread handling matches the first option: setValue on the
                                // main thread, otherwise postValue plus an error report.
                                if (Looper.getMainLooper() == Looper.myLooper()) {
                                    liveData?.setValue(model)
                                } else {
                                    liveData?.postValue(model)
                                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                                }
                            }
                        } else {
                            processSecondOptionClick(v, priceAndPddListDTO)
                        }
                    } else {
                        processSecondOptionClick(v, priceAndPddListDTO)
                    }
                }
            } else {
                // Same handling of a non-clickable option as in the first bind.
                ClickHookDispatcher.setOnClickListener(binding.root, null)
            }

            // Applies the DTO's initial selection, with null treated as unselected.
            binding.priceOptionSecond.setSelected(priceAndPddInfoDTO.getSelected() == true)

            return true
        }

        // Returning false keeps priceOptionDivider hidden in setData.
        binding.priceOptionSecond.setVisible(false)
        return false
    }

    /**
     * Acts only when the first item is not already selected, so repeated taps neither post nor log
     * twice. Selecting it clears the second item, so the pair works like a radio group.
     */
    private fun processFirstOptionClick(v: View?, priceAndPddListDTO: PriceAndPddListDTO?) {
        if (!binding!!.priceOptionFirst.isSelected) {
            setItemSelected(binding!!.priceOptionFirst, true)
            setItemSelected(binding!!.priceOptionSecond, false)
            val callable = ActivityEvent::changePriceOption
            // The URL may be null, and a null value is still posted to the channel.
            val url = priceAndPddListDTO?.action?.event?.url
            // The key is built like the snackbar key but from ActivityEvent: "<ActivityEvent
            // canonical name>/changePriceOption/<instanceKey>", with "/<contextInfo>" appended
            // only under "SCOPE_FRAGMENT" scope.
            val liveData = if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceKey = ProductDetailInstanceManager.getInstanceKey(contextHash)
                var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$instanceKey"
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.log("EventHelper", "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]")
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
            }
            if (Looper.getMainLooper() == Looper.myLooper()) {
                liveData?.setValue(url)
            } else {
                liveData?.postValue(url)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
            // Click logs are sent even when no channel was found and nothing was posted.
            ComponentLogFacade.sendClickLogs(priceAndPddListDTO?.logging)
            // Implicit click logging needs the clicked view, so it is skipped when v is null.
            // "PRICE_WITH_RADIO" is logged together with the option's priceType.
            v?.let {
                ImplicitLoggingUtil.logImplicitClick(
                        it,
                        arrayOf(),
                        "PRICE_WITH_RADIO",
                        priceAndPddListDTO?.priceType,
                        null
                )
            }
        }
    }

    /**
     * Mirror of processFirstOptionClick: it selects the second item, clears the first, and posts
     * this option's URL under the same changePriceOption key.
     */
    private fun processSecondOptionClick(v: View?, priceAndPddListDTO: PriceAndPddListDTO?) {
        if (!binding!!.priceOptionSecond.isSelected) {
            setItemSelected(binding!!.priceOptionSecond, true)
            setItemSelected(binding!!.priceOptionFirst, false)
            val callable = ActivityEvent::changePriceOption
            val url = priceAndPddListDTO?.action?.event?.url
            val liveData = if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceKey = ProductDetailInstanceManager.getInstanceKey(contextHash)
                var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$instanceKey"
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.log("EventHelper", "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]")
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
            }
            // Same thread rule as the other posts: synchronous on the main thread, queued and
            // reported otherwise.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                liveData?.setValue(url)
            } else {
                liveData?.postValue(url)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
            // The logs use this option's own logging data and priceType.
            ComponentLogFacade.sendClickLogs(priceAndPddListDTO?.logging)
            v?.let {
                ImplicitLoggingUtil.logImplicitClick(
                        it,
                        arrayOf(),
                        "PRICE_WITH_RADIO",
                        priceAndPddListDTO?.priceType,
                        null
                )
            }
        }
    }

    /**
     * Reads only the top divider setting. A null VO, a null top, or NONE hides the divider. SMALL
     * maps to HORIZONTAL_SMALL, and any other top value maps to HORIZONTAL_MEDIUM. The === checks
     * compare enum constants, which are single instances, so they act like ==.
     */
    private fun setDivider(dividerVO: DividerVO?) {
        if (dividerVO?.top != null && dividerVO.top !== DividerType.NONE) {
            binding!!.divider.visibility = View.VISIBLE
            binding.divider.applyStyle(
                    if (dividerVO.top === DividerType.SMALL)
                        Divider.Style.HORIZONTAL_SMALL
                    else
                        Divider.Style.HORIZONTAL_MEDIUM
            )
        } else {
            binding.divider.visibility = View.GONE
        }
    }

    /**
     * Both option items get the same store instance.
     */
    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        binding.priceOptionFirst.bindScopedModuleStore(scopedModuleStore)
        binding.priceOptionSecond.bindScopedModuleStore(scopedModuleStore)
    }

    /**
     * With a style, spacing comes from WidgetUtil. Without one, infoLayout gets 16dp padding on
     * the left, top and right, and none at the bottom. For example, at a density of 2.0 that is
     * 32px on three sides.
     */
    override fun adjustStyle(priceAndPddEntity: PriceAndPddEntity?) {
        val style: StyleVO? = priceAndPddEntity?.entity?.getStyle()
        if (style != null) {
            WidgetUtil.applySpacingWithDivider(this, style, null, true)
        } else {
            val basePadding: Int = dpToPixels(16, context)
            binding!!.infoLayout.setPadding(basePadding, basePadding, basePadding, 0)
        }
    }

    /**
     * A null entity or a null inner entity returns early, so the view keeps whatever it showed
     * before. Only list indexes 0 and 1 are read, and further entries are ignored. A null or
     * one-entry list hides the missing options through getOrNull.
     */
    override fun setData(entity: PriceAndPddEntity?) {
        if (entity != null) {
            val priceAndPddEntity = entity.entity
            if (priceAndPddEntity != null) {
                val firstOptionAvailable = bindFirstPriceOption(priceAndPddEntity.getPriceAndPddInfoList()?.getOrNull(0))
                val secondOptionAvailable = bindSecondPriceOption(priceAndPddEntity.getPriceAndPddInfoList()?.getOrNull(1))
                // The inner divider appears only when both options are shown. For example, a
                // one-entry list gives true && false, so it stays hidden.
                binding!!.priceOptionDivider.setVisible(firstOptionAvailable && secondOptionAvailable)
                // The top divider is applied last and does not depend on how many options were
                // shown.
                setDivider(priceAndPddEntity.getDivider())
            }
        }
    }
}
