/*
 * Describes a snackbar: text or a rich-text list, an optional start image, end button text with
 * its action, an end-arrow flag, and location, duration and theme as strings.
 */
package com.telvilia.front.datamodel.common.definition.rds.units

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

import java.io.Serializable

/**
 * Java serialization also writes nested values such as logging, so each must be Serializable at
 * runtime.
 */
open class SnackbarVO(
    var text: String? = null,
    var textExpression: List<RichTextItemVO<*>>? = null,
    var startImage: ImageVO? = null,
    var endButtonText: String? = null,
    var endButtonTextExpression: List<RichTextItemVO<*>>? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null,
    var location: String? = null,
    var duration: String? = null,
    var hasEndArrow: Boolean = false,
    var theme: String? = null
) : Serializable
