/*
 * Holds a template id, an action, logging data, and a map from string keys to nested dynamic
 * component items, so one component can group several others.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO

import java.io.Serializable

open class DynamicAssortedComponentsVO(
  var data: Map<String, DynamicComponentItemVO<*>>? = null,
  var templateId: String? = null,
  var action: ActionVO<*>? = null,
  var logging: Any? = null
) : Serializable {}
