/*
 * Forwards an optional type and clipboard payload into ActionVO, both defaulting to null.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class CopyToClipboardActionVO(
        type: String? = null,
        data: CopyToClipboardVO? = null) : ActionVO<CopyToClipboardVO>(type, data), Serializable
