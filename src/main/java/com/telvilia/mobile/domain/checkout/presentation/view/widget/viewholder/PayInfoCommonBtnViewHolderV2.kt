/*
 * Binds one CheckoutPayInfoCommonBtnV2 into a checkout pay-info row made of a title, value,
 * description, optional action button, optional leading icon and optional trailing icon. bind
 * first applies margins and texts, then the button, the leading icon, the trailing icon, the title
 * margins and theme-specific layout. It ends by posting a constraint pass that runs after the
 * title has been measured. Each click listener is created once per holder and only gets new data
 * through setters on each bind. Clicks are turned into LiveDataBus events keyed by the hosting
 * activity's hash code, or into popups shown directly.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.content.Context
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
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutCouponListVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutCouponVO
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.domain.checkout.dto.PopupDataVO
import com.telvilia.mobile.domain.checkout.dto.subpage.CheckoutPayInfoCommonBtnV2
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.buildPopup
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setStartEndMargins
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.popup.RdsPopup

/**
 * Row view holder that passes a fixed key string to PayInfoSubItemViewHolder and supplies its
 * context to ThemeableView through getViewContext.
 */
class PayInfoCommonBtnViewHolderV2(itemView: View) :
    PayInfoSubItemViewHolder(itemView, "CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN_V2"),
    ThemeableView {

    /**
     * Views are looked up once per holder and reused across every bind of a recycled row.
     */
    private val container: ConstraintLayout = itemView.findViewById(R.id.coupang_info_container_v2)
    private val title: TextView = itemView.findViewById(R.id.coupang_title_btn)
    private val value: TextView = itemView.findViewById(R.id.coupang_value_v2)
    private val button: TextView = itemView.findViewById(R.id.coupang_use__btn)
    private val preIcon: ImageView = itemView.findViewById(R.id.pre_icon_v2)
    private val icon: ImageView = itemView.findViewById(R.id.coupang_icon_v2)
    private val description: TextView = itemView.findViewById(R.id.description)

    /**
     * One listener instance per view for the holder's lifetime; bind changes their fields through
     * setters instead of replacing them.
     */
    private val buttonClickListener = ButtonClickListener()
    private val iconClickListener = IconClickListener()

    /**
     * Listeners are registered only here, so later binds never re-register them.
     */
    init {
        ClickHookDispatcher.setOnClickListener(button, buttonClickListener)
        ClickHookDispatcher.setOnClickListener(icon, iconClickListener)
    }

    /**
     * Steps run in a set order: the leading-icon visibility decided in this method is read again
     * by setLayoutParamsForRlux, and the final constraint pass needs the title's text already set.
     */
    fun bind(data: CheckoutPayInfoCommonBtnV2) {
        setPadding(data)

        CheckoutUIUtils.setTextAttributes(title, data.titleName)
        CheckoutUIUtils.setTextAttributes(value, data.value)
        CheckoutUIUtils.setTextAttributes(description, data.description)
        // A value of zero or below leaves whatever maxLines the title already has.
        if (data.titleMaxLines > 0) {
            title.maxLines = data.titleMaxLines
        }

        setButton(data)
        val prefixIcon = data.prefixIcon
        // The leading icon is loaded only when an icon with a non-empty url exists; otherwise it
        // is hidden.
        if (prefixIcon != null && prefixIcon.url.isNullOrEmpty().not()) {
            CheckoutUIUtils.setImageLoader(preIcon,
                    prefixIcon.url, prefixIcon.width,
                    prefixIcon.height, null)
        } else {
            preIcon.setGone()
        }
        // When no leading icon is visible, the title's start and end margins are set to 0 so no
        // gap is left for it.
        if (preIcon.visibility != View.VISIBLE) {
            title.layoutParams.setStartEndMargins(0)
        }
        setIcon(data)
        setTitleLayoutParams(data)
        setLayoutParamsForRlux(theme, data)
        // Posted so it runs after the title has been laid out, when title.layout and its line
        // count are available.
        title.post {
            adjustLayoutIfOneSingleLineExist()
        }
    }

    /**
     * Applies the row's dp paddings as px margins on the container. Only positive values overwrite
     * a margin, so 0 or a negative value keeps the previous one; for example topPadding 12 becomes
     * 12.dpToPixels(context) while bottomPadding 0 leaves bottomMargin unchanged.
     */
    private fun setPadding(bean: CheckoutPayInfoCommonBtnV2) {
        val layoutParams = container.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            if (bean.topPadding > 0) {
                layoutParams.topMargin = bean.topPadding.dpToPixels(itemView.context)
            }
            if (bean.bottomPadding > 0) {
                layoutParams.bottomMargin = bean.bottomPadding.dpToPixels(itemView.context)
            }
            if (bean.leftPadding > 0) {
                layoutParams.leftMargin = bean.leftPadding.dpToPixels(itemView.context)
            }
            if (bean.rightPadding > 0) {
                layoutParams.rightMargin = bean.rightPadding.dpToPixels(itemView.context)
            }
            container.layoutParams = layoutParams
        }
    }

    /**
     * The button shows only when commonBtn has a non-empty title. The listener then gets that
     * button's link info and coupon list; otherwise the button is hidden and the listener keeps
     * its earlier data.
     */
    private fun setButton(bean: CheckoutPayInfoCommonBtnV2) {
        val buttonData = bean.commonBtn
        if (buttonData != null && buttonData.title.isNullOrEmpty().not()) {
            CheckoutUIUtils.setTextAttributes(button, buttonData.title)
            buttonClickListener.setClickableInfo(buttonData.clickableInfo)
            buttonClickListener.setCouponInfos(buttonData.couponInfos)
        } else {
            button.setGone()
        }
    }

    private fun setIcon(bean: CheckoutPayInfoCommonBtnV2) {
        // Width and height fall back to 8dp converted to px when the icon gives none.
        if (bean.icon?.url.isNullOrEmpty().not()) {
            CheckoutUIUtils.setImageLoader(icon,
                    bean.icon?.url, bean.icon?.width ?: 8.dpToPixels(itemView.context),
                    bean.icon?.height ?: 8.dpToPixels(itemView.context), null)
            icon.setVisible()
        } else {
            icon.setGone()
        }

        // The icon listener is filled only while the icon is visible, so a row without an icon
        // never changes the listener's data.
        if (icon.visibility == View.VISIBLE) {
            // Raw tips are turned into styled text once at bind time, not on each click.
            iconClickListener.setTips(CheckoutUIUtils.buildDefaultStyledText(itemView.context, bean.tips))
            iconClickListener.setLogging(bean.icon?.logging)
            iconClickListener.setClickableInfo(bean.clickableInfo)
            iconClickListener.setPopupData(bean.businessAlert)
            iconClickListener.setPopupTemplate(bean.rdsAlert)
        }
    }

    /**
     * Picks the title's end margin in dp: 20 when there is neither a button title nor an icon url,
     * otherwise the icon's leftSpace, or 4 if that is null. For example, a button with no icon
     * object gives 4dp, and an icon with leftSpace 6 gives 6dp.
     */
    private fun setTitleLayoutParams(bean: CheckoutPayInfoCommonBtnV2) {
        val data = bean.commonBtn
        val iconData = bean.icon
        val useDefaultMargin = ((data == null || data.title.isNullOrEmpty()) &&
                (iconData == null || iconData.url.isNullOrEmpty()))
        val paddingEnd = if (useDefaultMargin) 20 else iconData?.leftSpace ?: 4
        val layoutParams = title.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            layoutParams.setMarginEnd(paddingEnd.dpToPixels(itemView.context))
            title.layoutParams = layoutParams
        }
    }

    /**
     * Only for Theme.RLUX. Every block casts the params, and a block is skipped when the params
     * are not RelativeLayout.LayoutParams or MarginLayoutParams.
     */
    private fun setLayoutParamsForRlux(theme: Theme, bean: CheckoutPayInfoCommonBtnV2) {
        if (theme == Theme.RLUX) {
            val titleLayoutParams = title.layoutParams as? RelativeLayout.LayoutParams
            titleLayoutParams?.apply {
                // Reads the visibility set earlier in bind: 0 when the leading icon is gone, 4dp
                // when it is not.
                if (preIcon.visibility == View.GONE) {
                    leftMargin = 0
                } else {
                    leftMargin = getItemContext().dpToPxRounded(4)
                }
                rightMargin = getItemContext().dpToPxRounded(2)
                // Pins the title's top and bottom to the button so both share a vertical band.
                addRule(RelativeLayout.ALIGN_TOP, button.id)
                addRule(RelativeLayout.ALIGN_BOTTOM, button.id)
                title.layoutParams = this
            }

            val preIconLayoutParams = preIcon.layoutParams as? RelativeLayout.LayoutParams
            preIconLayoutParams?.apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                preIcon.layoutParams = this
            }

            // 26dp is set both as ConstraintLayout's minHeight and as the View's minimumHeight.
            val minPxHeight = container.context.dpToPxRounded(26)
            container.minHeight = minPxHeight
            container.minimumHeight = minPxHeight

            (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Unlike setPadding, these are set even when zero, so a topPadding of 0 gives a
                // 0px item margin.
                topMargin = getItemContext().dpToPxRounded(bean.topPadding)
                bottomMargin = getItemContext().dpToPxRounded(bean.bottomPadding)
                itemView.layoutParams = this
            }
        }
    }

    /**
     * Holds the button's link info and coupon list from the latest bind that had a button title.
     */
    inner class ButtonClickListener : View.OnClickListener {

        private var clickableInfo: ClickableInfo? = null
        private var couponInfos: List<CheckoutCouponVO>? = null

        fun setClickableInfo(clickableInfo: ClickableInfo?) {
            this.clickableInfo = clickableInfo
        }

        fun setCouponInfos(couponInfos: List<CheckoutCouponVO>?) {
            this.couponInfos = couponInfos
        }

        /**
         * The two branches are independent: with both a link and coupons, one click posts the link
         * event and the coupon page event.
         */
        override fun onClick(v: View) {
            clickableInfo?.let {
                LiveDataBus.getInstance().of(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)).checkoutBtnTemplateClick().postValue(it.link)
                CheckoutUtils.logEventModel(it.logging)
            }
            couponInfos?.let {
                // The coupons are copied with toList before being wrapped, so the posted value
                // does not share the held list.
                LiveDataBus.getInstance().of(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)).openCouponPage().postValue(CheckoutCouponListVO(it.toList()))
            }
        }

    }

    /**
     * Holds the trailing icon's tooltip text, link, popup data, popup template and click logging,
     * set by setIcon.
     */
    inner class IconClickListener : View.OnClickListener {
        private var tips: CharSequence? = null
        private var clickableInfo: ClickableInfo? = null
        private var popupData: PopupDataVO? = null
        private var popupTemplate: PopupTemplateVO? = null
        private var logging: LoggingVO? = null

        fun setPopupData(popupData: PopupDataVO?) {
            this.popupData = popupData
        }

        fun setClickableInfo(clickableInfo: ClickableInfo?) {
            this.clickableInfo = clickableInfo
        }

        fun setLogging(log: LoggingVO?) {
            this.logging = log
        }

        fun setPopupTemplate(popupTemplate: PopupTemplateVO?) {
            this.popupTemplate = popupTemplate
        }

        fun setTips(tips: CharSequence?) {
            this.tips = tips
        }

        /**
         * The click log is sent first. Then the first present of link, popupData and popupTemplate
         * decides the action; the first two return early.
         */
        override fun onClick(v: View?) {
            ComponentLogFacade.sendClickLogs(logging)
            clickableInfo?.link?.let { link ->
                LiveDataBus.getInstance().of(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(getItemContext())).checkoutPopup().postValue(link)
                return
            }
            popupData?.let {
                LiveDataBus.getInstance().of(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(getItemContext())).showPopupDialog().postValue(it)
                return
            }
            // No return after the template popup, so a non-empty tip still opens its tooltip as
            // well.
            popupTemplate?.let { template ->
                val builder = RdsPopup.DefaultBuilder()
                builder.buildPopup(getItemContext(), template)
                builder.build().showWithDefaultTag(getItemContext())
            }
            // Tooltip anchored below the title, with its arrow shifted under the icon
            if (!tips.isNullOrEmpty()) {
                // Screen x positions of the title and icon set the arrow offset. For example,
                // title at 100 and icon at 160 give iconOffSet 5 + 60 = 65, which is passed
                // through dpToPixels and used as the arrow's start margin.
                val titleInWindow = IntArray(2)
                val iconInWindow = IntArray(2)
                title.getLocationOnScreen(titleInWindow)
                icon.getLocationOnScreen(iconInWindow)
                val pw = LayoutInflater.from(itemView.context).inflate(R.layout.checkout_payinfo_popupnew, null)
                val arrowView = pw.findViewById<LinearLayout>(R.id.checkout_tips_view_arrow_container)
                val contentView = pw.findViewById<TextView>(R.id.checkout_tips_view_title)

                contentView.text = tips
                val iconOffSet = 5 + (iconInWindow[0] - titleInWindow[0])
                val margin = iconOffSet.dpToPixels(itemView.context)
                val layoutParams = arrowView.layoutParams as? ViewGroup.MarginLayoutParams
                if (layoutParams != null) {
                    // Only the start and bottom margins are non-zero; the bottom is -1dp.
                    layoutParams.setMargins(margin, 0, 0, (-1).dpToPixels(itemView.context))
                    arrowView.layoutParams = layoutParams
                }
                // The window wraps its content. With outside touches enabled and a background set,
                // it can be dismissed by touching elsewhere.
                val window = PopupWindow(itemView.context)
                window.width = ViewGroup.LayoutParams.WRAP_CONTENT
                window.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.isOutsideTouchable = true
                window.isTouchable = true
                window.isClippingEnabled = true
                window.setContentView(pw)
                window.setBackgroundDrawable(
                        itemView.context.getDrawableSafely(R.drawable.checkout_tooltip_transparent_bg))
                // Anchored to the title with zero x and y offsets, matching the arrow offset
                // measured from the title's x.
                TouchHookDispatcher.showPopupWindowAsDropDown2(window, title, 0, 0)
            }
        }

    }

    /**
     * Theming gets the item view's context.
     */
    override fun getViewContext(): Context {
        return itemView.context
    }

    // Re-anchors button, value and title depending on whether the title fits on one line
    private fun adjustLayoutIfOneSingleLineExist() {
        // title.layout is null until the title has been laid out; then only the value's
        // constraints are changed.
        val titleLayout = title.layout
        if (titleLayout != null) {
            // With one line, the button is centred vertically in the container between the icon
            // and the value, and the value and title are centred on the button.
            if (titleLayout.lineCount == 1) {
                (button.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToTop = R.id.coupang_info_container_v2
                    it.bottomToBottom = R.id.coupang_info_container_v2
                    it.startToEnd = R.id.coupang_icon_v2
                    it.endToStart = R.id.coupang_value_v2
                    button.layoutParams = it
                }

                (value.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToTop = R.id.coupang_use__btn
                    it.bottomToBottom = R.id.coupang_use__btn
                    value.layoutParams = it
                }

                (title.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToTop = R.id.coupang_use__btn
                    it.bottomToBottom = R.id.coupang_use__btn
                    it.marginStart = 4.dpToPixels(itemView.context)
                    title.layoutParams = it
                }

            } else {
                (button.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToTop = R.id.coupang_info_container_v2
                    it.startToEnd = R.id.coupang_icon_v2
                    it.endToStart = R.id.coupang_value_v2
                    it.topMargin = 3.dpToPixels(itemView.context)
                    button.layoutParams = it
                }

                (value.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToTop = R.id.coupang_info_container_v2
                    value.layoutParams = it
                }

                (title.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToTop = R.id.coupang_use__btn
                    it.marginStart = 4.dpToPixels(itemView.context)
                    title.layoutParams = it
                }
            }
        } else {
            // Ties the value's top and bottom to the container.
            val layoutParams = value.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = R.id.coupang_info_container_v2
            layoutParams.bottomToBottom = R.id.coupang_info_container_v2
        }
    }
}
