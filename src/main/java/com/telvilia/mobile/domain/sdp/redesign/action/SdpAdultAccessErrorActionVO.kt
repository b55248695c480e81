/*
 * Action type whose payload is ToastActionDataVO; it adds no members.
 */
package com.telvilia.mobile.domain.sdp.redesign.action

import com.telvilia.mobile.common.action.dto.ActionVO
import com.telvilia.mobile.common.action.dto.ToastActionDataVO

class SdpAdultAccessErrorActionVO : ActionVO<ToastActionDataVO>()
