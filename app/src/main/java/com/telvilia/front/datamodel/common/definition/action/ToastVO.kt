/*
 * Toast payload; duration is kept as a String, not a number, and may be null.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class ToastVO(
    var message: String? = null,
    var duration: String? = null,
) : Serializable
