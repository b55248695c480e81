/*
 * Holds whether the dismiss-option box is checked and the display language.
 */
package com.telvilia.mobile.commonui.business.easylogin

import com.telvilia.mobile.i18n.locale.CoupangLanguage

data class EasyLoginNudgeUiState(
    val isChecked: Boolean = false,
    val language: CoupangLanguage
)
