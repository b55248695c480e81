/*
 * Renders one option tab as a title plus rich-text description inside a RelativeLayout, and
 * publishes the option's action when the user picks it. bind styles the view from the DTO's
 * invalid, sold-out and selected flags and the useNewStyle switch, then installs a click handler.
 * That handler ignores taps on the selected tab; otherwise it notifies onTabSelectedListener and
 * pushes dto.action into an ActivityEvent::onChangeOption channel. findEventLiveData finds that
 * channel by building a key from the product detail instance id and, for fragment-scoped events,
 * contextInfo.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTabItemTextMediumBinding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import kotlin.reflect.KCallable

class TabItemTextOnlyMediumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    context, attrs, defStyleAttr
), TabItemView, ContextEventHelper, TabItemSharedStateInterface {

    /**
     * Passing this as the parent attaches the inflated layout directly as children of this view.
     */
    private val binding = ProductDetailViewTabItemTextMediumBinding.inflate(LayoutInflater.from(context), this)
    override var onTabSelectedListener: OnTabSelectedListener? = null
    override var hasPopularTagInTab: Boolean = false
    override var hasTextDescriptionInTab: Boolean = false
    override var useNewStyle: Boolean = false

    init {
        // Match-width and wrap-height defaults, with 10dp of vertical padding so every item gets
        // the same spacing.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setPadding(0, dpToPixels(10, context), 0, dpToPixels(10, context))
    }

    override fun bind(dto: CommonTabItemDTO?, position: Int, tabSelectoryType: TabSelectorType?, startPosition: Int, index: Int) {
        // A null DTO returns at once and leaves the view exactly as the previous bind set it.
        dto ?: return

        val selected = dto.selected == true
        // A null flag counts as true here. For example, invalid=true with soldOut=null gets the
        // invalid background, but invalid=true with soldOut=false does not.
        if (dto.invalid != false && dto.soldOut != false) {
            setBackgroundResource(if (useNewStyle) R.drawable.product_detail_selector_option_item_invalid_r8 else R.drawable.product_detail_selector_option_item_invalid)
            if (useNewStyle) binding.title.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_400))
        } else {
            setBackgroundResource(if (useNewStyle) R.drawable.background_sdp_option_r8 else R.drawable.background_sdp_option)
        }

        // Drives the selector background's state, and the click handler reads it to ignore taps on
        // the current tab.
        isSelected = selected

        binding.title.apply {
            visibility = if (dto.valueName.isNullOrEmpty()) GONE else VISIBLE
            text = dto.valueName
            // When the A/B provider enables font scaling, the title wraps onto several lines
            // instead of being cut off with an ellipsis.
            if ((RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).shouldApplyFontScale(context)) {
                ellipsize = null
                isSingleLine = false
            }
        }

        binding.desc.renderRichTextWithFlag(dto.descriptionAttribute)
        // Size unit: SP (2) when font scaling applies, DIP (1) otherwise
        binding.desc.setTextSize(if (FontScaleInfoProvider.isFontScaleEnabled(context)) 2 else 1, 12f)

        // This repeats the condition from the background choice, so text styling and background
        // agree.
        val isInvalid = dto.invalid != false && dto.soldOut != false
        if (useNewStyle && !isInvalid) {
            // With the new style, a valid tab is bold with a dark title when selected. When
            // unselected it only switches to a normal typeface, and its color is left unchanged.
            if (selected) {
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_900))
            }
            binding.title.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        } else {
            binding.title.setTypeface(null, Typeface.NORMAL)
        }

        // The handler uses the dto, startPosition and index from this bind call.
        ClickHookDispatcher.setOnClickListener(this) {
            if (isSelected) {
                return@setOnClickListener
            }

            // onTabSelect receives startPosition, while onTabItemClick receives the clicked view
            // and index.
            onTabSelectedListener?.onTabSelect(dto, startPosition)
            onTabSelectedListener?.onTabItemClick(it, dto, index)

            val callable: KCallable<*> = ActivityEvent::onChangeOption
            val action = dto.action
            // On the main thread, value delivers to observers right away. On any other thread,
            // postValue queues the update and an exception is reported to the error collector.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                findEventLiveData(callable)?.value = action
            } else {
                findEventLiveData(callable)?.postValue(action)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
            // Click logs are sent even when no channel was found.
            ComponentLogFacade.sendClickLogs(dto.action?.logging)
        }
    }

    // Resolves the ActivityEvent bus channel of the given event for this view's product detail instance
    @Suppress("UNCHECKED_CAST")
    private fun findEventLiveData(callable: KCallable<*>): LiveDataBus.BusMutableLiveData<ActionInfo>? {
        // A zero contextHash means no instance id can be resolved, so the click publishes nothing.
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        // The key takes the form of ActivityEvent's canonical name, then /onChangeOption/, then
        // the instance id.
        var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$instanceId"
        val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        // Fragment-scoped events append contextInfo, which gives each fragment its own channel
        // within the same instance.
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = "$key/$contextInfo"
        }
        L.log("EventHelper", "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]")
        // The as? cast gives null instead of throwing when the channel has another type.
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo>
    }
}
