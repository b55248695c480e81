/*
 * Wraps a RemoveEntitiesFromList payload in an ActionVO typed REMOVE_UWIDGETS_FROM_LIST; the
 * payload parameter is non-nullable and has no default.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

class RemoveUWidgetsFromListAction(
    data: RemoveEntitiesFromList
) : ActionVO<RemoveEntitiesFromList>("REMOVE_UWIDGETS_FROM_LIST", data), VO
