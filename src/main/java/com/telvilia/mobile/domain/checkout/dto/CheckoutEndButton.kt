/*
 * Describes a checkout end button through its title text, image, clickable info and RDS component.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.RdsComponent
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so the button can be built with no arguments and any part may be
 * absent.
 */
data class CheckoutEndButton(val title: List<TextAttributeVO>? = null,
                             val image: ImageVO? = null,
                             val clickableInfo: ClickableInfo? = null,
                             val rdsComponent: RdsComponent? = null): VO
