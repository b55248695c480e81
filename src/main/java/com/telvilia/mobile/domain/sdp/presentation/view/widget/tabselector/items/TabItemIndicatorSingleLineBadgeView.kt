/*
 * Renders one tab in a tab selector: a single-line title, an optional badge after it, and an
 * indicator line and down arrow shown only for the selected tab. bind fills these views from a
 * CommonTabItemDTO, sets the selected or unselected colors, limits the view's width relative to
 * the screen, and installs a click handler. Clicking an unselected tab sends its click logs and
 * pushes its action into a LiveDataBus entry for ActivityEvent.onChangeOption. It then notifies
 * onTabSelectedListener. The title's maximum width is set in a posted step, so it can subtract the
 * badge's measured width.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTabIndicatorItemSingleLineWithBadgeBinding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.extension.bindTagWithDefaults
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSize
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

import kotlin.jvm.JvmOverloads

class TabItemIndicatorSingleLineBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TabItemView, ContextEventHelper {

    /**
     * Inflated into this view when it is constructed, so every child view exists before bind runs.
     */
    val binding = ProductDetailViewTabIndicatorItemSingleLineWithBadgeBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Counted twice in the title width calculation, once for each side.
     */
    private val horizontalPadding = context.getDimensionPixelSize(R.dimen.option_tab_item_padding_horizontal)
    private val horizontalGap: Int = context.getDimensionPixelSize(R.dimen.option_tab_item_gap_horizontal)

    override var onTabSelectedListener: OnTabSelectedListener? = null

    init {
        // Wrap-content in both directions, so the minWidth and maxWidth set in applyWidthLimits
        // decide the width.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(
        item: CommonTabItemDTO?,
        visibleItemCount: Int,
        tabSelectorType: TabSelectorType,
        itemPosition: Int,
        clickLogType: Int
    ) {
        // A null item leaves every child view as it was and installs no click listener.
        item?.let { dto ->
            binding.title.text = dto.valueName

            // When the A/B provider says font scaling applies, the title loses its ellipsis and
            // line limit, so scaled text wraps instead of being cut off.
            if ((RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider)
                    .shouldApplyFontScale(context)) {
                binding.title.ellipsize = null
                binding.title.maxLines = Int.MAX_VALUE
            }

            // The badge's visibility set here is read later by computeTitleMaxWidth to decide
            // whether to reserve space for it.
            dto.postBadge?.let {
                binding.postBadge.setVisible()
                binding.postBadge.bindTagWithDefaults(it)
            } ?: run {
                binding.postBadge.setGone()
            }

            // A null selected flag is handled the same as false.
            if (dto.selected == true) {
                binding.arrow.setVisible()
                binding.indicatorLine.setVisible()

                // The style's color string is parsed when it is present; otherwise the default
                // blue is used.
                binding.indicatorLine.setBackgroundColor(
                    dto.selectedChipStyle?.indicatorLineColor?.let {
                        WidgetUtil.parseColor(it)
                    } ?: ContextCompat.getColor(context, R.color.rds_blue_600)
                )

                binding.title.setTextColor(
                    dto.selectedChipStyle?.titleColor?.let {
                        WidgetUtil.parseColor(it)
                    } ?: ContextCompat.getColor(context, R.color.rds_blue_600)
                )

                // Only the exact value "BLACK" picks the black arrow; null or any other value gets
                // the blue one.
                when (dto.selectedChipStyle?.indicatorArrowColor) {
                    "BLACK" -> binding.arrow.setImageResource(R.drawable.ic_sdp_arrow_down_black)
                    else -> binding.arrow.setImageResource(R.drawable.ic_sdp_arrow_down_blue)
                }
            } else {
                // Invisible rather than gone, so unselected tabs keep the same layout height as
                // the selected tab.
                binding.arrow.setInvisible()
                binding.indicatorLine.setInvisible()
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_900))
            }

            applyWidthLimits(visibleItemCount)

            // A tap on the tab that is already selected does nothing, so it sends no logs, no
            // event and no listener calls.
            ClickHookDispatcher.setOnClickListener(this) { view ->
                if (dto.selected == true) return@setOnClickListener

                ComponentLogFacade.sendClickLogs(dto.action?.logging)

                // Posts the clicked tab's action to the activity's option-change event
                val eventFunction = ActivityEvent::onChangeOption
                val actionInfo = dto.action
                // On the main thread setValue delivers the action at once. From any other thread
                // it is posted, and the off-thread call is reported to the crash collector.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    findEventLiveData(eventFunction.name)?.setValue(actionInfo)
                } else {
                    findEventLiveData(eventFunction.name)?.postValue(actionInfo)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                        Exception("EventHelper.postEvent() not in main Thread!")
                    )
                }

                // The listener runs after the event has been pushed; the click view is assumed to
                // be non-null.
                onTabSelectedListener?.onTabSelect(dto, itemPosition)
                onTabSelectedListener?.onTabItemClick(view!!, dto, clickLogType)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun findEventLiveData(eventName: String): LiveDataBus.BusMutableLiveData<ActionInfo?>? {
        // A contextHash of 0 counts as invalid, so the lookup returns null and the click pushes no
        // event.
        if (contextHash == 0) {
            L.error("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        // The key has the form "<ActivityEvent canonical name>/onChangeOption/<instanceId>", and
        // "/<contextInfo>" is added when the annotation's scope is SCOPE_FRAGMENT.
        var eventKey = "${ActivityEvent::class.java.canonicalName}/$eventName/$instanceId"
        val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            eventKey = "$eventKey/$contextInfo"
        }
        L.debug(
            "EventHelper",
            "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::$eventName [$eventKey]"
        )
        // The safe cast returns null if the bus holds another LiveData type under this key.
        return LiveDataBus.getInstance().getLiveData(eventKey) as? LiveDataBus.BusMutableLiveData<ActionInfo?>
    }

    private fun computeTitleMaxWidth(maxWidth: Int): Int {
        // For example, with maxWidth 540, padding 16, gap 8 and a 100px badge, the title gets 540
        // - 100 - 32 - 8 = 400. If the badge is gone, it gets 540 - 32 = 508.
        val availableWidth = when (binding.postBadge.visibility) {
            View.GONE -> maxWidth - horizontalPadding * 2
            else -> maxWidth - binding.postBadge.measuredWidth - horizontalPadding * 2 - horizontalGap
        }
        return availableWidth
    }

    private fun updateTitleMaxWidth(maxWidth: Int) {
        binding.title.maxWidth = computeTitleMaxWidth(maxWidth)
        binding.titleGroup.requestLayout()
        requestLayout()
    }

    private fun applyWidthLimits(visibleItemCount: Int) {
        val screenWidth = DeviceInfoUtil.getScreenWidth(context)
        val maxWidth = screenWidth / 2
        // With a screen width of 1080 and 3 visible items, the count is raised to 5, which gives
        // minWidth 216 and maxWidth 540. With 6 items, minWidth is 180.
        val minWidth = screenWidth / visibleItemCount.coerceAtLeast(MIN_VISIBLE_ITEM_COUNT)

        this.minWidth = minWidth
        this.maxWidth = maxWidth

        // Posted so that the badge has been measured first; before layout its measuredWidth would
        // still be 0.
        post { updateTitleMaxWidth(maxWidth) }
    }

    companion object {
        /**
         * The smallest divisor used for minWidth, so a small number of tabs never makes a single
         * tab too wide.
         */
        private const val MIN_VISIBLE_ITEM_COUNT = 5
    }
}
