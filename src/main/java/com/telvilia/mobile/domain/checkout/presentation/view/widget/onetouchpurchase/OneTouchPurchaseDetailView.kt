/*
 * Renders one one-touch purchase detail row for a RecyclerView. bind() first restyles the row for
 * the RLUX or legacy theme, then fills the icon, message box, texts, action button, bullet
 * descriptions and radio options, and finally posts a price tooltip event. The activity passed to
 * bind is kept in myActivity; its hashCode selects the LiveDataBus target for the tooltip events
 * and for the better-offer selection events that radio clicks post later. Because rows are
 * recycled, each bind overwrites the views' earlier state instead of assuming fresh views.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchaseDetailViewBinding
import com.telvilia.mobile.domain.checkout.dto.onetouch.BetterOfferRefreshInfo
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseBetterOfferItemDTO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseDetailsItemVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.toMessageBoxState
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max

/**
 * 원터치구매 상세영역 뷰 (옵션 라디오 선택 포함)
 */
@AndroidEntryPoint
class OneTouchPurchaseDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_OneTouchPurchaseDetailView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's root views become children of this view.
     */
    var binding: CheckoutOneTouchPurchaseDetailViewBinding
    /**
     * Read once at construction, so a later font scale change only takes effect when the view is
     * recreated.
     */
    private val fontScaleEnabled: Boolean

    /**
     * Reassigned on every bind (null when no activity is passed); radio click listeners read it
     * when the click happens, not when they were bound.
     */
    var myActivity: FragmentActivity? = null
    /**
     * Only assigned when a MY_PRICE_TOOLTIP entry exists, so a later bind without one leaves the
     * earlier value in place.
     */
    var myPriceToolTopVO: TooltipVO? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = CheckoutOneTouchPurchaseDetailViewBinding.inflate(inflater, this, true)
        fontScaleEnabled = FontScaleInfoProvider.isFontScaleEnabled(context)
        // RecyclerView.LayoutParams let the view be added directly as a list item: full width and
        // height wrapping its content.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The legacy branch rewrites the container and action button properties that the RLUX branch
     * sets, but the guideline and description margins are only written in the RLUX branch.
     */
    private fun applyTheme(itemInfoVO: OneTouchPurchaseDetailsItemVO){
        if(parseThemeSafely(itemInfoVO.theme) == Theme.RLUX){
            // Both 8dp values become pixels at this view's density; the vertical padding below
            // uses twice the value, so 16dp on top and bottom.
            val horizontalSpacing = Dp.viewToPixels(this, RLUX_HORIZONTAL_SPACING_DP)
            val verticalSpacing = Dp.viewToPixels(this, RLUX_VERTICAL_SPACING_DP)
            binding.purchaseContainerItem.let {
                it.background = null
                // The margins and the padding are only applied when the parent gave
                // MarginLayoutParams; otherwise the whole block is skipped without error.
                it.layoutParams?.takeIf { params -> params is MarginLayoutParams }?.let { params ->
                    (params as MarginLayoutParams).apply{
                        marginStart = horizontalSpacing
                        marginEnd = horizontalSpacing
                        it.setPadding(it.paddingLeft, verticalSpacing * 2, it.paddingRight, verticalSpacing * 2)
                        it.layoutParams = this
                    }
                }
            }
            // In the RLUX style, actionButtonDisable is not consulted: the button is always
            // gray-stroked and bold, with a minimum size of 54x26dp.
            binding.actionButton.let {
                it.background = ContextCompat.getDrawable(it.context, R.drawable.checkout_bg_gray_stroke_button)
                it.setTextColor(ContextCompat.getColor(it.context, R.color.rds_bluegray_800))
                it.setPadding(horizontalSpacing, 0,horizontalSpacing, 0)
                it.minWidth = Dp.viewToPixels(it, RLUX_MIN_WIDTH_DP)
                it.minHeight = Dp.viewToPixels(it, RLUX_MIN_HEIGHT_DP)
                it.layoutParams?.takeIf { params -> params is MarginLayoutParams }?.let { params ->
                    (params as MarginLayoutParams).apply {
                        marginStart = Dp.viewToPixels(it, 12)
                        it.layoutParams = this
                    }
                }
                it.typeface = Typeface.DEFAULT_BOLD
                // Deferred until after layout so the contents and button heights exist; if they
                // are still zero, alignPurchaseItems returns without changes.
                it.post {
                    alignPurchaseItems()
                }
            }
            binding.horizontalGuideLine.let {
                it.layoutParams?.takeIf { params -> params is MarginLayoutParams }?.let { params ->
                    (params as MarginLayoutParams).apply {
                        marginStart = Dp.viewToPixels(it, RLUX_START_MARGIN_DP)
                        it.layoutParams = this
                    }
                }
            }
            binding.description.let {
                it.layoutParams?.takeIf { params -> params is MarginLayoutParams }?.let { params ->
                    (params as MarginLayoutParams).apply {
                        setMargins(leftMargin, Dp.viewToPixels(it, RLUX_MARGIN_2_DP), rightMargin, bottomMargin)
                        it.layoutParams = this
                    }
                }
            }
            binding.descriptionContainer.let {
                it.layoutParams?.takeIf { params -> params is MarginLayoutParams }?.let { params ->
                    (params as MarginLayoutParams).apply {
                        setMargins(leftMargin, Dp.viewToPixels(it, RLUX_MARGIN_2_DP), rightMargin, bottomMargin)
                        it.layoutParams = this
                    }
                }
            }
        } else {
            binding.purchaseContainerItem.let {
                it.background = ContextCompat.getDrawable(it.context, R.drawable.checkout_one_touch_purchase_detail_bottom_line)
                val margin = Dp.viewToPixels(it, LEGACY_MARGIN_10_DP)
                it.layoutParams?.takeIf { params -> params is MarginLayoutParams }?.let { params ->
                    (params as MarginLayoutParams).apply {
                        marginStart = margin
                        marginEnd = margin
                        it.setPadding(it.paddingLeft, margin, it.paddingRight, margin)
                        it.layoutParams = this
                    }
                }
            }
            binding.actionButton.let {
                // Only the look changes here; clickability is set in bind from the same flag.
                if(itemInfoVO.actionButtonDisable) {
                    it.background = ContextCompat.getDrawable(it.context, R.drawable.checkout_bg_disable_stroke_button)
                    it.setTextColor(WidgetUtil.parseColor("#aab5c0"))
                } else {
                    it.background = ContextCompat.getDrawable(it.context, R.drawable.checkout_bg_blue_stroke_button)
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.primary_blue_01))
                }
                val horizontal = Dp.viewToPixels(it, LEGACY_HORIZONTAL_6_DP)
                val vertical = Dp.viewToPixels(it, LEGACY_VERTICAL_2_DP)
                it.setPadding(horizontal, vertical, horizontal, vertical)
                // Resets the minimum sizes to 0 and 20dp so a recycled row that was RLUX loses the
                // 54x26dp minimum.
                it.minWidth = Dp.viewToPixels(it, 0)
                it.minHeight = Dp.viewToPixels(it, 20)
                it.layoutParams?.takeIf { params -> params is MarginLayoutParams }?.let { params ->
                    (params as MarginLayoutParams).apply {
                        marginStart = Dp.viewToPixels(it, 8)
                        it.layoutParams = this
                    }
                }
                it.typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Moves every sibling of the button down until the contents' vertical center matches the
     * button's center. Example: contents height 20 at y 0 gives center 10, and button height 40 at
     * y 0 gives center 20, so the diff is -10 and the siblings move down 10px. When the contents
     * center is already lower, max clamps the shift to 0, so the children never move up.
     */
    private fun alignPurchaseItems() {
        if(binding.contents.height == 0 || binding.actionButton.height == 0){
           // 정렬에 필요한 사이즈가 정해지지 않음.
            return
        }
        // Height is halved with integer division before the float y is added, so height 41
        // contributes 20.
        val centerOfContents = (binding.contents.height / 2) + binding.contents.y
        val centerOfActionButton = (binding.actionButton.height / 2) + binding.actionButton.y
        val actionButtonAlignDiff = (centerOfContents - centerOfActionButton).toFloat()
        // translationY is replaced, not added to, so repeated calls do not accumulate; the button
        // itself never moves.
        binding.purchaseContainerItem.children.forEach {
            if(it != binding.actionButton) {
                it.translationY = max(0f, -actionButtonAlignDiff)
            }
        }
    }

    /**
     * The order matters: the theme is applied before the content, and the font scale fix runs last
     * because it reads itemName's visibility set earlier. The function callback receives the same
     * item when the action button is clicked.
     */
    fun bind(
        itemInfoVO: OneTouchPurchaseDetailsItemVO,
        activity: FragmentActivity? = null,
        function: ((OneTouchPurchaseDetailsItemVO) -> Unit)? = null
    ) {
        myActivity = activity
        applyTheme(itemInfoVO)
        itemInfoVO.icon?.let {
            binding.icon.visibility = View.VISIBLE
            if(!it.tintColor.isNullOrEmpty()) {
                val tint = WidgetUtil.parseColor(it.tintColor)
                binding.icon.imageTintList = ColorStateList.valueOf(tint)
            } else {
                // The tint is cleared explicitly so a recycled row does not keep the previous
                // item's tint.
                binding.icon.imageTintList = null
            }
            // The icon width and height are given in dp and converted to pixels before loading.
            ImageLoader.newRequester()
                .load(it.url)
                .size(Dp.toPixels(it.width, context), Dp.toPixels(it.height, context))
                .into(binding.icon)
        } ?: run {
            binding.icon.visibility = View.GONE
        }

        itemInfoVO.personalCBHint?.let {
            val messageBoxState = it.toMessageBoxState(binding.personalCbBox.context)
            binding.personalCbBox.component.setState(messageBoxState)
            setVisible(binding.personalCbBox)
        } ?: run{
            setGone(binding.personalCbBox)
        }

        if(itemInfoVO.itemName != null){
            setVisible(binding.itemName)
            binding.itemName.renderRichTextWithFlag(itemInfoVO.itemName)
        } else {
            setGone(binding.itemName)
        }

        CheckoutUIUtils.setTextAttributes(binding.title, itemInfoVO.label)
        CheckoutUIUtils.setTextAttributes(binding.contents, itemInfoVO.text)
        CheckoutUIUtils.setTextAttributes(binding.description, itemInfoVO.descriptions)

        // The listener is replaced on every bind. isClickable is assigned after the listener is
        // installed, so a disabled item ends up not clickable while keeping its listener.
        if (itemInfoVO.actionText != null) {//상세액션영역오른쪽버튼
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.text = itemInfoVO.actionText
            binding.actionButton.apply {
                ClickHookDispatcher.setOnClickListener(this) {
                    function?.invoke(itemInfoVO)
                }
                isClickable = !itemInfoVO.actionButtonDisable
            }
        } else {
            binding.actionButton.visibility = View.GONE
        }
        // The styles are only applied when present; without one, the maxLines, maxEms and margins
        // from a recycled row's earlier item remain.
        itemInfoVO.labelStyle?.let {
            applyStyle(binding.title, it)
        }
        itemInfoVO.textStyle?.let {
            applyStyle(binding.contents, it)
        }

        if (itemInfoVO.descriptionList != null) {
            // Earlier description rows are removed first so a recycled row does not show
            // duplicates.
            binding.descriptionContainer.removeAllViews()
            binding.descriptionContainer.visibility = View.VISIBLE
            // Each entry becomes a full-width TextView with a 2dp top margin, 3dp bottom padding
            // and end ellipsis.
            itemInfoVO.descriptionList.forEach {
                TextView(binding.descriptionContainer.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = Dp.toPixels(2, context)
                    }
                    WidgetUtil.setBottomPadding(this, dpToPixels(3, context))
                    ellipsize = TextUtils.TruncateAt.END
                    text = SpannedUtil.buildSpannableList(context, it)
                    binding.descriptionContainer.addView(this)
                }
            }
        } else {
            binding.descriptionContainer.visibility = View.GONE
        }

        if (itemInfoVO.optionList != null) {
            setVisible(binding.optionContainer)
            // Only options whose selectionType is "radio" are bound; if none are, the radio group
            // is hidden while the option container stays visible.
            val radioItems = itemInfoVO.optionList.filter{ it.selectionType == "radio" }
            bindRadioOptions(binding.radioGroupV2, radioItems)
        } else {
            setGone(binding.optionContainer)
        }
        // The event choice: a tooltip with a non-empty option list posts the better-offer tooltip
        // event, a tooltip without options posts the plain one, and no tooltip posts the remove
        // event. All carry a null payload, and nothing is posted without an activity.
        val myPriceToolTip = itemInfoVO.tooltip?.get("MY_PRICE_TOOLTIP")
        if(myPriceToolTip != null){
            this@OneTouchPurchaseDetailView.myPriceToolTopVO = myPriceToolTip
            if(!itemInfoVO.optionList.isNullOrEmpty()) {
                myActivity?.run {
                    LiveDataBus.getInstance().selectTarget(
                        OneTouchPurchaseEvent::class.java,
                        this.hashCode()
                    ).showBetterOfferMyPriceToolTip().postValue(null)
                }
            } else {
                myActivity?.run {
                    LiveDataBus.getInstance().selectTarget(
                        OneTouchPurchaseEvent::class.java,
                        this.hashCode()
                    ).showMyPriceToolTip().postValue(null)
                }
            }
        } else {
            myActivity?.run {
                LiveDataBus.getInstance().selectTarget(
                    OneTouchPurchaseEvent::class.java,
                    this.hashCode()
                ).removeMyPriceToolTip().postValue(null)
            }
        }

        // With font scaling on, the icon is pinned top and bottom to the item name if it is
        // visible, else to the title. CENTER_INSIDE with zero padding keeps the icon within that
        // text's height.
        if(fontScaleEnabled) {
            val target = if(binding.itemName.isVisible) binding.itemName else binding.title
            // icon위치조정한다
            (binding.icon.layoutParams as? RelativeLayout.LayoutParams)?.let {
                // addRule replaces any earlier anchor for the same verb, so rebinding retargets
                // the icon rather than stacking rules.
                it.addRule(RelativeLayout.ALIGN_TOP, target.id)
                it.addRule(RelativeLayout.ALIGN_BOTTOM, target.id)
                binding.icon.layoutParams = it
            }
            binding.icon.setPadding(0, 0, 0, 0)
            binding.icon.scaleType = ImageView.ScaleType.CENTER_INSIDE


            (binding.itemName.layoutParams as? RelativeLayout.LayoutParams)?.let {
                // Dropping the baseline rule lets itemName follow its other layout rules once the
                // icon is sized to the text.
                it.removeRule(RelativeLayout.ALIGN_BASELINE)
                binding.itemName.layoutParams = it
            }
        }

    }

    /**
     * Rebuilds the radio rows from scratch and stores each row's position in its tag. On click,
     * the listener walks the container and counts only radio item views; the row whose count
     * equals the tag is selected and all others are deselected. Example: with three options,
     * tapping tag 1 deselects rows 0 and 2. The selected row sends its click log and posts a
     * BetterOfferRefreshInfo carrying the URL, the index and the non-null parameters.
     */
    private fun bindRadioOptions(container: ViewGroup, options: List<OneTouchPurchaseBetterOfferItemDTO>){
        // An empty list hides the container and leaves its old children in place, which is
        // harmless because they are not visible.
        if(options.isEmpty()){
            setGone(container)
            return
        }
        container.visibility = View.VISIBLE
        container.removeAllViews()
        val lastIndex = options.lastIndex
        for((index, option) in options.withIndex()){
            OneTouchPurchaseBetterOfferRadioItemView(context).apply {
                bindItem(option, index, lastIndex)
                tag = index
                ClickHookDispatcher.setOnClickListener(this) {
                    // A missing or non-Int tag gives -1, which matches no row, so every row is
                    // deselected and nothing is posted.
                    val childIndex = (it.tag as? Int) ?: -1
                    // The captured option belongs to the clicked row, so its URL, params and
                    // logging always match the selected index.
                    val refreshUrl = option.refreshUrl
                    val refreshParams = option.refreshParams
                    val logging = option.logging
                    if(it is OneTouchPurchaseBetterOfferRadioItemView){
                        var indexTemp = -1
                        for (i in 0 until container.childCount) {
                            val child = container.getChildAt(i)
                            if(child is OneTouchPurchaseBetterOfferRadioItemView){
                                indexTemp = indexTemp.inc()
                                if (indexTemp != childIndex) {
                                    child.setRadioButtonSelected(false)
                                } else {
                                    child.setRadioButtonSelected(true)
                                    logging?.run{
                                        ComponentLogFacade.sendClickLogs(this)
                                    }
                                    // Without an activity, the selection and log still happen but
                                    // no refresh event is posted.
                                    myActivity?.run{
                                        val betterOfferRefreshInfo = BetterOfferRefreshInfo(refreshUrl, childIndex, refreshParams?.filterNonNullEntries())
                                        LiveDataBus.getInstance().selectTarget(
                                            OneTouchPurchaseEvent::class.java,
                                            this.hashCode()
                                        ).betterOfferSelected().postValue(betterOfferRefreshInfo)
                                    }
                                }
                            }
                        }
                    }
                }
                container.addView(this)
            }
        }
    }

    /**
     * Drops entries whose value is null: mapOf("a" to 1, "b" to null) becomes mapOf("a" to 1).
     */
    private fun Map<String, Any?>.filterNonNullEntries(): Map<String, Any> {
        return this.mapNotNull { (key, value) ->
            value?.let { key to it }
        }.toMap()
    }

    /**
     * A rowCount or maxCount of zero or less leaves the view's current limit unchanged. Margins
     * are given in dp, and a missing side becomes 0, not kept.
     */
    private fun applyStyle(view: TextView, style: StyleVO) {
        if (style.rowCount > 0) {
            view.maxLines = style.rowCount
        }
        if (style.maxCount > 0) {
            view.maxEms = style.maxCount
        }
        style.margin?.let {
            view.layoutParams?.takeIf {
                params -> params is MarginLayoutParams
            }?.let{ params ->
                (params as MarginLayoutParams).apply {
                    leftMargin = Dp.toPixels(it.left ?: 0, context)
                    topMargin = Dp.toPixels(it.top ?: 0, context)
                    rightMargin = Dp.toPixels(it.right ?: 0, context)
                    bottomMargin = Dp.toPixels(it.bottom ?: 0, context)
                    view.layoutParams = this
                }
            }
        }
    }

    /**
     * All values are dp, converted to pixels through Dp.viewToPixels where they are used.
     */
    companion object{
        private const val RLUX_HORIZONTAL_SPACING_DP = 8
        private const val RLUX_VERTICAL_SPACING_DP = 8
        private const val RLUX_MIN_WIDTH_DP = 54
        private const val RLUX_MIN_HEIGHT_DP = 26
        private const val RLUX_START_MARGIN_DP = 12
        private const val RLUX_MARGIN_2_DP = 2

        private const val LEGACY_MARGIN_10_DP = 10
        private const val LEGACY_HORIZONTAL_6_DP = 6
        private const val LEGACY_VERTICAL_2_DP = 2
    }
}
