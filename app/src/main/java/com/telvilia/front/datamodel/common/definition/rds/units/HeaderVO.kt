/*
 * Describes a header whose title sits between an optional top and bottom subtitle, each given as a
 * plain string and as a rich text list. It also carries an end button, an action, logging data, a
 * theme, and flags for multiline text, unlimited lines and a transparent background.
 */
package com.telvilia.front.datamodel.common.definition.rds.units

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

/**
 * All Boolean flags default to false and all other properties to null, so an empty constructor
 * call gives a header with no content.
 */
open class HeaderVO(
    var component: ComponentVO? = null,
    var topSubTitle: String? = null,
    var topSubTitleExpression: List<RichTextItemVO<*>>? = null,
    var title: String? = null,
    var titleExpression: List<RichTextItemVO<*>>? = null,
    var bottomSubTitle: String? = null,
    var bottomSubTitleExpression: List<RichTextItemVO<*>>? = null,
    var isBottomSubTitleMultiline: Boolean = false,
    var endButton: DynamicComponentItemVO<*>? = null,
    var isTitleMultiline: Boolean = false,
    var noRestrictMaxLine: Boolean = false,
    var action: ActionVO<*>? = null,
    var logging: Any? = null,
    var theme: String? = null,
    var isTransparentBackground: Boolean = false
) : Serializable
