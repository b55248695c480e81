/*
 * Router object that passes its type string and LandingRequestVO payload to RouterVO.
 */
package com.telvilia.mobile.common.dto.router

import com.telvilia.mobile.foundation.dto.VO

class MoveToCheckoutRedirectRouterVO(type:String, data: LandingRequestVO): RouterVO<LandingRequestVO>(type, data), VO
