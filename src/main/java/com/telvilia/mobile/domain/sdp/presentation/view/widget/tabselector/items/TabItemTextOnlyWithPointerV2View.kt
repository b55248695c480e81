/*
 * Renders one option tab: a value name with a border, a pointer image, an out-of-stock background
 * and an optional popular tag. The look depends on whether the item is selected, whether it is
 * invalid, and which theme is set. applyTheme stores the theme and picks the pointer drawable.
 * bind reads that stored theme to choose a ResourceSelection entry, so applyTheme has to run
 * before bind for RLUX styling to take effect. Tapping an unselected item notifies the listener,
 * pushes the dto's action into an option-change LiveDataBus channel keyed by the product detail
 * instance, and sends the action's logging.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.graphics.Typeface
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
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

/**
 * Implements ContextEventHelper, which supplies the contextHash and contextInfo that
 * findChangeOptionLiveData uses to build the channel key.
 */
open class TabItemTextOnlyWithPointerV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper, TabItemView,
    TabItemSharedStateInterface {
    
    /**
     * Inflated in init with this view as the parent, so the layout's children belong directly to
     * this ConstraintLayout.
     */
    private val binding: ProductDetailViewItemOptionTabItemTextOnlyWithPointerV2Binding
    
    override var onTabSelectedListener: OnTabSelectedListener? = null

    var theme: Theme? = null

    /**
     * Callers set this before bind; when it is false the popular tag is GONE and the container
     * margins are left as they are.
     */
    override var hasPopularTagInTab: Boolean = false
    /**
     * Set to true in init for every instance of this view.
     */
    override var hasTextDescriptionInTab: Boolean = false
    
    init {
        binding = ProductDetailViewItemOptionTabItemTextOnlyWithPointerV2Binding.inflate(
            LayoutInflater.from(context),
            this
        )
        // The width wraps the content and the height fills the parent row.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        // Caps the name at half the screen width; for example, a 1080px screen gives a maximum of
        // 540px.
        binding.valueNameTextView.maxWidth = DeviceInfoUtil.getScreenWidth(context) / 2
        binding.oosBackgroundView.setRoundLayoutRadius(dpToPx(4, context))
        hasTextDescriptionInTab = true
    }

    override fun applyTheme(theme: Theme?) {
        this.theme = theme
        // Only RLUX gets its own pointer drawable; a null theme or any other theme uses the
        // default one.
        if (theme == Theme.RLUX) {
            binding.pointerImageView.setImageResource(R.drawable.rlux_product_detail_vector_option_tab_item_text_only_with_pointer_pointer)
        } else {
            binding.pointerImageView.setImageResource(R.drawable.product_detail_vector_option_tab_item_text_only_with_pointer_pointer)
        }
    }

    override fun bind(
        dto: CommonTabItemDTO?,
        size: Int,
        type: TabSelectorType,
        index: Int,
        groupIndex: Int
    ) {
        // A null dto hides the whole item and returns early, leaving earlier bindings and the
        // click listener untouched.
        if (dto == null) {
            gone()
            return
        }
        
        val selected: Boolean = dto.selected == true
        // isSelected must be assigned before the selection is chosen because the branch below
        // reads it; null flags count as false.
        isSelected = selected
        
        val isInvalid: Boolean = dto.soldOut == true || dto.invalid == true
        // Example: an unselected, sold-out item under RLUX resolves to RluxGrayedOut, which gives
        // bluegray_300 text in normal weight and an INVISIBLE pointer.
        val selection: ResourceSelection =
            if (isSelected) {
                resolveSelection(isInvalid)
            } else if (theme == Theme.RLUX) {
                if (isInvalid) ResourceSelection.RluxGrayedOut else ResourceSelection.RluxOrdinary
            } else {
                if (isInvalid) ResourceSelection.GrayedOut else ResourceSelection.Ordinary
            }

        visible()

        binding.valueNameTextView.text = dto.valueName

        val selectedTextColor: String? = dto.selectedTextStyle?.color

        // A dto-supplied selected color overrides only the text color of a selected item, with
        // bluegray_900 passed as the fallback; the border and font weight still come from the
        // selection.
        val textColorInt: Int = if (isSelected && selectedTextColor != null) {
            WidgetUtil.parseColor(selectedTextColor, context.getColorCompat(R.color.rds_bluegray_900))
        } else {
            ContextCompat.getColor(context, selection.textColorRes)
        }

        binding.valueNameTextView.setTextColor(textColorInt)
        binding.valueNameTextView.setTypeface(null, if (selection.bold) Typeface.BOLD else Typeface.NORMAL)
        // When the dto gives no limit, maxLines keeps whatever value it already had.
        dto.valueNameMaxLines?.let {
            binding.valueNameTextView.maxLines = it.toInt()
        }
        
        binding.borderView.setBackgroundResource(selection.borderRes)

        val shouldHidePointer = shouldHidePointer()

        // A selection's INVISIBLE keeps the pointer's space so items stay aligned; a subclass that
        // hides the pointer makes it GONE, which removes that space.
        binding.pointerImageView.visibility = if (shouldHidePointer) View.GONE else selection.pointerVisibility

        // The listener is replaced on every bind and captures this bind's dto, index and
        // groupIndex.
        binding.containerView.setOnClickListener { view ->
            if (isSelected) return@setOnClickListener

            // Already-selected items ignore taps. Otherwise onTabSelect is called before
            // onTabItemClick, and both run before the action is published.
            onTabSelectedListener?.onTabSelect(dto, index)
            onTabSelectedListener?.onTabItemClick(view, dto, groupIndex)
            val action = dto.action
            val changeOptionData = findChangeOptionLiveData()
            // On the main thread setValue delivers at once. Off the main thread postValue delivers
            // later and a non-fatal report is recorded. If the channel is null the action is
            // dropped, but logging is still sent.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                changeOptionData?.value = action
            } else {
                changeOptionData?.postValue(action)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
            ComponentLogFacade.sendLogging(dto.action?.logging)
        }
        
        bindPopularTag(dto.popularTag, hasPopularTagInTab, index == size - 1)
    }

    /**
     * Looks up the option-change event channel of the product detail instance this view belongs to.
     */
    private fun findChangeOptionLiveData(): LiveDataBus.BusMutableLiveData<ActionInfo>? {
        // The property reference is used only for its name when building the channel key.
        val callable = ActivityEvent::onChangeOption
        // A zero hash is treated as having no product detail instance, so no channel is looked up.
        if (contextHash == 0) {
            L.warn("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        // The key is the canonical name of ActivityEvent, "/onChangeOption/", and then the
        // instance id; fragment-scoped events also append "/" and contextInfo.
        var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$instanceId"
        val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = "$key/$contextInfo"
        }
        L.debug(
            "EventHelper",
            "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]"
        )
        // The safe cast yields null when the channel is not a BusMutableLiveData; the ActionInfo
        // type argument itself is unchecked.
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo>
    }

    /**
     * Subclasses may hide the pointer regardless of the selection state.
     */
    protected open fun shouldHidePointer(): Boolean = false

    /**
     * The out-of-stock background is controlled only here; bind never changes its visibility.
     */
    fun setOOSItemBackground(isBackgroundVisible: Boolean) {
        if (isBackgroundVisible) {
            binding.oosBackgroundView.visibility = View.VISIBLE
        } else {
            binding.oosBackgroundView.visibility = View.GONE
        }
    }

    /**
     * Handles selected items only; unselected items are resolved inline in bind.
     */
    private fun resolveSelection(isInvalid: Boolean): ResourceSelection {
        return if (theme == Theme.RLUX) {
            if (isInvalid) ResourceSelection.RluxOOSSelected else ResourceSelection.RluxSelected
        } else {
            if (isInvalid) ResourceSelection.OOSSelected else ResourceSelection.Selected
        }
    }

    private fun bindPopularTag(
        tag: TagVO?,
        hasPopularTagInTab: Boolean,
        isLastItem: Boolean
    ) {
        // When any tab has tags, every item gets a 10dp top margin and a 4dp right margin. The
        // last item with no tag gets a 0 right margin, but the last item with a tag keeps 4dp.
        if (hasPopularTagInTab) {
            (binding.containerView.layoutParams as? LayoutParams)?.let{
                val leftMargin = 0
                val topMargin = dpToPx(10, context)
                val rightMargin = if(tag == null && isLastItem) 0 else dpToPx(4, context)
                val bottomMargin = 0
                it.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                binding.containerView.layoutParams = it
            }
            if (tag == null) {
                // INVISIBLE reserves the tag's height so untagged items line up with tagged ones.
                binding.popularTagView.visibility = View.INVISIBLE
            } else {
                binding.popularTagView.visibility = View.VISIBLE
                TagUtil.bindTag(binding.popularTagView, tag)
            }
        } else {
            // GONE removes the tag's space entirely when no tab shows a tag.
            binding.popularTagView.visibility = View.GONE
        }
    }
    /**
     * <선택되었을 때 동작>
     *  OOS 상품: 회색 텍스트, 화살표 표시
     *  Normal 상품: 파란색 텍스트, 화살표 표시
     * <선택되지 않았을 때 동작>
     *  OOS 상품: 회색 텍스트, 화살표 숨김
     *  Normal 상품: 검은색 텍스트, 화살표 숨김
     */
    private enum class ResourceSelection(
        @ColorRes val textColorRes: Int,
        @DrawableRes val borderRes: Int,
        val pointerVisibility: Int,
        val bold: Boolean = true,
    ){
        /**
         * The pointer is VISIBLE only in the four selected entries. Every entry is bold except
         * RluxGrayedOut and RluxOrdinary, which pass false.
         */
        Selected(R.color.rds_blue_600, R.drawable.option_table_tab_image_bg_selected, View.VISIBLE),
        OOSSelected(R.color.rds_bluegray_400, R.drawable.option_table_tab_image_bg_selected_invalid, View.VISIBLE),
        GrayedOut(R.color.rds_bluegray_400, R.drawable.option_table_tab_image_bg_invalid, View.INVISIBLE),
        Ordinary(R.color.rds_bluegray_900, R.drawable.option_table_tab_image_bg, View.INVISIBLE),
        RluxSelected(R.color.rds_bluegray_1000, R.drawable.rlux_option_table_tab_image_border_selected, View.VISIBLE),
        RluxOOSSelected(R.color.rds_bluegray_300, R.drawable.rlux_option_table_tab_image_bg_selected_invalid, View.VISIBLE),
        RluxGrayedOut(R.color.rds_bluegray_300, R.drawable.rlux_option_table_tab_image_bg_invalid, View.INVISIBLE,false),
        RluxOrdinary(R.color.rds_bluegray_1000, R.drawable.rlux_option_table_tab_image_border, View.INVISIBLE,false),
    }
}
