/*
 * Survey dialog content; the button getters match type exactly, so the comparison is
 * case-sensitive.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.network

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class SurveyInfoModuleEntityVO(
    val title: String,
    val description: String,
    val confirmMessage: ConfirmMessageVO,
    val surveys: List<SurveyVO>,
    val buttons: List<ButtonVO>
): VO, Serializable {
    /**
     * Returns the first button with type CANCEL, or null if there is none; SUBMIT works the same
     * way below.
     */
    fun getCancelButtonVO(): ButtonVO? {
        return buttons.firstOrNull { it.type == "CANCEL" }
    }

    fun getSubmitButtonVO(): ButtonVO? {
        return buttons.firstOrNull { it.type == "SUBMIT" }
    }
}
