/*
 * Binds a PayBox model to the checkout payment-box view holder and turns taps on it into events
 * posted on LiveDataBus, keyed by the current activity's hash code. bindPayBox is the public entry
 * point. It runs, in order, the header info, the container background, the payment-type rows, the
 * bottom message box and the coupon nudge. Rows are built fresh on each bind into
 * payboxSelectLayout, so row state lives in the PayboxType models and the views' selected and tag
 * values. After the rows are built, the last row with installment or bank/card data is reported
 * once so its current installment parameters get posted.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.util

import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.telvilia.front.datamodel.common.definition.protocol.USingleEventVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.abtest.CheckoutABTest
import com.telvilia.mobile.domain.checkout.availablelog.CheckoutAvailabilityLogger
import com.telvilia.mobile.domain.checkout.dto.CheckoutMsgBox
import com.telvilia.mobile.domain.checkout.dto.CheckoutWowCouponNudgeVO
import com.telvilia.mobile.domain.checkout.dto.PayBox
import com.telvilia.mobile.domain.checkout.dto.PayBoxInfo
import com.telvilia.mobile.domain.checkout.dto.PayBoxSwitch
import com.telvilia.mobile.domain.checkout.dto.PayboxType
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutBtnTemplateAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutPayboxAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.pupup.CheckoutPopupUtil
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutPayboxSelectTypeView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.FlexboxItemPayBoxView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.WowCardRegisterPayBoxView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.checkout.util.hasClickableLink
import com.telvilia.mobile.domain.order.view.util.resolveDimension
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.foundation.util.view.numberToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.MessageBoxUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Returns false for a null receiver; true when either pay-later installment part is present, and
 * that switches clicks to the pay-later event paths.
 */
private fun PayboxType?.hasPayLaterInstallment(): Boolean {
    return this?.payLaterInstallmentMessageBox != null || this?.payLaterInstallmentSelectBox != null
}

/**
 * Selects a row from its radio button, unless the button is null or already selected, in which
 * case nothing happens. A redirect URL or an agreement link takes precedence and ends the call
 * before any selection or row logging.
 */
private fun CheckoutPayboxAdapterDelegate.CheckoutPayBoxViewHolder.handlePayboxButtonSelection(payboxBtn: Button?, paybox: PayboxType?) {
    if (payboxBtn != null && !payboxBtn.isSelected && paybox != null) {
        // The redirect case only opens the web page: the button stays unselected and no switch
        // event is posted.
        if (paybox.redirectUrl != null) {
            (LiveDataBus.sduiLivestreamSingletonProvider()
                .getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)) as CheckoutWebviewEvent)
                .loadWebPage()
                .postValue(paybox.redirectUrl)
            return
        }
        // The agreement link is checked next and posted as a button-template click, together with
        // its own logging, instead of selecting the row.
        if (hasClickableLink(paybox.agreementClickableInfo)) {
            (LiveDataBus.sduiLivestreamSingletonProvider()
                .getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)) as CheckoutBizEvent)
                .checkoutBtnTemplateClick()
                .postValue(paybox.agreementClickableInfo.link)
            CheckoutUtils.logEventModel(paybox.agreementClickableInfo.logging)
            return
        }
        // Three logging calls run before selection: logging, loggings, and payboxLogging through
        // logPaybox.
        CheckoutUtils.logEventModel(paybox.logging)
        CheckoutUtils.logEventModels(paybox.loggings)
        // The button's tag must hold an Int; any other tag makes this cast throw.
        val selectIndex = payboxBtn.tag as Int
        paybox.logPaybox()
        val childCount = payboxSelectLayout.childCount
        // currentIdx counts only CheckoutPayboxSelectTypeView children, so nudge, card-register
        // and flexbox views in the layout are skipped. For example, with children [nudge, row,
        // row] and tag 1, the second row matches.
        var currentIdx = -1
        for (i in 0 until childCount) {
            val view = payboxSelectLayout.getChildAt(i)
            if (view is CheckoutPayboxSelectTypeView) {
                // Non-matching rows get their radio cleared, while the matching branch marks the
                // clicked button itself. If no row matches the tag, every row is cleared and no
                // switch event is posted.
                currentIdx++
                if (selectIndex != currentIdx) {
                    view.radioBtn.isSelected = false
                } else {
                    // The switch event carries the row index and the card select index as
                    // installmentIndex. Bank and card fields are filled only when the row has
                    // those lists.
                    payboxBtn.isSelected = true
                    val payBoxSwitch = PayBoxSwitch()
                    payBoxSwitch.payboxTypeIndex = currentIdx
                    payBoxSwitch.installmentIndex = paybox.payboxCardSelectIndex
                    // Both the bank list and the bank item list lead to the same
                    // payboxBankSelectIndex; bankTypeIndex stays unset when both are empty.
                    if (paybox.payboxBankList.isNullOrEmpty().not()) {
                        payBoxSwitch.bankTypeIndex = paybox.payboxBankSelectIndex
                    } else {
                        val bankItems = paybox.payboxBankItemList
                        if (bankItems.isNullOrEmpty().not()) {
                            payBoxSwitch.bankTypeIndex = paybox.payboxBankSelectIndex
                        }
                    }
                    // Card type, installment month and label are taken from the card list only
                    // when it is non-empty; the helpers at the end of the file fall back to 0 and
                    // "" for an out-of-range index.
                    val cardList = paybox.payboxCardList
                    if (cardList.isNullOrEmpty().not()) {
                        payBoxSwitch.cardTypeIndex = paybox.payboxCardSelectIndex
                        payBoxSwitch.installmentMonth = paybox.selectedCardInstallmentMonth()
                        payBoxSwitch.installmentLabelText = paybox.selectedCardInstallmentLabel()
                    }
                    (LiveDataBus.sduiLivestreamSingletonProvider()
                        .getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context))
                            as CheckoutBizEvent)
                        .switchPaybox()
                        .postValue(payBoxSwitch)
                }
            }
        }
    }
}

/**
 * Handles a tap on a whole row; the row's tag is expected to be its radio Button.
 */
private fun CheckoutPayboxAdapterDelegate.CheckoutPayBoxViewHolder.onPayboxViewClicked(clickedView: View, paybox: PayboxType
) {
    val radioButton = clickedView.tag
    // Row taps are ignored for pay-later installment rows and for rows whose radio is hidden;
    // those rows react only through their radio or tooltip listeners.
    if (paybox.hasPayLaterInstallment() == false && paybox.isHideRadioButton == false) {
        if (radioButton is Button) {
            handlePayboxButtonSelection(radioButton, paybox)
        }
    }
}

/**
 * Handles a tap on a row's radio. Pay-later rows post a tooltip or switch event and never go
 * through the normal selection; other rows select only when the tapped view is a Button.
 */
private fun CheckoutPayboxAdapterDelegate.CheckoutPayBoxViewHolder.onPayboxRadioClicked(clickedView: View, paybox: PayboxType, view: CheckoutPayboxSelectTypeView
) {
    if (paybox.hasPayLaterInstallment()) {
        // While the pay-later message box is shown, the tap posts the tooltip's clickable info,
        // which may be null. Otherwise it posts a request to switch to the pay-later installment
        // paybox.
        if (view.isPayLaterMessageBoxShown()) {
            val clickableInfo = paybox.payboxTypeInfoTooltipMsg?.clickableInfo
            (LiveDataBus.sduiLivestreamSingletonProvider().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)) as CheckoutBizEvent)
                .clickPayLaterInstallmentTitleTip()
                .postValue(clickableInfo)
        } else {
            (LiveDataBus.sduiLivestreamSingletonProvider().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)) as CheckoutBizEvent)
                .switchPayLaterInstallmentPaybox()
                .postValue("")
        }
    } else if (clickedView is Button) {
        handlePayboxButtonSelection(clickedView, paybox)
    }
}

/**
 * Posts and logs the tooltip's clickable info only when both the tooltip message and its clickable
 * info exist; otherwise the tap does nothing.
 */
private fun CheckoutPayboxAdapterDelegate.CheckoutPayBoxViewHolder.onPayLaterTooltipClicked(paybox: PayboxType
) {
    paybox.payboxTypeInfoTooltipMsg?.run {
        clickableInfo?.let { v ->
            (LiveDataBus.sduiLivestreamSingletonProvider()
                .getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)) as CheckoutBizEvent)
                .clickPayLaterInstallmentTitleTip()
                .postValue(v)
            CheckoutUtils.logEventModel(v.logging)
        }
    }
}

/**
 * Sends the row's click logs; handlePayboxButtonSelection calls it on each selection that is not
 * diverted.
 */
private fun PayboxType.logPaybox() {
    ComponentLogFacade.sendClickLogs(payboxLogging)
}

/**
 * Sets the row's top and bottom padding from server values, keeping the view's own left and right
 * padding. The last row uses the bottom-padding dimension instead, with 26 as its fallback.
 */
private fun CheckoutPayboxSelectTypeView.applyTypeViewPadding(bottomPadding: Int, paybox: PayboxType, lastIndex: Int, topPadding: Int
) {
    // lastIndex is the last position in the types list, so this matches only the final row,
    // whatever its view kind.
    val resolvedBottom = if (paybox.payTypeindex == lastIndex) {
        resolveDimension(R.dimen.checkout_pay_box_select_type_view_padding_bottom, 26)
    } else {
        bottomPadding.numberToPixels(context)
    }
    checkoutPayboxSelectTypeViewLayout
        .setPadding(paddingLeft, topPadding.dpToPixels(context), paddingRight, resolvedBottom)
}

/**
 * Resets horizontal padding to 0 for rows with bank or card lists. The last row gets the bottom
 * dimension (fallback 26); other rows get no bottom padding.
 */
private fun CheckoutPayboxSelectTypeView.applyTypeViewVerticalPadding(paybox: PayboxType, lastIndex: Int, isSelected: Boolean
) {
    val bottomPadding = if (paybox.payTypeindex == lastIndex) {
        resolveDimension(R.dimen.checkout_pay_box_select_type_view_padding_bottom, 26)
    } else {
        0
    }
    // A selected row gets no top padding because a parallel-pay nudge is added directly above it;
    // unselected rows use the top dimension (fallback 6).
    val topPadding = if (isSelected) 0 else resolveDimension(R.dimen.checkout_pay_box_select_type_view_padding_top, 6)
    checkoutPayboxSelectTypeViewLayout.setPadding(0, topPadding, 0, bottomPadding)
}

/**
 * Chooses the arrow image in order of precedence: an arrowIcon model, then an arrowIconUrl keyword
 * or http URL, then a color tint, then the default. The view is always made visible first.
 */
private fun ImageView.bindArrowIcon(info: PayBoxInfo?) {
    setVisible()
    // The default is the blue arrow only when the info has clickable info; otherwise it is 0, and
    // setImageResource(0) leaves the view without an image.
    var defaultArrow = if (info?.clickableInfo != null) {
        com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue
    } else {
        0
    }
    // An arrowIcon model wins over arrowIconUrl and arrowIconColor; its image and size come from
    // the defaults helper.
    val vo = info?.arrowIcon
    if (vo != null) {
        ImageViewUtil.loadImageWithDefaults(this, vo)
        ImageViewUtil.constrainImageSizeWithDefaults(this, vo)
    } else if (info != null && TextUtils.isEmpty(info.arrowIconUrl).not()) {
        // Known keywords map to local drawables. Any other value that does not start with "http"
        // keeps the default arrow.
        val url = info.arrowIconUrl
        defaultArrow = when (url) {
            "blue" -> com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue
            "red" -> R.drawable.btn_arrow_right_read
            "lightblue" -> R.drawable.btn_arrow_right_lightblue
            else -> {
                // A remote URL is loaded into the view and the function returns early, so
                // setImageResource below is skipped.
                if (url.orEmpty().startsWith("http")) {
                    CheckoutUIUtils.loadImage(this, url, 0, 0, null)
                    return
                }
                defaultArrow
            }
        }
        this.setImageResource(defaultArrow)
    } else if (info?.arrowIconColor.isNullOrEmpty().not()) {
        this.setImageResource(defaultArrow)
        // A color that fails to parse falls back to "#346aff"; the tint is applied on top of the
        // default arrow.
        val color = parseColorOrDefault(info?.arrowIconColor.orEmpty(), "#346aff")
        this.setColorFilter(color)
    } else {
        this.setImageResource(defaultArrow)
    }
}

/**
 * Gives the header content layout a custom border/background drawable when the info supplies
 * either color; otherwise it uses the default borders resource.
 */
private fun CheckoutPayboxAdapterDelegate.CheckoutPayBoxViewHolder.bindBorderBackground(info: PayBoxInfo?) {
    // Only when both colors are null or empty does this fall straight to the default resource.
    val borderColor = if (info != null && !(info.borderColor.isNullOrEmpty() && info.backgroundColor.isNullOrEmpty())) {
        val bg = info.backgroundColor.orEmpty().takeIf { CheckoutUtils.isHexColor(it) } ?: ""
        // An invalid or missing border color becomes "#cccccc", while an invalid background
        // becomes "". For example, border "red" with background "#f0f0f0" yields the two-layer
        // drawable in "#cccccc" and "#f0f0f0".
        val border = info.borderColor.orEmpty().takeIf { CheckoutUtils.isHexColor(it) } ?: "#cccccc"
        // With valid background and border, a two-layer drawable with 2f is built. With only a
        // valid border, a rounded gradient is built from the border, white and "#ecebf0".
        when {
            CheckoutUtils.isHexColor(bg) && CheckoutUtils.isHexColor(border) -> {
                CheckoutUIUtils.createTwoLayerDrawable(border, bg, 2f)
            }
            CheckoutUtils.isHexColor(border) -> {
                CheckoutUIUtils.createRoundedGradientDrawable(border, "#ffffff", "#ecebf0", 1f)
            }
            else -> null
        }
    } else {
        null
    }
    if (borderColor != null) {
        CheckoutUIUtils.setViewBackground(btnTemplateHolder.contentLayout, borderColor)
    } else {
        btnTemplateHolder.contentLayout.setBackgroundResource(R.drawable.checkout_item_borders_bg)
    }
}

/**
 * Posts the current card installment parameters for the chosen row, but only when that paybox is
 * selected. It is called once after the rows are built.
 */
private fun CheckoutPayboxAdapterDelegate.CheckoutPayBoxViewHolder.notifyCardInstallmentChanged(view: CheckoutPayboxSelectTypeView?, paybox: PayboxType
) {
    // A missing view or radio button ends the call; a radio tag that is not an Int makes the cast
    // throw.
    view?.radioBtn?.let { rb ->
        val selectIndex = rb.tag as Int
        // The tag is matched against the position among select-type rows only, skipping other
        // children, as in handlePayboxButtonSelection.
        val selectedView = payboxSelectLayout.children
            .filterIsInstance<CheckoutPayboxSelectTypeView>()
            .filterIndexed { i, _ -> i == selectIndex }
            .firstOrNull()
        selectedView?.let {
            val veasy = PayBoxSwitch()
            veasy.payboxTypeIndex = selectIndex
            val cardList = paybox.payboxCardList
            if (cardList.isNullOrEmpty().not()) {
                veasy.cardTypeIndex = paybox.payboxCardSelectIndex
                veasy.installmentMonth = paybox.selectedCardInstallmentMonth()
                veasy.installmentLabelText = paybox.selectedCardInstallmentLabel()
            }
            // The switch object is built even for an unselected paybox, but it is posted only when
            // paybox.isSelected is true.
            if (paybox.isSelected) {
                (LiveDataBus.sduiLivestreamSingletonProvider()
                    .getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)) as CheckoutBizEvent)
                    .updateCardInstallmentParams()
                    .postValue(veasy)
            }
        }
    }
}

/**
 * For pay-later installment rows whose radio is not yet selected, posts the row index and card
 * select index as pay-later installment parameters.
 */
private fun CheckoutPayboxAdapterDelegate.CheckoutPayBoxViewHolder.notifyPayLaterInstallmentChanged(view: CheckoutPayboxSelectTypeView?, paybox: PayboxType
) {
    if (paybox.hasPayLaterInstallment()) {
        view?.radioBtn?.takeIf { !it.isSelected }?.let { rb ->
            val selectIndex = rb.tag as Int
            // Here the tag is compared with the raw child position, which counts nudge and other
            // views added before the rows. notifyCardInstallmentChanged counts only select-type
            // rows.
            val childCount = payboxSelectLayout.childCount
            for (i in 0 until childCount) {
                val child = payboxSelectLayout.getChildAt(i)
                if (child is CheckoutPayboxSelectTypeView && i == selectIndex) {
                    val veasy = PayBoxSwitch().apply {
                        payboxTypeIndex = i
                        installmentIndex = paybox.payboxCardSelectIndex
                    }
                    (LiveDataBus.sduiLivestreamSingletonProvider()
                        .getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)) as CheckoutBizEvent)
                        .updatePayLaterInstallmentParams()
                        .postValue(veasy)
                }
            }
        }
    }
}

/**
 * Shows the bottom message box and sets the content layout background from it.
 */
private fun CheckoutPayboxAdapterDelegate.CheckoutPayBoxViewHolder.bindMessageBox(messageBox: MessageBoxVO?) {
    // This replaces whatever bindPayboxList set on payboxContentLayout: a bordered resource when a
    // message box exists, no background otherwise. bindWowCouponNudge may then set the border
    // again.
    payboxContentLayout.apply {
        if (messageBox != null) {
            setBackgroundResource(R.drawable.checkout_item_borders_no_bg_color_bg)
        } else {
            background = null
        }
    }
    // The message box is passed even when null, leaving its visibility to the helper.
    MessageBoxUtil.bindMessageBoxWithDefaults(bottomMessageBox, messageBox)
}

/**
 * Entry point for binding a payment box. A null item rebinds nothing, so views keep their previous
 * content.
 */
fun CheckoutPayboxAdapterDelegate.CheckoutPayBoxViewHolder.bindPayBox(item: PayBox?) {
    if (item != null) {
        bindPayBoxInfo(item.payboxInfo)
        bindContainerBackground(item)
        bindPayboxList(item)
        // The message box and coupon nudge are bound after the list because both set
        // payboxContentLayout's background and must have the final say over bindPayboxList.
        bindMessageBox(item.messageBox)
        bindWowCouponNudge(item.wowCouponNudge)
    }
}

/**
 * Binds the header texts, icons, detail lines and warning. Border and arrow are bound even for
 * null info, which gives the default border resource and an empty arrow.
 */
private fun CheckoutPayboxAdapterDelegate.CheckoutPayBoxViewHolder.bindPayBoxInfo(info: PayBoxInfo?) {
    if (info != null) {
        btnTemplateHolder.apply {
            // Each header text view first gets its validation-icon call and then its text call.
            CheckoutUIUtils.setValidationIcon(titleText, info.title, info.validationIconColor, itemView.context)
            CheckoutUIUtils.setTextStripBang(titleText, info.title)

            CheckoutUIUtils.setCenteredValidationIcon(infoText, info.subTitle, info.validationIconColor, itemView.context)
            CheckoutUIUtils.setTextStripBangCopy(infoText, info.subTitle)

            CheckoutUIUtils.setTextStripBang(payInfo, info.paymentSymbol?.text)
            CheckoutUIUtils.setImage(paymentSymbolIcon, info.paymentSymbol?.endIcon)
            CheckoutUIUtils.setImage(preIconTemplateInfo, info.subTitleIcon)

            arrowText.renderRichTextWithFlag(info.arrowText)
            ClickHookDispatcher.setOnClickListener(descriptionLayout) { showPaymentSymbolPopup(info) }
            // The inline warning view is always hidden; the warning message is shown only in the
            // bottom warning text below.
            warningTv.setGone()
        }
        bottomWarningText.apply {
            CheckoutUIUtils.setValidationIcon(this, info.warningMsg, info.validationIconColor, itemView.context)
            CheckoutUIUtils.setTextStripBang(this, info.warningMsg)
        }
        // The row container is made clickable on every bind with info.
        payboxSelectLayout.isClickable = true
        bindPayBoxDetails(info)

        // Under this test flag, the badge is hidden when there is no start icon, so a reused
        // holder does not keep a badge from an earlier item. Without the flag, the badge's
        // visibility is left as it was.
        if (CheckoutABTest.isPeqaRecycleIssueFixed()) {
            val startIcon = info.paymentSymbol?.startIcon
            if (startIcon != null) {
                btnTemplateHolder.titleBadgeIv.visibility = View.VISIBLE
                // Non-positive sizes are written back into the model as 13 by 15 before the image
                // is set, so the default persists on the shared start icon.
                if (startIcon.width <= 0) {
                    startIcon.width = 13
                }
                if (startIcon.height <= 0) {
                    startIcon.height = 15
                }
                CheckoutUIUtils.setImage(btnTemplateHolder.titleBadgeIv, startIcon)
            } else {
                btnTemplateHolder.titleBadgeIv.setGone()
            }
        } else {
            info.paymentSymbol?.startIcon?.let {
                btnTemplateHolder.titleBadgeIv.visibility = View.VISIBLE
                if (it.width <= 0) {
                    it.width = 13
                }
                if (it.height <= 0) {
                    it.height = 15
                }
                CheckoutUIUtils.setImage(btnTemplateHolder.titleBadgeIv, it)
            }
        }
    }
    bindBorderBackground(info)
    btnTemplateHolder.arrow.bindArrowIcon(info)
}

/**
 * Opens the payment symbol popup; the popup model may be null and is passed as is.
 */
private fun CheckoutBtnTemplateAdapterDelegate.CheckoutBtnTemplateViewHolder.showPaymentSymbolPopup(info: PayBoxInfo) {
    CheckoutPopupUtil.showPopup(this.itemContext, info.paymentSymbol?.rdsPopup)
}

/**
 * Clears all rows and sets the row container's background: by default a white fill with a
 * "#cccccc" border at 1f, with each color replaced by the container's own value when valid.
 */
private fun CheckoutPayboxAdapterDelegate.CheckoutPayBoxViewHolder.bindContainerBackground(item: PayBox?) {
    // Rows are removed here and again in bindPayboxList, so a holder never keeps rows from a
    // previous item.
    payboxSelectLayout.removeAllViews()
    val bg = "#ffffff"
    val border = "#cccccc"
    var containerDrawable = if (CheckoutUtils.isHexColor(bg) && CheckoutUtils.isHexColor(border)) {
        CheckoutUIUtils.createTwoLayerDrawable(border, bg, 1f)
    } else {
        null
    }
    item?.payBoxContainer?.let { container ->
        if (!(container.borderColor.isNullOrEmpty() && container.backgroundColor.isNullOrEmpty())) {
            // Each color falls back on its own. For example, a valid background "#f5f5f5" with an
            // invalid border gives "#f5f5f5" inside "#cccccc".
            val bgColor = container.backgroundColor.orEmpty().takeIf { CheckoutUtils.isHexColor(it) } ?: bg
            val borderColor = container.borderColor.orEmpty().takeIf { CheckoutUtils.isHexColor(it) } ?: border
            if (CheckoutUtils.isHexColor(bgColor) && CheckoutUtils.isHexColor(borderColor)) {
                containerDrawable = CheckoutUIUtils.createTwoLayerDrawable(borderColor, bgColor, 1f)
            }
        }
    }
    // Nothing is set when no drawable could be built, so the layout keeps its current background.
    containerDrawable?.let { CheckoutUIUtils.setViewBackground(payboxSelectLayout, it) }
}

/**
 * Chooses what fills the box: the payment-type list when there is a card-id nudge or at least one
 * type, the home fitting layout when its info exists, and otherwise nothing.
 */
private fun CheckoutPayboxAdapterDelegate.CheckoutPayBoxViewHolder.bindPayboxList(item: PayBox?) {
    val payboxTypes = item?.payBoxContainer?.payboxTypes
    // The list path is taken when the nudge alone exists, even with no types.
    if (item?.wowCcidDescription != null || !(item == null || payboxTypes.isNullOrEmpty())) {
        with(wardrobeLayout) {
            setGone()
        }
        // A warning message removes the content layout's border; otherwise the bordered resource
        // is used.
        if (item?.payboxInfo?.warningMsg.isNullOrEmpty().not()) {
            payboxContentLayout.background = null
        } else {
            payboxContentLayout.setBackgroundResource(R.drawable.checkout_item_borders_no_bg_color_bg)
        }
        payboxSelectLayout.run {
            setVisible()
            removeAllViews()
            // The nudge is added first, so it sits above all rows.
            val nudgeMsg = item?.wowCcidDescription
            if (item != null && nudgeMsg != null) {
                addNudgeMessage(nudgeMsg)
                val flexTypes = item.payBoxContainer.payboxTypes
                // With the nudge and no rows, a 16dp bottom padding closes the box under the
                // nudge.
                if (flexTypes.isNullOrEmpty()) {
                    val dp = 16
                    setPadding(paddingLeft, paddingTop, paddingRight, dp.dpToPixels(itemContext))
                }
            }
        }
        // A null parallel-pay message is passed, so no row gets the selected top padding or the
        // parallel nudge from this call.
        bindPayboxTypes(item?.payBoxContainer?.payboxTypes, null)
    } else {
        // Home fitting info shows the wardrobe layout and hides the row list.
        if (item?.homeFittingInfo != null) {
            wardrobeLayout.run {
                setVisible()
                payboxSelectLayout.setGone()
                setData(item.homeFittingInfo)
            }
        } else {
            // With no list and no home fitting, the whole area is hidden and its background
            // cleared.
            payboxContentLayout.background = null
            wardrobeLayout.setGone()
            payboxSelectLayout.setGone()
        }
    }
}

/**
 * Builds one view per payment type and wires its click listeners. An empty or null list adds
 * nothing and posts no installment events.
 */
private fun CheckoutPayboxAdapterDelegate.CheckoutPayBoxViewHolder.bindPayboxTypes(payboxTypes: List<PayboxType>?, paralllelPayMsg: CheckoutMsgBox?
) {
    if (!payboxTypes.isNullOrEmpty()) {
        val itemCount = payboxTypes.size

        // These keep the last row that has pay-later installment data or a bank/card list, since
        // later rows overwrite them. The selected paybox is then reported once after the loop.
        var selectedView: CheckoutPayboxSelectTypeView? = null
        var selectedPaybox: PayboxType? = null
        // Each paybox is given its position in the list as payTypeindex, which the padding helpers
        // compare with lastIndex.
        payboxTypes.forEachIndexed { i, paybox ->
            paybox.payTypeindex = i
            // Card-register and flexbox-item types get their own views and none of the radio,
            // padding or click wiring below.
            if ("PAYBOX_ITEM_TYPE_WOW_CARD_REGISTER" == paybox.type) {
                val v = WowCardRegisterPayBoxView(itemView.context).apply {
                    bindContent(paybox)
                }
                payboxSelectLayout.addView(v)
            } else if (paybox.isPayboxFlexboxItem) {
                val v = FlexboxItemPayBoxView(itemView.context).apply {
                    bindPaybox(paybox)
                }
                payboxSelectLayout.addView(v)
            } else {
                // The fixed-amount exposure event is posted on every bind of such a row, not only
                // on first display.
                if (paybox.isPayBoxFlexboxWowCardFixedAmountItem) {
                    (LiveDataBus.sduiLivestreamSingletonProvider()
                        .getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemContext)) as CheckoutExtBizEvent)
                        .wowCardFixedAmountExposed()
                        .postValue(true)
                }
                // Pay-later rows are bound through updateWithSelection, which is told whether this
                // is the only type. Other rows get the regular data and payment instructions.
                val view = CheckoutPayboxSelectTypeView(itemView.context).apply {
                    if (paybox.hasPayLaterInstallment()) {
                        updateWithSelection(paybox, itemCount == 1)
                        selectedView = this
                        selectedPaybox = paybox
                    } else {
                        setData(paybox)
                        bindPaymentInstructions(paybox)
                    }
                    setIndex(i)
                }
                // A row with a bank or card list also becomes the tracked row and gets the
                // vertical padding.
                if (paybox.hasBankOrCardList()) {
                    selectedView = view
                    selectedPaybox = paybox
                    // The row counts as selected for layout only when a parallel-pay message is
                    // also supplied. In that case the nudge goes above the row, using the larger
                    // top padding only for the first row.
                    val isSelected = paybox.isSelected && paralllelPayMsg != null
                    view.applyTypeViewVerticalPadding(paybox, payboxTypes.lastIndex, isSelected)
                    if (isSelected) {
                        addNudgeMessage(paralllelPayMsg, i == 0)
                    }
                }
                // Server padding is applied only when both top and bottom are positive. Because it
                // runs after applyTypeViewVerticalPadding, it overrides that padding for bank/card
                // rows.
                if (paybox.bottomPadding > 0 && paybox.topPadding > 0) {
                    view.applyTypeViewPadding(paybox.bottomPadding, paybox, payboxTypes.lastIndex, paybox.topPadding)
                }
                payboxSelectLayout.addView(view)
                // Disabled rows are made unclickable, and the listener also checks isDisable and
                // flexbox-only rows before handling a row tap.
                view.payboxSelectLayout.isClickable = !paybox.isDisable
                ClickHookDispatcher.setOnClickListener(view.payboxSelectLayout) { clickedView ->
                    if (!paybox.isDisable && !paybox.onlyUseFlexBoxAction) {
                        onPayboxViewClicked(clickedView, paybox)
                    }
                }
                // The radio listener is registered for every row. Flexbox-only rows dispatch their
                // flexbox action here instead of selecting.
                ClickHookDispatcher.setOnClickListener(view.radioBtn) { clickedView ->
                    if (paybox.onlyUseFlexBoxAction) {
                        // 플렉스박스 액션만 처리
                        val sduiPayboxFlexBox = paybox.sduiPayboxFlexBox
                        // An SDUI flexbox takes precedence: only its "rootClick" event is used,
                        // and only when it is a single event, which dispatches its action and
                        // sends its click logs.
                        if (sduiPayboxFlexBox != null) {
                            val rootEventVO = sduiPayboxFlexBox.event?.get("rootClick")
                            if (rootEventVO is USingleEventVO) {
                                rootEventVO.action?.let {
                                    CommonActionHandler.dispatchAction(itemContext, it)
                                }
                                ComponentLogFacade.sendClickLogsForObject(rootEventVO.clickLogging)
                            }
                        } else {
                            // Without an SDUI flexbox, the flexbox action is dispatched if
                            // present, and its logging is sent either way.
                            paybox.payboxFlexBox?.run {
                                action?.let {
                                    CommonActionHandler.dispatchAction(itemContext, it) }
                            }
                            ComponentLogFacade.sendClickLogsForObject(paybox.payboxFlexBox?.logging)
                        }
                        // A nudge type on the row also triggers the fixed-amount card widget click
                        // event after the flexbox action.
                        paybox.wowCardNudgeType?.let {
                            (LiveDataBus.sduiLivestreamSingletonProvider()
                                .getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemContext)) as CheckoutExtBizEvent)
                                .clickIssueWowCardFixedAmountWidget()
                                .postValue(it)
                        }
                    } else {
                        // Regular rows go through the pay-later or button selection path.
                        onPayboxRadioClicked(clickedView, paybox, view)
                    }
                }
                // The tooltip layout listener is set for every row; it does nothing unless the row
                // has tooltip clickable info.
                ClickHookDispatcher.setOnClickListener(view.payLaterInstallmentTitleTipLayout) {
                    onPayLaterTooltipClicked(paybox)
                }
                // A padding override zeroes the row layout's padding and moves spacing into
                // margins. Only positive values are applied, so zero or negative sides keep their
                // existing margins.
                paybox.paddingOverride?.let { override ->
                    view.checkoutPayboxSelectTypeViewLayout.setPadding(0, 0, 0, 0)
                    // Values are truncated to Int and converted from dp. The layout params must be
                    // MarginLayoutParams, or the cast throws.
                    view.radioBtn.layoutParams = (view.radioBtn.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        override.selectionPadding?.start?.toInt()?.takeIf { it > 0 }?.also {
                            marginStart = it.dpToPixels(itemContext)
                        }
                        override.selectionPadding?.end?.toInt()?.takeIf { it > 0 }?.also {
                            marginEnd = it.dpToPixels(itemContext)
                        }
                        override.selectionPadding?.top?.toInt()?.takeIf { it > 0 }?.also {
                            // The radio's top margin adds 14dp, so a top value of 4 becomes 18dp.
                            topMargin = (it + 14).dpToPixels(itemContext)
                        }
                        override.selectionPadding?.bottom?.toInt()?.takeIf { it > 0 }?.also {
                            bottomMargin = it.dpToPixels(itemContext)
                        }
                    }
                    view.payboxFlexbox.layoutParams = (view.payboxFlexbox.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        override.flexBoxPadding?.start?.toInt()?.takeIf { it > 0 }?.also {
                            marginStart = it.dpToPixels(itemContext)
                        }
                        override.flexBoxPadding?.end?.toInt()?.takeIf { it > 0 }?.also {
                            marginEnd = it.dpToPixels(itemContext)
                        }
                        // Rows after the first lose 10dp from the flexbox top margin, clamped at
                        // 0. For example, a top value of 16 gives 16dp on the first row and 6dp on
                        // later rows, and 8 gives 0 after the first.
                        override.flexBoxPadding?.top?.toInt()?.takeIf { it > 0 }?.also {
                            topMargin = if (i > 0) {
                                (it - 10).takeIf { it > 0 } ?: 0
                            } else {
                                it
                            }.dpToPixels(itemContext)
                        }
                        override.flexBoxPadding?.bottom?.toInt()?.takeIf { it > 0 }?.also {
                            bottomMargin = it.dpToPixels(itemContext)
                        }
                    }
                }
            }
        }

        // The installment notifications run once, for the last tracked row only. Each notifier
        // applies its own condition, either an unselected pay-later radio or a selected paybox.
        val lastSelectedPaybox = selectedPaybox
        if (lastSelectedPaybox != null) {
            notifyPayLaterInstallmentChanged(selectedView, lastSelectedPaybox)
            notifyCardInstallmentChanged(selectedView, lastSelectedPaybox)
        }
    }
}

/**
 * Gives the content layout the bordered resource when a coupon nudge exists; it never clears the
 * background here. The nudge view is handed the value even when null.
 */
private fun CheckoutPayboxAdapterDelegate.CheckoutPayBoxViewHolder.bindWowCouponNudge(vo: CheckoutWowCouponNudgeVO?) {
    if (vo != null) {
        payboxContentLayout.setBackgroundResource(R.drawable.checkout_item_borders_no_bg_color_bg)
    }
    wowCouponNudgeView.setData(vo)
}

/**
 * Inflates a nudge message row and appends it to payboxSelectLayout. A null message adds nothing.
 */
private fun CheckoutPayboxAdapterDelegate.CheckoutPayBoxViewHolder.addNudgeMessage(msg: CheckoutMsgBox?, top: Boolean = true) {
    msg ?: return
    // Inflated with the parent for layout params but not attached; it is added at the end of the
    // function, after the rows already present.
    val view = LayoutInflater.from(itemView.context).inflate(R.layout.checkout_view_item_nudge, payboxSelectLayout, false)
    val textView = view.findViewById<TextView>(R.id.checkout_template_msg_box_text)
    // Side padding is 16 and top padding is 16 at the top of the list, or 12 above a selected
    // parallel-pay row.
    val padding = Dp.viewToPixels(view, 16)
    val paddingTop = if (top) padding else Dp.viewNumberToPixels(view, 12)
    view.setPadding(padding, paddingTop, padding, 0)
    val builder = SpannedUtil.SpannableBuilder(itemContext)
    // Text is set right away when present, and the icon branch below may replace it later.
    msg.text?.let {
        builder.appendList(it)
        textView.text = builder.build()
    }
    // With a right icon URL, the text is set again after the bitmap loads, with a space and the
    // centered icon appended. If the bitmap is null, the text stays as first set.
    if (msg.rightIcon != null && msg.rightIcon.iconUrl != null) {
        ImageLoader.newRequester().load(msg.rightIcon.iconUrl)
            .allowOriginalSize(true)
            .asBitmap()
            .into { bitmap ->
                bitmap?.let {
                    // Bounds are set to the bitmap's own pixel size, so the icon is drawn at its
                    // original size.
                    val d = BitmapDrawable(itemView.context.resources, it)
                    d.setBounds(0, 0, it.width, it.height)
                    builder.appendSpace()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        builder.appendDrawable(d, DynamicDrawableSpan.ALIGN_CENTER)
                    } else {
                        builder.appendDrawable(d, DynamicDrawableSpan.ALIGN_CENTER)
                    }
                    textView.text = builder.build()
                }
            }
    } else {
        // Without an icon, the text is set from the builder, which may be empty when the message
        // has no text.
        textView.text = builder.build()
    }
    // Taps on the nudge text open the web page and log only when the message has a clickable link;
    // otherwise they do nothing.
    ClickHookDispatcher.setOnClickListener(textView) {
        if (hasClickableLink(msg.clickableInfo)) {
            (LiveDataBus.sduiLivestreamSingletonProvider()
                .getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)) as CheckoutWebviewEvent)
                .loadWebPage()
                .postValue(msg.clickableInfo.link)
            CheckoutUtils.logEventModel(msg.clickableInfo.logging)
        }
    }
    payboxSelectLayout.addView(view)
}

/**
 * Shows the detail lines under the header and wires the info-layout tap.
 */
private fun CheckoutPayboxAdapterDelegate.CheckoutPayBoxViewHolder.bindPayBoxDetails(info: PayBoxInfo) {
    with(btnTemplateHolder) {
        // The detail layout is hidden only when the first text of all four detail groups is empty;
        // otherwise all four are bound, including empty ones.
        if (CheckoutUtils.isFirstTextEmpty(info.additionalInfo) &&
            CheckoutUtils.isFirstTextEmpty(info.ccidInfo) &&
            CheckoutUtils.isFirstTextEmpty(info.resultCashReceipt) &&
            CheckoutUtils.isFirstTextEmpty(info.topUpMsg)) {
            payboxInfoLayout.setGone()
        } else {
            payboxInfoLayout.setVisible()
            CheckoutUIUtils.setTextAttributes(additionalInfoText, info.additionalInfo)
            CheckoutUIUtils.setTextAttributes(ccidInfoText, info.ccidInfo)
            CheckoutUIUtils.setTextAttributes(cashReceiptText, info.resultCashReceipt)
            CheckoutUIUtils.setTextAttributes(topUpMsgText, info.topUpMsg)
        }
    }
    // The listener is set on every bind and does nothing when there is no clickable info or no
    // clickable link.
    ClickHookDispatcher.setOnClickListener(payBoxInfoLayout) { view ->
        info.clickableInfo?.let {
            // The return leaves only this click handler, so neither the event nor the logging
            // below runs.
            if (!hasClickableLink(it)) return@setOnClickListener
            (LiveDataBus.sduiLivestreamSingletonProvider()
                .getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)) as CheckoutBizEvent)
                .checkoutBtnPayboxClick()
                .postValue(it.link)
            CheckoutUtils.logEventModel(it.logging)

            // A null link after posting and logging is also reported to the availability logger as
            // a missing-click-info case.
            if (it.link == null) {
                CheckoutAvailabilityLogger.logWithContext(
                    eventType = CspUnavailableEvent.EventType.ACTIONABLE,
                    componentName = "checkoutWidgets",
                    componentId = "noWidgetClickableInfo",
                    reason = "paybox view click info is null",
                    source = CspUnavailableEvent.Source.NATIVE,
                    context = view.context
                )
            }
        }
    }
}

/**
 * Returns the installment month of the selected card, or 0 when there is no card list or the index
 * is out of range, for example index 3 in a list of 2.
 */
private fun PayboxType.selectedCardInstallmentMonth(): Int {
    return payboxCardList?.getOrNull(payboxCardSelectIndex)?.installmentMonth ?: 0
}

/**
 * Returns the selected card's installment label, or "" for a missing list, an out-of-range index
 * or a null label.
 */
private fun PayboxType.selectedCardInstallmentLabel(): String {
    return payboxCardList?.getOrNull(payboxCardSelectIndex)?.installmentLabelText.orEmpty()
}

/**
 * Returns true when either the bank list or the card list is non-empty; a null receiver gives
 * false.
 */
private fun PayboxType?.hasBankOrCardList(): Boolean {
    return this?.payboxBankList.isNullOrEmpty().not() || this?.payboxCardList.isNullOrEmpty().not()
}
