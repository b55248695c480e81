/*
 * A tab-selector item that shows a title, an optional subtitle, an indicator line and a down
 * arrow, styled by selection state and theme. bind fills the text, shows or hides the indicator
 * parts, sizes the item from the screen width and the item count, installs a click hook, and then
 * applies colors. applyTheme only stores the theme, which is read during color updates, so it must
 * run before bind for the theme to take effect. A click on an unselected tab logs, posts the tab's
 * action to an event-bus channel for this screen instance, and then notifies the listener.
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
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTabIndicatorItemBinding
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
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

class TabItemIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper,
    TabItemView {

    /**
     * Inflated with this view as parent, so the item layout becomes this view's content as soon as
     * it is constructed.
     */
    val binding = ProductDetailViewTabIndicatorItemBinding.inflate(LayoutInflater.from(context), this)
    var theme: Theme? = null
    override var onTabSelectedListener: OnTabSelectedListener? = null

    init {
        // Wrap-content width and parent height are defaults only; a parent that adds this view
        // with its own params replaces them.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
    }

    override fun applyTheme(theme: Theme?) {
        this.theme = theme
    }

    override fun bind(
        dto: CommonTabItemDTO?,
        itemCount: Int,
        tabSelectType: TabSelectorType?,
        position: Int,
        itemPosition: Int
    ) {
        // A null dto leaves the view unchanged, including any click listener from an earlier bind.
        dto ?: return
        setTitleAndSubtitle(dto)
        updateSelectionState(dto)
        updateLayoutForDescription(dto, itemCount)
        // position and itemPosition are captured from this bind, so a click reports the values
        // from the latest bind.
        ClickHookDispatcher.setOnClickListener(this) { handleItemClick(dto, position, itemPosition, it) }
        // Runs after updateSelectionState, so the colors set here replace the ones set there.
        updateColors(dto.selected == true, dto)
    }

    /**
     * Selected text uses the style's titleColor, or blue 600 without one. Unselected text is
     * always bluegray 900, whatever the style says. The line and arrow take style values even when
     * unselected, though they are hidden then.
     */
    private fun updateColors(isSelected: Boolean, commonTabItemDTO: CommonTabItemDTO?) {
        val textColor = if (isSelected) {
            commonTabItemDTO?.selectedChipStyle?.titleColor
                ?.let { WidgetUtil.parseColor(it) } ?: ContextCompat.getColor(context, R.color.rds_blue_600)
        } else {
            ContextCompat.getColor(context, R.color.rds_bluegray_900)
        }

        val lineColor = commonTabItemDTO?.selectedChipStyle?.indicatorLineColor
            ?.let { WidgetUtil.parseColor(it) } ?: ContextCompat.getColor(context, R.color.rds_blue_600)

        // Only the exact string "BLACK" picks the black arrow; any other value, or a missing one,
        // gives the blue arrow.
        var arrowColor = commonTabItemDTO?.selectedChipStyle?.indicatorArrowColor?.let { color ->
            if (color == "BLACK")
                ContextCompat.getDrawable(context, R.drawable.ic_sdp_arrow_down_black)
            else
                ContextCompat.getDrawable(context, R.drawable.ic_sdp_arrow_down_blue)
        } ?: ContextCompat.getDrawable(context, R.drawable.ic_sdp_arrow_down_blue)

        var finalTextColor = textColor
        var finalLineColor = lineColor
        var finalArrowColor = arrowColor

        // The RLUX theme discards all style-derived colors and forces bluegray shades and the
        // black arrow.
        if (theme == Theme.RLUX) {
            finalTextColor = if (isSelected) {
                ContextCompat.getColor(context, R.color.rds_bluegray_1000)
            } else {
                ContextCompat.getColor(context, R.color.rds_bluegray_800)
            }
            finalLineColor = ContextCompat.getColor(context, R.color.rds_bluegray_1000)
            finalArrowColor = ContextCompat.getDrawable(context, R.drawable.ic_sdp_arrow_down_black)
        }

        binding.title.setTextColor(finalTextColor)
        binding.subTitle.setTextColor(finalTextColor)
        binding.indicatorLine.setBackgroundColor(finalLineColor)
        binding.arrow.setImageDrawable(finalArrowColor)
    }

    /**
     * Min width is the screen width divided by the item count, but the count is raised to at least
     * 5 without a description or 4 with one. For example, with a 1080 px screen and 3 items, that
     * gives 216 px or 270 px. With 6 items it gives 180 px. A zero or negative count is raised as
     * well, so the division never divides by zero. Max width is always half the screen, here 540
     * px.
     */
    private fun updateLayoutForDescription(commonTabItemDTO: CommonTabItemDTO, itemCount: Int) {
        val screenWidth = DeviceInfoUtil.getScreenWidth(context)
        // Without a description the subtitle is removed from layout and the margins grow to 10 and
        // 11 dp; with one they are 8 and 9 dp.
        if (commonTabItemDTO.description.isNullOrEmpty()) {
            binding.subTitle.setGone()
            (binding.titleLayout.layoutParams as? MarginLayoutParams)?.topMargin =
                10.dpToPixels(context)
            (binding.divider.layoutParams as? MarginLayoutParams)?.topMargin =
                11.dpToPixels(context)
            minWidth = screenWidth / itemCount.coerceAtLeast(5)
            val maxWidth = screenWidth / 2
            setMaxWidth(maxWidth)
            binding.title.setMaxWidth(maxWidth)
        } else {
            binding.subTitle.setVisible()
            (binding.titleLayout.layoutParams as? MarginLayoutParams)?.topMargin =
                8.dpToPixels(context)
            (binding.divider.layoutParams as? MarginLayoutParams)?.topMargin =
                9.dpToPixels(context)
            minWidth = screenWidth / itemCount.coerceAtLeast(4)
            val maxWidth = screenWidth / 2
            setMaxWidth(maxWidth)
            binding.title.setMaxWidth(maxWidth)
            binding.subTitle.setMaxWidth(maxWidth)
        }
    }

    private fun setTitleAndSubtitle(dto: CommonTabItemDTO) {
        binding.title.text = dto.valueName
        binding.subTitle.text = dto.description
    }

    /**
     * Invisible, not gone, keeps the arrow and line space reserved, so selected and unselected
     * tabs keep the same height.
     */
    private fun updateSelectionState(dto: CommonTabItemDTO) {

        if (true == dto.selected) {
            binding.arrow.setVisible()
            binding.indicatorLine.setVisible()
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.rds_blue_600))
            binding.subTitle.setTextColor(ContextCompat.getColor(context, R.color.rds_blue_600))
        } else {
            binding.arrow.setInvisible()
            binding.indicatorLine.setInvisible()
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_900))
            binding.subTitle.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_900))
        }

    }

    private fun handleItemClick(
        dto: CommonTabItemDTO,
        position: Int,
        itemPosition: Int,
        view: View?
    ) {
        // Tapping the already-selected tab does nothing: no click log, no bus event and no
        // listener call.
        if (true == dto.selected) {
            return
        }
        ComponentLogFacade.sendClickLogs(dto.action?.logging)

        // Posts the tab's action to the activity event bus channel for this screen instance
        val callable = ActivityEvent::onChangeOption
        val actionInfo = dto.action
        // Checked up front to choose between setting the value directly and posting it.
        val isMainThread = Looper.getMainLooper() == Looper.myLooper()
        // contextHash comes from ContextEventHelper. When it is zero, no channel is looked up and
        // nothing is posted, but the listener below is still called.
        val liveData = if (contextHash == 0) {
            L.warn("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // The channel key is the event class's canonical name, the method name and the
            // screen's instance id. A fragment-scoped annotation appends contextInfo so each
            // fragment gets its own channel.
            var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
            val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = "$key/$contextInfo"
            }
            L.debug(
                "EventHelper",
                javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                    callable.name + " [" + key + "]"
            )
            // If the channel is not of the bus type, the safe cast yields null and the post is
            // skipped.
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo?>
        }
        // On the main thread the value is set synchronously. Otherwise it is posted for later
        // delivery and an exception is recorded with the error collector.
        if (isMainThread) {
            liveData?.value = actionInfo
        } else {
            liveData?.postValue(actionInfo)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }

        // The listener is called after the bus post, whether or not a channel was found.
        onTabSelectedListener?.onTabSelect(dto, position)
        onTabSelectedListener?.onTabItemClick(view!!, dto, itemPosition)
    }
}
