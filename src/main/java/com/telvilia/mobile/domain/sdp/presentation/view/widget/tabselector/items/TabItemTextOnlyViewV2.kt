/*
 * Renders one text-only option tab and turns a tap on it into an option-change event. bind() takes
 * a CommonTabItemDTO, sets visibility, padding and the name text, then picks a style from the
 * current theme. It then binds the popular tag, both descriptions and the low-stock message, and
 * starts the auto-selection animation. The theme (set by applyTheme), useNewStyle and
 * hasPopularTagInTab are read only during bind, so they must be set before it to affect the
 * result. A click goes to the companion's onTabItemClicked, which tells the listener, posts the
 * item's action on a LiveDataBus key scoped to this screen instance, and sends click logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionTabItemTextOnlyItemV2Binding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.dto.TextStyle
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.bindTagVO
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setStartEndMargins
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * A tab item that also takes part in the auto-selection animation and the shared tab state, and
 * can reach its hosting context through ContextEventHelper.
 */
class TabItemTextOnlyViewV2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), TabItemView, AutoSelectionAnimation, TabItemSharedStateInterface, ContextEventHelper {
    override var hasTextDescriptionInTab: Boolean = true

    /**
     * The layout is inflated with this view as its parent, so containerView, text, description and
     * the other bound views live inside this ConstraintLayout.
     */
    private val binding: ProductDetailViewItemOptionTabItemTextOnlyItemV2Binding =
        ProductDetailViewItemOptionTabItemTextOnlyItemV2Binding.inflate(LayoutInflater.from(context), this)

    /**
     * The auto-selection animation paints containerView, not the whole tab, so the popular tag and
     * margins around the box are not tinted.
     */
    override val animationView: ConstraintLayout
        get() = binding.containerView

    /**
     * When true, bind() binds the popular tag and gives containerView a 10dp top margin; when
     * false, the top margin is reset to 0.
     */
    override var hasPopularTagInTab: Boolean = false

    override var onTabSelectedListener: OnTabSelectedListener? = null
    /**
     * Switches to the rounded "_r8" backgrounds, a bold or normal typeface by selection,
     * bluegray_900 text when selected without a style color, and an 8dp instead of 4dp corner in
     * the highlight drawable.
     */
    override var useNewStyle: Boolean = false
    /**
     * Built on the first setAnimationViewBackgroundColor call and reused after that, so later
     * color changes do not create new drawables.
     */
    private var backgroundDrawable: LayerDrawable? = null
    // 테마
    var theme: Theme? = null

    init {
        // Wraps its width to the content and fills the parent's height.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // 텍스트는 화면 너비의 절반을 넘지 않도록 한다.
        val maxTextWidth = DeviceInfoUtil.getScreenWidth(context) / 2 -
            binding.containerView.paddingStart - binding.containerView.paddingEnd
        // Only direct TextView children of containerView get the cap, and it is computed once
        // here. Later padding changes from dto.padding do not update it. Example: a 1080px screen
        // with 24px start and end padding gives 540 - 48 = 492px.
        binding.containerView.children
            .filterIsInstance<TextView>()
            .forEach { it.maxWidth = maxTextWidth }
    }

    /**
     * These four overrides forward to ContextEventHelper's implementations; onTabItemClicked
     * relies on getContextHash and getContextInfo to build the event key.
     */
    override fun getContextHash(): Int {
        return super<ContextEventHelper>.getContextHash()
    }

    override fun getContextInfo(): String? {
        return super<ContextEventHelper>.getContextInfo()
    }

    override fun getLifecycleOwner(): LifecycleOwner? {
        return super<ContextEventHelper>.getLifecycleOwner()
    }

    override fun provideContext(): Context {
        return super<ContextEventHelper>.provideContext()
    }

    /**
     * 기본 스타일이 적용된다.
     *
     * @param isPartialOOS true 길면 partial OOS 스타일로 변경된다.
     * @param isSoldOut true 면 품절 스타일로 변경된다.
     * @param textStyle 선택시 적용될 색상을 지정한다. color 값만 사용된다.
     * @param isSelected true 면 선택 스타일로 바뀐다.
     */
    private fun applyDefaultStyle(
        isPartialOOS: Boolean,
        isSoldOut: Boolean,
        textStyle: TextStyle?,
        isSelected: Boolean,
    ) {
        if (isSelected) {
            val tintColor = textStyle?.color
            if (tintColor != null) {
                // A style color string wins over the resource colors; the fixed second argument is
                // passed along with it.
                val parsedColor = WidgetUtil.parseColorOrDefault(tintColor, 2173750)
                binding.text.setTextColor(parsedColor)
            } else {
                val textColorResId = if (useNewStyle) R.color.rds_bluegray_900 else R.color.rds_blue_600
                binding.text.setTextColor(ContextCompat.getColor(context, textColorResId))
            }
        } else {
            binding.text.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_900))
        }

        // Under the old style the typeface is not touched here, so whatever typeface the text
        // already has stays.
        if (useNewStyle) {
            val style = if (isSelected) Typeface.BOLD else Typeface.NORMAL
            binding.text.setTypeface(null, style)
        }

        // The branch order matters. An unselected partial-OOS item gets the partial-OOS
        // background. Sold out applies only when not partial OOS, and it overrides the text color
        // even if the item is selected. Example: selected, partial OOS and sold out falls to the
        // last branch and keeps the selected text color.
        if (!isSelected && isPartialOOS) {  // OOS 케이스가 선택되었다면 일단 배경색은 선택스타일을 따라가도록 한다.
            binding.containerView.setBackgroundResource(R.drawable.product_detail_bg_option_item_partial_oos)
        } else if (!isPartialOOS && isSoldOut) {
            val backgroundResId = if (useNewStyle) {
                R.drawable.product_detail_selector_option_tab_item_invalid_r8
            } else {
                R.drawable.product_detail_selector_option_tab_item_invalid
            }
            binding.containerView.setBackgroundResource(backgroundResId)
            binding.text.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_400))
        } else {
            val backgroundResId = if (useNewStyle) {
                R.drawable.product_detail_selector_option_tab_item_valid_r8
            } else {
                R.drawable.product_detail_selector_option_tab_item_valid
            }
            binding.containerView.setBackgroundResource(backgroundResId)
        }
    }

    /**
     * 레드럭스 스타일이 적용된다.
     *
     * @param isSoldOut true 면 품절 스타일로 변경된다.
     * @param isSelected true 길면 선택 스타일로 변경된다.
     */
    private fun applyRluxStyle(
        isSoldOut: Boolean,
        isSelected: Boolean,
    ) {
        // Only an unselected sold-out item gets the light text; a selected sold-out item keeps the
        // dark text.
        binding.text.setTextColor(
            if (isSoldOut && !isSelected) {
                ContextCompat.getColor(context, R.color.rds_bluegray_300)
            } else {
                ContextCompat.getColor(context, R.color.rds_bluegray_1000)
            },
        )
        binding.text.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        // Sold out and selection pick one of four backgrounds; partial OOS and the DTO's text
        // style are ignored by this style.
        binding.containerView.setBackgroundResource(
            if (isSoldOut) {
                if (isSelected) {
                    R.drawable.rlux_option_table_tab_image_bg_selected_invalid
                } else {
                    R.drawable.rlux_option_table_tab_image_bg_invalid
                }
            } else {
                if (isSelected) {
                    R.drawable.rlux_option_table_tab_image_border_selected
                } else {
                    R.drawable.rlux_option_table_tab_image_border
                }
            },
        )
    }

    /** 테마가 전달되고 있다면 테마에 맞게 스타일을 변경한다. */
    private fun applyThemeStyle(
        isPartialOOS: Boolean,
        isSoldOut: Boolean,
        textStyle: TextStyle?,
        isSelected: Boolean,
    ) {
        // 테마가 전달되고 있다면 테마에 맞게 스타일을 변경한다.
        when (theme) {
            // Only RLUX gets its own styling; a null theme or any other theme falls back to the
            // default style.
            Theme.RLUX -> applyRluxStyle(isSoldOut, isSelected)

            else -> applyDefaultStyle(isPartialOOS, isSoldOut, textStyle, isSelected)
        }
    }

    private fun bindPopularTag(
        popularTag: TagVO?,
        isLast: Boolean,
    ) {
        if (popularTag == null) {
            // INVISIBLE keeps the tag's space in the layout, unlike GONE.
            binding.popularTag.visibility = INVISIBLE

            if (isLast) {
                // Without a tag, the container gets a 4dp end margin unless isLast. When a tag is
                // present the margins are not touched and keep their current values.
                binding.containerView.layoutParams.setStartEndMargins(0, 0)
            } else {
                binding.containerView.layoutParams.setStartEndMargins(0, dpToPixels(4, context))
            }
        } else {
            binding.popularTag.visibility = VISIBLE

            binding.popularTag.bindTagVO(popularTag)
        }
    }

    private fun bindDescription(dto: CommonTabItemDTO) {
        // A null selected flag counts as not selected.
        val isSelected = dto.selected ?: false

        // The DTO's own rich-text item with id "price" is changed in place before rendering, so
        // the weight also stays on the DTO. Only the first match is changed.
        dto.descriptionAttribute?.let { descriptionAttribute ->
            descriptionAttribute
                .filterIsInstance<RdsTextRichTextItemVO>()
                .find { it.id == "price" }
                ?.data?.fontWeight = if (isSelected) {
                "BOLD"
            } else {
                "REGULAR"
            }
        }

        binding.description.renderRichTextWithFlag(dto.descriptionAttribute)
    }

    private fun bindLowStockMessage(dto: CommonTabItemDTO) {
        // A selected item prefers a non-empty selectedLowStockAttribute; otherwise, and for
        // unselected or null-selected items, lowStockAttribute is used.
        val lowStockAttribute = when (dto.selected == true) {
            true -> dto.selectedLowStockAttribute.takeIf { !it.isNullOrEmpty() } ?: dto.lowStockAttribute
            else -> dto.lowStockAttribute
        }

        // Any non-null list shows the view, even an empty one; only null hides it.
        lowStockAttribute?.let {
            binding.lowStockMsg.setVisible()
            binding.lowStockMsg.renderRichTextWithFlag(it)
        } ?: binding.lowStockMsg.setGone()
    }

    override fun applyTheme(theme: Theme) {
        super<TabItemView>.applyTheme(theme)
        // The theme takes effect at the next bind, because applyThemeStyle reads it only there.
        this.theme = theme
    }

    override fun bind(
            dto: CommonTabItemDTO?,
            position: Int,
            tabSelectorType: TabSelectorType,
            clickedIndex: Int,
            lastShowIndex: Int
    ) {
        if (dto == null) {
            // A null DTO hides the whole tab and skips all binding, so the views keep their
            // earlier content.
            setGone()
            return
        } else {
            setVisible()
        }

        // Each side is optional and given in dp. A null side keeps the current padding; for
        // example, left = 12 with the rest null changes only the left padding.
        dto.padding?.let { padding ->
            binding.containerView.setPadding(
                padding.left?.let { Dp.toPixels(it, context) } ?: binding.containerView.paddingLeft,
                padding.top?.let { Dp.toPixels(it, context) } ?: binding.containerView.paddingTop,
                padding.right?.let { Dp.toPixels(it, context) } ?: binding.containerView.paddingRight,
                padding.bottom?.let { Dp.toPixels(it, context) } ?: binding.containerView.paddingBottom
            )
        }

        val selected = dto.selected ?: false
        // The view's selected state is what onTabItemClicked checks to ignore taps on an
        // already-selected tab.
        isSelected = selected

        val isSoldOut = dto.soldOut ?: false
        val isPartialOOS = dto.partialOOS ?: false

        // A non-empty valueNameAttribute is rendered as rich text; otherwise the plain valueName
        // is shown.
        if (!dto.valueNameAttribute.isNullOrEmpty()) {
            binding.text.renderRichTextWithFlag(dto.valueNameAttribute)
        } else {
            binding.text.text = dto.valueName
        }
        // Falls back to two lines when the DTO gives no limit.
        binding.text.maxLines = dto.valueNameMaxLines ?: 2

        applyThemeStyle(
            isPartialOOS,
            isSoldOut,
            dto.selectedTextStyle,
            isSelected,
        )

        // The listener captures this DTO and clickedIndex, so each bind replaces it with current
        // values. clickedIndex is passed on as the click's position.
        ClickHookDispatcher.setOnClickListener(this) { onTabItemClicked(this, dto, clickedIndex, lastShowIndex, it) }

        if (hasPopularTagInTab) {
            // isLast is true when position - 1 equals clickedIndex; for example, position 3 with
            // clickedIndex 2.
            bindPopularTag(dto.popularTag, (position - 1) == clickedIndex)

            (binding.containerView.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.topMargin = Dp.toPixels(10, context)
                // Assigning the params back makes the view request a new layout with the changed
                // margin.
                binding.containerView.layoutParams = params
            }
        } else {
            (binding.containerView.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.topMargin = 0
                binding.containerView.layoutParams = params
            }
        }

        bindDescription(dto)

        // The second description is rendered as given, with no weight change.
        binding.description2.renderRichTextWithFlag(dto.descriptionAttribute2)

        bindLowStockMessage(dto = dto)

        // Runs after styling, so an animation draws over the background the theme style just set.
        startAnimationIfNeed(dto)
    }

    /**
     * The drawable it installs replaces the background set by applyThemeStyle until the next bind
     * sets a resource background again.
     */
    override fun setAnimationViewBackgroundColor(color: Int) {
        val backgroundDrawable = backgroundDrawable
        if (backgroundDrawable == null) {
            // Layer 0 is the animated fill color; layer 1 only gets a stroke, so it draws a border
            // over the fill.
            val newDrawable = LayerDrawable(
                    arrayOf(
                            ColorDrawable().mutate(),
                            GradientDrawable().mutate()
                    )
            ).mutate() as LayerDrawable
            this.backgroundDrawable = newDrawable

            animationView.background = this.backgroundDrawable?.apply {
                ((getDrawable(0) as? ColorDrawable)?.setColor(color))
                (getDrawable(1) as? GradientDrawable)?.let {
                    it.setStroke(dpToPixels(2, context), getColorSafely(context, R.color.rds_blue_600))
                    it.shape = GradientDrawable.RECTANGLE
                    it.cornerRadius =
                        dpToPixels(if (useNewStyle) 8 else 4, context).toFloat()
                }
            }
        } else {
            // Later calls change only the fill color. The stroke and the corner radius keep the
            // values from the first call, even if useNewStyle changes.
            animationView.background = backgroundDrawable.apply {
                ((getDrawable(0) as? ColorDrawable)?.setColor(color))
            }
        }
    }

    override fun startAnimationIfNeed(dto: CommonTabItemDTO) {
        super<AutoSelectionAnimation>.startAnimationIfNeed(dto)
    }

    override fun stopAnimation() {
        super<AutoSelectionAnimation>.stopAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any running selection animation once the tab leaves the window.
        stopAnimation()
    }

    override fun setIconMargin(start: Int, top: Int, end: Int, bottom: Int) {
        super<TabItemView>.setIconMargin(start, top, end, bottom)
    }

    override fun inAnimation(dto: CommonTabItemDTO): Boolean {
        return super.inAnimation(dto)
    }

    override fun getNormalColor(): Int {
        return super<AutoSelectionAnimation>.getNormalColor()
    }

    override fun getHighlightColor(): Int {
        return super<AutoSelectionAnimation>.getHighlightColor()
    }

    override fun updateSelectionState(dto: CommonTabItemDTO, type: TabSelectorType) {
        super<TabItemView>.updateSelectionState(dto, type)
    }

    companion object {
        private fun onTabItemClicked(
                tabView: TabItemTextOnlyViewV2,
                item: CommonTabItemDTO,
                position: Int,
                lastShowIndex: Int,
                view: View
        ) {
            // Taps on an already-selected tab do nothing: no listener call, no event, no click
            // log.
            if (tabView.isSelected) {
                return
            }

            val tabSelectedListener: OnTabSelectedListener? = tabView.onTabSelectedListener
            // position here is the clickedIndex captured at bind time.
            tabSelectedListener?.onTabSelect(item, position)

            tabView.onTabSelectedListener?.onTabItemClick(view, item, lastShowIndex)

            // 옵션 변경 이벤트를 현재 화면 인스턴스의 이벤트 버스로 전달한다.
            val eventName = (ActivityEvent::onChangeOption).name
            val action = item.action
            // A context hash of 0 means no screen instance can be found, so the action is not
            // posted, though click logs are still sent.
            val liveData: LiveDataBus.BusMutableLiveData<ActionInfo?>? = if (tabView.getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(tabView.getContextHash())
                // The key is the ActivityEvent canonical name, the event name and the instance id.
                // Example: instance id 7 gives ".../onChangeOption/7". Fragment-scoped events also
                // append the context info.
                var key = "${ActivityEvent::class.java.canonicalName}/$eventName/$instanceId"
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/${tabView.getContextInfo()}"
                }
                L.log(
                    "EventHelper",
                    "${tabView.javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::$eventName [$key]"
                )
                // If the bus entry is not a BusMutableLiveData, the cast gives null and nothing is
                // posted.
                LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<ActionInfo?>
            }
            // On the main thread the value is set at once. From other threads postValue delivers
            // it later on the main thread, and an exception is reported to the error collector
            // without being thrown.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                liveData?.value = action
            } else {
                liveData?.postValue(action)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }

            // Click logs are sent whether or not the event was posted, using the action's logging
            // data, which may be null.
            ComponentLogFacade.sendClickLogs(item.action?.logging)
        }
    }
}
