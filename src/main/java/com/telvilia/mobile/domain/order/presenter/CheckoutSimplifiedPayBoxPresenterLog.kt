/*
 * Extension functions on CheckoutSimplifiedPaymentPresenter that send logging events through
 * CheckoutLogInteractor, taken either from the presenter's data or from a ClickableInfo. Logging
 * of the selected option goes through the private isEnabledAndSelected filter, which recognizes
 * only the bank and card VO types.
 */
package com.telvilia.mobile.domain.order.presenter

import com.telvilia.mobile.domain.order.dto.ClickableInfo
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.dto.subpage.SimplifiedPaymentMethodBankVO
import com.telvilia.mobile.domain.order.dto.subpage.SimplifiedPaymentMethodCardVO
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor

/**
 * Only bank and card payment method entries can pass; any other Data type always yields false.
 */
private fun CheckoutSimplifiedPaymentPresenter.isEnabledAndSelected(
  `data`: Data
): Boolean = when (data) {
  is SimplifiedPaymentMethodBankVO -> data.enabled && data.selected
  is SimplifiedPaymentMethodCardVO -> data.enabled && data.selected
  else -> false
}

fun CheckoutSimplifiedPaymentPresenter.logPayBoxData() {
  // When simplifiedPayBoxData is null or has no logging, nothing is sent.
  val logging = this.getData().simplifiedPayBoxData?.logging
  if (logging != null) {
    CheckoutLogInteractor.logEvent(logging)
  }
}

fun CheckoutSimplifiedPaymentPresenter.logSelectedOption() {
  val dataList = this.getData().dataList
  // 처음 선택된 항목만 로그를 보낸다
  for (`data` in dataList) {
    // The loop stops at the first match, so if the second and fourth entries are both enabled and
    // selected, only the second is logged; an empty list sends nothing.
    if (this@logSelectedOption.isEnabledAndSelected(`data`)) {
      CheckoutLogInteractor.sendDataLogs(`data`)
      break
    }
  }
}

/**
 * A null clickableInfo is ignored; otherwise its logging is sent as it is, the same as in the two
 * functions below.
 */
fun CheckoutSimplifiedPaymentPresenter.logClickableSelection(clickableInfo: ClickableInfo?) {
  clickableInfo?.let {
    CheckoutLogInteractor.logEvent(it.logging)
  }
}

fun CheckoutSimplifiedPaymentPresenter.logClickableOption(clickableInfo: ClickableInfo?) {
  clickableInfo?.let {
    CheckoutLogInteractor.logEvent(it.logging)
  }
}

fun CheckoutSimplifiedPaymentPresenter.logClickableNotice(clickableInfo: ClickableInfo?) {
  clickableInfo?.let {
    CheckoutLogInteractor.logEvent(it.logging)
  }
}
