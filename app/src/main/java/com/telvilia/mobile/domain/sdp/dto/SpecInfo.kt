/*
 * Holds an optional title and list of spec texts.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Java serialization also requires RdsTextViewVO values to be serializable.
 */
data class SpecInfo(val title: RdsTextViewVO? = null,
                    val specs: List<RdsTextViewVO>? = null) : Serializable, VO
