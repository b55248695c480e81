/*
 * Binds one checkout pay-info row from a CheckoutPayinfoCommonBtn. The row holds title, value and
 * description text, an optional trailing button, an optional prefix icon and an optional tappable
 * icon. bind first adjusts layout parameters, then fills text, the button and the icons, and last
 * applies the title margin and the Theme.RLUX layout, which reads the prefix icon visibility set
 * earlier in bind. Both click listeners are created and attached once per holder; each bind only
 * replaces the data they hold, so a click acts on the item bound last. Clicks become LiveDataBus
 * events scoped to the hosting activity, or an RDS popup plus a tooltip PopupWindow.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.theme.ThemeableView
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutCouponListVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoCommonBtn
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.domain.checkout.dto.PopupDataVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.resolveDimension
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.buildPopup
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.popup.RdsPopup

/**
 * Passes a fixed type key to PayInfoSubItemViewHolder and implements ThemeableView, with
 * viewContext returning the item view's context.
 */
class PayInfoCommonBtnViewHolder(itemView: View) : PayInfoSubItemViewHolder(itemView, "CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN"), ThemeableView {
    /**
     * These lookups are nullable, but later code dereferences them with !!, so binding throws a
     * NullPointerException if the inflated layout lacks any of these ids.
     */
    private val infoContainer: ConstraintLayout? = itemView.findViewById(R.id.coupang_info_container)
    private val titleView: TextView? = itemView.findViewById(R.id.coupang__title)
    private val valueView: TextView? = itemView.findViewById(R.id.coupang_value)
    private val buttonView: TextView? = itemView.findViewById(R.id.coupang_use__btn)
    private val iconView: ImageView? = itemView.findViewById(R.id.coupang_icon)
    private val preIconView: ImageView? = itemView.findViewById<ImageView>(R.id.pre_icon)
    private val descriptionView: TextView? = itemView.findViewById(R.id.description)

    /**
     * Created once and shared across binds; bindButton and bindIcon overwrite their fields rather
     * than installing new listeners.
     */
    private val buttonClickListener: ButtonClickListener = ButtonClickListener()
    private val iconClickListener: IconClickListener = IconClickListener()
    /**
     * Read once when the holder is built, so a font scale change reaches only holders created
     * afterwards.
     */
    private val isFontScaleEnlarged: Boolean = FontScaleInfoProvider.isLargeFontScale(itemView.context)

    override val viewContext: Context
        get() = itemView.context

    init {
        // Listeners are attached through ClickHookDispatcher here and never again, so recycling
        // the holder keeps the same listener instances.
        ClickHookDispatcher.setOnClickListener(buttonView, buttonClickListener)
        ClickHookDispatcher.setOnClickListener(iconView, iconClickListener)

    }

    fun bind(data: CheckoutPayinfoCommonBtn) {
        // With a large font, the value is anchored to the parent start with a constrained width
        // and a bias of 1. Long values then wrap inside the row while short ones stay pushed to
        // the end.
        if (isFontScaleEnlarged) {
            var requestText = valueView!!.layoutParams
            if (requestText is ConstraintLayout.LayoutParams) {
                requestText.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                requestText.constrainedWidth = true
                requestText.horizontalBias = 1f
                valueView.layoutParams = requestText
            }
        }
        // Margins are set before any text is bound; applyPadding only overwrites container margins
        // for positive paddings.
        applyPadding(data)

        CheckoutUIUtils.setTextAttributes(titleView, data.titleName)
        CheckoutUIUtils.setTextAttributes(valueView, data.value)
        CheckoutUIUtils.setTextAttributes(descriptionView, data.description)

        // A titleMaxLines of 0 or less leaves the title's current maxLines unchanged.
        if (data.titleMaxLines > 0) {
            titleView!!.maxLines = data.titleMaxLines
        }

        bindButton(data)

        val prefixIcon = data.prefixIcon

        // The prefix icon is loaded only when its url is non-empty. The tint is cleared to null
        // when no tint color is given, so a reused view does not keep an older tint.
        if (prefixIcon != null && prefixIcon.url != null && prefixIcon.url.isNotEmpty()) {
            CheckoutUIUtils.loadImage(preIconView!!, prefixIcon.url,
                    prefixIcon.width, prefixIcon.height, null)
            val color = prefixIcon.tintColor // useTint
            if (color != null && color.isNotEmpty()) {
                preIconView.imageTintList = ColorStateList.valueOf(WidgetUtil.parseColor(prefixIcon.tintColor))
            } else {
                preIconView.imageTintList = null
            }
        } else {
            setGone(preIconView!!)
        }

        bindIcon(data)

        // Runs after bindButton and bindIcon, and before applyRluxLayout, which may replace the
        // title's right margin for the RLUX theme.
        applyTitleMargin(data)

        applyRluxLayout(theme, data)
    }

    /**
     * Picks the title's end spacing in dp. With no button title and no icon url it is 20.
     * Otherwise it is the icon's leftSpace, or 8 when leftSpace is null. So a button alone gives
     * 8, and an icon with leftSpace 12 gives 12.
     */
    private fun applyTitleMargin(btn: CheckoutPayinfoCommonBtn) {
        // 버튼도 아이콘도 없다면 margin value를 20으로 설정
        // 그 외에는 아이콘의 leftSpace를 사용하고, 값이 없으면 기본값 8로 설정
        var rightSpace = when {
            (btn.commonBtn == null || btn.commonBtn.title == null || btn.commonBtn.title.isEmpty()) &&
                    (btn.icon == null || btn.icon.url == null || btn.icon.url.isEmpty()) -> 20
            else -> btn.icon?.leftSpace ?: 8
        }
        rightSpace = dpToPixels(rightSpace, itemView.context)
        // If the title's params are not margin params, the title margin is left untouched.
        val params = titleView!!.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            params.marginEnd = rightSpace
            titleView.layoutParams = params
        }
    }

    private fun applyRluxLayout(theme: Theme, btn: CheckoutPayinfoCommonBtn) {
        // Only the RLUX theme changes the layout here; other themes keep what applyPadding and
        // applyTitleMargin set.
        if (theme != Theme.RLUX) return

        // These rules apply only when the title's parent is a RelativeLayout; under any other
        // parent the cast yields null and this block is skipped.
        var params = titleView!!.layoutParams as? RelativeLayout.LayoutParams
        if (params != null) {
            // Reads the visibility that bind set for the prefix icon, so this must run after the
            // prefix icon branch: 0 when it is gone, otherwise a 4 dp gap.
            if (preIconView!!.visibility == View.GONE) {
                params.leftMargin = 0
            } else {
                params.leftMargin = itemContext.dpToPxRounded(4)
            }

            params.rightMargin = itemContext.dpToPxRounded(4)
            // Aligning the title's top and bottom to the button gives both the same vertical
            // extent, so the title text lines up with the button.
            params.addRule(RelativeLayout.ALIGN_TOP, buttonView!!.id)
            params.addRule(RelativeLayout.ALIGN_BOTTOM, buttonView.id)
            titleView.layoutParams = params
        }

        params = preIconView!!.layoutParams as? RelativeLayout.LayoutParams
        if (params != null) {
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            preIconView.layoutParams = params
        }

        // ConstraintLayout keeps its own minHeight apart from View's minimumHeight, so both are
        // set to the same 26 dp value.
        val height = infoContainer!!.context.dpToPxRounded(26)
        infoContainer.minHeight = height
        infoContainer.minimumHeight = height

        // In RLUX the item view itself also gets the top and bottom padding as margins. Unlike
        // applyPadding, this also writes zero values.
        val marginLayoutParams = itemView.layoutParams as? ViewGroup.MarginLayoutParams
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = itemContext.dpToPxRounded(btn.topPadding)
            marginLayoutParams.bottomMargin = itemContext.dpToPxRounded(btn.bottomPadding)
            itemView.layoutParams = marginLayoutParams
        }
    }

    /**
     * The button text and listener data are set only for a non-empty title; a null button or an
     * empty title hides the button instead.
     */
    private fun bindButton(btn: CheckoutPayinfoCommonBtn) {
        if (btn.commonBtn != null) {
            if (btn.commonBtn.title != null && !btn.commonBtn.title.isEmpty()) {
                CheckoutUIUtils.setTextAttributes(buttonView, btn.commonBtn.title)
                buttonClickListener.setClickableInfo(btn.commonBtn.clickableInfo)
                buttonClickListener.setCouponInfos(btn.commonBtn.couponInfos)
            } else {
                setGone(buttonView!!)
            }
        } else {
            setGone(buttonView!!)
        }

    }

    /**
     * The tappable icon is shown only for a non-empty url. A non-null width or height is passed on
     * as given; a null one falls back to dpToPixels(8). For example, width 16 with a null height
     * gives 16 and dpToPixels(8).
     */
    private fun bindIcon(btn: CheckoutPayinfoCommonBtn) {
        if (btn.icon != null && btn.icon.url != null && btn.icon.url.isNotEmpty()) {
            val width: Int
            width = btn.icon?.width?.let {
                btn.icon.width
            } ?: dpToPixels( 8, itemView.context)

            val height = btn.icon?.height?.let {
                btn.icon.height
            } ?: dpToPixels( 8, itemView.context)

            CheckoutUIUtils.loadImage(iconView!!, btn.icon.url,
                    width, height, null)
            setVisible(iconView)
        } else {
            setGone(iconView!!)
        }

        // Listener data is refreshed only while the icon is visible, since a gone icon receives no
        // clicks.
        if (iconView!!.visibility == View.VISIBLE) {
            iconClickListener.setTipText(CheckoutUIUtils.buildDefaultStyledText(itemView.context, btn.tips))
            iconClickListener.setLogging(btn.icon?.logging ?: null)
            iconClickListener.setClickableInfo(btn.clickableInfo)
            iconClickListener.setPopupData(btn.businessAlert)
            iconClickListener.setPopupTemplate(btn.rdsAlert)
        }
    }

    /**
     * Each padding is converted from dp and written only when positive; zero or negative values
     * keep the container's existing margin.
     */
    private fun applyPadding(btn: CheckoutPayinfoCommonBtn) {
        var params = infoContainer!!.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            if (btn.topPadding > 0) {
                params.topMargin = dpToPixels(btn.topPadding, itemView.context)
            }
            if (btn.bottomPadding > 0) {
                params.bottomMargin = dpToPixels(btn.bottomPadding, itemView.context)
            }
            if (btn.leftPadding > 0) {
                params.leftMargin = dpToPixels(btn.leftPadding, itemView.context)
            }
            if (btn.rightPadding > 0) {
                params.rightMargin = dpToPixels(btn.rightPadding, itemView.context)
            }
            infoContainer.layoutParams = params
        }
        params = preIconView!!.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            // isRemoveNativeSpace zeroes the spacing around the prefix icon and value; otherwise
            // the spacing comes from dimension resources through resolveDimension.
            params.marginStart = if (btn.isRemoveNativeSpace) {
                0
            } else {
                resolveDimension(R.dimen.checkout_pre_icon_margin_left, 2)
            }
            preIconView.layoutParams = params
        }

        params = valueView!!.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            if (btn.isRemoveNativeSpace) {
                params.topMargin = 0
                params.marginEnd = 0
            } else {
                params.topMargin = resolveDimension(R.dimen.checkout_payinfo_common_with_btn_item_margin_top, 2)
                params.marginEnd = resolveDimension(R.dimen.checkout_coupang_value_maring_right, 8)
            }
            valueView.layoutParams = params
        }
    }

    /**
     * On a click, the link is posted to checkoutBtnTemplateClick and its logging is sent, then the
     * coupon list is posted to openCouponPage. The two steps are independent, so one click can
     * fire both events when both values are set.
     */
    inner class ButtonClickListener : View.OnClickListener {
        private var clickableInfo: ClickableInfo? = null
        private var couponInfos: List<*>? = null
        override fun onClick(v: View) {
            clickableInfo?.let {
                LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivity(itemView.context))
                        .checkoutBtnTemplateClick()
                        .postValue(it.link)
                CheckoutUtils.logEventModel(it.logging)
            }
            couponInfos?.let {
                LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivity(itemView.context))
                        .openCouponPage().postValue(CheckoutCouponListVO(it.toList()))
            }
        }

        fun setClickableInfo(clickableInfo: ClickableInfo?) {
            this.clickableInfo = clickableInfo
        }

        fun setCouponInfos(couponInfos: List<*>?) {
            this.couponInfos = couponInfos
        }
    }

    /**
     * Each click first sends the click log. Then exactly one path runs: a non-null link opens a
     * webview popup, else popupData shows a popup dialog, else an RDS popup and/or a tooltip are
     * shown.
     */
    inner class IconClickListener : View.OnClickListener {
        private var clickableInfo: ClickableInfo? = null
        private var popupData: PopupDataVO? = null
        private var popupTemplate: PopupTemplateVO? = null
        private var logging: LoggingVO? = null
        private var tipText: CharSequence? = null
        override fun onClick(v: View) {
            ComponentLogFacade.sendClickLogs(logging)

            // A non-null clickableInfo whose link is null falls through to the popupData check.
            if (clickableInfo != null && clickableInfo!!.link != null) {
                LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivity(itemContext))
                        .checkoutPopup().postValue(clickableInfo!!.link)
            } else if (popupData != null) {
                LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivity(itemContext))
                        .showPopupDialog().postValue(popupData)
            } else {
                // RDS 팝업을 띄운 뒤에도 툴팁 텍스트가 있으면 툴팁을 이어서 표시
                val template = popupTemplate
                if (template != null) {
                    // buildPopup fills the builder from the template inside apply before build,
                    // and the popup is shown on the item context.
                    RdsPopup.DefaultBuilder()
                            .apply {
                                buildPopup(itemContext, template)
                            }
                            .build()
                            .showWithDefaultTag(itemContext)
                }
                // When both a template and tip text exist, the tooltip is shown as well as the RDS
                // popup.
                if (!tipText.isNullOrEmpty()) {
                    // Screen positions of the title and icon place the tooltip arrow above the
                    // icon, since the popup is anchored to the title.
                    val titleViewLoc = IntArray(2)
                    val iconViewLoc = IntArray(2)
                    titleView!!.getLocationOnScreen(titleViewLoc)
                    iconView!!.getLocationOnScreen(iconViewLoc)

                    val popupView = LayoutInflater.from(this@PayInfoCommonBtnViewHolder.itemView.context).inflate(R.layout.checkout_payinfo_popupnew, null)
                    val arrowContainer = popupView.findViewById<LinearLayout>(R.id.checkout_tips_view_arrow_container)
                    val textView = popupView.findViewById<TextView>(R.id.checkout_tips_view_title)
                    textView.text = tipText

                    // The arrow offset is the icon's screen x minus the title's screen x plus 5,
                    // passed through dpToPixels. For example, an icon at 300 and a title at 40
                    // give dpToPixels(265).
                    val leftMargin = dpToPixels(iconViewLoc[0] - titleViewLoc[0] + 5, this@PayInfoCommonBtnViewHolder.itemView.context)

                    var params = arrowContainer.layoutParams as? ViewGroup.MarginLayoutParams
                    if (params != null) {
                        // The bottom margin of -2 pulls the content after the arrow up by two
                        // pixels.
                        params.setMargins(leftMargin, 0, 0, -2)
                        arrowContainer.layoutParams = params
                    }
                    val popupWindow = PopupWindow(this@PayInfoCommonBtnViewHolder.itemView.context)
                    popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Outside touches are allowed, and a background drawable is set below, so a
                    // tap outside the tooltip dismisses it.
                    popupWindow.isOutsideTouchable = true
                    popupWindow.isTouchable = true
                    popupWindow.isClippingEnabled = true
                    popupWindow.contentView = popupView
                    val popupDrawable = itemView.context.getDrawableSafely(R.drawable.checkout_tooltip_transparent_bg)
                    popupWindow.setBackgroundDrawable(popupDrawable)
                    // Shows the tooltip as a dropdown under the title view with no offset, through
                    // TouchHookDispatcher.
                    TouchHookDispatcher.showPopupWindowAsDropDown2(popupWindow, titleView, 0, 0)
                }
            }
        }

        /**
         * Each setter replaces the stored value on every bind of a visible icon; a null value
         * turns off the matching branch in onClick.
         */
        fun setPopupData(popupData: PopupDataVO?) {
            this.popupData = popupData
        }

        fun setClickableInfo(clickableInfo: ClickableInfo?) {
            this.clickableInfo = clickableInfo
        }

        fun setLogging(logging: LoggingVO?) {
            this.logging = logging
        }

        fun setPopupTemplate(popupTemplate: PopupTemplateVO?) {
            this.popupTemplate = popupTemplate
        }

        fun setTipText(tipText: CharSequence?) {
            this.tipText = tipText
        }
    }
}
