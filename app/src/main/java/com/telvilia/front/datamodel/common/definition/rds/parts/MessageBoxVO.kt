/*
 * Holds the data for a message box: title and text, each as a plain string or a rich-text item
 * list, a start image with border settings, an end button with its own action and logging, and an
 * action and logging for the whole box.
 */
package com.telvilia.front.datamodel.common.definition.rds.parts

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

/**
 * Unset fields keep their defaults: null, or -1 for startImageBorderWidth and 0 for
 * contentMaxLines. Java serialization of an instance fails if any non-null field holds a
 * non-serializable value, including whatever is stored in the Any-typed logging fields.
 */
open class MessageBoxVO(
    var component: ComponentVO? = null,
    var title: String? = null,
    var titleExpression: List<RichTextItemVO<*>>? = null,
    var text: String? = null,
    var textExpression: List<RichTextItemVO<*>>? = null,
    var startImage: ImageVO? = null,
    var startImageType: String? = null,
    var startImageBorderWidth: Int = -1,
    var startImageBorderColor: String? = null,
    var endButtonType: String? = null,
    var endButtonText: String? = null,
    var endImage: ImageVO? = null,
    var endButtonAction: ActionVO<*>? = null,
    var endButtonLogging: Any? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null,
    var contentMaxLines : Int =  0,
    var theme: String? = null
) : Serializable
