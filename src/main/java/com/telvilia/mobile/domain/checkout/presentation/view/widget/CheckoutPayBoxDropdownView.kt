/*
 * Renders a bordered dropdown row for one paybox entry and turns taps into checkout bus events.
 * bindPayBoxType picks the bank branch if either bank list is non-empty, else the card branch if
 * the card list is non-empty, else hides the view. Each branch paints a border layer from the
 * entry's colour, sets the label, shows the arrow only for two or more options and installs a
 * click handler. With several options a tap posts the entry to the bank or card click event on the
 * activity-keyed CheckoutBizEvent. With one or none, an unselected entry posts a PayBoxSwitch
 * built by postSwitchPaybox.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewPayboxDropdownBinding
import com.telvilia.mobile.domain.checkout.dto.PayBoxSwitch
import com.telvilia.mobile.domain.checkout.dto.PayboxType
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.setVisible

/**
 * 페이박스 은행/카드 선택에 사용되는 드롭다운 버튼
 */
class CheckoutPayBoxDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the root attaches the layout's children directly to this
     * ConstraintLayout, so no extra wrapper is added.
     */
    private val binding: CheckoutViewPayboxDropdownBinding =
        CheckoutViewPayboxDropdownBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Full-width, wrap-height params and the base border background; the background stays
        // unless a bind passes both hex checks.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.drawable.checkout_item_borders_no_bg_color_bg)
    }

    fun bindPayBoxType(payBoxType: PayboxType) {
        when {
            // Bank lists are checked first, so an entry that has both bank and card options is
            // drawn as a bank dropdown.
            !payBoxType.payboxBankList.isNullOrEmpty() -> {
                setBankType(payBoxType)
            }
            !payBoxType.payboxBankItemList.isNullOrEmpty() -> {
                setBankType(payBoxType)
            }
            !payBoxType.payboxCardList.isNullOrEmpty() -> {
                setCardType(payBoxType)
            }
            else -> {
                setVisible(false)
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun setBankType(payBoxType: PayboxType) {
        setVisible(true)
        // The colour resource is read as a string so it can go through the same hex check as the
        // server-supplied border colour; if either check fails the init background is kept.
        val bgColor = resources.getString(R.color.rds_white)
        val borderColor = payBoxType.payboxBankBorderColor

        if (CheckoutUtils.isHexColor(borderColor) && CheckoutUtils.isHexColor(bgColor)) {
            val buttonDrawable = CheckoutUIUtils.getLayerDrawable(borderColor, bgColor, 2f)
            CheckoutUIUtils.setBackground(this, buttonDrawable)
        }

        CheckoutUIUtils.setTextAttributes(binding.payboxText, payBoxType.payboxBankText)

        // Falls back to payboxBankItemList only when payboxBankList is null, and size is 0 when
        // neither list exists.
        val items = payBoxType.payboxBankList ?: payBoxType.payboxBankItemList
        val size = items?.size ?: 0
        binding.arrowDown.setVisible(size > 1)
        // Two or more banks post this entry to the bank chooser event for the view's activity;
        // with one or none, a tap on an already selected entry does nothing.
        ClickHookDispatcher.setOnClickListener(this) {
            if (size > 1) {
                (LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(context)) as CheckoutBizEvent)
                    .clickPayboxBank()
                    .postValue(payBoxType)
            } else {
                if (!payBoxType.isSelected) {
                    postSwitchPaybox(payBoxType)
                }
            }
        }
        // Disabled only when a tap could do nothing: selected and at most one option. For example,
        // a selected entry with 3 banks stays clickable so the chooser can open.
        isClickable = !(payBoxType.isSelected && size <= 1)
    }

    @SuppressLint("ResourceType")
    private fun setCardType(payBoxType: PayboxType) {
        setVisible(true)
        val bgColor = resources.getString(R.color.rds_white)
        val borderColor = payBoxType.payboxCardBorderColor

        if (CheckoutUtils.isHexColor(borderColor) && CheckoutUtils.isHexColor(bgColor)) {
            val buttonDrawable = CheckoutUIUtils.getLayerDrawable(borderColor, bgColor, 2f)
            CheckoutUIUtils.setBackground(this, buttonDrawable)
        }

        CheckoutUIUtils.setTextAttributes(binding.payboxText, payBoxType.payboxCardText)
        val size = payBoxType.payboxCardList?.size ?: 0
        binding.arrowDown.setVisible(size > 1)
        ClickHookDispatcher.setOnClickListener(this) {
            // The card click log is sent on every tap when present, while the paybox log is sent
            // only for an entry not yet selected.
            payBoxType.payboxCardLogging?.let {
                ComponentLogFacade.sendClickLogs(it)
            }

            if (!payBoxType.isSelected) {
                // 페이박스 로그
                ComponentLogFacade.sendClickLogs(payBoxType.payboxLogging)
            }

            if (size > 1) {
                // 카드 사이즈 가 2개 이상인 경우
                (LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(context)) as CheckoutBizEvent)
                    .clickPayboxCard()
                    .postValue(payBoxType)
            } else { // 선택되었을때만 리턴하고 선택안되었으면 결제수단 변경
                if (!payBoxType.isSelected) {
                    postSwitchPaybox(payBoxType)
                }
            }
        }
        // Same clickable rule as the bank branch, applied to the card count.
        isClickable = !(payBoxType.isSelected && size <= 1)
    }

    /**
     * Bank and card indices are filled independently, so an entry with both bank and card lists
     * sets both in the switch request.
     */
    private fun postSwitchPaybox(payBoxType: PayboxType) {
        val pbs = PayBoxSwitch()
        pbs.payboxTypeIndex = payBoxType.payTypeindex

        if (!payBoxType.payboxBankList.isNullOrEmpty()) {
            pbs.bankTypeIndex = payBoxType.payboxBankSelectIndex
        } else if (!payBoxType.payboxBankItemList.isNullOrEmpty()) {
            pbs.bankTypeIndex = payBoxType.payboxBankSelectIndex
        }

        if (!payBoxType.payboxCardList.isNullOrEmpty()) {
            pbs.cardTypeIndex = payBoxType.payboxCardSelectIndex
            // getOrNull keeps an out-of-range index from throwing: with a two-card list and select
            // index 2, installmentMonth becomes 0 and the label null.
            pbs.installmentMonth = payBoxType.payboxCardList?.getOrNull(payBoxType.payboxCardSelectIndex)?.installmentMonth ?: 0
            pbs.installmentLabelText = payBoxType.payboxCardList?.getOrNull(payBoxType.payboxCardSelectIndex)?.installmentLabelText
        }

        (LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(context)) as CheckoutBizEvent)
            .switchPaybox()
            .postValue(pbs)
    }
}
