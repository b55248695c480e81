/*
 * Two view types for additional benefit rows, either a normal entry or a divider.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

enum class AdditionalBenefitViewType {
    NORMAL,
    DIVIDER
}
