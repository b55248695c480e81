/*
 * Wraps a nullable button label as a serializable value object.
 */
package com.telvilia.mobile.platform.member.biz.core.login.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class ButtonText(
    val text: String?
): VO, Serializable
