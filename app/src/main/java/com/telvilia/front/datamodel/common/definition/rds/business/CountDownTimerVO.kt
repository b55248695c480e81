/*
 * Count-down timer configuration with countDownMillis, a list of CountDownTimerStateVO entries, an
 * untyped logging value, and cornerRadius and height that both default to -1f.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import java.io.Serializable

open class CountDownTimerVO(
    var countDownMillis: Long = 0,
    var smallWidthThreshold: Int = 0,
    var cornerRadius: Float = -1f,
    var height: Float = -1f,
    var stateList: List<CountDownTimerStateVO>? = null,
    var logging: Any? = null
) : Serializable
