/*
 * Holds the policy key and logging data for an adult-authentication popup action, both nullable
 * and defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto.action

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class SdpPopUpAdultAuthVO(
    val policyKey: String? = null,
    val logging: LoggingVO? = null
) : Serializable, VO
