/*
 * Builds a MOVE_TO_SDP action with optional data; @JvmOverloads also gives Java a no-argument
 * constructor.
 */
package com.telvilia.mobile.common.dto.search

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

class MoveToSdpActionVO @JvmOverloads constructor(data: Any? = null) :
    ActionVO<Any>("MOVE_TO_SDP", data), VO
