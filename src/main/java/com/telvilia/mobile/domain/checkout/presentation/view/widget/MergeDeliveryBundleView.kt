/*
 * Renders the checkout section for bundling deliveries: a header, an item summary that expands to
 * show product thumbnails, and a group of radio options with optional subtitles, tooltips, image
 * strips and checkboxes. bindData is the single entry point; it rebuilds every child from a
 * MergeDeliveryBundleInfo and picks either the RLUX builders or the default builders from the
 * theme it stores. The click handlers in the companion object do not change the bundle themselves;
 * they post a CheckoutUpdateParamVO carrying the option index and bundle id on the activity-scoped
 * CheckoutBizEvent channel. A tooltip dismissal counter kept in CheckoutSharedPref is shared
 * across binds and decides whether the top tooltip appears at all.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPref
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemMergeDeliveryBundleBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutRadioBtn
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.dto.MergeDeliveryBundleInfo
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.cache.ICacheableView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.spToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.RadioButton
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

/**
 * Vertical container that is reused through the ICacheableView contract, so every bind must fully
 * reset the views it touches rather than assume a fresh layout.
 */
class MergeDeliveryBundleView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), ICacheableView<String> {

    /**
     * Inflating with this view as the parent puts the binding's children directly inside this
     * LinearLayout, so the orientation set in init governs how they stack.
     */
    private val binding = CheckoutViewItemMergeDeliveryBundleBinding
            .inflate(LayoutInflater.from(context), this)
    /**
     * Lazy so that one listener instance exists; removeOnLayoutChangeListener inside it only works
     * because it removes the same instance that bindTooltip added.
     */
    private val layoutChangeListener: View.OnLayoutChangeListener by lazy { createLayoutChangeListener(context) }
    /**
     * Read by every ByTheme dispatcher during a bind; it keeps its last value when bindData
     * receives a null theme.
     */
    var theme: Theme = Theme.COUPANG

    init {
        // Full width, height following content; applyOneClickMargins and applyThemeStyle later
        // adjust the margins on this same MarginLayoutParams object.
        layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    /**
     * Constant cache key, so every instance of this view shares one cache slot type.
     */
    override fun key(): String = "CHECKOUT_MERGE_DELIVERY_BUNDLE"

    /**
     * Nothing is released on caching; the next bindData rebuilds all dynamic children.
     */
    override fun onCache() {}

    override fun onReuse() {}

    /**
     * A null info hides the whole view and skips all binding, logging and the impression event; a
     * non-null info rebuilds header, item, icons, options and tooltip in that order.
     */
    fun bindData(info: MergeDeliveryBundleInfo?, theme: Theme?) {
        theme?.let { this.theme = it }
        info?.let {
            visible()
            bindHeader(it)
            bindItemInfoByTheme(it)
            bindSubIconsByTheme(it)
            bindRadioOptionsByTheme(it)
            bindTooltip(it)

            // Divider is hidden only when oneClickPurchase is exactly true; null or false keeps it
            // visible.
            binding.divider.visibility = if (it.oneClickPurchase == true) GONE else VISIBLE
            // Unlike the divider above, a null radioDivider hides it, since only true shows it.
            binding.radioDivider.visibility = if (it.radioDivider == true) VISIBLE else GONE

            // Must run before applyThemeStyle, because the RLUX branch there zeroes these same
            // margins; swapping the order would leave one-click margins on RLUX screens.
            applyOneClickMargins(it)

            it.logging?.let {
                // Sends the section-level logging model once per bind, so rebinding the same info
                // logs again.
                FluentLogger.createEventBuilder()
                        .withEventModel(it)
                        .send()
            }

            (LiveDataBus.getInstance()
                .getChannel(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(context)) as CheckoutBizEvent).impressionMergeDeliveryBundle().postValue("")
            // Runs last so RLUX spacing overrides what the earlier bind steps set; for other
            // themes it changes nothing.
            applyThemeStyle(theme = this.theme)
        } ?: gone()
    }

    /**
     * RLUX uses rluxItemInfo with its own click handler; other themes use itemInfo.
     */
    private fun bindItemInfoByTheme(info: MergeDeliveryBundleInfo) {
        if (this.theme == Theme.RLUX) {
            bindRluxItemInfo(info)
        } else {
            bindItemInfo(info)
        }
    }

    /**
     * Both variants reset the expanded state and rebuild thumbnails; they differ only in sizes and
     * margins.
     */
    private fun bindSubIconsByTheme(info: MergeDeliveryBundleInfo) {
        if (this.theme == Theme.RLUX) {
            bindRluxSubIcons(info, info.subIcons)
        } else {
            bindSubIcons(info, info.subIcons)
        }
    }

    private fun bindRadioOptionsByTheme(info: MergeDeliveryBundleInfo) {
        // Clearing here is what keeps rebinding from duplicating options, since both builders only
        // append to radioGroup.
        binding.radioGroup.removeAllViews()
        if (this.theme == Theme.RLUX) {
            bindRluxRadioOptions(info)
        } else {
            bindRadioOptions(info)
        }
    }

    /**
     * Public so callers can restyle without rebinding; only RLUX has rules, and other themes leave
     * the current styling as it is.
     */
    fun applyThemeStyle(theme: Theme) {
        when (theme) {
            Theme.RLUX -> {
                // With density 2 these are 32px padding, 36px side margins and 40px header top
                // margin.
                val padding16dp = Dp.viewToPixels(this, 16)

                val bundleLpDp = Dp.viewToPixels(this, 18)
                val itemAndHeaderLpDp = Dp.viewToPixels(this, 20)

                (layoutParams as? MarginLayoutParams)?.let {
                    // Clears the one-click side margins set by applyOneClickMargins as well as the
                    // top margin set by applyRadioGroupStyle.
                    it.setMargins(0, 0, 0, 0)
                    it.marginStart = 0
                    it.marginEnd = 0
                    // Reassigning layoutParams triggers a new layout pass so the changed margins
                    // take effect.
                    layoutParams = it
                }
                // Drops the bordered backgrounds that the default branch of applyRadioGroupStyle
                // assigns.
                background = null

                binding.radioGroupContainer.apply {
                    (layoutParams as? MarginLayoutParams)?.let {
                        it.setMargins(bundleLpDp, 0, bundleLpDp, 0)
                        layoutParams = it
                    }

                    // End padding is 0 while start, top and bottom get 16dp.
                    setPadding(padding16dp, padding16dp, 0, padding16dp)
                    setBackgroundColor(context.getColorSafely(R.color.rds_bluegray_100))
                }

                binding.header.apply {
                    (layoutParams as? MarginLayoutParams)?.let {
                        // Header gets the same 18dp sides as the option box plus 20dp above.
                        it.setMargins(bundleLpDp, itemAndHeaderLpDp, bundleLpDp, 0)
                        layoutParams = it
                    }

                    setPadding(0, 0, 0, 0)
                }
            }
            else -> {}
        }
    }

    /**
     * 10dp start and end margins only when oneClickPurchase is true, otherwise 0 on both sides.
     */
    private fun applyOneClickMargins(info: MergeDeliveryBundleInfo) {
        (layoutParams as? MarginLayoutParams)?.let {
            it.setMarginStart(if (info.oneClickPurchase == true) dpToPixels(10, context) else 0)
            it.setMarginEnd(if (info.oneClickPurchase == true) dpToPixels(10, context) else 0)
        }
    }

    /**
     * A null or blank tooltipContent hides the tooltip and skips reading the dismissal counter.
     */
    private fun bindTooltip(info: MergeDeliveryBundleInfo) {
        if (info.tooltipContent.isNullOrBlank()) {
            binding.tooltip.gone()
            return
        }

        // the tooltip is shown until it has been dismissed five times
        val actualCount = CheckoutSharedPref.getMergeDeliveryBundle(0)
        // With five or more recorded dismissals nothing here runs, so the tooltip keeps whatever
        // visibility it had from earlier binds.
        if (actualCount < 5) {
            binding.apply {
                tooltip.setText(info.tooltipContent)
                // Dismissal goes through onTooltipDismissed, which hides the tooltip and
                // increments the stored counter.
                tooltip.setEndIconTouchListener { onTooltipDismissed(this@MergeDeliveryBundleView, it) }
                tooltip.visible()
                // The arrow offset needs the measured width, so it is set from the layout callback
                // rather than here.
                tooltip.addOnLayoutChangeListener(layoutChangeListener)
            }
        }
    }

    /**
     * Ignores layout passes that report zero width, then sets the arrow once and removes itself so
     * later layouts leave the offset alone.
     */
    private fun createLayoutChangeListener(context: Context): View.OnLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        binding.tooltip.takeIf { it.measuredWidth != 0 }?.let {
            // Moves the arrow from the tooltip centre to 17dp from its start: width 300px at
            // density 2 gives -(150 - 34) = -116.
            it.setArrowOffset((-(it.measuredWidth / 2 - dpToPixels(17, context))))
            it.removeOnLayoutChangeListener(layoutChangeListener)
        }
    }

    private fun bindHeader(info: MergeDeliveryBundleInfo) {
        // A null header hides the header row entirely.
        with(binding) {
            info.header?.let { sectionHeader ->
                header.visible()
                // 12dp when oneClickPurchase is true, otherwise 16dp, used for left, right and
                // top.
                val startPadding = dpToPixels(if (info.oneClickPurchase == true) 12 else 16, context)
                (header.layoutParams as? MarginLayoutParams)?.let {
                    sectionHeader.setLeftPadding(startPadding)
                    sectionHeader.setRightPadding(startPadding)
                    sectionHeader.setTopPadding(startPadding)
                }
                // The icon is loaded only with a non-blank URL; missing width or height is passed
                // as 0.
                if (sectionHeader.icon != null && !sectionHeader.icon?.url.isNullOrBlank()) {
                    CheckoutUIUtils.loadImage(icon, sectionHeader.icon?.url, sectionHeader.icon?.width ?: 0, sectionHeader.icon?.height
                            ?: 0, null)
                } else {
                    icon.gone()
                }
                // The title is set even when the icon row is hidden.
                CheckoutUIUtils.setTextAttributes(title, sectionHeader.title)
            } ?: header.gone()
        }
    }

    /**
     * Treats the item row as empty only when tag, icon, iconHint, title and arrowIcon are all
     * missing; any one of them keeps it visible.
     */
    private fun isEmptyItem(info: MergeDeliveryBundleInfo): Boolean {
        return info.tag == null && info.icon == null && info.iconHint.isNullOrEmpty() && info.title.isNullOrEmpty() && info.arrowIcon == null
    }

    private fun bindItemInfo(info: MergeDeliveryBundleInfo) {
        // Both item variants are hidden so neither theme's row lingers after a theme change.
        if (isEmptyItem(info)) {
            binding.itemInfo.gone()
            binding.rluxItemInfo.gone()
            return
        }

        binding.itemInfo.visible()
        // The click handler receives the clicked view, which rotateArrow uses as the arrow.
        binding.itemInfo.bind(info) { onItemInfoClick(this, info, it) }
    }

    /**
     * Called before the visibility toggle, so it reads the state before the click: visible
     * thumbnails mean collapsing, so the arrow turns from 180 to 0 degrees, otherwise from 0 to
     * 180. Views that are not ImageView are ignored.
     */
    private fun rotateArrow(view: View?) {
        (view as? ImageView)?.let { arrowIcon ->
            if (binding.subIconsParent.visibility == VISIBLE) {
                ObjectAnimator.ofFloat(arrowIcon, "rotation", 180f, 0f).apply {
                    duration = 200
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
            } else {
                ObjectAnimator.ofFloat(arrowIcon, "rotation", 0f, 180f).apply {
                    duration = 200
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
            }
        }
    }

    /**
     * Starts collapsed on every bind, with the arrow reset to match, so expansion state never
     * carries over between binds.
     */
    private fun bindSubIcons(info: MergeDeliveryBundleInfo, arrIcons: List<ImageVO?>?) {
        binding.subDivider.gone()
        binding.subIconsParent.gone()
        (binding.subIconsParent.layoutParams as? MarginLayoutParams)?.let { layoutParams ->
            layoutParams.setMarginStart(if (info.oneClickPurchase == true) dpToPixels(70, context) else 0)
            // With one-click purchase: start 70dp, top -4dp, bottom 12dp; otherwise start 0, top
            // 8dp, bottom 4dp.
            layoutParams.topMargin = if (info.oneClickPurchase == true) -dpToPixels(4, context) else dpToPixels(8, context)
            layoutParams.bottomMargin = if (info.oneClickPurchase == true) dpToPixels(12, context) else dpToPixels(4, context)
        }
        binding.itemInfo.rotateArrowBack()
        if (!arrIcons.isNullOrEmpty()) {
            binding.subIconsContainer.removeAllViews()
            // Entries that are null or have a blank URL are skipped, so the thumbnail count can be
            // below the list size.
            arrIcons.forEach { imageVO ->
                if (imageVO != null && !imageVO.url.isNullOrBlank()) {
                    binding.subIconsContainer.addView(RoundedImageView(context).apply {
                        // Each thumbnail is a 36dp square with 2dp rounded corners.
                        cornerRadius = dpToPixels(2, context).toFloat()
                        layoutParams = MarginLayoutParams(dpToPixels(36, context), dpToPixels(36, context))
                        CheckoutUIUtils.setImage(this, imageVO)
                    })
                }
            }
        }
    }

    private fun bindRadioOptions(info: MergeDeliveryBundleInfo) {
        // hasMoreIcon is true when at least one option has previous images; only its presence
        // matters, not which option it is.
        val lastOption = info.options?.lastOrNull {
            !it?.previousImages.isNullOrEmpty()
        }
        val hasMoreIcon = lastOption != null

        info.options?.also {
            if (it.isNotEmpty()) {
                // Null entries are skipped but still consume an index, so options [A, null, B]
                // give B index 2 in the update payload.
                it.forEachIndexed { index, radio ->
                    if (radio != null) {
                        RadioButton(context).apply {
                            configureRadioButton(this, radio, info, index)
                            addRadioOption(info, this, radio, index)
                        }
                    }
                }
            }
        }
        // Applied even when options is null or empty, then with hasMoreIcon false.
        applyRadioGroupStyle(info, hasMoreIcon)
    }

    private fun configureRadioButton(radioButton: RadioButton, radio: CheckoutRadioBtn, info: MergeDeliveryBundleInfo, index: Int) {
        val layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Every button after the first is pulled up 6dp to tighten the gap between stacked
        // options.
        if (index > 0) {
            layoutParams.topMargin = -dpToPixels(6, radioButton.context)
        }
        radioButton.apply {
            compoundDrawablePadding = dpToPixels(6, context)
            this.layoutParams = layoutParams
            gravity = 18
            style = RadioButton.Style.SMALL
            isEnabled = true
            isClickable = true
            // Initial checked state comes from the data; clicks set it again in onRadioClick.
            isChecked = radio.isSelected
            text = SpannedUtil.buildSpannableList(context, radio.title)
            // The same button is passed twice, so onRadioClick's radioGroupItem and radioButton
            // are one object.
            setRadioClickListener(this, this, info, index, radio)
        }
    }

    private fun addRadioOption(info: MergeDeliveryBundleInfo, radioButton: RadioButton, radio: CheckoutRadioBtn, index: Int) {
        // Extras are added right after their button in the same container, so each option's
        // subtitle, tooltip, images and checkbox appear below it in that order.
        binding.radioGroup.addView(radioButton)

        with(binding.radioGroup) {
            addSubTitle(radio, this)

            if (!radio.tooltipText.isNullOrBlank()) {
                addLegacyTooltip(radio, this)
            }

            if (!radio.previousImages.isNullOrEmpty()) {
                addLegacyPreviousImages(radio, this)
            }

            if (radio.checkingInfo != null) {
                addLegacyCheckBox(info, radio, index, this)
            }
        }
    }

    private fun addSubTitle(radio: CheckoutRadioBtn, radioGroup: ViewGroup) {
        // Nothing is added when the subtitle text is empty.
        if (!VOUtil.isTextEmpty(radio.subTitle)) {
            TextView(context).also {
                it.layoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also { params ->
                    params.topMargin = dpToPixels(-8, it.context)
                    params.leftMargin = dpToPixels(40, it.context)
                }
                CheckoutUIUtils.setTextAttributes(it, radio.subTitle)
                radioGroup.addView(it)
            }
        }
    }

    private fun addLegacyTooltip(radio: CheckoutRadioBtn, radioGroup: ViewGroup) {
        TooltipV2(context).apply {
            layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also { params ->
                params.apply {
                    leftMargin = dpToPixels(40, context)
                    topMargin = dpToPixels(-8, context)
                    bottomMargin = dpToPixels(10, context)
                }
            }

            style = TooltipV2.Style.SMALL
            text = radio.tooltipText
            arrowPosition = TooltipV2.ArrowPosition.TOP
            radioGroup.addView(this)

            // Posted so the offset is computed after this tooltip is laid out and has a non-zero
            // measured width.
            post {
                applyArrowOffset(this, this@MergeDeliveryBundleView, radio)
            }
        }
    }

    private fun applyArrowOffset(tooltip: TooltipV2, bundleView: MergeDeliveryBundleView, radio: CheckoutRadioBtn) {
        // Adds 20dp to the centring offset: -100px from calculateArrowOffset plus 40px at density
        // 2 gives -60.
        tooltip.setArrowOffset(bundleView.calculateArrowOffset(radio, tooltip).toInt() + dpToPixels(20, bundleView.context))
    }

    // offset that centers the tooltip arrow under the first title text
    private fun calculateArrowOffset(radio: CheckoutRadioBtn, tooltip: TooltipV2): Float {
        // Measures only the first title segment, using its size or 14sp when there is none; the
        // result is minus half the tooltip width plus half the text width.
        val paint = TextPaint()
        paint.textSize = radio.title.getOrNull(0)?.size ?: spToPixels(14, context)
        val string = SpannedUtil.makeSpannableString(context, radio.title.getOrNull(0))
        val trimmed = string.trim()
        // Integer width, so the halving truncates: 301 becomes 150 before the float text width is
        // subtracted.
        val flexibleTooltipWidth = tooltip.measuredWidth
        val string2 = paint.measureText(trimmed.toString())
        // Tooltip width 300 and text width 100 give -(150 - 50) = -100.
        return (-(flexibleTooltipWidth / 2 - string2 / 2))
    }

    private fun addLegacyPreviousImages(radio: CheckoutRadioBtn, radioGroup: ViewGroup) {
        // Repeats the caller's emptiness check, so the method is also harmless when called
        // directly with no images.
        if (!radio.previousImages.isNullOrEmpty()) {
            HorizontalScrollView(context).also { scrollView ->
                val params = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                params.topMargin = dpToPixels(6, scrollView.context)
                params.leftMargin = dpToPixels(40, scrollView.context)
                params.bottomMargin = dpToPixels(6, scrollView.context)
                // Scrollbars are hidden; the strip still scrolls horizontally when the images
                // overflow.
                scrollView.isVerticalScrollBarEnabled = false
                scrollView.isHorizontalScrollBarEnabled = false
                scrollView.layoutParams = params

                LinearLayout(context).also { container ->
                    container.layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    // The divider drawable spaces images apart only between them, with none at
                    // either end.
                    container.dividerDrawable = container.context.getDrawableSafely(R.drawable.rds_divider_6dp)
                    container.showDividers = SHOW_DIVIDER_MIDDLE
                    // Null image entries are skipped, unlike bindSubIcons, a blank URL is still
                    // added as a view.
                    radio.previousImages?.forEach { item ->
                        item?.let {
                            RoundedImageView(context).also { image ->
                                image.cornerRadius = WidgetUtil.pxToDp(20).toFloat()
                                CheckoutUIUtils.setImage(image, it)
                                // Square views of equal width and height.
                                container.addView(image, MarginLayoutParams(WidgetUtil.pxToDp(40), WidgetUtil.pxToDp(40)))
                            }
                        }
                    }
                    scrollView.addView(container)
                }
                radioGroup.addView(scrollView)
            }
        }
    }

    /**
     * RLUX checkbox: 28dp start and 16dp top, 8dp icon gap, themed RLUX regardless of the stored
     * theme.
     */
    private fun addCheckBox(info: MergeDeliveryBundleInfo, radio: CheckoutRadioBtn, index: Int, radioGroup: ViewGroup) {
        RdsCheckBoxV2(context).also {
            it.style = RdsCheckBoxV2.Style.SMALL
            it.compoundDrawablePadding = Dp.viewToPixels(it, 8)
            it.layoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    .apply {
                        leftMargin = dpToPixels(28, it.context)
                        topMargin = Dp.viewToPixels(it, 16)
                    }
            // Checked only when checkingInfo.checked is exactly true.
            it.isChecked = (radio.checkingInfo?.checked == true)
            it.text = SpannedUtil.buildSpannableList(it.context, radio.checkingInfo?.title)
            // Click posts an update with the opt-out flag read from this checkbox.
            ClickHookDispatcher.setOnClickListener(it) { view ->
                onCheckBoxClick(info, it, radio, index, view)
            }
            it.applyTheme(Theme.RLUX)
            radioGroup.addView(it)
        }
    }

    /**
     * Default-theme checkbox: 42dp left, 10dp right and a top of 8dp, or 2 when one-click purchase
     * is on.
     */
    private fun addLegacyCheckBox(info: MergeDeliveryBundleInfo, radio: CheckoutRadioBtn, index: Int, radioGroup: ViewGroup) {
        RdsCheckBoxV2(context).also {
            it.style = RdsCheckBoxV2.Style.SMALL
            it.compoundDrawablePadding = dpToPixels(6, it.context)
            it.layoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    .apply {
                        bottomMargin = 0
                        leftMargin = dpToPixels(42, it.context)
                        rightMargin = dpToPixels(10, it.context)
                        topMargin = if (info.oneClickPurchase == true) 2 else dpToPixels(8, it.context)
                    }
            it.isChecked = (radio.checkingInfo?.checked == true)
            it.text = SpannedUtil.buildSpannableList(it.context, radio.checkingInfo?.title)
            // Handled by onLegacyCheckBoxClick, which sends the same payload as the RLUX checkbox.
            ClickHookDispatcher.setOnClickListener(it) { view ->
                onLegacyCheckBoxClick(info, it, radio, index, view)
            }
            radioGroup.addView(it)
        }
    }

    /**
     * Appends the RLUX extras for one option after its button, in the order subtitle, tooltip,
     * images, checkbox.
     */
    private fun addRluxOption(info: MergeDeliveryBundleInfo, radio: CheckoutRadioBtn, index: Int) {
        with(binding.radioGroup) {
            addRluxSubTitle(radio, this)
            if (!radio.tooltipText.isNullOrBlank()) {
                addTooltip(radio, this)
            }
            if (!radio.previousImages.isNullOrEmpty()) {
                addPreviousImages(radio, this)
            }
            if (radio.checkingInfo != null) {
                addCheckBox(info, radio, index, this)
            }
        }
    }

    private fun addRluxSubTitle(radio: CheckoutRadioBtn, radioGroup: ViewGroup) {
        if (!VOUtil.isTextEmpty(radio.subTitle)) {
            TextView(context).also {
                // Full width and indented 28dp with 8dp above, where the default subtitle wraps
                // content and pulls up by 8dp.
                it.layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT).also { params ->
                    params.leftMargin = Dp.viewToPixels(it, 28)
                    params.topMargin = Dp.viewToPixels(it, 8)
                }
                CheckoutUIUtils.setTextAttributes(it, radio.subTitle)
                radioGroup.addView(it)
            }
        }
    }

    /**
     * Unlike the default tooltip, this one sets no arrow offset, so the arrow keeps the tooltip's
     * own default position.
     */
    private fun addTooltip(radio: CheckoutRadioBtn, radioGroup: ViewGroup) {
        TooltipV2(context).also {
            it.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also { params ->
                params.leftMargin = Dp.viewToPixels(it, 28)
            }
            it.applyTheme(Theme.RLUX)
            it.style = TooltipV2.Style.SMALL

            it.text = radio.tooltipText
            it.arrowPosition = TooltipV2.ArrowPosition.TOP
            radioGroup.addView(it)
        }
    }

    private fun addPreviousImages(radio: CheckoutRadioBtn, radioGroup: ViewGroup) {
        if (!radio.previousImages.isNullOrEmpty()) {
            HorizontalScrollView(context).also { scrollView ->
                val params = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                // 8dp above and 28dp start, with no bottom margin.
                params.topMargin = Dp.viewToPixels(scrollView, 8)
                params.leftMargin = Dp.viewToPixels(scrollView, 28)
                scrollView.isVerticalScrollBarEnabled = false
                scrollView.isHorizontalScrollBarEnabled = false
                scrollView.layoutParams = params

                LinearLayout(context).also { container ->
                    container.layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    container.dividerDrawable = container.context.getDrawableSafely(R.drawable.rds_divider_4dp)
                    container.showDividers = SHOW_DIVIDER_MIDDLE
                    radio.previousImages?.forEach { item ->
                        item?.let {
                            RoundedImageView(context).also { image ->
                                CheckoutUIUtils.setImage(image, it)
                                // Size is taken from this bundle view's density: 40dp square
                                // thumbnails.
                                val size = Dp.viewToPixels(this, 40)
                                container.addView(image, MarginLayoutParams(size, size))
                            }
                        }
                    }
                    scrollView.addView(container)
                }
                radioGroup.addView(scrollView)
            }
        }
    }

    /**
     * Routed through ClickHookDispatcher rather than a plain listener, and both button arguments
     * are the same view.
     */
    private fun setRadioClickListener(radioButton: RadioButton, radioGroupItem: RadioButton, info: MergeDeliveryBundleInfo, index: Int, radio: CheckoutRadioBtn) {
        ClickHookDispatcher.setOnClickListener(radioButton) {
            onRadioClick(radioGroupItem, info, radioButton, radio, index, it)
        }
    }

    /**
     * Same empty check as bindItemInfo, so both item rows hide together.
     */
    private fun bindRluxItemInfo(info: MergeDeliveryBundleInfo) {
        if (isEmptyItem(info)) {
            binding.itemInfo.gone()
            binding.rluxItemInfo.gone()
            return
        }

        binding.rluxItemInfo.visible()
        // Its click handler toggles the thumbnails exactly like onItemInfoClick.
        binding.rluxItemInfo.bindInfo(info) { onRluxItemInfoClick(this, info, it) }
    }

    private fun bindRluxRadioOptions(info: MergeDeliveryBundleInfo) {
        // 16dp spacing between RLUX buttons and half of it, 8dp, as the icon-to-text gap.
        val sixteenDp = Dp.viewToPixels(this, 16)

        // Null options are skipped but still count toward index, as in bindRadioOptions.
        info.options?.forEachIndexed { index, radio ->
            radio?.also {
                RdsRadioButtonV2.create21(context, RdsRadioButtonV2.Style.SMALL).also { rdsView ->
                    with(rdsView) {
                        isEnabled = true
                        isClickable = true
                        isChecked = it.isSelected
                        setText(SpannedUtil.buildSpannableList(context, it.title))
                        setRdsRadioClickListener(this, info, index, radio)
                        applyTheme(Theme.RLUX)
                        compoundDrawablePadding = sixteenDp / 2

                        val layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        // First button gets no top margin; every later one gets 16dp.
                        val topMarginValue = if (index > 0) {
                            sixteenDp
                        } else {
                            0
                        }
                        layoutParams.topMargin = topMarginValue
                        // note radio button 사이에 spacing dims 추가
                        setLayoutParams(layoutParams)
                    }
                    // The button is added before addRluxOption so its extras follow it in
                    // radioGroup.
                    binding.radioGroup.addView(rdsView)
                    addRluxOption(info, radio, index)
                }
            }
        }
    }

    private fun setRdsRadioClickListener(radioButton: RdsRadioButtonV2, info: MergeDeliveryBundleInfo, index: Int, radio: CheckoutRadioBtn) {
        // Handler marks this button checked and posts the selection update.
        ClickHookDispatcher.setOnClickListener(radioButton, object : View.OnClickListener {
            override fun onClick(view: View?) {
                onRdsRadioClick(radioButton, info, radio, index, view)
            }
        })
    }

    /**
     * Collapses the thumbnails, clears padding and forces wrap-content heights before rebuilding
     * the icons.
     */
    private fun bindRluxSubIcons(info: MergeDeliveryBundleInfo, arrIcons: List<ImageVO?>?) {
        binding.subDivider.gone()
        binding.subIconsParent.gone()

        (binding.subIconsParent.layoutParams as? MarginLayoutParams)?.let { layoutParams ->
            binding.subIconsParent.setPadding(0, 0, 0, 0)
            layoutParams.height = MarginLayoutParams.WRAP_CONTENT
            // oneClickPurchase 값에 따라 마진값 변경
            layoutParams.marginStart = if (info.oneClickPurchase == true) Dp.viewToPixels(binding.subIconsParent, 98) else 0
            layoutParams.topMargin = 0
            layoutParams.marginEnd = 0
            layoutParams.bottomMargin = Dp.viewToPixels(binding.subIconsParent, if (info.oneClickPurchase == true) 16 else 4)
            binding.subIconsParent.layoutParams = layoutParams
        }

        binding.subIconsContainer.apply {
            setPadding(0, 0, 0, 0)
            // Height is forced to wrap content so icons of 40dp fit regardless of the layout
            // file's value.
            layoutParams?.let {
                it.height = MarginLayoutParams.WRAP_CONTENT
                layoutParams = it
            }
            dividerDrawable = context.getDrawableSafely(R.drawable.rds_divider_4dp)
        }

        // Resets itemInfo's arrow even though the RLUX row is rluxItemInfo.
        binding.itemInfo.rotateArrowBack()
        if (!arrIcons.isNullOrEmpty()) {
            binding.subIconsContainer.removeAllViews()
            // Null or blank-URL icons are skipped; each kept icon is a 40dp square.
            arrIcons.forEach { imageVO ->
                if (imageVO != null && !imageVO.url.isNullOrBlank()) {
                    binding.subIconsContainer.addView(RoundedImageView(context).also { image ->
                        val size = Dp.viewToPixels(image, 40)
                        image.layoutParams = MarginLayoutParams(size, size)
                        CheckoutUIUtils.setImage(image, imageVO)
                    })
                }
            }
        }
    }

    /**
     * Toggles the thumbnails; the divider toggles only when oneClickPurchase is exactly false, so
     * null leaves it alone.
     */
    private fun onRluxItemInfoClick(view: MergeDeliveryBundleView, info: MergeDeliveryBundleInfo, v: View?) {
        view.rotateArrow(v)
        if (info.oneClickPurchase == false) {
            if (view.binding.subDivider.visibility == VISIBLE) {
                view.binding.subDivider.gone()
            } else {
                view.binding.subDivider.visible()
            }
        }

        if (view.binding.subIconsParent.visibility == VISIBLE) {
            view.binding.subIconsParent.gone()
        } else {
            view.binding.subIconsParent.visible()
        }
    }

    private fun applyRadioGroupStyle(info: MergeDeliveryBundleInfo, hasMoreIcon: Boolean) {
        // An option with previous images gets tighter margins, a different box drawable and no
        // outer top margin.
        if (hasMoreIcon) {
            (binding.radioGroupContainer.layoutParams as? MarginLayoutParams)?.let {
                val radioMarginSize = dpToPixels(10, context)
                with(it) {
                    bottomMargin = 0
                    leftMargin = radioMarginSize
                    rightMargin = radioMarginSize
                    topMargin = 0
                }
            }

            // Padding 4dp start, 8dp top and bottom, 0 end.
            binding.radioGroupContainer.setPadding(dpToPixels(4, context), dpToPixels(8, context), 0, dpToPixels(8, context))
            binding.radioGroupContainer.background = context.getDrawableSafely(com.telvilia.mobile.domain.checkout.R.drawable.checkout_merge_delivery_options_d1_dawn)

            background = context.getDrawableSafely(com.telvilia.mobile.domain.checkout.R.drawable.checkout_one_touch_purchase_detail_bottom_line)

            (layoutParams as? MarginLayoutParams)?.let {
                it.topMargin = 0
            }
        } else {
            (binding.radioGroupContainer.layoutParams as? MarginLayoutParams)?.also {
                // Default box: 10dp on all sides except the top, which is 0 with one-click
                // purchase and 8dp otherwise.
                val radioMarginSize = dpToPixels(10, context)
                it.apply {
                    bottomMargin = radioMarginSize
                    leftMargin = radioMarginSize
                    rightMargin = radioMarginSize
                    topMargin = if (info.oneClickPurchase == true) 0 else dpToPixels(8, context)
                }
            }

            val padding = dpToPixels(4, context)
            // Even 4dp padding inside the option box.
            binding.radioGroupContainer.setPadding(padding, padding, padding, padding)
            binding.radioGroupContainer.background = context.getDrawableSafely(com.telvilia.mobile.domain.checkout.R.drawable.checkout_merge_delivery_options)

            // Outer background depends on one-click purchase: bordered item background when true,
            // bundle background otherwise.
            background = context.getDrawableSafely(if (info.oneClickPurchase == true) com.telvilia.mobile.domain.checkout.R.drawable.checkout_item_borders_bg else com.telvilia.mobile.domain.checkout.R.drawable.checkout_bg_merge_delivery_bundle)

            (layoutParams as? MarginLayoutParams)?.also {
                // Outer top margin 6dp with one-click purchase, otherwise 10dp.
                it.topMargin = if (info.oneClickPurchase == true) dpToPixels(6, context) else dpToPixels(10, context)
            }
        }
    }

    /**
     * Rotation reads the pre-toggle state, so it must stay ahead of the visibility flip below.
     */
    private fun onItemInfoClick(view: MergeDeliveryBundleView, info: MergeDeliveryBundleInfo, v: View?) {
        view.rotateArrow(v)
        if (info.oneClickPurchase == false) {
            if (view.binding.subDivider.visibility == VISIBLE) {
                view.binding.subDivider.gone()
            } else {
                view.binding.subDivider.visible()
            }
        }

        if (view.binding.subIconsParent.visibility == VISIBLE) {
            view.binding.subIconsParent.gone()
        } else {
            view.binding.subIconsParent.visible()
        }
    }

    /**
     * Handlers are static and take the view as a parameter, so they reach its binding only through
     * that argument.
     */
    companion object {
        private fun onTooltipDismissed(view: MergeDeliveryBundleView, v: View?) {
            with(view) {
                binding.tooltip.gone()
                // Re-measures the option box after the tooltip above it disappears.
                binding.radioGroupContainer.requestLayout()
                // Reads the current count with 0 as the default, then stores one more; after the
                // fifth dismissal bindTooltip stops showing it.
                CheckoutSharedPref.setMergeDeliveryBundle(CheckoutSharedPref.getMergeDeliveryBundle(0) + 1)
            }
        }

        private fun onRadioClick(radioGroupItem: RadioButton, info: MergeDeliveryBundleInfo, radioButton: RadioButton, radio: CheckoutRadioBtn, index: Int, v: View?) {
            // Only the clicked button is marked checked here; the other buttons are not touched.
            radioGroupItem.isChecked = true

            CheckoutUpdateParamVO().apply {
                this.type = info.type
                // Payload keys are mergeDeliveryIndex, the option's position in info.options, and
                // mergeBundleId, with an empty string when the id is null.
                this.data = hashMapOf<String, Any>("mergeDeliveryIndex" to index, "mergeBundleId" to (info.mergeBundleId
                        ?: ""))
                // requestUrl travels with the update so the receiver on the channel can refresh.
                this.refreshUrlForOnePurchase = info.requestUrl
                (LiveDataBus.getInstance().getChannel(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(radioButton.context)) as CheckoutBizEvent).setCheckoutLandingUpdateData()
                        .postValue(this)
            }
            // Logging uses the option's own model, separate from the impression logged in
            // bindData.
            radio.logging?.let {
                FluentLogger.createEventBuilder()
                        .withEventModel(it)
                        .send()
            }
        }

        private fun onRdsRadioClick(radioButton: RdsRadioButtonV2, info: MergeDeliveryBundleInfo, radio: CheckoutRadioBtn, index: Int, v: View?) {
            // Same flow as onRadioClick for the RLUX button type.
            radioButton.isChecked = true

            CheckoutUpdateParamVO().apply {
                this.type = info.type
                this.data = hashMapOf<String, Any>("mergeDeliveryIndex" to index, "mergeBundleId" to (info.mergeBundleId
                        ?: ""))
                this.refreshUrlForOnePurchase = info.requestUrl
                (LiveDataBus.getInstance().getChannel(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(radioButton.context)) as CheckoutBizEvent).setCheckoutLandingUpdateData()
                        .postValue(this)
            }
            radio.logging?.let {
                FluentLogger.createEventBuilder()
                        .withEventModel(it)
                        .send()
            }
        }

        private fun onCheckBoxClick(info: MergeDeliveryBundleInfo, checkBox: RdsCheckBoxV2, radio: CheckoutRadioBtn, index: Int, v: View?) {
            // Adds alwaysOptOutDeliveryMerge to the usual index and bundle id, using whatever
            // isChecked reads when the handler runs.
            CheckoutUpdateParamVO().apply {
                this.type = info.type
                this.data = hashMapOf<String, Any>("mergeDeliveryIndex" to index, "mergeBundleId" to (info.mergeBundleId
                        ?: ""), "alwaysOptOutDeliveryMerge" to checkBox.isChecked)
                this.refreshUrlForOnePurchase = info.requestUrl
                (LiveDataBus.getInstance().getChannel(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(checkBox.context)) as CheckoutBizEvent).setCheckoutLandingUpdateData()
                        .postValue(this)
            }
            // Checkbox logging goes through ComponentLogFacade, unlike radio clicks, which use
            // FluentLogger.
            radio.checkingInfo?.logging?.let {
                ComponentLogFacade.logEvent(it)
            }
        }

        /**
         * Delegates unchanged, so both checkbox styles post the same update.
         */
        private fun onLegacyCheckBoxClick(info: MergeDeliveryBundleInfo, checkBox: RdsCheckBoxV2, radio: CheckoutRadioBtn, index: Int, v: View?) = onCheckBoxClick(info, checkBox, radio, index, v)
    }
}
