/*
 * Renders one text-only chip in a tab selector: it shows an option's name and rich-text
 * description, and styles them from the option's selected, sold-out and invalid flags. bind() is
 * the only entry point. It hides the view for a null DTO. Otherwise it picks a ResourceSelection,
 * fills the bound views and installs a click handler. Last, it adjusts the popular-tag area and
 * the background. A click notifies onTabSelectedListener and publishes the option's action on a
 * LiveDataBus channel keyed by this context's product-detail instance. hasPopularTagInTab is read
 * inside bind(), so it must be set before bind() is called to take effect.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionTabItemTextOnlyWithPointerBinding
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
import com.telvilia.mobile.rds.extension.TagUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KCallable

class TabItemChipTextOnlyView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), TabItemView, ContextEventHelper,
    TabItemSharedStateInterface {
    /**
     * Receives both the selection callback and the raw click callback from the container click
     * handler; while null, a click still posts the bus event and sends logging.
     */
    override var onTabSelectedListener: OnTabSelectedListener? = null
    /**
     * When true, bind() reserves room above the chip for a tag and uses larger container margins.
     */
    override var hasPopularTagInTab: Boolean = false
    override var hasTextDescriptionInTab: Boolean = false
    /**
     * Inflates the layout directly into this ConstraintLayout, so the bound views are children of
     * this view.
     */
    private val binding =
        ProductDetailViewItemOptionTabItemTextOnlyWithPointerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Wraps the content's width but fills the parent's height, so chips in one row share the
        // row's height.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // Caps the name at half the screen width. On a 1080px-wide screen that is 540px, so long
        // names wrap or truncate instead of widening the chip.
        binding.textView.maxWidth = DeviceInfoUtil.getScreenWidth(context) / 2
        binding.textView.minWidth =
            (
                56.dpToPixels(
                    context
                )
                )

        binding.description.maxWidth = DeviceInfoUtil.getScreenWidth(context) / 2
        // Declares that this item type shows a description line, for code that reads the shared
        // tab state.
        hasTextDescriptionInTab = true
    }

    /**
     * Groups the text color, border drawable and pointer visibility for each visual state, so
     * bind() applies them as one consistent set.
     */
    private enum class ResourceSelection(
        @ColorRes val textColorRes: Int,
        @DrawableRes val borderRes: Int,
        val pointerVisibility: Int,
    ) {
        Selected(
            R.color.rds_blue_600,
            R.drawable.option_table_tab_image_bg_selected,
            View.VISIBLE,
        ),

        OOSSelected(
            R.color.rds_bluegray_400,
            R.drawable.option_table_tab_image_bg_selected_invalid,
            View.VISIBLE,
        ),

        GrayedOut(
            R.color.rds_bluegray_400,
            R.drawable.option_table_tab_image_bg_invalid,
            View.INVISIBLE,
        ),

        Ordinary(
            R.color.rds_bluegray_900,
            R.drawable.option_table_tab_image_bg,
            View.INVISIBLE,
        ),
    }

    /**
     * The index and type parameters are not read here. tid goes to onTabSelect and sdpTid goes to
     * onTabItemClick.
     */
    override fun bind(dto: CommonTabItemDTO?, index: Int, type: TabSelectorType?, tid: Int, sdpTid: Int) {
        if (dto == null) {
            setGone()
            return
        }

        // Any non-true value, including null, counts as not selected.
        isSelected = dto.selected == true
        val hasHiddenOptions = dto.soldOut == true || dto.invalid == true
        // Examples: selected and sold out gives OOSSelected; selected and valid gives Selected;
        // unselected and invalid gives GrayedOut; unselected and valid gives Ordinary.
        val resourceSelection = when {
            isSelected -> hasHiddenOptions.resourceSelectionFor()
            hasHiddenOptions -> ResourceSelection.GrayedOut
            else -> ResourceSelection.Ordinary
        }

        // Undoes an earlier setGone() from a null bind.
        setVisible()

        binding.textView.text = dto.valueName
        binding.textView.setTextColor(ContextCompat.getColor(context, resourceSelection.textColorRes))
        // A null or unparsable count leaves maxLines at whatever value it already had.
        dto.valueNameMaxLines
            ?.toInt()
            ?.let { binding.textView.maxLines = it }
        binding.description.renderRichTextWithFlag(dto.descriptionAttribute)
        binding.borderlineView.setBackgroundResource(resourceSelection.borderRes)
        binding.pointerView.visibility =
            if (isPointerAlwaysHidden()) View.GONE else resourceSelection.pointerVisibility

        // The listener captures this dto, so each bind() replaces the previous handler.
        ClickHookDispatcher.setOnClickListener(binding.containerView) { view ->
            if (isSelected) return@setOnClickListener
            // onTabSelect runs before onTabItemClick, and both run only for a chip that was
            // unselected when it was bound.
            onTabSelectedListener?.onTabSelect(dto, tid)
            onTabSelectedListener?.onTabItemClick(view, dto, sdpTid)

            // Publish the clicked option's action on the activity's onChangeOption event bus channel
            val event: KCallable<LiveDataBus.BusMutableLiveData<ActionInfo>> = ActivityEvent::onChangeOption
            val action = dto.action
            // A zero contextHash means no instance can be resolved, so nothing is posted. Logging
            // is still sent afterwards.
            val liveData = if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // The key has the form ActivityEvent's canonical name / onChangeOption /
                // instanceId. This keeps events separate per product-detail instance.
                var key = ActivityEvent::class.java.canonicalName + "/" + event.name + "/" + instanceId
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // Fragment-scoped events get contextInfo appended, so each fragment has its own
                // channel.
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.info(
                    "EventHelper",
                    javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                        event.name + " [" + key + "]"
                )
                // A safe cast, so a bus entry of another type yields null and the post is skipped.
                LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<ActionInfo>
            }
            // On the main thread the value is set at once. From any other thread it is queued with
            // postValue, and the off-thread call is reported as an error.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                liveData?.value = action
            } else {
                liveData?.postValue(action)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                    Exception("EventHelper.postEvent() not in main Thread!")
                )
            }
            ComponentLogFacade.sendLogging(dto.action?.logging)
        }

        // Reads the property's current value, which is why it must be set before bind().
        updatePopularTag(dto.popularTag, hasPopularTagInTab)
        setOOSItemBackground(dto.soldOut == true || dto.invalid == true)
    }

    private fun isPointerAlwaysHidden(): Boolean = true

    private fun updatePopularTag(popularTag: TagVO?, hasPopularTagInTab: Boolean) {
        // INVISIBLE, unlike GONE, keeps the tag's space. Chips without a tag therefore stay
        // aligned with chips that have one.
        if (hasPopularTagInTab) {
            val containerView = binding.containerView
            (containerView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.setMargins(
                    0,
                    (10.dpToPixels(context)),
                    (4.dpToPixels(context)),
                    (1.dpToPixels(context)),
                )
                containerView.layoutParams = it
            }
            if (popularTag == null) {
                binding.popularTag.visibility = View.INVISIBLE
            } else {
                binding.popularTag.visibility = View.VISIBLE
                TagUtil.bindTag(binding.popularTag, popularTag)
            }
        } else {
            // Without a tag row, the container drops to a 1dp top margin and no side or bottom
            // margins.
            binding.popularTag.visibility = View.GONE
            val containerView = binding.containerView
            (containerView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.setMargins(
                    0,
                    (1.dpToPixels(context)),
                    0,
                    0,
                )
                containerView.layoutParams = it
            }
        }
    }

    /**
     * Sold-out or invalid options get a light gray-blue background. All others get white.
     */
    private fun setOOSItemBackground(
        hasHiddenOptions: Boolean
    ) {
        val color = if (hasHiddenOptions) {
            getColorSafely(context, R.color.rds_bluegray_100)
        } else {
            getColorSafely(context, R.color.rds_white)
        }

        binding.root.setBackgroundColor(color)
    }

    /**
     * Maps "selected and sold out or invalid" to OOSSelected; any other selected chip gets
     * Selected.
     */
    private fun Boolean.resourceSelectionFor() = when (this) {
        true -> ResourceSelection.OOSSelected
        else -> ResourceSelection.Selected
    }
}
