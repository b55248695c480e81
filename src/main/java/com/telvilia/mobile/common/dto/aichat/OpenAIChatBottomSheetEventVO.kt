/*
 * Holds the data for opening the AI chat bottom sheet, with an optional search id and a required
 * client session id.
 */
package com.telvilia.mobile.common.dto.aichat

import com.telvilia.mobile.common.dto.action.OpenAIChatBottomSheet
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class OpenAIChatBottomSheetEventVO(
    val bottomSheetData: OpenAIChatBottomSheet,
    val searchId: String?,
    val clientSessionId: String
): VO, Serializable
