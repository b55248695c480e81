/*
 * Serializable display settings for one timer state, listed in CountDownTimerVO.stateList: a state
 * name, a startTime, text and styling strings, a textSize defaulting to 0 and an isFontScale flag.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import java.io.Serializable

open class CountDownTimerStateVO(
    var state: String? = null,
    var startTime: Long = 0,
    var text: String? = null,
    var textColor: String? = null,
    var fontWeight: String? = null,
    var backgroundColor: String? = null,
    var format: String? = null,
    var shortFormat: String? = null,
    var textSize: Int = 0,
    var applySystemFontSize: String? = null,
    var isFontScale: Boolean = false
) : Serializable
