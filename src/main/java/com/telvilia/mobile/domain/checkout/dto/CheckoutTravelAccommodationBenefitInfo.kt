/*
 * Holds the travel accommodation benefit section: a text-attribute title, vendor items as
 * FlexBoxVO layouts, and sduiVendorItems as UDynamicLayoutVO objects.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Nothing here links the two vendor lists, so either, both or neither may be set, and every field
 * defaults to null.
 */
@SubData(type = "CHECKOUT_PDD_TRAVEL_ACCOMMODATION_BENEFIT_INFO")
data class CheckoutTravelAccommodationBenefitInfo(
    val title: List<TextAttributeVO>? = null,
    val vendorItems: List<FlexBoxVO>? = null,
    val sduiVendorItems: List<UDynamicLayoutVO>? = null
): Data(), VO, Serializable
