/*
 * Holds start and end values as Longs and as texts, plus duration, delay and interpolation;
 * numeric fields default to 0.
 */
package com.telvilia.front.datamodel.common.definition.business.animation.text

import java.io.Serializable

open class PriceDigitAnimationDataVO(
    var from: Long = 0,
    var to: Long = 0,
    var fromText: String? = null,
    var toText: String? = null,
    var duration: Long = 0,
    var delay: Long = 0,
    var interpolation: String? = null
) : Serializable
