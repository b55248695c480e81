/*
 * Names the two widget kinds, radio or checkbox, that a feedback option list can use.
 */
package com.telvilia.mobile.common.dto.coupanggpt

enum class FeedbackOptionType {
    RADIO,
    CHECKBOX;

    companion object
}
