/*
 * Carries the IDs of the widgets to remove; the list itself may be null.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.mobile.foundation.dto.VO

data class RemoveEntitiesFromList(
    val widgetIds : List<String>?
) : VO
