/*
 * Renders one selectable option chip in a tab selector: a title, up to three rich-text description
 * rows and an optional server-driven price view, drawn on a two-layer background of fill and
 * border. bind() is the entry point. It reads a CommonTabItemDTO, sets padding, widths and text,
 * restyles the chip and, when the DTO asks for it, plays a highlight animation. The background
 * LayerDrawable is kept in a view tag and shared by the chip styling and both animators, which
 * reset it and the isAnimating flag when they finish. A tap on an unselected, non-animating chip
 * posts the DTO's action on a LiveDataBus channel and notifies onTabSelectedListener.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.scheme.isAppSchemeUrl
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.nova.requestLayoutSync
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTabItemTextLargeMultiLineBinding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.DisplayUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KCallable

/**
 * The view itself is the clickable chip. The tab selector drives it through bind() and the
 * overridden flags.
 */
class TabItemTextOnlyLargeMultiLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), ContextEventHelper, TabItemView, TabItemSharedStateInterface {

    /**
     * Receives onTabSelect and onTabItemClick from the click handler that bind() installs.
     */
    override var onTabSelectedListener: OnTabSelectedListener? = null
    override var hasPopularTagInTab: Boolean = false
    override var hasTextDescriptionInTab: Boolean = false
    /**
     * When true, a selected title uses rds_bluegray_900 and the chip corners are 8dp instead of
     * 4dp.
     */
    override var useNewStyle: Boolean = false
    /**
     * Number of chips per row, read by bind() through updateItemWidth(). The default Int.MAX_VALUE
     * makes the chip wrap its content, 0 makes it match the parent, and any other value splits the
     * screen width.
     */
    var spanCount: Int = Int.MAX_VALUE

    private val binding: ProductDetailViewTabItemTextLargeMultiLineBinding =
        ProductDetailViewTabItemTextLargeMultiLineBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set when startShowAnimation() begins and cleared when alphaAnimator ends or
     * cancelAnimations() runs. While it is true, taps are ignored, and a selected rebind with
     * showAnimation still set keeps the running animation.
     */
    private var isAnimating: Boolean = false

    /**
     * Animates 0 to 1 only to wait 1750 ms while the highlight color shows. Its end callback then
     * starts the blink.
     */
    private val startAnimator = ValueAnimator.ofInt(0, 1).apply {
        startDelay = 0
        duration = 1750
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) = alphaAnimator.start()
            override fun onAnimationRepeat(p0: Animator) = Unit
            override fun onAnimationCancel(p0: Animator) = Unit
            override fun onAnimationStart(p0: Animator) = Unit
        })
    }

    /**
     * The blink drives the fill layer's alpha from 1 to 0 over 200 ms and restarts once, so it
     * plays twice before ending.
     */
    private val alphaAnimator = ValueAnimator.ofInt(1, 0).apply {
        startDelay = 0
        duration = 200
        repeatCount = 1
        repeatMode = ValueAnimator.RESTART
        interpolator = AccelerateInterpolator()
        addUpdateListener { animation ->
            val bgLayer = getBackgroundLayerDrawable()
            // Layer 0 is the fill, and its alpha takes the animated value, 1 or 0.
            val colorDrawable = bgLayer.getDrawable(0)
            if (colorDrawable != null) {
                colorDrawable.alpha = animation.animatedValue as Int
            }
            background = bgLayer
        }
        addListener(object : Animator.AnimatorListener {
            // Puts the fill back to the normal background color and clears isAnimating, so the
            // chip accepts taps again.
            override fun onAnimationEnd(p0: Animator) {
                val bgLayer = getBackgroundLayerDrawable()
                val colorDrawable = bgLayer.getDrawable(0)
                if (colorDrawable != null) {
                    colorDrawable.alpha = 1
                    (colorDrawable as? ColorDrawable)?.color = context.getColorSafely(R.color.instant_option_picker_item_normal_bg)
                }

                background = bgLayer
                isAnimating = false
            }
            override fun onAnimationRepeat(p0: Animator) = Unit
            override fun onAnimationCancel(p0: Animator) = Unit
            override fun onAnimationStart(p0: Animator) = Unit
        })
    }

    /**
     * Makes a vertical, centered stack of title, descriptions and price, at least 45dp tall. The
     * layout params set here give updateItemWidth() params to resize.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        minimumHeight = dpToPixels(45, context)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Order matters. Padding is set before bindDescriptionAttribute2(), which may replace it with
     * 10dp on all sides. applyChipStyle() runs before startShowAnimation(), so the chip already
     * shows its highlight color when the animation starts.
     */
    override fun bind(dto: CommonTabItemDTO?, position: Int, typeEnum: TabSelectorType, switchViewType: Int, itemType: Int) {
        dto?: return
        // This is the View's selected state, and both the click handler and applyChipStyle() read
        // it back.
        isSelected = (dto.selected == true)

        // Server padding in dp takes priority. Otherwise the default padding is 14dp vertical for
        // big-margin chips and 10dp for all others.
        when (val padding = dto.padding) {
            null -> applyContentPadding(isBigMarginStyle(dto))
            else -> setPadding(
                dpToPixels(padding.left, context),
                dpToPixels(padding.top, context),
                dpToPixels(padding.right, context),
                dpToPixels(padding.bottom, context)
            )
        }

        setGapMargin(dto)

        // The rich-text title is used only when both the normal and the selected attribute lists
        // are non-empty. Otherwise the plain valueName string is shown.
        val hasValueNameAttribute = !dto.valueNameAttribute.isNullOrEmpty() && !dto.selectedValueNameAttribute.isNullOrEmpty()

        if(hasValueNameAttribute) {
            bindValueNameAttribute(dto)
        } else {
            bindValueText(dto)
        }

        updateItemWidth()

        bindDescriptionAttribute(dto)
        bindDescriptionAttribute2(dto)
        bindLowStockAttribute(dto)

        // A/B 테스트가 적용되는 SDUI 가격 뷰를 mount
        if (CommonABTest.isSduiPriceInfoEnabled()) {
            bindSduiPrice(dto)
        }

        applyChipStyle(dto)
        startShowAnimation(dto)

        // The handler is registered again on every bind, so it captures the current dto.
        ClickHookDispatcher.setOnClickListener(this) { clickedView ->
            if (!isSelected && !isAnimating) {
                val onChangeOption: KCallable<*> = ActivityEvent::onChangeOption
                val action = dto.action
                // 이벤트 키: 이벤트 클래스/함수 이름/인스턴스 번호 (프래그먼트 스코프면 contextInfo 추가)
                val liveData = if (contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(contextHash)
                    var eventKey = ActivityEvent::class.java.canonicalName + "/" + onChangeOption.name + "/" + instanceIndex
                    val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        eventKey = eventKey + "/" + contextInfo
                    }
                    L.log(
                        "EventHelper",
                        javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                                onChangeOption.name + " [" + eventKey + "]"
                    )
                    LiveDataBus.getInstance().getChannel(eventKey) as? LiveDataBus.BusMutableLiveData<ActionInfo>
                }
                // On the main thread the value is set at once. From other threads it is posted
                // instead, and an exception is sent for collection.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    liveData?.value = action
                } else {
                    liveData?.postValue(action)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                }
                // For app-scheme URLs the selection change is not reported, but onTabItemClick and
                // click logging still happen.
                if(!dto.action?.event?.url.isAppSchemeUrl()) {
                    onTabSelectedListener?.onTabSelect(dto, switchViewType)
                }
                onTabSelectedListener?.onTabItemClick(clickedView, dto, itemType)
                ComponentLogFacade.sendClickLogs(dto.action?.logging)
            }
        }
    }

    /**
     * Builds the two-layer background once and keeps it in a tag on binding.root, so the chip
     * styling and both animators change the same instance. Layer 0 is the ColorDrawable fill and
     * layer 1 is the GradientDrawable border, and callers cast the layers by these positions.
     */
    private fun getBackgroundLayerDrawable(): LayerDrawable {
        return (binding.root.getTag(R.id.instant_option_picker_item_bg) as? LayerDrawable
            ?: LayerDrawable(
                arrayOf(
                    ColorDrawable().mutate(),
                    GradientDrawable().mutate()
                )
            ).apply {
                binding.root.setTag(R.id.instant_option_picker_item_bg, this)
            }.mutate() as LayerDrawable)
    }

    private fun bindSduiPrice(dto: CommonTabItemDTO) {
        // Binds the server-driven price widget with the hosting activity and lays it out right
        // away.
        binding.sduiPriceInfo.bindWidget(activity = ActivityUtil.findActivity(context), dto = dto.sduiPrice)
        binding.sduiPriceInfo.requestLayoutSync(viewRecycle = true)
    }

    private fun setGapMargin(dto: CommonTabItemDTO) {
        // Runs only when spaceVerticalBetween is set. Each description row gets that many dp of
        // top margin and a text size of 12. The size is in sp when font scaling is enabled;
        // otherwise it is in dp, so the system font scale does not enlarge it.
        dto.spaceVerticalBetween?.let {
            WidgetUtil.setTopMargin(binding.desc, dpToPixels(it.toInt(), context))
            WidgetUtil.setTopMargin(binding.desc2, dpToPixels(it.toInt(), context))
            WidgetUtil.setTopMargin(binding.desc3, dpToPixels(it.toInt(), context))
            if (FontScaleInfoProvider.isFontScaleEnabled(context)) {
                binding.desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.desc2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.desc3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            } else {
                binding.desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                binding.desc2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                binding.desc3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
        }
    }

    private fun bindLowStockAttribute(dto: CommonTabItemDTO) {
        // Selected chips prefer a non-empty selectedLowStockAttribute. Otherwise any non-null
        // lowStockAttribute is shown, and desc3 is hidden only when neither case applies.
        when {
            dto.selected == true &&
                    !dto.selectedLowStockAttribute.isNullOrEmpty() -> {
                binding.desc3.setVisible()
                binding.desc3.renderRichText(dto.selectedLowStockAttribute)
            }
            dto.lowStockAttribute != null -> {
                binding.desc3.setVisible()
                binding.desc3.renderRichText(dto.lowStockAttribute)
            }
            else -> {
                binding.desc3.setGone()
            }
        }
    }

    private fun bindDescriptionAttribute2(dto: CommonTabItemDTO) {
        if(dto.descriptionAttribute2 != null) {

            // With more than one rich-text item, image sizes are turned into a fixed desc2 height,
            // unless the server asks to keep its own sizes.
            if(dto.descriptionAttribute2!!.size > 1 && dto.useServerDescriptionAttribute2Size.not()) {
                adjustImageDescriptionHeight(dto)
            }

            binding.desc2.renderRichText(dto.descriptionAttribute2, boldEnabled = true)
            binding.desc2.visibility = View.VISIBLE
        } else {
            binding.desc2.visibility = View.GONE
        }
    }

    private fun bindDescriptionAttribute(dto: CommonTabItemDTO) {
        // With a server max line count, 0 means unlimited, and the row is held between 29% and 45%
        // of the display width (313 to 486 px on a 1080 px display). Without it, the row is one
        // ellipsized line of any width.
        when(dto.descriptionAttributeMaxLine != null) {
            true -> {
                binding.desc.maxLines = if(dto.descriptionAttributeMaxLine == 0) Int.MAX_VALUE else dto.descriptionAttributeMaxLine!!
                binding.desc.ellipsize = TextUtils.TruncateAt.END
                binding.desc.minWidth = (DisplayUtil.getDisplayWidth(context) * 0.29).toInt()
                binding.desc.maxWidth = (DisplayUtil.getDisplayWidth(context) * 0.45).toInt()
            }
            false -> {
                binding.desc.maxLines = 1
                binding.desc.ellipsize = TextUtils.TruncateAt.END
                binding.desc.minWidth = 0
                binding.desc.maxWidth = Int.MAX_VALUE
            }
        }

        binding.desc.renderRichText(dto.descriptionAttribute)
    }

    private fun updateItemWidth() {
        // Example with 1dp equal to 3 px, a 1080 px display and spanCount 3: padding is 96 px and
        // the gap is 36 px, so ((1080 - 96) - 36 * 2) / 3 = 304 px per chip.
        val width = when (spanCount == Int.MAX_VALUE || spanCount == 0) {
            true -> LayoutParams.MATCH_PARENT
            false -> {
                val displayWidth = DisplayUtil.getDisplayWidth(context)
                val padding = dpToPixels(32, context)
                val itemMargin = dpToPixels(12, context)
                ((displayWidth - padding) - (itemMargin * (spanCount - 1))) / spanCount
            }
        }
        binding.root.layoutParams?.let {
            // Int.MAX_VALUE becomes WRAP_CONTENT here, even though the computed width is
            // MATCH_PARENT. A spanCount of 0 keeps MATCH_PARENT.
            it.width = if (spanCount == Int.MAX_VALUE) LayoutParams.WRAP_CONTENT else width
            binding.root.layoutParams = it
        }
    }

    private fun bindValueNameAttribute(dto: CommonTabItemDTO) {
        // Picks the selected or the normal rich-text list for the title, based on the DTO's
        // selected flag.
        when(dto.selected == true) {
            true -> {
                when(dto.selectedValueNameAttribute != null) {
                    true -> {
                        binding.title.setVisible()
                        binding.title.renderRichText(dto.selectedValueNameAttribute)
                    }
                    false -> binding.title.setGone()
                }
            }

            false ->  {
                when(dto.valueNameAttribute != null) {
                    true -> {
                        binding.title.setVisible()
                        binding.title.renderRichText(dto.valueNameAttribute)
                    }
                    false -> binding.title.setGone()
                }
            }
        }
        // The title's line count defaults to 1, and its width is held between 29% and 45% of the
        // display width.
        binding.title.maxLines = dto.valueNameMaxLines ?: 1
        binding.title.minWidth = (DisplayUtil.getDisplayWidth(context) * 0.29).toInt()
        binding.title.maxWidth = (DisplayUtil.getDisplayWidth(context) * 0.45).toInt()
    }

    private fun bindValueText(dto: CommonTabItemDTO){
        // The plain-text title is hidden for a null or empty valueName and is bold when selected.
        // It keeps the same width bounds and line default as the rich-text title.
        binding.title.isVisible = !dto.valueName.isNullOrEmpty()
        binding.title.setTextColor(resolveValueTextColor(dto))
        binding.title.typeface = if (dto.selected == true) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.title.text = dto.valueName
        binding.title.minWidth = (DisplayUtil.getDisplayWidth(binding.title.context) * 0.29).toInt()
        binding.title.maxWidth = (DisplayUtil.getDisplayWidth(binding.title.context) * 0.45).toInt()
        binding.title.maxLines = dto.valueNameMaxLines ?: 1
    }

    private fun applyContentPadding(isBigMarginStyle: Boolean){
        when {
            isBigMarginStyle -> {
                setPadding(
                    dpToPixels(8, context),
                    dpToPixels(14, context),
                    dpToPixels(8, context),
                    dpToPixels(14, context)
                )
            }
            else -> {
                setPadding(
                    dpToPixels(8, context),
                    dpToPixels(10, context),
                    dpToPixels(8, context),
                    dpToPixels(10, context)
                )
            }
        }
    }

    private fun applyChipStyle(dto: CommonTabItemDTO){
        // While a selected chip is animating with showAnimation still set, the call returns so the
        // running highlight keeps going. Any other call cancels the animations first and then
        // restyles the chip.
        if (isAnimating && dto.showAnimation == true && isSelected) {
            return
        }

        cancelAnimations(dto)

        val isSelected = dto.selected == true
        val borderStyle = dto.borderStyle
        val outlineStroke = if (isSelected) {
            // Stroke width in dp defaults to 1 when the matching chip style gives none.
            dto.selectedChipStyle?.outlineStroke?.toInt() ?: 1
        } else dto.unselectedChipStyle?.outlineStroke?.toInt() ?: 1

        val bgLayerDrawable = getBackgroundLayerDrawable()
        (bgLayerDrawable.getDrawable(0) as? ColorDrawable)?.setColor(getChipBackgroundColor(dto))

        (bgLayerDrawable.getDrawable(1) as? GradientDrawable)?.apply {
            // Dashed borders use 3dp dashes with 3dp gaps.
            if (borderStyle == "dashed") {
                setStroke(dpToPixels(outlineStroke, context), getChipOutlineColor(dto), dpToPixels(3, context), dpToPixels(3, context))
            } else {
                setStroke(dpToPixels(outlineStroke, context), getChipOutlineColor(dto))
            }

            shape = GradientDrawable.RECTANGLE
            // Corners are 4dp, or 8dp when useNewStyle is on.
            cornerRadius = dpToPixels(4.takeUnless { useNewStyle } ?: 8, context).toFloat()
        }

        background = bgLayerDrawable
    }

    private fun isBigMarginStyle(dto: CommonTabItemDTO): Boolean {
        // Big-margin padding applies only to chips with no description rows, so styleType alone is
        // not enough.
        return dto.styleType == "bigMargin" && dto.descriptionAttribute == null && dto.descriptionAttribute2 == null
    }

    // 이미지 비율에 맞춰 desc2 높이를 계산하고, 이미지 자체 크기는 초기화
    private fun adjustImageDescriptionHeight(dto: CommonTabItemDTO) {
        // Only image items count. For each one with a positive width and height, the chip gets
        // 10dp padding and is measured to read measuredWidth. Example: a 300 x 100 image with
        // measuredWidth 600 and padding 30 px gives (100 / 300) * (600 - 120) = 160 px. If several
        // images qualify, desc2 keeps the last one's height.
        val imageList = dto.descriptionAttribute2?.filterIsInstance<RdsImageRichTextItemVO>() ?: return
        for (richText in imageList) {
            val width = (richText.data as? ImageVO)?.width ?: 0f
            val height = (richText.data as? ImageVO)?.height ?: 0f
            if (width <= 0f || height <= 0f) {
                continue
            }
            val padding = Dp.toPx(this, 10)
            setPadding(padding, padding, padding, padding)

            // A height spec of 0 is UNSPECIFIED, so only the width bound limits the measurement.
            measure(View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST), 0)
            val targetHeight = (height / width) * (measuredWidth - padding * 4)
            (richText.data as? ImageVO)?.width = 0f
            (richText.data as? ImageVO)?.height = 0f
            // Once the image sizes are zeroed, the check above skips them, so a later bind with
            // the same DTO keeps the desc2 height set here.
            binding.desc2.layoutParams?.let {
                it.height = targetHeight.toInt()
                binding.desc2.layoutParams = it
            }
        }
    }

    private fun startShowAnimation(dto: CommonTabItemDTO){
        // Pre-measure binds never animate. Otherwise a DTO with showAnimation starts the
        // hold-then-blink sequence once, and only when no animation is running.
        if (dto.isPreMeasure) {
            return
        }

        if (dto.showAnimation == true && !isAnimating) {
            isAnimating = true
            alphaAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(p0: Animator) {
                    // Clearing showAnimation before applyChipStyle() makes
                    // resolveBackgroundColor() fall through to the chip-style colors.
                    dto.showAnimation = false
                    applyChipStyle(dto)
                }
                override fun onAnimationRepeat(p0: Animator) = Unit
                override fun onAnimationCancel(p0: Animator) = Unit
                override fun onAnimationStart(p0: Animator) = Unit
            })
            startAnimator.start()
        }
    }

    private fun cancelAnimations(dto: CommonTabItemDTO){
        // Clears isAnimating and the DTO's showAnimation, so the next applyChipStyle() uses colors
        // without the highlight.
        if (isAnimating) {
            isAnimating = false
            dto.showAnimation = false
        }

        // ValueAnimator.cancel() also calls onAnimationEnd, so canceling startAnimator can start
        // alphaAnimator. Checking alphaAnimator second stops that as well.
        if (startAnimator.isRunning) {
            startAnimator.cancel()
        }

        if (alphaAnimator.isRunning) {
            alphaAnimator.cancel()
        }
    }

    private fun resolveValueTextColor(dto: CommonTabItemDTO): Int {
        // Sold out comes first: a non-blank, parseable server sold-out color, or else the sold-out
        // resource. Selected chips use a fixed color that depends on useNewStyle.
        return if (dto.soldOut == true) {
            dto.valueNameSoldOutTextColor?.takeIf { it.isNotBlank() }?.parseColorOrNull()
                ?: context.getColorSafely(R.color.instant_option_picker_item_sold_out_color)
        } else if (dto.selected == true) {
            if (useNewStyle) context.getColorSafely(R.color.rds_bluegray_900)
            else context.getColorSafely(R.color.instant_option_picker_item_selected_color)
        } else {
            // Unselected chips read valueNameUnSelectedTextColor only when
            // valueNameSoldOutTextColor is non-blank. Otherwise, or when parsing fails, they use
            // the normal color.
            if(dto.valueNameSoldOutTextColor.isNullOrBlank().not()){
                dto.valueNameUnSelectedTextColor?.parseColorOrNull() ?:
                context.getColorSafely(R.color.instant_option_picker_item_normal_color)
            } else context.getColorSafely(R.color.instant_option_picker_item_normal_color)
        }
    }

    private fun getChipOutlineColor(dto: CommonTabItemDTO): Int {
        return resolveOutlineColor(dto)
    }

    private fun getChipBackgroundColor(dto: CommonTabItemDTO): Int {
        return resolveBackgroundColor(dto)
    }

    private fun resolveDefaultBackgroundColor(dto: CommonTabItemDTO): Int {
        // Fallback when the chip style has no background. A chip that is both sold out and
        // selected gets the sold-out fill, an animating chip gets the server or default highlight
        // color, and any other chip gets the normal fill.
        return if (dto.soldOut == true && dto.selected == true) {
            context.getColorSafely(R.color.instant_option_picker_item_sold_out_bg)
        } else if (dto.showAnimation == true){
            dto.animationBackgroundColor?.takeIf { it.isNotBlank() }?.let { WidgetUtil.parseColor(it) }
                ?: context.getColorSafely(R.color.instant_option_picker_item_auto_change_bg)
        } else {
            context.getColorSafely(R.color.instant_option_picker_item_normal_bg)
        }
    }

    private fun resolveBackgroundColor(dto: CommonTabItemDTO): Int {
        // The animation color comes before the chip styles, so a highlighted chip shows it whether
        // or not it is selected.
        return if(dto.showAnimation == true) {
            // 애니메이션이 켜져 있고 서버에서 배경색 내려주면 서버 배경색 적용
            dto.animationBackgroundColor?.takeIf { it.isNotBlank() }?.let { WidgetUtil.parseColor(it) }
                ?: context.getColorSafely(R.color.instant_option_picker_item_auto_change_bg)
        } else if(dto.selected == true) {
            dto.selectedChipStyle?.backgroundColor?.let { WidgetUtil.parseColor(it) } ?: resolveDefaultBackgroundColor(dto)
        } else {
            dto.unselectedChipStyle?.backgroundColor?.let { WidgetUtil.parseColor(it) } ?: resolveDefaultBackgroundColor(dto)
        }
    }

    private fun resolveOutlineColor(dto: CommonTabItemDTO): Int {
        val isSelected = dto.selected == true
        // The outline comes from the matching chip style. It defaults to primary blue when
        // selected and to the sold-out color otherwise.
        return if (isSelected) {
            dto.selectedChipStyle?.outlineColor?.let { WidgetUtil.parseColor(it) } ?: context.getColorSafely(R.color.primary_blue_01)
        } else {
            dto.unselectedChipStyle?.outlineColor?.let { WidgetUtil.parseColor(it) } ?: context.getColorSafely(R.color.instant_option_picker_item_sold_out_color)
        }
    }
}
