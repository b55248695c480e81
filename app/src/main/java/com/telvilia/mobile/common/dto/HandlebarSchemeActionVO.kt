/*
 * Wraps an optional HandlebarSchemeVO payload in an ActionVO tagged with the fixed string
 * "HANDLEBAR_SCHEME".
 */
package com.telvilia.mobile.common.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

class HandlebarSchemeActionVO(vo: HandlebarSchemeVO? = null): ActionVO<HandlebarSchemeVO>("HANDLEBAR_SCHEME", vo),
    VO
