/*
 * Holds the nested checkout sub-templates for the section tagged CHECKOUT_SECTION_EGUI.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData

@SubData(type = "CHECKOUT_SECTION_EGUI")
data class CheckoutEguiContainerInfoVO(val subTemplateList: List<CheckoutSubData>? = null): Data()
