/*
 * Bundles the display data for phone login into one value object: a rich text title, coupon and
 * product details, login and sign-up buttons, phone number pattern strings and a message box.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.widget.StyleMessageBoxEntity
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property is nullable with a default, so an instance can be built from any subset;
 * strictCheck defaults to true rather than null, and state is the only var, changeable after
 * construction.
 */
data class PhoneLoginUIVO(
    val title: List<RichTextItemVO<*>>? = null,
    val couponInfo: LoginCouponInfoVO? = null,
    val loginButton: ContainerButtonVO? = null,
    val signUpButton: ContainerButtonVO? = null,
    val strictCheck: Boolean? = true,
    val phoneNumberCheckRegex: String? = null,
    val phoneNumberFilterRegex: String? = null,
    val messageBox: StyleMessageBoxEntity? = null,
    val rUrl: String? = null,
    var state: PhoneLoginState? = null,
    val productInfo: ProductInfoVO? = null,
    val horizonalProductInfo: HorizonalProductInfoVO? = null
) : VO
