/*
 * Returns a copy of an installment item with its checked flag changed, set either by comparing
 * codes or from a given value. Only three concrete item types are rebuilt this way.
 */
package com.telvilia.mobile.paybox.foundation.domain.extensions

import com.telvilia.mobile.paybox.foundation.domain.model.CarouselInstallmentAdditionalItem
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselInstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.model.CheckInstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.model.InstallmentItem

/**
 * The item ends up checked only when its code equals the given code. Mapping a list through this
 * unchecks every item whose code differs. An InstallmentItem of any other type is returned
 * unchanged.
 */
fun InstallmentItem.withCheckedByCode(code: String): InstallmentItem = when (this) {
    is CarouselInstallmentItem           -> this.copy(isChecked = this.code == code)
    is CarouselInstallmentAdditionalItem -> this.copy(isChecked = this.code == code)
    is CheckInstallmentItem              -> this.copy(isChecked = this.code == code)
    else                                 -> this
}

/**
 * Forces the flag to the given value on the three copyable types. Other types come back as they
 * are.
 */
fun InstallmentItem.withChecked(checked: Boolean): InstallmentItem = when (this) {
    is CarouselInstallmentItem           -> this.copy(isChecked = checked)
    is CarouselInstallmentAdditionalItem -> this.copy(isChecked = checked)
    is CheckInstallmentItem              -> this.copy(isChecked = checked)
    else                                 -> this
}
