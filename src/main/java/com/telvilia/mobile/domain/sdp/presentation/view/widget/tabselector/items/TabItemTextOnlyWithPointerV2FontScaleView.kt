/*
 * Renders one text-only option tab with a pointer, choosing text color, border, weight and pointer
 * visibility from an enum keyed by selected state, availability and whether the theme is RLUX.
 * bind fills the view from a CommonTabItemDTO, sets a click handler that notifies the listener and
 * posts the DTO's action to a LiveDataBus key, then schedules height syncing. Container and
 * popular-tag heights are shared by every instance through companion WeakHashMaps keyed by the
 * parent RecyclerView, so tabs in one list stretch to the tallest height measured so far.
 * applyTheme has to run before bind for the theme to affect the chosen resources.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionTabItemTextOnlyWithPointerV2Binding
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
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.TagUtil
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show
import java.util.WeakHashMap

/**
 * Open so subclasses can override isPointerHidden.
 */
open class TabItemTextOnlyWithPointerV2FontScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper, TabItemView, TabItemSharedStateInterface {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding = ProductDetailViewItemOptionTabItemTextOnlyWithPointerV2Binding.inflate(LayoutInflater.from(context), this)
    /**
     * Read during bind to pick resources; null is treated like any non-RLUX theme.
     */
    var theme: Theme? = null
    override var hasTextDescriptionInTab: Boolean = false
    override var hasPopularTagInTab: Boolean = false
    override var onTabSelectedListener: OnTabSelectedListener? = null

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Caps the value name at half the screen width.
        binding.valueNameTextView.maxWidth = DeviceInfoUtil.getScreenWidth(context) / 2
        binding.oosBackgroundView.setRoundLayoutRadius(dpToPx(4, context))
        // Overrides the false default, so every instance reports a text description.
        hasTextDescriptionInTab = true
    }

    override fun applyTheme(theme: Theme?) {
        this.theme = theme
        // Only the pointer image changes here; colors and borders are picked in bind, so a theme
        // change needs a rebind to show them.
        if (theme == Theme.RLUX) {
            binding.pointerView.setImageResource(R.drawable.rlux_product_detail_vector_option_tab_item_text_only_with_pointer_pointer)
        } else {
            binding.pointerView.setImageResource(R.drawable.product_detail_vector_option_tab_item_text_only_with_pointer_pointer)
        }
    }

    /**
     * Example: unavailable under RLUX gives RluxOOSSelected, and under any other theme gives
     * OOSSelected.
     */
    private fun getSelectedResourceSelection(isUnavailable: Boolean): ResourceSelection {
        val selection = if (isUnavailable) ResourceSelection.OOSSelected else ResourceSelection.Selected
        return if (theme == Theme.RLUX) {
            if (isUnavailable) ResourceSelection.RluxOOSSelected else ResourceSelection.RluxSelected
        } else {
            selection
        }
    }

    override fun bind(dto: CommonTabItemDTO?, tabCount: Int, type: TabSelectorType?, itemPosition: Int, adapterPosition: Int) {
        // A null DTO hides the view and returns early, so the click listener from an earlier bind
        // stays attached.
        dto ?: run {
            hide()
            return
        }
        // A null selected flag counts as not selected.
        isSelected = dto.selected == true
        // Either soldOut or invalid being true makes the tab unavailable.
        val unavailable = dto.soldOut == true || dto.invalid == true
        // Selection wins over availability. Example: selected and sold out under a non-RLUX theme
        // gives OOSSelected, while unselected and sold out gives GrayedOut.
        val selection = if (isSelected) {
            getSelectedResourceSelection(unavailable)
        } else if (unavailable) {
            if (theme == Theme.RLUX) ResourceSelection.RluxGrayedOut else ResourceSelection.GrayedOut
        } else {
            if (theme == Theme.RLUX) ResourceSelection.RluxOrdinary else ResourceSelection.Ordinary
        }
        // Needed because a recycled view may have been hidden by an earlier null bind.
        show()
        binding.valueNameTextView.text = dto.valueName
        // The DTO's custom color applies only when the tab is selected and a color is present;
        // otherwise the enum's text color is used.
        binding.valueNameTextView.setTextColor(
            dto.selectedTextStyle?.color?.takeIf { isSelected }?.let {
                WidgetUtil.parseColor(it, context.getColorCompat(R.color.rds_bluegray_900))
            } ?: ContextCompat.getColor(context, selection.textColorRes)
        )
        binding.valueNameTextView.setTypeface(null, if (selection.bold) Typeface.BOLD else Typeface.NORMAL)
        // When valueNameMaxLines is null, the maxLines from an earlier bind stays in place.
        dto.valueNameMaxLines?.let {
            binding.valueNameTextView.maxLines = it.toInt()
        }

        binding.borderView.setBackgroundResource(selection.borderRes)
        // A subclass that hides the pointer uses GONE, which frees its space, whereas the enum's
        // INVISIBLE keeps the space reserved.
        binding.pointerView.visibility = if (isPointerHidden()) View.GONE else selection.pointerVisibility

        // The listener is replaced on each bind and captures this DTO and these positions.
        binding.containerView.setOnClickListener { clickedView ->
            if (isSelected) return@setOnClickListener
            onTabSelectedListener?.onTabSelect(dto, itemPosition)
            onTabSelectedListener?.onTabItemClick(clickedView, dto, adapterPosition)
            val callable = ActivityEvent::onChangeOption
            val action = dto.action
            // Both branches build the same bus key. On the main thread the value is set at once;
            // off it, the value is posted and an exception is reported to the collector.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // With a zero context hash no event is posted, although the listener calls above
                // and the log below still run.
                val data: MutableLiveData<ActionInfo>? = if (contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                    // Key format is ActivityEvent's canonical name, then onChangeOption, then the
                    // instance id, plus contextInfo when the annotation's scope is SCOPE_FRAGMENT.
                    // Example: instance id 7 ends the key with /onChangeOption/7.
                    var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$instanceId"
                    val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/$contextInfo"
                    }
                    L.info(
                        "EventHelper",
                        "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]"
                    )
                    // The safe cast yields null when the bus entry is not a BusMutableLiveData,
                    // and then nothing is delivered.
                    LiveDataBus.getInstance().get(key) as? LiveDataBus.BusMutableLiveData<ActionInfo>
                }
                data?.value = action
            } else {
                val data: LiveDataBus.BusMutableLiveData<ActionInfo>? = if (contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                    var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$instanceId"
                    val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/$contextInfo"
                    }
                    L.info(
                        "EventHelper",
                        "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]"
                    )
                    LiveDataBus.getInstance().get(key) as? LiveDataBus.BusMutableLiveData<ActionInfo>
                }
                // postValue delivers on the main thread later, so observers see the action after
                // this handler returns.
                data?.postValue(action)
                // The exception is only created and passed to the collector, never thrown.
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
            // Logging runs whatever the thread or context hash.
            ComponentLogFacade.sendLog(dto.action?.logging)
        }

        // Runs on every non-null bind, so each tab can either raise or adopt the list-wide minimum
        // height.
        syncMinimumHeights()

        if (hasPopularTagInTab) {
            val popularTag = dto.popularTag
            (binding.containerView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                setMargins(
                    0,
                    dpToPx(10, context),
                    if (popularTag != null || itemPosition != tabCount - 1) dpToPx(4, context) else 0, 0
                )
                binding.containerView.layoutParams = this
            }
            if (popularTag == null) {
                // INVISIBLE keeps the tag's space so tabs with and without tags stay aligned.
                binding.popularTagView.visibility = INVISIBLE
            } else {
                binding.popularTagView.visibility = VISIBLE
                TagUtil.applyTag(binding.popularTagView, popularTag)
            }
            binding.popularTagView.maxWidth = dpToPx(84, context)
            // Posting waits for a layout pass, so measuredHeight is set when read.
            binding.popularTagView.post {
                val rv = findParentRecyclerView() ?: return@post
                val currentH = binding.popularTagView.measuredHeight
                // A taller tag only records the new maximum and leaves earlier tags untouched; a
                // shorter one takes the recorded height.
                val maxH = popularTagHeights[rv] ?: 0
                if (currentH > maxH) {
                    popularTagHeights[rv] = currentH
                } else if (maxH > 0) {
                    binding.popularTagView.setLayoutHeight(maxH)
                }
            }
        } else {
            binding.popularTagView.visibility = GONE
        }
    }

    /**
     * Defaults to showing the pointer according to the selection; subclasses can return true to
     * remove it.
     */
    protected open fun isPointerHidden(): Boolean = false

    fun setOOSItemBackground(set: Boolean) {
        if (set) {
            binding.oosBackgroundView.visibility = View.VISIBLE
        } else {
            binding.oosBackgroundView.visibility = View.GONE
        }
    }

    // Aligns every tab container in the parent list to the tallest one measured so far.
    fun syncMinimumHeights() {
        // Example: measured 120 with a stored 100 stores 120 and applies it to every attached tab;
        // measured 80 with a stored 100 sets this container's minimum to 100; with no stored value
        // and a height of 0, nothing happens.
        binding.containerView.post {
            val rv = findParentRecyclerView() ?: return@post
            val currentH = binding.containerView.measuredHeight
            val maxH = containerHeights[rv] ?: 0
            if (currentH > maxH) {
                containerHeights[rv] = currentH
                applyMinHeightToChildren(rv, currentH)
                rv.requestLayout()
            } else if (maxH > 0) {
                binding.containerView.minimumHeight = maxH
                binding.containerView.requestLayout()
            }
        }
    }

    /**
     * Walks up the parents and returns null once a parent is not a View, such as when detached, so
     * the posted height sync does nothing.
     */
    private fun findParentRecyclerView(): RecyclerView? {
        var v: View? = this
        while (v?.parent != null) {
            val p = v.parent
            if (p is RecyclerView) return p
            v = p as? View
        }
        return null
    }

    /**
     * Only children attached at this moment are updated; views bound later pick up the stored
     * height through their own sync. Children without container_view, or with it GONE, are
     * skipped.
     */
    private fun applyMinHeightToChildren(rv: RecyclerView, height: Int) {
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i) ?: continue
            val container = child.findViewById<View>(R.id.container_view)
            if (container == null || container.visibility == GONE) continue
            container.minimumHeight = height
            container.requestLayout()
        }
    }

    /**
     * bold defaults to true, so only the RLUX grayed-out and ordinary entries use normal weight.
     */
    private enum class ResourceSelection(
        @ColorRes val textColorRes: Int,
        @DrawableRes val borderRes: Int,
        val pointerVisibility: Int,
        val bold: Boolean = true
    ) {
        Selected(R.color.rds_blue_600, R.drawable.option_table_tab_image_bg_selected, View.VISIBLE),
        OOSSelected(R.color.rds_bluegray_400, R.drawable.option_table_tab_image_bg_selected_invalid, View.VISIBLE),
        GrayedOut(R.color.rds_bluegray_400, R.drawable.option_table_tab_image_bg_invalid, View.INVISIBLE),
        Ordinary(R.color.rds_bluegray_900, R.drawable.option_table_tab_image_bg, View.INVISIBLE),
        RluxSelected(R.color.rds_bluegray_1000, R.drawable.rlux_option_table_tab_image_border_selected, View.VISIBLE),
        RluxOOSSelected(R.color.rds_bluegray_300, R.drawable.rlux_option_table_tab_image_bg_selected_invalid, View.VISIBLE),
        RluxGrayedOut(R.color.rds_bluegray_300, R.drawable.rlux_option_table_tab_image_bg_invalid, View.INVISIBLE, false),
        RluxOrdinary(R.color.rds_bluegray_1000, R.drawable.rlux_option_table_tab_image_border, View.INVISIBLE, false)
    }

    companion object {
        /**
         * Weak keys drop a RecyclerView's entry once it is garbage collected. Each stored value
         * only ever rises, and it is shared by all instances.
         */
        private val popularTagHeights = WeakHashMap<RecyclerView, Int>()
        private val containerHeights = WeakHashMap<RecyclerView, Int>()
    }
}
