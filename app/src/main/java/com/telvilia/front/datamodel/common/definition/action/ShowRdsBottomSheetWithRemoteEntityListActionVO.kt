/*
 * An action whose payload is a ShowRdsBottomSheetWithRemoteEntityListVO; type and data go straight
 * to ActionVO's constructor.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class ShowRdsBottomSheetWithRemoteEntityListActionVO(
    type: String? = null,
    data: ShowRdsBottomSheetWithRemoteEntityListVO? = null,
) : ActionVO<ShowRdsBottomSheetWithRemoteEntityListVO>(type, data), Serializable
