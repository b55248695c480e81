/*
 * A selectable option tab that shows a value name inside a rectangle, with two rich-text
 * descriptions and an optional popular tag, styled by whether the option is selected or grayed
 * out. Callers use bind(), which hides the view for a null DTO and otherwise sets text, colors,
 * background, click handling and tag layout. A click on an unselected tab notifies
 * onTabSelectedListener, posts the DTO's action to a LiveDataBus channel for this product detail
 * instance, then sends the action's logs. hasPopularTagInTab is read during bind, so it must be
 * set beforehand for the tag layout to match.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableTabItemTextInsideTextOutsideBinding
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
import com.telvilia.mobile.rds.extension.TagUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Implements TabItemView for binding and TabItemSharedStateInterface for flags shared across the
 * tabs of one selector.
 */
class TabItemTextInsideRectangleTextOutsideView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr),
    TabItemView,
    TabItemSharedStateInterface,
    ContextEventHelper {

    // Read only by bindPopularTag: when true, a missing tag still reserves its space; when false,
    // the tag is removed and margins are zeroed.
    override var hasPopularTagInTab: Boolean = false
    override var hasTextDescriptionInTab: Boolean = false

    override var onTabSelectedListener: OnTabSelectedListener? = null

    // Passing this as the parent attaches the inflated layout directly to this view.
    private val binding = ProductDetailViewOptionTableTabItemTextInsideTextOutsideBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Set once at construction; bind never changes it.
        hasTextDescriptionInTab = true
    }

    private fun updateBackground(dto: CommonTabItemDTO, v: TabItemTextInsideRectangleTextOutsideView) {
        // Selection takes precedence over grayedOut here, while bindValueName checks grayedOut
        // first, so a selected, grayed-out item gets the selected background with bluegray_400
        // text.
        val defaultResId: Int = if (dto.selected == true) {
            R.drawable.option_table_tab_image_bg_selected
        } else if (dto.grayedOut) {
            R.drawable.option_table_tab_image_bg_invalid_tranparent_solid
        } else {
            R.drawable.option_table_tab_image_bg
        }
        v.binding.text.background = ContextCompat.getDrawable(v.context, defaultResId)
    }

    private fun bindClickListener(v: TabItemTextInsideRectangleTextOutsideView, dto: CommonTabItemDTO, tabIndex: Int, optionIndex: Int) {
        // The handler captures dto and the indices from the latest bind; a later bind installs a
        // new handler.
        ClickHookDispatcher.setOnClickListener(v) {
            // Clicking the already selected tab fires no callbacks, posts no action and sends no
            // logs.
            if (dto.selected == true) {
                return@setOnClickListener
            }
            onTabSelectedListener?.onTabSelect(dto, tabIndex)
            onTabSelectedListener?.onTabItemClick(it!!, dto, optionIndex)
            val action = dto.action

            // Posts the action to the ActivityEvent::onChangeOption bus channel of this product detail instance
            val callable = ActivityEvent::onChangeOption
            // With a zero contextHash no channel is resolved, so the action is not posted,
            // although the logs are still sent.
            val liveData: LiveDataBus.BusMutableLiveData<ActionInfo>? = if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // The key has the form "<ActivityEvent canonical
                // name>/onChangeOption/<instanceId>", so each product detail instance gets its own
                // channel.
                var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$instanceId"
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // Fragment-scoped events also append contextInfo, which separates the channels of
                // fragments within one instance.
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.log(
                    "EventHelper",
                    "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]"
                )
                @Suppress("UNCHECKED_CAST")
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo>
            }
            // On the main thread, the value is set synchronously; on any other thread, it is
            // queued with postValue and an exception is reported to the error collector.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                liveData?.value = action
            } else {
                liveData?.postValue(action)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }

            ComponentLogFacade.sendLogs(dto.action?.logging)
        }
    }

    private fun bindPriceDescription(dto: CommonTabItemDTO, v: TabItemTextInsideRectangleTextOutsideView) {
        // Changes the font weight of the "price" text item in place
        val isSelected = dto.selected ?: false
        // Only the first item with id "price" is changed, and the change is written into the DTO's
        // own data, so it persists after binding.
        dto.descriptionAttribute?.filterIsInstance<RdsTextRichTextItemVO>()?.find { it.id == "price" }
            ?.data?.fontWeight =
            if (isSelected) {
                "BOLD"
            } else {
                "REGULAR"
            }
        val attributes = dto.descriptionAttribute
        v.binding.description.renderRichTextWithFlag(attributes)
    }
    private fun bindDescription2(v: TabItemTextInsideRectangleTextOutsideView, dto: CommonTabItemDTO) {
        val attributes = dto.descriptionAttribute2
        v.binding.description2.renderRichTextWithFlag(attributes)
    }

    private fun bindValueName(v: TabItemTextInsideRectangleTextOutsideView, dto: CommonTabItemDTO) {
        v.binding.text.text = dto.valueName
        // Falls back to two lines when the DTO gives no limit.
        binding.text.maxLines = dto.valueNameMaxLines ?: 2
        // The first matching branch wins, so grayedOut overrides selected for the text color.
        val color: Int = when {
            dto.grayedOut -> {
                R.color.rds_bluegray_400
            }
            dto.selected == true -> {
                R.color.rds_blue_600
            }
            else -> {
                R.color.rds_bluegray_900
            }
        }
        v.binding.text.setTextColor(ContextCompat.getColor(v.context, color))
    }

    private fun bindPopularTag(tag: TagVO?, isLastItem: Boolean) {
        if (hasPopularTagInTab) {
            with(binding.containerView) {
                (layoutParams as? LayoutParams)?.let {
                    // The arguments are left, top, right, bottom: 10dp on top, plus 4dp on the
                    // right unless the item is last and has no tag, in which case the right margin
                    // is 0.
                    it.setMargins(0, dpToPixels(10, context), if (tag == null && isLastItem) 0 else dpToPixels(4, context), 0)
                    layoutParams = it
                }
            }
            if (tag == null) {
                // INVISIBLE keeps the tag's space so that items with and without tags stay
                // aligned.
                binding.popularTag.visibility = View.INVISIBLE
            } else {
                binding.popularTag.visibility = View.VISIBLE
                TagUtil.bindTagVO(binding.popularTag, tag)
            }
        } else {
            // With no popular tag in the tab, the tag takes no space and the container has no
            // margins.
            binding.popularTag.visibility = View.GONE
            with(binding.containerView) {
                (layoutParams as? LayoutParams)?.let {
                    it.setMargins(0, 0, 0, 0)
                    layoutParams = it
                }
            }
        }
    }

    override fun bind(dto: CommonTabItemDTO?, tabCount: Int, tabSelectorType: TabSelectorType, tabIndex: Int, optionIndex: Int) {
        if (dto == null) {
            this.setGone()
            return
        }
        this.setVisible()

        this.bindValueName(this, dto)
        this.bindPriceDescription(dto, this)
        this.bindDescription2(this, dto)
        this.updateBackground(dto, this)
        this.bindClickListener(this, dto, tabIndex, optionIndex)

        // Example: with tabCount 3, tabIndex 2 gives isLastItem true, while tabIndex 1 gives
        // false.
        val isLastItem = (tabCount - 1 == tabIndex)
        bindPopularTag(dto.popularTag, isLastItem)
    }
}
