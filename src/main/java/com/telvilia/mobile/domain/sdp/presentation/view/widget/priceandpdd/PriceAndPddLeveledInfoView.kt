/*
 * A list row that shows up to two price options side by side and keeps their parts level with each
 * other. setData fills each option view from the first two entries of the info list, wires up or
 * clears selection, sets the divider and then runs layoutPriceOptions. The layout pass measures
 * each column at a width taken from the screen width, not from this view's laid-out size. It gives
 * both content blocks the taller height, pushes down the option whose highlight tab is shorter,
 * and adds top margin so both price rows start at the same height. A click reruns that pass and
 * posts the option's URL to the activity bus with click logs, while a disabled unselected option
 * posts a snackbar instead.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewPriceAndPddLeveledBinding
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
import kotlin.math.abs
import kotlin.math.max
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_PRICE_AND_PDD_LEVELED_INFO")
class PriceAndPddLeveledInfoView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    IViewHolder<PriceAndPddEntity>,
    ContextEventHelper,
    ProductDetailScopedModuleStoreBinder {

    // The two-argument inflate attaches the layout's views straight to this ConstraintLayout, so
    // they become its children.
    private val binding = ProductDetailViewPriceAndPddLeveledBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Full width and wrap height let the row span the list and grow with whichever option
        // column is tallest.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    // With a style, WidgetUtil sets spacing and divider; without one, infoLayout gets 16dp start,
    // top and end padding and none at the bottom. That padding also narrows the columns, because
    // calculateCenterOffset subtracts it.
    override fun adjustStyle(entity: PriceAndPddEntity?) {
        val style = entity?.entity?.style
        if (style != null) {
            WidgetUtil.applySpacingWithDivider(this, style, null, true)
        } else {
            val defaultOuterPaddingSize = dpToPixels(16, context)
            binding.infoLayout.setPadding(
                defaultOuterPaddingSize,
                defaultOuterPaddingSize,
                defaultOuterPaddingSize,
                0,
            )
        }
    }

    // Both option views get the same store.
    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        binding.priceOptionFirst.bindScopedModuleStore(scopedModuleStore)
        binding.priceOptionSecond.bindScopedModuleStore(scopedModuleStore)
    }

    // A null entity or entity returns before any view is touched, so the row keeps its earlier
    // content. Options and the divider are bound before layoutPriceOptions because the layout pass
    // measures the bound content.
    override fun setData(data: PriceAndPddEntity?) {
        val priceAndPdd = data?.entity ?: return
        val options = priceAndPdd.priceAndPddInfoList
        // getOrNull hides the second slot when the list has one entry, and hides both slots when
        // the list is null or empty.
        initPriceOptionItemView(binding.priceOptionFirst, options?.getOrNull(0))
        initPriceOptionItemView(binding.priceOptionSecond, options?.getOrNull(1))
        setDivider(priceAndPdd.divider)
        layoutPriceOptions()
    }

    private fun initPriceOptionItemView(view: PriceAndPddLeveledItemView, priceInfo: PriceAndPddInfoDTO?) {
        // A slot is shown only when its info has at least one of the unselected or selected items.
        val hasOption = priceInfo?.unselectedItem != null || priceInfo?.selectedItem != null
        if (priceInfo == null || !hasOption) {
            view.setVisible(false)
            return
        }
        view.setVisible(true)
        view.setData(priceInfo)
        // Only clickable options get the select callback; otherwise the click listener is cleared
        // through ClickHookDispatcher.
        if (priceInfo.clickable) {
            view.setOnSelectCallback { optionView, optionData ->
                onOptionSelected(view, priceInfo, this, optionView, optionData)
            }
        } else {
            ClickHookDispatcher.setOnClickListener(view, null)
        }
        // A null selected flag counts as not selected; onOptionSelected reads this flag to choose
        // its branch.
        view.isSelected = priceInfo.selected ?: false
    }

    // An option view that is already selected goes straight to processOptionClick. Otherwise a
    // disabled unselected item shows its snackbar, or nothing when it has no snackBarVO, and an
    // enabled one is processed as a click.
    private fun onOptionSelected(
        view: PriceAndPddLeveledItemView,
        priceInfo: PriceAndPddInfoDTO,
        contextHelper: PriceAndPddLeveledInfoView,
        optionView: View,
        optionData: PriceAndPddListDTO?,
    ) {
        if (view.isSelected) {
            processOptionClick(optionView, optionData)
            return
        }
        if (priceInfo.unselectedItem?.disable == true) {
            val snackbarVO = priceInfo.unselectedItem?.snackBarVO ?: return
            contextHelper.postBusEvent(
                BodyEvent::class.java,
                BodyEvent::showSnackBarMessage,
                ShowSnackBarDetailModel(snackbarVO),
            )
        } else {
            processOptionClick(optionView, optionData)
        }
    }

    private fun processOptionClick(view: View?, data: PriceAndPddListDTO?) {
        val target = view ?: return
        // A tapped option view that is already selected posts nothing and logs nothing.
        if (target.isSelected) {
            return
        }
        layoutPriceOptions()
        // The URL may be null, for example when the option has no action; it is posted as is.
        postBusEvent(ActivityEvent::class.java, ActivityEvent::changePriceOption, data?.action?.event?.url)
        ComponentLogFacade.sendClickLogs(data?.logging)
        ImplicitLoggingUtil.sendClick(target, emptyArray(), "PRICE_WITH_RADIO", data?.priceType)
    }

    /**
     * Posts [value] to the bus channel of [eventClass]'s [callable], keyed by this screen instance.
     * Off the main thread the value is posted asynchronously and the call is reported.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> postBusEvent(eventClass: Class<*>, callable: KCallable<*>, value: T) {
        // The thread is checked first because LiveData.setValue may only be called on the main
        // thread.
        val isMainThread = Looper.getMainLooper() == Looper.myLooper()
        // A zero context hash leaves no channel, so the value is dropped after the warning.
        val liveData = if (contextHash == 0) {
            L.warn(EVENT_HELPER_TAG, "Invalid context hash")
            null
        } else {
            val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(contextHash)
            // The key is the class's canonical name, the callable name and the instance index
            // joined by slashes, for example "…ActivityEvent/changePriceOption/2". Fragment-scoped
            // event classes also append contextInfo.
            var key = eventClass.canonicalName + "/" + callable.name + "/" + instanceIndex
            if (eventClass.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.debug(
                EVENT_HELPER_TAG,
                javaClass.simpleName + " post " + eventClass.simpleName + "::" + callable.name + " [" + key + "]",
            )
            // Because of erasure the cast checks only the channel class, not T, so a non-matching
            // channel class gives null and the post is skipped.
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<T>
        }
        if (isMainThread) {
            liveData?.setValue(value)
        } else {
            // postValue hands the value over to the main thread asynchronously.
            liveData?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Exception("EventHelper.postEvent() not in main Thread!"),
            )
        }
    }

    private fun setDivider(dividerVO: DividerVO?) {
        // A null divider or NONE on top hides it. SMALL maps to the small style, and any other
        // type maps to medium.
        if (dividerVO?.top == null || dividerVO.top == DividerType.NONE) {
            binding.divider.visibility = GONE
            return
        }

        binding.divider.visibility = VISIBLE
        val style = when (dividerVO.top) {
            DividerType.SMALL -> Divider.Style.HORIZONTAL_SMALL
            else -> Divider.Style.HORIZONTAL_MEDIUM
        }
        binding.divider.applyStyle(style)
    }

    // The order matters: content heights are fixed first, tab offsets then shift a whole option,
    // and the price pass measures children with the margins as they now stand.
    private fun layoutPriceOptions() {
        equalizeContentHeights()
        alignHighlightTabs()
        alignPriceViews()
    }

    private fun equalizeContentHeights() {
        val first = binding.priceOptionFirst.contentLayout
        val second = binding.priceOptionSecond.contentLayout

        val firstHeight = measureHeightForWidth(first)
        val secondHeight = measureHeightForWidth(second)

        // A zero height on either side, such as an empty content layout, or heights already equal,
        // leave the layout params alone. For 120 and 150 px, both become 150.
        if (firstHeight <= 0 || secondHeight <= 0 || firstHeight == secondHeight) {
            return
        }

        val targetHeight = max(firstHeight, secondHeight)
        first.updateLayoutParams { height = targetHeight }
        second.updateLayoutParams { height = targetHeight }
    }

    private fun alignHighlightTabs() {
        val firstTab = binding.priceOptionFirst.highlightTab
        val secondTab = binding.priceOptionSecond.highlightTab
        val centerOffset = calculateCenterOffset()
        // Tabs are measured at the column width so that wrapped text gives a real height.
        firstTab.measure(
            View.MeasureSpec.makeMeasureSpec(centerOffset, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        secondTab.measure(
            View.MeasureSpec.makeMeasureSpec(centerOffset, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        val firstHeight = firstTab.getVisibleHeight()
        val secondHeight = secondTab.getVisibleHeight()

        // If the first tab is 40 px and the second is hidden (0), the second option's top margin
        // becomes 40. The margin is replaced, not added to.
        val delta = abs(firstHeight - secondHeight)
        if (delta > 0) {
            val targetView = if (firstHeight > secondHeight) binding.priceOptionSecond else binding.priceOptionFirst
            targetView.setTopMargin(delta)
        }
    }

    private fun alignPriceViews() {
        val firstLayout = binding.priceOptionFirst.contentLayout
        val secondLayout = binding.priceOptionSecond.contentLayout

        val firstDiscount = binding.priceOptionFirst.anchorPriceView
        val secondDiscount = binding.priceOptionSecond.anchorPriceView

        val firstPrice = binding.priceOptionFirst.priceView
        val secondPrice = binding.priceOptionSecond.priceView

        val centerOffset = calculateCenterOffset()
        // Children are measured inside the content padding, so their width is the column width
        // minus start and end padding.
        val firstWidth = centerOffset - firstLayout.paddingStart - firstLayout.paddingEnd
        val secondWidth = centerOffset - secondLayout.paddingStart - secondLayout.paddingEnd

        val firstChildren = setOf<View>(firstDiscount, firstPrice)
        val secondChildren = setOf<View>(secondDiscount, secondPrice)

        val firstTargetHeight = measureChildrenHeight(firstLayout, firstChildren, firstWidth)
        val secondTargetHeight = measureChildrenHeight(secondLayout, secondChildren, secondWidth)

        // The discount view is aligned when it is visible, otherwise the price view.
        alignTopMargins(
            firstTargetHeight,
            secondTargetHeight,
            if (firstDiscount.isVisible) firstDiscount else firstPrice,
            if (secondDiscount.isVisible) secondDiscount else secondPrice,
        )
    }

    private fun alignTopMargins(firstTarget: Int, secondTarget: Int, firstView: View, secondView: View) {
        // Each side's total is the height above its view plus that view's own top margin.
        val firstHeight = firstTarget + ((firstView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        val secondHeight = secondTarget + ((secondView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        val delta = abs(firstHeight - secondHeight)
        if (delta <= 0) return
        val target = if (firstHeight > secondHeight) secondView else firstView
        // Only the side with the smaller total moves. For 60+0 against 40+8, delta is 12, so the
        // second view's margin goes from 8 to 20.
        target.setTopMargin(((target.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + delta)
    }

    // Sum of the outer heights of the visible children above the first one found in targetSet
    private fun measureChildrenHeight(container: ViewGroup, targetSet: Set<View>, width: Int): Int {
        var targetHeight = 0
        container.children.forEach { child ->
            if (child.visibility == View.GONE) return@forEach
            child.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            // The method stops at the first target child. If no target is visible, it returns the
            // sum of all visible children.
            if (targetSet.contains(child)) return targetHeight
            targetHeight += child.getOuterHeight()
        }
        return targetHeight
    }

    private fun measureHeightForWidth(view: View): Int {
        val centerOffset = calculateCenterOffset()
        view.measure(
            View.MeasureSpec.makeMeasureSpec(centerOffset, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        return view.measuredHeight
    }

    // Returns half of the display width left after the spacer and infoLayout's horizontal padding.
    // For example, with 1080 px, 96 px padding and a 24 px spacer, each column is (1080−24−96)/2 =
    // 480.
    private fun calculateCenterOffset(): Int {
        val paddingStart = binding.infoLayout.paddingStart + binding.infoLayout.paddingEnd
        val space = binding.space.layoutParams.width
        return (resources.displayMetrics.widthPixels - space - paddingStart) / 2
    }

    private fun View.setTopMargin(value: Int) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = value
            // The params are assigned back so the new margin takes effect. Views without margin
            // params are left unchanged.
            layoutParams = it
        }
    }

    private fun View.getOuterHeight(): Int {
        return measuredHeight + getVerticalMargins()
    }

    private fun View.getVisibleHeight(): Int {
        // Both INVISIBLE and GONE tabs count as 0 height.
        if (visibility != VISIBLE) return 0
        return measuredHeight + getVerticalMargins()
    }

    private fun View.getVerticalMargins(): Int {
        val lp = layoutParams as? ViewGroup.MarginLayoutParams
        val topMargin = lp?.topMargin ?: 0
        val bottomMargin = lp?.bottomMargin ?: 0
        return topMargin + bottomMargin
    }

    private companion object {
        /**
         * Tag for the bus warning and debug lines in postBusEvent.
         */
        const val EVENT_HELPER_TAG = "EventHelper"
    }
}
