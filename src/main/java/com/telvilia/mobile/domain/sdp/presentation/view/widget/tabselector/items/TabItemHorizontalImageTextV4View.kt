/*
 * Builds one tab-selector item as a vertical stack of an optional image, a title and a rich-text
 * description, and restyles it on every bind from a CommonTabItemDTO. bind either hides the view
 * for a null item or runs the size, image, title, description, foreground, divider and background
 * steps in a fixed order, then wires the click and may start the selection animation. The stored
 * theme and the hasTextDescriptionInTab flag are read at bind time, and Theme.RLUX takes its own
 * colour and drawable branches. A click notifies the listener and publishes the item's action on a
 * LiveDataBus channel keyed by the screen instance. onMeasure enforces the width cap that
 * applySize sets.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyPadding
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableTabItemHorizontalImageTextV4Binding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.math.max

class TabItemHorizontalImageTextV4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle),
    ContextEventHelper,
    TabItemView,
    TabItemSharedStateInterface,
    AutoSelectionAnimation {

    /**
     * The item itself is the animated view, so setAnimationViewBackgroundColor paints this view's
     * own background.
     */
    override val animationView: View = this

    /**
     * The layout is inflated with this view as its parent, so its views become children of this
     * LinearLayout when the object is constructed.
     */
    private val binding = ProductDetailViewOptionTableTabItemHorizontalImageTextV4Binding
        .inflate(LayoutInflater.from(context), this)

    override var onTabSelectedListener: OnTabSelectedListener? = null
    /**
     * Set only by applyTheme and read during bind, so applyTheme must run before bind for the RLUX
     * styling to take effect.
     */
    var theme: Theme? = null
    override var hasPopularTagInTab: Boolean = false
    override var hasTextDescriptionInTab: Boolean = false
    /**
     * When hasTextDescriptionInTab is false, bind replaces this with the item's animationColor. An
     * unparseable or absent colour keeps whatever value the previous bind left.
     */
    override var highlightColor: Int = 0
        private set
    override var normalColor: Int = 0
        private set
    /**
     * Int.MAX_VALUE means no cap in onMeasure until applySize stores a real limit.
     */
    private var maxWidth: Int = Int.MAX_VALUE

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        clipChildren = true
        clipToPadding = true

        highlightColor = context.getColorSafely(R.color.instant_option_picker_item_auto_change_bg)
        normalColor = context.getColorSafely(R.color.instant_option_picker_item_normal_bg)
        // Because this starts true, the animation-colour branch in bind runs only after a caller
        // sets the flag to false.
        hasTextDescriptionInTab = true
    }

    override fun applyTheme(theme: Theme) {
        super.applyTheme(theme)
        this.theme = theme
    }

    /**
     * tabPosition becomes the position reported to onTabSelect, and position becomes the item
     * position reported to onTabItemClick.
     */
    override fun bind(dto: CommonTabItemDTO?, index: Int, type: TabSelectorType, tabPosition: Int, position: Int) {
        if (dto == null) {
            setGone()
            return
        }
        setVisible()
        if (!hasTextDescriptionInTab) {
            val animationColor = dto.animationColor
            highlightColor = if (animationColor != null) {
                WidgetUtil.parseColorOrDefault(animationColor, highlightColor)
            } else {
                highlightColor
            }
            normalColor = context.getColorSafely(R.color.rds_transparent)
        }
        applySize(dto)
        applyImage(dto)
        applyValueName(dto)
        applyDescription(dto)
        applyForeground(dto)
        applyDivider(dto)
        applyBackground(dto)
        setItemClickListener(dto, tabPosition, position)

        // This runs after applyBackground on every bind, so the image container stays white
        // whatever colour the item behind it receives.
        binding.optionImageContainer.setBackgroundColor(context.getColorSafely(R.color.rds_white))

        // The animation is started last so that it sees the highlight, normal and background
        // colours already applied.
        startAnimationIfNeed(dto)
    }

    /**
     * Without a chipContainerStyle, the limits fall back to 90, 110 and 45 dp. At density 2 that
     * gives a minimum width of 180 px, a cap of 220 px and a minimum height of 90 px. Height wraps
     * content only for pre-measured items and otherwise fills the parent.
     */
    private fun applySize(dto: CommonTabItemDTO) {
        val minimumTabItemWidth = dto.chipContainerStyle?.minWidth ?: 90
        val maximumTabItemWidth = dto.chipContainerStyle?.maxWidth ?: 110
        val minimumTabItemHeight = dto.chipContainerStyle?.minHeight ?: 45

        minimumWidth = minimumTabItemWidth.dpToPixels(context)
        minimumHeight = minimumTabItemHeight.dpToPixels(context)
        maxWidth = maximumTabItemWidth.dpToPixels(context)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            if (dto.isPreMeasure) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * With adjustLogoSize, each side is raised to at least 64 dp, so 40 becomes 64 and 100 stays
     * 100. Otherwise only a non-positive size falls back to 64, so 40 stays 40. With no image,
     * both the image and its container are hidden.
     */
    private fun applyImage(dto: CommonTabItemDTO) {
        dto.image?.let { image ->
            binding.optionImageContainer.applyPadding(dto.imagePadding)
            binding.optionImage.layoutParams?.apply {
                if (dto.adjustLogoSize) {
                    val width = max(image.width, 64)
                    val height = max(image.height, 64)
                    this.width = Dp.viewToPixels(this@TabItemHorizontalImageTextV4View, width)
                    this.height = Dp.viewToPixels(this@TabItemHorizontalImageTextV4View, height)
                } else {
                    val width = if (image.width > 0) image.width else 64
                    val height = if (image.height > 0) image.height else 64
                    this.width = Dp.viewToPixels(this@TabItemHorizontalImageTextV4View, width)
                    this.height = Dp.viewToPixels(this@TabItemHorizontalImageTextV4View, height)
                }
            }?.let {
                // The params are assigned back to the view so that the changed size triggers a new
                // layout pass.
                binding.optionImage.layoutParams = it
            }

            ImageLoader.requesterFromContext(context)
                .load(image.url)
                .placeholder(R.color.rds_transparent)
                .size(width, height)
                .into(binding.optionImage)

            binding.optionImage.setVisible()
            binding.optionImageContainer.setVisible()
        } ?: run {
            binding.optionImage.setGone()
            binding.optionImageContainer.setGone()
        }
    }

    /**
     * A null valueNameMaxLines means the title has no line limit. The divider's visibility follows
     * hasTextDescriptionInTab, and applyDivider restyles the divider later in bind.
     */
    private fun applyValueName(dto: CommonTabItemDTO) {
        binding.optionTitle.text = dto.valueName
        binding.optionTitle.maxLines = dto.valueNameMaxLines ?: Int.MAX_VALUE
        if (dto.isValueNameNotEmpty) binding.optionTitle.setVisible() else binding.optionTitle.setGone()

        if (hasTextDescriptionInTab) {
            binding.dividerBelowOptionImage.setVisible()
        } else {
            binding.dividerBelowOptionImage.setGone()
        }

        val isSelected = dto.selected ?: false
        val theme = theme
        val textColor = resolveTextColor(dto, theme)

        // Rich text is used only when both the normal and the selected attributes are present. The
        // selected variant also needs selectedTextStyle and a non-RLUX theme. Colour and typeface
        // are set only on the plain-text path.
        if (!dto.valueNameAttribute.isNullOrEmpty() && !dto.selectedValueNameAttribute.isNullOrEmpty()) {
            if (isSelected && dto.selectedTextStyle != null && theme != Theme.RLUX) {
                binding.optionTitle.renderRichTextWithFlag(dto.selectedValueNameAttribute)
            } else {
                binding.optionTitle.renderRichTextWithFlag(dto.valueNameAttribute)
            }
        } else {
            if (isSelected && dto.selectedTextStyle != null && theme != Theme.RLUX) {
                val color = WidgetUtil.parseColorOrDefault(dto.selectedTextStyle?.color, 0x212B36)
                binding.optionTitle.setTextColor(color)
            } else {
                binding.optionTitle.setTextColor(ContextCompat.getColor(context, textColor))
            }
            binding.optionTitle.setTypeface(
                null,
                if (isTextBold(dto, theme)) Typeface.BOLD else Typeface.NORMAL
            )
        }
    }

    /**
     * Returns a colour resource id, not a colour, and the caller resolves it with ContextCompat.
     * In the non-RLUX branch the when order matters: partialOOS wins over soldOut.
     */
    private fun resolveTextColor(dto: CommonTabItemDTO, theme: Theme?): Int {
        val color = if (theme == Theme.RLUX) {
            if (dto.grayedOut && dto.selected != true) {
                R.color.rds_bluegray_300
            } else {
                R.color.rds_bluegray_1000
            }
        } else {
            when {
                dto.partialOOS == true ->
                    if (dto.selected != true) R.color.rds_bluegray_900
                    else R.color.rds_blue_600

                (dto.grayedOut && dto.invalidStyle == null) || dto.soldOut == true ->
                    R.color.rds_bluegray_400

                // This branch is reached, for example, by a selected, grayed-out item that has an
                // invalidStyle and is neither sold out nor partially out of stock.
                dto.selected == true ->
                    R.color.rds_blue_600

                else ->
                    R.color.rds_bluegray_900
            }
        }
        return color
    }

    /**
     * Under RLUX the text is bold exactly when the item is selected. Otherwise, a selected item
     * with a bold selectedTextStyle is bold, and any other item uses valueNameBold, defaulting to
     * normal weight.
     */
    private fun isTextBold(dto: CommonTabItemDTO, theme: Theme?): Boolean {
        return if (theme == Theme.RLUX) {
            dto.selected ?: false
        } else {
            if (dto.selected == true && dto.selectedTextStyle?.bold == true) {
                true
            } else {
                dto.valueNameBold ?: false
            }
        }
    }

    /**
     * The foreground drawable covers the whole item. Selection is checked first, so a selected
     * item keeps its selected border even when it is grayed out or sold out.
     */
    private fun applyForeground(dto: CommonTabItemDTO) {
        val theme = theme
        val foregroundResId = if (theme == Theme.RLUX) {
            when {
                dto.selected == true -> R.drawable.rlux_option_table_tab_image_border_selected
                dto.grayedOut -> R.drawable.rlux_option_table_tab_image_border_oos
                else -> R.drawable.rlux_option_table_tab_image_border
            }
        } else {
            when {
                dto.selected == true -> R.drawable.option_table_tab_image_bg_selected
                dto.soldOut == true -> R.drawable.option_table_tab_image_bg_invalid_tranparent_solid
                else -> R.drawable.option_table_tab_image_bg
            }
        }

        foreground = ContextCompat.getDrawable(context, foregroundResId)
    }

    /**
     * A partially out-of-stock item gets a 2 dp patterned divider. Any other item gets a 1 dp
     * plain line whose colour comes from the theme first and from the sold-out state second.
     */
    private fun applyDivider(dto: CommonTabItemDTO) {
        if (dto.partialOOS == true) {
            WidgetUtil.setLayoutHeight(binding.dividerBelowOptionImage, 2.dpToPixels(context))
            binding.dividerBelowOptionImage.background = ContextCompat.getDrawable(
                context,
                R.drawable.product_detail_line_option_item_partial_oos
            )
        } else {
            WidgetUtil.setLayoutHeight(binding.dividerBelowOptionImage, 1.dpToPixels(context))
            val dividerColorResId = if (theme == Theme.RLUX) {
                R.color.rds_bluegray_300
            } else if (dto.soldOut == true) {
                R.color.rds_bluegray_400
            } else {
                R.color.rds_bluegray_600
            }
            binding.dividerBelowOptionImage.background =
                ColorDrawable(ContextCompat.getColor(context, dividerColorResId))
        }
    }

    /**
     * Stock state is checked first and gives the light gray background. A grayed-out item without
     * an invalidStyle is white. Otherwise the colour depends on whether the title uses rich text.
     */
    private fun applyBackground(dto: CommonTabItemDTO) {
        val backgroundColor = if (dto.partialOOS == true || dto.soldOut == true) {
            R.color.rds_bluegray_100
        } else {
            if (dto.grayedOut && dto.invalidStyle == null) {
                R.color.rds_white
            } else {
                resolveBackgroundColor(dto)
            }
        }
        setBackgroundColor(ContextCompat.getColor(context, backgroundColor))

        // The image is dimmed to 40 percent only for sold-out items whose tab carries no text
        // description.
        binding.optionImage.alpha = if (!hasTextDescriptionInTab && dto.soldOut == true) .4f else 1.0f
    }

    private fun resolveBackgroundColor(dto: CommonTabItemDTO): Int {
        return if (!dto.valueNameAttribute.isNullOrEmpty()) R.color.rds_white else R.color.rds_transparent
    }

    /**
     * The click handler captures the dto from this bind. Clicking an already selected item does
     * nothing: no listener calls, no event and no click log.
     */
    private fun setItemClickListener(dto: CommonTabItemDTO, position: Int, itemPosition: Int) {
        ClickHookDispatcher.setOnClickListener(this) { view ->
            if (dto.selected == true) return@setOnClickListener
            onTabSelectedListener?.onTabSelect(dto, position)
            onTabSelectedListener?.onTabItemClick(view!!, dto, itemPosition)

            // Publishes the chosen action on the ActivityEvent.onChangeOption bus channel of this screen
            val onChangeOption = ActivityEvent::onChangeOption
            val action = dto.action
            // A zero context hash yields no channel, so no action is published. The listener calls
            // that ran before this, and the click log after it, still happen.
            val liveData = if (contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // The key joins the event class name, the onChangeOption property name and the
                // screen instance id. The context info is appended only when ActivityEvent is
                // annotated with fragment scope.
                var key = "${ActivityEvent::class.java.canonicalName}/${onChangeOption.name}/$instanceId"
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.debug(
                    "EventHelper",
                    "${this@TabItemHorizontalImageTextV4View.javaClass.simpleName} post " +
                        "${ActivityEvent::class.java.simpleName}::${onChangeOption.name} [$key]"
                )
                // The safe cast gives null if the channel is not a BusMutableLiveData, and then
                // the action is silently not published.
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo>
            }
            // On the main thread the value is set synchronously. From any other thread it is
            // posted asynchronously and an exception is reported to the error collector.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                liveData?.value = action
            } else {
                liveData?.postValue(action)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                    Exception("EventHelper.postEvent() not in main Thread!")
                )
            }

            ComponentLogFacade.sendClickLog(dto.action?.logging)
        }
    }

    /**
     * When there is no rich title, the "price" item's fontWeight is written back into the dto's
     * own description list so that its weight follows selection. The change persists in the dto
     * after bind.
     */
    private fun applyDescription(dto: CommonTabItemDTO) {
        val isSelected = dto.selected ?: false

        if (dto.valueNameAttribute.isNullOrEmpty()) {
            dto.descriptionAttribute?.let { attributes ->
                val priceItem = attributes
                    .filterIsInstance<RdsTextRichTextItemVO>()
                    .find { it.id == "price" }

                val textVO = priceItem?.data
                textVO?.fontWeight = if (isSelected) "BOLD" else "REGULAR"
            }
        }

        // A price item lets the description wrap without limit. Any other description is held to
        // one line and ellipsized at the end.
        val hasPriceItem = dto.descriptionAttribute?.firstOrNull { it is RdsTextRichTextItemVO && it.id == "price" } != null

        if (hasPriceItem) {
            binding.description.maxLines = Int.MAX_VALUE
            binding.description.ellipsize = null
        } else {
            binding.description.maxLines = 1
            binding.description.ellipsize = TextUtils.TruncateAt.END
        }

        binding.description.renderRichTextWithFlag(dto.descriptionAttribute)
    }

    override fun setAnimationViewBackgroundColor(color: Int) {
        setBackgroundColor(color)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the selection animation so that it does not keep running once the item has left
        // the window.
        stopAnimation()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var modifiedWidthMeasureSpec = widthMeasureSpec

        // Caps the width at maxWidth when unconstrained or wider than allowed
        if (maxWidth < Int.MAX_VALUE) {
            // With a cap of 220 px, an EXACTLY 300 or UNSPECIFIED spec becomes AT_MOST 220, while
            // an EXACTLY 200 spec is passed through unchanged.
            val maxWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
            if (MeasureSpec.getMode(modifiedWidthMeasureSpec) == MeasureSpec.UNSPECIFIED ||
                MeasureSpec.getSize(modifiedWidthMeasureSpec) > maxWidth) {
                modifiedWidthMeasureSpec = maxWidthSpec
            }
        }

        super.onMeasure(modifiedWidthMeasureSpec, heightMeasureSpec)
    }

    companion object
}
