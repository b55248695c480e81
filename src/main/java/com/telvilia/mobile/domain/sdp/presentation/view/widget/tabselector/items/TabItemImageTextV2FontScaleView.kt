/*
 * Renders one image-and-text option tab inside a tab selector and keeps its size, colours and
 * selection state in step with a CommonTabItemDTO. The host calls applyTheme (which stores the
 * theme the styling helpers read), then bind, which runs the bind/apply helpers in a fixed order
 * and finally wires the click handler. A click notifies onTabSelectedListener, then posts the
 * item's action on a LiveDataBus channel keyed by the screen instance. Card heights and
 * popular-tag heights are equalised across every tab in the same RecyclerView through two static
 * WeakHashMaps. These maps are only filled from posted callbacks that read measured sizes after
 * layout.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.dto.hasLimit
import com.telvilia.mobile.common.dto.maxValue
import com.telvilia.mobile.common.dto.minValue
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyViewPadding
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableTabItemImageTextV2FontScaleBinding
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
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.bindTag
import com.telvilia.mobile.rds.extension.util.setRichText
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.pxToDp
import com.telvilia.mobile.rds.parts.util.visible
import java.util.WeakHashMap
import kotlin.math.max

class TabItemImageTextV2FontScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ContextEventHelper,
    TabItemView,
    TabItemSharedStateInterface,
    AutoSelectionAnimation {

    /**
     * Shared across all instances, keyed by the enclosing RecyclerView, so every tab in one list
     * compares against the same running maximum. Because the maps are weak, an entry goes away
     * once its RecyclerView is no longer referenced. The recorded values only ever grow.
     */
    companion object {
        // 같은 RecyclerView 안에서 측정된 최대 높이 (인기 태그 / 카드)
        private val popularTagHeights = WeakHashMap<RecyclerView, Int>()
        /**
         * Holds the tallest measured height of c for each RecyclerView; it is read and updated
         * only in syncCardHeights.
         */
        private val cardHeights = WeakHashMap<RecyclerView, Int>()
    }

    /**
     * 10dp converted to pixels and computed once. Both adjustImageSizes and bindWidth subtract it
     * twice from an available width, leaving room on the left and right.
     */
    private val defaultHorizontalMargin: Int by lazy {
        Dp.toPx(this, 10)
    }

    override var onTabSelectedListener: OnTabSelectedListener? = null

    /**
     * 배송 뱃지나 판매자 로고 이미지의 width/height비율을 유지한 상태로 size를 변경하는 대응을 합니다.
     */
    private fun adjustImageSizes(dto: CommonTabItemDTO) {
        // Only image rich-text items are resized. With no descriptionAttribute2 the method returns
        // at once.
        val logoRichTextItemIterator =
            dto.descriptionAttribute2
                ?.filterIsInstance<RdsImageRichTextItemVO>()
                ?.iterator() ?: return

        // Measures c with a very large AT_MOST width and an unspecified height so that
        // measuredWidth reflects the content. Int.MAX_VALUE shr 2 keeps the size inside the bits a
        // MeasureSpec reserves for size.
        logoRichTextItemIterator.forEach { logoRichTextItem ->
            binding.c.measure(
                MeasureSpec.makeMeasureSpec(
                    Int.MAX_VALUE shr 2,
                    MeasureSpec.AT_MOST
                ), View.MeasureSpec.UNSPECIFIED
            )
            // The DTO's dp size, when both values are positive, is passed as the requested load
            // size. The handler then gets the decoded bitmap's pixel size.
            loadImageSize(
                logoRichTextItem.data?.url,
                logoRichTextItem.data?.width ?: 0f, logoRichTextItem.data?.height ?: 0f
            ) { width, height ->
                val cardMaxWidth =
                    binding.c.measuredWidth - defaultHorizontalMargin * 2
                // Keeps the bitmap's aspect ratio at the available width. For example, a 200x50
                // bitmap with cardMaxWidth 100 gives cardMaxHeight 50/200*100 = 25, and since 200
                // > 100 the item becomes pxToDp(100) by pxToDp(25).
                val cardMaxHeight = height / width * cardMaxWidth
                if (width > cardMaxWidth || height > cardMaxHeight) {
                    // Writes the scaled size back into the DTO's image data in dp, so whatever
                    // renders this item later reads the reduced size.
                    logoRichTextItem.data?.width = context.pxToDp(cardMaxWidth)
                    logoRichTextItem.data?.height = context.pxToDp(cardMaxHeight.toInt())
                }
            }
        }
    }

    /**
     * 이미지 크기를 로드하고 처리하는 함수.
     *
     * 이 함수는 주어진 URL 문자열이 `null`이나 빈 문자열이 아닐 때 이미지를 로드합니다.
     * 이미지 크기가 `width`와 `height`에 대해 0보다 크면 해당 크기로 설정하고,
     * 로드된 이미지를 비트맵 형태로 하여 이미지의 실제 크기를 계산한 후,
     * 주어진 `handler` 함수에 비트맵의 `width`와 `height`를 전달합니다.
     *
     * @param url 로드할 이미지의 URL. null이나 빈 문자열이 아닌 경우에만 처리합니다.
     * @param width 이미지의 원하는 너비. 양수일 경우 이미지 크기를 지정합니다.
     * @param height 이미지의 원하는 높이. 양수일 경우 이미지 크기를 지정합니다.
     * @param handler 로드된 이미지의 크기 정보를 처리하는 함수.
     */
    private fun loadImageSize(
        url: String?,
        width: Float,
        height: Float,
        handler: (width: Float, height: Float) -> Unit
    ) {
        // A null or empty URL loads nothing, and the handler is never called.
        if (url.isNullOrEmpty()) return
        ImageLoader.with(context)
            .load(url)
            .apply {
                // Asks for a specific size only when both dimensions are positive; otherwise the
                // image keeps the size the loader gives it.
                if (width > 0 && height > 0) {
                    size(dpToPx(width, context), dpToPx(height, context))
                }
            }.asBitmap()
            .into { bitmap: Bitmap? ->
                bitmap?.let { handler(it.width.toFloat(), it.height.toFloat()) }
            }
    }

    /**
     * Inflated with this view as parent at construction time. Every bind helper reads its child
     * views through this binding.
     */
    private val binding =
        ProductDetailViewOptionTableTabItemImageTextV2FontScaleBinding.b(
            LayoutInflater.from(context),
            this
        )

    /**
     * Assigned in init from binding.root, and exposed to the animation as animationView.
     */
    private val root: View

    /**
     * Stored by applyTheme. bindOptionTitle, applyImageBackground, bindDivider and textColorRes
     * branch on it, so it should be set before bind to take effect.
     */
    var theme: Theme? = null
    /**
     * When true, applyPadding leaves the padding untouched.
     */
    var inFlowLayout: Boolean = false
    /**
     * Set to true in init. While it stays true, bind keeps the resource colours, and the s, f and
     * c views are used as shown in bindOptionTitle and setAnimationViewBackgroundColor.
     */
    override var hasTextDescriptionInTab: Boolean = false
    /**
     * Controls whether setPopularTag reserves room for the tag and whether applyPadding uses 4dp
     * or 8dp between items.
     */
    override var hasPopularTagInTab: Boolean = false
    /**
     * Starts from a colour resource in init. bind replaces it only when hasTextDescriptionInTab is
     * false.
     */
    override var highlightColor: Int = 0
        private set
    override var normalColor: Int = 0
        private set
    override val animationView: View
        get() = root

    /**
     * Wraps content in both directions and loads the default highlight and normal colours from
     * resources.
     */
    init {
        layoutParams = LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        root = binding.root
        highlightColor = context.getColorCompat(R.color.instant_option_picker_item_auto_change_bg)
        normalColor = context.getColorCompat(R.color.instant_option_picker_item_normal_bg)
        hasTextDescriptionInTab = true
    }

    /**
     * RLUX gets square corners on c; every other theme, including null, gets a 4dp radius.
     */
    override fun applyTheme(theme: Theme?) {
        super.applyTheme(theme)
        this.theme = theme
        if (theme == Theme.RLUX) {
            binding.c.radius = 0f
        } else {
            binding.c.radius = Dp.toPx(this, 4).toFloat()
        }
    }

    /**
     * A null DTO hides the tab and skips all binding. Otherwise the helpers run in this order:
     * width limits come before the posted height sync, and bindDescription2 resizes logo images
     * before it renders them.
     */
    override fun bind(
        dto: CommonTabItemDTO?,
        itemCount: Int,
        type: TabSelectorType,
        index: Int,
        position: Int
    ) {
        if (dto == null) {
            this.gone()
            return
        }
        this.visible()
        // Uses the DTO's animationColor when it parses; WidgetUtil.parseColor receives the current
        // highlight as its fallback. The normal colour then becomes transparent.
        if (!hasTextDescriptionInTab) {
            highlightColor = dto.animationColor?.let { WidgetUtil.parseColor(it, highlightColor) } ?: highlightColor
            normalColor = context.getColorCompat(R.color.rds_transparent)
        }
        bindWidth(dto)
        syncCardHeights()
        applyPadding(dto, itemCount, index)
        bindOptionImage(dto)
        bindOptionTitle(dto)
        bindDescription(dto)
        bindDescription2(dto)
        updateLowStockMsg(dto)
        applyImageBackground(dto)
        bindDivider(dto)
        applyCardColors(dto)
        bindClick(dto, index, position)
        setPopularTag(dto.popularTag)
        startAnimationIfNeed(dto)
    }

    /**
     * With a tag slot, c gets a 10dp top and 4dp end margin so the tag has room. A null tag is
     * made INVISIBLE rather than GONE, so the space stays reserved and cards line up.
     */
    private fun setPopularTag(tagVO: TagVO?) {
        with(binding) {
            if (hasPopularTagInTab) {
                (c.layoutParams as? LayoutParams)?.apply {
                    setMargins(0, dpToPx(10, context), dpToPx(4, context), 0)
                    c.layoutParams = this
                }
                if (tagVO == null) {
                    r.visibility = View.INVISIBLE
                } else {
                    r.visibility = View.VISIBLE
                    r.bindTag(tagVO)
                }
                r.maxWidth = dpToPx(84, context)
                // Posted so that r has been measured. A taller tag raises the recorded maximum for
                // the list; a shorter one is set to that maximum.
                r.post {
                    val cardView = findRecyclerView() ?: return@post
                    val maxHeight = r.measuredHeight
                    val height = popularTagHeights[cardView] ?: 0
                    if (maxHeight > height) {
                        popularTagHeights[cardView] = maxHeight
                    } else if (height > 0) {
                        // 기록된 최대 높이로 태그 높이를 맞춥니다.
                        r.setLayoutHeight(height)
                    }
                }
            } else {
                // Without a tag slot, the tag is removed from layout and the card's margins are
                // reset to zero.
                r.visibility = View.GONE
                (c.layoutParams as? LayoutParams)?.apply {
                    setMargins(0, 0, 0, 0)
                    c.layoutParams = this
                }
            }
        }
    }

    /**
     * The listener captures this bind's DTO, index and position. It is replaced on every bind.
     */
    private fun bindClick(dto: CommonTabItemDTO, index: Int, position: Int) {
        // Tapping the tab that is already selected does nothing: no callback, no event and no log.
        setOnClickListener { v ->
            if (dto.selected == true) {
                return@setOnClickListener
            }
            // onTabSelect is called before onTabItemClick, both before the bus event is posted.
            onTabSelectedListener?.onTabSelect(dto, index)
            onTabSelectedListener?.onTabItemClick(v, dto, position)

            // ActivityEvent.onChangeOption 채널로 선택된 옵션의 action을 전달합니다.
            val action = dto.action
            val eventName = ActivityEvent::onChangeOption.name
            // A contextHash of 0 leaves no channel, so the action is not posted. The click log is
            // still sent.
            val liveData = if (contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // The channel key is "<ActivityEvent canonical name>/onChangeOption/<instanceId>".
                // "/<contextInfo>" is appended only when ActivityEvent's ProductDetailEvent scope
                // is SCOPE_FRAGMENT.
                var key = "${ActivityEvent::class.java.canonicalName}/$eventName/$instanceId"
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.debug(
                    "EventHelper",
                    "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::$eventName [$key]"
                )
                // If the channel is not a BusMutableLiveData, the safe cast gives null and nothing
                // is posted.
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo>
            }
            // On the main thread the value is set at once. From any other thread it is posted
            // asynchronously, and an exception is reported to the error collector.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                liveData?.value = action
            } else {
                liveData?.postValue(action)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                    Exception("EventHelper.postEvent() not in main Thread!")
                )
            }
            // Sent with the action's logging data whether or not the bus post happened.
            ComponentLogFacade.sendLog(dto.action?.logging)
        }
    }

    /**
     * Finds the first text rich-text item whose id is "price" in descriptionAttribute.
     */
    private fun bindDescription(dto: CommonTabItemDTO) {
        val price = dto.descriptionAttribute
            ?.filterIsInstance<RdsTextRichTextItemVO>()
            ?.firstOrNull { it.id == "price" }

        val isSelected = dto.selected ?: false
        // 옵션명이 없으면 가격 텍스트의 굵기를 선택 상태에 맞춥니다.
        if (dto.valueNameAttribute.isNullOrEmpty()) {
            // Changes the DTO's price text weight before rendering: BOLD when selected, REGULAR
            // otherwise.
            dto.descriptionAttribute?.filterIsInstance<RdsTextRichTextItemVO>()
                ?.find { it.id == "price" }
                ?.apply {
                    (this.data as? TextVO)?.apply {
                        fontWeight = if (isSelected) "BOLD" else "REGULAR"
                    }
                }
        }

        // If a price item exists, d may wrap to any number of lines; otherwise it is limited to
        // one line with an ellipsis at the end.
        if (price != null) {
            binding.d.maxLines = Int.MAX_VALUE
            binding.d.ellipsize = null
        } else {
            binding.d.maxLines = 1
            binding.d.ellipsize = TextUtils.TruncateAt.END
        }
        binding.d.setRichText(
            dto.descriptionAttribute
        )
    }

    /**
     * Image items are resized before setRichText so that the rendered description uses the
     * adjusted sizes.
     */
    private fun bindDescription2(dto: CommonTabItemDTO) {
        if (dto.adjustLogoSize || dto.adjustDeliveryBadgeSize) {
            adjustImageSizes(dto)
        }

        binding.e.setRichText(
            dto.descriptionAttribute2
        )
    }

    /**
     * Without valueNameMaxLines the title has no line limit.
     */
    private fun bindOptionTitle(dto: CommonTabItemDTO) {
        binding.q.text = dto.valueName
        binding.q.maxLines = dto.valueNameMaxLines?.toInt() ?: Int.MAX_VALUE
        // Spacer s is 10dp when the title shows and 6dp when it is hidden.
        if (dto.isValueNameNotEmpty()) {
            binding.q.visible()
            (binding.s.layoutParams)?.let {
                it.height = dpToPx(10, context)
                binding.s.layoutParams = it
            }
        } else {
            binding.q.gone()
            (binding.s.layoutParams)?.let {
                it.height = dpToPx(6, context)
                binding.s.layoutParams = it
            }
        }

        // Spacer s and divider f only appear for tabs that carry a text description.
        if (hasTextDescriptionInTab) {
            binding.s.visible()
            binding.f.visible()
        } else {
            binding.s.gone()
            binding.f.gone()
        }

        // When both valueNameAttribute and selectedValueNameAttribute are non-empty, the title is
        // rendered as rich text; otherwise it gets a plain colour and typeface.
        when (theme) {
            Theme.RLUX -> {
                // Under RLUX the unselected valueNameAttribute is used even while the item is
                // selected.
                when {
                    !dto.valueNameAttribute.isNullOrEmpty() && !dto.selectedValueNameAttribute.isNullOrEmpty() -> {
                        binding.q.setRichText(
                            dto.valueNameAttribute
                        )
                    }

                    else -> {
                        binding.q.setTextColor(
                            ContextCompat.getColor(
                                context,
                                textColorRes(dto, theme)
                            )
                        )
                        binding.q.setTypeface(null, typefaceStyle(isBold(dto, theme)))
                    }
                }
            }

            else -> {
                when {
                    !dto.valueNameAttribute.isNullOrEmpty() && !dto.selectedValueNameAttribute.isNullOrEmpty() -> {
                        // Outside RLUX the selected attribute is used only when the item is
                        // selected and has a selectedTextStyle.
                        if (dto.selected == true && dto.selectedTextStyle != null) {
                            // RdsTextView에서 처리함
                            binding.q.setRichText(
                                dto.selectedValueNameAttribute
                            )
                        } else {
                            binding.q.setRichText(
                                dto.valueNameAttribute
                            )
                        }
                    }

                    else -> {
                        // The selected style's colour string is parsed, with the given integer as
                        // WidgetUtil.parseColor's fallback.
                        if (dto.selected == true && dto.selectedTextStyle != null) {
                            binding.q.setTextColor(
                                WidgetUtil.parseColor(
                                    dto.selectedTextStyle?.color,
                                    2173750
                                )
                            )
                        } else {
                            binding.q.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    textColorRes(dto, theme)
                                )
                            )
                        }
                        binding.q.setTypeface(null, typefaceStyle(isBold(dto, theme)))
                    }
                }
            }
        }
    }

    /**
     * Padding goes on o. Sizing changes n's layout params only when they are ConstraintLayout
     * params.
     */
    private fun bindOptionImage(dto: CommonTabItemDTO) {
        binding.o.applyViewPadding(dto.imagePadding)
        when (val layoutParams = binding.n.layoutParams) {
            is LayoutParams -> {
                // With adjustLogoSize each side is at least 80dp: width 60 becomes 80, width 120
                // stays 120. Otherwise a missing size defaults to 80dp and a given size is used as
                // is.
                if (dto.adjustLogoSize) {
                    val maxWidth = 80
                    val maxHeight = 80
                    val logoWidth =
                        max(dto.image?.width ?: maxWidth, maxWidth)
                    val logoHeight =
                        max(dto.image?.height ?: maxHeight, maxHeight)
                    layoutParams.width = Dp.toPx(this, logoWidth)
                    layoutParams.height = Dp.toPx(this, logoHeight)
                } else {
                    layoutParams.width = Dp.toPx(this, dto.image?.width ?: 80)
                    layoutParams.height = Dp.toPx(this, dto.image?.height ?: 80)
                }
                binding.n.layoutParams = layoutParams
            }
        }

        // The image is loaded with a transparent placeholder.
        ImageLoader.with(context)
            .load(dto.image?.url)
            .placeholder(R.color.rds_transparent)
            .into(binding.n)
    }

    /**
     * Branches are checked in order, so selection wins over every out-of-stock state. Because &&
     * binds tighter than ||, soldOut alone chooses the invalid background, while grayedOut does so
     * only when invalidStyle is null.
     */
    private fun applyImageBackground(dto: CommonTabItemDTO) {
        val bgResource = when (theme) {
            Theme.RLUX -> {
                when {
                    dto.selected == true -> R.drawable.rlux_option_table_tab_image_border_selected
                    dto.grayedOut -> R.drawable.rlux_option_table_tab_image_border_oos
                    else -> R.drawable.rlux_option_table_tab_image_border
                }
            }

            else -> {
                when {
                    dto.selected == true -> R.drawable.option_table_tab_image_bg_selected
                    dto.partialOOS == true -> R.drawable.product_detail_bg_option_item_partial_oos
                    dto.grayedOut && dto.invalidStyle == null || dto.soldOut == true -> {
                        R.drawable.option_table_tab_image_bg_invalid_tranparent_solid
                    }

                    // A dotted-line invalid style gets the same background as a partial
                    // out-of-stock item, provided invalid is true.
                    dto.invalidStyle == CommonTabItemDTO.InvalidStyleType.DOTTED_LINE &&
                        dto.invalid == true -> {
                        R.drawable.product_detail_bg_option_item_partial_oos
                    }

                    else -> R.drawable.option_table_tab_image_bg
                }
            }
        }

        binding.l.background = ContextCompat.getDrawable(context, bgResource)

        // Overlay p is shown only for sold-out items in tabs without a text description.
        if (!hasTextDescriptionInTab && dto.soldOut == true) {
            binding.p.visible()
        } else {
            binding.p.gone()
        }
    }

    /**
     * A partially out-of-stock item gets a 2dp drawable divider; all others get a 1dp solid line
     * whose colour depends on theme and stock state.
     */
    private fun bindDivider(dto: CommonTabItemDTO) {
        if (dto.partialOOS == true) {
            WidgetUtil.setViewHeight(binding.f, dpToPx(2, context))
            binding.f.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.product_detail_line_option_item_partial_oos
                )
        } else {
            WidgetUtil.setViewHeight(binding.f, dpToPx(1, context))
            val dividerColorRes = when (theme) {
                Theme.RLUX -> R.color.rds_bluegray_300
                else -> {
                    when {
                        dto.partialOOS == true -> R.color.rds_bluegray_600
                        dto.grayedOut && dto.invalidStyle == null ||
                            dto.soldOut == true -> R.color.rds_bluegray_400

                        else -> R.color.rds_bluegray_600
                    }
                }
            }
            binding.f.background =
                ColorDrawable(ContextCompat.getColor(context, dividerColorRes))
        }
    }

    /**
     * Example with itemCount 3: index 0 gets start 16dp and end 0; index 1 gets start 8dp (4dp
     * with a tag slot); index 2 gets start 8dp and end 16dp. A single item gets 16dp on both
     * sides. Top and bottom padding are always 0.
     */
    private fun applyPadding(
        dto: CommonTabItemDTO,
        itemCount: Int,
        index: Int
    ) {
        if (inFlowLayout) return
        val basePadding = Dp.toPx(this, 16)
        val smallPadding = Dp.toPx(this, if (hasPopularTagInTab) 4 else 8)
        setPadding(
            if (index == 0) basePadding else smallPadding,
            0,
            if (index == itemCount - 1) basePadding else 0,
            0
        )

        // When given, the same dp gap is set as the top margin of both description views.
        dto.spaceVerticalBetween?.toInt()?.let {
            WidgetUtil.setMarginTop(binding.d, dpToPx(it, context))
            WidgetUtil.setMarginTop(binding.e, dpToPx(it, context))
        }
    }

    /**
     * Same precedence as the image background: partial out-of-stock is transparent, sold-out or
     * grayed-out without invalidStyle is light gray, and everything else depends on whether a
     * value name exists.
     */
    private fun applyCardColors(dto: CommonTabItemDTO) {
        val colorId =
            when {
                dto.partialOOS == true -> R.color.rds_transparent
                dto.grayedOut && dto.invalidStyle == null || dto.soldOut == true -> {
                    R.color.rds_bluegray_100
                }

                else -> cardBackgroundRes(dto)
            }
        binding.c.setCardBackgroundColor(
            ContextCompat.getColor(context, colorId)
        )
        // The image is dimmed to 40% under the same condition that shows overlay p.
        if (!hasTextDescriptionInTab && dto.soldOut == true) {
            binding.n.alpha = 0.4f
        } else {
            binding.n.alpha = 1f
        }
    }

    /**
     * The selected variant is used only when the item is selected and that list is non-empty. A
     * non-null but empty fallback still makes k visible.
     */
    private fun updateLowStockMsg(dto: CommonTabItemDTO) {
        val attributes = when {
            dto.selected == true &&
                dto.selectedLowStockAttribute.isNullOrEmpty().not() -> dto.selectedLowStockAttribute
            else -> dto.lowStockAttribute
        }
        if (attributes == null) {
            binding.k.gone()
        } else {
            binding.k.visible()
            binding.k.setRichText(
                attributes
            )
        }
    }

    /**
     * Stops any running auto-selection animation when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    /**
     * Without a text description the colour goes on j; with one it becomes c's card background.
     */
    override fun setAnimationViewBackgroundColor(color: Int) {
        if (!hasTextDescriptionInTab) {
            binding.j.setBackgroundColor(color)
        } else {
            binding.c.setCardBackgroundColor(color)
        }
    }

    /**
     * Under RLUX, bold follows selection alone. Otherwise a selected item with a bold
     * selectedTextStyle is bold, and any other item uses valueNameBold, which defaults to false.
     */
    private fun isBold(dto: CommonTabItemDTO, theme: Theme?): Boolean {
        return when (theme) {
            Theme.RLUX -> {
                dto.selected ?: false
            }

            else -> {
                if (dto.selected == true && dto.selectedTextStyle?.bold == true) {
                    true
                } else {
                    dto.valueNameBold ?: false
                }
            }
        }
    }

    private fun typefaceStyle(
        bold: Boolean
    ): Int {
        return if (bold) Typeface.BOLD else Typeface.NORMAL
    }

    /**
     * Outside RLUX, partial out-of-stock is checked first and keeps the blue selected colour.
     * After that, sold-out or grayed-out (without invalidStyle) is gray even when the item is
     * selected.
     */
    private fun textColorRes(dto: CommonTabItemDTO, theme: Theme?): Int {
        return when (theme) {
            Theme.RLUX -> {
                if (dto.grayedOut && dto.selected != true) {
                    R.color.rds_bluegray_300
                } else {
                    R.color.rds_bluegray_1000
                }
            }

            else -> {
                when {
                    dto.partialOOS == true -> {
                        if (dto.selected != true) {
                            R.color.rds_bluegray_900
                        } else {
                            R.color.rds_blue_600
                        }
                    }
                    dto.grayedOut && dto.invalidStyle == null || dto.soldOut == true ->
                        R.color.rds_bluegray_400

                    dto.selected == true -> R.color.rds_blue_600
                    else -> R.color.rds_bluegray_900
                }
            }
        }
    }

    /**
     * The card is white only when the rich value name is non-empty.
     */
    private fun cardBackgroundRes(dto: CommonTabItemDTO): Int {
        return if (dto.valueNameAttribute.isNullOrEmpty().not()) {
            R.color.rds_white
        } else {
            R.color.rds_transparent
        }
    }

    /**
     * bind 단계에서 CardView의 minHeight를 강제 적용.
     *
     * 같은 RecyclerView 안의 카드 높이를 측정된 최대 높이에 맞춥니다.
     */
    fun syncCardHeights() {
        // Posted so that c has been measured after this bind. A new maximum is recorded and
        // applied to every attached card in the list. A shorter card gets the recorded maximum as
        // its minimum height. For cards of 120px and then 150px, both end up at least 150px.
        binding.c.post {
            val cardView = findRecyclerView() ?: return@post
            val maxHeight = binding.c.measuredHeight
            val height = cardHeights[cardView] ?: 0
            if (maxHeight > height) {
                cardHeights[cardView] = maxHeight
                cardView.setCardMinHeight(maxHeight)
                cardView.requestLayout()
            } else if (height > 0) {
                // 기록된 최대 높이를 이 카드에 적용합니다.
                binding.c.minimumHeight = height
                binding.c.requestLayout()
            }
        }
    }

    /**
     * When limitWidth has a limit, the texts wrap content and are capped at the limit's maxValue
     * minus 20dp, while o's width is set to 0. Otherwise the texts get width 0 with no cap, and o
     * wraps content.
     */
    fun bindWidth(data: CommonTabItemDTO) {
        if (data.limitWidth.hasLimit()) {
            val maxWidth = Dp.toPx(this, data.limitWidth.maxValue()) - defaultHorizontalMargin * 2
            binding.m.minWidth = Dp.toPx(this, data.limitWidth.minValue())
            binding.q.maxWidth = maxWidth
            binding.d.maxWidth = maxWidth
            binding.e.maxWidth = maxWidth
            (binding.o.layoutParams)?.let {
                it.width = 0
                binding.o.layoutParams = it
            }
            (binding.q.layoutParams)?.let {
                it.width = LayoutParams.WRAP_CONTENT
                binding.q.layoutParams = it
            }
            (binding.d.layoutParams)?.let {
                it.width = LayoutParams.WRAP_CONTENT
                binding.d.layoutParams = it
            }
            (binding.e.layoutParams)?.let {
                it.width = LayoutParams.WRAP_CONTENT
                binding.e.layoutParams = it
            }
        } else {
            binding.m.minWidth = 0
            binding.q.maxWidth = Int.MAX_VALUE
            binding.d.maxWidth = Int.MAX_VALUE
            binding.e.maxWidth = Int.MAX_VALUE
            (binding.o.layoutParams)?.let {
                it.width = LayoutParams.WRAP_CONTENT
                binding.o.layoutParams = it
            }
            (binding.q.layoutParams)?.let {
                it.width = 0
                binding.q.layoutParams = it
            }
            (binding.d.layoutParams)?.let {
                it.width = 0
                binding.d.layoutParams = it
            }
            (binding.e.layoutParams)?.let {
                it.width = 0
                binding.e.layoutParams = it
            }
        }
    }

    /**
     * Walks up the parent chain and returns the first RecyclerView. It returns null once it
     * reaches a parent that is not a View, for example a detached view with no parent.
     */
    private fun findRecyclerView(): RecyclerView? {
        var parent: ViewParent? = this.parent
        while (true) {
            parent = when (parent) {
                is RecyclerView -> return parent
                is View -> parent.parent
                else -> return null
            }
        }
    }

    /**
     * Only children currently attached to the RecyclerView are changed. Children without a
     * card_view view, or whose card is GONE, are skipped.
     */
    private fun RecyclerView.setCardMinHeight(height: Int) {
        for (i in 0 until childCount) {
            val itemView = getChildAt(i) ?: continue
            val cardView = itemView.findViewById<View>(R.id.card_view) ?: continue
            if (cardView.visibility != View.GONE) {
                cardView.minimumHeight = height
                cardView.requestLayout()
            }
        }
    }
}
