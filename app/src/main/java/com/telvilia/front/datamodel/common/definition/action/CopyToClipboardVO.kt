/*
 * Holds the clipboard content, a success message and untyped logging, all nullable.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class CopyToClipboardVO(
        var content: String? = null,
        var successMessage: String? = null,
        var logging: Any? = null
) : Serializable
