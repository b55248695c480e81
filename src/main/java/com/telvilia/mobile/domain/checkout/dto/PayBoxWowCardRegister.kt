/*
 * Groups a title and tips, each given both as a FlexBoxVO and as a UDynamicLayoutVO, plus a card
 * image and a tips background. All default to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Implements java.io.Serializable, so Java serialization of an instance succeeds only if each
 * non-null property value is also serializable.
 */
data class PayBoxWowCardRegister(
    val titleFlexBox: FlexBoxVO? = null,
    val sduiTitleFlexBox: UDynamicLayoutVO? = null,
    val cardImage: ImageVO? = null,
    val tipsFlexBox: FlexBoxVO? = null,
    val sduiTipsFlexBox: UDynamicLayoutVO? = null,
    val tipsBackground: GradientBackground? = null,
) : VO, Serializable
