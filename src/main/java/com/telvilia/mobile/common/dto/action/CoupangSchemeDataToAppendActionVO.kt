/*
 * Subclasses the imported scheme action VO, passing its optional type and data, both defaulting to
 * null, to the parent constructor.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.mobile.foundation.dto.VO

class CoupangSchemeDataToAppendActionVO(
    type: String? = null,
    data: CoupangSchemeVO? = null
) : CoupangSchemeActionVO(type, data), VO
