/*
 * Renders one checkout payment-info row with a title, a value text, an optional leading icon, an
 * optional text button and an optional trailing icon that opens a popup link or a tooltip. Every
 * visible part exists twice in the layout, as a normal set and a font-scale set, and the flag read
 * once at construction decides which set bind fills and which it hides. The click listeners are
 * created once and attached in init, and each bind only swaps the ClickableInfo and tooltip text
 * they hold. As a cached view it is reused across rows, so bind writes both branches of most
 * settings rather than relying on layout defaults, and onReuse restores the style padding.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.theme.ThemeableView
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.ItemCheckoutPayinfoCommonWithBtnClBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoCommonBtn
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.cache.ICacheableView
import com.telvilia.mobile.domain.order.view.util.resolveDimension
import com.telvilia.mobile.domain.order.view.util.setPaddingIfChanged
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDividerGaps
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class CheckoutPayInfoCommonBtnView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr), ICacheableView<String>,
ThemeableView {

    /**
     * The padding is applied only when a different style is assigned, so reassigning the current
     * style does not undo padding that bind changed; reset() is what reapplies it.
     */
    var style: BtnViewStyle = BtnViewStyle.SUB_ITEM
        set(value) {
            if (value != field) {
                value.padding.let { setPaddingIfChanged(it.left, it.top, it.right, it.bottom) }
                field = value
            }
        }

    /**
     * These listeners must be declared above the init block, because Kotlin runs initializers in
     * textual order and init attaches these exact instances to the views.
     */
    var buttonClickListener: ButtonClickListener = ButtonClickListener()
    var iconClickListener : IconClickListener = IconClickListener()

    /**
     * Read once per instance; toggling the setting later does not switch which view set this
     * instance uses.
     */
    private val fontScaleEnabled = FontScaleInfoProvider[context]
    /**
     * Inflates the layout into this view on first access, which happens in init, so every later
     * binding access reuses the same child views.
     */
    private val lazyBinding = lazy { ItemCheckoutPayinfoCommonWithBtnClBinding.inflate(LayoutInflater.from(context), this) }

    val binding: ItemCheckoutPayinfoCommonWithBtnClBinding get() {
        return lazyBinding.value
    }

    /**
     * Font-scale views get listeners only when the flag is set, because otherwise they are hidden
     * on every bind and never clicked.
     */
    init {
        reset()
        ClickHookDispatcher.setOnClickListener(binding.button, buttonClickListener)
        ClickHookDispatcher.setOnClickListener(binding.iconRight, iconClickListener)

        if (fontScaleEnabled) {
            ClickHookDispatcher.setOnClickListener(binding.buttonFontScale, buttonClickListener)
            ClickHookDispatcher.setOnClickListener(binding.iconRightFontScale, iconClickListener)
        }
    }

    /**
     * Used only by the normal view set. Both branches rewrite the content bias and the icon
     * constraints, so a recycled row that was TOP-aligned returns to centered alignment.
     */
    private fun applyVerticalAlignment(data: CheckoutPayinfoCommonBtn) {
        if (data.verticalAlignment == "TOP") {
            (binding.content.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.verticalBias = 0.0f
                binding.content.layoutParams = it
            }
            (binding.icon.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.topToTop = R.id.title_align_dummy_legacy
                it.bottomToBottom = R.id.title_align_dummy_legacy
                binding.icon.layoutParams = it
            }
        } else {
            (binding.content.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.verticalBias = 0.5f
                binding.content.layoutParams = it
            }
            (binding.icon.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.topToTop = R.id.title
                it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                binding.icon.layoutParams = it
            }
        }
    }

    /**
     * Runs last in bind, so the GONE check below sees the leading-icon visibility that bind just
     * decided. When the space is removed, the title's left padding is cleared only if no leading
     * icon precedes it; the else branch restores all three spacings for recycled rows.
     */
    private fun applyIconMargins(btn: CheckoutPayinfoCommonBtn) {
        if (btn.isRemoveNativeSpace) {
            if (fontScaleEnabled) {
                (binding.iconFontScale.layoutParams as? MarginLayoutParams)?.let {
                    it.marginStart = 0
                    binding.iconFontScale.layoutParams = it
                }
                WidgetUtil.setRightPadding(binding.contentFontScale, 0)
                if (binding.iconFontScale.visibility == View.GONE) {
                    WidgetUtil.setLeftPadding(binding.titleFontScale, 0)
                }
            } else {
                (binding.icon.layoutParams as? MarginLayoutParams)?.let {
                    it.marginStart = 0
                    binding.icon.layoutParams = it
                }
                WidgetUtil.setRightPadding(binding.content, 0)
                if (binding.icon.visibility == View.GONE) {
                    WidgetUtil.setLeftPadding(binding.title, 0)
                }
            }
        } else {
            val margin = resolveDimension(R.dimen.checkout_item_common_btn_margin_horizontal, 4)
            val titleStartMargin = resolveDimension(R.dimen.checkout_item_common_btn_title_margin_horizontal, 4)

            if (fontScaleEnabled) {
                (binding.iconFontScale.layoutParams as? MarginLayoutParams)?.let {
                    it.marginStart = margin
                    binding.iconFontScale.layoutParams = it
                }
                WidgetUtil.setRightPadding(binding.contentFontScale, margin)
                WidgetUtil.setLeftPadding(binding.titleFontScale, titleStartMargin)
            } else {
                (binding.icon.layoutParams as? MarginLayoutParams)?.let {
                    it.marginStart = margin
                    binding.icon.layoutParams = it
                }
                WidgetUtil.setRightPadding(binding.content, margin)
                WidgetUtil.setLeftPadding(binding.title, titleStartMargin)
            }
        }
    }

    /**
     * Each side takes its dp value only when it is positive, otherwise it keeps the view's current
     * padding; for example topPadding 12 becomes Dp.toPixels(12) while topPadding 0 leaves
     * paddingTop as it is. Under RLUX the four values are written as outer margins and the padding
     * itself is not touched.
     */
    private fun applyPadding(btn: CheckoutPayinfoCommonBtn) {
        val top = if (btn.topPadding > 0) Dp.toPixels(btn.topPadding, context) else paddingTop
        val bottom = if (btn.bottomPadding > 0) Dp.toPixels(btn.bottomPadding, context) else paddingBottom
        val left = if (btn.leftPadding > 0) Dp.toPixels(btn.leftPadding, context) else paddingStart
        val right = if (btn.rightPadding > 0) Dp.toPixels(btn.rightPadding, context) else paddingEnd
        if (theme == Theme.RLUX) {
            (layoutParams as? MarginLayoutParams)?.let {
                it.setMargins(left, top, right, bottom)
                layoutParams = it
            }
        } else {
            setPaddingIfChanged(left, top, right, bottom)
        }
    }

    /**
     * Pulls the row outward by negative top and bottom margins of half the height beyond the
     * title; for example a root 60px tall with a 20px title gives a margin of 20, so both margins
     * become -20. Skipped under RLUX, which uses real margins from applyPadding instead.
     */
    private fun adjustTopBottomMargins() {
        if (theme == Theme.RLUX) return
        if (binding.root.measuredHeight <= 0) {
            // Int.MAX_VALUE shr 2 is a large bound that still fits the size bits of a MeasureSpec,
            // so an unmeasured view gets a wrap-content height before the margins are derived.
            val widthSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
            val heightSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
            binding.root.measure(widthSpec, heightSpec)
        }
        val iconHeight = if (fontScaleEnabled) binding.titleFontScale.measuredHeight else binding.title.measuredHeight
        val margin = (binding.root.measuredHeight - iconHeight) / 2
        (layoutParams as? MarginLayoutParams)?.let { params ->
            val topChanged = if (params.topMargin != -margin) {
                params.topMargin = -margin
                true
            } else false
            val bottomChanged = if (params.bottomMargin != -margin) {
                params.bottomMargin = -margin
                true
            } else false
            // The layout params are reassigned only on change, which avoids a relayout request
            // when a rebind produces the same margins.
            if (topChanged || bottomChanged) {
                layoutParams = params
            }
        }
    }

    /**
     * Sets both the ConstraintLayout minimum and the View minimum, since measurement honours each
     * separately. Nothing is set for other themes.
     */
    private fun applyMinHeight() {
        if (theme == Theme.RLUX) {
            val minHeight = Dp.toPixels(26, context)
            setMinHeight(minHeight)
            minimumHeight = minHeight
        }
    }

    /**
     * Loads the trailing icon into whichever set is active, using the dto width and height when
     * both are positive and an 8dp square otherwise. The returned flag is true when a non-empty
     * url shows an icon that was not already visible; with no url it reports whether iconRight was
     * visible before, so the margins are recomputed only when the row's height may have changed.
     */
    private fun bindIcons(btn: CheckoutPayinfoCommonBtn) {
        val isIntrinsicHeight: Boolean
        if (fontScaleEnabled) {
            isIntrinsicHeight = btn.icon?.url?.let { iconRightUrl ->
                if (iconRightUrl.isNotEmpty()) {
                    if (btn.icon?.width!! > 0 && btn.icon?.height!! > 0) {
                        CheckoutUIUtils.loadImage(binding.iconRightFontScale, btn.icon?.url, btn.icon?.width!!, btn.icon?.height!!, null)
                    } else {
                        val iconSize = Dp.toPixels(8, context)
                        CheckoutUIUtils.loadImage(binding.iconRightFontScale, btn.icon?.url, iconSize, iconSize, null)
                    }
                    val visibility = binding.iconRightFontScale.visibility == View.VISIBLE
                    binding.iconRightFontScale.visible()
                    !visibility
                } else {
                    val visibility = binding.iconRight.visibility == View.VISIBLE
                    binding.iconRightFontScale.gone()
                    visibility
                }
            } ?: run {
                val visibility = binding.iconRight.visibility == View.VISIBLE
                binding.iconRightFontScale.gone()
                visibility
            }
        } else {
            isIntrinsicHeight = btn.icon?.url?.let { iconRightUrl ->
                if (iconRightUrl.isNotEmpty()) {
                    if (btn.icon?.width!! > 0 && btn.icon?.height!! > 0) {
                        CheckoutUIUtils.loadImage(binding.iconRight, btn.icon?.url, btn.icon?.width!!, btn.icon?.height!!, null)
                    } else {
                        val iconSize = Dp.toPixels(8, context)
                        CheckoutUIUtils.loadImage(binding.iconRight, btn.icon?.url, iconSize, iconSize, null)
                    }
                    val visibility = binding.iconRight.visibility == View.VISIBLE
                    binding.iconRight.visible()
                    !visibility
                } else {
                    val visibility = binding.iconRight.visibility == View.VISIBLE
                    binding.iconRight.gone()
                    visibility
                }
            } ?: run {
                val visibility = binding.iconRight.visibility == View.VISIBLE
                binding.iconRight.gone()
                visibility
            }
        }

        // icon_right 적용되면 icon 변경되니 마진 재설정
        if (isIntrinsicHeight) {
            adjustTopBottomMargins()
        }

        // The tooltip and link are refreshed only when a trailing icon is showing, since the icon
        // is the only thing that triggers IconClickListener.
        if (binding.iconRight.visibility == View.VISIBLE || binding.iconRightFontScale.visibility == View.VISIBLE) {
            iconClickListener.updateTooltipText(CheckoutUIUtils.buildDefaultStyledText(context, btn.tips))
            iconClickListener.updateClickableInfo(btn.clickableInfo)
        }
    }

    /**
     * A button with a non-empty title gets its text and link; a missing or empty title hides the
     * button, which leaves ButtonClickListener holding whatever info it had before.
     */
    private fun bindButtonTitle(btn: CheckoutPayinfoCommonBtn) {
        if (fontScaleEnabled) {
            btn.commonBtn?.let {
                if (!it.title.isNullOrEmpty()) {
                    CheckoutUIUtils.setTextAttributes(binding.buttonFontScale, it.title)
                    buttonClickListener.updateClickableInfo(it.clickableInfo)
                } else {
                    binding.buttonFontScale.gone()
                }
            } ?: run {
                binding.buttonFontScale.gone()
            }
        } else {
            btn.commonBtn?.let {
                if (!it.title.isNullOrEmpty()) {
                    CheckoutUIUtils.setTextAttributes(binding.button, it.title)
                    buttonClickListener.updateClickableInfo(it.clickableInfo)
                } else {
                    binding.button.gone()
                }
            } ?: run {
                binding.button.gone()
            }
        }
    }

    override val viewContext: Context
        get() = context

    /**
     * Order matters here. Padding comes first so that a later measurement sees it, the text is set
     * before bindIcons may measure the row, the font-scale alignment is posted until after layout,
     * and applyIconMargins runs last, once the leading icon's visibility is final.
     */
    fun bind(data: CheckoutPayinfoCommonBtn) {
        applyPadding(data)

        if (fontScaleEnabled) {
            binding.title.gone()
            binding.content.gone()
            binding.icon.gone()
            binding.button.gone()
            binding.iconRight.gone()

            // Resets the line limit before the optional titleMaxLines is applied, so a recycled
            // row does not keep a previous row's limit.
            binding.titleFontScale.maxLines = Int.MAX_VALUE

            binding.titleContainer.applyDividerGaps(3, 0)

            // 텍스트 강조 및 이미지 처리
            CheckoutUIUtils.setTextAttributes(binding.titleFontScale, data.titleName)
            CheckoutUIUtils.setTextAttributes(binding.contentFontScale, data.value)
            if (data.titleMaxLines > 0) {
                binding.titleFontScale.maxLines = data.titleMaxLines
            }
        } else {
            binding.titleFontScale.gone()
            binding.contentFontScale.gone()
            binding.iconFontScale.gone()
            binding.buttonFontScale.gone()
            binding.iconRightFontScale.gone()

            CheckoutUIUtils.setTextAttributes(binding.title, data.titleName)
            CheckoutUIUtils.setTextAttributes(binding.content, data.value)
            // A missing padding object or side counts as 0 dp, so a valueStyle with no padding
            // clears any content padding left by an earlier bind.
            data.valueStyle?.let {
                binding.content.setPaddingIfChanged(
                        context.dpToPxRounded(it.padding?.left ?: 0),
                        context.dpToPxRounded(it.padding?.top ?: 0),
                        context.dpToPxRounded(it.padding?.right ?: 0),
                        context.dpToPxRounded(it.padding?.bottom ?: 0))
            }
            if (data.titleMaxLines > 0) {
                binding.title.maxLines = data.titleMaxLines
            }
            applyVerticalAlignment(data)
        }

        bindButtonTitle(data)

        // 앞에 붙이는 아이콘 처리
        if (fontScaleEnabled) {
            data.prefixIcon?.let { prefixIcon ->
                if (!prefixIcon.url.isNullOrEmpty()) {
                    CheckoutUIUtils.loadImage(binding.iconFontScale, prefixIcon.url, prefixIcon.width, prefixIcon.height, null)
                    // The tint is cleared when no colour is given, so a reused icon does not keep
                    // an earlier row's tint.
                    if (!prefixIcon.tintColor.isNullOrEmpty()) {
                        binding.iconFontScale.imageTintList = ColorStateList.valueOf(WidgetUtil.parseColor(prefixIcon.tintColor))
                    } else {
                        binding.iconFontScale.imageTintList = null
                    }
                } else {
                    binding.iconFontScale.gone()
                }
            } ?: run {
                binding.iconFontScale.gone()
            }
        } else {
            data.prefixIcon?.let { prefixIcon ->
                if (!prefixIcon.url.isNullOrEmpty()) {
                    CheckoutUIUtils.loadImage(binding.icon, prefixIcon.url, prefixIcon.width, prefixIcon.height, null)
                    if (!prefixIcon.tintColor.isNullOrEmpty()) {
                        binding.icon.imageTintList = ColorStateList.valueOf(WidgetUtil.parseColor(prefixIcon.tintColor))
                    } else {
                        binding.icon.imageTintList = null
                    }
                } else {
                    binding.icon.gone()
                }
            } ?: run {
                binding.icon.gone()
            }
        }

        bindIcons(data)

        if (fontScaleEnabled) {
            // Posted because updateUI reads flex line counts and the button height, which are
            // known only after the container has been laid out.
            binding.titleContainer.post {
                updateUI()
            }
        }

        // Logs only the first logging entry; an absent or empty list passes null.
        CheckoutUtils.logEventModel(data.loggings?.getOrNull(0))

        applyMinHeight()
        applyIconMargins(data)
    }

    /**
     * When the button is visible and the title container fits on one flex line, both alignment
     * dummies take the button's height, so the title and value line up with it; for example a 40px
     * button gives 40px dummies. Otherwise they take one title line's height.
     */
    private fun updateUI() {
        val buttonHeight = if (binding.buttonFontScale.visibility == View.VISIBLE &&
                binding.titleContainer.flexLines.size == 1) {
            binding.buttonFontScale.height
        } else {
            binding.titleFontScale.lineHeight
        }
        binding.titleAlignDummy.setHeight(buttonHeight)
        binding.contentAlignDummy.setHeight(buttonHeight)
    }


    /**
     * Every instance returns the same key, so the cache can hand any cached instance of this view
     * to any row of this type.
     */
    override fun key(): String {
        return "CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN"
    }

    /**
     * Restores the style padding because applyPadding in the previous bind may have overwritten
     * it.
     */
    override fun onReuse() {
        reset()
    }

    override fun onCache() {}

    private fun reset() {
        style.padding.let { setPaddingIfChanged(it.left, it.top, it.right, it.bottom) }
    }

    /**
     * With no info set, a click does nothing. Otherwise the link is posted on the business-event
     * bus keyed by the hosting activity's hash code, so only observers of that activity receive
     * it, and then the info's logging model is logged.
     */
    inner class ButtonClickListener : View.OnClickListener {
        private var clickableInfo: ClickableInfo? = null

        fun updateClickableInfo(info: ClickableInfo?) {
            clickableInfo = info
        }

        override fun onClick(v: View?) {
            clickableInfo?.let { info ->
                LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(context)).checkoutBtnTemplateClick().postValue(info.link)
                CheckoutUtils.logEventModel(info.logging)
            }
        }
    }

    inner class IconClickListener : View.OnClickListener {
        private var tooltipText: CharSequence? = null

        private var clickableInfo: ClickableInfo? = null

        fun updateClickableInfo(info: ClickableInfo?) {
            clickableInfo = info
        }

        fun updateTooltipText(text: CharSequence?) {
            tooltipText = text
        }

        /**
         * A link takes priority and is posted as a popup event on the same activity-keyed bus; the
         * tooltip is shown only when there is no link and the text is non-empty.
         */
        override fun onClick(v: View?) {
            if (clickableInfo?.link != null) {
                LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(context))
                        .checkoutPopup().postValue(clickableInfo?.link)
            } else if (!tooltipText.isNullOrEmpty()) {
                val anchorPos = IntArray(2)
                val tooltipPos = IntArray(2)

                if (fontScaleEnabled) {
                    binding.titleFontScale.getLocationOnScreen(anchorPos)
                    binding.iconRightFontScale.getLocationOnScreen(tooltipPos)
                } else {
                    binding.title.getLocationOnScreen(anchorPos)
                    binding.iconRight.getLocationOnScreen(tooltipPos)
                }

                val popupWindowView = LayoutInflater.from(context)
                        .inflate(R.layout.checkout_payinfo_popupnew, null)
                val titleLayout = popupWindowView.findViewById<LinearLayout>(R.id.checkout_tips_view_arrow_container)
                popupWindowView.findViewById<TextView>(R.id.checkout_tips_view_title).setText(tooltipText)

                // The screen distance from the title to the trailing icon, plus 5, passed through
                // dpToPixels, becomes the arrow container's start margin so the arrow points at
                // the icon; for example positions 100 and 300 give dpToPixels(205). The -2 bottom
                // margin pulls the arrow onto the bubble below it.
                val diffX = dpToPixels(tooltipPos[0] - anchorPos[0] + 5, context)
                (titleLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.setMargins(diffX, 0, 0, -2)
                    titleLayout.layoutParams = it
                }

                // The popup wraps its content and sets a background drawable, and outside touches
                // are enabled, so tapping elsewhere dismisses it.
                val window = PopupWindow(context).apply {
                    width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    isOutsideTouchable = true
                    isTouchable = true
                    isClippingEnabled = true
                    contentView = popupWindowView
                    setBackgroundDrawable(context.getDrawableSafely(R.drawable.checkout_tooltip_transparent_bg))
                }

                // The popup drops down from the title with no offset; only the arrow margin above
                // shifts toward the icon.
                TouchHookDispatcher.showPopupWindowAsDropDown2(window, binding.title, 0, 0)
            }
        }
    }
}
