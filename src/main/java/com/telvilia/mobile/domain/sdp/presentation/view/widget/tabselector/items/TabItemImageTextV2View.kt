package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.getMaxSizeOrZero
import com.telvilia.mobile.common.dto.getMinSizeOrZero
import com.telvilia.mobile.common.dto.isComplete
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyPadding
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableTabItemImageTextV2Binding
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
import com.telvilia.mobile.foundation.util.view.dpToPixel
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.TagUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.pxToDp
import com.telvilia.mobile.rds.parts.util.visible
import kotlin.math.max

/**
 * A selectable option tab that shows an image, a title, two rich-text descriptions, a low-stock
 * message and an optional popular tag. Call applyTheme and set useNewStyle, inFlowLayout and
 * titleBold before bind, because each update step in bind reads those fields to pick sizes, colors
 * and drawables.
 */
class TabItemImageTextV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContextEventHelper, TabItemView, TabItemSharedStateInterface, AutoSelectionAnimation {

    private val binding = ProductDetailViewOptionTableTabItemImageTextV2Binding.inflate(LayoutInflater.from(context), this)

    /**
     * The auto-selection animation runs on the binding root. setAnimationViewBackgroundColor
     * chooses which child gets the colour.
     */
    override val animationView: View
        get() = binding.root

    override var onTabSelectedListener: OnTabSelectedListener? = null
    /**
     * Starts from a resource colour in init. bind replaces it only in image-only mode
     * (hasTextDescriptionInTab false). In that mode a dto without animationColor keeps whatever
     * value an earlier bind left here.
     */
    override var highlightColor: Int = 0
        private set
    /**
     * In image-only mode bind sets this to transparent. Otherwise it keeps the resource colour set
     * in init.
     */
    override var normalColor: Int = 0
        private set
    /**
     * Changes the start padding of items after the first (4dp instead of 8dp). It also makes
     * setPopularTag reserve room for the tag with card margins.
     */
    override var hasPopularTagInTab: Boolean = false
    /**
     * init sets this to true. When false the item is drawn image-only: transparent normal colour,
     * no space or divider under the image, a diagonal line and 0.4 alpha when sold out, and the
     * image background as the animation target.
     */
    override var hasTextDescriptionInTab: Boolean = false
    /**
     * Selects the 8dp-radius (r8) drawables, an 8dp card radius and bluegray_900 for selected
     * titles. applyTheme reads it, so set it before applyTheme.
     */
    override var useNewStyle: Boolean = false
    /**
     * Written only by applyTheme and read by the background, text-colour, divider and bold
     * helpers. Theme.RLUX switches each of them to its own branch.
     */
    var theme: Theme? = null
    /**
     * When true, updatePadding returns at once. That leaves both the item padding and the
     * description top margins as they were.
     */
    var inFlowLayout: Boolean = false
    /**
     * Forces a bold title whatever the theme or selection state.
     */
    var titleBold: Boolean = false

    /**
     * 10dp in pixels. It is subtracted once per side from each width limit, so 20dp comes off in
     * total.
     */
    private val defaultHorizontalMargin by lazy {
        Dp.viewToPixels(this, 10)
    }

    init {
        // Items wrap their content horizontally and fill the selector's height.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        highlightColor = context.getColorSafely(R.color.instant_option_picker_item_auto_change_bg)
        normalColor = context.getColorSafely(R.color.instant_option_picker_item_normal_bg)
        hasTextDescriptionInTab = true
    }

    /**
     * RLUX cards get square corners. Other themes get 8dp with the new style and 4dp otherwise,
     * converted to pixels before being set as the card radius.
     */
    override fun applyTheme(type: Theme?) {
        super.applyTheme(type)

        theme = type
        if (type == Theme.RLUX) {
            binding.cardView.radius = 0f
        } else {
            val radius = if (useNewStyle) {
                Dp.viewToPixels(this, 8)
            } else {
                Dp.viewToPixels(this, 4)
            }
            binding.cardView.radius = radius.toFloat()
        }
    }


    /**
     * A null dto hides the view and skips every other step. Each step rewrites both branches of
     * its state, so a recycled view carries nothing over, except where a step returns early or
     * only acts on a non-null value. updateSecondDescription may start image loads whose callbacks
     * write new sizes into the dto's image items. Those sizes affect any render of that data that
     * runs after the callbacks.
     */
    override fun bind(dto: CommonTabItemDTO?, count: Int, type: TabSelectorType?, adapterPosition: Int, selectedPosition: Int) {
        if (dto == null) {
            gone()
            return
        }
        visible()
        if (!hasTextDescriptionInTab) {
            // The dto colour is parsed with the current highlight colour as the fallback. A null
            // animationColor also keeps the current value.
            highlightColor = dto.animationColor?.let {
                WidgetUtil.parseColorOrDefault(it, highlightColor)
            } ?: highlightColor
            normalColor = context.getColorSafely(R.color.rds_transparent)
        }

        applyLimitWidth(dto)
        updatePadding(dto, count, adapterPosition)
        updateOptionImage(dto)
        updateOptionTitle(dto)
        updateDescriptionText(dto)

        updateSecondDescription(dto)
        updateLowStockMessage(dto)
        updateBackground(dto)
        updateDivider(dto)
        updateCardAppearance(dto)
        updateClickListener(dto, adapterPosition, selectedPosition)
        setPopularTag(dto.popularTag)
        startAnimationIfNeed(dto)
    }

    /**
     * With a complete limit, the container gets the minimum width and the texts get the maximum
     * width minus both margins. For example, at density 2 a 120dp max gives 240px, minus 2 × 20px,
     * so maxPixel is 200. The image container width becomes 0 and the texts wrap. Without a limit
     * the width settings are swapped back and the max widths are reset to unbounded, so a recycled
     * view does not keep an old limit.
     */
    fun applyLimitWidth(data: CommonTabItemDTO) {
        val isCompleteLimitWidth = data.limitWidth.isComplete()
        if (isCompleteLimitWidth) {
            val maxSize = Dp.viewToPixels(this, data.limitWidth.getMaxSizeOrZero())
            val maxPixel = maxSize - defaultHorizontalMargin * 2
            val minSize = Dp.viewToPixels(this, data.limitWidth.getMinSizeOrZero())
            binding.optionContainer.minWidth = minSize

            binding.optionTitle.maxWidth = maxPixel
            binding.description.maxWidth = maxPixel
            binding.description2.maxWidth = maxPixel
            binding.optionImageContainer.layoutParams?.let {
                it.width = 0
                binding.optionImageContainer.layoutParams = it
            }
            binding.optionTitle.layoutParams?.let {
                it.width = LayoutParams.WRAP_CONTENT
                binding.optionTitle.layoutParams = it
            }
            binding.description.layoutParams?.let {
                it.width = LayoutParams.WRAP_CONTENT
                binding.description.layoutParams = it
            }
            binding.description2.layoutParams?.let {
                it.width = LayoutParams.WRAP_CONTENT
                binding.description2.layoutParams = it
            }
        } else {
            binding.optionContainer.minWidth = 0
            binding.optionTitle.maxWidth = Int.MAX_VALUE
            binding.description.maxWidth = Int.MAX_VALUE
            binding.description2.maxWidth = Int.MAX_VALUE
            binding.optionImageContainer.layoutParams?.let {
                it.width = LayoutParams.WRAP_CONTENT
                binding.optionImageContainer.layoutParams = it
            }
            binding.optionTitle.layoutParams?.let {
                it.width = 0
                binding.optionTitle.layoutParams = it
            }
            binding.description.layoutParams?.let {
                it.width = 0
                binding.description.layoutParams = it
            }
            binding.description2.layoutParams?.let {
                it.width = 0
                binding.description2.layoutParams = it
            }
        }
    }

    /**
     * Only the first item gets the 16dp start inset, and only the last gets the 16dp end inset.
     * With count 3, position 0 gets start 16 and end 0, position 1 gets start 8 (4 with a popular
     * tag) and end 0, and position 2 gets start 8 and end 16. With count 1, position 0 gets 16 on
     * both sides.
     */
    private fun updatePadding(data: CommonTabItemDTO, count: Int, adapterPosition: Int) {
        if (inFlowLayout) { return }
        val defaultPadding = Dp.viewToPixels(this, 16)
        val paddingWithTag = Dp.viewToPixels(this, if (hasPopularTagInTab) 4 else 8)
        val paddingEnd = if (adapterPosition == count - 1) {
            defaultPadding
        } else {
            0
        }
        setPadding(
            if (adapterPosition == 0) defaultPadding else paddingWithTag,
            0,
            paddingEnd,
            0
        )

        // The spacing is truncated to whole dp before conversion, so 6.7 becomes 6dp. A null value
        // leaves the margins from a previous bind.
        data.spaceVerticalBetween?.toInt()?.let {
            WidgetUtil.setTopMargin(binding.description, it.dpToPixels(context))
            WidgetUtil.setTopMargin(binding.description2, it.dpToPixels(context))
        }
    }

    /**
     * With adjustLogoSize each side is at least 80dp, so a 60×120 image becomes 80×120. Otherwise
     * the given size is used, and 80dp replaces a missing image. The URL may be null. The
     * placeholder keeps the slot transparent until the image arrives.
     */
    private fun updateOptionImage(data: CommonTabItemDTO) {
        binding.optionImageContainer.applyPadding(data.imagePadding)
        binding.optionImage.layoutParams?.let {
            if (data.adjustLogoSize) {
                it.width = Dp.viewToPixels(this, max(data.image?.width ?: 0, 80))
                it.height = Dp.viewToPixels(this, max(data.image?.height ?: 0, 80))
            } else {
                it.width = Dp.viewToPixels(this, data.image?.width ?: 80)
                it.height = Dp.viewToPixels(this, data.image?.height ?: 80)
            }
            binding.optionImage.layoutParams = it
        }
        ImageLoader.requesterFromContext(context)
            .load(data.image?.url)
            .placeholder(R.color.rds_transparent)
            .into(binding.optionImage)
    }

    private fun updateOptionTitle(data: CommonTabItemDTO) {
        binding.optionTitle.text = data.valueName
        // A null line limit means unlimited lines, which also clears a limit left from a previous
        // bind.
        binding.optionTitle.maxLines = data.valueNameMaxLines ?: Int.MAX_VALUE

        if (data.isValueNameNotEmpty()) {
            binding.optionTitle.visible()
            // The gap below the image is 10dp when a title shows and 6dp when it is hidden.
            binding.spaceBelowOptionImage.layoutParams?.let {
                it.height = 10.dpToPixels(context)
                binding.spaceBelowOptionImage.layoutParams = it
            }
        } else {
            binding.optionTitle.gone()
            binding.spaceBelowOptionImage.layoutParams?.let {
                it.height = 6.dpToPixels(context)
                binding.spaceBelowOptionImage.layoutParams = it
            }
        }
        if (hasTextDescriptionInTab) {
            binding.spaceBelowOptionImage.visible()
            binding.dividerBelowOptionImage.visible()
        } else {
            binding.spaceBelowOptionImage.gone()
            binding.dividerBelowOptionImage.gone()
        }

        // colors & fonts
        val textRes = getTextColorRes(data, theme)

        // The rich-text branch is used only when both the normal and the selected attribute are
        // non-empty. It styles the title from the rendered attribute: textRes and the typeface are
        // not applied here. The only override is bluegray_900 for a selected item with the new
        // style.
        if (data.valueNameAttribute.isNullOrEmpty().not() && data.selectedValueNameAttribute.isNullOrEmpty().not()) {
            if (data.selected == true && data.selectedTextStyle != null && theme != Theme.RLUX) {
                binding.optionTitle.renderRichTextWithFlag(data.selectedValueNameAttribute)
                if (useNewStyle) {
                    val color  = ContextCompat.getColor(context, R.color.rds_bluegray_900)
                    binding.optionTitle.setTextColor(color)
                }
            } else {
                binding.optionTitle.renderRichTextWithFlag(data.valueNameAttribute)
            }
        } else {
            // A selected look needs a selectedTextStyle and a non-RLUX theme. Otherwise the colour
            // comes from getTextColorRes.
            if (data.selected == true && data.selectedTextStyle != null && theme != Theme.RLUX) {
                if (useNewStyle) {
                    val color  = ContextCompat.getColor(context, R.color.rds_bluegray_900)
                    binding.optionTitle.setTextColor(color)
                }
                else {
                    val textColor = WidgetUtil.parseColorOrDefault(data.selectedTextStyle?.color, 2173750)
                    binding.optionTitle.setTextColor(textColor)
                }
            } else {
                val color = ContextCompat.getColor(context, textRes)
                binding.optionTitle.setTextColor(color)
            }
            val isBold = isTitleBold(data, theme)
            // The 1 and 0 from booleanToInt match the platform's Typeface.BOLD and Typeface.NORMAL
            // style values.
            binding.optionTitle.setTypeface(null, booleanToInt(isBold))
        }
    }

    /**
     * With popular tags enabled, the card is pushed down 10dp and in 4dp from the end to leave
     * room for the tag. A missing tag is INVISIBLE rather than GONE, so it still takes its space
     * and cards in the row stay level. Without tags the tag is GONE and the margins are reset to
     * zero. Margins change only when the card's params are FrameLayout params.
     */
    private fun setPopularTag(popularTag: TagVO?) {
        if (hasPopularTagInTab) {
            (binding.cardView.layoutParams as? LayoutParams)?.let {
                it.setMargins(0, 10.dpToPixels(context), 4.dpToPixels(context), 0)
                binding.cardView.layoutParams = it
            }

            if (popularTag == null) {
                binding.popularTag.visibility = View.INVISIBLE
            } else {
                binding.popularTag.visibility = View.VISIBLE
                TagUtil.bindTagVO(binding.popularTag, popularTag)
            }
        } else {
            binding.popularTag.visibility = View.GONE
            (binding.cardView.layoutParams as? LayoutParams)?.let {
                it.setMargins(0, 0, 0, 0)
                binding.cardView.layoutParams = it
            }
        }
    }

    private fun updateCardAppearance(data: CommonTabItemDTO) {
        // Priority is partial out-of-stock (transparent) first. Next comes grayed out without an
        // invalid style, or sold out (bluegray_100). Last, white when there is a value-name
        // attribute and transparent otherwise. Because && binds tighter than ||, a sold-out item
        // is grey regardless of invalidStyle.
        val cardBackgroundRes = if (data.partialOOS == true) {
            R.color.rds_transparent
        } else if (data.grayedOut && data.invalidStyle == null || data.soldOut == true) {
            R.color.rds_bluegray_100
        } else {
            getValueNameBgColorRes(data)
        }
        binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, cardBackgroundRes))

        // The image is dimmed only in image-only mode, and alpha is reset to 1 for every other
        // case so recycled views recover.
        if (hasTextDescriptionInTab.not() && data.soldOut == true) {
            binding.optionImage.alpha = 0.4f
        } else {
            binding.optionImage.alpha = 1f
        }
    }

    /**
     * The listener captures this bind's dto and positions, and the next bind replaces it. Clicks
     * on an already selected item are ignored. Otherwise the tab listener is told first, then the
     * dto's action is posted on the activity event bus, then click logs are sent.
     */
    private fun updateClickListener(data: CommonTabItemDTO, adapterPosition: Int, selectedPosition: Int) {
        ClickHookDispatcher.setOnClickListener(this) { v: View? ->

            if (data.selected == true) {
                return@setOnClickListener
            }

            this.onTabSelectedListener?.onTabSelect(data, adapterPosition)
            this.onTabSelectedListener?.onTabItemClick(v!!, data, selectedPosition)

            // Posts the selected option's action to the activity event bus
            val callable = ActivityEvent::onChangeOption
            val action = data.action
            // A zero context hash means no channel can be resolved. The action is not posted, but
            // click logs are still sent.
            val liveData = if (contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // The channel key is the ActivityEvent class name, onChangeOption and the instance
                // id. contextInfo is appended when the event annotation's scope is SCOPE_FRAGMENT,
                // so a subscriber must build the same key to receive the action.
                var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug(
                    "EventHelper",
                    javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]"
                )
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo>
            }
            // On the main thread setValue delivers the action before the click logs are sent. From
            // other threads postValue defers delivery, and the off-thread call is reported to the
            // error collector.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                liveData?.setValue(action)
            } else {
                liveData?.postValue(action)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
            ComponentLogFacade.sendClickLogs(data.action?.logging)
        }
    }

    private fun updateLowStockMessage(data: CommonTabItemDTO) {
        // A selected item with a non-empty selected message uses it. Otherwise any non-null
        // lowStockAttribute is shown, even an empty one. Only when both are absent is the message
        // hidden.
        if (data.selected == true && !data.selectedLowStockAttribute.isNullOrEmpty()) {
            binding.lowStockMsg.visible()
            binding.lowStockMsg.renderRichTextWithFlag(data.selectedLowStockAttribute)
        } else if (data.lowStockAttribute != null) {
            binding.lowStockMsg.visible()
            binding.lowStockMsg.renderRichTextWithFlag(data.lowStockAttribute)
        } else {
            binding.lowStockMsg.gone()
        }
    }

    private fun updateDescriptionText(data: CommonTabItemDTO) {
        val isSelected = data.selected == true
        // Without a value-name attribute, the price item in the description shows the selection
        // itself. Its TextVO fontWeight is set in place in the dto to BOLD or REGULAR before
        // rendering.
        if (data.valueNameAttribute.isNullOrEmpty()) {
            data.descriptionAttribute?.filterIsInstance<RdsTextRichTextItemVO>()?.find {
                it.id == RDS_RICH_TEXT_ID_PRICE
            }?.let { priceVO ->
                (priceVO.data as TextVO?)?.fontWeight = if (isSelected) {"BOLD"} else {"REGULAR"}
            }
        }

        val hasPrice = data.descriptionAttribute?.filterIsInstance<RdsTextRichTextItemVO>()
            ?.find { it.id == RDS_RICH_TEXT_ID_PRICE } !=null

        // A description with a price item may wrap to any number of lines. Any other description
        // is kept to one line with an ellipsis at the end.
        if (hasPrice) {
            binding.description.maxLines = Int.MAX_VALUE
            binding.description.ellipsize = null
        } else {
            binding.description.maxLines = 1
            binding.description.ellipsize = TextUtils.TruncateAt.END
        }
        binding.description.renderRichTextWithFlag(data.descriptionAttribute)
    }

    private fun updateSecondDescription(data: CommonTabItemDTO) {
        // Image resizing runs only when a logo or delivery-badge size adjustment is requested.
        // Rendering happens regardless.
        if (data.adjustLogoSize || data.adjustDeliveryBadgeSize) { resizeDescriptionImages(data) }
        binding.description2.renderRichTextWithFlag(data.descriptionAttribute2)
    }

    /**
     * Stops any running auto-selection animation when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    /**
     * In image-only mode the animation colours the background behind the image; otherwise it
     * colours the whole card.
     */
    override fun setAnimationViewBackgroundColor(color: Int) {
        if (hasTextDescriptionInTab.not()) {
            binding.imageBackgroundView.setBackgroundColor(color)
        } else {
            binding.cardView.setCardBackgroundColor(color)
        }
    }

    private fun booleanToInt(bool: Boolean): Int {
        return if (bool) 1 else 0
    }

    /**
     * titleBold wins. With RLUX or the new style, only selection decides. Otherwise a selected
     * item is bold when its selected style asks for bold, and anything else uses valueNameBold,
     * defaulting to false.
     */
    private fun isTitleBold(data: CommonTabItemDTO, theme: Theme?): Boolean {
        if (titleBold) {
            return true
        }
        return if (theme == Theme.RLUX) {
            data.selected ?: false
        } else if (useNewStyle) {
            data.selected ?: false
        } else {
            if (data.selected == true && data.selectedTextStyle?.bold == true) {
                true
            } else {
                data.valueNameBold ?: false
            }
        }
    }

    private fun resizeDescriptionImages(data: CommonTabItemDTO) {
        val descriptions = data.descriptionAttribute2?.filterIsInstance<RdsImageRichTextItemVO>() ?: return
        for (description in descriptions) {
            // The card is measured with an AT_MOST width bound of Int.MAX_VALUE shr 2 and a height
            // spec of 0, which is UNSPECIFIED. This gives a measured width before the images are
            // scaled.
            binding.cardView.measure(MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST), 0)

            loadImageThenMeasure(description.data?.url, description.data?.width ?: 0f, description.data?.height ?: 0f) { realWidth, realHeight ->
                val maxPixel = binding.cardView.measuredWidth - defaultHorizontalMargin * 2
                val scaledHeight = realHeight / realWidth * maxPixel
                if (realWidth > maxPixel || realHeight > scaledHeight) {
                    description.data?.width = context.pxToDp(maxPixel).toFloat()
                    description.data?.height = context.pxToDp(scaledHeight.toInt()).toFloat()
                }
            }
        }
    }

    /**
     * Returns without calling back when src is null or empty. A size hint is requested only when
     * both expected dimensions are positive, converted from dp to pixels. The callback gets the
     * delivered bitmap's pixel width and height and is skipped when no bitmap arrives.
     */
    private fun loadImageThenMeasure(
        src: String?,
        expectWidth: Float,
        expectHeight: Float,
        callback: (intrinsicWidth: Float, intrinsicHeight: Float) -> Unit
    ) {
        if (src.isNullOrEmpty()) { return }
        ImageLoader.requesterFromContext(context).run {
            load(src).also {
                if (expectWidth > 0 && expectHeight > 0) {
                    it.size(expectWidth.dpToPixel(context), expectHeight.dpToPixel(context))
                }
            }
        }.asBitmap().into { bitmap ->
            bitmap?.run { callback(width.toFloat(), height.toFloat()) }
        }
    }

    private fun updateBackground(data: CommonTabItemDTO) {
        // RLUX uses border drawables that depend only on selection and grayedOut. Other themes
        // check, in order, selected, partial out-of-stock, grayed out or sold out, dotted-line
        // invalid, then the default. A selected item therefore shows the selected background even
        // when it is partially out of stock or sold out.
        val bgResource = if (theme == Theme.RLUX) {
            when (data.selected) {
                true -> R.drawable.rlux_option_table_tab_image_border_selected
                else -> { run {
                    if (data.grayedOut) {
                        R.drawable.rlux_option_table_tab_image_border_oos
                    } else {
                        R.drawable.rlux_option_table_tab_image_border
                    }
                }}
            }
        } else {
            when {
                data.selected == true -> {
                    if (useNewStyle) {
                        R.drawable.option_table_tab_image_bg_selected_r8
                    } else {
                        R.drawable.option_table_tab_image_bg_selected
                    }
                }
                data.partialOOS == true -> R.drawable.product_detail_bg_option_item_partial_oos
                (data.grayedOut && data.invalidStyle == null) || (data.soldOut == true) -> {
                    if (useNewStyle) {
                        R.drawable.option_table_tab_image_bg_invalid_r8
                    } else {
                        R.drawable.option_table_tab_image_bg_invalid_tranparent_solid
                    }
                }
                data.invalidStyle == CommonTabItemDTO.InvalidStyleType.DOTTED_LINE && data.invalid == true -> R.drawable.product_detail_bg_option_item_partial_oos
                else -> {
                    if (useNewStyle) {
                        R.drawable.option_table_tab_image_bg_r8
                    } else {
                        R.drawable.option_table_tab_image_bg
                    }
                }
            }
        }

        binding.optionBorder.background = ContextCompat.getDrawable(context, bgResource)

        // The diagonal line marks a sold-out image only in image-only mode, and it is hidden in
        // every other case.
        if (hasTextDescriptionInTab.not() && data.soldOut == true) {
            binding.optionImageDiagonalLine.visible()
        } else {
            binding.optionImageDiagonalLine.gone()
        }
    }

    /**
     * RLUX shows bluegray_300 only when grayed out and unselected, and bluegray_1000 otherwise.
     * For other themes, partial out-of-stock is checked before grayed out or sold out, so a
     * partially out-of-stock item never gets bluegray_400. A selected item gets blue_600 with the
     * old style and bluegray_900 with the new style. Anything else is bluegray_900.
     */
    private fun getTextColorRes(data: CommonTabItemDTO, theme: Theme?): Int {
        return if (theme == Theme.RLUX) {
            if (data.grayedOut && data.selected != true) {
                R.color.rds_bluegray_300
            } else {
                R.color.rds_bluegray_1000
            }
        } else if (data.partialOOS == true) {
            if (data.selected != true) {
                R.color.rds_bluegray_900
            } else {
                if (useNewStyle) {
                    R.color.rds_bluegray_900
                }
                else {
                    R.color.rds_blue_600
                }
            }
        } else {
            if ((data.grayedOut && data.invalidStyle == null) || data.soldOut == true) {
                R.color.rds_bluegray_400
            } else {
                if (data.selected == true) {
                    if (useNewStyle) {
                        R.color.rds_bluegray_900
                    }
                    else {
                        R.color.rds_blue_600
                    }
                } else {
                    R.color.rds_bluegray_900
                }
            }
        }
    }

    /**
     * The card is white only when a value-name attribute is present; otherwise it is transparent
     * so the image border drawable shows through.
     */
    private fun getValueNameBgColorRes(data: CommonTabItemDTO): Int {
        return if (data.valueNameAttribute.isNullOrEmpty().not()) {
            R.color.rds_white
        } else {
            R.color.rds_transparent
        }
    }

    private fun updateDivider(data: CommonTabItemDTO) {
        // A partially out-of-stock item gets a 2dp divider drawn with its own drawable. All other
        // items get a 1dp solid line whose colour is bluegray_300 for RLUX, bluegray_400 when
        // grayed out without an invalid style or sold out, and bluegray_600 otherwise.
        if (data.partialOOS == true) {
            WidgetUtil.setLayoutHeight(binding.dividerBelowOptionImage, 2.dpToPixels(context))
            binding.dividerBelowOptionImage.background = ContextCompat.getDrawable(context, R.drawable.product_detail_line_option_item_partial_oos)
        } else {
            WidgetUtil.setLayoutHeight(binding.dividerBelowOptionImage, 1.dpToPixels(context))
            val colorRes = if (theme == Theme.RLUX) {
                R.color.rds_bluegray_300
            } else if (data.partialOOS == true) {
                R.color.rds_bluegray_600
            } else if ((data.grayedOut && data.invalidStyle == null) || data.soldOut == true) {
                R.color.rds_bluegray_400
            } else {
                R.color.rds_bluegray_600
            }
            binding.dividerBelowOptionImage.background = ColorDrawable(ContextCompat.getColor(context, colorRes))
        }
    }

    companion object {
        /**
         * Id of the rich-text item that holds the price. updateDescriptionText looks for it to set
         * the price's font weight and to decide the description's line limit.
         */
        private const val RDS_RICH_TEXT_ID_PRICE = "price"
    }
}
