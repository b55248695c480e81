/*
 * Pairs a widget id with a list of new ChangeStateVO states; either may be null.
 */
package com.telvilia.front.datamodel.common.definition.business.aichat

import com.telvilia.front.datamodel.common.definition.action.ChangeStateVO
import java.io.Serializable

open class ChangeUWidgetStatesVO(
    var widgetId: String? = null,
    var newStates: List<ChangeStateVO>? = null
) : Serializable
