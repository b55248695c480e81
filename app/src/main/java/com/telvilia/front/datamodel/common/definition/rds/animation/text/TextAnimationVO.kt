/*
 * Serializable generic pair of an optional type string and an optional payload of type T.
 */
package com.telvilia.front.datamodel.common.definition.rds.animation.text

import java.io.Serializable

open class TextAnimationVO<T>(
    var type: String? = null,
    var data: T? = null
) : Serializable
