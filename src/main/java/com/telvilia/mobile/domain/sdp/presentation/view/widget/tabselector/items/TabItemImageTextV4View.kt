/*
 * Renders one option of a tab selector as a card with an optional image, a name, two rich-text
 * descriptions, a low-stock message, an optional SDUI price and an optional popular tag, all built
 * from a CommonTabItemDTO. bind() is the entry point: a null DTO hides the view, otherwise a fixed
 * sequence of update steps each fills part of the inflated binding. The theme stored by applyTheme
 * and the flags useNewStyle, hasPopularTagInTab, hasTextDescriptionInTab and inFlowLayout steer
 * colors, drawables and spacing, so they should be set before bind. A click on an unselected item
 * notifies onTabSelectedListener, posts the action on the event bus and sends click logs. Image
 * tags in the secondary description are loaded as bitmaps so that their sizes can be shrunk to the
 * tab width.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyPadding
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableTabItemImageTextV4Binding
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
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.TagUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.pxToDp
import com.telvilia.mobile.rds.parts.util.visible
import kotlin.reflect.KCallable

class TabItemImageTextV4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContextEventHelper, TabItemView,
    TabItemSharedStateInterface, AutoSelectionAnimation {

    /**
     * The layout is inflated with this view as its parent, so its views are attached here at
     * construction time.
     */
    private val binding: ProductDetailViewOptionTableTabItemImageTextV4Binding =
        ProductDetailViewOptionTableTabItemImageTextV4Binding.inflate(LayoutInflater.from(context), this)

    override var onTabSelectedListener: OnTabSelectedListener? = null

    /**
     * When true, updatePadding returns at once, leaving this view's padding and the description
     * top margins unchanged.
     */
    var inFlowLayout: Boolean = false
    override var useNewStyle: Boolean = false
    override var hasPopularTagInTab: Boolean = false
    /**
     * Declared without an initializer and set to true in init; setting it to false switches to the
     * image-only look: animation colors come from the DTO, the space and divider under the image
     * are hidden, and sold-out items get a diagonal line and a faded image.
     */
    override var hasTextDescriptionInTab: Boolean
    override val animationView: View = binding.root
    /**
     * Replaced in bind only in image-only mode; if dto.animationColor cannot be parsed, the
     * previous value is kept.
     */
    override var highlightColor: Int = context.getColorSafely(R.color.instant_option_picker_item_auto_change_bg)
        private set
    override var normalColor: Int = context.getColorSafely(R.color.instant_option_picker_item_normal_bg)
        private set
    var theme: Theme? = null
    /**
     * Lazy because converting dp to pixels needs this view; applyImageSize subtracts it twice
     * (left and right) from the available width.
     */
    private val defaultHorizontalMargin: Int by lazy { Dp.viewToPixels(this, 6) }

    init {
        hasTextDescriptionInTab = true
    }

    /**
     * RLUX and the new style are bold exactly when selected; the old style is bold when selected
     * with a bold selectedTextStyle, or when valueNameBold is set. A null DTO gives false.
     */
    private fun isBoldStyle(dto: CommonTabItemDTO?, theme: Theme?): Boolean {
        return if(theme == Theme.RLUX){
            dto?.selected ?: false
        } else if(useNewStyle == true){
            dto?.selected ?: false
        } else {
            (dto?.selected == true && dto?.selectedTextStyle.let { it != null && it.bold }) || (dto?.valueNameBold ?: false)
        }
    }

    /**
     * Returns a color resource id that the caller resolves. The checks run in priority order, so
     * for example a selected item that is both partialOOS and soldOut gets rds_blue_600 in the old
     * style, because the partialOOS branch returns before soldOut is looked at.
     */
    private fun getTextColor(dto: CommonTabItemDTO?, theme: Theme?): Int {
        when {
            theme == Theme.RLUX -> {
                // In RLUX only a grayed-out, unselected option is dimmed.
                return if(dto?.grayedOut == true && dto?.selected != true) R.color.rds_bluegray_300 else R.color.rds_bluegray_1000
            }
            (dto?.partialOOS == true) -> {
                if (dto?.selected != true) {
                    return R.color.rds_bluegray_900
                }

                return if (useNewStyle == true) R.color.rds_bluegray_900 else R.color.rds_blue_600
            }

            ((dto?.grayedOut == true && dto.invalidStyle == null) || (dto?.soldOut == true)) -> {
                return R.color.rds_bluegray_400
            }
        }

        // Reached only outside RLUX, for items that are not partially out of stock, sold out, or
        // grayed out without an invalidStyle.
        return when {
            (dto?.selected == true) -> {
                if (useNewStyle == true) R.color.rds_bluegray_900 else R.color.rds_blue_600
            }
            else -> R.color.rds_bluegray_900
        }
    }
    
    /**
     * 1 and 0 match Typeface.BOLD and Typeface.NORMAL, the style values passed to setTypeface.
     */
    private fun Boolean?.toInt(): Int = if (this == true) 1 else 0

    
    /**
     * count and pos decide the edge padding, and mainPosition is only forwarded to onTabItemClick;
     * a view that is bound again overwrites every part set here.
     */
    override fun bind(dto: CommonTabItemDTO?, count: Int, tabSelectorType: TabSelectorType, pos: Int, mainPosition: Int) {
        if (dto == null) {
            gone()
            return
        }

        visible()

        // The image-only mode takes its highlight from the DTO and makes the resting color
        // transparent.
        if(!hasTextDescriptionInTab) {
            highlightColor = dto.animationColor?.let { WidgetUtil.parseColorOrDefault(dto.animationColor, highlightColor) } ?: highlightColor
            normalColor = context.getColorSafely(R.color.rds_transparent)
        }

        updatePadding(dto, count, pos)
        updateOptionImage(dto)
        updateValueName(dto)
        updateDescriptionText(dto)
        updateSecondaryDescription(dto)
        // Without the A/B flag, sduiPriceInfo is not touched by this bind.
        if (CommonABTest.isSduiPriceEnabled()) {
            updateSduiPrice(dto)
        }
        updateLowStockMessage(dto)
        updateOptionImageBackground(dto)
        updateDivider(dto)
        updateCardBackground(dto)
        setClickListener(dto, pos, mainPosition)
        setPopularTag(dto.popularTag)

        // Applied after updateOptionImage, so the image container stays white whatever that step
        // did.
        binding.optionImageContainer.setBackgroundColor(context.getColorSafely(R.color.rds_white))
        // Called after highlightColor and normalColor have been updated above.
        startAnimationIfNeed(dto)

        // The card is stretched to the full width and this view, not the card, gets a 54dp minimum
        // height; nothing changes unless the card has FrameLayout parameters.
        binding.cardView.layoutParams?.let { layoutParams ->
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.width = LayoutParams.MATCH_PARENT
                minimumHeight = dpToPixels(54, context)
                binding.cardView.layoutParams = layoutParams
            }
        }
    }

    private fun updateSduiPrice(dto: CommonTabItemDTO) {
        binding.sduiPriceInfo.bindWidget(ActivityUtil.findActivity(context), dto.sduiPrice)
    }

    /**
     * The first item gets 16dp on the left, the others 4dp when popular tags are shown and 8dp
     * otherwise; only the last item gets 16dp on the right. For count=3 without tags: pos 0 →
     * (16,0,0,0), pos 1 → (8,0,0,0), pos 2 → (8,0,16,0)dp.
     */
    private fun updatePadding(dto: CommonTabItemDTO, count: Int, pos: Int) {
        if (inFlowLayout) {
            return
        }
        val paddingLarge = Dp.viewToPixels(this, 16)
        val paddingSmall = Dp.viewToPixels(this, if (hasPopularTagInTab) 4 else 8)

        setPadding(
            if (pos == 0) paddingLarge else paddingSmall,
            0,
            if (pos == count - 1) paddingLarge else 0,
            0
        )

        // The same vertical spacing, converted with toInt, becomes the top margin of both
        // description views.
        dto.spaceVerticalBetween?.let { spacing ->
            WidgetUtil.setTopMargin(binding.description, dpToPixels(spacing.toInt(), context))
            WidgetUtil.setTopMargin(binding.description2, dpToPixels(spacing.toInt(), context))
        }
    }

    /**
     * Sizes are in dp. With adjustLogoSize each side is at least 46dp; otherwise 46dp replaces
     * only a width or height of zero or less. A 30x60 image gives 46x60 with the flag and 30x60
     * without it.
     */
    private fun updateOptionImage(dto: CommonTabItemDTO) {
        dto.image?.let { imageVO ->
            binding.optionImageContainer.applyPadding(dto.imagePadding)
            val imageView = binding.optionImage
            imageView.layoutParams?.let { lp ->
                if (dto.adjustLogoSize) {
                    lp.width = Dp.viewToPixels(this, maxOf(imageVO.width, 46))
                    lp.height = Dp.viewToPixels(this, maxOf(imageVO.height, 46))
                } else {
                    lp.width = Dp.viewToPixels(this, if (imageVO.width > 0) imageVO.width else 46)
                    lp.height = Dp.viewToPixels(this, if (imageVO.height > 0) imageVO.height else 46)
                }
                imageView.layoutParams = lp
            }
            // The request is sized with this view's current width and height, not with the image
            // view's parameters set above.
            ImageLoader.requesterFromContext(context)
                .load(imageVO.url)
                .placeholder(R.color.rds_transparent)
                .size(width, height)
                .into(binding.optionImage)
            binding.optionImage.visible()
            binding.optionImageContainer.visible()
        } ?: run {
            binding.optionImage.gone()
            binding.optionImageContainer.gone()
        }
    }

    private fun updateValueName(dto: CommonTabItemDTO) {
        val textColorRes = getTextColor(dto, theme)

        binding.optionTitle.text = dto.valueName
        // A null limit means unlimited lines.
        binding.optionTitle.maxLines = dto.valueNameMaxLines ?: Int.MAX_VALUE
        // The space under the image is 10dp when a name is shown and 6dp when it is not.
        if (dto.isValueNameNotEmpty) {
            binding.optionTitle.visible()
            binding.spaceBelowOptionImage.layoutParams?.let { lp ->
                lp.height = dpToPixels(10, context)
                binding.spaceBelowOptionImage.layoutParams = lp
            }
        } else {
            binding.optionTitle.gone()
            binding.spaceBelowOptionImage.layoutParams?.let { lp ->
                lp.height = dpToPixels(6, context)
                binding.spaceBelowOptionImage.layoutParams = lp
            }
        }

        if (hasTextDescriptionInTab) {
            binding.spaceBelowOptionImage.visible()
            binding.dividerBelowOptionImage.visible()
        } else {
            binding.spaceBelowOptionImage.gone()
            binding.dividerBelowOptionImage.gone()
        }

        // The rich-text path runs only when both valueNameAttribute and selectedValueNameAttribute
        // have items. It returns early, so the plain color and typeface below are skipped and
        // styling comes from the rich text, except that a selected new-style item is recolored
        // bluegray_900.
        if (dto.valueNameAttribute != null && !dto.valueNameAttribute!!.isNullOrEmpty()) {
            if (dto.selectedValueNameAttribute != null && !dto.selectedValueNameAttribute!!.isNullOrEmpty()) {
                if(dto.selected == true && dto.selectedTextStyle != null && theme != Theme.RLUX) {
                    renderRichTextWithFlag(
                        binding.optionTitle,
                        dto.selectedValueNameAttribute
                    )
                    if(useNewStyle == true) {
                        binding.optionTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_900))
                    }
                } else {
                    renderRichTextWithFlag(
                        binding.optionTitle,
                        dto.valueNameAttribute
                    )
                }
                return
            }

        }

        // On the plain-text path, a selected item with a selectedTextStyle outside RLUX uses
        // bluegray_900 in the new style or the parsed selectedTextStyle color, with 0x212B36 as
        // the fallback; every other item uses getTextColor.
        if(dto.selected == true && dto.selectedTextStyle != null && theme != Theme.RLUX) {
            if(useNewStyle == true) {
                binding.optionTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_900))
            } else {
                binding.optionTitle.setTextColor(WidgetUtil.parseColorOrDefault(dto.selectedTextStyle?.color, 0x212B36))
            }
        } else {
            binding.optionTitle.setTextColor(ContextCompat.getColor(getContext(), textColorRes))
        }

        binding.optionTitle.setTypeface(null, isBoldStyle(dto, theme).toInt())

    }

    /**
     * When there is no rich-text name, the "price" text item's fontWeight is changed in place in
     * the DTO's data (BOLD when selected, REGULAR otherwise), so the change stays in that DTO for
     * later renders.
     */
    private fun updateDescriptionText(dto: CommonTabItemDTO) {
        val isBold = dto.selected ?: false
        if (dto.valueNameAttribute == null || dto.valueNameAttribute!!.isNullOrEmpty()) {
            dto.descriptionAttribute?.let { attrs ->
                val price = attrs.filterIsInstance<RdsTextRichTextItemVO>()
                    .firstOrNull { it.id == "price" }
                val data = price?.data
                if (data is TextVO) {
                    data.fontWeight = if (isBold) "BOLD" else "REGULAR"
                }
            }
        }

        // A description with a "price" item may wrap freely; any other description is kept to one
        // line and ellipsized at the end.
        val findPriceHasTag =
            dto.descriptionAttribute?.filterIsInstance<RdsTextRichTextItemVO>()?.find { it.id == "price" }
        if (findPriceHasTag != null) {
            binding.description.maxLines = Int.MAX_VALUE
            binding.description.ellipsize = null
        } else {
            binding.description.maxLines = 1
            binding.description.ellipsize = TextUtils.TruncateAt.END
        }
        renderRichTextWithFlag(binding.description, dto.descriptionAttribute)
    }

    /**
     * Only when logo or delivery-badge sizing is enabled are image tags loaded and resized through
     * applyImageSize, which writes the new size into the tag's data. The render below does not
     * wait for these loads, so sizes written later are used the next time this DTO is rendered.
     */
    private fun updateSecondaryDescription(dto: CommonTabItemDTO) {
        if (dto.adjustLogoSize || dto.adjustDeliveryBadgeSize) {
            dto.descriptionAttribute2?.let { attrs ->
                val imageTags = attrs.filterIsInstance<RdsImageRichTextItemVO>()
                imageTags.forEach { richTag ->
                    loadBitmapSize(richTag.data?.url, richTag.data?.width ?: 0f, richTag.data?.height ?: 0f) { width, height ->
                        applyImageSize(this, richTag, width, height)
                    }
                }
            }
        }
        renderRichTextWithFlag(binding.description2, dto.descriptionAttribute2)
    }

    /**
     * An empty URL is skipped. The request is sized in pixels only when both dp sizes are
     * positive, and the callback gets the decoded bitmap's pixel size; a null bitmap is ignored.
     */
    private fun loadBitmapSize(url: String?, width: Float, height: Float, onLoadSuccess: (width: Float, height: Float) -> Unit) {
        if (url.isNullOrEmpty()) return
        val requester = ImageLoader.requesterFromContext(context).load(url)
        if (width > 0 && height > 0) {
            requester.size(dpToPixels(width, context), dpToPixels(height, context))
        }
        requester
            .asBitmap()
            .into { bitmap ->
                notifyBitmapSize(bitmap, onLoadSuccess)
            }
    }

    /**
     * Without a low-stock attribute the message is hidden.
     */
    private fun updateLowStockMessage(dto: CommonTabItemDTO) {
        dto.lowStockAttribute?.let { lowStock ->
            renderRichTextWithFlag(binding.lowStockMsg, lowStock)
        } ?: run {
            binding.lowStockMsg.gone()
        }
    }

    /**
     * RLUX order: selected, then grayedOut, then the default border. Otherwise the order is
     * selected, then soldOut, then the default, with the new style choosing the r8 drawables;
     * outside RLUX grayedOut does not change the border.
     */
    private fun updateOptionImageBackground(dto: CommonTabItemDTO) {
        val borderDrawable = if(theme == Theme.RLUX) {
            when {
                dto.selected == true -> {
                    ContextCompat.getDrawable(context, R.drawable.rlux_option_table_tab_image_border_selected)
                }
                dto.grayedOut -> {
                    ContextCompat.getDrawable(context, R.drawable.rlux_option_table_tab_image_border_oos)
                }
                else -> {
                    ContextCompat.getDrawable(context, R.drawable.rlux_option_table_tab_image_border)
                }
            }
        } else {
            when {
                dto.selected == true -> {
                    if(useNewStyle == true) ContextCompat.getDrawable(context, R.drawable.option_table_tab_image_bg_selected_r8) else ContextCompat.getDrawable(context, R.drawable.option_table_tab_image_bg_selected)
                }
                dto.soldOut == true -> {
                    if(useNewStyle == true) ContextCompat.getDrawable(context, R.drawable.option_table_tab_image_bg_invalid_r8) else ContextCompat.getDrawable(context, R.drawable.option_table_tab_image_bg_invalid_tranparent_solid)
                }
                else -> {
                    if(useNewStyle == true) ContextCompat.getDrawable(context, R.drawable.option_table_tab_image_bg_r8) else ContextCompat.getDrawable(context, R.drawable.option_table_tab_image_bg)
                }
            }
        }
        binding.optionBorder.background = borderDrawable

        // The diagonal line marks sold-out items only in image-only mode, and it is hidden in
        // every other case so a rebound view does not keep it.
        if (!hasTextDescriptionInTab && dto.soldOut == true) {
            binding.optionImageDiagonalLine.visible()
        } else {
            binding.optionImageDiagonalLine.gone()
        }
    }

    /**
     * Partially out-of-stock items get a 2dp patterned divider; all others get a 1dp solid line,
     * bluegray_300 in RLUX, 400 when sold out and 600 otherwise.
     */
    private fun updateDivider(dto: CommonTabItemDTO) {
        if (dto.partialOOS == true) {
            WidgetUtil.setLayoutHeight(binding.dividerBelowOptionImage, dpToPixels(2, context))
            binding.dividerBelowOptionImage.background = ContextCompat.getDrawable(context, R.drawable.product_detail_line_option_item_partial_oos)
        } else {
            WidgetUtil.setLayoutHeight(binding.dividerBelowOptionImage, dpToPixels(1, context))
            val colorRes = when {
                theme == Theme.RLUX -> R.color.rds_bluegray_300
                dto.soldOut == true -> R.color.rds_bluegray_400
                else -> R.color.rds_bluegray_600
            }
            binding.dividerBelowOptionImage.background = ColorDrawable(ContextCompat.getColor(context, colorRes))
        }
    }

    /**
     * The card is white only when the rich-text name has items, and transparent otherwise.
     */
    private fun getBackgroundColorRes(dto: CommonTabItemDTO): Int {
        return if (dto.valueNameAttribute.isNullOrEmpty()) {
            R.color.rds_transparent
        } else {
            R.color.rds_white
        }
    }

    /**
     * Priority: out of stock (partial or full) gives bluegray_100, then grayed out without an
     * invalidStyle gives white, then the name-based color.
     */
    private fun updateCardBackground(dto: CommonTabItemDTO) {
        val colorRes = when {
            (dto.partialOOS == true || dto.soldOut == true) -> R.color.rds_bluegray_100
            (dto.grayedOut && dto.invalidStyle == null) -> R.color.rds_white
            else -> getBackgroundColorRes(dto)
        }

        binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, colorRes))

        // The alpha is reset to 1 in every other case so a view rebound with another DTO does not
        // stay faded.
        if (!hasTextDescriptionInTab && dto.soldOut == true) {
            binding.optionImage.alpha = 0.4f
        } else {
            binding.optionImage.alpha = 1f
        }
    }

    /**
     * The listener captures this bind's dto, pos and mainPosition. Clicking an already selected
     * item does nothing; otherwise select, item-click, event post and click logs run in that
     * order.
     */
    private fun setClickListener(dto: CommonTabItemDTO, pos: Int, mainPosition: Int) {
        ClickHookDispatcher.setOnClickListener(this) { clickedView ->
            val isSelected = dto.selected == true

            if (!isSelected) {
                onTabSelectedListener?.onTabSelect(dto, pos)
                onTabSelectedListener?.onTabItemClick(clickedView, dto, mainPosition)
                postActionEvent(dto.action)
                val logs = dto.action?.logging
                ComponentLogFacade.sendClickLogs(logs)
            }
        }
    }

    // Publishes the action on the activity's onChangeOption channel of the event bus
    private fun postActionEvent(action: ActionInfo?) {
        // The channel key is the ActivityEvent canonical name, "onChangeOption" and the instance
        // id for this context hash, joined by "/", so only subscribers of the same instance
        // receive the action.
        val callable: KCallable<*> = ActivityEvent::onChangeOption
        // With a zero context hash no channel is looked up and the action is dropped, because both
        // posts below use a safe call.
        val liveData = if (contextHash == 0) {
            L.warn("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
            val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // Events whose ProductDetailEvent scope is SCOPE_FRAGMENT also get contextInfo
            // appended to the key.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.debug(
                "EventHelper",
                javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]"
            )
            // If the channel is not a BusMutableLiveData, the safe cast gives null and the action
            // is dropped.
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo>
        }
        // On the main thread setValue delivers the value at once; from any other thread postValue
        // is used and an exception is reported to the error collector.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.setValue(action)
        } else {
            liveData?.postValue(action)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * With popular tags the card is shifted 10dp down and given 4dp on the right. A missing tag is
     * INVISIBLE rather than GONE, so its space is kept; without popular tags the tag is GONE and
     * the margins are reset to zero.
     */
    private fun setPopularTag(popularTag: TagVO?) {
        if (hasPopularTagInTab) {

            binding.cardView.layoutParams?.let { layoutParams ->
                if (layoutParams is FrameLayout.LayoutParams) {
                    layoutParams.setMargins(0, dpToPixels(10, context), dpToPixels(4, context), 0)
                    binding.cardView.layoutParams = layoutParams
                }
            }

            if (popularTag == null) {
                binding.popularTag.visibility = View.INVISIBLE
            } else {
                binding.popularTag.visibility = View.VISIBLE
                TagUtil.bindTagVO(binding.popularTag, popularTag)
            }

        } else {
            binding.popularTag.visibility = View.GONE

            binding.cardView.layoutParams?.let { layoutParams ->
                if (layoutParams is FrameLayout.LayoutParams) {
                    layoutParams.setMargins(0, 0, 0, 0)
                    binding.cardView.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * The theme is only stored for later binds; this call itself changes just the corner radius: 0
     * in RLUX, otherwise 8dp in the new style and 4dp in the old one, so useNewStyle should be set
     * before it.
     */
    override fun applyTheme(theme: Theme?) {
        super<TabItemView>.applyTheme(theme)
        this.theme = theme
        if (theme == Theme.RLUX) {
            binding.cardView.radius = 0f
        } else {
            val radius = if (useNewStyle == true) 8 else 4
            binding.cardView.radius = Dp.viewToPixels(this, radius).toFloat()
        }
    }

    /**
     * In image-only mode the separate animation background is painted; otherwise the card color is
     * replaced, overriding what updateCardBackground set.
     */
    override fun setAnimationViewBackgroundColor(color: Int) {
        if (!hasTextDescriptionInTab) {
            binding.animationBackground.setBackgroundColor(color)
        } else {
            binding.cardView.setCardBackgroundColor(color)
        }
    }

    /**
     * The animation is stopped when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    companion object {
        /**
         * Passes the bitmap's pixel width and height to the callback; a null bitmap produces no
         * call.
         */
        private fun notifyBitmapSize(bitmap: Bitmap?, onLoadSuccess: (Float, Float) -> Unit) {
            bitmap?.let {
                onLoadSuccess(it.width.toFloat(), it.height.toFloat())
            }
        }

        // Shrinks the image tag so that it fits into the width available to the tab
        private fun applyImageSize(
            view: TabItemImageTextV4View,
            rdsImageTag: RdsImageRichTextItemVO,
            origWidth: Float,
            origHeight: Float
        ) {
            // The width comes from the first source that gives a value: the parent's positive
            // layout width (MATCH_PARENT and WRAP_CONTENT are negative), then the card's measured
            // width, then an estimate from the screen width. Each source has the two side margins
            // removed. Example of the estimate at 1080px and density 3: (1080 − 96) / 2 − 24 − 36
            // = 432px.
            val parentWidth = (view.parent as? View)?.layoutParams
                .let { (it as? ViewGroup.MarginLayoutParams)?.width ?: 0 }
                .let { layoutWidth ->
                    if (layoutWidth > 0) {
                        layoutWidth - view.defaultHorizontalMargin * 2
                    } else {
                        view.binding.cardView.measuredWidth.takeIf { it > 0 }
                            ?.let { it - view.defaultHorizontalMargin * 2 }
                            ?: (DeviceInfoUtil.getScreenWidth(view.getContext())
                            .minus(dpToPixels(16 * 2, view.getContext()))
                            .div(2) - dpToPixels(8, view.getContext()) - view.defaultHorizontalMargin * 2)
                    }
                }

            // This is the height the image would have when scaled to the available width; a
            // 600x200 bitmap at 432px gives 144.
            val resultHeight = origHeight / origWidth * parentWidth.toFloat()

            // && binds before ||, so the tag is resized when the bitmap is wider than a positive
            // available width, or when the scaled height is positive and smaller than the
            // original.
            if (origWidth > parentWidth.toFloat() && parentWidth > 0 || resultHeight > 0f && origHeight > resultHeight) {
                // The pixel results are stored back in dp; at density 3, 432px and 144px become
                // about 144dp and 48dp.
                rdsImageTag.data?.width = view.getContext().pxToDp(parentWidth)
                rdsImageTag.data?.height = view.getContext().pxToDp(resultHeight.toInt())
            }
        }
    }

}
