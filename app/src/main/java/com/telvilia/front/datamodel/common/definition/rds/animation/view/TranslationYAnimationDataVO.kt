/*
 * Translation-Y animation parameters; unlike the alpha data, from and to default to 0f, and
 * duration and delay also to 0.
 */
package com.telvilia.front.datamodel.common.definition.rds.animation.view

import java.io.Serializable

open class TranslationYAnimationDataVO(
    var from: Float = 0f,
    var to: Float = 0f,
    var duration: Long = 0,
    var delay: Long = 0,
    var interpolation: String? = null
) : Serializable
