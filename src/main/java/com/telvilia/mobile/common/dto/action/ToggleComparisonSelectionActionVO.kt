/*
 * Wraps ToggleComparisonSelectionActionData in an action with the fixed id
 * TOGGLE_COMPARISON_SELECTION; the data may be omitted as null.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

class ToggleComparisonSelectionActionVO(data: ToggleComparisonSelectionActionData? = null) : ActionVO<ToggleComparisonSelectionActionData>("TOGGLE_COMPARISON_SELECTION", data), VO
