/*
 * Renders one pay-info row: a title, a value, an optional action button, an optional leading icon,
 * and an optional trailing icon that opens a tooltip popup. bindData runs the whole bind, applying
 * per-item padding first, then the texts, button, leading icon and trailing icon in turn. Click
 * handling lives in two inner listener objects that are created once and attached in init; a bind
 * only updates the state they read, which is the button's clickable info and the tooltip text.
 * Instances are cached under one key per section type, and the style's default padding is restored
 * on cache reset, because applyPadding keeps the current padding for any side whose data value is
 * not positive.
 */
package com.telvilia.mobile.domain.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.checkout.databinding.ItemCheckoutPayinfoCommonWithBtnClBinding
import com.telvilia.mobile.domain.order.dto.CheckoutPayinfoCommonBtn
import com.telvilia.mobile.domain.order.dto.CheckoutSubData
import com.telvilia.mobile.domain.order.dto.ClickableInfo
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils
import com.telvilia.mobile.domain.order.util.CheckoutUtils
import com.telvilia.mobile.domain.order.util.cache.ICacheableView
import com.telvilia.mobile.domain.order.util.setPaddingIfChanged
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class CheckoutPayInfoCommonBtnView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ICacheableView<String> {

    /**
     * Lazy, but first touched in init, so the layout is inflated into this view during
     * construction.
     */
    val binding: ItemCheckoutPayinfoCommonWithBtnClBinding by lazy {
        ItemCheckoutPayinfoCommonWithBtnClBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Declared before init, so these instances exist when init attaches them. Rebinding replaces
     * only the data they hold, never the listeners themselves.
     */
    var buttonClickListener: ButtonClickListener = ButtonClickListener()
    var iconClickListener: IconClickListener = IconClickListener()

    var style: BtnViewStyle = BtnViewStyle.SUB_ITEM
        set(value) {
            // Padding is reapplied only when the style actually changes. Assigning the same style
            // does nothing, even if applyPadding has changed the padding since.
            if (value != field) {
                val padding = value.padding
                setPaddingIfChanged(padding.left, padding.top, padding.right, padding.bottom)
                field = value
            }
        }

    init {
        applyDefaultPadding()
        binding.button.setOnClickListener(buttonClickListener)
        binding.iconRight.setOnClickListener(iconClickListener)
    }

    private fun bindButton(data: CheckoutPayinfoCommonBtn) {
        if (data.commonBtn == null || data.commonBtn?.title.isNullOrEmpty()) {
            binding.button.gone()
        } else {
            CheckoutUIUtils.setTextList(binding.button, data.commonBtn?.title)
            buttonClickListener.setClickableInfo(data.commonBtn?.clickableInfo)
        }
    }

    private fun bindIcon(data: CheckoutPayinfoCommonBtn) {
        val iconUrl = data.icon?.url
        val needAdjustment: Boolean
        if (!iconUrl.isNullOrEmpty()) {
            // The trailing icon is drawn 8 dp square, converted to pixels here.
            val iconSize = Dp.toPx(8, context)
            CheckoutUIUtils.setButtonImage(binding.iconRight, iconUrl, iconSize, iconSize, null)
            // needAdjustment is true only when visibility flips, from hidden to shown or from
            // shown to hidden, so margins are recomputed only on a change.
            needAdjustment = binding.iconRight.visibility != View.VISIBLE
            binding.iconRight.visible()
        } else {
            needAdjustment = binding.iconRight.visibility == View.VISIBLE
            binding.iconRight.gone()
        }

        if (needAdjustment) {
            adjustTopMargin()
        }

        // Tooltip text is refreshed only while the icon is shown. A hidden icon keeps the previous
        // text in the listener, but a gone view receives no clicks.
        if (binding.iconRight.visibility == View.VISIBLE) {
            iconClickListener.text = CheckoutUIUtils.toSpannableString(data.tips)
        }
    }

    private fun applyPadding(data: CheckoutPayinfoCommonBtn) {
        val leftPadding: Int
        val topPadding: Int
        val bottomPadding: Int
        val rightPadding: Int

        // Each side uses the data's dp value converted to pixels when it is positive. Zero or a
        // negative value keeps the current padding, so values from an earlier bind stay until
        // onCacheReset. Start and end padding are read for the left and right sides.
        if (data.leftPadding > 0) {
            leftPadding = Dp.toPx(data.leftPadding, context)
        } else {
            leftPadding = paddingStart
        }

        if (data.topPadding > 0) {
            topPadding = Dp.toPx(data.topPadding, context)
        } else {
            topPadding = paddingTop
        }

        if (data.bottomPadding > 0) {
            bottomPadding = Dp.toPx(data.bottomPadding, context)
        } else {
            bottomPadding = paddingBottom
        }

        if (data.rightPadding > 0) {
            rightPadding = Dp.toPx(data.rightPadding, context)
        } else {
            rightPadding = paddingEnd
        }

        setPaddingIfChanged(leftPadding, topPadding, rightPadding, bottomPadding)
    }

    private fun applyDefaultPadding() {
        val padding = style.padding
        setPaddingIfChanged(padding.left, padding.top, padding.right, padding.bottom)
    }

    private fun adjustTopMargin() {
        binding.root.apply {
            // If the root has not been measured yet, it is measured with a very large AT_MOST
            // bound in both directions, so the heights used below are not zero.
            if (measuredHeight <= 0) {
                measure(MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
            }
        }
        // Negative margins of half the height beyond the title, above and below
        val adjustedTopMargin = (binding.root.measuredHeight - binding.title.measuredHeight) / 2

        // Worked example: a root measured at 60 px and a title at 20 px give (60 - 20) / 2 = 20,
        // so the top and bottom margins both become -20. Without margin layout params, nothing
        // changes.
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        params?.let {
            var needRequestLayout = false
            if (it.topMargin != -adjustedTopMargin) {
                it.topMargin = -adjustedTopMargin
                needRequestLayout = true
            }
            if (it.bottomMargin != -adjustedTopMargin) {
                it.bottomMargin = -adjustedTopMargin
                needRequestLayout = true
            }
            // Reassigning layoutParams requests a new layout, so it is done only when a margin
            // actually changed.
            if (needRequestLayout) {
                layoutParams = it
            }
        }
    }

    fun bindData(data: CheckoutPayinfoCommonBtn) {
        applyPadding(data)
        CheckoutUIUtils.setTextList(binding.title, data.titleName)
        CheckoutUIUtils.setTextList(binding.value, data.value)

        // A non-positive titleMaxLines leaves the current maxLines as it is, which may come from a
        // previous bind.
        if (data.titleMaxLines > 0) {
            binding.title.maxLines = data.titleMaxLines
        }
        bindButton(data)

        // icon
        if (data.prefixIcon == null) {
            binding.icon.gone()
        } else {
            // A prefix icon with a null or empty URL is hidden; otherwise it is loaded at the
            // data's own width and height.
            data.prefixIcon?.let {
                if (it.url?.isNotEmpty() == true) {
                    CheckoutUIUtils.setButtonImage(binding.icon, it.url, it.width, it.height, null)
                } else {
                    binding.icon.gone()
                }
            }
        }

        bindIcon(data)
    }

    /**
     * Runs when the view is reused from the cache and restores the style padding, so per-item
     * padding from the last bind does not carry into the next one.
     */
    override fun onCacheReset() {
        applyDefaultPadding()
    }

    override fun onCacheRecycled() {}

    override fun getCacheKey(): String {
        // Every instance returns the same key, so any cached instance can serve any row of this
        // section type.
        return CheckoutSubData.SectionType.CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN.name
    }

    inner class ButtonClickListener : View.OnClickListener {

        private var clickableInfo: ClickableInfo? = null

        fun setClickableInfo(clickableInfo: ClickableInfo?) {
            this.clickableInfo = clickableInfo
        }

        /**
         * Does nothing until a clickable info has been set. Otherwise it posts the link to the
         * token event channel for the host activity and then logs the info's logging data.
         */
        override fun onClick(v: View?) {
            clickableInfo?.let {
                LiveDataBus.getInstance()
                    .with(CheckoutBizEvent::class.java, ActivityUtil.getActivity(context))
                    .tokenEvents.postValue(it.link)
                CheckoutUtils.logEvent(it.logging)
            }
        }
    }

    inner class IconClickListener : View.OnClickListener {

        var text: CharSequence? = null

        override fun onClick(v: View?) {
            // No popup opens for null or empty tips.
            if (text.isNullOrEmpty()) {
                return
            }

            val titleLocation = IntArray(2)
            val iconLocation = IntArray(2)
            binding.title.getLocationOnScreen(titleLocation)
            binding.iconRight.getLocationOnScreen(iconLocation)
            val popupView = LayoutInflater.from(context).inflate(R.layout.checkout_payinfo_popupnew, null)
            val arrowContainerView = popupView.findViewById<View>(R.id.checkout_tips_view_arrow_container) as LinearLayout
            // 텍스트 세팅
            val titleView = popupView.findViewById<View>(R.id.checkout_tips_view_title) as TextView
            titleView.text = text

            // The arrow offset is the horizontal screen distance from the title's left edge to the
            // icon's left edge, plus 5, passed to dpToPx. For example, a title at x 100 and an
            // icon at x 300 give dpToPx(205, context).
            val arrowTriangleMargin = dpToPx(iconLocation[0] - titleLocation[0] + 5, context)
            val arrowContainerLayoutParams = arrowContainerView.layoutParams
            var marginParam: ViewGroup.MarginLayoutParams? = null
            if (arrowContainerLayoutParams is ViewGroup.MarginLayoutParams) {
                marginParam = arrowContainerLayoutParams
            }
            // Margins are set only if the arrow container has margin layout params, and its bottom
            // margin is set to -2.
            marginParam?.let {
                it.setMargins(arrowTriangleMargin, 0, 0, -2)
                arrowContainerView.layoutParams = it
            }

            // A new popup is built on every tap. It wraps its content and is outside-touchable.
            val popupWindow = PopupWindow(context).apply {
                width = LayoutParams.WRAP_CONTENT
                height = LayoutParams.WRAP_CONTENT
                isOutsideTouchable = true
                isTouchable = true
                isClippingEnabled = true
                contentView = popupView
            }
            popupWindow.setBackgroundDrawable(context.getDrawableCompat(R.drawable.checkout_tooltip_transparent_bg))
            // The popup is anchored below the title with no offset, which matches the arrow margin
            // above because that margin is measured from the title's left edge.
            popupWindow.showAsDropDown(binding.title, 0, 0)
        }
    }
}
