/*
 * Wraps a PopupTemplateVO in an action whose id comes from the caller; both arguments default to
 * null.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.foundation.dto.VO

class SystemPopupActionVO(actionId: String? = null, data: PopupTemplateVO? = null) : ActionVO<PopupTemplateVO>(actionId, data), VO
