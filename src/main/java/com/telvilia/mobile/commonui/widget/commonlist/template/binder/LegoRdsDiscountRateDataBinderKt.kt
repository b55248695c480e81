/*
 * Treats a discount rate as textless only when both its text and text expression are null or
 * empty.
 */
@file:JvmName("LegoRdsDiscountRateDataBinderKt")

package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.rds.parts.DiscountRateVO

fun DiscountRateVO.hasNoText(): Boolean =
    text.isNullOrEmpty() && textExpression.isNullOrEmpty()
