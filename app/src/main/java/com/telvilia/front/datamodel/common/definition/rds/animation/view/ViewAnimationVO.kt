/*
 * Serializable base pairing a type string with payload T; the alpha and translation-Y subclasses
 * fix T.
 */
package com.telvilia.front.datamodel.common.definition.rds.animation.view

import java.io.Serializable

open class ViewAnimationVO<T>(
    var type: String? = null,
    var data: T? = null
) : Serializable
